/*
 * Generic base for single-list adapters. It stores the items and answers count, item and id from
 * that list, leaving only row views to subclasses.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只需实现 getView。
 * setList 之后由调用方 notifyDataSetChanged。
 */
public abstract class MyAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> list = new ArrayList<T>();

    public MyAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list object itself. A null list becomes empty, so getCount stays
        // valid.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the list is reordered.
        return position;
    }
}
