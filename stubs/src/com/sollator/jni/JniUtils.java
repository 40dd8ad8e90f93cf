package com.sollator.jni;

import com.sollator.sdk.utils.aes.AESUtils;

/**
 * Stand-in for the SDK's native AES library (libjniutils, not in the tree and not served): the
 * same two calls, done in Java with AESUtils under a stand-in key, so AesEncodeUtil compiles and
 * round-trips its own data. It does not read data encrypted by the original native code.
 */
public class JniUtils {
    private static final String KEY = "sollator-jni-stand-in";

    public static String encryptByAES(String clear) {
        try {
            return AESUtils.crypt(clear, KEY, AESUtils.ENCRYPT);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptByAES(String src) {
        try {
            return AESUtils.crypt(src, KEY, AESUtils.DECRYPT);
        } catch (Exception e) {
            return null;
        }
    }
}
