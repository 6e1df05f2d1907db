package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Must be set before validateCarInfo reaches the invoice or sales-company checks, which
     * dereference it with !!.
     */
    var orderDetails: OrderDetailsResponse? = null
    /**
     * Chooses how a missing displacement is reported in validateCarInfo: a dialog when true, a
     * toast when false.
     */
    var autoRecognizeEnabled: Boolean = false
    var engineNo: String = ""

    // Validates the car info form; shows a message for the first invalid field and returns false.
    private fun validateCarInfo(): Boolean {
        // The transfer date is required only when the transfer box is checked.
        if (viewBinding.ckIsGuohu.isChecked && TextUtils.isEmpty(viewBinding.tvGuohuDate.text.toString().trim())) {
            T.showToast("请选择过户日期")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvLicenseStyle.text.toString())) {
            T.showToast("请选择号牌类型")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvCarStyle.text.toString().trim())) {
            T.showToast("请选择车辆类型")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvCarUseStyle.text.toString().trim())) {
            T.showToast("请选择使用性质")
            return false
        }

        if (TextUtils.isEmpty(viewBinding.etVin.text.toString().trim())) {
            T.showToast("请输入车架号")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.tvPPXH.text.toString().trim())) {
            T.showToast("请选择品牌型号")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.etEngineId.text.toString().trim())) {
            T.showToast("请输入发动机号")
            return false
        }
        // Traction mass is checked only while its row is shown, and it must be greater than zero.
        if (viewBinding.llTractionQuality.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etTractionQuality.text.toString())) {
                T.showToast("请输入牵引质量")
                return false
            }
            if (viewBinding.etTractionQuality.text.toString().toDouble() <= 0) {
                T.showToast("请输入正确的牵引质量")
                return false
            }
        }
        // Curb weight is optional; once filled it must lie in (0, 999999.99]. For example, 0 and
        // 1000000 are rejected and 1500 passes.
        if (!TextUtils.isEmpty(viewBinding.etCurbWeight.text.toString())) {
            if (viewBinding.etCurbWeight.text.toString().trim().toDouble() <= 0) {
                T.showToast("请输入正确的整备质量")
                return false
            }
            if (viewBinding.etCurbWeight.text.toString().trim().toDouble() > 999999.99) {
                T.showToast("请输入正确的整备质量")
                return false
            }
        }
        // Rated load is required only while its row is visible, with the same (0, 999999.99] range
        // as curb weight.
        if (viewBinding.llTonCount.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etTonCount.text.toString())) {
                T.showToast("请输入核定载质量")
                return false
            }
            if (viewBinding.etTonCount.text.toString().trim().toDouble() <= 0) {
                T.showToast("请输入正确的核定载质量")
                return false
            }
            if (viewBinding.etTonCount.text.toString().trim().toDouble() > 999999.99) {
                T.showToast("请输入正确的核定载质量")
                return false
            }
        }

        if (TextUtils.isEmpty(viewBinding.tvRegisterDate.text.toString().trim())) {
            T.showToast("请选择初登日期")
            return false
        }
        if (!ValidateUtils.isRegisterDate(viewBinding.tvRegisterDate.text.toString().trim())) {
            T.showToast("请选择正确的初登日期格式")
            return false
        }
        // Any registration date for which isPastNowDate holds under yyyy-MM-dd is rejected.
        if (DateUtils.isPastNowDate(viewBinding.tvRegisterDate.text.toString().trim(), "yyyy-MM-dd")) {
            T.showToast("初登日期必须小于当前日期")
            return false
        }
        // Issue date is optional. When filled in a visible row, it gets the same format and date
        // checks as the registration date.
        if (viewBinding.llIssueDate.visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(viewBinding.tvIssueDate.text.toString().trim())) {
                if (!ValidateUtils.isRegisterDate(viewBinding.tvIssueDate.text.toString().trim())) {
                    T.showToast("请选择正确的发证日期格式")
                    return false
                }
            }

            if (!TextUtils.isEmpty(viewBinding.tvIssueDate.text.toString().trim())) {
                if (DateUtils.isPastNowDate(viewBinding.tvIssueDate.text.toString().trim(), "yyyy-MM-dd")) {
                    T.showToast("发证日期必须小于当前日期")
                    return false
                }
            }
        }
        // When auto-recognition is on, a missing displacement shows a dialog instead of a toast.
        // This block must stay ahead of the toast check below, or the toast would always win.
        if (viewBinding.llExhaustScale.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etExhaustScale.text.toString().trim())) {
                if (autoRecognizeEnabled) {
                    DialogTool.createOneBtnErrorStyleOne(
                        this,
                        2,
                        "提示",
                        UIUtils.getString(com.example.common.R.string.exhaustScale_hint),
                        "确定"
                    ) { view -> closeDialogOnClick(view) }
                    return false
                }
            }
        }

        if (viewBinding.llExhaustScale.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.etExhaustScale.text.toString().trim())) {
                T.showToast("请输入排量信息")
                return false
            }
        }
        // Invoice date and number are required only when the row is visible, companyInfo is
        // present and newCarReceipt is 1. The number may be at most 10 characters.
        if (viewBinding.llNewCarInvoice.visibility == View.VISIBLE && orderDetails!!.companyInfo != null) {
            if (orderDetails!!.companyInfo.newCarReceipt == 1) {
                if (TextUtils.isEmpty(viewBinding.tvInvoiceDate.text.toString())) {
                    T.showToast("请选择购车发票日期")
                    return false
                }
                if (TextUtils.isEmpty(viewBinding.etNewFpNum.text.toString())) {
                    T.showToast("请输入购车发票号码")
                    return false
                }
                if (viewBinding.etNewFpNum.text.toString().length > 10) {
                    T.showToast("请输入正确的购车发票号码")
                    return false
                }
            }
        }
        // Sales company, store type and sales city are required only when the row is visible and
        // the order's city passes isNewCarInput.
        if (viewBinding.llCarSalesComapny.visibility == View.VISIBLE && InsuranceConfig.isNewCarInput(orderDetails!!.city)) {
            if (TextUtils.isEmpty(viewBinding.etCarSalesCompanyName.text.toString())) {
                T.showToast("请输入销售公司名称")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvStoreType.text.toString())) {
                T.showToast("请选择是否是4S店")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvStoreCity.text.toString())) {
                T.showToast("请选择新车销售城市")
                return false
            }
        }
        return true
    }


}
