package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.AddSpecialActivity
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding,OrderViewModel>(),
    DialogSelect.SelectDialogListener, View.OnClickListener {

    private var orderDetails: OrderDetailsResponse? = null
    private var policyholderHolderName: String? = null
    private var holderCertType: Int = 0
    private var supplyQuoteUtil:SupplyQuoteAndVerifyUtil? = null
    private var needSign: Int = 0

    /**
     * 识别类型1、车主2、投保人3、被保人
     */
    private fun updateSignSectionVisibility(
        to: String?,
        identifyType: String
    ) {
        // With an empty target or type, no visibility is touched and the rows keep their previous
        // state.
        if (TextUtils.isEmpty(to) || TextUtils.isEmpty(identifyType)){
            return
        }

        //是否要身份证反面
        val wantIdCardBack = IdentifyUtil.isWantIdCardBack(identifyType, holderCertType)

        //判断需不需要要签名信息，是否需要身份证反面有一个满足条件就显示
        val wantSign =
            IdentifyUtil.isWantIdCardBack(identifyType, holderCertType) || IdentifyUtil.isWantIdCardBack(identifyType, needSign)

        // Only "1", "2" and "3" (owner, policyholder, insured) change anything; any other value
        // leaves every row as it was.
        if (to==("1")) {
            setViewVisible((wantIdCardBack || wantSign),
                viewBinding.llDriverNationSignRootView.llDriverNationSignInfo
            )
            setViewVisible(wantIdCardBack,
                viewBinding.llDriverNationSignRootView.llDriverNation
            )
            setViewVisible(wantSign,
                viewBinding.llDriverNationSignRootView.llDriverSign
            )
            setViewVisible(wantSign,
                viewBinding.tvDriverOcrBack
            )
        }

        if (to=="2") {
            setViewVisible((wantIdCardBack || wantSign),
                viewBinding.llTouNationSignRootView.llTouNationSignInfo
            )

            setViewVisible(wantIdCardBack,
                viewBinding.llTouNationSignRootView.llTouNation
            )
            setViewVisible(wantSign,
                viewBinding.llTouNationSignRootView.llTouSign
            )
            setViewVisible(wantSign,
                viewBinding.tvTbrOcrBack
            )
        }

        if (to=="3") {
            setViewVisible((wantIdCardBack || wantSign),
                viewBinding.llBeiNationSignRootView.llBeiNationSignInfo
            )

            setViewVisible(wantIdCardBack,
                viewBinding.llBeiNationSignRootView.llBeiNation
            )
            setViewVisible(wantSign,
                viewBinding.llBeiNationSignRootView.llBeiSign
            )
            setViewVisible(wantSign,
                viewBinding.tvBbrOcrBack
            )
        }
    }

    private fun submitOrVerify() {
        // Throws if order details were never set. An existing agreement goes to AddSpecialActivity
        // with the details instead of being verified here.
        if (orderDetails!!.agreementsExist ==1) {
            IntentUtil.showIntent(this,AddSpecialActivity::class.java,orderDetails)
        } else {
            // If the util is null, neither call runs and nothing is submitted.
            supplyQuoteUtil?.setResponse(orderDetails)
            supplyQuoteUtil?.verify()
        }
    }

    private fun fillIdCardInfo(
        result: RecIDCardBean,
        viewDateIssue: TextView,
        viewCertificateValidity: TextView,
        viewSign: TextView
    ) {
        // Both dates must be present; otherwise the issue-date and validity views keep their old
        // text.
        if (result.signDate != null && result.expiryDate != null) {
            val signDate = DateUtils.strTostrymd(result.signDate)
            val expiryDate = result.expiryDate
            viewDateIssue.text = signDate
            // A long-term card has no end date, so the literal is shown instead of a date range.
            if (expiryDate!!.contains("长期")) {
                viewCertificateValidity.text ="长期"
            } else {
                viewCertificateValidity.text = DateUtils.getYearTwoDate(signDate, DateUtils.strTostrymd(expiryDate))
            }
        }

        // Set even when the dates are missing, so the authority always reflects the latest
        // recognition result.
        viewSign.text = StringUtils.trimNull(result.issueAuthority)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerSpecialBinding {
        return ActivityCustomerSpecialBinding.inflate(layoutInflater);
    }

    override fun createViewModel(): OrderViewModel {
        // Scoped to this activity, so the same instance survives configuration changes.
        return ViewModelProvider(this)[OrderViewModel::class.java]
    }

}
