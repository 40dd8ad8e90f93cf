package com.netease.nis.sdkwrapper;

/**
 * Stand-in for NetEase's code-protection runtime (not served, and no public library): the real
 * rL(Object[]) runs a method body that the protector moved into native code. Those bodies can't be
 * had, so this plain stand-in runs nothing and returns null.
 */
public class Utils {

    public static Object rL(Object[] args) {
        return null;
    }
}
