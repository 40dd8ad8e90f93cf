/*
 * Fills each row of a washing-mode list from a WashingModelInfo with its name, a
 * price-per-duration line, a description and an icon picked by type id. Each row reuses a recycled
 * view or inflates a new one, and child views are fetched through ViewHolder.get.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.WashingModelInfo;

/**
 * 描述：洗衣机模式
 */

public class WashingModelApater extends MyAdapter<WashingModelInfo> {


    public WashingModelApater(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_washing_model, null);
        }

        WashingModelInfo data = getItem(position);

        ImageView icon = ViewHolder.get(convertView, R.id.model_icon);
        TextView name = ViewHolder.get(convertView, R.id.model_name);
        TextView count = ViewHolder.get(convertView, R.id.model_count);
        TextView ps = ViewHolder.get(convertView, R.id.model_ps);

        if (data != null) {
            name.setText(data.getTypeName());

            // Money is expected as a numeric string; a non-numeric value makes parseFloat throw,
            // and the row is not built.
            float fprice = Float.parseFloat(data.getMoney());

            // Money is divided by 1000 and times by 60 using integer division: money "1500" and
            // times "2700" give "1.5元/45分钟", and times "2750" also gives 45.
            count.setText((fprice / 1000) + "元/" + (Integer.parseInt(data.getTimes()) / 60) + "分钟");
            ps.setText(data.getDescname());

            // Only ids 33 to 36 set an image; any other id sets none, so the ImageView keeps
            // whatever it already showed.
            switch (data.getTypeId()) {
                case 33:
                    icon.setImageResource(R.drawable.model_standard);
                    break;
                case 34:
                    icon.setImageResource(R.drawable.model_quick);
                    break;
                case 35:
                    icon.setImageResource(R.drawable.model_clear);
                    break;
                case 36:
                    icon.setImageResource(R.drawable.model_big);
                    break;
            }

        }


        return convertView;
    }
}
