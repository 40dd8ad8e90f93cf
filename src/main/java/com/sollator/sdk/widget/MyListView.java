/*
 * Exposes the wrap-content list view it extends under this package, adding only the constructor
 * used when inflating from XML.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的 ListView（充值页支付方式列表），即 App 的 WrapContentListView。
 */
public class MyListView extends com.eldaria.userterminal.common.view.WrapContentListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
