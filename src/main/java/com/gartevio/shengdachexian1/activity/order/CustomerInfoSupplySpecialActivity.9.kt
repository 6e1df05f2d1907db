package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.common.Contacts
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Holds entered customer data for the driver, policyholder, insured, operator, card holders and
 * contacts, and shows whether these roles refer to the same person.
 */
class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener, View.OnClickListener {

    private var orderDetails: OrderDetailsResponse? = null
    private var addressTarget = 0
    private var pendingSelectType = 0
    private var driverName = ""
    private var policyholderName = ""
    private var insuredName = ""
    private var operatorName = "" //操作人姓名
    private var driverCardId = ""
    private var policyholderCardId = ""
    private var insuredCardId = ""
    private var driverPhone = ""
    private var policyholderPhone = ""
    private var insuredPhone = ""
    private var operatorPhone = "" //操作人手机号
    private var operatorCardId = ""
    private var policyholderHolderName = ""//个人户投保人
    private var insuredHolderName = ""//个人户被保人
    private var operatorHolderName = ""
    private var applicantHolderCardId = ""
    private var insuredHolderCardId = "" //个人户被保人
    private var operatorHolderCardId = ""
    private var contactsName = ""
    private var contactsCardId = ""
    private var contactsPhone = ""
    private var driverDocument: DocumentVerBean = DocumentVerBean()
    private var policyholderDocument: DocumentVerBean = DocumentVerBean()
    private var insuredDocument: DocumentVerBean = DocumentVerBean()

    /**
     * Each watcher writes into the field named in its lambda, not the one its name suggests. For
     * example, driverPhoneWatcher feeds operatorName and insuredPhoneWatcher feeds
     * policyholderCardId.
     */
    private val driverNameWatcher = HideTextWatcher { value -> driverName = value }
    private val driverNameWatcher2 = HideTextWatcher { value -> policyholderName = value }
    private val beibaorenNameWatcher = HideTextWatcher { value -> insuredName = value }
    private val driverPhoneWatcher = HideTextWatcher { value -> operatorName = value }
    private val holderNameWatcher = HideTextWatcher { value -> policyholderHolderName = value }
    private val beibaorenHolderNameWatcher = HideTextWatcher { value -> insuredHolderName = value }
    private val holderPhoneWatcher = HideTextWatcher { value -> operatorHolderName = value }
    private val contactsNameWatcher = HideTextWatcher { value -> contactsName = value }
    private val driverCardIdWatcher = HideTextWatcher { value -> driverCardId = value }
    private val insuredPhoneWatcher = HideTextWatcher { value -> policyholderCardId = value }
    private val beibaorenCardIdWatcher = HideTextWatcher { value -> insuredCardId = value }
    private val operatorCardIdWatcher = HideTextWatcher { value -> operatorCardId = value }
    private val ownerPhoneWatcher = HideTextWatcher { value -> applicantHolderCardId = value }
    private val beibaorenHolderCardIdWatcher = HideTextWatcher { value -> insuredHolderCardId = value }
    private val operatorHolderCardIdWatcher = HideTextWatcher { value -> operatorHolderCardId = value }
    private val invoiceNumberWatcher = HideTextWatcher { value -> contactsCardId = value }
    private val driverMobilePhoneWatcher = HideTextWatcher { value -> driverPhone = value }
    private val operatorNameWatcher = HideTextWatcher { value -> policyholderPhone = value }
    private val beibaorenMobilePhoneWatcher = HideTextWatcher { value -> insuredPhone = value }
    private val operatorMobilePhoneWatcher = HideTextWatcher { value -> operatorPhone = value }
    private val contactsMobilePhoneWatcher = HideTextWatcher { value -> contactsPhone = value }

    private lateinit var identifyLauncher: ActivityResultLauncher<Intent>

