/*
 * Supplies wallet card pages to a ViewPager and keeps a list of created page views parallel to the
 * card list, so ShadowTransformer can fetch the live view for a position. Cards are added or
 * cleared by the caller, which must then call notifyDataSetChanged itself; because every page
 * reports POSITION_NONE, that call rebuilds all pages.
 */
package com.sollator.sdk.viewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sollator.sdk.R;
import com.sollator.sdk.databean.MonthCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包页的卡片翻页：银联充值卡（type 2）、已购月卡、购买套餐卡（type 1）。
 * 卡片上的按钮通过 onSubscibe 回调给钱包页。
 */
public class CardPagerAdapter extends PagerAdapter {

    /**
     * Resting elevation in pixels for each card; ShadowTransformer raises the focused card to up
     * to eight times this.
     */
    public static final float BASE_ELEVATION = 8;

    private final List<MonthCard> mData = new ArrayList<>();
    /**
     * Slot i holds the created view for card i, or null when that page is not instantiated;
     * addCardItem appends null so indices stay aligned.
     */
    private final List<View> mViews = new ArrayList<>();
    private onSubscibe mOnback;

    public void addCardItem(MonthCard card) {
        mViews.add(null);
        mData.add(card);
    }

    public void clearCardItem() {
        mViews.clear();
        mData.clear();
    }

    public void setOnback(onSubscibe onback) {
        this.mOnback = onback;
    }

    /**
     * 已创建的卡片视图，供 ShadowTransformer 缩放
     */
    public View getCardViewAt(int position) {
        return position >= 0 && position < mViews.size() ? mViews.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes ViewPager destroy and recreate every page on notifyDataSetChanged, so changed card
        // data is always rebound.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.sdk_card_pager_item, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        view.setElevation(BASE_ELEVATION);
        // Recording the view lets getCardViewAt return it while this page is alive.
        mViews.set(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is cleared only if it still holds this view, since a recreated page may already
        // have replaced it; the size check avoids an index error after clearCardItem emptied the
        // list.
        if (position < mViews.size() && mViews.get(position) == object) {
            mViews.set(position, null);
        }
    }

    private void bind(MonthCard card, View view) {
        TextView title = (TextView) view.findViewById(R.id.card_pager_title);
        TextView info = (TextView) view.findViewById(R.id.card_pager_info);
        Button button = (Button) view.findViewById(R.id.card_pager_btn);
        if (card.getType() == 2) {
            title.setText("银联充值");
            info.setText("使用银联卡为账户充值");
            button.setText("去充值");
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setOnback may be called after pages
                    // are bound.
                    if (mOnback != null) {
                        mOnback.onUnionPayCallBack();
                    }
                }
            });
        } else if (card.getType() == 1) {
            title.setText("购买套餐");
            info.setText("包月更优惠");
            button.setText("购买");
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnback != null) {
                        mOnback.onSubscibeCallBack();
                    }
                }
            });
        } else {
            title.setText(card.getCardName());
            // Purchased cards of main type 9 show a validity period; others show remaining uses
            // and days.
            if (card.getMainTypeId() == 9) {
                info.setText("有效期：" + card.getAirValidPeriod());
            } else {
                info.setText(String.format("剩余 %s次/%s天", card.getLastFrequency(), card.getLastDate()));
            }
            button.setVisibility(View.GONE);
        }
    }

    public interface onSubscibe {
        /** 购买套餐 */
        void onSubscibeCallBack();

        /** 银联充值 */
        void onUnionPayCallBack();
    }
}
