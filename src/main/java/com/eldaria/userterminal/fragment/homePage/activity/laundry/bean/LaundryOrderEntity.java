/*
 * Empty entity type for laundry order rows.
 */
package com.eldaria.userterminal.fragment.homePage.activity.laundry.bean;

public class LaundryOrderEntity {
}
