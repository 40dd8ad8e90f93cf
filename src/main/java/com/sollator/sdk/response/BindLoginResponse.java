/*
 * The payload type Data has no fields, so only BaseEntity's inherited status carries information.
 */
package com.sollator.sdk.response;

/**
 * 登录成功后返回
 * 
 */
public class BindLoginResponse extends BaseEntity{
	
	public Data data;
	
	public class Data{

	}

}
