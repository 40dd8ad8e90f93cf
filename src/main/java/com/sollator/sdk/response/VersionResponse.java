/*
 * Latest-version reply. The public data field holds the version string, an integer updateCode and
 * a message, alongside BaseEntity's status fields.
 */
package com.sollator.sdk.response;

/**
 * 获取最新版本号
 **/

public class VersionResponse extends BaseEntity{

    /**
     * Public and read directly, unlike the getter-based responses. It is null when no data object
     * was set.
     */
    public Data data ;

    public class Data {
        private String version;
        private int updateCode;
        private String message;

        public String getMessage() {
            return message;
        }

        public int getUpdateCode() {
            return updateCode;
        }

        public String getVersion() {
            return version;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setUpdateCode(int updateCode) {
            this.updateCode = updateCode;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
