/*
 * One instance is built eagerly, and postFile queues a POST of the file at path to
 * Constants.upload, handing the result to callBack.
 */
package com.eldaria.userterminal.common.okhttp;

import com.eldaria.userterminal.common.constants.Constants;

import java.io.File;

/**
 * 文件上传：multipart 表单，文件字段名为 file，经 OkHttpManage 请求并回到主线程
 */
public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public void postFile(String path, BaseCallBack callBack) {
        // new File does not check that path exists, and a null path throws NullPointerException.
        BaseOkHttpClient.newBuilder()
                .post()
                .url(Constants.upload)
                .addFile("file", new File(path))
                .build()
                .enqueue(callBack);
    }
}
