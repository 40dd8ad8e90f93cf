/*
 * Three mutable nullable strings, id, name and contact, all null until set.
 */
package com.eldaria.userterminal.fragment.customers.activity.staffService.bean

/**
 * 人工客服：名称与联系电话
 */
class ServiceBean {
    var id: String? = null
    var name: String? = null
    var contact: String? = null
}
