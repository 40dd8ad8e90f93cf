/*
 * Fragment that only inflates the scan_fragment layout; it sets up no views and observes no model.
 */
package com.eldaria.userterminal.fragment.scanHome

import com.example.doctor.fragment.base.BaseModelFragment
import com.eldaria.userterminal.R

class ScanHome : BaseModelFragment(){
    override fun getLayoutId(): Int {
        return R.layout.scan_fragment
    }

    override fun initView() {

    }

    override fun observeModel() {

    }

}
