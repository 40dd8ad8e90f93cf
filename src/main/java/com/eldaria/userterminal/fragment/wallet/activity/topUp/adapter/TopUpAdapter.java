/*
 * Shows each SaleBean as a row with its price, and highlights the row whose position equals the
 * stored selection index. Clicks go through MyOnClick to the listener given to setOnItemClick,
 * with the position bound to that row. The selection is read only while a row is bound, so
 * changing it shows no effect until the rows are bound again.
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.eldaria.userterminal.common.recycler.CommonAdapter;
import com.eldaria.userterminal.common.recycler.MyOnClick;
import com.eldaria.userterminal.common.recycler.OnItemClick;
import com.eldaria.userterminal.common.recycler.base.ViewHolder;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean.SaleBean;

import java.util.List;

public class TopUpAdapter extends CommonAdapter<SaleBean> {

    OnItemClick onItemClick;

    /**
     * Position of the highlighted row. It starts at 0, so the first package is highlighted. An
     * index outside the list range highlights no row.
     */
    int select = 0;

    public int getSelect() {
        return select;
    }

    /**
     * Only stores the index. Rows already on screen keep their old colours until they are bound
     * again.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public TopUpAdapter(Context context, int layoutId, List<SaleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SaleBean bean, int position) {

        LinearLayout linear = holder.getView(R.id.linear);
        TextView wallet = holder.getView(com.eldaria.userterminal.R.id.wallet);
        TextView unit = holder.getView(com.eldaria.userterminal.R.id.unit);

        wallet.setText(bean.getPrice());
        // Both branches set every style, so a recycled holder that last showed the selected row is
        // reset to edit_bg and color_9.
        if (select == position) {
            linear.setBackgroundResource(com.eldaria.userterminal.R.drawable.btn_ff_0);
            wallet.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.text_ff));
            unit.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.text_ff));
        } else {
            linear.setBackgroundResource(com.eldaria.userterminal.R.drawable.edit_bg);
            wallet.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.color_9));
            unit.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.color_9));
        }

        // The onItemClick field is read during binding, so setOnItemClick has to run before rows
        // are bound for their clicks to reach it.
        linear.setOnClickListener(new MyOnClick(onItemClick, position, linear));
    }

    @Override
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
