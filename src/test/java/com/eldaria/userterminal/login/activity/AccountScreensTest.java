/*
 * Exercises the screens reached from the login screen: registration with an SMS code, refusal of a
 * wrong code or a malformed phone number, password reset, the user agreement and the WeChat login
 * path. setUp marks the privacy dialog as accepted and opens LoginActivity. Each test then taps
 * through to the next screen with next(login). It reads the codes and users recorded on the
 * StandInServer host both to fill the forms and to check the result. The helpers keep the order a
 * screen needs: the phone is typed before the send-code tap, and the campus list loads before the
 * form is filled.
 */
package com.eldaria.userterminal.login.activity;

import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.base.App;
import com.eldaria.userterminal.common.utils.SharedPreferencesBean;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.login.LoginActivity;
import com.eldaria.userterminal.login.activity.register.RegisterActivity;
import com.eldaria.userterminal.login.activity.retrievePassword.RetrievePasswordActivity;
import com.eldaria.userterminal.login.activity.userAgreement.UserAgreementActivity;
import com.eldaria.userterminal.wxapi.WXEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** Register, reset a password, read an agreement, WeChat login: each from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private StandInServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = StandInServer.start();
        server.reset();
        // Without this flag the privacy dialog would show over the login form.
        SharedPreferencesUtils.putBean(App.app, "showDialogLogin", true);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String phone, String password) {
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        tap(login, R.id.end_btn);
    }

    /**
     * Waiting for the code-sent toast ensures the server has stored a code for this phone before a
     * test reads it from smsCodes.
     */
    private void sendCode(android.app.Activity screen, String phone) {
        type(screen, R.id.phone, phone);
        tap(screen, R.id.send_verify);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    private RegisterActivity fillRegistration(String phone) {
        tap(login, R.id.register);
        RegisterActivity register = next(login);
        // The project field is filled from a server reply; waiting for it keeps the later input
        // from racing that reply.
        waitUntil(() -> "第一校区".equals(((TextView) register.findViewById(R.id.project)).getText().toString()));
        type(register, R.id.username, "李四");
        sendCode(register, phone);
        type(register, R.id.password, "pass1");
        type(register, R.id.new_password, "pass1");
        tap(register, R.id.linear);
        return register;
    }

    @Test
    public void registersThenLogsInWithTheNewAccount() {
        RegisterActivity register = fillRegistration("13900000002");
        // Types the code the server recorded for this phone when sendCode ran.
        type(register, R.id.verify, server.host.smsCodes.get("13900000002"));
        tap(register, R.id.end_btn);
        waitUntil(register::isFinishing);
        // The campus waited for in fillRegistration is saved with the new user as project_id "1".
        assertEquals("1", server.host.users.get("13900000002").profile.get("project_id"));

        logIn("13900000002", "pass1");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("李四", SharedPreferencesBean.getLoginBean().getUsername());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        RegisterActivity register = fillRegistration("13900000003");
        // Chooses whichever of 000000 and 111111 differs from the recorded code, so the typed code
        // is always wrong.
        type(register, R.id.verify, "000000".equals(server.host.smsCodes.get("13900000003")) ? "111111" : "000000");
        tap(register, R.id.end_btn);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertFalse(server.host.users.containsKey("13900000003"));
    }

    @Test
    public void aPhoneNumberThatIsNotOneIsRefusedBeforeAnyRequest() {
        tap(login, R.id.register);
        RegisterActivity register = next(login);
        type(register, R.id.phone, "12345");
        tap(register, R.id.send_verify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The five-digit number is refused on the client, so no request is made and smsCodes stays
        // empty.
        assertTrue(server.host.smsCodes.isEmpty());
    }

    @Test
    public void resetsThePasswordThenLogsInWithTheNewOne() {
        server.host.addUser("13800000004", "old", "王五");
        tap(login, R.id.retrievePassword);
        RetrievePasswordActivity reset = next(login);
        sendCode(reset, "13800000004");
        type(reset, R.id.verify, server.host.smsCodes.get("13800000004"));
        // The same end_btn first submits the code; after the new passwords are typed, the second
        // tap submits the reset.
        tap(reset, R.id.end_btn);
        type(reset, R.id.password, "new1");
        type(reset, R.id.password1, "new1");
        tap(reset, R.id.end_btn);
        waitUntil(reset::isFinishing);

        // The old password must fail before the new one is tried.
        logIn("13800000004", "old");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("13800000004", "new1");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void readsTheUserAgreement() {
        tap(login, R.id.user_agreement);
        UserAgreementActivity agreement = next(login);
        waitUntil(() -> "用户服务协议".equals(((TextView) agreement.findViewById(R.id.titleName)).getText().toString()));
        assertTrue(((TextView) agreement.findViewById(R.id.content)).getText().toString().contains("校园服务"));
    }

    @Test
    public void weChatLoginLogsInThroughOpenidIn() {
        tap(login, R.id.wechat);
        // Tapping WeChat starts an activity in WeChat's package. The loop that follows takes every
        // queued intent, so the later peek sees only what the login starts.
        assertEquals("the sign-in request goes to WeChat", "com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        while (shadowOf(login).getNextStartedActivity() != null) ;

        // The seeded user's unionid equals the openid posted below, which lets the server match
        // the WeChat result to this account.
        server.host.addUser("13800000005", "pw", "赵六").profile.put("unionid", "wx-union-5");
        WXEntity wxEntity = new WXEntity();
        wxEntity.setOpenid("wx-union-5");
        // Posting the WXEntity on the default EventBus delivers the WeChat result that the login
        // screen waits for.
        EventBus.getDefault().post(wxEntity);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("13800000005", SharedPreferencesBean.getLoginBean().getPhone());
    }
}
