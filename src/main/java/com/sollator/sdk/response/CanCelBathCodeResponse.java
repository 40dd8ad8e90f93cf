package com.sollator.sdk.response;

/**
 * 取消洗浴码的返回.
 */
public class CanCelBathCodeResponse extends BaseEntity {
}
