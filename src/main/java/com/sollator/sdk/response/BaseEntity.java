/*
 * Common base for every response model: the error code and the message, with getters and setters
 * over the same public fields.
 */
package com.sollator.sdk.response;

import java.io.Serializable;

/**
 * 所有接口返回的基类: errorCode ("0" 成功, "8" 登录失效, 其它为错误) 和 message.
 * The fields stay public: callers of PublicGetData/PublicArrayData read them directly.
 */
public class BaseEntity implements Serializable {
    /**
     * Fixed serial id, since instances may be placed in a Bundle as Serializable.
     */
    private static final long serialVersionUID = 1L;
    public String errorCode;
    public String message;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
