/*
 * Binds CouponBean entries to item_coupon rows, showing the name, validity start and end,
 * HTML-rendered content and an action button. The button's text and background depend on
 * is_receive. Its clicks go through MyOnClick to the OnItemClick set by setOnItemClick, together
 * with the row position.
 */
package com.eldaria.userterminal.fragment.myHome.activity.coupon.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.common.recycler.MyOnClick;
import com.eldaria.userterminal.common.recycler.OnItemClick;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseCommAdapter<CouponBean> {
    OnItemClick onItemClick;

    public CouponAdapter(List<CouponBean> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        CouponBean entity = getItem(position);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView start_at = (TextView) holder.getView(R.id.start_at);
        TextView end_at = (TextView) holder.getView(R.id.end_at);
        TextView content = (TextView) holder.getView(org.angmarch.views.R.id.content);
        TextView is_receive = (TextView) holder.getView(R.id.is_receive);

        name.setText(entity.getName());
        start_at.setText(entity.getStart_at());
        end_at.setText(entity.getEnd_at());
        // Html.fromHtml parses the content as markup, so tags in it are rendered as styling
        // instead of shown as literal text.
        content.setText(Html.fromHtml(entity.getContent()));
        // A value of 1 gives the "use now" label on btn_cc; any other value gives the "claim now"
        // label on btn_49.
        if (entity.is_receive() == 1) {
            is_receive.setBackgroundResource(R.drawable.btn_cc);
            is_receive.setText("立即使用");
        }else {
            is_receive.setText("立即领取");
            is_receive.setBackgroundResource(R.drawable.btn_49);
        }
        // The onItemClick value is passed when the row is bound, so a handler set later applies
        // only to rows bound after that.
        is_receive.setOnClickListener(new MyOnClick(onItemClick, position, is_receive));
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coupon;
    }
}
