/*
 * Lets the user choose a device type and a monthly card package and then pay for it. Most steps
 * are server calls whose replies come back through parseJson, keyed by interface type. initdata
 * requests the type list. The "list" reply picks a type and requests its packages. The "type"
 * reply fills the card grid, and for main type 9 it shows the room and card-count controls. A room
 * picker fetches "areainfo" one depth at a time and caches each depth so the back button can
 * restore it; picking a room asks "findNeedCards" for the count limit. The buy button validates
 * the selection, confirms, fetches the payment ways and, for way 2, hands the "buy" order to the
 * Alipay PayTask on a worker thread. A success from that handler, an EventBus string or
 * onActivityResult all end in showWait, which opens the result screen.
 */
package com.sollator.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.CardPackageAdapter;
import com.sollator.sdk.adapter.PopCardBuildListAdapter;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.AirCardBuildBean;
import com.sollator.sdk.databean.AreaInfo;
import com.sollator.sdk.databean.CardPackageAll;
import com.sollator.sdk.databean.CardPackageAllResult;
import com.sollator.sdk.databean.CardPackageData;
import com.sollator.sdk.databean.CardPackageResult2;
import com.sollator.sdk.databean.CardPackageType;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.PayResult;
import com.sollator.sdk.databean.PayType;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.fragment.TwoFragment;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.AirCardCountEntity;
import com.sollator.sdk.response.PublicAliPayInfoData;
import com.sollator.sdk.response.PublicAreaData;
import com.sollator.sdk.response.UnionPayResponse;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.MyGridView2;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class CardPackageActivity extends RsBaseNetActivity implements View.OnClickListener {
    private Button submitBtn;
    private TextView cardTitle, cardContent, dType;
    private RelativeLayout popLayout;
    /**
     * Device types from the "list" reply. selectedTypeIndex indexes this list, and the type popup
     * and updataUI both read it.
     */
    private List<CardPackageType> mdata;

    private PopupWindow popupWindow;
    /**
     * The what value the payment worker thread uses to post its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private MyGridView2 gridView;
    /**
     * data holds the raw packages of the current type. cardData wraps each package with a chosen
     * flag of 0 or 1, and grid taps keep at most one flag at 1.
     */
    private List<CardPackageAll> data;
    private List<CardPackageData> cardData;
    private CardPackageAdapter packageAdapter;
    private ScrollView rootLayout;
    /**
     * The package that will be bought. null means nothing is chosen, and the buy button then
     * refuses with a toast.
     */
    private CardPackageAll submitCardInfo;
    private PrjInfo mPrjInfo;
    private DeviceInfo mDeviceInfo;
    private String devType;
    /**
     * payMode is set to 2 or 6 just before a "buy" request, and it decides which class the "buy"
     * reply is parsed as.
     */
    private int selectedTypeIndex, position2, payMode;

    /**
     * Set only when the "wx_code" extra is "re_finish". It makes back and the top back button post
     * "re_finish" and go to the main screen instead of just finishing.
     */
    private String wxTag;

    private LinearLayout airLayout, airAdd, airMinus;
    private TextView airCountTxt, airAddressHint;
    /**
     * airCardTotalCount is the count still needed for the room, as taken from "findNeedCards".
     * airCount is the count the user chose; it starts at 1, and the plus button stops at the
     * total.
     */
    private int airCardTotalCount, airCount = 1;
    private TextView airAddressTxt;
    private RelativeLayout airCardBuildLayout;
    private CustomPopWindow mCustomPopWindow;
    private View popContentView;
    private LinearLayout popBackBtn;
    private TextView popContent;
    private ListView popListView;
    private PopCardBuildListAdapter popListAdapter;
    /**
     * Names picked so far in the room picker. Its size is the current depth: 0 is the top level
     * and 3 means the next pick is the room.
     */
    private List<String> chosenAreaNames;
    /**
     * The depth whose "areainfo" reply is awaited. It chooses both the cache slot and whether a
     * new popup is built (0) or the open one is reused.
     */
    private int areaNum;
    /**
     * Chosen room id. 0 means no room, which blocks buying on the air layout and the plus and
     * minus buttons.
     */
    private int AreaID = 0;
    /**
     * One cached area list per picker depth, from top (1) to the rooms (4). The back button
     * rebuilds the list from these caches.
     */
    private List<AreaInfo> areaInfos1, areaInfos2, areaInfos3,areaInfos4;
    /**
     * The last room that updataUI queried itself, so that a "type" reply does not query the same
     * room again.
     */
    private int queriedAreaID = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = (PayResult) msg.obj;
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is treated as success and starts showWait, "8000" shows the
                    // processing toast, and any other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showWait();

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Common.showToast(CardPackageActivity.this, R.string.zhifubao_pay_process, Gravity.BOTTOM);
                        } else {
                            Common.showToast(CardPackageActivity.this, R.string.zhifubao_pay_failed, Gravity.BOTTOM);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; that method is not
            // overridden here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Registered here and unregistered in onDestroy, so onEvent only receives strings posted
        // while the activity exists.
        EventBus.getDefault().register(this);
        // initview must run before initdata, because initdata writes to airAddressTxt, which
        // initview looks up.
        initview();
        initdata();
        // A "wx_code" extra of "re_finish" means the activity was reopened after a payment. The
        // tag is stored and the user is asked whether payment finished.
        if (getIntent().getStringExtra("wx_code") != null && getIntent().getStringExtra("wx_code").equals("re_finish")) {
            wxTag = getIntent().getStringExtra("wx_code");
            showWxDialog();
        }
    }

    /**
     * Handles strings posted on EventBus: "wx_pay_success" starts the success path, "re_finish"
     * closes this screen, and any other string is ignored.
     */
    @Subscribe
    public void onEvent(String str) {
        if (str.equals("wx_pay_success")) {
            showWait();
        } else if (str.equals("re_finish")) {
            finish();
        }
    }

    private void initdata() {
        // The user info must be loaded before loadCardPack, because every request reads projectId,
        // telPhone and loginCode from mUserInfo.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        mPrjInfo = Common.getProjectInfo(mContext);
        Intent intent = getIntent();
        // An optional DevType extra. When present and non-empty, parseJson prefers it over the
        // device's type.
        if (intent.getStringExtra("DevType") != null)
            devType = intent.getStringExtra("DevType");
        if (intent.getExtras() != null)
            mDeviceInfo = (DeviceInfo) intent.getExtras().getSerializable("mDeviceInfo");
        // A device passed in presets the room id and its address text. This lets updataUI query
        // the room's card need without the picker.
        if (mDeviceInfo != null) {
            AreaID = mDeviceInfo.FJID;
            airAddressTxt.setText(mDeviceInfo.QUName + "-" + mDeviceInfo.LDName + "-" + mDeviceInfo.LCName + "-" + mDeviceInfo.FJName);
        }
        loadCardPack();
    }

    /**
     * Requests the device type list with a GET call; the reply reaches parseJson as "list".
     */
    private void loadCardPack() {

        Map<String, String> parms = new HashMap<String, String>();
        parms.put("projectId", String.valueOf(mUserInfo.projectId));
        parms.put("telPhone", mUserInfo.telPhone);
        parms.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "monthCard", "list", parms);
    }

    @Override
    protected void loadError() {

    }

    @Override
    protected void parseJson(String response, String interface_type) throws JSONException {
        Log.e("super", response);
        if (interface_type.equals("list")) {
            CardPackageResult2 typeListResult = new Gson().fromJson(response, CardPackageResult2.class);
            int position = 0;
            // An empty or missing type list shows nothing and requests no packages.
            if (typeListResult.getData() != null && typeListResult.getData().size() > 0) {
                rootLayout.setVisibility(View.VISIBLE);
                dType.setEnabled(true);
                mdata = typeListResult.getData();
                // A DevType extra takes priority. It is compared as text with each small type id,
                // and the last match wins for both the label and selectedTypeIndex.
                if (devType != null && devType.length() > 0) {
                    for (int i = 0; i < mdata.size(); i++) {
                        if (devType.equals("" + mdata.get(i).getSmallTypeId())) {
                            Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            dType.setCompoundDrawables(null, null, drawable, null);
                            dType.setText(mdata.get(i).getTypeName());
                            getCardPackageInfo(mdata.get(i).getSmallTypeId());
                            selectedTypeIndex = i;
                        }
                    }
                } else {
                    if (mDeviceInfo != null) {
                        // With a device passed in, the type label is disabled, so the type comes
                        // from the device and the user cannot open the type popup.
                        dType.setEnabled(false);
                        for (int i = 0; i < mdata.size(); i++) {
                            if (mdata.get(i).getSmallTypeId() == mDeviceInfo.DevTypeID) {
                                position = i;
                            }
                        }
                        // A device type found at index 0 and no match both load mdata[0].
                        // selectedTypeIndex is then left at its current value (0 unless set earlier).
                        if (position != 0) {
                            Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            dType.setCompoundDrawables(null, null, drawable, null);
                            dType.setText(mdata.get(position).getTypeName());
                            getCardPackageInfo(mdata.get(position).getSmallTypeId());
                            selectedTypeIndex = position;
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            dType.setCompoundDrawables(null, null, drawable, null);
                            dType.setText(mdata.get(0).getTypeName());
                            getCardPackageInfo(mdata.get(0).getSmallTypeId());
                        }
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dType.setCompoundDrawables(null, null, drawable, null);
                        dType.setText(mdata.get(0).getTypeName());
                        getCardPackageInfo(mdata.get(0).getSmallTypeId());
                    }
                }
            }
        } else if (interface_type.equals("type")) {
            // The package list for the chosen type.
            CardPackageAllResult packageResult = new Gson().fromJson(response, CardPackageAllResult.class);
            if (packageResult.getData() != null && packageResult.getData().size() > 0) {
                data = packageResult.getData();
                gridView.setVisibility(View.VISIBLE);
                // updataUI runs before the grid is filled. It reads mdata at selectedTypeIndex, so
                // that index must already point at the type whose packages arrived.
                updataUI();
                cardData = new ArrayList<>();
                // Each package starts unchosen; the next steps mark the first one.
                for (int i = 0; i < data.size(); i++) {
                    CardPackageData cardPackageData = new CardPackageData(data.get(i), 0);
                    cardData.add(cardPackageData);
                }
                // The first package is preselected and becomes submitCardInfo, so the buy button
                // can be enabled at once.
                cardData.get(0).setChosed(1);
                submitCardInfo = cardData.get(0).getCardPackageAll();
                packageAdapter.setList(cardData);
                packageAdapter.notifyDataSetChanged();
                submitBtn.setEnabled(true);
                cardTitle.setText(cardData.get(0).getCardPackageAll().getTitle());
                // The package remark is shown as rich text with tabs removed. A null remark leaves
                // cardContent showing its earlier text.
                String html = data.get(0).getRemark();
                if (html != null) {
                    html = html.replaceAll("\t","");
                    RichText.from(html)
                            .showBorder(true).cache(CacheType.all).into(cardContent);
                }
            } else {
                // An empty list hides the grid and clears submitCardInfo, so the buy button's null
                // check stops any purchase.
                gridView.setVisibility(View.GONE);
                submitCardInfo = null;
                toast("月卡套餐为空");
            }
        } else if (interface_type.equals("areainfo")) {
            Gson gson = new Gson();
            PublicAreaData areaResult = gson.fromJson(response, PublicAreaData.class);
            Log.e("CardPackageActivity", "areaNum:" + areaNum);
            // areaNum is the depth of the area picker the response belongs to
            switch (areaNum) {
                case 0:
                    areaInfos1 = areaResult.getData();
                    showBuildChosePop(areaInfos1);
                    break;
                case 1:
                    areaInfos2 = areaResult.getData();
                    showBuildChosePop(areaInfos2);
                    break;
                case 2:
                    areaInfos3 = areaResult.getData();
                    showBuildChosePop(areaInfos3);
                    break;
                case 3:
                    areaInfos4 = areaResult.getData();
                    showBuildChosePop(areaInfos4);
                    break;
                default:
                    break;
            }
        } else if (interface_type.equals("mode")) {
            // Payment ways. Error code "0" with a non-empty payWay list opens the chooser. An
            // empty list toasts the server message, and any other error code shows it in a dialog.
            // Null data does nothing.
            PayType payType = new Gson().fromJson(response, PayType.class);
            if (payType.getErrorCode().equals("0")) {

                if (payType.getData() != null) {
                    if (payType.getData().payWay != null && payType.getData().payWay.size() != 0) {

                        List<String> pay = payType.getData().payWay;
                        // The list is copied to an array because showPayWayPop takes a String
                        // array.
                        String[] payWays = new String[pay.size()];
                        for (int i = 0; i < pay.size(); i++) {
                            payWays[i] = pay.get(i);
                        }
                        showPayWayPop(payWays);
                    } else {
                        Toast.makeText(CardPackageActivity.this, payType.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                showMessageDialog(payType.getMessage());
            }

        } else if (interface_type.equals("buy")) {
            // payMode was set by getCardPackageOrderInfo (2) or getUnionPayInfo (6) just before
            // the request. Any other value leaves the reply unread.
            if (payMode == 2) {
                PublicAliPayInfoData aliPayInfo = new Gson().fromJson(response, PublicAliPayInfoData.class);
                if (aliPayInfo.getErrorCode().equals("0")) {
                    if (aliPayInfo.getData() != null) {
                        final String orderInfo = aliPayInfo.getData();
                        // payV2 blocks until the payment UI returns, so it runs on a new thread,
                        // and its result map is posted to mHandler as a PayResult.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> result = new PayTask(CardPackageActivity.this).payV2(orderInfo, true);
                                mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, new PayResult(result)));
                            }
                        }).start();
                    }
                } else {
                    // Error code "-1" opens a dialog that can take the user to MyInfoActivity.
                    // Other non-zero codes show the server message.
                    if (aliPayInfo.getErrorCode().equals("-1")) {
                        showSaveIdCardDialog();
                    } else {
                        showMessageDialog(aliPayInfo.getMessage());
                    }
                }

            } else if (payMode == 6) {

                // This reply is parsed with fastjson rather than Gson. A non-zero error code
                // toasts its message.
                UnionPayResponse unionPayResponse = JSON.parseObject(response, UnionPayResponse.class);

                if (unionPayResponse.getErrorCode().equals("0")) {
                    if (unionPayResponse.getData() != null) {
                    }
                } else {
                    showToast(unionPayResponse.getMessage());

                }
            }

        } else if (interface_type.equals("findNeedCards")) {

            AirCardCountEntity airCardCountEntity = new Gson().fromJson(response, AirCardCountEntity.class);
            // The room's remaining need becomes the upper limit for the plus button.
            airCardTotalCount = airCardCountEntity.getData().getNeedCards();
            // With a need of 0 the count text is set to 0, so the buy check (count <= 0) blocks
            // purchase for a full room.
            if (airCardTotalCount == 0)
                airCountTxt.setText(String.valueOf(0));
            airCardCountEntity.getData().getMixKindName();
            int mixTypeId = airCardCountEntity.getData().getMixKingId();
            // A mix type id of 0 clears the room and its texts, and returns before any package
            // request.
            if(mixTypeId==0){
                toast("此房间未登记");
                AreaID =0;
                airAddressTxt.setText("");
                airAddressHint.setText("");
                return;
            }
            int pos =-1;
        // This finds the device type that matches the room's mix type; pos stays -1 when there is
        // no match.
        for (int i = 0;i <mdata.size();i++){
            if(mdata.get(i).getSmallTypeId() == mixTypeId){
                pos = i;
                break;
            }

        }

            // Bought cards are shown as room persons minus needed cards. For example, 4 persons
            // with 3 needed shows 1 bought and 3 still needed.
            String hint = "<font color='#ff9c47'>该房间已购</font> <font color='#ff000000'>"+ (airCardCountEntity.getData().getRoomPersons()- airCardCountEntity.getData().getNeedCards()) +
                    " </font><font color='#ff9c47'>张空调卡,还需</font> <font color='#ff000000'>" + airCardCountEntity.getData().getNeedCards()
                    + " </font><font color='#ff9c47'>张空调卡</font>";
                airAddressHint.setText(Html.fromHtml(hint));
            // With no match, selectedTypeIndex keeps its current value. The card list is still loaded for
            // mixTypeId either way.
            if(pos!=-1){
                Log.d("CardPackageActivity", "mdata.get(position).getTypeid():"+mdata.get(pos).getSmallTypeId());
                Log.d("CardPackageActivity", mdata.get(pos).getTypeName());
                dType.setText(mdata.get(pos).getTypeName());
                selectedTypeIndex = pos;
            }
            // Loads packages for the room's type. The "type" reply then runs updataUI, which does
            // not query again while the total is non-zero.
            getCardPackageInfo(mixTypeId);
        }
    }

    /**
     * At depth 0 this inflates a fresh picker and shows it below the room row. Deeper depths reuse
     * popContentView and only refresh its list, so a depth-0 reply must come first.
     */
    private void showBuildChosePop(List<AreaInfo> areaInfos) {
        if (areaNum == 0) {
            popContentView = LayoutInflater.from(this).inflate(R.layout.pop_item_build_chose, null);
            handleAirCard(popContentView, areaInfos);

            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popContentView)
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAsDropDown(airCardBuildLayout);
        } else {
            handleAirCard(popContentView, areaInfos);
        }
    }


    /**
     * At depth 0 it looks up the picker views and resets the chosen names and the adapter. Both
     * listeners are set again on every call, replacing the earlier ones.
     */
    private void handleAirCard(View contentView, List<AreaInfo> areaInfos) {
        if (areaNum == 0) {
            popBackBtn = (LinearLayout) contentView.findViewById(R.id.air_card__build_chose_back);
            popContent = (TextView) contentView.findViewById(R.id.air_card__build_chose_txt);
            popListView = (ListView) contentView.findViewById(R.id.air_card__build_chose_list_view);
            chosenAreaNames = new ArrayList<>();
            popListAdapter = new PopCardBuildListAdapter(this);
            popListView.setAdapter(popListAdapter);
        }

        // Each area becomes a bean with its name and id. The id is what the next request or the
        // room choice uses.
        List<AirCardBuildBean> airCardBuildBeans = new ArrayList<>();
        for (int i = 0; i < areaInfos.size(); i++) {
            AirCardBuildBean airCardBuildBean = new AirCardBuildBean();
            airCardBuildBean.setName(areaInfos.get(i).areaName);
            airCardBuildBean.setId(areaInfos.get(i).areaId);
            airCardBuildBeans.add(airCardBuildBean);
        }

        popListAdapter.setList(airCardBuildBeans);
        popListAdapter.notifyDataSetChanged();

        // Going back one level restores the list cached for that level
        popBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back with nothing chosen closes the picker. Otherwise it drops the last name and
                // shows the cached list for the new depth. For example, with [A, B] chosen, back
                // leaves [A] and shows areaInfos2, the children of A. areaNum is not changed here;
                // the next forward pick sets it again.
                if (chosenAreaNames.isEmpty()) {
                    mCustomPopWindow.dissmiss();
                } else {
                    chosenAreaNames.remove(chosenAreaNames.size() - 1);
                    List<AirCardBuildBean> airCardBuildBeans = new ArrayList<>();
                    switch (chosenAreaNames.size()) {
                        case 0:
                            for (int j = 0; j < areaInfos1.size(); j++) {
                                AirCardBuildBean airCardBuildBean = new AirCardBuildBean();
                                airCardBuildBean.setName(areaInfos1.get(j).areaName);
                                airCardBuildBean.setId(areaInfos1.get(j).areaId);
                                airCardBuildBeans.add(airCardBuildBean);
                            }
                            popListAdapter.setList(airCardBuildBeans);
                            popListAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            for (int j = 0; j < areaInfos2.size(); j++) {
                                AirCardBuildBean airCardBuildBean = new AirCardBuildBean();
                                airCardBuildBean.setName(areaInfos2.get(j).areaName);
                                airCardBuildBean.setId(areaInfos2.get(j).areaId);
                                airCardBuildBeans.add(airCardBuildBean);
                            }
                            popListAdapter.setList(airCardBuildBeans);
                            popListAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            for (int j = 0; j < areaInfos3.size(); j++) {

                                AirCardBuildBean airCardBuildBean = new AirCardBuildBean();
                                airCardBuildBean.setName(areaInfos3.get(j).areaName);
                                airCardBuildBean.setId(areaInfos3.get(j).areaId);
                                airCardBuildBeans.add(airCardBuildBean);
                            }
                            popListAdapter.setList(airCardBuildBeans);
                            popListAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }

                    // The header lists the remaining names, each followed by ">", for example "A>"
                    // after the trace above.
                    StringBuffer content = new StringBuffer();
                    for (int k = 0; k < chosenAreaNames.size(); k++) {
                        content.append(chosenAreaNames.get(k) + ">");
                    }
                    popContent.setText("已选: " + content.toString());
                }
            }
        });

        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Three levels already chosen: this pick is the room itself
                if (chosenAreaNames != null && chosenAreaNames.size() == 3) {
                    // The address joins the three chosen names and the picked room with "-". For
                    // example, [A, B, C] plus D gives "A-B-C-D".
                    StringBuffer content = new StringBuffer();
                    for (int k = 0; k < chosenAreaNames.size(); k++) {
                        content.append(chosenAreaNames.get(k) + "-");
                    }
                    content.append(popListAdapter.getItem(position).getName());
                    airAddressTxt.setText(content.toString());
                    mCustomPopWindow.dissmiss();
                    // The picked item's id becomes the room id, and its card need is queried right
                    // away.
                    AreaID = popListAdapter.getItem(position).getId();
                    queryAirCardNeed();
                    return;
                }
                // The name is added and areaNum is set from the new size before the request. The
                // reply then lands in the next cache: a first pick gives areaNum 1, which fills
                // areaInfos2.
                chosenAreaNames.add(popListAdapter.getItem(position).getName());
                areaNum = chosenAreaNames.size();
                getCardBuildInfo(popListAdapter.getItem(position).getId());
                StringBuffer content2 = new StringBuffer();
                for (int k = 0; k < chosenAreaNames.size(); k++) {
                    content2.append(chosenAreaNames.get(k) + ">");
                }

                popContent.setText("已选: " + content2.toString());
            }
        });
    }

    /**
     * Shows one row per known pay way code: "2", "5", "12" and "6". Unknown codes are skipped.
     */
    private void setUpPayWayRows(View contentView, String[] payWays) {
        RelativeLayout layoutPay1 = (RelativeLayout) contentView.findViewById(R.id.layout_pay_1);
        RelativeLayout layoutPay11 = (RelativeLayout) contentView.findViewById(R.id.layout_pay_11);
        RelativeLayout layoutPay12 = (RelativeLayout) contentView.findViewById(R.id.layout_pay_12);
        RelativeLayout layoutPay2 = (RelativeLayout) contentView.findViewById(R.id.layout_pay_2);
        RelativeLayout layoutPay6 = (RelativeLayout) contentView.findViewById(R.id.layout_pay_6);
        RelativeLayout layoutPayCancel = (RelativeLayout) contentView.findViewById(R.id.layout_pay_cancel);
        final ImageView choseIcon1 = (ImageView) contentView.findViewById(R.id.pay_chose_icon_1);
        final ImageView choseIcon2 = (ImageView) contentView.findViewById(R.id.pay_chose_icon_2);
        for (int i = 0; i < payWays.length; i++) {
            if (payWays[i].equals("2")) {
                layoutPay2.setVisibility(View.VISIBLE);
            } else if (payWays[i].equals("5")) {
                layoutPay1.setVisibility(View.VISIBLE);
            } else if (payWays[i].equals("12")) {
                layoutPay12.setVisibility(View.VISIBLE);
            } else if (payWays[i].equals("6")) {
                layoutPay6.setVisibility(View.VISIBLE);
            }
        }
        // Only the layout_pay_2 row starts an order, as payMode 2. The layout_pay_1 row only marks
        // its icon. Every row, cancel included, closes the popup.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.layout_pay_2) {
                    choseIcon2.setVisibility(View.VISIBLE);
                    getCardPackageOrderInfo();
                } else if (id == R.id.layout_pay_1) {
                    choseIcon1.setVisibility(View.VISIBLE);
                }
                mCustomPopWindow.dissmiss();
            }
        };
        layoutPay1.setOnClickListener(listener);
        layoutPay2.setOnClickListener(listener);
        layoutPay11.setOnClickListener(listener);
        layoutPay12.setOnClickListener(listener);
        layoutPay6.setOnClickListener(listener);
        layoutPayCancel.setOnClickListener(listener);
    }

    private void showPayWayPop(String[] payWays) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pay_chose, null);
        setUpPayWayRows(contentView, payWays);
        // mCustomPopWindow is shared with the room picker. After this assignment it refers to the
        // pay popup, which the row listener dismisses.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Id 0 asks for the top level. The reply arrives as "areainfo", and areaNum must already name
     * the depth it belongs to. loginCode here is sent as phone and code joined by a comma.
     */
    private void getCardBuildInfo(int id) {
        Map<String, String> parms = new HashMap<>();
        parms.put("PrjID", "" + mUserInfo.projectId);
        parms.put("AreaID", "" + id);
        parms.put("TelPhone", "" + mUserInfo.telPhone);
        parms.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("areainfo", parms);
    }

    /**
     * Without a network this shows the no-network dialog and sends nothing. Otherwise the reply
     * arrives as "mode".
     */
    private void getPayMethod() {
        if (!Common.isNetWorkConnected(this)) {
            Common.showNoNetworkDailog(dialogBuilder, this);
            return;
        }
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("telPhone", mUserInfo.telPhone);
        parms.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "pay", "mode", parms);

    }

    /**
     * payMode is set before the request so the "buy" reply is parsed as the Alipay order.
     * submitCardInfo must be non-null, which the buy button checks first.
     */
    private void getCardPackageOrderInfo() {
        payMode = 2;
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("cardTypeId", String.valueOf(submitCardInfo.getTypeId()));
        parms.put("loginCode", mUserInfo.loginCode);
        parms.put("payWay", "2");
        parms.put("telPhone", String.valueOf(mUserInfo.telPhone));
        parms.put("projectId", String.valueOf(mUserInfo.projectId));
        ((MainPresenter) mPresenter).loadData("wallet", "monthCard", "ali", "buy", parms);
    }

    /**
     * Requests the packages of one small type; the reply arrives as "type".
     */
    private void getCardPackageInfo(int typeId) {

        Map<String, String> parms = new HashMap<String, String>();
        parms.put("telPhone", mUserInfo.telPhone);
        parms.put("projectId", String.valueOf(mUserInfo.projectId));
        parms.put("smallTypeId", String.valueOf(typeId));
        parms.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "monthCard", "type", parms);
    }

    /**
     * Sets payMode 6 so the "buy" reply is parsed as the union pay response.
     */
    private void getUnionPayInfo() {
        payMode = 6;
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("cardTypeId", String.valueOf(submitCardInfo.getTypeId()));
        parms.put("loginCode", mUserInfo.loginCode);
        parms.put("payWay", "6");
        parms.put("telPhone", String.valueOf(mUserInfo.telPhone));
        parms.put("projectId", String.valueOf(mUserInfo.projectId));
        ((MainPresenter) mPresenter).loadData("wallet", "monthCard", "union", "buy", parms);
    }

    /**
     * This reads mdata at selectedTypeIndex, so selectedTypeIndex must index mdata when a "type" reply arrives.
     * The air layout is shown only for main type 9.
     */
    private void updataUI() {
        // Main type 9 is the air-conditioner card, which needs a room and a card count
        if (mdata.get(selectedTypeIndex).getMainTypeId() == 9) {
            airLayout.setVisibility(View.VISIBLE);
            // The need count is queried only once per room: while the total is still 0 and a room
            // is already known but not yet queried here, for example one taken from mDeviceInfo at start.
            if (airCardTotalCount == 0 && AreaID != 0 && AreaID != queriedAreaID) {
                queriedAreaID = AreaID;
                queryAirCardNeed();
            }
        } else {
            airLayout.setVisibility(View.GONE);
        }
    }

    /**
     * showReMenu runs first because it assigns rightTxt, which the next lines use.
     */
    private void initview() {
        showReMenu("卡套餐");
        rightTxt.setText("申请退卡");
        // The refund entry is hidden when TwoFragment.myCardNumber is above 0.
        if (TwoFragment.myCardNumber > 0)
            rightTxt.setVisibility(View.GONE);
        rightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CardPackageActivity.this, ReturnCardActivity.class));
            }
        });
        packageAdapter = new CardPackageAdapter(CardPackageActivity.this);
        gridView = (MyGridView2) findViewById(R.id.card_gridview);
        gridView.setAdapter(packageAdapter);
        dType = (TextView) findViewById(R.id.card_pack_decive_type);
        popLayout = (RelativeLayout) findViewById(R.id.card_package_decive_type_layout);
        submitBtn = (Button) findViewById(R.id.cardpackage_btn);
        cardTitle = (TextView) findViewById(R.id.cardpackage_title);
        cardContent = (TextView) findViewById(R.id.cardpackage_content);
        rootLayout = (ScrollView) findViewById(R.id.card_package_layout);
        airLayout = (LinearLayout) findViewById(R.id.card_air_layout);
        airAdd = (LinearLayout) findViewById(R.id.air_btn_add);
        airMinus = (LinearLayout) findViewById(R.id.air_btn_minus);
        airCountTxt = (TextView) findViewById(R.id.air_card_count);
        airAddressTxt = (TextView) findViewById(R.id.air_card_address);
        airCardBuildLayout = (RelativeLayout) findViewById(R.id.air_card_build_layout);
        airAddressHint = (TextView) findViewById(R.id.air_card_address_hint);
        dType.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        submitBtn.setEnabled(false);
        airAdd.setOnClickListener(this);
        airMinus.setOnClickListener(this);
        airAddressTxt.setOnClickListener(this);
        // Tapping the chosen card unchooses it and clears submitCardInfo. Tapping another card
        // clears any chosen card and chooses the new one, so at most one card is chosen.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (cardData.get(position).getChosed() == 1) {
                    cardData.get(position).setChosed(0);
                    submitCardInfo = null;
                } else {
                    for (int j = 0; j < cardData.size(); j++) {
                        if (cardData.get(j).getChosed() == 1) {
                            cardData.get(j).setChosed(0);
                        }
                    }
                    cardData.get(position).setChosed(1);
                    submitCardInfo = cardData.get(position).getCardPackageAll();
                }
                packageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The type label toggles the type popup. Closing it here also flips the arrow back to
        // pull_down.
        if (id == R.id.card_pack_decive_type) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                dType.setCompoundDrawables(null, null, drawable, null);
            } else {
                showDeviceTypePop();
            }
        } else if (id == R.id.cardpackage_btn) {
            // Checks run in order: a package must be chosen, then, on the air layout only, a room
            // and a count above 0. Only then does the confirmation appear.
            if (submitCardInfo == null) {
                toast("请选择月卡!");
                return;
            }
            if (airLayout.getVisibility() == View.VISIBLE) {
                if (AreaID == 0) {
                    toast("请选择房间号");
                    return;
                }
                // The count text is only ever set by this class to whole numbers, so parseInt
                // reads the count shown.
                int cardCount = Integer.parseInt(airCountTxt.getText().toString());
                if (cardCount <= 0) {
                    toast("请选择需要购买的卡数");
                    return;
                }
            }
            showDialogHint();
        } else if (id == R.id.air_btn_minus) {
            if (AreaID == 0) {
                toast("请选择房间号");
                return;
            }
            // Minus keeps the count at 1 or more.
            if (airCount > 1) {
                airCount--;
                airCountTxt.setText("" + airCount);
            }
        } else if (id == R.id.air_btn_add) {
            if (AreaID == 0) {
                toast("请选择房间号");
                return;
            }
            // Plus stops at the room's need. With a need of 3, taps go 1, 2, 3 and then show the
            // limit toast.
            if (airCount < airCardTotalCount) {
                airCount++;
                airCountTxt.setText("" + airCount);
            } else {
                toast("已达到房间可购买最大空调卡数");
            }
        } else if (id == R.id.air_card_address) {
            // Tapping the address restarts the picker at the top level. Depth 0 makes the reply
            // build a new popup.
            areaNum = 0;
            getCardBuildInfo(0);
        }

    }

    /**
     * Closes any dialog already showing on the shared builder. Confirming goes on to fetch the
     * payment ways.
     */
    private void showDialogHint() {
        if (dialogBuilder != null && dialogBuilder.isShowing())
            dialogBuilder.dismiss();
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage("购买完成后不可退卡,确定继续购买月卡?")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false).withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        getPayMethod();
                    }
                }).show();

    }

    /**
     * Shows a server message. Only the second button is given a click action here, and it closes
     * the dialog.
     */
    private void showMessageDialog(String str) {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(str)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false).withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.i_known))
                .setButton2Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).show();

    }

    /**
     * Confirming opens MyInfoActivity with is_admin set to false.
     */
    private void showSaveIdCardDialog() {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.save_idcard))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false).withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(CardPackageActivity.this, MyInfoActivity.class);
                        intent.putExtra("is_admin", false);
                        startActivity(intent);
                        dialogBuilder.dismiss();
                    }
                }).show();

    }

    /**
     * Shows a progress dialog. After 1000 ms it opens the result screen with the shown card count
     * and the chosen package, then finishes this activity.
     */
    private void showWait() {
        dialogProgress = GlobalTools.getInstance().showDailog(this, "购买中..");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (dialogProgress != null)
                    dialogProgress.dismiss();
                Intent intent = new Intent(CardPackageActivity.this, ReturnCardResultActivity.class);
                intent.putExtra("card_do", "card_buy");
                intent.putExtra("monney", "");
                intent.putExtra("cardNum", airCountTxt.getText().toString());
                Bundle bundle = new Bundle();
                bundle.putSerializable("CardInfo", submitCardInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }, 1000);

    }

    /**
     * Builds the type list from mdata and shows it below the type row. The PopupWindow is created
     * once and reused, while its content view is replaced on every call.
     */
    private void showDeviceTypePop() {
        if (mdata == null || mdata.size() == 0) {
            Toast.makeText(CardPackageActivity.this, "未获取到该有月卡套餐的设备", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> strList = new ArrayList<String>();
        for (int i = 0; i < mdata.size(); i++) {
            strList.add(mdata.get(i).getTypeName());

        }

        View view = LayoutInflater.from(this).inflate(R.layout.pop_repair_style, null);
        ListView popListView = (ListView) view.findViewById(R.id.pop_list);
        RepairPopAdapter adapter = new RepairPopAdapter(this);
        adapter.setList(strList);
        popListView.setAdapter(adapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ColorDrawable dw = new ColorDrawable(com.eldaria.userterminal.R.mipmap.ic_user_info);
        popupWindow.setBackgroundDrawable(dw);

        // The window is dimmed to 0.86 alpha while the popup is open; the dismiss listener below
        // restores it.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.alpha = 0.86f;
        getWindow().setAttributes(windowParams);

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(popLayout);

        Drawable drawable = getResources().getDrawable(R.drawable.pull_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dType.setCompoundDrawables(null, null, drawable, null);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                dType.setCompoundDrawables(null, null, drawable, null);
                dType.setText(strList.get(position));
                popupWindow.dismiss();
                // Picking a different type clears the room and its hint, so a room is chosen again
                // for the new type. Picking the same type keeps the room.
                if (position != selectedTypeIndex) {
                    AreaID = 0;
                    airAddressTxt.setText("");
                    airAddressHint.setText("");
                }
                selectedTypeIndex = position;
                getCardPackageInfo(mdata.get(position).getSmallTypeId());
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {

                                                return false;
                                            }
                                        }

        );

        // This listener replaces the empty one set above and restores full window alpha on every
        // dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Asks whether payment finished. "完成" goes to the main user screen, and the other button only
     * closes the dialog.
     */
    private void showWxDialog() {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage("支付是否完成?")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false).withButton1Text("继续充值")
                .setButton1Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                }).withButton2Text("完成")
                .setButton2Click(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        startMainUser();
                    }
                }).show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {

                showWait();

            } else if (str.equalsIgnoreCase("fail")) {

                toast("支付失败");

            } else if (str.equalsIgnoreCase("cancel")) {

                toast("你已取消了本次订单的支付");

            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wxTag != null && wxTag.equals("re_finish")) {
                EventBus.getDefault().postSticky("re_finish");
                startMainUser();
            } else
                return super.onKeyDown(keyCode, event);
        } else
            return super.onKeyDown(keyCode, event);
        return false;
    }

    /**
     * The top back button follows the same rule as the back key. This method also looks up
     * rightTxt, which initview uses next.
     */
    private void showReMenu(String title) {
        backLayout = (LinearLayout) findViewById(R.id.top_btn_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wxTag != null && wxTag.equals("re_finish")) {
                    EventBus.getDefault().postSticky("re_finish");
                    startMainUser();
                } else
                    finish();
            }
        });
        TextView titleTxt = (TextView) findViewById(R.id.menu_title);
        titleTxt.setText(title);
        rightTxt = (TextView) findViewById(R.id.logout_btn);
    }

    /**
     * Queries the card need for the current AreaID; the reply arrives as "findNeedCards". The room
     * id must be set first.
     */
    private void queryAirCardNeed() {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("PrjID", "" + mUserInfo.projectId);
        parms.put("AreaID", "" + AreaID);
        parms.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("findNeedCards", parms);
    }

    /**
     * Starts the main user screen in a new task and closes this one.
     */
    private void startMainUser() {
        Intent intent = new Intent(this, MainUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this activity stops receiving EventBus strings
        // once destroyed.
        EventBus.getDefault().unregister(this);

    }
}
