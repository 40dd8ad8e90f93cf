/*
 * Shows the refund records of the user stored in preferences in a list, and opens a follow-up
 * screen when the user acts on a row. onCreate binds the views, and then initData creates the
 * adapter, reads the stored user profile and requests the records. setOnclick runs last because it
 * registers callbacks on that adapter. The presenter answers through parseJson, which replaces
 * both the adapter's list and the activity's own copy that the row callbacks read.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.RefundMoneyAdapter;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.ApplyRecordingBean;
import com.sollator.sdk.databean.RecordListBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.RefundMoneyRecordEntity;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 退款记录
 */

public class RefundMoneyRecordActivity extends RsBaseNetActivity {
    @BindView(R2.id.list_view_refund)
    ListView listViewRefund;

    //数据
    private RefundMoneyAdapter moneyAdapter;

    /**
     * Set only in parseJson. The row callbacks index into it by adapter position, so it has to
     * match the list the adapter is showing.
     */
    private List<RecordListBean> mRecordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_record);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color),
                0);

        initView();
        initData();
        setOnclick();

    }

    private void initView() {
        showMenu("退款记录");

    }

    private void initData() {

        moneyAdapter = new RefundMoneyAdapter(this);
        listViewRefund.setAdapter(moneyAdapter);

        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        // mUserInfo must be read before loadData, which builds every request parameter from it.
        mUserInfo = Common.getUserInfo(sp);

        loadData();

    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("AccID", "" + mUserInfo.accountId);
        map.put("PrjID", "" + mUserInfo.projectId);
        // loginCode is sent as the phone number and the login code joined by a comma.
        map.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("refundRecord", map);
    }

    private void setOnclick() {
        moneyAdapter.setOnBack(new RefundMoneyAdapter.onSubscribe() {
            @Override
            public void onSubscribeCallBack(int position) {
                Intent intent = new Intent(RefundMoneyRecordActivity.this, RefundMoneyStatusActivity.class);
                // The record's id travels twice: once as the mTdivid extra, and once as the
                // applicationId of a new ApplyRecordingBean. RefundMoneyStatusActivity reads that
                // bean to build its detail request.
                intent.putExtra("mTdivid", mRecordList.get(position).getTdivid()+"");
                ApplyRecordingBean bean = new ApplyRecordingBean();
                bean.setApplicationId(mRecordList.get(position).getTdivid() + "");
                intent.putExtra("ApplyRecordingBean", bean);
                startActivity(intent);
            }

            @Override
            public void onSubscribeCancelBack(int position) {
                Intent intent = new Intent(RefundMoneyRecordActivity.this, RefundCancelActivity.class);
                Bundle bundle = new Bundle();
                // The adapter's items must implement Serializable, or the bundle cannot carry them.
                bundle.putSerializable("RecordListBean", moneyAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void loadError() {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        RefundMoneyRecordEntity recordBean = new Gson().fromJson(result, RefundMoneyRecordEntity.class);
        // The type argument is not checked. A reply with null data leaves both the adapter list
        // and mRecordList as they were.
        if (recordBean.getData() != null) {
            mRecordList = recordBean.getData().getRecordList();
            moneyAdapter.setList(mRecordList);
            moneyAdapter.notifyDataSetChanged();
        }

    }
}
