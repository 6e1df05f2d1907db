package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.CheckPartyUtil
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    /**
     * Passed unchanged to every address completeness check.
     */
    var addressMode: Int = 0
    var orderDetails: OrderDetailsResponse? = null

    lateinit var policyHolderName: String//投保人名
    lateinit var toubaorenCardId: String//投保人证件号码
    val policyHolderAddressProperty: AddressPropertyBean = AddressPropertyBean()//投保人地址信息

    lateinit var driverName: String//车主姓名
    lateinit var driverCardId: String//车主证件号码
    val driverAddressProperty: AddressPropertyBean = AddressPropertyBean()//车主地址信息

    lateinit var insuredName: String //被保人姓名
    lateinit var beibaorenCardId: String//被保人证件号码
    val insuredAddressProperty: AddressPropertyBean = AddressPropertyBean() //被保人地址信息

    lateinit var holderCardId: String//手机持有人证件号码
    lateinit var beibaorenHolderCardId: String //保人手机持有人证件号码

    lateinit var operatorName: String
    lateinit var operatorCardId: String //经办人证件号码
    lateinit var operatorPhone: String //经办人手机号码
    lateinit var operatorHolderCardId: String //经办人手机持有人证件号码

    lateinit var contactsCardId: String //联系人证件号码
    lateinit var contactsPhone: String //联系人手机号码

    lateinit var driverDocument: DocumentVerBean //车主证件类型
    lateinit var policyHolderDocument: DocumentVerBean //投保人证件类型
    lateinit var insuredDocument: DocumentVerBean //被保人证件类型
    lateinit var contactsDocument: DocumentVerBean //联系人证件类型

    /**
     * Checks run in screen order and stop at the first failure, so only one message shows per
     * attempt. Certificate and address checks show no toast here and only return false. The
     * lateinit fields read below must be assigned before this runs, or it throws
     * UninitializedPropertyAccessException.
     */
    private fun checkInputs(): Boolean {
        //投保人
        if (viewBinding.tvToubaorenType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
            T.showToast("请选择投保人类型")
            return false
        }
        // The certificate type text is not trimmed, so whitespace alone passes this check.
        if (viewBinding.tvToubaorenIdType.text.toString().isNullOrEmpty()) {
            T.showToast("请选择投保人证件类型")
            return false
        }

        if (!viewBinding.edToubaorenName.text.toString().isNullOrEmpty()) {
            // The emptiness test reads the edit text but the "*" test reads policyHolderName, so
            // the field must hold the current input.
            if (policyHolderName.contains("*")) {
                T.showToast("投保人姓名不能包含*")
                return false
            }
        }
        if(viewBinding.edToubaorenCardId.text.toString().trim { it <= ' ' }.isNotEmpty()){
            if(!IdentifyUtil.checkCertificates("投保人",
                    policyHolderDocument,
                    toubaorenCardId)){
                return false
            }
        }
        if(viewBinding.edToubaorenAddress.text.toString().trim { it <= ' ' }.isNotEmpty()){
            if(!CheckPartyUtil.checkAddressComplete(policyHolderAddressProperty,
                    "投保人",
                    addressMode,
                    viewBinding.edToubaorenAddress)){
                return false
            }
        }


        //车主
        if (viewBinding.tvDriverSameWithTou.text.toString() == "不同") {
            if (viewBinding.tvDriverType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                T.showToast("请选择车主类型")
                return false
            }
            if (viewBinding.tvDriverIdType.text.toString().isNullOrEmpty()) {
                T.showToast("请选择车主证件类型")
                return false
            }

            // orderDetails is only dereferenced here, when the owner differs from the
            // policyholder, so it must be set before validation in that case or this throws a
            // NullPointerException. isNew == 1 makes owner name, number and address mandatory;
            // otherwise they are only checked when filled in.
            if (orderDetails!!.isNew == 1) {
                if (viewBinding.edDriverName.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    // substring(0, 2) takes the first two characters of the tip label and throws
                    // if the label has fewer than two.
                    T.showToast("请输入车主${viewBinding.tvDriverIdType.text}上的${viewBinding.tvDriverNameTip.text.toString().substring(0,2)}")
                    return false
                }
                //驾驶人姓名不能包含*
                if (driverName.contains("*")) {
                    T.showToast("车主姓名不能包含*")
                    return false
                }
                if (viewBinding.edCardId.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    T.showToast("请输入车主${viewBinding.tvDriverIdType.text.toString()}")
                    return false
                }
                if(!IdentifyUtil.checkCertificates("车主",
                        driverDocument,
                        driverCardId)){
                    return false
                }
                if (viewBinding.edAddress.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    T.showToast("请输入车主${viewBinding.tvAddressTip.text.toString().substring(0,2)}")
                    return false
                }
                if(!CheckPartyUtil.checkAddressComplete(driverAddressProperty,
                        "车主",
                        addressMode,
                        viewBinding.edAddress)){
                    return false

                }

                //护照需要性别 生日
                if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
                    if (viewBinding.tvDriverBirthDay.text.toString().isNullOrEmpty()) {
                        T.showToast("请选择车主出生日期")
                        return false
                    }
                    if (viewBinding.tvDriverSex.text.toString().isNullOrEmpty()) {
                        T.showToast("请选择车主性别")
                        return false
                    }
                }
                if (viewBinding.llDriverCountry.visibility == View.VISIBLE && viewBinding.tvDriverCountry.text.toString()
                        .isNullOrEmpty()
                ) {
                    T.showToast("请选择车主国籍")
                    return false
                }
            }

            // These run whether or not isNew is 1; for new orders they repeat checks already
            // passed above.
            if(!viewBinding.edDriverName.text.toString().isNullOrEmpty()) {
                if (driverName.contains("*")) {
                    T.showToast("车主姓名不能包含*")
                    return false
                }
            }
            if(viewBinding.edCardId.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!IdentifyUtil.checkCertificates("车主",
                        driverDocument,
                        driverCardId)){
                    return false
                }
            }
            if(viewBinding.edAddress.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!CheckPartyUtil.checkAddressComplete(driverAddressProperty,
                        "车主",
                        addressMode,
                        viewBinding.edAddress)){
                    return false
                }
            }


        }

        //被保人
        if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            if (viewBinding.tvBeibaorenType.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                T.showToast("请选择被保人类型")//被保人类型
                return false
            }
            if (viewBinding.tvBeibaorenIdType.text.toString().isNullOrEmpty()) {
                T.showToast("请选择被保人证件类型")
                return false
            }

            if(!viewBinding.edBeibaorenName.text.toString().isNullOrEmpty()) {
                if (insuredName.contains("*")) {
                    T.showToast("被保人姓名不能包含*")
                    return false
                }
            }
            if(viewBinding.edBeibaorenCardId.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!IdentifyUtil.checkCertificates("被保人",
                        insuredDocument,
                        beibaorenCardId)){
                    return false
                }
            }
            if(viewBinding.edBeibaorenAddress.text.toString().trim { it <= ' ' }.isNotEmpty()){
                if(!CheckPartyUtil.checkAddressComplete(insuredAddressProperty,
                        "被保人",
                        addressMode,
                        viewBinding.edBeibaorenAddress)){
                    return false
                }
            }
        }
        //手机持有人证件
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "否") {
                if(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("投保人手机持有人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            holderCardId)){
                        return false
                    }
                }
            }
        }
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "否") {
                if(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("被保人手机持有人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            beibaorenHolderCardId)){
                        return false
                    }
                }
            }
        }

        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            // When the operator is the same as another party, the document of whichever party that
            // resolves to must have code "1". Owner "同投保人" resolves to the policyholder's
            // document, and insured "同投保人" or "同车主" resolves to that party's document.
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                if ("1" != policyHolderDocument.code){
                    T.showToast("经办人必须为身份证信息")
                    return false
                }
            }else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    if ("1" != policyHolderDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }else{
                    if ("1" != driverDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            }else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
                    if ("1" != policyHolderDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                    if ("1" != driverDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }else{
                    if ("1" != insuredDocument.code){
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            }else{
                // A separately entered operator number is always checked against the ID card type,
                // as are all phone-holder numbers.
                if (!viewBinding.llHolderRootView.edOperatorCardId.text.toString().trim { it <= ' ' }.isNullOrEmpty()) {
                    if(!IdentifyUtil.checkCertificates("经办人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            operatorCardId)){
                        return false
                    }
                }
            }
            // An empty phone is accepted; only a non-empty one must pass isMobile.
            if (!viewBinding.llHolderRootView.edOperatorMobilePhoneNo.text.toString().trim { it <= ' ' }
                    .isNullOrEmpty()
            ) {
                if (!ValidateUtils.isMobile(operatorPhone)) {
                    T.showToast("请输入正确的经办人手机号码")
                    return false
                }
            }
        }
        if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "否") {
                if(viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString().trim { it <= ' ' }.isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("经办人手机持有人",
                            IdentifyUtil.getIdentifyTypeForIdCard(),
                            operatorHolderCardId)){
                        return false
                    }
                }
            }
        }

        // Contacts checks apply only while the contacts section is visible; the card number only
        // while its row is also visible.
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                // This text is not trimmed, so input made only of spaces still goes to the
                // certificate check.
                if(viewBinding.llContactsRootView.edContactsCardId.text.toString().isNotEmpty()){
                    if(!IdentifyUtil.checkCertificates("联系人",
                            contactsDocument,
                            contactsCardId)){
                        return false
                    }
                }
            }
            if (!viewBinding.llContactsRootView.edContactsMobilePhoneNo.text.toString().trim { it <= ' ' }
                    .isNullOrEmpty()
            ) {
                if (!ValidateUtils.isMobile(contactsPhone)) {
                    T.showToast("请输入正确的联系人手机号码")
                    return false
                }
            }
        }

        // Reached only when every visible, applicable section passed.
        return true
    }
  
  
}
