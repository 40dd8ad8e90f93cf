/*
 * Adds getView, which passes itemView and id to the SDK's get and returns the view as whatever
 * View type the caller assigns it to.
 */
package com.eldaria.userterminal.common.recycler.base;

import android.view.View;

/**
 * RecyclerView 的 ViewHolder，与 sdk 的 ViewHolder 相同，按 id 缓存子控件
 */
public class ViewHolder extends com.sollator.sdk.adapter.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return get(itemView, id);
    }
}
