/*
 * Decodes response frames received from a device and reports the result of four admin commands to
 * one registered OnWaterAdminListener. analyWaterDatas takes a raw buffer and keeps only frames
 * whose text form begins with "23" and ends with "0a". It turns the inner text into bytes through
 * DigitalTrans, then checks the length field and checksum to cut out the payload. A second
 * decoding of the same frame supplies byte 4, which picks the command branch and so the callback.
 * The query-device branch also writes parsed fields into static variables, so all state is
 * class-wide and each accepted reply overwrites the values from the last one.
 */
package com.sollator.bluesdk.utils;

import android.util.Log;

public class AnalyAdminTools {

    /**
     * One static listener is shared by every caller, and a later call replaces an earlier one.
     * setWaterAdminListener has to run before analyWaterDatas handles a frame for a recognized
     * command, because each of those branches calls the listener directly.
     */
    private static OnWaterAdminListener waterAdminListener;

    public static void setWaterAdminListener(OnWaterAdminListener listener) {
        AnalyAdminTools.waterAdminListener = listener;
    }

    /**
     * These are filled only by the query-device branch from 23- or 28-byte payloads. Bytes 1–4,
     * 5–8 and 9–12 go to these three in order, each passed through
     * DigitalTrans.hexStringToAlgorism. They keep 0 until such a reply arrives.
     */
    private static int deviceParamOne = 0x00;
    private static int deviceParamTwo = 0x00;
    private static int deviceParamThree = 0x00;

    /**
     * Holds payload bytes 13–18 from any accepted query-device reply of 23, 28 or 48 bytes. A new
     * array replaces it each time, and it is null until the first such reply.
     */
    private static byte[] macBytes = null;

    /**
     * Holds payload bytes 21–22 for 23- and 28-byte query replies, but bytes 24–27 for 48-byte
     * replies. Its length (2 or 4) therefore shows which layout filled it last.
     */
    private static byte[] extraBytes = null;

