/*
 * Fills recycler rows for the baths appointment list, where each row's label depends only on its
 * position and the entity goes unused.
 */
package com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.recycler.CommonAdapter;
import com.eldaria.userterminal.common.recycler.base.ViewHolder;
import com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment.bean.BathsAppointmentEntity;

import java.util.List;

public class BathsAppointmentAdapter extends CommonAdapter<BathsAppointmentEntity> {


    public BathsAppointmentAdapter(Context context, int layoutId, List<BathsAppointmentEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(com.eldaria.userterminal.common.recycler.base.ViewHolder holder, BathsAppointmentEntity entity, int position) {

        TextView name = (TextView) holder.getView(R.id.name);
        // The label is "00" plus the 1-based index, so position 0 shows "001号" and position 11
        // shows "0012号".
        name.setText("00" +(position+1) + "号");
    }

}
