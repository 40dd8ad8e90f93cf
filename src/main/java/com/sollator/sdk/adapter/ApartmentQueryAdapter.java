/*
 * Binds each ApartmentDeviceBean to a row built from item_appointment_layout. Each row shows the
 * device name, and the bean's in-use flag picks the water icon and the name color. Rows handed
 * back by the list are reused, and each row's data comes from getItem on the parent adapter.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.ApartmentDeviceBean;

public class ApartmentQueryAdapter extends MyAdapter<ApartmentDeviceBean> {
    public ApartmentQueryAdapter.onSubscibe onback;

    public ApartmentQueryAdapter(Context context) {
        super(context);
    }

    public void setOnback(ApartmentQueryAdapter.onSubscibe onback) {
        this.onback = onback;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View convertView1;
        // A null convertView means there is no recycled row, so the layout is inflated. Otherwise
        // the passed row is rebound, which is why the name, icon and color are all set again
        // below.
        if (convertView == null) {
            convertView1 = View.inflate(this.mContext, R.layout.item_appointment_layout, null);
        } else {
            convertView1 = convertView;
        }

        ImageView mImage = (ImageView)ViewHolder.get(convertView1, R.id.item_appoint_icon);
        TextView mDeviceNane = (TextView)ViewHolder.get(convertView1, R.id.item_appoint_name);
        LinearLayout mainBg = (LinearLayout)ViewHolder.get(convertView1, R.id.item_appointment_layout);
        ApartmentDeviceBean bean = this.getItem(position);
        mDeviceNane.setText(bean.getDeviceName());
        // An isUes of 0 gives the default icon and base_color; any other value, such as 1, gives
        // the in-use icon and txt_three.
        if (bean.getIsUes() == 0) {
            mImage.setImageResource(R.drawable.appoint_water_deafult);
            mDeviceNane.setTextColor(this.mContext.getResources().getColor(R.color.base_color));
        } else {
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
