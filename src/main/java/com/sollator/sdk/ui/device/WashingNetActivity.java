/*
 * Screen for a networked washer. Its bound views show the project, device, bill, balance and mode,
 * plus a TimeView, and it receives messages both as an IGetMessageCallBack and through an EventBus
 * String subscriber. Lifecycle, click, parsing and dialog methods hand their arguments to Utils.rL
 * from the netease sdkwrapper, which decides what they do. The dispatched code reaches shared
 * state through the static accessors: the dialogs, preferences and device info, plus a countdown
 * driven by mRunnable. Button handling lives in small static listener classes that hold the
 * activity and call back into those accessors to dismiss dialogs, finish the activity, or start
 * the recharge, scan or WashingActivity screens.
 */
package com.sollator.sdk.ui.device;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.mqtt.IGetMessageCallBack;
import com.sollator.sdk.mqtt.MyServiceConnection;
import com.sollator.sdk.ui.RechageActivity;
import com.sollator.sdk.widget.TimeView;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;
import com.netease.nis.sdkwrapper.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 网络洗衣
 */
public class WashingNetActivity extends RxBaseNetActivity implements IGetMessageCallBack {
    /**
     * Each field is filled by WashingNetActivity_ViewBinding using the matching id. The
     * annotations use R2 ids because those are compile-time constants, which a library module's R
     * ids are not.
     */
    @BindView(R2.id.project_name_txt)
    TextView projectNameTv;
    @BindView(R2.id.device_state_img)
    ImageView deviceStateIv;
    @BindView(R2.id.progressbar)
    ProgressBar progressbar;
    @BindView(R2.id.device_connect_state_txt)
    TextView deviceConnectStateTv;
    @BindView(R2.id.device_name_txt)
    TextView deviceNameTv;
    @BindView(R2.id.monney_bill)
    TextView billTv;
    @BindView(R2.id.monney_remain)
    TextView moneyTv;
    @BindView(R2.id.washing_model_chose)
    LinearLayout modelChoseLayout;
    @BindView(R2.id.device_model_txt)
    TextView deciveModel;
    @BindView(R2.id.washing_time)
    TimeView washingTime;


    private DeviceInfo mDeviceInfo;

    private WashingModelInfo mModelInfo;
    private int mPerMoney;
    private String mModelName;//当前选择的模式名称
    private MyServiceConnection serviceConnection;
    private boolean isBind = false;

    /**
     * Created on the thread that constructs the activity, normally the main thread, so runnables
     * posted to it run there and may touch views.
     */
    private Handler mHandler = new Handler();
    private int mCount;
    private int mStatus = -1;
    /**
     * Countdown tick: after decrementCount it reads getCount, and a zero reading calls finishCount
     * and ends the loop, while any other value reposts through getCountHandler one second later.
     * For example, if successive readings are 2, 1 and 0, finishCount runs on the third tick and
     * nothing is posted afterwards. The loop goes through the static accessors rather than the
     * fields, so whichever handler and runnable they return decide where it continues.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            decrementCount(WashingNetActivity.this);
            if (getCount(WashingNetActivity.this) == 0) {
                finishCount(WashingNetActivity.this);
                return;
            }
            getCountHandler(WashingNetActivity.this)
                    .postDelayed(getCountRunnable(WashingNetActivity.this), 1000L);
        }
    };

    // Every body below is dispatched through the sdkwrapper's Utils.rL with a method index and key.
    static NiftyDialogBuilder getErrorDialog(WashingNetActivity activity) {
        // Static accessors leave slot 0 null and put the activity in slot 1, while the instance
        // methods below put this first; the caller casts the result, so a differently typed return
        // value fails with ClassCastException at the cast.
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 389;
        args[3] = 1642052597105L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static Context getContextForRecharge(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 390;
        args[3] = 1642052597106L;
        return (Context) Utils.rL(args);
    }

    static NiftyDialogBuilder getYueBuzuDialog(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 391;
        args[3] = 1642052597107L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder getBluetoothDialog(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 392;
        args[3] = 1642052597108L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder getDeviceDialog(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 393;
        args[3] = 1642052597109L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    /**
     * The runnable compares this reading to zero to decide whether to stop.
     */
    static int getCount(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 394;
        args[3] = 1642052597110L;
        return (Integer) Utils.rL(args);
    }

    /**
     * Called by the runnable for its side effect; the returned int is ignored there.
     */
    static int decrementCount(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 395;
        args[3] = 1642052597111L;
        return (Integer) Utils.rL(args);
    }

    static void finishCount(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 396;
        args[3] = 1642052597112L;
        Utils.rL(args);
    }

