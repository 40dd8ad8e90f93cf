/*
 * Hosts four fragments as tabs in a custom tab host, one tab per title in order. Tab clicks are
 * filtered so that three of them are blocked while KLSdkUtil.serviceIsOk is -1. The activity
 * closes itself on a "re_finish" EventBus string, or after the user confirms a dialog that appears
 * when a Wi-Fi proxy is detected. onCreate must register with EventBus and create the dialog
 * builder before initView runs, because initView may show that dialog.
 */
package com.sollator.sdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.sollator.sdk.R;
import com.sollator.sdk.app.KLSdkUtil;
import com.sollator.sdk.fragment.CustomerServiceFragment;
import com.sollator.sdk.fragment.MyFragment;
import com.sollator.sdk.fragment.OneFragment;
import com.sollator.sdk.fragment.TwoFragment;
import com.sollator.sdk.utils.NetAssistUtil;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.MyFragmentTabHost;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainUserActivity  extends AppCompatActivity {
    /**
     * fragmentArray, tabIconResIds and tabTitleResIds are read by the same index, so all three
     * must keep the same length and order; initView loops over fragmentArray's length.
     */
    private Class fragmentArray[] = {OneFragment.class, TwoFragment.class, CustomerServiceFragment.class, MyFragment.class};

    /**
     * All four tabs use the same icon drawable, so only the title text tells them apart.
     */
    private int tabIconResIds[] ={R.drawable.tab_home_btn, R.drawable.tab_home_btn, R.drawable.tab_home_btn, R.drawable.tab_home_btn,
                                    };

    private int tabTitleResIds[] ={R.string.tab_usewater, R.string.wallet_qb, R.string.tab_service, R.string.tab_mine,
                                   };

    private MyFragmentTabHost mTabHost;
    private LayoutInflater layoutInflater;

    protected NiftyDialogBuilder dialogBuilder;


    /**
     * Inflates with no parent, so every call gives a new view; each tab needs its own indicator
     * instance.
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIconResIds[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTitleResIds[index]);

        return view;
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(this);

        mTabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before any addTab call. Fragments are shown inside the
        // R.id.realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        int count = fragmentArray.length;
        for(int i = 0; i < count; i++){
            // The tab tag is the localized title string, and onTabClick matches tags against
            // literal texts. Blocking therefore works only when the title resources resolve to
            // exactly those strings.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(tabTitleResIds[i])).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }

        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabClickListener(new MyFragmentTabHost.OnTabClickListener() {
            @Override
            public boolean onTabClick(String tag) {
                // The first tab's title is not in the list, so onTabClick returns false for it
                // even when serviceIsOk is -1.
                if(KLSdkUtil.serviceIsOk == -1){
                    if (tag.equals("钱包") || tag.equals("客服") || tag.equals("我的")) {
                        return true;
                    }
                }
                return false;
            }
        });

        // This check runs last and relies on dialogBuilder, which onCreate assigns before calling
        // initView.
        if(NetAssistUtil.isWifiProxy(getApplicationContext())){
            showProxyDialog("你使用了不安全代理，请关闭代理后使用");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_layout);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
        // Paired with the unregister in onDestroy, so the activity gets "re_finish" only while it
        // exists.
        EventBus.getDefault().register(this);
        dialogBuilder = NiftyDialogBuilder.getInstance(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(String event) {
        // Every String event reaches this method; any text other than "re_finish" is ignored.
        if (event.equals("re_finish")) {
            finish();
        }
    }
    /**
     * The null check covers calls made before onCreate has set up the tab host.
     */
    public void setCurrentTab(int num){
        if(mTabHost != null){
            mTabHost.setCurrentTab(num);
        }
    }
    protected void showProxyDialog(String msg) {
        // Not cancelable, so the only way out is the button, which closes both the dialog and the
        // activity.
        dialogBuilder.withTitle("提示").withMessage(msg).withEffect(Effectstype.Fadein).isCancelable(false)
                .withButton2Text(getString(R.string.sure))
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        finish();
                    }
                }).show();
    }
}
