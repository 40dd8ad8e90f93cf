/*
 * Shows a paged list of bill entries fetched from the wallet billList request, with
 * pull-to-refresh and load-more. initData loads the stored user from the adminInfo preferences,
 * initView wires the list, adapter and refresh listeners, and onResume sends the first request, so
 * mUserInfo must be set before loadBill runs. Each response reaches parseJson, which appends the
 * page to allList and gives it to the adapter, and each failure reaches loadError. courPage is the
 * page cursor the listeners share: refresh sets it to 1, load-more raises it by one, and a failed
 * load-more lowers it again.
 */
package com.sollator.sdk.fragment;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.BillNewAdapter;
import com.sollator.sdk.base.RxBaseNetFragment;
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

/**
 * 月卡账单
 * 
 */
public class BillMonthCardFragment extends RxBaseNetFragment {
	private ListView lv;
	/**
	 * Only the latest page from the server; onResume checks whether it is null or empty to decide
	 * whether to fetch.
	 */
	private List<BillInfoBean> billList;
	private BillNewAdapter newAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_bill;
	}

	@Override
	protected void initData() {
		sp = getActivity().getSharedPreferences("adminInfo",
				Context.MODE_PRIVATE);
		mUserInfo = Common.getUserInfo(sp);
	}
	private SmartRefreshLayout smartRefreshLayout;

	@Override
	protected void initView() {
		lv = (ListView) mView.findViewById(R.id.lv_bill);
		smartRefreshLayout= (SmartRefreshLayout) mView.findViewById(R.id.refreshLayout);
		// Kept across view rebuilds so onResume can rebind the rows already gathered.
		if (newAdapter == null) {
			newAdapter = new BillNewAdapter(getActivity());
		}
		lv.setAdapter(newAdapter);
		// A blank 10dp footer row adds space under the last bill.
		TextView textView=new TextView(mContext);
		textView.setHeight(DensityUtil.dip2px(mContext,10));
		lv.addFooterView(textView);

		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {

				// Starts over at page 1; allList gets a new empty list, and the adapter keeps its
				// old list until the first page arrives in parseJson.
				courPage=1;
					if (billList!=null){
						billList.clear();
					}
				allList = new ArrayList<BillInfoBean>();
				loadBill();

			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
					// Incremented before the request and restored on failure, so the page that
					// failed is requested again on the next load-more.
					courPage=courPage+1;
					loadBill();

			}
		});
	}
	/**
	 * Accumulates every page received since the last refresh; this is the list the adapter shows.
	 */
	private List<BillInfoBean> allList = new ArrayList<BillInfoBean>();
	/**
	 * Sent as curNum; pages count from 1.
	 */
	private int courPage = 1;

	@Override
	public void onResume() {
		super.onResume();
		// With no page yet received, page courPage is requested; otherwise the accumulated rows
		// are shown again with no request.
		if (billList == null || billList.isEmpty()) {
			loadBill();
		} else{
			newAdapter.setList(allList);
			newAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void loadError() {
		// Closing the active indicator lets the user try again. Only a failed load-more undoes the
		// page step: from page 4, load-more sets 5, failure restores 4, and the next load-more
		// asks for 5 again.
		if (smartRefreshLayout!=null){
			if(smartRefreshLayout.isRefreshing()){
				smartRefreshLayout.finishRefresh();
			}
			if(smartRefreshLayout.isLoading()){
				courPage=courPage-1;
				smartRefreshLayout.finishLoadmore();
			}
		}
	}

	@Override
	protected void parseJson(String dataStr, String from) throws JSONException {
		// Closing indicators first means they stop even if the response holds no rows.
		if (smartRefreshLayout!=null){
			if(smartRefreshLayout.isRefreshing()){
				smartRefreshLayout.finishRefresh();
			}
			if(smartRefreshLayout.isLoading()){
				smartRefreshLayout.finishLoadmore();
			}
		}
		BillEntity bille = new Gson().fromJson(dataStr, BillEntity.class);
		// Null or empty data leaves allList and the adapter unchanged.
		if (bille.getData() != null) {
			billList = bille.getData();
			if (billList != null && !billList.isEmpty()) {
				for (int i = 0; i < billList.size(); i++) {
					 allList.add(billList.get(i));
				}
				newAdapter.setList(allList);
				newAdapter.notifyDataSetChanged();
			}

		}

	}

	/**
	 * Query for page courPage: beginDate is fixed, endDate is now as formatted by
	 * TimeUtil.timeconvertHHmm, and typeId is 3; the presenter answers through parseJson or
	 * loadError.
	 */
	private void loadBill() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("beginDate", "2017-01-01 12:00");
		map.put("curNum", String.valueOf(courPage));
		map.put("endDate", TimeUtil.timeconvertHHmm(System.currentTimeMillis()));
		// Reads mUserInfo, which initData must already have set.
		map.put("telPhone", mUserInfo.telPhone);
		map.put("typeId", "3");
		map.put("projectId", String.valueOf(mUserInfo.projectId));
		map.put("loginCode", mUserInfo.loginCode);
		((MainPresenter) mPresenter).loadDataGet("wallet", "billList", map);

	}
}
