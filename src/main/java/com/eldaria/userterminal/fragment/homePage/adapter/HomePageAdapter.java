/*
 * Every row holds a large and a small variant. setUI writes the title and time into both, toggles
 * which one is visible, then loads the cover into the visible variant's image.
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
import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean;

import java.util.List;

/**
 * 首页的校园头条（ListView），行布局与 HomePageAdapter1 相同：第一条大图，其余为小图
 */
public class HomePageAdapter extends BaseCommAdapter<NewsBean> {
    public HomePageAdapter(List<NewsBean> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        NewsBean entity = getItem(position);
        LinearLayout linear = holder.getView(R.id.linear);
        LinearLayout linear1 = holder.getView(R.id.linear1);
        TextView name = holder.getView(R.id.name);
        TextView name1 = holder.getView(R.id.name1);
        TextView time = holder.getView(R.id.time);
        TextView time1 = holder.getView(R.id.time1);
        name.setText(entity.getTitle());
        name1.setText(entity.getTitle());
        // Example: a read_num of 12 gives the create_at text followed by " · 浏览 12".
        time.setText(entity.getCreate_at() + " · 浏览 " + entity.getRead_num());
        time1.setText(entity.getCreate_at() + " · 浏览 " + entity.getRead_num());
        // Both visibilities are set on every bind because rows are reused. A view first shown at
        // position 0 may later show position 3 and must then hide the large variant.
        linear.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        linear1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ImageView image = holder.getView(position == 0 ? R.id.image : R.id.image1);
        // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the cropped
        // image. The radius is in pixels.
        Glide.with(context).load(entity.getCover_url()).transform(new CenterCrop(), new RoundedCorners(20)).into(image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.customers_item;
    }
}