    /**
     * The runnable reposts whatever this returns rather than itself, on the handler from
     * getCountHandler rather than on mHandler directly.
     */
    static Runnable getCountRunnable(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 397;
        args[3] = 1642052597113L;
        return (Runnable) Utils.rL(args);
    }

    static Handler getCountHandler(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 398;
        args[3] = 1642052597114L;
        return (Handler) Utils.rL(args);
    }

    static NiftyDialogBuilder getRechargeDialog(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 399;
        args[3] = 1642052597115L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder getNoInterruptDialog(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 400;
        args[3] = 1642052597116L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder getSaveDialog(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 401;
        args[3] = 1642052597117L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    /**
     * The three preference accessors are used together by SwitchToBleWashingClickListener: edits
     * go through this one, while the other two only feed Common.getUserPhone for the key suffix.
     */
    static SharedPreferences getEditPreferences(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 402;
        args[3] = 1642052597118L;
        return (SharedPreferences) Utils.rL(args);
    }

    static SharedPreferences getLastDevicePreferences(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 403;
        args[3] = 1642052597119L;
        return (SharedPreferences) Utils.rL(args);
    }

    static DeviceInfo getDeviceInfo(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 404;
        args[3] = 1642052597120L;
        return (DeviceInfo) Utils.rL(args);
    }

    static SharedPreferences getWashingPreferences(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 405;
        args[3] = 1642052597121L;
        return (SharedPreferences) Utils.rL(args);
    }

    static Context getContextForWashing(WashingNetActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 406;
        args[3] = 1642052597122L;
        return (Context) Utils.rL(args);
    }

    /**
     * EventBus calls this for a posted String event once the activity is registered with it; with
     * the default posting mode it runs on the poster's thread.
     */
    @Subscribe
    public void onevetMsg(String msg) {
        // Instance dispatches pass this first, then the method's own arguments in order, then an
        // index and a key.
        Utils.rL(new Object[]{this, msg, 428, 1642052597144L});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.rL(new Object[]{this, savedInstanceState, 423, 1642052597139L});
    }


    @Override
    protected void onNewIntent(Intent intent) {
        Utils.rL(new Object[]{this, intent, 426, 1642052597142L});
    }

    private void initView() {
        Utils.rL(new Object[]{this, 412, 1642052597128L});
    }

    private void queryWasherStatus() {
        Utils.rL(new Object[]{this, 413, 1642052597129L});
    }

    private void initData() {
        Utils.rL(new Object[]{this, 411, 1642052597127L});
    }

    /**
     * The binding class also routes clicks on device_state_img here, through its debounced
     * listener.
     */
    @OnClick(R2.id.device_state_img)
    public void onViewClicked(View view) {
        Utils.rL(new Object[]{this, view, 427, 1642052597143L});
    }

    private void goToConsume(String mode, final int mPerMoney) {
        Utils.rL(new Object[]{this, mode, mPerMoney, 408, 1642052597124L});
    }

    @Override
    protected void loadError(int resid) {
        Utils.rL(new Object[]{this, resid, 422, 1642052597138L});
    }

    private void showChangeBluetooth() {
        Utils.rL(new Object[]{this, 414, 1642052597130L});
    }


    /**
     * 中断设备提示框
     */
    private void showNoInterruptDeviceDailog() {
        Utils.rL(new Object[]{this, 417, 1642052597133L});
    }

    /**
     * The String parameter mStatus shadows the int field of the same name inside this method.
     */
    private void downRateSnWasher(String mStatus) {
        Utils.rL(new Object[]{this, mStatus, 407, 1642052597123L});
    }

    /**
     * Callback from IGetMessageCallBack; failures arrive through onFail instead, with a type
     * string and the thrown error.
     */
    @Override
    public void setMessage(String actionMsg) {
        Utils.rL(new Object[]{this, actionMsg, 430, 1642052597146L});
    }

    @Override
    public void onFail(String type, Throwable ex) {
        Utils.rL(new Object[]{this, type, ex, 425, 1642052597141L});
    }


    @Override
    protected void onDestroy() {
        Utils.rL(new Object[]{this, 424, 1642052597140L});
    }

    private void showProgressbar() {
        Utils.rL(new Object[]{this, 418, 1642052597134L});
    }

    private void hideProgressbar() {
        Utils.rL(new Object[]{this, 410, 1642052597126L});
    }

    private void startAnimation(String text, int status, int time) {
        Utils.rL(new Object[]{this, text, status, time, 420, 1642052597136L});
    }

    private void startCount(int time) {
        Utils.rL(new Object[]{this, time, 421, 1642052597137L});
    }

    /**
     * The one-argument and two-argument forms dispatch separately; DismissErrorDialogListener
     * carries the isFinish choice to the dialog button.
     */
    private void showErrorDialog(String msg) {
        Utils.rL(new Object[]{this, msg, 415, 1642052597131L});
    }

    private void showErrorDialog(String msg, boolean isFinish) {
        Utils.rL(new Object[]{this, msg, isFinish, 416, 1642052597132L});
    }

    private void showYueBuzu() {
        Utils.rL(new Object[]{this, 419, 1642052597135L});
    }

    @Override
    protected void parseJson(String json, String key) throws JSONException {
        Utils.rL(new Object[]{this, json, key, 429, 1642052597145L});
    }

    private void goToModel() {
        Utils.rL(new Object[]{this, 409, 1642052597125L});
    }

    /**
     * Each listener below is a static nested class that holds the activity explicitly, so it has
     * no hidden outer reference, but it keeps the activity reachable for as long as the dialog or
     * view holding the listener lives.
     */
    private static class OpenWasherSearchClickListener implements View.OnClickListener {
        final WashingNetActivity activity;

        OpenWasherSearchClickListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Delegates to the inherited startBleSearchActivity, passing
            // CaptureActivity.CAPTURE_WASHING.
            activity.startBleSearchActivity(CaptureActivity.CAPTURE_WASHING);
        }
    }

    private static class DismissErrorDialogListener implements View.OnClickListener {
        final WashingNetActivity activity;
        final boolean isFinish;

        DismissErrorDialogListener(WashingNetActivity activity, boolean isFinish) {
            this.activity = activity;
            this.isFinish = isFinish;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed whichever way isFinish is set; only true also closes the
            // activity.
            WashingNetActivity.getErrorDialog(activity).dismiss();
            if (isFinish) {
                activity.finish();
            }

        }
    }

    private static class RechargeClickListener implements View.OnClickListener {
        final WashingNetActivity activity;

        RechargeClickListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The new screen is started before the dialog is dismissed; getContextForRecharge
            // supplies the Intent's context.
            activity.startActivity(new Intent(WashingNetActivity.getContextForRecharge(activity), RechageActivity.class));
            WashingNetActivity.getRechargeDialog(activity).dismiss();
        }
    }

    private static class DismissNoInterruptDialogListener implements View.OnClickListener {
        final WashingNetActivity activity;

        DismissNoInterruptDialogListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            WashingNetActivity.getNoInterruptDialog(activity).dismiss();
        }
    }

