/*
 * Declares LoginAdapter as an empty class with no fields or methods.
 */
package com.eldaria.userterminal.login.adapter;

public class LoginAdapter {
}
