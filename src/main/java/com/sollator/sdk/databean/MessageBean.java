/*
 * Mutable record of one reply message: who sent it, its text or image key, its status and type
 * codes, and when it was sent. Each field is set and read only through a plain getter and setter,
 * so nothing here checks the codes.
 */
package com.sollator.sdk.databean;

public class MessageBean{
	private long accountId;
	private long id;  //主键自增
	/**
	 * Stored as an int flag rather than a boolean, so any value beyond the expected ones passes
	 * through unchanged.
	 */
	private int isSoftDelete;  //是否假删除
	private long operatorId;  //用户id
	private String replyContent;  //内容
	private String replyImageUrl;  //存的图片名字--（对应七牛云中的key）
	private int replyOwner;
	private int replyStatus;   // 1 客服消息 2用户报修 3用户意见反馈  4用户咨询
	/**
	 * Kept as text; no parsing or time zone handling happens here.
	 */
	private String replyTime;   // 回复时间
	private int replyType;  // 0 文本 1图片 2视频链接
	/**
	 * Long ids default to zero when never set, and callers cannot tell that apart from a real zero
	 * id.
	 */
	private long reportId;
	
	public long getAccountId() {
		return accountId;
	}
	public long getId() {
		return id;
	}
	public int getIsSoftDelete() {
		return isSoftDelete;
	}
	public long getOperatorId() {
		return operatorId;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public String getReplyImageUrl() {
		return replyImageUrl;
	}
	public int getReplyOwner() {
		return replyOwner;
	}
	public int getReplyStatus() {
		return replyStatus;
	}
	public String getReplyTime() {
		return replyTime;
	}
	public int getReplyType() {
		return replyType;
	}
	public long getReportId() {
		return reportId;
	}
	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIsSoftDelete(int isSoftDelete) {
		this.isSoftDelete = isSoftDelete;
	}
	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public void setReplyImageUrl(String replyImageUrl) {
		this.replyImageUrl = replyImageUrl;
	}
	public void setReplyOwner(int replyOwner) {
		this.replyOwner = replyOwner;
	}
	public void setReplyStatus(int replyStatus) {
		this.replyStatus = replyStatus;
	}
	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
	public void setReplyType(int replyType) {
		this.replyType = replyType;
	}
	public void setReportId(long reportId) {
		this.reportId = reportId;
	}
}