    private static class SwitchToBleWashingClickListener implements View.OnClickListener {
        final WashingNetActivity activity;

        SwitchToBleWashingClickListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Saves the device twice as Gson JSON, under last_use_device and user_washing, then
            // hands the same DeviceInfo to WashingActivity and closes this screen.
            WashingNetActivity.getSaveDialog(activity).dismiss();
            SharedPreferences.Editor editor = WashingNetActivity.getEditPreferences(activity).edit();
            Intent intent2Washing = new Intent();
            Bundle bundle = new Bundle();
            // Both keys end with the phone number from Common.getUserPhone, so each user's saved
            // device is kept apart; the JSON is built twice, from separate getDeviceInfo calls.
            editor.putString("last_use_device" + Common.getUserPhone(WashingNetActivity.getLastDevicePreferences(activity)), (new Gson()).toJson(WashingNetActivity.getDeviceInfo(activity)));
            editor.putString("user_washing" + Common.getUserPhone(WashingNetActivity.getWashingPreferences(activity)), (new Gson()).toJson(WashingNetActivity.getDeviceInfo(activity)));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next screen can read the values immediately.
            editor.apply();
            intent2Washing.setClass(WashingNetActivity.getContextForWashing(activity), WashingActivity.class);
            // putSerializable requires DeviceInfo to be Serializable.
            bundle.putSerializable("KEY_DEVICE_INFO", WashingNetActivity.getDeviceInfo(activity));
            intent2Washing.putExtras(bundle);
            activity.startActivity(intent2Washing);
            // Finishing removes this screen from the back stack, so pressing back does not return
            // to it.
            activity.finish();
        }
    }

    private static class DismissYueBuzuDialogListener implements View.OnClickListener {
        final WashingNetActivity activity;

        DismissYueBuzuDialogListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            WashingNetActivity.getYueBuzuDialog(activity).dismiss();
        }
    }

    private static class FinishAfterBluetoothDialogListener implements View.OnClickListener {
        final WashingNetActivity activity;

        FinishAfterBluetoothDialogListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Unlike the dismiss-only listeners, this one also finishes the activity after the
            // Bluetooth dialog closes.
            WashingNetActivity.getBluetoothDialog(activity).dismiss();
            activity.finish();
        }
    }

    private static class DismissDeviceDialogListener implements View.OnClickListener {
        final WashingNetActivity activity;

        DismissDeviceDialogListener(WashingNetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            WashingNetActivity.getDeviceDialog(activity).dismiss();
        }
    }
}
