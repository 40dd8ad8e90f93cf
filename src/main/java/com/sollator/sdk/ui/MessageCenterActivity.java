/*
 * Lists the push messages stored in the local database, keeping only those that the server still
 * returns. initdata loads the user info and all stored rows. initview attaches the adapter and
 * requests the server list. parseJson then keeps each stored message that appears in the response,
 * deletes the rest from the database, sorts the kept ones newest first and shows them. Tapping a
 * row marks it read in memory and opens MessageDetailActivity with that message.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.adapter.MessageCenterApater;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.MsgPush;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.MsgPushDao;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.PushListResponse;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 消息中心
 */
public class MessageCenterActivity extends RxBaseNetActivity {
    private ListView listView;
    /**
     * All rows from the database, read once in initdata and not reloaded on refresh; parseJson
     * filters this list against each response.
     */
    private List<MsgPush> mdata = new ArrayList<>();
    private MessageCenterApater apater;
    /**
     * The list the adapter shows. Item clicks index into it directly, so it must be the exact list
     * passed to apater.setList.
     */
    private List<MsgPush> mResult = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;

    private MsgPushDao msgPushDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // initdata must run first, because initview sends the request, which reads mUserInfo.
        initdata();
        initview();
        bindclick();
    }

    private void bindclick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mResult, the same list the adapter displays, in the same order.
                MsgPush pushInfo = mResult.get(position);
                Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MsgPush", pushInfo);
                intent.putExtras(bundle);

                // Sets readStatus to 0, the value MessageDetailActivity also writes to the
                // database. Here it changes only the in-memory object, so the row redraws at once.
                pushInfo.setReadStatus(0);
                apater.notifyDataSetChanged();
                startActivity(intent);
            }
        });
    }

    private void initview() {
        showMenu("消息中心");
        listView = (ListView) findViewById(R.id.message_list);
        apater = new MessageCenterApater(this);
        listView.setAdapter(apater);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.message_refreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list stays disabled during a refresh until parseJson or loadError enables it
                // again, so stale rows can't be tapped.
                listView.setEnabled(false);
                // The request goes out after 1600 ms. The refresh indicator is told to finish
                // after 2000 ms, whether or not a response has arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMSgList(false);
                    }
                }, 1600);
                refreshlayout.finishRefresh(2000);
            }
        });
        // The first load passes true, while pull-to-refresh passes false.
        getMSgList(true);
    }
    private void getMSgList(boolean flag) {
        Map<String, String> map = new HashMap<>();
        map.put("curNum", "");
        map.put("telPhone", mUserInfo.telPhone);
        map.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("user", "push", "list", map, flag);
    }

    private void initdata() {
        // sp and mUserInfo are inherited fields, filled here from the "adminInfo" preferences.
        sp = getSharedPreferences("adminInfo", MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        msgPushDao = GreenDaoHelper.mDaoSession.getMsgPushDao();
        mdata = msgPushDao.loadAll();
    }

    @Override
    protected void parseJson(String jsonStr, String type) throws JSONException {
        if (GlobalTools.isJson(jsonStr)) {
            try {
                PushListResponse response = JSON.parseObject(jsonStr, PushListResponse.class);
                if (response != null) {
                    // Only errorCode "0" counts as success. A null errorCode throws here, and the
                    // catch below turns that into the json_error toast.
                    if(response.getErrorCode().equals("0")){
                        mResult.clear();
                        List<MsgPush> result = response.getData();
                        // Membership is tested with MsgPush.equals, so which stored rows survive
                        // depends on how that method compares two messages.
                        if(response.getData() != null && response.getData().size() > 0){
                            for(MsgPush pushInfo : mdata){
                                if( result.contains(pushInfo)){
                                    mResult.add(pushInfo);
                                }else{
                                    // A stored message that the server no longer returns is
                                    // deleted from the database.
                                    msgPushDao.delete(pushInfo);
                                }
                            }
                            if (loadingDialogProgress != null) {
                                loadingDialogProgress.dismiss();
                            }
                            listSort(mResult);
                            apater.setList(mResult);
                            apater.notifyDataSetChanged();
                            // Posted as sticky so subscribers that register later still receive
                            // "push_read".
                            EventBus.getDefault().postSticky("push_read");
                        }else{
                            // With an empty or missing server list, mResult is already cleared, so
                            // the list shows nothing and load-more is turned off.
                            apater.setList(mResult);
                            apater.notifyDataSetChanged();
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        if (listView != null) {
                            listView.setEnabled(true);
                        }
                    }else{
                        // Any errorCode other than "0" shows the server message and enables the
                        // list again.
                        if (loadingDialogProgress != null) {
                            loadingDialogProgress.dismiss();
                        }
                        if (listView != null) {
                            listView.setEnabled(true);
                        }
                        Toast.makeText(MessageCenterActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(MessageCenterActivity.this, R.string.json_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void loadError(int requestType) {
        // On a network error the list is enabled again and the loader dismissed, matching what
        // parseJson does.
        if (loadingDialogProgress != null) {
            loadingDialogProgress.dismiss();
        }
        if (listView != null) {
            listView.setEnabled(true);
        }
    }

    private void listSort(List<MsgPush> result) {
        // Sorts newest first. For example, if o1 was pushed at 10:00 and o2 at 11:00 on the same
        // day, time2 is greater, compare returns 1 and o2 is placed first.
        Collections.sort(result, new Comparator<MsgPush>() {
            @Override
            public int compare(MsgPush o1, MsgPush o2) {
                // If either pushTime is null or does not match the pattern, parsing throws and
                // compare returns 0. The pair is then treated as equal, and the stable sort keeps
                // their current order.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    Date time1 = format.parse(o1.getPushTime());
                    Date time2 = format.parse(o2.getPushTime());
                    if (time2.getTime() > time1.getTime()) {
                        return 1;
                    } else if (time2.getTime() < time1.getTime()) {
                        return -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

}
