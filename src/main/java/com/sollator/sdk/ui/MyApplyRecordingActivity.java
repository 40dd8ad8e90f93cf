/*
 * Lists the user's applications and lets each one be opened or cancelled. onCreate loads the
 * cached user, registers with EventBus and sends the list request. Responses come back through
 * parseJson, keyed by type, which either rebuilds the list or handles a cancel and reloads.
 * getLayoutId, initView, getRecordParams and accept are protected so a subclass can reuse the flow
 * with its own layout and filter.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.ApplyRecordingAdapter;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.ApplyRecordingBean;
import com.sollator.sdk.databean.ApplyRecordingResult;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BaseEntity;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.Effectstype;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请记录：押金退款、租赁、退款和空调申诉的申请（user/application/list），可查看详情，
 * 审核中的申请可取消。租赁记录（MyRentRecrodingActivity）只列租赁申请。
 */
public class MyApplyRecordingActivity extends RxBaseNetActivity {
    /**
     * 申请类型：2 为租赁申请，1 押金退款、3 退款
     */
    static final int TYPE_RENT = 2;

    private ListView listView;
    private TextView emptyTxt;
    private ApplyRecordingAdapter adapter;
    private List<ApplyRecordingBean> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Read here so mUserInfo is set before loadRecords builds its parameters; getRecordParams
        // reads its fields directly.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        // Registering delivers any sticky "rec-cancel" left from another screen straight away,
        // which triggers a reload.
        EventBus.getDefault().register(this);
        initView();
        loadRecords();
    }

    /**
     * Subclasses swap the layout here; the default initView expects apply_recording_list_view and
     * apply_recording_empty_txt in it.
     */
    protected int getLayoutId() {
        return R.layout.activity_my_apply_recording;
    }

    protected void initView() {
        showMenu("申请记录");
        listView = (ListView) findViewById(R.id.apply_recording_list_view);
        emptyTxt = (TextView) findViewById(R.id.apply_recording_empty_txt);
        setUpList(listView, emptyTxt);
    }

    /**
     * Adapter callbacks report a row position, which is resolved against recordList; that matches
     * the adapter's rows as long as parseJson hands the adapter this same list object.
     */
    protected void setUpList(ListView list, TextView empty) {
        listView = list;
        emptyTxt = empty;
        adapter = new ApplyRecordingAdapter(this);
        listView.setAdapter(adapter);
        adapter.setOnBack(new ApplyRecordingAdapter.onSubscribe() {
            @Override
            public void onSubscribeCheckBack(int position) {
                openDetail(recordList.get(position));
            }

            @Override
            public void onSubscribeCancelBack(int position) {
                showCancelDialog(recordList.get(position));
            }
        });
    }

    /**
     * 申请列表，结果以 "list" 返回
     */
    protected void loadRecords() {
        ((MainPresenter) mPresenter).loadDataGet("user", "application", "list", getRecordParams());
    }

    /**
     * Builds a fresh map on each call, so showCancelDialog can add applicationId without touching
     * the list request. Needs mUserInfo loaded.
     */
    protected Map<String, String> getRecordParams() {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", String.valueOf(mUserInfo.projectId));
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        return map;
    }

    /**
     * 租赁申请看租赁详情，其余看退款详情
     */
    private void openDetail(ApplyRecordingBean bean) {
        // Application type 2 goes to RentReturnActivity and every other type to
        // RefundMoneyStatusActivity; the bean travels as a Serializable extra named
        // ApplyRecordingBean.
        Intent intent = new Intent(mContext, bean.getApplicationType() == TYPE_RENT ? RentReturnActivity.class : RefundMoneyStatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ApplyRecordingBean", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Confirm-first cancel: the left button only closes the dialog, while the right one closes it
     * and sends the cancel request for this record's applicationId.
     */
    private void showCancelDialog(final ApplyRecordingBean bean) {
        dialogBuilder.withTitle(getString(R.string.tips))
                .withMessage("确定取消该申请吗？")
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
                        dialogBuilder.dismiss();
                        Map<String, String> map = getRecordParams();
                        map.put("applicationId", bean.getApplicationId());
                        // Rent applications and the other types are cancelled through different
                        // endpoints; parseJson accepts both "cancel" and "application" as the
                        // result type to cover them.
                        if (bean.getApplicationType() == TYPE_RENT) {
                            ((MainPresenter) mPresenter).loadData("device", "application", "cancel", map, true);
                        } else {
                            ((MainPresenter) mPresenter).loadData("wallet", "cancel", "refund", "application", map, true);
                        }
                    }
                })
                .show();
    }

    /**
     * 详情页取消申请后发出 "rec-cancel"，回到这里时刷新
     */
    @Subscribe(sticky = true)
    public void eventMsg(String msg) {
        if (msg.equals("rec-cancel")) {
            // Removing the sticky event stops it from firing again the next time a screen
            // registers.
            EventBus.getDefault().removeStickyEvent(msg);
            loadRecords();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so EventBus drops its reference to this finished
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 只显示本页的申请；租赁记录页覆盖为只留租赁申请
     */
    protected boolean accept(ApplyRecordingBean bean) {
        // The default keeps every record; parseJson applies the filter once per item while it
        // rebuilds the list.
        return true;
    }

    /**
     * Failures leave the current list and the empty hint as they were.
     */
    @Override
    protected void loadError(int id) {

    }

    @Override
    protected void parseJson(String result, String type) throws JSONException {
        if (type.equals("list")) {
            ApplyRecordingResult recordingResult = new Gson().fromJson(result, ApplyRecordingResult.class);
            // A new list is built on every response, so records from a previous load never linger.
            recordList = new ArrayList<>();
            // Null data yields an empty list, which shows the empty hint.
            if (recordingResult.getData() != null) {
                for (ApplyRecordingBean bean : recordingResult.getData()) {
                    if (accept(bean)) {
                        recordList.add(bean);
                    }
                }
            }
            adapter.setList(recordList);
            adapter.notifyDataSetChanged();
            emptyTxt.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (type.equals("cancel") || type.equals("application")) {
            BaseEntity entity = new Gson().fromJson(result, BaseEntity.class);
            // "0" means the cancel went through, and the list is fetched again so the record's new
            // status shows; any other code shows the server's message.
            if (entity.getErrorCode().equals("0")) {
                toast("取消成功!");
                loadRecords();
            } else {
                toast(entity.getMessage());
            }
        }
    }
}
