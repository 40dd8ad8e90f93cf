/*
 * Checks the main screen a signed-in user reaches. It covers four tabs, the SDK set up from the
 * server's app_config reply, banners and news on the home tab, the wallet balance, the bath tile
 * handing off to the SDK, and the My tab. setUp seeds a user with a balance, signs in through the
 * Ui helper and waits for MainPresenter.mainEntity, since the tabs fill from that data. Tabs are
 * reached by moving the ViewPager and taking the fragment at the same index.
 */
package com.eldaria.userterminal.main;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.common.viewpager.CircleViewPager;
import com.eldaria.userterminal.fragment.homePage.activity.headline.HeadlineActivity;
import com.eldaria.userterminal.fragment.homePage.activity.headline.HeadlineDetailActivity;
import com.eldaria.userterminal.fragment.myHome.activity.bill.BillActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.ui.BathChoseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.waitUntil;

/** The main screen after login: its tabs, the SDK set up, news, wallet, the hand-off to the SDK, the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        // The seeded balance of 12.5 is the one the wallet tab must show as 12.50元.
        server.host.addUser("13800000011", "pw1", "孙七").money = 12.5;
        main = signIn("13800000011", "pw1");
        // Waiting on the static mainEntity ensures the main data has loaded before any tab is
        // read.
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    /**
     * setCurrentItem makes the page current first, and the fragment list is indexed in the same
     * order as the tabs, so index 3 is the My tab.
     */
    private Fragment tab(int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    @Test
    public void opensWithFourTabsAndConfiguresTheSdk() {
        LinearLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(3).findViewById(R.id.tab_name)).getText().toString());
        // The config key is only waited for here, so the SDK check below runs after the reply is
        // handled.
        waitUntil(() -> SharedPreferencesUtils.contains(main, "config")); // saved when the app_config reply has set up the SDK
        // A base URL on the loopback address shows the SDK took its address from the local
        // server's config.
        assertTrue(Common.BASE_URL.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void homeShowsBannersAndNewsAndCountsAReadArticle() {
        Fragment home = tab(0);
        // The banner pager must hold the three image URLs the server returns.
        waitUntil(() -> ((CircleViewPager) home.requireView().findViewById(R.id.viewPager)).getUrlList().size() == 3);
        ListView news = home.requireView().findViewById(R.id.listView);
        waitUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0);
        // Opening the first article raises its read_num on the server to 1, which the wait below
        // checks.
        news.performItemClick(news.getChildAt(0), 0, 0);
        HeadlineDetailActivity detail = next(main);
        waitUntil(() -> Integer.valueOf(1).equals(server.host.news.get(0).get("read_num")));

        home.requireView().findViewById(R.id.more).performClick();
        HeadlineActivity more = next(main);
        assertEquals(HeadlineActivity.class, more.getClass());
    }

    @Test
    public void walletTabShowsTheBalance() {
        Fragment wallet = tab(1);
        waitUntil(() -> "12.50元".equals(((TextView) wallet.requireView().findViewById(R.id.total_money)).getText().toString()));
        // The presented balance is zero because the user was seeded with only a main balance.
        assertEquals("0.00元", ((TextView) wallet.requireView().findViewById(R.id.presented_money)).getText().toString());
    }

    @Test
    public void aHomeTileSignsInToTheSdkAndOpensItsScreen() {
        tab(0).requireView().findViewById(R.id.home_bath).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The bath tile signs the phone into the SDK first, which creates the SDK account checked
        // below, and then opens BathChoseActivity.
        assertEquals(BathChoseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.sdk.accounts.containsKey("13800000011"));
    }

    @Test
    public void myTabShowsTheAccountAndItsRowsOpenTheirScreens() {
        Fragment mine = tab(3);
        assertEquals("13800000011", ((TextView) mine.requireView().findViewById(R.id.phone)).getText().toString());
        ListView rows = mine.requireView().findViewById(R.id.listView);
        // The row at index 1 opens the bill screen.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals(BillActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
