/*
 * Adds one DownFateBean payload to BaseEntity's fields, stored and returned as the same reference.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.DownFateBean;

public class DownFateEntity extends BaseEntity {

	private DownFateBean data;

	public DownFateBean getData() {
		return data;
	}

	public void setData(DownFateBean data) {
		this.data = data;
	}

}
