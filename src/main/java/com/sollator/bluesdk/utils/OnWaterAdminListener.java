/*
 * Admin-command result callbacks; each reports a status flag, and the query also gives length and
 * flow.
 */
package com.sollator.bluesdk.utils;

public interface OnWaterAdminListener {
    void  xiafaxiangmuOnback(boolean status);
    void  settingDeciveType(boolean status);
    void  chaxueshebeiOnback(boolean status, int payloadLength, int flow);
    void  qingchushebeiOnback(boolean status);
}
