/*
 * Declares the callbacks a malfunction-repair screen implements, beyond the base view contract, to
 * receive lists of houses, symptoms and device types and a single file entity.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.view;

import com.eldaria.userterminal.base.IBaseView;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.DeviceTypeBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.HouseBean;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.SymptomBean;

import java.util.List;

public interface IMalfunctionView extends IBaseView {
    void getHouseList(List<HouseBean> data);
    void getSymptomList(List<SymptomBean> data);
    void getDeviceList(List<DeviceTypeBean> data);
    /**
     * Takes one file entity rather than a list, unlike the other three callbacks.
     */
    void getPath(FileEntity data);
}
