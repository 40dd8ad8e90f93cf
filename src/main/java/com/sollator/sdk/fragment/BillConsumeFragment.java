/*
 * Shows a paged list of bill entries fetched from the wallet billList request, with
 * pull-to-refresh and load-more. initData reads the stored user from the adminInfo preferences,
 * initView binds the list, adapter and refresh listeners, and onResume sends the first request, so
 * initData must have run before loadBill reads mUserInfo. Each response goes through parseJson,
 * which appends the page to allList and hands that list to the adapter, while failures go to
 * loadError. courPage is the shared page cursor: refresh resets it to 1, load-more advances it,
 * and a failed load-more steps it back.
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
 * 消费账单
 * 
 */
public class BillConsumeFragment extends RxBaseNetFragment {
	private ListView lv;
	/**
	 * Holds only the page most recently returned; onResume uses its being null or empty to decide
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
		// Created once and reused if the view is rebuilt, so rows already gathered can be shown
		// again without a request.
		if (newAdapter == null) {
			newAdapter = new BillNewAdapter(getActivity());
		}
		lv.setAdapter(newAdapter);
		// Empty footer row 10dp high leaves a gap below the last bill.
		TextView textView=new TextView(mContext);
		textView.setHeight(DensityUtil.dip2px(mContext,10));
		lv.addFooterView(textView);

		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {

				// Refresh restarts from page 1; allList is replaced with a new list rather than
				// cleared, so the adapter keeps showing the old rows until parseJson hands it the
				// new one.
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
					// The page is advanced before the request and restored on failure, so the page
					// that failed is requested again on the next load-more.
					courPage=courPage+1;
					loadBill();

			}
		});
	}
	/**
	 * Grows by one page per successful response and is the list the adapter displays.
	 */
	private List<BillInfoBean> allList = new ArrayList<BillInfoBean>();
	/**
	 * Page number sent as curNum, starting at 1.
	 */
	private int courPage = 1;

	@Override
	public void onResume() {
		super.onResume();
		// First show, with billList still null, fetches page courPage; otherwise the gathered rows
		// are rebound without a request.
		if (billList == null || billList.isEmpty()) {
			loadBill();
		} else{
			newAdapter.setList(allList);
			newAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void loadError() {
		// Each active indicator is closed so the user can pull again. Only a failed load-more
		// rolls the page back: going from page 2, courPage becomes 3 and returns to 2 on failure,
		// so the next load-more asks for 3 again.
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
		// Indicators are closed before parsing, so they stop even when the response carries no
		// rows.
		if (smartRefreshLayout!=null){
			if(smartRefreshLayout.isRefreshing()){
				smartRefreshLayout.finishRefresh();
			}
			if(smartRefreshLayout.isLoading()){
				smartRefreshLayout.finishLoadmore();
			}
		}
		BillEntity bille = new Gson().fromJson(dataStr, BillEntity.class);
		// A page with null or empty data adds nothing, and the displayed list stays as it was.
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
	 * Builds the query for page courPage, with a fixed beginDate and endDate set to the current
	 * time as formatted by TimeUtil.timeconvertHHmm; the presenter sends it and later calls
	 * parseJson or loadError.
	 */
	private void loadBill() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("beginDate", "2017-01-01 12:00");
		map.put("curNum", String.valueOf(courPage));
		map.put("endDate", TimeUtil.timeconvertHHmm(System.currentTimeMillis()));
		// These reads need mUserInfo, which initData sets.
		map.put("telPhone", mUserInfo.telPhone);
		map.put("typeId", "2");
		map.put("projectId", String.valueOf(mUserInfo.projectId));
		map.put("loginCode", mUserInfo.loginCode);
		((MainPresenter) mPresenter).loadDataGet("wallet", "billList", map);

	}

}
