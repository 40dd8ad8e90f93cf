/*
 * Encrypts text to uppercase hex and back with AES, deriving the key from a seed string that
 * encrypt and decrypt must share. The key derivation matches AESUtils.keySpec, so one seed gives
 * one key and the two classes differ only in hex versus Base64 text.
 */
package com.sollator.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密, 密文为十六进制字符串 (AppPreference.getZyIp). The key is the first 16 bytes of
 * SHA-256 of the seed; AES/ECB/PKCS5Padding.
 */
public class SimpleCrypto {

    public static String encrypt(String seed, String cleartext) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(seed));
        // Padding rounds up to a 16-byte block, so 5 UTF-8 bytes become 16 cipher bytes and 32 hex
        // characters.
        return toHex(cipher.doFinal(cleartext.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(seed));
        return new String(cipher.doFinal(toByte(encrypted)), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String seed) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        byte[] raw = new byte[16];
        System.arraycopy(hash, 0, raw, 0, 16);
        return new SecretKeySpec(raw, "AES");
    }

    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder(2 * buf.length);
        for (byte b : buf) {
            // Masking gives the unsigned value, so byte -1 becomes 255 and prints as FF.
            result.append(String.format("%02X", b & 0xff));
        }
        return result.toString();
    }

    private static byte[] toByte(String hexString) {
        // Each byte comes from two hex characters; len rounds down, so 2n or 2n+1 characters yield
        // n bytes, and a non-hex pair throws NumberFormatException.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16);
        }
        return result;
    }
}
