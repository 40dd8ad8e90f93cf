/*
 * Feeds a ListView of found shower devices, one row per DeviceInfo with its name, joined location
 * text and a bound badge. The badge compares each row's DevID with the bound device that Common
 * reads from the SharedPreferences on every bind. The connect button posts the row's device to the
 * screen's Handler. DeviceAddress is also used by WaterDeviceAdapter.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.ui.search.SearchDeviceActivity;

import java.util.ArrayList;

/**
 * 蓝牙搜索到的设备列表：设备名、位置，用户已绑定的浴室设备标“已绑定”；
 * 点击“连接”后通过 Handler 发送 BIND_USER_START，obj 为该设备。
 */
public class BratheDeviceAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<DeviceInfo> mDevices;
    private final Handler mHandler;
    private final SharedPreferences sp;

    /**
     * The list is kept by reference, not copied, so a caller's later changes show on the next
     * redraw. A null list becomes empty, so getCount never fails.
     */
    public BratheDeviceAdapter(Context context, ArrayList<DeviceInfo> devices, Handler handler, SharedPreferences sp) {
        this.mContext = context;
        this.mDevices = devices == null ? new ArrayList<DeviceInfo>() : devices;
        this.mHandler = handler;
        this.sp = sp;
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
        address.setText(DeviceAddress.of(device));
        // Read again for every row, so a binding saved while the list is open shows on the next
        // redraw. With no SharedPreferences, no row shows the badge.
        DeviceInfo bound = sp == null ? null : Common.getBindBratheDeviceInfo(sp);
        state.setVisibility(bound != null && bound.DevID == device.DevID ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind because convertView is recycled. The final device
        // captured here ties each click to the row drawn now.
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = mHandler.obtainMessage(SearchDeviceActivity.BIND_USER_START, device);
                mHandler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * 设备位置：项目、区、楼栋、楼层、房间
     */
    static class DeviceAddress {
        static String of(DeviceInfo d) {
            StringBuilder sb = new StringBuilder();
            // Null or empty parts are skipped and the rest are joined by single spaces. So parts
            // "A", null, "3", "", "101" give "A 3 101", and all empty gives "".
            for (String part : new String[]{d.PrjName, d.QUName, d.LDName, d.LCName, d.FJName}) {
                if (part != null && part.length() > 0) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(part);
                }
            }
            return sb.toString();
        }
    }
}
