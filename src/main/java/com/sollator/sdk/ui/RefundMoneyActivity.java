/*
 * Runs a refund request screen: the user picks a refund kind, can pick a deposit or device type
 * and a receiving bank, fills in name, account and phone, and submits to the wallet refund
 * endpoint. Network calls go through the presenter's loadDataGet or loadData, and each reply comes
 * back to parseJson keyed by its model name, which fills shared fields such as bankList, desList,
 * item_dev and accountMoney. The popups built in showPop and handleLogic read those fields, and
 * their selections set mPosition, devTypeId and the visible texts that submitRefund and
 * queryYHCard later check and send. Any reply to the application request opens the result screen
 * and closes this one.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.PopListAdapter;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.BankListBean;
import com.sollator.sdk.databean.DespoitBean;
import com.sollator.sdk.databean.DespoitResult;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.DataResponse;
import com.sollator.sdk.response.MoneyResponse;
import com.sollator.sdk.response.PublicGetData;
import com.sollator.sdk.response.RefundMoneyEntity;
import com.sollator.sdk.utils.BankInfoUtil;
import com.sollator.sdk.utils.SoftKeyboardUtil;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.ClearEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Uses mPresenter, mUserInfo, sp, mContext, rightTxt, showMenu, toast and showToast without
 * declaring them, so they come from RsBaseNetActivity.
 */
public class RefundMoneyActivity extends RsBaseNetActivity {

    @BindView(R2.id.tv_refund_deposit_type)
    TextView refundDepositType;
    @BindView(R2.id.tv_refund_type)
    TextView refundType;
    @BindView(R2.id.layout_refund_deposit_type)
    RelativeLayout layoutRefundDepositType;
    @BindView(R2.id.layout_refund_type)
    RelativeLayout layoutRefundType;
    @BindView(R2.id.refund_txt1)
    TextView refundTxt1;
    @BindView(R2.id.refund_txt2)
    TextView refundTxt2;
    /**
     * Holds the chosen bank name; whenever its text contains "银行", card grouping is switched on
     * and the card length and bank match checks apply.
     */
    @BindView(R2.id.money_refund_1)
    TextView bankNameTxt;
    @BindView(R2.id.money_refund_2)
    ClearEditText nameEdit;
    @BindView(R2.id.money_refund_3)
    ClearEditText accountEdit;
    @BindView(R2.id.money_refund_4)
    ClearEditText phoneEdit;
    /**
     * Shows the balance or the chosen deposit amount, and its text is passed to the result screen
     * as "money".
     */
    @BindView(R2.id.money_refund_5)
    TextView moneyTxt;
    /**
     * Opens the bank popup and is its drop-down anchor.
     */
    @BindView(R2.id.layout_account)
    RelativeLayout layoutAccount;
    @BindView(R2.id.refund_money_6)
    Button backBtn;
    @BindView(R2.id.refund_money_7)
    Button submitBtn;
    /**
     * Always submits with typeId 2, whatever refund type is shown.
     */
    @BindView(R2.id.refund_money_8)
    Button closeAccountBtn;
    @BindView(R2.id.refund_allLayout)
    LinearLayout refundAllLayout;
    @BindView(R2.id.bank_card_hint)
    TextView yhCardHint;
    private DeviceInfo deviceInfo;

    /**
     * Rebuilt on every showPop call; the item click listener dismisses it.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * The order matters: the refund type click handler indexes this array by list position, and
     * submit compares the shown text with these exact strings.
     */
    private String[] item = new String[]{"余额退款", "退款并销户", "押金退款"};
    /**
     * Deposit type names from the latest deposit reply, index-aligned with desList; holds only "无"
     * when there are no deposits.
     */
    private List<String> item_dev;
    private List<String> bankStringList;

    /**
     * Set just before each request whose model name is "list", because the bank type and deposit
     * requests share that name and parseJson needs it to pick the reply shape.
     */
    private int listType;    //1=押金列表 0=退款银行
    private List<DespoitBean> desList;
    /**
     * Stays 0 until a deposit type is picked, and is sent as deviceTypeId.
     */
    private int devTypeId;

