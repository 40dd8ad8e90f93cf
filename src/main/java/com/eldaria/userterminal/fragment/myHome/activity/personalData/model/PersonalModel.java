/*
 * Issues the personal data requests: uploading a file by local path, saving edited profile fields,
 * and fetching the project list and the current user. Each method reports success to a
 * RequestCallBack with a key the presenter can match. For the three HTTP calls that key is the
 * endpoint url, and for the upload it is the local path itself. A reply counts as success only
 * when its DataBean code is "1". Other codes and transport errors never reach the callback, and
 * only setPath logs them.
 */
package com.eldaria.userterminal.fragment.myHome.activity.personalData.model;

import com.eldaria.userterminal.common.okhttp.BaseCallBack;
import com.eldaria.userterminal.common.okhttp.BaseOkHttpClient;
import com.eldaria.userterminal.common.okhttp.DataBean;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.common.okhttp.OkHttpUtils;
import com.eldaria.userterminal.common.okhttp.RequestCallBack;
import com.eldaria.userterminal.common.utils.AppToast;
import com.eldaria.userterminal.common.utils.LogUtil;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.ProjectBean;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class PersonalModel {

    /**
     * The path serves both as the file to send and as the routing key, so it must not equal any
     * Constants url that the presenter checks first.
     */
    public void setPath(final String path, final RequestCallBack back) {

        OkHttpUtils.getInstance().postFile(path,
                new BaseCallBack<DataBean<FileEntity>>() {
                    @Override
                    public void onSuccess(DataBean<FileEntity> dataBean) {
                        // The whole reply is logged before the code check, so rejected uploads
                        // still appear in the log.
                        LogUtil.v("=======" + dataBean.toString());
                        if ("1".equals(dataBean.getCode())) {
                            back.onSuccess(path, dataBean.getData());
                        }
                    }

                    @Override
                    public void onError(int code) {
                        LogUtil.v(code);
                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {
                        LogUtil.v(exception.toString());
                    }
                });
    }

    /**
     * Posts id_card, username, project_id, sex and headimg taken from loginBean. The reply's info
     * is toasted whatever the code, and the returned LoginBean is forwarded only on code "1".
     */
    public void editUserInfo(LoginBean loginBean, final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .post()
                .url(url)
                .addParam("id_card", loginBean.getId_card())
                .addParam("username", loginBean.getUsername())
                .addParam("project_id", loginBean.getProject_id())
                .addParam("sex", loginBean.getSex())
                .addParam("headimg", loginBean.getHeadimg())
                .build()
                .enqueue(new BaseCallBack<DataBean<LoginBean>>() {
                    @Override
                    public void onSuccess(DataBean<LoginBean> dataBean) {
                        AppToast.showToast(dataBean.getInfo());
                        if ("1".equals(dataBean.getCode())) {
                            back.onSuccess(url, dataBean.getData());
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {

                    }
                });
    }

    public void getProjectList(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<List<ProjectBean>>>() {
                    @Override
                    public void onSuccess(DataBean<List<ProjectBean>> dataBean) {
                        // There is no toast here, so a code other than "1" leaves the caller with
                        // neither data nor a message.
                        if ("1".equals(dataBean.getCode())) {
                            back.onSuccess(url, dataBean.getData());
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {

                    }
                });
    }

    public void getUserInfo(final String url, final RequestCallBack back) {
        BaseOkHttpClient.newBuilder()
                .get()
                .url(url)
                .build()
                .enqueue(new BaseCallBack<DataBean<LoginBean>>() {
                    @Override
                    public void onSuccess(DataBean<LoginBean> dataBean) {
                        // As with the project list, a failed lookup produces no message and no
                        // callback.
                        if ("1".equals(dataBean.getCode())) {
                            back.onSuccess(url, dataBean.getData());
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {

                    }
                });
    }
}
