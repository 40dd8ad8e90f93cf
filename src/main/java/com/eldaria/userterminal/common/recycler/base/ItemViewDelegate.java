package com.eldaria.userterminal.common.recycler.base;

/**
 * item中viewType的类型根据传进来的T t,以及 position 自行判断
 *
 * @param <T>
 */
public interface ItemViewDelegate<T> {
    /**
     * item类型对应的布局文件id
     *
     * @return
     */
    int getItemViewLayoutId();


    /**
     * 该条目所属类型, 根据此判断布局文件类型 自行设定
     *
     * @return
     */
    boolean isForViewType(T item, int position);


    /**
     * view映射
     *
     * @param holder
     * @param t
     * @param position
     */
    void convert(ViewHolder holder, T t, int position);
}
