/*
 * Binds news items to a two-style list row. Position 0 shows a large featured block, and every
 * later position shows a compact block. Both blocks get the title and a "date · view count" line.
 * Only the visible block gets its cover image, loaded with Glide.
 */
package com.eldaria.userterminal.fragment.homePage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sollator.sdk.R;
import com.eldaria.userterminal.common.recycler.CommonAdapter;
import com.eldaria.userterminal.common.recycler.base.ViewHolder;
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean;

import java.util.List;

public class HomePageAdapter1 extends CommonAdapter<NewsBean> {
    public HomePageAdapter1(Context context, int layoutId, List<NewsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewsBean entity, int position) {
        LinearLayout linear = holder.getView(R.id.linear);
        LinearLayout linear1 = holder.getView(R.id.linear1);
        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(com.eldaria.userterminal.R.id.time);
        TextView time1 = holder.getView(com.eldaria.userterminal.R.id.time1);
        TextView name1 = holder.getView(com.eldaria.userterminal.R.id.name1);
        // Both title and time views are filled on every bind, so whichever block is visible
        // already shows current text.
        name.setText(entity.getTitle());
        name1.setText(entity.getTitle());
        // Builds, for read_num 5, the create_at value followed by " · 浏览 5".
        time.setText(entity.getCreate_at()+" · 浏览 "+entity.getRead_num());
        time1.setText(entity.getCreate_at()+" · 浏览 "+entity.getRead_num());
        // Both branches set both visibilities, so a recycled row never keeps the other layout's
        // state.
        if (position == 0){
            linear.setVisibility(View.VISIBLE);
            linear1.setVisibility(View.GONE);
            ImageView iv = holder.getView(com.eldaria.userterminal.R.id.image);
            // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the final
            // cropped bitmap.
            Glide.with(mContext).load(entity.getCover_url()).transform(new CenterCrop(), new RoundedCorners(20)).into(iv);
        }else {
            linear.setVisibility(View.GONE);
            linear1.setVisibility(View.VISIBLE);
            ImageView image1 = holder.getView(com.eldaria.userterminal.R.id.image1);
            Glide.with(mContext).load(entity.getCover_url()).transform(new CenterCrop(), new RoundedCorners(20)).into(image1);
        }

    }
}
