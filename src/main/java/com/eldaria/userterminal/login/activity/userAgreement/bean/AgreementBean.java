/*
 * Read-only holder with getters only. It is Serializable, so SharedPreferencesUtils.putBean can
 * store it whole. An unset id reads as 0.
 */
package com.eldaria.userterminal.login.activity.userAgreement.bean;

import java.io.Serializable;

/**
 * 协议、常见问题与操作指导：name 为标题，content 为 HTML
 */
public class AgreementBean implements Serializable {
    private int id;
    private String name;
    private String content;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
