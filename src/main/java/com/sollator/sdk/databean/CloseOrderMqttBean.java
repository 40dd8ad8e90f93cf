/*
 * Holds the fields of a close-order message as plain mutable state: a millisecond time, a device
 * code, an int result and a phone number, each passed through its getter and setter unchanged.
 */
package com.sollator.sdk.databean;

public class CloseOrderMqttBean {
    private long createTime;// 当前服务时间，毫秒表示
    private String deviceSncode;//设备和编号
    /**
     * No check limits this to the two documented outcomes, so setResult stores any int it is
     * given.
     */
    private int result; //关闭订单结果 0成功1失败
    private String telPhone;// 手机号




    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceSncode() {
        return deviceSncode;
    }

    public int getResult() {
        return result;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceSncode(String deviceSncode) {
        this.deviceSncode = deviceSncode;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
