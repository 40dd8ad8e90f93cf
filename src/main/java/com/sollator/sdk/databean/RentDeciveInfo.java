package com.sollator.sdk.databean;

/**
 * 可租设备类型和押金.
 */
public class RentDeciveInfo {
    private int typeId;
    private String typeName;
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
