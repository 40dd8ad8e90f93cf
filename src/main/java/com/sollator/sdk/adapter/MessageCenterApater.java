/*
 * Binds each MsgPush in the message center list to a row built from item_message_center. The row
 * shows the push time, title and text content, plus a red dot whose visibility depends on the read
 * status.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.MsgPush;

public class MessageCenterApater extends MyAdapter<MsgPush> {

   public MessageCenterApater(Context context) {
      super(context);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row is reused as is, and every field below is overwritten, so nothing from its
      // previous item remains visible.
      View view = convertView;
      if (view == null)
         view = View.inflate(mContext, R.layout.item_message_center, null);

      MsgPush msgPush = getItem(position);

      TextView messageTimeView = ViewHolder.get(view, R.id.push_msg_time);
      TextView messageTitleView = ViewHolder.get(view, R.id.message_title);
      TextView messageContentView = ViewHolder.get(view, R.id.message_content);
      View redPointView = ViewHolder.get(view, R.id.message_center_red_point_view);

      messageTimeView.setText(msgPush.getPushTime());
      messageTitleView.setText(msgPush.getPushTitle());
      messageContentView.setText(msgPush.getContentTxt());
      // Only a read status of exactly 0 hides the dot. Any other value, for example 1 or -1, shows
      // it.
      redPointView.setVisibility(msgPush.getReadStatus() == 0 ? View.GONE : View.VISIBLE);

      return view;
   }
}
