package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import stubs.device.StandInBluetoothDevice;

/**
 * Stand-in for BluetoothKit's BluetoothClient (not served). Bluetooth on/off goes through the
 * phone's BluetoothAdapter; a search runs the request's steps in order on the main thread, each
 * step reporting the stand-in devices in range of its kind (classic or BLE), then
 * onSearchStopped. The devices themselves are stand-ins (stubs.device.StandInBluetoothDevice).
 */
public class BluetoothClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> mStateListeners = new ArrayList<>();
    private BroadcastReceiver mStateReceiver;
    private SearchResponse mSearching;

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        boolean wasOn = adapter.isEnabled();
        boolean ok = adapter.enable();
        if (!wasOn && adapter.isEnabled()) {
            notifyState(true);
        }
        return ok;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.add(listener);
        if (mStateReceiver == null) {
            mStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON) {
                        notifyState(true);
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        notifyState(false);
                    }
                }
            };
            mContext.registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.remove(listener);
        if (mStateListeners.isEmpty() && mStateReceiver != null) {
            mContext.unregisterReceiver(mStateReceiver);
            mStateReceiver = null;
        }
    }

    private void notifyState(boolean on) {
        for (BluetoothStateListener l : new ArrayList<>(mStateListeners)) {
            l.onBluetoothStateChanged(on);
        }
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        if (!isBluetoothOpened()) {
            response.onSearchCanceled();
            return;
        }
        mSearching = response;
        response.onSearchStarted();
        runStep(request.getTasks(), 0, response);
    }

    private void runStep(final List<SearchRequest.Task> tasks, final int index, final SearchResponse response) {
        if (mSearching != response) {
            return;
        }
        if (index >= tasks.size()) {
            mSearching = null;
            response.onSearchStopped();
            return;
        }
        SearchRequest.Task task = tasks.get(index);
        for (StandInBluetoothDevice device : StandInBluetoothDevice.inRange()) {
            if (device.ble == task.ble) {
                response.onDeviceFounded(new SearchResult(device));
                if (mSearching != response) {
                    return;
                }
            }
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runStep(tasks, index + 1, response);
            }
        }, task.duration);
    }

    public void stopSearch() {
        SearchResponse searching = mSearching;
        mSearching = null;
        mHandler.removeCallbacksAndMessages(null);
        if (searching != null) {
            searching.onSearchCanceled();
        }
    }
}
