/*
 * Reply for a water device by serial, shaped like the washer reply. The data field holds perMoney,
 * timeIds and isOwner, and BaseEntity supplies the status fields.
 */
package com.sollator.sdk.response;

public class SnWaterResponese extends BaseEntity  {

    private Data data;
    /**
     * A non-static inner class, so each instance is tied to an enclosing SnWaterResponese.
     */
    public class Data {

        private int perMoney;
        private String timeIds;
        private boolean isOwner;

        public int getPerMoney() {
            return perMoney;
        }

        public String getTimeIds() {
            return timeIds;
        }

        public boolean isOwner() {
            return isOwner;
        }

        public void setOwner(boolean owner) {
            isOwner = owner;
        }

        public void setPerMoney(int perMoney) {
            this.perMoney = perMoney;
        }

        public void setTimeIds(String timeIds) {
            this.timeIds = timeIds;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
