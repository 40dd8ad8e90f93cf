/*
 * Drives the SDK's own user screens end to end under Robolectric, against the StandInServer. Each
 * test signs a host user in and gives that user an SDK account bound to project 1. It then opens
 * an SDK screen through KLSdkUtil.login and works it with taps, typing and dialog buttons.
 * Assertions check both what the screens show (toasts, list rows, texts) and what the server
 * records (account fields, open ids, the accounts map). Server answers arrive later, so most steps
 * poll with waitUntil instead of asserting at once. The helpers next, confirm and shown pick up
 * the activity, dialog or popup that the previous step opened.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.AuthTask;
import com.eldaria.userterminal.main.MainActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.MsgPush;
import com.sollator.sdk.databean.WarrantyBean;
import com.sollator.sdk.db.GreenDaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.server.SdkApi;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.Ui.back;
import static stubs.server.Ui.tap;
import static stubs.server.Ui.tapTab;
import static stubs.server.Ui.texts;
import static stubs.server.Ui.type;
import static stubs.server.Ui.next;
import static stubs.server.Ui.signIn;
import static stubs.server.Ui.waitUntil;

/** The SDK's own screens (bills, profile, account, customer service, messages, rent), opened through KLSdkUtil.login. */
@RunWith(RobolectricTestRunner.class)
public class SdkMineJobsTest {
    /**
     * One number names both the host user and the SDK account, so the phone that KLSdkUtil.login
     * passes finds the account added in setUp.
     */
    private static final String PHONE = "13800000021";
    private StandInServer server;
    private MainActivity main;
    private SdkApi.Account account;

    @Before
    public void setUp() {
        server = StandInServer.start();
        // reset runs straight after start, so anything an earlier test left on the server is
        // cleared before this test adds its own user and account.
        server.reset();
        server.host.addUser(PHONE, "pw1", "周八");
        // The signed-in host activity is the launch point that every later KLSdkUtil.login call
        // starts SDK screens from.
        main = signIn(PHONE, "pw1");
        // addAccount keeps only the SDK password form of "123456", which the cancellation dialog
        // types later on. It also queues the welcome push that readsAMessageAndMarksItRead reads.
        account = server.sdk.addAccount(PHONE, "123456");
        // The project is set directly on the account, so the SDK screens see it as bound without
        // calling /user/project/bind. Project 1 is also what the server's project and phone
        // answers are built from.
        account.projectId = 1;
        account.projectName = "第一校区";
    }

    /** The host hands the person over to the SDK screen of the type. */
    private <T extends Activity> T sdk(int type) {
        // login picks the SDK activity by type and starts it from main. next then takes that
        // started activity and casts it to whatever T the caller expects.
        KLSdkUtil.login(main, PHONE, type);
        return next(main);
    }

    private void paid(String kind, int li, String ref) {
        // Map.of gives an immutable map, so it is copied into a HashMap to leave the order open to
        // change. Money is in 1/1000 元, so 60000 is the 60.0元 that the recharge row shows.
        Map<String, Object> order = new HashMap<>(Map.of("orderId", "T" + kind, "accountId", account.accountId, "kind", kind,
                "money", li, "ref", ref, "paid", false));
        server.sdk.wallet.orders.add(order);
        server.sdk.wallet.payOrder("T" + kind);
    }

    private static int rows(ListView list) {
        // getCount counts footer views too, so they are subtracted to leave only the bill rows.
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void listsBillsOfEachKind() {
        paid("recharge", 60000, "");
        paid("deposit", 50000, "6");
        paid("monthCard", 30000, "1");
        MyBillInfoActivity bills = sdk(KLSdkUtil.MY_BILL);
        ViewPager pager = bills.findViewById(R.id.bill_view_pager);
        // Three paid orders give three rows on the all tab and one row on each kind's own tab.
        int[] expected = {3, 1, 1, 1}; // all, consume (deposit), recharge, month card
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            // Pages are read from the fragment list by index, so this relies on the pager having
            // added them in tab order.
            Fragment page = bills.getSupportFragmentManager().getFragments().get(i);
            // The expected count is copied into a local because the lambda cannot capture the
            // changing loop index.
            int count = expected[i];
            // The wait covers both the page's view being created and its rows arriving from the
            // server.
            waitUntil(() -> page.getView() != null && rows(page.requireView().findViewById(R.id.lv_bill)) == count);
        }
        // the recharge's row, with its gift
        waitUntil(() -> texts(bills.getSupportFragmentManager().getFragments().get(2).requireView()).containsAll(List.of("60.0元", "+5.0元")));
        // None of the three orders has been refunded, so no row on the all tab may carry the 已返还
        // status.
        assertFalse(texts(bills.getSupportFragmentManager().getFragments().get(0).requireView()).contains("已返还"));
    }

