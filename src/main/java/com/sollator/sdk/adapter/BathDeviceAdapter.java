/*
 * Shows each BathDeviceInfo in a reused item_appointment_layout row with its device name. The
 * device status picks the icon and the name color.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.BathDeviceInfo;

public class BathDeviceAdapter extends MyAdapter<BathDeviceInfo> {
    public BathDeviceAdapter.onSubscibe onback;

    public BathDeviceAdapter(Context context) {
        super(context);
    }

    public void setOnback(BathDeviceAdapter.onSubscibe onback) {
        this.onback = onback;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View convertView1;
        if (convertView == null) {
            convertView1 = View.inflate(this.mContext, R.layout.item_appointment_layout, null);
        } else {
            convertView1 = convertView;
        }

        ImageView mImage = (ImageView)ViewHolder.get(convertView1, R.id.item_appoint_icon);
        TextView mDeviceNane = (TextView)ViewHolder.get(convertView1, R.id.item_appoint_name);
        BathDeviceInfo bean = this.getItem(position);
        mDeviceNane.setText(bean.getDeviceName());
        // Status 0 gives the default icon with base_color, and 1 gives the in-use icon with
        // txt_three. Any other status leaves both unchanged, which on a recycled row means the
        // previous item's look.
        switch(bean.getStatus()) {
        case 0:
            mImage.setImageResource(R.drawable.appoint_water_deafult);
            mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.base_color));
            break;
        case 1:
            mImage.setImageResource(R.drawable.appoint_water_using);
            mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.txt_three));
        }

        return convertView1;
    }

    /**
     * Callback type that receives the position of a row.
     */
    public interface onSubscibe {
        void onSubscibeCallBack(int position);
    }
}
