/*
 * Shows one pushed message as HTML in a WebView and marks it read in the database. initdata must
 * run first: it reads the MsgPush that MessageCenterActivity put under the "MsgPush" extra and
 * gets the DAO, and initview needs both to render the content and update the row.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.MsgPush;
import com.sollator.sdk.db.GreenDaoHelper;
import com.sollator.sdk.greendao.MsgPushDao;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.HTMLFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {
    private WebView html_txt;
    private MsgPush msgPush;
    private MsgPushDao msgPushDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        initdata();
        initview();
    }

    private void initview() {
        showMenu("消息详情");
        html_txt = (WebView) findViewById(R.id.html_text);
        html_txt.setHorizontalScrollBarEnabled(false);
        html_txt.setVerticalScrollBarEnabled(false);
        if (msgPush != null) {
            if (msgPush.getPushContent() != null) {
                String htmlstr = HTMLFormat.getNewContent(mContext, msgPush.getPushContent());
                // A null base URL with the utf-8 encoding shows the formatted HTML string
                // directly.
                html_txt.loadDataWithBaseURL(null, htmlstr, "text/html", "utf-8", null);
            }
            try {
                // The row is re-queried by pushId so the update goes to the stored entity rather
                // than the deserialized copy. unique() throws if several rows match, and the catch
                // below absorbs that.
                msgPush = msgPushDao.queryBuilder().where(MsgPushDao.Properties.PushId.eq(msgPush.getPushId())).unique();
                if (msgPush != null) {
                    msgPush.setReadStatus(0);
                    msgPushDao.update(msgPush);
                    // Sticky, so a listener that registers later still learns that a message was
                    // read.
                    EventBus.getDefault().postSticky("push_read");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initdata() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        msgPush = (MsgPush) bundle.getSerializable("MsgPush");
        msgPushDao = GreenDaoHelper.mDaoSession.getMsgPushDao();
    }
}
