/*
 * Lists news items page by page. initView creates the presenter and asks for page 1, and initData
 * binds an adapter over the shared list. Each getNewsList callback appends that page to the list
 * and stores the total and current page numbers on the recycler view. The recycler's
 * getRecycleData callback asks for more pages while the page number is within totalPages. Tapping
 * a row opens HeadlineDetailActivity with the tapped NewsBean.
 */
package com.eldaria.userterminal.fragment.homePage.activity.headline

import android.content.Intent
import android.view.View

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.okhttp.PageBean
import com.eldaria.userterminal.common.recycler.OnItemClick
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.common.view.MyRecyclerView
import com.eldaria.userterminal.fragment.homePage.HomePageFragment
import com.eldaria.userterminal.fragment.homePage.adapter.HomePageAdapter1
import com.eldaria.userterminal.fragment.homePage.bean.NewsBean
import com.eldaria.userterminal.fragment.homePage.bean.SwipperBean
import com.eldaria.userterminal.fragment.homePage.presenter.HomePagePresenter
import com.eldaria.userterminal.fragment.homePage.view.IHomePageView

import org.greenrobot.eventbus.EventBus

class HeadlineActivity : BaseMvpActivity<HomePagePresenter>(),IHomePageView {
    //校园头条列表 ：数据
    var list = arrayListOf<NewsBean>()
    /**
     * Built in initData over the same list that getNewsList fills. If a page arrives before the
     * adapter exists, the safe call skips the notify, but the adapter is later built over the
     * filled list and still shows it.
     */
    var adapter: HomePageAdapter1? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_headline
    }

    override fun initView() {
        mPresenter = HomePagePresenter(this, this)
        mPresenter?.getNewsList(1)
        initTitle("校园头条")
    }

    
    override fun initData() {
        adapter = HomePageAdapter1(this, R.layout.customers_item, list)
        val listView = findViewById<MyRecyclerView>(R.id.listView)
        listView.adapter = adapter
        adapter?.setOnItemClick(object :OnItemClick{
            override fun setItemClick(v: View?, pos: Int) {
                val intent = Intent(this@HeadlineActivity,HeadlineDetailActivity::class.java)
                // The position indexes the shared list directly. This stays valid because rows are
                // only ever appended in request order.
                intent.putExtra("data",list.get(pos))
                startActivity(intent)
            }
        })
        findViewById<MyRecyclerView>(R.id.listView).setRecyclerClick(object  : MyRecyclerView.RecyclerClick{
            override fun updateList(isUpdate: Boolean) {

            }
            override fun getRecycleData(number: Int) {
                LogUtil.v(findViewById<MyRecyclerView>(R.id.listView).totalPages.toString()+"=="+number)
                // Example: with totalPages 3, a request for page 3 is sent and a request for page
                // 4 is dropped.
                if (findViewById<MyRecyclerView>(R.id.listView).totalPages>=number){
                    mPresenter?.getNewsList(number)
                }
            }
        })
    }

    override fun getSwipperList(swipperList: MutableList<SwipperBean>?) {
    }

    override fun getNewsList(pageBean: PageBean<NewsBean>?) {
        // Expects a page bean with page info and a list. Each !! turns a missing part into a
        // NullPointerException before anything is appended.
        findViewById<MyRecyclerView>(R.id.listView).totalPages = pageBean?.page?.pages!!
        findViewById<MyRecyclerView>(R.id.listView).pageNumber = pageBean?.page?.current!!
        list.addAll(pageBean?.list!!)
        adapter?.notifyDataSetChanged()
    }
    override fun onDestroy() {
        // Posts a new HomePageFragment instance as an event on the default EventBus while the
        // screen closes.
        EventBus.getDefault().post(HomePageFragment())
        super.onDestroy()
    }
}
