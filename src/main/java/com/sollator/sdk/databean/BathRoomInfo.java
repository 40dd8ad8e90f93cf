/*
 * Minimal bathroom record holding an int id and a name.
 */
package com.sollator.sdk.databean;

public class BathRoomInfo {

    /**
     * 浴室ID bathroomId
     */
    private int bathroomId;
    /**
     * 浴室名字  bathroomName
     */
    private String bathroomName;

    /**
     * super() only runs Object's constructor, so the id stays 0 and the name stays null until they
     * are set.
     */
    public BathRoomInfo() {
        super();
    }

    public int getBathroomId() {
        return bathroomId;
    }

    public String getBathroomName() {
        return bathroomName;
    }

    public void setBathroomId(int bathroomId) {
        this.bathroomId = bathroomId;
    }

    public void setBathroomName(String bathroomName) {
        this.bathroomName = bathroomName;
    }

}
