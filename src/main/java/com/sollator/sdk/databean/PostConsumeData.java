/*
 * Public holder that pairs a DownRateInfo with device and product ids.
 */
package com.sollator.sdk.databean;

import com.sollator.bluesdk.bean.DownRateInfo;

/**
 * 向服务器post请求用用到的实体类
 */
public class PostConsumeData {
	public DownRateInfo downRateInfo;

	public int devid;
	public int productid;
}
