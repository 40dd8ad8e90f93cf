/*
 * Update reply whose public Data type is empty, so only BaseEntity's fields carry information.
 */
package com.sollator.sdk.response;

/**
 * 版本更新升级
 **/

public class UpdateResponse extends BaseEntity {
    public Data data;
    public class Data{

    }

}
