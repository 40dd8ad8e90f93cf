/*
 * setUrlList installs an adapter that builds one ImageView per url and starts next. That runnable
 * advances a page and reposts itself every interval until the view detaches. The adapter and the
 * timer read the same list object.
 */
package com.eldaria.userterminal.common.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：urlList 为图片地址（Glide 加载），每 interval 毫秒翻到下一张，最后一张之后回到第一张
 */
public class CircleViewPager extends ViewPager {
    /**
     * In milliseconds. A new value takes effect from the next post, because the pending one keeps
     * its old delay.
     */
    private int interval = 3000;
    private List<String> urlList = new ArrayList<>();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (urlList.size() > 1) {
                // Modulo wraps the last page to 0: with 3 urls, page 2 goes to (2 + 1) % 3 = 0.
                // With fewer than 2 urls the page stays put, but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % urlList.size(), true);
            }
            postDelayed(this, interval);
        }
    };

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(image).load(urlList.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Any pending run is cleared first, so repeated setUrlList calls keep a single timer chain
        // instead of stacking several.
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detaching, only another setUrlList call restarts the rotation.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
