/*
 * Receives each incoming MQTT payload from MQTTService as a String.
 */
package com.sollator.sdk.mqtt;

/**
 *mqtt消息处理
 */
public interface IGetMessageCallBack {

    public void setMessage(String message);
}
