/*
 * Shows the bathroom list returned for the current user in a grid and opens BathOrderActivity for
 * the one tapped. onCreate builds the grid and its adapter in initView before initData loads the
 * user record and requests the list, so the adapter exists when parseJson receives the reply. A
 * successful reply fills both bathRoomBeanList and the adapter, and the item click reads the
 * tapped entry from bathRoomBeanList by position.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.PublicBathChoseApater;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.BathRoomBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.BathRoomListResponse;
import com.sollator.sdk.utils.DestroyActivityUtil;
import com.sollator.sdk.utils.StatusBarUtil;
import com.sollator.sdk.widget.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PublicBathChoseActivity extends RxBaseNetActivity {
    @BindView(R2.id.public_bath_chose_gv)
    MyGridView bathChoseGv;
    /**
     * Set from the list reply; item clicks index into it by grid position, which matches the list
     * handed to the adapter.
     */
    private List<BathRoomBean> bathRoomBeanList;

    private PublicBathChoseApater publicBathChoseApater;

    @Override
    protected void loadError(int errorCoder) {

    }

    private void getBathroomList() {
        Map<String, String> param = new HashMap<>();
        // mUserInfo must already be loaded; initData does that just before calling here.
        param.put("telPhone", mUserInfo.telPhone);
        param.put("loginCode", mUserInfo.loginCode);
        ((MainPresenter) mPresenter).loadDataGet("device", "bathroom", "list", param);
    }

    private void initData() {
        sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
        mUserInfo = Common.getUserInfo(sp);
        getBathroomList();
    }

    private void initView() {
        showMenu("\u9009\u62e9\u6fa1\u5802");
        bathChoseGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        publicBathChoseApater = new PublicBathChoseApater(this);
        bathChoseGv.setAdapter(publicBathChoseApater);
        bathChoseGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Registers this screen with DestroyActivityUtil under the key
                // "PublicBathChoseActivity" before moving on.
                DestroyActivityUtil.addDestoryActivityToMap(PublicBathChoseActivity.this,"PublicBathChoseActivity");
                Intent intent = new Intent(mContext, BathOrderActivity.class);
                // The chosen bathroom's id and name travel as the BATHROOM_ID and BATHROOM_NAME
                // extras.
                intent.putExtra("BATHROOM_ID",bathRoomBeanList.get(i).getBathroomId());
                intent.putExtra("BATHROOM_NAME",bathRoomBeanList.get(i).getBathroomName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_bath_chose);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_color),0);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void parseJson(String json, String msgType) throws JSONException {
        if (msgType.equals("list")) {
            BathRoomListResponse response = JSON.parseObject(json, BathRoomListResponse.class);
            // An errorCode of "0" means success; any other code shows the reply's message as a
            // toast.
            if (response.getErrorCode().equals("0")) {
                bathRoomBeanList = response.getData();
                // A null or empty list leaves the adapter unchanged, so the grid keeps whatever it
                // showed before.
                if (bathRoomBeanList != null && bathRoomBeanList.size() > 0) {
                    publicBathChoseApater.setList(response.getData());
                    publicBathChoseApater.notifyDataSetChanged();
                }
            } else {
                showToast(response.getMessage());
            }
        }
    }
}
