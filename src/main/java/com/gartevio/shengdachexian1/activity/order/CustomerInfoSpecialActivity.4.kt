package com.gartevio.shengdachexian1.activity.order

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.example.common.Contacts
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList

class CustomerInfoSpecialActivity : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    var addressTarget: Int = 0
    var activeFieldType: Int = 0

    private var orderDetails: OrderDetailsResponse? = null
    private var addressMode: Int = 0
    private var driverName: String? = null
    private var policyHolderName: String? = null
    private var insuredName: String? = null
    private var driverCardId: String? = null
    private var toubaorenCardId: String? = null
    private var beibaorenCardId: String? = null
    private var driverPhone: String? = null
    private var driverEmail: String? = null

    private var operatorName: String? = null
    private var operatorCardId: String? = null
    private var operatorPhone: String? = null

    private var carEnergyType: String? = null
    private var beibaorenHolderName: String? = null
    private var carRemark: String? = null

    private var applicantHolderCardId: String? = null
    private var beibaorenHolderCardId: String? = null
    private var operatorHolderCardId: String? = null

    private lateinit var driverAddressProperty: AddressPropertyBean
    private lateinit var policyHolderAddressProperty: AddressPropertyBean
    private lateinit var insuredAddressProperty: AddressPropertyBean

    private var contactsName: String? = null
    private var contactsCardId: String? = null
    private var contactsPhone: String? = null

    private var driverDocument: DocumentVerBean? = null
    private var policyHolderDocument: DocumentVerBean? = null
    private var insuredDocument: DocumentVerBean? = null
    private var contactsDocument: DocumentVerBean? = null

    private lateinit var driverNameWatcher: HideTextWatcher
    private lateinit var holderIdWatcher: HideTextWatcher
    private lateinit var beibaorenNameWatcher: HideTextWatcher
    private lateinit var driverPhoneWatcher: HideTextWatcher
    private lateinit var beneficiaryNameWatcher: HideTextWatcher
    private lateinit var beneficiaryIdWatcher: HideTextWatcher
    private lateinit var insuredNameWatcher: HideTextWatcher
    private lateinit var contactsNameWatcher: HideTextWatcher

    private lateinit var driverCardIdWatcher: HideTextWatcher
    private lateinit var ownerNameWatcher: HideTextWatcher
    private lateinit var ownerIdWatcher: HideTextWatcher
    private lateinit var beibaorenCardIdWatcher: HideTextWatcher

    private lateinit var carPlateWatcher: HideTextWatcher
    private lateinit var carVinWatcher: HideTextWatcher
    private lateinit var carEngineWatcher: HideTextWatcher
    private lateinit var carModelWatcher: HideTextWatcher
    private lateinit var carOwnerWatcher: HideTextWatcher
    private lateinit var carRegisterWatcher: HideTextWatcher
    private lateinit var cardIdHideWatcher: HideTextWatcher

    private lateinit var contactsPickerLauncher: ActivityResultLauncher<Void?>
    private lateinit var addressResultLauncher: ActivityResultLauncher<Intent?>

    companion object {
        // activeFieldType: 10 driver, 11 policy holder, 12 insured, 37 contacts
        fun onDocumentSelected(activity: CustomerInfoSpecialActivity, selectedVerBean: DocumentVerBean) {
            when (activity.activeFieldType) {
                10 -> {
                    // The cases mirror the mapping in the comment above: 10, 11 and 12 drive the
                    // three person sections, 37 the contacts block. Any other value leaves the
                    // screen unchanged. The result of clone() is stored, not the selected bean,
                    // and the later steps read the stored one.
                    activity.driverDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.tvDriverIdType.text = selectedVerBean.name
                    // The hint is the document name, "上的", and the first two characters of the
                    // name tip label. substring(0, 2) throws if that label has fewer than two
                    // characters.
                    activity.viewBinding.edDriverName.hint =
                        activity.viewBinding.tvDriverIdType.text.toString() + "上的" + activity.viewBinding.tvDriverNameTip.getText().toString().substring(0, 2)
                    activity.viewBinding.edCardId.hint = activity.viewBinding.tvDriverIdType.text.toString()
                    IdentifyUtil.setEditTextType(
                        activity.viewBinding.tvDriverType.getText().toString(),
                        activity.driverDocument!!.code, activity.viewBinding.edCardId, activity
                    )
                    // These calls come after driverDocument is assigned, because they read its
                    // code through !!. Source type "1" is the driver, the same code used by
                    // updatePassPortVisibility.
                    activity.refreshIdentifyTypes()
                    activity.onIdentifyTypeChanged("1", activity.driverDocument!!.code)
                    activity.updatePassPortVisibility("1", activity.driverDocument!!.code)
                }

                11 -> {
                    activity.policyHolderDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.tvToubaorenIdType.text = activity.policyHolderDocument!!.name
                    activity.viewBinding.edToubaorenName.hint = activity.viewBinding.tvToubaorenIdType.text.toString() + "上的" + activity.viewBinding.tvToubaorenNameTip.getText().toString()
                        .substring(0, 2)
                    activity.viewBinding.edToubaorenCardId.hint = activity.viewBinding.tvToubaorenIdType.text.toString()
                    IdentifyUtil.setEditTextType(
                        activity.viewBinding.tvToubaorenType.getText().toString(),
                        activity.policyHolderDocument!!.code, activity.viewBinding.edToubaorenCardId, activity
                    )
                    activity.refreshIdentifyTypes()
                    // Source type "2" is the policy holder in both calls.
                    activity.onIdentifyTypeChanged("2", activity.policyHolderDocument!!.code)
                    activity.updatePassPortVisibility("2", activity.policyHolderDocument!!.code)
                }

                12 -> {
                    activity.insuredDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.tvBeibaorenIdType.text = activity.insuredDocument!!.name
                    activity.viewBinding.edBeibaorenName.hint = activity.viewBinding.tvBeibaorenIdType.text.toString() + "上的" + activity.viewBinding.tvBeibaorenNameTip.getText().toString()
                        .substring(0, 2)
                    activity.viewBinding.edBeibaorenCardId.hint = activity.viewBinding.tvBeibaorenIdType.text.toString()
                    IdentifyUtil.setEditTextType(
                        activity.viewBinding.tvBeibaorenType.getText().toString(),
                        activity.insuredDocument!!.code, activity.viewBinding.edBeibaorenCardId, activity
                    )
                    activity.refreshIdentifyTypes()
                    // Source type "3" is the insured in both calls.
                    activity.onIdentifyTypeChanged("3", activity.insuredDocument!!.code)
                    activity.updatePassPortVisibility("3", activity.insuredDocument!!.code)
                }

                37 -> {
                    activity.contactsDocument = selectedVerBean.clone() as DocumentVerBean
                    activity.viewBinding.llContactsRootView.tvContactsIdType.text = activity.contactsDocument!!.name
                    // Contacts always pass the fixed customer type "个人客户" rather than reading a
                    // type label. There is no hint, passport row or identify-type refresh for this
                    // block.
                    IdentifyUtil.setEditTextType(
                        "个人客户",
                        activity.contactsDocument!!.code, activity.viewBinding.llContactsRootView.edContactsCardId, activity
                    )
                }
            }
        }

        fun onInputChanged(activity: CustomerInfoSpecialActivity, value: String) {
            // The edited value is ignored. Any change only resets the driver-same flag.
            activity.resetDriverSameFlag()
        }

        fun setContactsCardId(activity: CustomerInfoSpecialActivity, value: String) {
            activity.contactsCardId = value
        }

        fun setPolicyHolderProxyCardId(activity: CustomerInfoSpecialActivity, value: String) {
            activity.applicantHolderCardId = value
        }

        fun setPolicyHolderProxyName(activity: CustomerInfoSpecialActivity, value: String) {
            // Stores into carEnergyType, the value later seeded into the watcher on
            // edTouBaoRenNameHolder.
            activity.carEnergyType = value
        }

        fun setContactsName(activity: CustomerInfoSpecialActivity, value: String) {
            activity.contactsName = value
        }

        fun setContactsPhoneNo(activity: CustomerInfoSpecialActivity, value: String) {
            activity.contactsPhone = value
        }

        fun launchContactPicker(activity: CustomerInfoSpecialActivity) {
            // The launcher takes Void?, so null is the only input.
            activity.contactsPickerLauncher.launch(null)
        }
    }

    // In address mode 1 the three addresses are resolved before saving; otherwise they are cleared
    private fun resolveAddresses() {
        // In mode 1 submission is deferred to the resolve callback and the method returns early.
        // Every other mode clears the properties and submits at once.
        if (addressMode == 1) {
            val resolveAddressBeans = ArrayList<AddressPropertyBean>()
            // setRole is chained, and its result is what goes in the list. Roles 1, 2 and 3 are
            // matched by the branches in resolve below.
            resolveAddressBeans.add(
                policyHolderAddressProperty.setRole(2)
                    .setResolveAddress(viewBinding.edToubaorenAddress.getText().toString())
            )
            resolveAddressBeans.add(
                driverAddressProperty.setRole(1)
                    .setResolveAddress(viewBinding.edAddress.getText().toString())
            )
            resolveAddressBeans.add(
                insuredAddressProperty.setRole(3)
                    .setResolveAddress(viewBinding.edBeibaorenAddress.getText().toString())
            )
            ResolveAddressUtil(this, this, object : ResolveAddressUtil.ResolveValueInterCompleted {
                override fun showLoading() {
                    showWaitDialog()
                }

                override fun dismissLoading() {
                    hideWaitDialog()
                }

                // This may be called more than once. Each call rewrites the field for its role,
                // and only a call with isResolveComplete true submits.
                override fun resolve(resolveAddressBean: AddressPropertyBean, isResolveComplete: Boolean) {
                    if (resolveAddressBean.role == 1) {
                        // The text is taken from the activity's own property for that role, not
                        // from the callback argument. The cursor is then moved to the end of the
                        // new text.
                        viewBinding.edAddress.setText(driverAddressProperty.mergeAddress)
                        viewBinding.edAddress.setSelection(viewBinding.edAddress.getText().length)
                    }
                    if (resolveAddressBean.role == 2) {
                        viewBinding.edToubaorenAddress.setText(policyHolderAddressProperty.mergeAddress)
                        viewBinding.edToubaorenAddress.setSelection(viewBinding.edToubaorenAddress.getText().length)
                    }
                    if (resolveAddressBean.role == 3) {
                        viewBinding.edBeibaorenAddress.setText(insuredAddressProperty.mergeAddress)
                        viewBinding.edBeibaorenAddress.setSelection(viewBinding.edBeibaorenAddress.getText().length)
                    }
                    if (isResolveComplete) {
                        submitQuote()
                    }
                }
            }).checkAddress(resolveAddressBeans, viewBinding.tvDriverSameWithTou.getText().toString(), viewBinding.tvBeiSameWithTou.getText().toString())
            return
        }
        // Outside mode 1, submitQuote runs with all three address properties cleared.
        driverAddressProperty.clear()
        policyHolderAddressProperty.clear()
        insuredAddressProperty.clear()
        submitQuote()
    }

    private fun updatePassPortVisibility(sourceType: String, identifyType: String) {
        // An empty source type or identify type leaves every passport row as it is. Any source
        // other than "1"–"3" also changes nothing.
        if (TextUtils.isEmpty(sourceType) || TextUtils.isEmpty(identifyType)) return
        // orderDetails must already be set, or this throws through !!.
        val shouldShowPassPort = IdentifyUtil.isWantPassPort(identifyType, orderDetails!!.companyCode)
        if (sourceType == "1") {
            setViewVisible(shouldShowPassPort, viewBinding.llDriverPassPort)
        }
        if (sourceType == "2") {
            setViewVisible(shouldShowPassPort, viewBinding.llTouPassPort)
        }
        if (sourceType == "3") {
            setViewVisible(shouldShowPassPort, viewBinding.llBeiPassPort)
        }
    }

    private fun launchResolveAddress(role: Int, fullAddress: String?, targetProperty: AddressPropertyBean?) {
        // addressTarget is recorded before launching, because the result arrives later, after this
        // method has returned.
        addressTarget = role
        val intent = Intent(this, ResolveAddressActivity::class.java)
        intent.putExtra(Contacts.intentPropertyBean, targetProperty)
        intent.putExtra(Contacts.intentCurrentAddress, fullAddress)
        addressResultLauncher.launch(intent)
    }

    private fun requestContactsPermission() {
        // If permission is granted, the contact picker opens. If it is refused, only a toast is
        // shown.
        requestPermission({ launchContactPicker(this) }, { showNoContactPermissionToast() }, Manifest.permission.READ_CONTACTS)
    }

    private fun bindTextWatchers() {

        // 车主
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        // 投保人
        holderIdWatcher.setValue(policyHolderName)
        viewBinding.edToubaorenName.addTextChangedListener(holderIdWatcher)
        // 被保险人
        beibaorenNameWatcher.setValue(insuredName)
        viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
        // 经办人
        driverPhoneWatcher.setValue(operatorName)
        viewBinding.llHolderRootView.edOperatorName.addTextChangedListener(driverPhoneWatcher)
        // 联系人
        contactsNameWatcher.setValue(contactsName)
        viewBinding.llContactsRootView.edContactsName.addTextChangedListener(contactsNameWatcher)
        // 车主证件号码
        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        // The watcher is also kept as the view's tag, so it can be reached from the EditText
        // alone. Only the card-id fields get this.
        viewBinding.edCardId.tag = driverCardIdWatcher


        // 投保人证件号码
        ownerNameWatcher.setValue(toubaorenCardId)
        viewBinding.edToubaorenCardId.addTextChangedListener(ownerNameWatcher)
        viewBinding.edToubaorenCardId.tag = ownerNameWatcher

        // 投保人地址
        ownerIdWatcher.setValue(viewBinding.edToubaorenAddress.text.toString())
        viewBinding.edToubaorenAddress.addTextChangedListener(ownerIdWatcher)
        // 被保人证件号码
        beibaorenCardIdWatcher.setValue(beibaorenCardId)
        viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
        viewBinding.edBeibaorenCardId.tag = beibaorenCardIdWatcher


        // 经办人证件号码
        carPlateWatcher.setValue(operatorCardId)
        viewBinding.llHolderRootView.edOperatorCardId.addTextChangedListener(carPlateWatcher)
        // 联系人证件号码
        carOwnerWatcher.setValue(contactsCardId)
        viewBinding.llContactsRootView.edContactsCardId.addTextChangedListener(carOwnerWatcher)
        viewBinding.llContactsRootView.edContactsCardId.tag = carOwnerWatcher
        // 经办人手机号
        carRegisterWatcher.setValue(operatorPhone)
        viewBinding.llHolderRootView.edOperatorMobilePhoneNo.addTextChangedListener(
            carRegisterWatcher
        )
        // 联系人手机号
        cardIdHideWatcher.setValue(contactsPhone)
        viewBinding.llContactsRootView.edContactsMobilePhoneNo.addTextChangedListener(
            cardIdHideWatcher
        )

        // 投保人姓名
        beneficiaryNameWatcher.setValue(carEnergyType)
        viewBinding.llHolderRootView.edTouBaoRenNameHolder.addTextChangedListener(
            beneficiaryNameWatcher
        )
        // 被保人姓名
        beneficiaryIdWatcher.setValue(beibaorenHolderName)
        viewBinding.llHolderRootView.edBeiBaoRenNameHolder.addTextChangedListener(
            beneficiaryIdWatcher
        )
        // 经办人姓名
        insuredNameWatcher.setValue(carRemark)
        viewBinding.llHolderRootView.edOperatorNameHolder.addTextChangedListener(
            insuredNameWatcher
        )

        // 投保人证件号码
        carVinWatcher.setValue(applicantHolderCardId)
        viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.addTextChangedListener(
            carVinWatcher
        )

        // 被保人证件号码
        carEngineWatcher.setValue(beibaorenHolderCardId)
        viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.addTextChangedListener(
            carEngineWatcher
        )

        // 经办人证件号码
        carModelWatcher.setValue(operatorHolderCardId)
        viewBinding.llHolderRootView.edOperatorCardIdHolder.addTextChangedListener(
            carModelWatcher
        )
    }

}
