/*
 * Fills a spinner's rows from a list of MalfunctionRepairEntity, showing only each entry's device
 * number in one text view. The base adapter takes its row layout from getLayoutId and calls setUI
 * for each position to fill that row.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.common.utils.LogUtil;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.MalfunctionRepairEntity;

import java.util.List;

/**
 * Note：自定义StyleAdapter时:
 *          1.setUI中拿到数据给控件赋值
 *          2.getLayoutId返回布局文件。
 */
public class DeviceAdapter extends BaseCommAdapter<MalfunctionRepairEntity> {

	public DeviceAdapter(List<MalfunctionRepairEntity> datas) {
		super(datas);
	}

	@Override
	protected void setUI(ViewHolder holder, int pos, Context mContext) {
		// Assumes getItem yields a non-null entity for every position, since its device number is
		// read right away.
		MalfunctionRepairEntity device = getItem(pos);

		TextView textView = holder.getView(R.id.text_view_spinner);

		 String device_num = device.getDevice_num();

		LogUtil.v(device_num+"============");

		// A null device number shows an empty row rather than failing, because TextView.setText
		// accepts null.
		textView.setText(device_num);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.nice_spinner_item;
	}
}
