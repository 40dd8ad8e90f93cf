package com.sollator.sdk.api;

import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.utils.GlobalTools;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetWorkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Connectivity is checked before and again after proceeding, so the request and response
        // branches can differ if the network state changes during the call.
        Request request = chain.request();
        //判断网络条件，有网获取网络
        //无网络获取缓存数据
        if (!GlobalTools.isConnected(KLSdkUtil.getContext())) {
            //仅仅读取缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        // In OkHttp, a forced-cache request with no usable cached entry comes back as a 504
        // response rather than an exception.
        Response response = chain.proceed(request);
        //在这里可以指定支持缓存最大缓存时间
        if (GlobalTools.isConnected(KLSdkUtil.getContext())) {
            // Zero means a stored response must be revalidated before it is reused while online.
            int maxAge = 0;
            //有网络时 , userCache
            response = response.newBuilder().header("Cache-Control", "public, max-age=" + maxAge).removeHeader("Pragma").build();
        } else {
            //无网络时
            int maxStale = 60 * 60 * 24 * 21;
            // 60 * 60 * 24 * 21 = 1,814,400 seconds, which lets a cached response up to 21 days
            // stale be served.
            response = response.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma").build();
        }
        return response;
    }
}
