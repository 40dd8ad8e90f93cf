/*
 * Connects CodeModifyActivity's three code fields and its submit button to the inflated layout,
 * routing debounced button clicks to onViewClicked. unbind undoes this once, clearing the fields
 * and the listener so the activity's views are no longer held, and a second call throws
 * IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class CodeModifyActivity_ViewBinding implements Unbinder {
    private CodeModifyActivity target;

    private View viewCodeModifySubmitBtn;

    public CodeModifyActivity_ViewBinding(CodeModifyActivity target) {
        // Without an explicit root the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CodeModifyActivity_ViewBinding(final CodeModifyActivity target, View source) {
        this.target = target;

        View view;
        target.mOldCodeEt = Utils.findRequiredViewAsType(source, R.id.code_modify_old_et, "field 'mOldCodeEt'", EditText.class);
        target.mNewCodeEt = Utils.findRequiredViewAsType(source, R.id.code_modify_new_et, "field 'mNewCodeEt'", EditText.class);
        target.mNewCodeAgainEt = Utils.findRequiredViewAsType(source, R.id.code_modify_new_again_et, "field 'mNewCodeAgainEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_modify_submit_btn, "method 'onViewClicked'");
        viewCodeModifySubmitBtn = view;
        // The debouncing listener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CodeModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldCodeEt = null;
        target.mNewCodeEt = null;
        target.mNewCodeAgainEt = null;

        // Removing the listener releases its captured reference to the activity.
        viewCodeModifySubmitBtn.setOnClickListener(null);
        viewCodeModifySubmitBtn = null;
    }
}
