/*
 * Shows the signed-in user's deposit screen, where they pick a device type and pay its deposit
 * through Alipay or return here after a WeChat payment. Startup chains two server calls: the
 * user's existing deposits load first, then the device deposit types; both answers come back
 * through parseJson, and requestType tells the two "list" answers apart. The chosen type lives in
 * selectedTypeIndex, which points into rentData, and the pay button is disabled when despoitList
 * already holds a deposit for that type. Paying asks the server for allowed pay methods, shows
 * them in a bottom popup, and the Alipay row posts an order request and hands the returned order
 * string to the Alipay SDK. A successful payment, from the Alipay handler or a "wx_pay_success"
 * event, ends in showWait, which opens the result screen.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DespoitBean;
import com.sollator.sdk.databean.DespoitResult;
import com.sollator.sdk.databean.PayResult;
import com.sollator.sdk.databean.PayType;
import com.sollator.sdk.databean.RentDecive;
import com.sollator.sdk.databean.RentDeciveInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.PublicAliPayInfoData;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/***
 * 我的押金
 */
public class MyDespoitActivity extends RxBaseNetActivity {
    private RelativeLayout depositTypeLayout;
    private TextView dType;
    private PopupWindow popupWindow;
    /**
     * Device deposit types from the server, in server order; selectedTypeIndex and list positions
     * in the type popup both index into it. Stays null until the second startup request succeeds
     * with a non-empty list.
     */
    private List<RentDeciveInfo> rentData;
    private Button deposit_btn;
    private TextView deposit_count;
    /**
     * type holds the DevType extra, used to preselect a device type by its id; wxTag is set only
     * when the wx_code extra equals "re_finish", and then back navigation goes to MainUserActivity
     * instead of simply closing.
     */
    private String type, wxTag;
    /**
     * Deposits the user already holds; a device type whose typeId appears here cannot be paid
     * again, so the pay button is greyed out for it. Filled once during startup and never cleared.
     */
    private List<DespoitBean> despoitList = new ArrayList<>();
    /**
     * Index into rentData of the type shown in dType; it stays 0 until a type is chosen, so the
     * empty-label check in requestDepositAliPay guards its use.
     */
    private int selectedTypeIndex;

