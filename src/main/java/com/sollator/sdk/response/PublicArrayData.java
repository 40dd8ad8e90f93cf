package com.sollator.sdk.response;

import com.google.gson.JsonArray;

import java.io.Serializable;

/**
 * 用于获取到的数据中data为jsonArray的情况
 * 
 */
public class PublicArrayData extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	// errorCode and message (JSON keys of that exact spelling) come from BaseEntity.
	/**
	 * Gson JsonArray, left unparsed so callers can map it themselves.
	 */
	public JsonArray data;
}
