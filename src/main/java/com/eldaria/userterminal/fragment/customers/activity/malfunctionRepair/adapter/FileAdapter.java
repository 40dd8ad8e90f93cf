/*
 * Renders uploaded files as list cells. An entity with a null or zero-length URL shows the
 * placeholder layout (linear), and any other shows the relative layout with a Glide-loaded image
 * and a delete icon. Clicks on the placeholder, the image and the delete icon all go to one
 * OnItemClick. Each is wrapped in a MyOnClick that holds the row position and the view that was
 * tapped, so the listener can tell them apart by that view.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sollator.sdk.R;
import com.eldaria.userterminal.common.okhttp.FileEntity;
import com.eldaria.userterminal.common.recycler.CommonAdapter;
import com.eldaria.userterminal.common.recycler.MyOnClick;
import com.eldaria.userterminal.common.recycler.OnItemClick;
import com.eldaria.userterminal.common.recycler.base.ViewHolder;
import com.eldaria.userterminal.common.utils.LogUtil;

import java.util.List;

public class FileAdapter extends CommonAdapter<FileEntity> {

    /**
     * The same list reference handed to the base adapter; here it is read only for its size in the
     * log line.
     */
    List<FileEntity> datas;

    /**
     * Read inside convert when each row is bound, so rows bound before setOnItemClick keep the
     * listener they captured, which may be null.
     */
    OnItemClick onItemClick;

    public FileAdapter(Context context, int layoutId, List<FileEntity> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(ViewHolder holder, FileEntity fileEntity, int position) {
        LinearLayout linear = holder.getView(R.id.linear);
        ImageView image = holder.getView(com.eldaria.userterminal.R.id.image);
        ImageView delete = holder.getView(com.eldaria.userterminal.R.id.delete);
        RelativeLayout relative = holder.getView(com.eldaria.userterminal.R.id.relative);

        LogUtil.v(fileEntity.getUrl() + (datas.size() - 1));

        // TextUtils.isEmpty is true for both null and zero-length URLs, so either one shows the
        // placeholder and skips the Glide load.
        if(TextUtils.isEmpty(fileEntity.getUrl())){
            linear.setVisibility(View.VISIBLE);
            relative.setVisibility(View.GONE);
        }else{
            linear.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
            LogUtil.v(fileEntity.getUrl());
            Glide.with(mContext).load(fileEntity.getUrl()).into(image);
        }

        // Listeners are rebuilt on every bind so the captured position follows whichever row a
        // recycled view now shows.
        delete.setOnClickListener(new MyOnClick(onItemClick,position,delete));
        image.setOnClickListener(new MyOnClick(onItemClick,position,image));
        linear.setOnClickListener(new MyOnClick(onItemClick,position,linear));
    }


}
