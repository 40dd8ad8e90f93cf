/*
 * Links CodeSettingSucessActivity's fifteen annotated fields to views found under a root view and
 * routes clicks on the toggle button and the forget layout to onViewClicked. Every lookup is
 * required, so the constructor fails on a missing or wrongly typed view. unbind undoes the work:
 * it nulls the fields and removes both listeners, and a second call throws.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class CodeSettingSucessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private CodeSettingSucessActivity target;

  /**
   * Kept only so unbind can detach the listener set on it; toggleClickView serves the same purpose
   * for the button.
   */
  private View forgetLayoutClickView;
  private View toggleClickView;

  public CodeSettingSucessActivity_ViewBinding(CodeSettingSucessActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CodeSettingSucessActivity_ViewBinding(final CodeSettingSucessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is absent, which names the field in the
    // error.
    target.mSplitView1 = Utils.findRequiredView(source, R.id.code_settting_sucess_split1_v, "field 'mSplitView1'");
    target.mSplitView2 = Utils.findRequiredView(source, R.id.code_settting_sucess_split2_v, "field 'mSplitView2'");
    target.mAdd1Tv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_add1_tv, "field 'mAdd1Tv'", TextView.class);
    target.mAdd2Tv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_add2_tv, "field 'mAdd2Tv'", TextView.class);
    target.mUsageCodeTv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_usage_tv, "field 'mUsageCodeTv'", TextView.class);
    target.mSafetyCodeTv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_safety_tv, "field 'mSafetyCodeTv'", TextView.class);
    target.mAsteriskTv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_asterisk_tv, "field 'mAsteriskTv'", TextView.class);
    target.mCode1Tv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_code1_tv, "field 'mCode1Tv'", TextView.class);
    target.mCode2Tv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_code2_tv, "field 'mCode2Tv'", TextView.class);
    target.mCode3Tv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_code3_tv, "field 'mCode3Tv'", TextView.class);
    target.mForgetTv = Utils.findRequiredViewAsType(source, R.id.code_setting_sucess_forget_tv, "field 'mForgetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_setting_sucess_forget_layout, "field 'mForgetLayout' and method 'onViewClicked'");
    // One lookup serves both the field and the click listener below.
    target.mForgetLayout = Utils.castView(view, R.id.code_setting_sucess_forget_layout, "field 'mForgetLayout'", LinearLayout.class);
    forgetLayoutClickView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_notice_tv, "field 'mNoticeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.code_settting_sucess_content_v, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_setting_sucess_tg_btn, "field 'mTogglebtn' and method 'onViewClicked'");
    target.mTogglebtn = Utils.castView(view, R.id.code_setting_sucess_tg_btn, "field 'mTogglebtn'", Button.class);
    toggleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeSettingSucessActivity target = this.target;
    // The target is cleared right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplitView1 = null;
    target.mSplitView2 = null;
    target.mAdd1Tv = null;
    target.mAdd2Tv = null;
    target.mUsageCodeTv = null;
    target.mSafetyCodeTv = null;
    target.mAsteriskTv = null;
    target.mCode1Tv = null;
    target.mCode2Tv = null;
    target.mCode3Tv = null;
    target.mForgetTv = null;
    target.mForgetLayout = null;
    target.mNoticeTv = null;
    target.mContentTv = null;
    target.mTogglebtn = null;

    // Removing the listeners releases the anonymous classes' hold on target.
    forgetLayoutClickView.setOnClickListener(null);
    forgetLayoutClickView = null;
    toggleClickView.setOnClickListener(null);
    toggleClickView = null;
  }
}
