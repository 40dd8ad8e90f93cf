/*
 * Connects BathChoseActivity's annotated fields and click handler to the views of its layout. The
 * two-argument constructor finds each required view by id, casts it, stores it in the activity's
 * field, and attaches a debouncing listener that forwards to onViewClicked for the nine clickable
 * ids. The two query layouts are both stored fields and click targets, so each is looked up once
 * and used for both. unbind then clears every activity field and listener; it can run once, and a
 * second call throws.
 */
package com.sollator.sdk.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollator.sdk.R;

/**
 * Keeps its own references to each clickable view so that unbind can detach the listeners even
 * after the activity fields are cleared.
 */
public class BathChoseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private BathChoseActivity target;

    /**
     * Click targets, kept only for unbind.
     */
    private View viewBathChoseQuery;
    private View viewBathChoseQuery2;
    private View viewBathChoseScan2;
    private View viewDeviceStateImg;
    private View viewWashingChoseSearch;
    private View viewWashingChoseScan;
    private View viewBathChoseSearchLayout;
    private View viewBathingOrderTv;
    private View viewBathingOrderBindTv;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public BathChoseActivity_ViewBinding(BathChoseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or has the wrong type; the description string names
     * the field or method in that error.
     */
    public BathChoseActivity_ViewBinding(final BathChoseActivity target, View source) {
        this.target = target;

        View view;
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
        target.layoutUnbind = Utils.findRequiredViewAsType(source, R.id.layout_unbind, "field 'layoutUnbind'", ScrollView.class);
        // The view is found once, then both cast into the field and given a listener, so the field
        // and the click target are the same object.
        view = Utils.findRequiredView(source, R.id.bath_chose_query, "field 'unbindChose_null' and method 'onViewClicked'");
        target.unbindChose_null = Utils.castView(view, R.id.bath_chose_query, "field 'unbindChose_null'", LinearLayout.class);
        viewBathChoseQuery = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself,
        // which is separate from the 2000 ms guard in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The unbound layout's booking views, filled by parseJson when isBinded is false.
        target.choseLayout = Utils.findRequiredViewAsType(source, R.id.apartment_chose_order_layout, "field 'choseLayout'", LinearLayout.class);
        target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_area_name_tv, "field 'areaNameTv'", TextView.class);
        target.rankNumberTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_rank_number_tv, "field 'rankNumberTv'", TextView.class);
        target.spareNumberTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_spare_number_tv, "field 'spareNumberTv'", TextView.class);
        target.usingNumberTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_using_number_tv, "field 'usingNumberTv'", TextView.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_order_number_tv, "field 'orderNumberTv'", TextView.class);
        target.layoutBinded = Utils.findRequiredViewAsType(source, R.id.layout_binded, "field 'layoutBinded'", ScrollView.class);
        // Same pattern as the first query layout: one view serves as the field bindChose_null and
        // as a click target.
        view = Utils.findRequiredView(source, R.id.bath_chose_query2, "field 'bindChose_null' and method 'onViewClicked'");
        target.bindChose_null = Utils.castView(view, R.id.bath_chose_query2, "field 'bindChose_null'", LinearLayout.class);
        viewBathChoseQuery2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
        // The bound layout's booking views, filled by parseJson when isBinded is true.
        target.choseBindLayout = Utils.findRequiredViewAsType(source, R.id.apartment_chose_order_bind_layout, "field 'choseBindLayout'", LinearLayout.class);
        target.areaNameBindTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_bind_area_name_tv, "field 'areaNameBindTv'", TextView.class);
        target.rankNumberBindTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_bind_rank_number_tv, "field 'rankNumberBindTv'", TextView.class);
        target.spareNumberBindTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_bind_spare_number_tv, "field 'spareNumberBindTv'", TextView.class);
        target.usingNumberBindTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_bind_using_number_tv, "field 'usingNumberBindTv'", TextView.class);
        target.orderNumberBindTv = Utils.findRequiredViewAsType(source, R.id.bathing_order_bind_order_number_tv, "field 'orderNumberBindTv'", TextView.class);

        // From here on, the views have a click handler but no field in the activity, so they are
        // kept only here.
        viewBathChoseScan2 = Utils.findRequiredView(source, R.id.bath_chose_scan2, "method 'onViewClicked'");
        viewBathChoseScan2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The device-state click starts the device query; onViewClicked adds its own repeat-tap
        // check on top of this listener.
        viewDeviceStateImg = Utils.findRequiredView(source, R.id.device_state_img, "method 'onViewClicked'");
        viewDeviceStateImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search and scan ids share branches of onViewClicked with their bath_chose_*
        // counterparts, so either view of a pair behaves the same.
        viewWashingChoseSearch = Utils.findRequiredView(source, R.id.washing_chose_search, "method 'onViewClicked'");
        viewWashingChoseSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewWashingChoseScan = Utils.findRequiredView(source, R.id.washing_chose_scan, "method 'onViewClicked'");
        viewWashingChoseScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBathChoseSearchLayout = Utils.findRequiredView(source, R.id.bath_chose_search_layout, "method 'onViewClicked'");
        viewBathChoseSearchLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both order views route to the cancel branch, one for each layout.
        viewBathingOrderTv = Utils.findRequiredView(source, R.id.bathing_order_tv, "method 'onViewClicked'");
        viewBathingOrderTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBathingOrderBindTv = Utils.findRequiredView(source, R.id.bathing_order_bind_tv, "method 'onViewClicked'");
        viewBathingOrderBindTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BathChoseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails at the check rather than part-way
        // through.
        this.target = null;

        // Releases every bound view from the activity so that it no longer holds references into
        // the layout.
        target.layoutRoot = null;
        target.layoutUnbind = null;
        target.unbindChose_null = null;
        target.choseLayout = null;
        target.areaNameTv = null;
        target.rankNumberTv = null;
        target.spareNumberTv = null;
        target.usingNumberTv = null;
        target.orderNumberTv = null;
        target.layoutBinded = null;
        target.bindChose_null = null;
        target.projectName = null;
        target.projectAddress = null;
        target.choseBindLayout = null;
        target.areaNameBindTv = null;
        target.rankNumberBindTv = null;
        target.spareNumberBindTv = null;
        target.usingNumberBindTv = null;
        target.orderNumberBindTv = null;

        // Removes each listener, because the anonymous listeners hold target and would keep the
        // activity reachable through its views.
        viewBathChoseQuery.setOnClickListener(null);
        viewBathChoseQuery = null;
        viewBathChoseQuery2.setOnClickListener(null);
        viewBathChoseQuery2 = null;
        viewBathChoseScan2.setOnClickListener(null);
        viewBathChoseScan2 = null;
        viewDeviceStateImg.setOnClickListener(null);
        viewDeviceStateImg = null;
        viewWashingChoseSearch.setOnClickListener(null);
        viewWashingChoseSearch = null;
        viewWashingChoseScan.setOnClickListener(null);
        viewWashingChoseScan = null;
        viewBathChoseSearchLayout.setOnClickListener(null);
        viewBathChoseSearchLayout = null;
        viewBathingOrderTv.setOnClickListener(null);
        viewBathingOrderTv = null;
        viewBathingOrderBindTv.setOnClickListener(null);
        viewBathingOrderBindTv = null;
    }
}
