/*
 * Pairs a device type's name with its type_id, both nullable strings.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean

class DeviceTypeBean {
    var name: String? = null
    var type_id: String? = null
}
