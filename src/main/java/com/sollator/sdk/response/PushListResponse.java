/*
 * Adds a list of MsgPush to BaseEntity's fields; getData hands back the stored list, not a copy.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.MsgPush;

import java.util.List;

/**
 * 消息推送列表
 * 
 */
public class PushListResponse extends BaseEntity {

	private List<MsgPush> data;

	public List<MsgPush> getData() {
		return data;
	}

	public void setData(List<MsgPush> data) {
		this.data = data;
	}

}
