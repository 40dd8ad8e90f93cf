package com.sollator.sdk.ui;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eldaria.userterminal.main.MainActivity;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.fragment.TwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The SDK wallet (S15-S18, S24): its tab on the SDK main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SdkWalletJobsTest {
    private static final String PHONE = "13800000031";
    private StandInServer server;
    private MainActivity main;
    private SdkApi.Account account;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        server.host.addUser(PHONE, "pw1", "吴九");
        main = signIn(PHONE, "pw1");
        account = server.sdk.addAccount(PHONE, "123456");
        account.projectId = 1;
        account.projectName = "第一校区";
        account.accountMoney = 12000;
        account.accountGivenMoney = 3000;
    }

    /** The SDK main screen, opened by the host for a signed-in user, on its wallet tab. */
    private TwoFragment wallet() {
        KLSdkUtil.login(main, PHONE, KLSdkUtil.USER_LOGIN);
        MainUserActivity sdkMain = next(main);
        sdkMain.setCurrentTab(1);
        waitUntil(() -> sdkMain.getSupportFragmentManager().findFragmentByTag("钱包") != null);
        return (TwoFragment) sdkMain.getSupportFragmentManager().findFragmentByTag("钱包");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Recharge screen with 10 元 and the NewCape card chosen. */
    private RechageActivity rechargeByCard(TwoFragment two) {
        two.requireView().findViewById(R.id.card_use_rechange).performClick();
        RechageActivity recharge = next(two.requireActivity());
        AdapterView<?> ways = recharge.findViewById(R.id.recharge_payway_lv);
        waitUntil(() -> ways.getCount() == 4 && ((AdapterView<?>) recharge.findViewById(R.id.package_grid)).getCount() > 0);
        ways.getChildAt(2).findViewById(R.id.item_pay_way_layout).performClick();
        AdapterView<?> grid = recharge.findViewById(R.id.package_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(recharge, R.id.recharge_btn);
        return recharge;
    }

    @Test
    public void walletTabShowsTheBalance() {
        TwoFragment two = wallet();
        waitUntil(() -> ((TextView) two.requireView().findViewById(R.id.my_monney)).getText().toString().equals("15.0元"));
        assertEquals("购买套餐", ((TextView) two.requireView().findViewById(R.id.card_use_info)).getText().toString());
    }

    @Test
    public void campusCardRechargeBindsTheCardAndGrowsTheBalance() {
        RechageActivity recharge = rechargeByCard(wallet());
        CardRechargeActivity card = next(recharge);
        assertEquals("10元", text(card, R.id.card_recharge_money_tv));
        type(card, R.id.card_recharge_number_et, "20230001");
        type(card, R.id.card_recharge_password_et, "123456");
        tap(card, R.id.card_recharge_confirm_btn);
        waitUntil(() -> text(recharge, R.id.cash_account_txt).equals("22.00"));
        assertEquals("490000", server.sdk.wallet.campusCards.get("20230001")[1]);
    }

    @Test
    public void aWrongCardPasswordIsRefused() {
        CardRechargeActivity card = next(rechargeByCard(wallet()));
        type(card, R.id.card_recharge_number_et, "20230001");
        type(card, R.id.card_recharge_password_et, "654321");
        tap(card, R.id.card_recharge_confirm_btn);
        toast("学号或校园卡密码错误");
        assertEquals(12000, account.accountMoney);
    }
}
