package com.zzhoujay.richtext;

/**
 * Stand-in for RichText's CacheType (not served): how much of a rendered text is kept.
 */
public enum CacheType {
    none, layout, all
}
