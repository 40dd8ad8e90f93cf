/*
 * Declares RegisterBean as an empty class with no fields or methods.
 */
package com.eldaria.userterminal.login.activity.register.bean;

public class RegisterBean {
}
