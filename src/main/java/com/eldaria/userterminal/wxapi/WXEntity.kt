/*
 * openid is filled from the code of WXEntryActivity's SendAuth response.
 */
package com.eldaria.userterminal.wxapi

/**
 * Posted by WXEntryActivity after a WeChat sign-in; LoginActivity sends openid as the unionid.
 */
class WXEntity {
    var openid: String? = null
}
