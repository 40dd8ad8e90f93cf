/*
 * Loading dialog with a spinner layout and one line of text. A message given before the dialog is
 * created is kept in a field until onCreate finds the text view and applies it.
 */
package com.sollator.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sollator.sdk.R;

/**
 * 加载中对话框：转圈加一行提示文字，由 GlobalTools.showDailog 创建并显示。
 */
public class LoadingDialogProgress extends Dialog {

    private String mMessage;
    private TextView mMessageTxt;

    public LoadingDialogProgress(Context context) {
        this(context, null);
    }

    public LoadingDialogProgress(Context context, String message) {
        super(context, R.style.sdk_loading_dialog);
        mMessage = message;
        // Touching outside does not close it. The back key still follows the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_loading_dialog);
        mMessageTxt = (TextView) findViewById(R.id.sdk_loading_msg);
        setMessage(mMessage);
    }

    /**
     * Before onCreate the text view is still null, so this only stores the message. Afterwards it
     * also updates the view, showing null as empty text.
     */
    public void setMessage(String message) {
        mMessage = message;
        if (mMessageTxt != null) {
            mMessageTxt.setText(message == null ? "" : message);
        }
    }
}
