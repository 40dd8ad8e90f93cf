package com.sollator.sdk.response;

/**
 * 修改使用码的返回.
 */
public class ModifiUseCodeResponse extends BaseEntity {
}
