/*
 * Two mutable nullable strings, project_id and name, both null until assigned.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean

/**
 * Project (school) option; name is the label, project_id the value sent with the form.
 */
class ProjectBean {
    var project_id: String? = null
    var name: String? = null
}
