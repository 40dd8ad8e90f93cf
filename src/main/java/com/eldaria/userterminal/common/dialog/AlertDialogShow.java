package com.eldaria.userterminal.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.activity.StartActivity;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;

/**
 * 弹窗
 */
public class AlertDialogShow {

    /**
     * 首次安装的隐私政策：同意后记下 showDialogLogin，不再弹出；不同意则退出
     */
    public static void showDialogLogin(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setNeutralButton(R.string.privacy_read, (dialog, which) -> {
                    Constants.selectId = 1;
                    StartActivity.UserAgreementActivity(activity);
                    showDialogLogin(activity);
                })
                .setPositiveButton(R.string.privacy_agree, (dialog, which) ->
                        SharedPreferencesUtils.putBean(activity, "showDialogLogin", true))
                .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> activity.finish())
                .show();
    }
}
