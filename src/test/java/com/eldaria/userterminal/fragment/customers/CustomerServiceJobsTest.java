/*
 * Robolectric tests that sign a user in on a server started and reset for each test, move the main
 * ViewPager to the service tabs, and drive the screens with clicks. Each test then checks what the
 * server recorded or what the screen shows. Screens chain through next, which returns the activity
 * a click started. The fault report's photo helpers fill the picture grid one slot at a time, so
 * each call must be given the number of pictures already shown.
 */
package com.eldaria.userterminal.fragment.customers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.MalfunctionRepairActivity;
import com.eldaria.userterminal.main.MainActivity;
import com.eldaria.userterminal.main.presenter.MainPresenter;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.texts;
import static stubs.server.Ui.type;
import static stubs.server.Ui.waitUntil;

/** The service tab: answers and guides, staff, online chat, fault reports, feedback. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceJobsTest {
    /**
     * JUnit makes a new instance for every test, and setUp assigns these fields again; only static
     * state such as MainPresenter.mainEntity can carry over between tests.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // Reset runs before the user is added, so the user and data below start from the same
        // reset server in every test.
        server.reset();
        server.host.addUser("13800000021", "pw1", "周八").profile.put("project_id", "1");
        main = signIn("13800000021", "pw1");
        // signIn can return before the static MainPresenter.mainEntity is set, so tests wait for
        // it before touching any tab.
        waitUntil(() -> MainPresenter.mainEntity != null);
    }

    private Fragment tab(int index) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Switching the page first creates that page's fragment; indexing getFragments by position
        // assumes the manager lists the pager's fragments in page order, so index 2 is the tab
        // with the service buttons.
        return main.getSupportFragmentManager().getFragments().get(index);
    }

    /** Taps row of the list once it has loaded, and opens the screen it starts. */
    private static <T extends Activity> T openRow(Activity from, ListView list, int row) {
        // getChildAt only returns rows that are laid out, so row 1 needs more than one child, for
        // example two, before it can be clicked.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > row);
        // The row's position is also passed as its id.
        list.performItemClick(list.getChildAt(row), row, row);
        // The screen returned is the one started from the given screen, typed to whatever the
        // caller assigns it to.
        return next(from);
    }

    @Test
    public void readsAnAnswerAndAGuide() {
        // Row 1 opens an answer whose text arrives later, so the content is waited for before the
        // title is compared.
        ListView faq = tab(2).requireView().findViewById(R.id.listView);
        Activity answer = openRow(main, faq, 1);
        waitUntil(() -> ((TextView) answer.findViewById(R.id.content)).getText().toString().contains("原路退回"));
        assertEquals("余额可以退吗？", ((TextView) answer.findViewById(R.id.name)).getText().toString());

        ListView rows = tab(3).requireView().findViewById(R.id.listView);
        // Row 0 of tab 3 opens a guide list. That list, not main, starts the guide, so it is
        // passed as the source screen.
        Activity guides = openRow(main, rows, 0);
        Activity guide = openRow(guides, guides.findViewById(R.id.listView), 1);
        // All text under the window is searched, so the check holds whichever view shows that
        // sentence.
        waitUntil(() -> texts(guide.getWindow().getDecorView()).toString().contains("用微信或支付宝支付"));
    }

    @Test
    public void aTapOnAStaffRowDialsTheNumber() {
        tab(2).requireView().findViewById(R.id.staff_service).performClick();
        Activity staff = next(main);
        ListView list = staff.findViewById(R.id.listView);
        // Exactly two rows are required, so a partial or doubled staff list fails here.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // A staff row starts a dial intent rather than placing a call, so only the intent the
        // staff screen started is checked.
        Intent dial = shadowOf(staff).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void theOnlineChatLoadsItsPage() {
        tab(2).requireView().findViewById(R.id.online_service).performClick();
        Activity chat = next(main);
        WebView web = chat.findViewById(R.id.webView);
        // Only the URL the WebView was asked to load is checked, so no page has to arrive; the URL
        // is also the failure message.
        assertTrue(web.getUrl(), web.getUrl().startsWith("https://yzf.qq.com/xv/web/static/chat/index.html"));
    }

    private MalfunctionRepairActivity openRepair() {
        tab(2).requireView().findViewById(R.id.malfunction_repair).performClick();
        MalfunctionRepairActivity repair = next(main);
        // Returns only after the symptom field shows its first loaded text, so the report below is
        // built on loaded type and symptom data.
        waitUntil(() -> "不出热水".equals(((TextView) repair.findViewById(R.id.symptom)).getText().toString()));
        return repair;
    }

    private static RecyclerView tapAddSlot(MalfunctionRepairActivity repair, int shown) {
        RecyclerView recycler = repair.findViewById(R.id.recyclerView);
        // The grid shows one tile per picture plus a last add tile, so with shown pictures the add
        // tile is child number shown; with 0 pictures it is child 0 of 1.
        waitUntil(() -> recycler.getChildCount() == shown + 1);
        recycler.getChildAt(shown).findViewById(R.id.linear).performClick();
        return recycler;
    }

    /** Taps the add slot, picks the album in OpenCamera's menu, and hands back a picture file. */
    private static void addPhoto(MalfunctionRepairActivity repair, int shown) throws Exception {
        RecyclerView recycler = tapAddSlot(repair, shown);
        // The album and camera items live in the latest popup window the app opened, which is the
        // menu the add tile brought up.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album).performClick();
        // The picker intent is taken off the started-for-result queue so the same intent can be
        // answered below.
        Intent pick = shadowOf(repair).getNextStartedActivityForResult().intent;
        // The slot number goes into the file name, so several calls in one test never overwrite an
        // earlier picture.
        File photo = new File(repair.getCacheDir(), "photo" + shown + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any small valid PNG works; the tests check only the picture count and the uploaded
            // file name, never the pixels.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick as an album would: RESULT_OK with the file's URI as data.
        shadowOf(repair).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One more child than before the tap shows the picture was placed ahead of the add tile.
        waitUntil(() -> recycler.getChildCount() == shown + 2);
    }

    /** Taps the add slot and 拍照; the device's camera app writes a picture to the file it is handed. */
    private static void takePhoto(MalfunctionRepairActivity repair, int shown) throws Exception {
        RecyclerView recycler = tapAddSlot(repair, shown);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
        // The camera item opens an in-between photo screen, and that screen starts the camera for
        // a result. The two results are answered below, innermost first.
        Activity photo = next(repair);
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the app's cache file (a provider stream can't close under JDK 17 here)
        // Only the URI's last segment is used, under the photo screen's cache dir, so the picture
        // lands in the file that screen expects to read.
        try (FileOutputStream out = new FileOutputStream(new File(photo.getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera answers without data, so the picture is found only through the file written
        // above.
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        // The photo screen's own result code and intent go back to repair, with its starting
        // intent as the request, as happens when that screen finishes.
        shadowOf(repair).receiveResult(photo.getIntent(), shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitUntil(() -> recycler.getChildCount() == shown + 2);
    }

    @Test
    public void reportsAFaultWithTwoPhotos() throws Exception {
        MalfunctionRepairActivity repair = openRepair();
        addPhoto(repair, 0);
        // Slot 1 because the album picture already fills slot 0.
        takePhoto(repair, 1);
        type(repair, R.id.place, "1号楼301");
        type(repair, R.id.content, "热水器不出热水");
        tap(repair, R.id.submit);
        waitUntil(() -> "报修已提交".equals(ShadowToast.getTextOfLatestToast()) && repair.isFinishing());
        Map<String, Object> report = server.host.breakdowns.get(0);
        // The four recorded fields are compared as one list, so a failure shows all of them
        // together.
        assertEquals(Arrays.asList("1", "1", "1", "1号楼301"), Arrays.asList(report.get("type_id"), report.get("symptom_id"), report.get("house_id"), report.get("place")));
        assertEquals(2, ((java.util.List<?>) report.get("pictures")).size());
        String url = (String) ((java.util.List<?>) report.get("pictures")).get(0);
        // The picture URL's last path segment must name a file the server stored, which ties the
        // report to an upload.
        assertTrue(server.host.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aSeventhPhotoIsRefused() throws Exception {
        MalfunctionRepairActivity repair = openRepair();
        for (int i = 0; i < 6; i++) {
            addPhoto(repair, i);
        }
        // On the seventh tap the add tile is child 6; tapAddSlot still waits for seven children,
        // the six pictures plus the add tile.
        tapAddSlot(repair, 6);
        assertEquals("图片不能超过6张", ShadowToast.getTextOfLatestToast());
        // Seven items, six pictures and the add tile, show that the refused tap added nothing.
        assertEquals(7, ((RecyclerView) repair.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void sendsFeedback() {
        tab(2).requireView().findViewById(R.id.feedback).performClick();
        Activity feedback = next(main);
        type(feedback, R.id.content, "洗衣房排队太久");
        type(feedback, R.id.contact, "13800000021");
        tap(feedback, R.id.submit);
        // The screen finishing is the sign that the submission came back; only then is the
        // server's first feedback record read.
        waitUntil(feedback::isFinishing);
        assertEquals("洗衣房排队太久", server.host.feedback.get(0).get("content"));
        assertEquals("13800000021", server.host.feedback.get(0).get("contact"));
    }
}
