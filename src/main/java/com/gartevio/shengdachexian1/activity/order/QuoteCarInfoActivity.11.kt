package com.gartevio.shengdachexian1.activity.order

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.activity.SearchModelActivity
import com.gartevio.shengdachexian1.activity.SearchModelForVinActivity
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean
import com.gartevio.shengdachexian1.base.bean.TrafficBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.PpxhResponse
import com.gartevio.shengdachexian1.dialog.DialogCARLoading
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate
import com.gartevio.shengdachexian1.dialog.ResolveVinDialog
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.CheckVinUtil
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * 车辆信息
 */
class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    var modelCode: String? = null
    var orderDetails: OrderDetailsResponse? = null
    var brandName = ""

    /**
     * 车架号输入监听
     */
    lateinit var licenseNoWatcher: HideTextWatcher

    /**
     * 车架号
     */
    var vin: String = ""

    /**
     * 发动机号码
     */
    lateinit var engineTextWatcher: HideTextWatcher
    var engineNo = ""
    var nowEndDateDialog: DialogNowEndDate? = null

    /**
     * 是否展示销售单位信息
     */
    fun updateSaleCompanyVisibility(isMust: Boolean) {
        // Only isNew values 1 and 2 can show the sales company block. orderDetails must already be
        // set, or this throws.
        if (orderDetails!!.isNew == 1 || orderDetails!!.isNew == 2) {
            if (isMust) {
                viewBinding.llCarSalesComapny.visibility = View.VISIBLE
                viewBinding.etCarSalesCompanyName.text = orderDetails!!.saleCompanyName
                viewBinding.tvStoreCity.text = orderDetails!!.saleAreaName
                viewBinding.tvStoreType.text = CityAndLogoUtils.get4sString(
                    orderDetails!!.sale4SFlag
                )
                //新车录入城市去掉选填标识
                if (InsuranceConfig.isNewCarInput(orderDetails!!.city)) {
                    // Removing "(选填)" changes the text only the first time, so repeated calls
                    // leave the hints as they are.
                    viewBinding.tvCarSalesCompanyNameHint.text =
                        viewBinding.tvCarSalesCompanyNameHint.text.toString().replace("(选填)", "")
                    viewBinding.tvStoreTypeHint.text =
                        viewBinding.tvStoreTypeHint.text.toString().replace("(选填)", "")
                    viewBinding.tvStoreCityHint.text =
                        viewBinding.tvStoreCityHint.text.toString().replace("(选填)", "")
                }
                bindSalesCompanyTouchListener()
            } else {
                viewBinding.llCarSalesComapny.visibility = View.GONE
            }
        } else {
            viewBinding.llCarSalesComapny.visibility = View.GONE
        }
    }

    var carLoadingDialog: DialogCARLoading? = null

    //校验车架号
    fun onVinCheckResult(checkCarRegisterBeanList: PpxhResponse) {
        carLoadingDialog?.dismiss()
        // The loading dialog is dismissed before the result is checked, so it closes on success
        // and on failure alike.
        if (checkCarRegisterBeanList.isSuccess) {
            // Status 1 goes straight to model search. Any other status goes through VIN correction
            // first.
            if (checkCarRegisterBeanList.vinCheckStatus == 1) {
                openModelSearch(checkCarRegisterBeanList.models)
            } else {
                // A null or empty suggestion list falls through to the VIN error dialog.
                if (checkCarRegisterBeanList.suggestVins?.isNotEmpty() == true) {
                    //返回了建议的车架号，供用户选择
                    ResolveVinDialog(
                        this,
                        vin.trim { it <= ' ' }.uppercase(Locale.getDefault()),
                        checkCarRegisterBeanList.suggestVins
                    )
                        .setConfirmClickListener(
                            object : ResolveVinDialog.ConfirmClickListener {
                                // The chosen VIN replaces the field text and is checked again, so
                                // this handler can run once per round of suggestions.
                                override fun confirmClick(yesVin: String) {
                                    viewBinding.etVin.setText(yesVin)
                                    requestVinCheck()
                                }

                                // Declining the suggestions still continues with the models from
                                // this same response.
                                override fun cancelClick() {
                                    openModelSearch(checkCarRegisterBeanList.models)
                                }
                            }
                        ).show()
                } else {
                    //暂无建议车架号，展示车架号错误弹窗
                    DialogInsuranceTool.showVinError(
                        this,
                        vin.trim { it <= ' ' }.uppercase(
                            Locale.getDefault()
                        )
                    ) { v ->
                        onPpxhModelsClick(
                            this,
                            checkCarRegisterBeanList,
                            v
                        )
                    }
                }
            }
        } else {
            T.showToast(checkCarRegisterBeanList.desc)
        }
    }

    /**
     * 是否展示路单车型
     */
    fun setTrafficVehicleTypeVisible(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.llTrafficVehicleType.visibility = View.VISIBLE
        } else {
            viewBinding.llTrafficVehicleType.visibility = View.GONE
        }
    }

    fun showTransferFlag(isVisible: Boolean) {
        if (isVisible) {
            viewBinding.llTransferFlag.visibility = View.VISIBLE
        } else {
            viewBinding.llTransferFlag.visibility = View.GONE
        }
        // The third entry of transferFlagList is applied whether the row is shown or hidden. It
        // throws if the list has fewer than three entries.
        viewBinding.tvTransferFlag.text =
            (CityAndLogoUtils.transferFlagList[2] as ServiceNickBean).serviceName
        viewBinding.tvTransferFlag.tag =
            (CityAndLogoUtils.transferFlagList[2] as ServiceNickBean).serviceCode
    }

    /**
     * 文本为空时返回默认服务名称
     */
    fun getTextOrDefaultServiceName(textView: TextView): String {
        if (TextUtils.isEmpty(textView.text.toString())) {
            // Empty text falls back to the third entry of getLocalUsrList(true). This throws if
            // that entry's serviceName is null.
            val defaultServiceName =
                (CityAndLogoUtils.getLocalUsrList(true)[2] as ServiceNickBean).serviceName!!
            return defaultServiceName
        } else {
            return textView.text.toString()
        }
    }

    /**
     * 是否展示功率
     */
    fun setPowerVisible(isNewCar: Boolean) {
        if (isNewCar) {
            viewBinding.llPower.visibility = View.VISIBLE
        } else {
            viewBinding.llPower.visibility = View.GONE
        }
        // The power text is reset from the order on every call, even when the row is hidden. A
        // null value becomes an empty string.
        viewBinding.etPower.text = orderDetails?.vehiclePower ?: ""
    }

    /**
     * 其他提示
     */
    fun setVerifyInformVisible(isMust: Boolean) {
        if (isMust) {
            viewBinding.llVerifyInform.visibility = View.VISIBLE
            viewBinding.etVerifyInform.text = orderDetails!!.verifyInform
        } else {
            viewBinding.llVerifyInform.visibility = View.GONE
        }
    }

    //校验车架号后
    fun checkVinThenSubmit(btnId: Int) {
        if (validateCarInfo())
            CheckVinUtil(
                this,
                object : CheckVinUtil.CheckListener {
                    override fun confirm() {
                        fillOrderFromForm()
                        // The form is copied into the order first. The next button always submits,
                        // while any other button submits only when the car info is unchanged.
                        if (btnId == R.id.btn_next) {
                            checkCarInfoChanged()
                            submitCarInfoCheck(btnId, 0)
                            captureCarInfoImage()
                        } else {
                            if (isCarInfoUnchanged()) {
                                submitCarInfoCheck(btnId, 0)
                                captureCarInfoImage()
                            }
                        }
                    }

                    override fun cancel() {}
                },
                vin
            ).checkVin()
    }

    fun requestInfoFocus() {
        // The container must be focusable in touch mode for requestFocus to move focus onto it.
        viewBinding.llInfo.isFocusable = true
        viewBinding.llInfo.isFocusableInTouchMode = true
        viewBinding.llInfo.requestFocus()
    }

    fun fillFromTrafficBean(trafficBean: TrafficBean) {
        if (!TextUtils.isEmpty(trafficBean.carKindCode)) {
            viewBinding.tvLicenseStyle.text = CityAndLogoUtils.getCarKindName(trafficBean.carKindCode)
            orderDetails!!.carKindCode = trafficBean.carKindCode
        }

        // The transfer date is taken only while the transfer checkbox is checked. Otherwise it is
        // ignored.
        if (!TextUtils.isEmpty(trafficBean.transferDate)
            && viewBinding.ckIsGuohu.isChecked
        ) {
            viewBinding.tvGuohuDate.text = trafficBean.transferDate
        }

        if (!TextUtils.isEmpty(trafficBean.enrollDate)) {
            viewBinding.tvRegisterDate.text = trafficBean.enrollDate
            // The cached end-date dialog is dropped whenever a new register date is filled in.
            nowEndDateDialog = null
        }

        if (!TextUtils.isEmpty(trafficBean.vin)) {
            // The field shows what UIUtils.getDisplayStr returns, while the full value stays in
            // vin and is handed to the watcher. The watcher is detached for this write so the
            // display text is not taken as typed input, and it is attached again afterwards.
            viewBinding.etVin.removeTextChangedListener(licenseNoWatcher)
            vin = trafficBean.vin
            viewBinding.etVin.setText(
                UIUtils.getDisplayStr(vin, 0, 8, 10)
            )
            // setText moves the cursor to the start, so it is put back at the end of the text.
            viewBinding.etVin.setSelection(viewBinding.etVin.text.length)
            licenseNoWatcher.setValue(vin)
            viewBinding.etVin.addTextChangedListener(licenseNoWatcher)
        }

        if (!TextUtils.isEmpty(trafficBean.engine)) {
            // Same pattern as the VIN field: engineNo keeps the full value and the field only
            // shows the display form.
            viewBinding.etEngineId.removeTextChangedListener(engineTextWatcher)
            engineNo = trafficBean.engine
            viewBinding.etEngineId.setText(
                UIUtils.getDisplayStr(engineNo, 4, 0, 2)
            )
            viewBinding.etEngineId.setSelection(viewBinding.etEngineId.text.length)
            engineTextWatcher.setValue(engineNo)
            viewBinding.etEngineId.addTextChangedListener(engineTextWatcher)
        }

        if (!TextUtils.isEmpty(trafficBean.carUsedType))
            viewBinding.tvCarUseStyle.text = CityAndLogoUtils.getUsedType(trafficBean.carUsedType)

        if (!TextUtils.isEmpty(trafficBean.vehicleKindCode)) {
            // This gives text such as "K33-name": the code, then the name looked up for it.
            viewBinding.tvCarStyle.text =
                String.format(
                    "%s-%s",
                    trafficBean.vehicleKindCode,
                    CityAndLogoUtils.getVehicleName(trafficBean.vehicleKindCode)
                )
            orderDetails!!.vehicleKindCode = trafficBean.vehicleKindCode
        }

        if (!TextUtils.isEmpty(trafficBean.modelCode)) modelCode = trafficBean.modelCode

        if (!TextUtils.isEmpty(trafficBean.brandName))
            // also sets the label and still returns the brand name, so brandName and the label
            // match.
            brandName = trafficBean.brandName.also { viewBinding.tvPPXH.text = it }

        if (!TextUtils.isEmpty(trafficBean.vehicleSeat))
            // A seat count of "5" is shown as "5座".
            viewBinding.tvSeatNum.text = String.format("%s座", trafficBean.vehicleSeat)

        if (!TextUtils.isEmpty(trafficBean.wholeWeight))
            viewBinding.etCurbWeight.text =
                if (trafficBean.wholeWeight.toDouble() == 0.0) "" else trafficBean.wholeWeight

        if (!TextUtils.isEmpty(trafficBean.exhaustScale))
            viewBinding.etExhaustScale.text = trafficBean.exhaustScale

        if (!TextUtils.isEmpty(trafficBean.haulage))
            // Zero haulage shows as empty, the same rule as curb weight.
            viewBinding.etTractionQuality.text =
                if (trafficBean.haulage.toDouble() == 0.0) "" else trafficBean.haulage

        if (!TextUtils.isEmpty(trafficBean.tonCount)) {
            viewBinding.etTonCount.text =
                if (trafficBean.tonCount.toDouble() == 0.0) "" else trafficBean.tonCount
        }
    }

    fun startSearchActivity(
        isVinSearch: Boolean,
        isVinDataError: Boolean,
        ppxh: String,
        toastMsg: String,
        licenseNo: String,
        clazz: Class<*>,
        bundle: Bundle?,
        vin: String
    ) {
        val intent = Intent(this@QuoteCarInfoActivity, clazz)
        intent.putExtra(
            "isError",
            isVinDataError
        )
        intent.putExtra("vin_searchData", isVinSearch)
        intent.putExtra("get_ppxh", ppxh)

        intent.putExtra(
            "company",
            orderDetails!!.companyCode
        )
        intent.putExtra("city", orderDetails!!.city)
        intent.putExtra("desc", toastMsg)
        intent.putExtra("licenseNo", licenseNo)
        intent.putExtra("get_vin", vin)
        intent.putExtra(
            "insAccount",
            orderDetails!!.insAccount
        )
        intent.putExtra("order", orderDetails!!.order)
        // putExtras runs last, so any key in the bundle replaces the extra of the same name set
        // above.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun openModelSearch(
        modelList: ArrayList<out Parcelable>?
    ) {
        // A non-empty list goes to the VIN search screen under the "list" key. A null or empty
        // list opens the plain search with no bundle.
        if (modelList != null && modelList.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", modelList)
            startSearchActivity(
                true,
                false,
                brandName,
                "",
                orderDetails!!.licenseNo,
                SearchModelForVinActivity::class.java,
                bundle,
                vin.trim { it <= ' ' }.uppercase(
                    Locale.getDefault()
                )
            )
        } else {
            startSearchActivity(
                false,
                false,
                brandName,
                "",
                orderDetails!!.licenseNo,
                SearchModelActivity::class.java,
                null,
                vin.trim { it <= ' ' }.uppercase(
                    Locale.getDefault()
                )
            )
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): FragmentFillcarinfoBinding {
        return FragmentFillcarinfoBinding.inflate(inflater)
    }

    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }
}
