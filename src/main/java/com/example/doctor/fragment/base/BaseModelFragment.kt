/*
 * Base for fragments that inflate a layout by id into root, then run initView, observeModel and
 * initData in that order once the view exists. Subclasses must not touch root before onCreateView
 * has run; initTitle depends on root and on the layout having back and titleName views.
 */
package com.example.doctor.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.eldaria.userterminal.R

abstract class BaseModelFragment : Fragment() {
    lateinit var root: View

    /**
     * 当前的FragmentActivity实例，为UI操作而服务
     */
    val hostActivity: FragmentActivity by lazy {
        // Must first be read while the fragment is attached; lazy keeps that activity for all
        // later reads.
        activity!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(getLayoutId(), container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeModel()
        initData()
    }


    protected abstract fun getLayoutId(): Int


    protected abstract fun initView()

    protected abstract fun observeModel()

    protected open fun initData() {
    }

    fun initTitle(title: String) {
        val back = root.findViewById<ImageView>(R.id.back)
        back.visibility = View.GONE
        val titleName = root.findViewById<TextView>(R.id.titleName)
        titleName.text = title
    }
}
