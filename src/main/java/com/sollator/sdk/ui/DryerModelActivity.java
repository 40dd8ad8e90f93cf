/*
 * Lets the user choose a dryer mode and go on to BlowingActivity if they have money or a
 * qualifying card. The device arrives in the "mDeviceInfo" extra, and initView requests the modes
 * for its project and type. A "mode" reply fills the grid, replaces the GreenDao cache and then
 * requests the wallet. A "my" reply sets money and collects cards whose main type is 7. Any failed
 * request calls loadDataFromLocal, which computes money from the cached user and reads cached
 * modes. Grid taps record the choice, and the button checks the choice first and the funds second.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.DryerModelAdapter;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.DryerModelBean;
import com.sollator.sdk.databean.MonthCard;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.DryerModelBeanDao;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.DryerModelEntity;
import com.sollator.sdk.response.MyWalletResponse;
import com.sollator.sdk.ui.device.BlowingActivity;
import com.sollator.sdk.utils.DataUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

/**
 * @類描述: 吹风机模式选择界面
 */
public class DryerModelActivity extends RsBaseNetActivity {
    /**
     * Read from the launching intent in initData; loadData and getWallet take PrjID and DevTypeID
     * from it.
     */
    private DeviceInfo mDeviceInfo;
    @BindView(R.id.gv_model)
    GridView gvModel;
    @BindView(R.id.model_monney)
    TextView modelMonney;
    @BindView(R.id.model_monney_no)
    TextView modelMonneyNo;
    @BindView(R.id.ele_model_btn)
    Button eleModelBtn;
    @BindView(R.id.ele_model_chose)
    TextView eleModelChose;
    /**
     * Replaced either by the server list or by the cached list; grid positions index into
     * whichever list was set last.
     */
    private List<DryerModelBean> mData;
    private DryerModelAdapter adapter;

