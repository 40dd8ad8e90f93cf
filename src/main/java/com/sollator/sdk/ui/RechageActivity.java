/*
 * Runs the wallet recharge screen: it shows the cash and gift balances, a grid of recharge amounts
 * loaded from the server with a trailing custom-amount cell, and a list of payment methods that is
 * also loaded from the server. onCreate reads the stored user and then starts the package request
 * and the pay-method request, both asynchronous. Picking an amount asks the server for the
 * matching gift, and the recharge button sends the chosen amount and method to the matching
 * payment request. An Alipay status of 9000, a card recharge success, a pay_result of success or
 * an EventBus success message each lead to updateUserInfo, which refetches the user, saves it to
 * preferences and redraws the balances. The field monney carries the chosen amount from the click
 * handlers to the payment methods, and recharge_btn is disabled while a choice is being processed
 * and re-enabled on most exits.
 */
package com.sollator.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.CurrentPackageAdapter;
import com.sollator.sdk.adapter.RechargePayWayAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.PackageData;
import com.sollator.sdk.databean.PayResult;
import com.sollator.sdk.databean.PayType;
import com.sollator.sdk.databean.PayWayBean;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.databean.Recghangebean;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.PublicAliPayInfoData;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.response.PublicGivenMoneyData;
import com.sollator.sdk.response.UnionPayResponse;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.OnClickUtils;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.LoadingDialogProgress;
import com.sollator.sdk.widget.MyGridView;
import com.sollator.sdk.widget.MyListView;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses BaseActivity for sp, mUserInfo, mContext, client, dialogBuilder and the toast helpers. Each
 * network callback here switches to the UI thread with runOnUiThread before it touches a view or a
 * dialog.
 */
public class RechageActivity extends BaseActivity {
    private TextView cash_account_txt, give_account_txt;
    private MyGridView package_grid;
    /**
     * Stays null until the first package reply arrives. The grid click listener and the recharge
     * button both read it.
     */
    private CurrentPackageAdapter currentPackageAdapter;
    private TextView package_item_tips;
    private MyListView payWayLv;
    private Button recharge_btn;
    private RechargePayWayAdapter mPayWayAdapter;
    /**
     * Payment methods built from the server's payWay ids in getPayMethod. The list goes to
     * mPayWayAdapter in initData and again through changeData once it is filled.
     */
    private List<PayWayBean> mPaywayList;

    /**
     * The what value for Alipay results that the payment thread posts to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds one grid cell per server amount, each with package_id equal to its list position,
     * followed by one final cell with package_id -1 that stands for a custom amount.
     */
    private ArrayList<PackageData> currentPackageArrayList;
    /**
     * Loading dialog shared by getMonneyByPro and getAliPayInfo. Each call stores its new dialog
     * here, and the callbacks dismiss whichever dialog the field holds at that moment.
     */
    private LoadingDialogProgress loadingDialogProgress;
    /**
     * Set only when the launching Intent has wx_code equal to re_finish. While it is set, both the
     * back key and the top back button go to MainUserActivity instead of only finishing.
     */
    private String wxTag;
    /**
     * The pending recharge amount as a string. It is set from the selected cell or from the custom
     * dialog before turnToRecharge runs, and the payment requests read it.
     */
    private String monney;
    private PrjInfo mPrjInfo;

    /**
     * The Handler is created during field initialisation of the activity, which happens on the
     * main thread, so its callback runs there. This lets it touch recharge_btn and show toasts for
     * results sent from the Alipay worker thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Re-enabled first, whatever the result, because once PayTask has returned no
                    // payment is pending.
                    recharge_btn.setEnabled(true);
                    PayResult payResult = (PayResult) msg.obj;
                    // The status string comes from the PayResult that wraps the map PayTask.payV2
                    // returned.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Common.showToast(mContext, R.string.zhifubao_pay_seccess, Gravity.BOTTOM);
                        // Only status 9000 refreshes the balances from the server. Status 8000 and
                        // every other value only show a toast.
                        updateUserInfo(mUserInfo);

                    } else {
                        if (TextUtils.equals(resultInfo, "8000")) {
                            Common.showToast(RechageActivity.this, R.string.zhifubao_pay_process, Gravity.CENTER);
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Common.showToast(RechageActivity.this, R.string.zhifubao_pay_failed, Gravity.CENTER);
                        }
                    }
                }
                default:
                    break;
            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // in a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Registered before the requests start so msgEvent can receive payment messages. onDestroy
        // removes the registration.
        EventBus.getDefault().register(this);
        // initData must run before initView, because initView attaches mPayWayAdapter and shows
        // balances from mUserInfo, and initData creates both.
        initData();
        initView();
        // Runs after initView because its callbacks fill package_grid and enable recharge_btn, and
        // those views must already be found.
        initPackage();

        // A wx_code extra of re_finish sets wxTag and opens the dialog that asks whether the
        // recharge is finished.
        if (getIntent().getStringExtra("wx_code") != null && getIntent().getStringExtra("wx_code").equals("re_finish")) {
            wxTag = getIntent().getStringExtra("wx_code");
            showWxDialog();
        }
    }

    /**
     * 弹出充值完成对话框
     */
    private void showWxDialog() {
        // The dialog cannot be cancelled, so the user must press a button. The first button only
        // closes it and stays on this screen. The second closes it, opens MainUserActivity and
        // finishes this activity.
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage("充值是否完成?")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text("继续充值")
                .setButton1Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text("完成")
                .setButton2Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        startMainUser();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so EventBus stops delivering String events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // The user comes from the adminInfo preferences, the same file that updateUserInfo writes
        // the refreshed user back to.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        mPrjInfo = Common.getProjectInfo(mContext);
        mPaywayList = new ArrayList<>();
        currentPackageArrayList = new ArrayList<PackageData>();
        // The adapter starts with the empty list, and getPayMethod adds the entries later.
        mPayWayAdapter = new RechargePayWayAdapter(mContext, mPaywayList);
    }

