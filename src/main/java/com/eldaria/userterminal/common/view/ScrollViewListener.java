/*
 * Receives an ObservableScrollView's new and previous scroll offsets each time it scrolls.
 */
package com.eldaria.userterminal.common.view;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                         int oldx, int oldy);
}
