package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.activity.SearchModelActivity
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.PpxhInfo
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog
import com.gartevio.shengdachexian1.dialog.DialogCARLoading
import com.gartevio.shengdachexian1.dialog.DialogGifLoading
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Locale

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    var orderDetails: OrderDetailsResponse? = null
    var gifLoadingDialog: DialogGifLoading? = null
    var carLoadingDialog: DialogCARLoading? = null
    var vin: String = ""

    var stickViewBinding: LayoutStickviewBinding? = null
    var intentSource = 0

    fun updateNewCarInvoiceView(need: Boolean) {
        // The invoice block shows for isNew 1 or 2. `need` only decides whether the labels are
        // marked optional.
        if (orderDetails!!.isNew == 1 || orderDetails!!.isNew == 2) {
            viewBinding.llNewCarInvoice.visibility = View.VISIBLE
            if (need) {
                viewBinding.tvFpNumTip.text = "发票号码"
                viewBinding.tvInvoiceDateTip.text = "发票日期"
            } else {
                viewBinding.tvFpNumTip.text = "发票号码(选填)"
                viewBinding.tvInvoiceDateTip.text = "发票日期(选填)"
            }
        } else {
            viewBinding.llNewCarInvoice.visibility = View.GONE
        }
    }

    fun requestVinCheck() {
        // The dialog is created in initView, so this guard covers calls made before it.
        if (null != carLoadingDialog)
            carLoadingDialog!!.show()
        //过滤特殊要求：自动去除空格，转大写
        val jo = JsonObject()
        jo.addProperty("token", SpUtils.getInstance().token)
        // The VIN is sent with leading and trailing whitespace and control characters (anything up
        // to a space) stripped, then upper-cased. The model-search paths below apply the same
        // normalisation, so both receive the same VIN.
        jo.addProperty("vin", vin.trim { it <= ' ' }.uppercase(Locale.getDefault()))
        jo.addProperty("company", orderDetails!!.companyCode)
        jo.addProperty("insAccount", orderDetails!!.insAccount)
        jo.addProperty("order", orderDetails!!.order)
        jo.addProperty("isNew", orderDetails!!.isNew)
        viewModel.checkVin(jo)
    }

    /**
     * Remembers the button that started the check, so a model picked from the error dialog
     * resubmits with it.
     */
    var btnId = 0
    fun updateVehicleInspectionView(isNeed: Boolean) {
        if (isNeed) {
            viewBinding.llVehicleInspection.visibility = View.VISIBLE
            viewBinding.llExemptionReasons.visibility = View.GONE
            //初始化年检
            viewBinding.tvVehicleInspection.text = CityAndLogoUtils.getCarCheckStatusName(
                orderDetails!!.carCheckStatus
            )
            //初始化年检注释
            viewBinding.tvVehicleInspection.tag = orderDetails!!.carCheckStatus
            if (!TextUtils.isEmpty(orderDetails!!.carCheckStatus)) {
                // Exemption reasons appear only for status "2". Each field's text holds the
                // display name and its tag holds the raw code.
                if (orderDetails!!.carCheckStatus == "2") {
                    //需要年检 且点击了免检 就显示原因
                    viewBinding.llExemptionReasons.visibility = View.VISIBLE
                    //初始化免检原因
                    viewBinding.tvExemptionReasons.text =
                        CityAndLogoUtils.getCarCheckReasonName(orderDetails!!.carCheckReason)
                    //初始化免检原因注释
                    viewBinding.tvExemptionReasons.tag = orderDetails!!.carCheckReason
                }
            }
        } else {
            viewBinding.llVehicleInspection.visibility = View.GONE
            viewBinding.llExemptionReasons.visibility = View.GONE
        }
    }

    var engineNo: String = ""

    fun setIssueDateVisible(need: Boolean) {
        viewBinding.llIssueDate.visibility = if (need) View.VISIBLE else View.GONE
    }

    fun updateExhaustScaleView(need: Boolean) {
        if (need) {
            viewBinding.llExhaustScale.visibility = View.VISIBLE
        } else {
            viewBinding.llExhaustScale.visibility = View.GONE
        }
        // The displacement is written even when the row is hidden, so the field always holds the
        // order's value.
        viewBinding.etExhaustScale.setText(orderDetails!!.exhaustScale.toString())
    }

    fun handleCheckCarResult(checkResult: CheckCarInfoResponse) {
        // The verification spinner is dismissed for every result, success or error.
        if (gifLoadingDialog != null) gifLoadingDialog!!.dismiss()
        // Energy flag and type are copied from every check result before the success test, so a
        // failed check still overwrites them on the order.
        orderDetails!!.energyFlag = (checkResult.energyFlag)
        orderDetails!!.energyType = (checkResult.energyType)
        if (checkResult.isSuccess) {
            navigateNext()
        } else {
            if (checkResult.code == "CAR_TYPE_ERROR") {
                val models = checkResult.models
                // With candidate models the user can pick one or go back; with none they go
                // straight to model search.
                if (models != null && models.isNotEmpty()) {
                    CarTypeErrorDialog(this, this, checkResult.models)
                        .setCarTypeErrorCallBackListener(object :
                            CarTypeErrorDialog.CarTypeErrorCallBackListener {
                            override fun backModify() {
                                //车型错误，返回选择
                                startSearchActivity(
                                    true,
                                    true,
                                    (if (TextUtils.isEmpty(checkResult.showValue)) "" else checkResult.showValue),
                                    (if (TextUtils.isEmpty(checkResult.desc)) "" else checkResult.desc),
                                    orderDetails!!.licenseNo, SearchModelActivity::class.java, null,
                                    vin.trim { it <= ' ' }.uppercase(Locale.getDefault())
                                )
                            }

                            override fun usedItem(info: PpxhInfo, dialog: Dialog) {
                                fillVehicleInfo(info, 2)
                                // Picking a suggested model fills the vehicle fields with source
                                // 2, then re-runs the check with the button id kept in btnId.
                                submitCarInfoCheck(btnId, 0)
                                saveSuggestModelScreenshot(dialog)
                            }
                        }).show()
                } else {
                    //车型错误，返回选择
                    startSearchActivity(
                        true,
                        true,
                        (if (TextUtils.isEmpty(checkResult.showValue)) "" else checkResult.showValue),
                        (if (TextUtils.isEmpty(checkResult.desc)) "" else checkResult.desc),
                        orderDetails!!.licenseNo, SearchModelActivity::class.java, null,
                        vin.trim { it <= ' ' }.uppercase(Locale.getDefault())
                    )
                }
            } else if (checkResult.code == "CAR_VERIFY_ERROR") {
                DialogTool.createOneBtnErrorStyleOne(
                    this, 2, "error",
                    if (TextUtils.isEmpty(checkResult.desc)) "无法获取详情" else checkResult.desc,
                    "确认"
                ) { view ->
                    cancelDialogOnClick(
                        view
                    )
                }
            } else if (checkResult.code == "CGS_CHECK") {
                val dialog = DialogTool.createTwoButErrorStyleOne(
                    this, 4, "hint", true,
                    checkResult.desc, "继续报价", "替换",
                    { view: View -> this.confirmWithCgsSkip(view) },
                    { view: View ->
                        this.applyTrafficInfoOnClick(
                            checkResult,
                            view
                        )
                    }
                )
                // The dialog helper may return null, so the button lookup is guarded. The cancel
                // button is shown only when isCgs is 2.
                if (dialog != null) {
                    val cancel = dialog.findViewById<Button>(com.example.insurance.R.id.btn_cancel)
                    if (checkResult.isCgs == 2) {
                        cancel.visibility = View.VISIBLE
                    } else {
                        cancel.visibility = View.GONE
                    }
                }
            } else if (checkResult.code == "CGS_FAIL") {
                val dialog = DialogTool.createTwoButErrorStyleOne(
                    this, 4, "error", true,
                    checkResult.desc, "继续报价", "确认",
                    { view: View -> this.confirmWithCgsSkipView(view) },
                    { view: View -> this.dismissDialogView(view) }
                )
                // Same rule as above: the cancel button is shown only when isCgs is 2.
                if (dialog != null) {
                    val cancel = dialog.findViewById<Button>(com.example.insurance.R.id.btn_cancel)
                    if (checkResult.isCgs == 2) {
                        cancel.visibility = View.VISIBLE
                    } else {
                        cancel.visibility = View.GONE
                    }
                }
            } else if (checkResult.code == "SYSTEM_ERROR") {
                //系统交互错误
                DialogTool.createTwoButErrorStyleOne(
                    this, 4, "hint", false,
                    checkResult.desc, "关闭", "重试",
                    { view: View -> this.closeTaggedDialog(view) },
                    { view: View -> this.declineWithCgs(view) }
                )
            } else {
                //其他错误
                DialogTool.createOneBtnErrorStyleOne(
                    this, 2, "error",
                    if (TextUtils.isEmpty(checkResult.desc)) "无法获取详情" else checkResult.desc,
                    "确认"
                ) { view ->
                    hideDialogOnClick(
                        view
                    )
                }
            }
        }
    }

    fun showCarHintDialog(checkCarBean: CheckCarBean) {
        //车辆信息有问题dialog
        val format = UIUtils.getString(com.example.common.R.string.carHintString)
        // The hint string is formatted with the offending field's key.
        DialogTool.createOneBtnErrorStyleOne(
            this,
            2,
            "hint",
            String.format(format, checkCarBean.key),
            "确定"
        ) { view -> dismissTagDialog(view) }
    }


    override fun initView(savedInstanceState: Bundle?) {
        stickViewBinding = LayoutStickviewBinding.inflate(layoutInflater)
        stickViewBinding!!.image.setAllowParentInterceptOnEdge(false)
        viewBinding.llCarTitleContainer.addView(stickViewBinding!!.root)
        gifLoadingDialog = DialogGifLoading(this, this, "正在验证车辆信息，请稍等")
        carLoadingDialog = DialogCARLoading(this, "2")
        viewBinding.llCarInfo.visibility = View.VISIBLE
        viewBinding.rlScanner.visibility = View.GONE
        viewBinding.llTips.tips.text = "您输入的车辆信息与您的保费息息相关，请准确填写！"
        stickViewBinding!!.tvInput.text = "拍照/图片上传"
        viewBinding.btnNext.text = "继续修改"
        // Clearing the animator drops the button's default pressed elevation change.
        viewBinding.btnNext.stateListAnimator = null
        viewBinding.btnPay.visibility = View.VISIBLE
        if (intent != null) {
            orderDetails =
                intent.getParcelableExtra(Contacts.detailResponse)
            intentSource = intent.getIntExtra(Contacts.intentSource, 0)
        }
        // Falls back to an empty order when the extra is missing. This is the only place
        // orderDetails is assigned, and the other methods rely on it with `!!`.
        if (orderDetails == null) {
            orderDetails = OrderDetailsResponse()
        }

        // Text watchers are attached only after fillCarInfo has populated the fields.
        setupViewListeners()
        fillCarInfo()
        bindTextWatchers()
        startModelSearch()
    }

    fun setKnowLoanVisible(need: Boolean) {
        viewBinding.rlIsNeedKnowLoan.visibility = if (need) View.VISIBLE else View.GONE
    }

    fun updateLocalLicenseView(isNeed: Boolean){
        // Unlike the invoice block, this row needs isNew to be exactly 1 as well as the flag.
        viewBinding.llLocalLicense.visibility = if (isNeed && orderDetails!!.isNew == 1) View.VISIBLE else View.GONE
    }

    fun updateLocalUseView(isNeed: Boolean) {
        viewBinding.llLocalUse.visibility = if (isNeed ) View.VISIBLE else View.GONE
    }

    fun updateLocalUseProofView(isNeed: Boolean) {
        viewBinding.llLocalUseProof.visibility = if (isNeed ) View.VISIBLE else View.GONE
        // Defaults to the first entry of the list, which must not be empty. The text gets the name
        // and the tag gets the code, and both are set even when the row is hidden.
        viewBinding.tvLocalUseProof.text = CityAndLogoUtils.getLocalUsrList(false)[0].serviceName
        viewBinding.tvLocalUseProof.tag = CityAndLogoUtils.getLocalUsrList(false)[0].serviceCode
    }

    fun updateNewCarPriceView(need: Boolean) {
        viewBinding.llPrice.visibility = if (need ) View.VISIBLE else View.GONE
        // A null price becomes an empty string.
        setPriceText(orderDetails?.newCarPrice?:"")
    }

    fun updateProjectCodeView(isNeed: Boolean) {
        if (isNeed) {
            viewBinding.llProjectCode.visibility = View.VISIBLE
            viewBinding.tvProjectCode.text = orderDetails!!.projectName
            viewBinding.tvProjectCode.tag = orderDetails!!.projectCode
        } else {
            viewBinding.llProjectCode.visibility = View.GONE
        }
    }

    /**
     * Every checkbox wired to this listener toggles the transfer section, and focus is requested
     * again after each change.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewBinding.llTransferInfo.visibility = View.VISIBLE
        } else {
            viewBinding.llTransferInfo.visibility = View.GONE
        }
        requestInfoFocus()
    }
}
