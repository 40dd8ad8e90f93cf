package com.sollator.sdk.response;

/**
 * 开启/关闭使用码的返回.
 */
public class OpenOrCloseCodeResponse extends BaseEntity {
}
