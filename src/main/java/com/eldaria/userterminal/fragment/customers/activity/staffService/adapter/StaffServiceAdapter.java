/*
 * Binds rows of a staff service list, showing each bean's name and contact in the item layout.
 * Item lookup and holder reuse come from the base adapter.
 */
package com.eldaria.userterminal.fragment.customers.activity.staffService.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.fragment.customers.activity.staffService.bean.ServiceBean;

import java.util.List;

public class StaffServiceAdapter extends BaseCommAdapter<ServiceBean> {

    public StaffServiceAdapter(List<ServiceBean> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        ServiceBean bean = getItem(position);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView contact = (TextView) holder.getView(R.id.contact);
        // The name is built by string concatenation, so a name "Desk" shows as "Desk " and a null
        // name shows as "null ".
        title.setText(bean.getName() + " ");
        contact.setText(bean.getContact());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_staff_service;
    }
}
