/*
 * Binds BillEntity records to item_bill rows, each of which holds two alternative sections. The
 * type field picks the section shown. With 2, the linear section shows the order number, device
 * type, charged and up amounts, time, and a flag for status "3". Any other value shows linear1
 * with the order number, a plus-prefixed real amount and the time. Call setType before the list
 * refreshes, because setUI reads the field on every bind.
 */
package com.eldaria.userterminal.fragment.myHome.activity.bill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.fragment.myHome.activity.bill.bean.BillEntity;

import java.util.List;

public class BillAdapter extends BaseCommAdapter<BillEntity> {
    /**
     * Defaults to 1, so rows use the linear1 section until setType(2) is called; one mode applies
     * to every row in the adapter.
     */
    int type = 1;

    public BillAdapter(List<BillEntity> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        BillEntity bean = getItem(position);
        LinearLayout linear = (LinearLayout) holder.getView(R.id.linear);
        LinearLayout linear1 = (LinearLayout) holder.getView(com.eldaria.userterminal.R.id.linear1);
        if (type == 2) {
            linear.setVisibility(View.VISIBLE);
            linear1.setVisibility(View.GONE);
            TextView order_no = (TextView) holder.getView(com.eldaria.userterminal.R.id.order_no);
            TextView fanhuan = (TextView) holder.getView(com.eldaria.userterminal.R.id.fanhuan);
            TextView real_money = (TextView) holder.getView(com.eldaria.userterminal.R.id.real_money);
            TextView create_at = (TextView) holder.getView(com.eldaria.userterminal.R.id.create_at);
            TextView up_real_money = (TextView) holder.getView(com.eldaria.userterminal.R.id.up_real_money);
            TextView device_type_text = (TextView) holder.getView(com.eldaria.userterminal.R.id.device_type_text);
            device_type_text.setText(bean.getDevice_type_text());
            order_no.setText("订单号：" + bean.getOrder_no());
            // Hidden first so that a reused row view does not keep the flag from an earlier item;
            // the status check below shows it again only for "3".
            fanhuan.setVisibility(View.GONE);
            // The sum is shown only when both amounts are present; otherwise the amount text is
            // cleared.
            if (!TextUtils.isEmpty(bean.getReal_money())&&!TextUtils.isEmpty(bean.getGiven_money())){
                // Both strings are parsed as doubles and added: real "10.5" and given "2" give
                // 12.5 between the prefix and the unit. A non-numeric string throws
                // NumberFormatException.
                real_money.setText("欲扣费：" + (Double.parseDouble(bean.getReal_money()) + Double.parseDouble(bean.getGiven_money())) + "元");
            } else {
                real_money.setText("");
            }

            create_at.setText("时间：" + bean.getCreate_at());
            if (bean.getStatus().equals("3")) {
                fanhuan.setVisibility(View.VISIBLE);
            }
            // Like above, the up sum is shown only when both up amounts are present; otherwise the
            // text is cleared.
            if (!TextUtils.isEmpty(bean.getUp_real_money()) && !TextUtils.isEmpty(bean.getUp_given_money())) {
                // The + operators are evaluated left to right, so the two doubles are added before
                // the unit is appended: "3" and "1" give "4.0" followed by the unit, not "31".
                up_real_money.setText(Double.parseDouble(bean.getUp_real_money()) + Double.parseDouble(bean.getUp_given_money()) + "元");
            } else {
                up_real_money.setText("");
            }
        } else {
            linear1.setVisibility(View.VISIBLE);
            linear.setVisibility(View.GONE);
            TextView order_no1 = (TextView) holder.getView(com.eldaria.userterminal.R.id.order_no1);
            TextView amount_real = (TextView) holder.getView(com.eldaria.userterminal.R.id.amount_real);
            TextView create_at1 = (TextView) holder.getView(com.eldaria.userterminal.R.id.create_at1);
            order_no1.setText("订单号：" + bean.getOrder_no());
            // The real amount is shown exactly as received, with a plus sign in front and no
            // parsing.
            amount_real.setText("+" + bean.getAmount_real());
            create_at1.setText("时间：" + bean.getCreate_at());
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return com.eldaria.userterminal.R.layout.item_bill;
    }
}
