package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * This screen collects the driver, policyholder (toubaoren) and insured (beibaoren) details for an
 * order. Each picker dialog reports back through SelectDialogItemClickListener.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    /**
     * This is set before a select dialog opens, so the callback knows which field the chosen item
     * belongs to.
     */
    var orderTypeCode = 0
    var driverName: String = ""
    var policyholderName: String = ""
    var insuredName: String = ""
    var driverCardId: String = ""
    var policyholderCardId: String = ""
    var insuredCardId: String = ""
    var operatorHolderCardId: String = ""
    /**
     * Each of these is reassigned whenever the matching customer type is picked in
     * SelectDialogItemClickListener.
     */
    var driverDocument: DocumentVerBean? = null
    var toubaorenDocument: DocumentVerBean? = null
    var beibaorenDocument: DocumentVerBean? = null
    val driverNameWatcher: HideTextWatcher
    val driverEmailWatcher: HideTextWatcher
    val beiBaoRenNameWatcher: HideTextWatcher
    val driverCardIdWatcher: HideTextWatcher
    val beiBaoRenNameWatcher2: HideTextWatcher
    val beiBaoRenCardIdWatcher: HideTextWatcher

    // Applies the option picked in the select dialog to the field selected by orderTypeCode.
    override fun SelectDialogItemClickListener(item: String) {
        // orderTypeCode picks which field the chosen item applies to. The default 0, or any code
        // not listed, matches no branch, so nothing changes.
        when (orderTypeCode) {
            1 -> {
                viewBinding.tvDriverType.text = item
                // Only the exact text "个人客户" takes the individual path. Any other item falls
                // through to the credit-type document.
                if (item == "个人客户") {
                    // The watcher is detached during setText so this programmatic change does not
                    // fire it, then the same instance is re-attached. The same pattern guards
                    // every name and card-id field below.
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    // Individuals see the getDisplayFirstName and getDisplayIdCard forms of the
                    // stored values. Other customer types see the full name and the getDisplayStr
                    // form of the ID. driverName and driverCardId keep the underlying values
                    // either way.
                    viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)

                    driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvDriverIdType.setText(driverDocument?.name)
                    viewBinding.tvDriverNameTip.text = "姓名（选填）"
                    viewBinding.tvAddressTip.text = "住址（选填）"
                } else {
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(driverName)
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayStr(driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)

                    driverDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvDriverIdType.setText(driverDocument?.name)
                    viewBinding.tvDriverNameTip.text = "名称（选填）"
                    viewBinding.tvAddressTip.text = "地址（选填）"
                }
                // The hint is built from the ID-type text plus the first two characters of the
                // tip. For "姓名（选填）" that gives "<id type name>上的姓名". substring(0, 2) needs the tip
                // to be at least two characters long, which both branches ensure.
                viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text
                    .toString().substring(0, 2)
                // 设置车主地址提示
                val addressName = viewBinding.tvAddressTip.text.toString().substring(0, 2)
                viewBinding.edAddress.hint = "车主$addressName"
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()

                // The !! relies on driverDocument having been assigned just above, in either
                // branch. If IdentifyUtil returns null, this throws.
                updateIdentifyFieldsVisibility("1", driverDocument!!.code)
                IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument!!.code, viewBinding.edCardId, this)
                showIdCardBackByRole("1", driverDocument!!.code)
                showPassPortByRole("1", driverDocument!!.code)
                // These calls run after the type text and document are updated, so they read the
                // new selection. The four argument-less calls at the end repeat in cases 1 to 5.
                updateBusinessVisibility("1", viewBinding.tvDriverType.text.toString())
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            2 -> {
                viewBinding.tvBeibaorenType.text = item
                if (item == "个人客户") {

                    viewBinding.edBeibaorenName.removeTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                    viewBinding.edBeibaorenName.addTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beiBaoRenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beiBaoRenCardIdWatcher)

                    beibaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvBeibaorenIdType.setText(beibaorenDocument?.name)
                    viewBinding.tvBeibaorenNameTip.text = "姓名（选填）"
                    viewBinding.tvBeibaorenAddressTip.text = "住址（选填）"
                } else {
                    viewBinding.edBeibaorenName.removeTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenName.setText(insuredName)
                    viewBinding.edBeibaorenName.addTextChangedListener(beiBaoRenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beiBaoRenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beiBaoRenCardIdWatcher)

                    beibaorenDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvBeibaorenIdType.setText(beibaorenDocument?.name)
                    viewBinding.tvBeibaorenNameTip.text = "名称（选填）"
                    viewBinding.tvBeibaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString() + "上的" + viewBinding.tvBeibaorenNameTip.text
                    .toString().substring(0, 2)
                // 设置被保人地址提示
                val addressName = viewBinding.tvBeibaorenAddressTip.text.toString().substring(0, 2)
                viewBinding.edBeibaorenAddress.hint = "被保人$addressName"
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()

                // The insured (orderTypeCode 2) uses role "3", while the policyholder
                // (orderTypeCode 3) uses role "2". The role codes do not follow the orderTypeCode
                // numbering.
                updateIdentifyFieldsVisibility("3", beibaorenDocument!!.code)
                IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), beibaorenDocument!!.code, viewBinding.edBeibaorenCardId, this)
                showIdCardBackByRole("3", beibaorenDocument!!.code)
                showPassPortByRole("3", beibaorenDocument!!.code)
                updateBusinessVisibility("3", viewBinding.tvBeibaorenType.text.toString())
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            3 -> {
                viewBinding.tvToubaorenType.text = item
                if (item == "个人客户") {
                    // The policyholder fields are paired with driverEmailWatcher and
                    // beiBaoRenNameWatcher2. Removal must use the same instances that are
                    // re-added.
                    viewBinding.edToubaorenName.removeTextChangedListener(driverEmailWatcher)
                    viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyholderName))
                    viewBinding.edToubaorenName.addTextChangedListener(driverEmailWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(beiBaoRenNameWatcher2)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(beiBaoRenNameWatcher2)

                    toubaorenDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvToubaorenIdType.setText(toubaorenDocument?.name)
                    viewBinding.tvToubaorenNameTip.text = "姓名（选填）"
                    viewBinding.tvToubaorenAddressTip.text = "住址（选填）"
                } else {
                    viewBinding.edToubaorenName.removeTextChangedListener(driverEmailWatcher)
                    viewBinding.edToubaorenName.setText(policyholderName)
                    viewBinding.edToubaorenName.addTextChangedListener(driverEmailWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(beiBaoRenNameWatcher2)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(beiBaoRenNameWatcher2)

                    toubaorenDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvToubaorenIdType.setText(toubaorenDocument?.name)
                    viewBinding.tvToubaorenNameTip.text = "名称（选填）"
                    viewBinding.tvToubaorenAddressTip.text = "地址（选填）"
                }
                viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString() + "上的" + viewBinding.tvToubaorenNameTip.text
                    .toString().substring(0, 2)
                // 设置投保人地址提示
                val addressName = viewBinding.tvToubaorenAddressTip.text.toString().substring(0, 2)
                viewBinding.edToubaorenAddress.hint = "投保人$addressName"
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()

                updateIdentifyFieldsVisibility("2", toubaorenDocument!!.code)
                IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), toubaorenDocument!!.code, viewBinding.edToubaorenCardId, this)
                showIdCardBackByRole("2", toubaorenDocument!!.code)
                showPassPortByRole("2", toubaorenDocument!!.code)
                updateBusinessVisibility("2", viewBinding.tvToubaorenType.text.toString())
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            4 -> {
                viewBinding.tvTouSameWithDriver.text = item
                // Only "不同" shows the policyholder block. Any other item hides it.
                viewBinding.llInfoToubaoren.visibility = if (item == "不同") View.VISIBLE else View.GONE
                // The driver is filled from the policyholder before the sync calls, so they see
                // the copied values.
                if (isPolicyholderOnlyFilled()) {
                    fillDriverFromPolicyholder()
                }
                syncSameWithDriver()
                syncBusinessText()
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            5 -> {
                viewBinding.tvBeiSameWithDriver.text = item
                viewBinding.llInfoBeibaoren.visibility = if (item == "不同") View.VISIBLE else View.GONE
                if (isBeibaorenOnlyFilled()) {
                    fillDriverFromInsured()
                }
                syncSameWithDriver()
                syncBusinessText()
                applyCertificateTypes()
                syncBusinessTypes()
                syncTypesWithDriver()
                applyInsuredTypes()
            }
            23 -> {
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = item
                // "是" hides the separate input block. Any other answer shows it. Cases 24 and 25
                // follow the same rule.
                if (item == "是") {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                }
            }
            24 -> {
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                }
            }
            25 -> {
                viewBinding.llHolderRootView.tvSameWithOperator.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
                }
            }
            27 -> {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = item
                // This is the reverse of the "是" cases: only "不同" shows the operator block.
                if (item == "不同") {
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.VISIBLE
                } else {
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                }
            }
            // The three sex pickers only set label text. No other field depends on them here.
            31 -> {
                viewBinding.tvDriverSex.text = item
            }
            32 -> {
                viewBinding.tvTbrSex.text = item
            }
            33 -> {
                viewBinding.tvBbrSex.text = item
            }
        }
    }
}
