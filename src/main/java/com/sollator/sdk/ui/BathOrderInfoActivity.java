/*
 * Shows a user's bath booking: the code digits, queue figures and one close button whose action
 * depends on booking status. On creation it binds views, reads the saved user info and the intent
 * extras, then either fetches the status over the network (TURN_FROM of 100, also the default) or
 * renders the response passed in the intent. setViewStatus fills the layout and sets closeAction,
 * which the button handler reads to pick either a confirmed cancel request or an immediate signed
 * close-order request. parseJson sorts each network reply by tag: a status reply re-renders the
 * screen, while cancel and close replies finish the screen after 1200 ms, query the status again
 * or show the server message.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.BookInfo;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.CanCelBathCodeResponse;
import com.sollator.sdk.response.FindBathCodeStatusResponse;
import com.sollator.sdk.response.IssueBookingCodeResponse;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * 浴室预约信息Activity
 */
public class BathOrderInfoActivity extends RxBaseNetActivity {

    @BindView(R2.id.orde_info_number_layout)
    LinearLayout numberLayout;
    @BindView(R2.id.orde_info_rank_number_tv)
    TextView rankNumberTv;
    @BindView(R2.id.orde_info_spare_number_tv)
    TextView sapreNumberTv;
    @BindView(R2.id.orde_info_order_number_tv)
    TextView orderNumberTv;
    @BindView(R2.id.orde_info_using_number_tv)
    TextView usingNumberTv;

    @BindView(R2.id.order_code_1)
    TextView orderCode1;
    @BindView(R2.id.order_code_2)
    TextView orderCode2;
    @BindView(R2.id.order_code_3)
    TextView orderCode3;
    @BindView(R2.id.order_code_4)
    TextView orderCode4;
    @BindView(R2.id.order_code_5)
    TextView orderCode5;
    @BindView(R2.id.order_code_6)
    TextView orderCode6;
    @BindView(R2.id.order_code_7)
    TextView orderCode7;
    @BindView(R2.id.order_code_8)
    TextView orderCode8;
    @BindView(R2.id.order_code_1_line)
    View orderCode1Line;
    @BindView(R2.id.order_code_2_line)
    View orderCode2Line;
    @BindView(R2.id.order_code_3_line)
    View orderCode3Line;
    @BindView(R2.id.order_code_4_line)
    View orderCode4Line;
    @BindView(R2.id.order_code_5_line)
    View orderCode5Line;
    @BindView(R2.id.order_code_6_line)
    View orderCode6Line;
    @BindView(R2.id.order_code_7_line)
    View orderCode7Line;
    @BindView(R2.id.order_code_8_line)
    View orderCode8Line;
    @BindView(R2.id.bath_order_info_code_notice_tv)
    TextView mCodeNoticeTv;
    @BindView(R2.id.order_time)
    TextView orderTime;
    @BindView(R2.id.order_hint)
    TextView orderHint;
    @BindView(R2.id.order_dev_info)
    LinearLayout orderDevInfo;
    @BindView(R2.id.bath_order_close_btn)
    Button bathOrderCloseBtn;
    @BindView(R2.id.order_dev_info_number)
    TextView orderDevInfoNumber;
    @BindView(R2.id.order_dev_info_status)
    TextView orderDevInfoStatus;
    @BindView(R2.id.order_dev_info_address)
    TextView orderDevInfoAddress;

    /**
     * Starts as the intent extra and is replaced by each status reply with error code 0;
     * orderCancel and orderFinish read the booking ids from it.
     */
    private FindBathCodeStatusResponse findBathCodeStatusResponse;
    // 100：进入后重新查询预约状态
    private int mTurnFrom = 100;


    // 预约结束(0) 或 预约取消(1)
    private int closeAction = -1;

