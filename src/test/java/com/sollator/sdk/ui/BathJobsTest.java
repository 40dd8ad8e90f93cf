/*
 * Drives the host app's bath tiles end to end under Robolectric against StandInServer. Each test
 * signs in, opens a home tile, taps through the SDK's booking, ticket or use-code screens, and
 * checks both the widgets and the server's records. setUp seeds a host user and an SDK account
 * with balance and project before signing in. Every step that depends on a server reply polls with
 * waitUntil instead of assuming the reply has already arrived.
 */
package com.sollator.sdk.ui;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.sollator.sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.texts;
import static stubs.server.Ui.waitUntil;

/** Showers and the use code from the home tiles: bookings, the bath-house ticket, the use code. */
@RunWith(RobolectricTestRunner.class)
public class BathJobsTest {
    /**
     * The same number keys the host user and the SDK account that setUp seeds.
     */
    private static final String PHONE = "13800000021";
    private StandInServer server;
    private MainActivity main;
    private SdkApi.Account account;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // reset runs before any seeding, so each test starts with only the records added below.
        server.reset();
        server.host.addUser(PHONE, "pw1", "周八");
        account = server.sdk.addAccount(PHONE, "sdkpw1");
        // Balance and project are set before signIn, so they are in place before any screen asks
        // the server for them.
        account.accountMoney = 10000;
        account.projectId = 1;
        main = signIn(PHONE, "pw1");
        // Tiles are tapped only after the home presenter holds its entity, so a tap cannot race
        // the home screen's first load.
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    /**
     * Moves the pager to its first page, because the tiles sit in the first fragment's view. It
     * then clicks the tile and returns next(main), typed by the caller.
     */
    private <T extends Activity> T tile(int id) {
        ((ViewPager) main.findViewById(com.eldaria.userterminal.R.id.viewPager)).setCurrentItem(0);
        main.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(id).performClick();
        return next(main);
    }

    private static void tapDialogButton(int id) {
        // The dialog appears asynchronously, so this waits until it is showing and holds the
        // button before clicking; an earlier click would find no view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        // Only the text of the most recent toast is compared.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bookAnApartmentShowerSlotThenCancelIt() {
        BathChoseActivity chose = tile(com.eldaria.userterminal.R.id.home_bath);
        chose.findViewById(R.id.bath_chose_query).performClick();
        BathQueryActivity query = next(chose);
        TextView floor = query.findViewById(R.id.query_address3_name);
        // A filled second address field is the sign that the address data has loaded, and only
        // then is the floor picker opened.
        waitUntil(() -> ((TextView) query.findViewById(R.id.query_address2_name)).length() > 0);
        waitUntil(() -> {
            // The floor label is clicked again on each poll until a popup window exists, since a
            // click before the floors arrive opens none.
            floor.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView floors = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // Picks the first floor, which loads the slot list checked next.
        floors.performItemClick(floors.getChildAt(0), 0, 0);
        waitUntil(() -> ((AdapterView<?>) query.findViewById(R.id.washing_query_listview)).getAdapter().getCount() > 0);
        query.findViewById(R.id.appoint_btn).performClick();
        tapDialogButton(R.id.nifty_button2);
        // Confirming closes the query screen; the chooser below then shows the picked floor in its
        // area line.
        assertTrue(query.isFinishing());
        TextView area = chose.findViewById(R.id.bathing_order_area_name_tv);
        waitUntil(() -> area.getText().toString().equals("预约楼层：" + floor.getText()));
        assertEquals(1, server.sdk.devices.bookings.size());

        // Tapping the booking line cancels it: the chooser finishes and the server's booking list
        // empties.
        chose.findViewById(R.id.bathing_order_tv).performClick();
        waitUntil(chose::isFinishing);
        assertTrue(server.sdk.devices.bookings.isEmpty());
    }

    @Test
    public void bookABathHouseSeeTheTicketAndQueueThenCancel() {
        // Unlike the next test, the account already has a use code switched on, and here booking
        // opens the ticket directly.
        account.randomCode = "527";
        account.useCodeStatus = 1;
        BathOrderActivity order = tile(com.eldaria.userterminal.R.id.home_shower);
        waitUntil(() -> texts(order.getWindow().getDecorView()).contains("空闲:4台"));
        order.findViewById(R.id.bath_order_btn).performClick();
        BathOrderInfoActivity ticket = next(order);
        // One digit cell of the ticket is waited on as the sign that the ticket's data has
        // arrived, before the counts are read.
        waitUntil(() -> "7".equals(((TextView) ticket.findViewById(R.id.order_code_8)).getText().toString()));
        assertEquals("已预约 1人", ((TextView) ticket.findViewById(R.id.orde_info_order_number_tv)).getText().toString());
        // The spare count reads one below the 4 shown on the order screen, now that this booking
        // holds a unit.
        assertEquals("3台", ((TextView) ticket.findViewById(R.id.orde_info_spare_number_tv)).getText().toString());

        ticket.findViewById(R.id.bath_order_close_btn).performClick();
        tapDialogButton(R.id.nifty_button2);
        waitForToast("取消成功");
        assertTrue(server.sdk.devices.bathBookings.isEmpty());
    }

    @Test
    public void setTheUseCodeWhenBookingAsksThenSwitchItOffAndOn() {
        BathOrderActivity order = tile(com.eldaria.userterminal.R.id.home_shower);
        waitUntil(() -> texts(order.getWindow().getDecorView()).contains("空闲:4台"));
        order.findViewById(R.id.bath_order_btn).performClick();
        // With no use code set, booking raises a prompt whose second button opens the code setting
        // screen.
        tapDialogButton(R.id.nifty_button2);
        CodeSettingActivity setting = next(order);
        ((EditText) setting.findViewById(R.id.code_setting_password_et)).setText("sdkpw1");
        // "12" and "56" ascend, but no three digits run on, so the code is allowed
        ((EditText) setting.findViewById(R.id.code_setting_code_et)).setText("12056");
        ((EditText) setting.findViewById(R.id.code_setting_code_again_et)).setText("12056");
        // The password typed above is the SDK password given to the account in setUp.
        setting.findViewById(R.id.code_setting_submit_btn).performClick();
        CodeSettingSucessActivity shown = next(setting);
        // the three digits show "-" until the server's answer arrives
        waitUntil(() -> (((TextView) shown.findViewById(R.id.code_settting_sucess_code1_tv)).getText().toString()
                + ((TextView) shown.findViewById(R.id.code_settting_sucess_code2_tv)).getText()
                + ((TextView) shown.findViewById(R.id.code_settting_sucess_code3_tv)).getText()).equals(account.randomCode));

        // The same button toggles the use code: the first tap sets the server status to 0, the
        // second back to 1, each confirmed by its toast.
        shown.findViewById(R.id.code_setting_sucess_tg_btn).performClick();
        waitForToast("关闭成功");
        assertEquals(0, account.useCodeStatus);
        shown.findViewById(R.id.code_setting_sucess_tg_btn).performClick();
        waitForToast("开启成功");
        assertEquals(1, account.useCodeStatus);
    }
}
