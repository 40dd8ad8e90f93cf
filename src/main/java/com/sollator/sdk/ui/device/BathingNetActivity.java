/*
 * A screen for one device session whose views are filled in by BathingNetActivity_ViewBinding. It
 * also receives messages through the IGetMessageCallBack interface. A Handler-driven countdown
 * ticks once a second and, when it reaches zero, runs one follow-up step chosen by mType. Each
 * method of the activity itself puts its receiver, its arguments and two numbers into an Object
 * array and passes that array to Utils.rL. The inner listener classes close the shared dialog
 * fields. The confirm listener stores mDeviceInfo in mPreferences and starts the next device
 * screen.
 */
package com.sollator.sdk.ui.device;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.mqtt.IGetMessageCallBack;
import com.sollator.sdk.mqtt.MyServiceConnection;
import com.sollator.sdk.response.PublicPostConsumeData;
import com.sollator.sdk.ui.RechageActivity;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;
import com.netease.nis.sdkwrapper.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

// Method bodies are dispatched by index to the NetEase sdkwrapper runtime.
public class BathingNetActivity extends RxBaseNetActivity implements IGetMessageCallBack {

    /**
     * The binding class fills these fields through R ids and sets them to null on unbind, so they
     * are usable only between those two calls.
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

    //查询倒计时
    private Handler mHandler = new Handler();
    /**
     * Each run lowers mCount by one. At zero it dispatches once and does not post itself again;
     * otherwise it runs again after 1000 ms. For example, with mCount at 3, the first run leaves
     * 2, the second leaves 1 a second later, and the third reaches 0 and dispatches.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mCount--;
            if (mCount == 0) {
                // mType 0 runs queryCloseOrder, 1 runs queryDownRate and 2 runs closeOrder. Any
                // other value ends the countdown and does nothing.
                switch (mType) {
                    case 0:
                        queryCloseOrder();
                        break;
                    case 1:
                        queryDownRate();
                        break;
                    case 2:
                        closeOrder();
                        break;
                    default:
                        break;
                }
            } else {
                // This is the only place the runnable posts itself again, so the zero branch is
                // what stops the loop.
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
    };

    private MyServiceConnection serviceConnection;


    private String mTypeName;
    /**
     * ConfirmBathingClickListener serializes this object, reads its type id and passes it on, so
     * it has to be set before the confirm dialog can be tapped.
     */
    private DeviceInfo mDeviceInfo;

    private AnimationDrawable mAnimationDrawable;

    private int mCount;
    private int mInfoType;
    private String mTimeId;
    private int mType;

    private int mipMapId_anmi;
    private int mipMapId_unConnected;
    // The dialogs and preferences the listeners below use; their declarations went with the hidden bodies.
    private com.sollator.sdk.widget.dialog.NiftyDialogBuilder mErrorDialog, mNoInterruptDialog, mRechargeDialog,
            mConfirmDialog, mCancelDialog, mFinishDialog, mBluetoothDialog;
    /**
     * Supplies both the user phone used as a key suffix and the editor that the confirm listener
     * writes to.
     */
    private SharedPreferences mPreferences;

    /**
     * The binding class also attaches this handler to the same view with its own debouncing
     * listener.
     */
    @OnClick(R.id.device_state_img)
    public void onViewClicked(View view) {
        Utils.rL(new Object[]{this, view, 163, 1642052596879L});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.rL(new Object[]{this, savedInstanceState, 159, 1642052596875L});
    }

    private void initData() {
        Utils.rL(new Object[]{this, 144, 1642052596860L});
    }

    private void initView() {
        Utils.rL(new Object[]{this, 145, 1642052596861L});
    }


    private void updateUserInfo() {
        Utils.rL(new Object[]{this, 157, 1642052596873L});
    }

    private void showProgressbar() {
        Utils.rL(new Object[]{this, 153, 1642052596869L});
    }

    private void hideProgressbar() {
        Utils.rL(new Object[]{this, 143, 1642052596859L});
    }

    private void downRateSnWater() {
        Utils.rL(new Object[]{this, 141, 1642052596857L});
    }


    private void queryDownRate() {
        Utils.rL(new Object[]{this, 147, 1642052596863L});
    }

    private void startCount(int second) {
        Utils.rL(new Object[]{this, second, 156, 1642052596872L});
    }

    @Override
    public void setMessage(String message) {
        Utils.rL(new Object[]{this, message, 166, 1642052596882L});
    }

    @Override
    protected void onDestroy() {
        Utils.rL(new Object[]{this, 160, 1642052596876L});
    }

    @Override
    public void onFail(String type, Throwable e) {
        Utils.rL(new Object[]{this, type, e, 161, 1642052596877L});
    }

    @Subscribe
    public void onevetMsg(String message) {
        Utils.rL(new Object[]{this, message, 164, 1642052596880L});
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Utils.rL(new Object[]{this, intent, 162, 1642052596878L});
    }

    private void showChangeBluetooth() {
        Utils.rL(new Object[]{this, 149, 1642052596865L});
    }

    private void startBathing(int downPrice, String rate) {
        Utils.rL(new Object[]{this, downPrice, rate, 155, 1642052596871L});
    }

    private void goToConsume(PublicPostConsumeData publicPostConsumeData) {
        Utils.rL(new Object[]{this, publicPostConsumeData, 142, 1642052596858L});
    }

    private void queryOrderConsume() {
        Utils.rL(new Object[]{this, 148, 1642052596864L});
    }

    private void showErrorDialog(String status) {
        Utils.rL(new Object[]{this, status, 150, 1642052596866L});
    }

