/*
 * Adds nullable payment fields to TopUpEntity, all null until filled.
 */
package com.eldaria.userterminal.fragment.wallet.activity.topUp.bean

import com.google.gson.annotations.SerializedName

/**
 * 下单的返回：微信支付的参数（appid … sign），支付宝支付的 orderString
 */
class OrderBean : TopUpEntity() {
    var order_no: String? = null
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    /**
     * package is a reserved word in Kotlin, so Gson maps the JSON key package to packageValue.
     */
    @SerializedName("package")
    var packageValue: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var orderString: String? = null
}
