/*
 * Adds a public Data payload to BaseEntity's fields that holds two separate lists, one of
 * MessageBean items and one of WarrantyBean items.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.MessageBean;
import com.sollator.sdk.databean.WarrantyBean;

import java.util.List;

/**
 * 维修返回的数据实体
 * 
 */
public class MyWarrantyResponse extends BaseEntity {

	public Data data;

	/**
	 * The two lists are independent fields; nothing here keeps them the same length or pairs their
	 * entries.
	 */
	public class Data {
		private List<MessageBean> messageList;
		private List<WarrantyBean> warrantyList;

		public List<MessageBean> getMessageList() {
			return messageList;
		}

		public List<WarrantyBean> getWarrantyList() {
			return warrantyList;
		}

		public void setMessageList(List<MessageBean> messageList) {
			this.messageList = messageList;
		}

		public void setWarrantyList(List<WarrantyBean> warrantyList) {
			this.warrantyList = warrantyList;
		}
	}
}
