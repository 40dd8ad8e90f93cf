/*
 * Holds the server base and every endpoint as fixed strings built from it, plus two mutable
 * statics shared between screens. HOST is read once when the class loads, so setting the
 * eldaria.server property after that has no effect. PHONE stays null until assigned. selectId
 * starts at 0, and AlertDialogShow sets it to 1 before opening the agreement screen.
 */
package com.eldaria.userterminal.common.constants;

/**
 * 服务器地址与接口。HOST 是一项设置：系统属性 eldaria.server，默认为本机
 */
public class Constants {
    /**
     * The value must end with a slash, since API just appends "api/"; without it the last path
     * segment fuses with "api".
     */
    public static final String HOST = System.getProperty("eldaria.server", "http://127.0.0.1:8090/");
    /**
     * Every endpoint below is API plus its name, so changing this moves all of them.
     */
    public static final String API = HOST + "api/";

    /** 登录用户的手机号，主界面打开时设置 */
    public static String PHONE;
    /** 要显示的协议 */
    public static int selectId;

    /**
     * Each value is sent verbatim as the path segment, so its case and underscores must stay
     * exactly as written.
     */
    public static final String app_config = API + "app_config";
    public static final String bind_openid = API + "bind_openid";
    public static final String breakdownAdd = API + "breakdownAdd";
    public static final String change_password = API + "change_password";
    public static final String consumeLog = API + "consumeLog";
    public static final String coupon_list = API + "coupon_list";
    public static final String createAli = API + "createAli";
    public static final String deviceTypeList = API + "deviceTypeList";
    public static final String editPassword = API + "editPassword";
    public static final String editUserInfo = API + "editUserInfo";
    public static final String feedbackAdd = API + "feedbackAdd";
    public static final String getHouseList = API + "getHouseList";
    public static final String getNewsList = API + "getNewsList";
    public static final String getProjectList = API + "getProjectList";
    public static final String getServiceList = API + "getServiceList";
    public static final String getSwipperList = API + "getSwipperList";
    public static final String getSymptomList = API + "getSymptomList";
    public static final String getUserInfo = API + "getUserInfo";
    public static final String incReadNum = API + "incReadNum";
    public static final String login = API + "login";
    public static final String openid_in = API + "openid_in";
    public static final String orderCreate = API + "orderCreate";
    public static final String orderIndex = API + "orderIndex";
    public static final String question = API + "question";
    public static final String receive = API + "receive";
    public static final String refund_apply = API + "refund_apply";
    public static final String register = API + "register";
    public static final String saleCoupon = API + "saleCoupon";
    public static final String saleGoods = API + "saleGoods";
    public static final String salePackage = API + "salePackage";
    public static final String sendsms = API + "sendsms";
    public static final String unbind_openid = API + "unbind_openid";
    public static final String userLogoff = API + "userLogoff";
    public static final String user_agreement = API + "user_agreement";
    public static final String user_agreement_new = API + "user_agreement_new";
    public static final String user_money = API + "user_money";
    public static final String user_package_num = API + "user_package_num";
    /** 上传文件 */
    public static final String upload = API + "upload";
}
