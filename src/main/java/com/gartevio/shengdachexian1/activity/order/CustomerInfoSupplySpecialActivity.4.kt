package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.CheckPartyUtil
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Collects and checks the extra party details for an order: policyholder, owner, insured, phone
 * holders, operator, invoice and contact. Each party is checked only as far as its sections are
 * visible on screen.
 */
class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding,OrderViewModel>(),DialogSelect.SelectDialogListener, View.OnClickListener {
    /**
     * Only the value 1 is tested, and it makes the sign authority required even when
     * holderCertType is not 1.
     */
    private var needSign: Int = 0;//是否需要签发机关
    /**
     * Starts at -1. Every check compares it with 1, so -1 adds no requirement until a type is
     * assigned.
     */
    private var holderCertType: Int = -1;
    /**
     * Starts at -1 and is only compared with 1. It decides whether issue date and validity are
     * required for the policyholder and owner as well as for the insured.
     */
    private var insuredCertType: Int = -1;
    /**
     * Passed unchanged to CheckPartyUtil.checkAddressComplete for every party whose address is not
     * blank.
     */
    private var addressCheckType: Int = 0;//地址校验方式
    /**
     * Any value other than 1 skips the blank check. A non-blank address is still checked for
     * completeness.
     */
    private var addressRequired: Int = 0;//是否需要校验详细地址 0不做校验 1必校验
    /**
     * The * check reads this field, not the edit text, so it must already hold what the user
     * typed.
     */
    private var insuredName :String = ""//被保人名称
    private var driverName :String = ""//车主名称
    private var policyholderName = ""//投保人名称
    private var policyholderCardId = ""//投保人身份证
    private var insuredCardId = ""//被保险人身份证
    private var driverCardId = ""//车主身份证
    private var policyholderPhone = ""//投保人电话
    private var insuredPhone = ""//被保险人电话
    private var driverPhone = ""//车主电话
    private var operatorName :String = ""//经办人名称
    private var operatorCardId :String = ""//经办人身份证
    private var operatorPhone :String = ""//经办人手机
    /**
     * Checked as an ID card number through IdentifyUtil.getIdentifyTypeForIdCard(), whatever
     * document type the party uses.
     */
    private var holderHolderCardId: String = ""//手机持有人身份证号
    private var insuredHolderCardId:String = ""//被保人手机持有人证件号
    private var operatorHolderCardId:String = ""//经办人手机持有人证件号
    private val policyholderAddress: AddressPropertyBean = AddressPropertyBean() //投保人地址
    private val insuredAddressProperty: AddressPropertyBean = AddressPropertyBean() //被保人地址
    private val driverAddressProperty: AddressPropertyBean = AddressPropertyBean() //车主地址
    private var contactsCardId :String = ""//联系人身份证
    private var contactsPhone = ""//联系人电话
    private var driverDocument: DocumentVerBean? = null //车主证件信息
    /**
     * Dereferenced with !! in the operator checks. It must be set before validation runs whenever
     * the operator section is visible.
     */
    private var policyholderDocument: DocumentVerBean? = null //投保人证件信息
    private var insuredDocument: DocumentVerBean? = null //被保险人证件信息
    private var contactDocument: DocumentVerBean? = null //联系人证件信息
    private var fpDocument: DocumentVerBean? = null //开票人证件信息


