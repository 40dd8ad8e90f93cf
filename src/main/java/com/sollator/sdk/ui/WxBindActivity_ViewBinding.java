/*
 * Binds WxBindActivity's annotated fields to views in its layout and routes the four buttons to
 * onViewClicked. The constructor looks up each id under the source view, casts it and stores it
 * into the activity's package-private fields, then attaches debouncing click listeners. The four
 * clickable views are kept so unbind can remove their listeners and null every field. One instance
 * serves one activity, and unbind may run only once.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.TimeButton;

public class WxBindActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private WxBindActivity target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View bind1BtnClick;
  private View bind2BtnClick;
  private View bind3CodeBtnClick;
  private View bind3BtnClick;

  public WxBindActivity_ViewBinding(WxBindActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WxBindActivity_ViewBinding(final WxBindActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.bindWx1 = Utils.findRequiredViewAsType(source, R.id.bind_wx_1, "field 'bindWx1'", LinearLayout.class);
    target.bindWx2 = Utils.findRequiredViewAsType(source, R.id.bind_wx_2, "field 'bindWx2'", LinearLayout.class);
    target.bindWx3 = Utils.findRequiredViewAsType(source, R.id.bind_wx_3, "field 'bindWx3'", LinearLayout.class);
    target.bind1Iphone = Utils.findRequiredViewAsType(source, R.id.bind_1_iphone, "field 'bind1Iphone'", EditText.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.bind_1_btn, "field 'bind1Btn' and method 'onViewClicked'");
    target.bind1Btn = Utils.castView(view, R.id.bind_1_btn, "field 'bind1Btn'", Button.class);
    bind1BtnClick = view;
    // The debouncing listener drops further clicks that come in before its pending re-enable runs,
    // so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onViewClicked can dispatch on its id.
        target.onViewClicked(v);
      }
    });
    target.bind2Pass = Utils.findRequiredViewAsType(source, R.id.bind_2_pass, "field 'bind2Pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_2_btn, "field 'bind2Btn' and method 'onViewClicked'");
    target.bind2Btn = Utils.castView(view, R.id.bind_2_btn, "field 'bind2Btn'", Button.class);
    bind2BtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bind3Pass = Utils.findRequiredViewAsType(source, R.id.bind_3_pass, "field 'bind3Pass'", EditText.class);
    target.bind3PassConfirm = Utils.findRequiredViewAsType(source, R.id.bind_3_pass_confirm, "field 'bind3PassConfirm'", EditText.class);
    target.bind3CodeEt = Utils.findRequiredViewAsType(source, R.id.bind_3_code_et, "field 'bind3CodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_3_code_btn, "field 'bind3CodeBtn' and method 'onViewClicked'");
    target.bind3CodeBtn = Utils.castView(view, R.id.bind_3_code_btn, "field 'bind3CodeBtn'", TimeButton.class);
    bind3CodeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_3_btn, "field 'bind3Btn' and method 'onViewClicked'");
    target.bind3Btn = Utils.castView(view, R.id.bind_3_btn, "field 'bind3Btn'", Button.class);
    bind3BtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WxBindActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.bindWx1 = null;
    target.bindWx2 = null;
    target.bindWx3 = null;
    target.bind1Iphone = null;
    target.bind1Btn = null;
    target.bind2Pass = null;
    target.bind2Btn = null;
    target.bind3Pass = null;
    target.bind3PassConfirm = null;
    target.bind3CodeEt = null;
    target.bind3CodeBtn = null;
    target.bind3Btn = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    bind1BtnClick.setOnClickListener(null);
    bind1BtnClick = null;
    bind2BtnClick.setOnClickListener(null);
    bind2BtnClick = null;
    bind3CodeBtnClick.setOnClickListener(null);
    bind3CodeBtnClick = null;
    bind3BtnClick.setOnClickListener(null);
    bind3BtnClick = null;
  }
}
