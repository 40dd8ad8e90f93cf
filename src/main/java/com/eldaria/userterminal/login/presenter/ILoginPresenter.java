/*
 * Marker contract for the login presenter; it declares no members of its own.
 */
package com.eldaria.userterminal.login.presenter;

import com.eldaria.userterminal.base.IBasePresenter;

public interface ILoginPresenter extends IBasePresenter{
}
