package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.example.common.utils.T
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dialog.DialogTool
import com.example.netlibrary.util.JsonUtil
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean
import com.gartevio.shengdachexian1.base.bean.TrafficBean
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.PpxhResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.EngineValidKeyListener
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    var orderDetails: OrderDetailsResponse? = null
    var licenseTypeSelectUtil: LicenseTypeSelectUtil? = null
    var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    private var vehicleTypesDialog: DialogVehicleTypes? = null
    var stickViewBinding: LayoutStickviewBinding? = null
    private var btnId = 0
    var recognitionType = 0
    var autoRecognizeEnabled = false
    var engineNo = ""
    var vin = ""
    private var licenseNoWatcher: HideTextWatcher? = null
    private var engineTextWatcher: HideTextWatcher? = null
    /**
     * The dialog must be non-null for any of this to run. Otherwise the codes are neither cached
     * in CityAndLogoUtils nor shown. A null or empty code list leaves the previous one in place,
     * but refreshData still runs.
     */
    private fun handleVehicleKindCodes(res: VehicleKindCodeListResponse) {
        if (res.isSuccess) {
            if (vehicleTypesDialog != null) {
                if (res.leafNodeAttribute != null) {
                    vehicleTypesDialog?.setCodeIndex(res.leafNodeAttribute)
                    CityAndLogoUtils.setLeafNodeAttribute(res.leafNodeAttribute)
                }
                if (res.vehicleKindCodes != null && res.vehicleKindCodes.size > 0) {
                    vehicleTypesDialog?.setVehicleKindCodes(res.vehicleKindCodes)
                    CityAndLogoUtils.setVehicleKindCodes(res.vehicleKindCodes)
                }
                vehicleTypesDialog?.refreshData()
            }
        } else {
            T.showToast(res.desc)
        }
    }

    /**
     * A successful response with no codes, or no licenseTypeSelectUtil, is dropped silently. Only
     * a failed response shows a toast.
     */
    private fun handleCarKindCodes(res: CarKindCodeListResponse) {
        if (res.isSuccess) {
            if (res.carKindCodes != null && res.carKindCodes.size > 0) {
                if (licenseTypeSelectUtil != null) {
                    licenseTypeSelectUtil?.setLicenseTwoList(res.carKindCodes)
                }
            }
        } else {
            T.showToast(res.desc)
        }
    }

    private fun handleDrivingRecognition(res: DrivingRecognitionResponse) {
        if (res.isSuccess) {
            // Only a successful response is transformed, using the current recognitionType. A
            // failure shows its desc instead.
            RecognizeService.instance.transform(res, recognitionType, object : RecognizeService.ServiceListener {
                override fun onResult(result: Recognition) {
                    getViewBinding().rlScanner.visibility = View.GONE
                    getViewBinding().llCarInfo.visibility = View.VISIBLE
                    stickViewBinding!!.tvInput.text = "拍照/图片上传"
                    // The tag is checked for null before the Boolean cast, so the photo background
                    // is shown again only when it was tagged true. Otherwise it keeps its current
                    // visibility.
                    if (stickViewBinding!!.llPhotoBg.tag != null && stickViewBinding!!.llPhotoBg.tag as Boolean) {
                        stickViewBinding!!.llPhotoBg.visibility = View.VISIBLE
                    }
                    if (result is DrivingRecognitionBean) {
                        // An order with isNew == 1 takes the scanned data directly. Otherwise a
                        // non-empty recognised plate that differs from the order's plate needs
                        // confirmation first. An empty recognised plate skips the prompt.
                        if (orderDetails!!.isNew == 1) {
                            fillByDrivingLicense(result)
                        } else {
                            val bean = result
                            if (!TextUtils.isEmpty(bean.licenseNo) && orderDetails!!.licenseNo != bean.licenseNo) {
                                DialogTool.createTwoButErrorStyleOne(this@QuoteCarInfoActivity,
                                        4, "重要提示", false, "识别行驶证的车牌号" + bean.licenseNo + "与当前使用车牌号不一致，是否继续使用扫描数据（车牌号除外）；",
                                        "使用", "取消", { view ->
                                    fillByDrivingLicense(result)
                                    (view.tag as Dialog).dismiss()
                                }) { view -> (view.tag as Dialog).dismiss() }
                            } else {
                                fillByDrivingLicense(bean)
                            }
                        }
                    }
                    // These are separate checks rather than else-if. A result matching none of the
                    // three types only switches the views back.
                    if (result is ConformityCertificateRecognitionBean) {
                        fillCertificateInfo(result)
                    }
                    if (result is VehicleInvoiceBean) {
                        fillByInvoice(result)
                    }
                }

                override fun onError(error: String) {
                    T.showToast(error)
                }
            })
        } else {
            T.showToast(res.desc)
        }
    }

    private fun bindTextWatchers() {
        // Both watchers must be assigned before this runs, or the `!!` throws. Each is seeded with
        // the current vin and engineNo values at bind time.
        licenseNoWatcher!!.setValue(vin)
        getViewBinding().etVin.addTextChangedListener(licenseNoWatcher)
        engineTextWatcher!!.setValue(engineNo)
        getViewBinding().etEngineId.addTextChangedListener(engineTextWatcher)
        getViewBinding().etEngineId.setOnFocusChangeListener { view, hasFocus -> onEngineFocusChange(this, view, hasFocus) }
        getViewBinding().etEngineId.keyListener = EngineValidKeyListener()
    }

    /**
     * This does nothing when modifyQuoteAgainUtil is null. The order and both flags are set before
     * quoteAgain is called.
     */
    private fun triggerQuoteAgain() {
        if (modifyQuoteAgainUtil != null) {
            modifyQuoteAgainUtil?.setResponse(orderDetails)
            modifyQuoteAgainUtil?.setCheckDriverName(false)
            modifyQuoteAgainUtil?.setRepeatActivity(false)
            modifyQuoteAgainUtil?.quoteAgain()
        }
    }

    companion object {
        /**
         * bindTextWatchers seeds the engine watcher from engineNo when it runs, so set this before
         * binding.
         */
        fun setEngineId(quoteCarInfoActivity: QuoteCarInfoActivity, engineId: String) {
            quoteCarInfoActivity.engineNo = engineId
        }

        /**
         * The clicked view's tag must hold the Dialog, or the cast throws.
         */
        fun cancelDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun dismissDialogView(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun applyTrafficInfoOnClick(res: CheckCarInfoResponse, quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            // The `!!` throws if errorField does not parse into a TrafficBean, so the dialog stays
            // open.
            val bean = JsonUtil.objectFromJson(res.errorField, TrafficBean::class.java)!!
            quoteCarInfoActivity.fillFromTrafficBean(bean)
            (view.tag as Dialog).dismiss()
        }

        fun closeTaggedDialog(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun hideDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun dismissTagDialog(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun confirmWithCgsSkip(quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            // This resubmits the check with the btnId stored from the earlier click. Confirm
            // passes 1 here, and decline passes 0.
            quoteCarInfoActivity.submitCarInfoCheck(quoteCarInfoActivity.btnId, 1)
            (view.tag as Dialog).dismiss()
        }

        fun closeDialogOnClick(view: View) {
            (view.tag as Dialog).dismiss()
        }

        fun declineWithCgs(quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            quoteCarInfoActivity.submitCarInfoCheck(quoteCarInfoActivity.btnId, 0)
            (view.tag as Dialog).dismiss()
        }

        fun confirmWithCgsSkipView(quoteCarInfoActivity: QuoteCarInfoActivity, view: View) {
            quoteCarInfoActivity.submitCarInfoCheck(quoteCarInfoActivity.btnId, 1)
            (view.tag as Dialog).dismiss()
        }

        fun onPpxhModelsClick(quoteCarInfoActivity: QuoteCarInfoActivity, res: PpxhResponse, view: View?) {
            quoteCarInfoActivity.openModelSearch(res.models)
        }

        // Shows the engine number tip only while the engine number field has focus
        fun onEngineFocusChange(quoteCarInfoActivity: QuoteCarInfoActivity, view: View?, hasFocus: Boolean) {
            if (hasFocus) quoteCarInfoActivity.getViewBinding().ivShowfdjTip.visibility = View.VISIBLE else quoteCarInfoActivity.getViewBinding().ivShowfdjTip.visibility = View.GONE
        }
    }
}
