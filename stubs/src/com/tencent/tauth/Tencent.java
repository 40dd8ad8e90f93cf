package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK (not served): LoginActivity only declares a field of this type.
 */
public class Tencent {
}
