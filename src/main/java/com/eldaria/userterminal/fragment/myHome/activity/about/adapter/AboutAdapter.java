/*
 * Binds a list of AgreementBean entries to rows of the item_about layout and shows only each
 * entry's name. The base adapter supplies getItem and the view holder, and calls setUI once for
 * each row it binds.
 */
package com.eldaria.userterminal.fragment.myHome.activity.about.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.util.List;

public class AboutAdapter extends BaseCommAdapter<AgreementBean> {
    public AboutAdapter(List<AgreementBean> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        AgreementBean bean = getItem(position);
        TextView name = (TextView) holder.getView(R.id.name);
        name.setText(bean.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_about;
    }

}
