/*
 * Stateless builders for the app's AlertDialogs, each shown at once on the given Activity. Choices
 * come back through two callback interfaces. DialogDeviceClick serves device picking and the timed
 * connect dialog. DialogCancelAppointmentClick serves two-button confirmations, where the positive
 * button always maps to onEndClick and the negative one to onStartClick.
 */
package com.eldaria.userterminal.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.activity.StartActivity;
import com.eldaria.userterminal.common.constants.Constants;
import com.eldaria.userterminal.common.utils.SharedPreferencesUtils;
import com.eldaria.userterminal.entity.DeviceEntity;

import java.util.List;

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
                    // Set before UserAgreementActivity starts, so the value is already in place
                    // when that screen opens.
                    Constants.selectId = 1;
                    StartActivity.UserAgreementActivity(activity);
                    // Any button closes an AlertDialog, so it is shown again here; since it cannot
                    // be cancelled, the person must in the end agree or refuse.
                    showDialogLogin(activity);
                })
                .setPositiveButton(R.string.privacy_agree, (dialog, which) ->
                        SharedPreferencesUtils.putBean(activity, "showDialogLogin", true))
                .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * 附近的设备列表：点中一台后关闭弹窗并回调 itemOnCLick
     */
    public static void showDialogDeviceList(Activity activity, List<DeviceEntity> list, DialogDeviceClick click) {
        // Names are copied by index, so which in the click maps straight back to list.get(which);
        // an empty list shows only the title and the cancel button.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        // Picking an item closes the dialog by itself and calls only itemOnCLick; "取消" has a null
        // listener, so it just closes with no callback.
        new AlertDialog.Builder(activity)
                .setTitle("选择设备")
                .setItems(names, (dialog, which) -> click.itemOnCLick(list.get(which)))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 设备连接中（title 为空时显示“设备连接中”，imageRes 为 0 时不显示图标）；
     * 设备由平台完成连接，CONNECT_MILLIS 后关闭弹窗并回调 onClick
     */
    public static void showDialogDeviceConnect(Activity activity, String title, int imageRes, DialogDeviceClick click) {
        // Only null selects the default message; an empty title gives a blank message.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(title == null ? "设备连接中" : title)
                .setCancelable(false);
        if (imageRes != 0) {
            builder.setIcon(imageRes);
        }
        AlertDialog dialog = builder.show();
        // Posted to the main looper, so dismiss and onClick run on the UI thread; if the activity
        // is finishing by then, neither runs and the callback is dropped.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing()) {
                dialog.dismiss();
                click.onClick();
            }
        }, CONNECT_MILLIS);
    }

    /**
     * Read by showDialogDeviceConnect as the delay before it closes the dialog and calls onClick.
     */
    public static final long CONNECT_MILLIS = 1500;

    /**
     * 消费订单
     */
    public static void showDialogConsumerOrders(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("消费订单")
                .setMessage("本次消费已完成，订单可在“我的账单”中查看")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 确认订单：确定回调 onEndClick，取消回调 onStartClick
     */
    public static void showDialogOrdersConfirm(Activity activity, DialogCancelAppointmentClick click) {
        showDialog(activity, "确认订单", "确认使用所选的洗衣模式？", "确定", "取消", click);
    }

    /**
     * 取消预约：type 为 2 时只有“确定”，否则还有“取消”
     */
    public static void showDialogCancel(Activity activity, int type, String title, String msg, DialogCancelAppointmentClick click) {
        // With type 2 there is no negative button and the dialog stays cancelable, so Back closes
        // it without any callback.
        if (type == 2) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("确定", (dialog, which) -> click.onEndClick())
                    .show();
        } else {
            showDialog(activity, title, msg, "确定", "取消", click);
        }
    }

    /**
     * 提示：end 按钮回调 onEndClick，start 按钮回调 onStartClick
     */
    public static void showDialog(Activity activity, String title, String msg, String end, String start, DialogCancelAppointmentClick click) {
        // The dialog stays cancelable, so Back or a tap outside closes it with neither callback
        // called.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(end, (dialog, which) -> click.onEndClick())
                .setNegativeButton(start, (dialog, which) -> click.onStartClick())
                .show();
    }

    /**
     * 设备弹窗的回调
     */
    public interface DialogDeviceClick {
        /**
         * onClick fires only from the connect dialog, and itemOnCLick only from the device list.
         */
        void onClick();

        void itemOnCLick(DeviceEntity entity);
    }

    /**
     * 两个按钮的回调
     */
    public interface DialogCancelAppointmentClick {
        void onStartClick();

        void onEndClick();
    }
}
