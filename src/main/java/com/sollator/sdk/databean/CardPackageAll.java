/*
 * Serializable data holder for one card package, with a numeric type id and text fields for value,
 * description, title and remark.
 */
package com.sollator.sdk.databean;

import java.io.Serializable;

/**
 * 卡包套餐 (月卡/次卡).
 */
public class CardPackageAll implements Serializable {
    /**
     * Kept constant so serialized objects stay readable after edits that leave the field layout
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private int typeId;
    private String typeValue;
    private String descname;
    private String title;
    private String remark;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getDescname() {
        return descname;
    }

    public void setDescname(String descname) {
        this.descname = descname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * remark has a getter but no setter, so code outside this class cannot assign it through an
     * accessor.
     */
    public String getRemark() {
        return remark;
    }
}
