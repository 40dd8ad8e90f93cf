/*
 * Mutable record of one question or help entry for a project: ids, a type code, title, remark,
 * content, a web link and an in-use flag. It only stores values through plain getters and setters,
 * so the type code is never checked against the two documented values.
 */
package com.sollator.sdk.databean;

public class QuestionBean {
	private long id;
	private long projectId;
    private int questionType;      //0   问题 1,帮助
    private String title;
    private String remark;
    private String content;
    private String webUrl;
    /**
     * Kept as an int flag; it defaults to zero until set.
     */
    private int isUse;
	public String getContent() {
		return content;
	}
	public long getId() {
		return id;
	}
	public int getIsUse() {
		return isUse;
	}
	public long getProjectId() {
		return projectId;
	}
	public int getQuestionType() {
		return questionType;
	}
	public String getRemark() {
		return remark;
	}
	public String getTitle() {
		return title;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}
	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}
	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
