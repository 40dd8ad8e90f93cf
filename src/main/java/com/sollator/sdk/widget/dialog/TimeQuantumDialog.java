/*
 * Dialog listing supply time slots, reused per Context like the other cached dialogs. setTimes
 * rebuilds the list as one text row per bean, and show runs the chosen effect, if any, on the root
 * view.
 */
package com.sollator.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.SupplyTimeBean;
import com.sollator.sdk.widget.Effectstype;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 供水时段提示框：标题加每个时段的开始时间和时长，每个 Context 一个实例。
 */
public class TimeQuantumDialog extends Dialog {

    /**
     * Weak keys plus a weak dialog reference, so the cache keeps neither the Context nor the
     * dialog alive.
     */
    private static final WeakHashMap<Context, WeakReference<TimeQuantumDialog>> INSTANCES = new WeakHashMap<>();

    private final TextView mTitle;
    private final LinearLayout mTimesLayout;
    /**
     * Null until withEffect is called, so by default show plays no animation.
     */
    private Effectstype mEffect;

    public static TimeQuantumDialog getInstance(Context context) {
        WeakReference<TimeQuantumDialog> ref = INSTANCES.get(context);
        TimeQuantumDialog dialog = ref != null ? ref.get() : null;
        if (dialog == null) {
            dialog = new TimeQuantumDialog(context);
            INSTANCES.put(context, new WeakReference<>(dialog));
        }
        return dialog;
    }

    public TimeQuantumDialog(Context context) {
        super(context, R.style.sdk_dialog);
        setContentView(R.layout.sdk_time_quantum_dialog);
        mTitle = (TextView) findViewById(R.id.time_quantum_title);
        mTimesLayout = (LinearLayout) findViewById(R.id.time_quantum_list);
    }

    public TimeQuantumDialog withEffect(Effectstype type) {
        mEffect = type;
        return this;
    }

    public TimeQuantumDialog isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * The title and the last list stay on the cached instance until they are set again.
     */
    public TimeQuantumDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public TimeQuantumDialog setTimes(List<SupplyTimeBean> times) {
        // Rows from an earlier call are removed first. A null list leaves the panel empty.
        mTimesLayout.removeAllViews();
        if (times != null) {
            for (SupplyTimeBean bean : times) {
                TextView tv = new TextView(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(0xFF666666);
                // Vertical padding is 6 raw pixels rather than dp, so it shrinks in apparent size
                // on denser screens.
                tv.setPadding(0, 6, 0, 6);
                // Each row reads as the start time, two spaces, then the duration, both taken as
                // returned by the bean.
                tv.setText(bean.getSupplyTime() + "  " + bean.getSupplyDuration());
                mTimesLayout.addView(tv);
            }
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (mEffect != null) {
            // The effect runs on the root view after super.show, using a fixed 300 ms duration.
            mEffect.start(findViewById(R.id.time_quantum_root), 300);
        }
    }
}
