/*
 * Covers the SDK side reached from the host app through KLSdkUtil.login. This includes the home
 * with its project and tiles and binding a project by scan. After the SDK session ends, it also
 * covers the login screen's register, password reset and Alipay sign-in. setUp only seeds and
 * signs in the host user. sdkHome adds the SDK account with the chosen project, and
 * sdkLoginAfterTheSessionEnds builds on sdkHome to reach the login screen. Tests then check the
 * next started activity, toasts, dialogs and the server's account records.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.AuthTask;
import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sollator.jxing.ScannerView;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The SDK's entry: the signed hand-off to the SDK home, its project and entries, SDK login and register, password reset, project binding. */
@RunWith(RobolectricTestRunner.class)
public class SdkEntryJobsTest {
    private static final String PHONE = "13800000021";
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        server.host.addUser(PHONE, "pw1", "周八");
        main = signIn(PHONE, "pw1");
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    /** The host hands the signed-in phone to the SDK (KLSdkUtil.USER_LOGIN): the SDK home opens. */
    private MainUserActivity sdkHome(int projectId) {
        // With projectId 0, the opened home goes on to BindPrjIDActivity, as the scan-binding test
        // shows.
        server.sdk.addAccount(PHONE, null).projectId = projectId;
        KLSdkUtil.login(main, PHONE, KLSdkUtil.USER_LOGIN);
        return next(main);
    }

    /** The SDK session ends while its home is open: the next call shows the notice, which leads to the SDK login. */
    private LoginNewActivity sdkLoginAfterTheSessionEnds() {
        MainUserActivity home = sdkHome(1);
        // the home reads its project and user replies by the last one asked for: let the project arrive first
        waitUntil(() -> Common.getProjectInfo(home) != null);
        // Ending the session at the server makes the next call, the card bind tap, bring up the
        // notice; its second button starts the login screen.
        server.sdk.endSession(PHONE);
        tap(home, R.id.my_card_bind);
        tapDialogButton2();
        return next(home);
    }

