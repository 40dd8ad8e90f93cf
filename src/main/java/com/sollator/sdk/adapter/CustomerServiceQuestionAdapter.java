/*
 * Row adapter for the question list. Each row uses the shared text-row layout and shows the
 * QuestionBean title, with items supplied through MyAdapter.setList.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.QuestionBean;

/**
 * 客服页常见问题列表：每行一个问题标题。
 */
public class CustomerServiceQuestionAdapter extends MyAdapter<QuestionBean> {

    public CustomerServiceQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only once and then reused through convertView; only its text changes
        // per position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.sdk_item_text_row, null);
        }
        TextView title = ViewHolder.get(convertView, R.id.text_row_name);
        title.setText(getItem(position).getTitle());
        return convertView;
    }
}
