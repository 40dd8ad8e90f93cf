/*
 * Shows one warranty record read-only. onCreate sets the layout and status-bar colour, binds the
 * view fields, sets the title, and then fills the views from a WarrantyBean passed as the intent
 * extra "WARRANTY_BEAN". Binding must run before initData, because the view fields stay null until
 * then. This screen starts no requests, so the JSON and error callbacks the base class requires do
 * nothing.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.databean.WarrantyBean;
import com.sollator.sdk.utils.StatusBarUtil;

import org.json.JSONException;

public class WarrantyDetailActivity extends RxBaseNetActivity {
    private WarrantyBean warrantyBean;
    @BindView(R2.id.warranty_detail_picture_iv)
    ImageView pictureIv;
    @BindView(R2.id.warranty_detail_status_tv)
    TextView statusTv;
    @BindView(R2.id.warranty_detail_device_name_tv)
    TextView deviceNameTv;
    @BindView(R2.id.warranty_detail_phenomenon_tv)
    TextView phenomenonTv;
    @BindView(R2.id.warranty_detail_area_tv)
    TextView areaTv;
    @BindView(R2.id.warranty_detail_time_tv)
    TextView timeTv;
    @BindView(R2.id.warranty_detail_phenomenon_descibe_tv)
    TextView phenomenonDescibeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.base_color), 0);
        // Must come after setContentView, because the views are looked up in the view tree that
        // call builds.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The extra is read as a Serializable and cast. If the key is absent the bean is null, and
        // the layout keeps its default text.
        warrantyBean = (WarrantyBean) getIntent().getExtras().getSerializable("WARRANTY_BEAN");
        if (warrantyBean != null) {
            // With no reply image the ImageView is set to GONE, so it takes no space. Otherwise
            // Glide loads the URL into it in the background.
            if (TextUtils.isEmpty(warrantyBean.getReplyImageUrl())) {
                pictureIv.setVisibility(View.GONE);
            } else {
                Glide.with(mContext).load(warrantyBean.getReplyImageUrl()).into(pictureIv);
            }
            // Only id 0 shows the first label; any other value, for example 1 or 2, shows the
            // second.
            statusTv.setText(warrantyBean.getDealStatusId() == 0 ? "未处理" : "已处理");
            deviceNameTv.setText(warrantyBean.getDeviceName());
            phenomenonTv.setText(warrantyBean.getTitle());
            areaTv.setText(warrantyBean.getAreaName());
            timeTv.setText(warrantyBean.getWarrantyTime());
            phenomenonDescibeTv.setText(warrantyBean.getContent());
        }
    }

    private void initView() {
        // The title is passed to the base class's menu setup.
        showMenu("详情");
    }

    /**
     * Left empty because this screen never issues a request whose response would arrive here.
     */
    @Override
    protected void parseJson(String result, String type) throws JSONException {
    }

    @Override
    protected void loadError(int requestCode) {

    }
}
