/*
 * Open, all-nullable repair request model. Unlike Breakdown, its house_id, type_id and symptom_id
 * are Int, so copying values between the two needs a conversion.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean

open class MalfunctionRepairEntity {
    var project_id: Int? = null
    var province: Int? = null
    var city: Int? = null
    var area: Int? = null
    var house_id: Int? = null
    var type_id: Int? = null
    var symptom_id: Int? = null
    var device_floor: String? = null
    var device_room: String? = null
    var content: String? = null
    var pictures: List<String>? = null

    var id: String? = null
    var device_num: String? = null
    var device_name: String? = null


}
