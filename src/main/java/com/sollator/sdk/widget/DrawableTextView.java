/*
 * Sets its four compound drawables from its own attributes, giving each the same fixed size when
 * drawableWidth or drawableHeight is set and its natural size otherwise.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sollator.sdk.R;

/**
 * 可指定四周图标大小的 TextView（drawableLeft/Top/Right/Bottom 与 drawableWidth/Height）。
 */
public class DrawableTextView extends AppCompatTextView {

    private int mDrawableWidth;
    private int mDrawableHeight;
    private final Drawable[] mDrawables = new Drawable[4];

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defStyleAttr, 0);
        mDrawableWidth = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableWidth, 0);
        mDrawableHeight = a.getDimensionPixelSize(R.styleable.DrawableTextView_drawableHeight, 0);
        mDrawables[0] = a.getDrawable(R.styleable.DrawableTextView_drawableLeft);
        mDrawables[1] = a.getDrawable(R.styleable.DrawableTextView_drawableTop);
        mDrawables[2] = a.getDrawable(R.styleable.DrawableTextView_drawableRight);
        mDrawables[3] = a.getDrawable(R.styleable.DrawableTextView_drawableBottom);
        a.recycle();
        // Standard android drawable attributes are used only when none of the four custom ones is
        // set; if any custom one is set, the standard ones are replaced.
        if (mDrawables[0] == null && mDrawables[1] == null && mDrawables[2] == null && mDrawables[3] == null) {
            Drawable[] given = getCompoundDrawables();
            System.arraycopy(given, 0, mDrawables, 0, 4);
        }
        applyDrawables();
    }

    public void setDrawableTop(Drawable drawable) {
        mDrawables[1] = drawable;
        applyDrawables();
    }

    private void applyDrawables() {
        for (Drawable d : mDrawables) {
            if (d != null) {
                // A missing width or height falls back to the intrinsic one, which can be -1 for
                // drawables without a natural size, such as a plain color, and is clamped to 0;
                // width 24 with no height gives 24 × intrinsic height.
                int w = mDrawableWidth > 0 ? mDrawableWidth : d.getIntrinsicWidth();
                int h = mDrawableHeight > 0 ? mDrawableHeight : d.getIntrinsicHeight();
                d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            }
        }
        // setCompoundDrawables keeps the bounds set above rather than resetting them to intrinsic
        // size.
        setCompoundDrawables(mDrawables[0], mDrawables[1], mDrawables[2], mDrawables[3]);
    }
}
