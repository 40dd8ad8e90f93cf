/*
 * Wraps the reply to a use-code request. BaseEntity supplies the shared status fields. The data
 * field holds the account and project ids, the random code and its integer status.
 */
package com.sollator.sdk.response;

public class SetBathUseCodeResponse extends BaseEntity {

    /**
     * Null when the reply carries no data object, so check it before calling the getters on it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {

        private int accountId;
        private int projectId;
        private String randomCode;
        /**
         * An integer status code kept as sent; this class does not interpret its values.
         */
        private int useCodeStatus;

        public int getAccountId() {
            return accountId;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getRandomCode() {
            return randomCode;
        }

        public int getUseCodeStatus() {
            return useCodeStatus;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setRandomCode(String randomCode) {
            this.randomCode = randomCode;
        }

        public void setUseCodeStatus(int useCodeStatus) {
            this.useCodeStatus = useCodeStatus;
        }
    }
}
