/*
 * Decoding is gated by two flags: onPreviewFrame decodes only between onResume and onPause and
 * while no result is pending, and after a successful decode it blocks further frames until the
 * runnable posted by restartPreviewAfterDelay clears the pending flag, so a pause that cancels
 * that runnable leaves scanning blocked until another restart is requested.
 */
package com.sollator.jxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the zxing-scanner library's ScannerView (a camera scanner; the camera is a device
 * and is not rebuilt). It draws the scan frame the app configures; camera frames come in through
 * onPreviewFrame(Bitmap) while the view is resumed, are decoded with zxing core, and a decoded
 * code goes to the OnScannerCompletionListener as a zxing Result, with the beep. Scanning then
 * waits for restartPreviewAfterDelay.
 */
public class ScannerView extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final MultiFormatReader mReader = new MultiFormatReader();
    private OnScannerCompletionListener mListener;
    private int mMediaResId;
    private int mFrameWidthDp = 240;
    private int mFrameHeightDp = 240;
    private int mFrameTopMarginDp;
    private int mCornerLengthDp = 15;
    private int mLaserLineResId;
    private boolean mShowThumbnail;
    private boolean mHideFrame;
    private boolean mPreviewing;
    private boolean mResultPending;
    private boolean mLightOn;
    private final Runnable mRestart = new Runnable() {
        @Override
        public void run() {
            mResultPending = false;
        }
    };

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mListener = listener;
    }

    public ScannerView setMediaResId(int resId) {
        mMediaResId = resId;
        return this;
    }

    public ScannerView setLaserFrameSize(int widthDp, int heightDp) {
        mFrameWidthDp = widthDp;
        mFrameHeightDp = heightDp;
        invalidate();
        return this;
    }

    public ScannerView setLaserFrameTopMargin(int topMarginDp) {
        mFrameTopMarginDp = topMarginDp;
        invalidate();
        return this;
    }

    public ScannerView setLaserFrameCornerLength(int lengthDp) {
        mCornerLengthDp = lengthDp;
        invalidate();
        return this;
    }

    public ScannerView setLaserLineResId(int resId) {
        mLaserLineResId = resId;
        invalidate();
        return this;
    }

    public ScannerView isShowResThumbnail(boolean show) {
        mShowThumbnail = show;
        return this;
    }

    /** The stand-in always decodes the whole frame. */
    public ScannerView isScanFullScreen(boolean fullScreen) {
        return this;
    }

    public ScannerView isHideLaserFrame(boolean hide) {
        mHideFrame = hide;
        invalidate();
        return this;
    }

    /** The flashlight of the stand-in camera. */
    public void toggleLight(boolean on) {
        mLightOn = on;
    }

    public void onResume() {
        mPreviewing = true;
    }

    public void onPause() {
        mPreviewing = false;
        removeCallbacks(mRestart);
    }

    public void restartPreviewAfterDelay(long delayMS) {
        removeCallbacks(mRestart);
        postDelayed(mRestart, delayMS);
    }

    /**
     * A frame from the camera. Returns true when a code was decoded and reported.
     */
    public boolean onPreviewFrame(Bitmap frame) {
        if (!mPreviewing || mResultPending) {
            return false;
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Result result;
        try {
            result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException e) {
            return false;
        } finally {
            mReader.reset();
        }
        mResultPending = true;
        beep();
        ParsedResult parsed = ResultParser.parseResult(result);
        if (mListener != null) {
            mListener.onScannerCompletion(result, parsed, mShowThumbnail ? frame : null);
        }
        return true;
    }

    private void beep() {
        if (mMediaResId == 0) {
            return;
        }
        try {
            MediaPlayer player = MediaPlayer.create(getContext(), mMediaResId);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
        } catch (RuntimeException e) {
            // no sound output on this machine
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHideFrame) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int fw = (int) (mFrameWidthDp * density);
        int fh = (int) (mFrameHeightDp * density);
        int left = (getWidth() - fw) / 2;
        int top = mFrameTopMarginDp > 0 ? (int) (mFrameTopMarginDp * density) : (getHeight() - fh) / 2;
        Rect frame = new Rect(left, top, left + fw, top + fh);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(frame, mPaint);
        int corner = (int) (mCornerLengthDp * density);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mLightOn ? Color.YELLOW : Color.GREEN);
        int t = (int) (3 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + t, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + corner, mPaint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + t, mPaint);
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + corner, mPaint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + corner, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + t, frame.bottom, mPaint);
        canvas.drawRect(frame.right - corner, frame.bottom - t, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - t, frame.bottom - corner, frame.right, frame.bottom, mPaint);
        if (mLaserLineResId != 0) {
            Drawable line = getResources().getDrawable(mLaserLineResId);
            int mid = frame.centerY();
            line.setBounds(frame.left, mid - t, frame.right, mid + t);
            line.draw(canvas);
        }
    }
}
