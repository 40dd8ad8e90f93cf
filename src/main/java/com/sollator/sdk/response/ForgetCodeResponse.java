package com.sollator.sdk.response;

/**
 * 忘记使用码的返回.
 */
public class ForgetCodeResponse extends BaseEntity {
}
