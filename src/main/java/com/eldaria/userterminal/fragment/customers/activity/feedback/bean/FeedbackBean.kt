/*
 * Mutable holder of two nullable strings, both null until set.
 */
package com.eldaria.userterminal.fragment.customers.activity.feedback.bean

/**
 * 意见反馈：内容与联系方式
 */
class FeedbackBean {
    var content: String? = null
    var contact: String? = null
}
