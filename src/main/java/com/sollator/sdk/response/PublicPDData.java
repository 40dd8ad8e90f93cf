/*
 * Holds code, message and error_code as Strings, plus a raw Gson JsonObject under pd that callers
 * read key by key.
 */
package com.sollator.sdk.response;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class PublicPDData implements Serializable{
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public String error_code;
	public JsonObject pd;
}
