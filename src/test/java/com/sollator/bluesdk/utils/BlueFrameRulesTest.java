/*
 * Tests the meter protocol helpers in bluesdk: AnalyAdminTools decoding admin replies,
 * BlueUtils.isBle on device codes, and BluetoothBuffer joining packets. The frame helper builds
 * bytes in the form the meter sends. listen registers a listener that appends each callback to
 * heard, so the assertions compare both which commands were dispatched and in what order.
 */
package com.sollator.bluesdk.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The meter's frame rules: command dispatch of admin replies, frame checks, device codes, packet joins. */
@RunWith(RobolectricTestRunner.class)
public class BlueFrameRulesTest {
    /**
     * Filled by the listener in call order; each entry is the command name followed by its status.
     */
    private final List<String> heard = new ArrayList<>();

    /** '#', the hex text of A5 00 len 10 cmd 00 payload sum 5A, '\n', as the meter sends it. */
    private static byte[] frame(int cmd, int lengthByte, byte... payload) {
        StringBuilder hex = new StringBuilder(String.format("a500%02x10%02x00", lengthByte, cmd));
        int sum = 0;
        for (byte b : payload) {
            hex.append(String.format("%02x", b & 0xff));
            // Bytes are summed as signed values, so 0x80 adds -128.
            sum += b;
        }
        // The checksum is the absolute payload sum plus 0x10 plus cmd, cut to the low byte. For
        // the payload 0x80 that is 128 + 16 + cmd.
        hex.append(String.format("%02x5a", (Math.abs(sum) + 0x10 + cmd) & 0xff));
        // US-ASCII keeps each hex digit to one byte.
        return ("#" + hex + "\n").getBytes(StandardCharsets.US_ASCII);
    }

    private void listen() {
        AnalyAdminTools.setWaterAdminListener(new OnWaterAdminListener() {
            public void xiafaxiangmuOnback(boolean status) { heard.add("project " + status); }
            public void settingDeciveType(boolean status) { heard.add("type " + status); }
            public void chaxueshebeiOnback(boolean status, int payloadLength, int flow) { heard.add("query " + status); }
            public void qingchushebeiOnback(boolean status) { heard.add("clear " + status); }
        });
    }

    @Test
    public void adminRepliesGoToTheirCommandWithTheStatusByte() {
        listen();
        AnalyAdminTools.analyWaterDatas(frame(CmdType.CMD_TYPE_QINGCHU, 4, (byte) 0x80));
        AnalyAdminTools.analyWaterDatas(frame(CmdType.CMD_TYPE_XIAFAXIANGMU, 4, (byte) 0x01));
        AnalyAdminTools.analyWaterDatas(frame(CmdType.CMD_TYPE_CHAXUESHEBEI, 4, (byte) 0x01));
        // With these frames a status byte of 0x80 gives true and 0x01 gives false, and the
        // callbacks fire in the order the frames were fed.
        assertEquals(List.of("clear true", "project false", "query false"), heard);
    }

    @Test
    public void framesWithoutMarkersOrWithTooLongALengthAreDropped() {
        listen();
        byte[] good = frame(CmdType.CMD_TYPE_QINGCHU, 4, (byte) 0x80);
        // Dropping the leading '#' leaves a frame with no start marker.
        byte[] unmarked = new byte[good.length - 1];
        System.arraycopy(good, 1, unmarked, 0, unmarked.length);
        AnalyAdminTools.analyWaterDatas(unmarked);
        // A length byte of 9 with the same one-byte payload is longer than the frame, and that
        // frame is dropped too.
        AnalyAdminTools.analyWaterDatas(frame(CmdType.CMD_TYPE_QINGCHU, 9, (byte) 0x80));
        assertTrue(heard.isEmpty());
    }

    @Test
    public void onlyC0AndC4CodesAreBluetooth() {
        assertTrue(BlueUtils.isBle("C0A1B2"));
        assertTrue(BlueUtils.isBle("c4"));
        assertFalse(BlueUtils.isBle("C1A1B2"));
        // A single character and null both return false rather than throwing.
        assertFalse(BlueUtils.isBle("C"));
        assertFalse(BlueUtils.isBle(null));
    }

    @Test
    public void packetsJoinUntilTakenThenTheBufferIsEmpty() {
        byte[] whole = frame(CmdType.CMD_TYPE_QINGCHU, 4, (byte) 0x80);
        BluetoothBuffer buffer = new BluetoothBuffer();
        // Splitting the frame at byte 7 leaves each part incomplete; the two appends must rejoin
        // into the exact original bytes.
        buffer.appendBuffer(java.util.Arrays.copyOfRange(whole, 0, 7));
        buffer.appendBuffer(java.util.Arrays.copyOfRange(whole, 7, whole.length));
        assertArrayEquals(whole, buffer.get_rawBuffer());
        // get_rawBuffer hands over the contents and empties the buffer, so a second call returns
        // zero bytes.
        assertEquals(0, buffer.get_rawBuffer().length);
    }
}
