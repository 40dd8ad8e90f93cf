/*
 * Integer command-type codes shared as constants; the class holds values only and has no
 * behaviour.
 */
package com.sollator.bluesdk.utils;

public class CmdType {
    public static final int CMD_TYPE_XIAFAXIANGMU=0x20;
    public static final int CMD_TYPE_XIAFAFEILV=0x21;
    public static final int CMD_TYPE_JIESHUXIAOFEI=0x22;
    public static final int CMD_TYPE_CHAXUESHEBEI=0x23;
    /**
     * Codes are not in numeric order: 0x19 and 0x18 sit below the 0x20 group, so read values, not
     * positions.
     */
    public static final int CMD_TYPE_QINGCHU=0x19;
    public static final int CMD_TYPE_SETTINGDECIVE=0x18;
    public static final int CMD_TYPE_DEALSTART = 0x31;
    public static final int CMD_TYPE_DEALEND = 0x32;
    public static final int CMD_TYPE_CAIJIXIAOFEI = 0x85;
    public static final int CMD_TYPE_FANHUIJILU = 0x86;
    public static final int CMD_TYPE_SETTING_KEY_NO = 0x88;
    public static final int CMD_TYPE_SETTING_WATER_ADDRESS = 0x0c;
    public static final int CMD_TYPE_SETTING_ELECTRICITY_ADDRESS = 0x0d;

    /**
     * The 0x0A to 0x0E range interleaves with the address codes 0x0C and 0x0D, so any new code
     * must differ from every listed value.
     */
    public static final int CMD_TYPE_UPDATE_MQTT = 0x0B;
    public static final int CMD_TYPE_CLEAR_PUMP_PARAMETER = 0x0A;//清除计量泵参数
    public static final int CMD_TYPE_QUERY_PUMP_PARAMETER = 0x0E;//查询计量泵参数
}
