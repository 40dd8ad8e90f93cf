/*
 * Fills each row of a pop-up list with a project's PrjName, inflating pop_listview_item when no
 * recycled view is given and finding the TextView through the ViewHolder.get cache.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.ProjectInfo;

/**
 * 加载弹框列表选项.
 */
public class SelectProjectPopAdapter extends MyAdapter<ProjectInfo> {

	public SelectProjectPopAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.pop_listview_item,
					null);
		}
		TextView textView = ViewHolder.get(convertView,
				R.id.pop_list_item_name);
		ProjectInfo project = getItem(position);

		// A null PrjName skips setText, so a recycled row keeps its earlier text.
		if (project.PrjName != null)
			textView.setText(project.PrjName);
		return convertView;
	}

}
