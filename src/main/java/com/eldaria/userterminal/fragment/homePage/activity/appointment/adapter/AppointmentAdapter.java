/*
 * Fills recycler rows for the appointment list, where each row's label is built from its position
 * and not from the entity.
 */
package com.eldaria.userterminal.fragment.homePage.activity.appointment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.recycler.CommonAdapter;
import com.eldaria.userterminal.common.recycler.base.ViewHolder;
import com.eldaria.userterminal.fragment.homePage.activity.appointment.bean.AppointmentEntity;

import java.util.List;

public class AppointmentAdapter extends CommonAdapter<AppointmentEntity> {

    public AppointmentAdapter(Context context, int layoutId, List<AppointmentEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.eldaria.userterminal.common.recycler.base.ViewHolder holder, AppointmentEntity entity, int position) {

        TextView name = (TextView) holder.getView(R.id.name);
        // The fixed "00" prefix goes before the 1-based index: position 0 shows "001号" and
        // position 9 shows "0010号".
        name.setText("00" +(position+1) + "号");
    }

}
