/*
 * Adds a BathRoomBean list to BaseEntity's fields; the list field is public, so code can bypass
 * the getter and setter.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BathRoomBean;

import java.util.List;

/**
 * 
 * 浴室列表实体
 * 
 */
public class BathRoomListResponse extends BaseEntity {

	public List<BathRoomBean> data;

	public List<BathRoomBean> getData() {
		return data;
	}

	public void setData(List<BathRoomBean> data) {
		this.data = data;
	}

}