    private void initPackage() {
        // Both requests are asynchronous and independent, so their replies can arrive in either
        // order. The grid and the pay-method list are filled separately.
        getMonneyByPro();
        getPayMethod();
    }


    private void initView() {
        showReMenu("充值");
        cash_account_txt = (TextView) findViewById(R.id.cash_account_txt);
        give_account_txt = (TextView) findViewById(R.id.give_account_txt);
        package_grid = (MyGridView) findViewById(R.id.package_grid);
        package_item_tips = ((TextView) findViewById(R.id.package_item_tips));
        payWayLv = (MyListView) findViewById(R.id.recharge_payway_lv);
        recharge_btn = (Button) findViewById(R.id.recharge_btn);
        // Stays disabled until getMonneyByPro has put amounts in the grid, so nothing can be paid
        // before an amount exists.
        recharge_btn.setEnabled(false);

        payWayLv.setAdapter(mPayWayAdapter);

        // A tap marks the cell as selected. A real package fetches the gift for its amount at
        // once, while the custom cell (package_id -1) waits for the button and its amount dialog.
        package_grid.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter exists only after the package reply has been handled, so taps before
                // that do nothing.
                if (currentPackageAdapter != null) {
                    PackageData data = currentPackageAdapter.getItem(position);
                    currentPackageAdapter.setSelectedData(data, true);
                    if (data.package_id != -1) {
                        getZengsong(data.package_account);
                    }
                }
            }
        });

        recharge_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 防止多次点击
                if (OnClickUtils.isFastDoubleClick(R.id.recharge_btn))
                    return;
                // Common.isBindAccount(sp) decides whether the user can pay here. An unbound user
                // gets showBindDialog instead.
                if (Common.isBindAccount(sp)) {
                    // Disabled while the choice is processed. Each early return below turns it
                    // back on, and so does turnToRecharge.
                    recharge_btn.setEnabled(false);
                    // Collects the checked entries from the adapter's map. Only the first entry
                    // the iteration produces is used as the amount.
                    ArrayList<PackageData> dataTmp = new ArrayList<PackageData>();
                    if (currentPackageAdapter.getCheckMap() != null) {
                        for (Entry<PackageData, Boolean> entry : currentPackageAdapter.getCheckMap().entrySet()) {
                            if (entry.getValue()) {
                                dataTmp.add(entry.getKey());
                            }
                        }
                        if (dataTmp.size() == 0) {
                            Common.showToast(mContext, R.string.no_select_package, Gravity.CENTER);
                            recharge_btn.setEnabled(true);
                            return;
                        }
                        PackageData data = dataTmp.get(0);
                        if (data == null) {
                            Common.showToast(mContext, R.string.no_select_package, Gravity.CENTER);
                            recharge_btn.setEnabled(true);
                            return;
                        }

                        // The custom cell opens the amount dialog instead. That dialog sets monney
                        // and calls turnToRecharge itself, and until then the button stays
                        // disabled.
                        if (data.package_id == -1) {//选择其它时
                            showRechargeAccount();
                            return;
                        }
                        // The cell's package_account string is used as is as rechargeMoney in the
                        // payment request and in its signature.
                        monney = data.package_account;
                        turnToRecharge();
                    } else {
                        recharge_btn.setEnabled(true);
                        return;
                    }
                } else {
                    showBindDialog();
                }
            }
        });
        // Shows the balances from the stored user at once, before any server reply.
        updateAccountMoney();
    }

    /**
     * 判断支付类型，支付
     */
    private void turnToRecharge() {
        // The button is enabled again before any payment request is sent, so the early returns
        // below do not need to restore it.
        recharge_btn.setEnabled(true);
        // If the pay-method list has not loaded, or came back empty, the tap ends here with no
        // message.
        if (mPaywayList == null || mPaywayList.size() == 0) return;
        // getSelectPayway returns the adapter's current choice, which getPayMethod presets to the
        // first entry.
        PayWayBean mPaywayItem = mPayWayAdapter.getSelectPayway();
        if (mPaywayItem == null) {
            toast("请选择充值方式");
            return;
        }
        // Chooses the path by the server's payWay id: 2 goes to getAliPayInfo and 24 goes to
        // getNewCapeInfo, both with the amount in monney.
        if (mPaywayItem.getPayWayId().equals("2")) {//调用充值－支付宝
            getAliPayInfo(mUserInfo, monney);
        } else if (mPaywayItem.getPayWayId().equals("5") || mPaywayItem.getPayWayId().equals("12")) {//调用充值－微信支付

        } else if (mPaywayItem.getPayWayId().equals("24")) {//新开普密码充值
            getNewCapeInfo(monney);
        } else if (mPaywayItem.getPayWayId().equals("6")) {//银联支付

        }
    }

    /***************
     * 支付宝支付
     ********************/
    private void getAliPayInfo(UserInfo userinfo, final String rechargeMoney) {
        // Without a network connection the else branch re-enables the button and shows the
        // no-network dialog.
        if (Common.isNetWorkConnected(this)) {
            // A missing or empty phone number stops here.
            if (TextUtils.isEmpty(userinfo.telPhone)) {
                Common.showToast(this, R.string.phonenum_null, Gravity.CENTER);
                recharge_btn.setEnabled(true);
                return;
            }
            // A projectId of 0 means no project is bound, so only a toast is shown and no request
            // is sent.
            if (userinfo.projectId == 0) {
                Common.showToast(this, "请先绑定设备后再进行充值!", Gravity.CENTER);
                return;
            }
            // The loading dialog goes into the shared loadingDialogProgress, and both callbacks
            // below dismiss it.
            loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "支付准备中.");

            // MD5Util.getAppSignByMap builds the signature from these four entries only.
            // projectId, phoneSystem, appId and version go in the form without being part of it,
            // so the four signed values must stay the same as the ones added to the form.
            HashMap<String, String> signParams = new HashMap<String, String>();
            signParams.put("loginCode", userinfo.loginCode);
            signParams.put("payWay", "2");
            signParams.put("rechargeMoney", rechargeMoney);
            signParams.put("telPhone", userinfo.telPhone);
            String sign = MD5Util.getAppSignByMap(signParams);

            FormBody formbody = new FormBody.Builder()
                    .add("payWay", "2")
                    .add("rechargeMoney", rechargeMoney)
                    .add("signature", sign)
                    .add("telPhone", userinfo.telPhone)
                    .add("loginCode", userinfo.loginCode)
                    .add("projectId", String.valueOf(userinfo.projectId))
                    .add("phoneSystem", "Android")
                    .add("appId", KLSdkUtil.mAppId)
                    .add("version", KLSdkUtil.versionCode)
                    .build();
            Request request = new Request
                    .Builder()
                    .url(Common.BASE_URL + "wallet/recharge/aliPay")
                    .post(formbody)
                    .build();
            // OkHttp calls back on its own thread. Each callback moves to the UI thread to close
            // the dialog and reset the button.
            client.newCall(request)
                    .enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialogProgress != null) {
                                        loadingDialogProgress.dismiss();
                                    }
                                    recharge_btn.setEnabled(true);
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read on the background thread, where blocking I/O is
                            // allowed. Only the finished string is handed to the UI thread.
                            final String result = response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialogProgress != null) {
                                        loadingDialogProgress.dismiss();
                                    }
                                    // A reply that is not JSON ends here, after the dialog has
                                    // closed, with no message.
                                    if (!GlobalTools.isJson(result)) {
                                        return;
                                    }
                                    PublicAliPayInfoData data;
                                    try {
                                        data = new Gson().fromJson(result, PublicAliPayInfoData.class);
                                        // Any errorCode other than 0 shows the server message and
                                        // re-enables the button. An errorCode of 0 carries the
                                        // order string for PayTask in data.
                                        if (!data.getErrorCode().equals("0")) {
                                            showMessageDialog(data.getMessage());
                                            recharge_btn.setEnabled(true);
                                        } else {
                                            final String orderInfo = data.getData();
                                            // PayTask.payV2 blocks until the payment flow returns,
                                            // so it runs on a new thread. Its result map is
                                            // wrapped in a PayResult and posted to mHandler with
                                            // what set to SDK_PAY_FLAG.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Map<String, String> result = new PayTask(RechageActivity.this).payV2(orderInfo, true);
                                                    mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, new PayResult(result)));
                                                }
                                            }).start();
                                        }
                                    } catch (Exception e) {
                                        // Parse failures end in the json_error toast. A missing
                                        // errorCode also ends here, because equals is called on
                                        // null.
                                        Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        } else {
            recharge_btn.setEnabled(true);
            Common.showNoNetworkDailog(dialogBuilder, this);
        }
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
     * showRechargeAccount calls this helper right after the amount field gets focus.
     */
    public static void showInputMethod(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 充值
     */
    public void showRechargeAccount() {
        // Builds the custom-amount dialog. Each way out either re-enables recharge_btn or passes a
        // valid amount on to turnToRecharge.
        final Dialog dialog = new Dialog(this, R.style.dialog_untran);
        View rechargeAccountView = getLayoutInflater().inflate(
                R.layout.recharge_account_layout, null);
        final EditText account_edit = (EditText) rechargeAccountView.findViewById(R.id.account_edit);
        TextView cancel_txt = (TextView) rechargeAccountView.findViewById(R.id.cancel_txt);
        TextView sure_txt = (TextView) rechargeAccountView.findViewById(R.id.sure_txt);
        dialog.setContentView(rechargeAccountView);
        // The back key, or any other cancel, runs this listener. It restores the button that the
        // click handler left disabled, because a cancel does not go through the text buttons.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                recharge_btn.setEnabled(true);
            }
        });
        dialog.show();
        account_edit.requestFocus();
        // Posted through mHandler with a 100 ms delay, so it runs after show() and requestFocus()
        // have been handled.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                showInputMethod(account_edit, RechageActivity.this);
            }
        }, 100);
        // Each text button carries the dialog as its tag, and its listener reads the dialog back
        // from the clicked view.
        cancel_txt.setTag(dialog);
        sure_txt.setTag(dialog);
        cancel_txt.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Dialog dt = (Dialog) v.getTag();
                if (dt != null) {
                    recharge_btn.setEnabled(true);
                    dt.dismiss();
                }
            }
        });
        sure_txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dt = (Dialog) v.getTag();
                if (dt != null) {
                    dt.dismiss();
                    String account = account_edit.getText().toString();
                    try {
                        int money = Integer.parseInt(account);
                        // Custom amounts must be whole numbers from 300 to 1000 inclusive. For
                        // example, "250" and "1200" are rejected and "500" is accepted. Input that
                        // is not an integer, such as "" or "50.5", throws in Integer.parseInt and
                        // ends in the catch below with the same tip.
                        if (money < 300 || money > 1000) {
                            recharge_btn.setEnabled(true);
                            Common.showToast(RechageActivity.this, R.string.insert_recharge_tip2, Gravity.CENTER);
                            return;
                        }
                        // The parsed number is turned back into a string, so an input of "0500" is
                        // sent as "500".
                        monney = String.valueOf(money);
                        // turnToRecharge starts the payment and getZengsong then updates the gift
                        // line for the same amount. Both requests are asynchronous.
                        turnToRecharge();
                        getZengsong(String.valueOf(money));
                    } catch (Exception e) {
                        recharge_btn.setEnabled(true);
                        Common.showToast(RechageActivity.this, R.string.insert_recharge_tip2, Gravity.CENTER);
                    }

                }
            }
        });
    }


    /**
     * 获取可充值的金额
     */
    private void getMonneyByPro() {
        // A bound project is required. A projectId of 0 shows the bind dialog and loads no
        // amounts, so recharge_btn stays disabled.
        if (Common.isNetWorkConnected(mContext)) {
            if (mUserInfo.projectId == 0) {
                showBindDialog();
                return;
            }
            loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "加载..");
            // A GET with the user's identifiers as query parameters. The reply lists the amounts
            // that can be recharged.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "wallet/recharge/package").newBuilder();
            urlBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
            urlBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
            urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
            urlBuilder.addQueryParameter("phoneSystem", "android");
            urlBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
            urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
            Request mRequest = new Request.Builder()
                    .url(urlBuilder.build())
                    .get()
                    .build();
            client.newCall(mRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialogProgress != null) {
                                loadingDialogProgress.dismiss();
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read off the UI thread, then parsed and applied on it.
                    final String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialogProgress != null) {
                                loadingDialogProgress.dismiss();
                            }
                            if (!GlobalTools.isJson(result)) {
                                return;
                            }
                            Recghangebean rechange;
                            try {
                                rechange = new Gson().fromJson(result, Recghangebean.class);
                                if (rechange == null) {
                                    return;
                                }
                                // An errorCode of 0 with a non-empty list builds the cells, and 0
                                // with an empty list changes nothing. An errorCode of 8 passes the
                                // server message to Common.logout2. Any other code shows the
                                // message as a toast.
                                if (rechange.getErrorCode().equals("0")) {
                                    if (rechange.getData() != null && rechange.getData().size() > 0) {
                                        // Cell ids are list positions. A reply with three amounts
                                        // gives ids 0, 1 and 2, and then the custom cell with -1.
                                        for (int i = 0; i < rechange.getData().size(); i++) {
                                            PackageData currentPackageData = new PackageData();
                                            currentPackageData.package_id = i;
                                            currentPackageData.package_account = rechange.getData().get(i).getAmount();
                                            currentPackageArrayList.add(currentPackageData);
                                        }
                                        PackageData currentPackageData = new PackageData();
                                        currentPackageData.package_id = -1;
                                        currentPackageData.package_account = "-1";
                                        currentPackageArrayList.add(currentPackageData);//最后一个添加其它
                                        // The first reply creates the adapter, and a later reply
                                        // reuses it through changeData. In both cases the first
                                        // amount is preselected.
                                        if (currentPackageAdapter == null) {
                                            currentPackageAdapter = new CurrentPackageAdapter(RechageActivity.this, currentPackageArrayList);
                                            package_grid.setAdapter(currentPackageAdapter);
                                            currentPackageAdapter.setSelectedData(currentPackageArrayList.get(0), true);
                                        } else {
                                            currentPackageAdapter.changeData(currentPackageArrayList);
                                            package_grid.setAdapter(currentPackageAdapter);
                                            currentPackageAdapter.setSelectedData(currentPackageArrayList.get(0), true);
                                        }
                                        // Fetches the gift for the preselected first amount, so
                                        // the promotion line matches the cell that is already
                                        // selected.
                                        getZengsong(currentPackageArrayList.get(0).package_account);
                                        // The recharge button becomes usable only now, with
                                        // amounts on screen.
                                        recharge_btn.setEnabled(true);
                                    }
                                } else if (rechange.getErrorCode().equals("8")) {
                                    Common.logout2(RechageActivity.this, sp, dialogBuilder, rechange.getMessage());
                                } else {
                                    Toast.makeText(RechageActivity.this, rechange.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        } else {
            // Without a network connection only the no-network dialog is shown. The button stays
            // disabled because no amounts were loaded.
            Common.showNoNetworkDailog(dialogBuilder, mContext);
            if (loadingDialogProgress != null) {
                loadingDialogProgress.dismiss();
            }
        }
    }


    /**
     * 已充值账户信息更新
     *
     * @param mInfo
     */
    private void updateUserInfo(final UserInfo mInfo) {
        // Refetches the user after a payment so the balances and the stored copy match the server.
        // A network failure is ignored, and a reply that is not JSON changes nothing.
        if (Common.isNetWorkConnected(this)) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "user/info").newBuilder();
            urlBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
            urlBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
            urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
            urlBuilder.addQueryParameter("phoneSystem", "android");
            urlBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
            urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
            Request mRequest = new Request.Builder()
                    .url(urlBuilder.build())
                    .get()
                    .build();

            // onFailure is empty, so a failed refresh leaves the old balances on screen with no
            // message.
            client.newCall(mRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!GlobalTools.isJson(result)) {
                                return;
                            }

                            PublicGetData userInfo;
                            try {
                                userInfo = new Gson().fromJson(result, PublicGetData.class);
                                if (userInfo.errorCode.equals("0")) {
                                    // The data field of the reply is parsed again, this time into
                                    // a UserInfo.
                                    UserInfo data = new Gson().fromJson(userInfo.data, UserInfo.class);
                                    if (data != null) {
                                        // The reply's user gets the loginCode from mInfo. Every
                                        // caller passes the current mUserInfo, so the login code
                                        // already in use is kept.
                                        data.loginCode = mInfo.loginCode;
                                        // ▲更新sp信息
                                        Editor edit = sp.edit();
                                        edit.putString("user_phone_num", data.telPhone + "");
                                        edit.putString("user_info", new Gson().toJson(data));
                                        edit.putInt("is_user", data.GroupID);
                                        // apply writes the preferences in the background, while
                                        // mUserInfo is replaced in memory right away for
                                        // updateAccountMoney.
                                        edit.apply();
                                        mUserInfo = data;
                                        updateAccountMoney();
                                        // Posted as sticky, so a subscriber that registers later
                                        // still receives monney_is_change.
                                        EventBus.getDefault().postSticky("monney_is_change");

                                    }
                                } else if (userInfo.errorCode.equals("8")) {
                                    // An errorCode of 8 goes to Common.logout2 with the server
                                    // message. Other non-zero codes change nothing.
                                    Common.logout2(RechageActivity.this, sp, dialogBuilder, userInfo.message);
                                }
                            } catch (Exception e) {
                                Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        } else {
            Common.showNoNetworkDailog(dialogBuilder, this);
        }
    }

    /**
     * 设置账户余额
     */
    private void updateAccountMoney() {
        // mUserInfo can be null when the preferences hold no user. The labels then keep the text
        // from the layout.
        if (mUserInfo != null) {
            cash_account_txt.setText(Common.getShowMonty(mUserInfo.accountMoney, ""));
            give_account_txt.setText(Common.getShowMonty(mUserInfo.accountGivenMoney, ""));
        }
    }


    /**
     * Confirming opens the scan screen through startBleSearchActivity with CAPTURE_WATER. Cancel
     * only closes the dialog.
     */
    private void showBindDialog() {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.bind_tips2))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
                    }
                })
                .show();
    }

    /**
     * 赠送构造金额
     *
     * @param rechargeMoney
     */
    private void getZengsong(String rechargeMoney) {
        // Asks the server how much is given for rechargeMoney and shows or hides
        // package_item_tips. A network failure, or a reply that is not JSON, leaves the tip as it
        // was.
        if (Common.isNetWorkConnected(this)) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "wallet/recharge/givenMoney").newBuilder();
            urlBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
            urlBuilder.addQueryParameter("rechargeMoney", rechargeMoney);
            urlBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
            urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
            urlBuilder.addQueryParameter("phoneSystem", "android");
            urlBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
            urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
            Request mRequest = new Request.Builder()
                    .url(urlBuilder.build())
                    .get()
                    .build();
            client.newCall(mRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GlobalTools.isJson(result)) {
                                PublicGivenMoneyData givenMoneyData;
                                try {
                                    givenMoneyData = new Gson().fromJson(result, PublicGivenMoneyData.class);
                                    if (givenMoneyData.getErrorCode().equals("0")) {
                                        // A gift of zero or less hides the promotion line.
                                        // Otherwise it reads, for example with rechargeMoney "100" and
                                        // data 20: "活动说明：充 100元 送 20元", with both amounts in red.
                                        if (givenMoneyData.data > 0) {
                                            String htmlText = "活动说明：充 ";
                                            htmlText += "<font color='#FF0000'>" + rechargeMoney + "元</small></font>";
                                            htmlText += " 送 ";
                                            htmlText += "<font color='#FF0000'>" + givenMoneyData.data + "元</small></font>";
                                            package_item_tips.setText(Html
                                                    .fromHtml(htmlText));
                                            package_item_tips.setVisibility(View.VISIBLE);
                                        } else {
                                            package_item_tips.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // An errorCode of 8 goes to Common.logout, the variant
                                        // without a message. Other non-zero codes leave the tip as
                                        // it was.
                                        if (givenMoneyData.getErrorCode().equals("8"))
                                            //token过期
                                            Common.logout(RechageActivity.this, sp, dialogBuilder);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        } else {
            Common.showNoNetworkDailog(dialogBuilder, RechageActivity.this);
        }
    }


    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, then finishes this activity so the back stack does not lead
     * back to it.
     */
    private void startMainUser() {
        Intent intent = new Intent(this, MainUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Confirming opens MyInfoActivity with is_admin set to false before closing the dialog. Cancel
     * only closes it.
     */
    private void showSaveIdCardDialog() {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.save_idcard))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(RechageActivity.this, MyInfoActivity.class);
                        intent.putExtra("is_admin", false);
                        startActivity(intent);
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * A one-button dialog that only closes itself. It is used here for server error messages from
     * the Alipay, pay-method and card requests.
     */
    private void showMessageDialog(String message) {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(message)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton2Text(getString(R.string.i_known))
                .setButton2Click(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * When wxTag is set, back posts a sticky re_finish and goes to MainUserActivity. Each
     * registered subscriber, this activity included through msgEvent, receives re_finish and
     * finishes. Returning false reports the key as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wxTag != null && wxTag.equals("re_finish")) {
                EventBus.getDefault().postSticky("re_finish");
                startMainUser();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wires the top back button with the same wxTag rule as onKeyDown and sets the screen title.
     */
    private void showReMenu(String title) {
        backLayout = (LinearLayout) findViewById(R.id.top_btn_back);
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (wxTag != null && wxTag.equals("re_finish")) {
                    EventBus.getDefault().postSticky("re_finish");
                    startMainUser();
                } else {
                    finish();
                }
            }
        });
        ((TextView) findViewById(R.id.menu_title)).setText(title);
        rightTxt = (TextView) findViewById(R.id.logout_btn);
    }


    /**
     * Receives plain String events. No ThreadMode is given, so each event runs on the thread that
     * posted it. The two success strings refresh the user from the server, and re_finish closes
     * this screen.
     */
    @Subscribe
    public void msgEvent(String msg) {
        if (msg.equals("wx_pay_success") || msg.equals("newcape_pay_success")) {
            updateUserInfo(mUserInfo);
        }
        if (msg.equals("re_finish")) {
            finish();
        }
    }


    /**
     * 查询支付方式
     */
    private void getPayMethod() {
        // Without a network connection the list stays empty, so turnToRecharge returns as soon as
        // it is called.
        if (!Common.isNetWorkConnected(mContext)) {
            Common.showNoNetworkDailog(dialogBuilder, mContext);
            return;
        }

        HttpUrl.Builder urlBuilder = HttpUrl.parse(Common.BASE_URL + "wallet/pay/mode").newBuilder();
        urlBuilder.addQueryParameter("projectId", String.valueOf(mUserInfo.projectId));
        urlBuilder.addQueryParameter("telPhone", String.valueOf(mUserInfo.telPhone));
        urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
        urlBuilder.addQueryParameter("phoneSystem", "android");
        urlBuilder.addQueryParameter("appId", KLSdkUtil.mAppId);
        urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
        Request mRequest = new Request.Builder()
                .url(urlBuilder.build())
                .get()
                .build();
        client.newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                // The JSON check runs on the OkHttp thread, before the switch to the UI thread.
                if (!GlobalTools.isJson(result)) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayType payType;
                        try {
                            payType = new Gson().fromJson(result, PayType.class);
                            if (payType == null) {
                                return;
                            }
                            if (payType.getErrorCode().equals("0")) {
                                if (payType.getData() != null) {
                                    // An empty payWay list shows the server's noSaveMessage as a
                                    // toast and leaves mPaywayList empty.
                                    if (payType.getData().payWay == null || payType.getData().payWay.size() == 0) {
                                        Toast.makeText(RechageActivity.this, payType.getData().noSaveMessage, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    List<String> strList = payType.getData().payWay;
                                    if (strList != null && strList.size() > 0) {
                                        // Each known id adds a PayWayBean with its label and icon,
                                        // in the server's order. Unknown ids are skipped, and a
                                        // repeated id adds a second row.
                                        for (int i = 0; i < strList.size(); i++) {
                                            if (strList.get(i).equals("2")) {
                                                mPaywayList.add(new PayWayBean(strList.get(i), mContext.getString(R.string.ali_pay), R.drawable.recharge_alipay));
                                            }
                                            if (strList.get(i).equals("5")) {
                                                mPaywayList.add(new PayWayBean(strList.get(i), mContext.getString(R.string.weixin_pay), R.drawable.recharge_wetchat_pay));
                                            }
                                            if (strList.get(i).equals("12")) {
                                                mPaywayList.add(new PayWayBean(strList.get(i), mContext.getString(R.string.weixin_pay_program), R.drawable.recharge_wetchat_pay));
                                            }
                                            if (strList.get(i).equals("24")) {
                                                mPaywayList.add(new PayWayBean(strList.get(i), mContext.getString(R.string.newcape_pay), R.drawable.recharge_card));
                                            }
                                            if (strList.get(i).equals("6")) {//银联充值
                                                mPaywayList.add(new PayWayBean(strList.get(i), "", R.drawable.recharge_union_pay));

                                            }
                                        }
                                        //支付方式默认选中第一个
                                        mPayWayAdapter.setSelect(0);
                                        // setSelect(0) runs before changeData, so index 0 of the
                                        // new list is selected when the list is redrawn.
                                        mPayWayAdapter.changeData(mPaywayList);
                                    }
                                }
                            } else {
                                // A non-zero errorCode shows the server message in a dialog, and
                                // the pay-method list stays empty.
                                showMessageDialog(payType.getMessage());
                            }
                        } catch (Exception e) {
                            Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }


    /**************
     * 新开普密码卡充值方法
     ********************/
    private void getNewCapeInfo(final String rechargeMoney) {

        // Posts a card recharge with payWay 24. It uses the showDialog/hideDialog progress dialog
        // rather than loadingDialogProgress.
        if (!Common.isNetWorkConnected(mContext)) {
            Common.showNoNetworkDailog(dialogBuilder, this);
            return;
        }

        showDialog();

        // The signature uses the rechargeMoney argument while the form sends the monney field. The
        // only caller passes monney, so both hold the same amount.
        HashMap<String, String> signParams = new HashMap<String, String>();
        signParams.put("loginCode", mUserInfo.loginCode);
        signParams.put("payWay", "24");
        signParams.put("rechargeMoney", rechargeMoney);
        signParams.put("telPhone", mUserInfo.telPhone);
        String sign = MD5Util.getAppSignByMap(signParams);

        FormBody formbody = new FormBody.Builder()
                .add("payWay", "24")
                .add("rechargeMoney", monney)
                .add("telPhone", mUserInfo.telPhone)
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("signature", sign)
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request
                .Builder()
                .url(Common.BASE_URL + "newCape/recharge")
                .post(formbody)
                .build();
        client.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recharge_btn.setEnabled(true);
                                hideDialog();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideDialog();
                                try {

                                    // Parsed with fastjson's JSON.parseObject rather than Gson. A
                                    // null errorCode throws and ends in the json_error toast.
                                    BaseEntity cardRechargeResult = JSON.parseObject(result, BaseEntity.class);
                                    // An errorCode of 0 shows success and refreshes the user. 342
                                    // opens CardRechargeActivity with the amount as
                                    // RECHARGE_MONEY, and 172 shows the message in a dialog and
                                    // re-enables the button. Any other code only toasts the
                                    // message.
                                    if (cardRechargeResult.getErrorCode().equals("0")) {
                                        showToast("充值成功");
                                        updateUserInfo(mUserInfo);
                                    } else if (cardRechargeResult.getErrorCode().equals("342")) {
                                        Intent intent = new Intent(mContext, CardRechargeActivity.class);
                                        intent.putExtra("RECHARGE_MONEY", monney);
                                        startActivity(intent);
                                    } else if (cardRechargeResult.getErrorCode().equals("172")) {
                                        showMessageDialog(cardRechargeResult.getMessage());
                                        recharge_btn.setEnabled(true);
                                    } else {
                                        showToast(cardRechargeResult.getMessage());
                                    }

                                } catch (Exception e) {
                                    Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                });
    }


    /**
     * 查询银联充值方法
     */
    private void getUnionPay(final String rechargeMoney) {

        // Builds the same kind of signed form as getNewCapeInfo, with payWay 6 and the
        // wallet/recharge/union endpoint.
        if (!Common.isNetWorkConnected(mContext)) {
            Common.showNoNetworkDailog(dialogBuilder, this);
            return;
        }

        showDialog();

        HashMap<String, String> signParams = new HashMap<String, String>();
        signParams.put("loginCode", mUserInfo.loginCode);
        signParams.put("payWay", "6");
        signParams.put("rechargeMoney", rechargeMoney);
        signParams.put("telPhone", mUserInfo.telPhone);
        String sign = MD5Util.getAppSignByMap(signParams);

        FormBody formbody = new FormBody.Builder()
                .add("payWay", "6")
                .add("rechargeMoney", monney)
                .add("telPhone", mUserInfo.telPhone)
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("signature", sign)
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();
        Request request = new Request
                .Builder()
                .url(Common.BASE_URL + "wallet/recharge/union")
                .post(formbody)
                .build();
        client.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recharge_btn.setEnabled(true);
                                hideDialog();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A non-zero errorCode hides the progress dialog and toasts
                                    // the server message before returning.
                                    UnionPayResponse mUnionPayResponse = JSON.parseObject(result, UnionPayResponse.class);
                                    if (!mUnionPayResponse.getErrorCode().equals("0")) {
                                        hideDialog();
                                        showToast(mUnionPayResponse.getMessage());
                                        return;
                                    }

                                    if (mUnionPayResponse.getData() == null) {
                                        return;
                                    }

                                } catch (Exception e) {
                                    hideDialog();
                                    Toast.makeText(RechageActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 10 carries a pay_result extra that is compared to success, fail and cancel,
        // ignoring case. Any other value shows nothing.
        if (requestCode == 10) {
            // The progress dialog is hidden first, whatever the result. A null Intent ends the
            // handling there.
            hideDialog();
            if (data == null) return;
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {//支付成功
                toast("支付成功");
                updateUserInfo(mUserInfo);
            } else if (str.equalsIgnoreCase("fail")) {
                toast("支付失败");
            } else if (str.equalsIgnoreCase("cancel")) {
                toast("你已取消了本次订单的支付");
            }
        }
    }

    /**
     * Dismisses the dialog only when it exists and is showing, so a second call does nothing.
     */
    public void hideDialog() {
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
    }

    /**
     * Progress dialog for the card and union requests, separate from loadingDialogProgress.
     * showDialog creates it on first use.
     */
    protected LoadingDialogProgress dialogProgress;


    /**
     * The first call creates the dialog through GlobalTools.showDailog. Later calls reuse the same
     * instance and call show only when it is hidden.
     */
    public void showDialog() {
        if (dialogProgress == null) {
            dialogProgress = GlobalTools.getInstance().showDailog(this, "加载");
        } else if (!dialogProgress.isShowing()) {
            dialogProgress.show();
        }
    }

}
