package com.eldaria.userterminal.base;

import com.sollator.sdk.base.BaseView;

/**
 * V层公共接口，与sdk的BaseView相同
 */
public interface IBaseView extends BaseView {
}
