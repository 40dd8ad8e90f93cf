/*
 * Serializable holder of a code, a phone number and a token string.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

public class PDData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String Code;
	public String TelPhone;
	public String token;
}
