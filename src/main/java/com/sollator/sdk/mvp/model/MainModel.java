/*
 * Implements the contract's Model by forwarding each request to the service from
 * ApiEngine.getInstance().getApiService() and composing the returned observable with
 * RxSchedulers.switchThread(), so the presenter can subscribe to it directly. Loads with path
 * parts go to getServerDataNew, the part-less map form to getServerData, loadDataGet to
 * getServerDataGet, loadListData to getServerListData and postJson to postJson, with arguments
 * passed through unchanged. No state is held between calls, and every method that makes a request
 * looks up the service from the singleton again.
 */
package com.sollator.sdk.mvp.model;

import android.util.Log;

import com.sollator.sdk.api.ApiEngine;
import com.sollator.sdk.mvp.contract.MainContract;
import com.sollator.sdk.rs.RxSchedulers;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Description: 示例Model
 */
public class MainModel implements MainContract.Model {

    @Override
    public Observable<String> loadData(String name) {
        Log.d("MainModel",name);
        // The default when name matches no known substring: subscribers get onError with this
        // IllegalArgumentException, so a name such as "foo" reaches the view as the message
        // "Unknown request: foo".
        Observable observable=Observable.error(new IllegalArgumentException("Unknown request: " + name));
        // The match is a case-sensitive substring test, and versionCheck is tested first, so a
        // name like "appversionCheckV2" picks getversion and a name containing both substrings
        // never reaches getMSg.
        if(name.contains("versionCheck")){
            observable = ApiEngine.getInstance().getApiService().getversion().compose(RxSchedulers.switchThread());
        }else if(name.contains("querySpread")){
            observable = ApiEngine.getInstance().getApiService().getMSg().compose(RxSchedulers.switchThread());
        }
        return observable;
    }

    @Override
    public Observable<String> loadData(String name, String part1, String part2, String part3, String part4, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataNew(name, part1, part2, part3, part4, map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadData(String name, String part1, String part2, String part3, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataNew(name, part1, part2,part3, map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadData(String name, String part1, String part2, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataNew(name, part1, part2,map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadData(String name, String part1, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataNew(name, part1,map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadData(String name, Map<String, String> map) {
        // With no path parts the request goes to getServerData rather than getServerDataNew.
        return ApiEngine.getInstance().getApiService().getServerData(name,map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadDataGet(String name, String part1, String part2, String part3, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataGet(name, part1, part2,part3, map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadDataGet(String name, String part1, String part2, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataGet(name, part1, part2,map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadDataGet(String name, String part1, Map<String, String> map) {
        return ApiEngine.getInstance().getApiService().getServerDataGet(name, part1,map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ResponseBody> loadListData(String name, Map<String,Object> map) {
        // The body is returned unconverted; the presenter reads it as a string itself.
        return ApiEngine.getInstance().getApiService().getServerListData(name,map).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<String> loadSp(String key) {
        return null;
    }

    @Override
    public Observable<String> postJson(String name, String part1, String part2, RequestBody body) {
        return ApiEngine.getInstance().getApiService().postJson(name, part1, part2,body).compose(RxSchedulers.switchThread());
    }
}