    /**
     * Parses one received frame and dispatches it to the listener by command code. It returns
     * without any callback when either the payload step or the whole-frame step gives null.
     */
    public static void analyWaterDatas(byte[] buff) {

        String str = DigitalTrans.bytesToHexString(buff);
        // ASCII转换成字符串
        String extre = null;
        // Only two characters are stripped at each end. For text "2330310a" (length 8),
        // substring(2, 6) leaves "3031", which AsciiStringToString then converts before it is read
        // as hex.
        if (str.startsWith("23") && str.endsWith("0a")) {
            extre = str.substring(2, str.length() - 2);
        } else {
            extre = null;
        }
        String extre2 = DigitalTrans.AsciiStringToString(extre);
        Log.d("Toolsutils", extre2);

        // 数据包 为null
        byte[] returnDatas = null;
        // 收到的数据包
        byte[] blueDatas = DigitalTrans.hexStringToBytes(extre2);
        // 状态包合法时取出数据部分
        if (null != blueDatas && blueDatas.length >= 9) {
            boolean checkDatas = false;
            // Byte 2 is a length field that counts three bytes beyond the payload, so a value of 5
            // gives dataLen 2. The byte is signed, so a value of 3 or less, or 0x80 and above,
            // gives zero or a negative dataLen and falls into the empty-payload branch.
            int dataLen = blueDatas[2] - 0x03;
            // 数据长度超出数据包
            if (dataLen > blueDatas.length - 6) {
                // The payload starts at index 6, so a 10-byte frame can carry at most 4 payload
                // bytes. Here returnDatas stays null, and the method later returns without a
                // callback.
                returnDatas = null;
            }
            // 有数据
            else if (dataLen > 0) {
                // 数据校验
                int checkNum = 0;
                returnDatas = new byte[dataLen];
                for (int i = 0; i < dataLen; i++) {
                    // Payload bytes are copied from index 6 onward while their signed values are
                    // added into checkNum.
                    returnDatas[i] = blueDatas[i + 6];
                    // 数据和
                    checkNum += blueDatas[i + 6];
                }
                // Example: payload {0x05, 0x10} sums to 21, and abs keeps 21. Adding header bytes
                // 3–5 with values 1, 2 and 3 gives 27, which must equal the second-to-last frame
                // byte (0x1B). A negative data sum is made positive before the header bytes are
                // added.
                checkNum = Math.abs(checkNum);
                checkNum = checkNum + blueDatas[3] + blueDatas[4] + blueDatas[5];
                // Passing the check only decides which log line is written. returnDatas is kept
                // and used by the dispatch below either way.
                if (dataLen > 0 && checkNum == blueDatas[blueDatas.length - 2]) {
                    checkDatas = true;
                }
                // 校验通过时记录结果
                if (checkDatas) {
                    // The byte is sign-extended to int, so 0x80 reads as -128 (-0x80, or 0xFFFFFF80
                    // as an int). This is the same test as "== -0x80" further down.
                    if (returnDatas[0] == -0x80) {
                        Log.d("Toolsutils", "R.string.bluetooth_callback_success:");

                    } else {
                        Log.d("Toolsutils", "R.string.bluetooth_callback_fail:");
                    }
                }
            } else {
                // 无数据，直接返回数据包
                returnDatas = new byte[0];
            }
        }

        // ASCII转换成字符串
        String extre1 = null;
        // The frame is stripped again but decoded with hexStringToByte rather than
        // hexStringToBytes. The whole frame, header included, is kept so that byte 4 can be read
        // as the command code.
        if (str.startsWith("23") && str.endsWith("0a")) {
            extre1 = str.substring(2, str.length() - 2);
        } else {
            extre1 = null;
        }
        byte[] operateDatas = DigitalTrans.hexStringToByte(DigitalTrans.AsciiStringToString(extre1));
        // Any frame that failed either decode ends here without notifying the listener.
        if (operateDatas == null || returnDatas == null) {
            return;
        }
        // 清除设备存储器的数据
        if (operateDatas[4] == CmdType.CMD_TYPE_QINGCHU) {
            boolean isSuccess = false;
            // A first payload byte of 0x80 (-0x80 once sign-extended) is taken as success. Any
            // other value is logged and reported as false.
            if (returnDatas[0] == -0x80) {
                isSuccess = true;
            } else {
                Log.d("AnalyTools", "databyte[0]:" + returnDatas[0]);
            }
            waterAdminListener.qingchushebeiOnback(isSuccess);
        }
        // 下发项目参数
        else if (operateDatas[4] == CmdType.CMD_TYPE_XIAFAXIANGMU) {
            boolean isSuccess = false;
            if (returnDatas[0] == -0x80) {
                isSuccess = true;
            } else {
                Log.d("AnalyTools", "databyte[0]:" + returnDatas[0]);
            }
            waterAdminListener.xiafaxiangmuOnback(isSuccess);
        }
        // 查询设备状态
        else if (operateDatas[4] == CmdType.CMD_TYPE_CHAXUESHEBEI) {
            boolean isSuccess = false;
            // liuLiang stays 0 unless a 28- or 48-byte reply is parsed. It goes to the callback
            // together with the payload length, so the listener gets both values.
            int liuLiang = 0;
            if (returnDatas[0] == -0x80) {

                Log.d("AnalyAdminTools", "查询设备得到的数据长度:" + returnDatas.length);
                // Three reply layouts are told apart by exact payload length: 23, 28 and 48 bytes.
                // Any other length logs an error and reports false.
                if (returnDatas != null && returnDatas.length == 23) {

                    // In the 23-byte layout, byte 0 is the 0x80 status. It is followed by three
                    // 4-byte fields at offsets 1, 5 and 9, a 6-byte block at 13–18, one byte at 19
                    // and two bytes at 21–22. Byte 20 is not read.
                    byte[] sbiaoshi = new byte[4];
                    for (int i = 0; i < sbiaoshi.length; i++) {
                        sbiaoshi[i] = returnDatas[i + 1];
                    }
                    deviceParamOne = DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(sbiaoshi));
                    // 设备类型
                    byte[] deviceType = new byte[4];
                    for (int i = 0; i < deviceType.length; i++) {
                        deviceType[i] = returnDatas[i + 5];
                    }

                    deviceParamTwo =
                            DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(deviceType));

                    byte[] deviceadminBytes = new byte[4];
                    for (int i = 0; i < deviceadminBytes.length; i++) {
                        deviceadminBytes[i] = returnDatas[i + 9];
                    }
                    deviceParamThree =
                            DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(deviceadminBytes));

                    macBytes = new byte[6];
                    for (int i = 0; i < macBytes.length; i++) {
                        macBytes[i] = returnDatas[i + 13];
                    }
                    extraBytes = new byte[2];

                    for (int i = 0; i < extraBytes.length; i++) {
                        extraBytes[i] = returnDatas[i + 21];
                    }

                    byte[] KOutimax = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        KOutimax[i] = returnDatas[i + 19];
                    }
                    DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(KOutimax));
                    isSuccess = true;

                } else if (returnDatas != null && returnDatas.length == 28) {

                    // The 28-byte layout repeats the 23-byte fields at the same offsets. It adds
                    // single bytes at 23, 24 and 25 and two bytes at 26–27.
                    byte[] sbiaoshi = new byte[4];
                    for (int i = 0; i < sbiaoshi.length; i++) {
                        sbiaoshi[i] = returnDatas[i + 1];
                    }
                    deviceParamOne = DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(sbiaoshi));

                    // 设备类型
                    byte[] deviceType = new byte[4];
                    for (int i = 0; i < deviceType.length; i++) {
                        deviceType[i] = returnDatas[i + 5];
                    }

                    deviceParamTwo =
                            DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(deviceType));

                    byte[] deviceadminBytes = new byte[4];
                    for (int i = 0; i < deviceadminBytes.length; i++) {
                        deviceadminBytes[i] = returnDatas[i + 9];
                    }
                    deviceParamThree =
                            DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(deviceadminBytes));

                    macBytes = new byte[6];
                    for (int i = 0; i < macBytes.length; i++) {
                        macBytes[i] = returnDatas[i + 13];
                    }
                    extraBytes = new byte[2];

                    for (int i = 0; i < extraBytes.length; i++) {
                        extraBytes[i] = returnDatas[i + 21];
                    }

                    byte[] KOutimax = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        KOutimax[i] = returnDatas[i + 19];
                    }
                    DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(KOutimax));

                    byte[] lium = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        lium[i] = returnDatas[i + 23];
                    }
                    Log.d("AnalyAdminTools", "databyte[23]:" + returnDatas[23]);
                    // In this layout liuLiang comes from payload byte 23.
                    liuLiang = DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(lium));

                    byte[] istlium = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        istlium[i] = returnDatas[i + 24];
                    }
                    DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(istlium));

                    byte[] lowHuor = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        lowHuor[i] = returnDatas[i + 25];
                    }
                    DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(lowHuor));
                    byte[] suspendHuor = new byte[2];
                    for (int i = 0; i < 2; i++) {
                        suspendHuor[i] = returnDatas[i + 26];
                    }
                    DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(suspendHuor));

                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < returnDatas.length; i++) {
                        sb.append(returnDatas[i]);
                    }


                    isSuccess = true;
                } else if (returnDatas != null && returnDatas.length == 48) {
                    // The 48-byte layout uses different offsets after byte 12. deviceParamOne,
                    // deviceParamTwo and deviceParamThree are not updated, and macBytes still
                    // comes from bytes 13–18. extraBytes is taken as four bytes at 24–27, and
                    // further fields run up to a 9-byte block at 39–47.
                    Log.d("AnalyTools", "hex:=" + DigitalTrans.bytesToHexString(returnDatas));

                    byte[] btDeiceStu = new byte[1];

                    for (int i = 0; i <= 0; i++) {
                        btDeiceStu[0] = returnDatas[0];
                    }

                    byte[] sbiaoshi = new byte[4];
                    for (int i = 0; i < sbiaoshi.length; i++) {
                        sbiaoshi[i] = returnDatas[i + 1];
                    }

                    byte[] deviceType = new byte[4];
                    for (int i = 0; i < deviceType.length; i++) {
                        deviceType[i] = returnDatas[i + 5];
                    }

                    byte[] paramVersionBytes = new byte[4];
                    for (int i = 0; i < paramVersionBytes.length; i++) {
                        paramVersionBytes[i] = returnDatas[i + 9];
                    }

                    macBytes = new byte[6];
                    for (int i = 0; i < macBytes.length; i++) {
                        macBytes[i] = returnDatas[i + 13];
                    }

                    byte[] KOutimax = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        KOutimax[i] = returnDatas[i + 19];
                    }
                    Log.d("AnalyTools", "databyte[18]:" + returnDatas[19]);

                    byte[] yxminsIMte = new byte[4];
                    for (int i = 0; i < yxminsIMte.length; i++) {
                        yxminsIMte[i] = returnDatas[i + 20];
                    }

                    extraBytes = new byte[4];
                    for (int i = 0; i < extraBytes.length; i++) {
                        extraBytes[i] = returnDatas[i + 24];
                    }

                    byte[] bytemin = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        bytemin[i] = returnDatas[i + 28];
                    }

                    byte[] bytecminCeshi = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        bytecminCeshi[i] = returnDatas[i + 29];
                    }

                    byte[] bytetimeout = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        bytetimeout[i] = returnDatas[i + 30];
                    }

                    byte[] bytetimeofd = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        bytetimeofd[i] = returnDatas[i + 31];
                    }

                    byte[] bytetimeofdmax = new byte[2];
                    for (int i = 0; i < 2; i++) {
                        bytetimeofdmax[i] = returnDatas[i + 32];
                    }

                    byte[] bytesdpumax = new byte[4];
                    for (int i = 0; i < 4; i++) {
                        bytesdpumax[i] = returnDatas[i + 34];
                    }

                    byte[] bytembodysurplus = new byte[1];
                    for (int i = 0; i <= 0; i++) {
                        bytembodysurplus[0] = returnDatas[38];
                    }

                    byte[] btypassword = new byte[9];
                    for (int i = 0; i < 9; i++) {
                        btypassword[i] = returnDatas[i + 39];
                    }
                    // For this layout liuLiang is read from byte 29, not byte 23.
                    liuLiang = DigitalTrans.hexStringToAlgorism(DigitalTrans.bytesToHexString(bytecminCeshi));
                    isSuccess = true;

                } else {
                    Log.d("AnalyTools", "查询设备返回数据长度错误+" + returnDatas.length);
                }

            } else {
                Log.d("AnalyTools", "查询设备返回数据标识头错误" + "databyte[0]:" + returnDatas[0]);
            }
            // The callback runs for every query reply that reaches this branch, success or not,
            // with the payload length.
            waterAdminListener.chaxueshebeiOnback(isSuccess, returnDatas.length, liuLiang);
        }
        // 设置设备类型
        else if (operateDatas[4] == CmdType.CMD_TYPE_SETTINGDECIVE) {
            // Setting the device type only reports whether the first payload byte is 0x80. Unlike
            // the other branches, nothing is logged on failure.
            boolean isSuccess = false;
            if (returnDatas[0] == -0x80) {
                isSuccess = true;
            }
            waterAdminListener.settingDeciveType(isSuccess);
        } else {
            // For unrecognized command codes, the signed decimal values of the payload bytes are
            // joined without separators. For example, {-128, 5} logs "sb:-1285".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < returnDatas.length; i++) {
                sb.append(returnDatas[i]);
            }
            Log.d("AnalyTools", "sb:" + sb);
        }

    }

    /**
     * 解析数据包，返回其中的数据部分
     *
     * @param data
     */
    private static byte[] extractPayload(byte[] data) {
        String str = DigitalTrans.bytesToHexString(data);
        // ASCII转换成字符串
        String extre = null;
        if (str.startsWith("23") && str.endsWith("0a")) {
            extre = str.substring(2, str.length() - 2);
        } else {
            extre = null;
        }
        String extre2 = DigitalTrans.AsciiStringToString(extre);
        Log.d("Toolsutils", extre2);

        // 数据包 为null
        byte[] returnDatas = null;
        // 收到的数据包
        byte[] blueDatas = DigitalTrans.hexStringToBytes(extre2);
        // 状态包不合法
        if (null == blueDatas || blueDatas.length < 9) {
            return null;
        }
        boolean checkDatas = false;
        // As in analyWaterDatas, byte 2 minus 3 is the payload length, read as a signed byte.
        int dataLen = blueDatas[2] - 0x03;
        // 数据长度超出数据包
        if (dataLen > blueDatas.length - 6) {
            return null;
        }
        // 有数据
        if (dataLen > 0) {
            // 数据校验
            int checkNum = 0;
            returnDatas = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                returnDatas[i] = blueDatas[i + 6];
                // 数据和
                checkNum += blueDatas[i + 6];
            }
            checkNum = Math.abs(checkNum);
            checkNum = checkNum + blueDatas[3] + blueDatas[4] + blueDatas[5];
            // A checksum mismatch still returns the copied payload, and only the success or fail
            // log lines depend on it.
            if (dataLen > 0 && checkNum == blueDatas[blueDatas.length - 2]) {
                checkDatas = true;
            }
            // 校验通过时记录结果
            if (checkDatas) {
                if (returnDatas[0] == -0x80) {
                    Log.d("Toolsutils", "R.string.bluetooth_callback_success:");

                } else {
                    Log.d("Toolsutils", "R.string.bluetooth_callback_fail:");
                }
            }
        } else {
            // 无数据，直接返回数据包
            returnDatas = new byte[0];
        }
        return returnDatas;

    }

    /**
     * 将整个数据帧解析为字节数组
     *
     * @param data
     */
    private static byte[] decodeFrameBytes(byte[] data) {
        String str = DigitalTrans.bytesToHexString(data);
        // ASCII转换成字符串
        String extre = null;
        if (str.startsWith("23") && str.endsWith("0a")) {
            extre = str.substring(2, str.length() - 2);
        } else {
            extre = null;
        }
        return DigitalTrans.hexStringToByte(DigitalTrans.AsciiStringToString(extre));
    }

    /**
     * Extracts the payload the same way as extractPayload, but starts from text that is already
     * hex, so no "23"/"0a" stripping or ASCII conversion is done. For example, a 9-byte frame
     * whose byte 2 is 4 gives dataLen 1, which passes the 1 ≤ 3 bound and yields the single byte
     * at index 6.
     */
    private static final byte[] parseHexPayload(String hexStr) {
        Log.d("Toolsutils", hexStr);

        // 数据包 为null
        byte[] returnDatas = null;
        // 收到的数据包
        byte[] blueDatas = DigitalTrans.hexStringToBytes(hexStr);
        // 状态包不合法
        if (null == blueDatas || blueDatas.length < 9) {
            return null;
        }
        boolean checkDatas = false;
        int dataLen = blueDatas[2] - 0x03;
        // 数据长度超出数据包
        if (dataLen > blueDatas.length - 6) {
            return null;
        }
        // 有数据
        if (dataLen > 0) {
            // 数据校验
            int checkNum = 0;
            returnDatas = new byte[dataLen];
            for (int i = 0; i < dataLen; i++) {
                returnDatas[i] = blueDatas[i + 6];
                // 数据和
                checkNum += blueDatas[i + 6];
            }
            checkNum = Math.abs(checkNum);
            checkNum = checkNum + blueDatas[3] + blueDatas[4] + blueDatas[5];
            if (dataLen > 0 && checkNum == blueDatas[blueDatas.length - 2]) {
                checkDatas = true;
            }
            // 校验通过时记录结果
            if (checkDatas) {
                if (returnDatas[0] == -0x80) {
                    Log.d("Toolsutils", "R.string.bluetooth_callback_success:");

                } else {
                    Log.d("Toolsutils", "R.string.bluetooth_callback_fail:");
                }
            }
        } else {
            // 无数据，直接返回数据包
            returnDatas = new byte[0];
        }
        return returnDatas;
    }
}
