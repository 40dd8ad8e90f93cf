/*
 * Stores app settings in one private SharedPreferences file, reached through a single lazily
 * created instance. init must run with a Context before any other call. The plain save, get and
 * clear methods use the preferences object directly and throw NullPointerException if it is unset.
 * The typed methods check for it and then do nothing or return null. Rate info, ID card data,
 * washing time and password are encrypted with AESUtils under SEED before storage, and the plain
 * text is stored if encryption throws. Readers return the stored text when decryption throws, and
 * every write is committed synchronously.
 */
package com.sollator.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sollator.bluesdk.bean.DownRateInfo;
import com.sollator.sdk.databean.IDCardData;
import com.sollator.sdk.utils.aes.AESUtils;

public class AppPreference {

    // @formatter:off
    public static final String CFG_XML = "sollator_config.xml";

    private SharedPreferences mCfgPreference;

    private static AppPreference mInstance = null;

    private static final String USER_ID = "user_id";

    private static final String IS_FIRST_TIME_OPEN = "IS_FIRST_TIME_OPEN";

    private AppPreference() {
    }


    public static AppPreference getInstance() {
        // The instance is created on the first call and reused afterwards; it holds no preferences
        // until init runs.
        if (mInstance == null) {
            mInstance = new AppPreference();
        }
        return mInstance;
    }

    public void init(Context CurContext) {
        // Only the first call binds the file; later calls, even with another Context, keep the
        // existing preferences object.
        if (mCfgPreference == null) {
            mCfgPreference = CurContext.getSharedPreferences(CFG_XML,
                    Context.MODE_PRIVATE);
        }
    }

    public boolean save(String Key, String Value) {
        SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
        EditorPreference.putString(Key, Value);
        // commit writes synchronously and returns false if the write failed.
        return EditorPreference.commit();
    }

    public String get(String Key, String DefaultValue) {
        return mCfgPreference.getString(Key, DefaultValue);
    }

    public boolean save(String Key, boolean flag) {
        SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
        EditorPreference.putBoolean(Key, flag);
        return EditorPreference.commit();
    }

    public boolean get(String Key, boolean DefaultValue) {
        return mCfgPreference.getBoolean(Key, DefaultValue);
    }

    /**
     * 清除所有配置信息
     */
    public void clear() {
        // Removes every key in the file, including the encrypted entries written by the methods
        // below.
        mCfgPreference.edit().clear().commit();
    }

    /**
     * Key shared by every encrypted entry here. Reads decrypt with the same value used for writes,
     * so it must stay unchanged for stored entries to round-trip.
     */
    private static final String SEED = "YOUR_SEED_KEY";

    public void saveDownFateInfo(DownRateInfo rateInfo) {
        if (mCfgPreference != null) {
            SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
            try {
                // The object is serialized to JSON first and the JSON text is encrypted. If crypt
                // throws, the catch stores the JSON unencrypted under the same key.
                EditorPreference.putString("save_downRateInfo", AESUtils.crypt(new Gson().toJson(rateInfo), SEED, AESUtils.ENCRYPT));
            } catch (Exception e) {
                e.printStackTrace();
                EditorPreference.putString("save_downRateInfo", new Gson().toJson(rateInfo));
            }
            EditorPreference.commit();
        }

    }

    public DownRateInfo getDownFateInfo() {
        if (mCfgPreference != null) {
            String stored = mCfgPreference.getString("save_downRateInfo", "");
            // An absent key yields the empty default, which returns null without trying to
            // decrypt.
            if (!StringUtils.isEmpty(stored)) {
                try {
                    String json = AESUtils.crypt(stored, SEED, AESUtils.DECRYPT);
                    return new Gson().fromJson(json, DownRateInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Treats the stored text as the plain JSON that the save method writes when
                    // encryption throws.
                    return new Gson().fromJson(stored, DownRateInfo.class);
                }
            }
        }
        return null;
    }

    public void saveMyNameSexIdCard(IDCardData mIdCardData) {
        if (mCfgPreference != null) {
            SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
            try {
                EditorPreference.putString("saveMyNameSexIdCard", AESUtils.crypt(new Gson().toJson(mIdCardData), SEED, AESUtils.ENCRYPT));
            } catch (Exception e) {
                e.printStackTrace();
                EditorPreference.putString("saveMyNameSexIdCard", new Gson().toJson(mIdCardData));
            }
            EditorPreference.commit();
        }
    }

    public IDCardData getMyIDCardData() {
        if (mCfgPreference != null) {
            String stored = mCfgPreference.getString("saveMyNameSexIdCard", "");
            if (!StringUtils.isEmpty(stored)) {
                try {
                    String json = AESUtils.crypt(stored, SEED, AESUtils.DECRYPT);
                    return new Gson().fromJson(json, IDCardData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new Gson().fromJson(stored, IDCardData.class);
                }
            }
        }
        return null;
    }

    public void deleteDeciveBindInfo() {
        if (mCfgPreference != null) {
            SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
            // Removes only the ID card entry and leaves the other keys as they are.
            EditorPreference.remove("saveMyNameSexIdCard");
            EditorPreference.commit();
        }
    }

    /**
     * The time string is encrypted directly, without JSON, and stored as plain text if encryption
     * throws.
     */
    public void saveWashingTime(String time) {
        if (mCfgPreference != null) {
            SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
            try {
                EditorPreference.putString("time_old", AESUtils.crypt(time, SEED, AESUtils.ENCRYPT));
            } catch (Exception e) {
                e.printStackTrace();
                EditorPreference.putString("time_old", time);
            }
            EditorPreference.commit();
        }
    }

    public String getWashingTime() {
        if (mCfgPreference != null) {
            String time = mCfgPreference.getString("time_old", "");
            if (!StringUtils.isEmpty(time)) {
                try {
                    // A stored value of a single character is returned as it is, without
                    // decryption.
                    if (time.length() == 1) {
                        return time;
                    }
                    return AESUtils.crypt(time, SEED, AESUtils.DECRYPT);
                } catch (Exception e) {
                    e.printStackTrace();
                    return time;
                }

            }
        }
        return null;
    }

    public void savePassWord(String password) {
        if (mCfgPreference != null) {
            SharedPreferences.Editor EditorPreference = mCfgPreference.edit();
            try {
                EditorPreference.putString("pass_word", AESUtils.crypt(password, SEED, AESUtils.ENCRYPT));
            } catch (Exception e) {
                e.printStackTrace();
                EditorPreference.putString("pass_word", password);
            }
            EditorPreference.commit();
        }
    }

    public String getPassWord() {
        if (mCfgPreference != null) {
            String stored = mCfgPreference.getString("pass_word", "");
            if (!StringUtils.isEmpty(stored)) {
                try {
                    return AESUtils.crypt(stored, SEED, AESUtils.DECRYPT);
                } catch (Exception e) {
                    e.printStackTrace();
                    return stored;
                }

            }
        }
        return null;
    }

    /**
     * No method here writes zy_ip. Its value is decrypted with SimpleCrypto, passing SEED first,
     * and returned undecrypted if that throws.
     */
    public String getZyIp() {
        if (mCfgPreference != null) {
            String zy_ip = mCfgPreference.getString("zy_ip", "");
            if (!StringUtils.isEmpty(zy_ip)) {
                try {
                    return SimpleCrypto.decrypt(SEED, zy_ip);
                } catch (Exception e) {
                    e.printStackTrace();
                    return zy_ip;
                }
            }
        }
        return null;
    }

}
