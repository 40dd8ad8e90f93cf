/*
 * Sends the repair screen's network requests: a file upload, the device type, house and symptom
 * lists, and a fault report. Each runs asynchronously through the shared OkHttp helpers. Every
 * method hands its result to the caller's RequestCallBack keyed by a string, either the request
 * URL or, for the upload, the local file path, so one callback can route all replies by that key.
 * A result is delivered only when the response code equals "1". Other codes, error callbacks and
 * I/O failures are at most logged and never invoke the callback.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.common.okhttp.OkHttpUtils;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.LogUtil;
import com.eldaria.userterminal.common.utils.SharedPreferencesBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.Breakdown;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.DeviceTypeBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.HouseBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.SymptomBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MalfunctionModel {
    /**
     * Uploads the local file at path. On success the callback gets the path itself as its key,
     * plus the parsed FileEntity.
     */
    public void setPath(String path, RequestCallBack back) {
        OkHttpUtils.getInstance().postFile(path, new BaseCallBack<DataBean<FileEntity>>() {
            @Override
            public void onSuccess(DataBean<FileEntity> o) {
                LogUtil.v("=======" + o.toString());
                // The constant "1" is on the left of equals, so a null code just skips delivery
                // instead of throwing.
                if ("1".equals(o.getCode())) {
                    back.onSuccess(path, o.getData());
                }
            }

            @Override
            public void onError(int code) {
                LogUtil.v(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.v(e.toString());
            }
        });
    }

    /**
     * A plain GET with no parameters. The DeviceTypeBean list is unwrapped from the DataBean
     * before it is passed on.
     */
    public void getDeviceList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<DeviceTypeBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<DeviceTypeBean>> o) {
                        if ("1".equals(o.getCode())) {
                            back.onSuccess(url, o.getData());
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Sends the six Breakdown fields as request parameters. Unlike the list calls, it passes the
     * whole DataBean, so the receiver can read the server's info text.
     */
    public void breakdownAdd(Breakdown breakdown, final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("type_id", breakdown.getType_id())
                .addParam("symptom_id", breakdown.getSymptom_id())
                .addParam("house_id", breakdown.getHouse_id())
                .addParam("place", breakdown.getPlace())
                .addParam("content", breakdown.getContent())
                .addParam("pictures", breakdown.getPictures())
                .build()
                .enqueue(new BaseCallBack<DataBean>() {
                    @Override
                    public void onSuccess(DataBean o) {
                        if ("1".equals(o.getCode())) {
                            back.onSuccess(url, o);

                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
    /**
     * Limits houses to the project of the stored login. If getLoginBean returns null, the chained
     * call throws before any request is built.
     */
    public void getHouseList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .addParam("project_id", SharedPreferencesBean.getLoginBean().getProject_id())
                .build()
                .enqueue(new BaseCallBack<DataBean<List<HouseBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<HouseBean>> o) {
                        if ("1".equals(o.getCode())) {
                            back.onSuccess(url, o.getData());

                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Symptoms depend on a chosen device type. Its id is posted as type_id, and the list comes
     * back keyed by this method's URL.
     */
    public void getSymptomList(String id, final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("type_id", id)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<SymptomBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<SymptomBean>> o) {
                        if ("1".equals(o.getCode())) {
                            back.onSuccess(url, o.getData());

                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
