/*
 * Passes a message callback, client id and topic list to MQTTService once the binding completes,
 * then starts its MQTT connection. The three setters must run before binding, because
 * onServiceConnected copies whatever the fields hold at that moment and calls init() straight
 * away. Setter calls made later never reach a service that is already connected.
 */
package com.sollator.sdk.mqtt;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 绑定 MQTTService: 连接上后把回调、clientId 和订阅主题交给服务并启动 MQTT 连接.
 */
public class MyServiceConnection implements ServiceConnection {
    private MQTTService mqttService;
    private IGetMessageCallBack messageCallBack;
    private String clientId;
    private String[] myTopic;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be an MQTTService.CustomBinder; any other binder fails this cast.
        mqttService = ((MQTTService.CustomBinder) iBinder).getService();
        mqttService.setIGetMessageCallBack(messageCallBack);
        mqttService.setClientId(clientId);
        mqttService.setMyTopic(myTopic);
        mqttService.init();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        mqttService = null;
    }

    public MQTTService getMqttService() {
        return mqttService;
    }

    public void setIGetMessageCallBack(IGetMessageCallBack messageCallBack) {
        this.messageCallBack = messageCallBack;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setMyTopic(String[] myTopic) {
        this.myTopic = myTopic;
    }
}
