/*
 * Drives a Bluetooth device session screen: it holds ButterKnife-bound views, watches adapter and
 * bond changes through mStatusReceive, and turns BluetoothService messages into UI updates through
 * mHandler. Almost every method body, including the lifecycle methods, the click handler, the
 * WaterCodeListener callbacks and the private helpers, packs its arguments into an Object array
 * and hands it to Utils.rL with a dispatch number and a fixed long. The static access methods let
 * the anonymous receiver and handler reach activity fields and helpers through that same
 * dispatcher. Counters, flags, the service and dialogs live in activity fields that both the inner
 * classes and the dispatched bodies share.
 */
package com.sollator.sdk.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollator.bluesdk.service.BluetoothService;
import com.sollator.bluesdk.utils.AnalyTools;
import com.sollator.bluesdk.utils.WaterCodeListener;
import com.sollator.sdk.R2;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.databean.WashingModelInfo;
import com.sollator.sdk.greendao.DownFateBeanDao;
import com.sollator.sdk.response.DownFateEntity;
import com.sollator.sdk.response.PublicPostConsumeData;
import com.sollator.sdk.ui.BaseActivity;
import com.sollator.sdk.widget.TimeView;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;
import com.netease.nis.sdkwrapper.Utils;

import org.greenrobot.eventbus.Subscribe;

/***
 * Description:洗衣消费
 * 方法体均交由 Utils.rL 按编号分派执行
 */
public class WashingActivity extends BaseActivity implements WaterCodeListener {
    /**
     * 1000 * 60 milliseconds is 60000 ms, that is one minute.
     */
    private static final int DELAY_TIME = 1000 * 60;

    /**
     * Fields from here on are read and written only inside the dispatched bodies or through the
     * static access methods below, so no direct assignment appears in this class.
     */
    private int maccid;
    private BluetoothService mBtService;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Starts as an empty string rather than null, so a read before any assignment yields ""
     * instead of null.
     */
    private String mBlueVersion = "";
    private DeviceInfo mDeviceInfo;
    private DownFateBeanDao mDownFateBeanDao;
    private WashingModelInfo mWashingModelInfo;
    private DownFateEntity downFateEntity;
    private int mGruo;
    private String mMac;
    private int mType;
    private int littleType;
    /**
     * Starts at 0 for each new activity instance.
     */
    private int mState = 0;
    /**
     * Stays null until a dispatched body assigns it.
     */
    private byte[] mTacTimeBuffer;
    /**
     * Starts at 10000 for each new activity instance.
     */
    private int times = 10000;
    /**
     * Starts at zero; nothing here resets it, so it counts across the life of one activity
     * instance.
     */
    private int connectFailed = 0;
    private int matchFailed = 0;
    /**
     * Defaults to 0 and is raised through accessIncrementOffCount each time mStatusReceive sees a
     * device drop to BOND_NONE.
     */
    private int offCount;

    /**
     * All four flags start false for each new activity instance.
     */
    private boolean mIsBind = false;
    private boolean mIsDownRate = false;
    private boolean mIsWorking = false;
    private boolean mIsNeedSettingKeyNo = false;
    /**
     * Read and replaced through accessGetPublicPostConsumeData and accessSetPublicPostConsumeData,
     * so the inner classes and the dispatched bodies see the same instance.
     */
    private PublicPostConsumeData publicPostConsumeData;

