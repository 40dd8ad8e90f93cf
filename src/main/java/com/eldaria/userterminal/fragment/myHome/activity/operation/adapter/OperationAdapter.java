/*
 * Fills each list row from the item_operation layout, writing the title of the OperationEntity at
 * that position into its titleText view. BaseCommAdapter handles the rest of the adapter work.
 */
package com.eldaria.userterminal.fragment.myHome.activity.operation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.fragment.myHome.activity.operation.bean.OperationEntity;

import java.util.List;

public class OperationAdapter  extends BaseCommAdapter<OperationEntity> {
    public OperationAdapter(List<OperationEntity> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context mContext) {
        OperationEntity operationEntity = getItem(position);
        // The cast assumes that item_operation defines titleText as a TextView.
        TextView titleText = (TextView) holder.getView(R.id.titleText);
        titleText.setText(operationEntity.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_operation;
    }
}
