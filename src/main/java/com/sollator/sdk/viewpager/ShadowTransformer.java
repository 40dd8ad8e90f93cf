/*
 * Drives card depth from ViewPager scroll callbacks: the constructor registers itself as page
 * change listener, and each scroll interpolates elevation, and scale when enabled, between the
 * card being left and the card being approached, fetching live views from CardPagerAdapter. Cards
 * not yet instantiated are skipped.
 */
package com.sollator.sdk.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页效果：滑动时当前卡片抬高（可选放大），相邻卡片复原。
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final ViewPager mViewPager;
    private final CardPagerAdapter mAdapter;
    /**
     * Offset from the previous scroll callback, compared with the new one to tell direction.
     */
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        // Toggling animates only the current card at once; other cards pick up the setting on the
        // next scroll.
        if (mScalingEnabled && !enable) {
            View current = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (current != null) {
                current.animate().scaleY(1).scaleX(1);
            }
        } else if (!mScalingEnabled && enable) {
            View current = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (current != null) {
                current.animate().scaleY(1.1f).scaleX(1.1f);
            }
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        // A falling offset means the drag is back toward position, so the right-hand card is the
        // one being left and the offset is mirrored.
        boolean goingLeft = mLastOffset > positionOffset;
        if (goingLeft) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }
        // Past the last card there is no neighbour; this also returns before mLastOffset is
        // updated.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }
        float baseElevation = CardPagerAdapter.BASE_ELEVATION;
        View currentCard = mAdapter.getCardViewAt(realCurrentPosition);
        if (currentCard != null) {
            if (mScalingEnabled) {
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            // Elevation runs from 64 (8 × base) at rest down to 8 when fully left: position 0
            // moving from offset 0.3 to 0.6 gives realOffset 0.6, current card 8 + 56 × 0.4 = 30.4
            // and scale 1.04, next card 41.6 and 1.06.
            currentCard.setElevation(baseElevation + baseElevation * 7 * (1 - realOffset));
        }
        View nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * realOffset));
                nextCard.setScaleY((float) (1 + 0.1 * realOffset));
            }
            nextCard.setElevation(baseElevation + baseElevation * 7 * realOffset);
        }
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