    /**
     * Set by the wallet reply, or computed locally on failure; the button goes on when it is above
     * 0.
     */
    private double money;
    /**
     * Stays null until a grid item is tapped, and the button refuses to go on while it is null.
     */
    private WashingModelInfo choseElEModelBean;
    /**
     * Filled only from wallet replies, and only with cards whose main type id is 7.
     */
    private List<MonthCard> cardList;
    private DryerModelBeanDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_model);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void loadError() {

    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // The launching intent must carry extras holding "mDeviceInfo", or getExtras() returns
        // null here.
        mDeviceInfo = (DeviceInfo) this.getIntent().getExtras().getSerializable("mDeviceInfo");
        cardList = new ArrayList<>();
        adapter = new DryerModelAdapter(this);
        // GreenDaoHelper.mDaoSession must already be set up when this activity starts.
        dao = GreenDaoHelper.mDaoSession.getDryerModelBeanDao();
    }

    private void getWallet() {
        Map<String, String> params = new HashMap<>();
        // The project comes from the device's PrjID, not from the user's project.
        params.put("projectId", String.valueOf(mDeviceInfo.PrjID));
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "my", params);
    }

    private void initView() {
        showMenu("模式选择");
        eleModelChose.setText("请选择吹风机订单");
        gvModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the tapped mode into a WashingModelInfo, which is what is later passed to
                // BlowingActivity.
                DryerModelBean modelBean = mData.get(position);
                choseElEModelBean = new WashingModelInfo();
                choseElEModelBean.setDescname(modelBean.getDescname());
                choseElEModelBean.setSmallTypeId(modelBean.getSmallTypeId());
                choseElEModelBean.setMoney(modelBean.getMoney());
                choseElEModelBean.setTimes(modelBean.getTimes());
                choseElEModelBean.setTypeId(modelBean.getTypeId());
                choseElEModelBean.setTypeName(modelBean.getTypeName());
                choseElEModelBean.setTypeValue(modelBean.getTypeValue());
                // projectId serves as a selection mark: with three items and a tap at index 1, the
                // marks become "1","0","1", and the adapter is then refreshed.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setProjectId("1");
                }
                mData.get(position).setProjectId("0");
                adapter.notifyDataSetChanged();
            }
        });
        // The request starts only after the item listener is set.
        loadData();
    }

    /**
     * 加载所有的模式
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", String.valueOf(mDeviceInfo.PrjID));
        params.put("smallTypeId", String.valueOf(mDeviceInfo.DevTypeID));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("order", "mode", params);
    }

    private void loadDataFromLocal() {
        try {
            // With accountMoney 2500 and accountGivenMoney 500, the sum 3000 divided by 1000.0
            // gives 3.0 before DataUtils.formatDouble2.
            money = DataUtils.formatDouble2((mUserInfo.accountMoney + mUserInfo.accountGivenMoney) / 1000.0);
            modelMonney.setText(String.format("%s元", String.valueOf(money)));
            // Matches only rows whose smallTypeId equals the device's DevTypeID and whose
            // projectId equals its PrjID.
            QueryBuilder<DryerModelBean> qb1 = dao.queryBuilder().where(
                    dao.queryBuilder().and(DryerModelBeanDao.Properties.SmallTypeId.eq(mDeviceInfo.DevTypeID),
                            DryerModelBeanDao.Properties.ProjectId.eq(mDeviceInfo.PrjID)
                    )
            );
            mData = qb1.list();
            // With no cached rows the grid keeps no adapter and only a toast is shown.
            if (mData != null && mData.size() > 0) {
                adapter.setList(mData);
                gvModel.setAdapter(adapter);
            } else {
                toast("模式未设置!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String type, Throwable e) {
        super.onFail(type, e);
        // Runs for every failed request type, "mode" and "my" alike, so the wallet failing also
        // reloads the cached modes.
        loadDataFromLocal();
    }

    @OnClick({R.id.model_monney_no, R.id.ele_model_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.model_monney_no) {
            // Opens the recharge screen and closes this one.
            startActivity(new Intent(this, RechageActivity.class));
            finish();
        } else if (id == R.id.ele_model_btn) {
            if (choseElEModelBean == null) {
                toast("请选择模式");
                return;
            }
            // For example, money 0 with one collected card goes on, while money 0 with no cards
            // shows the low-balance dialog.
            if (money > 0 || (cardList != null && !cardList.isEmpty())) {
                Intent intent = new Intent(mContext, BlowingActivity.class);
                Bundle bd = new Bundle();
                // Only the chosen mode is passed, under "model_chose"; no device extra is put on
                // this intent.
                bd.putSerializable("model_chose", choseElEModelBean);
                intent.putExtras(bd);
                startActivity(intent);
                finish();
            } else {
                showNoMoneyTips();
            }
        }
    }

    private void showNoMoneyTips() {
        // Without a dialog builder nothing is shown, and the tap has no visible effect.
        if (dialogBuilder == null) {
            return;
        }
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.yuebuzu_tips)).withEffect(Effectstype.Fadein)
                .isCancelable(false).withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).withButton2Text(getString(R.string.charge)).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the model_monney_no path, this opens the recharge screen without
                // finishing this activity.
                startActivity(new Intent(DryerModelActivity.this, RechageActivity.class));
                dialogBuilder.dismiss();
            }
        }).show();
    }


    @Override
    protected void parseJson(String json, String type) throws JSONException {
        // The wallet is requested at the end of this branch whatever the error code or list size.
        if (type.equals("mode")) {
            DryerModelEntity pData = new Gson().fromJson(json, DryerModelEntity.class);
            if (pData.getErrorCode().equals("0")) {
                mData = pData.getData();
                if (mData != null && mData.size() > 0) {
                    adapter.setList(mData);
                    gvModel.setAdapter(adapter);
                    // deleteAll empties the whole table, rows of other projects included, before
                    // this list is inserted in one transaction.
                    dao.deleteAll();
                    dao.insertInTx(mData);
                } else {
                    toast("模式未设置!");
                }
            } else {
                toast(pData.getMessage());
            }
            getWallet();
        } else if (type.equals("my")) {
            // The wallet reply is parsed with fastjson, while the mode reply uses Gson.
            MyWalletResponse response = JSON.parseObject(json, MyWalletResponse.class);
            if (response.getData() != null) {
                // The server amount is used as given, with none of the division by 1000.0 that the
                // local path applies.
                money = response.getData().getMoney();
                modelMonney.setText(String.format("%s元", String.valueOf(money)));
                if (response.getData().getCardList() != null && response.getData().getCardList().size() > 0) {
                    for (MonthCard card : response.getData().getCardList()) {
                        // For example, cards with main types 7, 3 and 7 add two entries to
                        // cardList.
                        if (card.getMainTypeId() == 7) {
                            cardList.add(card);
                        }
                    }
                }
            }
        }

    }
}
