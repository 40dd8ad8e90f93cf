/*
 * Shows the outcome of a card purchase, deposit top-up or card return, chosen by the "card_do"
 * extra. Any value other than "card_buy" or "despoit_rechange", including a missing one, falls
 * through to the return wording. The amount and number texts come from the extras, with the
 * purchased package as a fallback for the buy case. The single button just closes the screen.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.CardPackageAll;
import com.sollator.sdk.utils.StatusBarUtil;

/**
 * 办理结果：购买月卡（card_do = card_buy）、押金充值（despoit_rechange）或退卡（card_return）成功。
 * extras：card_do、monney、cardNum 和 Serializable "CardInfo"（CardPackageAll）。
 */
public class ReturnCardResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_card_result);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        TextView titleTxt = (TextView) findViewById(R.id.return_card_result_title_txt);
        TextView numberTxt = (TextView) findViewById(R.id.return_card_result_number_txt);
        TextView moneyTxt = (TextView) findViewById(R.id.return_card_result_money_txt);

        String cardDo = getIntent().getStringExtra("card_do");
        String money = getIntent().getStringExtra("monney");
        String cardNum = getIntent().getStringExtra("cardNum");
        // May be null. Only the buy branch reads it, and it null-checks before use.
        CardPackageAll cardInfo = (CardPackageAll) getIntent().getSerializableExtra("CardInfo");

        if ("card_buy".equals(cardDo)) {
            showMenu("购买结果");
            titleTxt.setText("月卡购买成功");
            // 卡号栏显示所买套餐和张数
            String name = cardInfo != null ? cardInfo.getDescname() : "";
            // With a package name "X" and cardNum "2" the line reads "X × 2". An empty cardNum
            // shows only the name, and a missing package gives an empty name.
            numberTxt.setText(TextUtils.isEmpty(cardNum) ? name : name + " × " + cardNum);
            // For a purchase with no "monney" extra, the package's type value is shown as the
            // amount instead.
            if (TextUtils.isEmpty(money) && cardInfo != null) {
                money = cardInfo.getTypeValue();
            }
        } else if ("despoit_rechange".equals(cardDo)) {
            showMenu("充值结果");
            titleTxt.setText("押金充值成功");
            numberTxt.setText(cardNum);
        } else {
            showMenu("退卡结果");
            titleTxt.setText("退卡申请已提交");
            numberTxt.setText(cardNum);
        }
        // An empty or missing amount leaves the layout's default money text untouched.
        if (!TextUtils.isEmpty(money)) {
            moneyTxt.setText(money);
        }
        findViewById(R.id.return_card_result_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
