package com.netease.nis.sdkwrapper;

/**
 * Stand-in for NetEase's app-protection runtime (not to be had): the real rL(Object[]) runs a
 * method body that the protector took out of the class. Those bodies can't be had, so the
 * screens built on it (BathingNetActivity, WashingActivity, WashingNetActivity, BlowingActivity)
 * compile and are registered, but cannot run: this stand-in throws, naming the hidden method.
 */
public class Utils {

    public static Object rL(Object[] args) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        throw new UnsupportedOperationException("the body of " + caller.getClassName() + "."
                + caller.getMethodName() + " is hidden by an app-protection runtime that is not to be had");
    }
}
