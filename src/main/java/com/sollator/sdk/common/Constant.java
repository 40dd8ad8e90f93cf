/*
 * Holds one shared constant, an order number made of all zeros.
 */
package com.sollator.sdk.common;

public class Constant {
    /** 0000的单号*/
	public  static  final String EMPTY_ORDER = "000000000000";
}
