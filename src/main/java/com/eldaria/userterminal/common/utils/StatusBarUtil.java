package com.eldaria.userterminal.common.utils;

/**
 * The app's status-bar helper: the SDK's StatusBarUtil under the app's package.
 */
public class StatusBarUtil extends com.sollator.sdk.utils.StatusBarUtil {}
