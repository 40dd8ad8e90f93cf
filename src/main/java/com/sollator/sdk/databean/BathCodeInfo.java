/*
 * Holds a bath device code with its password flag and status. All three are strings that start out
 * empty, not null.
 */
package com.sollator.sdk.databean;

public class BathCodeInfo {

    /**
     * 设备编号 bathCode
     */
    private String bathCode = "";
    /**
     * 是否浴室密码: 是1，否2
     * isbathpasswd
     */
    private String isbathpasswd = "";
    /**
     * 状态: 可用1，不可用是2
     */
    private String status = "";

    public BathCodeInfo() {
        super();
    }

    /**
     * Assigns the arguments without checks, so passing null here replaces the empty-string
     * defaults with null.
     */
    public BathCodeInfo(String bathCode, String isbathpasswd, String status) {
        super();
        this.bathCode = bathCode;
        this.isbathpasswd = isbathpasswd;
        this.status = status;
    }

    public String getBathCode() {
        return bathCode;
    }

    public String getIsbathpasswd() {
        return isbathpasswd;
    }

    public String getStatus() {
        return status;
    }

    public void setBathCode(String bathCode) {
        this.bathCode = bathCode;
    }

    public void setIsbathpasswd(String isbathpasswd) {
        this.isbathpasswd = isbathpasswd;
    }

    /**
     * Takes any string without checking it against the allowed codes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
