/*
 * Static entry point of the SDK. init stores the application context and copies non-empty config
 * values into Common and static fields, then sets up preferences, the proxy selector and the
 * database. question and login both refuse to proceed until a server URL and app id exist. login
 * posts a signed form straight through its own OkHttp client, not ApiEngine. On the UI thread it
 * parses a LoginResponse, saves the user info under the "adminInfo" preferences and opens the
 * screen chosen by the type code.
 */
package com.sollator.sdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.common.Config;
import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.response.LoginResponse;
import com.sollator.sdk.ui.BathChoseActivity;
import com.sollator.sdk.ui.BathOrderActivity;
import com.sollator.sdk.ui.CardBindSucessActivity;
import com.sollator.sdk.ui.CardScanActivity;
import com.sollator.sdk.ui.DrinkChoseActivity;
import com.sollator.sdk.ui.H5Activity;
import com.sollator.sdk.ui.MainUserActivity;
import com.sollator.sdk.ui.MyBillInfoActivity;
import com.sollator.sdk.ui.RechageActivity;
import com.sollator.sdk.ui.RepairActivity;
import com.sollator.sdk.ui.WashingChosActivity;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.MyProxySelector;
import com.sollator.sdk.utils.SSLSocketFactoryUtils;
import com.sollator.sdk.utils.TimeUtil;
import com.sollator.sdk.widget.LoadingDialogProgress;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KLSdkUtil {

    /**
     * Set by init and passed to the client that login builds.
     */
    public static ProxySelector proxy;
    private static Context mContext;
    /**
     * One dialog slot shared by all logins; a later login replaces the reference held by an
     * earlier one.
     */
    private static LoadingDialogProgress loadingDialogProgress;

    // 洗衣
    public final static int WASHING = 6;
    // 公寓浴
    public final static int APARTMENT_BATH = 4;
    // 别墅浴
    public final static int HOUSE_BATH = 100;
    // 饮水
    public final static int DRINK = 5;
    // 电控  门禁
    public final static int ELECTRICITY = 8;
    // 电风筒
    public final static int DRYER = 7;
    // 用户登录
    public final static int USER_LOGIN = 1;
    // 水控设备设置（项目设置）
    public final static int SETTING_CODE = 101;
    // 我的账单
    public final static int MY_BILL = 102;
    // 移动端充值功能
    public final static int RECHARGE = 103;
    // 发卡模块
    public final static int CARD_BIND = 104;
    // 报修
    public final static int REPAIR = 105;

    /**
     * Type code 255: after login it opens CaptureActivity with capture_type 255, as DRYER and
     * ELECTRICITY do with their own codes.
     */
    public static final int OTHER = 0XFF;
    /**
     * AppId
     */
    public static String mAppId;
    /**
     * Title
     */
    public static String mTitle;
    /**
     * 版本
     */
    public static String versionCode = "1.0.0";
    /**
     * 线程有没有创建标志 0 没有 1 有
     */
    public static int serviceIsOk = 1;

    /**
     * True only for a non-null activity that is neither destroyed nor finishing. It guards showing
     * and dismissing the dialog and posting the login result.
     */
    private static boolean checkActivity(Activity mActivity){

       return mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing();
    }


    /**
     * @return App context
     */
    public static Context getContext() {
        // Null until init has stored a context.
        return mContext;
    }

    /**
     * Each config value replaces the current one only when non-empty, so null or "" keeps the
     * earlier value. Common.BASE_URL has to be set here before ApiService is first used, because
     * that interface copies it once.
     */
    public static void init(Context context, Config config) {
        mContext = context;

        /**
         * 服务器
         */
        String url = config.getServerUrl();
        if (!TextUtils.isEmpty(url)) {
            Common.BASE_URL = config.getServerUrl();
        }

        /**
         * appId
         */

        String appId = config.getAppId();
        if (!TextUtils.isEmpty(appId)) {
            mAppId = appId;
        }

        /**
         * Mqtt
         */

        String hostUrl =config.getMqttUrl();
        if (!TextUtils.isEmpty(hostUrl)) {
          Common.MQTT_HOST =hostUrl;
        }
        /**
         * title
         */
        String title = config.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTitle =title;
        }
        // Installs MultiDex on the given context before the preferences and database set-up that
        // follow.
        MultiDex.install(context);
        AppPreference.getInstance().init(context);
        proxy = MyProxySelector.getInstance();
        GreenDaoHelper.initDatabase();
    }

    /**
     * Checks the server URL first, then the app id, and stops at the first empty one with a toast
     * naming it.
     */
    private static boolean initedSDK(){

       if (TextUtils.isEmpty(Common.BASE_URL)) {
           Toast.makeText(mContext,"请初始化服务器地址",Toast.LENGTH_SHORT).show();
           return false;
       }
       if (TextUtils.isEmpty(mAppId)) {
            Toast.makeText(mContext,"请初始化APPID",Toast.LENGTH_SHORT).show();
           return false;
        }

       return true;
    }

    public static void question(Context context) {
        if (!initedSDK()) {
            return;
        }
        // Opens the web page screen selected by the h5_tag value "cjwt".
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("h5_tag", "cjwt");
        context.startActivity(intent);
    }


    /**
     * The checks run in order: SDK set up, non-empty account, network reachable. Each failure
     * shows a toast and sends nothing.
     */
    public static void login(Activity activity,String accountNum, int type) {
        if (!initedSDK()) {
            return;
        }
        if (TextUtils.isEmpty(accountNum)) {
            Toast.makeText(mContext,"请输入账号",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Common.isNetWorkConnected(activity)) {
            Toast.makeText(activity,"服务器连接不上,请检查你的网络",Toast.LENGTH_SHORT).show();
            return;
        }

        // If the activity is not alive, no dialog is shown and loadingDialogProgress keeps
        // whatever an earlier login left there.
        if (checkActivity(activity)) {
            loadingDialogProgress =  GlobalTools.getInstance().showDailog(activity, "登入中.");
        }

        String timestamp = TimeUtil.getTimestamp(System.currentTimeMillis());

        HashMap<String,String> map = new HashMap<>();
        map.put("telPhone",accountNum);
        map.put("appId",mAppId);
        map.put("timestamp",timestamp);

        // The signature covers only telPhone, appId and timestamp. The form below sends those same
        // three values with it, plus unsigned fields.
        String sign = MD5Util.getParamSign(map);


        // Password and openId are sent empty and typeId is fixed at "5". Here phoneSystem is
        // lowercase "android", unlike ApiEngine's "Android".
        FormBody requestBody = new FormBody.Builder()
                .add("telPhone",accountNum)
                .add("appId",mAppId)
                .add("timestamp",timestamp)
                .add("signature",sign)
                .add("password","")
                .add("openId","")
                .add("typeId","5")
                .add("phoneSystem","android")
                .add("version",versionCode)
                .build();

        Request request = new Request.Builder()
                .url(Common.BASE_URL+"/user/login/sign")
                .post(requestBody)
                .build();
        // A fresh client for each login, with no cache and none of ApiEngine's interceptors, so
        // the common URL parameters are not added.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12,TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketFactoryUtils.getInstance().getmSslSocketFactory(), SSLSocketFactoryUtils.getInstance().getmTrustManager())
                .hostnameVerifier(SSLSocketFactoryUtils.getInstance().getHostnameVerifier())
                .proxySelector(proxy)
                .build();

        // OkHttp calls back on a background thread, so each UI step is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Posted even if the activity has since finished. The toast still runs, but the
                // dialog is dismissed only while the activity is alive.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        Toast.makeText(activity,"登录失败,请稍后重试",Toast.LENGTH_SHORT).show();
                        if (checkActivity(activity) && loadingDialogProgress != null) {
                            loadingDialogProgress.dismiss();
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read here on the background thread, whatever the HTTP status, so
                // error pages also go through the JSON check below.
                String result =   response.body().string();

                // If the activity is gone by now, the result is dropped and the dialog is left as
                // it is.
                if (checkActivity(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialogProgress!= null) {
                                loadingDialogProgress.dismiss();
                            }

                            if (!GlobalTools.isJson(result))  {
                                Common.showToast(activity,"解析失败",Gravity.CENTER);
                                return;
                            }


                            // Error codes "0" and "2" both count as success; any other code shows
                            // the server's message and stops.
                            LoginResponse loginResponse =  new Gson().fromJson(result,LoginResponse.class);
                            if (loginResponse != null) {
                                if (!loginResponse.getErrorCode().equals("0") &&
                                        !loginResponse.getErrorCode().equals("2")) {
                                    Common.showToast(activity,loginResponse.getMessage(),Gravity.CENTER);
                                    return;
                                }

                                // Saving happens before the type is checked, so even a type code
                                // that matches no branch below stores the user and opens nothing.
                                UserInfo userInfo =  loginResponse.getData();
                                SharedPreferences sp = activity.getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("user_phone_num", accountNum);
                                // Saved before the type-specific changes below; the user-login
                                // branch saves it again with GroupID = 2.
                                editor.putString("user_info", new Gson().toJson(userInfo));
                                editor.apply();
                                Intent intent = new Intent();
                                // A user login forces GroupID to 2 and stores is_user = 2, then
                                // saves the changed user info again.
                                if (type == USER_LOGIN) {
                                    userInfo.GroupID = 2;
                                    // Saved together with the updated user info below.
                                    editor.putInt("is_user", 2);
                                    editor.putString("user_info", new Gson().toJson(userInfo));
                                    editor.apply();
                                    intent.setClass(activity, MainUserActivity.class);
                                    activity.startActivity(intent);
                                }else if (type == APARTMENT_BATH ){
                                    intent.setClass(activity,BathChoseActivity.class);
                                    activity.startActivity(intent);
                                }else if (type == WASHING) {
                                    intent.setClass(activity,WashingChosActivity.class);
                                    activity.startActivity(intent);
                                }else if (type == DRINK){
                                    intent.setClass(activity, DrinkChoseActivity.class);
                                    intent.putExtra("capture_type",DRINK);
                                    activity.startActivity(intent);
                                }else if (type == DRYER){
                                    intent.setClass(activity, CaptureActivity.class);
                                    intent.putExtra("capture_type",DRYER);
                                    activity.startActivity(intent);
                                }else if (type == ELECTRICITY){
                                    intent.setClass(activity, CaptureActivity.class);
                                    intent.putExtra("capture_type",ELECTRICITY);
                                    activity.startActivity(intent);
                                }else if (type == OTHER) {
                                    intent.setClass(activity, CaptureActivity.class);
                                    intent.putExtra("capture_type",OTHER);
                                    activity.startActivity(intent);
                                }else if (type == HOUSE_BATH) {
                                    intent.setClass(activity, BathOrderActivity.class);
                                    activity.startActivity(intent);
                                }else if (type == SETTING_CODE) {
                                    // With no bound project (projectId 0), this shows a toast and
                                    // returns.
                                    if (userInfo.projectId == 0) {
                                        Common.showToast(activity,"请先绑定项目",Gravity.CENTER);
                                        return;
                                    }
                                }else if (type == MY_BILL) {
                                    intent.setClass(activity, MyBillInfoActivity.class);
                                    activity.startActivity(intent);
                                }else if (type == RECHARGE) {
                                    // Recharge and repair (below) also require a bound project;
                                    // with projectId 0 they stop with the same toast before
                                    // opening anything.
                                    if (userInfo.projectId == 0) {
                                        Common.showToast(activity,"请先绑定项目",Gravity.CENTER);
                                        return;
                                    }
                                    intent.setClass(activity, RechageActivity.class);
                                    activity.startActivity(intent);
                                }else if (type == CARD_BIND) {
                                    // isCard 0 opens the card scanner to bind a card; any other
                                    // value opens the screen for an already bound card.
                                    if (userInfo.isCard == 0) {
                                        intent.setClass(activity, CardScanActivity.class);
                                        activity.startActivity(intent);

                                    }else {
                                        intent.setClass(activity, CardBindSucessActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }else if (type == REPAIR) {
                                    if (userInfo.projectId == 0) {
                                        Common.showToast(activity,"请先绑定项目",Gravity.CENTER);
                                        return;
                                    }
                                    intent.setClass(activity, RepairActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    });
                }


            }
        });

    }

}
