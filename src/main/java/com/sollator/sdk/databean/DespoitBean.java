/*
 * Holds one deposit entry as a type id, a type name and an amount, reached only through the
 * getters and setters below; RentDeciveInfo inherits all three fields unchanged.
 */
package com.sollator.sdk.databean;

/**
 * 已交押金: 设备类型和金额.
 */
public class DespoitBean {
    private int typeId;
    private String typeName;
    /**
     * The amount is held as text rather than a number, so any arithmetic on it must parse it
     * first.
     */
    private String amount;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
