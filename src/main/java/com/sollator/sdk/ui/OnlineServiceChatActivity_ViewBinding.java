/*
 * Connects OnlineServiceChatActivity's annotated fields and its click handler to views found under
 * a root view, and undoes that wiring on unbind. The one-argument constructor uses the window's
 * decor view as the root, so it needs setContentView to have run already. Every view is required:
 * the lookup fails when an id is missing or the view has another type. The four clickable views
 * are kept in fields so that unbind can detach their listeners.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class OnlineServiceChatActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private OnlineServiceChatActivity target;

	private View backLayoutView;
	private View phoneIvView;
	private View repairLayoutView;
	private View sendBtnView;

	public OnlineServiceChatActivity_ViewBinding(OnlineServiceChatActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public OnlineServiceChatActivity_ViewBinding(final OnlineServiceChatActivity target, View source) {
		this.target = target;

		View view;
		// The quoted text names the field in the error raised when the view is missing or has the
		// wrong type.
		target.timeTv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_time_tv, "field 'timeTv'", TextView.class);
		target.pictureIv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_picture_iv, "field 'pictureIv'", ImageView.class);
		target.statusTv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_status_tv, "field 'statusTv'", TextView.class);
		target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_device_name_tv, "field 'deviceNameTv'", TextView.class);
		target.phenomenonTv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_phenomenon_tv, "field 'phenomenonTv'", TextView.class);
		target.areaTv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_area_tv, "field 'areaTv'", TextView.class);
		target.chatRv = Utils.findRequiredViewAsType(source, R.id.online_service_chat_rv, "field 'chatRv'", RecyclerView.class);
		target.chatEt = Utils.findRequiredViewAsType(source, R.id.online_service_chat_et, "field 'chatEt'", EditText.class);

		view = Utils.findRequiredView(source, R.id.online_service_chat_back_layout, "method 'onViewClicked'");
		backLayoutView = view;
		// All four views call the same onViewClicked, which tells them apart by view id. The
		// debouncing listener drops clicks that arrive before the previous click has settled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});

		view = Utils.findRequiredView(source, R.id.online_service_chat_phone_iv, "method 'onViewClicked'");
		phoneIvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});

		view = Utils.findRequiredView(source, R.id.online_service_chat_repair_layout, "method 'onViewClicked'");
		repairLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});

		view = Utils.findRequiredView(source, R.id.online_service_chat_send_btn, "method 'onViewClicked'");
		sendBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		OnlineServiceChatActivity target = this.target;
		// A second unbind throws rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to the bound views.
		target.timeTv = null;
		target.pictureIv = null;
		target.statusTv = null;
		target.deviceNameTv = null;
		target.phenomenonTv = null;
		target.areaTv = null;
		target.chatRv = null;
		target.chatEt = null;

		// Removing the listeners stops the views from calling back into the activity after unbind.
		backLayoutView.setOnClickListener(null);
		backLayoutView = null;
		phoneIvView.setOnClickListener(null);
		phoneIvView = null;
		repairLayoutView.setOnClickListener(null);
		repairLayoutView = null;
		sendBtnView.setOnClickListener(null);
		sendBtnView = null;
	}
}
