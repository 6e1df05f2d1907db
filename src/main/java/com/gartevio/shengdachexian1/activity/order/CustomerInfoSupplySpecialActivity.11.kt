package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity :
    BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(),
    DialogSelect.SelectDialogListener,
    View.OnClickListener {
    /**
     * Which selection dialog is open, so the chosen item is routed to the right field. 1 is the
     * driver, 2 the insured (role "3"), 3 the policyholder (role "2"), 4 and 13 the "same as"
     * choices, 25–30 the holder and invoice options, and 34–36 the sex fields. Any other value
     * ignores the selection.
     */
    private var pendingSelectType = 0

    /**
     * Full values for each party, kept apart from the EditText contents, because the fields may
     * show a display form produced by UIUtils instead.
     */
    private var driverName: String = ""
    private var policyholderName: String = ""
    private var insuredName: String = ""
    private var driverCardId: String = ""
    private var policyholderCardId: String = ""
    private var insuredCardId: String = ""

    /**
     * Document type for each party. Each is replaced when the customer type changes, and its code
     * drives the role-specific view updates.
     */
    private var policyholderHolderName: String = ""
    private var driverDocument: DocumentVerBean = DocumentVerBean()
    private var policyholderDocument: DocumentVerBean = DocumentVerBean()
    private var insuredDocument: DocumentVerBean = DocumentVerBean()
    private var invoiceConfig: InvoiceConfigBean? = null
    private lateinit var driverNameWatcher: HideTextWatcher
    private lateinit var policyholderNameWatcher: HideTextWatcher
    private lateinit var beibaorenNameWatcher: HideTextWatcher
    private lateinit var driverCardIdWatcher: HideTextWatcher
    private lateinit var insuredPhoneWatcher: HideTextWatcher
    private lateinit var beibaorenCardIdWatcher: HideTextWatcher
    /**
     * Callback from DialogSelect with the picked text. Every branch compares against the exact
     * item strings, so dialog labels must match these literals.
     */
    override fun SelectDialogItemClickListener(item: String) {
        when (pendingSelectType) {
            // Only "个人客户" selects the ID-card document and the "姓名" label. Any other customer type
            // falls to the credit document and "名称".
            1 -> {
                viewBinding.tvDriverType.text = item
                if(item == "个人客户"){
                    // The watcher is detached around setText, so the text written here never
                    // reaches driverNameWatcher as if it were user input. It is re-attached
                    // straight after so later typing is still seen.
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
                    driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvDriverIdType.text =driverDocument.name
                    viewBinding.tvDriverNameTip.text = "姓名"
                }else{
                    viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                    viewBinding.edDriverName.setText(driverName)
                    viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                    viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                    viewBinding.edCardId.setText(UIUtils.getDisplayStr( driverCardId))
                    viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
                    driverDocument = IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvDriverIdType.text =driverDocument.name
                    viewBinding.tvDriverNameTip.text = "名称"
                }

                // Builds the hint as document name + "上的" + the first two characters of the label.
                // Both labels set above are exactly two characters, so the whole label is used. A
                // label shorter than two characters would make substring throw.
                viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString().substring(0, 2)
                viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
                // These role updates take the role code and the new document code. They must run
                // after driverDocument and the customer-type text are set, because they read them.
                this.onIdentifyTypeChanged("1", driverDocument.code)
                IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument.code, viewBinding.edCardId, this)
                this.refreshIdentifyTypeViews("1", driverDocument.code)
                this.showPassPortByRole("1", driverDocument.code)
                this.updateSignSectionVisibility("1",driverDocument.code)
                this.updateAddressHints("1",viewBinding.tvDriverType.text.toString())
                this.updateDriverPhoneTip(viewBinding.tvDriverType.text.toString())
                // Changing a party can change the policy, relation, insured and invoice-header
                // options. These run after the role-specific updates, with the header pass last
                // because it reads the current tvFpHeader text.
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // Same flow as the driver branch, but the insured uses role code "3", not "2".
            2 -> {
                viewBinding.tvBeibaorenType.text = item
                if(item == "个人客户"){
                    viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                    viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                    insuredDocument =  IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvBeibaorenIdType.text =insuredDocument.name
                    viewBinding.tvBeibaorenNameTip.text = "姓名"
                }else{
                    viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenName.setText(insuredName)
                    viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                    viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                    viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(insuredCardId))
                    viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                    insuredDocument =  IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvBeibaorenIdType.text =insuredDocument.name
                    viewBinding.tvBeibaorenNameTip.text = "名称"
                }

                viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString() + "上的" + viewBinding.tvBeibaorenNameTip.text.toString().substring(0, 2)
                viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
                this.onIdentifyTypeChanged("3", insuredDocument.code)
                IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code, viewBinding.edBeibaorenCardId, this)
                this.refreshIdentifyTypeViews("3", insuredDocument.code)
                this.showPassPortByRole("3", insuredDocument.code)
                this.updateSignSectionVisibility("3",insuredDocument.code)
                this.updateAddressHints("3",viewBinding.tvBeibaorenType.text.toString())
                this.updateInsuredPhoneTip(viewBinding.tvBeibaorenType.text.toString())
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // The policyholder branch uses role code "2". The card-id field here is guarded by
            // insuredPhoneWatcher, so that watcher is the one detached and re-attached.
            3 -> {
                viewBinding.tvToubaorenType.text = item
                if(item == "个人客户"){
                    viewBinding.edToubaorenName.removeTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyholderName))
                    viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(insuredPhoneWatcher)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(insuredPhoneWatcher)
                    policyholderDocument =  IdentifyUtil.getIdentifyTypeForIdCard()
                    viewBinding.tvToubaorenIdType.text =policyholderDocument.name
                    viewBinding.tvToubaorenNameTip.text = "姓名"
                }else{
                    viewBinding.edToubaorenName.removeTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenName.setText(policyholderName)
                    viewBinding.edToubaorenName.addTextChangedListener(policyholderNameWatcher)
                    viewBinding.edToubaorenCardId.removeTextChangedListener(insuredPhoneWatcher)
                    viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(policyholderCardId))
                    viewBinding.edToubaorenCardId.addTextChangedListener(insuredPhoneWatcher)
                    policyholderDocument =  IdentifyUtil.getIdentifyTypeForCredit()
                    viewBinding.tvToubaorenIdType.text =policyholderDocument.name
                    viewBinding.tvToubaorenNameTip.text = "名称"
                }

                viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString() + "上的" + viewBinding.tvToubaorenNameTip.text.toString().substring(0, 2)
                viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
                this.onIdentifyTypeChanged("2", policyholderDocument.code)
                IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), policyholderDocument.code, viewBinding.edToubaorenCardId, this)
                this.refreshIdentifyTypeViews("2", policyholderDocument.code)
                this.showPassPortByRole("2", policyholderDocument.code)
                this.updateSignSectionVisibility("2",policyholderDocument.code)
                this.updateAddressHints("2",viewBinding.tvToubaorenType.text.toString())
                this.updatePhoneTip(viewBinding.tvToubaorenType.text.toString())
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            4 -> {
                viewBinding.tvDriverSameWithTou.text = item
                // Only "同投保人" hides the driver details. Every other choice shows them.
                if(item == "同投保人"){
                    viewBinding.llInfoDriver.visibility = View.GONE
                }else{
                    viewBinding.llInfoDriver.visibility = View.VISIBLE
                }
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            13 -> {
                viewBinding.tvBeiSameWithTou.text = item
                // Both "同投保人" and "同车主" hide the insured details, because the data comes from
                // another party. Any other choice shows them.
                if(item == "同投保人"){
                    viewBinding.llInfoBeibaoren.visibility = View.GONE
                }else if(item == "同车主") {
                    viewBinding.llInfoBeibaoren.visibility = View.GONE
                }
                else{
                    viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
                }
                refreshPolicyTypes()
                updateRelationTypes()
                updateInsuredTypes()
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            // Only the header-dependent options are refreshed. The party option lists do not
            // depend on the header.
            28->{
                viewBinding.tvFpHeader.text = item
                updateTypeByHeader(viewBinding.tvFpHeader.text.toString())
            }
            29->{
                viewBinding.tvFpStyle.text = item
                // With no invoice config loaded, only the style text changes and the
                // special-ticket tip keeps its previous state. Styles other than the three listed
                // also leave the tip unchanged.
                if(null!=invoiceConfig){
                    when(item){
                        "电子普票"->{
                            setSpecialTicketTipVisible(invoiceConfig!!.electronGeneral)
                        }
                        "纸质普票"->{
                            setSpecialTicketTipVisible(invoiceConfig!!.paperGeneral)
                        }
                        "纸质专票"->{
                            setSpecialTicketTipVisible(invoiceConfig!!.paperSpecial)
                        }
                    }
                }
            }
            30 -> {
                viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = item
                // Only "不同" shows the operator section. Any other answer hides it.
                if(item == "不同"){
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.VISIBLE
                }else{
                    viewBinding.llHolderRootView.llOperatorViOrHi.visibility = View.GONE
                }
            }
            34 -> {
                viewBinding.tvDriverSex.text = item
            }
            35 -> {
                viewBinding.tvTbrSex.text = item
            }
            36 -> {
                viewBinding.tvBbrSex.text = item
            }
            // For 25–27, "是" means the data is reused from the named party, so its input holder is
            // hidden. Any other answer shows it for entry.
            25 -> {
                viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
                }
            }

            26 -> {
                viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
                }
            }

            27 -> {
                viewBinding.llHolderRootView.tvSameWithOperator.text = item
                if (item == "是") {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.GONE
                } else {
                    viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
                }
            }
        }
    }

}
