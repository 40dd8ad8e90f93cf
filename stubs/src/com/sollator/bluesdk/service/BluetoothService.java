package com.sollator.bluesdk.service;

import android.os.Handler;

import stubs.device.StandInBluetoothDevice;

/**
 * Stand-in for the SDK's Bluetooth connection to a device (BluetoothService: the device and its
 * radio link are not rebuilt). connect(address) links to the stand-in device at that address; the
 * screen's Handler gets MESSAGE_CONNECTED (1), MESSAGE_CONNECT_FAILED (2), MESSAGE_CONNECTION_LOST
 * (3) and MESSAGE_READ (6, obj = the bytes the device sent). getState() is 2 while connected.
 */
public class BluetoothService {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final int MESSAGE_CONNECTED = 1;
    public static final int MESSAGE_CONNECT_FAILED = 2;
    public static final int MESSAGE_CONNECTION_LOST = 3;
    public static final int MESSAGE_READ = 6;

    private final Handler mHandler;
    private StandInBluetoothDevice mDevice;
    private int mState = STATE_NONE;

    private final StandInBluetoothDevice.Peer mPeer = new StandInBluetoothDevice.Peer() {
        @Override
        public void onReceived(byte[] data) {
            mHandler.obtainMessage(MESSAGE_READ, data.length, -1, data).sendToTarget();
        }

        @Override
        public void onDisconnected() {
            boolean wasConnected;
            synchronized (BluetoothService.this) {
                wasConnected = mState == STATE_CONNECTED;
                mState = STATE_NONE;
                mDevice = null;
            }
            if (wasConnected) {
                mHandler.sendEmptyMessage(MESSAGE_CONNECTION_LOST);
            }
        }
    };

    public BluetoothService(Handler handler) {
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    public void connect(String address) {
        disconnect();
        StandInBluetoothDevice device = StandInBluetoothDevice.find(address);
        synchronized (this) {
            mState = STATE_CONNECTING;
        }
        if (device == null || !device.connect(mPeer)) {
            synchronized (this) {
                mState = STATE_NONE;
            }
            mHandler.sendEmptyMessage(MESSAGE_CONNECT_FAILED);
            return;
        }
        synchronized (this) {
            mDevice = device;
            mState = STATE_CONNECTED;
        }
        mHandler.sendEmptyMessage(MESSAGE_CONNECTED);
    }

    /** Sends bytes to the connected device; false when not connected. */
    public boolean write(byte[] data) {
        StandInBluetoothDevice device;
        synchronized (this) {
            device = mState == STATE_CONNECTED ? mDevice : null;
        }
        if (device == null) {
            return false;
        }
        device.write(data);
        return true;
    }

    public void disconnect() {
        StandInBluetoothDevice device;
        synchronized (this) {
            device = mDevice;
            mDevice = null;
            mState = STATE_NONE;
        }
        if (device != null) {
            device.disconnect();
        }
    }
}