    private void showErrorDialog(String status, boolean finish) {
        Utils.rL(new Object[]{this, status, finish, 151, 1642052596867L});
    }

    /**
     * Closes mErrorDialog and, when the flag given at construction is true, also finishes the
     * activity.
     */
    private class DismissErrorDialogListener implements View.OnClickListener {
        final BathingNetActivity activity;
        final boolean isFinish;

        DismissErrorDialogListener(BathingNetActivity act, boolean finishAfter) {
            activity = act;
            isFinish = finishAfter;
        }

        @Override
        public void onClick(View view) {
            activity.mErrorDialog.dismiss();
            if (isFinish) activity.finish();
        }
    }

    private void showNoInterruptDeviceDailog() {
        Utils.rL(new Object[]{this, 152, 1642052596868L});
    }

    /**
     * Starts the search with the CaptureActivity.CAPTURE_WATER constant.
     */
    private class StartBleSearchClickListener implements View.OnClickListener {
        final BathingNetActivity activity;

        StartBleSearchClickListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            activity.startBleSearchActivity(CaptureActivity.CAPTURE_WATER);
        }
    }

    /**
     * Starts the water search with the CaptureActivity.CAPTURE_DRINK constant, not CAPTURE_WATER.
     */
    private class StartWaterSearchClickListener implements View.OnClickListener {
        final BathingNetActivity activity;

        StartWaterSearchClickListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            activity.startWaterSearchActivity(CaptureActivity.CAPTURE_DRINK);
        }
    }

    private class DismissNoInterruptDialogListener implements View.OnClickListener {

        final BathingNetActivity activity;

        DismissNoInterruptDialogListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            activity.mNoInterruptDialog.dismiss();
        }
    }

    private void showYueBuzu() {
        Utils.rL(new Object[]{this, 154, 1642052596870L});
    }

    private class RechargeClickListener implements View.OnClickListener {
        final BathingNetActivity activity;

        RechargeClickListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            // The recharge screen is started before the dialog is dismissed, using the activity's
            // mContext.
            activity.startActivity(new Intent(activity.mContext, RechageActivity.class));
            activity.mRechargeDialog.dismiss();
        }
    }

    /**
     * Saves the chosen device and opens the screen that matches its type id, then closes this
     * activity.
     */
    private class ConfirmBathingClickListener implements View.OnClickListener {
        final BathingNetActivity activity;

        ConfirmBathingClickListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {

            activity.mConfirmDialog.dismiss();

            SharedPreferences.Editor editor = activity.mPreferences.edit();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The key ends with the user's phone as read from mPreferences, so each user's last
            // device is stored under its own entry.
            editor.putString("last_use_device" + Common.getUserPhone(activity.mPreferences),
                    new Gson().toJson(activity.mDeviceInfo));
            // Water and drink devices both open BathingActivity but are also saved under separate
            // keys. Dryer and ele devices open BlowingActivity with no extra key. For any other id
            // the intent gets no target class.
            switch (activity.mDeviceInfo.getDsbtypeid()) {
                case CaptureActivity.CAPTURE_WATER:
                    intent.setClass(activity, BathingActivity.class);
                    editor.putString("user_brathe" + Common.getUserPhone(activity.mPreferences), new Gson().toJson(activity.mDeviceInfo));

                    break;
                case CaptureActivity.CAPTURE_DRINK:
                    intent.setClass(activity.mContext, BathingActivity.class);
                    editor.putString("user_drink" + Common.getUserPhone(activity.mPreferences), new Gson().toJson(activity.mDeviceInfo));

                    break;
                case CaptureActivity.CAPTURE_DRYER:
                case CaptureActivity.CAPTURE_ELE:
                    intent.setClass(activity.mContext, BlowingActivity.class);
                    break;
                default:
                    break;
            }

            // apply updates the in-memory preferences at once and writes to disk later, so the
            // next screen can read these keys right away.
            editor.apply();

            // putSerializable only compiles if DeviceInfo implements Serializable, and the next
            // screen reads it back under this key.
            bundle.putSerializable("KEY_DEVICE_INFO", activity.mDeviceInfo);
            intent.putExtras(bundle);

            activity.startActivity(intent);
            // Removes this screen from the back stack, so pressing back from the device screen
            // does not return here.
            activity.finish();
        }
    }

    private class DismissCancelDialogListener implements View.OnClickListener {

        final BathingNetActivity activity;

        DismissCancelDialogListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            activity.mCancelDialog.dismiss();
        }

    }

    /**
     * Unlike the other dismiss listeners, this one always closes the activity after closing
     * mFinishDialog.
     */
    private class FinishAfterDialogListener implements View.OnClickListener {
        final BathingNetActivity activity;

        FinishAfterDialogListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            activity.mFinishDialog.dismiss();
            activity.finish();
        }
    }

    private class DismissBluetoothDialogListener implements View.OnClickListener {
        final BathingNetActivity activity;

        DismissBluetoothDialogListener(BathingNetActivity act) {
            activity = act;
        }

        @Override
        public void onClick(View view) {
            activity.mBluetoothDialog.dismiss();
        }
    }

    private void closeOrder() {
        Utils.rL(new Object[]{this, 140, 1642052596856L});
    }

    private void queryCloseOrder() {
        Utils.rL(new Object[]{this, 146, 1642052596862L});
    }

    @Override
    protected void loadError(int code) {
        Utils.rL(new Object[]{this, code, 158, 1642052596874L});
    }

    /**
     * The declared JSONException lets a parse failure pass on to the caller.
     */
    @Override
    protected void parseJson(String json, String type) throws JSONException {
        Utils.rL(new Object[]{this, json, type, 165, 1642052596881L});
    }


}
