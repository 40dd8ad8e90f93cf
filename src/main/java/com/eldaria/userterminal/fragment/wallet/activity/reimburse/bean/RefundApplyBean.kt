/*
 * Form values for one refund request, held as mutable nullable strings that are all null until
 * filled.
 */
package com.eldaria.userterminal.fragment.wallet.activity.reimburse.bean

/**
 * 退款申请
 */
class RefundApplyBean {
    var apply_type: String? = null //退款类型 "1" 或 "2"
    var user_name: String? = null
    var phone: String? = null
    var account_type: String? = null //微信 / 支付宝
    var account: String? = null
}
