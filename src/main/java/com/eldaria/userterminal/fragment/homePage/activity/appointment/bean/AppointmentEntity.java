/*
 * Holds an appointment entry made up of a single mutable name.
 */
package com.eldaria.userterminal.fragment.homePage.activity.appointment.bean;

public class AppointmentEntity {

    String name;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
