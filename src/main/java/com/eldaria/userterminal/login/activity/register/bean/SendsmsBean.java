package com.eldaria.userterminal.login.activity.register.bean;

/**
 * 发送验证码的返回，与 RegisterBean 一样不带字段
 */
public class SendsmsBean extends RegisterBean {
}
