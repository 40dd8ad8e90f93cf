package com.sollator.sdk.response;

/**
 * 获取验证码
 **/

public class VerifyCodeResponse extends BaseEntity {
}
