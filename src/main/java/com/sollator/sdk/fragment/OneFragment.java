/*
 * Home screen for a set of pay-per-use services: it resolves the stored user and project, loads
 * the project's module list, and routes each service button to the right next screen. initData
 * loads the user from shared preferences, and initView requests the module list, plus project info
 * when a project id is set. The module reply fills one MoudleBean per service, sets each button's
 * icon, and fills a SparseArray that is handed to the scan screen. A click checks its bean's isUse
 * and isWaterTime flags. A timed service first fetches its supply windows, shows them in a dialog,
 * and then continues through mHandler. Every server reply comes back through parseJson keyed by
 * action name, and the fields types and mInfoType record which request a shared reply belongs to.
 */
package com.sollator.sdk.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RxBaseNetFragment;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.BookInfo;
import com.sollator.sdk.databean.MoudleBean;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.databean.SupplyTimeBean;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.FindBathCodeResponse;
import com.sollator.sdk.response.FindBathCodeStatusResponse;
import com.sollator.sdk.response.MoudleResponse;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.response.SupplyTimeResponse;
import com.sollator.sdk.ui.BathChoseActivity;
import com.sollator.sdk.ui.BathOrderInfoActivity;
import com.sollator.sdk.ui.BindPrjIDActivity;
import com.sollator.sdk.ui.CardBindSucessActivity;
import com.sollator.sdk.ui.CardScanActivity;
import com.sollator.sdk.ui.CodeSettingActivity;
import com.sollator.sdk.ui.CodeSettingSucessActivity;
import com.sollator.sdk.ui.DrinkChoseActivity;
import com.sollator.sdk.ui.H5Activity;
import com.sollator.sdk.ui.MyBillInfoActivity;
import com.sollator.sdk.ui.PublicBathChoseActivity;
import com.sollator.sdk.ui.RepairActivity;
import com.sollator.sdk.ui.WashingChosActivity;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.SSLSocketFactoryUtils;
import com.sollator.sdk.widget.DrawableTextView;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.LoadingDialogProgress;
import com.sollator.sdk.widget.dialog.TimeQuantumDialog;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Uses the inherited fields sp, mUserInfo, mBindAccount, mPresenter, mContext, mView and
 * dialogBuilder, and the inherited startBleSearchActivity. Requests go out through the presenter,
 * and their JSON replies return in parseJson and their failures in onFail.
 */
public class OneFragment extends RxBaseNetFragment implements View.OnClickListener {

    /**
     * Goes from 0 to 1 the first time initView runs and is never reset, so the small scroll in
     * initView happens once per fragment instance.
     */
    private int isHaveRootView = 0;
    private LoadingDialogProgress dialogProgress;
    private SmartRefreshLayout smartRefreshLayout;
    private DrawableTextView washTv, drinkTv, drierTv, xizaoTv, bathTv, otherTv;
    /**
     * Type code of the latest supply-time request, from 0 to 4, read when its reply or failure
     * arrives. A second timed click before the first reply overwrites it, so both replies are
     * routed by the later type.
     */
    private int types;

