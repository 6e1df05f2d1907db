package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.R
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.gartevio.shengdachexian1.base.response.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.dialog.DialogSelectForIdentify
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {

    var insuredName: String = ""

    /**
     * 驾驶员证件号码
     */
    var driverCardId: String=""

    /**
     * 被保人证件号码
     */
    var beibaorenCardId: String = ""

    /**
     * Must be set before captureAndProcessScreen runs, which reads its order with !! and throws
     * NullPointerException while this is null.
     */
    var orderDetails: OrderDetailsResponse? = null

    /**
     * 截屏并处理关系人照片
     */
    private fun captureAndProcessScreen() {
            //收集view
            val beans =  mutableListOf<ViewToBitmapBean>()
            //截取标题
            beans.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
            // 截取提示信息
            beans.add(ViewToBitmapBean(viewBinding.llTipRootView.tips))
            // The scroll view is captured with the c_F4F4F4 color set. Beans are added as title,
            // tips, then scroll view.
            beans.add(ViewToBitmapBean(viewBinding.scrollView)
                .setColor(UIUtils.getColor(R.color.c_F4F4F4)))

            //保存生成
            val shot =  OperationProcessImage.newBuilder()
                .orderNo(orderDetails!!.order)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.RELATION_USER)
                .build()
            // Each call stamps the shot with the current time, so repeated captures of one order
            // get different screenshot times.
            shot.processView(beans)
    }



    private fun updateViewsForRole(role: String?, code: String?) {
        // A null or empty role or code returns early, so the views keep whatever visibility they
        // had before.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(code)) return
        val isShowDateAndCountry = IdentifyUtil.isShowBirthdaySexCountry(code)
        val isShowDate = IdentifyUtil.isShowBirthdaySex(code)
        val isShowReconBtn = IdentifyUtil.isShowRecon(code)
        val isIdCard = IdentifyUtil.isIdCard(code)
        // Role "1" updates the driver views, "2" the Tbr views and "3" the Bbr views. Any other
        // role changes nothing.
        when (role) {
            "1" -> updateViewVisibility(
                isShowDateAndCountry,isShowDate,
                isShowReconBtn, isIdCard,
                viewBinding.llDriverPassPortNeed,
                viewBinding.llDriverCountry,viewBinding.tvDriverinput)
            "2" -> updateViewVisibility(
                isShowDateAndCountry, isShowDate,
                isShowReconBtn, isIdCard,
                viewBinding.llTbrPassPortNeed,
                viewBinding.llTbrCountry,viewBinding.tvToubaoreninput)
            "3" -> updateViewVisibility(
                isShowDateAndCountry, isShowDate,
                isShowReconBtn,  isIdCard,
                viewBinding.llBbrPassPortNeed,
                viewBinding.llBbrCountry,viewBinding.tvBeibaoreninput)
        }
    }

    private fun showSelectDialog(identifyArrayRes: Int) {
        val identifyArray = resources.getStringArray(identifyArrayRes)
        val dialog = DialogSelect(this, identifyArray)
        // This activity receives the chosen item through its DialogSelect.SelectDialogListener
        // implementation.
        dialog.setSelectDialogListener(this)
        dialog.show()
    }



    private fun showIdentifyDialog(list: List<DocumentVerBean>) {
        val dialog = DialogSelectForIdentify(this, list)
        // The chosen document is handed to onDocumentSelected together with this activity.
        dialog.setSelectDialogListener { onDocumentSelected(this, it) }
        dialog.show()
    }

    /**
     * These setters write the given activity's fields directly, without any checks.
     */
    companion object {
        fun setInsuredName(activity: CustomerInfoSpecialActivity, s: String) {
            activity.insuredName = s
        }

        fun setDriverCardId(activity: CustomerInfoSpecialActivity, s: String) {
            activity.driverCardId = s
        }

        fun setBeibaorenCardId(activity: CustomerInfoSpecialActivity, s: String) {
            activity.beibaorenCardId = s
        }
    }

}
