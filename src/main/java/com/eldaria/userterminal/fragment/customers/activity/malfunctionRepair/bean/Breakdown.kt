/*
 * Carries one fault report as nullable String fields plus a list of pictures, and toString prints
 * every field on one line.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean

class Breakdown {
    var type_id: String? = null
    var symptom_id: String? = null
    var house_id: String? = null
    var place: String? = null
    var content: String? = null
    var pictures: List<String>? = null

    override fun toString(): String {
        return "Breakdown(type_id=$type_id, symptom_id=$symptom_id, house_id=$house_id, place=$place, content=$content, pictures=$pictures)"
    }


}
