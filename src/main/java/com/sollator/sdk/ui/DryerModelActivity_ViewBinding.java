/*
 * Wires the views of a DryerModelActivity layout into its fields and connects two of them to its
 * onViewClicked handler. The constructor looks up each required view by id and casts it to the
 * field's type. For the two clickable views, it also keeps the view so that unbind can later
 * detach the listener. unbind may run only once: it clears every assigned field and both
 * listeners, and a second call throws.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class DryerModelActivity_ViewBinding implements Unbinder {
  private DryerModelActivity target;

  private View modelMonneyNoView;

  private View eleModelBtnView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public DryerModelActivity_ViewBinding(DryerModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DryerModelActivity_ViewBinding(final DryerModelActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.gvModel = Utils.findRequiredViewAsType(source, R.id.gv_model, "field 'gvModel'", GridView.class);
    target.modelMonney = Utils.findRequiredViewAsType(source, R.id.model_monney, "field 'modelMonney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.model_monney_no, "field 'modelMonneyNo' and method 'onViewClicked'");
    target.modelMonneyNo = Utils.castView(view, R.id.model_monney_no, "field 'modelMonneyNo'", TextView.class);
    modelMonneyNoView = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ele_model_btn, "field 'eleModelBtn' and method 'onViewClicked'");
    target.eleModelBtn = Utils.castView(view, R.id.ele_model_btn, "field 'eleModelBtn'", Button.class);
    eleModelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eleModelChose = Utils.findRequiredViewAsType(source, R.id.ele_model_chose, "field 'eleModelChose'", TextView.class);
  }

  @Override
  public void unbind() {
    DryerModelActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvModel = null;
    target.modelMonney = null;
    target.modelMonneyNo = null;
    target.eleModelBtn = null;
    target.eleModelChose = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so the views stop
    // calling into it.
    modelMonneyNoView.setOnClickListener(null);
    modelMonneyNoView = null;
    eleModelBtnView.setOnClickListener(null);
    eleModelBtnView = null;
  }
}
