/*
 * Finds PublicBathChoseActivity's grid view in the layout and assigns it, failing if the id is
 * missing or the view is not a MyGridView; no click listeners are attached here.
 */
package com.sollator.sdk.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.MyGridView;

public class PublicBathChoseActivity_ViewBinding implements Unbinder {
  private PublicBathChoseActivity target;

  public PublicBathChoseActivity_ViewBinding(PublicBathChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicBathChoseActivity_ViewBinding(PublicBathChoseActivity target, View source) {
    this.target = target;

    target.bathChoseGv = Utils.findRequiredViewAsType(source, R.id.public_bath_chose_gv, "field 'bathChoseGv'", MyGridView.class);
  }

  @Override
  public void unbind() {
    PublicBathChoseActivity target = this.target;
    // unbind clears the grid field and the target, and throws if it is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bathChoseGv = null;
  }
}
