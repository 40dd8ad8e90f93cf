/*
 * Shows the user's bound card and runs its card actions: report loss, release loss, change card,
 * patch a lost card and unbind. onCreate loads the cached user from the "adminInfo" preferences,
 * draws the card state, then asks for project info. Every server reply comes back through
 * parseJson. There the fields mLostType and mInfoType decide how a "lost" or "info" reply is read,
 * so each request method sets them around its call. EventBus messages from the scan flow trigger a
 * fresh user-info fetch after a patch-card binding, and a "monney_is_change" message reloads the
 * cached user.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.DataResponse;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.utils.DestroyActivityUtil;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.DrawableTextView;
import com.sollator.sdk.widget.Effectstype;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
* 卡的相关操作在这里面
* 挂失 解挂 换卡  补卡
*/

public class CardBindSucessActivity extends RxBaseNetActivity {


    /**
     * Butter Knife fills these five views in onCreate. initView and parseJson then switch the card
     * image, the enabled buttons and the loss/release label together, so the two state blocks must
     * stay identical.
     */
    @BindView(R.id.card_iv)
    ImageView cardIv;
    @BindView(R.id.card_unbind_tv)
    DrawableTextView unBindTv;
    @BindView(R.id.card_change_tv)
    DrawableTextView changeTv;
    @BindView(R.id.card_report_loss_tv)
    DrawableTextView reportLossTv;
    @BindView(R.id.card_patch_card_tv)
    DrawableTextView patchCardTv;


    /**
     * 挂失/解挂  0挂失 1解挂
     */
    private int mLostType;
    /**
     * 1换卡 2补卡
     */
    private int mReplace;

    /**
     * 补卡的金额
     */
    private int mPathCardMoney;

    /***上次请求的类型  0用户信息 1工程信息**/
    private int mInfoType;


    /**
     * Sets mLostType to 1 before sending, so the "lost" branch of parseJson reads the reply as a
     * release and not as a new loss report.
     */
    private void releaseLoss() {
        mLostType = 1;
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadData("device", "card", "release", "lost", map);

    }

    /**
     * The reply arrives as an "info" result, the same as user info. Each caller sets mInfoType to
     * 1 right after this call so parseJson reads it as project data.
     */
    private void getProjectInfo() {


        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadDataGet("user", "project", "info", map);
    }

    /**
     * Sets mLostType to 0 so a successful "lost" reply switches the screen to the lost state and
     * offers release.
     */
    private void reportLoss() {
        mLostType = 0;
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);

