/*
 * Holds one entry of the repair-report list: the report and its device, area, submitting account
 * and handling operator, plus its title, content, handling reply and the times it was filed,
 * accepted and finished. Identifiers are longs, while flag and status fields such as unreadRow,
 * isSoftDelete and dealStatusId are ints. All times and texts are plain Strings reached through
 * getter and setter pairs with no conversion.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 文件描述：报修页面的列表中的的返回值
 */

public class WarrantyBean implements Serializable {
    /**
     * unreadRow : 1
     * isSoftDelete : 1
     * deviceName : Gree002
     * areaName : 测试1_呵呵呵呵呵呵呵呵呵呵
     * warrantyTime : 2018-03-14 17:30:16
     * acceptDealTime : 2018-03-14 17:33:02
     * endDealTime :
     * deviceId : 143006
     * reportId : 4297
     * dealStatusId : 3
     * operatorId : 1585
     * replyImageUrl :
     * accountId : 4496
     * title : hjhjhj
     * number : 764850710181226
     * content : nmdmnkmkasdfghjk141414141
     * dealContent : 请求受理中。。。。
     */



    private int unreadRow;
    /**
     * An int flag rather than a boolean; the sample uses 1, so any check must compare numbers.
     */
    private int isSoftDelete;
    private String deviceName;
    private String areaName;
    /**
     * The three time fields are text in the sample's year-month-day hour:minute:second layout and
     * are never parsed here.
     */
    private String warrantyTime;
    private String acceptDealTime;
    /**
     * The sample holds an empty string here, so a check for a finished report cannot rely on null
     * alone.
     */
    private String endDealTime;
    /**
     * deviceId, reportId, operatorId and accountId are all long, so values beyond
     * Integer.MAX_VALUE fit; their setters and getters also take and return long.
     */
    private long deviceId;
    private long reportId;
    /**
     * An int code; in the sample, 3 comes with a filled acceptDealTime and an empty endDealTime.
     */
    private int dealStatusId;
    private long operatorId;
    /**
     * Empty in the sample, so a missing reply image may show up as an empty string rather than
     * null.
     */
    private String replyImageUrl;
    private long accountId;
    private String title;
    /**
     * number is a long: the sample 764850710181226 is larger than Integer.MAX_VALUE (2147483647).
     */
    private long number;
    private String content;
    private String dealContent;

    public String getAcceptDealTime() {
        return acceptDealTime;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getContent() {
        return content;
    }

    public String getDealContent() {
        return dealContent;
    }

    public int getDealStatusId() {
        return dealStatusId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndDealTime() {
        return endDealTime;
    }

    public int getIsSoftDelete() {
        return isSoftDelete;
    }

    /**
     * Returns the full long; narrowing it to int would corrupt values like the sample's, which
     * exceed the int range.
     */
    public long getNumber() {
        return number;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public String getReplyImageUrl() {
        return replyImageUrl;
    }

    public long getReportId() {
        return reportId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadRow() {
        return unreadRow;
    }

    public String getWarrantyTime() {
        return warrantyTime;
    }

    public void setAcceptDealTime(String acceptDealTime) {
        this.acceptDealTime = acceptDealTime;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public void setDealStatusId(int dealStatusId) {
        this.dealStatusId = dealStatusId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndDealTime(String endDealTime) {
        this.endDealTime = endDealTime;
    }

    public void setIsSoftDelete(int isSoftDelete) {
        this.isSoftDelete = isSoftDelete;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public void setReplyImageUrl(String replyImageUrl) {
        this.replyImageUrl = replyImageUrl;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadRow(int unreadRow) {
        this.unreadRow = unreadRow;
    }

    public void setWarrantyTime(String warrantyTime) {
        this.warrantyTime = warrantyTime;
    }
}
