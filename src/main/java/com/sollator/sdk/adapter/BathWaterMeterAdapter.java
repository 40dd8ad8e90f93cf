/*
 * Displays BathWaterMeterInfo entries as reused item_appointment_layout rows. Each row is named by
 * its water name, and its status picks the icon and the text color.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.BathWaterMeterInfo;

public class BathWaterMeterAdapter extends MyAdapter<BathWaterMeterInfo> {
    public BathWaterMeterAdapter.onSubscibe onback;

    public BathWaterMeterAdapter(Context context) {
        super(context);
    }

    public void setOnback(BathWaterMeterAdapter.onSubscibe onback) {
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
        LinearLayout mainBg = (LinearLayout)ViewHolder.get(convertView1, R.id.item_appointment_layout);
        BathWaterMeterInfo bean = this.getItem(position);
        mDeviceNane.setText(bean.getWaterName());
        // This mapping runs opposite to BathDeviceAdapter: status 0 shows the in-use icon with
        // txt_three, and 1 shows the default icon with base_color. The two adapters therefore
        // cannot share a status branch without swapping cases. Any other value keeps whatever the
        // reused row last showed.
        switch(bean.getStatus()) {
        case 0:
            mImage.setImageResource(R.drawable.appoint_water_using);
            mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.txt_three));
            break;
        case 1:
            mImage.setImageResource(R.drawable.appoint_water_deafult);
            mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.base_color));
        }

        return convertView1;
    }

    /**
     * Callback type that receives a row position, stored through setOnback.
     */
    public interface onSubscibe {
        void onSubscibeCallBack(int position);
    }
}
