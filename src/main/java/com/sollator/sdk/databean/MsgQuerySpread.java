/*
 * Mutable record of one spread item with an id, title, content, a picture value, a link and a
 * creation time, all strings except the long id. Each field has only a plain getter and setter,
 * and no joining of the picture value happens here.
 */
package com.sollator.sdk.databean;

public class MsgQuerySpread {
	private long spreadId;
	private String title;
	private String content;
	private String spreadPIC; //地址拼接一下
	private String spreadURL;  
	private String createTime;
	public String getContent() {
		return content;
	}
	public String getCreateTime() {
		return createTime;
	}
	public long getSpreadId() {
		return spreadId;
	}
	public String getSpreadPIC() {
		return spreadPIC;
	}
	public String getSpreadURL() {
		return spreadURL;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setSpreadId(long spreadId) {
		this.spreadId = spreadId;
	}
	public void setSpreadPIC(String spreadPIC) {
		this.spreadPIC = spreadPIC;
	}
	public void setSpreadURL(String spreadURL) {
		this.spreadURL = spreadURL;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
