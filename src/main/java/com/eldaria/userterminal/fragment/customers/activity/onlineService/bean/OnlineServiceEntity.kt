/*
 * Mutable pair of nullable strings, type and message, both null until set.
 */
package com.eldaria.userterminal.fragment.customers.activity.onlineService.bean

/**
 * 在线客服的一条消息；type 为 "0" 时是客服的消息（左侧），否则是自己的（右侧）
 */
class OnlineServiceEntity {
    var type: String? = null
    var message: String? = null
}
