/*
 * Runs an online customer-service chat screen: it reads the user from the "adminInfo" preferences,
 * loads message and warranty history through the presenter, and parseJson routes the "myWarranty"
 * and "send" responses into the adapter. A send escapes angle brackets and posts the text. On
 * success it appends the text to newMessageList along with the cached automatic reply. If no reply
 * is cached yet, isSendMessage is set and the history is fetched again so the newest admin reply
 * can be found and appended. The phone icon lists configured numbers, checks the CALL_PHONE
 * permission and asks for confirmation before dialling.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.OnlineServiceAdapter;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.MessageBean;
import com.sollator.sdk.databean.PhoneBean;
import com.sollator.sdk.databean.WarrantyBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.DataResponse;
import com.sollator.sdk.response.MyWarrantyResponse;
import com.sollator.sdk.utils.SoftKeyboardUtil;
import com.sollator.sdk.utils.StatusBarUtil2;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 在线客服
 */
public class OnlineServiceActivity extends RxBaseNetActivity {
    @BindView(R.id.online_service_rv)
    RecyclerView onlineRv;
    @BindView(R.id.online_service_et)
    EditText onlineEt;

    /**
     * Only CALL_PHONE is listed; applyPermission requests the whole array at once with request
     * code 1.
     */
    private String[] allpermissions = {Manifest.permission.CALL_PHONE};
    private List<MessageBean> messageList;
    private List<WarrantyBean> warrantyList;
    /**
     * Messages added during this session (sent texts and automatic replies); it is passed to the
     * adapter's update together with the loaded lists, and the shown code only ever appends to it.
     */
    private List<MessageBean> newMessageList;
    private List<PhoneBean> phoneBeans;
    /**
     * Raw text of the last send; parseJson reuses it for the customer bubble, so the bubble shows
     * the unescaped text while the request carried the escaped form.
     */
    private String content;

