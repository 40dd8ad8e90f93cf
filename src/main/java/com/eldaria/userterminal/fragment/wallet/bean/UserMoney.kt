/*
 * Holds a user's total and gifted money amounts as nullable strings.
 */
package com.eldaria.userterminal.fragment.wallet.bean

class UserMoney {
    var total_money: String? = null//总金额
    var presented_money: String? = null//赠送金额
}