    /**
     * This is registered as a property initializer, so registration happens during construction,
     * before the activity is started, as registerForActivityResult requires.
     */
    private val nationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null && result.data != null && result.resultCode == RESULT_OK) {
                val nationName = StringUtils.trimNull(result.data!!.getStringExtra("nationName"))
                // 43: driver, 44: policyholder, 45: insured
                when (pendingSelectType) {
                    43 -> viewBinding.llDriverNationSignRootView.tvDriverNation.text = nationName
                    44 -> viewBinding.llTouNationSignRootView.tvTouNation.text = nationName
                    45 -> viewBinding.llBeiNationSignRootView.tvBeiNation.text = nationName
                }
            }
        }

    /**
     * Roles "1", "2" and "3" are the driver, policyholder and insured passport rows. An empty role
     * or type returns before orderDetails is read. Otherwise orderDetails must already be set, or
     * the !! throws.
     */
    private fun showPassPortByRole(role: String?, identifyType: String?) {
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return
        val needPassPort = IdentifyUtil.isWantPassPort(identifyType, orderDetails!!.companyCode)
        if (role == "1") {
            setViewVisible(needPassPort, viewBinding.llDriverPassPort)
        }
        if (role == "2") {
            setViewVisible(needPassPort, viewBinding.llTouPassPort)
        }
        if (role == "3") {
            setViewVisible(needPassPort, viewBinding.llBeiPassPort)
        }
    }

    private fun isBeibaorenSameAsDriver(): Boolean {
        return insuredCardId == driverCardId && insuredName == driverName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvDriverIdType.text.toString()
    }

    /**
     * 0 shows the tip and 1 hides it. Any other value leaves the visibility as it was.
     */
    private fun setSpecialTicketTipVisible(visibility: Int) {
        when (visibility) {
            0 -> viewBinding.tvSpecialTicketTip.visibility = View.VISIBLE
            1 -> viewBinding.tvSpecialTicketTip.visibility = View.GONE
        }
    }

    /**
     * The ID type is compared by the text shown on screen, so two types only match if their labels
     * are identical.
     */
    private fun isBeibaorenSameAsToubaoren(): Boolean {
        return insuredCardId == policyholderCardId && insuredName == policyholderName && viewBinding.tvBeibaorenIdType.text.toString() == viewBinding.tvToubaorenIdType.text.toString()
    }

    /**
     * addressTarget is stored before launching so the result handler knows which address field to
     * fill. identifyLauncher is lateinit and must be assigned before this runs.
     */
    private fun launchResolveAddress(requestCode: Int, address: String, addressPropertyBean: AddressPropertyBean) {
        addressTarget = requestCode
        identifyLauncher.launch(
            Intent(this, ResolveAddressActivity::class.java)
                .putExtra(Contacts.intentPropertyBean, addressPropertyBean)
                .putExtra(Contacts.intentCurrentAddress, address)
        )
    }

    private fun updateSameWithStatus() {
        //车主和投保人是否相同
        if (driverCardId != policyholderCardId || driverName != policyholderName || viewBinding.tvDriverIdType.text.toString() != viewBinding.tvToubaorenIdType.text.toString()) {
            viewBinding.tvDriverSameWithTou.text = "不同"
            viewBinding.llInfoDriver.visibility = View.VISIBLE
        }
        //被保人是否与投保人相同
        if (isBeibaorenSameAsToubaoren()) {
            viewBinding.tvBeiSameWithTou.text = "同投保人"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else if (isBeibaorenSameAsDriver()) {
            viewBinding.tvBeiSameWithTou.text = "同车主"
            viewBinding.llInfoBeibaoren.visibility = View.GONE
        } else {
            viewBinding.tvBeiSameWithTou.text = "不同"
            viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
        }

        //投保人是否是持卡人本人客户
        if (viewBinding.tvToubaorenType.text.toString() == "个人客户" &&
            "1" == policyholderDocument.code
        ) {
            if (policyholderHolderName == policyholderName && applicantHolderCardId == policyholderCardId) {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = "否"
            }
        }

        //被保人是否是持卡人本人
        if (viewBinding.tvBeibaorenType.text.toString() == "个人客户" &&
            "1" == insuredDocument.code
        ) {
            if (insuredHolderName == insuredName && insuredHolderCardId == insuredCardId) {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "是"
            } else {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = "否"
            }
        }


        //操作人是否是持卡人本人
        if (operatorHolderName != operatorName || operatorHolderCardId != operatorCardId) {
            viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            viewBinding.llHolderRootView.tvSameWithOperator.text = "否"
        }

        // The operator is compared with the policyholder, then the driver, then the insured. The
        // first full match sets the label and returns, so later roles are not checked. A role
        // counts only when its document code is "1".
        if ("1" == policyholderDocument.code) {
            // At least one of name, card or phone must be non-empty. Without that, a blank
            // operator would match a blank role and the operator input would be hidden.
            if ((!TextUtils.isEmpty(policyholderName) || !TextUtils.isEmpty(
                    policyholderCardId
                ) || !TextUtils.isEmpty(policyholderPhone)) && policyholderName == operatorName && policyholderCardId == operatorCardId && policyholderPhone == operatorPhone
            ) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同投保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        if ("1" == driverDocument.code) {
            if ((!TextUtils.isEmpty(driverName) || !TextUtils.isEmpty(
                    driverCardId
                ) || !TextUtils.isEmpty(driverPhone)) && driverName == operatorName && driverCardId == operatorCardId && driverPhone == operatorPhone
            ) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同车主"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
        if ("1" == insuredDocument.code) {
            if ((!TextUtils.isEmpty(insuredName) || !TextUtils.isEmpty(
                    insuredCardId
                ) || !TextUtils.isEmpty(insuredPhone)) && insuredName == operatorName && insuredCardId == operatorCardId && insuredPhone == operatorPhone
            ) {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = "同被保人"
                viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                return
            }
        }
    }

    /**
     * Each watcher is given the field's current value before it is attached, so its state starts
     * in step with the stored value.
     */
    private fun bindTextWatchers() {
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        driverNameWatcher2.setValue(policyholderName)
        viewBinding.edToubaorenName.addTextChangedListener(driverNameWatcher2)

        beibaorenNameWatcher.setValue(insuredName)
        viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)

        driverPhoneWatcher.setValue(operatorName)
        viewBinding.llHolderRootView.edOperatorName.addTextChangedListener(driverPhoneWatcher)

        contactsNameWatcher.setValue(contactsName)
        viewBinding.llContactsRootView.edContactsName.addTextChangedListener(contactsNameWatcher)

        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        // The card-number watchers are also kept in the view tag, so they can be fetched from the
        // view later. Only the driver, policyholder, insured and contacts card fields do this.
        viewBinding.edCardId.tag = driverCardIdWatcher

        insuredPhoneWatcher.setValue(policyholderCardId)
        viewBinding.edToubaorenCardId.addTextChangedListener(insuredPhoneWatcher)
        viewBinding.edToubaorenCardId.tag = insuredPhoneWatcher

        beibaorenCardIdWatcher.setValue(insuredCardId)
        viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
        viewBinding.edBeibaorenCardId.tag = beibaorenCardIdWatcher

        invoiceNumberWatcher.setValue(contactsCardId)
        viewBinding.llContactsRootView.edContactsCardId.addTextChangedListener(invoiceNumberWatcher)
        viewBinding.llContactsRootView.edContactsCardId.tag = invoiceNumberWatcher

        operatorCardIdWatcher.setValue(operatorCardId)
        viewBinding.llHolderRootView.edOperatorCardId.addTextChangedListener(operatorCardIdWatcher)

        driverMobilePhoneWatcher.setValue(driverPhone)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobilePhoneWatcher)

        // operatorNameWatcher writes policyholderPhone, matching this policyholder phone field.
        operatorNameWatcher.setValue(policyholderPhone)
        viewBinding.edToubaorenMobilePhoneNo.addTextChangedListener(operatorNameWatcher)

        beibaorenMobilePhoneWatcher.setValue(insuredPhone)
        viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beibaorenMobilePhoneWatcher)

        operatorMobilePhoneWatcher.setValue(operatorPhone)
        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.addTextChangedListener(
            operatorMobilePhoneWatcher
        )

        contactsMobilePhoneWatcher.setValue(contactsPhone)
        viewBinding.llContactsRootView.edContactsMobilePhoneNo.addTextChangedListener(
            contactsMobilePhoneWatcher
        )

        holderNameWatcher.setValue(policyholderHolderName)
        viewBinding.llHolderRootView.edTouBaoRenNameHolder.addTextChangedListener(holderNameWatcher)

        beibaorenHolderNameWatcher.setValue(insuredHolderName)
        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.addTextChangedListener(beibaorenHolderNameWatcher)

        // holderPhoneWatcher feeds operatorHolderName, so this field holds the operator card
        // holder's name.
        holderPhoneWatcher.setValue(operatorHolderName)
        viewBinding.llHolderRootView.edOperatorNameHolder.addTextChangedListener(holderPhoneWatcher)

        // ownerPhoneWatcher feeds applicantHolderCardId, which is compared with policyholderCardId
        // in updateSameWithStatus.
        ownerPhoneWatcher.setValue(applicantHolderCardId)
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.addTextChangedListener(
            ownerPhoneWatcher
        )

        beibaorenHolderCardIdWatcher.setValue(insuredHolderCardId)
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.addTextChangedListener(
            beibaorenHolderCardIdWatcher
        )

        operatorHolderCardIdWatcher.setValue(operatorHolderCardId)
        viewBinding.llHolderRootView.edOperatorCardIdHolder.addTextChangedListener(
            operatorHolderCardIdWatcher
        )

    }
}
