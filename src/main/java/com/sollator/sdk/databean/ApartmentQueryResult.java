/*
 * Response wrapper that extends BaseEntity and adds one DataBean payload. The payload holds an
 * area's booking counts, an order marker and the list of ApartmentDeviceBean entries for that
 * area. Callers fetch the payload with getData and then walk getDeviceList for per-device details.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

import java.util.List;

/**
 * Description:浴室分区、时间查询
 */

public class ApartmentQueryResult extends BaseEntity {

    /**
     * data : {"bookId":7,"bookingNumber":0,"deviceList":[{"deviceId":107772706,"deviceName":"1","isUes":0}],"isOrder":"","rankNo":"3","spareNumber":50,"usingNumber":0}
     */

    private DataBean data;

    /**
     * Returns null until setData runs or a parser fills the field, so callers check it before
     * reading the nested values.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be constructed without an enclosing ApartmentQueryResult.
     */
    public static class DataBean {
        /**
         * bookId : 7
         * bookingNumber : 0
         * deviceList : [{"deviceId":107772706,"deviceName":"1","isUes":0}]
         * isOrder :
         * rankNo : 3
         * spareNumber : 50
         * usingNumber : 0
         */

        private String areaName;
        private long bookId;
        private int bookingNumber;
        /**
         * A string that the sample shows as empty, not a boolean, so callers test its text and
         * must handle both empty and null.
         */
        private String isOrder;
        /**
         * Kept as a string here, although ApartmentOrderBean holds rankNo as an int.
         */
        private String rankNo;
        private int spareNumber;
        private int usingNumber;
        private List<ApartmentDeviceBean> deviceList;

        public String getAreaName() {
            return areaName;
        }

        public long getBookId() {
            return bookId;
        }

        public int getBookingNumber() {
            return bookingNumber;
        }

        public String getIsOrder() {
            return isOrder;
        }

        public String getRankNo() {
            return rankNo;
        }

        public int getSpareNumber() {
            return spareNumber;
        }

        public int getUsingNumber() {
            return usingNumber;
        }

        public List<ApartmentDeviceBean> getDeviceList() {
            return deviceList;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public void setBookingNumber(int bookingNumber) {
            this.bookingNumber = bookingNumber;
        }

        public void setIsOrder(String isOrder) {
            this.isOrder = isOrder;
        }

        public void setRankNo(String rankNo) {
            this.rankNo = rankNo;
        }

        public void setSpareNumber(int spareNumber) {
            this.spareNumber = spareNumber;
        }

        public void setUsingNumber(int usingNumber) {
            this.usingNumber = usingNumber;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show up through
         * getDeviceList.
         */
        public void setDeviceList(List<ApartmentDeviceBean> deviceList) {
            this.deviceList = deviceList;
        }
    }
}
