/*
 * Shows the user's wallet as a swipeable strip of cards, with a balance line, purchase and renewal
 * buttons, and a password-checked entry into the refund flow. On every resume it fetches the
 * wallet from the server and rebuilds the card list. Both myCardData and the pager adapter are
 * cleared and refilled together, so a pager position always maps to the same MonthCard.
 * refreshView then sets the labels under the pager for the selected card and stores the devType
 * that the buy button forwards. Refund needs a bound account and a password check that the
 * presenter answers through parseJson with the "check" tag.
 */
package com.sollator.sdk.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RxBaseNetFragment;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.MonthCard;
import com.sollator.sdk.databean.PrjInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.DataResponse;
import com.sollator.sdk.response.MyWalletResponse;
import com.sollator.sdk.ui.CardPackageActivity;
import com.sollator.sdk.ui.H5Activity;
import com.sollator.sdk.ui.MyDespoitActivity;
import com.sollator.sdk.ui.RechageActivity;
import com.sollator.sdk.ui.RefundMoneyActivity;
import com.sollator.sdk.utils.DensityUtil;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.viewpager.CardPagerAdapter;
import com.sollator.sdk.viewpager.ShadowTransformer;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class TwoFragment extends RxBaseNetFragment {
    /**
     * Pager adapter that gets every card added to myCardData in the same order, so pager positions
     * and list indexes stay equal.
     */
    private CardPagerAdapter cAdapter;
    private Button cBuy;
    private TextView cCount;
    private TextView cPermonney;
    private Button cRechange;
    private TextView cUser;
    private TextView my_monney;
    private ShadowTransformer mCardShadowTransformer;
    private ViewPager mViewPager;
    private PrjInfo mPrjInfo;
    /**
     * Static, so it is shared by all instances; it counts only the cards returned by the server
     * and leaves out the local union and type-1 placeholder cards.
     */
    public static int myCardNumber = 0;
    /**
     * Parallel list to the adapter's items; onPageSelected reads it by pager position, so both
     * must always be cleared and filled together.
     */
    private List<MonthCard> myCardData;
    /**
     * Empty means the buy button starts CardPackageActivity without a "DevType" extra; refreshView
     * sets it from the selected card's small type id.
     */
    private String devType = "";
    private RelativeLayout money_refund;

    @Override
    public void onResume() {
        // The wallet is fetched again on every resume, so balances and cards bought in other
        // screens appear when the user returns here.
        super.onResume();
        getMyCardPackage();
    }

    @Override
    protected void parseJson(String json, String tag) throws JSONException {
        // Only the "check" tag is handled, which is the string checkPassword passes to loadData;
        // any other tag is ignored.
        if (tag.equals("check")) {
            DataResponse response = JSON.parseObject(json, DataResponse.class);
            // Error code "0" means the password matched and the refund screen opens; otherwise the
            // server's message is shown.
            if (response.getErrorCode().equals("0")) {
                startActivity(new Intent(getActivity(), RefundMoneyActivity.class));
            } else {
                toast(response.getMessage());
            }
        }
    }

    @Override
    protected void loadError() {
    }

    @Override
    protected void initData() {
        // Placeholder cards are built before any network data arrives, so the pager has pages to
        // show on first layout.
        this.mUserInfo = Common.getUserInfo(this.sp);
        this.mPrjInfo = Common.getProjectInfo(this.mContext);
        this.myCardData = new ArrayList();
        this.cAdapter = new CardPagerAdapter();
        // The union card (type 2) is added only when the project has isUnionRecharge equal to 1,
        // and it always comes first.
        if (this.mPrjInfo != null && this.mPrjInfo.isUnionRecharge == 1) {
            MonthCard monthCard = new MonthCard();
            monthCard.setType(2);
            this.myCardData.add(monthCard);
            this.cAdapter.addCardItem(monthCard);
        }
        // The type-1 card is always added last, here and in the rebuild after the wallet loads.
        MonthCard myCard = new MonthCard();
        myCard.setType(1);
        this.myCardData.add(myCard);
        this.cAdapter.addCardItem(myCard);
    }

    @Override
    protected void initView() {
        this.cBuy = (Button) this.mView.findViewById(R.id.card_use_buy);
        this.cCount = (TextView) this.mView.findViewById(R.id.card_use_count);
        this.cPermonney = (TextView) this.mView.findViewById(R.id.card_use_permonney);
        this.cUser = (TextView) this.mView.findViewById(R.id.card_use_info);
        this.cRechange = (Button) this.mView.findViewById(R.id.card_use_rechange);
        this.my_monney = (TextView) this.mView.findViewById(R.id.my_monney);
        this.mViewPager = (ViewPager) this.mView.findViewById(R.id.viewPager);
        this.money_refund = (RelativeLayout) this.mView.findViewById(R.id.money_refund);
        // The transformer needs both the pager and the adapter, which is why initData must have
        // created cAdapter before initView runs.
        this.mCardShadowTransformer = new ShadowTransformer(this.mViewPager, this.cAdapter);
        this.mCardShadowTransformer.enableScaling(false);
        this.mViewPager.setAdapter(this.cAdapter);
        this.mViewPager.setPageTransformer(false, this.mCardShadowTransformer);
        // Keeps up to three pages on each side alive, so nearby cards are not recreated while
        // swiping.
        this.mViewPager.setOffscreenPageLimit(3);
        this.cBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying, the deposit screen, the adapter's subscribe callback and refund all
                // require a bound account and show the bind dialog otherwise; the recharge button
                // does not check.
                if (!Common.isBindAccount(TwoFragment.this.sp)) {
                    TwoFragment.this.showBindDialog();
                    return;
                }
                Intent intent = new Intent(TwoFragment.this.getActivity(), CardPackageActivity.class);
                if (TwoFragment.this.devType.length() > 0) {
                    intent.putExtra("DevType", TwoFragment.this.devType);
                }
                TwoFragment.this.startActivity(intent);
            }
        });
        this.cPermonney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isBindAccount(TwoFragment.this.sp)) {
                    TwoFragment.this.showBindDialog();
                } else {
                    TwoFragment.this.startActivity(new Intent(TwoFragment.this.getActivity(), MyDespoitActivity.class));
                }
            }
        });
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With one card there is nothing to switch to, so labels are set only by the
                // explicit refreshView after the wallet loads.
                if (TwoFragment.this.myCardData != null && TwoFragment.this.myCardData.size() > 1) {
                    TwoFragment.this.refreshView(TwoFragment.this.myCardData.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        this.cRechange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TwoFragment.this.startActivity(new Intent(TwoFragment.this.getActivity(), RechageActivity.class));
            }
        });
        // Subscribe from inside a card opens the package screen without the DevType extra, unlike
        // the buy button.
        this.cAdapter.setOnback(new CardPagerAdapter.onSubscibe() {
            @Override
            public void onSubscibeCallBack() {
                if (!Common.isBindAccount(TwoFragment.this.sp)) {
                    TwoFragment.this.showBindDialog();
                    return;
                }
                Intent intent = new Intent(TwoFragment.this.getActivity(), CardPackageActivity.class);
                TwoFragment.this.startActivity(intent);
            }

            @Override
            public void onUnionPayCallBack() {
                // Without project info or a union jump URL the tap does nothing.
                if (TwoFragment.this.mPrjInfo != null && TwoFragment.this.mPrjInfo.unionJumpUrl != null) {
                    Intent intent = new Intent(TwoFragment.this.mContext, H5Activity.class);
                    intent.putExtra("h5_url", TwoFragment.this.mPrjInfo.unionJumpUrl);
                    TwoFragment.this.startActivity(intent);
                }
            }
        });
        this.money_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Common.isBindAccount(TwoFragment.this.sp)) {
                    TwoFragment.this.showBindDialog();
                } else {
                    TwoFragment.this.showVerifyDialog();
                }
            }
        });
    }

    private void getMyCardPackage() {
        this.mUserInfo = Common.getUserInfo(this.sp);
        // Builds a GET URL with the project id, phone, login code, platform and SDK version from
        // the stored user info; mUserInfo is read again here so a login or logout since initData
        // is picked up.
        Request.Builder builder1 = new Request.Builder().url(HttpUrl.parse(Common.BASE_URL + "wallet/my").newBuilder().addQueryParameter("projectId", String.valueOf(this.mUserInfo.projectId)).addQueryParameter("telPhone", String.valueOf(this.mUserInfo.telPhone)).addQueryParameter("loginCode", this.mUserInfo.loginCode).addQueryParameter("phoneSystem", "android").addQueryParameter("version", KLSdkUtil.versionCode).build());
        client.newCall(builder1.get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread; the body is read once here and captured for
                // the UI runnable.
                final String result = response.body().string();
                if (GlobalTools.isJson(result)) {
                    // The fragment may have been detached while the request was in flight; without
                    // this check getActivity() would be null and runOnUiThread would throw.
                    if (TwoFragment.this.getActivity() == null) {
                        return;
                    }
                    TwoFragment.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GlobalTools.isJson(result)) {
                                try {
                                    MyWalletResponse myWallet = JSON.parseObject(result, MyWalletResponse.class);
                                    if (myWallet != null) {
                                        if (myWallet.getErrorCode().equals("0")) {
                                            if (myWallet.getData() != null) {
                                                // Only the two balance fields are copied into the
                                                // cached user info, which is then written back as
                                                // Gson JSON under "user_info" so other screens
                                                // reading preferences see the new amounts.
                                                TwoFragment.this.mUserInfo.accountMoney = myWallet.getData().getAccountMoney();
                                                TwoFragment.this.mUserInfo.accountGivenMoney = myWallet.getData().getAccountGivenMoney();
                                                SharedPreferences.Editor editor = TwoFragment.this.sp.edit();
                                                editor.putString("user_info", new Gson().toJson(TwoFragment.this.mUserInfo));
                                                editor.apply();
                                                TwoFragment.this.my_monney.setText(String.format("%s元", Double.valueOf(myWallet.getData().getMoney())));
                                                if (TwoFragment.this.cAdapter != null) {
                                                    // The rebuild order is union card (if enabled),
                                                    // server cards in reverse, then the type-1 card. For
                                                    // example, with union enabled and a server list [A,
                                                    // B, C], myCardData becomes [union, C, B, A, type1]
                                                    // and myCardNumber is 3.
                                                    TwoFragment.this.myCardData.clear();
                                                    TwoFragment.this.cAdapter.clearCardItem();
                                                    if (TwoFragment.this.mPrjInfo != null && TwoFragment.this.mPrjInfo.isUnionRecharge == 1) {
                                                        MonthCard monthCard = new MonthCard();
                                                        monthCard.setType(2);
                                                        TwoFragment.this.myCardData.add(monthCard);
                                                        TwoFragment.this.cAdapter.addCardItem(monthCard);
                                                    }
                                                    // Reset first, so an empty or missing card list
                                                    // leaves the count at 0 instead of the previous
                                                    // value.
                                                    TwoFragment.myCardNumber = 0;
                                                    if (myWallet.getData().getCardList() != null && myWallet.getData().getCardList().size() > 0) {
                                                        TwoFragment.myCardNumber = myWallet.getData().getCardList().size();
                                                        int size = myWallet.getData().getCardList().size();
                                                        // cards are shown newest first
                                                        for (int i = 0; i < size; i++) {
                                                            MonthCard myCard = myWallet.getData().getCardList().get((size - 1) - i);
                                                            TwoFragment.this.myCardData.add(myCard);
                                                            TwoFragment.this.cAdapter.addCardItem(myCard);
                                                        }
                                                    }
                                                    MonthCard myCard2 = new MonthCard();
                                                    myCard2.setType(1);
                                                    TwoFragment.this.myCardData.add(myCard2);
                                                    TwoFragment.this.cAdapter.addCardItem(myCard2);
                                                    // The adapter must be notified after all additions,
                                                    // before the pager is moved, or the pager may index
                                                    // stale pages.
                                                    TwoFragment.this.cAdapter.notifyDataSetChanged();
                                                    TwoFragment.this.mViewPager.setCurrentItem(0, false);
                                                    // Calling refreshView directly makes the labels
                                                    // match page 0 without relying on onPageSelected,
                                                    // which may not fire when the pager is already on
                                                    // page 0.
                                                    TwoFragment.this.refreshView(TwoFragment.this.myCardData.get(0));
                                                    return;
                                                }
                                                return;
                                            }
                                            return;
                                        } else if (myWallet.getErrorCode().equals("8")) {
                                            Common.logout2(TwoFragment.this.getActivity(), TwoFragment.this.sp, TwoFragment.this.dialogBuilder, myWallet.getMessage());
                                            return;
                                        } else {
                                            Toast.makeText(TwoFragment.this.getActivity(), myWallet.getMessage(), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                    return;
                                } catch (Exception e) {
                                    Toast.makeText(TwoFragment.this.getActivity(), R.string.json_error, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    private void checkPassword(String pwd) {
        Map<String, String> hashMap = new HashMap<>();
        // substring starts at length minus 10, so a 32-character hash gives characters 22 through
        // 31; a hash shorter than 10 characters would make substring throw.
        String md5Pwd = MD5Util.getMd5(pwd).toUpperCase();
        // the server checks the last 10 characters of the upper-case MD5 hash
        hashMap.put("password", md5Pwd.substring(md5Pwd.length() - 10));
        hashMap.put("telPhone", this.mUserInfo.telPhone);
        hashMap.put("loginCode", this.mUserInfo.loginCode);
        ((MainPresenter) this.mPresenter).loadData("user", "password", "check", hashMap);
    }

    private void refreshView(MonthCard data) {
        String devType;
        // Main type id 0 is treated as "no package": it prompts a purchase, hides the count and
        // clears devType, so the buy button sends no DevType extra.
        if (data.getMainTypeId() == 0) {
            this.cUser.setText("购买套餐");
            this.cCount.setVisibility(View.GONE);
            this.cBuy.setText("购买");
            devType = "";
        } else if (data.getMainTypeId() == 9) {
            this.cUser.setText("空调套餐有效期");
            this.cCount.setText(data.getAirValidPeriod());
            this.cCount.setVisibility(View.VISIBLE);
            this.cBuy.setText("购买");
            devType = String.valueOf(data.getSmallTypeId());
        } else {
            // Every other type shows remaining uses and days, for example "5次/30天", and relabels
            // the button as renewal.
            this.cUser.setText("剩余使用次数/天数");
            this.cCount.setText(String.format("%s次/%s天", data.getLastFrequency(), data.getLastDate()));
            this.cCount.setVisibility(View.VISIBLE);
            this.cBuy.setText("续费");
            devType = String.valueOf(data.getSmallTypeId());
        }
        this.devType = devType;
    }

    private void showVerifyDialog() {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(this.mContext);
        final EditText editText = new EditText(this.mContext);
        LinearLayout.LayoutParams paramsTs = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding is given in dp and converted to pixels, 5 dp horizontally and 10 dp vertically,
        // so it scales with screen density.
        int horizontalPadding = DensityUtil.dip2px(this.mContext, 5.0f);
        int verticalPadding = DensityUtil.dip2px(this.mContext, 10.0f);
        editText.setLayoutParams(paramsTs);
        editText.setBackground(this.mContext.getResources().getDrawable(R.drawable.dialog_input_corner_10_bg));
        editText.setHint(getString(R.string.enter_your_login_password));
        // The password variation must be combined with TYPE_CLASS_TEXT to take effect and mask the
        // characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        dialog.setCustomView(editText, this.mContext);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.withTitleBackground(9).withEffect(Effectstype.Fadein).isCancelable(false).withButton1Text(getString(R.string.cancel)).withButton2Text(getString(R.string.sure));
        dialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the check is sent, and the text is passed as
                // typed, including an empty string.
                dialog.dismiss();
                TwoFragment.this.checkPassword(editText.getText().toString());
            }
        });
        dialog.show();
    }
}