    /** The SDK's main screen on one of its tabs (0 用水, 1 钱包, 2 客服, 3 我的), tapped in its tab bar. */
    private MainUserActivity tab(int index) {
        MainUserActivity home = sdk(KLSdkUtil.USER_LOGIN);
        tapTab(home, index);
        // The wait only knows the tags of tabs 2 and 3. Any other index waits for the 我的 fragment
        // instead.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(index == 2 ? R.string.tab_service : R.string.tab_mine)) != null);
        return home;
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with other text does not end the
        // wait.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the open dialog's field (if any) and confirms it. */
    private static void confirm(String text) {
        // The latest dialog is the one the last tap opened. The first child of its custom panel is
        // the input field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) ((ViewGroup) dialog.findViewById(R.id.nifty_custom_panel)).getChildAt(0)).setText(text);
        }
        // nifty_button2 is the confirming button. Pass null text for dialogs that have no field.
        dialog.findViewById(R.id.nifty_button2).performClick();
    }

    @Test
    public void editsTheProfile() {
        MainUserActivity home = tab(3);
        tap(home, R.id.my_quzhi_layout);
        MyInfoActivity info = next(home);
        // addAccount sets identifier to the phone. Waiting for it shows the profile has loaded, so
        // the values typed next are not overwritten by a late load.
        waitUntil(() -> PHONE.equals(((EditText) info.findViewById(R.id.my_idcard_txt)).getText().toString()));
        type(info, R.id.my_name_txt, "周小八");
        type(info, R.id.my_idcard_txt, "20230021");
        ((RadioButton) info.findViewById(R.id.woman_Button)).setChecked(true);
        // The checked woman button is what the server later stores as sex "女".
        tap(info, R.id.save_btn);
        waitForToast("保存成功");
        assertEquals("周小八", account.name);
        assertEquals("女", account.sex);
        assertEquals("20230021", account.identifier);
        // The new name must also reach the SDK's cached UserInfo in the adminInfo preferences, not
        // only the server.
        assertEquals("周小八", Common.getUserInfo(info.getSharedPreferences("adminInfo", Context.MODE_PRIVATE)).name);
    }

    @Test
    public void deletesTheAccountAndLandsOnTheSdkLogin() {
        MainUserActivity home = tab(3);
        tap(home, R.id.my_account_layout);
        AccountManagerActivity manager = next(home);
        tap(manager, R.id.account_cancellation_layout);
        // The wrong password fails the server's password check with "5", which the screen shows as
        // 密码错误.
        confirm("wrong");
        waitForToast("密码错误");
        // The failed attempt closes the flow, so the entry is tapped again to get a new dialog.
        tap(manager, R.id.account_cancellation_layout);
        confirm("123456");
        waitForToast("注销成功");
        // The account has no balance and no deposits, so the delete route removes it instead of
        // answering "55".
        assertTrue(!server.sdk.accounts.containsKey(PHONE));
        // Moving the main looper's clock forward runs the delayed switch to the SDK login screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(LoginNewActivity.class, next(manager).getClass());
    }

    /** 账户管理与绑定's 支付宝 switch: refused by Alipay it turns off; authorised, the openId is bound. */
    @Test
    public void bindsAlipayOnceAuthorised() {
        MainUserActivity home = tab(3);
        tap(home, R.id.my_account_layout);
        AccountManagerActivity manager = next(home);
        SwitchButton alipay = manager.findViewById(R.id.sb_zfb);
        tap(manager, R.id.sb_zfb);
        // No Alipay answer has been queued yet, so this first attempt is refused and the switch
        // has to fall back off.
        waitForToast("授权失败");
        assertFalse(alipay.isChecked());

        // The queued answer carries alipay_open_id 20880002. The bind route stores it under typeId
        // "3", the key the tripartite login route reports as aliPayApp.
        AuthTask.answerNextWith("9000", "success=true&result_code=200&alipay_open_id=20880002&auth_code=A2");
        tap(manager, R.id.sb_zfb);
        waitForToast("支付宝绑定成功!");
        assertTrue(alipay.isChecked());
        assertEquals("20880002", account.openIds.get("3"));
    }

