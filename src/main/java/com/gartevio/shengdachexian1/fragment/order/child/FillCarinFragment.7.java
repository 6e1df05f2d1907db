package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hutool.core.collection.CollUtil;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.insurance.databinding.LayoutStickviewBinding;
import com.example.mvvm.dialog.DialogTool;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogGuohu;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import java.util.List;

/**
 * @description: 报价填写车辆页面
 */
public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {
    public LayoutStickviewBinding stickViewBinding;

    public DialogGifLoading gifLoadingDialog;
    public DialogCARLoading carLoadingDialog;

    public PassBean passBean;//从上个界面传递过来的对象
    public String modelCode;//车型编码
    public String engineNo = "";
    public String vin = "";
    public String vehicleKindCode = "";
    public String brandName = "";

    public SubmitOrder submitOrder;

    public final void applyStoreCityResult(ActivityResult activityResult) {
        // Only result code 1110 with a "cityInfo" extra is applied. The name is shown and the city
        // code is kept in the view tag.
        if (activityResult != null && activityResult.getData() != null && activityResult.getResultCode() == 1110) {
            CityInfo cityInfo = (CityInfo) activityResult.getData().getParcelableExtra("cityInfo");
            if (cityInfo != null) {
                ((FragmentFillcarinfoBinding) getViewBinding()).tvStoreCity.setText(cityInfo.getName());
                ((FragmentFillcarinfoBinding) getViewBinding()).tvStoreCity.setTag(cityInfo.getCode());
            }
        }
    }

    public final void applySeatNum(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvSeatNum.setText(serviceNickBean.getServiceName());
    }

    public final void applyStoreType(DialogOneWheel dialogOneWheel, View winBtn) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvStoreType.setText(dialogOneWheel.getStringValue());
        // The picker is closed only after its value has been copied to the field.
        dialogOneWheel.dismiss();
    }

    public final void applyVehicleInspection(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvVehicleInspection.setText(serviceNickBean.getServiceName());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvVehicleInspection.setTag(serviceNickBean.getServiceCode());
        // Only service code "2" shows the exemption-reasons row; any other code hides it. The code
        // must be non-null.
        if (serviceNickBean.getServiceCode().equals("2")) {
            ((FragmentFillcarinfoBinding) getViewBinding()).llExemptionReasons.setVisibility(View.VISIBLE);
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).llExemptionReasons.setVisibility(View.GONE);
        }
    }

    public final void applyExemptionReasons(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvExemptionReasons.setText(serviceNickBean.getServiceName());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvExemptionReasons.setTag(serviceNickBean.getServiceCode());
    }

    public final void applyTransferFlag(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvTransferFlag.setText(serviceNickBean.getServiceName());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvTransferFlag.setTag(serviceNickBean.getServiceCode());
    }

    public final void applyLocalUse(ServiceNickBean serviceNickBean) {
        // Picking the option whose name equals entry 2 of getLocalUsrList(true) blanks the text.
        // The tag is left as it was.
        if (!serviceNickBean.getServiceName().equals(((ServiceNickBean) CityAndLogoUtils.getLocalUsrList(true).get(2)).getServiceName())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse.setText(serviceNickBean.getServiceName());
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse.setTag(serviceNickBean.getServiceCode());
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse.setText("");
        }
    }

    public final void applyLocalLicense(ServiceNickBean serviceNickBean) {
        // Same rule as applyLocalUse: the option matching entry 2 of the list blanks the text and
        // leaves the tag unchanged.
        if (!serviceNickBean.getServiceName().equals(((ServiceNickBean) CityAndLogoUtils.getLocalUsrList(true).get(2)).getServiceName())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense.setText(serviceNickBean.getServiceName());
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense.setTag(serviceNickBean.getServiceCode());
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense.setText("");
        }
    }

    public final void applyLocalUseProof(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUseProof.setText(serviceNickBean.getServiceName());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUseProof.setTag(serviceNickBean.getServiceCode());
    }

    /**
     * The "不使用" option leaves the text empty, but its code is still stored in the tag.
     */
    public final void applyProjectCode(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvProjectCode.setText("不使用".equals(serviceNickBean.getServiceName()) ? "" : serviceNickBean.getServiceName());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvProjectCode.setTag(serviceNickBean.getServiceCode());
    }

    public final void applyTrafficVehicleType(ServiceNickBean serviceNickBean) {
        ((FragmentFillcarinfoBinding) getViewBinding()).tvTrafficVehicleType.setText(serviceNickBean.getServiceName());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvTrafficVehicleType.setTag(serviceNickBean.getServiceCode());
    }

    /**
     * 展示车辆品牌型号查询结果
     */
    public final void showPpxhInfo(PpxhInfo ppxhInfo) {
        fillCarInfo(ppxhInfo, 1);
        L.d("=========接口回调========");
        L.d("品牌型号==" + ppxhInfo.getVehicleName());
        L.d("车型编码==" + modelCode);
        L.d("车型种类==" + ppxhInfo.getVehicleClass());
        L.d("座位数==" + ppxhInfo.getVehicleSeat());
        L.d("排量==" + ppxhInfo.getExhaustScale());
        L.d("整备质量==" + ppxhInfo.getWholeWeight());
        L.d("新车购置价==" + ppxhInfo.getPrice());
    }

    @Override
    public void addLiveDataObserver() {
        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.getCheckCarInfoResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleCarInfoResult, this::onCarLoadingError, null);

        viewModel.getCheckVinInfoResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleVinCheckResult, this::onGifLoadingError, null);

        viewModel.getVehicleKindCodeListResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleVehicleKindCodes, null, null);

        viewModel.getRecognitionResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleDrivingRecognition, com.example.common.utils.T::showToast, this::setLoadingDialogVisible);

        viewModel.getCarKindCodeListResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleCarKindCodes, com.example.common.utils.T::showToast, null);
        observeCarInfoEvent();
    }

    /**
     * 发起车辆信息验证
     */
    public final void submitCarInfoCheck(int isSkipCgs) {
        // The loading dialog is created in initView, so it is null if this runs earlier.
        if (null != gifLoadingDialog)
            gifLoadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", SpUtils.getInstance().getToken());
        jsonObject.addProperty("company", submitOrder.getCompany());
        jsonObject.addProperty("licenseNo", submitOrder.getLicenseNo());
        jsonObject.addProperty("vin", submitOrder.getVin());
        jsonObject.addProperty("engine", submitOrder.getEngine());
        jsonObject.addProperty("enrollDate", submitOrder.getEnrollDate());
        jsonObject.addProperty("carKindCode", submitOrder.getCarKindCode());
        jsonObject.addProperty("carUsedType", submitOrder.getCarUsedType());
        jsonObject.addProperty("modelCode", submitOrder.getModelCode());
        jsonObject.addProperty("brandName", submitOrder.getBrandName());
        // Counts and measures are passed as Number values, so they appear in the JSON as numbers
        // rather than strings.
        jsonObject.addProperty("vehicleSeat", Integer.valueOf(submitOrder.getVehicleSeat()));
        jsonObject.addProperty("exhaustScale", Double.valueOf(submitOrder.getExhaustScale()));
        jsonObject.addProperty("insAccount", submitOrder.getInsAccount());
        jsonObject.addProperty("order", submitOrder.getOrder());
        jsonObject.addProperty("isNew", Integer.valueOf(submitOrder.getIsNew()));
        jsonObject.addProperty("vehicleKindCode", submitOrder.getVehicleKindCode());
        jsonObject.addProperty("wholeWeight", Double.valueOf(submitOrder.getWholeWeight()));
        jsonObject.addProperty("transferDate", submitOrder.getTransferDate());
        jsonObject.addProperty("haulage", submitOrder.getHaulage());
        jsonObject.addProperty("tonCount", Double.valueOf(submitOrder.getTonCount()));
        jsonObject.addProperty("certifyDate", submitOrder.getCertifyDate());
        jsonObject.addProperty("carCheckReason", submitOrder.getCarCheckReason());
        jsonObject.addProperty("carCheckStatus", submitOrder.getCarCheckStatus());
        // The skip flag is boxed so it goes out as a JSON number.
        jsonObject.addProperty("isSkipCgs", Integer.valueOf(isSkipCgs));
        viewModel.carInfoCheck(jsonObject);
    }

    public final void applyRenewalInfo(RenewalBean renewalBean) {
        // When the renewal has none of these six fields, the scanner is shown and the details
        // section is hidden. When any one is present, the filled-in details are shown instead.
        if (TextUtils.isEmpty(renewalBean.getVehicleKindCode()) && TextUtils.isEmpty(renewalBean.getCarUsedType())
                && TextUtils.isEmpty(renewalBean.getVin()) && TextUtils.isEmpty(renewalBean.getBrandName())
                && TextUtils.isEmpty(renewalBean.getEngine()) && TextUtils.isEmpty(renewalBean.getEnrollDate())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).rlScanner.setVisibility(View.VISIBLE);
            ((FragmentFillcarinfoBinding) getViewBinding()).llCarInfo.setVisibility(View.GONE);
            stickViewBinding.tvInput.setText("手动输入");
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).rlScanner.setVisibility(View.GONE);
            ((FragmentFillcarinfoBinding) getViewBinding()).llCarInfo.setVisibility(View.VISIBLE);
            stickViewBinding.tvInput.setText("拍照/图片上传");
        }

        // modelCode and the brand text are taken only when the renewal supplies a model code.
        // Otherwise both are cleared.
        if (!TextUtils.isEmpty(renewalBean.getModelCode())) {
            modelCode = renewalBean.getModelCode();
            ((FragmentFillcarinfoBinding) getViewBinding()).tvPPXH.setText(null == renewalBean.getBrandName() ? "" : renewalBean.getBrandName());
        } else {
            modelCode = "";
            ((FragmentFillcarinfoBinding) getViewBinding()).tvPPXH.setText("");
        }

        // When the renewal has no brand, the name falls back to the brand text written to tvPPXH
        // just above. That is why this step must come after the modelCode block.
        if (TextUtils.isEmpty(renewalBean.getBrandName())) {
            brandName = ((FragmentFillcarinfoBinding) getViewBinding()).tvPPXH.getText().toString().trim();
        } else {
            brandName = renewalBean.getBrandName();
        }

        // When the renewal has no vehicle kind and the quote is PICC-only in Hangzhou, kind "A01"
        // is used as the default. Otherwise the renewal value is kept, even if empty.
        if (TextUtils.isEmpty(renewalBean.getVehicleKindCode()) && isPiccHangzhouOnly()) {
            vehicleKindCode = "A01";
        } else {
            vehicleKindCode = renewalBean.getVehicleKindCode();
        }
        if (!TextUtils.isEmpty(vehicleKindCode)) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvCarStyle.setText(String.format("%s-%s", vehicleKindCode, CityAndLogoUtils.getVehicleName(vehicleKindCode)));
        }

        String carUsedType;
        // Same rule as the vehicle kind: PICC-only Hangzhou quotes default the use type to "211"
        // when the renewal has none.
        if (TextUtils.isEmpty(renewalBean.getCarUsedType()) && isPiccHangzhouOnly()) {
            carUsedType = "211";
        } else {
            carUsedType = renewalBean.getCarUsedType();
        }
        ((FragmentFillcarinfoBinding) getViewBinding()).tvCarUseStyle.setText(TextUtils.isEmpty(carUsedType) ? "" : CityAndLogoUtils.getUsedType(carUsedType.trim()));

        // Only kinds B02 and C90 show the traction-mass row. An empty or numerically zero haulage
        // shows a blank field. A non-numeric haulage makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(vehicleKindCode) && (vehicleKindCode.equals("B02") || vehicleKindCode.equals("C90"))) {
            ((FragmentFillcarinfoBinding) getViewBinding()).llTractionQuality.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(renewalBean.getHaulage()) || Double.parseDouble(renewalBean.getHaulage()) == 0) {
                ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setText("");
            } else {
                ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setText(renewalBean.getHaulage());
            }
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).llTractionQuality.setVisibility(View.GONE);
        }

        ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setText(renewalBean.getTonCount() == 0 ? "" : String.valueOf(renewalBean.getTonCount()));
        // Kinds starting with "B" show the ton-count row, except B02, which uses the traction row
        // instead. For example, B01 shows it and B02 hides it.
        if (!TextUtils.isEmpty(vehicleKindCode) && vehicleKindCode.startsWith("B") && !vehicleKindCode.equals("B02")) {
            ((FragmentFillcarinfoBinding) getViewBinding()).llTonCount.setVisibility(View.VISIBLE);
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).llTonCount.setVisibility(View.GONE);
        }

        ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setText(renewalBean.getWholeWeight() == 0 ? "" : String.valueOf(renewalBean.getWholeWeight()));

        if (!TextUtils.isEmpty(renewalBean.getEngine())) {
            engineNo = renewalBean.getEngine().trim();
            // Only the displayed text is masked through getDisplayStr. engineNo keeps the full
            // trimmed value for submission.
            if (passBean.isEncryption()) {
                ((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.setText(UIUtils.getDisplayStr(engineNo, 4, 0, 2));
            } else {
                ((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.setText(engineNo);
            }
            ((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.setSelection(((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.getText().length());
        }

        if (!TextUtils.isEmpty(renewalBean.getVin())) {
            vin = renewalBean.getVin().trim();
            // As with the engine number, only the field shows the masked form. vin keeps the full
            // trimmed value.
            if (passBean.isEncryption()) {
                ((FragmentFillcarinfoBinding) getViewBinding()).etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));
            } else {
                ((FragmentFillcarinfoBinding) getViewBinding()).etVin.setText(vin);
            }
            ((FragmentFillcarinfoBinding) getViewBinding()).etVin.setSelection(((FragmentFillcarinfoBinding) getViewBinding()).etVin.getText().length());
        }

        if (!TextUtils.isEmpty(renewalBean.getEnrollDate())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvRegisterDate.setText(renewalBean.getEnrollDate().trim());
        }

        // Kinds for which isHandCar is true always show the seat count, even "0座". Other kinds
        // show a blank field for zero seats.
        if (CityAndLogoUtils.isHandCar(vehicleKindCode)) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvSeatNum.setText(String.format("%s座", renewalBean.getVehicleSeat()));
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvSeatNum.setText(renewalBean.getVehicleSeat() == 0 ? "" : String.format("%s座", renewalBean.getVehicleSeat()));
        }

        // A transfer date marks the car as transferred: the notice dialog opens, the checkbox is
        // checked and the date is filled in.
        if (!TextUtils.isEmpty(renewalBean.getTransferDate())) {
            new DialogGuohu(mCreateOrderActivity).show();
            ((FragmentFillcarinfoBinding) getViewBinding()).ckIsGuohu.setChecked(true);
            ((FragmentFillcarinfoBinding) getViewBinding()).tvGuohuDate.setText(renewalBean.getTransferDate());
        }
        // Zero means no transfer flag, so the selector keeps its current value.
        if (renewalBean.getTransferFlag() != 0) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvTransferFlag.setText(CityAndLogoUtils.getTransferFlagName(renewalBean.getTransferFlag() + ""));
            ((FragmentFillcarinfoBinding) getViewBinding()).tvTransferFlag.setTag(renewalBean.getTransferFlag() + "");
        }
        ((FragmentFillcarinfoBinding) getViewBinding()).tvIssueDate.setText(renewalBean.getCertifyDate());
        ((FragmentFillcarinfoBinding) getViewBinding()).tvInvoiceDate.setText(TextUtils.isEmpty(renewalBean.getCarReceiptDate()) ? "" : renewalBean.getCarReceiptDate());
        ((FragmentFillcarinfoBinding) getViewBinding()).etNewFpNum.setText(TextUtils.isEmpty(renewalBean.getCarReceiptNo()) ? "" : renewalBean.getCarReceiptNo());
        // A warning dialog is shown only for unencrypted orders that already carry a plate number.
        // The dialog is stored in the button's tag, which the click handler uses to dismiss it.
        if (!passBean.isEncryption() && !TextUtils.isEmpty(renewalBean.getLicenseNo())) {
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, 2, "重要提示", UIUtils.getString(com.example.common.R.string.xsz_ren_nodata), "确定", v -> {
                ((Dialog) v.getTag()).dismiss();
            });
        }
        ((FragmentFillcarinfoBinding) getViewBinding()).ckIsLoan.setChecked(renewalBean.getIsLoanCar() == 1 ? true : false);

        if (!TextUtils.isEmpty(renewalBean.getLocalUse())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse.setText(CityAndLogoUtils.getLocalUsrName(renewalBean.getLocalUse()));
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse.setTag(renewalBean.getLocalUse());
        }
        if (!TextUtils.isEmpty(renewalBean.getLocalLicense())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense.setText(CityAndLogoUtils.getLocalUsrName(renewalBean.getLocalLicense()));
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense.setTag(renewalBean.getLocalLicense());
        }
        if (!TextUtils.isEmpty(renewalBean.getIsOfferLocalUseProof())) {
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUseProof.setText(CityAndLogoUtils.getLocalUsrName(renewalBean.getIsOfferLocalUseProof()));
            ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUseProof.setTag(renewalBean.getIsOfferLocalUseProof());
        }
        // A null submitOrder passes an empty city. carUsedType may also be empty or null here.
        updateExhaustScaleState(submitOrder != null ? submitOrder.getCity() : "", carUsedType, vehicleKindCode);
    }

    public final String resolveLicenseNo() {
        String licenseNo = passBean.getLicenseNo();
        if (passBean.getIsNew() == 1 && TextUtils.isEmpty(passBean.getLicenseNo())) {
            if (!TextUtils.isEmpty(engineNo.trim()) && engineNo.trim().length() >= 6) {
                // A new car with no plate gets a placeholder plate from the engine number: its
                // last six characters, upper-cased. For example, engine "ab12345678" gives
                // "345678". A shorter number is used whole, upper-cased, and an empty engineNo
                // gives "".
                return engineNo.trim().substring(engineNo.trim().length() - 6).toUpperCase();
            }
            return engineNo.trim().toUpperCase();
        }
        return licenseNo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        stickViewBinding = LayoutStickviewBinding.inflate(getLayoutInflater());
        // This keeps the parent from taking over drags that reach the image edge.
        stickViewBinding.image.setAllowParentInterceptOnEdge(false);
        ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.addView(stickViewBinding.getRoot());

        gifLoadingDialog = new DialogGifLoading(mCreateOrderActivity, getViewLifecycleOwner(), "正在验证车辆信息，请稍等");
        carLoadingDialog = new DialogCARLoading(mCreateOrderActivity, "2");
        ((FragmentFillcarinfoBinding) getViewBinding()).llTips.tips.setText("您输入的车辆信息与您的保费息息相关，请准确填写！");
        ((FragmentFillcarinfoBinding) getViewBinding()).btnNext.setText("继续报价");
        //获取所有填入的数据
        passBean = mCreateOrderActivity.getPassBean();
        // Without a PassBean, listeners and order data are never bound. Later methods that read
        // passBean assume it is set.
        if (null == passBean) return;
        bindListeners();
        bindOrderInfo();
        initInputListeners();
    }

    public final void showVehiclePhoto() {
        if (!TextUtils.isEmpty(passBean.getPath())) {
            // The tag marks that a photo was loaded. The photo area is shown only while the car
            // details section is visible.
            stickViewBinding.llPhotoBg.setTag(true);
            CityAndLogoUtils.setImageScale(stickViewBinding.image, passBean.getPath());
            if (((FragmentFillcarinfoBinding) getViewBinding()).llCarInfo.getVisibility() == View.VISIBLE) {
                stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when exactly one company is selected, that company is "PICC", and the order city
     * is Hangzhou. submitOrder must be non-null here.
     */
    public final boolean isPiccHangzhouOnly() {
        List<String> companyStrings = submitOrder.getCompanyStrings();
        return CollUtil.isNotEmpty(companyStrings)
                && companyStrings.size() == 1
                && companyStrings.contains("PICC")
                && InsuranceConfig.isHangZhou(submitOrder.getCity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // submitOrder is read here, before initView, so the submit and city checks can use it.
            // It stays null when the fragment has no arguments.
            submitOrder = (SubmitOrder) getArguments().getParcelable("orderValues");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The transfer details row follows the checkbox. Focus is moved afterwards so the layout
        // change is in view.
        if (isChecked) {
            ((FragmentFillcarinfoBinding) getViewBinding()).llTransferInfo.setVisibility(View.VISIBLE);
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).llTransferInfo.setVisibility(View.GONE);
        }
        focusInfoLayout();
    }
}
