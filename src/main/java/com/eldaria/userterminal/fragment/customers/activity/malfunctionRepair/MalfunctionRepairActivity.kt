/*
 * Collects a malfunction repair report and passes it to the presenter for submission. The report
 * covers the house, device type, symptom, place, description and up to six pictures. initView
 * creates the presenter and requests houses and device types. The replies arrive in getHouseList,
 * getDeviceList and getSymptomList, which fill the spinners and write the selected ids into the
 * shared breakdownAdd. Pictures from the camera or album are handed to the presenter via setPath
 * and come back through getPath, which adds them to fileList ahead of the trailing placeholder
 * entry.
 */
package com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.eldaria.userterminal.R
import com.eldaria.userterminal.base.BaseMvpActivity
import com.eldaria.userterminal.common.dialog.AlertDialogShow
import com.eldaria.userterminal.common.dialog.OpenCamera
import com.eldaria.userterminal.common.okhttp.FileEntity
import com.eldaria.userterminal.common.recycler.OnItemClick
import com.eldaria.userterminal.common.recycler.layoutManager.FullyGridLayoutManager
import com.eldaria.userterminal.common.utils.AppToast
import com.eldaria.userterminal.common.utils.LogUtil
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.adapter.FileAdapter
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.Breakdown
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.DeviceTypeBean
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.HouseBean
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.bean.SymptomBean
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.presenter.MalfunctionPresenter
import com.eldaria.userterminal.fragment.customers.activity.malfunctionRepair.view.IMalfunctionView

import kotlinx.android.synthetic.main.activity_malfunction_repair.*

