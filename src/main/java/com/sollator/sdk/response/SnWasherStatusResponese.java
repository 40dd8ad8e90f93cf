/*
 * Status reply for a washer. It holds the same price, timeIds and ownership data as the washer
 * lookup reply, plus a model description and an integer time value.
 */
package com.sollator.sdk.response;

public class SnWasherStatusResponese extends BaseEntity{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        private String modelName; //设备的model 状态描述
        private int perMoney;
        /**
         * Kept as a single string; no splitting into separate ids happens in this class.
         */
        private String timeIds;
        private boolean isOwner;
        /**
         * A plain int with no unit stated here. It stays 0 when never set, so a missing value and
         * a real zero look the same.
         */
        private int time;

        public String getModelName() {
            return modelName;
        }

        public int getPerMoney() {
            return perMoney;
        }

        public int getTime() {
            return time;
        }

        public String getTimeIds() {
            return timeIds;
        }

        public boolean isOwner() {
            return isOwner;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setOwner(boolean owner) {
            isOwner = owner;
        }

        public void setPerMoney(int perMoney) {
            this.perMoney = perMoney;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTimeIds(String timeIds) {
            this.timeIds = timeIds;
        }
    }

}
