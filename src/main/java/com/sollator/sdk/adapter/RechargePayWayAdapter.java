/*
 * Lists payment methods with a radio button in each row and tracks one selection. mStates maps
 * each position, as a string, to its checked flag, and mPosition holds the chosen row that
 * getSelectPayway returns. A click on the radio button or on the row sets every flag to false,
 * marks the clicked position, and redraws the list. getView then reads each row's flag to set its
 * radio button.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.PayWayBean;

import java.util.HashMap;
import java.util.List;

public class RechargePayWayAdapter extends BaseAdapter {

	private Context mContext;
	private List<PayWayBean> mList;

	public RechargePayWayAdapter(Context context, List<PayWayBean> list) {
		super();
		this.mContext = context;
		this.mList = list;
		// Keys are String.valueOf(position), so position 2 is stored under "2".
		this.mStates = new HashMap<String, Boolean>();
	}

	public void changeData(List<PayWayBean> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public PayWayBean getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private HashMap<String, Boolean> mStates;
	/**
	 * Starts at 0, so getSelectPayway returns the first item until a click or setSelect changes
	 * it.
	 */
	private int mPosition;

	/**
	 * 获取点击的条目
	 */
	public PayWayBean getSelectPayway() {
		return mList.get(mPosition);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Holds the row's views in the row tag so findViewById runs only once per inflated row.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_pay_way, null);
			holder = new ViewHolder();
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_pay_way_layout);
			holder.payWayIconIv = (ImageView) convertView
					.findViewById(R.id.item_payway_icon_iv);
			holder.payWayNameTv = (TextView) convertView
					.findViewById(R.id.item_payway_name_tv);
			holder.payWayUnionTipIv = (ImageView) convertView
					.findViewById(R.id.item_payway_union_tips_iv);
			holder.payWayCheckRb = (RadioButton) convertView
					.findViewById(R.id.item_payway_check_rb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PayWayBean payWay = mList.get(position);
		// The tip icon shows only for the method whose id equals "6".
		holder.payWayUnionTipIv.setVisibility(payWay.getPayWayId().equals("6") ? View.VISIBLE
				: View.GONE);
		holder.payWayIconIv.setImageResource(payWay.getPayWayResId());
		holder.payWayNameTv.setText(payWay.getPayWayName());
		// Both listeners are set again on every bind, so a recycled row acts on the position it is
		// showing now.
		holder.payWayCheckRb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only keys already in the map are cleared. This works because every row drawn so
				// far has stored a key, as done below.
				for (String key : mStates.keySet()) {
					mStates.put(key, false);
				}
				mPosition = position;
				mStates.put(String.valueOf(position), true);
				RechargePayWayAdapter.this.notifyDataSetChanged();
			}
		});
		holder.rootLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				for (String key : mStates.keySet()) {
					mStates.put(key, false);
				}
				mPosition = position;
				mStates.put(String.valueOf(position), true);
				RechargePayWayAdapter.this.notifyDataSetChanged();
			}
		});
		boolean res = false;
		// A missing or false flag means unchecked. Storing false adds the key, so a later click
		// can clear it.
		if (mStates.get(String.valueOf(position)) == null
				|| mStates.get(String.valueOf(position)) == false) {
			res = false;
			mStates.put(String.valueOf(position), false);
		} else
			res = true;

		holder.payWayCheckRb.setChecked(res);

		return convertView;
	}

	static class ViewHolder {
		public RelativeLayout rootLayout;
		public ImageView payWayIconIv;
		public ImageView payWayUnionTipIv;
		public RadioButton payWayCheckRb;
		public TextView payWayNameTv;
	}

	/**
	 * Marks a row without clearing other flags or calling notifyDataSetChanged, so the check shows
	 * on the next getView.
	 */
	public void setSelect(int position) {
		mPosition = position;
		mStates.put(String.valueOf(position), true);
	}

}
