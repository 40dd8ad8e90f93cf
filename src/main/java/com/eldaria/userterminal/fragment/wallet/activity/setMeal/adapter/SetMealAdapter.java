/*
 * Renders purchasable packages (SaleBean) as rows that show the price and the monthly exchange
 * count, and highlights one selected position. The selection is held only in the select field.
 * setSelect changes that field but does not rebind any rows, so the caller must notify the adapter
 * afterwards for the highlight to move. Each row's container forwards taps, together with the
 * row's position, to the OnItemClick registered through setOnItemClick.
 */
package com.eldaria.userterminal.fragment.wallet.activity.setMeal.adapter;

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

public class SetMealAdapter extends CommonAdapter<SaleBean> {
    /**
     * Index of the highlighted row. It starts at 0, so the first package is highlighted before any
     * tap.
     */
    int select = 0;
    OnItemClick onItemClick;
    public SetMealAdapter(Context context, int layoutId, List<SaleBean> datas) {
        super(context, layoutId, datas);
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    protected void convert(ViewHolder holder, SaleBean entity, int position) {
        // The linear id is resolved through the imported com.sollator.sdk R class, while the other
        // ids are fully qualified to the app's R. Each id must match a view in the row layout.
        LinearLayout linear=holder.getView(R.id.linear);
        TextView wallet=holder.getView(com.eldaria.userterminal.R.id.wallet);
        TextView unit=holder.getView(com.eldaria.userterminal.R.id.unit);
        TextView count=holder.getView(com.eldaria.userterminal.R.id.count);
        wallet.setText(entity.getPrice());
        // Example: an exchange_num of 30 is shown as "30次/月" (times per month).
        count.setText(entity.getExchange_num()+"次/月");

        // The selected row gets the btn_ff_0 background and text_ff text, and every other row gets
        // edit_bg and color_9. Both branches set all four views, so a recycled row never keeps the
        // old highlight.
        if(select == position){
            linear.setBackgroundResource(com.eldaria.userterminal.R.drawable.btn_ff_0);
            wallet.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.text_ff));
            unit.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.text_ff));
            count.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.text_ff));
        }else{
            linear.setBackgroundResource(com.eldaria.userterminal.R.drawable.edit_bg);
            wallet.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.color_9));
            unit.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.color_9));
            count.setTextColor(mContext.getResources().getColor(com.eldaria.userterminal.R.color.color_9));
        }

        // A new MyOnClick is created on every bind with the current position and listener. If a
        // listener is set after rows are bound, only rows bound later pick it up.
        linear.setOnClickListener(new MyOnClick(onItemClick,position,linear));
    }
    @Override
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
