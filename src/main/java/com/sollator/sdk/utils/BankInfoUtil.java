/*
 * Maps a card number to a bank name by comparing its first six digits against a fixed table.
 */
package com.sollator.sdk.utils;

/**
 * 由银行卡号的发卡行识别码 (卡号前 6 位) 查银行名称; the table holds the common debit-card prefixes
 * of the big banks only, anything else is "未知".
 */
public class BankInfoUtil {
    private static final String[][] BINS = {
            {"中国工商银行", "622202", "622208", "621226", "621225", "955880"},
            {"中国农业银行", "622848", "622845", "622849", "955990"},
            {"中国银行", "621661", "621660", "601382", "456351"},
            {"中国建设银行", "622700", "621700", "436742"},
            {"交通银行", "622260", "622262", "601428"},
            {"招商银行", "622588", "621483", "621485", "621486", "410062"},
            {"中国邮政储蓄银行", "621799", "622188", "621098"},
    };
    private final String cardNo;

    public BankInfoUtil(String cardNo) {
        // Null becomes empty, so getBankName then returns "未知".
        this.cardNo = cardNo == null ? "" : cardNo;
    }

    public String getBankName() {
        // Numbers shorter than six characters are never looked up. The first bank whose list
        // contains the prefix wins, and its name is column 0.
        if (cardNo.length() >= 6) {
            String bin = cardNo.substring(0, 6);
            for (String[] bank : BINS) {
                for (int i = 1; i < bank.length; i++) {
                    if (bank[i].equals(bin)) {
                        return bank[0];
                    }
                }
            }
        }
        return "未知";
    }
}
