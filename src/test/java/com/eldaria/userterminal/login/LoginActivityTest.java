/*
 * Drives LoginActivity under Robolectric against a StandInServer that holds one user. It checks
 * the first-launch privacy dialog, a password login that opens the main screen, a refused
 * password, and the login that runs by itself from saved credentials. Each test starts the server,
 * resets it, seeds the same account and builds the activity through its full lifecycle. Typing and
 * taps go through the Ui helpers, and waitUntil polls until the asynchronous reply lands. State
 * carries over through SharedPreferences and ShadowAlertDialog, so each test sets or clears the
 * flags it depends on.
 */
package com.eldaria.userterminal.login;

import android.app.AlertDialog;
import android.content.Intent;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.base.App;
import com.eldaria.userterminal.common.utils.SharedPreferencesBean;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // reset clears any users and codes earlier tests left on the server before the one account
        // every test logs in with is added.
        server.reset();
        server.host.addUser("13800000001", "secret1", "张三");
    }

    private LoginActivity launch() {
        // setup() runs create, start and resume, so the privacy dialog and any saved-account login
        // have already begun when the test acts.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The privacy dialog once, then phone and password open the main screen. */
    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity activity = launch();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click queued, so the showDialogLogin flag is
        // written before it is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(SharedPreferencesUtils.contains(activity, "showDialogLogin"));

        type(activity, R.id.phone, "13800000001");
        type(activity, R.id.password, "secret1");
        tap(activity, R.id.end_btn);
        // The login reply arrives asynchronously; peek leaves the intent queued so the next line
        // can take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldaria.userterminal.main.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("13800000001", SharedPreferencesBean.getLoginBean().getPhone());
        assertTrue(SharedPreferencesBean.getLoginBean().getToken().getToken().length() > 0);

        // Clears the dialog recorded by the first launch, so a null after the second launch means
        // that launch opened none.
        ShadowAlertDialog.reset();
        LoginActivity again = launch();
        assertNull("privacy dialog shown again", ShadowAlertDialog.getLatestAlertDialog());
        // the saved account signs in by itself: its answer (and toast) ends here, not in the next test
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        // Marks the privacy dialog as already accepted so it does not cover the form.
        SharedPreferencesUtils.putBean(App.app, "showDialogLogin", true);
        LoginActivity activity = launch();
        type(activity, R.id.phone, "13800000001");
        type(activity, R.id.password, "wrong");
        tap(activity, R.id.end_btn);
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // A refused login stores nothing under the login key.
        assertFalse(SharedPreferencesUtils.contains(activity, "login"));
    }

    @Test
    public void signsInAgainWithTheSavedAccountOnTheNextStart() {
        SharedPreferencesUtils.putBean(App.app, "showDialogLogin", true);
        // With a saved phone and password, launch signs in on its own without any typing.
        SharedPreferencesUtils.putBean(App.app, "phone", "13800000001");
        SharedPreferencesUtils.putBean(App.app, "password", "secret1");
        LoginActivity activity = launch();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("13800000001", SharedPreferencesBean.getLoginBean().getPhone());
    }
}
