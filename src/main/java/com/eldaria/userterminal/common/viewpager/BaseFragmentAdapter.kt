/*
 * Feeds a fixed list of fragments, with optional page titles, to a ViewPager through
 * FragmentPagerAdapter. The two-argument constructor only stores the list. The three-argument one
 * also stores titles and calls setFragments, which removes the held fragments from the
 * FragmentManager, runs that removal at once, swaps in the new list and notifies the pager.
 */
package com.eldaria.userterminal.common.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentAdapter(
    fm: FragmentManager,
    fragmentList: List<Fragment>
) : FragmentPagerAdapter(fm) {

    private var mTitles: List<String>? = null
    private var fragmentList: List<Fragment>? = ArrayList()

    constructor(
        fm: FragmentManager,
        fragmentList: List<Fragment>,
        mTitles: List<String>
    ) : this(fm, ArrayList<Fragment>()) {
        this.mTitles = mTitles
        setFragments(fm, fragmentList, mTitles)
    }

    init {
        this.fragmentList = fragmentList
    }

    private fun setFragments(
        fm: FragmentManager,
        fragments: List<Fragment>,
        mTitles: List<String>
    ) {
        this.mTitles = mTitles
        // executePendingTransactions makes the removal finish before notifyDataSetChanged asks for
        // pages; when called from the secondary constructor, the held list is still the empty one
        // from the primary constructor.
        if (this.fragmentList != null) {
            val ft = fm.beginTransaction()
            this.fragmentList?.forEach {
                ft.remove(it)
            }
            ft.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }

        this.fragmentList = fragments
        notifyDataSetChanged()
    }


    /**
     * Titles use the same index as fragments, so mTitles must be at least as long as the fragment
     * list; without titles every page title is empty.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (mTitles != null) {
            mTitles!![position]
        } else {
            ""
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }
}
