/*
 * Response shape for one appeal record. It pairs an error code and a message with a nested
 * DataEntity that holds the handling content, status id, reply content and handling time, all
 * reached through plain getters and setters.
 */
package com.sollator.sdk.databean;

public class AirAppealDetailBean {

    private DataEntity data;
    /**
     * Kept as text, so checks against a code must use string equality, not numeric comparison.
     */
    private String error_code;
    private String message;

    public DataEntity getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each DataEntity instance needs an enclosing AirAppealDetailBean
     * to be created.
     */
    public class DataEntity {

        private String DealContent;
        private int DealStatusID;
        private String RepContent;
        /**
         * Stored as an unparsed string; any date arithmetic needs the caller to parse it first.
         */
        private String DealTime;

        public String getDealContent() {
            return DealContent;
        }

        public int getDealStatusID() {
            return DealStatusID;
        }

        public String getDealTime() {
            return DealTime;
        }

        public String getRepContent() {
            return RepContent;
        }

        public void setDealContent(String dealContent) {
            DealContent = dealContent;
        }

        public void setDealStatusID(int dealStatusID) {
            DealStatusID = dealStatusID;
        }

        public void setDealTime(String dealTime) {
            DealTime = dealTime;
        }

        public void setRepContent(String repContent) {
            RepContent = repContent;
        }
    }
}
