/*
 * Animates rings that grow out from a central circle and fade as they go, keeping one alpha and
 * one extra radius per ring in two parallel lists. Each onDraw draws the rings, advances them
 * while diffusing, adds and trims rings, then reschedules itself after mSpeed ms; start and stop
 * flip mIsDiffuse.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sollator.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩散波纹：中心一个圆（或图片），start() 后不断向外扩散渐隐的圆环，stop() 停止。蓝牙搜索时使用。
 */
public class DiffuseView extends View {

    private int mColor;
    private int mCoreColor;
    private Bitmap mBitmap;
    /**
     * Read with getInt, so these sizes are raw pixel counts rather than dimensions.
     */
    private float mCoreRadius;
    private int mDiffuseWidth;
    private int mMaxWidth;
    private int mSpeed;
    private boolean mIsDiffuse;
    private final List<Integer> mAlphas = new ArrayList<>();
    private final List<Integer> mWidths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);
        mColor = a.getColor(R.styleable.DiffuseView_diffuse_color, 0xFF11A9F5);
        mCoreColor = a.getColor(R.styleable.DiffuseView_diffuse_coreColor, 0xFF11A9F5);
        mCoreRadius = a.getInt(R.styleable.DiffuseView_diffuse_coreRadius, 150);
        // Both are floored at 1 because onDraw divides by them.
        mDiffuseWidth = Math.max(1, a.getInt(R.styleable.DiffuseView_diffuse_width, 3));
        mMaxWidth = Math.max(1, a.getInt(R.styleable.DiffuseView_diffuse_maxWidth, 255));
        mSpeed = a.getInt(R.styleable.DiffuseView_diffuse_speed, 10);
        int imageId = a.getResourceId(R.styleable.DiffuseView_diffuse_coreImage, -1);
        if (imageId != -1) {
            mBitmap = BitmapFactory.decodeResource(getResources(), imageId);
        }
        a.recycle();
        mAlphas.add(255);
        mWidths.add(0);
    }

    @Override
    public void invalidate() {
        // Redraws requested through invalidate are dropped while the window lacks focus, and
        // regaining focus redraws once so a running animation continues.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(mColor);
        for (int i = 0; i < mAlphas.size(); i++) {
            int alpha = mAlphas.get(i);
            int width = mWidths.get(i);
            mPaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, mCoreRadius + width, mPaint);
            if (mIsDiffuse && width < mMaxWidth) {
                // 越往外越透明
                int next = width + mDiffuseWidth;
                mWidths.set(i, next);
                // With the defaults (step 3, max 255) a ring's alpha is 255 minus its width, so
                // width 3 gives 252 and width 255 gives 0, where it stops growing.
                mAlphas.set(i, Math.max(0, 255 - 255 * next / mMaxWidth));
            }
        }
        // 最外圈扩散到一定距离后加入新的一圈
        if (mIsDiffuse && mWidths.get(mWidths.size() - 1) >= mMaxWidth / mDiffuseWidth) {
            mAlphas.add(255);
            mWidths.add(0);
        }
        // At most ten rings are kept, dropping the oldest, which is the widest.
        if (mWidths.size() >= 10) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }
        mPaint.setAlpha(255);
        mPaint.setColor(mCoreColor);
        canvas.drawCircle(cx, cy, mCoreRadius, mPaint);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, cx - mBitmap.getWidth() / 2f, cy - mBitmap.getHeight() / 2f, mPaint);
        }
        if (mIsDiffuse) {
            postInvalidateDelayed(mSpeed);
        }
    }

    public void start() {
        mIsDiffuse = true;
        invalidate();
    }

    public void stop() {
        mIsDiffuse = false;
        mWidths.clear();
        mAlphas.clear();
        // The single width-0 ring has the core's radius, so the core circle drawn over it hides
        // it.
        mAlphas.add(255);
        mWidths.add(0);
        invalidate();
    }
}
