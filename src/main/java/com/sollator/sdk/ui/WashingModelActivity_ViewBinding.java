/*
 * Binding class for WashingModelActivity that looks up its four view fields by id, using the
 * window's decor view when no source view is given. unbind nulls those fields and can run only
 * once.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.MyGridView2;

public class WashingModelActivity_ViewBinding implements Unbinder {
  private WashingModelActivity target;

  public WashingModelActivity_ViewBinding(WashingModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WashingModelActivity_ViewBinding(WashingModelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.my_monney = Utils.findRequiredViewAsType(source, R.id.model_monney, "field 'my_monney'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.card_gridview, "field 'gridView'", MyGridView2.class);
    target.monney = Utils.findRequiredViewAsType(source, R.id.model_monney_no, "field 'monney'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_model, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    WashingModelActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_monney = null;
    target.gridView = null;
    target.monney = null;
    target.scrollView = null;
  }
}
