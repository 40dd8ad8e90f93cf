/*
 * Response entity that adds a list of EleModelBean as its data to what BaseEntity carries; the
 * list is null until set.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

public class EleModelEntity extends BaseEntity {
	private List<EleModelBean> data;

	public List<EleModelBean> getData() {
		return data;
	}

	public void setData(List<EleModelBean> data) {
		this.data = data;
	}

}
