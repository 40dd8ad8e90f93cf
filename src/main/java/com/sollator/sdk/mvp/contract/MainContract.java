/*
 * Declares the three roles of a request screen: a View told when to show and hide a loading dialog
 * and handed each result or failure with a tag string, a Model that turns a request name, path
 * parts and a parameter map into an rx Observable, and a Presenter that binds one View to one
 * Model through BasePresenter. Presenter methods return nothing, so their outcome reaches the
 * caller only through the View callbacks.
 */
package com.sollator.sdk.mvp.contract;

import com.sollator.sdk.base.BaseModel;
import com.sollator.sdk.base.BasePresenter;
import com.sollator.sdk.base.BaseView;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Description: 示例契约
 */
public interface MainContract {

    /**
     * showDialog and hideDialog bracket each request, and the first argument of onSucceed or of
     * onFail(type, e) is the tag MainPresenter picks for each overload, which is not always the
     * request name.
     */
    interface View extends BaseView {
        void onSucceed(String name,String result);
        void onFail(String type,Throwable e);
        /**
         * The single-string failure form receives either the bare exception message or a tag
         * joined directly to that message, depending on the overload that reports it.
         */
        void onFail(String message);
        void onLoadSp();
        void showDialog();
        void hideDialog();
    }

    interface Model extends BaseModel {
        Observable<String> loadData(String name);
        /**
         * Part arguments are passed on in order, and how many are given selects the overload; the
         * loadDataGet forms follow the same pattern.
         */
        Observable<String> loadData(String name, String part1, String part2, String part3, String part4, Map<String, String> params);
        Observable<String> loadData(String name, String part1,String part2,String part3,Map<String,String> params);
        Observable<String> loadData(String name, String part1,String part2,Map<String,String> params);
        Observable<String> loadData(String name, String part1,Map<String,String> params);
        Observable<String> loadData(String name, Map<String,String> params);
        Observable<String> loadDataGet(String name, String part1,String part2,String part3,Map<String,String> params);
        Observable<String> loadDataGet(String name, String part1,String part2,Map<String,String> params);
        Observable<String> loadDataGet(String name, String part1,Map<String,String> params);
        /**
         * The only Model method whose observable emits a raw ResponseBody and whose parameter map
         * holds Object values.
         */
        Observable<ResponseBody> loadListData(String name, Map<String,Object> params);
        Observable<String> loadSp(String name);

        Observable<String> postJson(String name, String part1,String part2, RequestBody body);
    }

    /**
     * Overloads taking withDialog let a caller run a request without touching the loading
     * dialog.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadData(String name);
        /**
         * The three- and two-part loadData forms are declared only with withDialog, while the
         * four-part and part-less forms have no flag.
         */
        public abstract void loadData(String name,String part1, String part2, String part3, String part4, Map<String,String> map);
        public abstract void loadData(String name,String part1, String part2, String part3, Map<String,String> map,boolean withDialog);
        public abstract void loadData(String name,String part1, String part2, Map<String,String> map,boolean withDialog);
        public abstract void loadData(String name,String part1, Map<String,String> map);
        public abstract void loadData(String name,String part1, Map<String,String> map,boolean withDialog);
        public abstract void loadData(String name, Map<String,String> map);
        public abstract void loadDataGet(String name,String part1, String part2, String part3, Map<String,String> map);
        public abstract void loadDataGet(String name,String part1, String part2, Map<String,String> map);
        public abstract void loadDataGet(String name,String part1, String part2, Map<String,String> map,boolean withDialog);
        public abstract void loadDataGet(String name,String part1, Map<String,String> map);
        public abstract void loadDataGet(String name,String part1, Map<String,String> map,boolean withDialog);
        public abstract void loadListData(String name, Map<String, Object> map);
        public abstract void loadSp(String name);

        /**
         * The part2 argument is also the tag reported to the view.
         */
        public abstract void postJson(String name, String part1, String part2, RequestBody body);
    }

}
