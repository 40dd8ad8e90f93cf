/*
 * Holds one mutable nullable url, which stays null until it is set.
 */
package com.eldaria.userterminal.common.okhttp

/**
 * 上传文件的返回：url 为文件在服务器上的地址；url 为空的条目是列表里的“添加”格
 */
class FileEntity {
    var url: String? = null
}
