/*
 * Keeps one MQTT connection to Common.MQTT_HOST open for a bound client and hands each incoming
 * payload, as a String, to the registered IGetMessageCallBack. init builds the client and connect
 * options and makes the first attempt. Every successful connect subscribes to all of
 * subscribeTopics. Lost connections and failed attempts both return to doClientConnection, which
 * connects only while disconnected and a network is active, and otherwise schedules itself again
 * three seconds later.
 */
package com.sollator.sdk.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.sollator.sdk.common.Common;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Bound service: a client must call setClientId and setMyTopic before init, since init reads
 * CLIENT_ID and the connect success listener reads subscribeTopics.
 */
public class MQTTService extends Service {
    /**
     * USERNAME and PASSWORD are read only in init, so changes made after init do not reach the
     * connect options.
     */
    public String USERNAME = "android-client";
    public String PASSWORD = "YOUR_MQTT_PASSWORD";
    /**
     * Read on every successful connect, so an array set through setMyTopic takes effect at the
     * next reconnect.
     */
    public   String[] subscribeTopics;
    /**
     * Read only when init creates the client; later setClientId calls do not affect an existing
     * client.
     */
    public  String CLIENT_ID;


    private MqttAndroidClient mqttAndroidClient;

    private MqttConnectOptions mMqttConnectOptions;

    /**
     * MQTT监听并且接受消息
     */
    private MqttCallback mqttCallback = new MqttCallback() {
        @Override
        public void connectionLost(Throwable cause) {
            // Subscriptions do not survive reconnecting because cleanSession is true, which is why
            // onSuccess subscribes again each time.
            doClientConnection();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) {
            // Payload bytes are decoded with the platform default charset. Messages arriving while
            // no callback is set are dropped.
            if (messageCallBack != null) {
                messageCallBack.setMessage(new String(mqttMessage.getPayload()));
            }
        }
    };
    private IGetMessageCallBack messageCallBack;


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new CustomBinder, and all of them return this same service instance.
        return new CustomBinder();
    }



    public class CustomBinder extends Binder {
        public MQTTService getService() {
            return MQTTService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        try {
            // Teardown runs only when init has created the client and it is connected at that
            // moment.
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                mqttAndroidClient.close();
                mqttAndroidClient.disconnect();
                mqttAndroidClient.unregisterResources();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 判断网络是否连接
     */
    private boolean isConnectIsNomarl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            return true;
        } else {
            // Without a network, doClientConnection runs again after 3000 ms. This repeats every
            // three seconds until a network appears or the client is connected.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doClientConnection();
                }
            }, 3000);
            return false;
        }
    }


    /**
     * 重连
     */
    private void doClientConnection() {
        // Needs init to have created the client. Because the isConnected test comes first, the
        // network check and its scheduled retry happen only while disconnected.
        if (!mqttAndroidClient.isConnected() && isConnectIsNomarl()) {
            try {
                // connect is asynchronous, and its outcome goes to iMqttActionListener. onFailure
                // calls back here, so with a network present a failed attempt is retried at once.
                mqttAndroidClient.connect(mMqttConnectOptions, null, iMqttActionListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 连接的回调接口
     */

    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            try {
                // The subscribe call takes one QoS per topic, so the arrays are equal length. For
                // example, two topics give qos {2, 2}.
                int[] qos = new int[subscribeTopics.length];
                for (int i = 0; i < subscribeTopics.length; i++) {
                    qos[i] = 2;
                }
                mqttAndroidClient.subscribe(subscribeTopics, qos);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            doClientConnection();
        }
    };


    public void init() {
        mqttAndroidClient = new MqttAndroidClient(this, Common.MQTT_HOST, CLIENT_ID);
        mqttAndroidClient.setCallback(mqttCallback);

        mMqttConnectOptions = new MqttConnectOptions();
        // Clean session means the broker keeps no subscriptions between connections. The timeout
        // and keep-alive values are in seconds.
        mMqttConnectOptions.setCleanSession(true);
        mMqttConnectOptions.setConnectionTimeout(10);
        mMqttConnectOptions.setKeepAliveInterval(20);
        mMqttConnectOptions.setUserName(USERNAME);
        mMqttConnectOptions.setPassword(PASSWORD.toCharArray());

        doClientConnection();

    }

    public void setClientId(String clientId) {
        this.CLIENT_ID = clientId;
    }

    /**
     * messageArrived reads this field for every message, so the callback can be swapped at any
     * time.
     */
    public void setIGetMessageCallBack(IGetMessageCallBack messageCallBack) {
        this.messageCallBack = messageCallBack;
    }

    public void setMyTopic(String[] subscribeTopics) {
        this.subscribeTopics = subscribeTopics;
    }

}