import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class MalfunctionRepairActivity : BaseMvpActivity<MalfunctionPresenter>(), IMalfunctionView {

    /**
     * Filled piece by piece by the spinner callbacks and by the submit click, then sent whole; ids
     * chosen earlier stay set across repeated submits.
     */
    var breakdownAdd = Breakdown()
    var openCamera: OpenCamera? = null
    /**
     * Holds the picture entries followed by one placeholder entry; the adapter is given this same
     * list, so every change here needs notifyDataSetChanged.
     */
    var fileList = ArrayList<FileEntity>()
    var adapter: FileAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_malfunction_repair
    }

    override fun initView() {
        mPresenter = MalfunctionPresenter(this, this)
        mPresenter?.getHouseList()
        // The placeholder is added before any picture can arrive, so it stays the last element.
        fileList.add(FileEntity())
        mPresenter?.getDeviceList()
        openCamera = OpenCamera(this, shebei)
        initTitle("故障报修")

        recyclerView.layoutManager = FullyGridLayoutManager(this@MalfunctionRepairActivity, 3)
        adapter = FileAdapter(this@MalfunctionRepairActivity, R.layout.item_malfunction_repair, fileList)
        recyclerView.adapter = adapter

        submit.setOnClickListener {
            breakdownAdd.place = place.text.toString()
            breakdownAdd.content = content.text.toString()
            LogUtil.v(breakdownAdd.toString())
            val list = ArrayList<String>()
            // the last entry is the "add picture" placeholder
            for (i in 0 until fileList.size - 1) {
                if (!TextUtils.isEmpty(fileList[i].url)) {
                    list.add(fileList[i].url!!)
                }
            }
            breakdownAdd.pictures = list
            mPresenter?.breakdownAdd(breakdownAdd)
        }

        adapter?.setOnItemClick(object : OnItemClick {
            override fun setItemClick(v: View, pos: Int) {
                if (v.id == R.id.delete) {
                    // The picture is removed only when the user confirms through onEndClick;
                    // onStartClick does nothing.
                    AlertDialogShow.showDialog(
                        this@MalfunctionRepairActivity,
                        "温馨提示",
                        "是否删除当前图片？",
                        "确定",
                        "取消", object : AlertDialogShow.DialogCancelAppointmentClick {
                            override fun onStartClick() {

                            }

                            override fun onEndClick() {
                                fileList.removeAt(pos)
                                adapter?.notifyDataSetChanged()
                            }

                        })
                }
                // A click on the last position is a click on the placeholder, and it is checked
                // even after a delete click.
                if (pos == fileList.size - 1) {
                    LogUtil.v("-------")
                    // Size includes the placeholder: the picker opens while fewer than 6
                    // pictures exist.
                    if (fileList.size < 7) {
                        openCamera?.init()
                    } else {
                        AppToast.showToast("图片不能超过6张")
                    }

                }
            }
        })

    }

    override fun initData() {

    }


    override fun getHouseList(list: List<HouseBean>) {
        // Names are built in the same order as list, so a spinner position indexes list directly.
        val listString = ArrayList<String>()
        for (i in list.indices) {
            listString.add(list[i].name!!)
        }
        initSpinner(house, listString)
        house.onSpinnerItemSelectedListener = object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner, view: View?, position: Int, id: Long) {
                breakdownAdd.house_id = list[position].id!!
            }

        }
        // Defaults to the first house so that a report submitted without touching the spinner
        // still has an id; an empty list leaves house_id unchanged.
        if (list.size > 0) {
            breakdownAdd.house_id = list[0].id!!
        }
    }

    override fun getDeviceList(types: List<DeviceTypeBean>) {
        val typeNames = ArrayList<String>()
        for (i in types.indices) {
            typeNames.add(types[i].name!!)
        }
        initSpinner(device_spinner, typeNames)
        // Clears the symptom spinner before the request so that symptoms of an earlier type are
        // not shown while the new list loads.
        initSpinner(symptom, ArrayList())
        if (types.size > 0) {
            mPresenter?.getSymptomList(types[0].type_id!!)
            breakdownAdd.type_id = types[0].type_id!!
        }
        device_spinner.onSpinnerItemSelectedListener = object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner, view: View?, position: Int, id: Long) {
                initSpinner(symptom, ArrayList())
                mPresenter?.getSymptomList(types[position].type_id!!)
                breakdownAdd.type_id = types[position].type_id!!
                // Cleared until the new symptom list arrives; getSymptomList then sets it to that
                // list's first symptom.
                breakdownAdd.symptom_id = ""
            }

        }
    }

    override fun getSymptomList(list: List<SymptomBean>) {
        val listStr = ArrayList<String>()
        for (i in list.indices) {
            listStr.add(list[i].symptom_name!!)
        }
        // Defaults to the first symptom, matching the spinner's initial selection.
        if (list.size > 0) {
            breakdownAdd.symptom_id = list[0].symptom_id
        }
        initSpinner(symptom, listStr)
        // The listener captures this call's list, so positions refer to the symptoms of the
        // current device type.
        symptom.onSpinnerItemSelectedListener = object : OnSpinnerItemSelectedListener {
            override fun onItemSelected(parent: NiceSpinner, view: View?, position: Int, id: Long) {
                breakdownAdd.symptom_id = list[position].symptom_id
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data, such as a cancelled pick, is ignored.
        if (data == null) {
            return
        }
        if (requestCode == OpenCamera.REQUEST_CAMERA) {
            // Both branches read the image path from the "image_Path" extra and pass it to the
            // presenter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val picturePath = data.getStringExtra("image_Path")
                mPresenter?.setPath(picturePath)

            } else {
                val picturePath = data.getStringExtra("image_Path")
                mPresenter?.setPath(picturePath)
            }
        } else if (requestCode == OpenCamera.REQUEST_ALBUM) {
            // Fills openCamera.albumFile from the returned data; the path is read only after this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                openCamera?.handleImageOnKitKat(data)
            } else {
                openCamera?.handleImageBeforeKitKat(data)
            }
            // The path is forwarded only when the album handler produced one.
            if (openCamera!!.albumFile.path != null) {
                mPresenter?.setPath(openCamera!!.albumFile.path)
            }
        }
    }


    override fun getPath(fileEntity: FileEntity) {
        // Inserting at index 0 keeps the placeholder last, which both the submit loop and the
        // add-picture check rely on.
        fileList.add(0, fileEntity)
        adapter?.notifyDataSetChanged()
        LogUtil.v("$fileList======")
    }
}
