/*
 * Holds one bill record as plain fields. Every field is a nullable String, including the money
 * amounts and flags, so readers must handle null and parse numbers themselves.
 */
package com.eldaria.userterminal.fragment.myHome.activity.bill.bean

class BillEntity {
    var order_no: String? = null
    var id: String? = null
    var project_id: String? = null
    var account_id: String? = null
    var device_type: String? = null
    var device_type_text: String? = null
    var real_money: String? = null
    var given_money: String? = null
    var up_real_money: String? = null
    var up_given_money: String? = null
    var total_money: String? = null
    var user_id: String? = null
    var user_name: String? = null
    var content: String? = null
    var status: String? = null
    var is_deleted: String? = null
    var create_at: String? = null
    var amount_real: String? = null
}
