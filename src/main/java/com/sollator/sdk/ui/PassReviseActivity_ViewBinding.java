/*
 * Connects PassReviseActivity's old, new and confirm password fields and its save button to the
 * layout, and sends debounced save taps to onViewClicked. Each lookup throws if the id is missing
 * or the view has another type, so the layout must contain all four views.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class PassReviseActivity_ViewBinding implements Unbinder {
  private PassReviseActivity target;

  private View viewPassSave;

  public PassReviseActivity_ViewBinding(PassReviseActivity target) {
    // Looks views up from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PassReviseActivity_ViewBinding(final PassReviseActivity target, View source) {
    this.target = target;

    View view;
    target.passOld = Utils.findRequiredViewAsType(source, R.id.pass_old, "field 'passOld'", EditText.class);
    target.passNew = Utils.findRequiredViewAsType(source, R.id.pass_new, "field 'passNew'", EditText.class);
    target.passNewConfirm = Utils.findRequiredViewAsType(source, R.id.pass_new_confirm, "field 'passNewConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_save, "field 'passSave' and method 'onViewClicked'");
    target.passSave = Utils.castView(view, R.id.pass_save, "field 'passSave'", Button.class);
    viewPassSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PassReviseActivity target = this.target;
    // A second unbind throws. The first one clears the fields and the listener, so the binding no
    // longer refers to the activity or its click handler.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passOld = null;
    target.passNew = null;
    target.passNewConfirm = null;
    target.passSave = null;

    viewPassSave.setOnClickListener(null);
    viewPassSave = null;
  }
}
