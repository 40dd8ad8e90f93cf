package com.sollator.sdk.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Injects AccountManagerActivity's account-screen views into its annotated fields and routes six
 * clickable views to the shared onViewClicked method, following ButterKnife's Unbinder contract.
 * Each clickable view is found once, cast into its field where the activity has one, and kept
 * privately so unbind can detach its listener. The constructor requires every id to exist with the
 * expected type, and unbind clears everything and may be called only once.
 */
public class AccountManagerActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which makes a second unbind throw.
     */
    private AccountManagerActivity target;

    /**
     * Raw views that hold click listeners, kept separately so listeners can be removed after the
     * typed fields are cleared.
     */
    private View viewPassRevise;
    private View viewSbWx;
    private View viewSbQq;
    private View viewSbZfb;
    private View viewSbPush;
    private View viewAccountCancellation;

    public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, using the quoted description, when the id is absent;
        // castView also throws when the view is not the requested class.
        view = Utils.findRequiredView(source, R.id.pass_revise, "field 'passRevise' and method 'onViewClicked'");
        target.passRevise = Utils.castView(view, R.id.pass_revise, "field 'passRevise'", RelativeLayout.class);
        viewPassRevise = view;
        // Debouncing drops rapid repeat taps, which keeps a double tap from sending duplicate
        // server requests from onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.aMPhone = Utils.findRequiredViewAsType(source, R.id.a_m_phone, "field 'aMPhone'", TextView.class);
        target.aMWxName = Utils.findRequiredViewAsType(source, R.id.a_m_wx_name, "field 'aMWxName'", TextView.class);
        target.aMZfbName = Utils.findRequiredViewAsType(source, R.id.a_m_zfb_name, "field 'aMZfbName'", TextView.class);
        target.aMQqName = Utils.findRequiredViewAsType(source, R.id.a_m_qq_name, "field 'aMQqName'", TextView.class);
        // The switches report clicks through the same listener, so onViewClicked reads isChecked
        // to learn which way each one was flipped.
        view = Utils.findRequiredView(source, R.id.sb_wx, "field 'sbWx' and method 'onViewClicked'");
        target.sbWx = Utils.castView(view, R.id.sb_wx, "field 'sbWx'", SwitchButton.class);
        viewSbWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_zfb, "field 'sbZfb' and method 'onViewClicked'");
        target.sbZfb = Utils.castView(view, R.id.sb_zfb, "field 'sbZfb'", SwitchButton.class);
        viewSbZfb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_qq, "field 'sbQq' and method 'onViewClicked'");
        target.sbQq = Utils.castView(view, R.id.sb_qq, "field 'sbQq'", SwitchButton.class);
        viewSbQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_push, "field 'sbPush' and method 'onViewClicked'");
        target.sbPush = Utils.castView(view, R.id.sb_push, "field 'sbPush'", SwitchButton.class);
        viewSbPush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cancellation row has no activity field, so it is only looked up and given a
        // listener, with no cast.
        view = Utils.findRequiredView(source, R.id.account_cancellation_layout, "method 'onViewClicked'");
        viewAccountCancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountManagerActivity target = this.target;
        // Taking target and nulling it before any other work is what makes a repeated call fail
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that were injected are cleared; the cancellation row has no field and needs
        // only its listener removed below.
        target.passRevise = null;
        target.aMPhone = null;
        target.aMWxName = null;
        target.aMZfbName = null;
        target.aMQqName = null;
        target.sbWx = null;
        target.sbZfb = null;
        target.sbQq = null;
        target.sbPush = null;

        viewPassRevise.setOnClickListener(null);
        viewPassRevise = null;
        viewSbWx.setOnClickListener(null);
        viewSbWx = null;
        viewSbZfb.setOnClickListener(null);
        viewSbZfb = null;
        viewSbQq.setOnClickListener(null);
        viewSbQq = null;
        viewSbPush.setOnClickListener(null);
        viewSbPush = null;
        // Detaching every listener drops the anonymous listeners' captured reference to the
        // activity.
        viewAccountCancellation.setOnClickListener(null);
        viewAccountCancellation = null;
    }
}
