package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.CountrySelectorActivity
import com.gartevio.shengdachexian1.activity.NationSelectorActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(), DialogSelect.SelectDialogListener, View.OnClickListener {

    /**
     * 1 makes the address tips required; any other value marks them optional.
     */
    private var addressRequired: Int = 0
    /**
     * 1 runs the address check in resolveAddresses; any other value clears the resolved addresses.
     */
    private var addressCheckType: Int = 0
    /**
     * Selects which country field a selector result fills: 37 car owner, 38 policyholder, 39
     * insured.
     */
    private var pendingSelectType: Int = 0
    private var policyholderHolderName: String? = null
    private val driverAddressProperty: AddressPropertyBean = AddressPropertyBean()
    private val policyholderAddress: AddressPropertyBean = AddressPropertyBean()
    private val insuredAddressProperty: AddressPropertyBean = AddressPropertyBean()
    private var contactsName: String? = null
    private var contactsCardId: String? = null
    private var contactsPhone: String? = null
    private lateinit var driverDocument: DocumentVerBean
    private lateinit var policyholderDocument: DocumentVerBean
    private lateinit var insuredDocument: DocumentVerBean
    private lateinit var contactPickerLauncher: ActivityResultLauncher<Void?>
    private lateinit var firstActivityLauncher: ActivityResultLauncher<Intent?>
    private lateinit var countrySelectorLauncher: ActivityResultLauncher<Intent?>

    private fun launchCountrySelector() {
        countrySelectorLauncher.launch(Intent(this, CountrySelectorActivity::class.java))
    }

    private fun resolveAddresses() {
        // Only type 1 checks the addresses. Any other value clears all three beans, so stale
        // resolved parts cannot reach the quote.
        if (addressCheckType == 1) {
            val addressBeans = ArrayList<AddressPropertyBean>()
            // Roles: 1 = car owner, 2 = policyholder, 3 = insured
            val policyholderBean = policyholderAddress.setRole(2)
                .setResolveAddress(viewBinding.edToubaorenAddress.text.toString())
            addressBeans.add(policyholderBean)
            val driverBean = driverAddressProperty.setRole(1)
                .setResolveAddress(viewBinding.edAddress.text.toString())
            addressBeans.add(driverBean)
            val insuredBean = insuredAddressProperty.setRole(3)
                .setResolveAddress(viewBinding.edBeibaorenAddress.text.toString())
            addressBeans.add(insuredBean)
            ResolveAddressUtil(this, this, object : ResolveAddressUtil.ResolveValueInterCompleted {

                override fun dismissLoading() {
                    hideWaitDialog()
                }

                override fun resolve(addressPropertyBeans: AddressPropertyBean, resolveAll: Boolean) {
                    // The merged text is read from the field bean, not the callback argument, so
                    // the beans must stay the same instances passed to checkAddress. The caret is
                    // moved to the end of the new text.
                    if (addressPropertyBeans.role == 1) {
                        val edAddress = viewBinding.edAddress
                        edAddress.setText(driverAddressProperty.mergeAddress)
                        val edAddress2 = viewBinding.edAddress
                        val length = viewBinding.edAddress.text.length
                        edAddress2.setSelection(length)
                    }
                    if (addressPropertyBeans.role == 2) {
                        val edToubaorenAddress = viewBinding.edToubaorenAddress
                        edToubaorenAddress.setText(policyholderAddress.mergeAddress)
                        val edToubaorenAddress2 = viewBinding.edToubaorenAddress
                        val length2 = viewBinding.edToubaorenAddress.text.length
                        edToubaorenAddress2.setSelection(length2)
                    }
                    if (addressPropertyBeans.role == 3) {
                        val edBeibaorenAddress = viewBinding.edBeibaorenAddress
                        edBeibaorenAddress.setText(insuredAddressProperty.mergeAddress)
                        val edBeibaorenAddress2 = viewBinding.edBeibaorenAddress
                        val length3 = viewBinding.edBeibaorenAddress.text.length
                        edBeibaorenAddress2.setSelection(length3)
                    }
                    // resolve runs once per address bean; refreshQuote waits for resolveAll so the
                    // quote is not refreshed part-way through.
                    if (resolveAll) {
                        refreshQuote()
                    }
                }

                override fun showLoading() {
                    showWaitDialog()
                }
            }).checkAddress(
                addressBeans,
                viewBinding.tvDriverSameWithTou.text.toString(),
                viewBinding.tvBeiSameWithTou.text.toString(),
            )
        } else {
            driverAddressProperty.clear()
            policyholderAddress.clear()
            insuredAddressProperty.clear()
            refreshQuote()
        }
    }

    private fun launchNationSelector() {
        firstActivityLauncher.launch(Intent(this, NationSelectorActivity::class.java))
    }

    /**
     * Stores the value in contactsCardId and nothing else.
     */
    private fun setDriverCertificate(activity: CustomerInfoSupplySpecialActivity, str: String) {
        activity.contactsCardId = str
    }

    private fun updateAddressHints(role: String, customerType: String) {
        // With an empty role or customer type no tip or hint changes. Roles "1", "2" and "3" match
        // the roles set in resolveAddresses.
        if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(customerType)) {
            if (role == "1") {
                if (customerType == "个人客户") {
                    if (this.addressRequired == 1) {
                        viewBinding.tvAddressTip.text = "住址"
                    } else {
                        viewBinding.tvAddressTip.text = "住址（选填）"
                    }
                } else if (this.addressRequired == 1) {
                    viewBinding.tvAddressTip.text = "地址"
                } else {
                    viewBinding.tvAddressTip.text = "地址（选填）"
                }
                // substring(0, 2) keeps only the label and drops the optional suffix, so "住址（选填）"
                // gives the hint "车主住址". Every tip set above is at least two characters long, so
                // this cannot throw.
                viewBinding.edAddress.hint = "车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2)
            }
            if (role == "2") {
                if (customerType == "个人客户") {
                    if (this.addressRequired == 1) {
                        viewBinding.tvToubaorenAddressTip.text = "住址"
                    } else {
                        viewBinding.tvToubaorenAddressTip.text = "住址（选填）"
                    }
                } else if (this.addressRequired == 1) {
                    viewBinding.tvToubaorenAddressTip.text = "地址"
                } else {
                    viewBinding.tvToubaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edToubaorenAddress.hint = "投保人" + viewBinding.tvToubaorenAddressTip.text.toString().substring(0, 2)
            }
            if (role == "3") {
                if (customerType == "个人客户") {
                    if (this.addressRequired == 1) {
                        viewBinding.tvBeibaorenAddressTip.text = "住址"
                    } else {
                        viewBinding.tvBeibaorenAddressTip.text = "住址（选填）"
                    }
                } else if (this.addressRequired == 1) {
                    viewBinding.tvBeibaorenAddressTip.text = "地址"
                } else {
                    viewBinding.tvBeibaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edBeibaorenAddress.hint = "被保人" + viewBinding.tvBeibaorenAddressTip.text.toString().substring(0, 2)
            }
        }
    }

    /**
     * Stores the value in contactsName and nothing else.
     */
    private fun setPolicyholderCertificate(activity: CustomerInfoSupplySpecialActivity, str: String) {
        activity.contactsName = str
    }

    private fun updateInsuredPhoneTip(str: String) {
        // Only a personal customer ("个人客户") must give the insured's phone number.
        if (str == "个人客户") {
            viewBinding.tvBbrPhoneTip.text = "手机号码"
        } else {
            viewBinding.tvBbrPhoneTip.text = "手机号码（选填）"
        }
    }

    /**
     * Stores the value in contactsPhone and nothing else.
     */
    private fun setInsuredCertificate(activity: CustomerInfoSupplySpecialActivity, str: String) {
        activity.contactsPhone = str
    }

    private fun updateInsuredTypes() {
        // Works out the effective owner, policyholder and insured types. If the owner copies the
        // policyholder, an insured that is not "不同" also takes the policyholder's type, because
        // "同车主" then means the same person.
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() != "不同") {
                applyInsuredTypes(viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString())
                return
            }
            applyInsuredTypes(viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvBeibaorenType.text.toString())
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            applyInsuredTypes(viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvToubaorenType.text.toString())
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            applyInsuredTypes(viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvDriverType.text.toString())
        } else {
            applyInsuredTypes(viewBinding.tvDriverType.text.toString(), viewBinding.tvToubaorenType.text.toString(), viewBinding.tvBeibaorenType.text.toString())
        }
    }

    private fun requestContactPermission() {
        val activity = this
        // On grant this launches contactPickerLauncher; on denial it only shows a toast.
        requestPermission({ launchPhotoPicker(activity) }, { showNoContactPermissionToast() }, "android.permission.READ_CONTACTS")
    }

    private fun updateViewVisibility(
        isEqualSex: Boolean,
        isEqualAge: Boolean,
        sameZcry: Boolean,
        loading: Boolean,
        viewBirthdaySex: View,
        viewCountry: View,
        tvIdentify: TextView,
    ) {
        // isEqualSex takes precedence: birthday/sex and country both show. isEqualAge alone shows
        // only birthday/sex.
        if (isEqualSex) {
            viewBirthdaySex.visibility = View.VISIBLE
            viewCountry.visibility = View.VISIBLE
        } else if (isEqualAge) {
            viewBirthdaySex.visibility = View.VISIBLE
            viewCountry.visibility = View.GONE
        } else {
            viewBirthdaySex.visibility = View.GONE
            viewCountry.visibility = View.GONE
        }
        tvIdentify.visibility = if (sameZcry) View.VISIBLE else View.GONE
        // loading only chooses the identify button's label; visibility comes from sameZcry.
        if (loading) {
            tvIdentify.text = "头像面识别"
        } else {
            tvIdentify.text = "拍照或图片上传"
        }
    }

    private fun launchPhotoPicker(activity: CustomerInfoSupplySpecialActivity) {
        activity.contactPickerLauncher.launch(null)
    }

    private fun updateDriverPhoneTip(str: String) {
        // Only a personal customer ("个人客户") must give the owner's phone number.
        if (str == "个人客户") {
            viewBinding.tvDriverPhoneTip.text = "手机号码"
        } else {
            viewBinding.tvDriverPhoneTip.text = "手机号码（选填）"
        }
    }

    private fun showNoContactPermissionToast() {
        T.showToast("暂无读取联系人权限")
    }

    private fun updateTypeByHeader(str: String) {
        if (!TextUtils.isEmpty(str)) {
            // Each branch below runs only when both the hash test and the equality with the
            // literal pass, so any header other than "车主", "投保人" or "被保人" returns without
            // resetting anything.
            if (str.hashCode() != 1158037) {
                if (str.hashCode() != 24906706) {
                    if (str.hashCode() != 34276456 || str != "被保人") {
                        return
                    }
                    // When the insured copies the owner, the type to check is whatever the owner
                    // resolves to, which is the policyholder's type if the owner copies the
                    // policyholder.
                    if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                            resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                        } else {
                            resetFpStyleIfChanged(viewBinding.tvDriverType.text.toString())
                        }
                    } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
                        resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                    } else {
                        resetFpStyleIfChanged(viewBinding.tvBeibaorenType.text.toString())
                    }
                } else if (!str.equals("投保人")) {
                } else {
                    resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                }
            } else if (!str.equals("车主")) {
            } else {
                if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
                    resetFpStyleIfChanged(viewBinding.tvToubaorenType.text.toString())
                } else {
                    resetFpStyleIfChanged(viewBinding.tvDriverType.text.toString())
                }
            }
        }
    }

    private fun onCountryResult(activity: CustomerInfoSupplySpecialActivity, activityResult: ActivityResult?) {
        // -1 is Activity.RESULT_OK. A cancelled or empty result leaves every country field
        // unchanged.
        if (activityResult != null && activityResult.data != null && activityResult.resultCode == -1) {
            // 37: car owner, 38: policyholder, 39: insured
            when (activity.pendingSelectType) {
                37 -> {
                    activity.viewBinding.tvDriverCountry.text = activityResult.data!!.getStringExtra("countryName")
                }

                38 -> {
                    activity.viewBinding.tvTbrCountry.text = activityResult.data!!.getStringExtra("countryName")
                }

                39 -> {
                    activity.viewBinding.tvBbrCountry.text = activityResult.data!!.getStringExtra("countryName")
                }

                else -> {
                }
            }
        }
    }

    /**
     * The policyholder's certificates are always applied. The insured's are applied from whichever
     * party it copies. All three documents are lateinit and must be set before this runs.
     */
    private fun refreshPolicyTypes() {
        applyPolicyCertificates(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code)
        if (viewBinding.tvDriverSameWithTou.text.toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
                applyCertificates(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code)
            }
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "同车主") {
            applyCertificates(viewBinding.tvDriverType.text.toString(), driverDocument.code)
        }
        if (viewBinding.tvBeiSameWithTou.text.toString() == "同投保人") {
            applyCertificates(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code)
        } else if (viewBinding.tvBeiSameWithTou.text.toString() == "不同") {
            applyCertificates(viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code)
        }
    }
}
