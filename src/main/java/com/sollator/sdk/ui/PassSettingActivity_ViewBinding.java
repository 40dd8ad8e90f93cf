/*
 * Binds PassSettingActivity's phone field, code field, two password fields and code button to the
 * layout. It also attaches debounced click listeners to the code button and the save view. Both
 * listeners call the same onViewClicked(View), which picks its action by the clicked view's id.
 * unbind clears every field and detaches both listeners, and it may run only once.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.TimeButton;

public class PassSettingActivity_ViewBinding implements Unbinder {
  private PassSettingActivity target;

  private View viewPassSetPhoneCodeGet;

  private View viewEtPassSave;

  public PassSettingActivity_ViewBinding(PassSettingActivity target) {
    // Looks views up from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public PassSettingActivity_ViewBinding(final PassSettingActivity target, View source) {
    this.target = target;

    View view;
    target.passSetPhone = Utils.findRequiredViewAsType(source, R.id.pass_set_phone, "field 'passSetPhone'", EditText.class);
    target.passSetPhoneCode = Utils.findRequiredViewAsType(source, R.id.pass_set_phone_code, "field 'passSetPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_set_phone_code_get, "field 'passSetPhoneCodeGet' and method 'onViewClicked'");
    target.passSetPhoneCodeGet = Utils.castView(view, R.id.pass_set_phone_code_get, "field 'passSetPhoneCodeGet'", TimeButton.class);
    viewPassSetPhoneCodeGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.passSetPhoneNew = Utils.findRequiredViewAsType(source, R.id.pass_set_phone_new, "field 'passSetPhoneNew'", EditText.class);
    target.passSetPhoneNewConfirm = Utils.findRequiredViewAsType(source, R.id.pass_set_phone_new_confirm, "field 'passSetPhoneNewConfirm'", EditText.class);
    // The save view has no field on the activity. It is found only to attach the listener, and
    // viewEtPassSave keeps it so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.et_pass_save, "method 'onViewClicked'");
    viewEtPassSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PassSettingActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passSetPhone = null;
    target.passSetPhoneCode = null;
    target.passSetPhoneCodeGet = null;
    target.passSetPhoneNew = null;
    target.passSetPhoneNewConfirm = null;

    viewPassSetPhoneCodeGet.setOnClickListener(null);
    viewPassSetPhoneCodeGet = null;
    viewEtPassSave.setOnClickListener(null);
    viewEtPassSave = null;
  }
}
