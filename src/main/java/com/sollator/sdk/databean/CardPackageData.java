/*
 * Pairs a CardPackageAll with a mutable selection flag. The package is fixed at construction; only
 * chosed changes afterwards.
 */
package com.sollator.sdk.databean;

/**
 * 卡包列表项: 套餐和是否选中 (1 选中, 0 未选).
 */
public class CardPackageData {
    private CardPackageAll cardPackageAll;
    private int chosed;

    public CardPackageData(CardPackageAll cardPackageAll, int chosed) {
        this.cardPackageAll = cardPackageAll;
        this.chosed = chosed;
    }

    public CardPackageAll getCardPackageAll() {
        return cardPackageAll;
    }

    public int getChosed() {
        return chosed;
    }

    public void setChosed(int chosed) {
        this.chosed = chosed;
    }
}
