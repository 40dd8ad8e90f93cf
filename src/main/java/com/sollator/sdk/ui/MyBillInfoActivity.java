/*
 * Four-page bill screen: a ViewPager holds one fragment per bill category, and a row of four tab
 * labels mirrors it. Tapping a tab moves the pager. Any page change, whether from a tap or a
 * swipe, recolours the tabs through selectTab.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollator.sdk.R;
import com.sollator.sdk.fragment.BillConsumeFragment;
import com.sollator.sdk.fragment.BillMonthCardFragment;
import com.sollator.sdk.fragment.BillRechargeFragment;
import com.sollator.sdk.fragment.BillTotalFragment;
import com.sollator.sdk.utils.StatusBarUtil;

/**
 * 我的账单：全部、消费、充值、月卡四页，点标签或左右滑动切换。
 */
public class MyBillInfoActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView[] tabs;
    /**
     * Created once with the activity and kept in the same order as the tabs array, so an index
     * means the same page in both.
     */
    private final Fragment[] fragments = {new BillTotalFragment(), new BillConsumeFragment(),
            new BillRechargeFragment(), new BillMonthCardFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_info);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        showMenu("我的账单");
        viewPager = (ViewPager) findViewById(R.id.bill_view_pager);
        tabs = new TextView[]{(TextView) findViewById(R.id.bill_tab_total), (TextView) findViewById(R.id.bill_tab_consume),
                (TextView) findViewById(R.id.bill_tab_recharge), (TextView) findViewById(R.id.bill_tab_month_card)};
        // With this behavior only the visible page reaches RESUMED; the others stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // A limit of 4 exceeds the 3 neighbours any page can have, so all four fragments stay
        // alive and keep their views while the user switches pages.
        viewPager.setOffscreenPageLimit(fragments.length);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected isn't called for the starting page, so the first tab is highlighted by
        // hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Example: position 2 colours the recharge tab base_color and the other three
            // color_666666.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.base_color : R.color.color_666666));
        }
    }
}
