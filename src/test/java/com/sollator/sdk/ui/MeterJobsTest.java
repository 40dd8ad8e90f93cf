/*
 * Exercises the Bluetooth meter screens reached from the host's bath and water tiles. setUp seeds
 * an account with project and balance, clears placed Bluetooth devices, signs in, then enables GPS
 * and grants location and camera. Each test places a StandInWaterMeter behind a
 * StandInBluetoothDevice and reaches a BathingActivity, either by searching and linking from a
 * chooser or by scanning a code. It then waits for the connected text. The tests check the
 * chooser's bound and booking layouts, and the amounts charged to the account.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.sollator.sdk.R;
import com.sollator.sdk.ui.device.BathingActivity;
import com.sollator.sdk.ui.search.SearchDeviceActivity;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.device.StandInBluetoothDevice;
import stubs.device.StandInWaterMeter;
import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.texts;
import static stubs.server.Ui.waitUntil;

/** The Bluetooth meters from the home tiles: a bound apartment shower, drinking water with the use charged. */
@RunWith(RobolectricTestRunner.class)
public class MeterJobsTest {
    private StandInServer server;
    private SdkApi.Account account;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        server.host.addUser("13800000041", "pw1", "吴十");
        account = server.sdk.addAccount("13800000041", null);
        account.projectId = 1;
        account.accountMoney = 5000;
        // Clears devices placed by earlier tests, so the search below lists only the one this test
        // places.
        StandInBluetoothDevice.clear();
        main = signIn("13800000041", "pw1");
        waitUntil(() -> MainPresenter.mainEntity != null);
        // Bluetooth scanning on Android needs location switched on and permitted; the camera is
        // granted for the scan test.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /** A meter in Bluetooth range at this address, for the device with this MAC on the server. */
    private static StandInWaterMeter inRange(String name, String address, String mac) {
        // The meter gets the server's MAC while the Bluetooth device carries its own address, for
        // example C0:1A:2B:3C:4D:01 against 00:1A:2B:3C:4D:01, with a signal of -50.
        StandInWaterMeter meter = new StandInWaterMeter(1, mac);
        StandInBluetoothDevice device = new StandInBluetoothDevice(name, address, -50, false);
        device.setResponder(meter);
        StandInBluetoothDevice.place(device);
        return meter;
    }

    /**
     * Same tile helper as in the other tests: first page of the pager, click the tile, return the
     * next activity.
     */
    private <T extends Activity> T tile(int id) {
        ((ViewPager) main.findViewById(com.eldaria.userterminal.R.id.viewPager)).setCurrentItem(0);
        main.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(id).performClick();
        return next(main);
    }

    /** Searches from the chooser's layout that shows and links the one meter found: the meter screen, connected. */
    private static BathingActivity searchAndLink(Activity chose) {
        View unbound = chose.findViewById(R.id.bath_chose_search_layout);
        (unbound.isShown() ? unbound : chose.findViewById(R.id.washing_chose_search)).performClick();
        SearchDeviceActivity search = next(chose);
        NiftyDialogBuilder bluetoothOff = NiftyDialogBuilder.getInstance(search);
        ListView list = search.findViewById(R.id.device_listview);
        // Either the single meter is listed, or the builder shows the prompt with the
        // Bluetooth-disconnect text; which comes first depends on the Bluetooth state.
        waitUntil(() -> list.getAdapter().getCount() == 1 || bluetoothOff.isShowing()
                && texts(bluetoothOff.getWindow().getDecorView()).contains(search.getString(R.string.tips_bluetooth_disconnect)));
        if (bluetoothOff.isShowing()) { // Bluetooth is off until the person lets the app turn it on
            bluetoothOff.findViewById(R.id.nifty_button2).performClick();
        }
        // After the prompt is confirmed, the search goes on until the meter is listed.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Builds row 0 from the adapter and clicks its link button.
        list.getAdapter().getView(0, null, list).findViewById(R.id.search_device_link).performClick();
        return connected(next(search));
    }

    private static BathingActivity connected(BathingActivity meter) {
        // The connected text marks a finished link, so callers can tap the state icon right away.
        waitUntil(() -> state(meter).equals("已连接，点击图标开始"));
        return meter;
    }

    private static String state(BathingActivity meter) {
        return ((TextView) meter.findViewById(R.id.device_connect_state_txt)).getText().toString();
    }

