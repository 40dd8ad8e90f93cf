/*
 * Fixed lists for screens and spinners, each built anew on every call so callers may change what
 * they receive. The bill month list is the only computed one. The rest are constant labels or runs
 * of entities built with default constructors.
 */
package com.eldaria.userterminal.common.constants;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.fragment.homePage.activity.appointment.bean.AppointmentEntity;
import com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment.bean.BathsAppointmentEntity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.bean.LaundryOrderEntity;
import com.eldaria.userterminal.fragment.myHome.myHomeBean.MyHomeEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 界面上固定的列表数据
 */
public class BaseData {

    /**
     * “我的”列表，顺序与 MyHomeFragment 的点击位置对应
     */
    public static List<MyHomeEntity> getMyHomeEntityList() {
        // Order matters: clicks are handled by position, so inserting or moving an entry shifts
        // what every later row opens. Two entries share the coupon icon.
        List<MyHomeEntity> list = new ArrayList<>();
        list.add(new MyHomeEntity(R.mipmap.ic_my_operation, "操作指南"));
        list.add(new MyHomeEntity(R.mipmap.ic_my_bill, "我的账单"));
        list.add(new MyHomeEntity(R.mipmap.ic_my_coupon, "我的优惠券"));
        list.add(new MyHomeEntity(R.mipmap.ic_my_code, "使用码"));
        list.add(new MyHomeEntity(R.mipmap.ic_my_coupon, "领取优惠券"));
        return list;
    }

    /**
     * 账单类型
     */
    public static List<String> getBillTypeList() {
        List<String> list = new ArrayList<>();
        list.add("充值记录");
        list.add("消费记录");
        return list;
    }

    /**
     * 账单月份 yyyy-MM，本月起往前一年
     */
    public static List<String> getBillMonthList() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // A fixed locale keeps the digits and pattern the same whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        // Starts at the current month and steps back one month per pass, twelve entries with the
        // newest first. Calendar rolls the year, so stepping back from a January gives December of
        // the year before.
        for (int i = 0; i < 12; i++) {
            list.add(format.format(calendar.getTime()));
            // Subtracting a month may clamp the day, for example the 31st into a 30-day month;
            // this does no harm because only year and month are formatted.
            calendar.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /**
     * 预约的学校、楼层、房间
     */
    public static List<String> getAppointmentPlaceList() {
        // The school and its buildings share one flat list, with the school first.
        List<String> list = new ArrayList<>();
        list.add("XX学校");
        list.add("1号楼");
        list.add("2号楼");
        return list;
    }

    /**
     * 套餐的学校
     */
    public static List<String> getSetMealSchoolList() {
        List<String> list = new ArrayList<>();
        list.add("XX学校");
        return list;
    }

    /**
     * 退款账户类型
     */
    public static List<String> getaccount_typeList() {
        List<String> list = new ArrayList<>();
        list.add("微信");
        list.add("支付宝");
        return list;
    }

    public static List<AppointmentEntity> getAppointmentList() {
        List<AppointmentEntity> list = new ArrayList<>();
        // Nine empty entities give the list rows to show; none of them carries data.
        for (int i = 0; i < 9; i++) {
            list.add(new AppointmentEntity());
        }
        return list;
    }

    public static List<BathsAppointmentEntity> getBathsAppointmentList() {
        List<BathsAppointmentEntity> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            list.add(new BathsAppointmentEntity());
        }
        return list;
    }

    public static List<LaundryOrderEntity> getLaundryOrderEntityList() {
        List<LaundryOrderEntity> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(new LaundryOrderEntity());
        }
        return list;
    }
}
