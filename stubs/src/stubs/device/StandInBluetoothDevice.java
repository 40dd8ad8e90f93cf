package stubs.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Bluetooth device of the maker (a device: not rebuilt). A plain device with a
 * name, an address and a signal strength, that is "in range" once placed. The Bluetooth
 * stand-ins (BluetoothKit's search, the SDK's BluetoothService) find and talk to these: what a
 * connected peer writes is kept, and handed to the responder if one is set; send() delivers bytes
 * from the device to its connected peer.
 */
public class StandInBluetoothDevice {

    /** What a peer connected to a device receives. */
    public interface Peer {
        void onReceived(byte[] data);

        void onDisconnected();
    }

    /** How a device answers what it is sent; null means no answer. */
    public interface Responder {
        byte[] reply(byte[] written);
    }

    private static final List<StandInBluetoothDevice> IN_RANGE = new ArrayList<>();

    public final String name;
    public final String address;
    public final int rssi;
    public final boolean ble;
    public final List<byte[]> written = new ArrayList<>();
    private Responder responder;
    private Peer peer;

    public StandInBluetoothDevice(String name, String address, int rssi, boolean ble) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.ble = ble;
    }

    public static synchronized void place(StandInBluetoothDevice device) {
        IN_RANGE.remove(find(device.address));
        IN_RANGE.add(device);
    }

    public static synchronized void clear() {
        for (StandInBluetoothDevice d : IN_RANGE) {
            d.disconnect();
        }
        IN_RANGE.clear();
    }

    public static synchronized List<StandInBluetoothDevice> inRange() {
        return new ArrayList<>(IN_RANGE);
    }

    public static synchronized StandInBluetoothDevice find(String address) {
        for (StandInBluetoothDevice d : IN_RANGE) {
            if (d.address.equalsIgnoreCase(address)) {
                return d;
            }
        }
        return null;
    }

    public void setResponder(Responder responder) {
        this.responder = responder;
    }

    public synchronized boolean connect(Peer peer) {
        if (this.peer != null && this.peer != peer) {
            return false;
        }
        this.peer = peer;
        return true;
    }

    public synchronized boolean isConnected() {
        return peer != null;
    }

    public void disconnect() {
        Peer old;
        synchronized (this) {
            old = peer;
            peer = null;
        }
        if (old != null) {
            old.onDisconnected();
        }
    }

    /** A connected peer writes to the device. */
    public void write(byte[] data) {
        Responder r;
        synchronized (this) {
            written.add(data.clone());
            r = responder;
        }
        if (r != null) {
            byte[] answer = r.reply(data);
            if (answer != null) {
                send(answer);
            }
        }
    }

    /** The device sends to its connected peer. */
    public void send(byte[] data) {
        Peer p;
        synchronized (this) {
            p = peer;
        }
        if (p != null) {
            p.onReceived(data.clone());
        }
    }
}
