/*
 * The Data payload declares no fields, so only the inherited BaseEntity fields hold information.
 */
package com.sollator.sdk.response;

/**
 * 撤销申请返回
 * 
 */
public class RefundCancelResponse extends BaseEntity {
	public Data data;

	public class Data {

	}
}
