/*
 * Fills CardBindLoadingActivity's loadingIv from a root view and clears it again on unbind. The
 * one-argument constructor uses the window's decor view, so the content view must already be set.
 * A missing id fails at once with an error naming the field, and a second unbind throws
 * IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class CardBindLoadingActivity_ViewBinding implements Unbinder {
  private CardBindLoadingActivity target;

  public CardBindLoadingActivity_ViewBinding(CardBindLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardBindLoadingActivity_ViewBinding(CardBindLoadingActivity target, View source) {
    this.target = target;

    target.loadingIv = Utils.findRequiredViewAsType(source, R.id.card_binding_loading_iv, "field 'loadingIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardBindLoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIv = null;
  }
}
