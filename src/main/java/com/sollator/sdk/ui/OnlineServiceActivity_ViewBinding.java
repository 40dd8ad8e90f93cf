/*
 * Connects OnlineServiceActivity's views for ButterKnife: the constructor looks up the list and
 * input by id and sends clicks on the back layout, phone icon and send button to onViewClicked
 * through debouncing listeners. unbind clears those fields and listeners and may run only once.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class OnlineServiceActivity_ViewBinding implements Unbinder {
  private OnlineServiceActivity target;

  private View viewBackLayout;

  private View viewPhoneIv;

  private View viewSendBtn;

  public OnlineServiceActivity_ViewBinding(OnlineServiceActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineServiceActivity_ViewBinding(final OnlineServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if an id is missing from the tree, so the layout must be set
    // before binding.
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_service_rv, "field 'onlineRv'", RecyclerView.class);
    target.onlineEt = Utils.findRequiredViewAsType(source, R.id.online_service_et, "field 'onlineEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.online_service_back_layout, "method 'onViewClicked'");
    viewBackLayout = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // send fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service_phone_iv, "method 'onViewClicked'");
    viewPhoneIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service_send_btn, "method 'onViewClicked'");
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineServiceActivity target = this.target;
    // A second call throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineRv = null;
    target.onlineEt = null;

    // Detaching the listeners leaves the views with no reference to the activity through them.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewPhoneIv.setOnClickListener(null);
    viewPhoneIv = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
