/*
 * Wraps a list of MoudleBean with BaseEntity's status fields; getData returns the same list it was
 * given.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.MoudleBean;

import java.util.List;

/**
 * 项目中的模块列表
 * 
 */
public class MoudleResponse extends BaseEntity {
	private List<MoudleBean> data;

	public List<MoudleBean> getData() {
		return data;
	}

	public void setData(List<MoudleBean> data) {
		this.data = data;
	}
}
