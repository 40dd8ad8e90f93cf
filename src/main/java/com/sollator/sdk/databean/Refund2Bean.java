/*
 * Holds one refund-page response: a status code and message as strings, plus a DataEntity with the
 * refund's bank account, bank name, amount, phone, account name, apply time and status. Unlike the
 * BaseEntity subclasses elsewhere in this package, it declares its own error_code and message
 * fields instead of inheriting them. Every field starts as null or zero until its setter runs.
 */
package com.sollator.sdk.databean;

/**
 * 文件描述：假退页面的返回值
 */
public class Refund2Bean {
    /**
     * data : {"BankAcc":"","BankName":"建行","Amount":100,"Telphone":"","AccName":"","ApplyTime":"","status":1}
     * error_code : 0
     * message : 业务逻辑处理成功
     */

    private DataEntity data;
    /**
     * Held as a String even though the sample code is the number 0, so a caller checking for
     * success must compare text, not numbers.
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
     * A non-static inner class, so each DataEntity needs an enclosing Refund2Bean instance to be
     * created; its fields keep the sample's capitalised key names as they stand.
     */
    public class DataEntity {
        /**
         * BankAcc :
         * BankName : 建行
         * Amount : 100.0
         * Telphone :
         * AccName :
         * ApplyTime :
         * status : 1
         */

        private String BankAcc;
        private String BankName;
        private double Amount;
        private String Telphone;
        private String AccName;
        private String ApplyTime;
        private int status;

        public String getAccName() {
            return AccName;
        }

        public double getAmount() {
            return Amount;
        }

        public String getApplyTime() {
            return ApplyTime;
        }

        public String getBankAcc() {
            return BankAcc;
        }

        public String getBankName() {
            return BankName;
        }

        public int getStatus() {
            return status;
        }

        public String getTelphone() {
            return Telphone;
        }

        public void setAccName(String AccName) {
            this.AccName = AccName;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setApplyTime(String ApplyTime) {
            this.ApplyTime = ApplyTime;
        }

        public void setBankAcc(String BankAcc) {
            this.BankAcc = BankAcc;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTelphone(String Telphone) {
            this.Telphone = Telphone;
        }
    }
}
