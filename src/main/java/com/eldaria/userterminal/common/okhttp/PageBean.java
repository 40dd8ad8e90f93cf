/*
 * Holds one page of items plus a nested Page. Its counters are boxed, so a missing value reads as
 * null rather than 0 and needs a check before unboxing.
 */
package com.eldaria.userterminal.common.okhttp;

import java.util.List;

/**
 * 分页数据 {list, page:{pages, current}}
 */
public class PageBean<T> {
    private List<T> list;
    private Page page;

    public List<T> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {
        private Integer pages;
        private Integer current;

        public Integer getPages() {
            return pages;
        }

        public Integer getCurrent() {
            return current;
        }
    }
}
