/*
 * Binds one card-package option per row: it inflates item_card_pakeage when nothing is recycled,
 * writes the type value and description from the item's CardPackageAll, and switches the
 * background by the item's chosen flag.
 */
package com.sollator.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.CardPackageAll;
import com.sollator.sdk.databean.CardPackageData;

public class CardPackageAdapter extends MyAdapter<CardPackageData>{
    public CardPackageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_card_pakeage,null);
        }
        CardPackageData cardPackageData = getItem(position);
        // Neither the item nor its CardPackageAll is null-checked, so a null at either level
        // throws here or on the next use.
        CardPackageAll cardPackageAll = cardPackageData.getCardPackageAll();
        LinearLayout backgroud = (LinearLayout) ViewHolder.get(convertView, R.id.item_card_bg);
        TextView txt_money = (TextView) ViewHolder.get(convertView, R.id.item_card_text1);
        TextView txt_decs = (TextView) ViewHolder.get(convertView, R.id.item_card_text2);
        txt_money.setText(cardPackageAll.getTypeValue());
        txt_decs.setText(cardPackageAll.getDescname());
        // Only the value 1 selects the card_package_chosed background. Zero or any other value
        // gets card_pakeage_unchoased.
        if (cardPackageData.getChosed() == 1){
            backgroud.setBackgroundResource(R.drawable.card_package_chosed);
        }else {
            backgroud.setBackgroundResource(R.drawable.card_pakeage_unchoased);
        }
        return convertView;
    }
}
