/*
 * Callbacks for water-device command results: every method takes a status flag first, plus any
 * fields such as rate bytes, user id or device identifiers.
 */
package com.sollator.bluesdk.utils;

public interface WaterCodeListener {
    void  xiafafeilvOnback(boolean status, byte[] rateData);
    void  jieshufeilvOnback(boolean status, int userid);
    void  caijishujuOnback(boolean status, String deviceId, int originWater, int originPower, int curWater, int curPower, byte[] userinfo);
    void  chaxueNewshebeiOnback(boolean status, int devicetype, int devicestatus, int deviceid, int imei, byte[] cardatr, byte[] snr, int port, int unit, int treatyNO, int treatyPT, String vmac);
    void  startDeal(boolean status, byte[] pData);
    /**
     * Unlike the others, this callback also carries an error string with the status.
     */
    void  settingKeyCallback(boolean status, int keyType, String err);

    void  stopDeal(boolean status);
    void  fanhuicunchuOnback(boolean status);
}
