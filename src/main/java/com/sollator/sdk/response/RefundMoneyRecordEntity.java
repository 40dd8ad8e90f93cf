/*
 * Models a response that carries record entries. It is not built on BaseEntity, so it declares its
 * own error_code and message. The record list sits one level down, inside DataEntity.
 */
package com.sollator.sdk.response;

import com.sollator.sdk.databean.RecordListBean;

import java.util.List;

public class RefundMoneyRecordEntity {

    /**
     * Stays null until it is set, so a caller must check it before reading getRecordList.
     */
    private DataEntity data;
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

    public class DataEntity {

        /**
         * The capitalised name is kept as written. A mapper such as Gson matches field names by
         * default, so the JSON key must read RecordList exactly.
         */
        private List<RecordListBean> RecordList;

        public List<RecordListBean> getRecordList() {
            return RecordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            RecordList = recordList;
        }

        /**
         * Describes one record: an amount as a double, the apply time as raw text, and integer
         * status and Tdivid values whose codes are not interpreted here.
         */
        public class RecordListEntity {

            private double Amount;
            private String ApplyTime;
            private int status;
            private int Tdivid;

            public double getAmount() {
                return Amount;
            }

            public String getApplyTime() {
                return ApplyTime;
            }

            public int getStatus() {
                return status;
            }

            public int getTdivid() {
                return Tdivid;
            }

            public void setAmount(double amount) {
                Amount = amount;
            }

            public void setApplyTime(String applyTime) {
                ApplyTime = applyTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTdivid(int tdivid) {
                Tdivid = tdivid;
            }
        }
    }
}
