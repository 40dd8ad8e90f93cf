/*
 * Serializable holder for one public int DevID, which reads 0 until it is assigned.
 */
package com.sollator.sdk.response;

import java.io.Serializable;

/**
 * 设备ID
 * 
 */
public class DeviceInfo2 implements Serializable {
	public int DevID;
}
