package com.sollator.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;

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
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        server.host.addUser("13800000031", "pw1", "周九");
        main = signIn("13800000031", "pw1");
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    /** Taps a home tile: the SDK signs in and opens the tile's screen. */
    private <T extends Activity> T tile(int id) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(0);
        main.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(id).performClick();
        return next(main);
    }

    /** Holds a QR code with this text before the scanner's camera. */
    private static void scan(CaptureActivity capture, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ScannerView) capture.findViewById(com.sollator.sdk.R.id.capture_preview)).onPreviewFrame(frame);
    }

    private static NiftyDialogBuilder dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder && ShadowDialog.getLatestDialog().isShowing());
        return (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
    }

    @Test
    public void scanningAWasherCodeBindsItsProjectAndOpensTheWasher() throws Exception {
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(com.sollator.sdk.R.id.washing_chose_scan).performClick();
        CaptureActivity capture = next(chose);
        scan(capture, "SOLLATOR-Water,1,001A2B3C4D21");
        NiftyDialogBuilder bind = dialog();
        assertEquals(true, texts(bind.getWindow().getDecorView()).contains("第一校区"));
        bind.findViewById(com.sollator.sdk.R.id.nifty_button2).performClick();
        waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent washer = shadowOf(capture).getNextStartedActivity();
        assertEquals(WashingActivity.class.getName(), washer.getComponent().getClassName());
        assertEquals(301, ((DeviceInfo) washer.getSerializableExtra("KEY_DEVICE_INFO")).DevID);
        assertEquals(1, server.sdk.accounts.get("13800000031").projectId);
    }

    @Test
    public void searchingListsTheWashersInRangeAndOpensTheOneTapped() {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        StandInBluetoothDevice.clear();
        StandInBluetoothDevice.place(new StandInBluetoothDevice("SOLLATOR-W1", "C0:1A:2B:3C:4D:21", -50, false));
        StandInBluetoothDevice.place(new StandInBluetoothDevice("SOLLATOR-D1", "00:1A:2B:3C:4D:31", -50, false));
        StandInBluetoothDevice.place(new StandInBluetoothDevice("Headset", "00:1A:2B:3C:4D:22", -40, false));
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(com.sollator.sdk.R.id.washing_chose_search).performClick();
        SearchDeviceActivity search = next(chose);
        dialog().findViewById(com.sollator.sdk.R.id.nifty_button2).performClick(); // turn Bluetooth on
        ListView list = search.findViewById(com.sollator.sdk.R.id.device_listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1号楼1层洗衣机", ((TextView) row.findViewById(com.sollator.sdk.R.id.search_device_name)).getText().toString());
        row.findViewById(com.sollator.sdk.R.id.search_device_link).performClick();
        waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent washer = shadowOf(search).getNextStartedActivity();
        assertEquals(WashingActivity.class.getName(), washer.getComponent().getClassName());
        assertEquals("C0:1A:2B:3C:4D:21", ((DeviceInfo) washer.getSerializableExtra("KEY_DEVICE_INFO")).realMac);
    }

    /** BlowingActivity, whose bodies are hidden, opens the mode screen for its device: done here in its place. */
    private static <T extends Activity> T modeScreen(Class<T> screen, Intent blowing) {
        assertEquals(BlowingActivity.class.getName(), blowing.getComponent().getClassName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mDeviceInfo", blowing.getSerializableExtra("KEY_DEVICE_INFO"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Chooses the second mode and orders it: the device screen gets the mode. */
    private static WashingModelInfo order(Activity screen) {
        GridView modes = screen.findViewById(com.sollator.sdk.R.id.gv_model);
        modes.performItemClick(null, 1, 1);
        screen.findViewById(com.sollator.sdk.R.id.ele_model_btn).performClick();
        Intent run = shadowOf(screen).getNextStartedActivity();
        assertEquals(BlowingActivity.class.getName(), run.getComponent().getClassName());
        return (WashingModelInfo) run.getSerializableExtra("model_chose");
    }

    @Test
    public void aDryerFoundInTheDeviceListShowsItsModesWithPricesAndBalance() {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        server.sdk.accounts.get("13800000031").accountMoney = 8500;
        StandInBluetoothDevice.clear();
        StandInBluetoothDevice.place(new StandInBluetoothDevice("SOLLATOR-D1", "00:1A:2B:3C:4D:31", -50, false));
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter.getDefaultAdapter().enable();
        CaptureActivity capture = tile(R.id.home_dryer);
        capture.findViewById(com.sollator.sdk.R.id.logout_btn).performClick(); // 设备列表
        WaterDeviceListActivity list = next(capture);
        ListView rows = list.findViewById(com.sollator.sdk.R.id.device_listview);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        rows.getAdapter().getView(0, null, rows).findViewById(com.sollator.sdk.R.id.search_device_link).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        DryerModelActivity modes = modeScreen(DryerModelActivity.class, shadowOf(list).getNextStartedActivity());
        TextView money = modes.findViewById(com.sollator.sdk.R.id.model_monney);
        waitUntil(() -> money.getText().toString().equals("8.5元"));
        assertEquals(true, texts(modes.findViewById(com.sollator.sdk.R.id.gv_model)).contains("10分钟 1.00元"));
        assertEquals("1.00", order(modes).getMoney());
    }

    @Test
    public void aScannedChargingSocketShowsItsModesAndRefusesAnEmptyWallet() throws Exception {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        CaptureActivity capture = tile(R.id.home_recharge);
        scan(capture, "SOLLATOR-Water,1,001A2B3C4D41");
        waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        ElectricityModelActivity modes = modeScreen(ElectricityModelActivity.class, shadowOf(capture).getNextStartedActivity());
        GridView grid = modes.findViewById(com.sollator.sdk.R.id.gv_model);
        waitUntil(() -> texts(grid).contains("充满自停 2.00元") && modes.<TextView>findViewById(com.sollator.sdk.R.id.model_monney).getText().toString().equals("0.0元"));
        grid.performItemClick(null, 1, 1);
        modes.findViewById(com.sollator.sdk.R.id.ele_model_btn).performClick();
        assertEquals(true, texts(dialog().getWindow().getDecorView()).contains(modes.getString(com.sollator.sdk.R.string.yuebuzu_tips)));
        server.sdk.accounts.get("13800000031").accountMoney = 3000;
        assertEquals("充满自停", order(Robolectric.buildActivity(ElectricityModelActivity.class, modes.getIntent()).setup().get()).getTypeName());
    }

    @Test
    public void aWasherIsBookedByArea() {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(com.sollator.sdk.R.id.washing_chose_query).performClick();
        WashingQueryActivity query = next(chose);
        TextView room = query.findViewById(com.sollator.sdk.R.id.query_address3_name);
        waitUntil(() -> {
            room.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView rooms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.sollator.sdk.R.id.pop_list);
        rooms.performItemClick(null, 0, 0); // 101室
        GridView washers = query.findViewById(com.sollator.sdk.R.id.washing_query_listview);
        waitUntil(() -> texts(washers).contains("1号楼1层洗衣机"));
        washers.performItemClick(null, 0, 0);
        query.findViewById(com.sollator.sdk.R.id.appoint_btn).performClick();
        NiftyDialogBuilder done = dialog();
        assertEquals(true, texts(done.getWindow().getDecorView()).contains("预约成功，请在15分钟内使用1号楼1层洗衣机"));
        done.findViewById(com.sollator.sdk.R.id.nifty_button2).performClick();
        assertEquals(true, query.isFinishing());
        assertEquals(301, server.sdk.devices.bookings.get(0).get("deviceId"));
    }

    @Test
    public void aWashingModeIsChosenAndOrderedForANetworkedWasher() throws Exception {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        server.sdk.accounts.get("13800000031").accountMoney = 3500;
        WashingChosActivity chose = tile(R.id.home_washer);
        chose.findViewById(com.sollator.sdk.R.id.washing_chose_scan).performClick();
        CaptureActivity capture = next(chose);
        scan(capture, "SOLLATOR-Water,1,00:1A:2B:3C:4D:22");
        waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent net = shadowOf(capture).getNextStartedActivity();
        assertEquals(WashingNetActivity.class.getName(), net.getComponent().getClassName());
        // WashingNetActivity, whose bodies are hidden, opens the mode screen for its washer: done here in its place.
        WashingModelActivity modes = Robolectric.buildActivity(WashingModelActivity.class, net).setup().get();
        GridView grid = modes.findViewById(com.sollator.sdk.R.id.card_gridview);
        waitUntil(() -> texts(grid).contains("4.0元/45分钟"));
        grid.performItemClick(null, 0, 0); // 标准 4 元: more than the 3.5 元 balance
        WashingOrderActivity order = next(modes);
        assertEquals(true, texts(order.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("标准", "45分钟", "4.00元")));
        order.findViewById(com.sollator.sdk.R.id.washing_order_btn).performClick();
        assertEquals(true, texts(dialog().getWindow().getDecorView()).contains(order.getString(com.sollator.sdk.R.string.yuebuzu_tips)));
        dialog().dismiss();
        grid.performItemClick(null, 1, 1); // 快洗 3 元
        order = next(modes);
        order.findViewById(com.sollator.sdk.R.id.washing_order_btn).performClick();
        Intent run = shadowOf(order).getNextStartedActivity();
        assertEquals(WashingNetActivity.class.getName(), run.getComponent().getClassName());
        assertEquals("快洗", ((WashingModelInfo) run.getSerializableExtra("model_chose")).getTypeName());
        assertEquals(true, modes.isFinishing());
    }

    @Test
    public void theOtherTileScansAnyDeviceAndOpensTheScreenForItsType() throws Exception {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        CaptureActivity capture = tile(R.id.home_machine);
        assertEquals(View.GONE, capture.findViewById(com.sollator.sdk.R.id.logout_btn).getVisibility());
        scan(capture, "SOLLATOR-Water,1,001A2B3C4D31");
        waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        Intent dryer = shadowOf(capture).getNextStartedActivity();
        assertEquals(BlowingActivity.class.getName(), dryer.getComponent().getClassName());
        assertEquals(7, ((DeviceInfo) dryer.getSerializableExtra("KEY_DEVICE_INFO")).Dsbtypeid);
    }

    @Test
    public void theScannerRefusesCodesOfAnotherFormatOrDeviceType() throws Exception {
        server.sdk.addAccount("13800000031", null).projectId = 1;
        CaptureActivity capture = tile(R.id.home_dryer);
        for (String code : new String[]{"https://example.com/x", "OTHER-Water,1,001A2B3C4D31", "SOLLATOR-Water,1,001A2B3C4D21"}) {
            scan(capture, code);
            NiftyDialogBuilder refused = dialog();
            String said = code.startsWith("SOLLATOR") ? "无效的二维码" : capture.getString(com.sollator.sdk.R.string.error_qr);
            assertEquals(true, texts(refused.getWindow().getDecorView()).contains(said));
            refused.findViewById(com.sollator.sdk.R.id.nifty_button2).performClick();
            waitUntil(() -> !refused.isShowing());
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        assertEquals(null, shadowOf(capture).peekNextStartedActivity());
    }
}