        ((MainPresenter) mPresenter).loadData("device", "card", "lost", map);
    }

    /**
     * Opens the scan screen with IS_REPLACE set to 1 for a card change or 2 for a patch card, the
     * same values kept in mReplace.
     */
    private void turnBindCard(int replaceFlag) {
        Intent intent = new Intent(this, CardScanActivity.class);
        intent.putExtra("IS_REPLACE", replaceFlag);
        startActivity(intent);
    }

    /**
     * Runs for every String posted on the default EventBus while this activity is registered, from
     * onCreate until onDestroy. Any other message is ignored.
     */
    @Subscribe
    public void eventMsg(String msg) {
        if (msg.equals("bind_card_success")) {
            // Only the patch-card flow (mReplace 2) refetches. mInfoType 0 makes the next "info"
            // reply redraw the card from fresh user data.
            if (mReplace == 2) {
                mLostType = 0;
                mInfoType = 0;
                getUserInfo();
            }

        } else if (msg.equals("monney_is_change")) {
            // Rereads the cached user so the balance check in showPatchCard sees the new
            // accountMoney.
            mUserInfo = Common.getUserInfo(sp);
        }
    }

    @Override
    protected void loadError(int requestType) {

    }

    /**
     * With no network it only shows the no-network dialog and sends nothing. mInfoType is still
     * left as the caller set it.
     */
    private void getUserInfo() {
        if (Common.isNetWorkConnected(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("telPhone", mUserInfo.telPhone);
            map.put("loginCode", mUserInfo.loginCode);

            ((MainPresenter) mPresenter).loadDataGet("user", "info", map);
        } else {
            Common.showNoNetworkDailog(dialogBuilder, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bind_sucess);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so eventMsg receives messages only while
        // this activity exists.
        EventBus.getDefault().register(this);
        initData();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for the patch-card fee. The "costMoney" branch of parseJson either shows the fee dialog
     * or goes straight to scanning.
     */
    private void costMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "card", "costMoney", map);
    }

    /**
     * Confirms a patch card that costs a fee. Nothing is shown if dialogBuilder is null. Cancel
     * only closes the dialog.
     */
    private void showPatchCard(String msg) {
        if (dialogBuilder == null)
            return;

        dialogBuilder
                .setTitleBackground(R.drawable.dialog_patch_card_bg, false)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.sure))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        // Example: with mPathCardMoney 5000 and an accountMoney below 5000, the
                        // recharge prompt reads 5 yuan. The division is integer, so 2500 shows as
                        // 2.
                        if (mUserInfo.accountMoney < mPathCardMoney) {//余额不足
                            showBalance(String.format(Locale.getDefault(), "补卡费用需%d元账户余额不足请先充值", mPathCardMoney / 1000));
                        } else {
                            mReplace = 2;
                            turnBindCard(mReplace);
                        }
                    }
                })
                .show();
    }


    /**
     * Offers to open RechageActivity. Cancel just closes the dialog. Returns without showing
     * anything if dialogBuilder is null.
     */
    private void showBalance(String msg) {
        if (dialogBuilder == null)
            return;

        dialogBuilder
                .withTitleBackground(1)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .withButton2Text(getString(R.string.sure))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        Intent intent = new Intent(mContext, RechageActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
    }


    /**
     * Must run before initView, which reads mUserInfo.cardStatusId to pick the starting card
     * state.
     */
    private void initData() {
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
    }

    private void initView() {
        showMenu("绑定卡片");
        //卡片已挂失，显示解挂
        if (mUserInfo.cardStatusId == 1) {
            mLostType = 1;
            cardIv.setImageResource(R.drawable.card_hui);
            unBindTv.setEnabled(false);
            changeTv.setEnabled(false);
            patchCardTv.setEnabled(true);
            reportLossTv.setText("解挂");
        } else {
            mLostType = 0;//挂失
            cardIv.setImageResource(R.drawable.card_gaolliang);
            unBindTv.setEnabled(true);
            changeTv.setEnabled(true);
            patchCardTv.setEnabled(false);
            reportLossTv.setText("挂失");
        }

        // The project reply may disable unbind and change card again, when the project does not
        // allow self-service changes.
        getProjectInfo();

        mInfoType = 1;//是工程信息
    }


    @OnClick({R.id.card_unbind_tv, R.id.card_change_tv, R.id.card_report_loss_tv, R.id.card_patch_card_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.card_change_tv://换卡
                mReplace = 1;
                turnBindCard(mReplace);
                break;
            case R.id.card_unbind_tv://解绑
                Intent intent = new Intent(this, CardBindPassActivity.class);
                //如果是从这里启动则为0  如果是从扫描启动则为1
                intent.putExtra("TURN_FLAG", 0);
                DestroyActivityUtil.addDestoryActivityToMap(this, "CardBindSucessActivity");
                startActivity(intent);
                break;
            case R.id.card_report_loss_tv://挂失
                // mLostType was set by initView or by the last result, so the same button sends
                // either a loss report or a release.
                switch (mLostType) {
                    case 0:
                        reportLoss();
                        break;
                    case 1:
                        releaseLoss();//解挂
                        break;
                }

                break;
            case R.id.card_patch_card_tv://补卡
                // A patch card always starts with the fee query, even when the fee later turns out
                // to be zero.
                costMoney();
                break;

        }
    }

    @Override
    protected void parseJson(String result, String requestType) throws JSONException {

        // Both the user and the project requests come back here. mInfoType alone tells which one
        // the entity data holds.
        if (requestType.equals("info")){//说明获取用户信息
            PublicGetData entity = new Gson().fromJson(result, PublicGetData.class);
            if (entity.errorCode.equals("0")) {
                if (mInfoType == 0) {//获取用户信息的结果
                    mUserInfo = new Gson().fromJson(entity.data, UserInfo.class);
                    // If the data parses to null, the screen keeps its current state, but the
                    // project info is still requested below.
                    if (mUserInfo != null) {
                        Common.saveUserInfo(mContext, mUserInfo);
                        if (mUserInfo.cardStatusId == 1) {
                            mLostType = 1;
                            cardIv.setImageResource(R.drawable.card_hui);
                            unBindTv.setEnabled(false);
                            changeTv.setEnabled(false);
                            patchCardTv.setEnabled(true);
                            reportLossTv.setText("解挂");
                        } else {
                            mLostType = 0;
                            cardIv.setImageResource(R.drawable.card_gaolliang);
                            unBindTv.setEnabled(true);
                            changeTv.setEnabled(true);
                            patchCardTv.setEnabled(false);
                            reportLossTv.setText("挂失");
                        }
                    }

                    getProjectInfo();
                    mInfoType = 1;
                } else if (mInfoType == 1) {
                    PrjInfo infoData = new Gson().fromJson(entity.data, PrjInfo.class);
                    if (infoData != null) {
                        if (infoData.isSelfChangeCard == 0) {//不支持换卡/解绑
                            unBindTv.setEnabled(false);
                            changeTv.setEnabled(false);

                        } else if (infoData.isSelfChangeCard == 1) {//支持换卡/解绑
                            if (mUserInfo.cardStatusId != 1) {//如果卡是挂失状态那么隐藏解绑和换卡
                                unBindTv.setEnabled(true);
                                changeTv.setEnabled(true);

                            }
                        }
                    }
                }
            }
        }else if (requestType.equals("lost")) {
            // Both reportLoss and releaseLoss end here. mLostType, set just before the request,
            // says which of the two succeeded.
            BaseEntity entity = JSON.parseObject(result, BaseEntity.class);
            if (entity.getErrorCode().equals("0")) {
                switch (mLostType) {
                    case 0:
                        // After a loss report the screen is redrawn locally with no refetch. The
                        // button now offers release.
                        mLostType = 1;

                        cardIv.setImageResource(R.drawable.card_hui);
                        unBindTv.setEnabled(false);
                        changeTv.setEnabled(false);
                        patchCardTv.setEnabled(true);
                        reportLossTv.setText("解挂");
                        break;
                    case 1:
                        // After a release the full state is refetched. The user-info reply then
                        // restores the card and buttons, and triggers a fresh project-info
                        // request.
                        mLostType = 0;
                        patchCardTv.setEnabled(false);
                        reportLossTv.setText("挂失");
                        mInfoType = 0;
                        getUserInfo();
                        break;
                }
            } else {
                showToast(entity.getMessage());
            }
        }else if (requestType.equals("costMoney")) {

            // A null or "0" fee skips the dialog and opens patch-card scanning at once. Any other
            // value is parsed as the fee, for example "3000" is shown as 3 yuan.
            DataResponse entity = JSON.parseObject(result, DataResponse.class);
            if (entity.getErrorCode().equals("0")) {
                if (entity.getData() != null && !entity.getData().equals("0")) {//需要补卡费
                    // Integer.parseInt throws NumberFormatException if the data is not a whole
                    // number.
                    mPathCardMoney = Integer.parseInt(entity.getData());
                    showPatchCard(String.format(Locale.getDefault(), "补卡费用需%d元，是否补卡", mPathCardMoney / 1000));
                } else {
                    mReplace = 2;
                    turnBindCard(mReplace);
                }
            } else {
                showToast(entity.getMessage());
            }
        }
    }
}
