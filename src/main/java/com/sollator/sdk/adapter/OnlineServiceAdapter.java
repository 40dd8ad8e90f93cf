/*
 * Backs a RecyclerView that shows up to three consecutive blocks (messages, then warranties, then
 * new messages) as one flat list. The types list holds one view-type entry per row. mPosition
 * records the flat index where each type's block begins. With these two structures,
 * onBindViewHolder can turn a flat position into an index within that type's own list. update
 * rebuilds this layout from scratch and refreshes the view, while addList only appends to it.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollator.sdk.R;
import com.sollator.sdk.adapter.holder.MessageHolder;
import com.sollator.sdk.adapter.holder.WarrantyHolder;
import com.sollator.sdk.databean.MessageBean;
import com.sollator.sdk.databean.WarrantyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * These constants serve both as RecyclerView view types and as the keys of mPosition.
    */
   private static final int TYPE_MESSAGE = 1;
   private static final int TYPE_WARRANTY = 2;
   private static final int TYPE_NEW_MESSAGE = 3;
   private Context mContext;
   private LayoutInflater mInflater;
   private List<Integer> types = new ArrayList<>();
   /**
    * Maps a view type to the flat index of the first row of its block. Each call of addListByType
    * overwrites the entry for its type.
    */
   private Map<Integer, Integer> mPosition = new HashMap<>();
   private List<MessageBean> messageList;
   private List<MessageBean> newMessageList;
   private List<WarrantyBean> warrantyList;
   private AdapterView.OnItemClickListener mListener;

   public OnlineServiceAdapter(Context context) {
      mContext = context;
      mInflater = LayoutInflater.from(mContext);
   }

   // Records where this type's block starts and appends one type entry per item
   private void addListByType(int type, List list) {
      mPosition.put(type, types.size());
      for (int i = 0; i < list.size(); i++) {
         types.add(type);
      }
   }

   /**
    * types is not cleared here and notifyDataSetChanged is not called. A caller that has already
    * shown rows must handle both itself.
    */
   public void addList(List<MessageBean> list1, List<WarrantyBean> list2) {
      if (list1 != null) addListByType(TYPE_MESSAGE, list1);
      if (list2 != null) addListByType(TYPE_WARRANTY, list2);
      messageList = list1;
      warrantyList = list2;
   }

   @Override
   public int getItemCount() {
      return types == null || types.size() == 0 ? 0 : types.size();
   }

   @Override
   public long getItemId(int position) {
      // Row ids are plain positions, so they change when rows shift between updates.
      return position;
   }

   @Override
   public int getItemViewType(int position) {
      return types.get(position);
   }

   public List<MessageBean> getMessageList() {
      return messageList;
   }

   public List<WarrantyBean> getWarrantyList() {
      return warrantyList;
   }

   @Override
   public void onBindViewHolder
           (RecyclerView.ViewHolder holder, int position) {
      int type = getItemViewType(position);
      // Example: with 2 messages, 3 warranties and 1 new message, types is [1,1,2,2,2,3] and
      // mPosition is {1:0, 2:2, 3:5}. For flat position 4, the type is 2 and the index is 4 - 2 =
      // 2, so the row binds warrantyList.get(2).
      position = position - mPosition.get(type);
      switch (type) {
         case TYPE_MESSAGE:
            ((MessageHolder) holder).bindHolder(messageList.get(position));
            break;
         case TYPE_WARRANTY:
            ((WarrantyHolder) holder).bindHolder(warrantyList.get(position));
            break;
         case TYPE_NEW_MESSAGE:
            ((MessageHolder) holder).bindHolder(newMessageList.get(position));
            break;
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      switch (viewType) {
         case TYPE_MESSAGE:
            // Ordinary messages and new messages share MessageHolder and item_message_layout. They
            // differ only in which list supplies their data.
            return new MessageHolder(mContext, mInflater.inflate(R.layout.item_message_layout, parent, false));
         case TYPE_WARRANTY:
            return new WarrantyHolder(mContext, mInflater.inflate(R.layout.item_online_service_warranty, parent, false));
         case TYPE_NEW_MESSAGE:
            return new MessageHolder(mContext, mInflater.inflate(R.layout.item_message_layout, parent, false));
      }

      return null;
   }

   public void update(List<MessageBean> messageBeanList, List<WarrantyBean> warrantyBeanList, List<MessageBean> newBeanList) {
      // Clearing types resets the row count. mPosition is not cleared, but any stale entry belongs
      // to a type that no longer has rows, so it is never read.
      types.clear();
      if (messageBeanList != null) addListByType(TYPE_MESSAGE, messageBeanList);
      if (warrantyBeanList != null) addListByType(TYPE_WARRANTY, warrantyBeanList);
      // The order of these calls fixes the on-screen order of the blocks and the offsets stored in
      // mPosition.
      if (newBeanList != null) addListByType(TYPE_NEW_MESSAGE, newBeanList);

      messageList = messageBeanList;
      warrantyList = warrantyBeanList;
      newMessageList = newBeanList;

      notifyDataSetChanged();
   }
}
