/*
 * Draws laundry order rows with a radio-style marker, checked on only one chosen position. A tap
 * on the marker goes to the item click listener.
 */
package com.eldaria.userterminal.fragment.homePage.activity.laundry.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.common.recycler.MyOnClick;
import com.eldaria.userterminal.common.recycler.OnItemClick;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.bean.LaundryOrderEntity;

import java.util.List;

public class LaundryOrderAdapter extends BaseCommAdapter<LaundryOrderEntity> {
    public LaundryOrderAdapter(List<LaundryOrderEntity> datas) {
        super(datas);
    }
    OnItemClick onItemClick;
    /**
     * -1 matches no position, since positions start at 0, so no row is checked at first.
     */
    int select = -1;
    public int getSelect() {
        return select;
    }

    /**
     * Only stores the index; rows change their icon when setUI runs for them again.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        ImageView img = holder.getView(R.id.img);
        // With select 2, row 2 shows ic_check and rows 0, 1, 3 show ic_circle.
        if (select == position){
            img.setImageResource(R.mipmap.ic_check);
        }else {
            img.setImageResource(R.mipmap.ic_circle);
        }
        // The listener captures onItemClick as it is now, so setOnItemClick affects only rows
        // bound after the call.
        img.setOnClickListener(new MyOnClick(onItemClick, position, img));
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.item_laundry_order;
    }
}
