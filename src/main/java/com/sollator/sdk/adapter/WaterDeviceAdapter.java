/*
 * Feeds a ListView of found devices using BratheDeviceAdapter's row layout, but with no bound
 * badge and a different Handler message. Each row shows the device name and the location text from
 * BratheDeviceAdapter.DeviceAddress. Tapping connect sends the row's DeviceInfo to the list
 * screen's Handler, and changeData replaces the list and redraws.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.ui.search.WaterDeviceListActivity;

import java.util.ArrayList;

/**
 * 搜索到的水控等设备列表；点击“连接”后通过 Handler 发送 LINK_WATER_DEVICE，obj 为该设备。
 */
public class WaterDeviceAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<DeviceInfo> mDevices;
    private final Handler mHandler;

    /**
     * The device list is kept by reference. A null list becomes empty, so getCount and getItem
     * never see null.
     */
    public WaterDeviceAdapter(Context context, ArrayList<DeviceInfo> devices, Handler handler) {
        this.mContext = context;
        this.mDevices = devices == null ? new ArrayList<DeviceInfo>() : devices;
        this.mHandler = handler;
    }

    public void changeData(ArrayList<DeviceInfo> devices) {
        this.mDevices = devices == null ? new ArrayList<DeviceInfo>() : devices;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public DeviceInfo getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sdk_item_search_device, null);
        }
        final DeviceInfo device = getItem(position);
        TextView name = ViewHolder.get(convertView, R.id.search_device_name);
        TextView address = ViewHolder.get(convertView, R.id.search_device_address);
        TextView state = ViewHolder.get(convertView, R.id.search_device_state);
        TextView link = ViewHolder.get(convertView, R.id.search_device_link);
        name.setText(device.DevName);
        address.setText(BratheDeviceAdapter.DeviceAddress.of(device));
        // The shared layout includes a state view, which is always hidden here since this list has
        // no bound device.
        state.setVisibility(View.GONE);
        // Set again on every getView, so a recycled row posts the device now at its position, not
        // the one it showed before.
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = mHandler.obtainMessage(WaterDeviceListActivity.LINK_WATER_DEVICE, device);
                mHandler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
