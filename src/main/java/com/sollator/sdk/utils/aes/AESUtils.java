/*
 * Encrypts or decrypts one string per call, choosing the direction from an integer mode; the same
 * key text must be used both ways, and the encrypted form is single-line Base64 text.
 */
package com.sollator.sdk.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密 (AppPreference 保存的加密数据): the 128-bit key is the first 16 bytes of SHA-256 of
 * the key text, AES/ECB/PKCS5Padding, the cipher text stored as Base64 (NO_WRAP).
 */
public class AESUtils {
    public static final int ENCRYPT = 1;
    public static final int DECRYPT = 2;

    /**
     * @param mode 1 加密 (明文 -> Base64 密文), 2 解密 (Base64 密文 -> 明文)
     */
    public static String crypt(String content, String key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        if (mode == ENCRYPT) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            // Padding rounds up to 16-byte blocks, so 20 UTF-8 bytes become 32 cipher bytes and 44
            // Base64 characters.
            byte[] out = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } else if (mode == DECRYPT) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        }
        // Any other mode fails here, after the cipher is created but before it is used.
        throw new IllegalArgumentException("mode must be 1 (encrypt) or 2 (decrypt): " + mode);
    }

    /**
     * Hashing fixes the key at 16 bytes, AES-128, for key text of any length.
     */
    static SecretKeySpec keySpec(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] raw = new byte[16];
        System.arraycopy(hash, 0, raw, 0, 16);
        return new SecretKeySpec(raw, "AES");
    }
}
