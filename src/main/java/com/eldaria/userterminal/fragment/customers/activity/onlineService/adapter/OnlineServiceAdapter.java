/*
 * Binds rows of a message list, placing each entity's text in either a left or a right container
 * according to its type. Item lookup and view holder reuse come from the shared base adapter, and
 * the row layout comes from getLayoutId.
 */
package com.eldaria.userterminal.fragment.customers.activity.onlineService.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.fragment.customers.activity.onlineService.bean.OnlineServiceEntity;

import java.util.List;

public class OnlineServiceAdapter extends BaseCommAdapter<OnlineServiceEntity> {

    public OnlineServiceAdapter(List<OnlineServiceEntity> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        TextView left_msg = (TextView) holder.getView(R.id.left_msg);
        TextView right_msg = (TextView) holder.getView(R.id.right_msg);
        LinearLayout linear_left = (LinearLayout) holder.getView(R.id.linear_left);
        LinearLayout linear_right = (LinearLayout) holder.getView(R.id.linear_right);
        OnlineServiceEntity entity = getItem(position);

        // Only type "0" goes left; any other type, including null, goes right because
        // "0".equals(null) is false. Both containers get their visibility set on every bind
        // because a reused row may still show the other side.
        if ("0".equals(entity.getType())) {
            linear_left.setVisibility(View.VISIBLE);
            left_msg.setText(entity.getMessage());
            linear_right.setVisibility(View.GONE);
        } else {
            right_msg.setText(entity.getMessage());
            linear_right.setVisibility(View.VISIBLE);
            linear_left.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_online_service;
    }
}
