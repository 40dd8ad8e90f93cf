/*
 * Builds a vertical header from an inflated layout and passes taps on its phone row to the
 * listener set last. The listener is read when the tap happens, so it may be set before or after
 * the view is shown.
 */
package com.sollator.sdk.widget.headview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sollator.sdk.R;

/**
 * 客服页常见问题列表的表头：“常见问题”标题和拨打客服电话的入口。
 */
public class CustomerServiceQuestionHeadView extends LinearLayout {

    /**
     * Null until setPhoneListener is called; a tap while it is null does nothing.
     */
    private QuestionHeadViewPhoneListener phoneListener;

    public CustomerServiceQuestionHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Attaching the inflated children to this view lets findViewById on the next line find the
        // phone row; if that id is missing from the layout, findViewById returns null and the call
        // fails.
        LayoutInflater.from(context).inflate(R.layout.sdk_customer_service_question_head, this, true);
        findViewById(R.id.question_head_phone_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneListener != null) {
                    phoneListener.onPhone();
                }
            }
        });
    }

    public void setPhoneListener(QuestionHeadViewPhoneListener listener) {
        this.phoneListener = listener;
    }

    public interface QuestionHeadViewPhoneListener {
        void onPhone();
    }
}
