/*
 * Fills a ListView row with a bathroom's name and area name, using MyAdapter for the context and
 * items and the shared ViewHolder.get cache for the row's TextViews.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.BathRoomBean;

//公共浴室列表点击时的适配器初始化
public class PublicBathChoseApater extends MyAdapter<BathRoomBean> {

	public PublicBathChoseApater(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is passed in.
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.item_public_bath_chose, null);
		}
		BathRoomBean bathRoom = getItem(position);

		TextView nameTv = ViewHolder.get(convertView,
				R.id.item_public_bath_name);
		TextView areaNameTv = ViewHolder.get(convertView,
				R.id.item_public_bath_area_name);
		// A null item leaves both TextViews as they were, which on a recycled row is the earlier
		// item's text.
		if (bathRoom != null) {
			nameTv.setText(bathRoom.getBathroomName());
			areaNameTv.setText(bathRoom.getAreaName());
		}
		return convertView;
	}

}
