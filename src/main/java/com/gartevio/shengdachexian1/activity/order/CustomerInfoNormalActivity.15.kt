package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoNormalActivity: BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    //车主信息
    var driverName: String? = ""
    //投保人信息
    var policyholderName: String? = ""
    //被保人信息
    var insuredName: String? = ""
    var driverCardId: String? = ""
    var policyholderCardId: String? = ""
    var insuredCardId: String? = ""
    // 投保人真实信息
    var applicantHolderName: String? = ""
    // 被保人真实信息
    var beiBaoRenHolderName: String? = ""
    // 操作人真实信息
    var operatorHolderName: String? = ""
    // 操作人填写信息
    var operatorName: String? = ""
    var applicantHolderIdNumber: String? = ""
    var beiBaoRenHolderCardId: String? = ""
    var operatorHolderCardId: String? = ""
    var operatorCardId: String? = ""

    // 操作人与车主手机号
    var operatorMobile: String? = ""
    var driverMobile: String? = ""



    var  applicantPhone: String? = null
    var insuredPhone: String? = null
    var  driverDocument = DocumentVerBean()
    var  toubaorenDocument = DocumentVerBean()
    var  beibaorenDocument = DocumentVerBean()



    /**
     * 投保人手机号码输入框监听器
     **/
    //watcher for EditText of 手机号码
    lateinit var touBaoRenMobileWatcher: HideTextWatcher

    /**
     * 投保人邮箱输入框监听器
     */
    lateinit var beiBaoRenEmailSyncWatcher: TextWatcher


    fun updateSameAsLabels() {
        //设置投保人Info中【》是否当事人】?车主\投保人|被保人
        if ((policyholderCardId != driverCardId || policyholderName != driverName) || (viewBinding.tvToubaorenIdType.text.toString() != viewBinding.tvDriverIdType.text.toString())
        ) { //不同
            viewBinding.tvTouSameWithDriver.text = "不同"
            viewBinding.llInfoToubaoren.visibility = View.VISIBLE
        }
        //设置被保人Info中【》是否当事人】?车主|投保人|独立
        if (isBeibaorenSameAsDriver()) { //相同
            viewBinding.tvBeiSameWithDriver.text = "同车主"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else if (isBeibaorenSameAsToubaoren()) {
            viewBinding.tvBeiSameWithDriver.text = "同投保人"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else {
            viewBinding.tvBeiSameWithDriver.text = "不同"
            viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
        }

        //投保人客户类型  个人客户，将实名认证结果与投保人信息作对比，如果不一致，则显示投保人填写页面，如果一致，不显示。
        if (viewBinding.tvToubaorenType.text.toString() == "个人客户"
            && "1" == toubaorenDocument.code) {
            if (applicantHolderName == policyholderName && applicantHolderIdNumber == policyholderCardId) {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
            }
        }
        //被保人客户类型  个人客户
        if (viewBinding.tvBeibaorenType.text.toString() == "个人客户"
            && "1" == beibaorenDocument.code) {
            if (beiBaoRenHolderName == insuredName && beiBaoRenHolderCardId == insuredCardId) {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
            }
        }
        //操作人实名与填写信息不一致
        if (operatorHolderName != operatorName || operatorHolderCardId != operatorCardId) {
            viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            viewBinding.llHolderRootView.tvSameWithOperator.text = "否"
        }
        //车主同操作人
        if ("1" == driverDocument.code
            && ((!TextUtils.isEmpty(driverName) || !TextUtils.isEmpty(driverCardId)) || !TextUtils.isEmpty(
                driverMobile
            ))
        ) {
            if (driverName == operatorName && driverCardId == operatorCardId && driverMobile == operatorMobile) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同车主"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                // This return skips the policyholder and insured checks, so the order of these
                // three blocks sets priority: driver first, then policyholder, then insured.
                return
            }
        }
        //投保人同操作人
        if ("1" == toubaorenDocument.code
            && ((!TextUtils.isEmpty(policyholderName) || !TextUtils.isEmpty(policyholderCardId)) || !TextUtils.isEmpty(
                applicantPhone
            ))
        ) {
            if (policyholderName == operatorName && policyholderCardId == operatorCardId && applicantPhone == operatorMobile) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同投保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        //被保人同操作人
        if ("1" == beibaorenDocument.code
            && ((!TextUtils.isEmpty(insuredName) || !TextUtils.isEmpty(insuredCardId)) || !TextUtils.isEmpty(
                insuredPhone
            ))
        ) {
            if (insuredName == operatorName && insuredCardId == operatorCardId && insuredPhone == operatorMobile) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同被保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
    }

    // 将车主的手机号和邮箱同步到投保人输入框，期间暂停监听
    fun syncDriverContactToToubaoren() {
        // The watcher is removed before setText so the copied text is not handled as user input,
        // and it is re-added afterwards.
        viewBinding.edToubaorenMobilePhoneNo.removeTextChangedListener(
            touBaoRenMobileWatcher
        )
        // The field takes the driver input's current text, while applicantPhone takes the
        // driverMobile field.
        viewBinding.edToubaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.text.toString())
        applicantPhone = driverMobile
        // Keeps the watcher's stored value in step with the copied mobile number.
        touBaoRenMobileWatcher.setValue(driverMobile)
        viewBinding.edToubaorenMobilePhoneNo.addTextChangedListener(touBaoRenMobileWatcher)
        viewBinding.edToubaorenEmail.removeTextChangedListener(
            beiBaoRenEmailSyncWatcher
        )
        viewBinding.edToubaorenEmail.setText(viewBinding.edDriverEmail.text.toString())
        viewBinding.edToubaorenEmail.addTextChangedListener(beiBaoRenEmailSyncWatcher)
    }

    fun showIdCardDates(
        result: RecIDCardBean,
        viewDateIssue: TextView,
        viewCertificateValidity: TextView,
    ) {
        val signDate: String? = result.signDate
        val expiryDate: String? = result.expiryDate
        // Both dates are required; if either is null, neither view is changed.
        if (signDate != null && expiryDate != null) {
            val signDateStr = DateUtils.strTostrymd(signDate)
            viewDateIssue.text = signDateStr
            // A long-term ID has no real expiry date, so the text is shown as is instead of being
            // parsed.
            if (expiryDate.contains("长期")) {
                viewCertificateValidity.text = "长期"
            } else {
                val expiryDateStr = DateUtils.strTostrymd(expiryDate)
                // The validity text is built from both formatted dates, not from the raw expiry
                // string.
                viewCertificateValidity.text =
                    DateUtils.getYearTwoDate(signDateStr, expiryDateStr)
            }
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerinfoNormalBinding = ActivityCustomerinfoNormalBinding.inflate(layoutInflater)

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
     * changes.
     */
    override fun createViewModel(): OrderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
}
