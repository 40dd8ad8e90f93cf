/*
 * Carries error_code and message with DevID at the top level instead of nested inside DeviceInfo2.
 */
package com.sollator.sdk.response;

public class PublicGetDataDev2 {
	public String error_code;
	public String message;
	public int DevID;
}
