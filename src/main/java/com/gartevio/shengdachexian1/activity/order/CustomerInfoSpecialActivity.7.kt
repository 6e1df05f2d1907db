package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.common.utils.FileUtils
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.ocr_ui.CameraActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {

    private var orderDetails: OrderDetailsResponse? = null
    /**
     * Records which input a returned pick belongs to; 14 is the operator phone field.
     */
    private var activeFieldType = 0 // 当前操作的字段类型

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, so the launcher is
     * created as a property at construction time.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onCameraResult(result)
    }
    private var registerDateDialog: DialogRegisterDate? = null // 注册日期

    private var customerTypes: List<String>? = null

    // 车主
    private var driverName: String? = null
    private var driverCardId: String? = null
    private var driverPhone: String? = null

    // 投保人
    private var policyHolderName: String? = null
    private var toubaorenCardId: String? = null
    private var driverRemark: String? = null

    // 被保人
    private var insuredName: String? = null
    private var beibaorenCardId: String? = null
    private var insuredPhone: String? = null

    // 操作员
    private var operatorName: String? = null
    private var operatorCardId: String? = null
    private var operatorPhone: String? = null

    // 法定代表人和授权签字人
    private var carEnergyType: String? = null
    private var beibaorenHolderName: String? = null
    private var carRemark: String? = null
    private var applicantHolderCardId: String? = null
    private var beibaorenHolderCardId: String? = null
    private var operatorHolderCardId: String? = null

    private var driverDocument: DocumentVerBean? = null
    private var policyHolderDocument: DocumentVerBean? = null
    private var insuredDocument: DocumentVerBean? = null

    /**
     * Needs orderDetails to be set first, because the title is built from its licenseNo. Every
     * party starts on 身份证 with the manual-input entry shown and the OCR back side hidden.
     */
    private fun setupTexts() {
        viewBinding.titleCustomerInfo.setCenterText(
            String.format("关系人(%s)", orderDetails!!.licenseNo)
        )

        val tips = viewBinding.llTipRootView.tips
        tips.text = "关系人信息直接影响报价结果，请慎重填写！"

        //默认身份证
        viewBinding.tvDriverIdType.text = "身份证"
        viewBinding.tvDriverinput.visibility = View.VISIBLE
        viewBinding.tvDriverOcrBack.visibility = View.GONE

        viewBinding.tvToubaorenIdType.text = "身份证"
        viewBinding.tvToubaoreninput.visibility = View.VISIBLE
        viewBinding.tvTbrOcrBack.visibility = View.GONE

        viewBinding.tvBeibaorenIdType.text = "身份证"
        viewBinding.tvBeibaoreninput.visibility = View.VISIBLE
        viewBinding.tvBbrOcrBack.visibility = View.GONE

        // A transformation method changes only the displayed text. The text read from the field
        // keeps whatever case was typed.
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.apply {
            transformationMethod = AllCapTransformationMethod()
        }
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.apply {
            transformationMethod = AllCapTransformationMethod()
        }
        viewBinding.llHolderRootView.edOperatorCardId.apply {
            transformationMethod = AllCapTransformationMethod()
        }
        viewBinding.llHolderRootView.edOperatorCardIdHolder.apply {
            transformationMethod = AllCapTransformationMethod()
        }
    }

    private fun isBeibaorenSameAsDriver(): Boolean {
        // Name, card id and the shown ID-type text must all match. Two nulls compare equal, so two
        // parties with nothing entered count as the same.
        return beibaorenCardId == driverCardId && insuredName == driverName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvDriverIdType.text.toString()
    }

    private fun isBeibaorenSameAsToubaoren(): Boolean {
        return beibaorenCardId == toubaorenCardId && insuredName == policyHolderName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()
    }


    private fun updateSameWithViews() {
        // 车主 vs 投保人
        if (driverCardId == toubaorenCardId && driverName == policyHolderName && viewBinding.tvDriverIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()) {
            // The owner matches the policyholder, but on a new order (isNew == 1) with incomplete
            // policyholder info the owner panel stays open, so it can still be filled in.
            // Otherwise the matching case leaves the label and panel as they were.
            if (orderDetails!!.isNew == 1 && !isToubaorenInfoComplete()) {
                viewBinding.tvDriverSameWithTou.text = "不同"
                viewBinding.llInfoDriver.visibility = View.VISIBLE
            }
        } else {
            viewBinding.tvDriverSameWithTou.text = "不同"
            viewBinding.llInfoDriver.visibility = View.VISIBLE
        }
        // 被保人 vs 投保人
        if (isBeibaorenSameAsToubaoren()) {
            viewBinding.tvBeiSameWithTou.text = "同投保人"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else if (isBeibaorenSameAsDriver()) {
            viewBinding.tvBeiSameWithTou.text = "同车主"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else {
            viewBinding.tvBeiSameWithTou.text = "不同"
            viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
        }

        // 投保人 vs 法定代表人和授权签字人
        if (viewBinding.tvToubaorenType.text.toString() == "个人客户") {
            // Requires policyHolderDocument to be non-null for a 个人客户 policyholder. The holder
            // comparison only runs when its code is "1"; for any other code the holder views keep
            // their current state.
            val allIdentical = "1" == policyHolderDocument!!.code
            if (allIdentical) {
                // 1、授权签字人的姓名和投保人的姓名是否一致：否
                val nameNotSame = carEnergyType != policyHolderName
                // 2、授权签字人的证件号码和投保人的证件号码是否一致：否
                val cardIdNotSame = applicantHolderCardId != toubaorenCardId
                // 两个条件如果有其中一个不相同展开输入框
                if (nameNotSame || cardIdNotSame) {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility =
                        View.VISIBLE
                    viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
                } else {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                    viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "是"
                }
            }
        }

        // 被保人 vs 法定代表人和授权签字人
        if (viewBinding.tvBeibaorenType.text.toString() == "个人客户") {
            val allIdentical = "1" == insuredDocument!!.code
            if (allIdentical) {
                val nameNotSame = beibaorenHolderName != insuredName
                val cardIdNotSame = beibaorenHolderCardId != beibaorenCardId
                if (nameNotSame || cardIdNotSame) {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility =
                        View.VISIBLE
                    viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
                } else {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                    viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "是"
                }
            }
        }

        // 法定代表人和授权签字人 vs 操作员
        // 1、操作员的姓名和授权签字人的姓名是否一致：否
        val nameNotSame = carRemark != operatorName
        // 2、操作员的证件号码和授权签字人的证件号码是否一致：否
        val cardIdNotSame = operatorHolderCardId != operatorCardId
        // This only ever expands the operator input. Nothing here collapses it when the values
        // match again.
        if (nameNotSame || cardIdNotSame) {
            viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            viewBinding.llHolderRootView.tvSameWithOperator.text = "否"
        }

        // 操作员 vs 当事人
        // 1. 判断是否与投保人相同
        val sameWithInsured = ("1" == policyHolderDocument!!.code
                && (!TextUtils.isEmpty(policyHolderName) || !TextUtils.isEmpty(toubaorenCardId) || !TextUtils.isEmpty(
            driverRemark
        ))
                && policyHolderName == operatorName && toubaorenCardId == operatorCardId && driverRemark == operatorPhone)
        if (sameWithInsured) {
            viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同投保人"
            viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
        } else {
            // 2. 判断是否与车主相同
            val sameWithOwner = ("1" == driverDocument!!.code
                    && (!TextUtils.isEmpty(driverName) || !TextUtils.isEmpty(driverCardId) || !TextUtils.isEmpty(
                driverPhone
            ))
                    && driverName == operatorName && driverCardId == operatorCardId && driverPhone == operatorPhone)
            if (sameWithOwner) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同车主"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
            } else {
                // 3. 判断是否与被保险人相同
                val sameWithUnderwritten = ("1" == insuredDocument!!.code
                        && (!TextUtils.isEmpty(insuredName) || !TextUtils.isEmpty(beibaorenCardId) || !TextUtils.isEmpty(
                    insuredPhone
                ))
                        && insuredName == operatorName && beibaorenCardId == operatorCardId && insuredPhone == operatorPhone)
                // If no party matches, the label and llOperatorViOrHi are left unchanged.
                if (sameWithUnderwritten) {
                    viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同被保人"
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every listed view routes to this activity's onClick, which tells them apart by view.
     */
    private fun bindClickListeners() {
        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.tvDriverType.setOnClickListener(this)
        viewBinding.tvToubaorenType.setOnClickListener(this)
        viewBinding.tvBeibaorenType.setOnClickListener(this)
        viewBinding.tvDriverSameWithTou.setOnClickListener(this)
        viewBinding.tvBeiSameWithTou.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorSameWithDriver.setOnClickListener(this)
        viewBinding.tvDriverinput.setOnClickListener(this)
        viewBinding.tvToubaoreninput.setOnClickListener(this)
        viewBinding.tvBeibaoreninput.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcr.setOnClickListener(this)
        viewBinding.tvDriverIdType.setOnClickListener(this)
        viewBinding.tvToubaorenIdType.setOnClickListener(this)
        viewBinding.tvBeibaorenIdType.setOnClickListener(this)
        viewBinding.ivDriverSearch.setOnClickListener(this)
        viewBinding.ivToubaorenSearch.setOnClickListener(this)
        viewBinding.ivBeibaorenSearch.setOnClickListener(this)
        viewBinding.llHolderRootView.ivSelectPhoneOperator.setOnClickListener(this)
        viewBinding.tvDriverBirthDay.setOnClickListener(this)
        viewBinding.tvDriverSex.setOnClickListener(this)
        viewBinding.tvDriverCountry.setOnClickListener(this)
        viewBinding.tvTbrBirthDay.setOnClickListener(this)
        viewBinding.tvTbrSex.setOnClickListener(this)
        viewBinding.tvTbrCountry.setOnClickListener(this)
        viewBinding.tvBbrBirthDay.setOnClickListener(this)
        viewBinding.tvBbrSex.setOnClickListener(this)
        viewBinding.tvBbrCountry.setOnClickListener(this)
        viewBinding.tvAddress.setOnClickListener(this)
        viewBinding.tvToubaorenAddress.setOnClickListener(this)
        viewBinding.tvBeibaorenAddress.setOnClickListener(this)
        viewBinding.llHolderRootView.tvOperatorOcrHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvTouBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvBeiBaoRenHolder.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithTouBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithBeiBaoRen.setOnClickListener(this)
        viewBinding.llHolderRootView.tvSameWithOperator.setOnClickListener(this)
        viewBinding.llContactsRootView.tvContactsIdType.setOnClickListener(this)
        viewBinding.btnSpecial.setOnClickListener(this)
    }


    /**
     * A new dialog replaces any earlier one on each call, seeded with the view's current text, or
     * "" when tv is null.
     */
    private fun showRegisterDateDialog(tv: TextView?, hint: String) {
        registerDateDialog =
            DialogRegisterDate(this@CustomerInfoSpecialActivity, tv?.text?.toString() ?: "")
        registerDateDialog!!.setWheelOnclickListener { _ ->
            if (DateUtils.isPastNowDate(registerDateDialog!!.time, "yyyy-MM-dd")) {
                T.showToast(hint)
                return@setWheelOnclickListener
            }
            tv?.text = registerDateDialog!!.time
            registerDateDialog!!.dismiss()
        }
        registerDateDialog!!.show()
    }

    /**
     * These setters keep the cached operator and holder values current, because
     * updateSameWithViews compares the cached fields rather than reading the views.
     */
    private fun onOperatorHolderCardIdChanged(value: String) {
        operatorHolderCardId = value
    }

    private fun onOperatorCardIdChanged(value: String) {
        operatorCardId = value
    }

    private fun onCarRemarkChanged(value: String) {
        carRemark = value
    }

    private fun onOperatorNameChanged(value: String) {
        operatorName = value
    }

    private fun onOperatorPhoneChanged(value: String) {
        operatorPhone = value
    }

    // customerTypes 中 "1"/"2"/"3" 分别对应车主、投保人、被保人
    private fun isEnterpriseCustomer(
        driverType: String,
        toubaorenType: String,
        beibaorenType: String
    ): Boolean {
        // A null or empty customerTypes means no role requires the enterprise check, so the result
        // is false.
        if (customerTypes == null || customerTypes!!.isEmpty()) {
            return false
        }
        // Returns true as soon as any listed role is 企业,团体客户. For example, ["2"] with a
        // policyholder of 企业,团体客户 gives true, whatever the other two roles are.
        for (type in customerTypes!!) {
            if (type == "1" && driverType == "企业,团体客户") {
                return true
            }
            if (type == "2" && toubaorenType == "企业,团体客户") {
                return true
            }
            if (type == "3" && beibaorenType == "企业,团体客户") {
                return true
            }
        }
        return false
    }

    // 从通讯录选择联系人后回填操作员手机号
    private fun onContactPicked(uri: Uri?) {
        if (uri != null) {
            // The phone is read from element [1] of what getContactPhone returns for the queried
            // contact row.
            val phoneNum = CityAndLogoUtils.getPhoneNum(
                CityAndLogoUtils.getContactPhone(
                    contentResolver.query(uri, null, null, null, null), this
                )[1]
            )
            // The picked number is written only while the operator phone field (activeFieldType
            // 14) is active. For any other field the pick is ignored.
            if (activeFieldType == 14) {
                viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(phoneNum)
            }
        }
    }

    /**
     * The scan result comes back through cameraLauncher into onCameraResult. The recognize type
     * passed to the camera is derived from customerType.
     */
    private fun launchCamera(customerType: String?) {
        cameraLauncher.launch(Intent(this@CustomerInfoSpecialActivity, CameraActivity::class.java).apply {
            putExtra("outputFilePath", FileUtils.getAppStoragePath())
            putExtra("contentType", IdentifyUtil.getRecognizeType(customerType))
        })
    }

}
