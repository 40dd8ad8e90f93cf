/*
 * Declares an empty view interface that only inherits from IBaseView.
 */
package com.eldaria.userterminal.login.activity.retrievePassword.view;

import com.eldaria.userterminal.base.IBaseView;

public interface IRetrievePasswordView extends IBaseView {
}
