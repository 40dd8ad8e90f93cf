/*
 * Three mutable nullable strings; path stays null until the data supplies it.
 */
package com.eldaria.userterminal.fragment.homePage.bean

/**
 * 首页轮播图，path 为图片地址
 */
class SwipperBean {
    var id: String? = null
    var title: String? = null
    var path: String? = null
}
