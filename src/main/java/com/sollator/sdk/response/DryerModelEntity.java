/*
 * Holds a list of DryerModelBean next to BaseEntity's fields; an unset list reads as null, not as
 * an empty list.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.DryerModelBean;

import java.util.List;

public class DryerModelEntity extends BaseEntity {

	private List<DryerModelBean> data;

	public List<DryerModelBean> getData() {
		return data;
	}

	public void setData(List<DryerModelBean> data) {
		this.data = data;
	}

}
