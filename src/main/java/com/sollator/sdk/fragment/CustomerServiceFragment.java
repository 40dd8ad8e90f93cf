package com.sollator.sdk.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.CustomerServiceQuestionAdapter;
import com.sollator.sdk.base.RxBaseNetFragment;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.PhoneBean;
import com.sollator.sdk.databean.QuestionBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.PhoneResponse;
import com.sollator.sdk.response.QuestionResponse;
import com.sollator.sdk.ui.H5Activity;
import com.sollator.sdk.ui.OnlineServiceActivity;
import com.sollator.sdk.ui.RepairActivity;
import com.sollator.sdk.ui.SuggestionActivity;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.ActionSheetDialog;
import com.sollator.sdk.widget.headview.CustomerServiceQuestionHeadView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Customer service screen: unread count and question list, a list of service phone numbers, and
 * entry points to online chat, repair and feedback.
 */
public class CustomerServiceFragment extends RxBaseNetFragment {
    private TextView unReadTv;
    private ListView questionlv;
    private CustomerServiceQuestionAdapter questionAdapter;
    private List<QuestionBean> questionBeanList;
    private List<PhoneBean> phoneBeans;
    private String tellPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    protected void initView() {
        LinearLayout onlinelayout = mView.findViewById(R.id.customer_service_online_layout);
        LinearLayout repairlayout = mView.findViewById(R.id.customer_service_repair_layout);
        LinearLayout feedbacklayout = mView.findViewById(R.id.customer_service_feedback_layout);
        questionlv = mView.findViewById(R.id.customer_service_question_lv);
        unReadTv = mView.findViewById(R.id.custom_service_online_unread_tv);
        CustomerServiceQuestionHeadView headView = new CustomerServiceQuestionHeadView(mContext);
        questionlv.addHeaderView(headView);
        // questionAdapter must be created in initData, which has to run before initView; otherwise
        // a null adapter is set here.
        questionlv.setAdapter(questionAdapter);
        headView.setPhoneListener(new CustomerServiceQuestionHeadView.QuestionHeadViewPhoneListener() {
            @Override
            public void onPhone() {
                // The call button does nothing until the phone list has loaded with at least one
                // number.
                if (phoneBeans != null && phoneBeans.size() > 0) {
                    showSelectPhone();
                }
            }
        });
        onlinelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OnlineServiceActivity.class);
                startActivity(intent);
            }
        });
        repairlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repair and feedback need a bound account; otherwise the bind prompt is shown.
                if (mBindAccount) {
                    startActivity(new Intent(getActivity(), RepairActivity.class));

                } else {
                    showBindDialog();
                }
            }
        });
        feedbacklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBindAccount) {
                    startActivity(new Intent(getActivity(), SuggestionActivity.class));

                } else {
                    showBindDialog();
                }
            }
        });
        questionlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view added above, so list rows are shifted by one when
                // indexing questionBeanList.
                if (position > 0) {
                    QuestionBean bean = questionBeanList.get(position - 1);
                    Intent intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("h5_tag", "QUESTION");
                    // Extras with empty values are left out, so H5Activity receives only the
                    // fields that are present.
                    if (!TextUtils.isEmpty(bean.getWebUrl())) {
                        intent.putExtra("h5_url", bean.getWebUrl());
                    }
                    if (!TextUtils.isEmpty(bean.getTitle())) {
                        intent.putExtra("h5_title", bean.getTitle());
                    }
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        intent.putExtra("h5_content", bean.getContent());
                    }
                    startActivity(intent);
                }
            }
        });

        getPhone();
    }

    @Override
    public void initData() {
        mUserInfo = Common.getUserInfo(sp);
        mBindAccount = Common.isBindAccount(sp);
        questionAdapter = new CustomerServiceQuestionAdapter(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling this on every resume keeps the unread badge and the question list current after
        // returning from other screens.
        getQuestion();
    }

    private String[] allpermissions = new String[]{
            Manifest.permission.CALL_PHONE,
    };

    /****************** 仅仅只是为了申请权限 ********************/
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean show = false;
            for(int i=0;i<allpermissions.length;i++){
                if ( ContextCompat.checkSelfPermission( getActivity() , allpermissions[i] )
                        !=PackageManager.PERMISSION_GRANTED ) {
                    show = true;
                }
            }
            if (show) {
                ActivityCompat.requestPermissions( getActivity(), allpermissions , 1 );
            } else {
                showPhoneDailog(tellPhone);
            }
        } else {
            showPhoneDailog(tellPhone);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was cancelled, so no dialog is shown.
        if (grantResults.length == 0) {
            return;
        }
        // A single denied permission stops the call dialog. The request code is not checked.
        for (int i = 0;i < grantResults.length;i++){
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
               return;
            }

        }
        showPhoneDailog(tellPhone);

    }

    @Override
    protected void loadError() {
    }

    private void getQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("message", "unreadRow", params, false);
    }

    private void getPhone() {
        Map<String, String> params = new HashMap<>();
        params.put("projectId", String.valueOf(mUserInfo.projectId));
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "server", "phone", params);
    }

    @Override
    protected void parseJson(String result, String tag) throws JSONException {
        // tag is the tag given to loadDataGet, and it decides which response type this result
        // belongs to.
        if (tag.equals("unreadRow")) {
            QuestionResponse response = JSON.parseObject(result, QuestionResponse.class);
            if (response.getErrorCode().equals("0")) {
                if (response.getData() != null) {
                    // The badge shows only a positive unread count and is hidden at zero.
                    if (response.getData().getUnreadRow() > 0) {
                        unReadTv.setText(String.valueOf(response.getData().getUnreadRow()));
                        unReadTv.setVisibility(View.VISIBLE);
                    } else {
                        unReadTv.setVisibility(View.GONE);
                    }
                    questionBeanList = response.getData().getQuestionList();
                    // If the returned list is empty or null, the adapter keeps its previous
                    // contents, but questionBeanList is still replaced. Clicks then index into the
                    // new list.
                    if (questionBeanList != null && questionBeanList.size() > 0) {
                        questionAdapter.setList(questionBeanList);
                        questionAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                toast(response.getMessage());
            }
        } else if (tag.equals("phone")) {
            PhoneResponse response = JSON.parseObject(result, PhoneResponse.class);
            if (response.getErrorCode().equals("0")) {
                phoneBeans = response.getData();
                if (phoneBeans != null && phoneBeans.size() > 0) {
                    // Numbers are saved only when the list is non-empty, so an empty reply never
                    // overwrites stored phones.
                    Common.savePhones(mContext, phoneBeans);
                }
            }
        }
    }

    private void showPhoneDailog(String phoneNum) {
        String msg = getString(R.string.phone_tips1) + phoneNum + getString(R.string.phone_tips2);
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(msg).withEffect(Effectstype.Fadein).isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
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
                        // ACTION_CALL places the call directly with no dialer confirmation, which
                        // is why the CALL_PHONE check runs first.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                        dialogBuilder.dismiss();
                    }
                }).show();

    }

    private void showSelectPhone() {
        final CharSequence[] items = new CharSequence[phoneBeans.size()];
        for (int i = 0; i < phoneBeans.size(); i++) {
            // Each item shows "remark:number", or just the number when there is no remark. Item
            // indices match phoneBeans, so which maps straight to the chosen entry.
            if (TextUtils.isEmpty(phoneBeans.get(i).getRemark())) {
                items[i] = String.format("%s", phoneBeans.get(i).getTelPhone());
            } else {
                items[i] = String.format("%s:%s", phoneBeans.get(i).getRemark(), phoneBeans.get(i).getTelPhone());
            }
        }
        new ActionSheetDialog.ActionSheetBuilder(mContext, R.style.ActionSheetDialogBase_SampleStyle).setItems(items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen number is stored in a field because the permission result
                        // comes back asynchronously and then reads tellPhone.
                        tellPhone = phoneBeans.get(which).getTelPhone();
                        applyPermission();
                    }
                }).setTitle("请选择拨打的电话").setCancelable(true).create().show();
    }
}
