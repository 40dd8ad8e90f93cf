package com.inuker.bluetooth.library.search;

import stubs.device.StandInBluetoothDevice;

/**
 * Stand-in for BluetoothKit's SearchResult (not served): one device found by a search.
 */
public class SearchResult {

    public final int rssi;
    private final String name;
    private final String address;

    public SearchResult(StandInBluetoothDevice device) {
        this.rssi = device.rssi;
        this.name = device.name;
        this.address = device.address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
