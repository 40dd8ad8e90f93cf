/*
 * Binds an EleModelBean to an item_ele_model row in the same way as the dryer adapter:
 * description, type value, and a background chosen by projectId.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.EleModelBean;

public class EleModelAdapter  extends MyAdapter<EleModelBean> {
    public EleModelAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(mContext,R.layout.item_ele_model,null);
        }
        LinearLayout item_ele_layout = (LinearLayout) ViewHolder.get(convertView,R.id.item_ele_layout);
        TextView txt_rate = (TextView) ViewHolder.get(convertView,R.id.item_ele_rate);
        TextView txt_rate_hint = (TextView) ViewHolder.get(convertView,R.id.item_ele_rate_hint);
        EleModelBean eleModelBean = getItem(position);
        txt_rate_hint.setText(eleModelBean.getDescname());
        // equals is called on the returned projectId, so it must not be null. Only "0" picks
        // card_package_chosed.
        if (eleModelBean.getProjectId().equals("0")){
            item_ele_layout.setBackgroundResource(R.drawable.card_package_chosed);
        }else {
            item_ele_layout.setBackgroundResource(R.drawable.card_pakeage_unchoased);
        }
        // Like every other field here, the rate text is reset on each call so that recycled rows
        // do not keep stale values.
        txt_rate.setText(eleModelBean.getTypeValue());
        return convertView;
    }
}
