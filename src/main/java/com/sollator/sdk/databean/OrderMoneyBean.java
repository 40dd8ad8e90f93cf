package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;

/**
 * 预约前余额预警的返回.
 */
public class OrderMoneyBean extends BaseEntity {
}
