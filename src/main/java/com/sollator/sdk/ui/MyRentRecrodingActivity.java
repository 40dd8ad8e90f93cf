/*
 * Shows the user's rent applications by reusing the apply-record screen and swapping in its own
 * layout, list view, empty-text view, request and filter.
 */
package com.sollator.sdk.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.ApplyRecordingBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;

/**
 * 租赁记录：本人的租赁申请（device/application/list），查看与取消同申请记录。
 */
public class MyRentRecrodingActivity extends MyApplyRecordingActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rent_recroding;
    }

    @Override
    protected void initView() {
        showMenu("租赁记录");
        setUpList((ListView) findViewById(R.id.rent_recording_list_view), (TextView) findViewById(R.id.rent_recording_empty_txt));
    }

    /**
     * Requests the same device/application/list endpoint as the parent, with the parent's shared
     * query parameters.
     */
    @Override
    protected void loadRecords() {
        ((MainPresenter) mPresenter).loadDataGet("device", "application", "list", getRecordParams());
    }

    /**
     * Keeps only the records whose application type equals TYPE_RENT, so other application types
     * returned by the same list call are hidden.
     */
    @Override
    protected boolean accept(ApplyRecordingBean bean) {
        return bean.getApplicationType() == TYPE_RENT;
    }
}
