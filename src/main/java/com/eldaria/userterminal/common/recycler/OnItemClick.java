/*
 * Receives an item click as the item view and its position, as forwarded by MyOnClick.
 */
package com.eldaria.userterminal.common.recycler;

import android.view.View;

public interface OnItemClick {
    void setItemClick(View view,int pos);
}
