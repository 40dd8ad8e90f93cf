/*
 * Mutable nullable strings, all null at first except client_type, which starts as "app" until
 * reassigned.
 */
package com.eldaria.userterminal.fragment.wallet.activity.setMeal.bean

/**
 * 充值金额或套餐；下单时提交 code、coupon_id 与 client_type
 */
class SaleBean {
    var id: String? = null
    var code: String? = null
    var name: String? = null
    var price: String? = null //金额 单位元
    var exchange_num: String? = null //套餐每月次数
    var coupon_id: String? = null //选中的优惠券
    var client_type: String? = "app" //下单的客户端
}
