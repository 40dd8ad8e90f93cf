/*
 * Binds each MyHomeEntity in a list to one item_my_home row that shows its icon and name. setUI
 * and getLayoutId are the hooks this class gives the BaseCommAdapter base class, which holds the
 * list that is passed to the constructor.
 */
package com.eldaria.userterminal.fragment.myHome.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.fragment.myHome.myHomeBean.MyHomeEntity;

import java.util.List;

public class MyHomeAdapter extends BaseCommAdapter<MyHomeEntity>
{
    public MyHomeAdapter(List<MyHomeEntity> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        MyHomeEntity entity = getItem(position);
        // Views are looked up by id in the holder, so item_my_home must contain an image view with
        // id msg and a text view with id name.
        ImageView icon=holder.getView(R.id.msg);
        TextView name=holder.getView(R.id.name);
        // getIconRes() is passed as a drawable resource id, so it must hold a valid R.drawable value,
        // not text.
        icon.setImageResource(entity.getIconRes());
        name.setText(entity.getName());
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.item_my_home;
    }
}
