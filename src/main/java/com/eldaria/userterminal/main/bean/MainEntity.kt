/*
 * Serializable, so SharedPreferencesUtils can store it whole; all three strings start as null.
 */
package com.eldaria.userterminal.main.bean

import java.io.Serializable

/**
 * app_config 的返回：SDK 的服务器地址、应用 id 与 MQTT 地址（保存为 config）
 */
class MainEntity : Serializable {
    var server: String? = null
    var app_id: String? = null
    var mq_address: String? = null
}
