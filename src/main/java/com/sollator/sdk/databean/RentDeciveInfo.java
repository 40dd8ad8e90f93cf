package com.sollator.sdk.databean;

/**
 * 可租设备类型和押金: 与已交押金 DespoitBean 的字段相同.
 */
public class RentDeciveInfo extends DespoitBean {
}
