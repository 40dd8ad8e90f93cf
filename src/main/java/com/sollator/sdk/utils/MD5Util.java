/*
 * Hashes text with MD5 and builds request signatures. getAppSignByMap simply delegates to
 * getParamSign, so both produce identical signatures.
 */
package com.sollator.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * MD5 和接口签名.
 * 签名规则 (getParamSign / getAppSignByMap): 参数按 key 升序排列, 拼成
 * key1=value1&key2=value2 (null 值按空串), 对该串 (UTF-8) 做 MD5, 结果为大写十六进制.
 * The server checks the same rule.
 */
public class MD5Util {

    /** MD5 of the UTF-8 text as lower-case hex (callers upper-case it where needed). */
    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff and %02x gives two lowercase hex digits per byte, so the
                // 16-byte digest becomes 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 must exist on every Java platform, so this is rethrown unchecked instead of
            // declared.
            throw new IllegalStateException(e);
        }
    }

    /** 请求签名: 见类注释. */
    public static String getParamSign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders keys by String natural order, so uppercase keys sort before lowercase.
        // For example, {b=2, a=1} becomes "a=1&b=2". A null key would throw here.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return getMd5(sb.toString()).toUpperCase();
    }

    /** 充值请求的签名, 与 getParamSign 同一规则. */
    public static String getAppSignByMap(Map<String, String> params) {
        return getParamSign(params);
    }
}
