/*
 * Builds one shared Retrofit instance on top of an OkHttp client that has a 100 MB disk cache in
 * the app's cache directory, 12-second connect, write and read timeouts, and the cache-rewriting
 * NetWorkInterceptor. An application interceptor stamps every request URL with the common
 * phoneSystem, version and appId query parameters before it is sent. The constructor reads
 * KLSdkUtil.getContext() for the cache directory, so KLSdkUtil.init must have run before the first
 * getInstance call. The URL parameters are read from KLSdkUtil on each request, not once at
 * construction.
 */
package com.sollator.sdk.api;

import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.rs.StringConverterFactory;
import com.sollator.sdk.utils.SSLSocketFactoryUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiEngine {


    /**
     * Volatile so that a thread that sees a non-null reference also sees a fully built engine
     * under the double-checked locking in getInstance.
     */
    private static volatile ApiEngine apiEngine;
    private Retrofit retrofit;

    //私有的无参构造方法
    private ApiEngine(){
        // Level NONE, so this interceptor logs nothing until the level is raised.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        //缓存
        Cache cache = new Cache(new File(KLSdkUtil.getContext().getCacheDir(), "OkHttpCache"), 100 * 1024 * 1024);

        // Application interceptors run in the order added: the logging one sees the URL before
        // addParam changes it. The network interceptor runs closer to the wire, after the cache
        // layer.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12,TimeUnit.SECONDS)
                .readTimeout(12,TimeUnit.SECONDS)
                .addNetworkInterceptor(new NetWorkInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .cache(cache)
                .sslSocketFactory(SSLSocketFactoryUtils.getInstance().getmSslSocketFactory(), SSLSocketFactoryUtils.getInstance().getmTrustManager())
                .hostnameVerifier(SSLSocketFactoryUtils.getInstance().getHostnameVerifier())
                .addInterceptor(new Interceptor() {
                    // Runs once per call, before the cache and network layers, so cache keys
                    // include the added parameters.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        //获得一个请求
                        Request request=chain.request();
                        //在这里给url添加参数 公共参数的方式
                       request=addParam(request);
                        //通过处理返回一个新的response
                        return chain.proceed(request);
                    }
                }).build();

        // The String converter makes ApiService methods yield the raw response text, and the
        // RxJava adapter wraps each call in an Observable. ApiService.BASE_URL is an interface
        // constant copied from Common.BASE_URL when ApiService is first initialized.
        retrofit= new Retrofit.Builder()
                .baseUrl(ApiService.BASE_URL)
                .client(client)
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * 方法作用：  给请求添加公共参数
     * 方法参数的含义: 请求
     */
    private Request addParam(Request request) {
        //获取请求的地址
        HttpUrl url=request.url();
        //获取新的地址
       HttpUrl.Builder urlBuilder=url.newBuilder().setEncodedQueryParameter("phoneSystem","Android")
               .setEncodedQueryParameter("version", KLSdkUtil.versionCode)
               .setEncodedQueryParameter("appId", KLSdkUtil.mAppId);

        // Rebuilds the request with the same method and body but a new URL.
        // setEncodedQueryParameter replaces any value already present, so
        // ".../versionCheck?phoneSystem=Android&version=4.0.1" is sent with version=1.0.0 under
        // the default versionCode.
        return request.newBuilder().method(request.method(),request.body()).url(urlBuilder.build()).build();
    }

    /**
     * getInstance().   双重检验并加锁
     */
    public static ApiEngine getInstance(){
        // First check without the lock keeps later calls from synchronizing, and the second check
        // inside stops two racing threads from each building an engine.
        if (apiEngine == null){
            synchronized (ApiEngine.class){
                if (apiEngine == null){
                    apiEngine = new ApiEngine();
                }
            }
        }
        return apiEngine;
    }


    /**
     * Each call asks Retrofit for a new ApiService proxy over the same client and cache.
     */
    public ApiService getApiService(){
        return retrofit.create(ApiService.class);
    }

}
