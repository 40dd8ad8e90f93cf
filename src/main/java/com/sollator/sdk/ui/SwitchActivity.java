/*
 * Shows a first-run guide as a ViewPager of text pages and leaves through a start button. Each
 * page is a centred TextView made on demand from PAGES. Pressing the button clears the first-use
 * flag in the admin-info preferences, then opens the main screen if a login is saved or the login
 * screen otherwise, and closes this one.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.utils.AppPreference;

/**
 * 切换页：首次使用时的引导页，点击“立即体验”后进入登录页或首页。
 */
public class SwitchActivity extends BaseActivity {
    /**
     * 引导页文字，一页一条
     */
    private static final String[] PAGES = {"洗澡、饮水、洗衣\n扫码或蓝牙即可使用", "余额充值、账单查询\n随时掌握消费情况", "在线报修、客服咨询\n问题及时处理"};

    private ViewPager viewPager;
    private Button startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);
        // goNext writes the first-use flag to these preferences and reads the login state from
        // them.
        sp = getSharedPreferences(Common.ADMIN_INFO, MODE_PRIVATE);
        viewPager = (ViewPager) findViewById(R.id.switch_view_pager);
        startBtn = (Button) findViewById(R.id.switch_start_btn);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per entry in PAGES. Adding a string adds a page with no other change.
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(mContext);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setTextColor(getResources().getColor(R.color.color_333333));
                page.setText(PAGES[position]);
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, which keeps the container from
                // growing as the user swipes.
                container.removeView((View) object);
            }
        });
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    /**
     * 已登录的用户进入首页，否则进入登录页；之后启动页不再转到这里
     */
    private void goNext() {
        SharedPreferences.Editor editor = sp.edit();
        // Stored before navigating, so leaving from either branch still marks the guide as seen.
        editor.putBoolean(Common.USER_IS_FIRST, false);
        editor.apply();
        Intent intent = new Intent();
        if (Common.isLogin(sp)) {
            // Only the logged-in path stores washing time "2" before opening MainUserActivity.
            AppPreference.getInstance().saveWashingTime("2");
            intent.setClass(mContext, MainUserActivity.class);
        } else {
            intent.setClass(mContext, LoginNewActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
