/*
 * Drives a device rental application screen that opens on the device-type form, lets the user pick
 * a type from a server-supplied list and posts the application, then shows a finished panel. It
 * also holds a phone check flow: an image code is fetched from the server, and once all its digits
 * are typed the network or phone time is used to build an MD5 token for an SMS code request.
 * OkHttp callbacks run on background threads and switch back with runOnUiThread, while worker
 * threads report to mHandler through Message codes. A payment result message or a matching
 * EventBus string shows a short wait dialog and then the finished panel.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.PayResult;
import com.sollator.sdk.databean.RentDecive;
import com.sollator.sdk.databean.RentDeciveInfo;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.response.PublicPDData;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.SecurityCodeView;
import com.sollator.sdk.widget.TimeButton;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Four panels (rent1 to rent4) stand for the steps and only one is visible at a time; fields such
 * as rentData, devtypeid and markDescript carry choices from one step to the next.
 */
public class MyRentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The what code for messages that carry a TimeHandlerData to requestSmsCode; it must differ
     * from 0 (image bitmap) and SDK_PAY_FLAG (1).
     */
    public static final int PROCESS_GETCODE = 11;
    private ImageView securitycode_img;
    private ImageView fresh_img;
    private SecurityCodeView scv_edittext;
    private TimeButton send_phone_identifying_code_btn;
    private EditText user_phone_num_edit;
    private EditText check_code_edit;
    private EditText rent2_edittext;
    private TextView deciveType;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private LinearLayout rent1;
    private LinearLayout rent2;
    private LinearLayout rent3;
    private LinearLayout rent4;
    private PopupWindow popupWindow;
    private RelativeLayout rent2_chose_device;

    private TextView rent2_account;
    private TextView rent2_name;
    private TextView rent2_school;
    private TextView rent2_room;
    private LinearLayout content_layout;
    private RelativeLayout security_code_layout;
    /**
     * Last used device for the current phone, read once in onCreate; its room id and name go into
     * the application, and checkRent2 refuses to submit while it is null.
     */
    private DeviceInfo deviceInfo;
    /**
     * Filled only when the type list request returns errorCode "0" with at least one entry; stays
     * null otherwise, which makes showDeviceTypePop show a toast instead of the list.
     */
    private List<RentDeciveInfo> rentData;
    /**
     * The chosen type's id as a string, set only by an item click in the type popup and sent as
     * deviceTypeId.
     */
    private String devtypeid;
    /**
     * The remark text, read by checkRent2 and rewritten in place with angle brackets escaped just
     * before it is posted.
     */
    private String markDescript;
    private TextView rent3_monney;
    /**
     * Parsed reply of the SMS code request; reset to null before each new request so an old reply
     * is not reused.
     */
    private PublicPDData publicPDData;
    /**
     * Message what code for a payment result whose obj is a PayResult.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String devtypeMonney = "0.1";

    /**
     * Fires once every box of the image code view is filled: hides the keyboard, then after 500 ms
     * reads the typed code, clears the boxes, returns to the main form and starts the SMS code
     * request with that code.
     */
    private SecurityCodeView.InputCompleteListener inputCompleteListener = new SecurityCodeView.InputCompleteListener() {
        @Override
        public void inputComplete() {
            scv_edittext.clearFocus();
            hidenInputMethod(scv_edittext, MyRentActivity.this);
            // The 500 ms delay lets the keyboard close before the layouts are switched; the code
            // is read inside the delayed task, and clearEditText runs only after getEditContent so
            // the value is not lost.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String editContent = scv_edittext.getEditContent();
                    scv_edittext.clearEditText();
                    content_layout.setVisibility(View.VISIBLE);
                    security_code_layout.setVisibility(View.GONE);
                    // The phone number is read again here rather than kept, so an edit made while
                    // the image code was shown is the one used.
                    getcheckcode(user_phone_num_edit.getText().toString(), editContent);

                }
            }, 500);

        }

        @Override
        public void deleteContent(boolean isDelete) {

        }
    };

    /**
     * Built with the no-argument constructor while the activity is being created, so it is bound
     * to the main thread's looper and each case may touch views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Posted from the getcheckcode worker thread once a time string is known; the
                // network request is started from here on the main thread.
                case PROCESS_GETCODE:

                    requestSmsCode(msg);


                    break;
                // 服务器返回的验证码

                case 0:

                    // Bitmap posted by the getSC worker thread; it can be null when the download
                    // or decode failed, which leaves the image view empty.
                    Bitmap mbitmap = (Bitmap) msg.obj;
                    securitycode_img.setImageBitmap(mbitmap);

                    break;
                // Three outcomes: "9000" shows the wait dialog and then the finished panel, "8000"
                // shows a still-processing toast, and any other status, null included, shows a
                // failure toast.
                case SDK_PAY_FLAG: {
                    PayResult payResult = (PayResult) msg.obj;
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        showWait();
                    } else if (TextUtils.equals(resultInfo, "8000")) {

                        Common.showToast(MyRentActivity.this,
                                R.string.zhifubao_pay_process,
                                Gravity.CENTER);
                    } else {
                        Common.showToast(MyRentActivity.this,
                                R.string.zhifubao_pay_failed,
                                Gravity.CENTER);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent);
        StatusBarUtil.setColor(this, getResources().getColor(
                R.color.base_color), 0);
        // The user record and last used device must be loaded before initview, which writes the
        // account, name, school and room into the form from them.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        deviceInfo = Common.getLastUseDevice(mContext, mUserInfo.telPhone);
        initrootview();
        initview();
        // The type list is requested right away so it is ready by the time the user taps the type
        // field.
        getDesDeciveType();
        // Registration allows msgEvent to receive posted strings; onDestroy undoes it, so the two
        // must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the title bar and the four step panels; the right icon that opens the records screen
     * is hidden, so its listener is not reachable as things stand.
     */
    private void initrootview() {
        showMenu("租赁申请");
        ImageView rightIcon = (ImageView) findViewById(R.id.top_menu_rightIcon);
        rightIcon.setVisibility(View.GONE);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyRentActivity.this,
                        MyRentRecrodingActivity.class));
            }
        });

        rent1 = (LinearLayout) findViewById(R.id.rentlayout_1);
        rent2 = (LinearLayout) findViewById(R.id.rentlayout_2);
        rent3 = (LinearLayout) findViewById(R.id.rentlayout_3);
        rent4 = (LinearLayout) findViewById(R.id.rentlayout_4);
        // The screen starts on the device-type form, so the account check panel is not shown at
        // first.
        showUI(2);

    }

    /**
     * Binds every widget and click listener; all onClick branches rely on these fields being set
     * here.
     */
    private void initview() {
        btn1 = (Button) findViewById(R.id.rent1_submitBtn);
        btn2 = (Button) findViewById(R.id.rent2_submitBtn);
        btn3 = (Button) findViewById(R.id.rent3_submitBtn);
        btn4 = (Button) findViewById(R.id.rent4_submitBtn);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        security_code_layout = (RelativeLayout) findViewById(R.id.security_code_layout);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        securitycode_img = (ImageView) findViewById(R.id.securitycode_img);
        fresh_img = (ImageView) findViewById(R.id.fresh_img);

        scv_edittext = (SecurityCodeView) findViewById(R.id.scv_edittext);
        send_phone_identifying_code_btn = (TimeButton) findViewById(R.id.send_phone_identifying_code_btn);
        user_phone_num_edit = (EditText) findViewById(R.id.user_phone_num_edit);
        check_code_edit = (EditText) findViewById(R.id.check_code_edit);
        // Hands the phone field to the countdown button so it can read the number itself.
        send_phone_identifying_code_btn.setEditText(user_phone_num_edit);

        // The image code view starts hidden; getSC shows it and the input listener hides it again.
        scv_edittext.setInputCompleteListener(inputCompleteListener);
        security_code_layout.setVisibility(View.GONE);
        content_layout.setVisibility(View.VISIBLE);
        send_phone_identifying_code_btn.setOnClickListener(this);
        fresh_img.setOnClickListener(this);

        rent2_edittext = (EditText) findViewById(R.id.rent2_edittext);
        deciveType = (TextView) findViewById(R.id.rent2_device);
        rent2_chose_device = (RelativeLayout) findViewById(R.id.rent2_chose_device);

        rent2_account = (TextView) findViewById(R.id.rent2_account);
        rent2_name = (TextView) findViewById(R.id.rent2_name);
        rent2_school = (TextView) findViewById(R.id.rent2_school);
        rent2_room = (TextView) findViewById(R.id.rent2_room);
        deciveType.setOnClickListener(this);
        rent2_account.setText(mUserInfo.telPhone + "");
        rent2_name.setText(mUserInfo.name);
        // School and room are shown only when a last used device exists; a null project name
        // leaves the school text as laid out.
        if (deviceInfo != null) {
            if (deviceInfo.PrjName != null)
                rent2_school.setText(deviceInfo.PrjName);
            rent2_room.setText(deviceInfo.FJName);
        }


        rent3_monney = (TextView) findViewById(R.id.rent3_monney);
    }

    /**
     * Dispatches by view id: the three submit buttons lead to the check, application and submit
     * steps, the fourth closes the screen, the type field toggles the popup, and the refresh icon
     * and code button both load a new image code.
     */
    @Override
    public void onClick(View mView) {
        int mID = mView.getId();
        if (mID == R.id.rent1_submitBtn) {

            checkRent1();
        } else if (mID == R.id.rent2_submitBtn) {

            checkRent2();
        } else if (mID == R.id.rent3_submitBtn) {

            submitNewRentOrdInfo();
        } else if (mID == R.id.rent4_submitBtn) {

            finish();
        } else if (mID == R.id.rent2_device) {
            // A second tap while the popup is open closes it and restores the down arrow;
            // otherwise the popup is built and opened.
            if (null != popupWindow && popupWindow.isShowing()) {

                popupWindow.dismiss();
                Drawable rightDrawable = getResources().getDrawable(
                        R.drawable.pull_down);
                rightDrawable.setBounds(0, 0,
                        rightDrawable.getMinimumWidth(),
                        rightDrawable.getMinimumHeight());
                deciveType.setCompoundDrawables(null, null, rightDrawable, null);
            } else {

                showDeviceTypePop();

            }

        } else if (mID == R.id.fresh_img) {
            getSC();

        } else if (mID == R.id.send_phone_identifying_code_btn) {
            // The keyboard is hidden for the phone field and then toggled, so it comes up for the
            // image code view that getSC focuses.
            hidenInputMethod(user_phone_num_edit, this);
            showInputMethod(this);
            getSC();

        }

    }

    /**
     * 第一步检测用户是否能够租赁
     */
    private void checkRent1() {
        // Posts the phone, typed code and login data to the account check endpoint; errorCode "0"
        // moves to the device-type form, any other value shows the server message.
        String phone = user_phone_num_edit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Common.showToast(MyRentActivity.this, R.string.phonenum_null,
                    Gravity.CENTER);
            return;
        }
        // The button stays disabled during the request; it is enabled again on network failure or
        // on any JSON reply, but not when the reply is not JSON.
        btn1.setEnabled(false);
        FormBody.Builder params = new FormBody.Builder()
                .add("PrjID", mUserInfo.projectId + "")
                .add("Code", check_code_edit.getText().toString())
                .add("TelPhone", phone)
                .add("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode)
                .add("phoneSystem", "Android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode);

        // loginCode is sent as the stored phone and login code joined by a comma.
        Request rentreq = new Request.Builder().url(Common.BASE_URL + "accountCheck").post(params.build()).build();
        client.newCall(rentreq).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        btn1.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                final String result = resp.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replies that are not JSON are dropped with no message to the user.
                        if (GlobalTools.isJson(result)) {
                            btn1.setEnabled(true);
                            hidenInputMethod(btn1, MyRentActivity.this);
                            PublicGetData checkResult = new Gson().fromJson(result, PublicGetData.class);
                            if (checkResult.errorCode.equals("0")) {
                                showUI(2);
                            } else {
                                Toast.makeText(MyRentActivity.this, checkResult.message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取所有此用户可以租赁的设备
     */
    private void getDesDeciveType() {
        // Asks the server for the device types this user may apply for, passing project id, phone
        // and login code as query parameters; on success the list goes to rentData.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(
                Common.BASE_URL + "device/can/application").newBuilder();
        urlBuilder.addQueryParameter("projectId",
                String.valueOf(mUserInfo.projectId));
        urlBuilder.addQueryParameter("telPhone",
                String.valueOf(mUserInfo.telPhone));
        urlBuilder.addQueryParameter("loginCode", mUserInfo.loginCode);
        urlBuilder.addQueryParameter("phoneSystem", "android");
        urlBuilder.addQueryParameter("version", KLSdkUtil.versionCode);
        final Request request = new Request.Builder().url(urlBuilder.build())
                .get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response resp) throws IOException {
                final String data = resp.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalTools.isJson(data)) {
                            RentDecive decives = new Gson().fromJson(data,
                                    RentDecive.class);
                            // errorCode "0" with an empty or null list shows a no-devices toast;
                            // "8" hands the server message to Common.logout2; other codes and
                            // network failures are ignored.
                            if (decives.getErrorCode().equals("0")) {
                                if (null != decives.getData()
                                        && decives.getData().size() > 0) {
                                    rentData = decives.getData();
                                } else {
                                    Toast.makeText(MyRentActivity.this,
                                            "暂无设备用于租赁", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else if (decives.getErrorCode().equals("8")) {
                                Common.logout2(MyRentActivity.this, sp,
                                        dialogBuilder, decives.getMessage());

                            }

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Checks that a device is bound and a type was picked, takes the remark, then sends the
     * application.
     */
    private void checkRent2() {
        if (null == deviceInfo) {

            toast("请绑定房间内设备再进行租赁申请!");
            return;
        }
        // A non-empty type label is taken as proof that a type was picked, which is how devtypeid
        // gets set.
        if (!TextUtils.isEmpty(deciveType.getText().toString())) {
            markDescript = rent2_edittext.getText().toString();

            submitNewRentOrdInfo();
        } else {
            Toast.makeText(this, "请选择租赁的设备类型", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * 提交最后的信息
     */
    private void submitNewRentOrdInfo() {
        // Escapes angle brackets, so a remark of "a<b>" is sent as "a&lt;b&gt;"; a null remark is
        // left as it is.
        String rentMessage = markDescript;
        if (null != rentMessage) {
            markDescript = rentMessage.replaceAll("<", "&lt;").replaceAll(
                    ">", "&gt;");
        }

        // Room id and name come from the last used device, user details from the stored user
        // record, and the type from devtypeid; deviceInfo must be non-null here, which checkRent2
        // checks first.
        FormBody.Builder params = new FormBody.Builder()
                .add("areaId", String.valueOf(deviceInfo.FJID))
                .add("areaName", deviceInfo.FJName)
                .add("deviceTypeId", devtypeid)
                .add("loginCode", mUserInfo.loginCode)
                .add("name", mUserInfo.name)
                .add("projectName", mUserInfo.projectName)
                .add("remark", markDescript)
                .add("telPhone", mUserInfo.telPhone)
                .add("projectId", String.valueOf(mUserInfo.projectId))
                .add("phoneSystem", "android").add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode);
        // A reply with errorCode "0" shows the finished panel; otherwise the server message is
        // shown, and a network failure shows a generic failure toast.
        Request rentApp = new Request.Builder()
                .url(Common.BASE_URL + "device/application").post(params.build())
                .build();
        client.newCall(rentApp).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response resp)
                    throws IOException {
                final String result = resp.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (GlobalTools.isJson(result)) {
                            Gson gson = new Gson();
                            BaseEntity applyResult = gson
                                    .fromJson(result, BaseEntity.class);
                            if (applyResult.getErrorCode().equals("0")) {
                                showUI(4);
                            } else {
                                toast(applyResult.getMessage());
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast("抱歉,申请失败,请稍后再试!");
                    }
                });

            }
        });

    }

    /**
     * Shows exactly one of the four panels for step 1 to 4 and hides the rest; any other step
     * number changes nothing.
     */
    private void showUI(int step) {
        switch (step) {
            case 1:
                rent1.setVisibility(View.VISIBLE);

                rent2.setVisibility(View.GONE);
                rent3.setVisibility(View.GONE);
                rent4.setVisibility(View.GONE);
                break;

            case 2:
                rent1.setVisibility(View.GONE);

                rent2.setVisibility(View.VISIBLE);
                rent3.setVisibility(View.GONE);
                rent4.setVisibility(View.GONE);
                break;
            case 3:
                rent1.setVisibility(View.GONE);
                rent3.setVisibility(View.VISIBLE);
                rent2.setVisibility(View.GONE);
                rent4.setVisibility(View.GONE);
                break;
            case 4:
                rent1.setVisibility(View.GONE);
                rent2.setVisibility(View.GONE);
                rent3.setVisibility(View.GONE);

                rent4.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the type list from rentData names and shows it as a dropdown below the type row; the
     * row switches to an up arrow while the list is open.
     */
    private void showDeviceTypePop() {
        // With no list loaded, only a toast is shown and the popup is never created.
        if (null != rentData && rentData.size() != 0) {
            List<String> allrecoding = new ArrayList<String>();
            for (int i = 0; i < rentData.size(); i++) {
                allrecoding.add(rentData.get(i).getTypeName());
            }
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_repair_style, null);
            ListView mListView = (ListView) popupView.findViewById(R.id.pop_list);

            RepairPopAdapter mDeviceRecordAdapter = new RepairPopAdapter(this);
            mDeviceRecordAdapter.setList(allrecoding);
            mListView.setAdapter(mDeviceRecordAdapter);

            // The popup is created once and reused; later calls still inflate a fresh list view,
            // but the window keeps the view it was first created with, so item taps are heard only
            // on that first list.
            if (null == popupWindow) {
                popupWindow = new PopupWindow(popupView,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            ColorDrawable dw = new ColorDrawable(com.eldaria.userterminal.R.mipmap.ic_user_info);
            popupWindow.setBackgroundDrawable(dw);
            // Dims the whole window to 0.86 alpha while the popup is open; the dismiss listener
            // below sets it back to 1.
            WindowManager.LayoutParams lp = getWindow().getAttributes();

            lp.alpha = 0.86f;
            getWindow().setAttributes(lp);
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAsDropDown(rent2_chose_device);

            Drawable rightDrawable2 = getResources().getDrawable(
                    R.drawable.pull_up);
            rightDrawable2.setBounds(0, 0,
                    rightDrawable2.getMinimumWidth(),
                    rightDrawable2.getMinimumHeight());
            deciveType.setCompoundDrawables(null, null, rightDrawable2, null);
            // A pick copies the type name into the label, keeps its id in devtypeid, removes the
            // arrow and closes the popup.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    deciveType.setCompoundDrawables(null, null, null, null);
                    deciveType.setText(rentData.get(position).getTypeName());
                    devtypeid = rentData.get(position).getTypeId() + "";
                    popupWindow.dismiss();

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
            });
            // This listener replaces the empty one set just above, so restoring the window alpha
            // is what runs on dismiss.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        } else {
            Toast.makeText(this, "未获取到设备可供使用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading dialog for one second, then closes it and shows the finished panel.
     */
    private void showWait() {
        loadingDialogProgress = GlobalTools.getInstance().showDailog(this, "租赁中..");
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (loadingDialogProgress != null) {
                    loadingDialogProgress.dismiss();
                }
                showUI(4);
            }
        }, 1000);
    }

    /**
     * Hides the soft keyboard for the window holding the given view; HIDE_NOT_ALWAYS keeps it open
     * when the user opened it explicitly.
     */
    public static void hidenInputMethod(View view, Context context) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Toggles the soft keyboard, so it opens when closed and closes when already open.
     */
    public static void showInputMethod(Context context) {

        InputMethodManager mInputMethodManager = (InputMethodManager) context.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Only the string "wx_pay_success" counts as a completed payment and starts the wait; other
     * strings are ignored.
     */
    @Subscribe
    public void msgEvent(String event) {
        if (event.equals("wx_pay_success")) {
            showWait();

        }
    }

    /**
     * Switches to the image code view and loads a new image in a worker thread, which posts the
     * bitmap to mHandler with what 0.
     */
    protected void getSC() {
        content_layout.setVisibility(View.GONE);
        security_code_layout.setVisibility(View.VISIBLE);
        user_phone_num_edit.clearFocus();
        scv_edittext.requestFocus();
        // The layouts are switched before this check, so with an empty phone the image code view
        // stays shown and only a toast appears.
        final String phonenum = user_phone_num_edit.getText().toString();
        if (TextUtils.isEmpty(phonenum)) {
            Common.showToast(MyRentActivity.this, R.string.phonenum_null,
                    Gravity.CENTER);
            return;
        }
        // A plain thread is used because the download in getURLimage blocks and must stay off the
        // main thread.
        new Thread(
                new Runnable() {

                    @Override
                    public void run() {
                        Bitmap mbitmap = getURLimage(Common.BASE_URL + "api/authImage?mobile=" + phonenum);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = mbitmap;
                        System.out.println("000");
                        mHandler.sendMessage(msg);

                    }
                }

        ).start();

    }

    /**
     * Downloads and decodes an image over a blocking connection with a 6 s connect timeout and no
     * caching; any error is printed and null is returned.
     */
    private Bitmap getURLimage(String url) {
        Bitmap bmp = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url)
                    .openConnection();
            conn.setConnectTimeout(6000);// 设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);// 不缓存
            conn.connect();
            InputStream is = conn.getInputStream();// 获得图片的数据流
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * Gets a time string in yyyyMMddHHmm form, from a remote server's date header if it can, else
     * from the phone clock, and posts it with the typed code to mHandler as PROCESS_GETCODE.
     */
    private void getcheckcode(final String phone, final String code) {

        if (Common.isNetWorkConnected(this)) {

            if (TextUtils.isEmpty(phone)) {
                Common.showToast(MyRentActivity.this, R.string.phonenum_null,
                        Gravity.CENTER);
                return;
            }

            // Clears the previous reply before a new request starts.
            publicPDData = null;
            new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            // Three exits all post the same message: server time when the date
                            // header is non-zero, phone time when it is zero, and phone time when
                            // the connection throws.
                            try {
                                URL realUrl = new URL("https://www.baidu.com/");
                                // 打开和URL之间的连接
                                URLConnection conn = realUrl.openConnection();
                                // 建立实际的连接
                                conn.connect();
                                // getDate returns 0 when the reply has no Date header, which is
                                // why zero falls through to the phone clock.
                                long ld = conn.getDate();// 网络服务器时间
                                if (0 != ld) {
                                    // The format yields 12 characters, which requestSmsCode cuts
                                    // to 11.
                                    SimpleDateFormat mformat = new SimpleDateFormat("yyyyMMddHHmm");
                                    Date d = new Date(ld);
                                    String sd = mformat.format(d);
                                    TimeHandlerData mTimeHandlerData = new TimeHandlerData();
                                    mTimeHandlerData.timeString = sd;
                                    mTimeHandlerData.codeString = code;
                                    Message msg = new Message();
                                    msg.what = PROCESS_GETCODE;
                                    msg.obj = mTimeHandlerData;
                                    mHandler.sendMessage(msg);
                                    return;
                                }
                                // 使用手机当前的时间
                                SimpleDateFormat mformat = new SimpleDateFormat("yyyyMMddHHmm");

                                TimeHandlerData mTimeHandlerData = new TimeHandlerData();
                                mTimeHandlerData.timeString = mformat.format(new Date());
                                mTimeHandlerData.codeString = code;
                                Message msg = new Message();
                                msg.what = PROCESS_GETCODE;
                                msg.obj = mTimeHandlerData;
                                mHandler.sendMessage(msg);
                                return;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // 使用手机当前的时间
                            SimpleDateFormat mformat = new SimpleDateFormat("yyyyMMddHHmm");

                            TimeHandlerData mTimeHandlerData = new TimeHandlerData();
                            mTimeHandlerData.timeString = mformat.format(new Date());
                            mTimeHandlerData.codeString = code;
                            Message msg = new Message();
                            msg.what = PROCESS_GETCODE;
                            msg.obj = mTimeHandlerData;
                            mHandler.sendMessage(msg);
                            return;

                        }
                    }

            ).start();

        } else {
            Common.showNoNetworkDailog(dialogBuilder, this);

        }

    }


    /**
     * Carries the formatted time and the typed image code from the worker thread to the main
     * thread in one Message.
     */
    private class TimeHandlerData {
        public String timeString;
        public String codeString;
    }

    /**
     * 请求发送短信验证码
     */
    private void requestSmsCode(Message msg) {
        // The cast relies on every PROCESS_GETCODE message carrying a TimeHandlerData.
        TimeHandlerData mTimeHandlerData = (TimeHandlerData) msg.obj;
        String telPhoneStr = user_phone_num_edit.getText().toString();
        // md5 phone和时间计算
        String tokenString = mTimeHandlerData.timeString.substring(0, 11) + "telPhoneStr" + telPhoneStr;
        // The MD5 of that string is sent as token alongside the image code and phone; the server
        // must build the same string, so neither the time format nor the cut may change alone.
        String token = MD5Util.getMd5(tokenString);
        FormBody.Builder params = new FormBody.Builder()
                .add("Code", mTimeHandlerData.codeString)
                .add("token", token)
                .add("TelPhone", telPhoneStr)
                .add("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode)
                .add("phoneSystem", "Android")
                .add("appId", KLSdkUtil.mAppId)
                .add("version", KLSdkUtil.versionCode);

        Request rentreq = new Request.Builder().url(Common.BASE_URL + "getCode").post(params.build()).build();
        client.newCall(rentreq).enqueue(new Callback() {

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
                            publicPDData = new Gson().fromJson(result, PublicPDData.class);
                            // On error_code "0" the countdown starts only if a code came back; any
                            // other value shows the server message, and network failures are
                            // silently ignored.
                            if (publicPDData.error_code.equals("0")) {
                                if (!TextUtils.isEmpty(publicPDData.code)) {
                                    Common.showToast(
                                            MyRentActivity.this,
                                            R.string.check_code_sended,
                                            Gravity.CENTER);

                                    // Starts the resend countdown on the code button itself, so
                                    // the user cannot ask again until it ends.
                                    send_phone_identifying_code_btn.startTime(send_phone_identifying_code_btn);

                                }
                            } else {
                                Common.showToast(MyRentActivity.this, publicPDData.message, Gravity.CENTER);
                            }

                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
