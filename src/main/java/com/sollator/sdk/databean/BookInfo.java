/*
 * Serializable, mutable bean for one booking: ids for the bathroom, booking, order and water
 * point, a start and end date, a status code with a message, and booking, rank, spare and using
 * counts. Nothing here ties the counts together or checks the dates.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 预约信息
 */

public class BookInfo implements Serializable {

    /**
     * bathroomId : 5
     * bookId : 3653009
     * bookMsg :
     * bookStatus : 4
     * bookingNumber : 0
     * orderId :
     * rankNumber : 0
     * spareNumber : 10
     * usingNumber : 0
     * waterId : 510
     * waterName : 12F_A-15
     */
    private static final long serialVersionUID = -88303072920752450L;
    private int bathroomId;
    /**
     * Start and end dates are plain strings, so ordering or comparing them requires parsing into a
     * date type first.
     */
    private String bookEndDate;
    /**
     * bookId is a long while bathroomId is an int, so code that passes ids around cannot use one
     * type for both.
     */
    private long bookId;
    private String bookMsg;
    private String bookStartDate;
    private int bookStatus;
    private int bookingNumber;
    /**
     * orderId and waterId are strings, and the sample shows orderId empty, so callers handle an
     * empty orderId as well as null.
     */
    private String orderId;
    private int rankNumber;
    private int spareNumber;
    private int usingNumber;
    private String waterId;
    private String waterName;

    public int getBathroomId() {
        return bathroomId;
    }

    public String getBookEndDate() {
        return bookEndDate;
    }

    public long getBookId() {
        return bookId;
    }

    public String getBookMsg() {
        return bookMsg;
    }

    public String getBookStartDate() {
        return bookStartDate;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public int getBookingNumber() {
        return bookingNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getRankNumber() {
        return rankNumber;
    }

    public int getSpareNumber() {
        return spareNumber;
    }

    public int getUsingNumber() {
        return usingNumber;
    }

    public String getWaterId() {
        return waterId;
    }

    public String getWaterName() {
        return waterName;
    }

    public void setBathroomId(int bathroomId) {
        this.bathroomId = bathroomId;
    }

    public void setBookEndDate(String bookEndDate) {
        this.bookEndDate = bookEndDate;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookMsg(String bookMsg) {
        this.bookMsg = bookMsg;
    }

    public void setBookStartDate(String bookStartDate) {
        this.bookStartDate = bookStartDate;
    }

    /**
     * Stores any int; the status code is not validated here.
     */
    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setBookingNumber(int bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public void setSpareNumber(int spareNumber) {
        this.spareNumber = spareNumber;
    }

    public void setUsingNumber(int usingNumber) {
        this.usingNumber = usingNumber;
    }

    public void setWaterId(String waterId) {
        this.waterId = waterId;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }

}
