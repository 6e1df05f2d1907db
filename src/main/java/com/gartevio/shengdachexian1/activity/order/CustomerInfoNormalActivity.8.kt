package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.common.utils.L
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.netlibrary.util.JsonUtil
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.NationUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class  CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {

    /**
     * buildUserList reads orderDetails with !! and throws if it is still null.
     */
    var orderDetails: OrderDetailsResponse? = null
    //车主name
    lateinit var driverName:String
    //投保人name
    lateinit var policyholderName:String
    //被保人name
    lateinit var insuredName:String
    //证件编号
    lateinit var driverCardId:String
    //投保人证件编号
    lateinit var policyholderCardId:String
    //被保人证件编号
    lateinit var insuredCardId:String
    //投保人持有人
    lateinit var applicantHolderName:String
    //被保人持有人
    lateinit var beiBaoRenHolderName:String
    //操作人持有人
    lateinit var operatorHolderName:String
    //操作人
    lateinit var operatorName:String
    //证件
    lateinit var applicantHolderIdNumber:String
    lateinit var beiBaoRenHolderCardId:String
    lateinit var operatorHolderCardId:String
    lateinit var operatorCardId:String
    //手机
    lateinit var operatorMobile:String
    lateinit var driverMobile:String
    lateinit var driverNation:String
    lateinit var driverIssuingAgency:String
    lateinit var applicantPhone:String
    lateinit var applicantNation:String
    lateinit var applicantIssuingAgency:String
    lateinit var insuredPhone:String
    lateinit var insuredNation:String
    lateinit var insuredIssuingAgency:String
    //车主地址
    val driverAddress=AddressPropertyBean()
    //投保人地址
    val toubaorenAddress=AddressPropertyBean()
    //被保人地址
    val beibaorenAddress=AddressPropertyBean()
    //联系人
    lateinit var contactsName:String
    //联系人证件编号
    lateinit var contactsCardId:String
    //联系人手机
    lateinit var contactsMobile:String
    //证件类型
    lateinit var driverDocument:DocumentVerBean
    lateinit var toubaorenDocument:DocumentVerBean
    lateinit var beibaorenDocument:DocumentVerBean
    lateinit var contactsDocument:DocumentVerBean
    /**
     * 集合人员信息
     */
    fun buildUserList() {
        //核保客户信息
        val list: MutableList<User> = ArrayList()
        //车主
        val user = User()
        //投保人
        val toubaoren = User()
        //被保人
        val beibaoren = User()

        user.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvDriverType.text.toString())
        user.insuredName = driverName
        user.identifyType = driverDocument.code
        user.identifyNumber = IdentifyUtil.getUppercase(driverDocument.code, driverCardId.trim())
        // Hidden sections write an empty string instead of whatever the views still hold, so
        // visibility alone decides which values are sent.
        if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
            user.birthday=viewBinding.tvDriverBirthDay.text.toString()
            user.sex=NationUtil.getSexCode(viewBinding.tvDriverSex.text.toString())
        } else {
            user.birthday=""
            user.sex=""
        }
        if (viewBinding.llDriverCountry.visibility == View.VISIBLE) {
            user.nationality=NationUtil.getNationCode(viewBinding.tvDriverCountry.text.toString())
        } else {
            user.nationality=""
        }
        if (viewBinding.llDriverIssueRootView.llDriverIssueInfo.visibility == View.VISIBLE) {
            user.effectiveDateBefore=viewBinding.llDriverIssueRootView.tvDriverDateIssue.text.toString()
            // The end date is derived from the trimmed issue date and the validity text shown.
            user.effectiveDateEnd= DateUtils.getNextYearDate(viewBinding.llDriverIssueRootView.tvDriverDateIssue.text.toString().trim(),
                viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.text.toString())
        } else {
            user.effectiveDateBefore=""
            user.effectiveDateEnd=""
        }
        if (viewBinding.llDriverPassPort.visibility == View.VISIBLE) {
            user.passPort=viewBinding.edPassPort.text.toString()
        } else {
            user.passPort=""
        }
        if (viewBinding.llDriverBusiness.visibility== View.VISIBLE) {
            user.businessScop=viewBinding.edDriverBusiness.text.toString()
        } else {
            user.businessScop=""
        }
        user.value=driverAddress
        user.insuredAddress=viewBinding.edAddress.text.toString().trim()
        user.phone=driverMobile
        user.mailbox=viewBinding.edDriverEmail.text.toString().trim()
        // The role strings tag each entry in the list, and each is set once per User.
        user.role="1"
        user.nation=driverNation
        user.issuingAgency=driverIssuingAgency

        list.add(user)
        //如果投保人是不同车主的
        if (viewBinding.tvTouSameWithDriver.text.toString() != "同车主") {
            toubaoren.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvToubaorenType.text.toString().trim())
            toubaoren.insuredName = policyholderName
            toubaoren.identifyType = toubaorenDocument.code
            toubaoren.identifyNumber = IdentifyUtil.getUppercase(toubaorenDocument.code, policyholderCardId.trim())
            toubaoren.insuredAddress = viewBinding.edToubaorenAddress.text.toString().trim()
            if (viewBinding.llTbrPassPortNeed.visibility == View.VISIBLE) {
                toubaoren.birthday=viewBinding.tvTbrBirthDay.text.toString()
                toubaoren.sex=NationUtil.getSexCode(viewBinding.tvTbrSex.text.toString())
            } else {
                toubaoren.birthday=""
                toubaoren.sex=""
            }
            if (viewBinding.llTbrCountry.visibility == View.VISIBLE) {
                toubaoren.nationality=NationUtil.getNationCode(viewBinding.tvTbrCountry.text.toString())
            } else {
                toubaoren.nationality=""
            }
            if (viewBinding.llTouIssueRootView.llTouIssueInfo.visibility == View.VISIBLE) {
                toubaoren.effectiveDateBefore=viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString()
                toubaoren.effectiveDateEnd= DateUtils.getNextYearDate(viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString().trim(),
                    viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.text.toString())
            } else {
                toubaoren.effectiveDateBefore=""
                toubaoren.effectiveDateEnd=""
            }
            if (viewBinding.llTouPassPort.visibility == View.VISIBLE) {
                toubaoren.passPort=viewBinding.edTouPassPort.text.toString()
            } else {
                toubaoren.passPort=""
            }
            toubaoren.value=toubaorenAddress
        } else {
            //投保人地址=车主地址

            toubaoren.insuredType=user.insuredType
            toubaoren.insuredName=user.insuredName
            toubaoren.identifyType=user.identifyType
            toubaoren.identifyNumber=user.identifyNumber
            toubaoren.insuredAddress=user.insuredAddress
            toubaoren.birthday=user.birthday
            toubaoren.sex=user.sex
            toubaoren.nationality=user.nationality
            toubaoren.effectiveDateBefore=user.effectiveDateBefore
            toubaoren.effectiveDateEnd=user.effectiveDateEnd
            toubaoren.passPort=user.passPort
            // When the applicant matches the owner, value is the owner User object itself rather
            // than toubaorenAddress; the insured branches below do the same with whichever person
            // they copy from.
            toubaoren.value=user
        }
        // Business scope, phone, mailbox, role, nation and issuing agency are set after the
        // same-as-owner branch. They therefore come from the applicant's own fields even when the
        // identity is copied from the owner.
        if (viewBinding.llToubaorenBusiness.visibility == View.VISIBLE) {
            toubaoren.businessScop=viewBinding.edToubaorenBusiness.text.toString()
        } else {
            toubaoren.businessScop=""
        }

        toubaoren.phone=applicantPhone
        toubaoren.mailbox=viewBinding.edToubaorenEmail.text.toString().trim()
        toubaoren.role="2"
        toubaoren.nation=applicantNation
        toubaoren.issuingAgency=applicantIssuingAgency
        list.add(toubaoren)

        //如果被保人同车主
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            //被保人地址=车主地址

            beibaoren.insuredType=user.insuredType
            beibaoren.insuredName=user.insuredName
            beibaoren.identifyType=user.identifyType
            beibaoren.identifyNumber=user.identifyNumber
            beibaoren.insuredAddress=user.insuredAddress
            beibaoren.birthday=user.birthday
            beibaoren.sex=user.sex
            beibaoren.nationality=user.nationality
            beibaoren.effectiveDateBefore=user.effectiveDateBefore
            beibaoren.effectiveDateEnd=user.effectiveDateEnd
            beibaoren.passPort=user.passPort
            beibaoren.value=user
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            //被保人地址=投保人地址

            beibaoren.insuredType=toubaoren.insuredType
            beibaoren.insuredName=toubaoren.insuredName
            beibaoren.identifyType=toubaoren.identifyType
            beibaoren.identifyNumber=toubaoren.identifyNumber
            beibaoren.insuredAddress=toubaoren.insuredAddress
            beibaoren.birthday=toubaoren.birthday
            beibaoren.sex=toubaoren.sex
            beibaoren.nationality=toubaoren.nationality
            beibaoren.effectiveDateBefore=toubaoren.effectiveDateBefore
            beibaoren.effectiveDateEnd=toubaoren.effectiveDateEnd
            beibaoren.passPort=toubaoren.passPort
            beibaoren.value=toubaoren
        } else {
            beibaoren.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvBeibaorenType.text.toString().trim())
            beibaoren.insuredName = insuredName
            beibaoren.identifyType = beibaorenDocument.code
            beibaoren.identifyNumber = IdentifyUtil.getUppercase(beibaorenDocument.code, insuredCardId.trim())
            beibaoren.insuredAddress = viewBinding.edBeibaorenAddress.text.toString().trim()
            if (viewBinding.llBbrPassPortNeed.visibility == View.VISIBLE) {
                beibaoren.birthday=viewBinding.tvBbrBirthDay.text.toString()
                beibaoren.sex=NationUtil.getSexCode(viewBinding.tvBbrSex.text.toString())
            } else {
                beibaoren.birthday=""
                beibaoren.sex=""
            }
            if (viewBinding.llBbrCountry.visibility == View.VISIBLE) {
                beibaoren.nationality=NationUtil.getNationCode(viewBinding.tvBbrCountry.text.toString())
            } else {
                beibaoren.nationality=""
            }
            if (viewBinding.llBeiIssueRootView.llBeiIssueInfo.visibility == View.VISIBLE) {
                beibaoren.effectiveDateBefore=viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString()
                beibaoren.effectiveDateEnd= DateUtils.getNextYearDate(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString().trim(),
                    viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.text.toString())
            } else {
                beibaoren.effectiveDateBefore=""
                beibaoren.effectiveDateEnd=""
            }
            if (viewBinding.llBeiPassPort.visibility == View.VISIBLE) {
                beibaoren.passPort=viewBinding.edBeiPassPort.text.toString()
            } else {
                beibaoren.passPort=""
            }
            beibaoren.value=beibaorenAddress
        }
        // Business scope, phone, mailbox, nation and issuing agency are set after the three-way
        // branch, so they always come from the insured's own fields whichever source the identity
        // was copied from.
        if (viewBinding.llBeibaorenBusiness.visibility == View.VISIBLE) {
            beibaoren.businessScop=viewBinding.edBeibaorenBusiness.text.toString()
        } else {
            beibaoren.businessScop=""
        }

        beibaoren.phone=insuredPhone
        beibaoren.mailbox=viewBinding.edBeibaorenEmail.text.toString().trim()
        beibaoren.role="3"
        beibaoren.nation=insuredNation
        beibaoren.issuingAgency=insuredIssuingAgency
        list.add(beibaoren)

        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            //投保人持有人
            val toubaoholder = User()
            // Holder, operator and operator-holder entries always use identifyType "1" and
            // insuredType 1. The "1" passed to getUppercase matches that type.
            toubaoholder.identifyType="1"
            toubaoholder.insuredType = 1
            toubaoholder.role="21"
            // "是" reuses the applicant's name, number and phone. Otherwise the entered holder is
            // used and the phone is left empty.
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "是") {
                toubaoholder.insuredName=toubaoren.insuredName
                toubaoholder.identifyNumber=toubaoren.identifyNumber
                toubaoholder.phone=toubaoren.phone
            } else {
                toubaoholder.insuredName=applicantHolderName
                toubaoholder.identifyNumber=IdentifyUtil.getUppercase("1", applicantHolderIdNumber)
                toubaoholder.phone=""
            }
            list.add(toubaoholder)
        }
        //被保人持有人
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            val beibaoholder = User()
            beibaoholder.identifyType="1"
            beibaoholder.insuredType = 1
            beibaoholder.role="31"
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "是") {
                beibaoholder.insuredName=beibaoren.insuredName
                beibaoholder.identifyNumber=beibaoren.identifyNumber
                beibaoholder.phone=beibaoren.phone
            } else {
                beibaoholder.insuredName=beiBaoRenHolderName
                beibaoholder.identifyNumber=IdentifyUtil.getUppercase("1", beiBaoRenHolderCardId)
                beibaoholder.phone=""
            }
            list.add(beibaoholder)
        }
        // The operator can copy the owner, applicant or insured, which must all be built by this
        // point. Any other label uses the entered operator fields.
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            val operator = User()
            operator.identifyType="1"
            operator.insuredType = 1
            operator.role="4"
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                operator.insuredName=user.insuredName
                operator.identifyNumber=user.identifyNumber
                operator.phone=user.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                operator.insuredName=toubaoren.insuredName
                operator.identifyNumber=toubaoren.identifyNumber
                operator.phone=toubaoren.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                operator.insuredName=beibaoren.insuredName
                operator.identifyNumber=beibaoren.identifyNumber
                operator.phone=beibaoren.phone
            } else {
                operator.insuredName=operatorName
                operator.identifyNumber=IdentifyUtil.getUppercase("1", operatorCardId)
                operator.phone=operatorMobile
            }
            list.add(operator)
            // The operator holder is only considered inside the visible operator section, so a
            // visible holder row alone adds nothing.
            if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
                //操作人持有人
                val oOperatorHolder = User()
                oOperatorHolder.identifyType="1"
                oOperatorHolder.insuredType = 1

                oOperatorHolder.role="41"
                if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "是") {
                    oOperatorHolder.insuredName=operator.insuredName
                    oOperatorHolder.identifyNumber=operator.identifyNumber
                    oOperatorHolder.phone=operator.phone
                } else {
                    oOperatorHolder.insuredName=operatorHolderName
                    oOperatorHolder.identifyNumber=IdentifyUtil.getUppercase("1", operatorHolderCardId)
                    oOperatorHolder.phone=""
                }
                list.add(oOperatorHolder)
            }
        }
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {

            val contacts = User()
            contacts.role="5"
            contacts.insuredType=1
            // When the ID type row is hidden, identifyType is not assigned and keeps the User's
            // default.
            if (viewBinding.llContactsRootView.llContactsIdType.visibility == View.VISIBLE) {
                contacts.identifyType=contactsDocument.code
            }
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                // This still reads contactsDocument.code when only the card-number row is visible,
                // so contactsDocument must be assigned in that case.
                contacts.identifyNumber= IdentifyUtil.getUppercase(contactsDocument.code, contactsCardId.trim())
            }
            contacts.insuredName=contactsName
            contacts.phone=contactsMobile
            list.add(contacts)
        }

        // Replaces orderDetails.users entirely with the freshly built list.
        orderDetails!!.users=list
        L.d(JsonUtil.jsonFromObject(list))
    }

}
