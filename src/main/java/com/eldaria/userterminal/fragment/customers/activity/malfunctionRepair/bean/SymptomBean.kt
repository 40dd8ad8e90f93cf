/*
 * Pairs a symptom's id with its name, both nullable strings.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean

class SymptomBean {
    var symptom_id: String? = null
    var symptom_name: String? = null
}
