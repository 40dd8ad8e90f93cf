/*
 * Only BaseEntity's fields carry information here, since the public Data payload type declares no
 * members.
 */
package com.sollator.sdk.response;

/**
 * 建议报修实体
 * 
 */
public class ComplainResponse extends BaseEntity{

	public Data data;
	
	public class Data{

	}
}
