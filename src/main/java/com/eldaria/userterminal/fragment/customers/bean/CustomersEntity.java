/*
 * Declares an empty entity with no fields or methods.
 */
package com.eldaria.userterminal.fragment.customers.bean;

public class CustomersEntity {

}
