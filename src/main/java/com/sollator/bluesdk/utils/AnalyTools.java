/*
 * analyWaterDatas strips the '#…\n' wrapper, turns the ASCII hex text back into message bytes,
 * lets payload check the length and checksum, then picks a WaterCodeListener method by the command
 * byte. The only state is one static listener shared by all callers, and replies arriving before
 * one is set are dropped.
 */
package com.sollator.bluesdk.utils;

import android.util.Log;

/**
 * Parses framed replies from a consumption device (shower, washer, dryer) and reports each
 * command's result to the static WaterCodeListener; the twin of AnalyAdminTools for the user
 * commands that CmdUtils sends.
 * <p>
 * Frame: '#' + the ASCII text of the hex digits of the message + '\n'. Message bytes: [0] head,
 * [1] address, [2] payload length + 3, [3] 0x10, [4] command (CmdType), [5] 0x00, payload,
 * checksum (|sum of the signed payload bytes| + [3] + [4] + [5]), tail. Payload byte 0 is the
 * status, 0x80 = success. Reply payloads after the status byte (numbers big-endian):
 * <ul>
 * <li>0x21 下发费率: the rate as the device stored it (xiafafeilvOnback)</li>
 * <li>0x22 结束消费: 4 bytes user id (jieshufeilvOnback)</li>
 * <li>0x85 采集消费: 6 bytes device (card) id, 4 x 4 bytes original water, original power, current
 * water, current power, then the user info bytes (caijishujuOnback)</li>
 * <li>0x23 查询设备: 4 type, 1 status, 4 device id, 4 imei, 4 card ATR, 4 SNR, 1 port, 1 unit,
 * 1 protocol no., 1 protocol type, 6 MAC (chaxueNewshebeiOnback)</li>
 * <li>0x31 开始交易: the deal data (startDeal); 0x32 结束交易 (stopDeal); 0x86 返回存储记录
 * (fanhuicunchuOnback); 0x88 设置钥匙号: 1 byte key type (settingKeyCallback)</li>
 * </ul>
 */
public class AnalyTools {
    private static final String TAG = "AnalyTools";

    private static WaterCodeListener waterCodeListener;

    public static void setWaterCodeListener(WaterCodeListener listener) {
        AnalyTools.waterCodeListener = listener;
    }

    public static void analyWaterDatas(byte[] buff) {
        String str = DigitalTrans.bytesToHexString(buff);
        // 0x23 and 0x0a are the ASCII codes of '#' and '\n', so this checks both ends of the
        // frame.
        if (!(str.startsWith("23") && str.endsWith("0a"))) {
            Log.d(TAG, "not a frame: " + str);
            return;
        }
        // One delimiter is dropped from each end. Worked example: message byte 0x10 travels as '1'
        // '0', which is hex "3130"; the two steps give "10" and then the byte 0x10.
        byte[] message = DigitalTrans.hexStringToBytes(DigitalTrans.AsciiStringToString(str.substring(2, str.length() - 2)));
        byte[] payload = payload(message);
        // An invalid message or a missing listener stops here with no callback at all.
        if (payload == null || waterCodeListener == null) {
            return;
        }
        // Java bytes are signed, so status 0x80 is stored as -128, which -0x80 matches.
        boolean ok = payload.length > 0 && payload[0] == -0x80;
        WaterCodeListener l = waterCodeListener;
        // Masking makes the command unsigned, so 0x85 compares as 133 rather than -123.
        switch (message[4] & 0xff) {
            case CmdType.CMD_TYPE_XIAFAFEILV:
                l.xiafafeilvOnback(ok, sub(payload, 1, payload.length - 1));
                break;
            case CmdType.CMD_TYPE_JIESHUXIAOFEI:
                l.jieshufeilvOnback(ok, toInt(payload, 1, 4));
                break;
            case CmdType.CMD_TYPE_CAIJIXIAOFEI:
                // 23 = 1 status byte + a 6-byte id + four 4-byte counters. A shorter payload still
                // calls back, with ok false.
                ok = ok && payload.length >= 23;
                l.caijishujuOnback(ok, DigitalTrans.bytesToHexString(sub(payload, 1, 6)),
                        toInt(payload, 7, 4), toInt(payload, 11, 4), toInt(payload, 15, 4), toInt(payload, 19, 4),
                        sub(payload, 23, payload.length - 23));
                break;
            case CmdType.CMD_TYPE_CHAXUESHEBEI:
                // 32 = 1 status byte + 4+1+4+4+4+4 + four single bytes + a 6-byte MAC.
                ok = ok && payload.length >= 32;
                l.chaxueNewshebeiOnback(ok, toInt(payload, 1, 4), toInt(payload, 5, 1), toInt(payload, 6, 4),
                        toInt(payload, 10, 4), sub(payload, 14, 4), sub(payload, 18, 4), toInt(payload, 22, 1),
                        toInt(payload, 23, 1), toInt(payload, 24, 1), toInt(payload, 25, 1), mac(sub(payload, 26, 6)));
                break;
            case CmdType.CMD_TYPE_DEALSTART:
                l.startDeal(ok, sub(payload, 1, payload.length - 1));
                break;
            case CmdType.CMD_TYPE_DEALEND:
                l.stopDeal(ok);
                break;
            case CmdType.CMD_TYPE_FANHUIJILU:
                l.fanhuicunchuOnback(ok);
                break;
            case CmdType.CMD_TYPE_SETTING_KEY_NO:
                // On failure the text ends with the status byte.
                l.settingKeyCallback(ok, toInt(payload, 1, 1), ok ? "" : "设置钥匙号失败: " + toInt(payload, 0, 1));
                break;
            default:
                Log.d(TAG, "unknown command: " + DigitalTrans.bytesToHexString(message));
                break;
        }
    }

