/*
 * Takes data as a plain float, which reads 0.0 when never assigned.
 */
package com.sollator.sdk.response;

import java.io.Serializable;

/**
 * 用于获取到的数据中data为数值的情况
 * 
 */
public class PublicGivenMoneyData extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public float data;
}
