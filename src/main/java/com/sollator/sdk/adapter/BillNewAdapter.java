/*
 * Fills one row of a bill list from the BillInfoBean at that position. It inflates item_bill only
 * when there is no recycled row, looks up the row's child views, and then picks the background,
 * colours, texts and visibility by getUpState. Upstates 0–3 and 13–15 share one block that builds
 * a consume-scene label, a cash and bonus breakdown, a withholding line chosen by a second switch
 * on the same state, and a negative total. Upstates 4, 5 and 8 each have their own branch, and any
 * other value falls to default. Rows are recycled, so a view that a branch does not touch keeps
 * whatever the previous row set on it.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.BillInfoBean;
import com.sollator.sdk.utils.TimeUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Items come through getItem, and mContext is the context held by the MyAdapter base class.
 */
public class BillNewAdapter extends MyAdapter<BillInfoBean> {
    /**
     * "0.0#" prints at least one and at most two fraction digits, so 3 becomes "3.0", 2.5 stays
     * "2.5" and 2.456 becomes "2.46".
     */
    private DecimalFormat df = new DecimalFormat("0.0#");
    public BillNewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when convertView is null lets the list reuse scrolled-off rows, which is
        // why every text and visibility below must be set explicitly.
        if (convertView == null) {
            convertView = View.inflate(mContext,R.layout.item_bill,null);
        }
        // These lookups run on every call, for both fresh and recycled rows, before the item is
        // read.
        LinearLayout itemLayout = (LinearLayout) ViewHolder.get(convertView,R.id.item_bill_bg);
        TextView txt_order = (TextView) ViewHolder.get(convertView,R.id.item_bill_order);
        TextView txt_address = (TextView) ViewHolder.get(convertView,R.id.item_bill_device_address);
        TextView txt_money = (TextView) ViewHolder.get(convertView,R.id.item_bill_money);
        RelativeLayout itmeWitholdBg = (RelativeLayout) ViewHolder.get(convertView,R.id.item_bill_layout_2);
        TextView txt_withhold = (TextView) ViewHolder.get(convertView,R.id.item_bill_withhold);
        TextView txt_withhold_status = (TextView) ViewHolder.get(convertView,R.id.item_bill_withhold_status);
        TextView txt_cash = (TextView) ViewHolder.get(convertView,R.id.item_bill_cash);
        TextView txt_time = (TextView) ViewHolder.get(convertView,R.id.item_bill_time);
        TextView txt_fj_address = (TextView) ViewHolder.get(convertView,R.id.item_bill_fj_address);
        TextView txt_bath_order_hint = (TextView) ViewHolder.get(convertView,R.id.item_bill_bath_order_hint);
        TextView txt_consume_scene = (TextView) ViewHolder.get(convertView,R.id.item_bill_consume_scene);
        BillInfoBean billInfoBean = getItem(position);
        // A null item skips all binding, so a recycled row would be returned still showing the
        // previous item's data.
        if (billInfoBean != null){
            // The order label is built from the deal date, not from a separate order field.
            String order = billInfoBean.getDealDate();
            String timestamp = "";
            try {
                // The date string goes through dateToStamp and then stampToDate. If parsing
                // throws, the label is left as the bare "订单号：" prefix.
                timestamp = TimeUtil.dateToStamp(order);
                timestamp = TimeUtil.stampToDate(timestamp);
            } catch (ParseException e) {
                e.printStackTrace();
                timestamp = "";
            }
            txt_order.setText(String.format("订单号：%s",timestamp));
            txt_time.setText(String.format("时间：%s",billInfoBean.getDealDate()));

            // The up-state decides everything else about the row, so a new state value must be
            // added both here and, for consumption states, in the inner switch.
            int status = billInfoBean.getUpState();
            switch (status){
                case 0:
                case 1:
                case 2:
                case 3:
                case 13:
                case 14:
                case 15:
                    itemLayout.setBackgroundResource(R.drawable.bill_consume);
                    txt_order.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    txt_consume_scene.setVisibility(View.VISIBLE);
                    int xfMode = billInfoBean.getComsumexfMode();
                    // An xfMode outside 0–3 leaves txt_consume_scene with the previous row's text,
                    // although the view is still made visible.
                    switch (xfMode){
                        case 0:
                            txt_consume_scene.setText("手机消费");
                            break;
                        case 1:
                            txt_consume_scene.setText("即扫即用");
                            break;
                        case 2:
                            txt_consume_scene.setText("卡片消费");
                            break;
                        case 3:
                            txt_consume_scene.setText("密码消费");
                            break;
                    }

                    StringBuilder upLead = new StringBuilder();
                    // With both amounts positive, for example xfMoney 2 and upLeadMoney 1.5, the
                    // line reads "现金消费:2.0元,赠送消费:1.5元". If only one is positive, only that part is
                    // shown.
                    if (billInfoBean.getUpLeadMoney() > 0 && billInfoBean.getXfMoney() > 0){
                        txt_cash.setVisibility(View.VISIBLE);
                        upLead.append("现金消费:");
                        upLead.append(df.format(billInfoBean.getXfMoney()));
                        upLead.append("元");
                        upLead.append(",赠送消费:");
                        upLead.append(df.format(billInfoBean.getUpLeadMoney()));
                        upLead.append("元");
                    }else if (billInfoBean.getXfMoney() > 0){
                        txt_cash.setVisibility(View.VISIBLE);
                        upLead.append("现金消费:");
                        upLead.append(df.format(billInfoBean.getXfMoney()));
                        upLead.append("元");
                    }else if (billInfoBean.getUpLeadMoney() > 0){
                        txt_cash.setVisibility(View.VISIBLE);
                        upLead.append("赠送消费:");
                        upLead.append(df.format(billInfoBean.getUpLeadMoney()));
                        upLead.append("元");
                    }else {
                        txt_cash.setVisibility(View.GONE);
                    }
                    txt_cash.setText(upLead.toString());

                    // This switches on the same status again, so it only ever sees the seven
                    // consumption values admitted above, and its default branch is reached by none
                    // of them.
                    switch (status){
                        case 0:
                            itmeWitholdBg.setVisibility(View.VISIBLE);
                            txt_withhold.setText(String.format("预扣费：%s",df.format(billInfoBean.getPerMoney())));
                            txt_withhold_status.setText("待返还");
                            txt_bath_order_hint.setVisibility(View.GONE);
                            txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.base_color));

                            break;
                        case 1:
                            // A null consumeType leaves the withholding views as the previous row
                            // left them, because nothing is set before the break.
                            if (billInfoBean.getConsumeType() == null){
                                break;
                            }
                            // This is an exact string match, so any other consume type, including
                            // one that only contains this text, takes the "已返还" branch.
                            if (billInfoBean.getConsumeType().equals("澡堂水表")){
                                itmeWitholdBg.setVisibility(View.VISIBLE);
                                txt_withhold.setText("");
                                txt_withhold_status.setText("已结算");
                                txt_bath_order_hint.setVisibility(View.GONE);
                                txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.txt_two));
                            }else {
                                txt_withhold.setText(String.format("预扣费：%s",df.format(billInfoBean.getPerMoney())));
                                txt_withhold_status.setText("已返还");
                                txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.txt_two));
                                itmeWitholdBg.setVisibility(View.VISIBLE);
                            }
                            txt_bath_order_hint.setVisibility(View.GONE);
                            break;
                        case 2:
                            itmeWitholdBg.setVisibility(View.GONE);
                            txt_bath_order_hint.setVisibility(View.GONE);
                            break;
                        case 3:
                            itmeWitholdBg.setVisibility(View.VISIBLE);
                            // For example, consumeType "X" and dealMoney 2 give "X抵扣：2.0元". A null
                            // consumeType is printed as "null" by String.format.
                            txt_withhold.setText(String.format("%s抵扣：%s元",billInfoBean.getConsumeType(),df.format(billInfoBean.getDealMoney())));
                            txt_withhold_status.setText("");
                            txt_bath_order_hint.setVisibility(View.GONE);
                            break;
                        case 13:
                            itmeWitholdBg.setVisibility(View.VISIBLE);
                            txt_withhold.setText(String.format("预扣费：%s",df.format(billInfoBean.getPerMoney())));
                            txt_withhold_status.setText("未结算");
                            txt_bath_order_hint.setVisibility(View.GONE);
                            txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.txt_three));
                            break;
                        case 14:
                            itmeWitholdBg.setVisibility(View.VISIBLE);
                            txt_withhold_status.setText("已结算");
                            txt_withhold.setText(String.format("预扣费：%s",df.format(billInfoBean.getPerMoney())));
                            txt_bath_order_hint.setVisibility(View.GONE);
                            txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.txt_two));
                            break;
                        // State 15 clears the withholding amount text.
                        case 15:
                            itmeWitholdBg.setVisibility(View.VISIBLE);
                            txt_withhold.setText("");
                            txt_withhold_status.setText("已支付");
                            txt_bath_order_hint.setVisibility(View.GONE);
                            txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.txt_two));
                            break;
                        default:
                            itmeWitholdBg.setVisibility(View.GONE);
                            break;
                    }
                    // The headline amount is the sum of the bonus and cash parts, not dealMoney.
                    // For example, 1.5 and 2 give "-3.5元".
                    double upleadMoney =  billInfoBean.getUpLeadMoney();
                    double xfMoney =  billInfoBean.getXfMoney();
                    txt_address.setText(billInfoBean.getDescription());
                    txt_money.setText(String.format("-%s元",df.format((upleadMoney+xfMoney))));
                    txt_money.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    // Room text is used only by state 5, so consumption rows hide it.
                    txt_fj_address.setVisibility(View.GONE);
                    break;
                // Up-state 4 shows dealMoney without a minus sign and uses the consume type,
                // rather than the description, as the address line.
                case 4:
                    itemLayout.setBackgroundResource(R.drawable.bill_recharge);
                    txt_address.setText(billInfoBean.getConsumeType());
                    txt_order.setTextColor(mContext.getResources().getColor(R.color.bill_re));
                    txt_money.setText(String.format("%s元",df.format(billInfoBean.getDealMoney())));
                    txt_money.setTextColor(mContext.getResources().getColor(R.color.bill_re));
                    // Any non-zero bonus, even a negative one, shows the bonus row with a "+"
                    // prefix. For example, 5 gives "+5.0元".
                    if (billInfoBean.getzSong() != 0){
                        itmeWitholdBg.setVisibility(View.VISIBLE);
                        txt_withhold.setText("充值赠送:");
                        txt_withhold_status.setText(String.format("+%s元",df.format(billInfoBean.getzSong())));
                    }else {
                        itmeWitholdBg.setVisibility(View.GONE);
                    }
                    // These views may have been shown by a previous consumption row, so they are
                    // hidden here.
                    txt_fj_address.setVisibility(View.GONE);
                    txt_bath_order_hint.setVisibility(View.GONE);
                    txt_cash.setVisibility(View.GONE);
                    txt_consume_scene.setVisibility(View.GONE);
                    break;
                // Up-state 5 always shows the withholding row and fills its two texts differently
                // depending on whether an area name is present.
                case 5:
                    itemLayout.setBackgroundResource(R.drawable.bill_mc);
                    txt_order.setTextColor(mContext.getResources().getColor(R.color.bill_mc));
                    itmeWitholdBg.setVisibility(View.VISIBLE);
                    txt_address.setText(billInfoBean.getDescription());
                    txt_money.setText(String.format("%s元",df.format(billInfoBean.getDealMoney())));
                    txt_money.setTextColor(mContext.getResources().getColor(R.color.bill_mc));
                    // Both null and empty area names take the else branch, which hides the room
                    // line.
                    if (billInfoBean.getAreaName() != null && billInfoBean.getAreaName().length() > 0){
                        txt_fj_address.setVisibility(View.VISIBLE);
                        if (billInfoBean.getConsumeType() != null){
                            // When the consume type contains "有效期", the consume type itself fills
                            // the room line instead of a "房间号：" label.
                            if (billInfoBean.getConsumeType().contains("有效期")){
                                txt_fj_address.setText(billInfoBean.getConsumeType());
                                txt_bath_order_hint.setVisibility(View.VISIBLE);
                                txt_bath_order_hint.setText(billInfoBean.getAreaName());
                            }else {
                                txt_fj_address.setText(String.format("房间号：%s",billInfoBean.getAreaName()));
                            }
                        }else {
                            txt_fj_address.setText(String.format("房间号：%s",billInfoBean.getAreaName()));
                        }
                        txt_withhold.setText(billInfoBean.getOpName());
                        // "%d" requires getCreditMark to return an integral type, otherwise
                        // String.format throws IllegalFormatConversionException at runtime.
                        txt_withhold_status.setText(String.format(Locale.getDefault(),"%d张",billInfoBean.getCreditMark()));
                        txt_withhold_status.setTextColor(mContext.getResources().getColor(R.color.txt_two));
                    }else {
                        txt_fj_address.setVisibility(View.GONE);
                        txt_withhold.setText(billInfoBean.getConsumeType());
                        txt_withhold_status.setText("");
                    }
                    // This runs after the branch above, so txt_bath_order_hint ends up hidden for
                    // every state-5 row.
                    txt_bath_order_hint.setVisibility(View.GONE);
                    txt_cash.setVisibility(View.GONE);
                    txt_consume_scene.setVisibility(View.GONE);
                    break;
                // A default label may sit before other case labels in Java. State 8 still matches
                // its own case below, and only unlisted values land here.
                default:
                    itemLayout.setBackgroundResource(R.drawable.bill_mc);
                    txt_order.setTextColor(mContext.getResources().getColor(R.color.bill_mc));
                    itmeWitholdBg.setVisibility(View.GONE);
                    txt_address.setText(billInfoBean.getConsumeType());
                    txt_money.setText(String.format("%s元",df.format(billInfoBean.getDealMoney())));
                    txt_money.setTextColor(mContext.getResources().getColor(R.color.bill_mc));
                    txt_withhold.setText(String.format("预扣费：%s",df.format(billInfoBean.getPerMoney())));
                    txt_withhold_status.setText("待返还");
                    txt_fj_address.setVisibility(View.GONE);
                    txt_bath_order_hint.setVisibility(View.GONE);
                    txt_cash.setVisibility(View.GONE);
                    txt_bath_order_hint.setVisibility(View.GONE);
                    break;
                // Math.abs drops any sign from dealMoney, so -4.5 is shown as "4.5元".
                case 8:
                    itemLayout.setBackgroundResource(R.drawable.bill_mc);
                    txt_order.setTextColor(mContext.getResources().getColor(R.color.bill_mc));
                    itmeWitholdBg.setVisibility(View.GONE);
                    txt_address.setText(billInfoBean.getConsumeType());
                    txt_money.setText(String.format("%s元",df.format(Math.abs(billInfoBean.getDealMoney()))));
                    txt_money.setTextColor(mContext.getResources().getColor(R.color.bill_mc));
                    txt_withhold.setText(String.format("预扣费：%s",df.format(billInfoBean.getPerMoney())));
                    txt_withhold_status.setText("待返还");
                    txt_fj_address.setVisibility(View.GONE);
                    txt_bath_order_hint.setVisibility(View.GONE);
                    txt_cash.setVisibility(View.GONE);
                    txt_bath_order_hint.setVisibility(View.GONE);
                    txt_consume_scene.setVisibility(View.GONE);
                    break;
            }
        }
        // The same view object is returned whether it was inflated or recycled.
        return convertView;
    }
}
