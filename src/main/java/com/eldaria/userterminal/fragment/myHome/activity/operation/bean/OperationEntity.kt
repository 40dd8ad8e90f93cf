/*
 * Holds a single mutable nullable title, null until assigned.
 */
package com.eldaria.userterminal.fragment.myHome.activity.operation.bean

/**
 * 操作指南的一条
 */
class OperationEntity {
    var title: String? = null
}
