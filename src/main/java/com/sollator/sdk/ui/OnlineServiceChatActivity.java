/*
 * Shows the message thread for one warranty report and lets the user reply or phone a saved
 * number. onCreate loads the saved user and the WarrantyBean from the launching intent, fills the
 * header views from it and asks the presenter for the thread. Server replies come back into
 * parseJson, told apart by the flag "message" or "send". A sent reply is added to messageList only
 * after the server answers with error code "0". The phone icon leads through a number picker, a
 * CALL_PHONE permission check and a confirm dialog before ACTION_CALL is started.
 */
package com.sollator.sdk.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.sollator.sdk.R;
import com.sollator.sdk.R2;
import com.sollator.sdk.adapter.OnlineServiceChatAdapter;
import com.sollator.sdk.base.RxBaseNetActivity;
import com.sollator.sdk.common.Common;
import com.sollator.sdk.databean.MessageBean;
import com.sollator.sdk.databean.PhoneBean;
import com.sollator.sdk.databean.WarrantyBean;
import com.sollator.sdk.mvp.presenter.MainPresenter;
import com.sollator.sdk.response.DataResponse;
import com.sollator.sdk.response.MessageResponse;
import com.sollator.sdk.utils.SoftKeyboardUtil;
import com.sollator.sdk.utils.StatusBarUtil2;
import com.sollator.sdk.widget.Effectstype;
import com.sollator.sdk.widget.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class OnlineServiceChatActivity extends RxBaseNetActivity {

	@BindView(R2.id.online_service_chat_time_tv)
	TextView timeTv;
	@BindView(R2.id.online_service_chat_picture_iv)
	ImageView pictureIv;
	@BindView(R2.id.online_service_chat_status_tv)
	TextView statusTv;
	@BindView(R2.id.online_service_chat_device_name_tv)
	TextView deviceNameTv;
	@BindView(R2.id.online_service_chat_phenomenon_tv)
	TextView phenomenonTv;
	@BindView(R2.id.online_service_chat_area_tv)
	TextView areaTv;
	@BindView(R2.id.online_service_chat_rv)
	RecyclerView chatRv;
	@BindView(R2.id.online_service_chat_et)
	EditText chatEt;

	/**
	 * Shared with the adapter. initView hands this list to the adapter, a "message" reply may
	 * replace it with the server's list, and a successful send appends to whichever list is
	 * current.
	 */
	private List<MessageBean> messageList;
	private OnlineServiceChatAdapter chatAdapter;

	private WarrantyBean warrantyBean;
	/**
	 * Raw text from the last send click. The "send" reply shows this unescaped text in the bubble,
	 * although the escaped form was posted.
	 */
	private String content;

	private List<PhoneBean> phoneBeans;
	/**
	 * Number picked in the phone sheet. It is read again after the permission result, so it must
	 * be set before applyPermission runs.
	 */
	private String tellPhone;


	/**
	 * 所需的全部权限
	 */
	private final String[] allpermissions = new String[]{
			Manifest.permission.CALL_PHONE
	};
	@Override
	protected void loadError(int errorType) {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_service_chat);
		StatusBarUtil2.setStatusColor(this, false, true, R.color.white);
		// Must follow setContentView, because the bindings look up views in the content just set.
		ButterKnife.bind(this);

		// initData must run first, since initView reads warrantyBean and wraps messageList in the
		// adapter.
		initData();
		initView();
	}

	private void initData() {
		sp = getSharedPreferences("adminInfo", Context.MODE_PRIVATE);
		// getMessage and sendMessage both read telPhone and loginCode from mUserInfo, so it is
		// loaded before any request.
		mUserInfo = Common.getUserInfo(sp);

		Bundle bundle = getIntent().getExtras();
		// getExtras() returns null when the intent has no extras, so this screen expects a bundle
		// holding the report under WARRANTY_BEAN.
		warrantyBean = (WarrantyBean) bundle.getSerializable("WARRANTY_BEAN");

		messageList = new ArrayList<>();
	}

	private void initView() {
		chatRv.setLayoutManager(new LinearLayoutManager(this));
		chatAdapter = new OnlineServiceChatAdapter(this, messageList);
		chatRv.setAdapter(chatAdapter);
		/**
		 * 解决在键盘弹出的情况下recyclerview改变大小并滚动到底部
		 */
		chatRv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View view, int left, int top,
									   int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

				// Only a bottom edge smaller than before triggers the scroll, as when the keyboard
				// opens. The scroll is posted so it runs after the new layout pass.
				if (bottom < oldBottom) {
					chatRv.post(new Runnable() {
						@Override
						public void run() {
							if (chatAdapter.getItemCount() > 0) {
								chatRv.scrollToPosition(chatAdapter.getItemCount() - 1);
							}
						}
					});
				}
			}
		});
		chatRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
					((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
					// A negative dy means the user dragged toward older messages, which hides the
					// keyboard; scrolling down leaves it open.
					if (dy < 0) {
						SoftKeyboardUtil.hideSoftKeyboard(OnlineServiceChatActivity.this);
					}
				}
			}
		});
		// This only sets the keyboard's action key. No editor action listener is set in this
		// class, so sending goes through the send button.
		chatEt.setImeOptions(EditorInfo.IME_ACTION_SEND);
		chatEt.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);//输入类型多行
		chatEt.setSingleLine(false);//设为多行
		chatEt.setMaxLines(5);//最多5行，超出滚动

		if (warrantyBean != null) {
			timeTv.setText(warrantyBean.getWarrantyTime());
			// An empty image URL hides the picture view rather than leaving a blank slot.
			if (TextUtils.isEmpty(warrantyBean.getReplyImageUrl())) {
				pictureIv.setVisibility(View.GONE);
			} else {
				Glide.with(mContext).load(warrantyBean.getReplyImageUrl()).into(pictureIv);
			}
			// Status 0 shows as unprocessed; any other value, not just 1, shows as processed.
			statusTv.setText(warrantyBean.getDealStatusId() == 0 ? "未处理" : "已处理");
			deviceNameTv.setText(warrantyBean.getDeviceName());
			phenomenonTv.setText(warrantyBean.getTitle());
			areaTv.setText(warrantyBean.getAreaName());

			// The thread is fetched only when a report was passed; without one the header stays
			// unset and the list stays empty.
			getMessage(warrantyBean.getReportId());
		}
	}

	/**
	 * Builds the query for the report's thread. parseJson handles the answer under the "message"
	 * flag.
	 */
	private void getMessage(long reportId) {
		Map<String, String> map = new HashMap<>();
		map.put("reportId", String.valueOf(reportId));
		map.put("telPhone", mUserInfo.telPhone);
		map.put("loginCode", mUserInfo.loginCode);

		((MainPresenter) mPresenter).loadDataGet("message", "warrant", "message", map);
	}

	@OnClick({R2.id.online_service_chat_back_layout, R2.id.online_service_chat_repair_layout, R2.id.online_service_chat_phone_iv, R2.id.online_service_chat_send_btn})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.online_service_chat_back_layout) {
			finish();
		} else if (id == R.id.online_service_chat_phone_iv) {
			// The numbers are read again on every tap; with none saved, the tap does nothing.
			phoneBeans = Common.getPhones(mContext);
			if (phoneBeans != null && phoneBeans.size() > 0) {
				showSelectPhone();
			}

		} else if (id == R.id.online_service_chat_repair_layout) {
			// Passes the same report on to the detail screen, under the same key this screen
			// reads.
			Intent intent = new Intent(mContext, WarrantyDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("WARRANTY_BEAN", warrantyBean);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (id == R.id.online_service_chat_send_btn) {
			content = chatEt.getText().toString();
			// Only an exactly empty string is skipped, so whitespace-only text is still sent.
			// Angle brackets are escaped before posting: "a<b" goes out as "a&lt;b", while the
			// bubble later shows "a<b" from content.
			if (!"".equals(content)) {
				sendMessage(content.replaceAll("<", "&lt;").replaceAll(">", "&gt;"), warrantyBean.getReportId());
			}
		}
	}

	/**
	 * Posts a text-only reply with an empty image URL. parseJson handles the outcome under the
	 * "send" flag.
	 */
	private void sendMessage(String content, long reportId) {
		Map<String, String> map = new HashMap<>();
		map.put("content", content);
		map.put("replyImageUrl", "");
		map.put("reportId", String.valueOf(reportId));
		map.put("telPhone", mUserInfo.telPhone);
		map.put("loginCode", mUserInfo.loginCode);

		((MainPresenter) mPresenter).loadData("message", "send", map, false);
	}

	@Override
	protected void parseJson(String json, final String flag) throws JSONException {
		if (flag.equals("message")) {
			MessageResponse response = JSON.parseObject(json, MessageResponse.class);
			if (response.getErrorCode().equals("0")) {
				// A null data field keeps the current list, so an empty reply does not wipe
				// messages already shown. When data is present, the field now points at the
				// server's list and the adapter receives it through update.
				messageList = response.getData() != null ? response.getData() : messageList;

				if (messageList != null && messageList.size() > 0) {
					chatAdapter.update(messageList);

					// Jumps to the newest message: with 12 messages it scrolls to position 11.
					chatRv.scrollToPosition(messageList.size() - 1);
				}
			}
		} else if (flag.equals("send")) {
			DataResponse response = JSON.parseObject(json, DataResponse.class);
			if (response.getErrorCode().equals("0")) {
				MessageBean bean = new MessageBean();
				// Owner 1 marks the bubble as the user's own. It is built from the local text, not
				// fetched again.
				bean.setReplyOwner(1);
				bean.setReplyContent(content);
				messageList.add(bean);
				// A size of exactly 1 means the list was empty before, so update hands the list to
				// the adapter. Otherwise only the new last row is announced: a size of 5 notifies
				// position 4.
				if (messageList.size() == 1) {
					chatAdapter.update(messageList);
				} else {
					chatAdapter.notifyItemInserted(messageList.size() - 1);
				}
				chatRv.scrollToPosition(messageList.size() - 1);
				// The input is cleared only on success, so after a failed send the text stays for
				// another try.
				chatEt.setText("");
			}
		}
	}

	private void showSelectPhone() {
		// Each label is "remark:number", or just the number when the remark is empty. Index i in
		// items matches index i in phoneBeans, and the click listener relies on that.
		CharSequence[] items = new CharSequence[phoneBeans.size()];
		for (int i = 0; i < phoneBeans.size(); i++) {
			if (TextUtils.isEmpty(phoneBeans.get(i).getRemark())) {
				items[i] = String.format("%s", phoneBeans.get(i).getTelPhone());
			} else {
				items[i] = String.format("%s:%s", phoneBeans.get(i).getRemark(), phoneBeans.get(i).getTelPhone());
			}
		}
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the tapped row, mapped back to phoneBeans by the same index used to
				// build items.
				tellPhone = phoneBeans.get(which).getTelPhone();
				applyPermission();
			}
		};

		new ActionSheetDialog.ActionSheetBuilder(mContext, R.style.ActionSheetDialogBase_SampleStyle)
				.setItems(items, listener)
				.setTitle("请选择拨打的电话")
				.setCancelable(true)
				.create()
				.show();

	}

	public void applyPermission() {
		// Runtime permissions apply from API 23 on; older versions go straight to the confirm
		// dialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean needApply = false;
			for (int i = 0; i < allpermissions.length; i++) {
				int checkPermission = ContextCompat.checkSelfPermission(mContext, allpermissions[i]);
				if (checkPermission != PackageManager.PERMISSION_GRANTED) {
					needApply = true;
				}
			}
			if (needApply) {
				// Asks for every entry in allpermissions. The answer arrives in
				// onRequestPermissionsResult, which opens the dialog itself.
				ActivityCompat.requestPermissions(this, allpermissions, 1);
			} else {
				showPhoneDailog(tellPhone);
			}
		} else {
			showPhoneDailog(tellPhone);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//这里指Activity
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any single denial returns without a dialog, so the dialog for tellPhone opens only when
		// every result is granted. An empty results array skips the loop and also opens the
		// dialog.
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
			} else {
				return;
			}
		}
		showPhoneDailog(tellPhone);
	}

	private void showPhoneDailog(final String phone) {
		// The message puts the number between two string resources. dialogBuilder is inherited and
		// reused for each dialog.
		String dialogMsg = getString(R.string.phone_tips1) + phone + getString(R.string.phone_tips2);
		dialogBuilder.withTitle(getString(R.string.tips)).withMessage(dialogMsg)
				.withEffect(Effectstype.Fadein)
				.isCancelable(false)
				.withButton1Text(getString(R.string.cancel))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				})
				.withButton2Text(getString(R.string.sure))
				.setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// ACTION_CALL places the call without a further dialer step, which is why
						// CALL_PHONE is checked before this point.
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:" + phone));
						startActivity(intent);

						dialogBuilder.dismiss();
					}
				}).show();
	}
}
