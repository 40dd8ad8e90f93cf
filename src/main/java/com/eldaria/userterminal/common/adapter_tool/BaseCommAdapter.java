/*
 * ListView adapter base that serves rows from the list it was given. It inflates getLayoutId only
 * when no recycled view is offered, and hands each row to setUI with a new ViewHolder that wraps
 * that view.
 */
package com.eldaria.userterminal.common.adapter_tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 的通用适配器：子类在 setUI 中给控件赋值，getLayoutId 返回行布局
 */
public abstract class BaseCommAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;

    public BaseCommAdapter(List<T> datas) {
        // The caller's list is kept without copying, so later changes to it show after
        // notifyDataSetChanged.
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never asks for any position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        }
        // 子控件缓存在 convertView 的 tag 里，ViewHolder 每次新建即可
        setUI(new ViewHolder(convertView), position, parent.getContext());
        return convertView;
    }

    protected abstract void setUI(ViewHolder holder, int position, Context context);

    protected abstract int getLayoutId();
}
