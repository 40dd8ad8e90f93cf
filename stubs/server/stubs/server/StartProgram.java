/*
 * Each screen is opened through open, which builds and sets up the activity under Robolectric;
 * show then draws it and any open dialog onto one bitmap.
 */
package stubs.server;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host (README): starts the stand-in server with a
 * demo account, opens the launcher activity, prints the texts of the screen it reaches and writes
 * a picture of it to target/screen.png. With -Dstart.login=true it accepts the privacy dialog and
 * signs in with the demo account (-Dstart.phone, -Dstart.password), then shows the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone", "13800000000");
        String password = System.getProperty("start.password", "123456");
        StandInServer server = StandInServer.start();
        server.host.addUser(phone, password, "演示用户");

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = open(launcher);
        if (Boolean.getBoolean("start.login")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            Ui.type(activity, activity.getResources().getIdentifier("phone", "id", pkg), phone);
            Ui.type(activity, activity.getResources().getIdentifier("password", "id", pkg), password);
            Ui.tap(activity, activity.getResources().getIdentifier("end_btn", "id", pkg));
            Activity from = activity;
            Ui.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            try {
                activity = open(next);
            } catch (ClassNotFoundException e) {
                System.out.println("== next screen: " + next.getComponent().getClassName() + " (not in the build yet)");
                return;
            }
        }
        show(activity);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The condition is already true, so this only idles the main looper once, running work the
        // new screen posted.
        Ui.waitUntil(() -> true);
        return activity;
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName());
        Ui.texts(root).forEach(t -> System.out.println("  " + t));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("== dialog:");
            Ui.texts(window).forEach(t -> System.out.println("  " + t));
            // The dialog is drawn centred over a half-dark shade (alpha 128 of 255).
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: target/screen.png");
    }
}
