/*
 * Shows the washing modes for the device passed in the launching intent: it asks the server's
 * "order/mode" endpoint and falls back to a local GreenDao cache. onCreate binds views and
 * registers with EventBus, then initData loads the user, the device and the DAO before initView
 * wires the click handlers and starts the request. A successful non-empty reply fills the grid and
 * replaces the whole cache, while a network failure or HTTP 502 reads the cache instead. Tapping a
 * mode opens WashingOrderActivity with that mode and the device, and an "order_ok" bus message
 * closes this screen.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.WashingModelApater;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.databean.WashingModelResult;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.WashingModelInfoDao;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.MyGridView2;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 洗衣模式选择
 */
public class WashingModelActivity extends BaseActivity {
    @BindView(R2.id.model_monney)
    TextView my_monney;
    private DeviceInfo mDeviceInfo;
    private WashingModelApater washingModelApater;
    @BindView(R2.id.card_gridview)
    MyGridView2 gridView;
    @BindView(R2.id.model_monney_no)
    TextView monney;
    @BindView(R2.id.scrollView_model)
    ScrollView scrollView;
    private WashingModelInfoDao dao;
    private List<WashingModelInfo> mData;

    /**
     * Receives every String posted to the default bus while registered, but only "order_ok" acts;
     * any other message is ignored.
     */
    @Subscribe
    public void onEventMsg(String msg) {
        switch (msg) {
            case "order_ok":
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washing_model);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the bus drops its reference to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
        // initData must run first: initView reads mUserInfo and mDeviceInfo and starts the
        // request, whose callbacks use dao.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        mDeviceInfo = (DeviceInfo) getIntent().getExtras().getSerializable("KEY_DEVICE_INFO");
        washingModelApater = new WashingModelApater(this);
        dao = GreenDaoHelper.mDaoSession.getWashingModelInfoDao();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        showMenu("洗衣模式");
        // The shown balance is the sum of account money and given money, formatted with the yuan
        // suffix string.
        my_monney.setText(Common.getShowMonty(mUserInfo.accountMoney + mUserInfo.accountGivenMoney, getString(R.string.yuan1)));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mData is always the same list handed to the adapter, set just before setAdapter
                // in both load paths, so a grid position indexes it directly.
                WashingModelInfo info = mData.get(position);
                Intent intent = new Intent(mContext, WashingOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model_chose", info);
                bundle.putSerializable("KEY_DEVICE_INFO", mDeviceInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        monney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WashingModelActivity.this, RechageActivity.class));
                // Finishing here means leaving the recharge screen does not come back to this one.
                finish();
            }
        });
        getWashingModel();
    }

    /**
     * 获取洗衣模式
     */
    private void getWashingModel() {
        // Without a device there is no type id to query, so the request is skipped after a toast
        // and no loading dialog is shown.
        if (mDeviceInfo == null) {
            toast("设备信息:NULL");
            return;
        }
        loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "加载..");

        // The project id comes from the logged-in user and the type id from the scanned device;
        // login code, app id and version go along as query parameters.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(Common.BASE_URL + "order/mode").newBuilder();
        httpBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        httpBuilder.addQueryParameter("smallTypeId", String.valueOf(mDeviceInfo.DevTypeID));
        httpBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
        httpBuilder.addQueryParameter("phoneSystem", "android");
        httpBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
        httpBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
        httpBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
        Request request = new Request.Builder().url(httpBuilder.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialogProgress != null) {
                            loadingDialogProgress.dismiss();
                        }
                        loadDataFromLocal();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on OkHttp's worker thread because string() does blocking IO,
                // then only the result is posted to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialogProgress != null) {
                            loadingDialogProgress.dismiss();
                        }
                        // Only 200 and 502 are handled; any other status, say 404, just dismisses
                        // the dialog with no message and no cache read.
                        if (response.code() == 200) {
                            WashingModelResult result1 = JSON.parseObject(result, WashingModelResult.class);
                            if (result1 != null) {
                                // An error code of "0" marks success; any other code shows the
                                // server's message and leaves the grid as it was.
                                if (result1.getErrorCode().equals("0")) {
                                    mData = result1.getData();
                                    if (mData == null || mData.size() <= 0) {
                                        toast("洗衣模式未设置!");
                                    } else {
                                        scrollView.setVisibility(View.VISIBLE);
                                        washingModelApater.setList(mData);
                                        gridView.setAdapter(washingModelApater);
                                        // The cache is wiped and refilled with this reply only, so
                                        // rows for earlier devices or projects are lost and the
                                        // offline fallback serves just the last device loaded.
                                        dao.deleteAll();
                                        dao.insertInTx(mData);
                                    }
                                } else {
                                    toast(result1.getMessage());
                                }
                            }
                        } else if (response.code() == 502) {
                            loadDataFromLocal();
                        }
                    }
                });
            }
        });
    }

    private void loadDataFromLocal() {
        try {
            // Matches cached rows whose SmallTypeId equals the device type id and whose ProjectId
            // equals the device's project id.
            mData = dao.queryBuilder().where(dao.queryBuilder()
                    .and(WashingModelInfoDao.Properties.SmallTypeId.eq(mDeviceInfo.DevTypeID), WashingModelInfoDao.Properties.ProjectId.eq(mDeviceInfo.PrjID))).list();
            if (mData != null && mData.size() > 0) {
                scrollView.setVisibility(View.VISIBLE);
                washingModelApater.setList(mData);
                gridView.setAdapter(washingModelApater);
            } else {
                toast("洗衣模式未设置!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
