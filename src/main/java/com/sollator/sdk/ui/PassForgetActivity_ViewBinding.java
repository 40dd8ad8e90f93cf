/*
 * Wires PassForgetActivity's two password fields and save button to views in its layout, and sends
 * debounced save taps to onViewClicked. The constructor finds each view by id and fails if one is
 * missing or has the wrong type; unbind undoes every assignment. The binding must be created after
 * the layout is set, and it can be unbound only once.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class PassForgetActivity_ViewBinding implements Unbinder {
  private PassForgetActivity target;

  private View viewPassSave;

  public PassForgetActivity_ViewBinding(PassForgetActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PassForgetActivity_ViewBinding(final PassForgetActivity target, View source) {
    this.target = target;

    View view;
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
    PassForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passNew = null;
    target.passNewConfirm = null;
    target.passSave = null;

    viewPassSave.setOnClickListener(null);
    viewPassSave = null;
  }
}
