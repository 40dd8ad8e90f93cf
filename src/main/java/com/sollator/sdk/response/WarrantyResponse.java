/*
 * Warranty reply whose Data type is empty, so only BaseEntity's fields carry content.
 */
package com.sollator.sdk.response;

/**
 * 获取最保修时间
 **/

public class WarrantyResponse extends BaseEntity {

    public Data data ;

    public class Data{

    }

}
