/*
 * Serializable order result holding a booking code, consumption, start and stop times, a message,
 * an upload status and a water name, every one of them as a string.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class, and any field
 * change breaks reading older serialized data.
 */
public class BathOrderResultBean implements Serializable{

    private String bookCode;
    private String conSumeDT;
    private String orderMsg;
    private String orderstardt;
    private String orderstopdt;
    /**
     * Capitalised unlike its neighbours. The setter assigns it without this because its parameter
     * name differs in case.
     */
    private String UpStatusID;
    private String watername;

    public String getBookCode() {
        return bookCode;
    }

    public String getConSumeDT() {
        return conSumeDT;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public String getOrderstardt() {
        return orderstardt;
    }

    public String getOrderstopdt() {
        return orderstopdt;
    }

    public String getUpStatusID() {
        return UpStatusID;
    }

    public String getWatername() {
        return watername;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public void setConSumeDT(String conSumeDT) {
        this.conSumeDT = conSumeDT;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public void setOrderstardt(String orderstardt) {
        this.orderstardt = orderstardt;
    }

    public void setOrderstopdt(String orderstopdt) {
        this.orderstopdt = orderstopdt;
    }

    public void setUpStatusID(String upStatusID) {
        UpStatusID = upStatusID;
    }

    public void setWatername(String watername) {
        this.watername = watername;
    }
}
