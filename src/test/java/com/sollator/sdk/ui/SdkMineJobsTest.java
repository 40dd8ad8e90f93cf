package com.sollator.sdk.ui;

import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.main.MainActivity;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.waitUntil;

/** The SDK's own screens (bills, profile, account, customer service, messages, rent), opened through KLSdkUtil.login. */
@RunWith(RobolectricTestRunner.class)
public class SdkMineJobsTest {
    private static final String PHONE = "13800000021";
    private StandInServer server;
    private MainActivity main;
    private SdkApi.Account account;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        server.host.addUser(PHONE, "pw1", "周八");
        main = signIn(PHONE, "pw1");
        account = server.sdk.addAccount(PHONE, "123456");
        account.projectId = 1;
        account.projectName = "第一校区";
    }

    /** The host hands the person over to the SDK screen of the type. */
    private <T extends Activity> T sdk(int type) {
        KLSdkUtil.login(main, PHONE, type);
        return next(main);
    }

    private void paid(String kind, int li, String ref) {
        Map<String, Object> order = new HashMap<>(Map.of("orderId", "T" + kind, "accountId", account.accountId, "kind", kind,
                "money", li, "ref", ref, "paid", false));
        server.sdk.wallet.orders.add(order);
        server.sdk.wallet.payOrder("T" + kind);
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void listsBillsOfEachKind() {
        paid("recharge", 20000, "");
        paid("deposit", 50000, "6");
        paid("monthCard", 30000, "1");
        MyBillInfoActivity bills = sdk(KLSdkUtil.MY_BILL);
        ViewPager pager = bills.findViewById(R.id.bill_view_pager);
        int[] expected = {3, 1, 1, 1}; // all, consume (deposit), recharge, month card
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            Fragment page = bills.getSupportFragmentManager().getFragments().get(i);
            int count = expected[i];
            waitUntil(() -> page.getView() != null && rows(page.requireView().findViewById(R.id.lv_bill)) == count);
        }
    }
}
