/*
 * Declares the Retrofit endpoints used with ApiEngine, each returning an RxJava Observable that
 * runs the call on subscription. Most methods yield the body as a String through the engine's
 * String converter. The getServerDataNew and getServerDataGet overloads differ only in how many
 * path segments come before the final name. Paths are relative and resolve against the base URL.
 * The fixed query strings in getMSg and getversion carry phoneSystem and version, but ApiEngine's
 * interceptor overwrites both with its own values before sending.
 */
package com.sollator.sdk.api;

import com.sollator.sdk.common.Common;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    //服务器地址地址
    String  BASE_URL=Common.BASE_URL;


    //获取服务器数据
    @POST("{id}")
    Observable<String> getServerData(@Path("id") String id, @QueryMap Map<String, String> param);

    @POST("{path}/{name}")
    Observable<String> getServerDataNew(@Path("path") String path,@Path("name") String name,@QueryMap Map<String, String> param);

    @POST("{path1}/{path2}/{name}")
    Observable<String> getServerDataNew(@Path("path1") String path1, @Path("path2") String path2, @Path("name") String name, @QueryMap Map<String, String> param);

    @POST("{path1}/{path2}/{path3}/{name}")
    Observable<String> getServerDataNew(@Path("path1") String path1, @Path("path2") String path2, @Path("path3") String path3, @Path("name") String name, @QueryMap Map<String, String> param);

    /**
     * Deepest POST form: four directory segments plus a name. The extra parameters travel in the
     * query string, so the POST has an empty body.
     */
    @POST("{path1}/{path2}/{path3}/{path4}/{name}")
    Observable<String> getServerDataNew(@Path("path1") String path1, @Path("path2") String path2, @Path("path3") String path3, @Path("path4") String path4,@Path("name") String name,@QueryMap Map<String, String> param);

    /**
     * GET counterparts of getServerDataNew, limited to at most three directory segments before the
     * name.
     */
    @GET("{path}/{name}")
    Observable<String> getServerDataGet(@Path("path") String path,@Path("name") String name,@QueryMap Map<String, String> param);

    @GET("{path1}/{path2}/{name}")
    Observable<String> getServerDataGet(@Path("path1") String path1, @Path("path2") String path2, @Path("name") String name, @QueryMap Map<String, String> param);

    @GET("{path1}/{path2}/{path3}/{name}")
    Observable<String> getServerDataGet(@Path("path1") String path1, @Path("path2") String path2, @Path("path3") String path3, @Path("name") String name, @QueryMap Map<String, String> param);

    /**
     * The body is sent as given with no converter, so the caller must already have serialized it
     * to JSON. The JSON headers are fixed by the annotation.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("{path1}/{path2}/{name}")
    Observable<String> postJson(@Path("path1") String path1, @Path("path2") String path2, @Path("name") String name, @Body RequestBody body); // @Body 可以使实体类

    //获取服务器数据
    @POST("querySpread?PrjID=1&CurNum=1&loginCode=10000000000,000000&phoneSystem=Android&version=4.0.1")
    Observable<String> getMSg();


    //获取服务器数据
    @POST("versionCheck?phoneSystem=Android&version=4.0.1")
    Observable<String> getversion();

    /**
     * Posts the login parameters as query parameters, not as a form body.
     */
    @POST("AdminLogin")
    Observable<String> adminLogin(@QueryMap Map<String, String> param);

    /**
     * The leading "/" resolves against the host root, dropping any path in the base URL. Map
     * values are turned into strings for the query, and the raw ResponseBody must be read or
     * closed by the caller.
     */
    @POST("/{id}")
    Observable<ResponseBody> getServerListData(@Path("id") String id, @QueryMap Map<String, Object> param);


}
