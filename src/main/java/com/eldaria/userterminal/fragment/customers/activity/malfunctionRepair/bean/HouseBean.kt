/*
 * Mutable holder of a nullable id and name, both null until set.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean

/**
 * 报修的楼栋；id 随报修单作为 house_id 提交
 */
class HouseBean {
    var id: String? = null
    var name: String? = null
}
