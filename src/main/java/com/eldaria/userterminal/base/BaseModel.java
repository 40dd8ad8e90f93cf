package com.eldaria.userterminal.base;

/**
 * M层的基类，与sdk的BaseModel相同
 */
public class BaseModel implements com.sollator.sdk.base.BaseModel {
}
