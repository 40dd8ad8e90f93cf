/*
 * Exposes AES decryption of a string by passing it straight to the native JniUtils routine.
 */
package com.sollator.sdk.utils;

import com.sollator.jni.JniUtils;

public class AesEncodeUtil {



    public static String decrypt(String src) {
        return JniUtils.decryptByAES(src);
    }

    private static  String encrypt(String clear) {
        return JniUtils.encryptByAES(clear);
    }

}
