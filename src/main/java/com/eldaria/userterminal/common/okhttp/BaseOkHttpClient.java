/*
 * Immutable request description built through Builder and turned into an OkHttp Request. Any file
 * makes the request multipart; otherwise the post flag chooses a form body or GET query
 * parameters. Every request then gets the saved login token as a header. enqueue hands the whole
 * object, together with the callback, to OkHttpManage.
 */
package com.eldaria.userterminal.common.okhttp;

import com.eldaria.userterminal.common.utils.SharedPreferencesBean;
import com.eldaria.userterminal.login.bean.LoginBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求的构建：GET 的参数放在地址里，POST 的参数放在表单里；登录后的 token 放在请求头里
 */
public class BaseOkHttpClient {
    private final String url;
    private final boolean post;
    private final List<String[]> params;
    private final List<Object[]> files;
    String paramString;

    private BaseOkHttpClient(Builder builder) {
        url = builder.url;
        post = builder.post;
        params = builder.params;
        files = builder.files;
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            // Pairs are joined without encoding: a=1 plus the list ids=[3,4] gives
            // "a=1&ids[]=3&ids[]=4".
            sb.append(sb.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
        }
        paramString = sb.toString();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(BaseCallBack callBack) {
        OkHttpManage.getInstance().request(this, callBack);
    }

    public Request buildRequest() {
        Request.Builder request = new Request.Builder();
        // Files take priority over the post flag: with at least one file the request is a
        // multipart POST even after get().
        if (!files.isEmpty()) {
            // 有文件时为 multipart 表单
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                body.addFormDataPart(p[0], p[1]);
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                // Each part uses the file's own name and a generic binary type; the file is read
                // when the body is written, so it must still exist at that point.
                body.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            request.url(url).post(body.build());
        } else if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1]);
            }
            request.url(url).post(form.build());
        } else {
            // addQueryParameter encodes keys and values, unlike paramString.
            HttpUrl.Builder httpUrl = HttpUrl.parse(url).newBuilder();
            for (String[] p : params) {
                httpUrl.addQueryParameter(p[0], p[1]);
            }
            request.url(httpUrl.build()).get();
        }
        return withToken(request);
    }

    /**
     * POST 一段 Json
     */
    public Request buildJsonRequest(String json) {
        return withToken(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)));
    }

    private Request withToken(Request.Builder request) {
        // The saved login is read on every build, so a token stored after login applies to the
        // next request; with no token, no header is sent.
        LoginBean.Token token = SharedPreferencesBean.getLoginBean().getToken();
        if (token != null && token.getToken() != null) {
            request.header("token", token.getToken());
        }
        return request.build();
    }

    public static class Builder {
        private String url;
        private boolean post;
        private final List<String[]> params = new ArrayList<>();
        private final List<Object[]> files = new ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            post = false;
            return this;
        }

        public Builder post() {
            post = true;
            return this;
        }

        public Builder addParam(String key, Object value) {
            if (value instanceof List) {
                // A List becomes repeated key[] pairs, so ids=[3,4] gives ids[]=3 and ids[]=4; an
                // empty list adds nothing.
                for (Object v : (List<?>) value) {
                    params.add(new String[]{key + "[]", String.valueOf(v)});
                }
            } else if (value != null) {
                params.add(new String[]{key, String.valueOf(value)});
            }
            return this;
        }

        public Builder addFile(String key, File file) {
            // Several files may share one key; each becomes its own part.
            files.add(new Object[]{key, file});
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
