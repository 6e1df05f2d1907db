package com.gartevio.shengdachexian1.activity.order

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {

    private var activeFieldType = 0

    private var driverName: String? = null
    private var policyHolderName: String? = null
    private var insuredName: String? = null

    private var needOperatorPhoneHolderFlag = 0
    private var contactsType = 0
    private var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    private var orderDetails: OrderDetailsResponse? = null
    private val certificateTypeList: MutableList<DocumentVerBean> = ArrayList()

    private var needInsurePhoneHolderFlag = 0
    private var beibaorenInsuranceType = 0

    private var modifyGXRSource: String? = null

    private var recognitionType = 0
    private var toubaorenCardId: String? = null

    private fun handleIdentifyResponse(identifyResponse: IdentifyResponse?) {
        // An empty or absent list from the server falls back to the local identify type list, so
        // certificate choices are never left empty.
        if (identifyResponse!!.documentVerBean != null && identifyResponse.documentVerBean.isNotEmpty()) {
            setDocumentTypes(identifyResponse.documentVerBean)
        } else {
            setDocumentTypes(IdentifyUtil.getIdentifyTypeList())
        }
    }

    // 将身份证识别结果填入当前选择的录入区域
    private fun handleRecognitionResult(res: DrivingRecognitionResponse?) {
        if (res!!.isSuccess) {
            // recognitionType selects how the raw response is converted, while activeFieldType
            // selects where the converted values go.
            RecognizeService.getInstance().transform(res, recognitionType, object : RecognizeService.ServiceListener {
                override fun onError(error: String) {
                    T.showToast(error)
                }

                override fun onResult(result: Recognition) {
                    // Only ID-card results are applied; other Recognition types are ignored
                    // without a message.
                    if (result is RecIDCardBean) {
                        // activeFieldType picks which input group receives the scan. Codes 7, 8
                        // and 9 also fill an address; 13, 16, 17 and 18 fill only name and ID
                        // number. Any other code discards the result.
                        when (activeFieldType) {
                            7 -> {
                                val dbr = result
                                viewBinding.edDriverName.setText(dbr.name)
                                viewBinding.edCardId.setText(dbr.idNumber)
                                viewBinding.edAddress.setText(dbr.address)
                            }

                            8 -> {
                                val tbr = result
                                viewBinding.edToubaorenName.setText(tbr.name)
                                viewBinding.edToubaorenCardId.setText(tbr.idNumber)
                                viewBinding.edToubaorenAddress.setText(tbr.address)
                            }

                            9 -> {
                                val bbr = result
                                viewBinding.edBeibaorenName.setText(bbr.name)
                                viewBinding.edBeibaorenCardId.setText(bbr.idNumber)
                                viewBinding.edBeibaorenAddress.setText(bbr.address)
                            }

                            13 -> {
                                val oper = result
                                viewBinding.llHolderRootView.edOperatorName.setText(oper.name)
                                viewBinding.llHolderRootView.edOperatorCardId.setText(oper.idNumber)
                            }

                            16 -> {
                                val tbrHolder = result
                                viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(tbrHolder.name)
                                viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(tbrHolder.idNumber)
                            }

                            17 -> {
                                val bbrHolder = result
                                viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(bbrHolder.name)
                                viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(bbrHolder.idNumber)
                            }

                            18 -> {
                                val operHolder = result
                                viewBinding.llHolderRootView.edOperatorNameHolder.setText(operHolder.name)
                                viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(operHolder.idNumber)
                            }
                        }
                    }
                }
            })
        } else {
            T.showToast(res.desc)
        }
    }

    private fun submitQuote() {
        // Input is saved and the user list rebuilt before quoting, so the request carries the
        // current screen values. Without modifyQuoteAgainUtil, nothing is sent.
        saveInputInfo()
        buildUserList()
        if (modifyQuoteAgainUtil != null) {
            modifyQuoteAgainUtil?.response = orderDetails
            modifyQuoteAgainUtil?.checkDriverName = true
            modifyQuoteAgainUtil?.repeatActivity = false
            // Only the source "first" runs a fresh quote; null, empty or any other value requests
            // a re-quote.
            if (!TextUtils.isEmpty(modifyGXRSource) && modifyGXRSource == "first") {
                modifyQuoteAgainUtil?.quote()
            } else {
                modifyQuoteAgainUtil?.quoteAgain()
            }
        }
    }

    private fun updateBeiBaoRenHolderVisibility(customerType: String?, certificatesType: String?) {
        // The insured panel is driven by beibaorenInsuranceType, while the policyholder panel uses
        // needInsurePhoneHolderFlag.
        val needBeiBaoRenInfo = InsuranceConfig.isWantHolderInfo(beibaorenInsuranceType, customerType)
        if (needBeiBaoRenInfo) {
            viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility = View.VISIBLE
            // Only certificate type "1" offers the "same as" option. For any other type it is
            // forced to "否" and the manual input rows are shown.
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

    private fun updateContactsVisibility(driverType: String, toubaorenType: String, beibaorenType: String) {
        // Contacts appear only when contactsType is 2 and an enterprise customer is involved.
        // orderDetails must already be loaded.
        val isCompany = (contactsType == 2) && isEnterpriseCustomer(driverType, toubaorenType, beibaorenType)
        if (isCompany) {
            viewBinding.llContactsRootView.llContacts.visibility = View.VISIBLE
            // Companies listed by contactsNoNeedCardId hide both the ID-type and ID-number rows
            // together.
            viewBinding.llContactsRootView.llContactsIdType.visibility = if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
            viewBinding.llContactsRootView.llContactsCardId.visibility = if (InsuranceConfig.contactsNoNeedCardId(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
        } else {
            viewBinding.llContactsRootView.llContacts.visibility = View.GONE
        }
    }

    private fun updateOperatorVisibility(driverType: String, toubaorenType: String, beibaorenType: String) {
        // Operator info uses contactsType 1, so it never shows at the same time as the contacts
        // panel.
        if (contactsType == 1 && isEnterpriseCustomer(driverType, toubaorenType, beibaorenType)) {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.llOperatorInfo.visibility = View.GONE
        }
        // The holder row is tested after llOperatorInfo has been set just above, so the operator
        // panel must be updated first or this check reads the previous state.
        if (needOperatorPhoneHolderFlag == 1 && viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.VISIBLE
        } else {
            viewBinding.llHolderRootView.llOperatorInfoHolder.visibility = View.GONE
        }
    }

    private fun updateTouBaoRenHolderVisibility(customerType: String?, certificatesType: String?) {
        val needTouBaoRenInfo = InsuranceConfig.isWantHolderInfo(needInsurePhoneHolderFlag, customerType)
        if (needTouBaoRenInfo) {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.VISIBLE
            if ("1" == certificatesType) {
                viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.VISIBLE
            } else {
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
                viewBinding.llHolderRootView.llTouBaoRenSameHolder.visibility = View.GONE
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
            }
        } else {
            viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility = View.GONE
        }
    }

    private fun setViewVisible(visible: Boolean, view: View) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun requestIdentifyTypes() {
        // Requires orderDetails to be loaded; the company code and city decide which certificate
        // types come back.
        viewModel.getIdentify(
            SpUtils.getInstance().getToken(), orderDetails!!.companyCode, orderDetails!!.city
        )
    }

    /**
     * The list is replaced rather than appended, so a repeated identify response does not
     * duplicate entries. A null argument throws.
     */
    private fun setDocumentTypes(documentVerBeans: List<DocumentVerBean>?) {
        certificateTypeList.clear()
        certificateTypeList.addAll(documentVerBeans!!)
        fillUserInfo()
        bindTextWatchers()
    }
    companion object{
        @JvmStatic
        fun setDriverType(activity: CustomerInfoSpecialActivity, value: String) {
            activity.driverName = value
        }

        @JvmStatic
        fun setToubaorenTypeAndRefresh(activity: CustomerInfoSpecialActivity, value: String) {
            activity.policyHolderName = value
            activity.refreshCustomerViews()
        }

        @JvmStatic
        fun setCustomerTypeAndRefresh(activity: CustomerInfoSpecialActivity, value: String) {
            activity.toubaorenCardId = value
            activity.refreshCustomerViews()
        }

        @JvmStatic
        fun showNoContactPermissionToast() {
            T.showToast("暂无读取联系人权限")
        }

        @JvmStatic
        fun handleCountryResult(activity: CustomerInfoSpecialActivity, result: ActivityResult?) {
            // Cancelled results or results without data leave the country fields untouched.
            if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
                // Codes 22, 23 and 24 route the chosen country to the driver, policyholder and
                // insured fields. trimNull keeps a missing extra from being shown as text.
                when (activity.activeFieldType) {
                    22 -> {
                        activity.viewBinding.tvDriverCountry.text = StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
                    }

                    23 -> {
                        activity.viewBinding.tvTbrCountry.text = StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
                    }

                    24 -> {
                        activity.viewBinding.tvBbrCountry.text = StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
                    }
                }
            }
        }
    }


}
