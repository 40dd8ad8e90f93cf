/*
 * Builds command frames for the device and writes them through BluetoothService. Each command
 * method packs its payload bytes and passes them to frame, which adds the header, length, fixed
 * bytes, checksum and tail. frame then turns the whole message into '#', lowercase hex digits and
 * a newline.
 */
package com.sollator.bluesdk.utils;

import com.sollator.bluesdk.service.BluetoothService;

import java.nio.charset.StandardCharsets;

/**
 * Builds the device commands and writes them over the Bluetooth connection; the frame layout and
 * the checksum are the ones AnalyAdminTools/AnalyTools read (see AnalyTools).
 */
public class CmdUtils {
    static final byte HEAD = (byte) 0xA5;
    static final byte ADDRESS = 0x00;
    static final byte TAIL = 0x5A;

    /**
     * 采集消费数据 (CmdType.CMD_TYPE_CAIJIXIAOFEI).
     *
     * @param again true when the upload of the previous record failed and the device must send it again
     */
    public static void caijishuju(BluetoothService conn, boolean again) {
        // The payload is one byte: 0x01 asks for a resend, 0x00 otherwise. So again=false gives
        // data {0x00} and a nine-byte message before hex encoding.
        conn.write(frame(CmdType.CMD_TYPE_CAIJIXIAOFEI, new byte[]{(byte) (again ? 0x01 : 0x00)}));
    }

    /** 设置钥匙号 (CmdType.CMD_TYPE_SETTING_KEY_NO): key type, then the key number as ASCII. */
    public static void settingKey(BluetoothService conn, int keyType, String keyNo) {
        // A null key number sends only the key-type byte. keyType is cast to byte, so only its low
        // eight bits go out.
        byte[] no = keyNo == null ? new byte[0] : keyNo.getBytes(StandardCharsets.US_ASCII);
        byte[] data = new byte[no.length + 1];
        data[0] = (byte) keyType;
        System.arraycopy(no, 0, data, 1, no.length);
        conn.write(frame(CmdType.CMD_TYPE_SETTING_KEY_NO, data));
    }

    /** A whole frame: '#', the ASCII hex text of the message, '\n'. data must not be empty. */
    public static byte[] frame(int cmd, byte[] data) {
        // Example: 2 data bytes give a 10-byte message with length byte 5 (data plus 3), checksum
        // at index 8 and TAIL at index 9. The checksum covers only indexes 3 to 5 and the data.
        // Hex doubles this to 20 characters, and '#' plus '\n' make 22 ASCII bytes.
        byte[] msg = new byte[data.length + 8];
        msg[0] = HEAD;
        msg[1] = ADDRESS;
        msg[2] = (byte) (data.length + 3);
        msg[3] = 0x10;
        msg[4] = (byte) cmd;
        msg[5] = 0x00;
        System.arraycopy(data, 0, msg, 6, data.length);
        msg[msg.length - 2] = AnalyTools.checksum(msg[3], msg[4], msg[5], data);
        msg[msg.length - 1] = TAIL;
        String text = "#" + DigitalTrans.bytesToHexString(msg) + "\n";
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
