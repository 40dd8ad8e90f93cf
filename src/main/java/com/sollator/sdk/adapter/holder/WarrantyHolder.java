/*
 * Binds one warranty request card: an optional reply image, the handled status, device, title and
 * area, an unread-count badge, and a background shape chosen by the bean's number. The bean from
 * the last bindHolder call is kept in a field. The two click listeners, set once in the
 * constructor, read that field when tapped, so a bind must come before taps can act on data.
 * Tapping the details text opens WarrantyDetailActivity, and tapping the card opens
 * OnlineServiceChatActivity; both receive the bean under the key WARRANTY_BEAN.
 */
package com.sollator.sdk.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sollator.sdk.R;
import com.sollator.sdk.databean.WarrantyBean;
import com.sollator.sdk.ui.OnlineServiceChatActivity;
import com.sollator.sdk.ui.WarrantyDetailActivity;

public class WarrantyHolder extends TypeAbstractViewHolder<WarrantyBean> {

    private Context mContext;

    private LinearLayout warrantyLayout;

    private TextView statusTv;

    private ImageView pictureIv;

    private TextView deviceNameTv;

    private TextView phenomenonTv;

    private TextView areaTv;

    private TextView detailTv;

    private View dirverView;

    private TextView unReadTv;

    /**
     * Replaced on every bind, so the listeners always send the bean the holder currently shows; it
     * is null until the first bind.
     */
    private WarrantyBean warrantyBean;

    public WarrantyHolder(final Context context, View view) {
        super(view);
        this.mContext = context;
        warrantyLayout = (LinearLayout) view.findViewById(R.id.warranty_layout);
        pictureIv = (ImageView) view.findViewById(R.id.warranty_picture_iv);
        statusTv = (TextView) view.findViewById(R.id.warranty_status_tv);
        deviceNameTv = (TextView) view.findViewById(R.id.warranty_device_name_tv);
        phenomenonTv = (TextView) view.findViewById(R.id.warranty_phemomenon_tv);
        areaTv = (TextView) view.findViewById(R.id.warranty_area_name_tv);
        detailTv = (TextView) view.findViewById(R.id.warranty_details_tv);
        dirverView = view.findViewById(R.id.warranty_dirver_view);
        unReadTv = (TextView) view.findViewById(R.id.warranty_status_unread_tv);

        detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers the time before the first bind, when no bean is set; the tap is then
                // ignored.
                if (null != warrantyBean) {
                    Intent intent = new Intent(context, WarrantyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WARRANTY_BEAN", warrantyBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        warrantyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OnlineServiceChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("WARRANTY_BEAN", warrantyBean);
                intent.putExtras(bundle);
                // The unread count is cleared on the bean itself and the badge is hidden at once,
                // so rebinding this same bean keeps the badge off.
                warrantyBean.setUnreadRow(0);
                unReadTv.setVisibility(View.GONE);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Every view, including its visibility, is set on each call because the holder is reused for
     * other beans. The number is capped at Integer.MAX_VALUE before the int cast, so a value
     * beyond the int range falls to the default case.
     */
    @Override
    public void bindHolder(WarrantyBean warrantyBean) {
        this.warrantyBean = warrantyBean;
        // TextUtils.isEmpty is true for both null and empty, so either one hides the image view.
        if (TextUtils.isEmpty(warrantyBean.getReplyImageUrl())) {
            pictureIv.setVisibility(View.GONE);
        } else {
            pictureIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(this.warrantyBean.getReplyImageUrl()).into(pictureIv);
        }

        // Only status id 0 reads as unhandled; every other id, including unknown ones, shows as
        // handled.
        statusTv.setText(warrantyBean.getDealStatusId() == 0 ? "未处理" : "已处理");
        deviceNameTv.setText(warrantyBean.getDeviceName());
        phenomenonTv.setText(warrantyBean.getTitle());
        areaTv.setText(warrantyBean.getAreaName());
        // A count of 5 shows the badge with "5"; a count of zero or below hides it.
        if (this.warrantyBean.getUnreadRow() > 0) {
            unReadTv.setText(String.valueOf(this.warrantyBean.getUnreadRow()));
            unReadTv.setVisibility(View.VISIBLE);
        } else {
            unReadTv.setVisibility(View.GONE);
        }

        // Number picks the card shape inside a group: 1 top corners with divider, 2 bottom
        // corners, 3 all corners as a single card, anything else a plain white middle row with
        // divider, such as a server's order number.
        switch ((int) Math.min(warrantyBean.getNumber(), Integer.MAX_VALUE)) {
            case 1:
                warrantyLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_top_corner_10_bg));
                // The top card keeps its divider to separate it from the row below.
                dirverView.setVisibility(View.VISIBLE);
                break;
            case 2:
                warrantyLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_bottom_corner_10_bg));
                // Bottom and single cards end a group, so no divider follows them.
                dirverView.setVisibility(View.GONE);
                break;
            case 3:
                warrantyLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_corner_10_bg));
                dirverView.setVisibility(View.GONE);
                break;
            default:
                // A plain colour replaces any rounded drawable a recycled holder kept from an
                // earlier bind.
                warrantyLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                dirverView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
