package com.eldaria.userterminal.common.activity;

import android.content.Context;
import android.content.Intent;

import com.eldaria.userterminal.login.activity.register.RegisterActivity;
import com.eldaria.userterminal.login.activity.retrievePassword.RetrievePasswordActivity;
import com.eldaria.userterminal.login.activity.userAgreement.UserAgreementActivity;

/**
 * 界面跳转
 */
public class StartActivity {

    private static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void MainActivity(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.eldaria.userterminal.main.MainActivity"));
    }

    public static void RegisterActivity(Context context) {
        start(context, RegisterActivity.class);
    }

    public static void RetrievePasswordActivity(Context context) {
        start(context, RetrievePasswordActivity.class);
    }

    public static void UserAgreementActivity(Context context) {
        start(context, UserAgreementActivity.class);
    }
}
