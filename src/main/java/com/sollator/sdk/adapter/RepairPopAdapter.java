/*
 * Popup adapter whose items are plain strings, each drawn on the shared text-row layout and
 * supplied through MyAdapter.setList.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;

/**
 * 弹框中的文字选项列表（区域、设备类型等）。
 */
public class RepairPopAdapter extends MyAdapter<String> {

    public RepairPopAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sdk_item_text_row, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.text_row_name);
        // The string is set as it is. A tapped position maps straight back to the index in the
        // list given to setList.
        name.setText(getItem(position));
        return convertView;
    }
}
