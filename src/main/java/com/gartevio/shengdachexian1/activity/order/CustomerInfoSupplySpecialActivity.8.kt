package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayFirstName
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayIdCard
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayPhone
import com.gartevio.shengdachexian1.utils.UIUtils.getDisplayStr
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.utils.DateUtils.getYearTwoDate
import com.gartevio.shengdachexian1.utils.IdentifyUtil.getIdentifyTypeBean
import com.gartevio.shengdachexian1.utils.IdentifyUtil.getIdentifyTypeList
import com.gartevio.shengdachexian1.utils.IdentifyUtil.getUppercase
import com.gartevio.shengdachexian1.utils.IdentifyUtil.setEditTextType
import com.gartevio.shengdachexian1.utils.NationUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Locale

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener, View.OnClickListener {
    /**
     * Must be assigned before bindOrderData runs. Every step there reads it.
     */
    private lateinit var orderDetails: OrderDetailsResponse

    //司机信息
    private lateinit var driverName: String
    private var driverCardId: String? = null

    //投保人信息
    private lateinit var policyholderName: String
    private lateinit var policyholderCardId: String
    private var policyholderPhone: String? = null

    //司机信息
    private var driverPhone: String? = null

    //被保险人信息
    private lateinit var insuredName: String
    private lateinit var insuredCardId: String
    private var insuredPhone: String? = null

    //经办人
    private var operatorName: String? = null
    private var operatorCardId: String? = null
    private var operatorPhone: String? = null

    /**
     * Values behind the signature area. They come from roles "21", "31" and "41", or from the
     * auto-fill after the loop copies the main party's data.
     */
    private var policyholderHolderName: String? = null
    private var insuredHolderName: String? = null
    private var operatorHolderName: String? = null
    private var applicantHolderCardId: String? = null
    private var insuredHolderCardId: String? = null
    private var operatorHolderCardId: String? = null
    /**
     * Only the value "orderDetail" changes behaviour: it hides and disables the skip action in the
     * title bar.
     */
    private var intentSource: String? = null

    //司机地址
    private val driverAddressProperty = AddressPropertyBean()
    // 投保人地址
    private val policyholderAddress = AddressPropertyBean()
    //被保人地址
    private val insuredAddressProperty = AddressPropertyBean()

    //联系人信息
    private var contactsName: String? = null
    private var contactsCardId: String? = null
    private var contactsPhone: String? = null

    /**
     * Built once per activity and shared by the driver, policyholder and insured lookups. The
     * contact lookup fetches a new list.
     */
    private val identifyTypeList = getIdentifyTypeList()


    /**
     * Assigned only when a user with role "1" is in the order. The calls after the loop read
     * driverDocument.code without a check, so an order without that role throws
     * UninitializedPropertyAccessException there. The same holds for the other three documents and
     * roles "2", "3" and "5".
     */
    private lateinit var driverDocument: DocumentVerBean

    private lateinit var policyholderDocument: DocumentVerBean

    private lateinit var insuredDocument: DocumentVerBean

    private lateinit var contactDocument: DocumentVerBean

    // 将订单数据填充到页面：司机、投保人、被保人、经办人、联系人及签名区域
    private fun bindOrderData() {
        with(getViewBinding()) {
            // The title is "<licenseNo>-<company>", for example a plate and an insurer name joined
            // by a hyphen.
            titleCustomerInfo .setCenterText(
                String.format("%s-%s", orderDetails.licenseNo, orderDetails.company)
            )
            // 根据保险公司显示/隐藏CPIC发票信息容器
            if (InsuranceConfig.isCPIC(orderDetails.companyCode)) {
                llCpicInvoiceRootView.llCpicFpInfoContainer.visibility = View.VISIBLE
            } else {
                llCpicInvoiceRootView.llCpicFpInfoContainer.visibility = View.GONE
            }
            //如果从详情页界面进入
            if (!TextUtils.isEmpty(intentSource) && "orderDetail" == intentSource) {
                titleCustomerInfo .rightTextView.text = ""
                titleCustomerInfo.rightTextView.isEnabled = false
            } else {
                titleCustomerInfo.rightTextView.text = "跳过"
                titleCustomerInfo.rightTextView.isEnabled = true
            }
            //去掉选填两个字
            llHolderRootView.tvTouBaoRenNameHolderHint.text = llHolderRootView.tvTouBaoRenNameHolderHint.getText().toString().replace("（选填）", "")
            llHolderRootView.tvTouBaoRenIdHolderHint.text = llHolderRootView.tvTouBaoRenIdHolderHint.getText().toString().replace("（选填）", "")
            llHolderRootView.tvBeiBaoRenNameHolderHint.text = llHolderRootView.tvBeiBaoRenNameHolderHint.getText().toString().replace("（选填）", "")
            llHolderRootView.tvBeiBaoRenIdHolderHint.text = llHolderRootView.tvBeiBaoRenIdHolderHint.getText().toString().replace("（选填）", "")
            // 经办人相关显示文字去掉（选填）
            llHolderRootView.tvOperatorNameHint.setText(llHolderRootView.tvOperatorNameHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorIdHint.setText(llHolderRootView.tvOperatorIdHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorPhoneHint.setText(llHolderRootView.tvOperatorPhoneHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorNameHolderHint.setText(llHolderRootView.tvOperatorNameHolderHint.getText().toString().replace("（选填）", ""))
            llHolderRootView.tvOperatorIdHolderHint.setText(llHolderRootView.tvOperatorIdHolderHint.getText().toString().replace("（选填）", ""))
            // 联系人相关显示文字去掉（选填）
            llContactsRootView.tvContactsNameHint.setText(llContactsRootView.tvContactsNameHint.getText().toString().replace("（选填）", ""))
            llContactsRootView.tvContactsIdTypeHint.setText(llContactsRootView.tvContactsIdTypeHint.getText().toString().replace("（选填）", ""))
            llContactsRootView.tvContactsCardIdHint.setText(llContactsRootView.tvContactsCardIdHint.getText().toString().replace("（选填）", ""))
            llContactsRootView.tvContactsPhoneTip.setText(llContactsRootView.tvContactsPhoneTip.getText().toString().replace("（选填）", ""))
            //设置输入内容显示为全大写
            llHolderRootView.edTouBaoRenNameHolder.transformationMethod = AllCapTransformationMethod()
            llHolderRootView.edTouBaoRenNameHolder.transformationMethod = AllCapTransformationMethod()
            llHolderRootView.edOperatorCardId.transformationMethod = AllCapTransformationMethod()
            llHolderRootView.edOperatorCardIdHolder.transformationMethod = AllCapTransformationMethod()
            llCpicInvoiceRootView.edCpicFpCardId.transformationMethod = AllCapTransformationMethod()
            // When the company does not need a policyholder email, the email label gets the
            // optional marker appended.
            if (InsuranceConfig.tbrEmailNoNeed(orderDetails.companyCode)) {
                tvTbrEmailTip.text = String.format("%s（选填）", tvTbrEmailTip.text.toString())
            }

            val users = orderDetails.users
            //默认客户类型
            val userTouBaoRenTypeTip = "个人客户"
            // A null or empty user list skips the loop, which leaves every lateinit document
            // unset.
            if ((users?.size ?: 0) > 0) {
                // The role checks are separate ifs on exact strings, so each user fills at most
                // one section. If two users share a role, the later one overwrites the earlier.
                for (user in users) {
                    if (TextUtils.isEmpty(user.role)) {
                        continue
                    }
                    // Role codes in use: "1" driver, "2" policyholder, "3" insured, "4" operator,
                    // "5" contact. "21", "31" and "41" are the signature entries for policyholder,
                    // insured and operator.
                    if ("1" == user.role) {
                        driverAddressProperty.setValueAndAddress(user)
                        //证件类型名称、CODE
                        driverName = StringUtils.trimNull(user.insuredName)
                        driverDocument =
                            getIdentifyTypeBean(user.insuredType, user.identifyType, identifyTypeList)
                        tvDriverIdType.text = driverDocument.name
                        // The id number is uppercased through getUppercase with the document code.
                        // Operator, signature and contact numbers are uppercased directly with the
                        // device default locale.
                        driverCardId = getUppercase(driverDocument.code, user.identifyNumber)
                        // insuredType 1 shows a personal customer and 2 shows an enterprise or
                        // group customer. Other values set neither label nor text fields, but the
                        // hints below still run.
                        if (user.insuredType == 1) {
                            tvDriverNameTip.text = "姓名"
                            tvDriverType.text = "个人客户"
                            edCardId.setText(getDisplayIdCard(driverCardId))
                            edDriverName.setText(getDisplayFirstName(driverName))
                        } else if (user.insuredType == 2) {
                            tvDriverNameTip!!.text = "名称"
                            tvDriverType!!.text = "企业,团体客户"
                            edCardId!!.setText(getDisplayStr(driverCardId))
                            edDriverName!!.setText(driverName)
                        }
                        // The hint is the id type name plus "上的" plus the first two characters of
                        // the name label. With type "身份证" and label "姓名" it reads "身份证上的姓名".
                        // substring(0, 2) needs a label of at least two characters. If insuredType
                        // is neither 1 nor 2, the label keeps its layout text.
                        edDriverName!!.hint =
                            tvDriverIdType!!.text.toString() + "上的" + tvDriverNameTip!!.text.toString()
                                .substring(0, 2)
                        edCardId!!.hint = tvDriverIdType!!.text.toString()

                        //护照号
                        edPassPort!!.setText(StringUtils.trimNull(user.passPort))
                        //地址
                        edAddress!!.setText(StringUtils.trimNull(user.insuredAddress))
                        driverPhone = StringUtils.trimNull(user.phone)
                        edDriverMobilePhoneNo!!.setText(getDisplayPhone(driverPhone))
                        edDriverEmail!!.setText(StringUtils.trimNull(user.mailbox))

                        //生日
                        tvDriverBirthDay!!.text = StringUtils.trimNull(user.birthday)
                        //性别
                        tvDriverSex!!.text = NationUtil.getSexString(user.sex)
                        //国籍
                        tvDriverCountry!!.text = NationUtil.getNationString(user.nationality)
                        //民族
                        llDriverNationSignRootView!!.tvDriverNation.text =
                            StringUtils.trimNull(user.nation)
                        //签发机关
                        llDriverNationSignRootView!!.edDriverSign.setText(
                            StringUtils.trimNull(user.issuingAgency))
                        //证件签发日期
                        llDriverIssueRootView!!.tvDriverDateIssue.text =
                            StringUtils.trimNull(user.effectiveDateBefore)
                        //证件有效期
                        llDriverIssueRootView.tvDriverCertificateValidity.text =
                            getYearTwoDate(user.effectiveDateBefore, user.effectiveDateEnd)
                    }

                    //投保人
                    if ("2" == user.role) {
                        // The address bean is filled from the same user entry as the rest of the
                        // policyholder section.
                        policyholderAddress.setValueAndAddress(user)

                        //投保人证件类型、名字、证件号、地址、电话
                        policyholderName = StringUtils.trimNull(user.insuredName)
                        policyholderDocument = getIdentifyTypeBean(
                            user.insuredType,
                            user.identifyType, identifyTypeList
                        )
                        tvToubaorenIdType.text = policyholderDocument.name
                        // Kept unformatted so the auto-fill after the loop can copy it into
                        // applicantHolderCardId.
                        policyholderCardId =
                            getUppercase(policyholderDocument.code, user.identifyNumber)
                        if (user.insuredType == 1) {
                            tvToubaorenNameTip!!.text = "姓名"
                            tvToubaorenType!!.text = "个人客户"
                            edToubaorenCardId!!.setText(getDisplayIdCard(policyholderCardId))
                            edToubaorenName!!.setText(getDisplayFirstName(policyholderName))
                        } else if (user.insuredType == 2) {
                            tvToubaorenNameTip!!.text = "名称"
                            tvToubaorenType!!.text = "企业,团体客户"
                            edToubaorenCardId!!.setText(getDisplayStr(policyholderCardId))
                            edToubaorenName!!.setText(policyholderName)
                        }
                        edToubaorenName!!.hint =
                            tvToubaorenIdType.text.toString() + "上的" + tvToubaorenNameTip!!.text.toString()
                                .substring(0, 2)
                        edToubaorenCardId!!.hint = tvToubaorenIdType.text.toString()
                        edTouPassPort!!.setText(StringUtils.trimNull(user.passPort))
                        edToubaorenAddress!!.setText(StringUtils.trimNull(user.insuredAddress))
                        policyholderPhone = StringUtils.trimNull(user.phone)
                        edToubaorenMobilePhoneNo!!.setText(getDisplayPhone(policyholderPhone))
                        edToubaorenEmail!!.setText(StringUtils.trimNull(user.mailbox))

                        //生日
                        tvTbrBirthDay!!.text = StringUtils.trimNull(user.birthday)
                        //性别
                        tvTbrSex!!.text = NationUtil.getSexString(user.sex)
                        //国籍
                        tvTbrCountry!!.text = NationUtil.getNationString(user.nationality)
                        //民族
                        llTouNationSignRootView!!.tvTouNation.text =
                            StringUtils.trimNull(user.nation)
                        //签发机关
                        llTouNationSignRootView!!.edTouSign.setText(
                            StringUtils.trimNull(user.issuingAgency))
                        //证件签发日期
                        llTouIssueRootView!!.tvToubaorenDateIssue.text =
                            StringUtils.trimNull(user.effectiveDateBefore)
                        //证件有效期
                        llTouIssueRootView.tvToubaorenCertificateValidity.text =
                            getYearTwoDate(user.effectiveDateBefore, user.effectiveDateEnd)
                    }
                    //被保人
                    if ("3" == user.role) {
                        insuredAddressProperty.setValueAndAddress(user)
                        insuredName = StringUtils.trimNull(user.insuredName)
                        insuredDocument =
                            getIdentifyTypeBean(user.insuredType, user.identifyType, identifyTypeList)
                        tvBeibaorenIdType.text = insuredDocument.name
                        insuredCardId =
                            getUppercase(insuredDocument.code, user.identifyNumber)
                        if (user.insuredType == 1) {
                            tvBeibaorenNameTip!!.text = "姓名"
                            tvBeibaorenType!!.text = "个人客户"
                            edBeibaorenCardId!!.setText(getDisplayIdCard(insuredCardId))
                            edBeibaorenName!!.setText(getDisplayFirstName(insuredName))
                        } else if (user.insuredType == 2) {
                            tvBeibaorenNameTip!!.text = "名称"
                            tvBeibaorenType!!.text = "企业,团体客户"
                            edBeibaorenCardId!!.setText(getDisplayStr(insuredCardId))
                            edBeibaorenName!!.setText(insuredName)
                        }
                        edBeibaorenName!!.hint = tvBeibaorenIdType!!.text.toString() + "上的" + tvBeibaorenNameTip!!.text.toString().substring(0, 2)
                        edBeibaorenCardId!!.hint = tvBeibaorenIdType!!.text.toString()
                        edBeiPassPort!!.setText(StringUtils.trimNull(user.passPort))
                        edBeibaorenAddress!!.setText(StringUtils.trimNull(user.insuredAddress))
                        insuredPhone = StringUtils.trimNull(user.phone)
                        edBeibaorenMobilePhoneNo!!.setText(getDisplayPhone(insuredPhone))
                        edBeibaorenEmail!!.setText(StringUtils.trimNull(user.mailbox))
                        //生日
                        tvBbrBirthDay!!.text = StringUtils.trimNull(user.birthday)
                        //性别
                        tvBbrSex!!.text = NationUtil.getSexString(user.sex)
                        //国籍
                        tvBbrCountry!!.text = NationUtil.getNationString(user.nationality)
                        //民族
                        llBeiNationSignRootView!!.tvBeiNation.text =
                            StringUtils.trimNull(user.nation)
                        //签发机关
                        llBeiNationSignRootView!!.edBeiSign.setText(
                            StringUtils.trimNull(user.issuingAgency))
                        //证件签发日期
                        llBeiIssueRootView!!.tvBeibaorenDateIssue.text =
                            StringUtils.trimNull(user.effectiveDateBefore)
                        //证件有效期
                        llBeiIssueRootView.tvBeibaorenCertificateValidity.text =
                            getYearTwoDate(user.effectiveDateBefore, user.effectiveDateEnd)
                    }
                    //经办人
                    if ("4" == user.role) {
                        // The operator has no document lookup. Its id number is only trimmed and
                        // uppercased.
                        operatorName = StringUtils.trimNull(user.insuredName)
                        operatorCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView!!.edOperatorName!!.setText(getDisplayFirstName(operatorName))
                        llHolderRootView.edOperatorCardId.setText(getDisplayIdCard(operatorCardId))
                        operatorPhone = StringUtils.trimNull(user.phone)
                        llHolderRootView.edOperatorMobilePhoneNo.setText(
                            getDisplayPhone(operatorPhone))
                    }
                    //经办人签名
                    if ("41" == user.role) {
                        operatorHolderName = StringUtils.trimNull(user.insuredName)
                        operatorHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView.edOperatorNameHolder.setText(
                            getDisplayFirstName(
                                operatorHolderName
                            )
                        )
                        llHolderRootView.edOperatorCardIdHolder.setText(
                            getDisplayIdCard(
                                operatorHolderCardId
                            )
                        )
                    }
                    //投保人签名
                    if ("21" == user.role) {
                        policyholderHolderName = StringUtils.trimNull(user.insuredName)
                        applicantHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView.edTouBaoRenNameHolder.setText(getDisplayFirstName(policyholderHolderName))
                        llHolderRootView.edTouBaoRenCardIdHolder.setText(
                            getDisplayIdCard(applicantHolderCardId)
                        )
                    }

                    //被保人签名
                    if ("31" == user.role) {
                        insuredHolderName = StringUtils.trimNull(user.insuredName)
                        insuredHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        llHolderRootView.edBeiBaoRenNameHolder!!.setText(getDisplayFirstName(insuredHolderName))
                        llHolderRootView.edBeiBaoRenCardIdHolder!!.setText(getDisplayIdCard(insuredHolderCardId))
                    }
                    // Contacts keep their document in contactDocument, which setEditTextType reads
                    // after the loop.
                    if ("5" == user.role) {
                        //联系人证件类型
                        contactDocument = getIdentifyTypeBean(
                            user.insuredType, user.identifyType,
                            getIdentifyTypeList()
                        )
                        llContactsRootView.tvContactsIdType.text = contactDocument.name
                        contactsName = StringUtils.trimNull(user.insuredName)
                        contactsCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                        contactsPhone = StringUtils.trimNull(user.phone)
                        llContactsRootView.edContactsName!!.setText(getDisplayFirstName(contactsName))
                        llContactsRootView.edContactsCardId!!.setText(getDisplayIdCard(contactsCardId))
                        llContactsRootView.edContactsMobilePhoneNo!!.setText(
                            getDisplayPhone(contactsPhone))
                    }
                }
            }
            //投保人证件类型为"1"且投保人签名区域为空时，将投保人的身份信息自动填充到投保人签名区域
            if ("1" == policyholderDocument.code && (!TextUtils.isEmpty(edToubaorenName!!.text.toString()) || !TextUtils.isEmpty(
                    edToubaorenCardId!!.text.toString()
                )) && TextUtils.isEmpty(llHolderRootView.edTouBaoRenNameHolder!!.text.toString()) && TextUtils.isEmpty(
                    llHolderRootView.edTouBaoRenCardIdHolder!!.text.toString()
                )
            ) {
                // The signature fields get the text as displayed, while the backing variables
                // below get the unformatted values. That keeps them in the same relation as
                // signature data loaded from role "21".
                llHolderRootView.edTouBaoRenNameHolder!!.setText(edToubaorenName!!.text.toString())
                llHolderRootView.edTouBaoRenCardIdHolder!!.setText(
                    edToubaorenCardId!!.text.toString())
                policyholderHolderName = policyholderName
                applicantHolderCardId = policyholderCardId
            }
            //被保人证件类型为"1"且被保人签名区域为空时，将被保人的身份信息自动填充到被保人签名区域
            if ("1" == insuredDocument.code && (!TextUtils.isEmpty(edBeibaorenName!!.text.toString()) || !TextUtils.isEmpty(
                    edBeibaorenCardId!!.text.toString()
                )) && TextUtils.isEmpty(llHolderRootView.edBeiBaoRenNameHolder!!.text.toString()) && TextUtils.isEmpty(
                    llHolderRootView.edBeiBaoRenCardIdHolder!!.text.toString()
                )
            ) {
                llHolderRootView.edBeiBaoRenNameHolder!!.setText(
                    edBeibaorenName!!.text.toString())
                llHolderRootView.edBeiBaoRenCardIdHolder!!.setText(
                    edBeibaorenCardId!!.text.toString())
                insuredHolderName = insuredName
                insuredHolderCardId = insuredCardId
            }
            //经办人签名区域为空时，将经办人的身份信息自动填充到经办人签名区域
            if ((!TextUtils.isEmpty(llHolderRootView.edOperatorName!!.text.toString()) || !TextUtils.isEmpty(
                    llHolderRootView.edOperatorCardId!!.text.toString()
                )) && TextUtils.isEmpty(llHolderRootView.edOperatorNameHolder!!.text.toString()) && TextUtils.isEmpty(
                    llHolderRootView.edOperatorCardIdHolder!!.text.toString()
                )
            ) {
                llHolderRootView.edOperatorNameHolder!!.setText(llHolderRootView.edOperatorName!!.text.toString())
                llHolderRootView.edOperatorCardIdHolder!!.setText(
                    llHolderRootView.edOperatorCardId!!.text.toString()
                )
                operatorHolderName = operatorName
                operatorHolderCardId = operatorCardId
            }

            // 设置光标到姓名最后
            edDriverName!!.setSelection(edDriverName!!.text!!.length)
            edToubaorenName!!.setSelection(edToubaorenName!!.text!!.length)
            edBeibaorenName!!.setSelection(edBeibaorenName!!.text!!.length)
            // An empty customer type falls back to "个人客户", so the phone tip helpers always get a
            // type string.
            val customerType = tvDriverType!!.text.toString()
            updateDriverPhoneTip(if (TextUtils.isEmpty(customerType)) "个人客户" else tvDriverType.text.toString())
            val touBaoRenTypeTip = tvToubaorenType.text.toString()
            updatePhoneTip(if (TextUtils.isEmpty(touBaoRenTypeTip)) "个人客户" else tvToubaorenType.text.toString())
            val beiBaoRenTypeTip = tvBeibaorenType.text.toString()
            updateInsuredPhoneTip(if (TextUtils.isEmpty(beiBaoRenTypeTip)) "个人客户" else tvBeibaorenType.text.toString()
            )
            // The certificate-type views are updated from the final customer type labels, so this
            // must come after the loop.
            updatePolicyholderCertificatesType(
                tvToubaorenType.text.toString(),
                policyholderDocument.code
            )
            updateInsuredCertificatesType(tvBeibaorenType.text.toString(), insuredDocument.code)
            updateCustomerTypeViews(
                tvDriverType.text.toString(),
                tvToubaorenType.text.toString(),
                tvBeibaorenType.text.toString()
            )
            refreshCustomerTypeViews(
                tvDriverType.text.toString(),
                tvToubaorenType.text.toString(),
                tvBeibaorenType.text.toString()
            )
            // The first argument is the same role code used in the loop: "1" driver, "2"
            // policyholder, "3" insured.
            updateIdentifyTypeViews("1", driverDocument.code)
            updateIdentifyTypeViews("2", policyholderDocument.code)
            updateIdentifyTypeViews("3", insuredDocument.code)
            removeOptionalHints()
            showPassPortByRole("1", driverDocument.code)
            showPassPortByRole("2", policyholderDocument.code)
            showPassPortByRole("3", insuredDocument.code)

            // 首次加载时更新签发机关签名板块显示状态
            updateSignSectionVisibility("1", driverDocument.code)
            updateSignSectionVisibility("2", policyholderDocument.code)
            updateSignSectionVisibility("3", insuredDocument.code)
            removeOptionalHints2()
            // The input type of each id field depends on both customer type and document code, so
            // it runs after both are known.
            setEditTextType(tvDriverType!!.text.toString(), driverDocument.code, edCardId, this@CustomerInfoSupplySpecialActivity)
            setEditTextType(
                tvToubaorenType.text.toString(),
                policyholderDocument.code,
                edToubaorenCardId,
                this@CustomerInfoSupplySpecialActivity
            )
            setEditTextType(tvBeibaorenType.text.toString(), insuredDocument.code, edBeibaorenCardId, this@CustomerInfoSupplySpecialActivity)
            // Contacts are always treated as personal customers when setting the id input type,
            // whatever their insuredType.
            setEditTextType("个人客户", contactDocument.code, llContactsRootView.edContactsCardId, this@CustomerInfoSupplySpecialActivity)
            refreshIdentifyTypeViews("1", driverDocument.code)
            refreshIdentifyTypeViews("2", policyholderDocument.code)
            refreshIdentifyTypeViews("3", insuredDocument.code)
            updateAddressHints(
                "1",
                if (TextUtils.isEmpty(tvDriverType!!.text.toString())) "个人客户" else tvDriverType!!.text.toString()
            )
            updateAddressHints(
                "2",
                if (TextUtils.isEmpty(tvToubaorenType.text.toString())) "个人客户" else tvToubaorenType.text.toString()
            )
            // The insured fallback uses userTouBaoRenTypeTip, which holds the same "个人客户" as the
            // literals used for driver and policyholder.
            updateAddressHints(
                "3",
                if (TextUtils.isEmpty(tvBeibaorenType.text.toString())) userTouBaoRenTypeTip else tvBeibaorenType.getText()
                    .toString()
            )
            // Runs last, after every section and signature field has been filled.
            updateSameWithStatus()
        }
    }
}
