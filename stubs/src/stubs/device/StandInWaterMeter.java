package stubs.device;

import com.sollator.bluesdk.utils.CmdType;
import com.sollator.bluesdk.utils.CmdUtils;
import com.sollator.bluesdk.utils.DigitalTrans;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Stand-in for the maker's Bluetooth water meter (shower or drinking-water dispenser; a device: not
 * rebuilt). It answers the user commands of CmdUtils in the frame layout AnalyTools reads: query (0x23),
 * rate (0x21: opens the water for the account), end (0x22: closes it), collect (0x85: the use with its
 * counts and user info, kept until the server's record comes back with 0x86). pour() is the water that
 * runs while it is open, in millilitres.
 */
public class StandInWaterMeter implements StandInBluetoothDevice.Responder {
    private static final byte OK = (byte) 0x80, FAIL = 0x00;

    private final int deviceType;
    private final byte[] mac;
    private int counter;
    private int accountId;
    private boolean open;
    /** The use not yet confirmed by the server: time id (6 bytes), account, counts at start and end. */
    private byte[] timeId;
    private int originWater, curWater;

    public StandInWaterMeter(int deviceType, String mac) {
        this.deviceType = deviceType;
        this.mac = DigitalTrans.hexStringToBytes(mac.replace(":", ""));
    }

    /** Water runs through the meter; counted only while it is open. */
    public synchronized void pour(int millilitres) {
        if (open) {
            counter += millilitres;
        }
    }

    @Override
    public synchronized byte[] reply(byte[] written) {
        String text = new String(written).trim();
        byte[] msg = DigitalTrans.hexStringToBytes(text.substring(1));
        int cmd = msg[4] & 0xff;
        ByteBuffer data = ByteBuffer.wrap(msg, 6, msg.length - 8);
        ByteBuffer out = ByteBuffer.allocate(64);
        switch (cmd) {
            case CmdType.CMD_TYPE_CHAXUESHEBEI:
                out.put(OK).putInt(deviceType).put((byte) (open ? 1 : 0)).putInt(1).putInt(0).putInt(0).putInt(0)
                        .put((byte) 1).put((byte) 1).put((byte) 1).put((byte) 0).put(mac, 0, 6);
                break;
            case CmdType.CMD_TYPE_XIAFAFEILV:
                if (open || timeId != null) {
                    out.put(FAIL);
                    break;
                }
                accountId = data.getInt();
                open = true;
                originWater = counter;
                Calendar c = Calendar.getInstance();
                timeId = new byte[]{(byte) (c.get(Calendar.YEAR) % 100), (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH),
                        (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)};
                out.put(OK).put(msg, 6, msg.length - 8);
                break;
            case CmdType.CMD_TYPE_JIESHUXIAOFEI:
                int user = data.getInt();
                if (!open || user != accountId) {
                    out.put(FAIL);
                    break;
                }
                open = false;
                curWater = counter;
                out.put(OK).putInt(user);
                break;
            case CmdType.CMD_TYPE_CAIJIXIAOFEI:
                if (open || timeId == null) {
                    out.put(FAIL);
                    break;
                }
                out.put(OK).put(mac, 0, 6).putInt(originWater).putInt(0).putInt(curWater).putInt(0).put(timeId).putInt(accountId);
                break;
            case CmdType.CMD_TYPE_FANHUIJILU:
                byte[] record = new byte[Math.min(6, data.remaining())];
                data.get(record);
                boolean mine = timeId != null && Arrays.equals(record, timeId);
                timeId = mine ? null : timeId;
                out.put(mine ? OK : FAIL);
                break;
            default:
                return null;
        }
        return CmdUtils.frame(cmd, Arrays.copyOf(out.array(), out.position()));
    }
}
