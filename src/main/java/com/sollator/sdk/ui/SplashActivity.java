package com.sollator.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.utils.AppPreference;

/**
 * description：启动页
 */
public class SplashActivity extends Activity  {
    /**
     * Delay in ms before the timed navigation; onCreate lowers it to 500 when Common.getIsShowAdv
     * returns 1.
     */
    private int time=1500;//启动页一秒半
    /**
     * Message code for the timed navigation; handleMessage uses it as its case label.
     */
    private static final int  goHome=1000;//跳转消息

    private Context  mContext;
     private int mIsShowAdv;//是否显示广告

    private boolean  isFirstUse;
    private SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext=this;
        sp= getSharedPreferences("adminInfo", MODE_PRIVATE);
        // Defaults to true, so with no stored flag the user always goes to SwitchActivity first.
        isFirstUse= sp.getBoolean("user_is_first",true);//第一次使用需要先进入切换页面
        mIsShowAdv= Common.getIsShowAdv(mContext);//是否显示广告

        if(mIsShowAdv==1){
           time=500;
        }
        // On first use the activity finishes at once, and onResume/onPause skip the handler so no
        // second navigation is queued.
        if(isFirstUse){    //是首次的时候进入切换页面;
            Intent intent=new Intent(mContext,SwitchActivity.class);
            startActivity(intent);
            finish();
        }else{  //非首次播放渐显动画
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.splash_root);
            AlphaAnimation animation = new AlphaAnimation(0.3f,1.0f);
            animation.setDuration(1000);
            rl.startAnimation(animation);

        }

    }


    /**
     * Routes a logged-in user with washing time "2" to MainUserActivity, any other non-null value
     * to SwitchActivity, and a null value or no login to LoginNewActivity.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case goHome:
                    if(Common.isLogin(sp)){
                        String washtime=AppPreference.getInstance().getWashingTime();
                        if(washtime!=null) {
                            if (washtime.equals("2")) {
                                Intent intent = new Intent(SplashActivity.this, MainUserActivity.class);
                                startActivity(intent);
                            } else {   //切换界面
                                Intent intent = new Intent(mContext, SwitchActivity.class);
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(mContext, LoginNewActivity.class);
                            startActivity(intent);
                        }

                    }else {
                        Intent intent = new Intent(mContext, LoginNewActivity.class);
                        startActivity(intent);

                    }
                    // Finishes after every branch so back does not return to the splash.
                    finish();
                    break;

            }
            return false;
        }
    });

    @Override
    protected void onPause() {
        super.onPause();
        if(!isFirstUse) {
            // Without this, a message queued in onResume could fire after leaving and start another
            // activity.
            mHandler.removeMessages(goHome);//离开页面时取消待执行的跳转

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isFirstUse) {
            // Posted in onResume, not onCreate, so returning to the page re-queues the navigation
            // that onPause removed.
            mHandler.sendEmptyMessageDelayed(goHome, time);

        }
    }

}
