/*
 * Shows recharge packages in a grid and tracks the chosen one. mCheckMap holds one flag per
 * package, reset to false by changeData. setSelectedData keeps a single choice, and getView paints
 * each cell's selected state from the map. Callers read the choice through getCheckMap, which
 * returns the live map.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.PackageData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 充值金额套餐宫格：单选，选中项记在 getCheckMap 中（选中为 true）。
 */
public class CurrentPackageAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<PackageData> mData;
    /**
     * LinkedHashMap keeps entries in list order, so iterating getCheckMap walks packages as
     * displayed. Lookups rely on PackageData's equals and hashCode.
     */
    private final Map<PackageData, Boolean> mCheckMap = new LinkedHashMap<>();

    public CurrentPackageAdapter(Context context, ArrayList<PackageData> data) {
        this.mContext = context;
        // Goes through changeData so the map starts with a false entry for every package.
        changeData(data);
    }

    public void changeData(ArrayList<PackageData> data) {
        this.mData = data == null ? new ArrayList<PackageData>() : data;
        mCheckMap.clear();
        for (PackageData d : mData) {
            mCheckMap.put(d, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中一项（其余取消）；checked 为 false 时只取消该项
     */
    public void setSelectedData(PackageData data, boolean checked) {
        // Clearing every flag first leaves at most one true entry after a true call. A package not
        // in the list is still added to the map.
        if (checked) {
            for (PackageData d : mData) {
                mCheckMap.put(d, false);
            }
        }
        mCheckMap.put(data, checked);
        notifyDataSetChanged();
    }

    public Map<PackageData, Boolean> getCheckMap() {
        return mCheckMap;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PackageData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sdk_item_package, null);
        }
        PackageData data = getItem(position);
        TextView amount = ViewHolder.get(convertView, R.id.package_item_amount);
        TextView des = ViewHolder.get(convertView, R.id.package_item_des);
        // package_id 为 -1 的是“其他金额”，没有固定金额
        amount.setText(data.package_id == -1 ? "其他" : data.package_account + "元");
        des.setText(data.package_des == null ? "" : data.package_des);
        des.setVisibility(data.package_des == null || data.package_des.length() == 0 ? View.GONE : View.VISIBLE);
        // Boolean.TRUE.equals treats a missing entry as unselected instead of failing on unboxing
        // null.
        boolean checked = Boolean.TRUE.equals(mCheckMap.get(data));
        // Both the cell and the amount text carry the state, so a recycled cell is reset to
        // unselected when its package is not the chosen one.
        convertView.setSelected(checked);
        amount.setSelected(checked);
        return convertView;
    }
}
