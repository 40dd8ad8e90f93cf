/*
 * Four-box code entry. A transparent EditText laid over a row of boxes catches typing; each change
 * is moved into a StringBuilder and the field is emptied again, and the boxes are redrawn from
 * that buffer. Deletion arrives through a key listener, because the field itself stays empty. The
 * buffer is the only record of the code, read by getEditContent and emptied by clearEditText.
 */
package com.sollator.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格显示已输入的字符，输满后回调 InputCompleteListener.inputComplete()。
 */
public class SecurityCodeView extends FrameLayout {

    /**
     * Number of boxes and characters. It sizes the box array, the buffer limit and the input
     * filter together.
     */
    private static final int CODE_LENGTH = 4;

    private final EditText mEditText;
    private final TextView[] mCodeViews = new TextView[CODE_LENGTH];
    /**
     * Entered characters, at most CODE_LENGTH of them, in the order the boxes show them.
     */
    private final StringBuilder mCode = new StringBuilder();
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Box side is 44dp converted to pixels, with a sixth of that as the margin on each side.
        // For example, at 3x density that gives 132px boxes with 22px margins.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        int margin = size / 6;
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setTextColor(Color.parseColor("#333333"));
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(2, Color.parseColor("#CCCCCC"));
            tv.setBackground(box);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(tv, lp);
            mCodeViews[i] = tv;
        }
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 透明的输入框盖在方格上接收键盘输入
        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Caps a single insertion, such as a paste, at CODE_LENGTH characters before it reaches
        // the watcher.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear() at the end fires this watcher again with empty text. This early
                // return keeps that second call from touching the buffer.
                if (editable.length() == 0) {
                    return;
                }
                // Once the buffer is full, further input is dropped. Text longer than the free
                // space is cut, for example "12" followed by "345" gives "1234".
                if (mCode.length() < CODE_LENGTH) {
                    mCode.append(editable.toString());
                    if (mCode.length() > CODE_LENGTH) {
                        mCode.setLength(CODE_LENGTH);
                    }
                    showCode();
                }
                editable.clear();
            }
        });
        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The field is empty after every change, so the delete key has nothing to remove
                // there; this handler removes the last buffered character instead. Only key-down
                // is handled, and the event is consumed even when the buffer is already empty.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return onKeyDelete();
                }
                return false;
            }
        });
    }

    private boolean onKeyDelete() {
        if (mCode.length() == 0) {
            return true;
        }
        mCode.deleteCharAt(mCode.length() - 1);
        showCode();
        return true;
    }

    /**
     * Redraws every box from the buffer, then notifies the listener. It calls inputComplete when
     * the buffer is exactly full and deleteContent(true) otherwise, which includes after adding a
     * character that leaves it short.
     */
    private void showCode() {
        for (int i = 0; i < CODE_LENGTH; i++) {
            mCodeViews[i].setText(i < mCode.length() ? String.valueOf(mCode.charAt(i)) : "");
        }
        if (inputCompleteListener != null) {
            if (mCode.length() == CODE_LENGTH) {
                inputCompleteListener.inputComplete();
            } else {
                inputCompleteListener.deleteContent(true);
            }
        }
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearFocus() {
        mEditText.clearFocus();
        super.clearFocus();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public String getEditContent() {
        return mCode.toString();
    }

    /**
     * Empties the buffer and boxes without calling the listener.
     */
    public void clearEditText() {
        mCode.setLength(0);
        for (TextView tv : mCodeViews) {
            tv.setText("");
        }
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
