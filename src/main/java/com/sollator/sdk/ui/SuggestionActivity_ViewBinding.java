/*
 * Binds a SuggestionActivity to its layout: it stores the feedback EditText in the activity's
 * field and sends clicks on the back image and the OK button to one onViewClicked handler. unbind
 * undoes this once; a second call throws because target is already null.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
    private SuggestionActivity target;

    /**
     * Kept only so unbind can remove the listener, because the activity holds no field for these
     * two clicked views.
     */
    private View viewOkBtn;
    private View viewBackImg;

    public SuggestionActivity_ViewBinding(SuggestionActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not an EditText; the quoted
        // name shows up in that error.
        target.feedback_edit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedback_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        viewBackImg = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps yields a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The OK button uses the same handler, so only the view passed in tells the two
                // sources apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        viewOkBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedback_edit = null;

        // Clearing the listeners lets the anonymous classes, which hold target, release the
        // activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewOkBtn.setOnClickListener(null);
        viewOkBtn = null;
    }
}
