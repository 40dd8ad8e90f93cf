/*
 * Connects CardBindSucessActivity to its layout the way Butter Knife does. It looks up the card
 * image and the four action views, stores them in the activity's fields, and routes each action
 * view's clicks to onViewClicked. unbind reverses this: it clears the fields and removes the
 * listeners.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.DrawableTextView;

/**
 * The four click views are kept only so unbind can remove their listeners.
 */
public class CardBindSucessActivity_ViewBinding implements Unbinder {
  private CardBindSucessActivity target;

  private View unBindClick;
  private View changeClick;
  private View reportLossClick;
  private View patchCardClick;

  public CardBindSucessActivity_ViewBinding(CardBindSucessActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CardBindSucessActivity_ViewBinding(final CardBindSucessActivity target, View source) {
    this.target = target;

    View view;
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", ImageView.class);
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.card_unbind_tv, "field 'unBindTv' and method 'onViewClicked'");
    target.unBindTv = Utils.castView(view, R.id.card_unbind_tv, "field 'unBindTv'", DrawableTextView.class);
    unBindClick = view;
    // The DebouncingOnClickListener filters out rapid repeat clicks before they reach
    // onViewClicked, which the other three views share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_change_tv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = Utils.castView(view, R.id.card_change_tv, "field 'changeTv'", DrawableTextView.class);
    changeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_report_loss_tv, "field 'reportLossTv' and method 'onViewClicked'");
    target.reportLossTv = Utils.castView(view, R.id.card_report_loss_tv, "field 'reportLossTv'", DrawableTextView.class);
    reportLossClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_patch_card_tv, "field 'patchCardTv' and method 'onViewClicked'");
    target.patchCardTv = Utils.castView(view, R.id.card_patch_card_tv, "field 'patchCardTv'", DrawableTextView.class);
    patchCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardBindSucessActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardIv = null;
    target.unBindTv = null;
    target.changeTv = null;
    target.reportLossTv = null;
    target.patchCardTv = null;

    unBindClick.setOnClickListener(null);
    unBindClick = null;
    changeClick.setOnClickListener(null);
    changeClick = null;
    reportLossClick.setOnClickListener(null);
    reportLossClick = null;
    patchCardClick.setOnClickListener(null);
    patchCardClick = null;
  }
}
