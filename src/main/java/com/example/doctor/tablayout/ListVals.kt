/*
 * Supplies the bottom tab setup as three parallel lists of fragments, icons and titles, matched by
 * index (0 home, 1 wallet, 2 customers, 3 my home). Their sizes and order must stay in step,
 * because each tab uses the same index in all three.
 */
package com.example.doctor.tablayout

import androidx.fragment.app.Fragment

import com.eldaria.userterminal.R
import com.eldaria.userterminal.fragment.customers.CustomersFragment
import com.eldaria.userterminal.fragment.homePage.HomePageFragment
import com.eldaria.userterminal.fragment.myHome.MyHomeFragment
import com.eldaria.userterminal.fragment.wallet.WalletFragment

object ListVals {
    /**
     * Builds new fragment instances on every call.
     */
    fun getFragments(): List<Fragment> {
        val fragmentArrayList = ArrayList<Fragment>()
        fragmentArrayList.add(HomePageFragment())
        fragmentArrayList.add(WalletFragment())
        fragmentArrayList.add(CustomersFragment())
        fragmentArrayList.add(MyHomeFragment())
        return fragmentArrayList
    }

    // 设置底部图标
    fun getIcons(): IntArray {
        return intArrayOf(
            R.drawable.home_img,
            R.drawable.wallet_img,
            R.drawable.chattear_img,
            R.drawable.user_img
        )
    }

    // 设置底部标题
    fun getTitles(): List<String> {
        val strings = ArrayList<String>()
        strings.add("首页")
        strings.add("钱包")
        strings.add("客服")
        strings.add("我的")
        return strings
    }
}
