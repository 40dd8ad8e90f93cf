/*
 * Popup row adapter that lists AirCardBuildBean items by name on the shared text-row layout, with
 * data supplied through MyAdapter.setList.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.AirCardBuildBean;

/**
 * 空调月卡选择楼栋的弹框列表。
 */
public class PopCardBuildListAdapter extends MyAdapter<AirCardBuildBean> {

    public PopCardBuildListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sdk_item_text_row, null);
        }
        TextView name = ViewHolder.get(convertView, R.id.text_row_name);
        // Only the name is shown. Callers get the bean, and so its id, back through getItem for
        // the tapped position.
        name.setText(getItem(position).getName());
        return convertView;
    }
}
