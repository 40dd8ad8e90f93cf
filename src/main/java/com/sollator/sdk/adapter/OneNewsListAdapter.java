/*
 * Renders each MsgQuerySpread in a single fragment_one_news_list row that holds three alternative
 * layouts, making exactly one visible per item. Items with non-empty content and a spreadPIC that
 * Patterns.WEB_URL accepts use layout 1, with title, content, time and a Glide thumbnail.
 * Non-empty content with a missing or non-matching picture falls back to the text-only layout 3.
 * Null or empty content uses layout 2, with only a title and a large Glide image.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sollator.sdk.R;
import com.sollator.sdk.databean.MsgQuerySpread;

//一个头条
public class OneNewsListAdapter extends MyAdapter<MsgQuerySpread> {

	public OneNewsListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null item skips all binding. A recycled row then keeps whatever layout and text it
		// last showed.
		MsgQuerySpread msgQuerySpread = getItem(position);
		View view = convertView;
		if (view == null) {
			view = View.inflate(mContext, R.layout.fragment_one_news_list, null);
		}

		// The views of all three layouts are fetched on every call because a recycled row may last
		// have shown a different layout.
		LinearLayout newsLayout1 = ViewHolder.get(view, R.id.one_news_layout1);
		LinearLayout newsLayout2 = ViewHolder.get(view, R.id.one_news_layout2);
		LinearLayout newsLayout3 = ViewHolder.get(view, R.id.one_news_layout3);
		TextView newsTitle = ViewHolder.get(view, R.id.one_news_title);
		TextView newsContent = ViewHolder.get(view, R.id.one_news_content);
		TextView newsTime = ViewHolder.get(view, R.id.one_news_time);
		ImageView newsImage = ViewHolder.get(view, R.id.one_news_icon);
		TextView newsTitle2 = ViewHolder.get(view, R.id.one_news_title2);
		ImageView newsImage2 = ViewHolder.get(view, R.id.one_news_image);
		TextView newsTitle3 = ViewHolder.get(view, R.id.one_news_title3);
		TextView newsContent3 = ViewHolder.get(view, R.id.one_news_content3);
		TextView newsTime3 = ViewHolder.get(view, R.id.one_news_time3);
		if (msgQuerySpread != null) {
			//图文消息
			if (msgQuerySpread.getContent() != null && msgQuerySpread.getContent().length() > 0) {
				String spreadPIC = msgQuerySpread.getSpreadPIC();
				// The null test runs first, so the matcher is never given null. The whole string
				// must match, so a picture address with extra text around it also takes the
				// text-only branch.
				if (spreadPIC == null || !Patterns.WEB_URL.matcher(spreadPIC).matches()) {
					//该对象的图片地址信息格式错误
					newsLayout1.setVisibility(View.GONE);
					newsLayout2.setVisibility(View.GONE);
					newsLayout3.setVisibility(View.VISIBLE);
					newsTitle3.setText(msgQuerySpread.getTitle());
					newsContent3.setText(msgQuerySpread.getContent());
					newsTime3.setText(msgQuerySpread.getCreateTime());
				} else {
					newsLayout1.setVisibility(View.VISIBLE);
					newsLayout2.setVisibility(View.GONE);
					newsLayout3.setVisibility(View.GONE);
					newsTitle.setText(msgQuerySpread.getTitle());
					newsContent.setText(msgQuerySpread.getContent());
					newsTime.setText(msgQuerySpread.getCreateTime());

					RequestOptions options = new RequestOptions()
							.centerCrop()
							.placeholder(R.drawable.msg_deafult)
							.error(R.drawable.msg_deafult)
							.priority(Priority.HIGH)
							.diskCacheStrategy(DiskCacheStrategy.NONE);

					// The loaded URL is the same spreadPIC value that was just checked. Its
					// placeholder and error drawable are the small msg_deafult image.
					Glide.with(mContext).load(msgQuerySpread.getSpreadPIC()).apply(options).into(newsImage);
				}
			} else {
				//纯图片
				newsLayout1.setVisibility(View.GONE);
				newsLayout2.setVisibility(View.VISIBLE);
				newsLayout3.setVisibility(View.GONE);
				// spreadPIC is not checked here before loading, and the larger msg_big_deafult
				// drawable serves as both placeholder and error image.
				newsTitle2.setText(msgQuerySpread.getTitle());

				RequestOptions options = new RequestOptions()
						.centerCrop()
						.placeholder(R.drawable.msg_big_deafult)
						.error(R.drawable.msg_big_deafult)
						.priority(Priority.HIGH)
						.diskCacheStrategy(DiskCacheStrategy.NONE);

				Glide.with(mContext).load(msgQuerySpread.getSpreadPIC()).apply(options).into(newsImage2);
			}
		}
		return view;
	}
}
