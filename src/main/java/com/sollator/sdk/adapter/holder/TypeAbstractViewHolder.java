/*
 * Base RecyclerView holder whose subclasses fill their views from one item of type T in
 * bindHolder.
 */
package com.sollator.sdk.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TypeAbstractViewHolder<T> extends RecyclerView.ViewHolder {

    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(T t);
}
