package com.sollator.sdk.response;

/**
 * 下发预约码的返回.
 */
public class IssueBookingCodeResponse extends BaseEntity {
}
