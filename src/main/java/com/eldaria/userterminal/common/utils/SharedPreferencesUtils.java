/*
 * Saves objects as Base64 text of their Java serialization in one private preferences file.
 * getBean returns a plain Object for the caller to cast.
 */
package com.eldaria.userterminal.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以序列化的方式把对象存入SharedPreferences
 */
public class SharedPreferencesUtils {
    private static final String NAME = "userterminal";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void putBean(Context context, String key, Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            // Closing before toByteArray flushes the stream's buffered data; without it the stored
            // bytes would be incomplete.
            out.close();
            // apply saves asynchronously, but the in-memory copy updates at once.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            LogUtil.v("putBean " + key + ": " + e);
        }
    }

    /**
     * Returns null both for a missing key and for a value that fails to decode or deserialize, so
     * null alone cannot tell these cases apart.
     */
    public static Object getBean(Context context, String key) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            LogUtil.v("getBean " + key + ": " + e);
            return null;
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
