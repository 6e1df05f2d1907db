package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.CheckCarBean
import com.gartevio.shengdachexian1.base.bean.ProjectBean
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogGuohu
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

class QuoteCarInfoActivity : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Must be set before fillCarInfo runs, because every read below uses !! and a null here throws
     * NullPointerException.
     */
    var orderDetails: OrderDetailsResponse? = null
    var modelCode: String? = null
    /**
     * Filled only when companyInfo has a non-empty project list. The first entry is then an empty
     * code labelled "不使用", followed by one entry per project.
     */
    val carInfoList: MutableList<ServiceNickBean> = ArrayList()
    /**
     * engineNo and vin keep the trimmed raw values. The edit fields show whatever
     * UIUtils.getDisplayStr returns instead, so the field text can differ from these.
     */
    var engineNo: String = ""
    var vin: String = ""
    var brandName: String = ""
    val checkCarBeans: MutableList<CheckCarBean> = ArrayList()

    /**
     * 填充数据
     */
    private fun fillCarInfo() {
        viewBinding.fillCarInfoTitle.setCenterText(
            String.format(
                "%s-%s", orderDetails!!.licenseNo,
                orderDetails!!.company
            )
        )
        //校验车辆信息
        checkCarBeans?.let {
            it.add(
                CheckCarBean(
                    "车辆类型",
                    orderDetails?.vehicleKindCode ?: ""
                )
            )
            it.add(
                CheckCarBean(
                    "使用性质",
                    orderDetails?.carUsedType ?: ""
                )
            )
            it.add(
                CheckCarBean(
                    "品牌型号",
                    orderDetails?.modelCode ?: ""
                )
            )
            it.add(
                CheckCarBean(
                    "初登日期",
                    orderDetails?.enrollDate ?: ""
                )
            )
            it.add(CheckCarBean("座位数", orderDetails?.vehicleSeat.toString()))


        }
        // The first radio button is checked in both branches. The second option is shown only when
        // isNew is 1.
        if (orderDetails!!.isNew == 1) {
            val rb_new: RadioButton = viewBinding.rgRecoign.getChildAt(0) as RadioButton
            rb_new.isChecked = true
            rb_new.text = "新车合格证识别"
            viewBinding.rgRecoign.getChildAt(1).visibility = View.VISIBLE
        } else {
            val rb_new: RadioButton = viewBinding.rgRecoign.getChildAt(0) as RadioButton
            rb_new.isChecked = true
            rb_new.text = "行驶证识别"
            viewBinding.rgRecoign.getChildAt(1).visibility = View.GONE
        }
        // With no companyInfo, every optional section is hidden. Each flag counts only when it
        // equals 1, so any other value also hides its section.
        if (orderDetails!!.companyInfo != null) {
            updateSaleCompanyVisibility(orderDetails!!.companyInfo.isNeedSaleInfo == 1)
            setIssueDateVisible(orderDetails!!.companyInfo.isNeedCertifyDate == 1)
            updateExhaustScaleView(orderDetails!!.companyInfo.isNeedExhaustScale == 1)

            setPowerVisible(orderDetails?.companyInfo?.isVehiclePower == 1)
            updateInvoiceSection(orderDetails?.companyInfo?.isUsedCarInvoiceAmount == 1)
            updateNewCarPriceView(orderDetails!!.companyInfo.isNeedPriceT == 1)

            setKnowLoanVisible(orderDetails!!.companyInfo.isNeedKnowLoan == 1)
            updateNewCarInvoiceView(orderDetails!!.companyInfo.newCarReceipt == 1)
            updateVehicleInspectionView(orderDetails!!.companyInfo.isNeedCarCheckStatus == 1)
            setVerifyInformVisible(orderDetails!!.companyInfo.isNeedVerifyInform == 1)
            if (orderDetails!!.companyInfo.projects != null && !orderDetails!!.companyInfo.projects.isEmpty()) {
                // The empty code gives the user a way to choose no project.
                carInfoList.add(ServiceNickBean("", "不使用"))
                for (bean: ProjectBean in orderDetails!!.companyInfo.projects) {
                    carInfoList.add(ServiceNickBean(bean.projectCode, bean.projectName))
                }
            }
            updateProjectCodeView(orderDetails!!.companyInfo.projects != null && !orderDetails!!.companyInfo.projects.isEmpty())
            showTransferFlag(orderDetails!!.companyInfo.isTransferFlag == 1)
            updateLocalUseView(orderDetails!!.companyInfo.isLocalUse == 1)
            updateLocalLicenseView(orderDetails!!.companyInfo.isLocalLicense == 1)
            updateLocalUseProofView(orderDetails!!.companyInfo.isNeedOfferLocalUseProof == 1)

        } else {
            updateSaleCompanyVisibility(false)
            setIssueDateVisible(false)
            updateExhaustScaleView(false)
            setPowerVisible(false)
            updateInvoiceSection(false)
            updateNewCarPriceView(false)
            setKnowLoanVisible(false)
            updateNewCarInvoiceView(false)
            updateVehicleInspectionView(false)
            setVerifyInformVisible(false)
            updateProjectCodeView(false)
            showTransferFlag(false)
            updateLocalUseView(false)
            updateLocalLicenseView(false)
            updateLocalUseProofView(false)
        }
        // This row is always hidden here, whatever companyInfo says.
        setTrafficVehicleTypeVisible(false)

        viewBinding.tvInvoiceDate.text =
            if (TextUtils.isEmpty(orderDetails!!.carReceiptDate)) "" else orderDetails!!.carReceiptDate
        viewBinding.etNewFpNum.setText(
            if (TextUtils.isEmpty(orderDetails!!.carReceiptNo)) "" else orderDetails!!.carReceiptNo
        )
        viewBinding.ckIsLoan.setChecked(orderDetails!!.isLoanCar == 1)
        // When modelCode is empty, the brand text is cleared even if branName has a value.
        if (!TextUtils.isEmpty(orderDetails!!.modelCode)) {
            modelCode = orderDetails!!.modelCode
            viewBinding.tvPPXH.text =
                if (orderDetails!!.branName == null) "" else orderDetails!!.branName
        } else {
            modelCode = ""
            viewBinding.tvPPXH.text = ""
        }
        viewBinding.tvLicenseStyle.text = CityAndLogoUtils.getCarKindName(orderDetails!!.carKindCode)
        viewBinding.tvCarStyle.text = String.format(
            "%s-%s", orderDetails!!.vehicleKindCode,
            CityAndLogoUtils.getVehicleName(orderDetails!!.vehicleKindCode)
        )

        // The traction row shows only for B02 and C90. A haulage of 0 is shown as an empty field.
        if (!TextUtils.isEmpty(orderDetails!!.vehicleKindCode) && (orderDetails!!.vehicleKindCode == "B02" || orderDetails!!.vehicleKindCode == "C90")) {
            viewBinding.llTractionQuality.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(orderDetails!!.haulage) && orderDetails!!.haulage.toDouble() != 0.0) {
                viewBinding.etTractionQuality.setText(orderDetails!!.haulage)
            } else {
                viewBinding.etTractionQuality.setText("")
            }
        } else {
            viewBinding.llTractionQuality.setVisibility(View.GONE)
        }
        // A ton count of 0.0 is shown as empty.
        viewBinding.etTonCount.setText(if (orderDetails!!.tonCount == 0.0) "" else orderDetails!!.tonCount.toString())
        // Codes starting with "B" show the ton row, except B02, which gets the traction row
        // instead. For example, B01 shows the ton row and B02 hides it.
        if (!TextUtils.isEmpty(orderDetails!!.vehicleKindCode) && orderDetails!!.vehicleKindCode.startsWith(
                "B"
            ) && orderDetails!!.vehicleKindCode != "B02"
        ) {
            viewBinding.llTonCount.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llTonCount.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(orderDetails!!.engine)) {
            // The trim drops every char up to ' ' from both ends, which covers spaces and control
            // characters.
            engineNo = orderDetails!!.engine.trim { it <= ' ' }
            viewBinding.etEngineId.setText(
                UIUtils.getDisplayStr(
                    orderDetails!!.engine.trim { it <= ' ' }, 4, 0, 2
                )
            )
            // Puts the cursor after the displayed text.
            viewBinding.etEngineId.setSelection(viewBinding.etEngineId.getText().length)
        }
        if (!TextUtils.isEmpty(orderDetails!!.vin)) {
            vin = orderDetails!!.vin.trim { it <= ' ' }
            viewBinding.etVin.setText(
                UIUtils.getDisplayStr(
                    orderDetails!!.vin.trim { it <= ' ' }, 0, 8, 10
                )
            )
            viewBinding.etVin.setSelection(viewBinding.etVin.getText().length)
        }

        viewBinding.tvCarUseStyle.text =
            if (!TextUtils.isEmpty(orderDetails!!.carUsedType)) CityAndLogoUtils.getUsedType(
                orderDetails!!.carUsedType.trim { it <= ' ' }) else ""
        if (!TextUtils.isEmpty(orderDetails!!.enrollDate)) viewBinding.tvRegisterDate.setText(
            orderDetails!!.enrollDate.trim { it <= ' ' })
        // For kinds matched by isHandCar the seat count is always shown, so 0 appears as "0座". For
        // other kinds, 0 leaves the field blank.
        if (CityAndLogoUtils.isHandCar(orderDetails!!.vehicleKindCode)) {
            viewBinding.tvSeatNum.setText(String.format("%s座", orderDetails!!.vehicleSeat))
        } else {
            viewBinding.tvSeatNum.text =
                if (orderDetails!!.vehicleSeat == 0) "" else String.format(
                    "%s座",
                    orderDetails!!.vehicleSeat
                )
        }
        viewBinding.etCurbWeight.setText(if (orderDetails!!.wholeWeight == 0.0) "" else orderDetails!!.wholeWeight.toString())
        // A non-empty transferDate opens the dialog and ticks the box every time this method runs.
        if (!TextUtils.isEmpty(orderDetails!!.transferDate)) {
            val guohu = DialogGuohu(this)
            guohu.show()
            viewBinding.ckIsGuohu.setChecked(true)
            viewBinding.tvGuohuDate.text = orderDetails!!.transferDate
        }
        // A transferFlag of 0 leaves the field untouched. Otherwise the tag holds the code as a
        // string, e.g. 2 becomes "2".
        if (orderDetails!!.transferFlag != 0) {
            viewBinding.tvTransferFlag.text =
                CityAndLogoUtils.getTransferFlagName("" + orderDetails!!.transferFlag)
            viewBinding.tvTransferFlag.setTag("" + orderDetails!!.transferFlag)
        }
        viewBinding.tvIssueDate.text = orderDetails!!.certifyDate
        brandName = orderDetails!!.branName
        // In the three local fields below, the text shows the name from getLocalUsrName and the
        // tag keeps the raw code.
        if (!TextUtils.isEmpty(orderDetails!!.localUse)) {
            viewBinding.tvLocalUse.text = CityAndLogoUtils.getLocalUsrName(orderDetails!!.localUse)
            viewBinding.tvLocalUse.setTag(orderDetails!!.localUse)
        }
        if (!TextUtils.isEmpty(orderDetails!!.localLicense)) {
            viewBinding.tvLocalLicense.setText(
                CityAndLogoUtils.getLocalUsrName(
                    orderDetails!!.localLicense
                )
            )
            viewBinding.tvLocalLicense.setTag(orderDetails!!.localLicense)
        }
        if (!TextUtils.isEmpty(orderDetails!!.isOfferLocalUseProof)) {
            viewBinding.tvLocalUseProof.setText(
                CityAndLogoUtils.getLocalUsrName(
                    orderDetails!!.isOfferLocalUseProof
                )
            )
            viewBinding.tvLocalUseProof.setTag(orderDetails!!.isOfferLocalUseProof)
        }
        // This call comes last and passes the order's city, use type and kind code.
        updateExhaustScaleEnabled(
            orderDetails!!.city,
            orderDetails!!.carUsedType,
            orderDetails!!.vehicleKindCode
        )
    }

}
