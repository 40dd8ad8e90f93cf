/*
 * Tab host that asks a listener before switching tabs. Tags are recorded in addTab order so a tab
 * index can be turned back into its tag. setCurrentTab hands that tag to the listener, which may
 * veto the switch.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabHost 加一个切换前的回调：OnTabClickListener.onTabClick 返回 true 时不切换。
 */
public class MyFragmentTabHost extends FragmentTabHost {

    private OnTabClickListener mOnTabClickListener;
    /** 各标签的 tag，按 addTab 的顺序 */
    private final List<String> mTags = new ArrayList<>();

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    @Override
    public void setCurrentTab(int index) {
        // Only a real change to a valid index is offered to the listener. Reselecting the current
        // tab or passing an out-of-range index goes straight to the superclass.
        if (mOnTabClickListener != null && index != getCurrentTab() && getTabWidget() != null
                && index >= 0 && index < getTabWidget().getTabCount()) {
            String tag = getTagAt(index);
            if (tag != null && mOnTabClickListener.onTabClick(tag)) {
                return;
            }
        }
        super.setCurrentTab(index);
    }

    private String getTagAt(int index) {
        // Returns null for indexes past the recorded tags, and a null tag is never offered to the
        // listener, so that switch always happens.
        return index < mTags.size() ? mTags.get(index) : null;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tag is recorded before the superclass adds the tab. Any tab switch the superclass
        // makes while adding therefore already finds it.
        mTags.add(tabSpec.getTag());
        super.addTab(tabSpec, clss, args);
    }

    public interface OnTabClickListener {
        /**
         * @return true 拦截，不切换到该标签
         */
        boolean onTabClick(String tag);
    }
}