    /**
     * Load failures are ignored here: there is no toast or retry, so the screen keeps whatever it
     * last showed.
     */
    @Override
    protected void loadError(int resultCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bath_order_info);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Binding has to follow setContentView so the annotated fields find their views, and every
        // later method uses those fields.
        ButterKnife.bind(this);
        // initData must run before initView, because initView picks between fetching and rendering
        // using mTurnFrom and the response that initData sets.
        initData();
        initView();
    }

    private void initData() {
        // sp and mUserInfo are inherited fields; the telPhone and loginCode loaded here go into
        // every request this screen sends.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        findBathCodeStatusResponse = (FindBathCodeStatusResponse) getIntent().getSerializableExtra("FindBathCodeStatusResponse");
        // A missing TURN_FROM falls back to 0x64, which is 100, so the status is fetched again
        // unless the caller passes some other value.
        mTurnFrom = getIntent().getIntExtra("TURN_FROM",0x64);
    }

    private void initView() {
        showMenu("预约成功");
        // One typeface loaded from the app assets is shared by all eight code digit views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonnts/quzhixiaoyuan.ttf");
        orderCode1.setTypeface(typeface);
        orderCode2.setTypeface(typeface);
        orderCode3.setTypeface(typeface);
        orderCode4.setTypeface(typeface);
        orderCode5.setTypeface(typeface);
        orderCode6.setTypeface(typeface);
        orderCode7.setTypeface(typeface);
        orderCode8.setTypeface(typeface);
        // 100 时重新查询预约状态，否则使用传入的数据
        if (mTurnFrom == 0x64){
            findBathStatus();
        }else {
            // If the extra is null, setViewStatus does nothing, so the button stays inert with
            // closeAction at -1.
            setViewStatus(findBathCodeStatusResponse);
        }
    }

    // 查询预约状态
    private void findBathStatus(){
        // Only the phone and login code identify the booking; the reply reaches parseJson under
        // useCodeDetail and re-renders the screen on error code 0.
        Map<String,String> params = new HashMap<>();
        params.put("telPhone",mUserInfo.telPhone);
        params.put("loginCode",mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device","bath","useCodeDetail" , params);
    }

    // 取消预约
    private void orderCancel(){
        Map<String, String> params = new HashMap<>();
        // This assumes findBathCodeStatusResponse and its book info are non-null. It is reached
        // only after a status 0 display has set closeAction to 1.
        params.put("bookId", String.valueOf(findBathCodeStatusResponse.getData().getBookInfo().getBookId()));
        // The reply is handled in parseJson under the cancel tag.
        params.put("telPhone", mUserInfo.telPhone);
        params.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("device", "bath", "booking", "cancel", params);

    }

    // 订单结束预约
    private void orderFinish(){
        // orderId is converted to a string once and used in both maps, so the signed value matches
        // the one that is sent.
        String orderId = String.valueOf(findBathCodeStatusResponse.getData().getBookInfo().getOrderId());

        // 计算签名
        Map<String, String> signParams = new HashMap<>();
        signParams.put("telPhone", mUserInfo.telPhone);
        signParams.put("loginCode", mUserInfo.loginCode);
        signParams.put("orderId", orderId);
        // appId is part of the signed fields but is not sent in requestParams, so both maps must keep
        // exactly this field set.
        signParams.put("appId", KLSdkUtil.mAppId);
        // MD5Util builds the signature from the four signParams entries; only the request map then
        // carries it.
        String signature = MD5Util.getParamSign(signParams);

        // 请求关闭订单
        Map<String, String> requestParams = new HashMap<>();
        // The request sends three of the signed fields plus the signature; the reply is handled
        // under the closed tag.
        requestParams.put("orderId", orderId);
        requestParams.put("telPhone", mUserInfo.telPhone);
        requestParams.put("loginCode", mUserInfo.loginCode);
        requestParams.put("signature", signature);
        ((MainPresenter) mPresenter).loadData("order", "bath", "closed", requestParams);
    }

    /**
     * 设置View数据
     *
     * @param res
     */
    private void setViewStatus(FindBathCodeStatusResponse res) {
        // A null response or null data leaves every view and closeAction unchanged.
        if (res != null && res.getData() != null) {
            FindBathCodeStatusResponse.DataEntity dataEntity = res.getData();
            String randomCode = dataEntity.getRandomCode();
            BookInfo bookInfo = dataEntity.getBookInfo();
            // 截取随机码
            if (randomCode.length() == 3) {
                orderCode6.setText(String.valueOf(randomCode.charAt(0)));
                orderCode7.setText(String.valueOf(randomCode.charAt(1)));
                orderCode8.setText(String.valueOf(randomCode.charAt(2)));
            }
            // 排位
            rankNumberTv.setText(String.format(Locale.getDefault(), "%d位", bookInfo.getRankNumber()));
            // 空闲
            sapreNumberTv.setText(String.format(Locale.getDefault(), "%d台", bookInfo.getSpareNumber()));
            // 已预约
            orderNumberTv.setText(String.format(Locale.getDefault(), "已预约 %d人", bookInfo.getBookingNumber()));
            // 使用中
            usingNumberTv.setText(String.format(Locale.getDefault(), "使用中 %d台", bookInfo.getUsingNumber()));
            // The booking message is shown as it arrives in the time field.
            orderTime.setText(bookInfo.getBookMsg());
            int bookStatus = bookInfo.getBookStatus();
            // Only statuses 0 and 3 change the hint, button and closeAction; any other status
            // updates the queue figures and leaves the rest as it was.
            switch (bookStatus) {
                case 0:
                    // 预约中
                    orderHint.setText(Html.fromHtml(getResources().getString(R.string.bath_order_info_notice)));
                    // 设置取消预约按钮
                    bathOrderCloseBtn.setText("取消预约");
                    // With this value the button opens the cancel confirmation instead of sending
                    // a request.
                    closeAction = 1;
                    break;
                case 3:
                    // 使用中：隐藏排队信息，置灰随机码，设置结束订单按钮
                    numberLayout.setVisibility(View.GONE);
                    // All eight digits, their underlines and the notice text are greyed with the
                    // same colour.
                    orderCode1.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode2.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode3.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode4.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode5.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode6.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode7.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode8.setTextColor(getResources().getColor(R.color.color_cccccc));
                    orderCode1Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode2Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode3Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode4Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode5Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode6Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode7Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    orderCode8Line.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    mCodeNoticeTv.setTextColor(getResources().getColor(R.color.color_cccccc));
                    mCodeNoticeTv.setBackground(getResources().getDrawable(R.drawable.shape_tv_line_dash_ccc));
                    orderHint.setText("使用后，请在水表或手机点击结束，否则他人可能使用您的余额。");
                    // 显示洗浴信息
                    orderDevInfoNumber.setText(String.format("订单号：%s", bookInfo.getOrderId()));
                    orderDevInfoAddress.setText(bookInfo.getWaterName());
                    orderDevInfo.setVisibility(View.VISIBLE);
                    bathOrderCloseBtn.setText("订单未结束,强制结束");
                    // With this value the button sends the signed close-order request at once,
                    // with no confirmation.
                    closeAction = 0;
                    break;
            }
        }
    }

    /**
     * The view binding wraps this handler in a debouncing click listener.
     */
    @OnClick(R2.id.bath_order_close_btn)
    public void onViewClicked() {
        // The click is ignored while closeAction is still -1, which covers loading and unknown
        // statuses.
        if (closeAction == 0) {
            // 立即关闭订单
            orderFinish();
        } else if (closeAction == 1) {
            // 弹出取消预约确认框
            showCancelDialog("确定取消预约？", "取消", "确定");
        }
    }

    @Override
    protected void parseJson(String json, String tag) throws JSONException {
        // A tag other than useCodeDetail, cancel or closed is ignored.
        if (tag.equals("useCodeDetail")) {
            FindBathCodeStatusResponse statusResponse = JSON.parseObject(json, FindBathCodeStatusResponse.class);
            if (statusResponse != null && statusResponse.getData() != null) {
                // Only error code 0 replaces the stored response; any other code keeps the old
                // response and screen and shows the server message.
                if (statusResponse.getErrorCode().equals("0")) {
                    findBathCodeStatusResponse = statusResponse;
                    setViewStatus(findBathCodeStatusResponse);
                } else {
                    showToast(statusResponse.getMessage());
                }
            }
        } else if (tag.equals("cancel")) {
            // 取消预约
            CanCelBathCodeResponse canCelBathCodeResponse = JSON.parseObject(json, CanCelBathCodeResponse.class);
            if (canCelBathCodeResponse != null) {
                if (canCelBathCodeResponse.getErrorCode().equals("0")) {
                    // 取消成功
                    showToast("取消成功");
                    // Finishing 1200 ms later leaves the toast visible before the activity closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1200);
                } else if (canCelBathCodeResponse.getErrorCode().equals("133")) {
                    // 重新查询预约状态
                    findBathStatus();
                } else if (canCelBathCodeResponse.getErrorCode().equals("7")) {
                    // 未找到订单 或者订单已结束
                    showToast("未找到订单，或者订单已结束");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1200);
                } else {
                    showToast(canCelBathCodeResponse.getMessage());
                }
            }
        } else if (tag.equals("closed")) {
            // 请求关闭订单接口
            IssueBookingCodeResponse bookingCodeResponse = JSON.parseObject(json, IssueBookingCodeResponse.class);
            if (bookingCodeResponse != null) {
                // Error codes 0 and 207 both close the screen after 1200 ms with no toast; any
                // other code shows the server message and keeps the screen open.
                if (bookingCodeResponse.getErrorCode().equals("0") || bookingCodeResponse.getErrorCode().equals("207")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1200);
                } else {
                    showToast(bookingCodeResponse.getMessage());
                }
            }
        }
    }

    /**
     * 取消预约Dialog框
     *
     * @param msg
     * @param button1Str
     * @param button2Str
     */
    private void showCancelDialog(String msg, String button1Str, String button2Str) {
        // If the inherited dialog builder is null, no confirmation appears and no cancel request
        // is sent.
        if (null == dialogBuilder) {
            return;
        }
        // The dialog cannot be cancelled, so the user has to pick a button: button 1 only
        // dismisses it, and button 2 dismisses it and then sends the cancel request.
        dialogBuilder.withTitle("")
                .withTitleBackground(7)
                .withMessage(msg)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(button1Str)
                .withButton2Text(button2Str)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                // This confirm button is the only place that calls orderCancel.
                orderCancel();
            }
        }).show();
    }
}
