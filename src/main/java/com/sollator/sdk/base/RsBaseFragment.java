/*
 * Base fragment that creates its presenter in onCreateView and again in onResume, and unsubscribes
 * it in onPause. The layout from getLayoutId is inflated once and cached in mView, so initData
 * then initView run only on that first inflation. initLayout runs on every onCreateView, including
 * when the cached view is handed back after the fragment's view is recreated.
 */
package com.sollator.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollator.sdk.databean.UserInfo;
import com.sollator.sdk.fragment.BaseFragment;

/**
 * help:mvpFragment基类
 * <p>
 * File：RsBaseFragment.java
 */

public abstract class RsBaseFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;
    protected View mView;

    protected UserInfo mUserInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs an attached activity; a dim amount of 0 leaves what is behind the host window
        // undimmed.
        getActivity().getWindow().setDimAmount(0f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (onCreatePresenter() != null) {
            mPresenter = onCreatePresenter();
        }
        // When the view is recreated, for example on returning from the back stack, the cached
        // view is returned and the one-time setup is not repeated.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);

            initData();
            initView();
        }
        initLayout();


        return mView;
    }


    /**
     * help:获取布局layoutId
     */
    protected abstract int getLayoutId();

    /**
     * help:初始化控件
     */
    protected abstract void initView();

    /**
     * help:初始化数据
     */
    protected abstract void initData();

    /**
     * help:控件布局及点击事件等
     */
    protected abstract void initLayout();


    /**
     * help:抛出Presenter
     */
    protected abstract P onCreatePresenter();

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the presenter released here is replaced there.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the factory returns a presenter, a resumed fragment works with a new one instead of
        // the instance onPause unsubscribed.
        if (onCreatePresenter() != null)
            mPresenter = onCreatePresenter();

    }
}
