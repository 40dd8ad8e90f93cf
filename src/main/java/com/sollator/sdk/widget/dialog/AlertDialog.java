/*
 * Single-button alert. Its views are inflated by builder(), which must be called before any
 * setter, show or dismiss, because until then the view fields and the dialog are null. Each setter
 * makes its part visible and returns this for chaining.
 */
package com.sollator.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollator.sdk.R;

/**
 * 仿 iOS 的提示框：new AlertDialog(context).builder() 后链式设置标题、内容和按钮。
 */
public class AlertDialog {

    private final Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new layout and replaces the dialog, so calling it again discards the
     * earlier settings.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.sdk_alert_dialog, null);
        txt_title = (TextView) view.findViewById(R.id.alert_title);
        txt_msg = (TextView) view.findViewById(R.id.alert_msg);
        btn_pos = (Button) view.findViewById(R.id.alert_btn_pos);
        dialog = new Dialog(context, R.style.sdk_dialog);
        dialog.setContentView(view);
        return this;
    }

    /**
     * 隐藏标题、内容和按钮，之后 set 的部分才显示
     */
    public AlertDialog setGone() {
        txt_title.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        btn_pos.setVisibility(View.VISIBLE);
        // The caller's listener runs first, then the dialog is dismissed. With a null listener the
        // button just closes the dialog.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
