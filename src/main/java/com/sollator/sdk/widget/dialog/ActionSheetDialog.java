/*
 * Bottom sheet of choices. The builder only collects the title, item labels, listener and cancel
 * flag. create() builds a fresh dialog, inflates the layout, adds one clickable row per item and
 * docks the window at the bottom at full width. An item click reports its index to the listener,
 * and the cancel row cancels the dialog.
 */
package com.sollator.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;

/**
 * 从底部弹出的选择列表：标题、若干选项和“取消”，用 ActionSheetBuilder 创建。
 */
public class ActionSheetDialog extends Dialog {

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class ActionSheetBuilder {
        private final Context mContext;
        private final int mTheme;
        private CharSequence mTitle;
        private CharSequence[] mItems;
        /**
         * Receives the dialog and the index of the chosen item; it may be null.
         */
        private OnClickListener mItemListener;
        /**
         * Controls both back-key cancelling and closing on a touch outside the sheet.
         */
        private boolean mCancelable = true;

        public ActionSheetBuilder(Context context, int themeResId) {
            mContext = context;
            mTheme = themeResId;
        }

        public ActionSheetBuilder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public ActionSheetBuilder setItems(CharSequence[] items, OnClickListener listener) {
            mItems = items;
            mItemListener = listener;
            return this;
        }

        public ActionSheetBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings, so the builder can be reused
         * after changing them.
         */
        public ActionSheetDialog create() {
            final ActionSheetDialog dialog = new ActionSheetDialog(mContext, mTheme);
            // The content must be set before the findViewById lookups below, which search it.
            dialog.setContentView(R.layout.sdk_action_sheet);
            TextView title = (TextView) dialog.findViewById(R.id.action_sheet_title);
            // A null or empty title hides the title view instead of leaving a blank line.
            if (mTitle == null || mTitle.length() == 0) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(mTitle);
            }
            LinearLayout itemsLayout = (LinearLayout) dialog.findViewById(R.id.action_sheet_items);
            // Each row is 48dp converted to pixels, for example 144px at 3x density.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, mContext.getResources().getDisplayMetrics());
            if (mItems != null) {
                for (int i = 0; i < mItems.length; i++) {
                    // Copied into a final local so each click handler keeps its own index.
                    final int which = i;
                    TextView item = new TextView(mContext);
                    item.setText(mItems[i]);
                    item.setGravity(Gravity.CENTER);
                    item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    item.setTextColor(0xFF11A9F5);
                    item.setBackgroundResource(R.drawable.sdk_action_sheet_item);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet closes before the listener runs, so a listener that opens
                            // another dialog does so after this one is dismissed.
                            dialog.dismiss();
                            if (mItemListener != null) {
                                mItemListener.onClick(dialog, which);
                            }
                        }
                    });
                    itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
            }
            dialog.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses cancel() rather than dismiss(), so a cancel listener set on the dialog
                    // also runs.
                    dialog.cancel();
                }
            });
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            // The bottom gravity, full width and slide animation are applied here on the window,
            // when it exists.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.sdk_action_sheet_anim);
            }
            return dialog;
        }
    }
}
