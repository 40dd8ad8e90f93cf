/*
 * Serializable record of one device deposit application: when it was made, the deposit amount, the
 * device it concerns, its processing status and type, and the ids that tie it to an application
 * and an account.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * changing fields then breaks reading copies that were serialized earlier.
 */
public class ApplyRecordingBean implements Serializable {
    private String applicationDate;
    /**
     * A double, so sums of deposits can pick up binary rounding; round or format the result before
     * display.
     */
    private double deposit;
    private String devName;
    private int status; //0：未提交申请 1:处理成功 2：处理失败 3：已提交 4：退押金中
    private int devTypeId;
    private int applicationType; //1.洗衣 2.热水器
    private String applicationId;
    private int accountId;

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing limits it to the codes listed on the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
