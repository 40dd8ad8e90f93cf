/*
 * Gives a plain RecyclerView holder and a static helper that caches a row's child views by id.
 */
package com.sollator.sdk.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
    /**
     * Keeps a SparseArray in the view's tag. The first lookup of an id calls findViewById, and
     * later lookups return the cached view. It expects the tag to be empty or that array.
     */
    public static <T> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
