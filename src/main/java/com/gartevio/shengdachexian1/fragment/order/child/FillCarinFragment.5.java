package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.example.common.utils.T;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.mvvm.dialog.DialogTool;
import com.example.ocr_ui.bean.PictureInfo;
import com.gartevio.shengdachexian1.activity.SearchModelActivity;
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse;
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes;
import com.gartevio.shengdachexian1.dialog.ResolveVinDialog;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

/**
 * 填写车辆信息
 */
public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {

    public SubmitOrder submitOrder;
    public DialogGifLoading gifLoadingDialog;
    public DialogCARLoading carLoadingDialog;
    public PassBean passBean;
    public DialogVehicleTypes vehicleTypesDialog;
    public int pictureType;
    public PictureInfo pictureInfo;
    /**
     * Starts as an empty string so trim() and toUpperCase() work before a VIN is entered.
     */
    public String vin = "";
    public String vehicleKindCode = "";

    private void setInvoiceVisible(boolean bl) {
        if (bl) {
            getViewBinding().llInvoice.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llInvoice.setVisibility(View.GONE);
        }
    }

    /**
     * 处理车辆信息校验结果
     */
    private void handleCarInfoResult(CheckCarInfoResponse response) {
        // The loading dialog is closed before any branch runs, so it never stays up behind an
        // error dialog.
        if (gifLoadingDialog != null) {
            gifLoadingDialog.dismiss();
        }
        // The energy flag and type are copied before the success check, so they stay on
        // submitOrder on every error path too, not only when moving on to SelectInstanceFragment.
        submitOrder.setEnergyFlag(response.getEnergyFlag());
        submitOrder.setEnergyType(response.getEnergyType());
        if (response.isSuccess()) {
            mCreateOrderActivity.switchFragment(SelectInstanceFragment.newInstance(submitOrder), Boolean.TRUE);
            return;
        }
        if (response.getCode().equals("CAR_TYPE_ERROR")) {
            // With candidate models the user can pick one in CarTypeErrorDialog; with a null or
            // empty list the flow goes straight to the model search screen.
            if (response.getModels() != null && !response.getModels().isEmpty()) {
                new CarTypeErrorDialog(requireContext(), this, response.getModels())
                        .setCarTypeErrorCallBackListener(new CarTypeErrorDialog.CarTypeErrorCallBackListener() {
                    @Override
                    public void backModify() {
                        toSearchModel(true, true,
                                TextUtils.isEmpty(response.showValue) ? "" : response.showValue,
                                !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : "",
                                submitOrder.getLicenseNo(), SearchModelActivity.class,
                                null, vin.trim().toUpperCase());
                    }

                    @Override
                    public void usedItem(PpxhInfo info, Dialog dialog) {
                        // The chosen model is applied before the dialog is dismissed.
                        applyModel(info, 2);
                        applyTypeChange(0);
                        dismissDialog(dialog);
                    }
                }).show();
                return;
            }
            toSearchModel(true, true, TextUtils.isEmpty(response.showValue) ? "" : response.showValue,
                    !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : "", submitOrder.getLicenseNo(),
                    SearchModelActivity.class, null, vin.trim().toUpperCase());
            return;
        }
        boolean isVerifyError = response.getCode().equals("CAR_VERIFY_ERROR");
        String noDetail = "无法获取详情";
        if (isVerifyError) {
            // When the description is empty, the fixed fallback text is shown, the same as in the
            // generic error branch.
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, 2, "error",
                    !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : noDetail, "确认",
                    view -> ((Dialog) view.getTag()).dismiss());
            return;
        }
        if (response.getCode().equals("CGS_CHECK")) {
            Dialog dialog = DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, 4, "hint", true, response.getDesc(),
                    "继续报价", "替换", view -> onDialogConfirmed(view),
                    view -> onCheckInfoConfirmed(response, view));
            // A null dialog skips the button adjustment, and the method then ends without further
            // handling.
            if (dialog != null) {
                Button btnCancel = dialog.findViewById(com.example.insurance.R.id.btn_cancel);
                // The cancel button stays visible only when getIsCgs() is exactly 2; any other
                // value hides it and leaves one action.
                if (response.getIsCgs() == 2) {
                    btnCancel.setVisibility(View.VISIBLE);
                    return;
                }
                btnCancel.setVisibility(View.GONE);
                return;
            }
        } else {
            // Codes not matched above fall through here: SYSTEM_ERROR offers a retry, CGS_FAIL
            // gets the two-button dialog below, and any other code gets a single error dialog.
            if (!response.getCode().equals("CGS_FAIL")) {
                if (response.getCode().equals("SYSTEM_ERROR")) {
                    DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, 4, "hint", false, response.getDesc(),
                            "关闭", "重试", view -> ((Dialog) view.getTag()).dismiss(),
                            view -> onDialogCancelled(view));
                    return;
                }
                DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, 2, "error",
                        !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : noDetail, "确认",
                        view -> ((Dialog) view.getTag()).dismiss());
                return;
            }
            Dialog dialog = DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, 4, "error", true, response.getDesc(),
                    "继续报价", "确认", view -> onDialogConfirmedAlt(view),
                    view -> ((Dialog) view.getTag()).dismiss());
            if (dialog != null) {
                Button btnCancel = dialog.findViewById(com.example.insurance.R.id.btn_cancel);
                if (response.getIsCgs() == 2) {
                    btnCancel.setVisibility(View.VISIBLE);
                    return;
                }
                btnCancel.setVisibility(View.GONE);
            }
        }
    }

    private void updateNewCarInvoiceView(boolean invoiceIsNecessary) {
        // The invoice section applies only to isNew 1 or 2; the labels mark the fields as optional
        // when the invoice is not required.
        if (passBean.getIsNew() != 1 && passBean.getIsNew() != 2) {
            getViewBinding().llNewCarInvoice.setVisibility(View.GONE);
            return;
        }
        getViewBinding().llNewCarInvoice.setVisibility(View.VISIBLE);
        if (invoiceIsNecessary) {
            getViewBinding().tvFpNumTip.setText("发票号码");
            getViewBinding().tvInvoiceDateTip.setText("发票日期");
            return;
        }
        getViewBinding().tvFpNumTip.setText("发票号码(选填)");
        getViewBinding().tvInvoiceDateTip.setText("发票日期(选填)");
    }

    /**
     * 处理车架号校验结果
     */
    private void handleVinCheckResult(PpxhResponse response) {
        // The loading dialog is closed first, whatever the result.
        if (carLoadingDialog != null) {
            carLoadingDialog.dismiss();
        }
        if (response.isSuccess()) {
            // Status 1 goes straight to the model list; any other status tries suggested VINs
            // first and shows the VIN error when there are none.
            if (response.getVinCheckStatus() == 1) {
                showModelList(response.getModels());
                return;
            }
            if (response.getSuggestVins() != null && !response.getSuggestVins().isEmpty()) {
                new ResolveVinDialog(requireContext(), vin.trim().toUpperCase(), response.getSuggestVins())
                        .setConfirmClickListener(new ResolveVinDialog.ConfirmClickListener() {
                    @Override
                    public void cancelClick() {
                        // Cancelling keeps the entered VIN and falls back to the models returned
                        // for it.
                        showModelList(response.getModels());
                    }

                    @Override
                    public void confirmClick(String suggestVin) {
                        getViewBinding().etVin.setText(suggestVin);
                        checkVin();
                    }
                }).show();
                return;
            }
            DialogInsuranceTool.showVinError(requireContext(), vin.trim().toUpperCase(), view -> onPpxhConfirmed(response, view));
            return;
        }
        // A failed response only shows a toast and leaves the form unchanged.
        T.showToast(response.getDesc());
    }

    private void setVehicleInspectionVisible(boolean bl) {
        if (bl) {
            getViewBinding().llVehicleInspection.setVisibility(View.VISIBLE);
            // The exemption row is hidden first so that it shows only when the current status is
            // "2".
            getViewBinding().llExemptionReasons.setVisibility(View.GONE);
            //根据原因设置车检提醒
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                getViewBinding().tvVehicleInspection.setText(CityAndLogoUtils.getCarCheckStatusName(mCreateOrderActivity
                        .getPassBean().getResponse().getCarCheckStatus()));
                // The tag keeps the raw status code next to the display name shown as text.
                getViewBinding().tvVehicleInspection.setTag(mCreateOrderActivity
                        .getPassBean().getResponse().getCarCheckStatus());
                if (!TextUtils.isEmpty(mCreateOrderActivity
                        .getPassBean().getResponse().getCarCheckStatus()) && mCreateOrderActivity
                        .getPassBean().getResponse().getCarCheckStatus().equals("2")) {
                    //显示免检原因
                    getViewBinding().llExemptionReasons.setVisibility(View.VISIBLE);
                    getViewBinding().tvExemptionReasons.setText(CityAndLogoUtils.getCarCheckReasonName(mCreateOrderActivity
                            .getPassBean().getResponse().getCarCheckReason()));
                    getViewBinding().tvExemptionReasons.setTag(mCreateOrderActivity
                            .getPassBean().getResponse().getCarCheckReason());
                }
            }
        } else {
            getViewBinding().llVehicleInspection.setVisibility(View.GONE);
            getViewBinding().llExemptionReasons.setVisibility(View.GONE);
        }
    }

    private String getServiceNameOrDefault(TextView textView) {
        if (TextUtils.isEmpty(textView.getText().toString())) {
            // Empty text falls back to the service name at index 2 of the local list.
            return CityAndLogoUtils.getLocalUsrList(true).get(2).getServiceName();
        } else {
            return textView.getText().toString();
        }
    }

    private void setIssueDateVisible(boolean bl) {
        getViewBinding().llIssueDate.setVisibility(bl ? View.VISIBLE : View.GONE);
    }

    private void setExhaustScaleVisible(boolean bl) {
        if (bl) {
            getViewBinding().llExhaustScale.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llExhaustScale.setVisibility(View.GONE);
        }
        // The value is filled whether or not the row is visible, and it becomes empty when there
        // is no response.
        getViewBinding().etExhaustScale.setText(passBean.getResponse() == null ? ""
                : String.valueOf(passBean.getResponse().getExhaustScale()));
    }

    /**
     * 处理证件识别结果
     */
    private void handleDrivingRecognition(DrivingRecognitionResponse response) {
        if (response.isSuccess()) {
            RecognizeService.getInstance().transform(response, pictureType, new RecognizeService.ServiceListener() {
                @Override
                public void onError(String error) {
                    T.showToast(error);
                }

                @Override
                public void onResult(Recognition recognition) {
                    getViewBinding().rlScanner.setVisibility(View.GONE);
                    getViewBinding().llCarInfo.setVisibility(View.VISIBLE);
                    photoBinding.tvInput.setText("拍照/图片上传");
                    // The photo area is shown again only when its tag is Boolean true; a null tag
                    // leaves its visibility as it is.
                    if (photoBinding.llPhotoBg.getTag() != null //默认不显示的情况，当前是显示的状态才显示
                            && (Boolean) photoBinding.llPhotoBg.getTag()) {
                        photoBinding.llPhotoBg.setVisibility(View.VISIBLE);
                    }

                    if (recognition instanceof DrivingRecognitionBean) {
                        DrivingRecognitionBean bean = ((DrivingRecognitionBean) recognition);

                        // For isNew 1 the recognized data is used without comparing plates;
                        // otherwise a differing, non-empty recognized plate needs confirmation,
                        // and an empty or matching plate is used directly.
                        if (passBean.getIsNew() == 1) {
                            travelInfo(bean);
                        } else if (!TextUtils.isEmpty(bean.getLicenseNo())
                                && !passBean.getLicenseNo().equals(bean.getLicenseNo())) {
                            DialogTool.createTwoButErrorStyleOne(
                                    mCreateOrderActivity, 4, "重要提示", false
                                    , "识别行驶证的车牌号" + bean.getLicenseNo() + "与当前使用车牌号不一致，是否继续使用扫描数据（车牌号除外）；"
                                    , "使用", "取消"
                                    , view -> {
                                        travelInfo(bean);
                                        ((Dialog) view.getTag()).dismiss();
                                    }
                                    , view -> ((Dialog) view.getTag()).dismiss());
                        } else {
                            travelInfo(bean);
                        }
                    }

                    // These are separate checks, not else-branches, so each matching bean type is
                    // applied.
                    if (recognition instanceof ConformityCertificateRecognitionBean) {
                        ConformityCertificateRecognitionBean bean = ((ConformityCertificateRecognitionBean) recognition);
                        conformityInfo(bean);
                    }
                    if (recognition instanceof VehicleInvoiceBean) {
                        VehicleInvoiceBean bean = (VehicleInvoiceBean) recognition;
                        invoiceInfo(bean);
                    }
                }
            });
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 处理车辆种类码表查询结果
     */
    private void handleVehicleKindCodes(VehicleKindCodeListResponse response) {
        if (response.isSuccess()) {
            // Results arriving while no vehicle type dialog exists are dropped and are not cached
            // either.
            if (vehicleTypesDialog != null) {
                if (null != response.getLeafNodeAttribute()) {
                    vehicleTypesDialog.setCodeIndex(response.getLeafNodeAttribute());
                    CityAndLogoUtils.setLeafNodeAttribute(response.getLeafNodeAttribute());
                }
                // A null or empty code list keeps the dialog's and the cache's previous codes;
                // refreshData still runs.
                if (null != response.getVehicleKindCodes() && response.getVehicleKindCodes().size() > 0) {
                    vehicleTypesDialog.setVehicleKindCodes(response.getVehicleKindCodes());
                    CityAndLogoUtils.setVehicleKindCodes(response.getVehicleKindCodes());
                }

                vehicleTypesDialog.refreshData();
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    private void setLoanVisible(boolean bl) {
        getViewBinding().rlIsNeedKnowLoan.setVisibility(bl ? View.VISIBLE : View.GONE);
    }

    /**
     * 将焦点移到信息布局上
     */
    private void focusInfoLayout() {
        // The layout must be focusable in touch mode, or requestFocus has no effect in touch mode;
        // taking focus here pulls it away from the input fields.
        getViewBinding().llInfo.setFocusable(true);
        getViewBinding().llInfo.setFocusableInTouchMode(true);
        getViewBinding().llInfo.requestFocus();
    }

    /**
     * 仅新车时显示上牌地
     */
    private void setLocalLicenseVisible(boolean bl) {
        // The row shows only when it is requested and the car is new (isNew 1).
        if (bl && passBean.getIsNew() == 1) {
            getViewBinding().llLocalLicense.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llLocalLicense.setVisibility(View.GONE);
        }
    }

    private void setLocalUseVisible(boolean bl) {
        if (bl) {
            getViewBinding().llLocalUse.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llLocalUse.setVisibility(View.GONE);
        }
    }
}
