/*
 * Renders a dated list of ApplyRecordingBean application records. Each row shows the formatted
 * day, a label for the application type, a status text with a matching color, and the device name.
 * Rows are grouped under day headers by comparing each item's date with the one before it, so each
 * row's look depends on its neighbor's data. The cancel and check areas report the row position
 * through the onSubscribe listener set with setOnBack.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.ApplyRecordingBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplyRecordingAdapter extends MyAdapter<ApplyRecordingBean> {
    private String applyTime = "";
    public ApplyRecordingAdapter.onSubscribe onBack;

    public ApplyRecordingAdapter(Context context) {
        super(context);
    }

    public void setOnBack(ApplyRecordingAdapter.onSubscribe onBack) {
        this.onBack = onBack;
    }

    /**
     * Reads the string as epoch milliseconds and formats it as year-month-day in the default time
     * zone, so "0" gives "1970-01-01" when that zone is UTC. A non-numeric or null string makes
     * Long.parseLong throw NumberFormatException, and getView does not catch it.
     */
    public static String stampToDate(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(Long.parseLong(time)));
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so no text or
        // visibility from an earlier position can carry over.
        View convertView1 = View.inflate(this.mContext, R.layout.item_apply_recording, null);
        TextView timeView = (TextView)ViewHolder.get(convertView1, R.id.item_apply_time);
        TextView typeView = (TextView)ViewHolder.get(convertView1, R.id.item_apply_type);
        TextView statusView = (TextView)ViewHolder.get(convertView1, R.id.item_apply_status);
        TextView devView = (TextView)ViewHolder.get(convertView1, R.id.item_apply_dev);
        TextView tiemInfos = (TextView)ViewHolder.get(convertView1, R.id.item_apply_time_info);
        RelativeLayout checkView = (RelativeLayout)ViewHolder.get(convertView1, R.id.item_apply_check);
        RelativeLayout cancelView = (RelativeLayout)ViewHolder.get(convertView1, R.id.item_apply_cancle);
        RelativeLayout timelayout = (RelativeLayout)ViewHolder.get(convertView1, R.id.item_apply_time_layout);
        ApplyRecordingBean bean = this.getItem(position);
        // The header is compared against the formatted day of the previous item, so timestamps on
        // the same day share a single header.
        if (position == 0) {
            timelayout.setVisibility(View.VISIBLE);
        } else {
            // Every position after the first formats two timestamps, so a date that cannot be
            // parsed also throws while binding the row that follows it.
            String lastDate = stampToDate(this.getItem(position - 1).getApplicationDate());
            if (lastDate.equals(stampToDate(bean.getApplicationDate()))) {
                timelayout.setVisibility(View.GONE);
            } else {
                timelayout.setVisibility(View.VISIBLE);
            }
        }

        String timestr = stampToDate(bean.getApplicationDate());
        timeView.setText(timestr);
        tiemInfos.setText(timestr);
        // Types 1 to 4 map to deposit refund, lease, refund and air-conditioner appeal labels; any
        // other type leaves the type text at the layout default.
        switch(bean.getApplicationType()) {
        case 1:
            typeView.setText("押金退款申请");
            break;
        case 2:
            typeView.setText("租赁申请");
            break;
        case 3:
            typeView.setText("退款申请");
            break;
        case 4:
            typeView.setText("空调申诉");
        }

        int status = bean.getStatus();
        // The color is set to txt_two first because only the rejected status overrides it below.
        statusView.setTextColor(this.mContext.getResources().getColor(R.color.txt_two));
        // Statuses 1 and 2 both read as under review, and they are the only ones that show the
        // cancel area. Status 3 is success, 4 is cancelled, and 5 is rejected, shown in the
        // shuangse color. Any other value leaves the status text and the cancel visibility at the
        // layout defaults.
        switch(status) {
        case 1:
        case 2:
            statusView.setText("审核中");
            cancelView.setVisibility(View.VISIBLE);
            break;
        case 3:
            statusView.setText("申请成功");
            cancelView.setVisibility(View.GONE);
            break;
        case 4:
            statusView.setText("已取消");
            cancelView.setVisibility(View.GONE);
            break;
        case 5:
            statusView.setText("拒绝");
            cancelView.setVisibility(View.GONE);
            statusView.setTextColor(this.mContext.getResources().getColor(R.color.shuangse));
        }

        devView.setText(bean.getDevName());
        // Both listeners capture the final position and check onBack for null, so clicks do
        // nothing until setOnBack has been called.
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ApplyRecordingAdapter.this.onBack != null) {
                    ApplyRecordingAdapter.this.onBack.onSubscribeCancelBack(position);
                }

            }
        });
        checkView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (ApplyRecordingAdapter.this.onBack != null) {
                    ApplyRecordingAdapter.this.onBack.onSubscribeCheckBack(position);
                }

            }
        });
        return convertView1;
    }

    public interface onSubscribe {
        void onSubscribeCheckBack(int position);

        void onSubscribeCancelBack(int position);
    }
}
