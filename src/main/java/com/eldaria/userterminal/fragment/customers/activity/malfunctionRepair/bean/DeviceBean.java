/*
 * Adds nothing to MalfunctionRepairEntity; a separate type for device data.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean;

public class DeviceBean extends MalfunctionRepairEntity {
}
