package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.utils.ScreenShot;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.adapter.AutoAdapter;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the vehicle details of an order into submitOrder and writes them back when a brand and
 * model is picked.
 */
public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {
    public SubmitOrder submitOrder;
    public String engineNo = "";
    public String vin = "";
    public String vehicleKindCode = "";//车辆类型
    public String brandName = "";//厂牌型号
    public String modelCode;
    public DialogRegisterDate commercialRegisterDateDialog;
    public boolean agreementChecked = false;
    public int pictureType;
    public PassBean passBean;

    /**
     * The dialog is built only once and is seeded with the invoice date if one is already shown;
     * later changes to that text do not reach an existing dialog.
     */
    private void showRegisterDateDialog2() {
        if (commercialRegisterDateDialog == null) {
            if (TextUtils.isEmpty(getViewBinding().tvInvoiceDate.getText().toString())) {
                commercialRegisterDateDialog = new DialogRegisterDate(mCreateOrderActivity);
            } else
                commercialRegisterDateDialog = new DialogRegisterDate(mCreateOrderActivity, getViewBinding().tvInvoiceDate.getText().toString());
            commercialRegisterDateDialog.setWheelOnclickListener(this);
        }
    }

    private void observeCarInfoEvent() {
        // The observer is tied to this fragment's lifecycle, so each PpxhInfo posted on
        // EVENT_CARINFO goes to showPpxhInfo.
        LiveEventBus.get(Contacts.EVENT_CARINFO, PpxhInfo.class).observe(this, this::showPpxhInfo);
    }

    /**
     * Copies the form into submitOrder and throws if there is no order. Most hidden sections are
     * written as empty or zero, so values from a section that was shown earlier are not sent.
     */
    private void fillSubmitOrder() {
        if (submitOrder == null) {
            throw new NullPointerException("order is empty");//订单是空的
        }
        // The users list is replaced only when the response carries one; otherwise the order keeps
        // what it had.
        if (passBean.getResponse() != null && passBean.getResponse().getUsers() != null) {
            submitOrder.setUsers(passBean.getResponse().getUsers());
        }
        submitOrder.setIsNew(passBean.getIsNew());
        submitOrder.setLicenseNo(resolveLicenseNo());
        submitOrder.setUser(SpUtils.getInstance().getUser());
        submitOrder.setCarKindCode(passBean.getCarKindCodeBean() == null ? "" : passBean.getCarKindCodeBean().getCode());
        submitOrder.setVehicleKindCode(vehicleKindCode);
        submitOrder.setBrandName(getViewBinding().tvPPXH.getText().toString().trim());
        submitOrder.setEngine(engineNo.trim());
        L.d(submitOrder.getEngine());
        submitOrder.setEnrollDate(getViewBinding().tvRegisterDate.getText().toString().trim());
        // The VIN is trimmed and upper-cased, so " lsv123 " becomes "LSV123".
        submitOrder.setVin(vin.trim().toUpperCase());
        L.d(submitOrder.getVin());
        submitOrder.setModelCode(modelCode);
        submitOrder.setCarUsedType(CityAndLogoUtils.getUsedCode(getViewBinding().tvCarUseStyle.getText().toString().trim()));
        if (getViewBinding().ckIsGuohu.isChecked()) {
            submitOrder.setTransferDate(getViewBinding().tvGuohuDate.getText().toString().trim());
            // The tag holds the transfer code. If it is empty or not an integer, the code of the
            // third entry (index 2) of the transfer flag list is used.
            String transferFlag = (String) getViewBinding().tvTransferFlag.getTag();
            if (!TextUtils.isEmpty(transferFlag) && UIUtils.checkToInt(transferFlag))
                submitOrder.setTransferFlag(Integer.parseInt(transferFlag));
            else
                submitOrder.setTransferFlag(Integer.parseInt(((ServiceNickBean) CityAndLogoUtils.getTransferFlagList().get(2)).getServiceCode()));
        } else {
            // If the car is not transferred, the date is cleared and the flag is 0.
            submitOrder.setTransferDate("");
            submitOrder.setTransferFlag(0);
        }
        // The seat text looks like "5座", and removing "座" leaves 5. Empty text gives 0, and any
        // other non-numeric text makes parseInt throw.
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString()))
            submitOrder.setVehicleSeat(0);
        else
            submitOrder.setVehicleSeat(Integer.parseInt(getViewBinding().tvSeatNum.getText().toString().replace("座", "")));
        submitOrder.setExhaustScale(UIUtils.parseToDouble(getViewBinding().etExhaustScale.getText().toString()));
        if (getViewBinding().llPower.getVisibility() == View.VISIBLE) {
            submitOrder.setVehiclePower(getViewBinding().etPower.getText().toString());
        } else {
            submitOrder.setVehiclePower("");
        }
        if (getViewBinding().llNewCarInvoice.getVisibility() == View.VISIBLE) {
            submitOrder.setCarReceiptDate(getViewBinding().tvInvoiceDate.getText().toString());
            submitOrder.setCarReceiptNo(getViewBinding().etNewFpNum.getText().toString());
        }
        // Empty weight gives 0. Non-numeric text makes Double.parseDouble throw, and the same
        // applies to the ton count below.
        submitOrder.setWholeWeight(TextUtils.isEmpty(getViewBinding().etCurbWeight.getText().toString()) ? 0 : Double.parseDouble(getViewBinding().etCurbWeight.getText().toString()));
        if (getViewBinding().llInvoice.getVisibility() == View.VISIBLE) {
            submitOrder.setUsedCarInvoiceAmount(getViewBinding().etInvoiceAmount.getText().toString());
        } else {
            submitOrder.setUsedCarInvoiceAmount("");
        }
        if (getViewBinding().rlIsNeedKnowLoan.getVisibility() == View.VISIBLE) {
            // The loan flag is 1 or 0, and it is 0 whenever the loan row is hidden.
            submitOrder.setIsLoanCar(getViewBinding().ckIsLoan.isChecked() ? 1 : 0);
        } else {
            submitOrder.setIsLoanCar(0);
        }
        submitOrder.setNewCarPrice(getViewBinding().tvPrice.getText().toString());
        submitOrder.setTonCount(!TextUtils.isEmpty(getViewBinding().etTonCount.getText().toString()) ? Double.parseDouble(getViewBinding().etTonCount.getText().toString()) : 0);
        if (getViewBinding().llCarSalesComapny.getVisibility() == View.VISIBLE) {
            submitOrder.setSale4SFlag(CityAndLogoUtils.get4sCode(getViewBinding().tvStoreType.getText().toString()));
            submitOrder.setSaleCompanyName(getViewBinding().etCarSalesCompanyName.getText().toString());
            submitOrder.setSaleAreaName(getViewBinding().tvStoreCity.getText().toString());
            submitOrder.setSaleAreaCode(getViewBinding().tvStoreCity.getTag() == null ? "" : (String) getViewBinding().tvStoreCity.getTag());
            // A non-empty company name is added to the saved list that setupCompanyNameAdapter
            // offers as suggestions.
            if (!TextUtils.isEmpty(getViewBinding().etCarSalesCompanyName.getText().toString())) {
                SpUtils.getInstance().encodeListValue(SpUtils.SpKey.keyNewCarSalesCompany, getViewBinding().etCarSalesCompanyName.getText().toString());
            }
        }
        if (getViewBinding().llTractionQuality.getVisibility() == View.VISIBLE) {
            submitOrder.setHaulage(getViewBinding().etTractionQuality.getText().toString());
        } else
            submitOrder.setHaulage("");
        if (getViewBinding().llIssueDate.getVisibility() == View.VISIBLE) {
            submitOrder.setCertifyDate(getViewBinding().tvIssueDate.getText().toString());
        } else submitOrder.setCertifyDate("");
        if (getViewBinding().llVehicleInspection.getVisibility() == View.VISIBLE) {
            submitOrder.setCarCheckStatus(getViewBinding().tvVehicleInspection.getTag() == null ? "" : (String) getViewBinding().tvVehicleInspection.getTag());
        } else {
            submitOrder.setCarCheckStatus("");
        }
        if (getViewBinding().llExemptionReasons.getVisibility() == View.VISIBLE) {
            submitOrder.setCarCheckReason(getViewBinding().tvExemptionReasons.getTag() == null ? "" : (String) getViewBinding().tvExemptionReasons.getTag() + "");
        } else {
            submitOrder.setCarCheckReason("");
        }
        if (getViewBinding().llVerifyInform.getVisibility() == View.VISIBLE) {
            submitOrder.setVerifyInform(getViewBinding().etVerifyInform.getText().toString());
        } else {
            submitOrder.setVerifyInform("");
        }
        if (getViewBinding().llProjectCode.getVisibility() == View.VISIBLE) {
            submitOrder.setProjectName(getViewBinding().tvProjectCode.getText().toString());
            submitOrder.setProjectCode(getViewBinding().tvProjectCode.getTag() == null ? "" : (String) getViewBinding().tvProjectCode.getTag() + "");
        } else {
            submitOrder.setProjectName("");
            submitOrder.setProjectCode("");
        }
        if (getViewBinding().llLocalUse.getVisibility() == View.VISIBLE) {
            // Empty text sends "" even if a tag is set. Otherwise the tag code is sent, not the
            // displayed text, and the two rules below work the same way.
            if (TextUtils.isEmpty(getViewBinding().tvLocalUse.getText().toString())) {
                submitOrder.setLocalUse("");
            } else {
                //本地使用
                String localUse = (String) getViewBinding().tvLocalUse.getTag();
                submitOrder.setLocalUse(StringUtils.trimNull(localUse));
            }
        } else {
            submitOrder.setLocalUse("");
        }
        if (getViewBinding().llLocalLicense.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().tvLocalLicense.getText().toString())) {
                submitOrder.setLocalLicense("");
            } else {
                //本地号牌
                String localUse = (String) getViewBinding().tvLocalLicense.getTag();
                submitOrder.setLocalLicense(StringUtils.trimNull(localUse));
            }
        } else {
            submitOrder.setLocalLicense("");
        }
        if (getViewBinding().llLocalUseProof.getVisibility() == View.VISIBLE) {
            //是否提供本地使用证明
            String localUse = (String) getViewBinding().tvLocalUseProof.getTag();
            submitOrder.setIsOfferLocalUseProof(StringUtils.trimNull(localUse));
        } else {
            submitOrder.setIsOfferLocalUseProof("");
        }
    }

    /**
     * When the price row is visible, an empty or zero price is shown blank, so "0.00" becomes "".
     * Non-numeric text makes parseDouble throw. When the row is hidden, the price is shown as
     * given.
     */
    private void setPriceText(String price) {
        //车价可见时，为0的金额显示为空
        if (getViewBinding().llPrice.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(price)) {
                getViewBinding().tvPrice.setText("");
            } else {
                //金额为0时不展示
                getViewBinding().tvPrice.setText(Double.parseDouble(price) == 0 ? "" : price);
            }
        } else {
            getViewBinding().tvPrice.setText(price);
        }
    }

    private void setCompanyNameTouchListener() {
        getViewBinding().etCarSalesCompanyName.setOnTouchListener(this::onEditTouch);
    }

    private void setupCompanyNameAdapter() {
        // The drop-down opens only when at least one name is saved. Its height is space_30 per
        // entry, so three names give three times space_30.
        String[] companys = SpUtils.getInstance().decodeListValue(SpUtils.SpKey.keyNewCarSalesCompany).toArray(new String[0]);
        if (companys.length > 0) {
            AutoAdapter adapter = new AutoAdapter(companys);
            getViewBinding().etCarSalesCompanyName.setAdapter(adapter);
            getViewBinding().etCarSalesCompanyName.setDropDownHorizontalOffset(-UIUtils.getDimens(com.example.common.R.dimen.space_30));//下拉框起点偏移量（左右偏移）
            getViewBinding().etCarSalesCompanyName.setDropDownHeight(UIUtils.getDimens(com.example.common.R.dimen.space_30) * companys.length);//下拉框高度
            getViewBinding().etCarSalesCompanyName.showDropDown();
        }
    }

    /**
     * agreementChecked doubles as the lock on the exhaust scale: true disables editing.
     */
    private void updateExhaustScaleState(String engine, String spec, String transName) {
        agreementChecked = InsuranceConfig.notChangeExhaustScale(engine, spec, transName);
        //排量不可修改时禁用输入
        getViewBinding().etExhaustScale.setEnabled(!agreementChecked);
    }

    /**
     * Type 1 takes getPrice and any other type takes getPriceT. Type 2 also writes the new values
     * into submitOrder at once, so submitOrder must not be null then.
     */
    private void fillCarInfo(PpxhInfo ppxhInfo, int type) {

        brandName = StringUtils.trimNull(ppxhInfo.getVehicleName());
        getViewBinding().tvPPXH.setText(brandName);
        modelCode = StringUtils.trimNull(ppxhInfo.getVehicleId());
        // When isHandCar is true the seat count is always shown, even "0座". Otherwise zero seats
        // leaves the field blank, and fillSubmitOrder reads that back as 0.
        if (CityAndLogoUtils.isHandCar(vehicleKindCode)) {
            getViewBinding().tvSeatNum.setText(String.format("%s座", ppxhInfo.getVehicleSeat()));
        } else {
            getViewBinding().tvSeatNum.setText(ppxhInfo.getVehicleSeat() == 0 ? "" : String.format("%s座", ppxhInfo.getVehicleSeat()));
        }
        getViewBinding().etExhaustScale.setText(String.valueOf(ppxhInfo.getExhaustScale()));
        // A zero weight is shown blank, and it is read back as 0.
        getViewBinding().etCurbWeight.setText(ppxhInfo.getWholeWeight() == 0 ? "" : String.valueOf(ppxhInfo.getWholeWeight()));
        if (type == 1) {
            //判断车价是否展示
            setPriceText(StringUtils.trimNull(ppxhInfo.getPrice()));
        } else {
            setPriceText(StringUtils.trimNull(ppxhInfo.getPriceT()));
        }
        if (type == 2) {
            submitOrder.setBrandName(getViewBinding().tvPPXH.getText().toString().trim());
            submitOrder.setModelCode(modelCode);
            if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString()))
                submitOrder.setVehicleSeat(0);
            else
                submitOrder.setVehicleSeat(Integer.parseInt(getViewBinding().tvSeatNum.getText().toString().replace("座", "")));
            submitOrder.setExhaustScale(UIUtils.parseToDouble(getViewBinding().etExhaustScale.getText().toString()));
            submitOrder.setWholeWeight(!TextUtils.isEmpty(getViewBinding().etCurbWeight.getText().toString()) ? Double.parseDouble(getViewBinding().etCurbWeight.getText().toString()) : 0);
            submitOrder.setNewCarPrice(getViewBinding().tvPrice.getText().toString());
        }
    }

    private void takeCarCheckScreenshot() {
        List<ViewToBitmapBean> viewToBitmapBeans = new ArrayList<>();
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().fillCarInfoTitle));
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().llTips.tips));
        //滚动区域
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().scrollView));
        // The sticky container is added, with the title container's top as its offset, only when
        // the title container has no children.
        if (getViewBinding().llCarTitleContainer.getChildCount() == 0) {
            viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().llStickContainer, getViewBinding().llCarTitleContainer.getTop()));
        }
        // The order number is empty when there is no order yet, and the time is taken when the
        // capture starts.
        OperationProcessImage.newBuilder()
                .orderNo(submitOrder == null ? "" : submitOrder.getOrder()).screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.CAR_CHECK_INFO).build().processView(viewToBitmapBeans);
    }

    private void processDialogScreenshot(Dialog dialog) {
        // Nothing is captured unless the dialog exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            Bitmap takeDialogScreenShot = ScreenShot.takeDialogScreenShot(requireActivity(), dialog, Gravity.CENTER);
            OperationProcessImage.newBuilder()
                    .orderNo(submitOrder == null ? "" : submitOrder.getOrder()).screenshotTime(System.currentTimeMillis())
                    .processImages(ProcessImages.SUGGEST_MODEL).build().processView(takeDialogScreenShot);
        }
    }
}
