/*
 * Popup row adapter over BankListBean items on the shared text-row layout, filled through
 * MyAdapter.setList.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.BankListBean;

/**
 * 退款页弹框列表（退款类型、押金类型、开户行），显示 bankName。
 */
public class PopListAdapter extends MyAdapter<BankListBean> {

    public PopListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sdk_item_text_row, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.text_row_name);
        // Only bankName is displayed, so every kind of choice in these popups must arrive as a
        // BankListBean with its label in that field.
        name.setText(getItem(position).getBankName());
        return convertView;
    }
}
