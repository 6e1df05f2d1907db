package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerinfoSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSpecialActivity
    : BaseMvvmActivity<ActivityCustomerinfoSpecialBinding, OrderViewModel?>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    private var orderDetails: OrderDetailsResponse? = null // 当前订单信息
    private var activeFieldType: Int = 0

    private var driverName: String? = null
    private var policyHolderName: String? = null
    private var insuredName: String? = null
    private var driverCardId: String? = null
    private var toubaorenCardId: String? = null
    private var beibaorenCardId: String? = null
    private var driverRemark: String? = null
    private var driverDocument= DocumentVerBean()
    private var policyHolderDocument= DocumentVerBean()
    private var insuredDocument= DocumentVerBean()

    private lateinit var driverNameWatcher: HideTextWatcher
    private lateinit var holderIdWatcher: HideTextWatcher
    private lateinit var beibaorenNameWatcher: HideTextWatcher
    private lateinit var driverCardIdWatcher: HideTextWatcher
    private lateinit var ownerNameWatcher: HideTextWatcher
    private lateinit var beibaorenCardIdWatcher: HideTextWatcher


    // Applies the item picked in DialogSelect to whichever field activeFieldType names; each
    // branch returns, so one selection touches one field. Values with no branch, including the
    // initial 0, leave the screen unchanged.
    override fun SelectDialogItemClickListener(item: String) {
        if (activeFieldType == 1) {
            viewBinding.tvDriverType.text = item
            if ("个人客户" == item) {
                // The watcher is detached around setText because Android fires TextWatcher
                // callbacks on programmatic text too. Without this, refilling the field would look
                // like user input. Remove and re-add must use the same instance, or the registered
                // watcher keeps firing.
                viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
                viewBinding.edDriverName.setText(UIUtils.getDisplayFirstName(driverName))
                viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
                viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
                viewBinding.edCardId.setText(UIUtils.getDisplayIdCard(driverCardId))
                viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
                // A personal customer gets the ID-card document type and an enterprise the credit
                // type; the code sent on below comes from this bean, so it must be reassigned
                // before applyIdentifyType.
                driverDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                viewBinding.tvDriverIdType.text = driverDocument.name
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
                viewBinding.tvDriverIdType.text = driverDocument.name
                viewBinding.tvDriverNameTip.text = "名称（选填）"
                viewBinding.tvAddressTip.text = "地址（选填）"
            }
            // substring(0,2) keeps the first two characters of the tip, e.g. "姓名（选填）" gives "姓名",
            // so the hint reads "<id type name>上的姓名". Both branches above set the tip first, so it
            // is never shorter than two characters here.
            viewBinding.edDriverName.hint = viewBinding.tvDriverIdType.text.toString()+"上的"+viewBinding.tvDriverNameTip.text.toString().substring(0,2)
            viewBinding.edAddress.hint = "车主"+viewBinding.tvAddressTip.text.toString().substring(0,2)
            viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()

            // The role code here is "1" for the driver; the policy holder uses "2" and the insured
            // "3", which differs from their activeFieldType values of 3 and 2.
            this.applyIdentifyType("1",driverDocument.code)
            this.updatePassPortVisibility("1",driverDocument.code)

            // Runs after tvDriverType and driverDocument are updated, so the card field is
            // configured for the new type, not the previous one.
            IdentifyUtil.setEditTextType(viewBinding.tvDriverType.text.toString(), driverDocument.code,viewBinding.edCardId,this)
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            trimTipTexts()
            return
        }
        // activeFieldType 2 is the insured (beibaoren) and is sent on as role "3".
        if (activeFieldType == 2) {
            viewBinding.tvBeibaorenType.text = item
            if ("个人客户" == item) {
                viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenName.setText(UIUtils.getDisplayFirstName(insuredName))
                viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(beibaorenCardId))
                viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                insuredDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                viewBinding.tvBeibaorenIdType.text = insuredDocument.name
                viewBinding.tvBeibaorenNameTip.text = "姓名（选填）"
                viewBinding.tvBeibaorenAddressTip.text = "住址（选填）"
            } else {
                viewBinding.edBeibaorenName.removeTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenName.setText(insuredName)
                viewBinding.edBeibaorenName.addTextChangedListener(beibaorenNameWatcher)
                viewBinding.edBeibaorenCardId.removeTextChangedListener(beibaorenCardIdWatcher)
                viewBinding.edBeibaorenCardId.setText(UIUtils.getDisplayStr(beibaorenCardId))
                viewBinding.edBeibaorenCardId.addTextChangedListener(beibaorenCardIdWatcher)
                insuredDocument = IdentifyUtil.getIdentifyTypeForCredit()
                viewBinding.tvBeibaorenIdType.text = insuredDocument.name
                viewBinding.tvBeibaorenNameTip.text = "名称（选填）"
                viewBinding.tvBeibaorenAddressTip.text = "地址（选填）"
            }
            viewBinding.edBeibaorenName.hint = viewBinding.tvBeibaorenIdType.text.toString()+"上的"+viewBinding.tvBeibaorenNameTip.text.toString().substring(0,2)
            viewBinding.edBeibaorenAddress.hint = "被保人"+viewBinding.tvBeibaorenAddressTip.text.toString().substring(0,2)
            viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()

            this.applyIdentifyType("3",  insuredDocument.code)
            this.updatePassPortVisibility("3", insuredDocument.code)

            IdentifyUtil.setEditTextType(viewBinding.tvBeibaorenType.text.toString(), insuredDocument.code,viewBinding.edBeibaorenCardId,this)
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        // activeFieldType 3 is the policy holder (toubaoren) and is sent on as role "2".
        if (activeFieldType == 3) {
            viewBinding.tvToubaorenType.text = item
            if ("个人客户" == item) {
                // The name field is paired with holderIdWatcher and the card field with
                // ownerNameWatcher; the remove/add pairs below must keep this pairing.
                viewBinding.edToubaorenName.removeTextChangedListener(holderIdWatcher)
                viewBinding.edToubaorenName.setText(UIUtils.getDisplayFirstName(policyHolderName))
                viewBinding.edToubaorenName.addTextChangedListener(holderIdWatcher)
                viewBinding.edToubaorenCardId.removeTextChangedListener(ownerNameWatcher)
                viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayIdCard(toubaorenCardId))
                viewBinding.edToubaorenCardId.addTextChangedListener(ownerNameWatcher)
                policyHolderDocument = IdentifyUtil.getIdentifyTypeForIdCard()
                viewBinding.tvToubaorenIdType.text = policyHolderDocument.name
                viewBinding.tvToubaorenNameTip.text = "姓名（选填）"
                viewBinding.tvToubaorenAddressTip.text = "住址（选填）"
            } else {
                viewBinding.edToubaorenName.removeTextChangedListener(holderIdWatcher)
                viewBinding.edToubaorenName.setText(policyHolderName)
                viewBinding.edToubaorenName.addTextChangedListener(holderIdWatcher)
                viewBinding.edToubaorenCardId.removeTextChangedListener(ownerNameWatcher)
                viewBinding.edToubaorenCardId.setText(UIUtils.getDisplayStr(toubaorenCardId))
                viewBinding.edToubaorenCardId.addTextChangedListener(ownerNameWatcher)
                policyHolderDocument = IdentifyUtil.getIdentifyTypeForCredit()
                viewBinding.tvToubaorenIdType.text = policyHolderDocument.name
                viewBinding.tvToubaorenNameTip.text = "名称（选填）"
                viewBinding.tvToubaorenAddressTip.text = "地址（选填）"
            }
            viewBinding.edToubaorenName.hint = viewBinding.tvToubaorenIdType.text.toString()+"上的"+viewBinding.tvToubaorenNameTip.text.toString().substring(0,2)
            viewBinding.edToubaorenAddress.hint = "投保人"+viewBinding.tvToubaorenAddressTip.text.toString().substring(0,2);
            viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()

            this.applyIdentifyType("2",  policyHolderDocument.code )
            this.updatePassPortVisibility("2", policyHolderDocument.code)

            IdentifyUtil.setEditTextType(viewBinding.tvToubaorenType.text.toString(), policyHolderDocument.code,viewBinding.edToubaorenCardId,this)
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        if (activeFieldType == 4) {
            // orderDetails must already be loaded; the !! throws otherwise. For isNew == 1 the
            // owner may only copy a policy holder whose info is complete, so the choice is
            // rejected and the previous text stays.
            if (orderDetails!!.isNew == 1 && "同投保人"==item && !isToubaorenInfoComplete()) {
                T.showToast("车主信息必填，投保人信息不全，不能保持一致")
                return
            }
            viewBinding.tvDriverSameWithTou.text = item
            // Only "不同" shows the separate owner block; any other choice hides it.
            viewBinding.llInfoDriver.visibility =
                if ("不同" == item) View.VISIBLE else View.GONE
            // Role visibility changed, so the identify types and driver type lists are rebuilt
            // from the new state.
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        if (activeFieldType == 5) {
            viewBinding.tvBeiSameWithTou.text = item
            viewBinding.llInfoBeibaoren.visibility =
                if ("不同" == item) View.VISIBLE else View.GONE
            refreshIdentifyTypes()
            updateDriverTypeCodes()
            updateDriverTypes()
            return
        }
        // Only "不同" shows the separate operator inputs.
        if (activeFieldType == 15) {
            viewBinding.llHolderRootView.tvOperatorSameWithDriver.text = item
            viewBinding.llHolderRootView.llOperatorViOrHi.setVisibility(if ("不同" == item) View.VISIBLE else View.GONE)

            return
        }
        // The picked item is stored as shown text only; 19, 20 and 21 are the driver, policy
        // holder and insured sex fields.
        if (activeFieldType == 19) {
            viewBinding.tvDriverSex.text = item
            return
        }
        if (activeFieldType == 20) {
            viewBinding.tvTbrSex.text = item
            return
        }
        if (activeFieldType == 21) {
            viewBinding.tvBbrSex.text = item
            return
        }
        // "是" means same as the policy holder, so its own inputs are hidden; any other item shows
        // them. 26 and 27 follow the same rule for the insured and operator.
        if (activeFieldType == 25) {
            viewBinding.llHolderRootView.tvSameWithTouBaoRen.text = item
            if ("是" == item) {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.GONE
            } else {
                viewBinding.llHolderRootView.llTouBaoRenInputHolder.visibility = View.VISIBLE
            }
            return
        }
        if (activeFieldType == 26) {
            viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text = item
            if ("是" == item) {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.GONE
            } else {
                viewBinding.llHolderRootView.llBeiBaoRenInputHolder.visibility = View.VISIBLE
            }
            return
        }
        if (activeFieldType == 27) {
            viewBinding.llHolderRootView.tvSameWithOperator.text = item
            if ("是" == item) {
                viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.GONE
            } else {
                viewBinding.llHolderRootView.llOperatorInputHolder.visibility = View.VISIBLE
            }
            return
        }
    }

    // For a new car the owner cannot copy an incomplete policy holder, so fall back to "不同"
    fun resetDriverSameFlag() {
        // Like the selection check, this needs orderDetails loaded and only resets a choice of
        // "同投保人".
        if (orderDetails!!.isNew == 1 && viewBinding.tvDriverSameWithTou.text.toString() == "同投保人" && !isToubaorenInfoComplete()) {
            viewBinding.tvDriverSameWithTou.text = "不同"
            viewBinding.llInfoDriver.visibility = View.VISIBLE
        }
    }

}