    /**
     * ButterKnife fills these views only once the layout is bound; until then they are null. R2
     * ids are used because annotation values must be compile-time constants.
     */
    @BindView(R2.id.proState)
    TextView proState;
    @BindView(R2.id.deciveName)
    TextView deciveName;
    @BindView(R2.id.deciveModel)
    TextView deciveModel;
    @BindView(R2.id.deciveIcon)
    ImageView deciveIcon;
    @BindView(R2.id.decivePerMonney)
    TextView decivePerMonney;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.pName)
    TextView pName;
    @BindView(R2.id.remainMonney)
    TextView remainMonney;
    @BindView(R2.id.model_chose)
    LinearLayout model_chose;
    /**
     * A custom TimeView widget rather than a plain TextView, bound the same way as the views
     * above.
     */
    @BindView(R2.id.washing_time)
    TimeView washing_time;

    // 供内部类使用的访问方法,由 Utils.rL 按编号分派
    static void accessCall279(WashingActivity activity) {
        // Each access method builds its own array: slot 0 is left empty, the activity goes in slot
        // 1, the dispatch number comes next and the fixed long comes last.
        Object[] args = new Object[4];
        args[1] = activity;
        // 279 and the long in the next slot are passed through unchanged; the body that runs is
        // selected from them inside Utils.rL.
        args[2] = 279;
        args[3] = 1642052596995L;
        Utils.rL(args);
    }

    /**
     * The result of Utils.rL is cast to NiftyDialogBuilder; a null result passes the cast, and any
     * other type throws ClassCastException.
     */
    static NiftyDialogBuilder accessDialog280(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 280;
        args[3] = 1642052596996L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static void accessCall281(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 281;
        args[3] = 1642052596997L;
        Utils.rL(args);
    }

    static void accessCall282(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 282;
        args[3] = 1642052596998L;
        Utils.rL(args);
    }

    /**
     * With an extra String argument the array grows to five slots: the text takes slot 2, which
     * moves the dispatch number to slot 3 and the long to slot 4.
     */
    static void accessCall283(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 283;
        args[4] = 1642052596999L;
        Utils.rL(args);
    }

    static DownFateEntity accessGetDownFateEntity(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 284;
        args[3] = 1642052597000L;
        return (DownFateEntity) Utils.rL(args);
    }

    /**
     * Setter-style accessors pass the new value in slot 2 and hand back whatever Utils.rL returns,
     * cast to the field's type.
     */
    static DownFateEntity accessSetDownFateEntity(WashingActivity activity, DownFateEntity entity) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = entity;
        args[3] = 285;
        args[4] = 1642052597001L;
        return (DownFateEntity) Utils.rL(args);
    }

    /**
     * The Boolean result is auto-unboxed, so a null return from Utils.rL would throw
     * NullPointerException here.
     */
    static boolean accessFlag286(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 286;
        args[3] = 1642052597002L;
        return (Boolean) Utils.rL(args);
    }

    static String accessText287(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 287;
        args[3] = 1642052597003L;
        return (String) Utils.rL(args);
    }

    /**
     * mStatusReceive and mHandler do not read mDeviceInfo directly; reads from inner classes go
     * through accessors like this one.
     */
    static DeviceInfo accessGetDeviceInfo(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 288;
        args[3] = 1642052597004L;
        return (DeviceInfo) Utils.rL(args);
    }

    static void accessCall289(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 289;
        args[3] = 1642052597005L;
        Utils.rL(args);
    }

    static DownFateBeanDao accessGetDownFateBeanDao(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 290;
        args[3] = 1642052597006L;
        return (DownFateBeanDao) Utils.rL(args);
    }

    /**
     * Several Context accessors exist with different dispatch numbers; each call is a separate
     * trip through Utils.rL.
     */
    static Context accessContext291(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 291;
        args[3] = 1642052597007L;
        return (Context) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog292(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 292;
        args[3] = 1642052597008L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static void accessCall293(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 293;
        args[3] = 1642052597009L;
        Utils.rL(args);
    }

    static void accessCall294(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 294;
        args[3] = 1642052597010L;
        Utils.rL(args);
    }

    static Context accessContext295(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 295;
        args[3] = 1642052597011L;
        return (Context) Utils.rL(args);
    }

    /**
     * Returns whatever SharedPreferences instance the dispatched body yields, cast without a null
     * check.
     */
    static SharedPreferences accessPreferences296(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 296;
        args[3] = 1642052597012L;
        return (SharedPreferences) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog297(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 297;
        args[3] = 1642052597013L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static void accessCall298(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 298;
        args[4] = 1642052597014L;
        Utils.rL(args);
    }

    static void accessCall299(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 299;
        args[4] = 1642052597015L;
        Utils.rL(args);
    }

    static void accessCall300(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 300;
        args[4] = 1642052597016L;
        Utils.rL(args);
    }

    static void accessCall301(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 301;
        args[4] = 1642052597017L;
        Utils.rL(args);
    }

    static PublicPostConsumeData accessGetPublicPostConsumeData(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 302;
        args[3] = 1642052597018L;
        return (PublicPostConsumeData) Utils.rL(args);
    }

    static PublicPostConsumeData accessSetPublicPostConsumeData(WashingActivity activity, PublicPostConsumeData data) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = data;
        args[3] = 303;
        args[4] = 1642052597019L;
        return (PublicPostConsumeData) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog304(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 304;
        args[3] = 1642052597020L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static WashingModelInfo accessGetWashingModelInfo(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 305;
        args[3] = 1642052597021L;
        return (WashingModelInfo) Utils.rL(args);
    }

    static WashingModelInfo accessSetWashingModelInfo(WashingActivity activity, WashingModelInfo info) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = info;
        args[3] = 306;
        args[4] = 1642052597022L;
        return (WashingModelInfo) Utils.rL(args);
    }

    static void accessCall307(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 307;
        args[4] = 1642052597023L;
        Utils.rL(args);
    }

    static void accessCall308(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 308;
        args[4] = 1642052597024L;
        Utils.rL(args);
    }

    static Context accessContext309(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 309;
        args[3] = 1642052597025L;
        return (Context) Utils.rL(args);
    }

    static SharedPreferences accessPreferences310(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 310;
        args[3] = 1642052597026L;
        return (SharedPreferences) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog311(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 311;
        args[3] = 1642052597027L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    /**
     * The Integer result is auto-unboxed to int, so a null return would throw
     * NullPointerException.
     */
    static int accessCount312(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 312;
        args[3] = 1642052597028L;
        return (Integer) Utils.rL(args);
    }

    static int accessIncrementCount313(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 313;
        args[3] = 1642052597029L;
        return (Integer) Utils.rL(args);
    }

    /**
     * The int argument is autoboxed to Integer when stored in slot 2.
     */
    static int accessSetCount314(WashingActivity activity, int value) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = value;
        args[3] = 314;
        args[4] = 1642052597030L;
        return (Integer) Utils.rL(args);
    }

    static void accessCall315(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 315;
        args[4] = 1642052597031L;
        Utils.rL(args);
    }

    static void accessCall316(WashingActivity activity, String text) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = text;
        args[3] = 316;
        args[4] = 1642052597032L;
        Utils.rL(args);
    }

    /**
     * The receiver and handler route all their screen changes through this method with integer
     * codes: 0, 31, 32, 33, 34, 37, 38 and 43 are used below.
     */
    static void accessUpdateUI(WashingActivity activity, int msg) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = msg;
        args[3] = 317;
        args[4] = 1642052597033L;
        Utils.rL(args);
    }

    static Context accessContext318(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 318;
        args[3] = 1642052597034L;
        return (Context) Utils.rL(args);
    }

    static Context accessContext319(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 319;
        args[3] = 1642052597035L;
        return (Context) Utils.rL(args);
    }

    static SharedPreferences accessPreferences320(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 320;
        args[3] = 1642052597036L;
        return (SharedPreferences) Utils.rL(args);
    }

    static UserInfo accessSetUserInfo(WashingActivity activity, UserInfo info) {
        Object[] args = new Object[5];
        args[1] = activity;
        args[2] = info;
        args[3] = 321;
        args[4] = 1642052597037L;
        return (UserInfo) Utils.rL(args);
    }

    static SharedPreferences accessPreferences322(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 322;
        args[3] = 1642052597038L;
        return (SharedPreferences) Utils.rL(args);
    }

    static Context accessContext323(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 323;
        args[3] = 1642052597039L;
        return (Context) Utils.rL(args);
    }

    static Context accessContext324(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 324;
        args[3] = 1642052597040L;
        return (Context) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog325(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 325;
        args[3] = 1642052597041L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog326(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 326;
        args[3] = 1642052597042L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog327(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 327;
        args[3] = 1642052597043L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    /**
     * mStatusReceive and mHandler call this several times in a row; each call dispatches again, so
     * the null check and the later uses each fetch the service anew.
     */
    static BluetoothService accessGetBtService(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 328;
        args[3] = 1642052597044L;
        return (BluetoothService) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog329(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 329;
        args[3] = 1642052597045L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog330(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 330;
        args[3] = 1642052597046L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog331(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 331;
        args[3] = 1642052597047L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static Context accessContext332(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 332;
        args[3] = 1642052597048L;
        return (Context) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog333(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 333;
        args[3] = 1642052597049L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog334(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 334;
        args[3] = 1642052597050L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog335(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 335;
        args[3] = 1642052597051L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog336(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 336;
        args[3] = 1642052597052L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog337(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 337;
        args[3] = 1642052597053L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog338(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 338;
        args[3] = 1642052597054L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog339(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 339;
        args[3] = 1642052597055L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    /**
     * Called from the BOND_NONE branch of mStatusReceive, once per bond-removal broadcast.
     */
    static int accessIncrementOffCount(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 340;
        args[3] = 1642052597056L;
        return (Integer) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog341(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 341;
        args[3] = 1642052597057L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    static NiftyDialogBuilder accessDialog342(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 342;
        args[3] = 1642052597058L;
        return (NiftyDialogBuilder) Utils.rL(args);
    }

    /**
     * Called from mHandler for message 4, before the counter step and the UI update with code 33.
     */
    static void accessCall343(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 343;
        args[3] = 1642052597059L;
        Utils.rL(args);
    }

    /**
     * Also called from message 4, after accessCall343 and before accessUpdateUI, so that order is
     * what the handler relies on.
     */
    static int accessIncrementCount344(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 344;
        args[3] = 1642052597060L;
        return (Integer) Utils.rL(args);
    }

    /**
     * Runs after the UI has been updated with code 34 when the service reports a failed
     * connection.
     */
    static void accessCall345(WashingActivity activity) {
        Object[] args = new Object[4];
        args[1] = activity;
        args[2] = 345;
        args[3] = 1642052597061L;
        Utils.rL(args);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Lifecycle and listener entries use a different array layout from the access methods: the
        // activity is in slot 0, arguments follow, then the dispatch number and the long.
        Utils.rL(new Object[]{this, bundle, 379, 1642052597095L});
    }

    @Override
    protected void onDestroy() {
        // Teardown is dispatched as 380; whatever unregistering of mStatusReceive or removal of
        // mHandler messages is needed happens inside that body.
        Utils.rL(new Object[]{this, 380, 1642052597096L});
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new Intent is forwarded as is; a null Intent is passed to Utils.rL unchanged.
        Utils.rL(new Object[]{this, intent, 381, 1642052597097L});
    }

    /**
     * Dispatch 351, one of the private helpers that takes no arguments beyond the activity.
     */
    private void initBlueSetting() {
        Utils.rL(new Object[]{this, 351, 1642052597067L});
    }

    /**
     * One handler serves both the name text and the icon; the clicked View is forwarded so the
     * dispatched body can tell them apart.
     */
    @OnClick({R2.id.deciveName, R2.id.deciveIcon})
    public void onViewClicked(View view) {
        Utils.rL(new Object[]{this, view, 382, 1642052597098L});
    }

    private void showDeviceInfoChangeDialog() {
        Utils.rL(new Object[]{this, 362, 1642052597078L});
    }

    /**
     * Private counterpart of accessUpdateUI; the two use different dispatch numbers, 372 here and
     * 317 there.
     */
    private void updateUI(int msg) {
        Utils.rL(new Object[]{this, msg, 372, 1642052597088L});
    }

    private void showOtherWashing(int type) {
        Utils.rL(new Object[]{this, type, 368, 1642052597084L});
    }

    private void connectBlue() {
        Utils.rL(new Object[]{this, 346, 1642052597062L});
    }

    /**
     * Callback declared by WaterCodeListener; all twelve values are forwarded in declared order,
     * with the two byte arrays passed by reference.
     */
    @Override
    public void chaxueNewshebeiOnback(boolean success, int io_ctrl_type, int comid, int area_id, int machine_id,
                                      byte[] card_id, byte[] buffer, int moneyMax, int moneyMin, int actual_amount,
                                      int func_state, String dev_name) {
        // The dispatch number 376 and the long sit after the last callback argument, at the end of
        // the array.
        Utils.rL(new Object[]{this, success, io_ctrl_type, comid, area_id, machine_id, card_id, buffer, moneyMax, moneyMin,
                actual_amount, func_state, dev_name, 376, 1642052597092L});
    }

    /**
     * The success flag, integer code and text are forwarded in order under dispatch 384.
     */
    @Override
    public void settingKeyCallback(boolean success, int msg, String msgink) {
        Utils.rL(new Object[]{this, success, msg, msgink, 384, 1642052597100L});
    }

    /**
     * The result bytes are forwarded by reference, so the dispatched body sees any later change to
     * that array.
     */
    @Override
    public void startDeal(boolean success, byte[] result) {
        Utils.rL(new Object[]{this, success, result, 385, 1642052597101L});
    }

    @Override
    public void stopDeal(boolean success) {
        Utils.rL(new Object[]{this, success, 386, 1642052597102L});
    }

    /**
     * The card id arrives here as a String, while chaxueNewshebeiOnback receives it as a byte
     * array.
     */
    @Override
    public void caijishujuOnback(boolean success, String card_id, int comid, int area_id, int machineid, int money, byte[] buffer) {
        Utils.rL(new Object[]{this, success, card_id, comid, area_id, machineid, money, buffer, 375, 1642052597091L});
    }

    /**
     * Forwards the success flag and the integer amount under dispatch 378.
     */
    @Override
    public void jieshufeilvOnback(boolean success, int money) {
        Utils.rL(new Object[]{this, success, money, 378, 1642052597094L});
    }

    @Override
    public void xiafafeilvOnback(boolean success, byte[] feilv) {
        // The byte array argument is forwarded by reference under dispatch 387.
        Utils.rL(new Object[]{this, success, feilv, 387, 1642052597103L});
    }

    @Override
    public void fanhuicunchuOnback(boolean success) {
        Utils.rL(new Object[]{this, success, 377, 1642052597093L});
    }

    private void executeDownFate() {
        Utils.rL(new Object[]{this, 347, 1642052597063L});
    }

    private void goConsume() {
        Utils.rL(new Object[]{this, 349, 1642052597065L});
    }

    private void showYueBuzu() {
        Utils.rL(new Object[]{this, 370, 1642052597086L});
    }


    /**
     * Starts at 0; it is declared among the methods but is an ordinary instance field like the
     * ones above.
     */
    private int submitNum = 0;

    /**
     * Takes a message id and a byte buffer, both forwarded to dispatch 374.
     */
    private void xaifafeilv(int messageID, byte[] buffer) {
        Utils.rL(new Object[]{this, messageID, buffer, 374, 1642052597090L});
    }

    /**
     * The order string is forwarded unchanged; a null string is passed through as null.
     */
    private void executeFanHuiCunChu(String order) {
        Utils.rL(new Object[]{this, order, 348, 1642052597064L});
    }

    private void queryMdelByMac() {
        Utils.rL(new Object[]{this, 357, 1642052597073L});
    }

    private void initData(Intent data) {
        Utils.rL(new Object[]{this, data, 352, 1642052597068L});
    }

    private void initView() {
        Utils.rL(new Object[]{this, 353, 1642052597069L});
    }


    /**
     * The UserInfo argument is forwarded under dispatch 373; accessSetUserInfo reaches the same
     * data from inner classes under 321.
     */
    private void updateUserInfo(UserInfo userInfo) {
        Utils.rL(new Object[]{this, userInfo, 373, 1642052597089L});
    }

    /**
     * EventBus delivers posted String events here; the content is forwarded to dispatch 383
     * unchanged.
     */
    @Subscribe
    public void onevetMsg(String content) {
        Utils.rL(new Object[]{this, content, 383, 1642052597099L});
    }

    private void showProgressbar() {
        Utils.rL(new Object[]{this, 369, 1642052597085L});
    }

    private void hideProgressbar() {
        Utils.rL(new Object[]{this, 350, 1642052597066L});
    }

    /**
     * Dispatch 358, a no-argument helper like its neighbours.
     */
    private void resetHandler() {
        Utils.rL(new Object[]{this, 358, 1642052597074L});
    }

    private void stopBluetoothServer() {
        Utils.rL(new Object[]{this, 371, 1642052597087L});
    }


    private void showNoUsed() {
        Utils.rL(new Object[]{this, 367, 1642052597083L});
    }

    private void showConnectFail() {
        Utils.rL(new Object[]{this, 359, 1642052597075L});
    }

    private void showConnectFail2() {
        Utils.rL(new Object[]{this, 360, 1642052597076L});
    }

    private void showDeviceError() {
        Utils.rL(new Object[]{this, 361, 1642052597077L});
    }

    /**
     * Unlike showErrorDeposit just below, this one takes an error text and forwards it.
     */
    private void showErrorDownRate(String error) {
        Utils.rL(new Object[]{this, error, 364, 1642052597080L});
    }

    private void showErrorDeposit() {
        Utils.rL(new Object[]{this, 363, 1642052597079L});
    }

    private void showErrorMessage(String message) {
        Utils.rL(new Object[]{this, message, 365, 1642052597081L});
    }

    /**
     * The message text is forwarded to dispatch 366.
     */
    private void showNoInterruptDeviceDailog(String message) {
        Utils.rL(new Object[]{this, message, 366, 1642052597082L});
    }

    /**
     * Handles two broadcast actions: adapter on/off changes and bond-state changes of a remote
     * device. Any other action matches neither branch and is ignored.
     */
    private final BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields 0, which matches neither STATE_OFF (10) nor STATE_ON
                // (12), so it falls through to default and nothing happens.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF: {
                        try {
                            // Disconnects only while the service reports STATE_CONNECTED. Any
                            // exception is caught so that the UI update below still runs after the
                            // adapter goes off.
                            if (accessGetBtService(WashingActivity.this) != null
                                    && accessGetBtService(WashingActivity.this).getState() == BluetoothService.STATE_CONNECTED) {
                                accessGetBtService(WashingActivity.this).disconnect();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Code 31 is posted whether or not the disconnect ran or threw.
                        accessUpdateUI(WashingActivity.this, 31);
                        break;
                    }
                    case BluetoothAdapter.STATE_ON: {
                        // If a dialog is present and showing when the adapter comes back on, it is
                        // dismissed before the UI gets code 32.
                        if (accessDialog280(WashingActivity.this) != null && accessDialog292(WashingActivity.this).isShowing()) {
                            accessDialog304(WashingActivity.this).dismiss();
                        }
                        accessUpdateUI(WashingActivity.this, 32);
                        break;
                    }
                    default:
                        break;
                }
            } else if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // The device comes from the broadcast extra; its bond state is read from that
                // device object, not from an extra.
                BluetoothDevice blueDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int devicestare = blueDevice.getBondState();
                // BOND_BONDING has no case, so nothing happens while pairing is still in progress;
                // only the final states of removed or bonded act.
                switch (devicestare) {
                    case BluetoothDevice.BOND_NONE: {//清除配对
                        accessIncrementOffCount(WashingActivity.this);
                        accessUpdateUI(WashingActivity.this, 43);
                        break;
                    }
                    case BluetoothDevice.BOND_BONDED: {//配对成功
                        // Connects to the device that just finished pairing, using its address
                        // from the broadcast.
                        accessGetBtService(WashingActivity.this).connect(blueDevice.getAddress());
                        break;
                    }
                }
            }
        }
    };

    /**
     * The Handler is built with a Callback and no explicit Looper, so it binds to the Looper of
     * the thread that creates the activity, which for an Activity is the main thread.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Raw values 4, 5 and 20 share the switch with BluetoothService constants; the
            // compiler rejects duplicate case labels, so those constants cannot equal 4, 5 or 20.
            switch (message.what) {
                case BluetoothService.MESSAGE_CONNECTED:
                    accessUpdateUI(WashingActivity.this, 37);
                    break;
                case BluetoothService.MESSAGE_CONNECT_FAILED:
                    // The UI shows code 34 first, then accessCall345 runs, so anything that helper
                    // does happens after the failure is shown.
                    accessUpdateUI(WashingActivity.this, 34);
                    accessCall345(WashingActivity.this);
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST:
                    accessUpdateUI(WashingActivity.this, 38);
                    break;
                case 4:
                    accessCall343(WashingActivity.this);
                    accessIncrementCount344(WashingActivity.this);
                    accessUpdateUI(WashingActivity.this, 33);
                    break;
                case 5:
                    // Disconnects only while the service reports STATE_CONNECTED; if it is null or
                    // in any other state, the message is dropped and code 0 is not posted.
                    if (accessGetBtService(WashingActivity.this) != null
                            && accessGetBtService(WashingActivity.this).getState() == BluetoothService.STATE_CONNECTED) {
                        accessGetBtService(WashingActivity.this).disconnect();
                        accessUpdateUI(WashingActivity.this, 0);
                    }
                    break;
                case BluetoothService.MESSAGE_READ:
                    // message.obj is cast to byte[] without a check; any other payload throws
                    // ClassCastException on the handler thread.
                    AnalyTools.analyWaterDatas((byte[]) message.obj);
                    break;
                case 20:
                    accessCall281(WashingActivity.this);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also call its own handleMessage, which for this
            // plain Handler does nothing.
            return false;
        }
    });

    /**
     * 提交消费
     */
    private void postXiaoFei(int shenyuer, int xiafar, int remarks, int type, String strTime, String couponCodeName) {
        // Six values (four ints, a time string and a name string) are forwarded in declared order
        // under dispatch 356.
        Utils.rL(new Object[]{this, shenyuer, xiafar, remarks, type, strTime, couponCodeName, 356, 1642052597072L});
    }

    /**
     * Dispatch 355 with no arguments beyond the activity.
     */
    private void postEmptyDownRate() {
        Utils.rL(new Object[]{this, 355, 1642052597071L});
    }

    /**
     * The int and the MAC string are forwarded in order under dispatch 354.
     */
    private void notifySecret(int gid, String mac) {
        Utils.rL(new Object[]{this, gid, mac, 354, 1642052597070L});
    }
}
