package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.insurance.databinding.LayoutStickviewBinding;
import com.example.mvvm.dialog.DialogTool;
import com.example.ocr_ui.bean.PictureInfo;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {
    public PassBean passBean;
    public SubmitOrder submitOrder; // 订单请求数据
    public DialogCARLoading carLoadingDialog; // loadingDialog

    public String vin = "", brandName = "";
    public PictureInfo pictureInfo;
    public LicenseTypeSelectUtil licenseTypeSelectUtil;
    public String vehicleKindCode = "";
    public LayoutStickviewBinding stickViewBinding;

    public boolean agreementChecked = false;

    /**
     * Fills fields from a recognised purchase invoice. Kind codes and invoice fields that are
     * empty leave the current screen values untouched.
     */
    private void fillFromVehicleInvoice(VehicleInvoiceBean vehicleInvoiceBean) {
        stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
        stickViewBinding.llPhotoBg.setTag(true);
        // When there is no pictureInfo, an empty path is passed.
        CityAndLogoUtils.setImageScale(stickViewBinding.image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        getViewBinding().etVin.setText(vehicleInvoiceBean.getVin());
        getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
        // An engine number of "无" becomes an empty field, which validateInput then rejects until
        // one is entered.
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getEngine()) && vehicleInvoiceBean.getEngine().equals("无")) {
            getViewBinding().etEngineId.setText("");
        } else {
            getViewBinding().etEngineId.setText(vehicleInvoiceBean.getEngine());
            getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
        }
        // Seat count is written only when the field is still empty, so a value already shown is
        // kept. When isHandCar holds, a seat count of 0 still shows as "0座"; otherwise 0 leaves
        // the field blank.
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(this.vehicleKindCode)) {
                getViewBinding().tvSeatNum.setText((String.format("%s座", vehicleInvoiceBean.getVehicleSeat())));
            } else {
                getViewBinding().tvSeatNum.setText(vehicleInvoiceBean.getVehicleSeat() == 0 ? "" : (String.format("%s座", vehicleInvoiceBean.getVehicleSeat())));
            }
        }
        // vehicleKindCode changes only when the invoice supplies one.
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getVehicleKindCode())) {
            getViewBinding().tvCarStyle.setText(String.format("%s-%s", vehicleInvoiceBean.getVehicleKindCode(),
                    CityAndLogoUtils.getVehicleName(vehicleInvoiceBean.getVehicleKindCode())));
            vehicleKindCode = vehicleInvoiceBean.getVehicleKindCode();
        }
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getCarKindCode())) {
            CarKindCodeBean carKindCodeBean = CityAndLogoUtils.getCarKindBean(vehicleInvoiceBean.getCarKindCode());
            // If the kind code has no matching CarKindCodeBean, both the label and passBean keep
            // their previous values.
            if (carKindCodeBean != null) {
                getViewBinding().tvLicenseStyle.setText(carKindCodeBean.getName());
                passBean.setCarKindCodeBean(carKindCodeBean);
            }
        }
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getInvoiceDate())) {
            getViewBinding().tvInvoiceDate.setText(vehicleInvoiceBean.getInvoiceDate());
        }
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getInvoiceNo())) {
            getViewBinding().etNewFpNum.setText(vehicleInvoiceBean.getInvoiceNo());
        }

    }

    /**
     * Checks run in screen order and stop at the first failure, showing one message for it and
     * returning false. Sections that are hidden are skipped entirely.
     */
    private boolean validateInput() {

        if (getViewBinding().ckIsGuohu.isChecked() && TextUtils.isEmpty(getViewBinding().tvGuohuDate.getText().toString().trim())) {
            T.showToast("请选择过户日期");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().tvLicenseStyle.getText().toString())) {
            T.showToast("请选择号牌类型");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().tvCarStyle.getText().toString().trim())) {
            T.showToast("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().tvCarUseStyle.getText().toString().trim())) {
            T.showToast("请选择使用性质");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().etVin.getText().toString().trim())) {
            T.showToast("请输入车架号");
            return false;
        }
        if (TextUtils.isEmpty(getViewBinding().tvPPXH.getText().toString().trim())) {
            T.showToast("请选择品牌型号");
            return false;
        }

        if (TextUtils.isEmpty(getViewBinding().etEngineId.getText().toString().trim())) {
            T.showToast("请输入发动机号");
            return false;
        }

        if (getViewBinding().llTractionQuality.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().etTractionQuality.getText().toString())) {
                T.showToast("请输入牵引质量");
                return false;
            }
            // The field must hold numeric text, because parseDouble throws on anything else.
            if (Double.parseDouble(getViewBinding().etTractionQuality.getText().toString()) <= 0) {
                T.showToast("请输入正确的牵引质量");
                return false;
            }
        }


        // Curb weight is optional, but when it is given it must lie in (0, 999999.99]. For
        // example, "0" and "1000000" are rejected and "1500" passes.
        if (!TextUtils.isEmpty(getViewBinding().etCurbWeight.getText().toString())
                && (Double.parseDouble(getViewBinding().etCurbWeight.getText().toString().trim()) <= 0
                || Double.parseDouble(getViewBinding().etCurbWeight.getText().toString().trim()) > 999999.99)) {
            T.showToast("请输入正确的整备质量");
            return false;
        }

        if (getViewBinding().llTonCount.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().etTonCount.getText().toString())) {
                T.showToast("请输入核定载质量");
                return false;
            }

            // Same range as curb weight: "0.5" passes and "0" is rejected.
            if (Double.parseDouble(getViewBinding().etTonCount.getText().toString().trim()) <= 0
                    || Double.parseDouble(getViewBinding().etTonCount.getText().toString().trim()) > 999999.99) {
                T.showToast("请输入正确的核定载质量");
                return false;
            }
        }


        if (TextUtils.isEmpty(getViewBinding().tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择初登日期");
            return false;
        }
        if (!ValidateUtils.isRegisterDate(getViewBinding().tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择正确的日期格式");
            return false;
        }
        // Both dates are compared using the yyyy-MM-dd pattern, after the format check above.
        if (DateUtils.isPastNowDate(getViewBinding().tvRegisterDate.getText().toString().trim(), "yyyy-MM-dd")) {
            T.showToast("初登日期必须小于当前日期");
            return false;
        }

        // The issue date is optional. It is checked for format and against today only when it is
        // filled in.
        if (getViewBinding().llIssueDate.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(getViewBinding().tvIssueDate.getText().toString().trim())
                    && !ValidateUtils.isRegisterDate(getViewBinding().tvIssueDate.getText().toString().trim())) {
                T.showToast("请选择正确的发证日期格式");
                return false;
            }
            if (!TextUtils.isEmpty(getViewBinding().tvIssueDate.getText().toString().trim()) && DateUtils.isPastNowDate(getViewBinding().tvIssueDate.getText().toString().trim(), "yyyy-MM-dd")) {
                T.showToast("发证日期必须小于当前日期");
                return false;
            }
        }
        // With the agreement box checked, a missing exhaust scale opens a one-button dialog
        // instead of a toast. The toast check at 184 is therefore reached only while
        // agreementChecked is false. The dialog's button closes the Dialog kept in the clicked
        // view's tag.
        if (getViewBinding().llExhaustScale.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(getViewBinding().etExhaustScale.getText().toString().trim())
                && agreementChecked
        ) {
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, 2, "提示", UIUtils.getString(com.example.common.R.string.exhaustScale_hint), "确定", (v) -> {
                ((Dialog) v.getTag()).dismiss();
                return;
            });
            return false;
        }
        if (getViewBinding().llExhaustScale.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getViewBinding().etExhaustScale.getText().toString().trim())) {
            T.showToast("请输入排量信息");
            return false;
        }
        // The invoice is required only when its section is visible and the company info sets
        // newCarReceipt to 1. The number may have at most 10 characters, so "12345678901" is
        // rejected.
        if (getViewBinding().llNewCarInvoice.getVisibility() == View.VISIBLE && submitOrder.getCompanyInfo() != null && submitOrder.getCompanyInfo().getNewCarReceipt() == 1) {
            if (TextUtils.isEmpty(getViewBinding().tvInvoiceDate.getText().toString())) {
                T.showToast("请选择购车发票日期");
                return false;
            }
            if (TextUtils.isEmpty(getViewBinding().etNewFpNum.getText().toString())) {
                T.showToast("请输入购车发票号码");
                return false;
            }
            if (getViewBinding().etNewFpNum.getText().toString().length() > 10) {
                T.showToast("请输入正确的购车发票号码");
                return false;
            }
        }
        // The sales company fields are required only when the section is visible and the order's
        // city takes new-car input.
        if (getViewBinding().llCarSalesComapny.getVisibility() == View.VISIBLE && InsuranceConfig.isNewCarInput(submitOrder.getCity())) {
            if (TextUtils.isEmpty(getViewBinding().etCarSalesCompanyName.getText().toString())) {
                T.showToast("请输入销售公司名称");
                return false;
            }
            if (TextUtils.isEmpty(getViewBinding().tvStoreType.getText().toString())) {
                T.showToast("请选择是否是4S店");
                return false;
            }
            if (TextUtils.isEmpty(getViewBinding().tvStoreCity.getText().toString())) {
                T.showToast("请选择新车销售城市");
                return false;
            }
        }

        return true;
    }

    /**
     * Fills fields from a recognised driving licence.
     */
    private void fillFromDrivingLicense(DrivingRecognitionBean drivingLicenseBean) {
        stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
        stickViewBinding.llPhotoBg.setTag(true);
        CityAndLogoUtils.setImageScale(stickViewBinding.image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        getViewBinding().etVin.setText(drivingLicenseBean.getVin());
        getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
        // For new orders only, an engine number of "无" is blanked so that validateInput asks the
        // user to type one. For other orders the recognised text is kept as it is.
        if (passBean.getIsNew() == 1) { //新保单设置空值
            if (!TextUtils.isEmpty(drivingLicenseBean.getEngine()) && drivingLicenseBean.getEngine().equals("无")) {
                getViewBinding().etEngineId.setText("");
            } else {
                getViewBinding().etEngineId.setText(drivingLicenseBean.getEngine());
                getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
            }
        } else {
            getViewBinding().etEngineId.setText(drivingLicenseBean.getEngine());
            getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
        }

        // Register and issue dates are overwritten even when recognition returns an empty value.
        getViewBinding().tvRegisterDate.setText(drivingLicenseBean.getEnrollDate());
        getViewBinding().tvIssueDate.setText(drivingLicenseBean.getCertifyDate());

        // brandName keeps the recognised brand, and any earlier brand/model choice is cleared. The
        // user must pick it again before validateInput passes.
        brandName = TextUtils.isEmpty(drivingLicenseBean.getBrandName()) ? "" : drivingLicenseBean.getBrandName();
        if (!TextUtils.isEmpty(getViewBinding().tvPPXH.getText().toString())) {
            getViewBinding().tvPPXH.setText("");
        }
        if (!TextUtils.isEmpty(drivingLicenseBean.getVehicleKindCode())) {
            getViewBinding().tvCarStyle.setText(String.format("%s-%s", drivingLicenseBean.getVehicleKindCode(),
                    CityAndLogoUtils.getVehicleName(drivingLicenseBean.getVehicleKindCode())));
            vehicleKindCode = drivingLicenseBean.getVehicleKindCode();
        }
        if (!TextUtils.isEmpty(drivingLicenseBean.getCarUsedTypeCode())) {
            getViewBinding().tvCarUseStyle.setText(CityAndLogoUtils.getUsedType(drivingLicenseBean.getCarUsedTypeCode()));
        }
        if (!TextUtils.isEmpty(drivingLicenseBean.getCarKindCode())) {
            CarKindCodeBean carKindCodeBean = CityAndLogoUtils.getCarKindBean(drivingLicenseBean.getCarKindCode());
            if (carKindCodeBean != null) {
                getViewBinding().tvLicenseStyle.setText(carKindCodeBean.getName());
                passBean.setCarKindCodeBean(carKindCodeBean);
            }
        }
    }

    /**
     * Fills fields from a recognised conformity certificate.
     */
    private void fillFromConformityCertificate(ConformityCertificateRecognitionBean data) {
        stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
        stickViewBinding.llPhotoBg.setTag(true);
        CityAndLogoUtils.setImageScale(stickViewBinding.image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        getViewBinding().etVin.setText(data.getVin());
        getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
        if (!TextUtils.isEmpty(data.getEngine()) && data.getEngine().equals("无")) {
            getViewBinding().etEngineId.setText("");
        } else {
            getViewBinding().etEngineId.setText(data.getEngine());
            getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
        }
        brandName = TextUtils.isEmpty(data.getBrandName()) ? "" : data.getBrandName();
        if (!TextUtils.isEmpty(getViewBinding().tvPPXH.getText().toString())) {
            getViewBinding().tvPPXH.setText("");
        }
        //排量
        getViewBinding().etExhaustScale.setText(String.valueOf(data.getExhaustScale()));
        // A whole weight of 0 leaves curb weight blank.
        getViewBinding().etCurbWeight.setText(data.getWholeWeight() == 0 ? "" : String.valueOf(data.getWholeWeight()));
        // Haulage that is empty or parses to 0 leaves traction quality blank. Non-numeric haulage
        // text would make parseDouble throw.
        if (TextUtils.isEmpty(data.getHaulage()) || Double.parseDouble(data.getHaulage()) == 0) {
            getViewBinding().etTractionQuality.setText("");
        } else {
            getViewBinding().etTractionQuality.setText(data.getHaulage());
        }
        //座位数
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(this.vehicleKindCode)) {
                getViewBinding().tvSeatNum.setText((String.format("%s座", data.getVehicleSeat())));
            } else {
                getViewBinding().tvSeatNum.setText(data.getVehicleSeat() == 0 ? "" : (String.format("%s座", data.getVehicleSeat())));
            }
        }
    }



    /**
     * Sends the VIN check, with the result arriving through viewModel. The loading dialog is shown
     * only if one exists.
     */
    private void requestVinCheck() {
        if (carLoadingDialog != null)
            carLoadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", SpUtils.getInstance().getToken());
        // The VIN is trimmed and upper-cased before sending, so " lsv123 " is sent as "LSV123".
        jsonObject.addProperty("vin", vin.trim().toUpperCase());
        jsonObject.addProperty("company", submitOrder.getCompany());
        jsonObject.addProperty("insAccount", submitOrder.getInsAccount());
        jsonObject.addProperty("order", submitOrder.getOrder());
        jsonObject.addProperty("isNew", passBean.getIsNew());
        viewModel.checkVin(jsonObject);
    }

    /**
     * Applies the second licence-type list from the server.
     */
    private void handleCarKindCodes(CarKindCodeListResponse carKindCodeListResponse) {
        if (carKindCodeListResponse.isSuccess()) {
            // An empty or null list, or a missing selector, leaves the current list in place.
            if (carKindCodeListResponse.getCarKindCodes() != null && carKindCodeListResponse.getCarKindCodes().size() > 0) {
                if (licenseTypeSelectUtil != null) {
                    licenseTypeSelectUtil.setLicenseTwoList(carKindCodeListResponse.getCarKindCodes());
                }
            }
        } else {
            // On failure only the server's description is shown.
            T.showToast(carKindCodeListResponse.getDesc());
        }
    }
}
