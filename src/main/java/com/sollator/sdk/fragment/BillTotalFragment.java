/*
 * Shows the wallet bill history as a paged list with pull-to-refresh. Refresh resets the page and
 * the collected rows, and load-more moves to the next page; both then call loadBill, which asks
 * the presenter for the wallet billList data. The reply arrives in parseJson, which stops the
 * refresh or load animation, folds each bonus entry into its matching recharge entry and appends
 * the remaining rows to allList for the adapter. loadError stops the animation and rolls back a
 * failed page step.
 */
package com.sollator.sdk.fragment;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.BillNewAdapter;
import com.sollator.sdk.base.RsBaseNetFragment;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.BillInfoBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BillEntity;
import com.sollator.sdk.utils.DensityUtil;
import com.sollator.sdk.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BillTotalFragment extends RsBaseNetFragment{
    private ListView lv;
    /**
     * One-based page number, sent as curNum.
     */
    private int courPage = 1;
    private BillNewAdapter newAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows kept from the latest response only; onResume checks it to decide whether to fetch
     * again.
     */
    private List<BillInfoBean> billList;
    /**
     * Rows collected across all loaded pages and given to the adapter; replaced with a new list on
     * refresh.
     */
    private List<BillInfoBean> allList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initData() {
        sp = getActivity().getSharedPreferences("adminInfo",
                Context.MODE_PRIVATE);
        // loadBill reads phone, project id and login code from the mUserInfo set here.
        mUserInfo = Common.getUserInfo(sp);
    }

    @Override
    protected void initView() {
        lv = mView.findViewById(R.id.lv_bill);
        smartRefreshLayout = mView.findViewById(R.id.refreshLayout);
        // The adapter is kept if it already exists, so its rows survive when the view is rebuilt.
        if (newAdapter == null) {
            newAdapter = new BillNewAdapter(getActivity());
        }
        lv.setAdapter(newAdapter);
        // An empty footer 10 dp high leaves a gap below the last row.
        TextView tv = new TextView(mContext);
        tv.setHeight(DensityUtil.dip2px(mContext, 10));
        lv.addFooterView(tv);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                courPage = 1;
                if (billList != null) {
                    billList.clear();
                }
                // A new allList means page 1 replaces the old rows instead of being appended to
                // them.
                allList = new ArrayList<>();
                loadBill();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; loadError lowers it again if the load
                // fails, so a retry asks for the same page.
                courPage++;
                loadBill();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // If the last response gave rows, the stored rows are shown again without a network call.
        if (billList != null && !billList.isEmpty()){
            newAdapter.setList(allList);
            newAdapter.notifyDataSetChanged();
        }else {
            loadBill();
        }
    }

    @Override
    protected void loadError() {
        if (smartRefreshLayout != null){
            if (smartRefreshLayout.isRefreshing()){
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.isLoading()){
                courPage--;
                smartRefreshLayout.finishLoadmore();
            }
        }
    }

    private void loadBill() {

        Map<String, String> params = new HashMap<>();
        // The range runs from a fixed start to the current time, formatted by TimeUtil.
        params.put("beginDate", "2017-01-01 12:00");
        params.put("curNum", String.valueOf(courPage));
        params.put("endDate", TimeUtil.timeconvertHHmm(System.currentTimeMillis()));
        params.put("telPhone", mUserInfo.telPhone);
        params.put("typeId", "0");
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        /**
         * 消费充值路径
         */
        ((MainPresenter) mPresenter).loadDataGet("wallet", "billList", params);

    }

    @Override
    protected void parseJson(String result, String tag) throws JSONException {
        if (smartRefreshLayout != null){
            if (smartRefreshLayout.isRefreshing()){
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.isLoading()){
                smartRefreshLayout.finishLoadmore();
            }
        }
        BillEntity billGson = new Gson().fromJson(result, BillEntity.class);
        if (billGson.getData() != null) {
            billList = new ArrayList<>();
            List<BillInfoBean> arrList = billGson.getData();
            for (int i = 0; i < arrList.size(); i++) {
                String type = arrList.get(i).getConsumeType();
                // An entry of type "充值赠送" is hidden with zStag -1, and its amount is copied into
                // every "充值" entry with the same deal date. For example, a 10 bonus and a recharge
                // both dated D give a recharge row carrying zSong 10 and no separate bonus row.
                if (type != null && type.equals("充值赠送")) {
                    arrList.get(i).setzStag(-1);
                    for (int j = 0; j < arrList.size(); j++) {
                        String dealZs = arrList.get(j).getConsumeType();
                        // Entries with a missing deal date or consume type are never paired.
                        if (arrList.get(i).getDealDate() != null && arrList.get(i).getDealDate().equals(arrList.get(j).getDealDate()) && "充值".equals(dealZs)) {
                            arrList.get(j).setzSong(arrList.get(i).getDealMoney());
                        }
                    }
                }
            }
            // Keeps every entry not marked -1, in the order the server sent them.
            for (int i = 0; i < arrList.size(); i++) {
                if (arrList.get(i).getzStag() != -1) {
                    billList.add(arrList.get(i));
                }
            }

            // If nothing is left after filtering, the adapter is not touched and the rows already
            // shown stay.
            if (billList != null && !billList.isEmpty()){
                for (int i = 0;i < billList.size();i++){
                    allList.add(billList.get(i));
                }
                newAdapter.setList(allList);
                newAdapter.notifyDataSetChanged();
            }

        }
    }
}