    @Test
    public void aShowerFoundOnceStaysBoundAndStartsFromTheChooser() {
        inRange("SOLLATOR-SW1", "C0:1A:2B:3C:4D:01", "00:1A:2B:3C:4D:01");
        BathChoseActivity chose = tile(com.eldaria.userterminal.R.id.home_bath);
        leave(searchAndLink(chose)); // back to the chooser
        TextView bound = chose.findViewById(R.id.project_address);
        // Once linked, the chooser shows the bound meter's name and its bound layout.
        waitUntil(() -> bound.getText().toString().equals("1号楼101淋浴"));
        assertEquals(View.VISIBLE, chose.findViewById(R.id.layout_binded).getVisibility());
        chose.findViewById(R.id.bath_chose_query2).performClick(); // booking starts from the bound shower's floor
        Activity query = next(chose);
        // The query opened from the bound shower lists its floor's free count.
        waitUntil(() -> texts(query.getWindow().getDecorView()).contains("空闲:2台"));
        // The state icon on the bound layout reopens the meter screen without a new search.
        chose.findViewById(R.id.device_state_img).performClick();
        BathingActivity shower = connected(next(chose));
        assertEquals("1号楼101淋浴", ((TextView) shower.findViewById(R.id.device_name_txt)).getText().toString());
    }

    /** The meter screen is left for the chooser below it. */
    private static void leave(BathingActivity meter) {
        // finish only marks the activity; calling onDestroy through the instrumentation runs its
        // teardown before the chooser is used again.
        meter.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(meter);
    }

    @Test
    public void aBookingOnTheBoundChooserGoesOnceItHasEnded() {
        inRange("SOLLATOR-SW1", "C0:1A:2B:3C:4D:01", "00:1A:2B:3C:4D:01");
        BathChoseActivity chose = tile(com.eldaria.userterminal.R.id.home_bath);
        leave(searchAndLink(chose));
        chose.findViewById(R.id.bath_chose_query2).performClick();
        BathQueryActivity query = next(chose);
        waitUntil(() -> ((AdapterView<?>) query.findViewById(R.id.washing_query_listview)).getAdapter().getCount() > 0);
        query.findViewById(R.id.appoint_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
        View booking = chose.findViewById(R.id.apartment_chose_order_bind_layout);
        View noBooking = chose.findViewById(R.id.bath_chose_query2);
        // After booking, the chooser shows the booking layout and hides the query entry.
        waitUntil(() -> booking.getVisibility() == View.VISIBLE && noBooking.getVisibility() == View.GONE);

        server.sdk.devices.bookings.clear(); // its time is over at the server
        leave(searchAndLink(chose)); // the shower found again reloads the chooser's booking
        // Searching and linking again reloads the chooser; with the server's bookings cleared, the
        // query entry returns and the booking layout is hidden.
        waitUntil(() -> noBooking.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, booking.getVisibility());
    }

    @Test
    public void drinkWaterThroughAScannedDispenserAndTheUseIsCharged() throws Exception {
        StandInWaterMeter meter = inRange("SOLLATOR-DW1", "C0:1A:2B:3C:4D:11", "00:1A:2B:3C:4D:11");
        Activity chose = tile(com.eldaria.userterminal.R.id.home_water);
        chose.findViewById(R.id.washing_chose_scan).performClick();
        CaptureActivity capture = next(chose);
        DeviceJobsTest.scan(capture, "SOLLATOR-Water,1,C01A2B3C4D11"); // the code holds its own address
        BathingActivity water = connected(next(capture));
        // The first tap on the state icon starts use; the bill shows 0.50元 before any water is
        // poured.
        water.findViewById(R.id.device_state_img).performClick();
        waitUntil(() -> state(water).equals("使用中，点击图标结束"));
        assertEquals("0.50元", ((TextView) water.findViewById(R.id.monney_bill)).getText().toString());
        meter.pour(600);
        // The second tap ends use and opens the receipt screen.
        water.findViewById(R.id.device_state_img).performClick();
        ConsumeActivity consumed = next(water);
        assertEquals("0.30元", ((TextView) consumed.findViewById(R.id.consume_amount_txt)).getText().toString());
        // The receipt reads 0.30元 and the balance drops by 300, from 5000 to 4700.
        assertEquals(4700, account.accountMoney);
    }
}
