/*
 * Robolectric tests for the My tab. Each signs in a user the server holds, acts through the tab's
 * list, profile screen and side menu, then compares the server's user record, saved login data and
 * screen text. The user object is kept so tests can set its balance and bills before acting and
 * read its password and profile afterwards. Helpers wait for results that arrive later, and the
 * WeChat test reopens the side menu until it changes, because its toast can come from an earlier
 * test's screen.
 */
package com.eldaria.userterminal.fragment.myHome;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.constants.BaseData;
import com.eldaria.userterminal.common.utils.SharedPreferencesBean;
import com.eldaria.userterminal.login.LoginActivity;
import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.wxapi.WXEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubs.server.HostApi;
import stubs.server.StandInServer;
import stubs.server.Ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The My tab: bills, profile and avatar, and the side menu's password, WeChat binding and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private StandInServer server;
    /**
     * Returned by addUser; tests add bills to it and later read back its password and profile.
     */
    private HostApi.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        user = server.host.addUser("13800000021", "pw1234", "周八");
        // The balance is set after the user is added and before signIn, so it is already there
        // when the app first loads.
        user.money = 20;
        main = signIn("13800000021", "pw1234");
    }

    private Fragment mine() {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Index 3 is the My tab, assuming the manager lists the pager's fragments in page order.
        return main.getSupportFragmentManager().getFragments().get(3);
    }

    /** Opens the side menu of the My tab and taps its row. */
    private void menu(int row) {
        // The sidebar dialog is reopened on every call, so clickOnItem acts on the menu just shown
        // rather than an older one.
        mine().requireView().findViewById(R.id.dialog_sidebar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void choose(android.view.View spinner, int index) {
        spinner.performClick();
        // The condition holds at once; the call only lets pending work run before the popup is
        // read.
        waitUntil(() -> true);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(index);
    }

    /** Shows the uploaded 40x20 picture, not the square default avatar. */
    private static boolean wide(ImageView view) {
        // Width twice the height matches the 40 by 20 upload, where 40 equals 2 times 20; the
        // square default avatar fails, and so does a missing drawable.
        return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() == 2 * view.getDrawable().getIntrinsicHeight();
    }

    /**
     * Bills are added straight to the user. monthsAgo indexes BaseData.getBillMonthList, and the
     * month test treats 0 as the month shown first and 1 as the one before.
     */
    private void addTopUp(String no, String amount, int monthsAgo) {
        Map<String, Object> line = new HashMap<>();
        line.put("order_no", no);
        line.put("amount_real", amount);
        line.put("create_at", "2024-01-05 10:00:00");
        line.put("month", BaseData.getBillMonthList().get(monthsAgo));
        user.bills.add(line);
    }

    @Test
    public void listsTheBillsOfAMonthForEachType() {
        addTopUp("T1", "10.00", 0);
        addTopUp("T0", "20.00", 1);
        // consume records the charge and returns its line; the month is overwritten so the charge
        // falls in the same month as T0.
        server.host.wallet.consume("13800000021", "热水器", 1.5).put("month", BaseData.getBillMonthList().get(1)); // last month's

        ListView rows = mine().requireView().findViewById(R.id.listView);
        // Row 1 of the My list opens the bills screen.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Activity bill = next(main);
        ListView list = bill.findViewById(R.id.listView);
        // The screen starts on month 0 and top-ups, so T1 is shown first.
        waitUntil(() -> Ui.texts(list).contains("订单号：T1"));

        choose(bill.findViewById(R.id.time_spinner), 1);
        waitUntil(() -> Ui.texts(list).contains("订单号：T0"));
        // Month 1 holds T0 and the charge, yet exactly one row shows because the type is still
        // top-ups.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Ui.texts(list).contains("+20.00"));

        // Type 1 switches the same month to consumption lines, where the 1.5 charge appears.
        choose(bill.findViewById(R.id.type_spinner), 1);
        waitUntil(() -> Ui.texts(list).contains("热水器"));
        assertTrue(Ui.texts(list).contains("欲扣费：1.5元"));
    }

    @Test
    public void changesTheNameAndAvatarAndMyHomeShowsThem() throws Exception {
        // The fragment is kept so its name and avatar can be checked after the profile screen
        // closes.
        Fragment mine = mine();
        mine.requireView().findViewById(R.id.personal_data).performClick();
        Activity personal = next(main);
        // The name is filled in after loading, so the test waits before typing over it.
        waitUntil(() -> "周八".equals(text(personal, R.id.username)));

        tap(personal, R.id.headimg);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album).performClick();
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("avatar", ".png");
        // The PNG is written on the JVM with ImageIO and read back as bytes, so the upload can be
        // compared byte for byte.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        byte[] png = Files.readAllBytes(photo.toPath());
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The wide check shows the picked picture replaced the default avatar before anything is
        // saved.
        waitUntil(() -> wide(personal.findViewById(R.id.headimg)));

        type(personal, R.id.username, "周八八");
        tap(personal, R.id.end_btn);
        waitUntil(personal::isFinishing);
        assertEquals("周八八", user.profile.get("username"));
        String avatar = (String) user.profile.get("headimg");
        // The stored file is found by the URL's last segment and must equal the picked bytes, so
        // the picture is uploaded unchanged.
        assertArrayEquals(png, server.host.files.get(avatar.substring(avatar.lastIndexOf('/') + 1)));
        assertEquals("周八八", ((TextView) mine.requireView().findViewById(R.id.username)).getText().toString());
        // The saved login data holds the same URL as the server's profile.
        assertEquals(avatar, SharedPreferencesBean.getLoginBean().getHeadimg());
        // The name is checked at once, but the avatar image loads later, so the test waits for it.
        waitUntil(() -> wide(mine.requireView().findViewById(R.id.headimg)));
    }

    @Test
    public void changesThePasswordAndLogsInWithTheNewOne() {
        // Row 0 of the side menu opens the password change.
        menu(0);
        Activity password = next(main);
        type(password, R.id.old_password, "pw1234");
        type(password, R.id.password, "new123");
        type(password, R.id.password1, "new124");
        tap(password, R.id.end_btn);
        // A mismatched repeat is refused with a toast, and the screen stays open for the retry.
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());

        // Only the repeat field is retyped; the old and new passwords keep their text.
        type(password, R.id.password1, "new123");
        tap(password, R.id.end_btn);
        waitUntil(password::isFinishing);
        assertEquals("new123", user.password);

        // A fresh login screen shows the server now accepts the new password and that login leads
        // to MainActivity.
        Activity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "13800000021");
        type(login, R.id.password, "new123");
        tap(login, R.id.end_btn);
        assertEquals(MainActivity.class, next(login).getClass());
    }

    @Test
    public void bindsAndUnbindsWeChat() {
        WXEntity wx = new WXEntity();
        wx.setOpenid("wx-21");
        // Posting a WXEntity on the default EventBus acts as the WeChat login result; any screen
        // subscribed to it binds the openid.
        EventBus.getDefault().post(wx);
        waitUntil(() -> ShadowToast.showedToast("绑定成功"));
        // The server stores the openid in the profile under unionid.
        assertEquals("wx-21", user.profile.get("unionid"));
        // the toast may come from an earlier test's screen still on the bus: reopen the menu until it offers unbinding
        waitUntil(() -> {
            mine().requireView().findViewById(R.id.dialog_sidebar).performClick();
            // Item 1 reads 解绑微信 only once the app knows the account is bound.
            return "解绑微信".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1].toString());
        });

        // The latest dialog is the menu the retry loop opened last.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The toast and the cleared unionid in the saved login data can arrive at different times,
        // so the test waits for both.
        waitUntil(() -> ShadowToast.showedToast("解绑成功") && SharedPreferencesBean.getLoginBean().getUnionid() == null);
        assertNull(user.profile.get("unionid"));
    }

    @Test
    public void deletesTheAccountAndLandsOnTheLoginScreen() {
        // Row 2 asks for the password in a dialog whose view is a single EditText.
        menu(2);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("wrong");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the user on the server.
        assertTrue(server.host.users.containsKey("13800000021"));

        menu(2);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("pw1234");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // Deletion starts the login screen from main and finishes main.
        LoginActivity login = next(main);
        assertTrue(main.isFinishing());
        assertFalse(server.host.users.containsKey("13800000021"));
        // no sign-in by itself with the saved phone and password (it would answer 账号不存在)
        long end = System.currentTimeMillis() + 1000;
        // The condition holds only after a second of wall time, so any sign-in the login screen
        // started by itself would have shown by then.
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // The phone number stays filled in, yet login has started no screen.
        assertEquals("13800000021", text(login, R.id.phone));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
