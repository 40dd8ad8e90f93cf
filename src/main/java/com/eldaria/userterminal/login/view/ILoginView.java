/*
 * View contract for the login screen; it declares no methods beyond the base view.
 */
package com.eldaria.userterminal.login.view;

import com.eldaria.userterminal.base.IBaseView;

public interface ILoginView extends IBaseView {
}