    /**
     * 校验投保人被保人车主等信息
     */
    private fun validateInsuranceInfo(): Boolean {
        //投保人类型
        if (TextUtils.isEmpty(viewBinding.tvToubaorenType.text.toString().trim { it <= ' ' })) {
            // Checks run in screen order, and the first failure shows its toast and returns false.
            // The user only ever sees one message at a time.
            T.showToast("请选择投保人类型")
            return false
        }
        //投保人证件类型
        if (TextUtils.isEmpty(viewBinding.tvToubaorenIdType.text.toString())) {
            T.showToast("请选择投保人证件类型")
            return false
        }
        //投保人姓名
        if (TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString().trim { it <= ' ' })) {
            // Needs the tip text to have at least two characters, or substring throws. For
            // example, ID type 身份证 and a tip starting with 姓名 gives 请输入投保人身份证上的姓名.
            T.showToast("请输入投保人" + viewBinding.tvToubaorenIdType.text + "上的" + viewBinding.tvToubaorenNameTip.text.toString().substring(0, 2))
            return false
        }
        // Reads the cached field rather than edToubaorenName, so this check only works if the
        // field is kept in sync with the input.
        if (policyholderName.contains("*")) {
            T.showToast("投保人姓名不能包含*")
            return false
        }
        //投保人证件号码
        if (TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString().trim { it <= ' ' })) {
            T.showToast("请输入投保人" + viewBinding.tvToubaorenIdType.text)
            return false
        }
        //投保人证件校验
        if (!IdentifyUtil.checkCertificates("投保人", policyholderDocument, policyholderCardId)) return false
        //投保证件为护照时必填出生日期和性别
        if (viewBinding.llTbrPassPortNeed.visibility == View.VISIBLE) {
            //出生日期
            if (TextUtils.isEmpty(viewBinding.tvTbrBirthDay.text.toString())) {
                T.showToast("请选择投保人出生日期")
                return false
            }
            //性别
            if (TextUtils.isEmpty(viewBinding.tvTbrSex.text.toString())) {
                T.showToast("请选择投保人性别")
                return false
            }
        }
        //投保人国籍
        if (viewBinding.llTbrCountry.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvTbrCountry.text.toString())) {
            T.showToast("请选择投保人国籍")
            return false
        }
        //投保人民族
        if (viewBinding.llTouNationSignRootView.llTouNationSignInfo.visibility == View.VISIBLE && viewBinding.llTouNationSignRootView.llTouNation.visibility == View.VISIBLE) {
            // The nation is required only when holderCertType is 1. The section being visible
            // alone does not make it required.
            if (holderCertType == 1) {
                if (TextUtils.isEmpty(viewBinding.llTouNationSignRootView.tvTouNation.text.toString())) {
                    T.showToast("请选择投保人民族")
                    return false
                }
            }
        }
        //签发地或签发机关
        if (viewBinding.llTouNationSignRootView.llTouNationSignInfo.visibility == View.VISIBLE && viewBinding.llTouNationSignRootView.llTouSign.visibility == View.VISIBLE) {
            // The sign authority is required when either holderCertType or needSign is 1.
            if (holderCertType == 1 || needSign == 1) {
                if (TextUtils.isEmpty(viewBinding.llTouNationSignRootView.edTouSign.text.toString())) {
                    T.showToast("请输入投保人签发机关")
                    return false
                }
            }
        }
        // Issue date and validity depend on insuredCertType here, even though this block is the
        // policyholder's.
        if (viewBinding.llTouIssueRootView.llTouIssueInfo.visibility == View.VISIBLE) {
            //投保人发证日期
            if (insuredCertType == 1) {
                if (TextUtils.isEmpty(viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString())) {
                    T.showToast("请选择投保人发证日期")
                    return false
                }
                //投保人证件有效期
                if (TextUtils.isEmpty(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.text.toString())) {
                    T.showToast("请选择投保人证件有效期")
                    return false
                }
            }
        }
        //投保人通行证号码
        if (viewBinding.llTouPassPort.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.edTouPassPort.text.toString())) {
            T.showToast("请输入投保人通行证号码")
            return false
        }
        //投保人地址校验
        if (addressRequired == 1) {
            // This only applies when addressRequired is 1. The substring below again needs a tip
            // of at least two characters.
            if (TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入投保人" + viewBinding.tvToubaorenAddressTip.text.toString().substring(0, 2))
                return false
            }
        }
        // Completeness is checked whenever an address is entered, even when addressRequired is 0,
        // so a partial optional address is still rejected.
        if (!TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString().trim { it <= ' ' })) {
            if (!CheckPartyUtil.checkAddressComplete(policyholderAddress, "投保人", addressCheckType, viewBinding.edToubaorenAddress)) return false
        }
        //投保人手机号校验
        if (!viewBinding.tvTbrPhoneTip.text.toString().contains("选填")) {
            //不是选填
            if (TextUtils.isEmpty(viewBinding.edToubaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入投保人手机号码")
                return false
            }
            // The emptiness check above reads the view, but the format check reads the cached
            // policyholderPhone field.
            if (!ValidateUtils.isMobileAndTel(policyholderPhone)) {
                T.showToast("请输入正确的投保人手机号码")
                return false
            }
        } else {
            // For an optional phone, the format is checked only when something non-blank was
            // typed.
            if (!TextUtils.isEmpty(viewBinding.edToubaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isMobileAndTel(policyholderPhone)) {
                    T.showToast("请输入正确的投保人手机号码")
                    return false
                }
            }
        }
        //投保人邮箱
        if (!viewBinding.tvTbrEmailTip.text.toString().contains("选填")) {
            //不是选填
            if (TextUtils.isEmpty(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入投保人邮箱地址")
                return false
            }
            // The email is trimmed before the format check, so surrounding spaces do not cause a
            // rejection.
            if (!ValidateUtils.isEmail(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入正确的投保人邮箱地址")
                return false
            }
        } else {
            //是选填
            if (!TextUtils.isEmpty(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isEmail(viewBinding.edToubaorenEmail.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入正确的投保人邮箱地址")
                    return false
                }
            }
        }
        /**
         * 如果车主和投保人不是同一个人检查车主信息
         */
        if (viewBinding.tvDriverSameWithTou.text.toString() == "不同") {
            //车主类型
            if (TextUtils.isEmpty(viewBinding.tvDriverType.text.toString().trim { it <= ' ' })) {
                T.showToast("请选择车主类型")
                return false
            }
            //车主证件类型
            if (TextUtils.isEmpty(viewBinding.tvDriverIdType.text.toString())) {
                T.showToast("请选择车主证件类型")
                return false
            }
            //车主姓名
            if (TextUtils.isEmpty(viewBinding.edDriverName.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入车主" + viewBinding.tvDriverIdType.text + "上的" + viewBinding.tvDriverNameTip.text.toString().substring(0, 2))
                return false
            }
            // Reads the cached driverName field, not edDriverName.
            if (driverName.contains("*")) {
                T.showToast("车主姓名不能包含*")
                return false
            }
            //车主证件号码
            if (TextUtils.isEmpty(viewBinding.edCardId.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入车主" + viewBinding.tvDriverIdType.text)
                return false
            }
            //车主证件校验
            if (!IdentifyUtil.checkCertificates("车主", driverDocument, driverCardId)) return false
            //车主证件为护照时必填出生日期和性别
            if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
                //出生日期
                if (TextUtils.isEmpty(viewBinding.tvDriverBirthDay.text.toString())) {
                    T.showToast("请选择车主出生日期")
                    return false
                }
                //性别
                if (TextUtils.isEmpty(viewBinding.tvDriverSex.text.toString())) {
                    T.showToast("请选择车主性别")
                    return false
                }
            }
            //车主国籍
            if (viewBinding.llDriverCountry.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvDriverCountry.text.toString())) {
                T.showToast("请选择车主国籍")
                return false
            }
            //车主民族
            if (viewBinding.llDriverNationSignRootView.llDriverNationSignInfo.visibility == View.VISIBLE && viewBinding.llDriverNationSignRootView.llDriverNation.visibility == View.VISIBLE) {
                // The owner's nation also depends on holderCertType, not on the owner's own type.
                if (holderCertType == 1) {
                    if (TextUtils.isEmpty(viewBinding.llDriverNationSignRootView.tvDriverNation.text.toString())) {
                        T.showToast("请选择车主民族")
                        return false
                    }
                }
            }
            //签发地或签发机关
            if (viewBinding.llDriverNationSignRootView.llDriverNationSignInfo.visibility == View.VISIBLE && viewBinding.llDriverNationSignRootView.llDriverSign.visibility == View.VISIBLE) {
                if (holderCertType == 1 || needSign == 1) {
                    if (TextUtils.isEmpty(viewBinding.llDriverNationSignRootView.edDriverSign.text.toString())) {
                        T.showToast("请输入车主签发机关")
                        return false
                    }
                }
            }
            //车主发证日期
            if (viewBinding.llDriverIssueRootView.llDriverIssueInfo.visibility == View.VISIBLE) {
                // The owner's issue date and validity depend on insuredCertType.
                if (insuredCertType == 1) {
                    if (TextUtils.isEmpty(viewBinding.llDriverIssueRootView.tvDriverDateIssue.text.toString())) {
                        T.showToast("请选择车主发证日期")
                        return false
                    }
                    //车主证件有效期
                    if (TextUtils.isEmpty(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.text.toString())) {
                        T.showToast("请选择车主证件有效期")
                        return false
                    }
                }
            }
            //车主通行证号码
            if (viewBinding.llDriverPassPort.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.edPassPort.text.toString())) {
                T.showToast("请输入车主通行证号码")
                return false
            }
            //车主地址校验
            if (addressRequired == 1) {
                if (TextUtils.isEmpty(viewBinding.edAddress.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2))
                    return false
                }
            }
            //如果填写了地址
            if (!TextUtils.isEmpty(viewBinding.edAddress.text.toString().trim { it <= ' ' })) {
                if (!CheckPartyUtil.checkAddressComplete(driverAddressProperty, "车主", addressCheckType, viewBinding.edAddress)) return false
            }
            //车主手机号校验
            if (!viewBinding.tvDriverPhoneTip.text.toString().contains("选填")) {
                //不是选填
                if (TextUtils.isEmpty(viewBinding.edDriverMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入车主手机号码")
                    return false
                }
                // Validates the cached driverPhone field, while the emptiness check reads the
                // view.
                if (!ValidateUtils.isMobileAndTel(driverPhone)) {
                    T.showToast("请输入正确的车主手机号码")
                    return false
                }
            } else {
                if (!TextUtils.isEmpty(viewBinding.edDriverMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    if (!ValidateUtils.isMobileAndTel(driverPhone)) {
                        T.showToast("请输入正确的车主手机号码")
                        return false
                    }
                }
            }
            //车主邮箱
            if (!TextUtils.isEmpty(viewBinding.edDriverEmail.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isEmail(viewBinding.edDriverEmail.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入正确的车主邮箱地址")
                    return false
                }
            }
        }
        /**
         * 如果投保人和被保人不是同一个人检查被保信息
         */
        if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            //被保人类型
            if (TextUtils.isEmpty(viewBinding.tvBeibaorenType.text.toString().trim { it <= ' ' })) {
                T.showToast("请选择被保人类型")
                return false
            }
            //被保人证件类型
            if (TextUtils.isEmpty(viewBinding.tvBeibaorenIdType.text.toString())) {
                T.showToast("请选择被保人证件类型")
                return false
            }
            //被保人姓名
            if (TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入被保人" + viewBinding.tvBeibaorenIdType.text + "上的" + viewBinding.tvBeibaorenNameTip.text.toString().substring(0, 2))
                return false
            }
            // Reads the cached insuredName field, not edBeibaorenName.
            if (insuredName.contains("*")) {
                T.showToast("被保人姓名不能包含*")
                return false
            }
            //被保人证件号码
            if (TextUtils.isEmpty(viewBinding.edBeibaorenCardId.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入被保人" + viewBinding.tvBeibaorenIdType.text)
                return false
            }
            //被保人证件校验
            if (!IdentifyUtil.checkCertificates("被保人", insuredDocument, insuredCardId)) return false
            //被保人证件为护照时必填出生日期和性别
            if (viewBinding.llBbrPassPortNeed.visibility == View.VISIBLE) {
                //出生日期
                if (TextUtils.isEmpty(viewBinding.tvBbrBirthDay.text.toString())) {
                    T.showToast("请选择被保人出生日期")
                    return false
                }
                //性别
                if (TextUtils.isEmpty(viewBinding.tvBbrSex.text.toString())) {
                    T.showToast("请选择被保人性别")
                    return false
                }
            }
            //被保险人国籍
            if (viewBinding.llBbrCountry.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.tvBbrCountry.text.toString())) {
                T.showToast("请选择被保人国籍")
                return false
            }
            //被保险人民族
            if (viewBinding.llBeiNationSignRootView.llBeiNationSignInfo.visibility == View.VISIBLE && viewBinding.llBeiNationSignRootView.llBeiNation.visibility == View.VISIBLE) {
                // The insured's nation uses holderCertType, as for the other parties.
                if (holderCertType == 1) {
                    if (TextUtils.isEmpty(viewBinding.llBeiNationSignRootView.tvBeiNation.text.toString())) {
                        T.showToast("请选择被保人民族")
                        return false
                    }
                }
            }
            //签发地或签发机关
            if (viewBinding.llBeiNationSignRootView.llBeiNationSignInfo.visibility == View.VISIBLE && viewBinding.llBeiNationSignRootView.llBeiSign.visibility == View.VISIBLE) {
                if (holderCertType == 1 || needSign == 1) {
                    if (TextUtils.isEmpty(viewBinding.llBeiNationSignRootView.edBeiSign.text.toString())) {
                        T.showToast("请输入被保人签发机关")
                        return false
                    }
                }
            }
            //被保人发证日期
            if (viewBinding.llBeiIssueRootView.llBeiIssueInfo.visibility == View.VISIBLE) {
                if (insuredCertType == 1) {
                    if (TextUtils.isEmpty(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString())) {
                        T.showToast("请选择被保人发证日期")
                        return false
                    }
                    //被保人证件有效期
                    if (TextUtils.isEmpty(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.text.toString())) {
                        T.showToast("请选择被保人证件有效期")
                        return false
                    }
                }
            }
            //被保人通行证号码
            if (viewBinding.llBeiPassPort.visibility == View.VISIBLE && TextUtils.isEmpty(viewBinding.edBeiPassPort.text.toString())) {
                T.showToast("请输入被保人通行证号码")
                return false
            }
            //被保人地址校验
            if (addressRequired == 1) {
                if (TextUtils.isEmpty(viewBinding.edBeibaorenAddress.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人" + viewBinding.tvBeibaorenAddressTip.text.toString().substring(0, 2))
                    return false
                }
            }
            //如果填写了地址
            if (!TextUtils.isEmpty(viewBinding.edBeibaorenAddress.text.toString().trim { it <= ' ' })) {
                if (!CheckPartyUtil.checkAddressComplete(insuredAddressProperty, "被保人", addressCheckType, viewBinding.edBeibaorenAddress)) return false
            }
            //被保人手机号校验
            if (!viewBinding.tvBbrPhoneTip.text.toString().contains("选填")) {
                //不是选填
                if (TextUtils.isEmpty(viewBinding.edBeibaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人手机号码")
                    return false
                }
                if (!ValidateUtils.isMobileAndTel(insuredPhone)) {
                    T.showToast("请输入正确的被保人手机号码")
                    return false
                }
            } else {
                if (!TextUtils.isEmpty(viewBinding.edBeibaorenMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    if (!ValidateUtils.isMobileAndTel(insuredPhone)) {
                        T.showToast("请输入正确的被保人手机号码")
                        return false
                    }
                }
            }
            //被保人邮箱
            if (!TextUtils.isEmpty(viewBinding.edBeibaorenEmail.text.toString().trim { it <= ' ' })) {
                if (!ValidateUtils.isEmail(viewBinding.edBeibaorenEmail.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入正确的被保人邮箱地址")
                    return false
                }
            }
        }
        /**
         * 若投保人、车主或者被保人其中存在手机持有人，则手机持有人信息必填
         */
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            // Holder details are required only when the answer is exactly 否. Any other text skips
            // them.
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "否") {
                //投保人手机持有人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenNameHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入投保人手机持有人姓名")
                    return false
                }
                //投保人手机持有人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入投保人手机持有人身份证号码")
                    return false
                } else {
                    //校验第三方字段信息
                    if (!IdentifyUtil.checkCertificates("投保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), holderHolderCardId)) return false
                }
            }
        }
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "否") {
                //被保人手机持有人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenNameHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人手机持有人姓名")
                    return false
                }
                //被保人手机持有人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入被保人手机持有人身份证号码")
                    return false
                } else {
                    //校验第三方字段信息
                    if (!IdentifyUtil.checkCertificates("被保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), insuredHolderCardId)) return false
                }
            }
        }


        /**
         * 任何时候请检查人员是否可以作为经办人进行校验
         */
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            //判定是否同被保人或者同投保人或者同车主
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                //投保人必须是身份证
                if ("1" != policyholderDocument!!.code) {
                    T.showToast("经办人必须为身份证信息")
                    return false
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                //若车主同投保人
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    //投保人必须是身份证
                    if ("1" != policyholderDocument!!.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    //车主必须是身份证
                    if ("1" != driverDocument!!.code) {
                        // The !! throws if driverDocument is null while the owner differs from the
                        // policyholder.
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                //若被保人同投保人
                if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
                    // The insured's label is compared with 同投保人 and 同车主 here, while the insured
                    // block above only ran for 不同.
                    if ("1" != policyholderDocument!!.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                    //若被保人同车主
                    if ("1" != driverDocument!!.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    //被保人必须是身份证
                    if ("1" != insuredDocument!!.code) {
                        // Reached when the insured's label is neither 同投保人 nor 同车主.
                        // insuredDocument must then be set, or !! throws.
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else {
                //其他用户
                //经办人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorName.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人姓名")
                    return false
                }
                //经办人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardId.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人身份证号码")
                    return false
                } else {
                    //校验第三方字段信息
                    if (!IdentifyUtil.checkCertificates("经办人", IdentifyUtil.getIdentifyTypeForIdCard(), operatorCardId)) return false
                }
                //经办人手机号
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人手机号码")
                    return false
                } else {
                    // The operator's phone uses isMobile, not the isMobileAndTel used for
                    // policyholder, owner and insured.
                    if (!ValidateUtils.isMobile(operatorPhone)) {
                        T.showToast("请输入正确的经办人手机号码")
                        return false
                    }
                }
            }
        }

        /**
         * 经办人手机持有人姓名 经办人手机持有人证件号码
         */
        //经办人手机持有人选否时必填
        if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
            // Operator holder details are required only when the answer is exactly 否.
            if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "否") {
                //经办人手机持有人姓名
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorNameHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人手机持有人姓名")
                    return false
                }
                //经办人手机持有人身份证号码
                if (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString().trim { it <= ' ' })) {
                    T.showToast("请输入经办人手机持有人身份证号码")
                    return false
                } else {
                    //身份证校验
                    if (!IdentifyUtil.checkCertificates("经办人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), operatorHolderCardId)) return false
                }
            }
        }
        //开票信息
        if (viewBinding.llFpInfo.visibility == View.VISIBLE&&viewBinding.llFp.visibility == View.VISIBLE) {
            //开票抬头
            if (TextUtils.isEmpty(viewBinding.tvFpHeader.text.toString())) {
                T.showToast("请选择开票抬头")
                return false
            }
            //开票类型
            if (TextUtils.isEmpty(viewBinding.tvFpStyle.text.toString())) {
                T.showToast("请选择开票类型")
                return false
            }
        }
        // When this block is visible and a card number is entered, its certificate result is
        // returned at once. In that case the contact checks after it never run.
        if (viewBinding.llCpicInvoiceRootView.llCpicFpInfoContainer.visibility == View.VISIBLE&&viewBinding.llCpicInvoiceRootView.llCpicFp.visibility == View.VISIBLE) {
            //开票名称
            if (TextUtils.isEmpty(viewBinding.llCpicInvoiceRootView.edCpicFpName.text.toString())) {
                T.showToast("请输入开票名称")
                return false
            }
            //开票证件类型
            if (TextUtils.isEmpty(viewBinding.llCpicInvoiceRootView.tvCpicFpStyle.text.toString())) {
                T.showToast("请选择开票证件类型")
                return false
            }
            //开票证件号码
            if (TextUtils.isEmpty(viewBinding.llCpicInvoiceRootView.edCpicFpCardId.text.toString())) {
                // Not trimmed, so a card number of only spaces passes this emptiness check and
                // goes to checkCertificates.
                T.showToast("请输入开票证件号码")
                return false
            } else {
                //开票人证件校验，结果即为整体校验结果
                return IdentifyUtil.checkCertificates("开票", fpDocument, viewBinding.llCpicInvoiceRootView.edCpicFpCardId.text.toString())
            }
        }
        //联系人信息
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            //联系人姓名
            if (TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsName.text.toString())) {
                T.showToast("请输入联系人名称")
                return false
            }
            //联系人证件信息必填
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                //联系人证件号码
                if (TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsCardId.text.toString())) {
                    T.showToast("请输入联系人证件号码")
                    return false
                } else {
                    //联系人证件校验
                    if (!IdentifyUtil.checkCertificates("联系人", contactDocument, contactsCardId)) return false
                }
            }
            //联系人手机号
            if (TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsMobilePhoneNo.text.toString().trim { it <= ' ' })) {
                T.showToast("请输入联系人手机号码")
                return false
            } else {
                // The contact's phone uses isMobile and the cached contactsPhone field.
                if (!ValidateUtils.isMobile(contactsPhone)) {
                    T.showToast("请输入正确的联系人手机号码")
                    return false
                }
            }
        }
        // Reached only when every visible section passed and no early return was taken.
        return true
    }
}
