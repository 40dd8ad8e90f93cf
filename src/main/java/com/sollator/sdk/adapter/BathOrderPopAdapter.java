/*
 * Fills pop_listview_item rows with one name per AreaInfo, reusing recycled rows when the list
 * supplies them.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.AreaInfo;

public class BathOrderPopAdapter extends MyAdapter<AreaInfo> {
    public BathOrderPopAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View convertView1;
        if (convertView == null) {
            convertView1 = View.inflate(this.mContext, R.layout.pop_listview_item, null);
        } else {
            convertView1 = convertView;
        }

        TextView textView = (TextView)ViewHolder.get(convertView1, R.id.pop_list_item_name);
        AreaInfo data = this.getItem(position);
        // The area name wins whenever it is set, and only a null areaName falls back to devName,
        // so an empty areaName still shows as an empty label.
        if (data.areaName == null) {
            textView.setText(data.devName);
        } else {
            textView.setText(data.areaName);
        }

        return convertView1;
    }
}
