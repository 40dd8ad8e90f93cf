/*
 * Robolectric tests for wallet jobs. Each signs in a user with a set balance, opens the top-up,
 * package, refund or coupon screen, and pays through the WeChat or Alipay path. No payment app
 * runs, so orders are read from the server's wallet with lastOrder and marked paid there. The app
 * is then judged by the balance or count it shows after a paid answer. Failed or missing payments
 * come first, to show that an unpaid order changes nothing on screen.
 */
package com.eldaria.userterminal.fragment.wallet;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.eldaria.userterminal.R;
import com.eldaria.userterminal.fragment.myHome.activity.coupon.CouponActivity;
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.ReimburseActivity;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.SetMealActivity;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.TopUpActivity;
import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.eldaria.userterminal.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.HostApi;
import stubs.server.HostWallet;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The wallet's jobs from the main screen: top up, buy a package, apply for a refund, claim and use a coupon. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private StandInServer server;
    private HostApi.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        user = server.host.addUser("13800000012", "pw2", "周八");
        // A balance of 10 is what the top-up screen first shows as 10.00元.
        user.money = 10;
        main = signIn("13800000012", "pw2");
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    private View tab(int index) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Returns the tab fragment's view; fragments are taken by page index, which assumes the
        // manager lists them in page order.
        return main.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // Only the latest toast is compared, so the check passes at once if that text is already
        // the last toast shown.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the tile at pos in a screen's grid, once the server's list has come. */
    private static void choose(Activity activity, int pos) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Tiles count from 0, so pos 3 needs at least four children.
        waitUntil(() -> grid.getAdapter() != null && grid.getChildCount() > pos);
        grid.getChildAt(pos).findViewById(R.id.linear).performClick();
    }

    private HostWallet.Order lastOrder() {
        // reduce keeps the last value, which is the newest order only if the orders map keeps
        // insertion order; null if there are no orders.
        return server.host.wallet.orders.values().stream().reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void topUpByWeChatStaysUnpaidUntilAPaidAnswerRefreshesTheBalance() {
        View wallet = tab(1);
        wallet.findViewById(R.id.top_up).performClick();
        TopUpActivity topUp = next(main);
        waitUntil(() -> "10.00元".equals(text(topUp, R.id.price)));
        // Tile 3 is the option the server records with code G100.
        choose(topUp, 3);
        tap(topUp, R.id.immediately);
        tap(topUp, R.id.weixin);
        // Without WeChat installed the app only warns, yet the order already exists on the server,
        // unpaid, and the balance stays 10.00元.
        toast("请先安装微信");
        HostWallet.Order order = lastOrder();
        assertEquals("G100", order.item.get("code"));
        assertEquals("10.00元", text(topUp, R.id.price));

        // The paid state is set only on the server, so the screen still shows the old balance
        // until the app asks again.
        assertTrue(server.host.wallet.markPaid(order.orderNo));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // onResp with errCode 0 is the success answer from WeChat, and it leads the open top-up
        // screen to reload.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        toast("支付成功");
        // The balance rises from 10.00 to 125.00, an increase of 115, and the wallet tab shows
        // 15.00 as presented money, all as the server reports for G100.
        waitUntil(() -> "125.00元".equals(text(topUp, R.id.price)));
        waitUntil(() -> "15.00元".equals(((TextView) wallet.findViewById(R.id.presented_money)).getText().toString()));
    }

    @Test
    public void buyAPackageByAlipay() {
        tab(1).findViewById(R.id.shopping).performClick();
        SetMealActivity meal = next(main);
        // A new user starts at 0次.
        waitUntil(() -> "0次".equals(text(meal, R.id.num)));
        choose(meal, 1);
        tap(meal, R.id.immediately);
        tap(meal, R.id.zhifubao);
        // Without answerNextWith the Alipay path fails, yet an order with code P30 is recorded and
        // the count stays 0次.
        toast("支付失败");
        assertEquals("P30", lastOrder().item.get("code"));
        assertEquals("0次", text(meal, R.id.num));

        // The next Alipay payment answers 9000; 支付成功 is waited for only after the server has
        // marked that order paid.
        PayTask.answerNextWith("9000");
        tap(meal, R.id.immediately);
        tap(meal, R.id.zhifubao);
        // Waiting for the second order keeps lastOrder from returning the failed first one.
        waitUntil(() -> server.host.wallet.orders.size() == 2);
        server.host.wallet.markPaid(lastOrder().orderNo);
        toast("支付成功");
        waitUntil(() -> "30次".equals(text(meal, R.id.num)));
    }

    @Test
    public void applyForARefundButNotWithoutAnAccount() {
        tab(1).findViewById(R.id.wallet_refund).performClick();
        ReimburseActivity refund = next(main);
        // The phone field is filled from the signed-in user.
        assertEquals("13800000012", text(refund, R.id.phone));
        tap(refund, R.id.start_btn);
        toast("请输入账号");
        // An empty account is refused with a toast, and no refund is recorded.
        assertTrue(server.host.wallet.refunds.isEmpty());

        type(refund, R.id.account, "zhou8@example.com");
        tap(refund, R.id.start_btn);
        toast("退款申请已提交");
        Map<String, Object> applied = server.host.wallet.refunds.get(0);
        // Nothing is chosen in the form, so apply_type 1 and account type 微信 are what it sends by
        // default.
        assertEquals("1", applied.get("apply_type"));
        assertEquals("微信", applied.get("account_type"));
        assertEquals("zhou8@example.com", applied.get("account"));
    }

    @Test
    public void claimACouponThenUseItToTopUp() {
        ListView rows = tab(3).findViewById(R.id.listView);
        // Row 2 of tab 3 opens the coupon list.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        CouponActivity coupons = next(main);
        ListView list = coupons.findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() > 1);
        TextView second = list.getChildAt(1).findViewById(R.id.is_receive);
        assertEquals("立即领取", second.getText().toString());
        second.performClick();
        // The row is looked up again after the claim, because the list may rebuild its row views.
        waitUntil(() -> "立即使用".equals(((TextView) list.getChildAt(1).findViewById(R.id.is_receive)).getText().toString()));

        // Tapping 立即使用 opens top-up from the coupon screen.
        list.getChildAt(1).findViewById(R.id.is_receive).performClick();
        TopUpActivity topUp = next(coupons);
        NiceSpinner spinner = topUp.findViewById(R.id.coupon);
        waitUntil(() -> "请选择".equals(spinner.getText().toString()));
        spinner.performClick();
        ListView drop = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The drop-down is a ListView, and item 1 is the claimed coupon; a null view is enough for
        // the spinner's item listener.
        drop.performItemClick(null, 1, 1);
        assertEquals("充值满50减5", spinner.getText().toString());
        choose(topUp, 2);
        tap(topUp, R.id.immediately);
        tap(topUp, R.id.zhifubao);
        toast("支付失败");
        HostWallet.Order order = lastOrder();
        assertEquals("alipay", order.payWith);
        assertEquals("2", order.coupon.get("id"));
        // With the 满50减5 coupon, tile 2's order comes to 45.0, which fits a price of 50 less 5.
        assertEquals(45.0, order.amount, 0.001);
        assertFalse(order.paid);
        // The order is marked paid before the list is reopened, because the count below expects
        // the coupon to be spent.
        server.host.wallet.markPaid(order.orderNo);
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        ListView left = next(main).findViewById(R.id.listView);
        waitUntil(() -> left.getCount() == 3); // the used coupon is no longer offered
    }
}
