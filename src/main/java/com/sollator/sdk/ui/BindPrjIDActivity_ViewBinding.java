/*
 * Connects BindPrjIDActivity's annotated fields and its click handler to views found under a root
 * view. The constructor fills the four fields and gives each of the three buttons a debouncing
 * listener that forwards to onViewClicked. It keeps the button views so unbind can later detach
 * those listeners. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class BindPrjIDActivity_ViewBinding implements Unbinder {
  private BindPrjIDActivity target;

  private View bindByScanView;

  private View bindBySearchView;

  private View bindSkipView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public BindPrjIDActivity_ViewBinding(BindPrjIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPrjIDActivity_ViewBinding(final BindPrjIDActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with an error naming the field if the id is not in the layout or the view has
    // another type.
    target.topBtnBack = Utils.findRequiredViewAsType(source, R.id.top_btn_back, "field 'topBtnBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_by_scan, "field 'bindByScan' and method 'onViewClicked'");
    target.bindByScan = Utils.castView(view, R.id.bind_by_scan, "field 'bindByScan'", Button.class);
    bindByScanView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not run twice for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_by_search, "field 'bindBySearch' and method 'onViewClicked'");
    target.bindBySearch = Utils.castView(view, R.id.bind_by_search, "field 'bindBySearch'", Button.class);
    bindBySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_skip, "field 'bindSkip' and method 'onViewClicked'");
    target.bindSkip = Utils.castView(view, R.id.bind_skip, "field 'bindSkip'", Button.class);
    bindSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPrjIDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any repeated unbind fail fast instead of touching
    // cleared fields.
    this.target = null;

    target.topBtnBack = null;
    target.bindByScan = null;
    target.bindBySearch = null;
    target.bindSkip = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    bindByScanView.setOnClickListener(null);
    bindByScanView = null;
    bindBySearchView.setOnClickListener(null);
    bindBySearchView = null;
    bindSkipView.setOnClickListener(null);
    bindSkipView = null;
  }
}