    /** The payload of a message, or null when it is too short, its length byte is wrong or its checksum fails. */
    static byte[] payload(byte[] message) {
        // 9 bytes is the minimum: six header bytes, one payload byte, the checksum and the tail.
        if (message == null || message.length < 9) {
            return null;
        }
        int dataLen = (message[2] & 0xff) - 0x03;
        // Example: a 10-byte message has 10 - 8 = 2 payload bytes, so byte 2 must be 5.
        if (dataLen < 1 || dataLen != message.length - 8) {
            return null;
        }
        byte[] data = sub(message, 6, dataLen);
        if (checksum(message[3], message[4], message[5], data) != message[message.length - 2]) {
            Log.d(TAG, "checksum failed: " + DigitalTrans.bytesToHexString(message));
            return null;
        }
        return data;
    }

    /** |sum of the signed data bytes| + the three header bytes, kept to one byte. */
    static byte checksum(byte b3, byte b4, byte b5, byte[] data) {
        // Worked example: data {0x80} with header bytes 0x10 0x21 0x00 gives a sum of -128, abs
        // 128, plus 49 makes 177, kept as the byte 0xB1. There are at most 252 data bytes, so the
        // int sum cannot overflow.
        int sum = 0;
        for (byte b : data) {
            sum += b;
        }
        return (byte) (Math.abs(sum) + b3 + b4 + b5);
    }

    /** count bytes from start (fewer when the array is shorter; none when start is past its end). */
    private static byte[] sub(byte[] src, int start, int count) {
        // Example: with length 5, start 3 and count 4 give 2 bytes, while start 7 gives none, so a
        // short payload never throws here.
        int n = Math.max(0, Math.min(count, src.length - start));
        byte[] out = new byte[n];
        if (n > 0) {
            System.arraycopy(src, start, out, 0, n);
        }
        return out;
    }

    private static int toInt(byte[] src, int start, int count) {
        // The bytes become hex text and then a number, with the first byte most significant.
        return DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(sub(src, start, count)));
    }

    private static String mac(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking gives 0 to 255, so each byte prints as two uppercase digits; {0xAB, 0x01}
            // becomes "AB:01".
            sb.append(i == 0 ? "" : ":").append(String.format("%02X", b[i] & 0xff));
        }
        return sb.toString();
    }
}
