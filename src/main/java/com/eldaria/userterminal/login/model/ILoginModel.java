/*
 * Declares an empty interface that LoginModel implements.
 */
package com.eldaria.userterminal.login.model;

public interface ILoginModel {
}
