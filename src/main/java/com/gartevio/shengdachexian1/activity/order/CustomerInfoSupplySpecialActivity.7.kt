package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.example.common.sharedpreference.SpUtils
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogInputTel
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.dialog.DialogSelectForIdentify
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener, View.OnClickListener {
    private var orderNo: String? = null
    private var source: String? = null
    private var holderRelation: Int = 0
    private var needInsuredPhoneHolder: Int = 0
    private var beneficiaryRelation: Int = 0
    private var driverCertType: Int = 0
    private var insuredCertType: Int = 0
    private var pendingSelectType: Int = 0
    private var orderDetails: OrderDetailsResponse? = null
    /**
     * Filled only by onIdentifyTypesLoaded. It is empty until the identify types arrive.
     */
    private val identifyTypeList: MutableList<DocumentVerBean> = mutableListOf()
    private var driverDocument: DocumentVerBean? = null
    private var policyholderDocument: DocumentVerBean? = null
    private var insuredDocument: DocumentVerBean? = null
    private var contactDocument: DocumentVerBean? = null
    private var invoiceDocument: DocumentVerBean? = null

    // Shows birthday/sex, country and recognition views of the given role for the chosen document type
    private fun showBirthdaySexCountryByRole(role: String, identifyType: String) {
        // An empty role or type changes no view.
        if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(identifyType)) {
            val showBirthdaySexCountry = IdentifyUtil.isShowBirthdaySexCountry(identifyType)
            val showBirthdaySex = IdentifyUtil.isShowBirthdaySex(identifyType)
            val showRecon = IdentifyUtil.isShowRecon(identifyType)
            val idCard = IdentifyUtil.isIdCard(identifyType)
            if (role == "1") {
                updateViewVisibility(
                    showBirthdaySexCountry, showBirthdaySex, showRecon, idCard,
                    viewBinding.llDriverPassPortNeed,
                    viewBinding.llDriverCountry,
                    viewBinding.tvDriverinput
                )
            }
            if (role == "2") {
                updateViewVisibility(
                    showBirthdaySexCountry, showBirthdaySex, showRecon, idCard,
                    viewBinding.llTbrPassPortNeed,
                    viewBinding.llTbrCountry,
                    viewBinding.tvToubaoreninput
                )
            }
            if (role == "3") {
                updateViewVisibility(
                    showBirthdaySexCountry, showBirthdaySex, showRecon, idCard,
                    viewBinding.llBbrPassPortNeed,
                    viewBinding.llBbrCountry,
                    viewBinding.tvBeibaoreninput
                )
            }
        }
    }

    private fun showInsuredHolderInfo(customerType: String, certificatesType: String) {
        // The insured side is checked against needInsuredPhoneHolder, while the policyholder side
        // uses holderRelation.
        if (InsuranceConfig.isWantHolderInfo(needInsuredPhoneHolder, customerType)) {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.VISIBLE
            // Only certificate type "1" offers the "same as" choice. Any other type forces "否" and
            // shows the input rows directly.
            if ("1" == certificatesType) {
                viewBinding.llHolderRootView.llBeiBaoRenSameHolder.visibility = View.VISIBLE
            } else {
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
                viewBinding.llHolderRootView.llBeiBaoRenSameHolder.visibility = View.GONE
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
            }
        } else {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.GONE
        }
    }

    /**
     * `can` is passed through to show() unchanged.
     */
    private fun showDefaultEmailDialog(inputView: EditText, title: String, can: Boolean) {
        DialogInputTel(this, true).apply {
            // The listener gets the EditText so the confirmed address can be written back into it.
            setOnInputTelephoneListener(ShowDefaultEmailDialogListener(inputView, this@CustomerInfoSupplySpecialActivity))
            show(
                inputView.text.toString(),
                title,
                "请输入电子邮箱",
                "请输入正确的电子邮箱",
                "使用并设为默认",
                "仅用于本次",
                can
            )
        }
    }

    private fun showContactsInfo(driverType: String, toubaorenType: String, beibaorenType: String) {
        // Contacts show only when beneficiaryRelation is 2 and at least one role is an enterprise.
        // Otherwise the section is hidden and nothing else is touched.
        if (!(beneficiaryRelation == 2 && hasEnterpriseRole(driverType, toubaorenType, beibaorenType))) {
            viewBinding.llContactsRootView.llContacts.visibility = View.GONE
            return
        }
        viewBinding.llContactsRootView.llContacts.visibility = View.VISIBLE
        // orderDetails must already be loaded here; the !! throws if it is null.
        viewBinding.llContactsRootView.llContactsIdType.visibility =
            if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
        viewBinding.llContactsRootView.llContactsCardId.visibility =
            if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
    }

    private fun showSelectDialog(arrayId: Int) {
        // The picked item comes back through this activity's SelectDialogListener implementation.
        val selectDialog = DialogSelect(this, resources.getStringArray(arrayId))
        selectDialog.setSelectDialogListener(this)
        selectDialog.show()
    }

    private fun showOperatorInfo(driverType: String, toubaorenType: String, beibaorenType: String) {
        // The operator section needs beneficiaryRelation 1 and at least one enterprise role. Its
        // holder row also needs driverCertType 1.
        if (beneficiaryRelation != 1 || !hasEnterpriseRole(driverType, toubaorenType, beibaorenType)) {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.GONE
        } else {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.VISIBLE
        }
        // This reads the visibility set just above. Moving it before that block would test the
        // previous state.
        if (driverCertType != 1 || viewBinding.llHolderRootView.llOperatorInfo.visibility != View.VISIBLE) {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.GONE
        } else {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.VISIBLE
        }
    }

    private fun showIdentifyDialog(list: List<DocumentVerBean>) {
        val selectDialog = DialogSelectForIdentify(this, list)
        selectDialog.setSelectDialogListener { documentVerBean: DocumentVerBean ->
            //证件类型设置 10 驾驶人 11 投保人 12 被保险人 42 联系人 40 发票
            when (pendingSelectType) {
                10 -> {
                    // The field keeps the result of clone(), not the list element the dialog
                    // handed back. The view updates below all read from this field.
                    driverDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.tvDriverIdType.text = driverDocument!!.name
                    // The hint is the chosen type name, then "上的", then the first two characters
                    // of the name tip label. substring(0, 2) throws if that label has fewer than
                    // two characters.
                    viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString().substring(0, 2)
                    viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        viewBinding.tvDriverType.text.toString(),
                        driverDocument!!.code,
                        viewBinding.edCardId,
                        this
                    )
                    refreshPolicyTypes()
                    // Role "1" is the driver, "2" the policyholder and "3" the insured. The
                    // per-role show helpers take these string codes.
                    showIssueInfoByRole("1", driverDocument!!.code)
                    showPassPortByRole("1", driverDocument!!.code)
                    updateSignSectionVisibility("1", driverDocument!!.code)
                    showBirthdaySexCountryByRole("1", driverDocument!!.code)
                }

                11 -> {
                    policyholderDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.tvToubaorenIdType.text = policyholderDocument!!.name
                    viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString() + "上的" + viewBinding.tvToubaorenNameTip.text.toString().substring(0, 2)
                    viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        viewBinding.tvToubaorenType.text.toString(),
                        policyholderDocument!!.code,
                        viewBinding.edToubaorenCardId,
                        this
                    )
                    refreshPolicyTypes()
                    showIssueInfoByRole("2", policyholderDocument!!.code)
                    showPassPortByRole("2", policyholderDocument!!.code)
                    updateSignSectionVisibility("2", policyholderDocument!!.code)
                    showBirthdaySexCountryByRole("2", policyholderDocument!!.code)
                }

                12 -> {
                    insuredDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.tvBeibaorenIdType.text = insuredDocument!!.name
                    viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString() + "上的" + viewBinding.tvBeibaorenNameTip.text.toString().substring(0, 2)
                    viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        viewBinding.tvBeibaorenType.text.toString(),
                        insuredDocument!!.code,
                        viewBinding.edBeibaorenCardId,
                        this
                    )
                    refreshPolicyTypes()
                    showIssueInfoByRole("3", insuredDocument!!.code)
                    showPassPortByRole("3", insuredDocument!!.code)
                    updateSignSectionVisibility("3", insuredDocument!!.code)
                    showBirthdaySexCountryByRole("3", insuredDocument!!.code)
                }

                // Contacts and invoice always use the "个人客户" input type, whatever the customer
                // type of the other roles.
                42 -> {
                    contactDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.llContactsRootView.tvContactsIdType.text = contactDocument!!.name
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        "个人客户",
                        contactDocument!!.code,
                        viewBinding.llContactsRootView.edContactsCardId,
                        this
                    )
                }

                40 -> {
                    invoiceDocument = documentVerBean.clone() as DocumentVerBean
                    viewBinding.llCpicInvoiceRootView.tvCpicFpStyle.text = invoiceDocument!!.name
                    //setType  输入框类型
                    IdentifyUtil.setEditTextType(
                        "个人客户",
                        invoiceDocument!!.code,
                        viewBinding.llCpicInvoiceRootView.edCpicFpCardId,
                        this
                    )
                }
            }
        }
        selectDialog.show()
    }

    private fun showPolicyholderHolderInfo(customerType: String, certificatesType: String) {
        if (!InsuranceConfig.isWantHolderInfo(holderRelation, customerType)) {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.GONE
            return
        }
        viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.VISIBLE
        if ("1" == certificatesType) {
            viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.VISIBLE
            return
        }
        // Any certificate type other than "1" forces "否" and goes straight to the input rows.
        viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
        viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.GONE
        viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
    }

    /**
     * The types requested depend on the order's company code and city, so orderDetails must be set
     * first.
     */
    private fun requestIdentifyTypes() {
        viewModel.getIdentify(
            SpUtils.getInstance().token,
            orderDetails!!.companyCode,
            orderDetails!!.city
        )
    }

    // Shows the issue info and the back side OCR button of the given role when the document type needs its back side
    private fun showIssueInfoByRole(role: String, identifyType: String) {
        // An empty role or type leaves the issue views as they are.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) {
            return
        }
        // Every role is checked against insuredCertType, not against a certificate type of its
        // own.
        val wantIdCardBack = IdentifyUtil.isWantIdCardBack(identifyType, insuredCertType)
        if ("1" == role) {
            setViewVisible(wantIdCardBack, viewBinding.llDriverIssueRootView.llDriverIssueInfo)
            setViewVisible(wantIdCardBack, viewBinding.tvDriverOcrBack)
        }
        if ("2" == role) {
            setViewVisible(wantIdCardBack, viewBinding.llTouIssueRootView.llTouIssueInfo)
            setViewVisible(wantIdCardBack, viewBinding.tvTbrOcrBack)
        }
        if ("3" == role) {
            setViewVisible(wantIdCardBack, viewBinding.llBeiIssueRootView.llBeiIssueInfo)
            setViewVisible(wantIdCardBack, viewBinding.tvBbrOcrBack)
        }
    }

    private fun onIdentifyTypesLoaded(list: List<DocumentVerBean>) {
        // Clearing before adding keeps entries from piling up when the types are loaded more than
        // once.
        identifyTypeList.clear()
        identifyTypeList.addAll(list)
        // The list is replaced before binding, so bindOrderData sees the new types. Watchers are
        // attached afterwards, so any text bindOrderData sets is in place before they exist.
        bindOrderData()
        bindTextWatchers()
    }
}
