/*
 * Binds WashingQueryBean items to reused item_appointment_layout rows, and the mode given to the
 * constructor decides which name field and icon set a row shows. Modes 0 and 1 show the device
 * name with water or washing icons chosen by the in-use flag. Mode 2 shows the water name with
 * icons chosen by status. A separate choice flag then sets the row background independently of the
 * mode.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.WashingQueryBean;

public class AppointmentQueryAdapter extends MyAdapter<WashingQueryBean> {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 skips the name and icon step entirely.
     */
    private int mType;
    public AppointmentQueryAdapter.onSubscibe onback;

    public AppointmentQueryAdapter(Context context, int type) {
        super(context);
        this.mType = type;
    }

    public void setOnback(AppointmentQueryAdapter.onSubscibe onback) {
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
        WashingQueryBean bean = this.getItem(position);
        // On a reused row, any field these branches leave unset keeps whatever the previous item
        // put there.
        switch(this.mType) {
        case 0:
            mDeviceNane.setText(bean.getDeviceName());
            if (bean.getIsUes() == 0) {
                mImage.setImageResource(R.drawable.appoint_water_deafult);
                mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.base_color));
            } else {
                mImage.setImageResource(R.drawable.appoint_water_using);
                mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.txt_three));
            }
            break;
        case 1:
            mDeviceNane.setText(bean.getDeviceName());
            if (bean.getIsUes() == 0) {
                mImage.setImageResource(R.drawable.appoint_washing_deafult);
                mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.base_color));
            } else {
                mImage.setImageResource(R.drawable.appoint_washing_using);
                mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.txt_three));
            }
            break;
        case 2:
            mDeviceNane.setText(bean.getWaterName());
            // Here status runs opposite to the in-use flag: 0 picks the in-use icon and txt_three,
            // 1 picks the default icon and base_color, and other values change nothing.
            int status = bean.getStatus();
            if (status == 0) {
                mImage.setImageResource(R.drawable.appoint_water_using);
                mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.txt_three));
            } else if (status == 1) {
                mImage.setImageResource(R.drawable.appoint_water_deafult);
                mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.base_color));
            }
        }

        // An isChose of 1 gives the appointment background and 0 restores the default; other
        // values keep the reused row's background.
        switch(bean.getIsChose()) {
        case 0:
            mainBg.setBackgroundResource(R.drawable.bath_chose_bg_default);
            break;
        case 1:
            mainBg.setBackgroundResource(R.drawable.bath_chose_bg_appointment);
        }

        return convertView1;
    }

    public interface onSubscibe {
        void onSubscibeCallBack(int position);
    }
}
