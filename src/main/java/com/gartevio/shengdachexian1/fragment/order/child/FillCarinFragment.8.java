package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.insurance.databinding.LayoutStickviewBinding;
import com.example.netlibrary.util.JsonUtil;
import com.example.ocr_ui.CameraActivity;
import com.gartevio.shengdachexian1.activity.CarUseTypeActivity;
import com.gartevio.shengdachexian1.activity.CitySelectActivity;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.TrafficBean;
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes;
import com.gartevio.shengdachexian1.dialog.DialogXSZ;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.utils.CheckVinUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.EngineValidKeyListener;
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import java.util.ArrayList;
import java.util.List;

public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {

    // Items offered by the project code selection dialog
    public final List pendingPictures = new ArrayList<>();
    /**
     * Selects which date dialog btn_ok confirms: 1 first registration, 7 issue date, 3 transfer
     * date, 6 invoice date. 0 and 5 match no date, so btn_ok does nothing for them. It is only
     * replaced by a later pick and never reset after a confirm.
     */
    public int pendingDatePick = 0;
    public final HideTextWatcher vinWatcher;
    public final HideTextWatcher engineIdWatcher;
    public String engineNo = "";

    public final void initInputListeners() {
        // Each watcher is given the current value before it is attached to its field.
        vinWatcher.setValue(vin);
        ((FragmentFillcarinfoBinding) getViewBinding()).etVin.addTextChangedListener(vinWatcher);
        engineIdWatcher.setValue(engineNo);
        ((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.addTextChangedListener(engineIdWatcher);
        ((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.setOnFocusChangeListener(this::onEngineIdFocusChange);
        ((FragmentFillcarinfoBinding) getViewBinding()).etEngineId.setKeyListener(new EngineValidKeyListener());
    }

    public LayoutStickviewBinding stickViewBinding;
    public DialogVehicleTypes vehicleTypesDialog;

    /**
     * The engine number tip shows only while the field has focus.
     */
    public final void onEngineIdFocusChange(View view, boolean b) {
        if (b) {
            ((FragmentFillcarinfoBinding) getViewBinding()).ivShowfdjTip.setVisibility(View.VISIBLE);
        } else {
            ((FragmentFillcarinfoBinding) getViewBinding()).ivShowfdjTip.setVisibility(View.GONE);
        }
    }

    public ActivityResultLauncher<Intent> cameraLauncher, carUseLauncher, cityLauncher;

    /**
     * Returns false so the touch is not consumed and the field still takes focus and the cursor.
     */
    public final boolean onEditTouch(View view, MotionEvent motionEvent) {
        setupCompanyNameAdapter();
        return false;
    }

    public LicenseTypeSelectUtil licenseTypeSelectUtil;
    public String vehicleKindCode = "";

    /**
     * The button's tag must hold the Dialog that contains it, or the cast fails. The same applies
     * to the other dialog handlers.
     */
    public final void onDialogConfirmed(View btn) {
        // 1 is sent for confirm and 0 for cancel.
        submitCarInfoCheck(1);
        ((Dialog) btn.getTag()).dismiss();
    }

    public final void onCheckInfoConfirmed(CheckCarInfoResponse response, View btn) {
        // The error field is read as JSON for a TrafficBean, and that bean fills the traffic
        // fields.
        fillTrafficInfo(JsonUtil.objectFromJson(response.getErrorField(), TrafficBean.class));
        ((Dialog) btn.getTag()).dismiss();
    }

    public Intent intent;
    public PassBean passBean;

    public final void onDialogConfirmedAlt(View btn) {
        submitCarInfoCheck(1);
        ((Dialog) btn.getTag()).dismiss();
    }

    public final void onDialogCancelled(View btn) {
        submitCarInfoCheck(0);
        ((Dialog) btn.getTag()).dismiss();
    }

    public final void onPpxhConfirmed(PpxhResponse response, View btn) {
        openSearchActivity(response.getModels());
    }

    public final void onRecognizeTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_certificate) {
            // The certificate option shows a different image for new and used cars. The invoice
            // image is the same for both.
            if (passBean.getIsNew() == 1) {
                ((FragmentFillcarinfoBinding) getViewBinding()).ivScannerDriving.setImageResource(R.mipmap.certifi);
            } else {
                ((FragmentFillcarinfoBinding) getViewBinding()).ivScannerDriving.setImageResource(R.mipmap.xingshiz);
            }
        } else if (checkedId == R.id.rb_invoice) {
            ((FragmentFillcarinfoBinding) getViewBinding()).ivScannerDriving.setImageResource(R.mipmap.vehicleinvoice);
        }
    }

    public String vin = "";
    public DialogNowEndDate compulsoryEndDateDialog;

    public final void setVin(String vin) {
        this.vin = vin;
    }
    public DialogNowEndDate commercialEndDateDialog;
    public DialogRegisterDate compulsoryRegisterDateDialog;
    public DialogRegisterDate commercialRegisterDateDialog;

    @Override
    public void onClick(View view) {
        // This runs before the base class handles the click, for every view id.
        focusInfoLayout();
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.btn_next) {
            // Validation must pass before the VIN check. On cancel nothing is collected or saved,
            // and the user stays on this page.
            if (validateInput()) {
                new CheckVinUtil(mCreateOrderActivity, new CheckVinUtil.CheckListener() {
                    @Override
                    public void confirm() {
                        // The order matters: fields are collected, then saved, then the type
                        // change with 0 is applied.
                        collectCarInfo(FillCarinFragment.this);
                        saveCarInfo(FillCarinFragment.this);
                        applyTypeChange(FillCarinFragment.this, 0);
                    }

                    @Override
                    public void cancel() {

                    }
                }, vin).checkVin();
                return;
            }
            return;
        } else if (id == R.id.iv_scannerDriving) {
            intent = new Intent(mCreateOrderActivity, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtils.getAppStoragePath());

            // For a new car (isNew 1) the camera gets "certificate" or "invoice" from the radio
            // group. Any other value gets "vehiclelicense".
            if (passBean.getIsNew() == 1) {//新车
                intent.putExtra("contentType", ((FragmentFillcarinfoBinding) getViewBinding()).rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ? "certificate" : "invoice");
            } else {
                intent.putExtra("contentType", "vehiclelicense");//旧车
            }
            cameraLauncher.launch(intent);
            return;
        } else if (id == R.id.tv_PPXH) {
            // The trimmed text of the VIN field is checked here, but the VIN check itself is given
            // the vin field.
            if (TextUtils.isEmpty(((FragmentFillcarinfoBinding) getViewBinding()).etVin.getText().toString().trim())) {
                T.showToast("请输入车架号");
                return;
            } else {
                new CheckVinUtil(mCreateOrderActivity, new CheckVinUtil.CheckListener() {
                    @Override
                    public void confirm() {
                        refreshVinInfo(FillCarinFragment.this);
                    }

                    @Override
                    public void cancel() {

                    }
                }, vin).checkVin();
                return;
            }
        } else if (id == R.id.tv_RegisterDate) {
            // The dialog field must be set by the call above, because it is shown right away. The
            // same holds for the other date clicks.
            showRegisterEndDateDialog();
            compulsoryEndDateDialog.show();
            pendingDatePick = 1;
            return;
        } else if (id == R.id.tv_IssueDate) {
            showIssueDateDialog();
            commercialEndDateDialog.show();
            pendingDatePick = 7;
            return;
        } else if (id == R.id.tv_guohuDate) {
            showRegisterDateDialog();
            compulsoryRegisterDateDialog.show();
            pendingDatePick = 3;
            return;
        } else if (id == R.id.tv_carStyle) {
            vehicleTypesDialog = new DialogVehicleTypes(mCreateOrderActivity, getViewLifecycleOwner()).setDialogVehicleTypesCallBack(new DialogVehicleTypes.DialogVehicleTypesCallBack() {
                @Override
                public void confirmClick(String vehicle, String remark) {

                    ((FragmentFillcarinfoBinding) getPlateBinding(FillCarinFragment.this)).tvCarStyle.setText(String.format("%s-%s", StringUtils.trimNull(remark), StringUtils.trimNull(vehicle)));
                    // The cached code is the remark part, the left side of the "remark-vehicle"
                    // text set just above. The row checks below all test this code.
                    setCachedText(FillCarinFragment.this, StringUtils.trimNull(remark));
                    // B02 and C90 show the traction quality row. Every other code hides it.
                    if (getCachedText(FillCarinFragment.this).equals("B02") || getCachedText(FillCarinFragment.this).equals("C90")) {
                        ((FragmentFillcarinfoBinding) getTonBinding(FillCarinFragment.this)).llTractionQuality.setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentFillcarinfoBinding) getFuelBinding(FillCarinFragment.this)).llTractionQuality.setVisibility(View.GONE);
                    }
                    // Codes starting with "B" show the ton count row, except B02. So B02 shows
                    // traction quality but not ton count.
                    if (getCachedText(FillCarinFragment.this).startsWith("B") && !getCachedText(FillCarinFragment.this).equals("B02")) {
                        ((FragmentFillcarinfoBinding) getTractionBinding(FillCarinFragment.this)).llTonCount.setVisibility(View.VISIBLE);
                    } else {
                        ((FragmentFillcarinfoBinding) getTonCountHideBinding(FillCarinFragment.this)).llTonCount.setVisibility(View.GONE);
                    }
                    // For a hand car the engine number is filled with "无". Nothing clears it if
                    // another type is picked later.
                    if (CityAndLogoUtils.isHandCar(getCachedText(FillCarinFragment.this))){
                        ((FragmentFillcarinfoBinding) getEngineIdBinding(FillCarinFragment.this)).etEngineId.setText("无");
                    }
                    // The city falls back to "" when there is no submit order. The use code comes
                    // from the car use style text currently shown.
                    onVehicleTypeSelected(FillCarinFragment.this, getSubmitOrder(FillCarinFragment.this) == null ? "" : getSubmitOrder(FillCarinFragment.this).getCity(), CityAndLogoUtils.getUsedCode(StringUtils.trimNull(((FragmentFillcarinfoBinding) getCarUseStyleBinding(FillCarinFragment.this)).tvCarUseStyle.getText().toString())),getCachedText(FillCarinFragment.this));
                }

                @Override
                public void questVehicleKindCode() {
                    viewModel.queryVehicleKindCode(SpUtils.getInstance().getToken());
                }
            });
            vehicleTypesDialog.show(vehicleKindCode);
            return;
        } else if (id == R.id.tv_carUseStyle) {
            // 5 marks the car use page as the last pick. btn_ok ignores it.
            pendingDatePick = 5;
            intent = new Intent(mCreateOrderActivity, CarUseTypeActivity.class);
            intent.putExtra(Contacts.intentMsg, ((FragmentFillcarinfoBinding) getViewBinding()).tvCarUseStyle.getText().toString().trim());
            carUseLauncher.launch(intent);
            return;
        } else if (id == R.id.tv_licenseStyle) {
            // The selector is built once and reused on later clicks. Its callback writes to the
            // text view and the PassBean.
            if (licenseTypeSelectUtil == null) {
                licenseTypeSelectUtil = new LicenseTypeSelectUtil(mCreateOrderActivity).setLicenseTypeSelectUtilCallBack(new LicenseTypeSelectUtil.LicenseTypeSelectUtilCallBack() {
                    @Override
                    public void onItemClick(CarKindCodeBean carKindCodeBean) {
                        // A null selection leaves both the text and the PassBean unchanged.
                        if (carKindCodeBean != null) {
                            ((FragmentFillcarinfoBinding) getLicenseStyleBinding(FillCarinFragment.this)).tvLicenseStyle.setText(carKindCodeBean.getName());
                            getPassBean(FillCarinFragment.this).setCarKindCodeBean(carKindCodeBean);
                        }
                    }

                    @Override
                    public void queryInfo() {
                        viewModel.carKindCode(SpUtils.getInstance().getToken());
                    }

                });
            }
            // The current code is passed so the selector can mark it, or "" when no kind code has
            // been chosen yet.
            licenseTypeSelectUtil.show(passBean.getCarKindCodeBean() != null ? passBean.getCarKindCodeBean().getCode() : "");
            return;
        } else if (id == R.id.tv_InvoiceDate) {
            pendingDatePick = 6;
            showRegisterDateDialog2();
            commercialRegisterDateDialog.show();
            return;
        } else if (id == R.id.btn_ok) {
            // pendingDatePick is read, not the clicked dialog. So btn_ok must only be reachable
            // from the dialog that the last date click opened.
            int i = this.pendingDatePick;
            if (i != 1) {
                if (i != 7) {
                    if (i != 3) {
                        if (i != 6) {
                            return;
                        }
                        // A date after today is refused with a toast and the dialog stays open.
                        // Only an accepted date is written to its field and closes the dialog. The
                        // same rule applies to each branch below.
                        if (DateUtils.isPastNowDate(commercialRegisterDateDialog.getTime(), "yyyy-MM-dd")) {
                            T.showToast("购车发票日期不能大于当前日期");
                            return;
                        } else {
                            ((FragmentFillcarinfoBinding) getViewBinding()).tvInvoiceDate.setText(commercialRegisterDateDialog.getTime());
                            commercialRegisterDateDialog.dismiss();
                            return;
                        }
                    } else if (DateUtils.isPastNowDate(compulsoryRegisterDateDialog.getTime(), "yyyy-MM-dd")) {
                        T.showToast("过户日期不能大于当前日期");
                        return;
                    } else {
                        ((FragmentFillcarinfoBinding) getViewBinding()).tvGuohuDate.setText(compulsoryRegisterDateDialog.getTime());
                        compulsoryRegisterDateDialog.dismiss();
                        return;
                    }
                } else if (DateUtils.isPastNowDate(commercialEndDateDialog.getTime(), "yyyy-MM-dd")) {
                    T.showToast("发证日期必须小于当前日期");
                    return;
                } else {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvIssueDate.setText(commercialEndDateDialog.getTime());
                    commercialEndDateDialog.dismiss();
                    return;
                }
            } else if (DateUtils.isPastNowDate(compulsoryEndDateDialog.getTime(), "yyyy-MM-dd")) {
                T.showToast("初登日期不能大于当前日期");
                return;
            } else {
                ((FragmentFillcarinfoBinding) getViewBinding()).tvRegisterDate.setText(compulsoryEndDateDialog.getTime());
                compulsoryEndDateDialog.dismiss();
                return;
            }
        } else if (id == R.id.tv_input) {
            // The label holds the mode. Text containing "手动输入" means the scanner is showing, and a
            // click switches to manual entry.
            if (stickViewBinding.tvInput.getText().toString().contains("手动输入")) {
                ((FragmentFillcarinfoBinding) getViewBinding()).rlScanner.setVisibility(View.GONE);
                ((FragmentFillcarinfoBinding) getViewBinding()).llCarInfo.setVisibility(View.VISIBLE);
                // The llPhotoBg tag holds a Boolean for whether the photo strip belongs in manual
                // mode. A null tag counts as false.
                if (stickViewBinding.llPhotoBg.getTag() != null && (boolean) stickViewBinding.llPhotoBg.getTag()) {
                    stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
                } else {
                    stickViewBinding.llPhotoBg.setVisibility(View.GONE);
                }
                stickViewBinding.tvInput.setText("拍照/图片上传");
            } else {
                ((FragmentFillcarinfoBinding) getViewBinding()).rlScanner.setVisibility(View.VISIBLE);
                ((FragmentFillcarinfoBinding) getViewBinding()).llCarInfo.setVisibility(View.GONE);
                stickViewBinding.llPhotoBg.setVisibility(View.GONE);
                stickViewBinding.tvInput.setText("手动输入");
                // On the way back to scanner mode, the title container is reset to wrap its
                // content.
                ViewGroup.LayoutParams lp = ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.setLayoutParams(lp);
            }
            return;
        } else if (id == R.id.tv_norInfo) {
            // 根据是否为新车，显示合格证/发票或行驶证示例
            DialogXSZ dialogXSZ;
            if (passBean.getIsNew() == 1) {//新车
                dialogXSZ = new DialogXSZ(mCreateOrderActivity, ((FragmentFillcarinfoBinding) getViewBinding()).rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ? R.mipmap.certificate : R.mipmap.vehicleinvoicebig);
            } else {//旧车
                dialogXSZ = new DialogXSZ(mCreateOrderActivity, R.mipmap.driver_car);
            }
            dialogXSZ.show();
            return;
        } else if (id == R.id.tv_seatNum) {
            List<ServiceNickBean> seatList = new ArrayList<>();
            int count = 0;
            // The check runs before the increment, so the body sees 1 through 100. When count is
            // 99 the test passes and the label is "100座". The next test sees 100 and stops. That
            // gives 100 entries.
            while (count++ <= 99) {
                ServiceNickBean bean = new ServiceNickBean("", count + "座");
                seatList.add(bean);
            }
            // For a hand car a "0座" entry is put first, making 101 entries. Here the check uses
            // vehicleKindCode, while the vehicle type callback checks the cached code.
            if (CityAndLogoUtils.isHandCar(vehicleKindCode)){
                seatList.add(0,new ServiceNickBean("", 0 + "座"));
            }
            DialogSeat seatDialog = new DialogSeat(mCreateOrderActivity, seatList, "请选择座位数", ((FragmentFillcarinfoBinding) getViewBinding()).tvSeatNum.getText().toString());
            seatDialog.setOnItemClickListener(this::applySeatNum);
            seatDialog.show();
            return;
        } else if (id == R.id.tv_storeCity) {
            intent = new Intent(mCreateOrderActivity, CitySelectActivity.class);
            cityLauncher.launch(intent);
            return;
        } else if (id == R.id.tv_storeType) {
            String[] strings = {"是", "否"};
            DialogOneWheel wheel = new DialogOneWheel(mCreateOrderActivity, strings);
            wheel.setWheelOnclickListener(view1 -> applyStoreType(wheel, view1));
            wheel.show();
            return;
        } else if (id == R.id.tv_vehicleInspection) {
            DialogSeat seatDialog2 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getCarCheckStatusList(),
                    "请选择验车情况", ((FragmentFillcarinfoBinding) getViewBinding()).tvVehicleInspection.getText().toString());
            seatDialog2.setOnItemClickListener(this::applyVehicleInspection);
            seatDialog2.show();
            return;
        } else if (id == R.id.tv_exemptionReasons) {
            DialogSeat seatDialog3 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getCarCheckReasonList(),
                    "请选择免检原因", ((FragmentFillcarinfoBinding) getViewBinding()).tvExemptionReasons.getText().toString());
            seatDialog3.setOnItemClickListener(this::applyExemptionReasons);
            seatDialog3.show();
            return;
        } else if (id == R.id.tv_transferFlag) {
            DialogSeat seatDialog4 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getTransferFlagList(),
                    "请选择过户类型", ((FragmentFillcarinfoBinding) getViewBinding()).tvTransferFlag.getText().toString());
            seatDialog4.setOnItemClickListener(this::applyTransferFlag);
            seatDialog4.show();
            return;
        } else if (id == R.id.tv_localUse) {
            // Local use and local licensing both use the list built with true, and the shown value
            // goes through getServiceNameOrDefault. Local proof uses the list built with false and
            // the raw text.
            DialogSeat seatDialog5 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getLocalUsrList(true),
                    "请选择是否本地用车", this.getServiceNameOrDefault(((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse));
            seatDialog5.setOnItemClickListener(this::applyLocalUse);
            seatDialog5.show();
            return;
        } else if (id == R.id.tv_localLicense) {
            DialogSeat seatDialog6 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getLocalUsrList(true),
                    "请选择是否本地上牌", this.getServiceNameOrDefault(((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense));
            seatDialog6.setOnItemClickListener(this::applyLocalLicense);
            seatDialog6.show();
            return;
        } else if (id == R.id.tv_localUseProof) {
            DialogSeat seatDialog7 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getLocalUsrList(false),
                    "请选择是否已提供本地证明", ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUseProof.getText().toString());
            seatDialog7.setOnItemClickListener(this::applyLocalUseProof);
            seatDialog7.show();
            return;
        } else if (id == R.id.tv_projectCode) {
            DialogSeat seatDialog8 = new DialogSeat(mCreateOrderActivity, pendingPictures, "请选择项目代码", ((FragmentFillcarinfoBinding) getViewBinding()).tvProjectCode.getText().toString());
            seatDialog8.setOnItemClickListener(this::applyProjectCode);
            seatDialog8.show();
            return;
        } else if (id == R.id.tv_trafficVehicleType) {
            DialogSeat seatDialog9 = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getTrafficVehicleTypeList(),
                    "请选择交管车辆类型", ((FragmentFillcarinfoBinding) getViewBinding()).tvTrafficVehicleType.getText().toString());
            seatDialog9.setOnItemClickListener(this::applyTrafficVehicleType);
            seatDialog9.show();
            return;
        }
    }

    @Override
    @NonNull
    public FragmentFillcarinfoBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentFillcarinfoBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    @NonNull
    public OrderViewModel createViewModel() {
        // Scoped to this fragment, so each instance gets its own OrderViewModel, and it survives
        // configuration changes.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
