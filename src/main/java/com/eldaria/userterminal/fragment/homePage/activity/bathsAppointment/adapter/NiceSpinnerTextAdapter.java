/*
 * Binds plain strings into spinner rows for the baths appointment screen, writing each item's text
 * into the spinner text view.
 */
package com.eldaria.userterminal.fragment.homePage.activity.bathsAppointment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.eldaria.userterminal.R;
import com.eldaria.userterminal.common.adapter_tool.BaseCommAdapter;
import com.eldaria.userterminal.common.adapter_tool.ViewHolder;
import com.eldaria.userterminal.common.utils.LogUtil;

import java.util.List;

public class NiceSpinnerTextAdapter extends BaseCommAdapter<String> {

    public NiceSpinnerTextAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {

        // Logs the same fixed marker on every bind, so the log gets one line for each row drawn.
        LogUtil.v("============");
        TextView text_view_spinner = (TextView) holder.getView(R.id.text_view_spinner);
        text_view_spinner.setText(getItem(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nice_spinner_item;
    }

}
