/*
 * getDeviceList returns a fresh list of three entries on each call. Their names append 1, 2 and 3
 * plus 号 to a new HomePageEntity's default name.
 */
package com.eldaria.userterminal.entity;

import com.eldaria.userterminal.fragment.homePage.bean.HomePageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的设备，名称沿用 HomePageEntity；getDeviceList 为设备列表弹窗的数据
 */
public class DeviceEntity extends HomePageEntity {

    public DeviceEntity(String name) {
        setName(name);
    }

    public static List<DeviceEntity> getDeviceList() {
        List<DeviceEntity> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add(new DeviceEntity(new HomePageEntity().getName() + i + "号"));
        }
        return list;
    }
}
