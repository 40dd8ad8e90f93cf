/*
 * Pairs the status fields inherited from BaseEntity with one ApartmentOrderBean payload, which its
 * getter and setter pass through unchanged.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.ApartmentOrderBean;

/**
 * 公寓预约响应实体
 * 
 */
public class ApartmentBookingResponse extends BaseEntity {

	private ApartmentOrderBean data;

	public ApartmentOrderBean getData() {
		return data;
	}

	public void setData(ApartmentOrderBean data) {
		this.data = data;
	}

}
