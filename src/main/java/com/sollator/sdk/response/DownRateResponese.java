/*
 * Adds a single DownRateMqttBean payload to the inherited BaseEntity fields; data is null until
 * setData runs.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.DownRateMqttBean;

/**
 * 查询费率返回的数据实体
 * 
 */
public class DownRateResponese extends BaseEntity {
	private DownRateMqttBean data;

	public DownRateMqttBean getData() {
		return data;
	}

	public void setData(DownRateMqttBean data) {
		this.data = data;
	}

}
