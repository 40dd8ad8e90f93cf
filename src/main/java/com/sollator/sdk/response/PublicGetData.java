/*
 * Holds data as a raw Gson JsonObject, leaving callers to read its keys themselves.
 */
package com.sollator.sdk.response;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 用于获取到的数据中data为jsonObject的情况
 * 
 */
public class PublicGetData extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	public JsonObject data;

}
