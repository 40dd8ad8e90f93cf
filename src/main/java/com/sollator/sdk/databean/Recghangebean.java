/*
 * Response holding a list of items, each exposing a single amount kept as a string rather than a
 * number.
 */
package com.sollator.sdk.databean;

import com.sollator.sdk.response.BaseEntity;
import java.util.List;

/**
 * 充值套餐列表.
 */
public class Recghangebean extends BaseEntity {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public static class Item {
        /**
         * Stored as text, so any arithmetic on it needs explicit parsing by the caller.
         */
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
