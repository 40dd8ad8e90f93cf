/*
 * Navigation helpers: each static method builds an explicit Intent for one screen and starts it
 * from the given context. Most go through the private start helper, with no extras. The detail
 * screens carry an AgreementBean under the key "bean", the dialer gets a tel: Uri, and the scanner
 * is started for a result under REQUEST_CODE_SCAN. The static type field is not put into any
 * Intent here, so the refund screen can only learn it from the field itself, and it keeps its last
 * value between openings.
 */
package com.eldaria.userterminal.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldaria.userterminal.fragment.customers.activity.commonProblem.CommonProblemActivity;
import com.eldaria.userterminal.fragment.customers.activity.commonProblem.FeedbackActivity;
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.MalfunctionRepairActivity;
import com.eldaria.userterminal.fragment.customers.activity.onlineService.OnlineServiceActivity;
import com.eldaria.userterminal.fragment.customers.activity.staffService.StaffServiceActivity;
import com.eldaria.userterminal.fragment.homePage.activity.appointment.AppointmentActivity;
import com.eldaria.userterminal.fragment.homePage.activity.bath.BathActivity;
import com.eldaria.userterminal.fragment.homePage.activity.drinkWater.WaterSupplyActivity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.LaundryOrderActivity;
import com.eldaria.userterminal.fragment.homePage.activity.laundry.StartLaundryActivity;
import com.eldaria.userterminal.fragment.homePage.activity.successful.SuccessfulActivity;
import com.eldaria.userterminal.fragment.myHome.activity.bill.BillActivity;
import com.eldaria.userterminal.fragment.myHome.activity.coupon.CouponActivity;
import com.eldaria.userterminal.fragment.myHome.activity.operation.OperationActivity;
import com.eldaria.userterminal.fragment.myHome.activity.operationDetails.OperationDetailsActivity;
import com.eldaria.userterminal.fragment.myHome.activity.password.PasswordActivity;
import com.eldaria.userterminal.fragment.myHome.activity.personalData.PersonalDataActivity;
import com.eldaria.userterminal.fragment.wallet.activity.topUp.TopUpActivity;
import com.eldaria.userterminal.fragment.wallet.activity.setMeal.SetMealActivity;
import com.eldaria.userterminal.fragment.wallet.activity.reimburse.ReimburseActivity;
import com.eldaria.userterminal.fragment.homePage.activity.headline.HeadlineActivity;
import com.eldaria.userterminal.fragment.myHome.activity.about.AboutActivity;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;
import com.eldaria.userterminal.main.MainActivity;

import com.eldaria.userterminal.login.activity.register.RegisterActivity;
import com.eldaria.userterminal.login.activity.retrievePassword.RetrievePasswordActivity;
import com.eldaria.userterminal.login.activity.userAgreement.UserAgreementActivity;

/**
 * 界面跳转
 */
public class StartActivity {
    /**
     * 扫码的请求码与返回的内容、图片
     */
    public static final int REQUEST_CODE_SCAN = 111;
    /**
     * Only the string values matter: whoever reads the scan result must use these same constants
     * as extra keys.
     */
    public static final String DECODED_CONTENT_KEY = "codedContent";
    public static final String DECODED_BITMAP_KEY = "codedBitmap";
    /**
     * 退款界面的类型，"1" 时默认选中第二项
     */
    public static String type;

    /**
     * Adds no flags or extras; every plain screen helper below goes through here.
     */
    private static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }


    /**
     * Finishing the caller after starting MainActivity removes it from the back stack, so Back on
     * the main screen does not return to it.
     */
    public static void MainActivity(Activity activity) {
        start(activity, MainActivity.class);
        activity.finish();
    }

    public static void AboutActivity(Context context) {
        start(context, AboutActivity.class);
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

    /**
     * Callers asking for MoreActivity land on HeadlineActivity, so any change to the headline
     * screen affects them too.
     */
    public static void MoreActivity(Context context) {
        start(context, HeadlineActivity.class);
    }

    public static void TopUpActivity(Context context) {
        start(context, TopUpActivity.class);
    }

    public static void SetMealActivity(Context context) {
        start(context, SetMealActivity.class);
    }

    /**
     * Nothing about type is put in this Intent; the refund screen has only the static type field
     * to go on.
     */
    public static void ReimburseActivity(Context context) {
        start(context, ReimburseActivity.class);
    }

    public static void CouponActivity(Context context) {
        start(context, CouponActivity.class);
    }

    public static void BillActivity(Context context) {
        start(context, BillActivity.class);
    }

    public static void PersonalDataActivity(Context context) {
        start(context, PersonalDataActivity.class);
    }

    public static void PasswordActivity(Context context) {
        start(context, PasswordActivity.class);
    }

    public static void OperationActivity(Context context) {
        start(context, OperationActivity.class);
    }

    public static void OperationDetailsActivity(Context context, AgreementBean bean) {
        // The bean travels as an Intent extra, so AgreementBean must be Serializable or Parcelable
        // and the receiving screen must read the key "bean".
        context.startActivity(new Intent(context, OperationDetailsActivity.class).putExtra("bean", bean));
    }

    public static void CommonProblemActivity(Context context, AgreementBean bean) {
        // Uses the same "bean" key as OperationDetailsActivity; both receivers depend on that key
        // name.
        context.startActivity(new Intent(context, CommonProblemActivity.class).putExtra("bean", bean));
    }

    public static void StaffServiceActivity(Context context) {
        start(context, StaffServiceActivity.class);
    }

    public static void OnlineServiceActivity(Context context) {
        start(context, OnlineServiceActivity.class);
    }

    public static void MalfunctionRepairActivity(Context context) {
        start(context, MalfunctionRepairActivity.class);
    }

    public static void FeedbackActivity(Context context) {
        start(context, FeedbackActivity.class);
    }

    /**
     * 把号码交给拨号界面
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; a null phone becomes
        // "tel:null" through string concatenation.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void AppointmentActivity(Context context) {
        start(context, AppointmentActivity.class);
    }

    public static void BathActivity(Context context) {
        start(context, BathActivity.class);
    }

    public static void SuccessfulActivity(Context context) {
        start(context, SuccessfulActivity.class);
    }

    public static void WaterSupplyActivity(Context context) {
        start(context, WaterSupplyActivity.class);
    }

    public static void LaundryOrder(Context context) {
        start(context, LaundryOrderActivity.class);
    }

    public static void StartLaundryActivity(Context context) {
        start(context, StartLaundryActivity.class);
    }

    /**
     * 扫码，结果在 onActivityResult(REQUEST_CODE_SCAN) 的 DECODED_CONTENT_KEY 与 DECODED_BITMAP_KEY 里
     */
    public static void CaptureActivity(Activity activity) {
        // The result goes to the passed Activity's onActivityResult, not to a fragment that
        // happens to call this.
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE_SCAN);
    }
}