    @Test
    @Config(qualifiers = "h760dp") // a phone's height: the thread's messages show below its repair details
    public void sendsAMessageInARepairThread() {
        RepairActivity repair = sdk(KLSdkUtil.REPAIR);
        // The two drop-downs are filled in turn, each with its first row.
        for (int field : new int[]{R.id.repair_device_layout, R.id.repair_phenomenon_layout}) {
            waitUntil(() -> { // the device types arrive from the server: a person taps again until they show
                tap(repair, field);
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return pop != null && pop.isShowing();
            });
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_list)).performItemClick(null, 0, 0);
        }
        // Submitting adds a repair thread on the server and opens the online service screen.
        tap(repair, R.id.repair_submit_btn);
        OnlineServiceActivity online = next(repair);
        // The thread's row appears only once the server's warranty list has arrived.
        waitUntil(() -> online.findViewById(R.id.warranty_layout) != null);
        online.findViewById(R.id.warranty_layout).performClick();
        OnlineServiceChatActivity chat = next(online);
        type(chat, R.id.online_service_chat_et, "什么时候来修？");
        tap(chat, R.id.online_service_chat_send_btn);
        RecyclerView messages = chat.findViewById(R.id.online_service_chat_rv);
        // One message in the list and a cleared input together show that the send succeeded.
        waitUntil(() -> messages.getAdapter().getItemCount() == 1 && ((EditText) chat.findViewById(R.id.online_service_chat_et)).length() == 0);
        // The reportId comes from the WARRANTY_BEAN extra, so the staff reply lands in the same
        // thread. Staff messages are stored with owner 0.
        server.sdk.staffReply(PHONE, ((WarrantyBean) chat.getIntent().getSerializableExtra("WARRANTY_BEAN")).getReportId(), "明天上午来修");
        // The thread is opened again from the list so its messages load afresh, now including the
        // staff reply.
        online.findViewById(R.id.warranty_layout).performClick();
        RecyclerView again = next(online).findViewById(R.id.online_service_chat_rv);
        waitUntil(() -> texts(again).contains("明天上午来修"));
    }

    @Test
    public void sendsAComplaintAndRefusesAnEmptyOne() {
        MainUserActivity home = tab(2);
        tap(home, R.id.customer_service_feedback_layout);
        SuggestionActivity suggestion = next(home);
        // Confirming with an empty field is refused on the screen with the hint toast.
        tap(suggestion, R.id.ok_btn);
        waitForToast(suggestion.getString(R.string.suggestion_hint));
        try {
            Thread.sleep(1100); // OnClickUtils drops a second tap within 1 s of wall time
        } catch (InterruptedException e) {
            // An interrupt is rethrown as an assertion failure so the test fails instead of
            // carrying on early.
            throw new AssertionError(e);
        }
        type(suggestion, R.id.feedback_edit, "热水太烫");
        tap(suggestion, R.id.ok_btn);
        waitForToast(suggestion.getString(R.string.suggestion_seccess));
    }

    @Test
    public void readsAMessageAndMarksItRead() {
        // The SDK main screen is opened first, before the message database session is used below.
        sdk(KLSdkUtil.USER_LOGIN);
        // push inserts at index 0, and the welcome push from addAccount is the only one here.
        Map<String, Object> welcome = account.pushes.get(0);
        long id = (Long) welcome.get("pushId");
        // What the push receiver stores when the message arrives: unread.
        GreenDaoHelper.mDaoSession.getMsgPushDao().insert(new MsgPush(null, id, id, (String) welcome.get("pushTime"),
                (String) welcome.get("pushTitle"), (String) welcome.get("contentTxt"), (String) welcome.get("pushContent"), "", 1));
        // The message centre is built directly rather than reached through taps.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = center.findViewById(R.id.message_list);
        waitUntil(() -> list.getCount() == 1);
        // Tapping the row opens the message; next takes that screen off the started-activity
        // queue.
        list.performItemClick(list.getChildAt(0), 0, 0);
        next(center);
        // The stored row inserted with status 1 must now read 0.
        assertEquals(0, GreenDaoHelper.mDaoSession.getMsgPushDao().loadAll().get(0).getReadStatus());
    }

    @Test
    public void appliesToRentADeviceAndCancels() {
        // A non-empty name lets the rent entry open, unlike the incomplete-profile test below.
        account.name = "周八";
        MainUserActivity home = sdk(KLSdkUtil.USER_LOGIN);
        DeviceInfo room = new DeviceInfo();
        room.FJID = 12;
        room.FJName = "1号楼101";
        Common.updateCacheDeviceInfo(home, null, room); // the room device used last
        tapTab(home, 3);
        waitUntil(() -> home.findViewById(R.id.my_rent_layout) != null);
        tap(home, R.id.my_rent_layout);
        MyRentActivity rent = next(home);
        tap(rent, R.id.rent2_submitBtn);
        // Submitting with no device type chosen is refused straight away on the screen, so no wait
        // is needed.
        assertEquals("请选择租赁的设备类型", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> { // the device types arrive from the server: a person taps again until they show
            tap(rent, R.id.rent2_device);
            // Unlike the repair test, this only waits for a popup to exist, not for it to be
            // showing.
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = pop.getContentView().findViewById(R.id.pop_list);
        types.performItemClick(types.getChildAt(0), 0, 0);
        type(rent, R.id.rent2_edittext, "宿舍要用");
        tap(rent, R.id.rent2_submitBtn);
        // rentlayout_4 becomes visible once the application has been accepted.
        waitUntil(() -> rent.findViewById(R.id.rentlayout_4).getVisibility() == View.VISIBLE);

        // The rent screen is still on top, but Robolectric lets the test tap views on the home
        // screen beneath it.
        tap(home, R.id.my_record_layout);
        MyApplyRecordingActivity records = next(home);
        ListView list = records.findViewById(R.id.apply_recording_list_view);
        waitUntil(() -> list.getCount() == 1);
        list.getChildAt(0).findViewById(R.id.item_apply_check).performClick();
        RentReturnActivity detail = next(records);
        tap(detail, R.id.rent_return_btn);
        // The cancel dialog has no input field, so it is confirmed with null text.
        confirm(null);
        waitUntil(detail::isFinishing);
        // The records list stays in place underneath and must show the application as cancelled
        // once it reloads.
        waitUntil(() -> "已取消".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.item_apply_status)).getText().toString()));
    }

    /** The dialog on the screen that holds the view, if one shows. */
    private static Dialog shown(int id) {
        // Every shown dialog is searched, not only the latest, because the action sheet and the
        // call dialog can both be open. The result is null until one holds the view, which is what
        // the waits poll on.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().orElse(null);
    }

    /** 联系我们 on 我的: the person picks the project's number and allows calls; the call dialog dials it. */
    @Test
    public void callsTheServiceNumberOnceCallsAreAllowed() {
        MainUserActivity home = tab(3);
        waitUntil(() -> { // the numbers arrive from the server: a person taps again until their list shows
            tap(home, R.id.my_telPhone_layout);
            return shown(R.id.action_sheet_items) != null;
        });
        ((LinearLayout) shown(R.id.action_sheet_items).findViewById(R.id.action_sheet_items)).getChildAt(0).performClick();
        // Robolectric only records the permission request, so the test grants the permission and
        // then delivers the result itself, using the request's own code.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> shown(R.id.nifty_button2) != null);
        shown(R.id.nifty_button2).findViewById(R.id.nifty_button2).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The server builds serverTel as "0571-8888000" followed by the project id, and project 1
        // gives 0571-88880001.
        assertEquals("tel:0571-88880001", call.getDataString());
    }

    /** 租赁申请 with no name in the profile: the profile editor opens a second later, unless the person has left. */
    @Test
    public void anIncompleteProfileLeadsFromRentToTheProfileUnlessTheScreenIsLeft() {
        account.name = "";
        MainUserActivity home = tab(3);
        waitUntil(() -> home.findViewById(R.id.my_rent_layout) != null);
        tap(home, R.id.my_rent_layout);
        // The empty name is refused on the screen before anything is scheduled, so the toast is
        // read at once.
        assertEquals("请完善个人资料后再进行租赁申请", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // starts made after this one.
        assertEquals(MyInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home, R.id.my_rent_layout);
        back(home);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Leaving the screen before the one-second delay ends means no profile editor is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
