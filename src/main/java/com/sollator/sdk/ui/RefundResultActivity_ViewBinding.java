/*
 * Wires RefundResultActivity's annotated fields and click handler to the views of its layout, and
 * undoes that wiring. The constructor looks up each view by id and casts it to the field's type,
 * failing if a view is absent or of the wrong type. It routes taps on the button to onViewClicked.
 * unbind nulls every field and removes the listener; it may run only once per binding.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class RefundResultActivity_ViewBinding implements Unbinder {
    private RefundResultActivity target;

    private View loginOutBtnView;

    public RefundResultActivity_ViewBinding(RefundResultActivity target) {
        // The window's decor view is the lookup root, so every bound id must exist in the
        // activity's content view by the time this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RefundResultActivity_ViewBinding(final RefundResultActivity target, View source) {
        this.target = target;

        View view;
        target.refundResultMoney1 = Utils.findRequiredViewAsType(source, R.id.refund_result_money_1, "field 'refundResultMoney1'", TextView.class);
        target.refundResult1 = Utils.findRequiredViewAsType(source, R.id.refund_result_1, "field 'refundResult1'", LinearLayout.class);
        target.refundResultMoney2 = Utils.findRequiredViewAsType(source, R.id.refund_result_money_2, "field 'refundResultMoney2'", TextView.class);
        target.refundResult2 = Utils.findRequiredViewAsType(source, R.id.refund_result_2, "field 'refundResult2'", LinearLayout.class);
        target.refundResultWarn = Utils.findRequiredViewAsType(source, R.id.refund_result_warnning, "field 'refundResultWarn'", TextView.class);
        // The raw view is kept in loginOutBtnView so that unbind can later detach the click
        // listener it receives here.
        view = Utils.findRequiredView(source, R.id.loginOut_btn, "field 'loginOutBtn' and method 'onViewClicked'");
        target.loginOutBtn = Utils.castView(view, R.id.loginOut_btn, "field 'loginOutBtn'", Button.class);
        loginOutBtnView = view;
        // The debouncing listener drops taps that arrive while a previous tap is still being
        // handled, so onViewClicked is not run twice by a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are nulled, so a second unbind call hits the null
        // check and throws instead of running again.
        RefundResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refundResultMoney1 = null;
        target.refundResult1 = null;
        target.refundResultMoney2 = null;
        target.refundResult2 = null;
        target.refundResultWarn = null;
        target.loginOutBtn = null;

        // Detaching the listener stops the anonymous callback from keeping a reference to the
        // target activity.
        loginOutBtnView.setOnClickListener(null);
        loginOutBtnView = null;
    }
}
