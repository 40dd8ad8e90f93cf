/*
 * Lets BaseMvpActivity release its presenter's view on destroy.
 */
package com.eldaria.userterminal.base;

/**
 * P层公共接口
 */
public interface IBasePresenter {
    void detachView();
}
