package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.NationUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import java.util.Locale
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Shows the customer roles of an order in editable fields: owner, policyholder, insured, operator,
 * the alternate card holders and the contact. Clicks and results from the selection dialog come
 * back through the two listener interfaces.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {
    private var orderDetails: OrderDetailsResponse? = null
    /**
     * Like the documents, these lateinit strings are assigned only when their role is present or
     * copied. Each holds the unmasked value, while the matching EditText shows a masked copy.
     */
    private lateinit var driverName: String
    private lateinit var policyholderName: String
    private lateinit var insuredName: String
    private lateinit var driverCardId: String
    private lateinit var policyholderCardId: String
    private lateinit var insuredCardId: String
    private lateinit var applicantHolderName: String // 投保人替选持卡人姓名
    private lateinit var beiBaoRenHolderName: String // 被保人替选持卡人姓名
    private lateinit var operatorHolderName: String // 经办人替选持卡人姓名
    private lateinit var operatorName: String
    private lateinit var applicantHolderIdNumber: String // 投保人替选持卡人证件号码
    private lateinit var beiBaoRenHolderCardId: String // 被保人替选持卡人证件号码
    private lateinit var operatorHolderCardId: String // 经办人替选持卡人证件号码
    private lateinit var operatorCardId: String
    private lateinit var operatorMobile: String
    private lateinit var driverMobile: String
    private lateinit var driverNation: String //民族(汉、满、少数民族等）
    private lateinit var driverIssuingAgency: String //车主发证机关
    private lateinit var applicantPhone: String
    private lateinit var applicantNation: String
    private lateinit var applicantIssuingAgency: String
    private lateinit var insuredPhone: String
    private lateinit var insuredNation: String
    private lateinit var insuredIssuingAgency: String

    private val driverAddress = AddressPropertyBean()
    private val toubaorenAddress = AddressPropertyBean()
    private val beibaorenAddress = AddressPropertyBean()

    private lateinit var contactsName: String
    private lateinit var contactsCardId: String
    private lateinit var contactsMobile: String
    /**
     * Documents for the owner, policyholder and insured are resolved against this list.
     */
    private val addressPropertyList: List<DocumentVerBean> = ArrayList() // 证件
    /**
     * These four documents are set only by a matching role in orderDetails.users. The policyholder
     * and insured documents can also be set by copying from the driver. fillCustomerInfo reads all
     * four after the loop, so reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var driverDocument: DocumentVerBean //车主证件信息
    private lateinit var toubaorenDocument: DocumentVerBean //投保人证件信息
    private lateinit var beibaorenDocument: DocumentVerBean //被保险人证件信息
    private lateinit var contactsDocument: DocumentVerBean

    // Fills the screen from the order's users, copies the driver's data into empty policyholder,
    // insured and holder fields, then updates every block for its customer and document type.
    private fun fillCustomerInfo() {
        // When orderDetails or its users are null, the loop is skipped. The copy and update steps
        // below still run on whatever the views already hold.
        if (orderDetails!=null){
            if (orderDetails!!.users!=null){
                val versionListForOrder = orderDetails!!.users
                for (bean in versionListForOrder) {
                    // Users with a blank role are skipped. Roles are matched as exact strings. If
                    // a role appears twice, the later user overwrites the fields set by the
                    // earlier one.
                    if (TextUtils.isEmpty(bean.role)) {
                        continue
                    }
                    if (bean.role == "1") { // 车主信息
                        driverAddress.setValueAndAddress(bean)
                        driverName = StringUtils.trimNull(bean.insuredName)
                        viewBinding.edAddress.setText(
                            StringUtils.trimNull(
                                bean.insuredAddress
                            )
                        )
                        driverDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            addressPropertyList
                        )
                        viewBinding.tvDriverIdType.setText(driverDocument.name)
                        // The normalised number is kept in driverCardId, and the screen only gets
                        // the masked form below.
                        driverCardId = IdentifyUtil.getUppercase(
                            driverDocument.code,
                            bean.identifyNumber
                        )
                        // insuredType 0 and 1 are both handled as a personal customer, and 2 as an
                        // enterprise or group. Any other value leaves the tip and type texts as
                        // they already were.
                        if (bean.insuredType == 1 || bean.insuredType == 0) {
                            viewBinding.tvDriverNameTip.setText("姓名（选填）")
                            viewBinding.tvAddressTip.setText("住址（选填）")
                            viewBinding.tvDriverType.setText("个人客户")
                            // For personal customers, the name is masked with getDisplayFirstName
                            // and the number with getDisplayIdCard. The enterprise branch masks
                            // the number with getDisplayStr and shows the name in full.
                            viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId)) //默认加*
                            viewBinding.edDriverName.setText(
                                UIUtils.getDisplayFirstName(
                                    driverName
                                )
                            )
                        } else if (bean.insuredType == 2) {
                            viewBinding.tvDriverNameTip.setText("名称（选填）")
                            viewBinding.tvAddressTip.setText("地址（选填）")
                            viewBinding.tvDriverType.setText("企业,团体客户")
                            viewBinding.edCardId.setText(UIUtils.getDisplayStr(driverCardId)) //默认加*
                            viewBinding.edDriverName.setText(driverName)
                        }
                        viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.getText()
                            .toString() + "上的" + viewBinding.tvDriverNameTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edAddress.hint = "车主" + viewBinding.tvAddressTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edCardId.hint = viewBinding.tvDriverIdType.getText().toString()
                        viewBinding.edPassPort.setText(StringUtils.trimNull(bean.passPort))
                        driverMobile = StringUtils.trimNull(bean.phone)
                        viewBinding.edDriverMobilePhoneNo.setText(UIUtils.getDisplayPhone(driverMobile)) //默认加*
                        viewBinding.edDriverEmail.setText(StringUtils.trimNull(bean.mailbox))
                        viewBinding.tvDriverBirthDay.setText(StringUtils.trimNull(bean.birthday))
                        viewBinding.tvDriverSex.setText(NationUtil.getSexString(bean.sex))
                        viewBinding.tvDriverCountry.setText(NationUtil.getNationString(bean.nationality))
                        driverNation = StringUtils.trimNull(bean.nation)
                        driverIssuingAgency = StringUtils.trimNull(bean.issuingAgency)
                        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setText(
                            StringUtils.trimNull(
                                bean.effectiveDateBefore
                            )
                        )
                        // The validity text is derived from both the start and end dates, while
                        // the issue date view shows only the start date.
                        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                bean.effectiveDateBefore,
                                bean.effectiveDateEnd
                            )
                        )
                        viewBinding.edDriverBusiness.setText(StringUtils.trimNull(bean.businessScop))
                    }
                    if (bean.role == "2") { // 投保人信息
                        toubaorenAddress.setValueAndAddress(bean)
                        policyholderName = StringUtils.trimNull(bean.insuredName)
                        viewBinding.edToubaorenAddress.setText(
                            StringUtils.trimNull(
                                bean.insuredAddress
                            )
                        )
                        toubaorenDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            addressPropertyList
                        )
                        viewBinding.tvToubaorenIdType.setText(toubaorenDocument.name)
                        policyholderCardId = IdentifyUtil.getUppercase(
                            toubaorenDocument.code,
                            bean.identifyNumber
                        )
                        if (bean.insuredType == 1 || bean.insuredType == 0) {
                            viewBinding.tvToubaorenNameTip.setText("姓名（选填）")
                            viewBinding.tvToubaorenAddressTip.setText("住址（选填）")
                            viewBinding.tvToubaorenType.setText("个人客户")
                            viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(policyholderCardId)) //默认加*
                            viewBinding.edToubaorenName.setText(
                                UIUtils.getDisplayFirstName(
                                    policyholderName
                                )
                            )
                        } else if (bean.insuredType == 2) {
                            viewBinding.tvToubaorenNameTip.setText("名称（选填）")
                            viewBinding.tvToubaorenAddressTip.setText("地址（选填）")
                            viewBinding.tvToubaorenType.setText("企业,团体客户")
                            viewBinding.edToubaorenCardId.setText(
                                UIUtils.getDisplayStr(
                                    policyholderCardId
                                )
                            ) //默认加*
                            viewBinding.edToubaorenName.setText(policyholderName)
                        }
                        viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.getText()
                            .toString() + "上的" + viewBinding.tvToubaorenNameTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edToubaorenAddress.hint = "投保人" + viewBinding.tvToubaorenAddressTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edToubaorenCardId.hint =
                            viewBinding.tvToubaorenIdType.getText().toString()
                        viewBinding.edTouPassPort.setText(StringUtils.trimNull(bean.passPort))
                        applicantPhone = StringUtils.trimNull(bean.phone)
                        viewBinding.edToubaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(applicantPhone)) //默认加*
                        viewBinding.edToubaorenEmail.setText(StringUtils.trimNull(bean.mailbox))
                        viewBinding.tvTbrBirthDay.setText(StringUtils.trimNull(bean.birthday))
                        viewBinding.tvTbrSex.setText(NationUtil.getSexString(bean.sex))
                        viewBinding.tvTbrCountry.setText(NationUtil.getNationString(bean.nationality))
                        applicantNation = StringUtils.trimNull(bean.nation)
                        applicantIssuingAgency = StringUtils.trimNull(bean.issuingAgency)
                        viewBinding.llTouIssueRootView.tvToubaorenDateIssue.setText(
                            StringUtils.trimNull(
                                bean.effectiveDateBefore
                            )
                        )
                        viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                bean.effectiveDateBefore,
                                bean.effectiveDateEnd
                            )
                        )
                        viewBinding.edToubaorenBusiness.setText(StringUtils.trimNull(bean.businessScop))
                    }
                    if (bean.role == "3") { // 被保人信息
                        beibaorenAddress.setValueAndAddress(bean)
                        insuredName = StringUtils.trimNull(bean.insuredName)
                        viewBinding.edBeibaorenAddress.setText(
                            StringUtils.trimNull(
                                bean.insuredAddress
                            )
                        )
                        beibaorenDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            addressPropertyList
                        )
                        viewBinding.tvBeibaorenIdType.setText(beibaorenDocument.name)
                        insuredCardId = IdentifyUtil.getUppercase(
                            beibaorenDocument.code,
                            bean.identifyNumber
                        )
                        if (bean.insuredType == 1 || bean.insuredType == 0) {
                            viewBinding.tvBeibaorenNameTip.setText("姓名（选填）")
                            viewBinding.tvBeibaorenAddressTip.setText("住址（选填）")
                            viewBinding.tvBeibaorenType.setText("个人客户")
                            viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(insuredCardId)) //默认加*
                            viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                        } else if (bean.insuredType == 2) {
                            viewBinding.tvBeibaorenNameTip.setText("名称（选填）")
                            viewBinding.tvBeibaorenAddressTip.setText("地址（选填）")
                            viewBinding.tvBeibaorenType.setText("企业,团体客户")
                            viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(insuredCardId)) //默认加*
                            viewBinding.edBeibaorenName.setText(insuredName)
                        }
                        viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.getText()
                            .toString() + "上的" + viewBinding.tvBeibaorenNameTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edBeibaorenAddress.hint = "被保人" + viewBinding.tvBeibaorenAddressTip.getText()
                            .toString().substring(0, 2)
                        viewBinding.edBeibaorenCardId.hint =
                            viewBinding.tvBeibaorenIdType.getText().toString()
                        viewBinding.edBeiPassPort.setText(StringUtils.trimNull(bean.passPort))
                        insuredPhone = StringUtils.trimNull(bean.phone)
                        viewBinding.edBeibaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(insuredPhone)) //默认加*
                        viewBinding.edBeibaorenEmail.setText(StringUtils.trimNull(bean.mailbox))
                        viewBinding.tvBbrBirthDay.setText(StringUtils.trimNull(bean.birthday))
                        viewBinding.tvBbrSex.setText(NationUtil.getSexString(bean.sex))
                        viewBinding.tvBbrCountry.setText(NationUtil.getNationString(bean.nationality))
                        insuredNation = StringUtils.trimNull(bean.nation)
                        insuredIssuingAgency = StringUtils.trimNull(bean.issuingAgency)
                        viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.setText(
                            StringUtils.trimNull(
                                bean.effectiveDateBefore
                            )
                        )
                        viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                bean.effectiveDateBefore,
                                bean.effectiveDateEnd
                            )
                        )
                        viewBinding.edBeibaorenBusiness.setText(StringUtils.trimNull(bean.businessScop))
                    }
                    if (bean.role == "4") { // 经办人
                        operatorName = StringUtils.trimNull(bean.insuredName)
                        // Operator, holder and contact numbers are uppercased with the device
                        // locale, not through IdentifyUtil.getUppercase with a document code.
                        // Under a Turkish locale, for example, "i" becomes "İ".
                        operatorCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edOperatorName.setText(
                            UIUtils.getDisplayFirstName(
                                operatorName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edOperatorCardId.setText(
                            UIUtils.getDisplayIdCard(
                                operatorCardId
                            )
                        ) //默认加*
                        operatorMobile = StringUtils.trimNull(bean.phone)
                        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(
                            UIUtils.getDisplayPhone(
                                operatorMobile
                            )
                        ) //默认加*
                    }

                    if (bean.role == "41") { // 经办人替选持卡人
                        operatorHolderName = StringUtils.trimNull(bean.insuredName)
                        operatorHolderCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edOperatorNameHolder.setText(
                            UIUtils.getDisplayFirstName(
                                operatorHolderName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(
                            UIUtils.getDisplayIdCard(
                                operatorHolderCardId
                            )
                        ) //默认加*
                    }
                    if (bean.role == "21") { // 投保人替选持卡人
                        applicantHolderName = StringUtils.trimNull(bean.insuredName)
                        applicantHolderIdNumber =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(
                            UIUtils.getDisplayFirstName(
                                applicantHolderName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(
                            UIUtils.getDisplayIdCard(
                                applicantHolderIdNumber
                            )
                        ) //默认加*
                    }
                    if (bean.role == "31") { // 被保人替选持卡人
                        beiBaoRenHolderName = StringUtils.trimNull(bean.insuredName)
                        beiBaoRenHolderCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(
                            UIUtils.getDisplayFirstName(
                                beiBaoRenHolderName
                            )
                        ) //默认加*
                        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(
                            UIUtils.getDisplayIdCard(
                                beiBaoRenHolderCardId
                            )
                        ) //默认加*
                    }
                    if (bean.role == "5") { // 联系人
                        // Contacts resolve their document against
                        // IdentifyUtil.getIdentifyTypeList() rather than addressPropertyList. They
                        // also have no personal or enterprise branch.
                        contactsDocument = IdentifyUtil.getIdentifyTypeBean(
                            bean.insuredType,
                            bean.identifyType,
                            IdentifyUtil.getIdentifyTypeList()
                        )
                        viewBinding.llContactsRootView.tvContactsIdType.setText(contactsDocument.name)
                        contactsName = StringUtils.trimNull(bean.insuredName)
                        contactsCardId =
                            StringUtils.trimNull(bean.identifyNumber).uppercase(Locale.getDefault())
                        contactsMobile = StringUtils.trimNull(bean.phone)
                        viewBinding.llContactsRootView.edContactsName.setText(
                            UIUtils.getDisplayFirstName(
                                contactsName
                            )
                        ) //默认加*
                        viewBinding.llContactsRootView.edContactsCardId.setText(
                            UIUtils.getDisplayIdCard(
                                contactsCardId
                            )
                        ) //默认加*
                        viewBinding.llContactsRootView.edContactsMobilePhoneNo.setText(
                            UIUtils.getDisplayPhone(
                                contactsMobile
                            )
                        ) //默认加*
                    }
                }
            }

        }


        // Driver data seeds the policyholder only when the driver block has a name, card number or
        // address and all three policyholder fields are still empty. A single filled policyholder
        // field blocks the whole copy. The fields are read from the screen, so the masked display
        // text is what gets copied. The unmasked values are carried over through the variables
        // below.
        if ((!TextUtils.isEmpty(viewBinding.edDriverName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edCardId.getText().toString()
            ) || !TextUtils.isEmpty(viewBinding.edAddress.getText().toString())) &&
            TextUtils.isEmpty(viewBinding.edToubaorenName.getText().toString()) && TextUtils.isEmpty(
                viewBinding.edToubaorenCardId.getText().toString()
            ) && TextUtils.isEmpty(viewBinding.edToubaorenAddress.getText().toString())
        ) {
            viewBinding.tvToubaorenType.setText(viewBinding.tvDriverType.getText().toString())
            viewBinding.edToubaorenName.setText(viewBinding.edDriverName.getText().toString())
            viewBinding.edToubaorenAddress.setText(viewBinding.edAddress.getText().toString())
            viewBinding.edTouPassPort.setText(viewBinding.edPassPort.getText().toString())
            viewBinding.edToubaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.getText().toString())
            viewBinding.edToubaorenEmail.setText(viewBinding.edDriverEmail.getText().toString())
            viewBinding.tvToubaorenIdType.setText(viewBinding.tvDriverIdType.getText().toString())
            applicantPhone = driverMobile
            policyholderName = driverName
            policyholderCardId = driverCardId
            // A clone is stored, so the policyholder does not hold the same DocumentVerBean
            // reference as the driver.
            toubaorenDocument = driverDocument.clone() as DocumentVerBean
            viewBinding.edToubaorenCardId.setText(viewBinding.edCardId.getText().toString())
            viewBinding.tvToubaorenNameTip.setText(viewBinding.tvDriverNameTip.getText().toString())
            viewBinding.tvToubaorenAddressTip.setText(viewBinding.tvAddressTip.getText().toString())
            viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.getText()
                .toString() + "上的" + viewBinding.tvToubaorenNameTip.getText().toString()
                .substring(0, 2)
            viewBinding.edToubaorenAddress.hint = "投保人" + viewBinding.tvToubaorenAddressTip.getText()
                .toString().substring(0, 2)
            viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.getText().toString()
            viewBinding.tvTbrBirthDay.setText(viewBinding.tvDriverBirthDay.getText().toString())
            viewBinding.tvTbrSex.setText(viewBinding.tvDriverSex.getText().toString())
            viewBinding.tvTbrCountry.setText(viewBinding.tvDriverCountry.getText().toString())
            viewBinding.llTouIssueRootView.tvToubaorenDateIssue.setText(viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString())
            viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.setText(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.getText().toString())
            // The driver's address properties are copied through setValueAndAddress, so
            // toubaorenAddress stays a separate bean.
            toubaorenAddress.setValueAndAddress(driverAddress)
            viewBinding.edToubaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
        }
        if ((!TextUtils.isEmpty(viewBinding.edDriverName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edCardId.getText().toString()
            ) ||
                    !TextUtils.isEmpty(viewBinding.edAddress.getText().toString())) &&
            TextUtils.isEmpty(viewBinding.edBeibaorenName.getText().toString()) && TextUtils.isEmpty(
                viewBinding.edBeibaorenCardId.getText().toString()
            ) &&
            TextUtils.isEmpty(viewBinding.edBeibaorenAddress.getText().toString())
        ) {
            // Only the type and name are trimmed here, dropping leading and trailing characters up
            // to ' ' (spaces and control characters). The policyholder copy above does not trim.
            viewBinding.tvBeibaorenType.setText(viewBinding.tvDriverType.getText().toString().trim { it <= ' ' })
            viewBinding.edBeibaorenName.setText(viewBinding.edDriverName.getText().toString().trim { it <= ' ' })
            viewBinding.edBeibaorenAddress.setText(viewBinding.edAddress.getText().toString())
            viewBinding.edBeiPassPort.setText(viewBinding.edPassPort.getText().toString())
            viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edDriverMobilePhoneNo.getText().toString())
            viewBinding.edBeibaorenEmail.setText(viewBinding.edDriverEmail.getText().toString())
            viewBinding.tvBeibaorenIdType.setText(viewBinding.tvDriverIdType.getText().toString())
            insuredPhone = driverMobile
            insuredName = driverName
            insuredCardId = driverCardId
            // As with the policyholder, the insured gets a clone rather than the driver's
            // reference.
            beibaorenDocument = driverDocument.clone() as DocumentVerBean
            viewBinding.edBeibaorenCardId.setText(viewBinding.edCardId.getText().toString())
            viewBinding.tvBeibaorenNameTip.setText(viewBinding.tvDriverNameTip.getText().toString())
            viewBinding.tvBeibaorenAddressTip.setText(viewBinding.tvAddressTip.getText().toString())
            viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.getText()
                .toString() + "上的" + viewBinding.tvBeibaorenNameTip.getText().toString()
                .substring(0, 2)
            viewBinding.edBeibaorenAddress.hint = "被保人" + viewBinding.tvBeibaorenAddressTip.getText()
                .toString().substring(0, 2)
            viewBinding.edBeibaorenCardId.hint =
                viewBinding.tvBeibaorenIdType.getText().toString()
            viewBinding.tvBbrBirthDay.setText(viewBinding.tvDriverBirthDay.getText().toString())
            viewBinding.tvBbrSex.setText(viewBinding.tvDriverSex.getText().toString())
            viewBinding.tvBbrCountry.setText(viewBinding.tvDriverCountry.getText().toString())
            viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.setText(viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString())
            viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.setText(viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.getText().toString())
            beibaorenAddress.setValueAndAddress(driverAddress)
            viewBinding.edBeibaorenBusiness.setText(viewBinding.edDriverBusiness.getText().toString())
        }
        // This runs after the driver-to-policyholder copy, so a policyholder seeded from the
        // driver also seeds the holder fields. It fires only for document code "1", when the
        // policyholder has a name or card number and both holder fields are empty. The holder
        // fields get the masked screen text and the holder variables get the unmasked values.
        if (toubaorenDocument.code == "1"
            && (!TextUtils.isEmpty(viewBinding.edToubaorenName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edToubaorenCardId.getText().toString()
            ))
            && (TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenNameHolder.getText().toString())
                    && TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.getText().toString()))
        ) {
            viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(viewBinding.edToubaorenName.getText().toString())
            viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(viewBinding.edToubaorenCardId.getText().toString())
            applicantHolderName = policyholderName
            applicantHolderIdNumber = policyholderCardId
        }
        // This follows the same rule as the policyholder holder, but for the insured. It also sees
        // data copied from the driver just above.
        if (beibaorenDocument.code == "1"
            && (!TextUtils.isEmpty(viewBinding.edBeibaorenName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.edBeibaorenCardId.getText().toString()
            ))
            && (TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenNameHolder.getText().toString())
                    && TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.getText().toString()))
        ) {
            viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(viewBinding.edBeibaorenName.getText().toString())
            viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(viewBinding.edBeibaorenCardId.getText().toString())
            beiBaoRenHolderName = insuredName
            beiBaoRenHolderCardId = insuredCardId
        }
        // Unlike the two blocks above, the operator holder is filled with no document code check.
        // Any operator name or card number is enough, as long as both holder fields are empty.
        if ((!TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorName.getText().toString()) || !TextUtils.isEmpty(
                viewBinding.llHolderRootView.edOperatorCardId.getText().toString()
            ))
            && (TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorNameHolder.getText().toString())
                    && TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardIdHolder.getText().toString()))
        ) {
            viewBinding.llHolderRootView.edOperatorNameHolder.setText(viewBinding.llHolderRootView.edOperatorName.getText().toString())
            viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(viewBinding.llHolderRootView.edOperatorCardId.getText().toString())
            operatorHolderName = operatorName
            operatorHolderCardId = operatorCardId
        }
        // This puts the cursor after the last character of each name. getText() is asserted
        // non-null.
        viewBinding.edDriverName.setSelection(viewBinding.edDriverName.getText()!!.length)
        viewBinding.edToubaorenName.setSelection(viewBinding.edToubaorenName.getText()!!.length)
        viewBinding.edBeibaorenName.setSelection(viewBinding.edBeibaorenName.getText()!!.length)
        // The type text and document are read after the copies above. A role filled from the
        // driver is therefore laid out with the driver's type and document.
        val tbrType: String = viewBinding.tvToubaorenType.getText().toString()
        val toubaorenIdType: String = toubaorenDocument.code
        updateTouBaoRenInfo(tbrType, toubaorenIdType)
        val bbxrType: String = viewBinding.tvBeibaorenType.getText().toString()
        val beibaorenIdType: String = beibaorenDocument.code
        updateBeiBaoRenInfo(bbxrType, beibaorenIdType)
        //////////////经办人信息
        updateOperatorInfo(
            viewBinding.tvDriverType.getText().toString(),
            viewBinding.tvToubaorenType.getText().toString(),
            viewBinding.tvBeibaorenType.getText().toString()
        )
        /////////////////联系人信息
        updateContactsInfo(
            viewBinding.tvDriverType.getText().toString(),
            viewBinding.tvToubaorenType.getText().toString(),
            viewBinding.tvBeibaorenType.getText().toString()
        )
        // Roles "1", "2" and "3" here match the user roles of the loop, namely owner, policyholder
        // and insured.
        showIdCardBackByRole("1", driverDocument.code)
        showIdCardBackByRole("2", toubaorenDocument.code)
        showIdCardBackByRole("3", beibaorenDocument.code)
        showPassPortByRole("1", driverDocument.code)
        showPassPortByRole("2", toubaorenDocument.code)
        showPassPortByRole("3", beibaorenDocument.code)
        IdentifyUtil.setEditTextType(
            viewBinding.tvDriverType.getText().toString(),
            driverDocument.code,
            viewBinding.edCardId,
            this
        )
        IdentifyUtil.setEditTextType(
            viewBinding.tvToubaorenType.getText().toString(),
            toubaorenDocument.code,
            viewBinding.edToubaorenCardId,
            this
        )
        IdentifyUtil.setEditTextType(
            viewBinding.tvBeibaorenType.getText().toString(),
            beibaorenDocument.code,
            viewBinding.edBeibaorenCardId,
            this
        )
        // Contacts are always set up as a personal customer, whatever insuredType their user
        // carries.
        IdentifyUtil.setEditTextType(
            "个人客户",
            contactsDocument.code,
            viewBinding.llContactsRootView.edContactsCardId,
            this
        )
        updateIdentifyFieldsVisibility("1", driverDocument.code)
        updateIdentifyFieldsVisibility("2", toubaorenDocument.code)
        updateIdentifyFieldsVisibility("3", beibaorenDocument.code)
        updateBusinessVisibility("1", viewBinding.tvDriverType.getText().toString())
        updateBusinessVisibility("2", viewBinding.tvToubaorenType.getText().toString())
        updateBusinessVisibility("3", viewBinding.tvBeibaorenType.getText().toString())
        // This is called last, so it sees every block after its type, document and visibility
        // updates.
        refreshPageState()
    }



}
