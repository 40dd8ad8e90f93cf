/*
 * An empty class that has no fields and no methods.
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp.bean;

public class TopUpEntity {
}