    /**
     * Index into bankList of the bank picked in the popup; -1 means none, and submitRefund stops
     * there.
     */
    private int mPosition = -1;
    private List<BankListBean> bankList;
    /**
     * Balance already formatted for display; it stays null until the "money" reply arrives.
     */
    private String accountMoney;
    /**
     * Passed to the keyboard helper when the page background is touched; it also holds the tap
     * layouts, not only edit fields.
     */
    private List<View> viewList;//需要输入的组件
    /**
     * Keeps the card grouping watcher from being attached more than once.
     */
    private boolean cardSpaceWatcherAdded;

    /**
     * Sets listType to 1 first so the "list" reply is decoded as DespoitResult.
     */
    private void getDepositDevType() {
        listType = 1;
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet",
                "deposit", "my", "list", map);
    }

    /**
     * 获取项目信息
     */

    private void getProjectInfo() {
        // The reply comes back as "info" and can disable both submit buttons.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user",
                "project", "info", map);
    }

    /**
     * 获取账户余额
     */
    private void getUserMoney() {
        // The reply comes back as "money" and fills accountMoney.
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "money", map);
    }

    @Override
    protected void parseJson(String json, String modelName) throws JSONException {
        // Replies are told apart only by modelName, and "list" is split further by listType.
        if (modelName.equals("info")) {

            PublicGetData publicGetData = new Gson().fromJson(json, PublicGetData.class);

            // Only errorCode "0" is handled; any other code leaves the buttons enabled.
            if (publicGetData.errorCode.equals("0")) {
                PrjInfo prjInfo = new Gson().fromJson(publicGetData.data, PrjInfo.class);
                // isRefund 0 disables and greys out both submit buttons and replaces the hint
                // text.
                if (prjInfo != null && prjInfo.isRefund == 0) {
                    submitBtn.setEnabled(false);
                    refundTxt1.setText("非启用期间，暂不开放退款申请功能");
                    refundTxt2.setVisibility(View.GONE);
                    submitBtn.setBackgroundResource(R.drawable.login_btn_select_3);
                    submitBtn.setTextColor(getResources().getColor(R.color.white));
                    closeAccountBtn.setEnabled(false);
                    closeAccountBtn.setBackgroundResource(R.drawable.login_btn_select_3);
                    closeAccountBtn.setTextColor(getResources().getColor(R.color.white));
                }
            }
        } else if (modelName.equals("money")) {
            MoneyResponse moneyResponse = JSON.parseObject(json, MoneyResponse.class);
            if (moneyResponse.getErrorCode().equals("0") && moneyResponse.data != null) {
                // The raw amount is divided by 1000 and shown with one to two decimals, e.g. 12340
                // gives "12.34" and 5000 gives "5.0".
                DecimalFormat df = new DecimalFormat("0.0#");
                accountMoney = df.format(moneyResponse.data.getAccountMoney() / 1000f);
            }

        } else if (modelName.equals("list")) {
            switch (listType) {
                case 0:
                    RefundMoneyEntity entity = new Gson().fromJson(json, RefundMoneyEntity.class);
                    // A null or empty bank list leaves bankList or bankStringList as they were, or
                    // sets bankList to the empty list.
                    if (entity.getData() != null) {
                        bankList = entity.getData();
                        if (bankList != null && !bankList.isEmpty()) {
                            bankStringList = new ArrayList<>();
                            for (int i = 0; i < bankList.size(); i++) {
                                bankStringList.add((bankList.get(i).getBankName()));
                            }
                        }
                    }
                    break;
                case 1:
                    DespoitResult dev = new Gson().fromJson(json, DespoitResult.class);
                    desList = dev.getData();
                    // With no deposits, item_dev gets the "无" placeholder so the popup still has a
                    // row, while desList stays empty so picking it does nothing.
                    if (desList != null && !desList.isEmpty()) {
                        item_dev = new ArrayList<>();
                        for (int i = 0; i < desList.size(); i++) {
                            item_dev.add(desList.get(i).getTypeName());
                        }
                    } else {
                        item_dev = new ArrayList<>();
                        item_dev.add("无");
                    }
                    break;
            }
        } else if (modelName.equals("application")) {
            DataResponse dr = JSON.parseObject(json, DataResponse.class);

            // Starts the result screen whatever the error code, passing the code, the shown amount
            // and the reply data, then finishes so Back does not return to the filled form.
            Intent refundMoneyIntent = new Intent(this, RefundResultActivity.class);
            refundMoneyIntent.putExtra("refund_result", dr.getErrorCode());
            refundMoneyIntent.putExtra("money", moneyTxt.getText().toString());
            refundMoneyIntent.putExtra("refund_result_warning", dr.getData());

            startActivity(refundMoneyIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money);
        // Binding has to come before initView, initData and setOnclick, because they all use the
        // bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        initView();
        // initData loads mUserInfo, which every request here reads for phone, login code and
        // project.
        initData();
        setOnclick();
    }

    /**
     * 每次展示的时候获取网络数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the bank list again each time the screen is shown, setting listType to 0.
        getMoneyRefund();
    }

    /**
     * Network errors get no handling here, so the form stays as it is.
     */
    @Override
    protected void loadError() {
    }

    private void initView() {
        showMenu("退款申请");
        // The record link is hidden but still wired, so only showing it is needed to use it.
        rightTxt.setVisibility(View.GONE);
        rightTxt.setText("退款记录");
        rightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundMoneyActivity.this, RefundMoneyRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The user is read from the "adminInfo" preferences; name and phone are filled in from it.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        deviceInfo = Common.getLastUseDevice(mContext, mUserInfo.telPhone);
        if (mUserInfo != null) {
            nameEdit.setText(mUserInfo.name);// 姓名
            phoneEdit.setText(String.valueOf(mUserInfo.telPhone));// 电话
        }

        viewList = new ArrayList<>();
        viewList.add(nameEdit);
        viewList.add(accountEdit);
        viewList.add(phoneEdit);
        viewList.add(bankNameTxt);
        viewList.add(layoutAccount);
        viewList.add(layoutRefundDepositType);
        viewList.add(layoutRefundType);

        // Project info and balance are fetched once at creation, while the bank list is fetched in
        // onResume.
        getProjectInfo();
        getUserMoney();
    }

    /**
     * 获取退款银行类型信息
     */
    private void getMoneyRefund() {
        // listType 0 makes parseJson read the "list" reply as bank types.
        listType = 0;
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet",
                "bankType", "list", map);
    }

    private void showPop(final int type) {
        // Builds a new popup each time; type 0 lists refund kinds under layoutRefundType, 1
        // deposit types under layoutRefundDepositType, 2 banks under layoutAccount.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_money_refund, null);

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.9f) // 控制亮度
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        switch (type) {
            case 0://退款类型
                handleLogic(contentView, type);
                mCustomPopWindow.showAsDropDown(layoutRefundType);
                break;
            case 1://押金类型
                handleLogic(contentView, type);
                mCustomPopWindow.showAsDropDown(layoutRefundDepositType);
                break;
            case 2://开户行
                handleLogic(contentView, type);
                mCustomPopWindow.showAsDropDown(layoutAccount);
                break;
        }
    }

    /**
     * Fills the popup list for the given type, flips the field's arrow to pull_up while it is
     * open, and on a pick writes the choice back and sets pull_down.
     */
    private void handleLogic(View contentView, final int type) {
        ListView pop_list = contentView.findViewById(R.id.pop_list_view);
        final PopListAdapter listAdapter = new PopListAdapter(this);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first, or the arrow would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.pull_up);
        int minW = drawable.getMinimumWidth();
        int minH = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, minW, minH);
        switch (type) {
            case 0:
                //退款类型
                List<BankListBean> infos = new ArrayList<>();

                // The fixed refund kinds are wrapped in BankListBean so one adapter type serves
                // all three lists.
                for (int i = 0; i < item.length; i++) {
                    BankListBean bankListBean = new BankListBean();
                    bankListBean.setBankName(item[i]);
                    infos.add(bankListBean);
                }
                listAdapter.setList(infos);
                refundType.setCompoundDrawables(null, null, drawable, null);
                break;
            case 1:
                //押金类型
                List<BankListBean> infos1 = new ArrayList<>();
                // Before the first deposit reply the method returns with no adapter set, and
                // showPop still shows an empty popup.
                if (item_dev == null) {
                    return;
                }
                for (int i = 0; i < item_dev.size(); i++) {
                    BankListBean bankListBean = new BankListBean();
                    bankListBean.setBankName(item_dev.get(i));
                    infos1.add(bankListBean);
                }
                listAdapter.setList(infos1);
                refundDepositType.setCompoundDrawables(null, null, drawable, null);
                break;
            case 2:
                //开户行
                bankNameTxt.setCompoundDrawables(null, null, drawable, null);
                // The adapter gets bankList itself, so a clicked position is also a bankList
                // index.
                listAdapter.setList(bankList);
                break;
        }
        pop_list.setAdapter(listAdapter);
        pop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.pull_down);
                int minW1 = drawable1.getMinimumWidth();
                int minH1 = drawable1.getMinimumHeight();
                drawable1.setBounds(0, 0, minW1, minH1);

                // Dismiss is called only when the popup is really showing.
                if (mCustomPopWindow != null && mCustomPopWindow.getPopupWindow().isShowing()) {
                    mCustomPopWindow.dissmiss();
                }
                switch (type) {
                    case 0:
                        //退款类型
                        refundType.setText(listAdapter.getItem(position).getBankName());
                        refundType.setCompoundDrawables(null, null, drawable1, null);
                        // Reads item[position] rather than the adapter, which works because the
                        // list was built from item in the same order.
                        if (item[position].equals("押金退款")) {
                            layoutRefundDepositType.setVisibility(View.VISIBLE);
                            getDepositDevType();
                            refundDepositType.setText("");
                            // The amount resets to "0.0" and the deposit field is cleared until a
                            // deposit type is picked from the newly requested list.
                            moneyTxt.setText("0.0");
                            refundTxt1.setText(getResources().getString(R.string.card_deposit_pull1));
                            refundTxt2.setText(getResources().getString(R.string.card_deposit_pull2));
                        } else if (item[position].equals("退款并销户")) {
                            refundTxt1.setText(getResources().getString(R.string.money_refund_7));
                            refundTxt2.setText("");
                            layoutRefundDepositType.setVisibility(View.GONE);
                            moneyTxt.setText(accountMoney);
                        } else {
                            refundTxt1.setText(getResources().getString(R.string.money_refund_1));
                            refundTxt2.setText(getResources().getString(R.string.money_refund_2));
                            layoutRefundDepositType.setVisibility(View.GONE);
                            moneyTxt.setText(accountMoney);
                        }
                        break;
                    case 1:
                        //押金类型
                        if (desList != null && !desList.isEmpty()) {
                            refundDepositType.setText(listAdapter.getItem(position).getBankName());
                            refundDepositType.setCompoundDrawables(null, null, drawable1, null);
                            // position indexes desList because item_dev was built from it in the
                            // same order.
                            devTypeId = desList.get(position).getTypeId();
                            moneyTxt.setText(desList.get(position).getAmount());
                        }
                        break;
                    case 2:
                        //开户行
                        bankNameTxt.setText(bankList.get(position).getBankName());
                        bankNameTxt.setCompoundDrawables(null, null, drawable1, null);
                        // Kept for the bankTypeId lookup and the "no bank chosen" check at submit.
                        mPosition = position;
                        break;
                }
            }
        });
    }


    private void setOnclick() {
        // After any edit, attaches the grouping watcher once the chosen bank name contains "银行".
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (bankNameTxt.getText().toString().contains("银行") && !cardSpaceWatcherAdded) {
                    cardSpaceWatcherAdded = true;
                    bankCardNumAddSpace(accountEdit, 1);
                }
            }
        });
        // Touching the page background moves focus to the layout and hides the keyboard; returning
        // false lets the touch go on to other handlers.
        refundAllLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                refundAllLayout.setFocusable(true);
                refundAllLayout.setFocusableInTouchMode(true);
                refundAllLayout.requestFocus();
                SoftKeyboardUtil.hideSoftKeyboard(RefundMoneyActivity.this, viewList);
                return false;
            }
        });

    }

    @OnClick({R2.id.layout_refund_type, R2.id.layout_refund_deposit_type, R2.id.layout_account, R2.id.refund_money_6, R2.id.refund_money_7, R2.id.refund_money_8})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_refund_type) {
            showPop(0);
        } else if (id == R.id.layout_refund_deposit_type) {
            showPop(1);
        } else if (id == R.id.layout_account) {
            showPop(2);
        } else if (id == R.id.refund_money_6) {//返回
            finish();
        } else if (id == R.id.refund_money_7) {//提交
            // The shown text maps to typeId: "余额退款" 1, "退款并销户" 2, "押金退款" 3; any other text sends
            // nothing.
            String refundTypeStr = refundType.getText().toString();
            if (TextUtils.isEmpty(refundTypeStr)) {
                showToast("请选择退款类型");
            } else if (refundTypeStr.equals("余额退款")) {
                submitRefund(1);
            } else if (refundTypeStr.equals("退款并销户")) {//退款并销户 typeId=2
                submitRefund(2);
            } else if (refundTypeStr.equals("押金退款")) {
                submitRefund(3);
            }
        } else if (id == R.id.refund_money_8) {//退款并销户
            submitRefund(2);
        }
    }


    private void submitRefund(int typeId) {


        // Checks run in order: deposit type, name, bank, account, card length, phone; the first
        // failure shows a toast and returns.
        String refundDepositTypeStr = refundDepositType.getText().toString();
        if (refundType.getText().toString().equals("押金退款") && refundDepositTypeStr.length() == 0) {
            toast("请选择押金/设备类型");
            return;
        }
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {

            toast("请填写真实的姓名");
            return;
        }
        // mPosition is set only by picking a bank in the popup.
        if (mPosition == -1) {

            toast("请选择开户行/类型");
            return;
        }

        String cardNumStr = accountEdit.getText().toString();
        if (TextUtils.isEmpty(cardNumStr)) {

            toast("账户/卡号不能为空");

            return;
        }
        // The length counts the spaces added by grouping, so "1234 5678 90" (12 chars) is rejected
        // while "1234 5678 901" (13 chars) passes.
        if (bankNameTxt.getText().toString().contains("银行")) {
            if (cardNumStr.length() < 13) {
                toast("您输入的银行卡格式不正确");

                return;
            }
        }

        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {

            toast("请填写电话号码");

            return;
        }

        String accountStr = accountEdit.getText().toString();

        if (accountStr != null) {

            queryYHCard(accountStr, typeId);

        }
    }


    /**
     * 校验开户行并提交退款申请
     *
     * @param cardId
     */
    private void queryYHCard(String cardId, int typeIdd) {
        // Spaces from grouping are removed before the bank is looked up from the card number.
        BankInfoUtil bankInfo = new BankInfoUtil(cardId.replace(" ", ""));

        String cardBankName = bankInfo.getBankName();

        // If the card maps to a bank name, bankNameTxt is set to it when bankList has that exact
        // name; each non-match writes "" until a match breaks the loop, so no match leaves it
        // blank.
        if (cardBankName.contains("银行")) {
            for (int i = 0; i < bankList.size(); i++) {
                if (bankList.get(i).getBankName().equals(cardBankName)) {

                    bankNameTxt.setText(cardBankName);
                    break;

                } else {
                    bankNameTxt.setText("");
                }
            }
        }
        // The request goes out here only when the shown name names a bank and equals the card's
        // bank; a different bank name shows the mismatch toast.
        if (bankNameTxt.getText().toString().contains("银行")) {
            if (cardBankName.equals(bankNameTxt.getText().toString())) {
                Map paramMap = new HashMap<>();

                // Account and name have "<" and ">" escaped as HTML entities; the phone is sent as
                // typed.
                paramMap.put("bankAccount", accountEdit.getText().toString().replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
                paramMap.put("bankTypeId", bankList.get(mPosition).getBankTypeId());
                paramMap.put("fullName", nameEdit.getText().toString().replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
                paramMap.put("phone", phoneEdit.getText().toString());
                paramMap.put("typeId", typeIdd + "");
                // For deposit refunds with no type picked, a toast is shown and deviceTypeId is
                // left out; other types send devTypeId as it is, which may be 0.
                if (typeIdd == 3) {
                    if (devTypeId == 0) {
                        toast("请选择押金类型!");
                    } else {
                        paramMap.put("deviceTypeId", String.valueOf(devTypeId));
                    }
                } else {
                    paramMap.put("deviceTypeId", String.valueOf(devTypeId));
                }
                // areaId comes from the last used device, or "0" when there is none.
                paramMap.put("areaId", deviceInfo != null ? String.valueOf(deviceInfo.FJID) : "0");
                paramMap.put("projectId", String.valueOf(mUserInfo.projectId));
                paramMap.put("telPhone", mUserInfo.telPhone);
                paramMap.put("loginCode", mUserInfo.loginCode);
                ((MainPresenter) mPresenter).loadData("wallet", "refund", "application", paramMap);
            } else {
                toast("输入的账号/卡号，与选择的开户行/类型不一致");
            }
        } else {
            // When the shown name does not contain "银行", either because the picked type is not a
            // bank or because it was blanked above, the request is built from the picked bankList
            // entry with no card match check.
            Map paramMap = new HashMap<>();

            paramMap.put("bankAccount", accountEdit.getText().toString().replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
            paramMap.put("bankTypeId", bankList.get(mPosition).getBankTypeId());
            paramMap.put("fullName", nameEdit.getText().toString().replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
            paramMap.put("phone", phoneEdit.getText().toString());
            paramMap.put("typeId", typeIdd + "");
            if (typeIdd == 3) {
                if (devTypeId == 0) {
                    toast("请选择押金类型!");
                } else {
                    paramMap.put("deviceTypeId", String.valueOf(devTypeId));
                }
            } else {
                paramMap.put("deviceTypeId", String.valueOf(devTypeId));
            }
            paramMap.put("areaId", deviceInfo != null ? String.valueOf(deviceInfo.FJID) : "0");
            paramMap.put("projectId", String.valueOf(mUserInfo.projectId));
            paramMap.put("telPhone", mUserInfo.telPhone);
            paramMap.put("loginCode", mUserInfo.loginCode);
            ((MainPresenter) mPresenter).loadData("wallet", "refund", "application", paramMap);
        }


    }

    /**
     * 输入卡号时按位插入空格分组显示
     */

    protected void bankCardNumAddSpace(EditText mEditText, final int type) {
        // Regroups the text after each edit: type 1 inserts spaces at positions 4, 9, 14 and 19
        // (4-digit groups), type 0 only at 4 and 9, then keeps the cursor after the same digit.
        mEditText.addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            // 记录用户光标在编辑框中的位置
            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // 记录改变前字符串中空格的数量
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Records the length and the number of spaces before the edit, for the cursor
                // shift later.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                onTextLength = s.length();
                // buffer was cleared in beforeTextChanged, so it now holds exactly the new text.
                buffer.append(s.toString());

                // No regroup when the length is unchanged or 3 chars or fewer; a call with
                // isChanged already true is the nested one caused by setText below, and clearing
                // the flag there stops it from regrouping again.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // All spaces are removed first, so grouping always starts from plain digits.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Inserting shifts later chars, which is why the positions are 4, 9, 14, 19:
                    // "1234567890123" becomes "1234 5678 9012 3".
                    while (index < buffer.length()) {
                        switch (type) {
                            case 1:
                                if (index == 4 || index == 9 || index == 14
                                        || index == 19) {

                                    buffer.insert(index, ' ');
                                    konggeNumberC++;
                                }
                                break;
                            case 0:
                                if (index == 4 || index == 9) {
                                    buffer.insert(index, ' ');
                                    konggeNumberC++;
                                }
                                break;

                        }
                        index++;
                    }


                    // The cursor moves right by the number of added spaces, e.g. typing a 5th
                    // digit after "1234" goes from 0 to 1 space, so the cursor moves from 5 to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Keeps the cursor inside the new text so setSelection gets a valid index.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText runs this watcher again while isChanged is still true, which makes
                    // that nested pass return early; the flag is cleared after it.
                    mEditText.setText(str);
                    Selection.setSelection(mEditText.getText(), location);
                    isChanged = false;
                }
            }


        });
    }
}
