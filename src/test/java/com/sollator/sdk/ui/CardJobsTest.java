/*
 * Runs the campus card flows through the SDK's card entry against StandInServer. These cover
 * binding at a reader reached by feeding a generated QR frame to the scanner view, refusals for an
 * unknown reader or for a card another account holds, loss and unlock, and a paid replacement.
 * setUp seeds the host user and an SDK account, grants the camera, and registers the MQTT services
 * so that binds to them succeed; tearDown destroys those services. Each test sets the account's
 * card fields before entering, then checks the screens and the account afterwards.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sollator.jxing.ScannerView;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.mqtt.MQTTService;

import org.eclipse.paho.android.service.MqttService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.SdkApi;
import stubs.server.SdkDevices;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The campus card: bind it at a card reader, refused binds, report it lost and unlock it, replace a lost card. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    private static final String PHONE = "13800000131";
    private StandInServer server;
    private SdkApi.Account account;
    private MainActivity main;
    /**
     * Keeps each service built in setUp, so tearDown can destroy it once the test ends.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        server.host.addUser(PHONE, "pw1", "郑十");
        // The account starts without a card; tests that need one set isCard and cardStatusId
        // before entering.
        account = server.sdk.addAccount(PHONE, null);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before sign-in, as the card entry can lead straight to the scanning screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the system runs the MQTT services the loading screen binds to
        for (Class<? extends Service> cls : Arrays.asList(MQTTService.class, MqttService.class)) {
            Intent intent = new Intent(app, cls);
            // Each service is created and its binder registered for this exact intent, so a
            // bindService call with a matching intent receives that binder.
            ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create();
            services.add(service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.get().onBind(intent));
        }
        main = signIn(PHONE, "pw1");
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    /** As the test's process ends, the system takes the MQTT services down: their clients leave the broker. */
    @After
    public void tearDown() {
        services.forEach(ServiceController::destroy);
    }

    /** The host hands the signed-in phone to the SDK's card entry (KLSdkUtil.CARD_BIND). */
    private <T extends Activity> T cardEntry() {
        // Which screen next returns depends on the account: the scanner while isCard is 0, the
        // card screen once isCard is 1, as the tests below show.
        KLSdkUtil.login(main, PHONE, KLSdkUtil.CARD_BIND);
        return next(main);
    }

    /** The card reader's QR code comes before the camera. */
    private static void scan(Activity scanner, String text) throws WriterException {
        // Encodes the text as a 200 by 200 QR matrix and paints each cell black or white into a
        // bitmap of the same size. Passing that bitmap to the preview callback drives decoding
        // without a camera.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ScannerView) scanner.findViewById(R.id.capture_preview)).onPreviewFrame(frame);
    }

    /** Waits for the prompt and taps its second button; returns its message. */
    private static String tapDialogButton2() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2) != null);
        // The message is read before the click, while this dialog is still the latest one.
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText().toString();
        ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button2).performClick();
        return message;
    }

    /** Scan, the swipe at the reader arrives over MQTT, then the card's password: the card screen. */
    private CardBindSucessActivity swipeAndSetPassword(CardScanActivity scanner) {
        // next is called twice: the scanner starts the loading screen, which in turn starts the
        // password screen once the swipe has arrived.
        CardBindLoadingActivity loading = next(scanner);
        CardBindPassActivity pass = next(loading);
        type(pass, R.id.card_login_pass_et, "246810");
        tap(pass, R.id.card_bind_btn);
        // The success toast marks the bind's reply; only then is the card screen taken.
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        return next(pass);
    }

    @Test
    public void bindACardAtAReader() throws Exception {
        CardScanActivity scanner = cardEntry();
        scan(scanner, "SOLLATOR-Water,C,CR0701");
        // After a known reader is scanned, the dialog names the project, and confirming it
        // continues to the loading screen.
        assertEquals("第一校区", tapDialogButton2());
        CardBindSucessActivity card = swipeAndSetPassword(scanner);
        // The bind fills in the account's project, card flag and alias, the card number the reader
        // swiped.
        assertEquals(1, account.projectId);
        assertEquals(1, account.isCard);
        assertEquals("20240001", account.alias);
        assertEquals("挂失", ((TextView) card.findViewById(R.id.card_report_loss_tv)).getText().toString());
    }

    @Test
    public void aReaderTheServerDoesNotKnowIsRefusedWithItsMessage() throws Exception {
        // With a project already set, the unknown reader's refusal text is shown in the dialog and
        // no card gets bound.
        account.projectId = 1;
        CardScanActivity scanner = cardEntry();
        scan(scanner, "SOLLATOR-Water,C,CR9999");
        assertEquals("读卡器不存在", tapDialogButton2());
        assertEquals(0, account.isCard);
    }

    @Test
    public void reportTheCardLostThenUnlockIt() {
        account.projectId = 1;
        // isCard 1 sends the card entry straight to the card screen.
        account.isCard = 1;
        CardBindSucessActivity card = cardEntry();
        TextView lost = card.findViewById(R.id.card_report_loss_tv);
        tap(card, R.id.card_report_loss_tv);
        // Reporting the card lost flips the label to 解挂 and sets cardStatusId to 1 on the server.
        waitUntil(() -> "解挂".equals(lost.getText().toString()));
        assertEquals(1, account.cardStatusId);
        tap(card, R.id.card_report_loss_tv);
        // Unlocking brings back 挂失 with the change entry enabled, and status 0.
        waitUntil(() -> "挂失".equals(lost.getText().toString()) && card.findViewById(R.id.card_change_tv).isEnabled());
        assertEquals(0, account.cardStatusId);
    }

    @Test
    public void replaceALostCardForItsFee() throws Exception {
        account.projectId = 1;
        account.isCard = 1;
        account.cardStatusId = 1;
        // A lost card and a balance of 25000, so the fee's deduction can be checked exactly.
        account.accountMoney = 25000;
        CardBindSucessActivity card = cardEntry();
        tap(card, R.id.card_patch_card_tv);
        // Tapping replace shows a prompt stating the fee; confirming it opens the scanner.
        assertEquals("补卡费用需10元，是否补卡", tapDialogButton2());
        CardScanActivity scanner = next(card);
        scan(scanner, "SOLLATOR-Water,C,CR0701");
        swipeAndSetPassword(scanner);
        // The fee is taken from the balance (25000 minus CARD_FEE), and the new card is active
        // with status 0.
        assertEquals(25000 - SdkDevices.CARD_FEE, account.accountMoney);
        assertEquals(0, account.cardStatusId);
        // The card screen still open behind reloads and shows the report-loss label again.
        waitUntil(() -> "挂失".equals(((TextView) card.findViewById(R.id.card_report_loss_tv)).getText().toString()));
    }

    @Test
    public void aCardThatAnotherAccountHoldsIsRefusedAtTheReaderWithItsReason() throws Exception {
        // A second account holds the card with alias 20240001, so this account's swipe meets a
        // card that is already bound.
        SdkApi.Account other = server.sdk.addAccount("13800000132", null);
        other.isCard = 1;
        other.alias = "20240001"; // the card the stand-in reader swipes next
        CardScanActivity scanner = cardEntry();
        scan(scanner, "SOLLATOR-Water,C,CR0701");
        // The first dialog is the project confirmation; its text is not checked here.
        tapDialogButton2();
        CardBindLoadingActivity loading = next(scanner);
        // The second dialog comes from the loading screen with the refusal reason. The loading
        // screen then finishes, and this account stays without a card.
        assertEquals("该卡已被其他账户绑定", tapDialogButton2());
        assertTrue(loading.isFinishing());
        assertEquals(0, account.isCard);
    }

    /** 绑卡 on the SDK home while the project's details are still on the way: the person's own record decides. */
    @Test
    public void theHomeCardEntryKeepsThePersonsRecordWhileTheProjectLoads() {
        account.projectId = 1;
        // Replies to the project info path are held back, so the home opens before the project is
        // known.
        server.hold("/user/project/info");
        KLSdkUtil.login(main, PHONE, KLSdkUtil.USER_LOGIN);
        MainUserActivity home = next(main);
        waitUntil(() -> home.findViewById(R.id.my_card_bind) != null);
        tap(home, R.id.my_card_bind);
        // While the project is still pending, the card bind entry opens the scanner, chosen from
        // the account's own record of having no card.
        assertEquals(CardScanActivity.class, next(home).getClass());
        server.release("/user/project/info");
        // After release, one second of wall-clock time passes so that the late project reply can
        // land.
        long settled = System.currentTimeMillis() + 1000; // the project's answer arrives meanwhile
        waitUntil(() -> System.currentTimeMillis() > settled);
        // No further activity was started by the home, so the late project reply does not
        // redirect. The saved user info still carries the signed-in phone and account id.
        assertNull(shadowOf(home).peekNextStartedActivity());
        UserInfo saved = Common.getUserInfo(home.getSharedPreferences("adminInfo", Context.MODE_PRIVATE));
        assertEquals(PHONE, saved.telPhone);
        assertEquals(account.accountId, saved.accountId);
    }
}
