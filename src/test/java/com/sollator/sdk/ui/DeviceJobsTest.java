/*
 * Drives the SDK's device jobs end to end through the signed-in home screen, with StandInServer
 * answering the network calls and StandInBluetoothDevice supplying what a Bluetooth scan finds.
 * Each test taps a home tile, then walks the screens by holding up QR frames, tapping rows and
 * dialog buttons, or choosing grid items. It reads the result from the Intent the last screen
 * starts, or from the server's accounts and bookings. Where a device screen would open a mode
 * screen, the test builds that mode screen itself from the started Intent. The helpers share the
 * server and main fields that setUp fills, so they only work after setUp has run.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sollator.jxing.ScannerView;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.ui.device.BlowingActivity;
import com.sollator.sdk.ui.device.WashingActivity;
import com.sollator.sdk.ui.device.WashingNetActivity;
import com.sollator.sdk.ui.search.WaterDeviceListActivity;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.ui.search.SearchDeviceActivity;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.device.StandInBluetoothDevice;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.texts;
import static stubs.server.Ui.waitUntil;

/** The SDK's device jobs from the home tiles: scan a device code, search, washers, dryers and charging, other devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * Shared by every helper and test; setUp replaces it for each test, and the tests change
     * accounts and devices on it directly.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        // start() and then reset(), so each test begins from the server's reset state and not from
        // what an earlier test left behind.
        server = StandInServer.start();
        server.reset();
        // The scanner screens opened from the tiles need the camera permission before they open,
        // so it is granted once for the whole application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        server.host.addUser("13800000031", "pw1", "周九");
        main = signIn("13800000031", "pw1");
        // Tiles are only tapped after the host's static main entity is filled, so every test's
        // first tap finds the home data in place.
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    /** Taps a home tile: the SDK signs in and opens the tile's screen. */
    private <T extends Activity> T tile(int id) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(0);
        // The ViewPager is set back to page 0 first, because the tiles are looked up in the view
        // of fragment 0 and findViewById would return null on another page.
        main.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(id).performClick();
        return next(main);
    }

    /** Holds a QR code with this text before the scanner's camera. */
    static void scan(CaptureActivity capture, String text) throws Exception {
        // Encodes the text as a 200 by 200 QR bit matrix, the same size as the bitmap below, so
        // each module maps to exactly one pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // A set bit becomes a black pixel and a clear bit a white one; the finished bitmap
                // goes to the ScannerView as if the camera had delivered it, and this static
                // method is also used by MeterJobsTest.
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ScannerView) capture.findViewById(R.id.capture_preview)).onPreviewFrame(frame);
    }

    /** The screen's dialog, once shown, with the texts it shows. */
    private static NiftyDialogBuilder dialog(Activity screen, String text) {
        // The builder is fetched for this screen before waiting, so the wait checks the dialog of
        // that screen and not one shown by another activity.
        NiftyDialogBuilder d = NiftyDialogBuilder.getInstance(screen);
        // The wait needs the dialog to be showing and to contain the given text, which keeps an
        // earlier dialog on the same screen from passing.
        waitUntil(() -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(text));
        return d;
    }

    /** The screen that the activity starts, checked to be of the given class (not opened: device screens with hidden bodies can't run). */
    private static Intent started(Activity from, Class<?> screen) {
        // Peeking first keeps the wait from using up the Intent; getNextStartedActivity then takes
        // it off the queue, so a second call on the same activity gets the next started screen.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the class name is compared, so a different screen fails the test here rather than
        // later on a missing extra.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The person's SDK account, already in project 1, with this balance in 1/1000 元. */
    private void bound(int money) {
        // addAccount returns the new account, which is moved into project 1 at once; the next line
        // finds that same account again in the accounts map.
        server.sdk.addAccount("13800000031", null).projectId = 1;
        // Money is counted in thousandths of a yuan: 8500 shows as "8.5元" and 3000 as "3.0元".
        server.sdk.accounts.get("13800000031").accountMoney = money;
    }

    /** These devices are in Bluetooth range, location is on and the app may use it. */
    private void inRange(StandInBluetoothDevice... devices) {
        // Clearing first stops devices placed by an earlier test from still showing up in this
        // scan.
        StandInBluetoothDevice.clear();
        for (StandInBluetoothDevice d : devices) {
            StandInBluetoothDevice.place(d);
        }
        // Enables the GPS provider and grants fine location so the search screens can scan; the
        // Bluetooth prompt is still answered by each test.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void scanningAWasherCodeBindsItsProjectAndOpensTheWasher() throws Exception {
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(R.id.washing_chose_scan).performClick();
        CaptureActivity capture = next(chose);
        // The washer's code goes through the washer tile's scanner; the project dialog it brings
        // up is confirmed with the second button.
        scan(capture, "SOLLATOR-Water,1,001A2B3C4D21");
        dialog(capture, "第一校区").findViewById(R.id.nifty_button2).performClick();
        Intent washer = started(capture, WashingActivity.class);
        // The device's server id travels to the washer screen inside the serialised DeviceInfo
        // under KEY_DEVICE_INFO.
        assertEquals(301, ((DeviceInfo) washer.getSerializableExtra("KEY_DEVICE_INFO")).DevID);
        // The scan itself binds the account: bound() is never called here, yet the account ends up
        // in project 1.
        assertEquals(1, server.sdk.accounts.get("13800000031").projectId);
    }

    @Test
    public void searchingListsTheWashersInRangeAndOpensTheOneTapped() {
        bound(0);
        // Three devices are in range, but the search below waits for a single row, so the
        // dryer-named device and the headset must both be left out of the washer list.
        inRange(new StandInBluetoothDevice("SOLLATOR-W1", "C0:1A:2B:3C:4D:21", -50, false),
                new StandInBluetoothDevice("SOLLATOR-D1", "00:1A:2B:3C:4D:31", -50, false),
                new StandInBluetoothDevice("Headset", "00:1A:2B:3C:4D:22", -40, false));
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(R.id.washing_chose_search).performClick();
        SearchDeviceActivity search = next(chose);
        dialog(search, search.getString(R.string.tips_bluetooth_disconnect)).findViewById(R.id.nifty_button2).performClick(); // Bluetooth on
        ListView list = search.findViewById(R.id.device_listview);
        // The adapter fills as the scan goes on, so the test waits for exactly one row before it
        // reads row 0.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1号楼1层洗衣机", ((TextView) row.findViewById(R.id.search_device_name)).getText().toString());
        row.findViewById(R.id.search_device_link).performClick();
        Intent washer = started(search, WashingActivity.class);
        // The chosen row opens the washer screen with the Bluetooth address from the scan as
        // realMac, not the server's MAC format.
        assertEquals("C0:1A:2B:3C:4D:21", ((DeviceInfo) washer.getSerializableExtra("KEY_DEVICE_INFO")).realMac);
    }

    /** BlowingActivity, whose bodies are hidden, opens the mode screen for its device: done here in its place. */
    private static <T extends Activity> T modeScreen(Class<T> screen, Intent blowing) {
        // Copies the DeviceInfo from the started BlowingActivity Intent under KEY_DEVICE_INFO into
        // the mode screen's "mDeviceInfo" extra, which is how the device screen would have passed
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mDeviceInfo", blowing.getSerializableExtra("KEY_DEVICE_INFO"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Once the modes and the balance show, chooses the second mode and orders it: the device screen gets the mode. */
    private static WashingModelInfo order(Activity screen, String balance) {
        GridView modes = screen.findViewById(R.id.gv_model);
        // Ordering before the balance has loaded could run on a stale amount, so the wait needs
        // both at least two modes and the exact balance text.
        waitUntil(() -> modes.getCount() > 1 && screen.<TextView>findViewById(R.id.model_monney).getText().toString().equals(balance));
        // Position 1 is the second mode; the view argument is null because only the position and
        // id matter to the click.
        modes.performItemClick(null, 1, 1);
        screen.findViewById(R.id.ele_model_btn).performClick();
        // The chosen WashingModelInfo reaches BlowingActivity serialised under "model_chose".
        return (WashingModelInfo) started(screen, BlowingActivity.class).getSerializableExtra("model_chose");
    }

    @Test
    public void aDryerFoundInTheDeviceListShowsItsModesWithPricesAndBalance() {
        // 8500 thousandths is the "8.5元" balance that order() waits for below.
        bound(8500);
        inRange(new StandInBluetoothDevice("SOLLATOR-D1", "00:1A:2B:3C:4D:31", -50, false));
        // Bluetooth is switched on directly beforehand, so this test taps no Bluetooth prompt
        // before the list loads.
        BluetoothAdapter.getDefaultAdapter().enable();
        CaptureActivity capture = tile(R.id.home_dryer);
        capture.findViewById(R.id.logout_btn).performClick(); // 设备列表
        WaterDeviceListActivity list = next(capture);
        ListView rows = list.findViewById(R.id.device_listview);
        // Only the one dryer is placed, so the list is expected to hold exactly one row.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.search_device_link).performClick();
        // Linking the row starts BlowingActivity; its Intent is then used to build the dryer mode
        // screen in its place.
        DryerModelActivity modes = modeScreen(DryerModelActivity.class, started(list, BlowingActivity.class));
        // Mode 2 costs 1.00 yuan, which the 8.5 yuan balance covers, so the order goes through and
        // carries that price.
        assertEquals("1.00", order(modes, "8.5元").getMoney());
        assertEquals(true, texts(modes.findViewById(R.id.gv_model)).contains("10分钟 1.00元"));
    }

    @Test
    public void aScannedChargingSocketShowsItsModesAndRefusesAnEmptyWallet() throws Exception {
        // A zero balance is what makes the order below bring up the insufficient-balance dialog.
        bound(0);
        CaptureActivity capture = tile(R.id.home_recharge);
        // This code goes to the charging tile's scanner straight away, with no chooser screen in
        // between.
        scan(capture, "SOLLATOR-Water,1,001A2B3C4D41");
        ElectricityModelActivity modes = modeScreen(ElectricityModelActivity.class, started(capture, BlowingActivity.class));
        GridView grid = modes.findViewById(R.id.gv_model);
        // Waits for the fixed "charge until full" price and for the empty balance shown as "0.0元"
        // before choosing a mode.
        waitUntil(() -> texts(grid).contains("充满自停 2.00元") && modes.<TextView>findViewById(R.id.model_monney).getText().toString().equals("0.0元"));
        grid.performItemClick(null, 1, 1);
        modes.findViewById(R.id.ele_model_btn).performClick();
        // Only the dialog is awaited here; it is left open, and the screen built next is a fresh
        // one.
        dialog(modes, modes.getString(R.string.yuebuzu_tips));
        // 3000 thousandths gives a 3.0 yuan balance, enough for the 2.00 yuan mode.
        server.sdk.accounts.get("13800000031").accountMoney = 3000;
        // Rebuilding the mode screen from the same Intent makes it load the balance again, so
        // order() can wait for "3.0元" and then order the second mode.
        assertEquals("充满自停", order(Robolectric.buildActivity(ElectricityModelActivity.class, modes.getIntent()).setup().get(), "3.0元").getTypeName());
    }

    /** Picks the floor of the row from the query screen's floor drop-down, tapping again until it shows. */
    private static void floor(WashingQueryActivity query, int row) {
        // Each test of the condition taps the floor field again, so the tap repeats until a popup
        // appears and is showing.
        waitUntil(() -> {
            query.findViewById(R.id.query_address3_name).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        // The floor list is read from the latest popup the application has shown, which the loop
        // above has just checked is open.
        ListView floors = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list);
        // row is the position in the drop-down: 0 is the first floor and 1 the second, as the
        // expected washer names show.
        floors.performItemClick(null, row, row);
    }

    @Test
    public void aWasherIsBookedByArea() {
        bound(0);
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(R.id.washing_chose_query).performClick();
        WashingQueryActivity query = next(chose);
        GridView washers = query.findViewById(R.id.washing_query_listview);
        floor(query, 1); // 2层: a washer picked there is dropped when another floor is chosen
        waitUntil(() -> texts(washers).contains("1号楼2层洗衣机"));
        washers.performItemClick(null, 0, 0);
        floor(query, 0); // 1层
        waitUntil(() -> texts(washers).contains("1号楼1层洗衣机"));
        query.findViewById(R.id.appoint_btn).performClick();
        // The washer picked on the second floor no longer counts after the floor changed, so
        // booking now only raises this toast.
        waitUntil(() -> "请先选择预约的设备".equals(ShadowToast.getTextOfLatestToast()));
        // That refused attempt must not have reached the server: no booking is recorded.
        assertEquals(0, server.sdk.devices.bookings.size());
        washers.performItemClick(null, 0, 0);
        query.findViewById(R.id.appoint_btn).performClick();
        // The message names the booked washer and the 15-minute limit; confirming it closes the
        // query screen.
        dialog(query, "预约成功，请在15分钟内使用1号楼1层洗衣机").findViewById(R.id.nifty_button2).performClick();
        assertEquals(true, query.isFinishing());
        // The server records one booking, and its deviceId is the first-floor washer's server id.
        assertEquals(301, server.sdk.devices.bookings.get(0).get("deviceId"));
    }

    @Test
    public void aWashingModeIsChosenAndOrderedForANetworkedWasher() throws Exception {
        // 3500 thousandths is a 3.5 yuan balance: below the 4 yuan standard mode and above the 3
        // yuan quick mode.
        bound(3500);
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(R.id.washing_chose_scan).performClick();
        CaptureActivity capture = next(chose);
        // A code whose last part is written with colons leads to the networked washer screen, not
        // the Bluetooth washer screen.
        scan(capture, "SOLLATOR-Water,1,00:1A:2B:3C:4D:22");
        Intent net = started(capture, WashingNetActivity.class);
        // WashingNetActivity, whose bodies are hidden, opens the mode screen for its washer: done here in its place.
        WashingModelActivity modes = Robolectric.buildActivity(WashingModelActivity.class, net).setup().get();
        GridView grid = modes.findViewById(R.id.card_gridview);
        waitUntil(() -> texts(grid).contains("4.0元/45分钟"));
        grid.performItemClick(null, 0, 0); // 标准 4 元: more than the 3.5 元 balance
        WashingOrderActivity order = next(modes);
        // The order screen must show the chosen mode's name, its length and its price with two
        // decimals.
        assertEquals(true, texts(order.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("标准", "45分钟", "4.00元")));
        order.findViewById(R.id.washing_order_btn).performClick();
        // The dialog is dismissed instead of confirmed, so the test stays on the order screen's
        // path and can choose again from the mode grid.
        dialog(order, order.getString(R.string.yuebuzu_tips)).dismiss();
        grid.performItemClick(null, 1, 1); // 快洗 3 元
        order = next(modes);
        order.findViewById(R.id.washing_order_btn).performClick();
        // The affordable quick mode goes back to the networked washer screen under "model_chose".
        assertEquals("快洗", ((WashingModelInfo) started(order, WashingNetActivity.class).getSerializableExtra("model_chose")).getTypeName());
        // A successful order also closes the mode screen, while the failed order above left it
        // open.
        assertEquals(true, modes.isFinishing());
    }

    @Test
    public void theOtherTileScansAnyDeviceAndOpensTheScreenForItsType() throws Exception {
        bound(0);
        CaptureActivity capture = tile(R.id.home_machine);
        // The device-list button is hidden on this tile, unlike the dryer tile's scanner, which
        // uses it to open the list.
        assertEquals(View.GONE, capture.findViewById(R.id.logout_btn).getVisibility());
        scan(capture, "SOLLATOR-Water,1,001A2B3C4D31");
        Intent dryer = started(capture, BlowingActivity.class);
        // The screen opened here is picked by the device's type, and the device's Dsbtypeid is
        // passed along in the DeviceInfo.
        assertEquals(7, ((DeviceInfo) dryer.getSerializableExtra("KEY_DEVICE_INFO")).Dsbtypeid);
    }

    @Test
    public void theScannerRefusesCodesOfAnotherFormatOrDeviceType() throws Exception {
        bound(0);
        CaptureActivity capture = tile(R.id.home_dryer);
        // Three refusals in turn: a plain link, a code with another prefix, and a washer code held
        // up to the dryer scanner.
        for (String code : new String[]{"https://example.com/x", "OTHER-Water,1,001A2B3C4D31", "SOLLATOR-Water,1,001A2B3C4D21"}) {
            scan(capture, code);
            // Codes that fail the format check show the error_qr string; a well-formed code for
            // another device type shows "无效的二维码" instead.
            NiftyDialogBuilder refused = dialog(capture, code.startsWith("SOLLATOR") ? "无效的二维码" : capture.getString(R.string.error_qr));
            refused.findViewById(R.id.nifty_button2).performClick();
            waitUntil(() -> !refused.isShowing());
            // Moves the main looper's clock on one second, so any task the scanner posted with a
            // delay up to then runs before the next frame is held up.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        // None of the three codes may start a screen.
        assertEquals(null, shadowOf(capture).peekNextStartedActivity());
    }
}
