/*
 * Fills the four view fields of EleConsumeActivity from its layout by id and type, with no click
 * handlers. When only the activity is passed, the lookup searches the window's decor view, so the
 * content view must be set first. unbind nulls each field once and throws IllegalStateException on
 * a second call, which it detects through the cleared target.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class EleConsumeActivity_ViewBinding implements Unbinder {
  private EleConsumeActivity target;

  public EleConsumeActivity_ViewBinding(EleConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EleConsumeActivity_ViewBinding(EleConsumeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.consumeLastTime = Utils.findRequiredViewAsType(source, R.id.consume_last_time, "field 'consumeLastTime'", TextView.class);
    target.consumeModel = Utils.findRequiredViewAsType(source, R.id.consume_model, "field 'consumeModel'", TextView.class);
    target.consumeModelLayout = Utils.findRequiredViewAsType(source, R.id.consume_model_layout, "field 'consumeModelLayout'", LinearLayout.class);
    target.consumeAmountTxt = Utils.findRequiredViewAsType(source, R.id.consume_amount_txt, "field 'consumeAmountTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    EleConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeLastTime = null;
    target.consumeModel = null;
    target.consumeModelLayout = null;
    target.consumeAmountTxt = null;
  }
}
