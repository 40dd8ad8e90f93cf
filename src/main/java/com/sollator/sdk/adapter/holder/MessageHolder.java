/*
 * Binds one chat message in a RecyclerView, showing either the admin bubble or the customer bubble
 * depending on who wrote the reply. Views are looked up once in the constructor and reused on each
 * bindHolder call.
 */
package com.sollator.sdk.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.MessageBean;

public class MessageHolder extends TypeAbstractViewHolder<MessageBean> {

    private LinearLayout messageAdminLayout;

    private RelativeLayout messageCustomerLayout;

    private Context mContext;

    public TextView contentAdmin;

    public TextView contentCustomer;

    public MessageHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        messageAdminLayout = (LinearLayout) view.findViewById(R.id.item_message_admin);
        messageCustomerLayout = (RelativeLayout) view.findViewById(R.id.item_message_customer);
        contentAdmin = (TextView) view.findViewById(R.id.item_message_admin_content_tv);
        contentCustomer = (TextView) view.findViewById(R.id.item_message_customer_content_tv);
    }


    @Override
    public void bindHolder(MessageBean messageBean) {
        // Owner 0 is the admin side and 1 the customer side. Each case shows its own bubble and
        // hides the other, which a reused holder needs. Any other value changes nothing and leaves
        // the previous message's layout in place.
        switch (messageBean.getReplyOwner()) {
            case 0:
                messageAdminLayout.setVisibility(View.VISIBLE);
                messageCustomerLayout.setVisibility(View.GONE);
                contentAdmin.setText(messageBean.getReplyContent());
                break;
            case 1:
                messageCustomerLayout.setVisibility(View.VISIBLE);
                messageAdminLayout.setVisibility(View.GONE);
                contentCustomer.setText(messageBean.getReplyContent());
                break;
        }
    }
}
