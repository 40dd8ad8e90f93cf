/*
 * Drives the SDK wallet tab and the screens it opens under Robolectric, against the StandInServer.
 * Each test starts from an account with 12 元 of balance and 3 元 of gift money. Purchases go
 * through the pay-way popup or the campus card form. Each Alipay attempt adds one order;
 * PayTask.answerNextWith decides whether that order is paid. Tests assert both what the screens
 * show and the wallet's orders, refunds, cards and account balance on the server. The helpers
 * pick, room, recharge and refundForm fill forms whose rows arrive later, so they tap again or
 * poll until the data is there.
 */
package com.sollator.sdk.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.eldaria.userterminal.main.MainActivity;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.fragment.TwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.tapTab;
import static stubs.server.Ui.texts;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The SDK wallet: its tab on the SDK main screen and the screens it opens. */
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
        // Amounts are in 1/1000 元: 12000 plus 3000 of gift money shows as 15.0元 on the wallet tab,
        // and 12000 alone as the 12.0 refundable balance.
        account.accountMoney = 12000;
        account.accountGivenMoney = 3000;
    }

    /** The SDK main screen, opened by the host for a signed-in user. */
    private MainUserActivity home() {
        KLSdkUtil.login(main, PHONE, KLSdkUtil.USER_LOGIN);
        return next(main);
    }

    /** The SDK main screen on its wallet tab. */
    private TwoFragment wallet() {
        return wallet(home());
    }

    private static TwoFragment wallet(MainUserActivity sdkMain) {
        tapTab(sdkMain, 1);
        // Tab 1 is the wallet, and its fragment is tagged with the literal 钱包.
        waitUntil(() -> sdkMain.getSupportFragmentManager().findFragmentByTag("钱包") != null);
        return (TwoFragment) sdkMain.getSupportFragmentManager().findFragmentByTag("钱包");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View popup() {
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null until a popup has been opened during this test.
        return shown == null ? null : shown.getContentView();
    }

    /** Picks a row of the form's drop-down opened by the tapped field, tapping again while its rows have not arrived. */
    private static void pick(Activity a, int field, int row) {
        // A one-element array lets the lambda hand the found list out of the wait.
        ListView[] list = new ListView[1];
        waitUntil(() -> {
            tap(a, field);
            list[0] = popup().findViewById(R.id.pop_list_view);
            // A row index that does not exist yet means the rows have not arrived. The popup is
            // dismissed so the next tap opens a fresh one.
            if (list[0].getCount() <= row) {
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
                return false;
            }
            return true;
        });
        list[0].performItemClick(null, row, row);
    }

    /** Alipay's next answer is paid: it pays the newest order (the test's own call) before it answers. */
    private void alipayPays() {
        // The action runs when the app next calls Alipay. By then the app's new order is the last
        // one in the wallet, so that order gets paid.
        PayTask.answerNextWith("9000", () -> server.sdk.wallet.payOrder((String) server.sdk.wallet.orders.get(server.sdk.wallet.orders.size() - 1).get("orderId")));
    }

    /** Confirms the pay-way choice with the Alipay row; unless the test paid, Alipay answers unpaid and nothing is bought. */
    private void aliPay() {
        waitUntil(() -> popup() != null && popup().findViewById(R.id.layout_pay_2) != null && popup().isAttachedToWindow());
        assertTrue(texts(popup().findViewById(R.id.layout_pay_2)).contains("支付宝支付")); // pay way 2, the row that pays by Alipay
        // Each pay attempt creates exactly one order on the server, so the wait ends once the
        // count grows by one.
        int before = server.sdk.wallet.orders.size();
        popup().findViewById(R.id.layout_pay_2).performClick();
        waitUntil(() -> server.sdk.wallet.orders.size() == before + 1);
    }

    private void unpaid() {
        toast("支付失败");
        // This only holds before any paid order exists in the test, which is where the tests call
        // it.
        for (java.util.Map<String, Object> order : server.sdk.wallet.orders) {
            assertFalse((Boolean) order.get("paid"));
        }
    }

    /** The result screen that a paid order opens after its 1 s wait. */
    private static ReturnCardResultActivity result(Activity from) {
        waitUntil(() -> {
            // Each step moves the looper's clock forward 200 ms until the result screen's delayed
            // start appears. Peeking leaves the intent in place for next to take.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return next(from);
    }

    /** The wallet's refund entry asks for the login password, then opens the application form. */
    private RefundMoneyActivity refundForm(TwoFragment two, int type) {
        // The refund entry first asks for the password; "123456" is the one setUp gave the
        // account.
        two.requireView().findViewById(R.id.money_refund).performClick();
        ViewGroup panel = ShadowDialog.getLatestDialog().findViewById(R.id.nifty_custom_panel);
        ((EditText) panel.getChildAt(0)).setText("123456");
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
        RefundMoneyActivity form = next(two.requireActivity());
        // the bank first: the form tells its bank and deposit lists apart by the last one asked for
        pick(form, R.id.layout_account, 0);
        // Tests pass type 0 to refund the balance and 2 to refund a deposit, which then also needs
        // the deposit drop-down.
        pick(form, R.id.layout_refund_type, type);
        type(form, R.id.refund_money_2, "吴九");
        type(form, R.id.refund_money_3, "6222020200112233445");
        assertTrue(form.findViewById(R.id.refund_money_7).isEnabled()); // the project's refunds are open
        return form;
    }

    /** Picks the room 生活区 > 1号楼 > 1层 > 101室 for the air card; the room's card count shows. */
    private static void room(CardPackageActivity cards, String count) {
        waitUntil(() -> cards.findViewById(R.id.card_air_layout).isShown());
        tap(cards, R.id.air_card_address);
        for (String area : new String[]{"生活区", "1号楼", "1层", "101室"}) {
            // Each level's rows come from the server, so the test waits for the level's name
            // before choosing its first row.
            waitUntil(() -> popup() != null && texts(popup()).contains(area));
            ((ListView) popup().findViewById(R.id.air_card__build_chose_list_view)).performItemClick(null, 0, 0);
        }
        // The card count text shows only after the last level has been chosen.
        waitUntil(() -> text(cards, R.id.air_card_address_hint).equals(count));
    }

    /** Recharge screen with 10 元 and the pay way of the row (0 Alipay, 2 the NewCape card) chosen, recharge tapped. */
    private RechageActivity recharge(TwoFragment two, int way) {
        two.requireView().findViewById(R.id.card_use_rechange).performClick();
        RechageActivity recharge = next(two.requireActivity());
        AdapterView<?> ways = recharge.findViewById(R.id.recharge_payway_lv);
        // Both the four pay ways and the package grid must have loaded before a row can be chosen.
        waitUntil(() -> ways.getCount() == 4 && ((AdapterView<?>) recharge.findViewById(R.id.package_grid)).getCount() > 0);
        ways.getChildAt(way).findViewById(R.id.item_pay_way_layout).performClick();
        AdapterView<?> grid = recharge.findViewById(R.id.package_grid);
        // The grid's first package is the 10 元 one that the card screen later shows.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        rechargeNow(recharge);
        return recharge;
    }

    private static void rechargeNow(RechageActivity recharge) {
        // the button ignores a second tap within a second (the guard's clock outlives a test): tap until the loading shows
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        waitUntil(() -> {
            tap(recharge, R.id.recharge_btn);
            // A new latest dialog means the tap got through and the loading dialog opened.
            return ShadowDialog.getLatestDialog() != before;
        });
    }

    @Test
    public void walletTabShowsTheBalance() {
        MainUserActivity home = home();
        // A negative serviceIsOk is a static flag the tab bar checks. It is put back to 1 right
        // after the tap so later steps, and later tests, can open the wallet.
        KLSdkUtil.serviceIsOk = -1; // as after a failed device lookup: the wallet tab refuses
        tapTab(home, 1);
        KLSdkUtil.serviceIsOk = 1;
        assertEquals("用水", ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        TwoFragment two = wallet(home);
        // 15.0元 is (12000 + 3000) / 1000, which puts the gift money into the shown total.
        waitUntil(() -> ((TextView) two.requireView().findViewById(R.id.my_monney)).getText().toString().equals("15.0元"));
        assertEquals("购买套餐", ((TextView) two.requireView().findViewById(R.id.card_use_info)).getText().toString());
    }

    @Test
    public void anAlipayRechargeGrowsTheBalanceOnlyWhenPaid() {
        RechageActivity recharge = recharge(wallet(), 0);
        // No payment was queued, so the first recharge fails and leaves the balance at 12000.
        unpaid();
        assertEquals(12000, account.accountMoney);
        alipayPays();
        // rechargeNow taps again until the guard lets the tap through, this time with Alipay set
        // to pay.
        rechargeNow(recharge);
        toast("支付成功");
        // 22.00 is the 12 元 balance plus the 10 元 package.
        waitUntil(() -> text(recharge, R.id.cash_account_txt).equals("22.00"));
    }

    @Test
    public void campusCardRechargeBindsTheCardAndGrowsTheBalance() {
        RechageActivity recharge = recharge(wallet(), 2);
        CardRechargeActivity card = next(recharge);
        assertEquals("10元", text(card, R.id.card_recharge_money_tv));
        type(card, R.id.card_recharge_number_et, "20230001");
        type(card, R.id.card_recharge_password_et, "123456");
        tap(card, R.id.card_recharge_confirm_btn);
        waitUntil(() -> text(recharge, R.id.cash_account_txt).equals("22.00"));
        // Element 1 of the card's server record is read to check the charge reached the card.
        assertEquals("490000", server.sdk.wallet.campusCards.get("20230001")[1]);
    }

    @Test
    public void aWrongCardPasswordIsRefused() {
        CardRechargeActivity card = next(recharge(wallet(), 2));
        type(card, R.id.card_recharge_number_et, "20230001");
        type(card, R.id.card_recharge_password_et, "654321");
        tap(card, R.id.card_recharge_confirm_btn);
        toast("学号或校园卡密码错误");
        // The refused card leaves the balance as it was.
        assertEquals(12000, account.accountMoney);
    }

    @Test
    public void aMonthCardIsBoughtOnlyWhenAlipayIsPaid() {
        TwoFragment two = wallet();
        two.requireView().findViewById(R.id.card_use_buy).performClick();
        CardPackageActivity cards = next(two.requireActivity());
        waitUntil(() -> cards.findViewById(R.id.cardpackage_btn).isEnabled());
        assertEquals("淋浴月卡", text(cards, R.id.card_pack_decive_type));
        tap(cards, R.id.card_pack_decive_type);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list)).performItemClick(null, 1, 1);
        room(cards, "该房间已购 0 张空调卡,还需 4 张空调卡");
        Runnable buy = () -> {
            tap(cards, R.id.cardpackage_btn);
            ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
            aliPay();
        };
        // The first purchase runs with nothing queued for Alipay, so it must leave every order
        // unpaid.
        buy.run();
        unpaid();
        alipayPays();
        buy.run();
        assertEquals("月卡购买成功", text(result(cards), R.id.return_card_result_title_txt));
        // A fresh SDK main screen is opened so the wallet tab reloads with the new card.
        TwoFragment paid = wallet();
        waitUntil(() -> ((TextView) paid.requireView().findViewById(R.id.card_use_info)).getText().toString().equals("空调套餐有效期"));
        paid.requireView().findViewById(R.id.card_use_buy).performClick();
        // The room's count moves from 0 bought and 4 needed to 1 and 3.
        room(next(paid.requireActivity()), "该房间已购 1 张空调卡,还需 3 张空调卡");
    }

    @Test
    public void aDepositPaidByAlipayIsListedAndItsReturnApplied() {
        TwoFragment two = wallet();
        two.requireView().findViewById(R.id.card_use_permonney).performClick();
        MyDespoitActivity deposit = next(two.requireActivity());
        waitUntil(() -> deposit.findViewById(R.id.deposit_btn).isEnabled());
        assertEquals("洗衣机押金", text(deposit, R.id.deposit_device_type));
        tap(deposit, R.id.deposit_btn);
        aliPay();
        // The first deposit attempt is left unpaid.
        unpaid();
        alipayPays();
        tap(deposit, R.id.deposit_btn);
        aliPay();
        assertEquals("押金充值成功", text(result(deposit), R.id.return_card_result_title_txt));
        two.requireView().findViewById(R.id.card_use_permonney).performClick();
        MyDespoitActivity listed = next(two.requireActivity());
        // Once paid, the deposit is listed and the pay button is disabled, so the same deposit
        // cannot be paid twice.
        waitUntil(() -> text(listed, R.id.deposit_count).equals("50"));
        assertFalse(listed.findViewById(R.id.deposit_btn).isEnabled());
        RefundMoneyActivity form = refundForm(two, 2);
        pick(form, R.id.layout_refund_deposit_type, 0);
        tap(form, R.id.refund_money_7);
        RefundResultActivity result = next(form);
        assertEquals("￥50", text(result, R.id.refund_result_money_1));
    }

    @Test
    public void refundAndCloseTheAccountAppliesForTheBalance() {
        RefundMoneyActivity form = refundForm(wallet(), 0);
        tap(form, R.id.refund_money_8);
        next(form);
        // Refunding and closing the account is recorded with applicationType 2, and the whole
        // balance leaves the account.
        assertEquals(2, server.sdk.wallet.refunds.get(0).get("applicationType"));
        assertEquals(0, account.accountMoney);
    }

    @Test
    public void aRefundIsListedShownAndCancelled() {
        TwoFragment two = wallet();
        RefundMoneyActivity form = refundForm(two, 0);
        // the amount is the balance as last answered: a person picks the type again until it shows
        waitUntil(() -> {
            // 12.0 is accountMoney 12000 / 1000; the 3 元 of gift money is not refundable.
            if (text(form, R.id.refund_money_5).equals("12.0")) {
                return true;
            }
            pick(form, R.id.layout_refund_type, 0);
            return false;
        });
        tap(form, R.id.refund_money_7);
        next(form);
        // The balance is held at 0 while the application is pending.
        assertEquals(0, account.accountMoney);
        form.findViewById(R.id.logout_btn).performClick(); // the records link, hidden in the first commit
        RefundMoneyRecordActivity records = next(form);
        ListView rows = records.findViewById(R.id.list_view_refund);
        // A child count of 1 means the row has been laid out, so getChildAt(0) is not null.
        waitUntil(() -> rows.getCount() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.item_refund_btn).performClick();
        RefundMoneyStatusActivity status = next(records);
        waitUntil(() -> text(status, R.id.refund_status_2).equals("申请审核中"));
        rows.getChildAt(0).findViewById(R.id.item_refund_cancel_btn).performClick();
        RefundCancelActivity cancel = next(records);
        tap(cancel, R.id.refund_cancel_btn);
        toast("取消成功!");
        // Cancelling the application gives the 12 元 back to the account.
        assertEquals(12000, account.accountMoney);
    }
}