    /** Waits for the prompt (NiftyDialogBuilder) and taps its second button; returns its message. */
    private static String tapDialogButton2() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2) != null);
        // Here the message is read after the click, from the latest dialog at that moment.
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText().toString();
    }

    private static void waitForToast(String text) {
        // Only the text of the most recent toast is compared.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSdkHomeShowsTheProjectAndItsEntries() {
        MainUserActivity home = sdkHome(1);
        // The project info is saved once its reply arrives, and it holds the project name shown on
        // the home.
        waitUntil(() -> Common.getProjectInfo(home) != null);
        assertEquals("第一校区", Common.getProjectInfo(home).projectName);
        assertEquals("洗澡", ((TextView) home.findViewById(R.id.one_xizao_tv)).getText().toString());
        tap(home, R.id.one_baths);
        // Robolectric records started intents without launching them, so the target class is read
        // from the recorded intent.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(PublicBathChoseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrinkTileOpensTheDrinkingWaterChooserInOrOutOfItsSupplyHours() throws Exception {
        MainUserActivity home = sdkHome(1);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("用水") != null);
        Fragment one = home.getSupportFragmentManager().findFragmentByTag("用水");
        // The fragment's drinkBean field is polled through reflection, and the tile is tapped only
        // once it is non-null.
        java.lang.reflect.Field drink = one.getClass().getDeclaredField("drinkBean");
        drink.setAccessible(true);
        waitUntil(() -> {
            try {
                return drink.get(one) != null; // the modules have arrived: drinking water has supply hours
            } catch (IllegalAccessException e) {
                // The checked exception is rethrown as an assertion error so that the lambda can
                // fail the test.
                throw new AssertionError(e);
            }
        });
        tap(home, R.id.one_yinshui);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(DrinkChoseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountWithoutAProjectBindsOneByScanningADevice() throws Exception {
        BindPrjIDActivity bind = next(sdkHome(0));
        shadowOf(bind.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(bind, R.id.bind_by_scan);
        CaptureActivity capture = next(bind);
        // Encodes the device code as a 200 by 200 QR matrix and paints it into a bitmap, which the
        // preview callback decodes.
        BitMatrix code = new QRCodeWriter().encode("SOLLATOR-Water,1,001A2B3C4D01", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ScannerView) capture.findViewById(R.id.capture_preview)).onPreviewFrame(frame);
        // The dialog names the project; confirming it starts the next screen and saves project 1
        // for the account on the server.
        assertEquals("第一校区", tapDialogButton2());
        waitUntil(() -> shadowOf(capture).peekNextStartedActivity() != null);
        assertEquals(1, server.sdk.accounts.get(PHONE).projectId);
    }

    @Test
    public void sdkRegisterWithAWrongCodeIsRefused() {
        LoginNewActivity login = sdkLoginAfterTheSessionEnds();
        tap(login, R.id.login_two_layout);
        type(login, R.id.pass_set_phone, "13800000031");
        tap(login, R.id.pass_set_phone_code_get);
        waitForToast("验证码发送成功");
        // Types whichever code differs from the one the server issued: 111111 if it issued 000000,
        // else 000000, so the code is wrong in every case.
        type(login, R.id.pass_set_code, server.sdk.verifyCodes.get("13800000031").equals("000000") ? "111111" : "000000");
        type(login, R.id.pass_set_new, "abc12345");
        // The disclaimer is ticked, so the code is the only thing left to refuse.
        tap(login, R.id.register_disclaimer_cb);
        tap(login, R.id.et_pass_save);
        waitForToast("验证码错误");
        // No account exists for the new number after the refusal.
        assertNull(server.sdk.accounts.get("13800000031"));
    }

    @Test
    public void resetTheSdkPasswordThenSignInWithIt() {
        LoginNewActivity login = sdkLoginAfterTheSessionEnds();
        type(login, R.id.login_one_phone, PHONE);
        tap(login, R.id.login_one_forget_pass);
        PassSettingActivity reset = next(login);
        tap(reset, R.id.pass_set_phone_code_get);
        // This screen's success toasts end with "!", unlike the register toast above.
        waitForToast("验证码发送成功!");
        type(reset, R.id.pass_set_phone_code, server.sdk.verifyCodes.get(PHONE));
        type(reset, R.id.pass_set_phone_new, "abc12345");
        type(reset, R.id.pass_set_phone_new_confirm, "abc12345");
        tap(reset, R.id.et_pass_save);
        waitForToast("密码修改成功!");
        // The stored password is the passwordForm of the new one, not the typed text.
        assertEquals(SdkApi.passwordForm("abc12345"), server.sdk.accounts.get(PHONE).password);

        // Back on the login screen, the new password signs in to the SDK home.
        type(login, R.id.login_one_pass, "abc12345");
        tap(login, R.id.login_btn);
        MainUserActivity home = next(login);
        assertEquals(MainUserActivity.class, home.getClass());
    }

    /** 支付宝 on the SDK login: refused by Alipay, the screen stays; authorised, the new openId binds a phone and signs in. */
    @Test
    public void alipaySignInBindsThePhoneOnceAuthorised() {
        LoginNewActivity login = sdkLoginAfterTheSessionEnds();
        tap(login, R.id.login_zfb);
        // Before any answer is queued with AuthTask.answerNextWith, the Alipay call is refused:
        // the toast shows, nothing starts and the screen stays.
        waitForToast("授权失败");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());

        // A known password lets the bind screen's second step sign in as this account.
        server.sdk.accounts.get(PHONE).password = SdkApi.passwordForm("123456");
        server.sdk.accounts.get(PHONE).GroupID = 1; // an operator's account signs in as a user too
        // The queued answer carries status 9000 and an alipay_open_id, which the bind stores in
        // openIds under key "3".
        AuthTask.answerNextWith("9000", "success=true&result_code=200&alipay_open_id=20880001&auth_code=A1");
        tap(login, R.id.login_zfb);
        WxBindActivity bind = next(login);
        type(bind, R.id.bind_1_iphone, PHONE);
        tap(bind, R.id.bind_1_btn);
        // Entering the phone reveals the second step, which asks for that account's password.
        waitUntil(() -> bind.findViewById(R.id.bind_wx_2).getVisibility() == View.VISIBLE);
        type(bind, R.id.bind_2_pass, "123456");
        tap(bind, R.id.bind_2_btn);
        assertEquals(MainUserActivity.class, next(bind).getClass());
        assertEquals("20880001", server.sdk.accounts.get(PHONE).openIds.get("3"));
    }
}
