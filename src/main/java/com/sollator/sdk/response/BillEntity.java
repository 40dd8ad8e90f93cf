/*
 * Wraps a list of BillInfoBean alongside BaseEntity's fields; data stays null until setData is
 * called.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BillInfoBean;

import java.util.List;

public class BillEntity extends BaseEntity {

	private List<BillInfoBean> data;

	public List<BillInfoBean> getData() {
		return data;
	}

	public void setData(List<BillInfoBean> data) {
		this.data = data;
	}

}
