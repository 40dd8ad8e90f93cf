/*
 * Landing screen for binding a project, offering three buttons: scan a code, search, or skip.
 * Every click goes through one handler, which may launch the next screen and then always finishes
 * this one. The inherited network callbacks are empty because this screen sends no requests.
 */
package com.sollator.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollator.sdk.R;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

import org.json.JSONException;

/**
 * 功能：绑定项目
 */
public class BindPrjIDActivity extends RsBaseNetActivity {

    @BindView(R.id.top_btn_back)
    LinearLayout topBtnBack;
    @BindView(R.id.bind_by_scan)
    Button bindByScan;
    @BindView(R.id.bind_by_search)
    Button bindBySearch;
    @BindView(R.id.bind_skip)
    Button bindSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_prj_id);

        // Must run after setContentView so the annotated views exist. topBtnBack is used two lines
        // later.
        ButterKnife.bind(this);

        //沉浸式状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);

        showMenu("绑定项目");
        // Hides the back control of the shared header, leaving the three buttons as the on-screen
        // choices.
        topBtnBack.setVisibility(View.GONE);
    }

    @OnClick({R.id.bind_by_scan, R.id.bind_by_search, R.id.bind_skip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bind_by_scan) { //扫码绑定项目
            Intent intent = new Intent(mContext, CaptureActivity.class);
            // Scan and search both pass CAPTURE_OTHER as the capture mode.
            intent.putExtra("capture_type", CaptureActivity.CAPTURE_OTHER);
            startActivity(intent);
        } else if (id == R.id.bind_by_search) { //查找项目
            startBleSearchActivity(CaptureActivity.CAPTURE_OTHER);
        } else if (id == R.id.bind_skip) { //跳过

        }

        // Runs for every branch, including skip, which does nothing else.
        finish();
    }

    @Override
    protected void parseJson(String json, String url) throws JSONException {

    }

    @Override
    protected void loadError() {

    }
}
