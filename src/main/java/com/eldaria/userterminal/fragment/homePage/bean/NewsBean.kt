/*
 * Serializable holder of one news item's fields, all nullable vars; read_num defaults to 0 instead
 * of null.
 */
package com.eldaria.userterminal.fragment.homePage.bean

import java.io.Serializable

class NewsBean : Serializable {

    var id: String? = null
    var title: String? = null
    var content_source_url: String? = null
    var cover_url: String? = null
    var read_num: Int? = 0
    var is_deleted: String? = null
    var create_at: String? = null
    var create_by: String? = null
}
