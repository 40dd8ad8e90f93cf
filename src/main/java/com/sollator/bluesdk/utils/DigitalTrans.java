/*
 * Converts between raw bytes, hex digit text and the characters those digits encode, the forms a
 * device frame passes through. All methods are static and keep no state. The parsers report bad
 * input in different ways: hexStringToBytes returns null, while AsciiStringToString and
 * hexStringToAlgorism let NumberFormatException escape.
 */
package com.sollator.bluesdk.utils;

/**
 * 数制转换: bytes, hex text and ASCII text, as the device frames use them (a frame is the ASCII
 * text of its hex digits).
 */
public class DigitalTrans {

    /** {0x01, 0xAB} -> "01ab"; null gives "". */
    public static String bytesToHexString(byte[] src) {
        StringBuilder sb = new StringBuilder();
        if (src == null) {
            return "";
        }
        for (byte b : src) {
            // Writes the high nibble, then the low nibble, each through Character.forDigit, which
            // yields lowercase letters. The & 0x0f after the shift drops the sign bits of a
            // negative byte, so 0xAB gives "ab".
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }

    /**
     * Hex digits of ASCII codes to their text: "3031" -> "01". null or an odd length gives "".
     */
    public static String AsciiStringToString(String content) {
        if (content == null || content.length() % 2 != 0) {
            return "";
        }
        StringBuilder result = new StringBuilder(content.length() / 2);
        for (int i = 0; i < content.length(); i += 2) {
            // Each digit pair is cast straight to one char, so "e4" becomes U+00E4 with no
            // multi-byte decoding. A pair that is not hex throws NumberFormatException.
            result.append((char) Integer.parseInt(content.substring(i, i + 2), 16));
        }
        return result.toString();
    }

    /** Text to the hex digits of its ASCII codes: "01" -> "3031" (the inverse of AsciiStringToString). */
    public static String StringToAsciiString(String content) {
        // content must not be null. Each char is masked to its low eight bits, so only chars up to
        // U+00FF come back unchanged through AsciiStringToString.
        StringBuilder result = new StringBuilder(content.length() * 2);
        for (int i = 0; i < content.length(); i++) {
            result.append(String.format("%02x", content.charAt(i) & 0xff));
        }
        return result.toString();
    }

    /** "01AB" -> {0x01, 0xAB}; null, "" or text that is not hex gives null. */
    public static byte[] hexStringToBytes(String hexString) {
        // An odd length also returns null, since the last digit would have no partner.
        if (hexString == null || hexString.isEmpty() || hexString.length() % 2 != 0) {
            return null;
        }
        byte[] d = new byte[hexString.length() / 2];
        for (int i = 0; i < d.length; i++) {
            // Character.digit accepts upper and lower case and returns -1 for any other character,
            // which the check below turns into a null result.
            int hi = Character.digit(hexString.charAt(2 * i), 16);
            int lo = Character.digit(hexString.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            d[i] = (byte) ((hi << 4) | lo);
        }
        return d;
    }

    /** Same as hexStringToBytes. */
    public static byte[] hexStringToByte(String hex) {
        return hexStringToBytes(hex);
    }

    /** Hex text to its unsigned value, big-endian: "00000102" -> 258; "" gives 0. */
    public static int hexStringToAlgorism(String hex) {
        if (hex == null || hex.isEmpty()) {
            return 0;
        }
        // Parsed as a long, then cast to int, so values above 7fffffff wrap: "ffffffff" gives -1.
        // Text that is not hex, or longer than sixteen digits, throws NumberFormatException.
        return (int) Long.parseLong(hex, 16);
    }
}
