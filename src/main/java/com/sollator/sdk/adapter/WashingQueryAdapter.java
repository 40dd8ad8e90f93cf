/*
 * Lists the devices from a query, each row showing the device name and a status icon, text and
 * colour for state codes 0 to 3. A reserve button is shown only for idle devices. The type given
 * at construction picks between two icon sets. Taps on the button are passed on by position to a
 * callback registered through setOnback.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.WashingQueryBean;
import com.sollator.sdk.widget.dialog.NiftyDialogBuilder;

public class WashingQueryAdapter extends MyAdapter<WashingQueryBean> {

    /**
     * Type 0 selects the water_jingfen icon family and any other value selects the washing-device
     * icons; status texts and colours are the same for both.
     */
    private int mType;


    protected NiftyDialogBuilder dialogBuilder;

    public WashingQueryAdapter(Context context, int type) {
        super(context);
        dialogBuilder = NiftyDialogBuilder.getInstance(context);
        this.mType = type;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so the item layout is inflated;
        // otherwise an old row is refilled and must have all its views reset below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_washing_query, null);
        }

        WashingQueryBean bean = getItem(position);

        TextView addressTv = ViewHolder.get(convertView, R.id.washing_decive_adresss);
        ImageView statusIv = ViewHolder.get(convertView, R.id.washing_state_icon);
        TextView statusTv = ViewHolder.get(convertView, R.id.washing_state_txt);
        LinearLayout buttonLyt = ViewHolder.get(convertView, R.id.washing_yuyue_btn);
        View lineView = ViewHolder.get(convertView, R.id.washing_top_line);

        int resState = 0;
        // 0空闲,1使用中,2预约中,3其他
        int state = bean.getIsDevUsed();
        addressTv.setText(bean.getDeviceName());
        // Each case sets the icon, text, colour, button visibility and top-line colour together,
        // so a recycled row keeps nothing from its previous device. A code outside 0 to 3 matches
        // no case and leaves all of these as they were.
        switch (state) {
            case 0:
                if (mType != 0) {
                    resState = R.drawable.washing_decive_null;
                    statusTv.setText("空闲");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.base_color));
                } else {
                    resState = R.drawable.water_jingfen;
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    statusTv.setText("空闲");
                }
                statusIv.setImageResource(resState);
                // Idle is the only state that shows the reserve button; states 1 to 3 set it to
                // GONE, so it takes no space in the row.
                buttonLyt.setVisibility(View.VISIBLE);
                // The top line takes the same colour as the status text, base_color for idle and
                // shuangse for every other handled state.
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color));
                break;
            case 1:
                if (mType != 0) {
                    resState = R.drawable.washing_decive_doing;
                    statusTv.setText("使用中");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.shuangse));
                } else {
                    resState = R.drawable.water_jingfen_ing;
                    statusTv.setText("使用中");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.shuangse));
                }
                statusIv.setImageResource(resState);
                buttonLyt.setVisibility(View.GONE);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.shuangse));
                break;
            case 2:
                if (mType != 0) {
                    resState = R.drawable.washing_decive_doing;
                    statusTv.setText("预约中");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.shuangse));
                } else {
                    resState = R.drawable.water_jingfen_ing;
                    statusTv.setText("预约中");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.shuangse));
                }
                statusIv.setImageResource(resState);
                buttonLyt.setVisibility(View.GONE);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.shuangse));
                break;

            case 3:
                if (mType != 0) {
                    resState = R.drawable.washing_decive_doing;
                    statusTv.setText("其他");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.shuangse));
                } else {
                    resState = R.drawable.water_jingfen_ing;
                    statusTv.setText("其他");
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.shuangse));
                }
                statusIv.setImageResource(resState);
                buttonLyt.setVisibility(View.GONE);
                lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.shuangse));
                break;
        }


        // The listener is replaced on every bind so that it captures the current position; a
        // recycled row therefore reports the item it now shows, not the one it was first built
        // for.
        buttonLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callback has been registered, the tap does nothing.
                if (onback != null)
                    onback.onSubscibeCallBack(position);
            }
        });


        return convertView;
    }

    /**
     * Can be set through setOnback or directly, since the field is public, and may stay null.
     */
    public onSubscibe onback;

    public void setOnback(onSubscibe onback) {
        this.onback = onback;
    }

    /**
     * Receives the adapter position of the row whose reserve button was tapped.
     */
    public interface onSubscibe {
        void onSubscibeCallBack(int pos);
    }
}
