/*
 * Package-private fields with getters only. The no-argument constructor leaves iconRes at 0 and
 * name null; the other constructor sets both.
 */
package com.eldaria.userterminal.fragment.myHome.myHomeBean;

/**
 * “我的”列表的一行：iconRes 为图标资源，name 为名称。空的实例作为打开侧边菜单的消息
 */
public class MyHomeEntity {
    int iconRes;
    String name;

    public MyHomeEntity() {
    }

    public MyHomeEntity(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
