/*
 * Response type that adds a list of DespoitBean entries to the fields inherited from BaseEntity.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

public class DespoitResult extends BaseEntity{
	/**
	 * Null until setData runs; the same list reference is stored and handed back.
	 */
	private  List<DespoitBean> data;
	
	public List<DespoitBean> getData() {
		return data;
	}
	
	public void setData(List<DespoitBean> data) {
		this.data = data;
	}
}
