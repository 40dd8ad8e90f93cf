package com.sollator.sdk.response;

import com.google.gson.JsonArray;

import java.io.Serializable;

/**
 * 用于获取到的数据中data为jsonArray的情况
 * 
 */
public class PublicArrayData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The camelCase errorCode, unlike the error_code used elsewhere, needs a JSON key of that
	 * exact spelling.
	 */
	public String errorCode;
	public String message;
	/**
	 * Gson JsonArray, left unparsed so callers can map it themselves.
	 */
	public JsonArray data;
}
