/*
 * Robolectric tests that build the device screens directly, with no sign-in or server, and step
 * through their dialogs and follow-on screens. Connect dialogs are passed by moving the main
 * looper forward by AlertDialogShow.CONNECT_MILLIS, after which the next screen or dialog is
 * showing. dialog() always reads the latest dialog, so each check must come right after the action
 * that opened it. The scan test sends each scan screen through CaptureActivity and answers its
 * album pick with a generated QR picture holding the screen's class name.
 */
package com.eldaria.userterminal.fragment.homePage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.activity.CaptureActivity;
import com.eldaria.userterminal.common.dialog.AlertDialogShow;
import com.eldaria.userterminal.fragment.homePage.activity.appointment.AppointmentActivity;
import com.eldaria.userterminal.fragment.homePage.activity.bath.BathActivity;
import com.eldaria.userterminal.fragment.homePage.activity.conditioner.ConditionerActivity;
import com.eldaria.userterminal.fragment.homePage.activity.drinkWater.DrinkWaterActivity;
import com.eldaria.userterminal.fragment.homePage.activity.drinkWater.WaterSupplyActivity;
import com.eldaria.userterminal.fragment.homePage.activity.hairDryer.HairDryerActivity;
import com.eldaria.userterminal.fragment.homePage.activity.homeBath.view.HomeBathActivity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.LaundryActivity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.LaundryOrderActivity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.StartLaundryActivity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.adapter.LaundryOrderAdapter;
import com.eldaria.userterminal.fragment.homePage.activity.other.OtherActivity;
import com.eldaria.userterminal.fragment.homePage.activity.recharge.RechargeActivity;
import com.eldaria.userterminal.fragment.homePage.activity.successful.SuccessfulActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.tap;

/** The app's own device screens: bath, booking, laundry, drinking water, and the scan screens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    private static <T extends Activity> T open(Class<T> cls) {
        // setup takes the activity through create, start and resume, so its views exist before
        // they are tapped.
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static AlertDialog dialog() {
        // Cast so getButton is available; if the latest dialog were not an AlertDialog, this cast
        // would throw.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The connect dialog shows its message, then closes and moves on once the device answers. */
    private static void connects(String message) {
        // The message is checked before idling, because afterwards the latest dialog can be a
        // different one, such as the orders dialog after the water upload.
        assertEquals(message, shadowOf(dialog()).getMessage().toString());
        // Idling the main looper for exactly the connect delay runs the work the dialog scheduled
        // without any real sleep.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(AlertDialogShow.CONNECT_MILLIS));
    }

    @Test
    public void bathPicksADeviceConnectsAndEndsWithTheOrders() {
        HomeBathActivity home = open(HomeBathActivity.class);
        tap(home, R.id.replace_device);
        assertEquals("选择设备", shadowOf(dialog()).getTitle().toString());
        // Item 0 is the first device in the chooser; the connect dialog follows.
        shadowOf(dialog()).clickOnItem(0);
        connects("设备连接中");
        BathActivity bath = next(home);
        // Ending the bath shows a consumption-orders dialog, not a new screen.
        tap(bath, R.id.end_btn);
        assertEquals("消费订单", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void bookingShowsTheSuccessScreenAndCancels() {
        HomeBathActivity home = open(HomeBathActivity.class);
        tap(home, R.id.appointment);
        AppointmentActivity booking = next(home);
        // Nine entries are in the booking grid as soon as the screen is set up, with no server
        // involved.
        assertEquals(9, ((RecyclerView) booking.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(booking, R.id.end_btn);
        connects("正在预约");
        SuccessfulActivity success = next(booking);
        tap(success, R.id.cancel_appointment);
        assertEquals("取消成功", shadowOf(dialog()).getTitle().toString());
        // Nothing is checked after the confirm, so this only shows that the click goes through
        // without error.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void laundryListOrderAndStart() {
        LaundryActivity laundry = open(LaundryActivity.class);
        tap(laundry, R.id.connect_device);
        shadowOf(dialog()).clickOnItem(1);
        connects("设备连接中");
        LaundryOrderActivity order = next(laundry);
        ListView modes = order.findViewById(R.id.listView);
        // getChildCount counts laid-out rows, so three means every mode row is shown.
        assertEquals(3, modes.getChildCount());
        // The click goes to the img inside row 1, not to the row itself, and moves the adapter's
        // selection to 1.
        modes.getChildAt(1).findViewById(R.id.img).performClick();
        assertEquals(1, ((LaundryOrderAdapter) modes.getAdapter()).getSelect());
        tap(order, R.id.start_laundry);
        assertEquals("确认订单", shadowOf(dialog()).getTitle().toString());
        // Confirming the order is what opens StartLaundryActivity, whose title is then checked.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartLaundryActivity started = next(order);
        assertEquals("洗衣", ((android.widget.TextView) started.findViewById(R.id.titleName)).getText().toString());
    }

    @Test
    public void drinkingWaterConnectsSuppliesAndEndsWithTheOrders() {
        DrinkWaterActivity water = open(DrinkWaterActivity.class);
        tap(water, R.id.end_btn);
        connects("设备连接中");
        WaterSupplyActivity supply = next(water);
        tap(supply, R.id.end_btn);
        // Ending the supply shows an upload dialog, and its delay ends in the orders dialog.
        connects("正在上传消费数据");
        assertEquals("消费订单", shadowOf(dialog()).getTitle().toString());
    }

    /**
     * NATIVE graphics mode makes the generated bitmap keep real pixels through compress and the
     * later decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedCodeComesBackToEachScanScreenAndIsShown() throws Exception {
        // ShadowToast keeps only the latest toast, so each screen's toast is checked before the
        // next screen runs.
        for (Class<? extends Activity> cls : java.util.Arrays.asList(HairDryerActivity.class,
                ConditionerActivity.class, RechargeActivity.class, OtherActivity.class)) {
            Activity screen = open(cls);
            tap(screen, R.id.scan);
            // The scan button starts CaptureActivity for a result, and this intent is used both to
            // build that screen and as the request answered later.
            Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
            // Capture opens the album for a result; answering it with a picture reaches the decode
            // without a camera.
            Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
            shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qr(cls.getSimpleName())));
            // Capture's result goes back to the scan screen, which toasts the decoded text; the
            // class names make each screen's toast distinct.
            shadowOf(screen).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
            assertEquals(cls.getSimpleName(), ShadowToast.getTextOfLatestToast());
        }
    }

    /** A picture of a QR code holding the text, as the album would hand it over. */
    private static Uri qr(String text) throws Exception {
        // get takes the column first, so i % 200 is x and i / 200 is y in row-major order; for
        // example i = 201 is x 1, y 1.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        // createTempFile gives every call its own file, so the four screens never read each
        // other's picture.
        File file = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
