package com.inuker.bluetooth.library.connect.listener;

/**
 * Stand-in for BluetoothKit's BluetoothStateListener (not served): told when Bluetooth is turned
 * on (true) or off (false).
 */
public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
