package stubs.server;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.login.LoginActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a person does and sees on a Robolectric screen, shared by the tests and the start program:
 * wait for the stand-in server's answer to come back to the main thread, read the visible texts.
 */
public class Ui {
    /** Runs the main looper until the condition holds (20 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The system's hold on the screens that next opened. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    /** Back on a screen that next opened: it finishes, and the system takes it down. */
    public static void back(Activity activity) {
        activity.onBackPressed();
        if (!activity.isFinishing()) {
            throw new AssertionError("back did not leave the screen");
        }
        CONTROLLERS.get(activity).pause().stop().destroy();
    }

    /** Waits for the screen that the activity starts, and opens it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("not in the build: " + intent.getComponent().getClassName());
        }
    }

    /** From the launcher, its privacy dialog accepted before: signs in and opens the main screen. */
    public static <T extends Activity> T signIn(String phone, String password) {
        // as in a new process: the tests share one class loader, so no SDK config and no event
        // subscribers of an earlier test's screens are left
        MainPresenter.mainEntity = null;
        CONTROLLERS.clear();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedPreferencesUtils.putBean(RuntimeEnvironment.getApplication(), "showDialogLogin", true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.password, password);
        tap(login, R.id.end_btn);
        return next(login);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the tab at the index in the screen's tab bar, which must show. */
    public static void tapTab(Activity activity, int index) {
        View tab = ((TabWidget) activity.findViewById(android.R.id.tabs)).getChildTabViewAt(index);
        if (!tab.isShown()) {
            throw new AssertionError("tab " + index + " is not shown");
        }
        tab.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The texts a person sees under a view: shown text views, with the hint of an empty field. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
