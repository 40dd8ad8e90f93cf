/*
 * Shows one of two layouts, depending on whether device info is saved in the "adminInfo"
 * preferences, and routes taps to scanning, searching or another screen. onCreate runs initview,
 * initdata, then bindclick. The later two read fields that initview fills from findViewById, so
 * calling them first would throw a NullPointerException. The scan entries open CaptureActivity
 * with a "capture_type" extra, and the search entry calls startSearchActivity.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.DeviceInfo;
import com.sollator.sdk.zxing.zxing.activity.CaptureActivity;

public class OtherChoseActivity extends BaseActivity {
    /**
     * These three labels only receive texts in initview; taps are handled on the layouts and the
     * image instead.
     */
    private TextView unbind_search,unbind_scan,scanName;
    private LinearLayout layout_bind, layout_unbind,layout_root,scanBath,scanBtan2,serachBath;
    private ImageView device_state_img;
    private TextView project_address,project_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_chose);

        initview();
        initdata();
        bindclick();
    }

    private void bindclick() {
       scanBath.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(OtherChoseActivity.this, CaptureActivity.class);
               // Both scan entries put the same CAPTURE_WATER value under "capture_type", so
               // CaptureActivity gets identical input from either one.
               intent.putExtra("capture_type", CaptureActivity.CAPTURE_WATER);
               startActivity(intent);
           }
       });

        scanBtan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherChoseActivity.this, CaptureActivity.class);
                intent.putExtra("capture_type", CaptureActivity.CAPTURE_WATER);
                startActivity(intent);
            }
        });

        serachBath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search entry passes CAPTURE_OTHER, not the CAPTURE_WATER used by the two
                // scan entries.
                startSearchActivity(CaptureActivity.CAPTURE_OTHER);
            }
        });

        device_state_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherChoseActivity.this, OtherActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
                // finish() drops this screen from the back stack, so pressing Back in
                // OtherActivity does not return here.
                finish();
            }
        });

    }

    private void initdata() {
        SharedPreferences sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        // A null result selects the unbound branch below.
        DeviceInfo info =  Common.getSaveWaterDeviceInfo(sp);

        if(info != null){
            layout_bind.setVisibility(View.VISIBLE);
            layout_unbind.setVisibility(View.GONE);
            project_name.setText(info.FJName);
            // These fields come from the saved DeviceInfo and are shown only in the bound layout.
            project_address.setText(info.DevDescript);

        }else{
            layout_bind.setVisibility(View.GONE);
            layout_unbind.setVisibility(View.VISIBLE);
            // Only the unbound case replaces the root background; the bound case keeps the one the
            // layout sets.
            layout_root.setBackgroundResource(R.drawable.chenjing_bg);

        }
    }

    private void initview() {
        showMenu("其他");
        layout_bind = findViewById(R.id.layout_binded);
        layout_unbind = findViewById(R.id.layout_unbind);
        layout_root = findViewById(R.id.layout_root);
        scanBath = findViewById(R.id.washing_chose_scan);
        serachBath = findViewById(R.id.bath_chose_search_layout);
        unbind_search = findViewById(R.id.bath_unbind_search);
        unbind_scan = findViewById(R.id.bath_unbind_scan);
        scanBtan2 = findViewById(R.id.bath_chose_scan2);
        device_state_img = findViewById(R.id.device_state_img);
        project_address = findViewById(R.id.project_address);
        project_name = findViewById(R.id.project_name);

        scanName = findViewById(R.id.chose_scan_name);
        // These texts are set in code, overriding whatever the layout defines for these views.
        scanName.setText("扫码");
        unbind_search.setText("搜索");
        unbind_scan.setText("扫码");
    }
}
