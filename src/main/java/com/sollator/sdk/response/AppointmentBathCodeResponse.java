package com.sollator.sdk.response;

/**
 * 预约洗浴码的返回.
 */
public class AppointmentBathCodeResponse extends BaseEntity {
}
