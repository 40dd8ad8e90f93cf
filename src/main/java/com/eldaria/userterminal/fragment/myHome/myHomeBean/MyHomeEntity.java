package com.eldaria.userterminal.fragment.myHome.myHomeBean;

/**
 * “我的”列表的一行：msg 为图标资源，name 为名称。空的实例作为打开侧边菜单的消息
 */
public class MyHomeEntity {
    int msg;
    String name;

    public MyHomeEntity() {
    }

    public MyHomeEntity(int msg, String name) {
        this.msg = msg;
        this.name = name;
    }

    public int getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }
}
