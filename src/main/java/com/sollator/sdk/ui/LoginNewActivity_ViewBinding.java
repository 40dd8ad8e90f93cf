/*
 * Binds the views of a LoginNewActivity layout to the activity's fields and sends clicks on eleven
 * views to the activity's single onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by id, casts it where the field needs a specific widget type, and
 * keeps a private reference to every clickable view. unbind clears the activity's fields and
 * detaches those listeners. It may run only once, because the cleared target field is what marks
 * the bindings as gone.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.TimeButton;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private LoginNewActivity target;

  /**
   * Each of these eleven fields holds a view that got a click listener so unbind can remove it.
   * The last five (forget password, wx, zfb, qq, privacy) have no activity field, so these are
   * their only references.
   */
  private View loginBtnView;
  private View loginOneLayoutView;
  private View loginTwoLayoutView;
  private View passSetPhoneCodeGetView;
  private View etPassSaveView;
  private View disclaimerTvView;
  private View loginOneForgetPassView;
  private View loginWxView;
  private View loginZfbView;
  private View loginQqView;
  private View registerPrivacyTvView;

  /**
   * Searches from the window's decor view, so the whole activity layout is covered. This works
   * only after setContentView has added the layout; otherwise the required lookups throw.
   */
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText. The
    // quoted description is used only to build that error message.
    target.loginOnePhone = Utils.findRequiredViewAsType(source, R.id.login_one_phone, "field 'loginOnePhone'", EditText.class);
    target.loginOnePass = Utils.findRequiredViewAsType(source, R.id.login_one_pass, "field 'loginOnePass'", EditText.class);
    // A view that is both a field and a click source is found once and then cast, so the field and
    // the listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has finished handling the current one, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so the activity must tell the source apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.loginOneTxt = Utils.findRequiredViewAsType(source, R.id.login_one_txt, "field 'loginOneTxt'", TextView.class);
    // No cast here, because the field is a plain View.
    target.loginOneView = Utils.findRequiredView(source, R.id.login_one_view, "field 'loginOneView'");
    view = Utils.findRequiredView(source, R.id.login_one_layout, "field 'loginOneLayout' and method 'onViewClicked'");
    target.loginOneLayout = Utils.castView(view, R.id.login_one_layout, "field 'loginOneLayout'", LinearLayout.class);
    loginOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginTwoTxt = Utils.findRequiredViewAsType(source, R.id.login_two_txt, "field 'loginTwoTxt'", TextView.class);
    target.loginTwoView = Utils.findRequiredView(source, R.id.login_two_view, "field 'loginTwoView'");
    view = Utils.findRequiredView(source, R.id.login_two_layout, "field 'loginTwoLayout' and method 'onViewClicked'");
    target.loginTwoLayout = Utils.castView(view, R.id.login_two_layout, "field 'loginTwoLayout'", LinearLayout.class);
    loginTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemLoginOneLayout = Utils.findRequiredViewAsType(source, R.id.item_login_one_layout, "field 'itemLoginOneLayout'", LinearLayout.class);
    target.itemLoginTwoLayout = Utils.findRequiredViewAsType(source, R.id.item_login_two_layout, "field 'itemLoginTwoLayout'", LinearLayout.class);
    target.passSetPhone = Utils.findRequiredViewAsType(source, R.id.pass_set_phone, "field 'passSetPhone'", EditText.class);
    target.passSetPhoneCode = Utils.findRequiredViewAsType(source, R.id.pass_set_code, "field 'passSetPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_set_phone_code_get, "field 'passSetPhoneCodeGet' and method 'onViewClicked'");
    // The code button is the custom TimeButton widget, so the cast checks for that class rather
    // than Button.
    target.passSetPhoneCodeGet = Utils.castView(view, R.id.pass_set_phone_code_get, "field 'passSetPhoneCodeGet'", TimeButton.class);
    passSetPhoneCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.passSetPhoneNew = Utils.findRequiredViewAsType(source, R.id.pass_set_new, "field 'passSetPhoneNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pass_save, "field 'etPassSave' and method 'onViewClicked'");
    target.etPassSave = Utils.castView(view, R.id.et_pass_save, "field 'etPassSave'", Button.class);
    etPassSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginThreeLayout = Utils.findRequiredViewAsType(source, R.id.login_three_layout, "field 'loginThreeLayout'", LinearLayout.class);
    target.disclaimerCb = Utils.findRequiredViewAsType(source, R.id.register_disclaimer_cb, "field 'disclaimerCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_disclaimer_tv, "field 'disclaimerTv' and method 'onViewClicked'");
    target.disclaimerTv = Utils.castView(view, R.id.register_disclaimer_tv, "field 'disclaimerTv'", TextView.class);
    disclaimerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views bind only a method, so the description names no field and the view is kept only
    // in the private reference.
    view = Utils.findRequiredView(source, R.id.login_one_forget_pass, "method 'onViewClicked'");
    loginOneForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_zfb, "method 'onViewClicked'");
    loginZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy_tv, "method 'onViewClicked'");
    registerPrivacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    LoginNewActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the listener references, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled so the activity no longer holds views from the unbound
    // layout.
    target.loginOnePhone = null;
    target.loginOnePass = null;
    target.loginBtn = null;
    target.loginOneTxt = null;
    target.loginOneView = null;
    target.loginOneLayout = null;
    target.loginTwoTxt = null;
    target.loginTwoView = null;
    target.loginTwoLayout = null;
    target.itemLoginOneLayout = null;
    target.itemLoginTwoLayout = null;
    target.passSetPhone = null;
    target.passSetPhoneCode = null;
    target.passSetPhoneCodeGet = null;
    target.passSetPhoneNew = null;
    target.etPassSave = null;
    target.loginThreeLayout = null;
    target.disclaimerCb = null;
    target.disclaimerTv = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views
    // stop referring to the activity.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginOneLayoutView.setOnClickListener(null);
    loginOneLayoutView = null;
    loginTwoLayoutView.setOnClickListener(null);
    loginTwoLayoutView = null;
    passSetPhoneCodeGetView.setOnClickListener(null);
    passSetPhoneCodeGetView = null;
    etPassSaveView.setOnClickListener(null);
    etPassSaveView = null;
    disclaimerTvView.setOnClickListener(null);
    disclaimerTvView = null;
    loginOneForgetPassView.setOnClickListener(null);
    loginOneForgetPassView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginZfbView.setOnClickListener(null);
    loginZfbView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    registerPrivacyTvView.setOnClickListener(null);
    registerPrivacyTvView = null;
  }
}
