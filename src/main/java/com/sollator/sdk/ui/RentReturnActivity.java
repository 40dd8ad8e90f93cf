/*
 * Shows the details of one rental application taken from the intent and lets the user cancel it
 * while it is still pending. initdata loads the stored user info and the bean, then calls initview
 * to find the views and fill in the date. It then sets the title, status text and button
 * visibility from the status. The button opens a confirmation dialog, and confirming posts a
 * cancel request. If the server returns error code "0", a sticky "rec-cancel" event is posted and
 * the screen closes; otherwise the server message is shown as a toast.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.ApplyRecordingBean;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RentReturnActivity extends BaseActivity {
    /**
     * Set once in initdata; initview reads its application date and submitCancleRent reads its
     * application id.
     */
    private ApplyRecordingBean recordingBean;
    private Button btn;
    private TextView time, title, rent_recording_content;
    private RelativeLayout rent_recording_stuta;
    private EditText reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_return);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.base_color), 0);
        // The order matters: initdata assigns btn through initview, and bindclick dereferences
        // btn.
        initdata();
        bindclick();
    }

    private void bindclick() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDia();
            }
        });
    }

    private void initdata() {
        // mUserInfo is loaded from the "adminInfo" preferences; its projectId, telPhone and
        // loginCode are later sent with the cancel request.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // The intent must carry extras holding an ApplyRecordingBean under this key, or this line
        // fails.
        recordingBean = (ApplyRecordingBean) getIntent().getExtras().getSerializable("ApplyRecordingBean");
        // initview has to run before the switch, because the switch writes to btn, title and
        // rent_recording_content, which are assigned there.
        initview();
        // Statuses 1 and 2 are handled identically and are the only ones that show the cancel
        // button. Statuses 3, 4 and 5 hide it, each with its own text. Any other value leaves the
        // layout's default visibility and text untouched.
        switch (recordingBean.getStatus()) {
            case 1:
                btn.setVisibility(View.VISIBLE);
                rent_recording_content.setText(getResources().getString(R.string.rent_recording_1));
                title.setText(recordingBean.getDevName() + "申请审核中");
                break;
            case 2:
                btn.setVisibility(View.VISIBLE);
                rent_recording_content.setText(getResources().getString(R.string.rent_recording_1));
                title.setText(recordingBean.getDevName() + "申请审核中");
                break;
            case 3:
                btn.setVisibility(View.GONE);
                rent_recording_content.setText(getResources().getString(R.string.rent_recording_4));
                title.setText(recordingBean.getDevName() + "申请成功");
                break;
            case 4:
                btn.setVisibility(View.GONE);
                rent_recording_content.setText(getResources().getString(R.string.rent_recording_2));
                title.setText(recordingBean.getDevName() + "申请取消");
                break;
            case 5:
                btn.setVisibility(View.GONE);
                rent_recording_content.setText(getResources().getString(R.string.rent_recording_3));
                title.setText(recordingBean.getDevName() + "申请已拒绝");
                break;
        }
    }

    private void initview() {
        showMenu("租赁详情");
        btn = (Button) findViewById(R.id.rent_return_btn);
        rent_recording_stuta = (RelativeLayout) findViewById(R.id.rent_recording_stuta);
        title = (TextView) findViewById(R.id.rent_recording_title);
        time = (TextView) findViewById(R.id.rent_recording_time);
        reason = (EditText) findViewById(R.id.rent_recording_edittext);
        rent_recording_content = (TextView) findViewById(R.id.rent_recording_content);
        // The pattern keeps only the calendar date, in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // applicationDate must be a string of epoch milliseconds; with a UTC default zone,
        // "86400000" becomes 1970-01-02. A non-numeric value throws NumberFormatException.
        Date data = new Date(Long.parseLong(recordingBean.getApplicationDate()));
        time.setText(format.format(data));
        rent_recording_stuta.setVisibility(View.GONE);
    }

    private void showDia() {
        // The dialog cannot be dismissed by tapping outside it, so the user has to choose. Button1
        // only closes it, while button2 closes it and sends the cancel request.
        dialogBuilder.withTitle(getString(R.string.tips)).withMessage(getString(R.string.rent_return_hint1)).withEffect(Effectstype.Fadein).isCancelable(false).withButton1Text(getString(R.string.cancel)).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        }).withButton2Text(getString(R.string.ok)).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
                submitCancleRent();
            }
        }).show();
    }

    private void submitCancleRent() {

        // The form identifies the application by its id and the user by project, phone and login
        // code, plus the platform, app id and SDK version.
        RequestBody reqBody = new FormBody.Builder().add("applicationId", recordingBean.getApplicationId()).add("projectId", String.valueOf(mUserInfo.projectId)).add("telPhone", mUserInfo.telPhone).add("loginCode", mUserInfo.loginCode).add("phoneSystem", "android").add("appId", KLSdkUtil.mAppId).add("version", KLSdkUtil.versionCode).build();

        Request request = new Request.Builder().url(Common.BASE_URL + "device/application/cancel").post(reqBody).build();

        // enqueue runs the call on OkHttp's worker threads, so both callbacks are off the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read here on the worker thread, because string() consumes it and
                // does blocking I/O; only the resulting text is passed to the UI thread.
                final String result = response.body().string();

                // finish, toast and posting to the UI must happen on the main thread, hence the
                // hop.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response that is not JSON is ignored, and the screen stays open
                        // without any message.
                        if (GlobalTools.isJson(result)) {
                            BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
                            // An errorCode of "0" means success; any other code shows the server's
                            // message and leaves the screen open.
                            if (entity.getErrorCode().equals("0")) {
                                EventBus.getDefault().postSticky("rec-cancel");
                                finish();
                            } else {
                                toast(entity.getMessage());
                            }
                        }
                    }
                });

            }
        });
    }
}
