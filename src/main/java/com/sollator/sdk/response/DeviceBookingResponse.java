/*
 * Carries BaseEntity's status fields plus a list of WashingOrderBean, so one booking response can
 * hold several orders.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.WashingOrderBean;

import java.util.List;

/**
 * 洗衣预约返回实体
 * 
 */
public class DeviceBookingResponse extends BaseEntity {

	private List<WashingOrderBean> data;

	public List<WashingOrderBean> getData() {
		return data;
	}

	public void setData(List<WashingOrderBean> data) {
		this.data = data;
	}

}
