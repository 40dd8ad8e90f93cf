/*
 * Binds rows of a customer-section list, showing only the name of each agreement bean in the item
 * layout. Item lookup and holder reuse come from the shared base adapter.
 */
package com.eldaria.userterminal.fragment.customers.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.login.activity.userAgreement.bean.AgreementBean;

import java.util.List;

public class CustomersAdapter extends BaseCommAdapter<AgreementBean> {

    public CustomersAdapter(List<AgreementBean> datas) {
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
        return R.layout.item_customers;
    }

}
