package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

/**
 * 只有 errorCode/message 的返回.
 */
public class ResultMsg extends BaseEntity {
}
