/*
 * Serializable data holder for a user record. Every field is nullable and starts as null, so any
 * subset can be filled. RetrievePasswordActivity uses it as a request that carries only phone,
 * verify and password.
 */
package com.eldaria.userterminal.login.bean

import java.io.Serializable

class LoginBean:Serializable{
    var token:Token? = null
    var openid1:String? = null
    var openid2:String? = null
    var unionid:String? = null
    var id:String? = null
    var username:String? = null
    var nickname:String? = null
    var headimg:String? = null
    var phone:String? = null
    var verify:String? = null
    var preschool_id:String? = null
    var school_name:String? = null
    var classroom_id:String? = null
    var classroom_name:String? = null
    var layer:String? = null
    var id_card:String? = null
    var bind_teacher_id:String? = null
    var set_bind_date:String? = null
    var order_amount_total:String? = null
    var buy_last_date:String? = null
    var project_id:String? = null
    var project_name:String? = null
    var password:String? = null
    var sex:String? = null
    var status:String? = null
    var remark:String? = null
    var base_role:String? = null
    var region_province:String? = null
    var region_city:String? = null
    var region_area:String? = null
    /**
     * Dates, ages, sizes and amounts such as create_at, base_age and order_amount_total are all
     * held as strings, so callers must parse them themselves.
     */
    var create_at:String?=null
    var base_age:String?=null
    var base_height:String?=null
    var base_weight:String?=null
    var base_birthday:String?=null
    /**
     * Nested holder for a token string and its expire value. It must itself be Serializable for a
     * serialized LoginBean to include it.
     */
    class Token:Serializable{
        var token:String? = null
        var expire:String? = null
    }
}
