/*
 * Assigns ConsumeActivity's five TextView fields from views found under a root view and nulls them
 * again in unbind; no click handlers are bound.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity target;

  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeActivity_ViewBinding(ConsumeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView throws rather than
    // leaving the field null.
    target.xizao_finish = Utils.findRequiredViewAsType(source, R.id.xizao_finish, "field 'xizao_finish'", TextView.class);
    target.finish_time_txt = Utils.findRequiredViewAsType(source, R.id.finish_time_txt, "field 'finish_time_txt'", TextView.class);
    target.withhold_amount_txt = Utils.findRequiredViewAsType(source, R.id.withhold_amount_txt, "field 'withhold_amount_txt'", TextView.class);
    target.consume_amount_txt = Utils.findRequiredViewAsType(source, R.id.consume_amount_txt, "field 'consume_amount_txt'", TextView.class);
    target.return_amount_txt = Utils.findRequiredViewAsType(source, R.id.return_amount_txt, "field 'return_amount_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsumeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xizao_finish = null;
    target.finish_time_txt = null;
    target.withhold_amount_txt = null;
    target.consume_amount_txt = null;
    target.return_amount_txt = null;
  }
}
