/*
 * Empty marker interface for model types; it declares no methods at all.
 */
package com.sollator.sdk.base;

public interface BaseModel {
}
