/*
 * Declares RetrievePasswordModel as an empty class with no members.
 */
package com.eldaria.userterminal.login.activity.retrievePassword.model;

public class RetrievePasswordModel {
}
