/*
 * Lets the user return one of their month cards. On create it requests wallet/my, and parseJson
 * turns the card list into rows in a RepairPopAdapter. Tapping a row records chosePosition and
 * redraws the rows with a check mark. The button asks for confirmation and then posts
 * wallet/monthCard/return. On success the card at chosePosition is passed to
 * ReturnCardResultActivity. cardList and chosePosition are shared across these steps, and the same
 * index must stay valid until the return reply arrives.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.RepairPopAdapter;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.MonthCard;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.response.MyWalletResponse;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退卡：列出持有的月卡（wallet/my），选一张确认后提交退卡（wallet/monthCard/return）。
 */
public class ReturnCardActivity extends RxBaseNetActivity {
    private ListView listView;
    private RepairPopAdapter adapter;
    private List<MonthCard> cardList = new ArrayList<>();
    /**
     * -1 means nothing is chosen. It is reset to -1 whenever a new card list arrives, and it
     * always indexes cardList when not -1.
     */
    private int chosePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_card);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        showMenu("申请退卡");
        listView = (ListView) findViewById(R.id.return_card_list_view);
        adapter = new RepairPopAdapter(this);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosePosition = position;
                // The rows are rebuilt rather than relying on list selection, so the mark follows
                // chosePosition.
                showList();
            }
        });
        findViewById(R.id.return_card_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosePosition < 0) {
                    toast("请选择要退的月卡");
                    return;
                }
                showSureDialog(cardList.get(chosePosition));
            }
        });
        getMyCards();
    }

    /**
     * 选中的月卡行前加“✔”
     */
    private void showList() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cardList.size(); i++) {
            MonthCard card = cardList.get(i);
            names.add((i == chosePosition ? "✔ " : "") + card.getCardName()
                    + String.format("（剩余 %s次/%s天）", card.getLastFrequency(), card.getLastDate()));
        }
        adapter.setList(names);
        adapter.notifyDataSetChanged();
    }

    private void getMyCards() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        // The request also carries the platform name and the SDK version code along with the user
        // identity.
        map.put("phoneSystem", "android");
        map.put("version", KLSdkUtil.versionCode);
        ((MainPresenter) mPresenter).loadDataGet("wallet", "my", map);
    }

    /**
     * The return is posted only from the confirm button. Cancel just closes the dialog, and the
     * dialog cannot be dismissed by tapping outside it.
     */
    private void showSureDialog(final MonthCard card) {
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage("确定退掉“" + card.getCardName() + "”吗？")
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("monthCardId", String.valueOf(card.getMonthCardId()));
                        map.put("projectId", String.valueOf(mUserInfo.projectId));
                        map.put("telPhone", mUserInfo.telPhone);
                        map.put("loginCode", mUserInfo.loginCode);
                        ((MainPresenter) mPresenter).loadData("wallet", "monthCard", "return", map, true);
                    }
                })
                .show();
    }

    @Override
    protected void loadError(int id) {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        if (type.equals("my")) {
            MyWalletResponse wallet = new Gson().fromJson(result, MyWalletResponse.class);
            // A fresh list replaces the old one, and chosePosition is reset with it, so an old
            // selection can never point at a different card.
            cardList = new ArrayList<>();
            if (wallet.getData() != null && wallet.getData().getCardList() != null) {
                cardList.addAll(wallet.getData().getCardList());
            }
            chosePosition = -1;
            if (cardList.isEmpty()) {
                toast("暂无可退的月卡");
            }
            showList();
        } else if (type.equals("return")) {
            BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
            if (entity.getErrorCode().equals("0")) {
                // Reads the card through chosePosition, which is still the index confirmed in the
                // dialog because it is changed only by row taps and list reloads.
                MonthCard card = cardList.get(chosePosition);
                Intent intent = new Intent(mContext, ReturnCardResultActivity.class);
                // The result screen treats "card_return" as the return case and reads the amount
                // and the name shown from "monney" and "cardNum".
                intent.putExtra("card_do", "card_return");
                intent.putExtra("monney", card.getCardMoney());
                intent.putExtra("cardNum", card.getCardName());
                startActivity(intent);
                finish();
            } else {
                toast(entity.getMessage());
            }
        }
    }
}
