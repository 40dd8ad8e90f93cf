/*
 * A GridLayoutManager that refuses vertical scrolling, so the RecyclerView never scrolls itself
 * and vertical drags are left to an enclosing scrolling parent.
 */
package com.eldaria.userterminal.common.recycler.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局：放在可滚动的父布局里时，由父布局滚动，列表按全部内容的高度显示
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
