/*
 * RecyclerView adapter that shows chat messages, all with a single row type. The constructor keeps
 * the given list and a LayoutInflater, and update swaps in a new list and redraws every row. For
 * each row, onCreateViewHolder inflates item_message_layout into a MessageHolder, and
 * onBindViewHolder passes that position's MessageBean to the holder's bindHolder.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollator.sdk.R;
import com.sollator.sdk.adapter.holder.MessageHolder;
import com.sollator.sdk.databean.MessageBean;

import java.util.List;

//在线服务聊天对话适配器
public class OnlineServiceChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The only view type, returned by getItemViewType and matched in onCreateViewHolder.
	 */
	private static final int TYPE_MESSAGE = 1;
	private Context mContext;
	private LayoutInflater mInflater;
	private List<MessageBean> messageList;



	/**
	 * Replaces the list reference rather than copying items, so later changes to the caller's list
	 * show up on the next redraw.
	 */
	public void update(List<MessageBean> list){
		this.messageList = list;
		notifyDataSetChanged();
	}

	//在线服务聊天对话适配器初始化
	public OnlineServiceChatAdapter(Context context, List<MessageBean> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		messageList = list;
	}

	/**
	 * 一共有几行
	 */
	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so neither creation nor binding runs before a list is
		// set.
		if (messageList == null || messageList.size() == 0) {
			return 0;
		}else {
			return messageList.size();
		}

	}

	/**
	 * 现在显示的第几行
	 */
	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id follows the slot and not the message once items move.
		return position;
	}


	/**
	 * 条目布局类型（只有消息一种）
	 */
	@Override
	public int getItemViewType(int position) {
		return TYPE_MESSAGE;
	}

	/**
	 * 将数据和View绑定
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		 ((MessageHolder) holder).bindHolder(messageList.get(position));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case TYPE_MESSAGE:
				// attachToRoot is false because the RecyclerView adds the row view itself.
				return new MessageHolder(mContext, mInflater.inflate(R.layout.item_message_layout, parent, false));
		}
		return null;
	}

}
