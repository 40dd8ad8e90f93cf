/*
 * Base adapter over one row layout and the caller's own list object. Rows are inflated from
 * mLayoutId, and each bind attaches the optional row click before passing the element to the
 * subclass's convert.
 */
package com.eldaria.userterminal.common.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaria.userterminal.common.recycler.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView 的通用适配器：子类在 convert 中给控件赋值；setOnItemClick 设置整行的点击
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClick mOnItemClick;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself, while parent still supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (mOnItemClick != null) {
            // The listener is rebuilt on every bind so that a recycled row carries its new
            // position. Rows bound before setOnItemClick get a listener only when they are
            // rebound.
            holder.itemView.setOnClickListener(new MyOnClick(mOnItemClick, position, holder.itemView));
        }
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reaches mDatas.get.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
