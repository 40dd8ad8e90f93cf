/*
 * Plain holder for one name string, read and written through its accessor pair.
 */
package com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment.bean;

public class BathsAppointmentEntity {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
