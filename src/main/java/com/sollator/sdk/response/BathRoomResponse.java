/*
 * Adds a list of BathRoomInfo to the fields inherited from BaseEntity; the getter returns the
 * stored list itself.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.BathRoomInfo;

import java.util.List;

public class BathRoomResponse extends BaseEntity {

	private List<BathRoomInfo> data;

	public List<BathRoomInfo> getData() {
		return data;
	}

	public void setData(List<BathRoomInfo> data) {
		this.data = data;
	}

}