    private MessageBean customerMessage;
    private MessageBean adminMessage;
    private OnlineServiceAdapter onlineAdapter;
    /**
     * Set when a send finds no cached auto reply and never cleared, so every later myWarranty
     * response takes the append-reply branch instead of reloading the lists.
     */
    private boolean isSendMessage;
    /**
     * Content of the newest admin reply found in history; empty until a post-send reload finds
     * one, after which each send appends it directly without another request.
     */
    private String autoReplay;
    /**
     * Number picked in the action sheet; read again by applyPermission and
     * onRequestPermissionsResult once the permission is settled.
     */
    private String tellPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_service);
        //沉浸式状态栏
        StatusBarUtil2.setStatusColor(this, false, true, R.color.white);
        ButterKnife.bind(this);//绑定ButterKnife

        // initData must run first because initView ends with getMyWarranty, which reads mUserInfo.
        initData();
        initView();
    }

    private void initData() {
        autoReplay = "";

        // sp and mUserInfo are inherited fields, filled here before any request uses them.
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        messageList = new ArrayList<>();
        warrantyList = new ArrayList<>();
        newMessageList = new ArrayList<>();

    }

    private void initView() {
        onlineRv.setLayoutManager(new LinearLayoutManager(this));
        onlineAdapter = new OnlineServiceAdapter(this);
        onlineRv.setAdapter(onlineAdapter);


        onlineRv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom shrinks when the soft keyboard opens; the scroll is posted so
                // it runs after the new layout, and it is skipped on an empty list so the position
                // never becomes -1.
                if (bottom < oldBottom) {
                    onlineRv.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onlineAdapter.getItemCount() > 0)
                                onlineRv.scrollToPosition(onlineAdapter.getItemCount() - 1);
                        }
                    });
                }
            }
        });
        onlineRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = null;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

                int firstVisibleItem = 0;
                if (manager != null && manager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) manager;

                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // 向上滑动时收起软键盘
                    if (dy < 0) {
                        SoftKeyboardUtil.hideSoftKeyboard(OnlineServiceActivity.this);
                    }
                }

            }
        });


        onlineEt.setImeOptions(EditorInfo.IME_ACTION_SEND);//键盘动作为发送
        onlineEt.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);//显示回车键（\n）
        // setSingleLine(false) keeps the box multi-line, growing to at most five visible lines.
        onlineEt.setSingleLine(false);
        onlineEt.setMaxLines(5);
        getMyWarranty();
    }

    /**
     * 获取我的报修列表
     */
    private void getMyWarranty() {
        // The result arrives later in parseJson with type "myWarranty"; the same request serves
        // both the first load and the post-send lookup of the auto reply, told apart by
        // isSendMessage.
        Map<String, String> map = new HashMap<>();
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("message", "myWarranty", map);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false on an empty result, as when the request is cancelled, so the dialog opens
        // only if every requested permission was granted; requestCode is not checked.
        boolean isAll = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAll = false;
                break;
            }
        }

        if (isAll) {
            showPhoneDailog(tellPhone);//直接打电话
        }

    }

    //动态申请权限，dangerous类型的权限才需要动态申请的
    public void applyPermission() {
        // Below Android 6.0 the install-time grant is enough and control falls through to the
        // dialog; otherwise a missing permission triggers a request and an early return, and
        // onRequestPermissionsResult continues from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
            boolean isAll = true;
            for (int i = 0; i < allpermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(mContext, allpermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    isAll = false;
                }
            }
            if (!isAll) {
                ActivityCompat.requestPermissions(this, allpermissions, 1);
                return;
            }
        }
        showPhoneDailog(tellPhone);//直接打电话
    }

    /**
     * 拨打电话：弹出确认对话框
     */
    private void showPhoneDailog(final String phone) {
        // Message is phone_tips1 + number + phone_tips2.
        String tips = getString(R.string.phone_tips1) + phone + getString(R.string.phone_tips2);

        // dialogBuilder is inherited; the dialog is not cancelable, so the user must press one of
        // the two buttons.
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage(tips)
                .withEffect(Effectstype.Fadein)
                .isCancelable(false)
                .withButton1Text(getString(R.string.cancel))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call without opening the dialer, which is why
                        // CALL_PHONE is checked first.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    private void showSelectPhone() {
        // One label per PhoneBean in the same order, so the clicked index maps straight back into
        // phoneBeans; e.g. remark "Front desk" with number 123 gives "Front desk:123", and no
        // remark gives just "123".
        CharSequence[] sequences = new CharSequence[phoneBeans.size()];

        for (int i = 0; i < phoneBeans.size(); i++) {
            if (TextUtils.isEmpty(phoneBeans.get(i).getRemark()))
                sequences[i] = String.format("%s", phoneBeans.get(i).getTelPhone());
            else
                sequences[i] = String.format("%s:%s", phoneBeans.get(i).getRemark(), phoneBeans.get(i).getTelPhone());
        }

        ActionSheetDialog.ActionSheetBuilder actionSheetBuilder = new ActionSheetDialog.ActionSheetBuilder(mContext, R.style.ActionSheetDialogBase_SampleStyle);
        actionSheetBuilder.setItems(sequences, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tellPhone = phoneBeans.get(which).getTelPhone();
                applyPermission();
            }
        })
                .setTitle("请选择拨打的电话")
                .setCancelable(true)
                .create().show();

    }

    @OnClick({R.id.online_service_back_layout, R.id.online_service_phone_iv, R.id.online_service_send_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.online_service_back_layout) {//返回
            finish();
        } else if (id == R.id.online_service_phone_iv) {//电话
            // The sheet appears only for a loaded user with a nonzero projectId and at least one
            // configured number; otherwise the tap does nothing.
            if (null != mUserInfo && mUserInfo.projectId != 0) {
                phoneBeans = Common.getPhones(mContext);
                if (null != phoneBeans && phoneBeans.size() > 0) {
                    showSelectPhone();
                }
            }
        } else if (id == R.id.online_service_send_btn) {//发送
            content = onlineEt.getText().toString();
            // Only exactly empty text is skipped; whitespace-only input is still sent.
            if("".equals(content)){//没输入内容，不发送
                return;
            }
            // Angle brackets become HTML entities before sending, e.g. "<b>" is sent as
            // "&lt;b&gt;".
            sendMessage(content.replaceAll("<", "&lt;").replaceAll(">", "&gt;"));
        }
    }


    /**
     * The parameter shadows the content field, so the server gets the escaped text while the field
     * keeps the raw text; the response comes back in parseJson with type "send".
     */
    private void sendMessage(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        //单纯的文字没有这个
        map.put("replyImageUrl", "");
        map.put("reportId", "0");//投诉的话需要传 投诉号
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadData("message", "send", map, false);
    }

    /**
     * Load errors are ignored; nothing is shown and no state changes.
     */
    @Override
    protected void loadError(int fromWhere) {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        // type is the second name passed to loadData or loadDataGet, which selects the branch.
        if (type.equals("myWarranty")) {
            MyWarrantyResponse data = JSON.parseObject(result, MyWarrantyResponse.class);
            // Any errorCode other than "0" is dropped silently.
            if (data.getErrorCode().equals("0")) {
                messageList = data.data.getMessageList();
                warrantyList = data.data.getWarrantyList();

                if (!isSendMessage) {
                    // Marks warranty entries for the adapter: a single entry gets 3; with several,
                    // the first gets 1 and the last 2, e.g. four entries become 1, unset, unset,
                    // 2.
                    if (warrantyList != null && warrantyList.size() > 0) {
                        if (warrantyList.size() == 1) {//订单号只有一个，标识为 投诉
                            warrantyList.get(0).setNumber(3);
                        } else {
                            warrantyList.get(0).setNumber(1);//第一个标识为 投诉
                            warrantyList.get(warrantyList.size() - 1).setNumber(2);//标识最新的 投诉
                        }
                    }
                    onlineAdapter.addList(messageList, warrantyList);
                    onlineAdapter.notifyDataSetChanged();
                    onlineRv.scrollToPosition(onlineAdapter.getItemCount() - 1);
                } else {
                    if (null != messageList && messageList.size() > 0) {
                        // Walks backwards to take the newest message with replyOwner 0, the same
                        // owner value used for adminMessage, and caches it in autoReplay so later
                        // sends skip this reload.
                        for (int i = messageList.size() - 1; i >= 0; i--) {
                            MessageBean msg3 = messageList.get(i);
                            if (msg3.getReplyOwner() == 0) {
                                autoReplay = msg3.getReplyContent();
                                break;
                            }
                        }

                        adminMessage = new MessageBean();
                        adminMessage.setReplyOwner(0);
                        adminMessage.setReplyContent(autoReplay);
                        newMessageList.add(adminMessage);


                        // Hands the adapter its current lists back together with newMessageList,
                        // which now ends with the admin reply.
                        onlineAdapter.update(onlineAdapter.getMessageList(), onlineAdapter.getWarrantyList(), newMessageList);//进行更新
                        onlineRv.scrollToPosition(onlineAdapter.getItemCount() - 1);
                    }
                }

            }
        } else if (type.equals("send")) {
            DataResponse data = JSON.parseObject(result, DataResponse.class);
            if (data.getErrorCode().equals("0")) {
                // On success the raw text is appended with owner 1; a cached reply is appended at
                // once, otherwise a history reload starts and the reply is appended when that
                // response arrives.
                customerMessage = new MessageBean();
                customerMessage.setReplyOwner(1);
                customerMessage.setReplyContent(content);
                newMessageList.add(customerMessage);

                if (!TextUtils.isEmpty(autoReplay)) {
                    MessageBean replyMessage = new MessageBean();
                    replyMessage.setReplyOwner(0);
                    replyMessage.setReplyContent(autoReplay);
                    newMessageList.add(replyMessage);
                } else {
                    isSendMessage = true;

                    getMyWarranty();
                }

                onlineAdapter.update(onlineAdapter.getMessageList(), onlineAdapter.getWarrantyList(), newMessageList);//进行更新
                onlineRv.scrollToPosition(onlineAdapter.getItemCount() - 1);
                // The input is cleared only after the server accepts the message, so on failure
                // the text stays for another try.
                onlineEt.setText("");
            }
        }
    }
}
