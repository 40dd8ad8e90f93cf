/*
 * Lets the user pick a charging mode for a device and move on once a mode is chosen and there is
 * either a positive balance or a qualifying card. onCreate binds the views, initData loads the
 * user and the device, and initView installs the grid click handler and requests the mode list.
 * The mode response is shown, cached locally and followed by the wallet request, which sets the
 * balance and cards. Any failed request instead fills the grid and balance from the cache and the
 * stored user.
 */
package com.sollator.sdk.ui;

import android.content.Context;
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
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.EleModelAdapter;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.EleModelBean;
import com.sollator.sdk.databean.EleModelEntity;
import com.sollator.sdk.databean.MonthCard;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.EleModelBeanDao;
import com.sollator.sdk.mvp.presenter.MainPresenter;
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
 * 电力模式
 */
public class ElectricityModelActivity extends RsBaseNetActivity {

    @BindView(R2.id.gv_model)
    GridView gvModel;
    @BindView(R2.id.ele_model_btn)
    Button eleModelBtn;
    @BindView(R2.id.ele_model_chose)
    TextView eleModelChose;
    @BindView(R2.id.model_monney_hint)
    TextView modelMonneyHint;
    @BindView(R2.id.model_monney)
    TextView modelMonney;
    @BindView(R2.id.model_monney_no)
    TextView modelMonneyNo;
    /**
     * The mode list the grid currently shows, taken from the server or the local cache; the click
     * handler indexes into it by grid position.
     */
    private List<EleModelBean> mData;
    private EleModelAdapter adapter;
    private DeviceInfo mDeviceInfo;
    /**
     * Balance that decides whether charging may start; it comes from the wallet response or from
     * the stored user's amounts.
     */
    private double money;
    /**
     * Copy of the tapped mode; it stays null until a grid item is chosen, and while null it blocks
     * the start button.
     */
    private WashingModelInfo choseElEModelBean;
    private EleModelBeanDao dao;
    /**
     * Wallet cards with main type id 8; a non-empty list allows starting even at zero balance.
     */
    private List<MonthCard> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricity_model);
        StatusBarUtil.setColor(ElectricityModelActivity.this,getResources().getColor(R.color.base_color),0);
        // Binding must come before initView, which uses the grid and the choice label.
        ButterKnife.bind(this);
        // initData must run before initView because loadData reads mDeviceInfo and mUserInfo.
        initData();
        initView();
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo",Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // Throws if the Intent carries no extras; the device must be passed as a Serializable
        // under "mDeviceInfo".
        mDeviceInfo =(DeviceInfo) getIntent().getExtras().getSerializable("mDeviceInfo");
        cardList = new ArrayList<>();
        adapter = new EleModelAdapter(this);
        // Uses the shared session held in GreenDaoHelper, which must already exist when this
        // activity starts.
        dao = GreenDaoHelper.mDaoSession.getEleModelBeanDao();
    }

    private void initView() {
        showMenu("模式选择");
        eleModelChose.setText("请选择充电订单");
        gvModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // mData is the same list handed to the adapter, so positions match what the grid
                // displayed.
                EleModelBean eleModelBean = mData.get(position);
                choseElEModelBean = new WashingModelInfo();
                choseElEModelBean.setDescname(eleModelBean.getDescname());
                choseElEModelBean.setSmallTypeId(eleModelBean.getSmallTypeId());
                choseElEModelBean.setMoney(eleModelBean.getMoney());
                choseElEModelBean.setTimes(eleModelBean.getTimes());
                choseElEModelBean.setTypeId(eleModelBean.getTypeId());
                choseElEModelBean.setTypeName(eleModelBean.getTypeName());
                choseElEModelBean.setTypeValue(eleModelBean.getTypeValue());
                // projectId doubles as the selection marker: every item gets "1" and then the
                // tapped one gets "0". Tapping position 2 of 4 leaves "1","1","0","1", and the
                // adapter is then told to redraw.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setProjectId("1");
                }
                mData.get(position).setProjectId("0");
                adapter.notifyDataSetChanged();
            }
        });

        loadData();
    }


    /**
     * 获取模式列表
     */
    private void loadData() {
        // The request is keyed by the device's project and type ids plus the user's login code;
        // parseJson's "mode" branch handles the matching tag.
        Map<String, String> map = new HashMap<String, String>();
        map.put("projectId", String.valueOf(mDeviceInfo.PrjID));
        map.put("smallTypeId", String.valueOf(mDeviceInfo.DevTypeID));
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("order", "mode", map );

    }

    /**
     * Every failed request, whatever its tag, falls back to the cached modes and the stored
     * balance.
     */
    @Override
    public void onFail(String type ,Throwable e) {
        super.onFail(type, e);
        loadDataFromLocal();
    }

    @Override
    protected void parseJson(String result, String flag) throws JSONException {
        if (flag.equals("mode")) {
            EleModelEntity entity = new Gson().fromJson(result, EleModelEntity.class);
            // Error code "0" marks success; any other code only shows the server's message and
            // leaves the grid as it was.
            if (entity.getErrorCode().equals("0")) {
                mData = entity.getData();
                if (mData != null &&mData.size() > 0) {
                    adapter.setList(mData);
                    gvModel.setAdapter(adapter);
                    //缓存
                    dao.deleteAll();
                    dao.insertInTx(mData);
                } else {
                    toast("模式未设置!");
                }

            } else {
                toast(entity.getMessage());
            }
            // The wallet request follows every "mode" response, whether it succeeded or not, so
            // balance and cards always load after the modes.
            getWallet();

        }else if (flag.equals("my")) {
            MyWalletResponse my = JSON.parseObject(result, MyWalletResponse.class);
            if (my.getData() != null) {
                // The wallet amount is shown as received, while the local fallback divides its
                // amounts by 1000.
                money = my.getData().getMoney();
                modelMonney.setText(String.format("%s元", String.valueOf(money )));
                if (my.getData().getCardList() != null && my.getData().getCardList().size() > 0) {
                    //查询是否有可用次卡
                    for (MonthCard e : my.getData().getCardList()) {
                        // Only cards with main type id 8 count toward the start check; all other
                        // cards are skipped.
                        if (e.getMainTypeId() == 8) {
                            cardList.add(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty, so errors reported through this hook change nothing on screen.
     */
    @Override
    protected void loadError() {

    }

    /**
     * 从本地获取模式信息
     */
    private void loadDataFromLocal() {
        try {
            // The stored paid and given amounts are summed and then divided by 1000, so 1500 plus
            // 500 gives 2.0 before formatDouble2.
            money = mUserInfo.accountMoney + mUserInfo.accountGivenMoney;
            money = DataUtils.formatDouble2(money / 1000);
            modelMonney.setText(String.format("%s元", String.valueOf(money)));
            QueryBuilder<EleModelBean> qb = dao.queryBuilder();
            // Both conditions must hold, so only modes cached for this device's type id and
            // project id are listed.
            qb.where(qb.and(EleModelBeanDao.Properties.SmallTypeId.eq(mDeviceInfo.DevTypeID), EleModelBeanDao.Properties.ProjectId.eq(mDeviceInfo.PrjID)));
            mData = qb.list();
            if (mData != null && mData.size() > 0) {
                adapter.setList(mData);
                gvModel.setAdapter(adapter);
            } else {
                toast("模式未设置!");
            }
        } catch (Exception e) {
            // Any exception here is only logged, and the screen keeps whatever it already showed.
            e.printStackTrace();
        }

    }

    /**
     * 获取钱包信息
     */
    private void getWallet(){
        // Requests the user's wallet for the device's project; parseJson's "my" branch reads the
        // reply.
        Map<String,String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mDeviceInfo.PrjID));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode",mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet","my",map );
    }

    @OnClick({R2.id.model_monney_no, R2.id.ele_model_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.model_monney_no) {
            // Top-up opens the recharge screen and finishes this one, so Back does not return
            // here.
            startActivity(new Intent(ElectricityModelActivity.this,RechageActivity.class));
            finish();
        } else if (view.getId() == R.id.ele_model_btn) {
            //判断是否选择模式
            if (choseElEModelBean == null) {
                toast("请选择模式");
                return;
            } else {
                //判断是否需要充值
                if (money <= 0 && (cardList == null || cardList.isEmpty())) {
                    //提示充值
                    showNoMoneyTips();
                    return;
                }
                // The chosen mode travels as a Serializable under "model_chose", and this activity
                // finishes so Back skips the picker.
                Intent intent = new Intent(mContext, BlowingActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("model_chose", choseElEModelBean);
                intent.putExtras(b);
                startActivity(intent);
                finish();
            }

        }
    }

    private void showNoMoneyTips() {
        // With no dialog builder the tip is skipped, and the button press does nothing visible.
        if(dialogBuilder == null){
            return;
        }
        // The dialog cannot be cancelled, so the user must pick a button; unlike the top-up link,
        // its charge button keeps this screen on the back stack.
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.yuebuzu_tips))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                }).withButton2Text(getString(R.string.charge))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(ElectricityModelActivity.this,RechageActivity.class));
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }
}
