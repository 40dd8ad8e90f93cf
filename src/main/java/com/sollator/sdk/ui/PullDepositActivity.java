/*
 * Lets the user pick one of their paid deposits and then go on to the refund form. On create it
 * reads the saved user, wires the type row and the submit button, and requests
 * wallet/deposit/my/list. parseJson fills despoitList from that reply. The type row opens an
 * action sheet built from that list, and picking an entry fills the type, amount and tip texts and
 * enables the button. The button opens RefundMoneyActivity with no extras and closes this screen.
 */
package com.sollator.sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DespoitBean;
import com.sollator.sdk.databean.DespoitResult;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.dialog.ActionSheetDialog;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退押金：列出已交的押金（wallet/deposit/my/list），选择押金类型后转到退款申请填写收款信息。
 */
public class PullDepositActivity extends RxBaseNetActivity {
    private TextView typeTxt;
    private TextView moneyTxt;
    private TextView tipsTxt;
    private Button pullBtn;
    /**
     * Holds the deposits from the last "list" reply, and the action sheet's indexes point into it.
     * It is cleared and refilled on every reply.
     */
    private List<DespoitBean> despoitList = new ArrayList<>();
    private DespoitBean choseDespoit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_deposit);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        showMenu("申请退押金");
        typeTxt = (TextView) findViewById(R.id.pull_deposit_type_txt);
        moneyTxt = (TextView) findViewById(R.id.pull_deposit_money_txt);
        tipsTxt = (TextView) findViewById(R.id.pull_deposit_tips_txt);
        pullBtn = (Button) findViewById(R.id.pull_deposit_btn);
        // The button stays disabled until choseDespoit runs, either from a user pick or from the
        // single-deposit shortcut in parseJson.
        pullBtn.setEnabled(false);
        findViewById(R.id.pull_deposit_type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypes();
            }
        });
        pullBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 押金退款需填写收款账户，由退款申请页提交
                startActivity(new Intent(mContext, RefundMoneyActivity.class));
                finish();
            }
        });
        // Must run after mUserInfo is loaded above, because the request reads its phone and login
        // code.
        getMyDespoit();
    }

    private void getMyDespoit() {
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "deposit", "my", "list", map);
    }

    private void showTypes() {
        // Before the list reply arrives, or when the user has no deposits, only a toast is shown
        // and no sheet opens.
        if (despoitList.isEmpty()) {
            toast("暂无可退的押金");
            return;
        }
        // The labels are built in despoitList order, so the sheet's position "which" is also a
        // valid index into despoitList.
        CharSequence[] items = new CharSequence[despoitList.size()];
        for (int i = 0; i < despoitList.size(); i++) {
            items[i] = despoitList.get(i).getTypeName();
        }
        new ActionSheetDialog.ActionSheetBuilder(mContext, R.style.ActionSheetDialogBase_SampleStyle)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choseDespoit(despoitList.get(which));
                    }
                })
                .setTitle("请选择押金类型")
                .setCancelable(true)
                .create().show();
    }

    /**
     * Shows the chosen deposit's type name, amount and a tip naming that type, then enables the
     * submit button.
     */
    private void choseDespoit(DespoitBean bean) {
        choseDespoit = bean;
        typeTxt.setText(bean.getTypeName());
        moneyTxt.setText(bean.getAmount());
        tipsTxt.setText("押金退还后将无法使用" + bean.getTypeName() + "，退款将在审核通过后原路或按填写的账户退回");
        pullBtn.setEnabled(true);
    }

    @Override
    protected void loadError(int id) {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        // Only the "list" reply is handled here. Other reply types are ignored.
        if (type.equals("list")) {
            DespoitResult despoitResult = JSON.parseObject(result, DespoitResult.class);
            despoitList.clear();
            // A null result or null data leaves the list empty, and the empty branch below then
            // handles it.
            if (despoitResult != null && despoitResult.getData() != null) {
                despoitList.addAll(despoitResult.getData());
            }
            // With exactly one deposit it is selected automatically. With none, the tip says no
            // deposit was paid. With two or more, nothing is selected until the user opens the
            // sheet.
            if (despoitList.size() == 1) {
                choseDespoit(despoitList.get(0));
            } else if (despoitList.isEmpty()) {
                tipsTxt.setText("您还没有交押金");
            }
        }
    }
}
