/*
 * Collects feedback text from the edit box and sends it, with the saved user's phone, project id
 * and login code, through the presenter as the "user"/"complain" request. parseJson then handles
 * the reply. onCreate reads the user from the "adminInfo" preferences and skips initView when
 * there is no user or the project id is 0. The view binding has already run by then, so the
 * buttons still respond and postFeedback repeats the null check. On success a toast is shown and
 * the page closes two seconds later.
 */
package com.sollator.sdk.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.ComplainResponse;
import com.sollator.sdk.utils.OnClickUtils;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Tittle：意见反馈
 */
public class SuggestionActivity extends RxBaseNetActivity  {
    private SharedPreferences sp;

    private UserInfo mUserInfo;
    @BindView(R2.id.feedback_edit) EditText feedback_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(SuggestionActivity.this, getResources().getColor(R.color.base_color), 0);
        sp= getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo= Common.getUserInfo(sp);
        //如若用户信息为空，则不初始化
        if(mUserInfo==null){
          return;
        }
        // A project id of 0 is handled like a missing user, so the "意见反馈" menu title is not set.
        if(mUserInfo.projectId==0){
            return;
        }
        initView();

    }

    private void initView() {
        showMenu("意见反馈");


    }

    @Override
    protected void loadError(int taskId) {

    }

    @OnClick({R2.id.back_img, R2.id.ok_btn}) public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.back_img) {
            finish();

        } else if (viewId == R.id.ok_btn) {//提交反馈
                // The submission only goes ahead when OnClickUtils.isFastDoubleClick returns
                // false.
                if (!OnClickUtils.isFastDoubleClick()) {

                    String content = feedback_edit.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        Common.showToast(SuggestionActivity.this ,R.string.suggestion_hint, Gravity.BOTTOM);
                        return;
                    } else {
                        // Angle brackets become entities before sending, so "a<b>" is sent as
                        // "a&lt;b&gt;". Ampersands are sent as typed.
                        content=  content.replaceAll("<","&lt;").replaceAll(">","&gt;");
                        postFeedback(content);
                    }
                }
        }
    }



    private void postFeedback(String content) {
        // A tap can reach this point with no user, because onCreate returns early only after
        // ButterKnife has bound the buttons.
        if (mUserInfo == null) {
            return;
        }
        if (Common.isNetWorkConnected(SuggestionActivity.this)) {
            Map<String, String> parMap = new HashMap<String, String>();
            // The title field carries the phone number, the same value as telPhone.
            parMap.put("title", mUserInfo.telPhone);
            parMap.put("content", content);
            parMap.put("projectId", String.valueOf(mUserInfo.projectId));
            parMap.put("telPhone", mUserInfo.telPhone);
            parMap.put("loginCode", mUserInfo.loginCode);
            ((MainPresenter) mPresenter).loadData("user", "complain",parMap);
        } else {
            // Without a network connection nothing is sent, and the no-network dialog is shown
            // instead.
            Common.showNoNetworkDailog(dialogBuilder, SuggestionActivity.this);
        }
    }

    @Override
    protected void parseJson(String result, String action) throws JSONException {
        // Only the "complain" action is handled here. A null parse result shows nothing.
        if (action.equals("complain")) {
            ComplainResponse response = JSON.parseObject(result, ComplainResponse.class);
            if (response == null) {
            } else {
                // An errorCode of "0" means success. The page then closes 2000 ms after the toast.
                if (response.getErrorCode().equals("0")) {
                  Common.showToast(SuggestionActivity.this, R.string.suggestion_seccess, Gravity.CENTER);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void  run() {
                            //关闭该页面
                            finish();
                        }
                    }, 2000);
                } else {
                    // Any other code shows the server's message and leaves the page open, so the
                    // text can be sent again.
                    showToast(response.getMessage());
                }
            }
        }
    }
}
