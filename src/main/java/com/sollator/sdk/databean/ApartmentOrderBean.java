/*
 * Mutable holder for one area: its name, a booking id and four integer counters, with plain
 * getters and setters and no checks between the counts.
 */
package com.sollator.sdk.databean;

/**
 * Description:  搜索分区时返回
 */

public class ApartmentOrderBean {
    /**
     * bookId : 7
     * bookingNumber : 2
     * rankNo : 3
     * spareNumber : 50
     * usingNumber : 0
     */

    private String areaName;
    /**
     * An int here, whereas ApartmentQueryResult.DataBean holds bookId as a long and rankNo as a
     * string, so values moved between the two classes need conversion.
     */
    private int bookId;
    private int bookingNumber;
    private int rankNo;
    private int spareNumber;
    /**
     * Like every int field here it defaults to 0 when never set, so an absent value and a real
     * zero look the same.
     */
    private int usingNumber;

    public String getAreaName() {
        return areaName;
    }

    public int getBookId() {
        return bookId;
    }

    public int getBookingNumber() {
        return bookingNumber;
    }

    public int getRankNo() {
        return rankNo;
    }

    public int getSpareNumber() {
        return spareNumber;
    }

    public int getUsingNumber() {
        return usingNumber;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookingNumber(int bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public void setSpareNumber(int spareNumber) {
        this.spareNumber = spareNumber;
    }

    public void setUsingNumber(int usingNumber) {
        this.usingNumber = usingNumber;
    }
}
