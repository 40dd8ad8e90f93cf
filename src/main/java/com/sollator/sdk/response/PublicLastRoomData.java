/*
 * Holds only error_code and AreaName as public String fields, with no base class.
 */
package com.sollator.sdk.response;

import java.io.Serializable;

public class PublicLastRoomData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String error_code;
	public String AreaName;

}
