/*
 * Declares RetrievePasswordPresenter as an empty class with no members.
 */
package com.eldaria.userterminal.login.activity.retrievePassword.presenter;

public class RetrievePasswordPresenter {
}
