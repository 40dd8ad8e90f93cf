/*
 * Serializable push message with a push id, message id, title, text, content, link, time and a
 * read flag. Equality and hashing both use only pushId, so two objects with the same pushId count
 * as equal whatever their other fields, and sets or maps keep just one of them.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;
import java.util.Objects;

public class MsgPush implements Serializable {
	private static final long serialVersionUID = 2015025008367646828L;
	/**
	 * Boxed Long that stays null until set; it takes no part in equals or hashCode.
	 */
	private Long id;
	private long pushId;
	private long messageId;//发送消息id
	private String pushTime;
	private String pushTitle;//推送的标题
	private String contentTxt;
	private String pushContent;
	private String pushURL;
	private int readStatus;//1表示已读 0表示未读

	public MsgPush() {
	}

	public MsgPush(Long id, long pushId, long messageId, String pushTime, String pushTitle, String contentTxt, String pushContent, String pushURL, int readStatus) {
		this.id = id;
		this.pushId = pushId;
		this.messageId = messageId;
		this.pushTime = pushTime;
		this.pushTitle = pushTitle;
		this.contentTxt = contentTxt;
		this.pushContent = pushContent;
		this.pushURL = pushURL;
		this.readStatus = readStatus;
	}

	@Override
	public boolean equals(Object o) {
		// The same reference returns true at once; otherwise a null or a different runtime class
		// gives false, and only the pushId values decide. For example, pushId 7 against 7 is equal
		// even when readStatus differs.
		if (this != o) {
			if (o == null || getClass() != o.getClass())
				return false;
			MsgPush msgPush = (MsgPush) o;
			if (pushId != msgPush.pushId)
				return false;
		}
		return true;
	}

	public String getContentTxt() {
		return contentTxt;
	}

	public Long getId() {
		return id;
	}

	public long getMessageId() {
		return messageId;
	}

	public String getPushContent() {
		return pushContent;
	}

	public long getPushId() {
		return pushId;
	}

	public String getPushTime() {
		return pushTime;
	}

	public String getPushTitle() {
		return pushTitle;
	}

	public String getPushURL() {
		return pushURL;
	}

	public int getReadStatus() {
		return readStatus;
	}

	@Override
	public int hashCode() {
		// Hashes pushId alone, matching equals so that equal pushes land in the same bucket.
		return Objects.hash(pushId);
	}

	public void setContentTxt(String contentTxt) {
		this.contentTxt = contentTxt;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}

	public void setPushId(long pushId) {
		this.pushId = pushId;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public void setPushTitle(String pushTitle) {
		this.pushTitle = pushTitle;
	}

	public void setPushURL(String pushURL) {
		this.pushURL = pushURL;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}
}