    /**
     * Keyed by CaptureActivity capture constants and filled from the module reply. The whole map
     * goes to the scan screen under "MOUDLE_LIST" when the "other" button is pressed. put replaces
     * the value for an existing key, and nothing in this class removes entries.
     */
    private SparseArray<MoudleBean> moudleMapList;
    /**
     * Each bean stays null until a module reply names its module. For a null bean the click
     * handlers skip the enabled and time checks and open the default screen.
     */
    private MoudleBean bathBean, xizaoBean, washBean, drinkBean, drierBean,
            airBean, electronicBean, otherBean;
    private RelativeLayout repairLayout, questionLayout;
    private RelativeLayout billLayout, codeSettingLayout, cardBindLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initData() {
        // When the primary stored user has projectId 0, the second store is tried. If that one has
        // a project, it is written back under "user_info". If neither has one, the project binding
        // screen opens. initData does not stop there, so initView still runs afterwards and only
        // skips the project-info request.
        mUserInfo = Common.getUserInfo(sp);
        mBindAccount = Common.isBindAccount(sp);
        if(mUserInfo.projectId == 0){
            mUserInfo = Common.getUserInfo2(sp);
            if(mUserInfo.projectId == 0){
                startActivity(new Intent(getActivity(), BindPrjIDActivity.class));
            }else {
                SharedPreferences.Editor editor = sp.edit();
                // apply() writes the preference asynchronously, and mUserInfo already holds the
                // same object in memory.
                editor.putString("user_info", new Gson().toJson(mUserInfo));
                editor.apply();
            }
        }

        // Recreated on each initData call, so module entries from an earlier pass are dropped at
        // that point.
        moudleMapList = new SparseArray<>();
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    /**
     * Sticky, so a String already posted as sticky is delivered as soon as onCreate registers.
     * Delivery runs on the main thread. Only "bind_new_decive" reloads the user from preferences,
     * and any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void msgEvent(String msg) {
        if (msg.equals("bind_new_decive")) {
            mUserInfo = Common.getUserInfo(sp);
        }
    }

    @Override
    protected void initView() {
        // Back finishes the host activity, and the null check covers a fragment that is no longer
        // attached.
        LinearLayout linearLayout = (LinearLayout) mView.findViewById(R.id.top_btn_back);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        TextView title = (TextView) mView.findViewById(R.id.menu_title);
        smartRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.home_refreshLayout);
        ScrollView scrollView = (ScrollView) mView.findViewById(R.id.scrollView);
        // The six service buttons share this fragment's onClick, which tells them apart by view
        // id. The DrawableTextViews below only get their top icons changed when the module reply
        // arrives.
        mView.findViewById(R.id.one_xizao).setOnClickListener(this);//洗澡
        mView.findViewById(R.id.one_baths).setOnClickListener(this);//澡堂洗澡
        mView.findViewById(R.id.one_xiyi).setOnClickListener(this);//洗衣
        mView.findViewById(R.id.one_yinshui).setOnClickListener(this);//饮水
        mView.findViewById(R.id.one_chuifengji).setOnClickListener(this);//吹风机
        mView.findViewById(R.id.one_other).setOnClickListener(this);//其他
        xizaoTv = (DrawableTextView) mView.findViewById(R.id.one_xizao_tv);
        bathTv = (DrawableTextView) mView.findViewById(R.id.one_baths_tv);
        washTv = (DrawableTextView) mView.findViewById(R.id.one_xiyi_tv);
        drinkTv = (DrawableTextView) mView.findViewById(R.id.one_yinshui_tv);
        drierTv = (DrawableTextView) mView.findViewById(R.id.one_chuifengji_tv);
        otherTv = (DrawableTextView) mView.findViewById(R.id.one_other_tv);

        mView.findViewById(R.id.my_bill_layout).setOnClickListener(this);
        mView.findViewById(R.id.my_code_setting_layout).setOnClickListener(this);
        mView.findViewById(R.id.my_card_bind).setOnClickListener(this);
        mView.findViewById(R.id.my_repair_layout).setOnClickListener(this);
        mView.findViewById(R.id.my_question).setOnClickListener(this);
        // Scrolls the content 20 pixels down, only on the first initView of this instance.
        if (isHaveRootView == 0) {
            scrollView.smoothScrollBy(0, 20);
            isHaveRootView = 1;
        }
        // KLSdkUtil.mTitle is a static title. When it is null, the layout's own title text stays.
        if (KLSdkUtil.mTitle != null) {
            title.setText(KLSdkUtil.mTitle);
        }

        // Only pull-down refresh is enabled, and each pull sends the module request again.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getModule();
            }
        });
        // The module list is always requested. Project info needs a nonzero project id, which
        // initData may have recovered from the second store.
        getModule();
        if (mUserInfo.projectId != 0) {
            getProjectInfo();
        }
    }

    @Override
    protected void loadError() {

    }

    /**
     * For each service button: a null bean opens the default screen, isUse 0 shows a toast, and
     * isWaterTime 0 opens the screen directly. Otherwise a supply-time request is sent with a type
     * code. Example: drink with isUse 1 and isWaterTime 1 calls getModuleSupplyTime(3, id). A
     * non-empty reply shows the dialog, and 3 s later message 3 opens DrinkChoseActivity with
     * CAPTURE_DRINK.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_xizao) { // 洗澡
            if (xizaoBean == null) {
                startActivity(new Intent(getActivity(), BathChoseActivity.class));
                return;
            }
            if (xizaoBean.getIsUse() == 0) {
                toast("该功能未启用");
                return;
            }
            if (xizaoBean.getIsWaterTime() == 0) {
                startActivity(new Intent(getActivity(), BathChoseActivity.class));
                return;
            }
            // Type 0 leads to BathChoseActivity after the dialog. The wash, drink and drier
            // buttons below pass 2, 3 and 4.
            getModuleSupplyTime(0, xizaoBean.getModuleId());
        } else if (id == R.id.one_baths) { // 澡堂洗澡
            // Bath-house use needs a bound project first. Without one, showError offers a
            // search-based or a scan-based binding route.
            if (mUserInfo.projectId == 0) {
                showError("请先绑定项目,充值后再使用");
                return;
            }
            // With no bean, or with isWaterTime 0, findBathStatus runs at once. Its
            // "useCodeDetail" reply in parseJson picks the order screen or the bath chooser.
            if (bathBean != null) {
                if (bathBean.getIsUse() == 0) {
                    toast("该功能未启用");
                    return;
                }
                if (bathBean.getIsWaterTime() == 0) {
                    findBathStatus();
                } else {
                    getModuleSupplyTime(1, bathBean.getModuleId());
                }
            } else {
                findBathStatus();
            }
        } else if (id == R.id.one_xiyi) { // 洗衣
            if (washBean != null) {
                if (washBean.getIsUse() == 0) {
                    toast("该功能未启用");
                    return;
                }
                if (washBean.getIsWaterTime() == 0) {
                    startActivity(new Intent(getActivity(), WashingChosActivity.class));
                } else {
                    getModuleSupplyTime(2, washBean.getModuleId());
                }
            } else {
                startActivity(new Intent(getActivity(), WashingChosActivity.class));
            }
        } else if (id == R.id.one_yinshui) { // 饮水
            if (drinkBean != null) {
                if (drinkBean.getIsUse() == 0) {
                    toast("该功能未启用");
                    return;
                }
                if (drinkBean.getIsWaterTime() == 0) {
                    Intent intent = new Intent(getActivity(), DrinkChoseActivity.class);
                    intent.putExtra("capture_type", CaptureActivity.CAPTURE_DRINK);
                    startActivity(intent);
                } else {
                    getModuleSupplyTime(3, drinkBean.getModuleId());
                }
            } else {
                Intent intent = new Intent(getActivity(), DrinkChoseActivity.class);
                intent.putExtra("capture_type", CaptureActivity.CAPTURE_DRINK);
                startActivity(intent);
            }
        } else if (id == R.id.one_chuifengji) {
            if (drierBean != null) {
                if (drierBean.getIsUse() == 0) {
                    toast("该功能未启用");
                    return;
                }
                if (drierBean.getIsWaterTime() == 0) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    intent.putExtra("capture_type", CaptureActivity.CAPTURE_DRYER);
                    startActivity(intent);
                } else {
                    getModuleSupplyTime(4, drierBean.getModuleId());
                }
            } else {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("capture_type", CaptureActivity.CAPTURE_DRYER);
                startActivity(intent);
            }
        } else if (id == R.id.one_other) {
            // The intent and the module map are built before the check, and the isUse check
            // applies only when the "其它" module was listed. Otherwise the scan screen opens
            // unconditionally.
            Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
            intent1.putExtra("capture_type", CaptureActivity.CAPTURE_OTHER);
            Bundle bundle = new Bundle();
            bundle.putSparseParcelableArray("MOUDLE_LIST", moudleMapList);
            intent1.putExtras(bundle);
            if (otherBean != null) {
                if (otherBean.getIsUse() == 0) {
                    toast("该功能未启用");
                    return;
                }
                startActivity(intent1);
            } else {
                startActivity(intent1);
            }
        } else if (id == R.id.my_bill_layout) {
            // Bill, code setting and repair need mBindAccount. That flag is read only in initData,
            // so a binding made later is not seen until initData runs again.
            if (mBindAccount) {
                startActivity(new Intent(getActivity(), MyBillInfoActivity.class));
            } else {
                showBindDialog();
            }
        } else if (id == R.id.my_code_setting_layout) {
            if (mBindAccount) {
                findBathCode();
            } else {
                showBindDialog();
            }
        } else if (id == R.id.my_card_bind) {
            // Card binding is not gated by mBindAccount. getUserInfo sets mInfoType to 1 so that
            // the "info" reply is read as user data.
            getUserInfo();
        } else if (id == R.id.my_repair_layout) {
            if (mBindAccount) {
                startActivity(new Intent(getActivity(), RepairActivity.class));
            } else {
                showBindDialog();
            }
        } else if (id == R.id.my_question) {

            // Opens the web screen with the page tag "cjwt".
            Intent intent2 = new Intent(getActivity(), H5Activity.class);
            intent2.putExtra("h5_tag", "cjwt");
            startActivity(intent2);

        }
    }

    /**
     * Receives the follow-up step after the time-quantum dialog. msg.what carries the same type
     * that was stored in types: 0 opens BathChoseActivity, 1 runs findBathStatus, 2 to 4 open the
     * wash, drink and drier screens.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    startActivity(new Intent(getActivity(), BathChoseActivity.class));
                    break;
                case 1:
                    findBathStatus();
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), WashingChosActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), DrinkChoseActivity.class).putExtra("capture_type", CaptureActivity.CAPTURE_DRINK));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), CaptureActivity.class).putExtra("capture_type", CaptureActivity.CAPTURE_DRYER));
                    break;
            }
            return false;
        }
    });

    /**
     * Selects how an "info" reply is read: 0 for project data, set by getProjectInfo, and 1 for
     * user data, set by getUserInfo. It starts at 0.
     */
    private int mInfoType;

    /**
     * Each action name matches the last name that one of the request methods below passes to
     * loadDataGet. Both "info" requests share one branch and are told apart by mInfoType.
     */
    @Override
    protected void parseJson(String json, String action) throws JSONException {
        // Any reply that reaches parsing sets this static flag to 1.
        KLSdkUtil.serviceIsOk = 1;
        // Routing for this reply: with errorCode "0" and data, bookStatus 0 or 3 opens the order
        // screen with the whole response and TURN_FROM 200. Any other status, or no bookInfo,
        // opens the public bath chooser, and so does any errorCode other than "0". With errorCode
        // "0" and null data, nothing opens.
        if (action.equals("useCodeDetail")) {
            FindBathCodeStatusResponse findBathCodeStatusResponse = JSON.parseObject(json, FindBathCodeStatusResponse.class);
            if (findBathCodeStatusResponse != null) {
                if (findBathCodeStatusResponse.getErrorCode().equals("0")) {
                    if (findBathCodeStatusResponse.getData() != null) {
                        BookInfo bookinfo = findBathCodeStatusResponse.getData().getBookInfo();
                        Intent intent = new Intent();
                        if (bookinfo != null) {
                            int bookStatus = bookinfo.getBookStatus();
                            switch (bookStatus) {
                                case 0:
                                case 3:
                                    if (getActivity() != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("FindBathCodeStatusResponse", findBathCodeStatusResponse);
                                        bundle.putInt("TURN_FROM", 200);
                                        intent.putExtras(bundle);
                                        intent.setClass(getActivity(), BathOrderInfoActivity.class);
                                    }
                                    break;
                                default:
                                    if (getActivity() != null) {
                                        intent.setClass(getActivity(), PublicBathChoseActivity.class);
                                    }
                                    break;
                            }
                        } else {
                            if (getActivity() != null) {
                                intent.setClass(getActivity(), PublicBathChoseActivity.class);
                            }
                        }

                        startActivity(intent);
                    }
                } else {
                    if (getActivity() != null) {
                        startActivity(new Intent(getActivity(), PublicBathChoseActivity.class));
                    }
                }
            }
        } else if (action.equals("module")) {
            // Matching is by exact module name. "公寓洗澡" fills xizaoBean, and each other known name
            // fills its own bean. Unknown names are skipped. An icon switches to its disabled
            // drawable when isUse is 0. "澡堂洗澡" and "其它" get icons but no map entry, while "空调" and
            // "充电" get map entries but no icon. A non-zero errorCode or an empty list leaves the
            // earlier beans as they were.
            MoudleResponse moudleResponse = JSON.parseObject(json, MoudleResponse.class);
            if (moudleResponse.getErrorCode().equals("0")) {
                if (moudleResponse.getData() != null && moudleResponse.getData().size() > 0) {
                    for (MoudleBean moudleBean : moudleResponse.getData()) {
                        if (!moudleBean.getModuleName().equals("公寓洗澡")) {
                            if (moudleBean.getModuleName().equals("澡堂洗澡")) {
                                bathBean = moudleBean;
                                bathTv.setDrawableTop(getResources().getDrawable(moudleBean.getIsUse() == 0 ? R.drawable.one_baths_disable : R.drawable.one_baths));
                            } else if (moudleBean.getModuleName().equals("洗衣")) {
                                washBean = moudleBean;
                                washTv.setDrawableTop(getResources().getDrawable(moudleBean.getIsUse() == 0 ? R.drawable.one_xiyi_disable : R.drawable.one_xiyi));
                                moudleMapList.put(CaptureActivity.CAPTURE_WASHING, washBean);
                            } else if (moudleBean.getModuleName().equals("饮水")) {
                                drinkBean = moudleBean;
                                drinkTv.setDrawableTop(getResources().getDrawable(moudleBean.getIsUse() == 0 ? R.drawable.one_yinshui_disable : R.drawable.one_yinshui));
                                moudleMapList.put(CaptureActivity.CAPTURE_DRINK, drinkBean);
                            } else if (moudleBean.getModuleName().equals("吹风机")) {
                                drierBean = moudleBean;
                                drierTv.setDrawableTop(getResources().getDrawable(moudleBean.getIsUse() == 0 ? R.drawable.one_chuifengji_disable : R.drawable.one_chuifengji));
                                moudleMapList.put(CaptureActivity.CAPTURE_DRYER, drierBean);
                            } else if (moudleBean.getModuleName().equals("空调")) {
                                airBean = moudleBean;
                                moudleMapList.put(CaptureActivity.CAPTURE_AIR, moudleBean);
                            } else if (moudleBean.getModuleName().equals("充电")) {
                                electronicBean = moudleBean;
                                moudleMapList.put(CaptureActivity.CAPTURE_ELE, moudleBean);
                            } else if (moudleBean.getModuleName().equals("其它")) {
                                otherBean = moudleBean;
                                otherTv.setDrawableTop(getResources().getDrawable(moudleBean.getIsUse() == 0 ? R.drawable.one_others_disable : R.drawable.one_others));
                            }
                        } else {
                            xizaoBean = moudleBean;
                            xizaoTv.setDrawableTop(getResources().getDrawable(moudleBean.getIsUse() == 0 ? R.drawable.one_xizao_disable : R.drawable.one_xizao));
                            moudleMapList.put(CaptureActivity.CAPTURE_WATER, xizaoBean);
                        }
                    }
                }

            }
        } else if (action.equals("supplyTime")) {
            // The first window's module name becomes the dialog title. An empty or null list skips
            // the dialog and routes by types at once, with the same mapping as mHandler. A
            // non-zero errorCode does nothing.
            SupplyTimeResponse supplyTimeResponse = JSON.parseObject(json, SupplyTimeResponse.class);
            if (supplyTimeResponse.getErrorCode().equals("0")) {
                List<SupplyTimeBean> supplyTimeBeen = supplyTimeResponse.getData();
                if (supplyTimeBeen != null && supplyTimeBeen.size() > 0) {
                    SupplyTimeBean supplyTimeBean = supplyTimeBeen.get(0);
                    showTimeQuantumDialog(types, supplyTimeBean.getModuleName(), supplyTimeBeen);
                } else {
                    switch (types) {
                        case 0:
                            startActivity(new Intent(getActivity(), BathChoseActivity.class));
                            break;
                        case 1:
                            findBathStatus();
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), WashingChosActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), DrinkChoseActivity.class).putExtra("capture_type", CaptureActivity.CAPTURE_DRINK));
                            break;
                        case 4:
                            startActivity(new Intent(getActivity(), CaptureActivity.class).putExtra("capture_type", CaptureActivity.CAPTURE_DRYER));
                            break;
                    }
                }
            }
        } else if (action.equals("info")) {
            // "info" is shared by the project and user requests, so mInfoType, set just before
            // each request, decides how the reply is read. If both are in flight, the last setter
            // wins, and a reply read as the user's that is not this user's record is dropped.
            switch (mInfoType) {
                // The project is saved along with its isAdvertising flag. A null PrjInfo or a
                // non-zero errorCode saves nothing.
                case 0://项目
                    PublicGetData projectResponse = new Gson().fromJson(json, PublicGetData.class);
                    if (projectResponse.errorCode.equals("0")) {
                        PrjInfo prjInfo = new Gson().fromJson(projectResponse.data, PrjInfo.class);
                        if (prjInfo != null) {
                            Common.saveProjectInfo(mContext, prjInfo);
                            Common.saveIsShowAdv(mContext, prjInfo.isAdvertising);
                        }
                    }
                    break;
                case 1:
                    // The reply is parsed twice: first with fastjson, only for the errorCode
                    // check, and then with Gson for the data.
                    BaseEntity baseEntity = JSON.parseObject(json, BaseEntity.class);
                    if (baseEntity.getErrorCode().equals("2")) {//2是没绑定
                        startActivity(new Intent(getActivity(), CardScanActivity.class));
                    } else {
                        PublicGetData publicGetData = new Gson().fromJson(json, PublicGetData.class);
                        if (publicGetData.errorCode.equals("0")) {
                            UserInfo userInfo = new Gson().fromJson(publicGetData.data, UserInfo.class);
                            if (userInfo != null && userInfo.accountId == mUserInfo.accountId) {
                                mUserInfo = userInfo;
                                Common.saveUserInfo(mContext, mUserInfo);
                                // With the account verified, isCard 0 leads to card scanning, and
                                // any other value leads to the bound-card screen.
                                if (mUserInfo.isCard == 0) {
                                    startActivity(new Intent(getActivity(), CardScanActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), CardBindSucessActivity.class));
                                }
                            }
                        }
                    }
                    break;
            }

        } else if (action.equals("useCode")) {
            // A non-empty randomCode means a code already exists, so the success screen gets its
            // status and value with TURN_FROM 0. An empty code opens the setting screen instead.
            // Null data or a non-zero errorCode opens nothing.
            FindBathCodeResponse findBathCodeResponse = JSON.parseObject(json, FindBathCodeResponse.class);
            if (findBathCodeResponse.getErrorCode().equals("0")) {
                if (findBathCodeResponse.getData() != null) {
                    if (!TextUtils.isEmpty(findBathCodeResponse.getData().getRandomCode())) {
                        Intent intent = new Intent(getActivity(), CodeSettingSucessActivity.class);
                        intent.putExtra("useCodeStatus", findBathCodeResponse.getData().getUseCodeStatus());
                        intent.putExtra("randomCode", findBathCodeResponse.getData().getRandomCode());
                        intent.putExtra("TURN_FROM", 0);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), CodeSettingActivity.class));
                    }
                }
            }
        }
    }


    /**
     * After the base handling, a failed supply-time request for the shower type still opens
     * BathChoseActivity. For types 1 to 4 nothing further happens here.
     */
    @Override
    public void onFail(String apiTag, Throwable e) {
        super.onFail(apiTag, e);
        if (apiTag.equals("supplyTime")) {
            switch (types) {
                case 0:
                    startActivity(new Intent(getActivity(), BathChoseActivity.class));
                    break;

            }
        }
    }

    /**
     * The loading dialog is created on first use through GlobalTools. After that the same instance
     * is shown again, and only if it is not already showing.
     */
    @Override
    public void showDialog() {
        if (dialogProgress == null) {
            dialogProgress = GlobalTools.getInstance().showDailog(getContext(), "加载");
        } else {
            if (!dialogProgress.isShowing())
                dialogProgress.show();
        }
    }

    @Override
    public void hideDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this twice, or before
        // showDialog, does nothing.
        if (dialogProgress != null && dialogProgress.isShowing())
            dialogProgress.dismiss();
    }

    private void showError(String message) {
        // Without an inherited dialogBuilder the message is silently dropped. Button clicks start
        // their screens but do not dismiss the dialog; only the image click does.
        if (dialogBuilder == null)
            return;

        dialogBuilder.withTitleBackground(2)
                .withMessage(message)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text("搜索绑定")
                .withButton2Text("扫码绑定")
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the search-based binding flow with the water capture type.
                        startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent bindIntent = new Intent(getActivity(), CaptureActivity.class);
                        bindIntent.putExtra("capture_type", CaptureActivity.CAPTURE_OTHER);
                        startActivity(bindIntent);
                    }
                })
                .setImageClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the supply-time window list, then after 3000 ms closes the dialog and posts type to
     * mHandler. Type 0 then opens BathChoseActivity, type 1 queries the bath code status, types 2
     * to 4 open the wash, drink and drier screens, and any other value only closes the dialog.
     */
    private void showTimeQuantumDialog(int type, String title, List<SupplyTimeBean> supplyTimeBean) {
        // getInstance suggests a shared instance, so the dismiss below acts on whatever dialog
        // that call returned.
        final TimeQuantumDialog timeQuantumDialog = TimeQuantumDialog.getInstance(getActivity());
        timeQuantumDialog
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .setTitle(title)
                .setTimes(supplyTimeBean)
                .show();
        // The delay runs on a new single-thread executor. sendEmptyMessage hands the type to
        // mHandler, which runs its callback on the looper of the thread that built the fragment,
        // not on the executor thread. The dismiss is called from the executor thread.
        Executors.newSingleThreadScheduledExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                timeQuantumDialog.dismiss();
                mHandler.sendEmptyMessage(type);
            }
        }, 3000, TimeUnit.MILLISECONDS);
    }

    /**
     * The reply arrives as "module". It goes out both from initView and from every
     * pull-to-refresh.
     */
    private void getModule() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "project", "module", params, false);
    }

    /**
     * mInfoType must be set before the request so that the shared "info" reply is read as project
     * data.
     */
    private void getProjectInfo() {
        mInfoType = 0;
        Map<String, String> params = new HashMap<>();
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "project", "info", params, false);
    }

    /**
     * Sends the phone number and login code. The reply is read as user data because mInfoType is
     * 1.
     */
    private void getUserInfo() {
        mInfoType = 1;
        Map<String, String> params = new HashMap<String, String>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "info", params);
    }

    /**
     * types is stored before sending so that parseJson and onFail can route by it once the reply
     * or failure comes back.
     */
    private void getModuleSupplyTime(int type, int moduleId) {
        types = type;
        Map<String, String> params = new HashMap<String, String>();
        params.put("moduleId", String.valueOf(moduleId));
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "project", "module", "supplyTime", params);
    }

    /**
     * The reply arrives as "useCode" and decides between the code-setting and code-success
     * screens.
     */
    private void findBathCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "useCode", params);
    }

    /**
     * The reply arrives as "useCodeDetail". It is called directly by the bath button and by type 1
     * after the supply-time step.
     */
    private void findBathStatus() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "bath", "useCodeDetail", params);
    }

    /**
     * Checks connectivity with a GET to a fixed public address, using 10-second connect, write and
     * read timeouts and the shared SSL socket factory. With no network, the no-network dialog
     * opens and no request is sent. A success reply is ignored.
     */
    private void connectBaidu() {
        if (!Common.isNetWorkConnected(getActivity())) {
            Common.showNoNetworkDailog(dialogBuilder, getActivity());
        } else {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketFactoryUtils.getInstance().getmSslSocketFactory(), SSLSocketFactoryUtils.getInstance().getmTrustManager())
                    .build();
            Request request = new Request.Builder()
                    .url("https://www.baidu.com/")
                    .get()
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls onFailure off the main thread, so the toast is posted to the UI
                    // thread. A detached fragment skips the toast.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "加载失败,请检查您的网络设置", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {

                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets a pending sticky String event arrive before any views exist.
        // msgEvent only touches mUserInfo, so that is harmless.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
