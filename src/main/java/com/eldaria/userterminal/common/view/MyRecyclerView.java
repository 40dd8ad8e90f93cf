/*
 * pageNumber and totalPages are only stored for the caller. The scroll listener reads pageNumber
 * alone and never changes it, so the caller must raise it after each page loads, or the same page
 * is requested again at the next stop at the bottom.
 */
package com.eldaria.userterminal.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页列表：滑到底部时通过 RecyclerClick.getRecycleData 请求下一页（pageNumber + 1）
 */
public class MyRecyclerView extends RecyclerView {
    private int totalPages;
    private int pageNumber;
    private RecyclerClick recyclerClick;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is set in the constructor, so any layout manager given through XML attributes is
        // replaced.
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list is at its bottom. With no
                // recyclerClick set, nothing is requested.
                if (newState == SCROLL_STATE_IDLE && recyclerClick != null && !canScrollVertically(1)) {
                    recyclerClick.getRecycleData(pageNumber + 1);
                }
            }
        });
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRecyclerClick(RecyclerClick recyclerClick) {
        this.recyclerClick = recyclerClick;
    }

    /**
     * 列表的回调
     */
    public interface RecyclerClick {
        /**
         * 刷新列表
         */
        void updateList(boolean isUpdate);

        /**
         * 请求第 number 页
         */
        void getRecycleData(int number);
    }
}