    //1获取我的押金列表
    //2获取设备押金类型
    private int requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_despoit);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        EventBus.getDefault().register(this);

        // Views are looked up before initdata starts the requests, because the responses write
        // into dType, deposit_count and deposit_btn.
        initview();
        initdata();
        bindclick();

        // A "re_finish" wx_code extra means the screen was reopened after a WeChat payment, so the
        // user is asked whether the payment finished.
        if (null != getIntent().getStringExtra("wx_code") && getIntent().getStringExtra("wx_code").equals("re_finish")) {
            wxTag = getIntent().getStringExtra("wx_code");
            showWxDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that no string events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In the WeChat return case, back posts a sticky "re_finish" and jumps to
                // MainUserActivity; the default super handling is skipped and startMainUser
                // finishes this screen.
                if (null != wxTag && wxTag.equals("re_finish")) {
                    EventBus.getDefault().postSticky("re_finish");
                    startMainUser();
                    return false;
                }

                return super.onKeyDown(keyCode, event);

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Receives string events on the EventBus: "wx_pay_success" runs the same success path as an
     * Alipay "9000" result, and "re_finish" closes this screen. Any other string is ignored.
     */
    @Subscribe
    public void msgEvent(String content) {

        if (content.equals("wx_pay_success")) {
            showWait();
        } else if (content.equals("re_finish")) {
            finish();
        }
    }

    /**
     * Non-cancelable dialog: "继续充值" only dismisses and leaves the user here, while "完成" returns to
     * MainUserActivity.
     */
    private void showWxDialog() {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage("支付是否完成?")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text("继续充值").setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        })
                .withButton2Text("完成").setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                startMainUser();
            }
        })
                .show();
    }

    private void startMainUser() {
        // Opens MainUserActivity and then finishes this activity, so the deposit screen does not
        // stay underneath it.
        Intent intent = new Intent(MyDespoitActivity.this, MainUserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void initdata() {
        Intent intent = getIntent();
        if (null != intent.getStringExtra("DevType")) {
            type = intent.getStringExtra("DevType");
        }
        // The user info must be loaded before getMyDespoit, since every request here sends its
        // telPhone and loginCode.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);

        getMyDespoit();
    }

    /**
     * Bottom popup listing pay methods; set in showPayWayPop and closed by the row listener in
     * setUpPayWayRows.
     */
    private CustomPopWindow mCustomPopWindow;

    private void bindclick() {
        // Acts as a toggle: if the type popup is open it is closed and the arrow goes back to
        // pull_down, otherwise the popup is shown.
        depositTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        dType.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        showDeviceTypePop();
                    }
                } else {
                    showDeviceTypePop();
                }
            }
        });
        // The button is enabled only after a type without an existing deposit is selected; tapping
        // it starts the pay-method lookup.
        deposit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayMethod();
            }
        });
    }

    /***
     * 获取支付渠道
     */
    private void getPayMethod() {
        if (!Common.isNetWorkConnected(this)) {
            Common.showNoNetworkDailog(dialogBuilder, this);
            return;
        }

        // The pay-method answer comes back through parseJson with tag "mode", which then calls
        // showPayWayPop with the allowed codes.
        Map<String, String> map = new HashMap<String, String>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadDataGet("wallet", "pay", "mode", map);
    }

    // 处理支付选择框的点击逻辑
    private void setUpPayWayRows(View contentView, final String[] methodpay) {

        // Rows that match no code in methodpay are left as the layout declares them; the
        // layout_pay_11 row is never made visible by this loop.
        RelativeLayout wxpay_layout = (RelativeLayout) contentView.findViewById(R.id.layout_pay_1);
        RelativeLayout unionpay_layout = (RelativeLayout) contentView.findViewById(R.id.layout_pay_11);
        RelativeLayout cardpay_layout = (RelativeLayout) contentView.findViewById(R.id.layout_pay_12);
        RelativeLayout alipay_layout = (RelativeLayout) contentView.findViewById(R.id.layout_pay_2);
        RelativeLayout cancel_layout = (RelativeLayout) contentView.findViewById(R.id.layout_pay_cancel);

        final ImageView chose_icon_1 = (ImageView) contentView.findViewById(R.id.pay_chose_icon_1);
        final ImageView chose_icon_2 = (ImageView) contentView.findViewById(R.id.pay_chose_icon_2);

        // 按支付方式显示选项
        for (int i = 0; i < methodpay.length; i++) {

            // Payment codes as the server sends them: "2" shows the Alipay row, "5" the WeChat row
            // and "12" the WeChat mini-program row. Any other code shows nothing, and a row stays
            // at its layout default unless its code is in the list.
            if (methodpay[i].equals("2")) {
                alipay_layout.setVisibility(View.VISIBLE);
            } else if (methodpay[i].equals("5")) {
                wxpay_layout.setVisibility(View.VISIBLE);
            } else if (methodpay[i].equals("12")) {
                cardpay_layout.setVisibility(View.VISIBLE);
            }
        }
        // One listener serves every row. Only the Alipay row starts a payment request here;
        // layout_pay_1 just shows its check icon, and layout_pay_12 calls sendWxInfo.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.layout_pay_1) {
                    chose_icon_1.setVisibility(View.VISIBLE);
                } else if (id == R.id.layout_pay_12) {
                    sendWxInfo();
                } else if (id == R.id.layout_pay_2) {
                    chose_icon_2.setVisibility(View.VISIBLE);
                    requestDepositAliPay();
                }
                // Every tap, including the cancel row, closes the pay popup after the row's own
                // action.
                mCustomPopWindow.dissmiss();
            }
        };

        alipay_layout.setOnClickListener(listener);
        wxpay_layout.setOnClickListener(listener);
        unionpay_layout.setOnClickListener(listener);
        cardpay_layout.setOnClickListener(listener);
        cancel_layout.setOnClickListener(listener);
    }

    /**
     * Inflates a fresh pay-method view each time, so visibility and listeners start from the
     * layout defaults on every open.
     */
    private void showPayWayPop(String[] methodpay) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pay_chose, null);

        setUpPayWayRows(contentView, methodpay);

        // The popup is stored in mCustomPopWindow after setUpPayWayRows has attached the listeners.
        // This works because the listeners read the field only at click time, once the window
        // exists.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void sendWxInfo() {
    }

    /**
     * Posts the selected device type to the Alipay deposit endpoint, then runs the Alipay SDK with
     * the order string the server returns. The result arrives on mHandler as an SDK_PAY_FLAG
     * message.
     */
    private void requestDepositAliPay() {
        // An empty type label means no type was ever selected, so selectedTypeIndex would not point to a
        // chosen entry; nothing is sent.
        if (TextUtils.isEmpty(dType.getText().toString())) {
            return;
        }
        // Disabling blocks repeated taps while the request is in flight; onFailure or a JSON
        // response enables it again.
        deposit_btn.setEnabled(false);
        if (!Common.isNetWorkConnected(this)) {
            return;
        }

        // payWay "2" is the same code that makes the Alipay row visible in setUpPayWayRows.
        // deviceTypeId comes from rentData at selectedTypeIndex, so it matches the type shown in
        // dType.
        RequestBody requestBody = new FormBody.Builder()
                .add("deviceTypeId", String.valueOf(rentData.get(selectedTypeIndex).getTypeId()))
                .add("payWay", "2")
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("telPhone", mUserInfo.telPhone)
                .add("loginCode", mUserInfo.loginCode)
                .add("phoneSystem", "android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode)
                .build();

        Request request = new Request.Builder()
                .url(Common.BASE_URL + ("wallet/deposit/ali/pay"))
                .post(requestBody)
                .build();
        // enqueue runs the request off the main thread and calls back on an OkHttp thread, so each
        // view change below is wrapped in runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deposit_btn.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread, before switching to the UI thread, and is
                // handled only when GlobalTools.isJson accepts it.
                final String result = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalTools.isJson(result)) {
                            deposit_btn.setEnabled(true);

                            Gson gson = new Gson();
                            PublicAliPayInfoData mAliInfo = gson.fromJson(result, PublicAliPayInfoData.class);

                            // errorCode "0" means getData holds the order string for the Alipay
                            // SDK; any other code shows the server message in a dialog.
                            if (mAliInfo.getErrorCode().equals("0")) {
                                final String orderInfo = mAliInfo.getData();
                                // PayTask.payV2 blocks until the Alipay flow returns, so it runs
                                // on its own thread, and its result map goes back to the main
                                // thread through mHandler.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, String> result = new PayTask(MyDespoitActivity.this).payV2(orderInfo, true);
                                        mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, new PayResult(result)));
                                    }
                                }).start();
                            } else {
                                showMessageDialog(mAliInfo.getMessage());
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Message what value that marks an Alipay pay result for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument constructor while the activity is being built, so it binds to
     * the main looper and handleMessage may update the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = (PayResult) msg.obj;
                    // resultStatus "9000" goes to showWait, "8000" shows the in-progress toast,
                    // and any other value, null included, shows the failure toast.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        showWait();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultInfo, "8000")) {
                            Common.showToast(MyDespoitActivity.this, R.string.zhifubao_pay_process, Gravity.BOTTOM);
                        } else {
                            // 其他值判断为支付失败
                            Common.showToast(MyDespoitActivity.this, R.string.zhifubao_pay_failed, Gravity.BOTTOM);

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Shows the device type list below depositTypeLayout. A null or empty rentData gives a toast
     * and nothing else.
     */
    private void showDeviceTypePop() {
        if (rentData == null || rentData.size() == 0) {
            Toast.makeText(this, "未获取到设备信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // Labels are built in rentData order, so a tapped list position indexes rentData directly.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < rentData.size(); i++) {
            data.add(rentData.get(i).getTypeName());
        }

        final View view = LayoutInflater.from(this).inflate(R.layout.pop_repair_style, null);
        ListView lsv = (ListView) view.findViewById(R.id.pop_list);
        RepairPopAdapter adapter2 = new RepairPopAdapter(this);
        adapter2.setList(data);
        lsv.setAdapter(adapter2);

        // The PopupWindow is created once and reused on later opens.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ColorDrawable dw = new ColorDrawable(com.eldaria.userterminal.R.mipmap.ic_user_info);
        popupWindow.setBackgroundDrawable(dw);
        // Dims the whole activity window to 0.86 alpha while the popup shows; the last dismiss
        // listener below sets it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.86f;
        this.getWindow().setAttributes(lp);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        //设置背景显示
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(depositTypeLayout);
        // The pull_up arrow marks the list as open; each path that closes it sets pull_down again.
        Drawable drawable = getResources().getDrawable(R.drawable.pull_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dType.setCompoundDrawables(null, null, drawable, null);
        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                dType.setCompoundDrawables(null, null, drawable, null);
                dType.setText(rentData.get(position).getTypeName());
                deposit_count.setText(rentData.get(position).getAmount());
                // selectedTypeIndex indexes rentData, and requestDepositAliPay reads it when the order
                // request is built, so it must match the type shown in dType.
                selectedTypeIndex = position;
                long typeId = rentData.get(position).getTypeId();
                // Worked case: rentData has ids 3 and 7 and despoitList holds a deposit with
                // typeId 7; picking 7 greys and disables the button and returns early, while
                // picking 3 enables it with the normal background.
                if (despoitList != null && despoitList.size() > 0) {
                    for (int i = 0; i < despoitList.size(); i++) {
                        if (typeId == despoitList.get(i).getTypeId()) {
                            deposit_btn.setEnabled(false);
                            deposit_btn.setBackgroundResource(R.drawable.btn_gray_bg);
                            return;
                        }
                    }

                    deposit_btn.setEnabled(true);
                    deposit_btn.setBackgroundResource(R.drawable.login_btn_selecter);
                } else {
                    deposit_btn.setEnabled(true);
                    deposit_btn.setBackgroundResource(R.drawable.login_btn_selecter);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        /**
         * 设置popupwindow以外的触摸事件
         */
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        // PopupWindow keeps one dismiss listener, so this one replaces the empty listener set
        // above and restores full window alpha on every dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 查询我的押金信息
     */
    private void getMyDespoit() {
        // Set before the network check so that the "list" answer is read as the user's deposit
        // list.
        requestType = 1;

        // With no network, any loading dialog is closed and the no-network dialog is shown, and
        // the chain to getDesDeciveType never starts.
        if (!Common.isNetWorkConnected(this)) {
            if (loadingDialogProgress != null) {
                loadingDialogProgress.dismiss();
            }
            Common.showNoNetworkDailog(dialogBuilder, this);
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadDataGet("wallet", "deposit", "my", "list", map);
    }

    /***
     * 获取设备类型列表
     */
    private void getDesDeciveType() {
        // Marks the next "list" answer as device deposit types; called only from parseJson once
        // the deposit list has been handled.
        requestType = 2;

        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadDataGet("device", "deposit", "list", map);
    }

    private void initview() {
        showMenu("我的押金");

        dType = (TextView) findViewById(R.id.deposit_device_type);
        depositTypeLayout = (RelativeLayout) findViewById(R.id.deposit_layout);
        deposit_btn = (Button) findViewById(R.id.deposit_btn);
        deposit_count = (TextView) findViewById(R.id.deposit_count);

        // The button starts disabled until a device type is selected.
        deposit_btn.setEnabled(false);
        rightTxt.setText("申请退押金");
        // The "申请退押金" action, which opens PullDepositActivity, is set up but kept hidden.
        rightTxt.setVisibility(View.GONE);
        rightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyDespoitActivity.this, PullDepositActivity.class));
            }
        });
    }

    @Override
    protected void loadError(int code) {

    }

    @Override
    protected void parseJson(String json, String tag) throws JSONException {
        // Both startup requests answer with tag "list", so requestType decides how the body is
        // parsed; tag "mode" carries the pay-method answer.
        if (tag.equals("list")) {
            if (requestType == 1) {
                DespoitResult despoitResult = JSON.parseObject(json, DespoitResult.class);
                if (despoitResult != null) {
                    // Existing deposits are added only on errorCode "0" with a non-empty list, but
                    // the type request follows either way, so despoitList is final before types
                    // are matched against it.
                    if (despoitResult.getErrorCode().equals("0") && despoitResult.getData() != null
                            && despoitResult.getData().size() > 0) {
                        despoitList.addAll(despoitResult.getData());
                    }

                    // A null parse result stops the chain here and leaves rentData null.
                    getDesDeciveType();
                }
            } else if (requestType == 2) {
                RentDecive decive = JSON.parseObject(json, RentDecive.class);
                if (decive.getErrorCode().equals("0")) {
                    if (decive.getData() != null) {
                        if (decive.getData().size() > 0) {
                            rentData = decive.getData();
                            // With a DevType extra, the type whose id matches it as a string is
                            // preselected. If nothing matches, no type is shown and the button
                            // stays disabled. A match enables the button unless a deposit for that
                            // type already exists.
                            if (type != null && type.length() > 0) {
                                for (int i = 0; i < rentData.size(); i++) {
                                    if (type.equals("" + rentData.get(i).getTypeId())) {
                                        Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        dType.setCompoundDrawables(null, null, drawable, null);
                                        dType.setText(rentData.get(i).getTypeName());
                                        deposit_count.setText(rentData.get(i).getAmount());
                                        selectedTypeIndex = i;
                                        deposit_btn.setEnabled(true);

                                        for (int j = 0; j < despoitList.size(); j++) {
                                            if (rentData.get(i).getTypeId() == despoitList.get(j).getTypeId()) {
                                                deposit_btn.setEnabled(false);
                                                deposit_btn.setBackgroundResource(R.drawable.btn_gray_bg);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without a DevType extra the first type is preselected. For
                                // example, if rentData[0] has typeId 3 and despoitList holds
                                // typeId 3, the button is greyed and disabled.
                                Drawable drawable = getResources().getDrawable(R.drawable.pull_down);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                dType.setCompoundDrawables(null, null, drawable, null);
                                dType.setText(rentData.get(0).getTypeName());
                                deposit_count.setText(rentData.get(0).getAmount());
                                selectedTypeIndex = 0;
                                deposit_btn.setEnabled(true);

                                for (int i = 0; i < despoitList.size(); i++) {
                                    if (rentData.get(0).getTypeId() == despoitList.get(i).getTypeId()) {
                                        deposit_btn.setEnabled(false);
                                        deposit_btn.setBackgroundResource(R.drawable.btn_gray_bg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (tag.equals("mode")) {
            // Gson parses the pay-method answer. errorCode "0" with a non-empty payWay list opens
            // the pay popup, an empty list shows the server message as a toast, and a non-zero
            // errorCode shows it in a dialog.
            Gson gson = new Gson();
            PayType mPayType = gson.fromJson(json, PayType.class);

            if (null != mPayType) {

                if (mPayType.getErrorCode().equals("0")) {
                    if (mPayType.getData() != null) {

                        if (mPayType.getData().payWay != null && mPayType.getData().payWay.size() != 0) {
                            List<String> payWay = mPayType.getData().payWay;

                            // The list is copied into an array in server order, because
                            // setUpPayWayRows takes a String[].
                            String payWays[] = new String[payWay.size()];

                            for (int i = 0; i < payWay.size(); i++) {
                                payWays[i] = payWay.get(i);
                            }

                            showPayWayPop(payWays);
                        } else {
                            Toast.makeText(this, mPayType.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    showMessageDialog(mPayType.getMessage());
                }
            }
        }
    }

    /**
     * Sets up the top bar: back follows the same "re_finish" rule as the back key, otherwise it
     * just finishes; it also sets the title and looks up rightTxt.
     */
    private void showReMenu(String title) {
        backLayout = (LinearLayout) findViewById(R.id.top_btn_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != wxTag && wxTag.equals("re_finish")) {
                    EventBus.getDefault().postSticky("re_finish");
                    startMainUser();
                } else {
                    finish();
                }
            }
        });
        TextView tv = (TextView) findViewById(R.id.menu_title);
        tv.setText(title);
        rightTxt = (TextView) findViewById(R.id.logout_btn);
    }

    /**
     * Non-cancelable message dialog; both buttons only dismiss it.
     */
    private void showMessageDialog(String msg) {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.i_known)).
                setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Asks the user to fill in ID card details; confirming opens MyInfoActivity with is_admin
     * false.
     */
    private void showSaveIdCardDialog() {
        dialogBuilder
                .withTitle(getString(R.string.tips))
                .withMessage(getString(R.string.save_idcard))
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.sure)).
                setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent();
                        intent.setClass(MyDespoitActivity.this, MyInfoActivity.class);
                        intent.putExtra("is_admin", false);
                        startActivity(intent);

                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shared success path for Alipay and WeChat payments: a loading dialog shows for 1000 ms, then
     * the success event is posted and the result screen opens.
     */
    private void showWait() {
        loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "充值中..");

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (loadingDialogProgress != null) {
                    loadingDialogProgress.dismiss();
                }
                // Posted sticky, so subscribers that register later still receive
                // "MyDespoitActivity_sucess".
                EventBus.getDefault().postSticky("MyDespoitActivity_sucess");
                Intent intent = new Intent(MyDespoitActivity.this, ReturnCardResultActivity.class);
                intent.putExtra("card_do", "despoit_rechange");
                // The amount passed on is whatever deposit_count shows at that moment, that is,
                // the amount of the selected type.
                intent.putExtra("monney", deposit_count.getText().toString());
                startActivity(intent);
                finish();
            }
        }, 1000);
    }
}
