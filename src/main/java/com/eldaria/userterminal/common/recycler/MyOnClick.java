/*
 * Click listener that stores an item view and its position when it is created, then forwards every
 * click to an OnItemClick with that stored view, not the view that was clicked.
 */
package com.eldaria.userterminal.common.recycler;

import android.view.View;

public class MyOnClick implements View.OnClickListener {
    int pos;
    View view;
    OnItemClick onItemClick;
    public MyOnClick(OnItemClick onItemClick, int pos, View view) {
        this.pos = pos;
        this.view = view;
        this.onItemClick = onItemClick;
    }

    @Override
    public void onClick(View v) {
        onItemClick.setItemClick(view,pos);
    }
}
