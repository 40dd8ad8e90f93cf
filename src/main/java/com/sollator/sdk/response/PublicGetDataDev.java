/*
 * Public status fields plus a nested DeviceInfo2, which is itself Serializable, so this object can
 * be serialized as a whole.
 */
package com.sollator.sdk.response;

import java.io.Serializable;

/**
 * 设备信息的返回实体
 * 
 */
public class PublicGetDataDev implements Serializable{
	private static final long serialVersionUID = 10L;
	public String error_code;
	public String message;
	public DeviceInfo2 data;
	public String error_message;
}
