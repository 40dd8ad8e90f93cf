/*
 * Thin wrapper over the sdk ViewHolder that exposes its get lookup on the row view as a typed
 * getView(id).
 */
package com.eldaria.userterminal.common.adapter_tool;

import android.view.View;

/**
 * ListView 的 ViewHolder，与 sdk 的 ViewHolder 相同：子控件按 id 缓存在行视图的 tag 里
 */
public class ViewHolder extends com.sollator.sdk.adapter.ViewHolder {
    public ViewHolder(View convertView) {
        super(convertView);
    }

    public <T extends View> T getView(int id) {
        return get(itemView, id);
    }
}
