package com.gartevio.shengdachexian1.activity.order

import android.view.View
import androidx.activity.result.ActivityResult
import com.example.common.utils.L
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.ocr_ui.bean.PictureInfo
import com.google.gson.Gson
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.NationUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.io.File
import java.util.ArrayList

/**
 * Collects the people on an order (policy holder, driver, insured, their holders, operator and
 * contact) and writes them into orderDetails as a User list. It also starts photo recognition for
 * documents.
 */
class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    var orderDetails: OrderDetailsResponse? = null
    var recognitionType = 0

    /**
     * Every lateinit field below is read by buildUserList. Any one not assigned before that call
     * throws UninitializedPropertyAccessException, even if its section is hidden.
     */
    lateinit var driverName: String
    lateinit var policyHolderName: String
    lateinit var insuredName: String
    lateinit var driverCardId: String
    lateinit var toubaorenCardId: String
    lateinit var beibaorenCardId: String
    lateinit var driverPhone: String
    lateinit var driverEmail: String
    lateinit var driverNation: String
    lateinit var driverIssuingAgency: String
    lateinit var driverEffectiveDateBefore: String
    lateinit var driverEffectiveDateEnd: String
    lateinit var policyHolderPhone: String
    lateinit var policyHolderEmail: String
    lateinit var policyHolderNation: String
    lateinit var policyHolderIssuingAgency: String
    lateinit var policyHolderEffectiveDateBefore: String
    lateinit var policyHolderEffectiveDateEnd: String
    lateinit var insuredPhone: String
    lateinit var insuredEmail: String
    lateinit var insuredNation: String
    lateinit var insuredIssuingAgency: String
    lateinit var insuredEffectiveDateBefore: String
    lateinit var insuredEffectiveDateEnd: String
    lateinit var operatorName: String
    lateinit var operatorCardId: String
    lateinit var operatorPhone: String
    lateinit var applicantHolderName: String
    lateinit var beibaorenHolderName: String
    lateinit var operatorHolderName: String
    lateinit var applicantHolderCardId: String
    lateinit var beibaorenHolderCardId: String
    lateinit var operatorHolderCardId: String
    lateinit var driverAddressProperty: AddressPropertyBean
    lateinit var policyHolderAddressProperty: AddressPropertyBean
    lateinit var insuredAddressProperty: AddressPropertyBean
    lateinit var contactsName: String
    lateinit var contactsCardId: String
    lateinit var contactsPhone: String
    lateinit var driverDocument: DocumentVerBean
    lateinit var policyHolderDocument: DocumentVerBean
    lateinit var insuredDocument: DocumentVerBean
    lateinit var contactsDocument: DocumentVerBean
    lateinit var insureTypeCode: String

    /**
     * 拍照结果返回后进行识别
     */
    fun onRecognizeResult(result: ActivityResult?) {
        // Recognition only runs for an OK result that carries data. Cancelled or empty results are
        // dropped without notice.
        if (result != null && result.data != null && result.resultCode == RESULT_OK) {
            RecognizeService.getInstance().recognize(result.data) { pictureInfo, type ->
                onPictureRecognized(pictureInfo, type)
            }
        }
    }

    /**
     * 上传图片并识别
     */
    fun onPictureRecognized(pictureInfo: PictureInfo, type: Int) {
        // The type is stored on the activity so it is still available after this callback returns.
        recognitionType = type
        // Throws if orderDetails is null or insureTypeCode is not yet assigned. The type is sent
        // as its decimal string, e.g. 2 becomes "2".
        viewModel.uploadAndRecognize(
            recognitionType.toString(),
            File(pictureInfo.compressPath),
            insureTypeCode,
            orderDetails!!.vin,
            orderDetails!!.licenseNo
        )
    }

    /**
     * 组装用户列表
     */
    fun buildUserList() {
        // Entries always go in the order role 2, 1, 3. Then come 21, 31, 4, 41 and 5, each only if
        // its section is shown. Later entries copy from earlier ones, so the build order must stay
        // as it is.
        val userList: MutableList<User> = ArrayList()
        //驾驶人
        val insuredPeople = User()
        //投保人
        val insuredPeople2 = User()
        //被保人
        val insuredPeople3 = User()
        //投保人类型
        val insuredType: CharSequence = viewBinding.tvToubaorenType.text.toString().trim { it <= ' ' }
        //投保人
        insuredPeople2.insuredType = CityAndLogoUtils.getDriverCode(insuredType.toString())
        //投保人姓名
        insuredPeople2.insuredName = policyHolderName
        //投保人证件类型
        insuredPeople2.identifyType = policyHolderDocument.code
        //投保人证件号码
        insuredPeople2.identifyNumber = IdentifyUtil.getUppercase(
            policyHolderDocument.code,
            toubaorenCardId.trim { it <= ' ' })
        // Birthday and sex are only read while their row is shown. A hidden row sends empty
        // strings, so stale text in a hidden view is never submitted.
        if (viewBinding.llTbrPassPortNeed.visibility == View.VISIBLE) {
            //投保人出生日期
            insuredPeople2.birthday = viewBinding.tvTbrBirthDay.text.toString()
            //投保人性别
            insuredPeople2.sex = NationUtil.getSexCode(viewBinding.tvTbrSex.text.toString())
        } else {
            insuredPeople2.birthday = ""
            insuredPeople2.sex = ""
        }
        if (viewBinding.llTouPassPort.visibility == View.VISIBLE) {
            insuredPeople2.passPort = viewBinding.edTouPassPort.text.toString()
        } else {
            insuredPeople2.passPort = ""
        }
        if (viewBinding.llTbrCountry.visibility == View.VISIBLE) {
            insuredPeople2.nationality=NationUtil.getNationCode(viewBinding.tvTbrCountry.text.toString())
        } else {
            insuredPeople2.nationality = ""
        }

        insuredPeople2.insuredAddress =
            java.lang.String.valueOf(viewBinding.edToubaorenAddress.text)
        insuredPeople2.value = policyHolderAddressProperty
        //投保人手机号
        insuredPeople2.phone = policyHolderPhone
        // Role codes are plain strings: 1 driver, 2 policy holder, 3 insured. The two-digit codes
        // 21, 31 and 41 are the holder entries tied to 2, 3 and 4.
        insuredPeople2.role = "2"
        insuredPeople2.nation = policyHolderNation
        insuredPeople2.issuingAgency = policyHolderIssuingAgency
        insuredPeople2.effectiveDateBefore = policyHolderEffectiveDateBefore
        insuredPeople2.effectiveDateEnd = policyHolderEffectiveDateEnd
        insuredPeople2.mailbox = policyHolderEmail
        userList.add(insuredPeople2)
        var insuredType1: CharSequence
        // The branch turns on the label text itself. Changing the wording of "同投保人" in the layout
        // would silently switch the driver to the separate-entry branch.
        if (viewBinding.tvDriverSameWithTou.text.toString() != "同投保人") {
            //驾驶人不同投保人
            insuredType1 = viewBinding.tvDriverType.text.toString().trim { it <= ' ' }
            insuredPeople.insuredType = CityAndLogoUtils.getDriverCode(insuredType1.toString())
            insuredPeople.insuredName = driverName
            insuredPeople.identifyType = driverDocument.code
            insuredPeople.identifyNumber = IdentifyUtil.getUppercase(
                driverDocument.code,
                driverCardId.trim { it <= ' ' })
            if (viewBinding.llDriverPassPortNeed.visibility == View.VISIBLE) {
                insuredPeople.birthday = viewBinding.tvDriverBirthDay.text.toString()
                insuredPeople.sex =
                    NationUtil.getSexCode(viewBinding.tvDriverSex.text.toString())
            } else {
                insuredPeople.birthday = ""
                insuredPeople.sex = ""
            }
            if (viewBinding.llDriverPassPort.visibility == View.VISIBLE) {
                insuredPeople.passPort = viewBinding.edPassPort.text.toString()
            } else {
                insuredPeople.passPort = ""
            }
            if (viewBinding.llDriverCountry.visibility == View.VISIBLE) {
                insuredPeople.nationality=
                    NationUtil.getNationCode(viewBinding.tvDriverCountry.text.toString())
            } else {
                insuredPeople.nationality = ""
            }
            insuredPeople.insuredAddress =
                java.lang.String.valueOf(viewBinding.edAddress.text)
            insuredPeople.value = driverAddressProperty

        } else {
            //驾驶人同投保人
            insuredPeople.insuredType = insuredPeople2.insuredType
            insuredPeople.insuredName = insuredPeople2.insuredName
            insuredPeople.identifyType = insuredPeople2.identifyType
            insuredPeople.identifyNumber = insuredPeople2.identifyNumber
            insuredPeople.birthday = insuredPeople2.birthday
            insuredPeople.sex = insuredPeople2.sex
            insuredPeople.nationality = insuredPeople2.nationality
            insuredPeople.insuredAddress = insuredPeople2.insuredAddress
            insuredPeople.passPort = insuredPeople2.passPort
            insuredPeople.value = insuredPeople2
        }
        // Phone, nation, issuing agency, validity dates and email always come from the driver
        // fields. This holds even when identity is copied from the policy holder.
        insuredPeople.phone = driverPhone
        insuredPeople.role = "1"
        insuredPeople.nation = driverNation
        insuredPeople.issuingAgency = driverIssuingAgency
        insuredPeople.effectiveDateBefore = driverEffectiveDateBefore
        insuredPeople.effectiveDateEnd = driverEffectiveDateEnd
        insuredPeople.mailbox = driverEmail
        userList.add(insuredPeople)

        // "同车主" copies from insuredPeople, the role 1 entry built above. That entry must therefore
        // be complete before the insured is built.
        if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            insuredPeople3.insuredType = insuredPeople2.insuredType
            insuredPeople3.insuredName = insuredPeople2.insuredName
            insuredPeople3.identifyType = insuredPeople2.identifyType
            insuredPeople3.identifyNumber = insuredPeople2.identifyNumber
            insuredPeople3.birthday = insuredPeople2.birthday
            insuredPeople3.sex = insuredPeople2.sex
            insuredPeople3.nationality = insuredPeople2.nationality
            insuredPeople3.insuredAddress = insuredPeople2.insuredAddress
            insuredPeople3.passPort = insuredPeople2.passPort
            insuredPeople3.value = insuredPeople2
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            insuredPeople3.insuredType = insuredPeople.insuredType
            insuredPeople3.insuredName = insuredPeople.insuredName
            insuredPeople3.identifyType = insuredPeople.identifyType
            insuredPeople3.identifyNumber = insuredPeople.identifyNumber
            insuredPeople3.birthday = insuredPeople.birthday
            insuredPeople3.sex = insuredPeople.sex
            insuredPeople3.nationality = insuredPeople.nationality
            insuredPeople3.insuredAddress = insuredPeople.insuredAddress
            insuredPeople3.passPort = insuredPeople.passPort
            insuredPeople3.value = insuredPeople
        } else {
            insuredType1 =
                viewBinding.tvBeibaorenType.text.toString().trim { it <= ' ' }
            //被保人
            insuredPeople3.insuredType = CityAndLogoUtils.getDriverCode(
                insuredType1.toString()
            )
            //被保人姓名
            insuredPeople3.insuredName = insuredName
            //被保人证件类型
            insuredPeople3.identifyType = insuredDocument.code
            //被保人证件号码
            insuredPeople3.identifyNumber = IdentifyUtil.getUppercase(
                insuredDocument.code,
                beibaorenCardId.trim { it <= ' ' })
            if (viewBinding.llBbrPassPortNeed.visibility == View.VISIBLE) {
                insuredPeople3.birthday = viewBinding.tvBbrBirthDay.text.toString()
                insuredPeople3.sex =
                    NationUtil.getSexCode(viewBinding.tvBbrSex.text.toString()
                    )
            } else {
                insuredPeople3.birthday = ""
                insuredPeople3.sex = ""
            }
            if (viewBinding.llBeiPassPort.visibility == View.VISIBLE) {
                insuredPeople3.passPort = viewBinding.edBeiPassPort.text.toString()
            } else {
                insuredPeople3.passPort = ""
            }
            if (viewBinding.llBbrCountry.visibility == View.VISIBLE) {
                insuredPeople3.nationality=
              NationUtil.getNationCode(viewBinding.tvBbrCountry.text.toString())
            } else {
                insuredPeople3.nationality = ""
            }
            insuredPeople3.insuredAddress =
                java.lang.String.valueOf(viewBinding.edBeibaorenAddress.text)
            insuredPeople3.value = insuredAddressProperty

        }

        // As with the driver, contact and document details stay per role even when identity is
        // copied.
        insuredPeople3.phone = insuredPhone
        insuredPeople3.role = "3"
        insuredPeople3.nation = insuredNation
        insuredPeople3.issuingAgency = insuredIssuingAgency
        insuredPeople3.effectiveDateBefore = insuredEffectiveDateBefore
        insuredPeople3.effectiveDateEnd = insuredEffectiveDateEnd
        insuredPeople3.mailbox = insuredEmail
        userList.add(insuredPeople3)
        // Holder entries always use identity type "1" and insuredType 1. With "是" the name, number
        // and phone come from the policy holder. Otherwise the phone is sent empty.
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.identifyType = "1"
            otherPeople.insuredType = 1
            otherPeople.role = "21"
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "是") {
                otherPeople.insuredName = insuredPeople2.insuredName
                otherPeople.identifyNumber = insuredPeople2.identifyNumber
                otherPeople.phone = insuredPeople2.phone
            } else {
                otherPeople.insuredName = applicantHolderName
                // Type "1" is passed to getUppercase to match the fixed identifyType set above,
                // not the holder's chosen document type.
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    "1",
                    applicantHolderCardId
                )
                otherPeople.phone = ""
            }
            userList.add(otherPeople)
        }
        // Same rules as the policy holder's holder entry, but copying from the insured, role 3.
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.identifyType = "1"
            otherPeople.insuredType = 1
            otherPeople.role = "31"
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "是") {
                otherPeople.insuredName = insuredPeople3.insuredName
                otherPeople.identifyNumber = insuredPeople3.identifyNumber
                otherPeople.phone = insuredPeople3.phone
            } else {
                otherPeople.insuredName = beibaorenHolderName
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    "1",
                    beibaorenHolderCardId
                )
                otherPeople.phone = ""
            }
            userList.add(otherPeople)
        }
        // The operator phone is always operatorPhone, whichever person the identity is copied
        // from. Any text other than the three known labels falls through to the operator's own
        // fields.
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.identifyType = "1"
            otherPeople.insuredType = 1
            otherPeople.role = "4"
            otherPeople.phone = operatorPhone
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                otherPeople.insuredName = insuredPeople.insuredName
                otherPeople.identifyNumber = insuredPeople.identifyNumber
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                otherPeople.insuredName = insuredPeople2.insuredName
                otherPeople.identifyNumber = insuredPeople2.identifyNumber
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                otherPeople.insuredName = insuredPeople3.insuredName
                otherPeople.identifyNumber = insuredPeople3.identifyNumber
            } else {
                otherPeople.insuredName = operatorName
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    "1",
                    operatorCardId
                )
            }
            userList.add(otherPeople)
            // The operator's holder is only checked inside the operator block. It is never added
            // when the operator section is hidden, whatever its own visibility.
            if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE) {
                val otherPeople2 = User()
                otherPeople2.identifyType = "1"
                otherPeople2.insuredType = 1
                otherPeople2.role = "41"
                // With "是" this copies from the operator entry just built, including
                // operatorPhone.
                if (viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "是") {
                    otherPeople2.insuredName = otherPeople.insuredName
                    otherPeople2.identifyNumber = otherPeople.identifyNumber
                    otherPeople2.phone = otherPeople.phone
                } else {
                    otherPeople2.insuredName = operatorHolderName
                    otherPeople2.identifyNumber = IdentifyUtil.getUppercase(
                        "1",
                        operatorHolderCardId
                    )
                    otherPeople2.phone = ""
                }
                userList.add(otherPeople2)
            }
        }
        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            val otherPeople = User()
            otherPeople.role = "5"
            otherPeople.insuredType = 1
            // When the ID-type row is hidden, identifyType is left at whatever User starts with,
            // not set to "".
            if (viewBinding.llContactsRootView.llContactsIdType.visibility == View.VISIBLE) {
                otherPeople.identifyType = contactsDocument.code
            }
            // The card number is normalised with contactsDocument.code even when the type row is
            // hidden. That means contactsDocument must still be assigned.
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE) {
                otherPeople.identifyNumber = IdentifyUtil.getUppercase(
                    contactsDocument.code,
                    contactsCardId.trim { it <= ' ' })
            }
            otherPeople.insuredName = contactsName
            otherPeople.phone = contactsPhone
            userList.add(otherPeople)
        }
        // The whole users list is replaced, not merged. This throws if orderDetails was never set.
        orderDetails!!.users = userList
        // Logs the complete list as JSON, identity numbers and phones included.
        L.d(Gson().toJson(userList))
    }

}
