package com.sollator.sdk.ui;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.sollator.sdk.R;
import com.sollator.sdk.ui.device.BathingActivity;
import com.sollator.sdk.ui.search.SearchDeviceActivity;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

/** Drinking water (S11): the water tile, a Bluetooth search, the dispenser opened and closed, the use uploaded and charged. */
@RunWith(RobolectricTestRunner.class)
public class WaterJobsTest {

    @Test
    public void drinkWaterThroughAFoundDispenserAndTheUseIsCharged() {
        StandInServer server = StandInServer.start();
        server.reset();
        server.host.addUser("13800000041", "pw1", "吴十");
        SdkApi.Account account = server.sdk.addAccount("13800000041", null);
        account.projectId = 1;
        account.accountMoney = 5000;
        StandInWaterMeter meter = new StandInWaterMeter(1, "00:1A:2B:3C:4D:11");
        StandInBluetoothDevice dispenser = new StandInBluetoothDevice("SOLLATOR-DW1", "C0:1A:2B:3C:4D:11", -50, false);
        dispenser.setResponder(meter);
        StandInBluetoothDevice.clear();
        StandInBluetoothDevice.place(dispenser);
        MainActivity main = signIn("13800000041", "pw1");
        waitUntil(() -> MainPresenter.mainEntity != null);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        ((ViewPager) main.findViewById(com.eldaria.userterminal.R.id.viewPager)).setCurrentItem(0);
        main.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(com.eldaria.userterminal.R.id.home_water).performClick();
        DrinkChoseActivity chose = next(main);
        chose.findViewById(R.id.washing_chose_search).performClick();
        SearchDeviceActivity search = next(chose);
        NiftyDialogBuilder bluetoothOff = NiftyDialogBuilder.getInstance(search);
        waitUntil(() -> bluetoothOff.isShowing() && texts(bluetoothOff.getWindow().getDecorView()).contains(search.getString(R.string.tips_bluetooth_disconnect)));
        bluetoothOff.findViewById(R.id.nifty_button2).performClick();
        ListView list = search.findViewById(R.id.device_listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.search_device_link).performClick();
        BathingActivity water = next(search);

        TextView state = water.findViewById(R.id.device_connect_state_txt);
        waitUntil(() -> state.getText().toString().equals("已连接，点击图标开始"));
        water.findViewById(R.id.device_state_img).performClick();
        waitUntil(() -> state.getText().toString().equals("使用中，点击图标结束"));
        assertEquals("0.50元", ((TextView) water.findViewById(R.id.monney_bill)).getText().toString());
        meter.pour(600);
        water.findViewById(R.id.device_state_img).performClick();
        ConsumeActivity consumed = next(water);
        assertEquals("0.30元", ((TextView) consumed.findViewById(R.id.consume_amount_txt)).getText().toString());
        assertEquals(4700, account.accountMoney);
    }
}
