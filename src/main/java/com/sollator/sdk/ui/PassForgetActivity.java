/*
 * Lets the user set a new password and sends it to the server. Spaces are blocked in both fields.
 * On save, the new password must be 6 to 16 characters long and match the confirmation before the
 * request is built. What is sent depends on the user's GroupID, and when the reply arrives
 * parseJson stores the typed password locally and closes the screen.
 */
package com.sollator.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.base.RsBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.utils.AppPreference;
import com.sollator.sdk.utils.GlobalTools;
import com.sollator.sdk.utils.MD5Util;
import com.sollator.sdk.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PassForgetActivity extends RsBaseNetActivity {
	@BindView(R2.id.pass_new)
	EditText passNew;
	@BindView(R2.id.pass_new_confirm)
	EditText passNewConfirm;
	@BindView(R2.id.pass_save)
	Button passSave;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pass_forget);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.base_color), 0);
		ButterKnife.bind(this);
		showMenu("设置密码");
		sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
		mUserInfo = Common.getUserInfo(sp);

		GlobalTools.setEditTextInhibitInputSpace(passNew);
		GlobalTools.setEditTextInhibitInputSpace(passNewConfirm);

	}

	@OnClick(R2.id.pass_save)
	public void onViewClicked() {

		// Length is counted in chars: 5 fails, 6 and 16 pass, and 17 fails.
		if (passNew.getText().toString().length() < 6 || passNew.getText().toString().length() > 16) {
			toast("对不起,您输入的密码不合规范!");
			return;
		}

		if (!passNew.getText().toString().equals(passNewConfirm.getText().toString())) {
			toast("对不起,两次密码输入不一致,请确认密码!");
			return;
		}

		Map<String, String> map = new HashMap<>();
		map.put("TelPhone", mUserInfo.telPhone + "");
		// loginCode is sent as the phone number and the login code joined by a comma.
		map.put("loginCode", mUserInfo.telPhone + "," + mUserInfo.loginCode);

		// GroupID 1 sends the password as typed, with isOpUser 1. GroupID 2 sends the last 10
		// characters of the upper-case MD5 hex; for a 32-character digest that is indices 22 to
		// 31. Any other GroupID sends no password field.
		switch (mUserInfo.GroupID) {
			case 1:

				map.put("isOpUser", "1");
				map.put("password", passNewConfirm.getText().toString());
				break;
			case 2:

				String passTemp = MD5Util.getMd5(passNewConfirm.getText().toString()).toUpperCase();
				String pass = passTemp.substring(passTemp.length()-10,passTemp.length());

				map.put("isOpUser", "0");
				map.put("password", pass);
				break;

		}

		((MainPresenter)mPresenter).loadData("setPassword",map);
	}




	@Override
	protected void loadError() {

	}

	@Override
	protected void parseJson(String json, String type) throws JSONException {
		toast("密码设置成功!");
		// Stores the confirmed text as typed, not the shortened digest that GroupID 2 sends.
		AppPreference.getInstance().savePassWord(passNewConfirm.getText().toString());
		finish();
	}
}
