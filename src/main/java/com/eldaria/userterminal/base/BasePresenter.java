package com.eldaria.userterminal.base;

/**
 * P层的基类：持有V层，界面销毁时置空，回调里的 mView == null 判断以此为准
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;

    @Override
    public void detachView() {
        mView = null;
    }
}
