package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.mvvm.net.exception.ApiException;
import com.gartevio.shengdachexian1.activity.SearchModelActivity;
import com.gartevio.shengdachexian1.activity.SearchModelForVinActivity;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.ProjectBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.TrafficBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import java.util.ArrayList;
import java.util.List;

public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {

    public String modelCode;
    public PassBean passBean;
    public String vehicleKindCode = "";
    public String brandName = "";

    public final List pendingPictures = new ArrayList<>();

    public Intent intent;
    public SubmitOrder submitOrder;
    public String vin = "";
    public String engineNo = "";

    public DialogNowEndDate nowEndDateDialog;
    public DialogGifLoading gifLoadingDialog;
    public DialogCARLoading carLoadingDialog;

    public final HideTextWatcher vinWatcher;
    public final HideTextWatcher engineIdWatcher;


    private void bindOrderInfo() {
        // The first recognition button is always preselected; the second one is shown only when
        // isNew is 1.
        if (passBean.getIsNew() == 1) {//新车
            RadioButton checkCartypeRecog = (RadioButton) getViewBinding().rgRecoign.getChildAt(0);
            checkCartypeRecog.setChecked(true);
            checkCartypeRecog.setText("新车合格证识别");
            getViewBinding().rgRecoign.getChildAt(1).setVisibility(View.VISIBLE);
        } else {//旧车
            RadioButton checkCartypeRecog = (RadioButton) getViewBinding().rgRecoign.getChildAt(0);
            checkCartypeRecog.setChecked(true);
            checkCartypeRecog.setText("行驶证识别");
            getViewBinding().rgRecoign.getChildAt(1).setVisibility(View.GONE);
        }

        // Without company info every optional section stays hidden; with it, each section follows
        // its own flag, where only 1 means shown.
        if (submitOrder.getCompanyInfo() != null) {

            setCarSalesCompanyVisible(submitOrder.getCompanyInfo().getIsNeedSaleInfo() == 1);

            setIssueDateVisible(submitOrder.getCompanyInfo().getIsNeedCertifyDate() == 1);

            setExhaustScaleVisible(submitOrder.getCompanyInfo().getIsNeedExhaustScale() == 1);

            setPowerVisible(submitOrder.getCompanyInfo().getIsVehiclePower() == 1);

            setInvoiceVisible(submitOrder.getCompanyInfo().getIsUsedCarInvoiceAmount() == 1);

            setPriceVisible(submitOrder.getCompanyInfo().getIsNeedPriceT() == 1);

            setLoanVisible(submitOrder.getCompanyInfo().getIsNeedKnowLoan() == 1);

            updateNewCarInvoiceView(submitOrder.getCompanyInfo().getNewCarReceipt() == 1);

            setVehicleInspectionVisible(submitOrder.getCompanyInfo().getIsNeedCarCheckStatus() == 1);

            setVerifyInformVisible(submitOrder.getCompanyInfo().getIsNeedVerifyInform() == 1);

            // Index 0 is always the "不使用" placeholder and the projects follow in server order.
            // Entries are appended, and this method never clears the list.
            if (submitOrder.getCompanyInfo().getProjects() != null && !submitOrder.getCompanyInfo().getProjects().isEmpty()) {
                pendingPictures.add(new ServiceNickBean("", "不使用"));
                for (ProjectBean projectBean : submitOrder.getCompanyInfo().getProjects()) {
                    pendingPictures.add(new ServiceNickBean(projectBean.getProjectCode(), projectBean.getProjectName()));
                }
            }

            setProjectCodeVisible(submitOrder.getCompanyInfo().getProjects() != null && !submitOrder.getCompanyInfo().getProjects().isEmpty());

            setTransferFlagVisible(submitOrder.getCompanyInfo().getIsTransferFlag() == 1);

            setLocalUseVisible(submitOrder.getCompanyInfo().getIsLocalUse() == 1);

            setLocalLicenseVisible(submitOrder.getCompanyInfo().getIsLocalLicense() == 1);

            setLocalUseProofVisible(submitOrder.getCompanyInfo().getIsNeedOfferLocalUseProof() == 1);

        } else {

            setCarSalesCompanyVisible(false);

            setIssueDateVisible(false);

            setExhaustScaleVisible(false);

            setPowerVisible(false);


            setInvoiceVisible(false);

            setPriceVisible(false);

            setLoanVisible(false);

            updateNewCarInvoiceView(false);

            setVehicleInspectionVisible(false);

            setVerifyInformVisible(false);

            setProjectCodeVisible(false);

            setTransferFlagVisible(false);

            setLocalUseVisible(false);

            setLocalLicenseVisible(false);

            setLocalUseProofVisible(false);
        }
        // The traffic vehicle type row is always hidden here, whatever the company flags are.
        setTrafficVehicleTypeVisible(false);

        // Title reads "<licenseNo>-<companyName>"; an empty licence number gives
        // "新车-<companyName>" instead of a leading dash.
        getViewBinding().fillCarInfoTitle.getCenterTextView().setText(String.format("%s-%s", ((TextUtils.isEmpty(passBean.getLicenseNo())) ? "新车" : passBean.getLicenseNo()), submitOrder.getCompanyName()));
        getViewBinding().tvLicenseStyle.setText((passBean.getCarKindCodeBean() == null) ? "" : passBean.getCarKindCodeBean().getName());
        // An empty RenewalBean stands in for a missing response so fillCarInfo always gets an
        // object.
        fillCarInfo(passBean.getResponse() == null ? new RenewalBean() : passBean.getResponse());
        showVehiclePhoto();
    }

    private void setLocalUseProofVisible(boolean visible) {
        if (visible) {
            getViewBinding().llLocalUseProof.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llLocalUseProof.setVisibility(View.GONE);
        }

        // The first entry of the list is written back every time, whether or not the row is
        // visible, so any earlier choice is reset.
        getViewBinding().tvLocalUseProof.setText(((ServiceNickBean) CityAndLogoUtils.getLocalUsrList(false).get(0)).getServiceName());
        getViewBinding().tvLocalUseProof.setTag(((ServiceNickBean) CityAndLogoUtils.getLocalUsrList(false).get(0)).getServiceCode());

    }


    public static FillCarinFragment newInstance(SubmitOrder submitOrder) {
        FillCarinFragment fillCarinFragment = new FillCarinFragment();
        Bundle args = new Bundle();
        // Callers read the order back under the "orderValues" key.
        args.putParcelable("orderValues", submitOrder);
        fillCarinFragment.setArguments(args);
        return fillCarinFragment;
    }

    private void startSearchActivity(boolean searchData, boolean isError, String get_ppxh, String desc, String engine, Class clz, Bundle bundle, String vin) {
        intent = new Intent(mCreateOrderActivity, clz);
        intent.putExtra("vin_searchData", searchData);
        intent.putExtra("isError", isError);
        intent.putExtra("get_ppxh", get_ppxh);
        intent.putExtra("company", submitOrder.getCompany());
        intent.putExtra("city", SpUtils.getInstance().getCity());
        intent.putExtra("desc", desc);
        // The "licenseNo" extra carries the engine parameter; the callers shown pass the licence
        // number into it.
        intent.putExtra("licenseNo", engine);
        intent.putExtra("get_vin", vin);
        intent.putExtra("insAccount", submitOrder.getInsAccount());
        intent.putExtra("order", submitOrder.getOrder());
        // Extras from the bundle are added last, so a key they share overwrites the value set
        // above.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void setPriceVisible(boolean visible) {
        if (visible) {
            getViewBinding().llPrice.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llPrice.setVisibility(View.GONE);
        }
        // The price text is filled even when the row is hidden, as long as a response exists.
        if (passBean.getResponse() != null)
            setPriceText(passBean.getResponse().getNewCarPrice());

    }

    /**
     * 项目名称
     */
    private void setProjectCodeVisible(boolean visible) {
        if (visible) {
            getViewBinding().llProjectCode.setVisibility(View.VISIBLE);
            // Values come from the activity's PassBean, not the passBean field, and are set only
            // when it and its response are non-null.
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                getViewBinding().tvProjectCode.setText(mCreateOrderActivity.getPassBean().getResponse().getProjectName());
                getViewBinding().tvProjectCode.setTag(mCreateOrderActivity.getPassBean().getResponse().getProjectCode());
            }
        } else {
            getViewBinding().llProjectCode.setVisibility(View.GONE);
        }

    }

    private void onGifLoadingError(ApiException exception) {
        // The dialog may be null if it was never created, so it is dismissed only when present.
        if (gifLoadingDialog != null)
            gifLoadingDialog.dismiss();
        T.showToast(exception);
    }


    /**
     * 是否有销售公司
     */
    private void setCarSalesCompanyVisible(boolean visible) {
        // The sales company block can appear only when isNew is 1 or 2; for other values it stays
        // hidden even if the company asks for it.
        if (passBean.getIsNew() == 1 || passBean.getIsNew() == 2) {
            if (visible) {
                getViewBinding().llCarSalesComapny.setVisibility(View.VISIBLE);
                if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                    getViewBinding().etCarSalesCompanyName.setText(mCreateOrderActivity.getPassBean().getResponse().getSaleCompanyName());
                    getViewBinding().tvStoreCity.setText(mCreateOrderActivity.getPassBean().getResponse().getSaleAreaName());
                    getViewBinding().tvStoreCity.setTag(mCreateOrderActivity.getPassBean().getResponse().getSaleAreaCode());
                    getViewBinding().tvStoreType.setText(CityAndLogoUtils.get4sString(mCreateOrderActivity.getPassBean().getResponse().getSale4SFlag()));
                }

                // Removing "(选填)" makes these fields look required for cities that need new-car
                // input; running it again changes nothing.
                if (InsuranceConfig.isNewCarInput(submitOrder.getCity())) {
                    getViewBinding().tvCarSalesCompanyNameHint.setText(getViewBinding().tvCarSalesCompanyNameHint.getText().toString().replace("(选填)", ""));
                    getViewBinding().tvStoreTypeHint.setText(getViewBinding().tvStoreTypeHint.getText().toString().replace("(选填)", ""));
                    getViewBinding().tvStoreCityHint.setText(getViewBinding().tvStoreCityHint.getText().toString().replace("(选填)", ""));
                }
                setCompanyNameTouchListener();
            } else {
                getViewBinding().llCarSalesComapny.setVisibility(View.GONE);
            }
        } else {
            getViewBinding().llCarSalesComapny.setVisibility(View.GONE);
        }

    }

    private void onCarLoadingError(ApiException exception) {
        if (carLoadingDialog != null)
            carLoadingDialog.dismiss();
        T.showToast(exception);
    }

    private void setTrafficVehicleTypeVisible(boolean visible) {
        if (visible) {
            getViewBinding().llTrafficVehicleType.setVisibility(View.VISIBLE);

        } else {
            getViewBinding().llTrafficVehicleType.setVisibility(View.GONE);

        }
    }


    private void setTransferFlagVisible(boolean visible) {
        if (visible) {
            getViewBinding().llTransferFlag.setVisibility(View.VISIBLE);

        } else {
            getViewBinding().llTransferFlag.setVisibility(View.GONE);

        }
        // 默认选中列表第三项
        getViewBinding().tvTransferFlag.setText(((ServiceNickBean) CityAndLogoUtils.getTransferFlagList().get(2)).getServiceName());
        getViewBinding().tvTransferFlag.setTag(((ServiceNickBean) CityAndLogoUtils.getTransferFlagList().get(2)).getServiceCode());
    }

    private void setPowerVisible(boolean visible) {
        if (visible) {
            getViewBinding().llPower.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llPower.setVisibility(View.GONE);
        }
    }


    private void setVerifyInformVisible(boolean visible) {
        if (visible) {
            getViewBinding().llVerifyInform.setVisibility(View.VISIBLE);
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                getViewBinding().etVerifyInform.setText(mCreateOrderActivity.getPassBean().getResponse().getVerifyInform());
            }

        } else {
            getViewBinding().llVerifyInform.setVisibility(View.GONE);
        }
    }


    private void fillTrafficInfo(TrafficBean newCarInfo) {
        if (!TextUtils.isEmpty(newCarInfo.getCarKindCode())) {
            getViewBinding().tvLicenseStyle.setText(CityAndLogoUtils.getCarKindName(newCarInfo.getCarKindCode()));
            if (passBean.getCarKindCodeBean() != null)
                passBean.getCarKindCodeBean().setCode(newCarInfo.getCarKindCode());
        }

        if (!TextUtils.isEmpty(newCarInfo.getTransferDate()) && getViewBinding().ckIsGuohu.isChecked())
            getViewBinding().tvGuohuDate.setText(newCarInfo.getTransferDate());

        if (!TextUtils.isEmpty(newCarInfo.getEnrollDate())) {
            getViewBinding().tvRegisterDate.setText(newCarInfo.getEnrollDate());
            // The dialog is discarded once a new registration date arrives; later code must allow
            // it to be null.
            nowEndDateDialog = null;
        }

        // In encryption mode the watcher is detached before setText so the display string from
        // UIUtils.getDisplayStr is not taken as user input; the raw VIN stays in vin and the
        // watcher, then the watcher is reattached.
        if (!TextUtils.isEmpty(newCarInfo.getVin())) {
            if (passBean.isEncryption()) {
                getViewBinding().etVin.removeTextChangedListener(vinWatcher);
                vin = newCarInfo.getVin();
                getViewBinding().etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));
                getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
                vinWatcher.setValue(vin);
                getViewBinding().etVin.addTextChangedListener(vinWatcher);
            } else {
                getViewBinding().etVin.setText(newCarInfo.getVin());
                getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
            }
        }

        // Same detach, set and reattach order as the VIN; the raw value is kept in engineNo while
        // the field shows the display string.
        if (!TextUtils.isEmpty(newCarInfo.getEngine())) {
            if (passBean.isEncryption()) {
                getViewBinding().etEngineId.removeTextChangedListener(engineIdWatcher);
                engineNo = newCarInfo.getEngine();
                getViewBinding().etEngineId.setText(UIUtils.getDisplayStr(engineNo, 4, 0, 2));
                getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
                engineIdWatcher.setValue(engineNo);
                getViewBinding().etEngineId.addTextChangedListener(engineIdWatcher);
            } else {
                getViewBinding().etEngineId.setText(newCarInfo.getEngine());
                getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
            }
        }


        if (!TextUtils.isEmpty(newCarInfo.getCarUsedType())) {
            getViewBinding().tvCarUseStyle.setText(CityAndLogoUtils.getUsedType(newCarInfo.getCarUsedType()));
        }
        if (!TextUtils.isEmpty(newCarInfo.getVehicleKindCode())) {
            getViewBinding().tvCarStyle.setText(String.format("%s-%s", newCarInfo.getVehicleKindCode(), CityAndLogoUtils.getVehicleName(newCarInfo.getVehicleKindCode())));
            vehicleKindCode = newCarInfo.getVehicleKindCode();
        }

        if (!TextUtils.isEmpty(newCarInfo.getModelCode())) {
            modelCode = newCarInfo.getModelCode();
        }

        if (!TextUtils.isEmpty(newCarInfo.getBrandName())) {
            brandName = newCarInfo.getBrandName();
            getViewBinding().tvPPXH.setText(brandName);

        }

        if (!TextUtils.isEmpty(newCarInfo.getVehicleSeat())) {
            getViewBinding().tvSeatNum.setText(String.format("%s座", newCarInfo.getVehicleSeat()));
        }

        if (!TextUtils.isEmpty(newCarInfo.getWholeWeight())) {
            // Double.parseDouble throws NumberFormatException on non-numeric text; a value of 0
            // (e.g. "0.00") leaves the field empty instead of showing zero.
            getViewBinding().etCurbWeight.setText((Double.parseDouble(newCarInfo.getWholeWeight()) == 0) ? "" : newCarInfo.getWholeWeight());
        }

        if (!TextUtils.isEmpty(newCarInfo.getExhaustScale())) {
            getViewBinding().etExhaustScale.setText(newCarInfo.getExhaustScale());
        }

        if (!TextUtils.isEmpty(newCarInfo.getHaulage())) {
            getViewBinding().etTractionQuality.setText((Double.parseDouble(newCarInfo.getHaulage()) == 0) ? "" : newCarInfo.getHaulage());
        }

        if (!TextUtils.isEmpty(newCarInfo.getTonCount())) {
            getViewBinding().etTonCount.setText((Double.parseDouble(newCarInfo.getTonCount()) == 0) ? "" : newCarInfo.getTonCount());
        }
    }

    private void openSearchActivity(ArrayList ppxhInfos) {
        // A non-empty list goes to the VIN-based search together with the list; null or empty
        // opens the general model search.
        if (ppxhInfos != null && ppxhInfos.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", ppxhInfos);
            startSearchActivity(true, false,
                    brandName,
                    "", passBean.getLicenseNo(),
                    SearchModelForVinActivity.class, bundle, vin.trim().toUpperCase());
        } else {
            startSearchActivity(false, false, brandName,
                    "",
                    passBean.getLicenseNo(),
                    SearchModelActivity.class,
                    null,
                    vin.trim().toUpperCase());
        }
    }

    /**
     * Stores the raw engine number without touching the view or engineIdWatcher.
     */
    public final void setEngineNo(String s) {
        engineNo = s;
    }

    public final void onVehicleUseResult(ActivityResult activityResult) {
        if (activityResult != null && activityResult.getData() != null) {//用途

            // Only RESULT_OK with data updates the use type; a null submitOrder falls back to an
            // empty city.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                getViewBinding().tvCarUseStyle.setText(StringUtils.trimNull(activityResult.getData().getStringExtra(Contacts.intentSelectValue)));
                // The use code is looked up from the text just shown, so it relies on getUsedCode
                // accepting that display name.
                updateExhaustScaleState(submitOrder == null ? "" : submitOrder.getCity(), CityAndLogoUtils.getUsedCode(StringUtils.trimNull(getViewBinding().tvCarUseStyle.getText().toString())), vehicleKindCode);
            }
        }

    }
}
