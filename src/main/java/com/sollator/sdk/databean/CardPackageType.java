/*
 * Two integer type ids, main and small, with a display name, exposed through plain getters and
 * setters only.
 */
package com.sollator.sdk.databean;

/**
 * Description: 卡包查询子项目
 */
public class CardPackageType {

    /**
     * Both ids default to 0, so an unset type cannot be told apart from an id of 0.
     */
    private int mainTypeId;
    private int smallTypeId;
    private String typeName;

    public int getMainTypeId() {
        return mainTypeId;
    }

    public int getSmallTypeId() {
        return smallTypeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setMainTypeId(int mainTypeId) {
        this.mainTypeId = mainTypeId;
    }

    public void setSmallTypeId(int smallTypeId) {
        this.smallTypeId = smallTypeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
