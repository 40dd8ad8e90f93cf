/*
 * Builds the home tab from a news list, a rotating banner and service tiles. initView registers
 * with the default EventBus, creates HomePagePresenter and requests news and banner data. The
 * presenter replies through getNewsList and getSwipperList, which fill the list and the
 * CircleViewPager. Each tile calls KLSdkUtil.login with Constants.PHONE and its own constant, but
 * only after MainPresenter.mainEntity is set. Posting a HomePageFragment on the bus scrolls the
 * page to the top.
 */
package com.eldaria.userterminal.fragment.homePage

import android.content.Intent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.example.doctor.fragment.base.BaseModelFragment
import com.sollator.sdk.app.KLSdkUtil
import com.eldaria.userterminal.R
import com.eldaria.userterminal.common.activity.StartActivity
import com.eldaria.userterminal.common.constants.Constants
import com.eldaria.userterminal.common.okhttp.PageBean
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.common.view.WrapContentListView
import com.eldaria.userterminal.common.viewpager.CircleViewPager
import com.eldaria.userterminal.fragment.homePage.activity.headline.HeadlineDetailActivity
import com.eldaria.userterminal.fragment.homePage.adapter.HomePageAdapter
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean
import com.eldaria.userterminal.fragment.homePage.bean.SwipperBean
import com.eldaria.userterminal.fragment.homePage.presenter.HomePagePresenter
import com.eldaria.userterminal.fragment.homePage.view.IHomePageView
import com.eldaria.userterminal.main.presenter.MainPresenter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : BaseModelFragment(), IHomePageView {
    var presenter: HomePagePresenter? = null
    override fun getLayoutId(): Int = R.layout.fragment_home_page
    override fun initView() {
        // This register pairs with the unregister in onDestroy. EventBus rejects a second
        // registration of the same subscriber, so initView must run only once per instance.
        EventBus.getDefault().register(this)
        presenter = HomePagePresenter(this, activity)
        presenter?.getNewsList()
        presenter?.getSwipperList()
        requireView().findViewById<LinearLayout>(R.id.home_bath).setOnClickListener {
            // Taps do nothing until MainPresenter.mainEntity has been set. Every tile below
            // repeats this guard and differs only in the KLSdkUtil constant it passes.
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.APARTMENT_BATH)
        }
        requireView().findViewById<LinearLayout>(R.id.home_shower).setOnClickListener {
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.HOUSE_BATH)
        }
        requireView().findViewById<LinearLayout>(R.id.home_washer).setOnClickListener {
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.WASHING)
        }
        requireView().findViewById<LinearLayout>(R.id.home_water).setOnClickListener {
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            LogUtil.v(Constants.PHONE)
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.DRINK)
        }
        requireView().findViewById<LinearLayout>(R.id.home_dryer).setOnClickListener {
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.DRYER)
        }
        requireView().findViewById<LinearLayout>(R.id.home_recharge).setOnClickListener {
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.ELECTRICITY)
        }
        requireView().findViewById<LinearLayout>(R.id.home_machine).setOnClickListener {
            if (MainPresenter.mainEntity == null) {
                return@setOnClickListener
            }
            KLSdkUtil.login(activity, Constants.PHONE, KLSdkUtil.OTHER)
        }
        // The more label and moreClick both open the same MoreActivity.
        requireView().findViewById<TextView>(R.id.more).setOnClickListener {
            StartActivity.MoreActivity(activity)
        }
        requireView().findViewById<TextView>(R.id.moreClick).setOnClickListener {
            StartActivity.MoreActivity(activity)
        }

    }

    override fun observeModel() {

    }

    @Suppress("DEPRECATION")
    override fun getNewsList(pageBean: PageBean<NewsBean>?) {
        // The adapter takes the page's list as it is, so a null pageBean passes null to
        // HomePageAdapter.
        requireView().findViewById<WrapContentListView>(R.id.listView).adapter =
            HomePageAdapter(pageBean?.list)
        // A tap sends the tapped NewsBean to HeadlineDetailActivity under the "data" extra. The
        // item is read from the same pageBean this call received.
        requireView().findViewById<WrapContentListView>(R.id.listView).setOnItemClickListener { parent, view, position, id ->
            var intent = Intent(activity, HeadlineDetailActivity::class.java)
            intent.putExtra("data", pageBean?.list!![position])
            startActivity(intent)
        }
    }

    override fun getSwipperList(list: List<SwipperBean>) {
        // Collects each banner's path in list order, so the pager shows banners in the order the
        // presenter delivered them.
        var listUrl = ArrayList<String>()
        for (i in list.indices) {
            listUrl.add(list[i].path!!)
        }
        requireView().findViewById<CircleViewPager>(R.id.viewPager).interval = 10000
        requireView().findViewById<CircleViewPager>(R.id.viewPager).urlList = listUrl

    }
    /**
     * Subscribes to events whose type is HomePageFragment. ThreadMode.MAIN delivers them on the
     * main thread, where views may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("DEPRECATION")
    fun onEventMainThread(t:HomePageFragment) {
        // post holds back fullScroll until the ScrollView's queued work, such as a pending layout,
        // has run, so the jump to the top comes after it.
        requireView().findViewById<ScrollView>(R.id.scroll).post(object : Runnable {
            override fun run() {
                requireView().findViewById<ScrollView>(R.id.scroll).fullScroll(ScrollView.FOCUS_UP)
            }
        })
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops event delivery. Without it the bus would keep
        // this fragment and call onEventMainThread after its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy();
    }
}
