/*
 * Binds CodeSettingActivity's password and code fields, its description text and its submit button
 * to the inflated layout, and sends debounced submit clicks to onViewClicked. unbind can run once:
 * it nulls the target first and then the bound fields and the button's listener, so a repeat call
 * throws IllegalStateException.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class CodeSettingActivity_ViewBinding implements Unbinder {
    private CodeSettingActivity target;

    private View viewCodeSettingSubmitBtn;

    public CodeSettingActivity_ViewBinding(CodeSettingActivity target) {
        // Without an explicit root the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CodeSettingActivity_ViewBinding(final CodeSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.code_setting_password_et, "field 'mPasswordEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_setting_code_et, "field 'mCodeEt'", EditText.class);
        target.mCodeAgainEt = Utils.findRequiredViewAsType(source, R.id.code_setting_code_again_et, "field 'mCodeAgainEt'", EditText.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.code_setting_content_tv, "field 'mContentView'", TextView.class);
        // The submit button is both a field and the click source, so the one view is looked up
        // once, cast to Button for mSubmitBtn and kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.code_setting_submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.code_setting_submit_btn, "field 'mSubmitBtn'", Button.class);
        viewCodeSettingSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CodeSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordEt = null;
        target.mCodeEt = null;
        target.mCodeAgainEt = null;
        target.mContentView = null;
        target.mSubmitBtn = null;

        // Removing the listener releases its captured reference to the activity.
        viewCodeSettingSubmitBtn.setOnClickListener(null);
        viewCodeSettingSubmitBtn = null;
    }
}
