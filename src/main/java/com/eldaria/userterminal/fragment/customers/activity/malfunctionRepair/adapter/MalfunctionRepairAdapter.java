/*
 * Binds repair entries by position alone: the last position shows the placeholder layout (linear)
 * and every earlier one shows the entry layout (relative). The entity passed to convert is never
 * read. Both layouts send clicks through MyOnClick to one OnItemClick, along with the position and
 * the clicked view.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollator.sdk.R;
import com.eldaria.userterminal.common.recycler.CommonAdapter;
import com.eldaria.userterminal.common.recycler.MyOnClick;
import com.eldaria.userterminal.common.recycler.OnItemClick;
import com.eldaria.userterminal.common.recycler.base.ViewHolder;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.MalfunctionRepairEntity;

import java.util.List;

public class MalfunctionRepairAdapter extends CommonAdapter<MalfunctionRepairEntity> {

    /**
     * Its current size decides which row is last. For example, with 3 entries, position 2 gets the
     * linear layout and positions 0 and 1 get the relative one.
     */
    List<MalfunctionRepairEntity> datas;
    /**
     * Captured into MyOnClick at bind time, so it must be set before rows are bound to take effect
     * for them.
     */
    OnItemClick onItemClick;
    public MalfunctionRepairAdapter(Context context, int layoutId, List<MalfunctionRepairEntity> datas) {
        super(context, layoutId, datas);
        this.datas = datas;

    }

    @Override
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(ViewHolder holder, MalfunctionRepairEntity malfunctionRepairEntity, int position) {
        LinearLayout linear = holder.getView(R.id.linear);
        RelativeLayout relative = holder.getView(com.eldaria.userterminal.R.id.relative);

        // Visibility changes only when a row is rebound, so after the list grows, the old last row
        // keeps the placeholder until it is refreshed.
        if(position == datas.size() - 1){
            linear.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
        }else{
            linear.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
        }

        relative.setOnClickListener(new MyOnClick(onItemClick,position,relative));
        linear.setOnClickListener(new MyOnClick(onItemClick,position,linear));
    }
}
