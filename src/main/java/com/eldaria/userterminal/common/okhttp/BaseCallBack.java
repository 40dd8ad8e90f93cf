/*
 * Captures the type argument of the subclass at construction by reading its generic superclass.
 * onSuccess, onError and onFailure carry the three outcomes of a request.
 */
package com.eldaria.userterminal.common.okhttp;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 接口回调：mType 为子类声明的泛型类型，OkHttpManage 用它解析返回的Json
 */
public abstract class BaseCallBack<T> {
    Type mType;

    public BaseCallBack() {
        Type superclass = getClass().getGenericSuperclass();
        // A subclass that is not parameterised leaves mType null.
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(int code);

    public abstract void onFailure(Call call, IOException e);
}
