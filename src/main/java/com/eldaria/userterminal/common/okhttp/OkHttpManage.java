/*
 * Sends HTTP requests built by BaseOkHttpClient through one shared OkHttpClient and moves every
 * outcome onto the main thread with a Handler before calling the BaseCallBack. An IOException goes
 * to onFailure. A non-2xx status or any exception while parsing goes to onError with the HTTP
 * status. A parsed or raw body goes to onSuccess. The first request overload also reads a "code"
 * field from the JSON envelope and calls onSuccess only when it equals "1"; the two JSON-body
 * overloads skip that check. Callers reach the shared client, Handler and Gson through
 * getInstance, which creates them once.
 */
package com.eldaria.userterminal.common.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.common.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Description:OkHttp的管理类
 */
public class OkHttpManage {

    /**
     * Created lazily, and every request method uses its single client, so the connection pool and
     * timeouts are shared across the app.
     */
    private static OkHttpManage mInstance;
    private OkHttpClient mClient;//掌控http请求的客户端，负责所有的工作
    private Handler mHnadler;//负责线程切换
    private Gson mGson;//对象和json字符串解析的工具

    //单例模式
    public static OkHttpManage getInstance() {
        // The instance is checked once without the lock so later calls skip synchronization, and
        // again inside it so two threads racing on the first call still create only one instance.
        if (mInstance == null) {
            synchronized (OkHttpManage.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManage();
                }
            }
        }
        return mInstance;
    }

    //在构造方法中初始化mClient
    private OkHttpManage() {
        initOkHttp();
        // Bound to the main looper, so runnables posted from OkHttp's worker threads run on the UI
        // thread, where toasts and callbacks that touch views are allowed.
        mHnadler = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    //进行全局的初始化，设置连接、写入、读取的超时时间
    private void initOkHttp() {

        // Reads and connects may take up to 10 seconds and writes up to 15; going past any of
        // these ends in onFailure through sendonFailureMessage.
        mClient = new OkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    //获得请求的方法
    public void request(BaseOkHttpClient client, BaseCallBack callBack) {
        // The callback is checked before the call is created, so a missing callback throws on the
        // caller's thread instead of inside OkHttp's worker.
        if (callBack == null) {
            throw new NullPointerException(" callback is null");
        }
        //根据Request对象得到Call对象
        Call call = mClient.newCall(client.buildRequest());
        //根据Call对象执行异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败的方法
                sendonFailureMessage(callBack, call, e);
            }

            /**
             * 请求成功了，走这个方法
             * 切换线程，回到主线程
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp lets a body be read only once, so the text is read once on the worker
                // thread and reused for logging, the envelope check and the typed parse.
                String result = response.body().string();
                //打印请求地址、参数和返回结果
                LogUtil.postInterface(client.buildRequest().url().toString(), client.paramString, result);
                if (response.isSuccessful()) {
                    try {
                        // This first parse reads only the envelope fields (code and info); the
                        // typed parse below reads the same string a second time.
                        DataBean dataBean = new Gson().fromJson(result, DataBean.class);
                        // Example: with mType set to a bean class, {"code":"1",...} is parsed into
                        // that bean and passed to onSuccess, while {"code":"0","info":"..."} shows
                        // the info text as a toast and calls no callback method at all.
                        if (dataBean.getCode().equals("1")) {//网络请求成功返回
                            // A null mType or String.class means the caller wants the raw JSON
                            // string passed to onSuccess.
                            if (callBack.mType == null || callBack.mType == String.class) {
                                //如果不想解析，就传String.class
                                sendonSuccessMessage(callBack, result);
                            } else {
                                //使用gson解析Json数据为对象
                                Object parsed = mGson.fromJson(result, callBack.mType);
                                sendonSuccessMessage(callBack, parsed);
                            }
                        }else {
                            // The toast has to be shown on the main thread, so it is posted; both
                            // branches show the server's info text.
                            mHnadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(dataBean.getCode().equals("401")){
                                        AppToast.showToast(dataBean.getInfo());
                                    }else {
                                        AppToast.showToast(dataBean.getInfo());
                                    }
                                }
                            });
                        }
                        if (response.body() != null) {
                            response.body().close();
                        }
                    } catch (Exception e) {
                        // Parse errors are logged and then reported through onError.
                        LogUtil.v("解析异常：" + e.toString());
                        // Any exception inside the try ends up here, including a null DataBean or
                        // a body that does not fit mType, so the callback gets onError with a 2xx
                        // status even though the transport succeeded.
                        sendonErrorMessage(callBack, response.code(), result);
                    }
                } else {
                    // A non-2xx status passes both the status and the body text to
                    // sendonErrorMessage.
                    sendonErrorMessage(callBack, response.code(), result);
                }
            }
        });
    }

    //获得请求的方法
    public void request(BaseOkHttpClient client, BaseCallBack callBack, final String json) {
        // This overload sends json as the request body through buildJsonRequest and has no
        // envelope code check, so any 2xx body that parses into mType reaches onSuccess.
        if (callBack == null) {
            throw new NullPointerException(" callback is null");
        }
        //根据Request对象得到Call对象
        Call call = mClient.newCall(client.buildJsonRequest(json));
        //根据Call对象执行异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败的方法
                sendonFailureMessage(callBack, call, e);
            }

            /**
             * 请求成功了，走这个方法
             * 切换线程，回到主线程
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                //打印请求地址、参数和返回结果
                LogUtil.postInterface(client.buildRequest().url().toString(), json, result);
                if (response.isSuccessful()) {
                    try {
                        if (callBack.mType == null || callBack.mType == String.class) {
                            //如果不想解析，就传String.class
                            sendonSuccessMessage(callBack, result);
                        } else {
                            //使用gson解析Json数据为对象
                            Object parsed = mGson.fromJson(result, callBack.mType);
                            sendonSuccessMessage(callBack, parsed);
                        }
                        if (response.body() != null) {
                            response.body().close();
                        }
                    } catch (Exception e) {
                        LogUtil.v("解析异常：" + e.toString());
                        sendonErrorMessage(callBack, response.code(), result);
                    }
                } else {
                    sendonErrorMessage(callBack, response.code(), result);
                }
            }
        });
    }

    //获得请求的方法，不打印返回结果
    public void request4(BaseOkHttpClient client, BaseCallBack callBack, final String json) {
        //打印
        LogUtil.v(client.buildRequest().url().toString());
        // This variant logs the URL before the null check and never logs the response body.
        if (callBack == null) {
            throw new NullPointerException(" callback is null");
        }
        //根据Request对象得到Call对象
        Call call = mClient.newCall(client.buildJsonRequest(json));
        //根据Call对象执行异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败的方法
                sendonFailureMessage(callBack, call, e);
            }

            /**
             * 请求成功了，走这个方法
             * 切换线程，回到主线程
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                if (response.isSuccessful()) {
                    try {
                        if (callBack.mType == null || callBack.mType == String.class) {
                            //如果不想解析，就传String.class
                            sendonSuccessMessage(callBack, result);
                        } else {
                            //使用gson解析Json数据为对象
                            Object parsed = mGson.fromJson(result, callBack.mType);
                            sendonSuccessMessage(callBack, parsed);
                        }
                        if (response.body() != null) {
                            response.body().close();
                        }
                    } catch (Exception e) {
                        LogUtil.v("解析异常：" + e.toString());
                        sendonErrorMessage(callBack, response.code(), result);
                    }
                } else {
                    sendonErrorMessage(callBack, response.code(), result);
                }
            }
        });
    }

    //===================主线程请求、请求成功、请求失败信息==============================
    /**
     * 成功了，并且将服务器返回的数据类型转成了对应的javabean
     *
     * @param obj
     */
    private void sendonSuccessMessage(final BaseCallBack callBack, final Object obj) {//接口请求成功
        // Because it is posted, onSuccess runs after the worker callback returns, in the main
        // thread's message order.
        mHnadler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(obj);
            }
        });
    }

    /**
     * 访问服务器接口出了问题，或者超时
     */
    private void sendonFailureMessage(final BaseCallBack callBack, final Call call, final IOException e) {//接口请求超时
        mHnadler.post(new Runnable() {
            @Override
            public void run() {
                // The callback runs first and the fixed timeout toast follows; the toast text is
                // the same for every IOException passed in.
                callBack.onFailure(call, e);

                AppToast.showToast("连接网络超时，请稍后再试");
            }
        });
    }

    /**
     * 访问服务器返回的HTTP状态码不正确
     */
    private void sendonErrorMessage(final BaseCallBack callBack, final int code, final String body) {//接口请求失败
        // The log runs on the calling worker thread before the post.
        LogUtil.v("数据异常时返回:" + code + body);
        mHnadler.post(new Runnable() {
            @Override
            public void run() {
                //如果有token过期时，返回是401
                if (code == 401) {
                    // Status 401 shows a fixed re-login message instead of the body.
                    AppToast.showToast("登录已过期，请重新登录");
                } else {
                    // For other codes the raw response body is shown as the toast only when it is
                    // non-empty; onError runs after either branch.
                    if (!TextUtils.isEmpty(body)) {
                        AppToast.showToast(body);
                    }
                }
                callBack.onError(code);
            }
        });
    }
}
