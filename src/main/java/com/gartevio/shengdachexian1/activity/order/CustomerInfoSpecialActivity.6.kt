package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.NationUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Locale

class CustomerInfoSpecialActivity :
    BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    /**
     * This must be set before fillUserInfo runs. If it or its users is null, no section is filled,
     * and the later !! on the identify beans throws.
     */
    @JvmField var orderDetails: OrderDetailsResponse? = null

    private var driverName = ""
    private var toubaorenName = ""
    private var beibaorenName = ""
    private var driverCardId = ""
    private var toubaorenCardId = ""
    private var beibaorenCardId = ""
    private var driverPhone = ""
    private var driverEmail = ""
    private var driverNation = ""
    private var driverIssuingAgency = ""
    private var driverEffectiveDateBefore = ""
    private var driverEffectiveDateEnd = ""
    private var driverRemark = ""
    private var insuredPhone2 = ""
    private var insuredIdNumber = ""
    private var insuredAddress_ = ""
    private var carPlateNumber = ""
    private var carVin = ""
    private var insuredPhone = ""
    private var carModel = ""
    private var insuredNation = ""
    private var insuredIssuingAgency = ""
    private var insuredEffectiveDateBefore = ""
    private var insuredEffectiveDateEnd = ""
    private var operatorName = ""
    private var operatorCardId = ""
    private var operatorPhone = ""
    private var carEnergyType = ""
    private var toubaorenHolderName = ""
    private var carRemark = ""
    private var toubaorenHolderCardId = ""
    private var beibaorenHolderCardId = ""
    private var operatorHolderCardId = ""
    /**
     * These are vals, so each role's address is updated in place through setValueAndAddress.
     */
    private val driverAddressProperty = AddressPropertyBean()
    private val toubaorenAddressProperty = AddressPropertyBean()
    private val beibaorenAddressProperty = AddressPropertyBean()
    private var contactsName = ""
    private var contactsCardId = ""
    private var contactsPhone = ""
    /**
     * This is the type list used to resolve identify types for roles 1, 2 and 3. It must be filled
     * before fillUserInfo.
     */
    private val certificateTypeList = ArrayList<DocumentVerBean>()

    private var driverIdentifyBean: DocumentVerBean? = null
    private var toubaorenIdentifyBean: DocumentVerBean? = null
    private var beibaorenIdentifyBean: DocumentVerBean? = null
    private var contactsIdentifyBean: DocumentVerBean? = null

    /**
     * Fills every section of the screen from orderDetails.users by role code: "1" owner, "2" 投保人,
     * "3" 被保人, "4" operator, "41"/"21"/"31" the operator/投保人/被保人 holder rows, "5" contacts. Each
     * ID-card edit box shows the UIUtils display form, while the matching field keeps the value as
     * read. The copy and visibility steps that follow read the edit boxes, so they must run after
     * the loop has seen every user.
     */
    private fun fillUserInfo() {
        // 回填user信息
        orderDetails?.users?.forEach { user ->
            if (TextUtils.isEmpty(user.role)) return@forEach
            if (user.role == "1") {
                driverAddressProperty.setValueAndAddress(user)
                driverPhone = StringUtils.trimNull(user.phone)
                driverEmail = StringUtils.trimNull(user.mailbox)
                driverNation = StringUtils.trimNull(user.nation)
                driverIssuingAgency = StringUtils.trimNull(user.issuingAgency)
                driverEffectiveDateBefore = StringUtils.trimNull(user.effectiveDateBefore)
                driverEffectiveDateEnd = StringUtils.trimNull(user.effectiveDateEnd)
                driverName = StringUtils.trimNull(user.insuredName)
                driverIdentifyBean = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, certificateTypeList)
                viewBinding.tvDriverIdType.text = driverIdentifyBean!!.name
                driverCardId = IdentifyUtil.getUppercase(driverIdentifyBean!!.code, user.identifyNumber)
                // insuredType 0 and 1 are both shown as a personal customer, and 2 as a company or
                // group. Any other value leaves the type, tips, name and card boxes as they were.
                if (user.insuredType == 1 || user.insuredType == 0) {
                    viewBinding.tvDriverNameTip.text ="姓名（选填）"
                    viewBinding.tvAddressTip.text ="住址（选填）"
                    viewBinding.tvDriverType.text = "个人客户"
                    viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                    viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                } else if (user.insuredType == 2) {
                    viewBinding.tvDriverNameTip.text ="名称（选填）"
                    viewBinding.tvAddressTip.text ="地址（选填）"
                    viewBinding.tvDriverType.text = "企业,团体客户"
                    viewBinding.edCardId.setText(UIUtils.getDisplayStr(driverCardId))
                    viewBinding.edDriverName.setText(driverName)
                }
                // The hint takes the first two characters of the tip. For example, "姓名（选填）" gives
                // "<ID type>上的姓名". The tip text must be at least two characters long, or substring
                // throws. If insuredType is not 0, 1 or 2, the tip is whatever the layout set.
                viewBinding.edDriverName.hint =
                    "${viewBinding.tvDriverIdType.text}上的${viewBinding.tvDriverNameTip.text.substring(0, 2)}"
                viewBinding.edAddress.hint = "车主${viewBinding.tvAddressTip.text.substring(0, 2)}"
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                viewBinding.edPassPort.setText(StringUtils.trimNull(user.passPort))
                viewBinding.edAddress.setText(StringUtils.trimNull(user.insuredAddress))
                viewBinding.tvDriverBirthDay.text = StringUtils.trimNull(user.birthday)
                viewBinding.tvDriverSex.text = NationUtil.getSexString(user.sex)
                viewBinding.tvDriverCountry.text = NationUtil.getNationString(user.nationality)
            }
            if (user.role == "2") {
                toubaorenAddressProperty.setValueAndAddress(user)
                // For role "2" the phone, mailbox, nation, agency and date values go into
                // driverRemark, insuredPhone2, insuredIdNumber, insuredAddress_, carPlateNumber
                // and carVin.
                driverRemark = StringUtils.trimNull(user.phone)
                insuredPhone2 = StringUtils.trimNull(user.mailbox)
                insuredIdNumber = StringUtils.trimNull(user.nation)
                insuredAddress_ = StringUtils.trimNull(user.issuingAgency)
                carPlateNumber = StringUtils.trimNull(user.effectiveDateBefore)
                carVin = StringUtils.trimNull(user.effectiveDateEnd)
                toubaorenName = StringUtils.trimNull(user.insuredName)
                toubaorenIdentifyBean = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, certificateTypeList)
                viewBinding.tvToubaorenIdType.text = toubaorenIdentifyBean!!.name
                toubaorenCardId = IdentifyUtil.getUppercase(toubaorenIdentifyBean!!.code, user.identifyNumber)
                if (user.insuredType == 1 || user.insuredType == 0) {
                    viewBinding.tvToubaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="住址（选填）"
                    viewBinding.tvToubaorenType.text = "个人客户"
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(toubaorenCardId))
                    viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(toubaorenName))
                } else if (user.insuredType == 2) {
                    viewBinding.tvToubaorenNameTip.text ="名称（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="地址（选填）"
                    viewBinding.tvToubaorenType.text = "企业,团体客户"
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(toubaorenCardId))
                    viewBinding.edToubaorenName.setText(toubaorenName)
                }
                viewBinding.edToubaorenName.hint =
                    "${viewBinding.tvToubaorenIdType.text}上的${viewBinding.tvToubaorenNameTip.text.substring(0, 2)}"
                viewBinding.edToubaorenAddress.hint =
                    "投保人${viewBinding.tvToubaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                viewBinding.edTouPassPort.setText(StringUtils.trimNull(user.passPort))
                viewBinding.edToubaorenAddress.setText(StringUtils.trimNull(user.insuredAddress))
                viewBinding.tvTbrBirthDay.text = StringUtils.trimNull(user.birthday)
                viewBinding.tvTbrSex.text = NationUtil.getSexString(user.sex)
                viewBinding.tvTbrCountry.text = NationUtil.getNationString(user.nationality)
            }
            if (user.role == "3") {
                beibaorenAddressProperty.setValueAndAddress(user)
                // For role "3" the mailbox goes into carModel.
                insuredPhone = StringUtils.trimNull(user.phone)
                carModel = StringUtils.trimNull(user.mailbox)
                insuredNation = StringUtils.trimNull(user.nation)
                insuredIssuingAgency = StringUtils.trimNull(user.issuingAgency)
                insuredEffectiveDateBefore = StringUtils.trimNull(user.effectiveDateBefore)
                insuredEffectiveDateEnd = StringUtils.trimNull(user.effectiveDateEnd)
                beibaorenName = StringUtils.trimNull(user.insuredName)
                beibaorenIdentifyBean = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, certificateTypeList)
                viewBinding.tvBeibaorenIdType.text = beibaorenIdentifyBean!!.name
                beibaorenCardId = IdentifyUtil.getUppercase(beibaorenIdentifyBean!!.code, user.identifyNumber)
                if (user.insuredType == 1 || user.insuredType == 0) {
                    viewBinding.tvBeibaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="住址（选填）"
                    viewBinding.tvBeibaorenType.text = "个人客户"
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(beibaorenCardId))
                    viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(beibaorenName))
                } else if (user.insuredType == 2) {
                    viewBinding.tvBeibaorenNameTip.text ="名称（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="地址（选填）"
                    viewBinding.tvBeibaorenType.text = "企业,团体客户"
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(beibaorenCardId))
                    viewBinding.edBeibaorenName.setText(beibaorenName)
                }
                viewBinding.edBeibaorenName.hint =
                    "${viewBinding.tvBeibaorenIdType.text}上的${viewBinding.tvBeibaorenNameTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenAddress.hint =
                    "被保人${viewBinding.tvBeibaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                viewBinding.edBeiPassPort.setText(StringUtils.trimNull(user.passPort))
                viewBinding.edBeibaorenAddress.setText(StringUtils.trimNull(user.insuredAddress))
                viewBinding.tvBbrBirthDay.text = StringUtils.trimNull(user.birthday)
                viewBinding.tvBbrSex.text = NationUtil.getSexString(user.sex)
                viewBinding.tvBbrCountry.text = NationUtil.getNationString(user.nationality)
            }
            if (user.role == "4") {
                operatorName = StringUtils.trimNull(user.insuredName)
                // Operator and holder cards are uppercased with the default locale whatever the ID
                // type. Roles 1–3 go through IdentifyUtil.getUppercase with the type code instead.
                operatorCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edOperatorName.setText(UIUtils.getDisplayFirstName(operatorName))
                viewBinding.llHolderRootView.edOperatorCardId.setText(UIUtils.getDisplayIdCard(operatorCardId))
                operatorPhone = StringUtils.trimNull(user.phone)
                viewBinding.llHolderRootView.edOperatorMobilePhoneNo.setText(UIUtils.getDisplayPhone(operatorPhone))
            }
            if (user.role == "41") {
                carRemark = StringUtils.trimNull(user.insuredName)
                operatorHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edOperatorNameHolder.setText(UIUtils.getDisplayFirstName(carRemark))
                viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(UIUtils.getDisplayIdCard(operatorHolderCardId))
            }
            if (user.role == "21") {
                carEnergyType = StringUtils.trimNull(user.insuredName)
                toubaorenHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(UIUtils.getDisplayFirstName(carEnergyType))
                viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(UIUtils.getDisplayIdCard(toubaorenHolderCardId))
            }
            if (user.role == "31") {
                toubaorenHolderName = StringUtils.trimNull(user.insuredName)
                beibaorenHolderCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(UIUtils.getDisplayFirstName(toubaorenHolderName))
                viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(UIUtils.getDisplayIdCard(beibaorenHolderCardId))
            }
            if (user.role == "5") {
                // Contacts look up their type in IdentifyUtil.getIdentifyTypeList(), not in
                // certificateTypeList as roles 1–3 do.
                contactsIdentifyBean = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, IdentifyUtil.getIdentifyTypeList())
                viewBinding.llContactsRootView.tvContactsIdType.text = contactsIdentifyBean!!.name
                contactsName = StringUtils.trimNull(user.insuredName)
                contactsCardId = StringUtils.trimNull(user.identifyNumber).uppercase(Locale.getDefault())
                contactsPhone = StringUtils.trimNull(user.phone)
                viewBinding.llContactsRootView.edContactsName.setText(UIUtils.getDisplayFirstName(contactsName))
                viewBinding.llContactsRootView.edContactsCardId.setText(UIUtils.getDisplayIdCard(contactsCardId))
                viewBinding.llContactsRootView.edContactsMobilePhoneNo.setText(UIUtils.getDisplayPhone(contactsPhone))
            }
        }

        // 投保人与车主填写信息相同
        if (!TextUtils.isEmpty(viewBinding.edDriverName.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edCardId.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edAddress.text.toString())
        ) {
            // 投保人
            if (TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edToubaorenAddress.text.toString())
            ) {
                viewBinding.tvToubaorenType.text = viewBinding.tvDriverType.text.toString()
                viewBinding.edToubaorenName.setText(viewBinding.edDriverName.text.toString())
                viewBinding.tvToubaorenIdType.text = viewBinding.tvDriverIdType.text.toString()
                // The raw name and card go into the fields, while the edit boxes receive the
                // owner's displayed text. Both copies have to be kept in step.
                toubaorenName = driverName
                toubaorenCardId = driverCardId
                // A clone is kept instead of sharing driverIdentifyBean, so a later change to the
                // 投保人 type cannot alter the owner's. This needs driverIdentifyBean to have been
                // set by a role "1" entry; otherwise the !! throws.
                toubaorenIdentifyBean = driverIdentifyBean!!.clone() as DocumentVerBean
                viewBinding.edToubaorenCardId.setText(viewBinding.edCardId.text.toString())
                viewBinding.edToubaorenAddress.setText(viewBinding.edAddress.text.toString())
                viewBinding.edTouPassPort.setText(viewBinding.edPassPort.text.toString())

                // Any type text other than exactly "个人客户", including "企业,团体客户", gets the company
                // tips.
                if (viewBinding.tvToubaorenType.text.toString() == "个人客户") {
                    viewBinding.tvToubaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="住址（选填）"
                } else {
                    viewBinding.tvToubaorenNameTip.text ="名称（选填）"
                    viewBinding.tvToubaorenAddressTip.text ="地址（选填）"
                }
                viewBinding.edToubaorenName.hint =
                    "${viewBinding.tvToubaorenIdType.text}上的${viewBinding.tvToubaorenNameTip.text.substring(0, 2)}"
                viewBinding.edToubaorenAddress.hint =
                    "投保人${viewBinding.tvToubaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                viewBinding.tvTbrBirthDay.text = viewBinding.tvDriverBirthDay.text.toString()
                viewBinding.tvTbrSex.text = viewBinding.tvDriverSex.text.toString()
                viewBinding.tvTbrCountry.text = viewBinding.tvDriverCountry.text.toString()

                // The owner's address property is copied into the 投保人's own bean rather than
                // assigning the reference.
                toubaorenAddressProperty.setValueAndAddress(driverAddressProperty)
            }
        }

        // 被保人与车主填写信息相同
        if (!TextUtils.isEmpty(viewBinding.edDriverName.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edCardId.text.toString()) ||
            !TextUtils.isEmpty(viewBinding.edAddress.text.toString())
        ) {
            // 被保人
            if (TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edBeibaorenCardId.text.toString()) &&
                TextUtils.isEmpty(viewBinding.edBeibaorenAddress.text.toString())
            ) {
                // trim { it <= ' ' } drops leading and trailing spaces and control characters from
                // the copied type and name.
                viewBinding.tvBeibaorenType.text = viewBinding.tvDriverType.text.toString().trim { it <= ' ' }
                viewBinding.edBeibaorenName.setText(viewBinding.edDriverName.text.toString().trim { it <= ' ' })
                viewBinding.tvBeibaorenIdType.text = viewBinding.tvDriverIdType.text.toString()
                beibaorenName = driverName
                beibaorenCardId = driverCardId
                beibaorenIdentifyBean = driverIdentifyBean!!.clone() as DocumentVerBean
                viewBinding.edBeibaorenCardId.setText(viewBinding.edCardId.text.toString())
                viewBinding.edBeibaorenAddress.setText(viewBinding.edAddress.text.toString())
                viewBinding.edBeiPassPort.setText(viewBinding.edPassPort.text.toString())

                if (viewBinding.tvBeibaorenType.text.toString() == "个人客户") {
                    viewBinding.tvBeibaorenNameTip.text ="姓名（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="住址（选填）"
                } else {
                    viewBinding.tvBeibaorenNameTip.text ="名称（选填）"
                    viewBinding.tvBeibaorenAddressTip.text ="地址（选填）"
                }
                viewBinding.edBeibaorenName.hint =
                    "${viewBinding.tvBeibaorenIdType.text}上的${viewBinding.tvBeibaorenNameTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenAddress.hint =
                    "被保人${viewBinding.tvBeibaorenAddressTip.text.substring(0, 2)}"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                viewBinding.tvBbrBirthDay.text = viewBinding.tvDriverBirthDay.text.toString()
                viewBinding.tvBbrSex.text = viewBinding.tvDriverSex.text.toString()
                viewBinding.tvBbrCountry.text = viewBinding.tvDriverCountry.text.toString()

                beibaorenAddressProperty.setValueAndAddress(driverAddressProperty)
            }
        }

        // 投保人信息带入持有人栏
        if ("1" == toubaorenIdentifyBean!!.code &&
            (!TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString()) ||
                    !TextUtils.isEmpty(viewBinding.edToubaorenCardId.text.toString())) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenNameHolder.text.toString()) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString())
        ) {
            viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(
                viewBinding.edToubaorenName.text.toString())
            viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(
                viewBinding.edToubaorenCardId.text.toString())
            // carEnergyType and toubaorenHolderCardId hold the 投保人 holder row, the same fields
            // that a role "21" entry fills.
            carEnergyType = toubaorenName
            toubaorenHolderCardId = toubaorenCardId
        }

        // 被保人信息带入持有人栏
        if ("1" == beibaorenIdentifyBean!!.code &&
            (!TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString()) ||
                    !TextUtils.isEmpty(viewBinding.edBeibaorenCardId.text.toString())) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenNameHolder.text.toString()) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString())
        ) {
            viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(
                viewBinding.edBeibaorenName.text.toString())
            viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(
                viewBinding.edBeibaorenCardId.text.toString())
            toubaorenHolderName = beibaorenName
            beibaorenHolderCardId = beibaorenCardId
        }

        // 经办人信息带入持有人栏
        if ((
            !TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorName.text.toString()) ||
                    !TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardId.text.toString())) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorNameHolder.text.toString()) &&
            TextUtils.isEmpty(viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString())
        ) {
            viewBinding.llHolderRootView.edOperatorNameHolder.setText(
                viewBinding.llHolderRootView.edOperatorName.text.toString())
            viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(
                viewBinding.llHolderRootView.edOperatorCardId.text.toString())
            carRemark = operatorName
            operatorHolderCardId = operatorCardId
        }
        // This puts the cursor after any prefilled name text.
        viewBinding.edDriverName.setSelection(viewBinding.edDriverName.text!!.length)
        viewBinding.edToubaorenName.setSelection(viewBinding.edToubaorenName.text!!.length)
        viewBinding.edBeibaorenName.setSelection(viewBinding.edBeibaorenName.text!!.length)
        trimTipTexts()

        // 填写完所有信息后 设置该显示项
        updateToubaorenVisibility(
            viewBinding.tvToubaorenType.text.toString(),
            toubaorenIdentifyBean?.code!!
        )
        updateBeibaorenVisibility(
            viewBinding.tvBeibaorenType.text.toString(),
            beibaorenIdentifyBean?.code!!
        )
        updateOperatorVisibility(
            viewBinding.tvDriverType.text.toString(),
            viewBinding.tvToubaorenType.text.toString(),
            viewBinding.tvBeibaorenType.text.toString()
        )
        updateContactsVisibility(
            viewBinding.tvDriverType.text.toString(),
            viewBinding.tvToubaorenType.text.toString(),
            viewBinding.tvBeibaorenType.text.toString()
        )

        IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverIdentifyBean!!.code, viewBinding.edCardId, this@CustomerInfoSpecialActivity)
        IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), toubaorenIdentifyBean!!.code, viewBinding.edToubaorenCardId, this@CustomerInfoSpecialActivity)
        IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), beibaorenIdentifyBean!!.code, viewBinding.edBeibaorenCardId, this@CustomerInfoSpecialActivity)
        // Contacts are always treated as "个人客户". This needs a role "5" entry, or
        // contactsIdentifyBean!! throws.
        IdentifyUtil.setEditTextType("个人客户", contactsIdentifyBean!!.code, viewBinding.llContactsRootView.edContactsCardId, this@CustomerInfoSpecialActivity)
        // "1", "2" and "3" are the same role codes as in the loop above.
        updateIdentifyHints("1", driverIdentifyBean!!.code)
        updateIdentifyHints("2", toubaorenIdentifyBean!!.code)
        updateIdentifyHints("3", beibaorenIdentifyBean!!.code)
        updatePassPortVisibility("1", driverIdentifyBean!!.code)
        updatePassPortVisibility("2", toubaorenIdentifyBean!!.code)
        updatePassPortVisibility("3", beibaorenIdentifyBean!!.code)

        // This runs after every section and its type are final.
        updateSameWithViews()
    }
}
