package com.sollator.sdk.response;

/**
 * 设备ID
 * 
 */
public class DeviceInfo2 {
	/**
	 * Public field with a capital name, so the JSON key must be DevID.
	 */
	public int DevID;
}
