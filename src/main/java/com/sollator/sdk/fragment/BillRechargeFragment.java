/*
 * Shows a paged list of bill entries from the wallet billList request, with pull-to-refresh and
 * load-more, folding each bonus row into its matching recharge row before display. initData loads
 * the stored user from the adminInfo preferences, initView wires the list, adapter and listeners,
 * and onResume sends the first request. parseJson marks bonus rows with zStag -1, copies their
 * amount onto same-date recharge rows, keeps only unmarked rows and appends them to allList.
 * courPage is the shared page cursor: refresh resets it to 1, load-more advances it, and loadError
 * steps a failed load-more back.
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
 * 充值账单
 * 
 */
public class BillRechargeFragment extends RxBaseNetFragment {
	private ListView lv;
	/**
	 * Rows kept from the latest page after bonus rows are removed; onResume fetches while it is
	 * null or empty.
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
		// Reused when the view is rebuilt so onResume can rebind rows already gathered.
		if (newAdapter == null) {
			newAdapter = new BillNewAdapter(getActivity());
		}
		lv.setAdapter(newAdapter);
		// A blank 10dp footer row leaves a gap under the last bill.
		TextView textView=new TextView(mContext);
		textView.setHeight(DensityUtil.dip2px(mContext,10));
		lv.addFooterView(textView);

		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {

				// Back to page 1; allList is replaced, not cleared, so the adapter shows the old
				// rows until parseJson supplies the new list.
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
					// The page moves forward; loadError steps it back if this request fails.
					courPage=courPage+1;
					loadBill();

			}
		});
	}
	/**
	 * Every kept row since the last refresh; the list the adapter displays.
	 */
	private List<BillInfoBean> allList = new ArrayList<BillInfoBean>();
	/**
	 * Page number sent as curNum, starting at 1.
	 */
	private int courPage = 1;

	@Override
	public void onResume() {
		super.onResume();
		// Before any page arrives, page courPage is requested; otherwise gathered rows are rebound
		// with no request.
		if (billList == null || billList.isEmpty()) {
			loadBill();
		} else{
			newAdapter.setList(allList);
			newAdapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void loadError() {
		// Closing the active indicator allows a retry; only a failed load-more rolls courPage back
		// by one.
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
		// Indicators close before parsing, so they stop even when the page has no rows.
		if (smartRefreshLayout!=null){
			if(smartRefreshLayout.isRefreshing()){
				smartRefreshLayout.finishRefresh();
			}
			if(smartRefreshLayout.isLoading()){
				smartRefreshLayout.finishLoadmore();
			}
		}
		BillEntity bille = new Gson().fromJson(dataStr, BillEntity.class);
		if (bille.getData() != null) {
			// Fresh list each response, filled below with the rows that survive the bonus filter.
			billList = new ArrayList<BillInfoBean>();
			List<BillInfoBean> tempbilllist = bille.getData();
			// Bonus entries are hidden; their amount is attached to the recharge with the same date
			for (int i = 0; i < tempbilllist.size(); i++) {
				String xftype = tempbilllist.get(i).getConsumeType();
				// For each bonus row, every "充值" row with an equal deal date gets the bonus
				// amount. Matching is done only within this page, so a bonus and its recharge on
				// different pages are never joined. A bonus without a deal date is never paired.
				if (xftype != null && xftype.equals("充值赠送")) {
					// -1 marks the row to be dropped by the filter loop below.
					tempbilllist.get(i).setzStag(-1);
					for (int j = 0; j < tempbilllist.size(); j++) {
						String xftype1 = tempbilllist.get(j).getConsumeType();
						if (tempbilllist.get(i).getDealDate() != null
								&& tempbilllist.get(i).getDealDate().equals(tempbilllist.get(j).getDealDate())
								&& "充值".equals(xftype1)) {

							// Example: a recharge row and a bonus row share a deal date, the bonus
							// dealMoney being 20; the recharge row gets zSong 20 and only it is
							// shown. If two bonus rows share that date, the later one in the page
							// wins.
							tempbilllist.get(j).setzSong(
									tempbilllist.get(i).getDealMoney());
						}
					}
				}
			}
			// Keeps every row not marked -1, preserving server order.
			for (int i = 0; i < tempbilllist.size(); i++) {

				if (tempbilllist.get(i).getzStag() != -1) {
					billList.add(tempbilllist.get(i));
				}
			}
			// A page holding only bonus rows adds nothing to allList.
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
	 * Query for page courPage with a fixed beginDate, endDate set to now via
	 * TimeUtil.timeconvertHHmm, and typeId 1; the presenter replies through parseJson or
	 * loadError.
	 */
	private void loadBill() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("beginDate", "2017-01-01 12:00");
		map.put("curNum", String.valueOf(courPage));
		map.put("endDate", TimeUtil.timeconvertHHmm(System.currentTimeMillis()));
		// Needs mUserInfo, which initData sets.
		map.put("telPhone", mUserInfo.telPhone);
		map.put("typeId", "1");
		map.put("projectId", String.valueOf(mUserInfo.projectId));
		map.put("loginCode", mUserInfo.loginCode);
		((MainPresenter) mPresenter).loadDataGet("wallet", "billList", map);

	}

}
