/*
 * Wraps one private SharedPreferences file named "hobbees" behind a lazily created singleton, with
 * typed getters and setters where every change is written by commit. init must run with a Context
 * before any instance method, since each one reads the static sharedPrederences field, which
 * starts null and would throw NullPointerException. Because the preferences sit in a static field
 * rather than on the instance, getInstance and init may be called in either order, and a later
 * init swaps the file for all callers.
 */
package com.sollator.sdk.download.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 配置文件读取的工具类
 */
public class SystemParams {
    /**
     * Shared by every SystemParams reference; set only by init.
     */
    private static SharedPreferences sharedPrederences = null;
    private static SystemParams instance;

    private SystemParams() {
    }

    public static SystemParams getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (SystemParams.class) {
                if (instance == null) {
                    instance = new SystemParams();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        sharedPrederences = context.getSharedPreferences("hobbees", Context.MODE_PRIVATE);
    }

    public void clear() {
        // Removes every key in the file at once, not just ones set through this class.
        sharedPrederences.edit().clear().commit();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false; the other one-argument getters likewise fall back to 0.
        return sharedPrederences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPrederences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        return sharedPrederences.getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue) {
        return sharedPrederences.getFloat(key, defaultValue);
    }

    public int getInt(String key) {
        return sharedPrederences.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPrederences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return sharedPrederences.getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPrederences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key reads as null here, so callers must null-check the result.
        return sharedPrederences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return sharedPrederences.getString(key, defaultValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.remove(key);
        // commit writes to disk before returning, so this call blocks the calling thread.
        sharedata.commit();
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.putBoolean(key, value);
        sharedata.commit();
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.putFloat(key, value);
        sharedata.commit();
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.putInt(key, value);
        sharedata.commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.putLong(key, value);
        sharedata.commit();
    }

    public void setSetString(String key, Set<String> value) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.putStringSet(key, value);
        sharedata.commit();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor sharedata = sharedPrederences.edit();
        sharedata.putString(key, value);
        sharedata.commit();
    }
}
