/*
 * Reusable animated dialog with a title area, message, custom panel, bottom note and two buttons.
 * getInstance returns one dialog per Context, and callers chain with and set calls to fill only
 * the parts they need. show then plays the chosen effect on the panel. The dialog is its own
 * dismiss listener, and reset hides everything again, so each use starts blank and must set all it
 * shows.
 */
package com.sollator.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.widget.Effectstype;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 带动画的提示对话框，每个 Context 一个实例（getInstance），所有 with / set 方法可链式调用。
 * 在原有标题、内容、两个按钮之外，增加了标题图样式、底部说明、按钮背景和字色、关闭图标点击。
 * 对话框关闭后，自定义内容、按钮和标题图恢复默认，下次调用重新设置。
 */
public class NiftyDialogBuilder extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * Weak keys let an entry go once its Context is unreachable. The value is a WeakReference
     * because a dialog held strongly here would keep its own Context, and so the entry, alive.
     */
    private static final WeakHashMap<Context, WeakReference<NiftyDialogBuilder>> INSTANCES = new WeakHashMap<>();

    /** withTitleBackground 各样式的标题图颜色，下标即样式号 */
    private static final int[] TITLE_COLORS = {
            0, 0xFFFCDC38, 0xFF11A9F5, 0xFF4CAF50, 0xFFFF9800,
            0xFF11A9F5, 0xFF9E9E9E, 0xFFF44336, 0xFF11A9F5, 0xFF11A9F5};

    private final LinearLayout mParentPanel;
    private final FrameLayout mTopPanel;
    private final ImageView mTitleImage;
    private final ImageView mCloseImage;
    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mCustomPanel;
    private final TextView mBottomMessage;
    private final Button mButton1;
    private final Button mButton2;
    /**
     * Captured before reset runs, so reset can bring back the layout's original text colours after
     * a caller changes them.
     */
    private final ColorStateList mDefaultButtonColors;
    private Effectstype mEffect = Effectstype.Fadein;
    /**
     * Animation length in milliseconds, passed to the effect on every show.
     */
    private final int mDuration = 300;

    public static NiftyDialogBuilder getInstance(Context context) {
        // A missing entry and a collected dialog both lead to a new instance, which then replaces
        // the entry.
        WeakReference<NiftyDialogBuilder> ref = INSTANCES.get(context);
        NiftyDialogBuilder builder = ref == null ? null : ref.get();
        if (builder == null) {
            builder = new NiftyDialogBuilder(context);
            INSTANCES.put(context, new WeakReference<>(builder));
        }
        return builder;
    }

    public NiftyDialogBuilder(Context context) {
        super(context, R.style.sdk_dialog);
        setContentView(R.layout.sdk_nifty_dialog);
        mParentPanel = (LinearLayout) findViewById(R.id.nifty_parent_panel);
        mTopPanel = (FrameLayout) findViewById(R.id.nifty_top_panel);
        mTitleImage = (ImageView) findViewById(R.id.nifty_title_img);
        mCloseImage = (ImageView) findViewById(R.id.nifty_close_img);
        mTitle = (TextView) findViewById(R.id.nifty_title);
        mMessage = (TextView) findViewById(R.id.nifty_message);
        mCustomPanel = (FrameLayout) findViewById(R.id.nifty_custom_panel);
        mBottomMessage = (TextView) findViewById(R.id.nifty_bottom_message);
        mButton1 = (Button) findViewById(R.id.nifty_button1);
        mButton2 = (Button) findViewById(R.id.nifty_button2);
        mDefaultButtonColors = mButton1.getTextColors();
        // Registers itself so reset runs after each dismiss. A caller's own setOnDismissListener
        // would replace this and stop the reset.
        setOnDismissListener(this);
        reset();
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        mTitle.setText(title);
        // A null or empty title hides the title view, and the top panel is then re-evaluated.
        mTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        updateTopPanel();
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        mMessage.setText(msg);
        // Only null hides the message. An empty string leaves an empty but visible message view.
        mMessage.setVisibility(msg == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        mEffect = type;
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Buttons stay hidden until their text is set, because reset hides both.
     */
    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        mButton1.setText(text);
        mButton1.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        mButton2.setText(text);
        mButton2.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        // The click only runs the given listener. Nothing here closes the dialog, so the listener
        // must dismiss it if needed.
        mButton1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton1Background(int resId) {
        mButton1.setBackgroundResource(resId);
        return this;
    }

    public NiftyDialogBuilder setButton2Background(int resId) {
        mButton2.setBackgroundResource(resId);
        return this;
    }

    public NiftyDialogBuilder setButton1TextColor(ColorStateList colors) {
        mButton1.setTextColor(colors);
        return this;
    }

    public NiftyDialogBuilder setButton2TextColor(ColorStateList colors) {
        mButton2.setTextColor(colors);
        return this;
    }

    /**
     * 替换内容区为自定义控件（如密码输入框）
     */
    public NiftyDialogBuilder setCustomView(View view, Context context) {
        // Any earlier custom view is removed first, so the panel holds one at a time.
        mCustomPanel.removeAllViews();
        // A view can have only one parent, so it is detached from its current one before being
        // added here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mCustomPanel.addView(view);
        mCustomPanel.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 标题图样式：1-9 各有一种颜色的标题图，0 不显示
     */
    public NiftyDialogBuilder withTitleBackground(int style) {
        // For example, style 3 fills the title image with TITLE_COLORS[3] after clearing any
        // image. Style 0, or any number outside the array, hides the title image.
        if (style > 0 && style < TITLE_COLORS.length) {
            mTitleImage.setImageDrawable(null);
            mTitleImage.setBackgroundColor(TITLE_COLORS[style]);
            mTitleImage.setVisibility(View.VISIBLE);
        } else {
            mTitleImage.setVisibility(View.GONE);
        }
        updateTopPanel();
        return this;
    }

    /**
     * 用图片作标题图；showClose 为 true 时显示右上角关闭图标
     */
    public NiftyDialogBuilder setTitleBackground(int drawableRes, boolean showClose) {
        // Clears a colour left by withTitleBackground so only the image shows.
        mTitleImage.setBackgroundColor(Color.TRANSPARENT);
        mTitleImage.setImageResource(drawableRes);
        mTitleImage.setVisibility(View.VISIBLE);
        mCloseImage.setVisibility(showClose ? View.VISIBLE : View.GONE);
        updateTopPanel();
        return this;
    }

    /**
     * 按钮上方的补充说明
     */
    public NiftyDialogBuilder setBottomMessage(CharSequence msg) {
        mBottomMessage.setText(msg);
        mBottomMessage.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 标题图右上角关闭图标的点击
     */
    public NiftyDialogBuilder setImageClick(View.OnClickListener click) {
        mCloseImage.setOnClickListener(click);
        // A null listener also hides the icon, so the icon only appears together with a click
        // handler.
        mCloseImage.setVisibility(click == null ? View.GONE : View.VISIBLE);
        updateTopPanel();
        return this;
    }

    private void updateTopPanel() {
        // The top panel is visible while any of the title, title image or close icon is visible.
        // It is hidden when all three are gone.
        boolean shown = mTitle.getVisibility() == View.VISIBLE
                || mTitleImage.getVisibility() == View.VISIBLE
                || mCloseImage.getVisibility() == View.VISIBLE;
        mTopPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // The effect starts after super.show, so the panel is already in the showing window when
        // it animates.
        super.show();
        if (mEffect != null) {
            mEffect.start(mParentPanel, mDuration);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        reset();
    }

    /**
     * Sets every optional part back to hidden, clears listeners and restores the default button
     * look. The message, cancelable flag and effect are not touched, so they carry over to the
     * next use.
     */
    private void reset() {
        mTitle.setText("");
        mTitle.setVisibility(View.GONE);
        mTitleImage.setImageDrawable(null);
        mTitleImage.setVisibility(View.GONE);
        mCloseImage.setOnClickListener(null);
        mCloseImage.setVisibility(View.GONE);
        mCustomPanel.removeAllViews();
        mCustomPanel.setVisibility(View.GONE);
        mBottomMessage.setVisibility(View.GONE);
        for (Button button : new Button[]{mButton1, mButton2}) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            // Restores the layout's button background in case a setButton background call changed
            // it.
            button.setBackgroundResource(R.drawable.sdk_dialog_button);
            button.setTextColor(mDefaultButtonColors);
        }
        updateTopPanel();
    }
}
