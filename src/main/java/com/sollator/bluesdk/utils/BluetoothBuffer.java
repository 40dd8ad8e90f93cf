/*
 * Accumulates incoming byte chunks until a caller takes them all at once.
 */
package com.sollator.bluesdk.utils;

import com.inuker.bluetooth.library.utils.ByteUtils;

public class BluetoothBuffer {
    private byte[] pendingBuffer = new byte[0];

    public void appendBuffer(byte[] rawdata) {
        pendingBuffer = ByteUtils.unitByteArray(pendingBuffer, rawdata);
    }
    public byte[] get_rawBuffer() {
        byte[] temp = pendingBuffer;
        // Resetting after handing over the array means each byte is returned by only one call.
        pendingBuffer =  new byte[0];
        return temp;
    }
}
