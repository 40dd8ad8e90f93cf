/*
 * Holds a BaseEntity response whose data carries four boolean flags: weChatApp, aliPayApp, qqApp
 * and aliPaySmall.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

public class WxBindEntity extends BaseEntity {


    /**
     * data : {"weChatApp":true,"aliPayApp":false,"qqApp":false,"aliPaySmall":false}
     * error_code : 0
     * message : OK
     */

    private DataEntity data;


    /**
     * Returns null until setData runs.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so a DataEntity can only be created through an enclosing
     * WxBindEntity instance; each flag is false until its setter runs and is read through an
     * is-prefixed getter.
     */
    public class DataEntity {
        /**
         * weChatApp : true
         * aliPayApp : false
         * qqApp : false
         * aliPaySmall : false
         */

        private boolean weChatApp;
        private boolean aliPayApp;
        private boolean qqApp;
        private boolean aliPaySmall;

        public boolean isAliPayApp() {
            return aliPayApp;
        }

        public boolean isAliPaySmall() {
            return aliPaySmall;
        }

        public boolean isQqApp() {
            return qqApp;
        }

        public boolean isWeChatApp() {
            return weChatApp;
        }

        public void setAliPayApp(boolean aliPayApp) {
            this.aliPayApp = aliPayApp;
        }

        public void setAliPaySmall(boolean aliPaySmall) {
            this.aliPaySmall = aliPaySmall;
        }

        public void setQqApp(boolean qqApp) {
            this.qqApp = qqApp;
        }

        public void setWeChatApp(boolean weChatApp) {
            this.weChatApp = weChatApp;
        }
    }
}
