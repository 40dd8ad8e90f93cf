/*
 * Connects the six view fields of ElectricityModelActivity to its layout and routes clicks on the
 * start button and the top-up text to onViewClicked, which tells them apart by view id. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind clears
 * everything once and throws on a second call because the target reference is nulled first.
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

public class ElectricityModelActivity_ViewBinding implements Unbinder {
  private ElectricityModelActivity target;

  private View eleModelBtnView;

  private View modelMonneyNoView;

  public ElectricityModelActivity_ViewBinding(ElectricityModelActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ElectricityModelActivity_ViewBinding(final ElectricityModelActivity target, View source) {
    this.target = target;

    View view;
    target.gvModel = Utils.findRequiredViewAsType(source, R.id.gv_model, "field 'gvModel'", GridView.class);
    // The start button's listener is attached here, so it is live as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.ele_model_btn, "field 'eleModelBtn' and method 'onViewClicked'");
    target.eleModelBtn = Utils.castView(view, R.id.ele_model_btn, "field 'eleModelBtn'", Button.class);
    eleModelBtnView = view;
    // The debounced listener ignores a click that arrives before the main thread has handled the
    // previous one, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eleModelChose = Utils.findRequiredViewAsType(source, R.id.ele_model_chose, "field 'eleModelChose'", TextView.class);
    target.modelMonneyHint = Utils.findRequiredViewAsType(source, R.id.model_monney_hint, "field 'modelMonneyHint'", TextView.class);
    target.modelMonney = Utils.findRequiredViewAsType(source, R.id.model_monney, "field 'modelMonney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.model_monney_no, "field 'modelMonneyNo' and method 'onViewClicked'");
    target.modelMonneyNo = Utils.castView(view, R.id.model_monney_no, "field 'modelMonneyNo'", TextView.class);
    modelMonneyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricityModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvModel = null;
    target.eleModelBtn = null;
    target.eleModelChose = null;
    target.modelMonneyHint = null;
    target.modelMonney = null;
    target.modelMonneyNo = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    eleModelBtnView.setOnClickListener(null);
    eleModelBtnView = null;
    modelMonneyNoView.setOnClickListener(null);
    modelMonneyNoView = null;
  }
}
