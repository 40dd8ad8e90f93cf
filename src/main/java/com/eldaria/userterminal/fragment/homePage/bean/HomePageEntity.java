/*
 * Entity with one name field preset to a default hyphen-separated label.
 */
package com.eldaria.userterminal.fragment.homePage.bean;

public class HomePageEntity {
    String name ="热水表-XX学校-测试楼-1层-";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
