/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.sollator.sdk.databean;

public class TestJson {
}
