package com.sollator.sdk.base;

/**
 * help:定义V层公共对外接口
 * <p>
 * File：BaseView.java
 */

public interface BaseView {
}
