/*
 * Runs the vehicle-details step of order creation. It prefills the form from the host activity's
 * PassBean, lets the user type, pick, or photograph and recognize vehicle documents, and then
 * copies the fields into the SubmitOrder for OrderViewModel to verify. Network replies come back
 * through the LiveData observers set in addLiveDataObserver and are routed by response code to
 * dialogs, a model-search screen or the next fragment. Optional rows get their visibility once
 * from the company's configuration flags, and fillSubmitOrder and validateInput read that
 * visibility to decide what is sent or required. All date pickers share one OK handler, selected
 * by pendingDatePick.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import cn.hutool.core.collection.CollUtil;
import com.example.common.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.insurance.databinding.LayoutStickviewBinding;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.utils.ScreenShot;
import com.example.mvvm.utils.TextViewLinesUtil;
import com.example.netlibrary.util.JsonUtil;
import com.example.ocr_ui.CameraActivity;
import com.example.ocr_ui.bean.PictureInfo;
import com.gartevio.shengdachexian1.activity.CarUseTypeActivity;
import com.gartevio.shengdachexian1.activity.CitySelectActivity;
import com.gartevio.shengdachexian1.activity.CreateOrderActivity;
import com.gartevio.shengdachexian1.activity.SearchModelActivity;
import com.gartevio.shengdachexian1.activity.SearchModelForVinActivity;
import com.gartevio.shengdachexian1.adapter.AutoAdapter;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.bean.ProjectBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.TrafficBean;
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse;
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse;
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogGuohu;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes;
import com.gartevio.shengdachexian1.dialog.DialogXSZ;
import com.gartevio.shengdachexian1.dialog.ResolveVinDialog;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.CheckVinUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool;
import com.gartevio.shengdachexian1.utils.EngineValidKeyListener;
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.DiyScrollView;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * OnCheckedChangeListener is implemented only for the transfer checkbox ckIsGuohu, registered in
 * bindListeners; the recognition radio group uses its own lambda. mCreateOrderActivity and
 * viewModel are not declared here and come from BaseCreateOrderFragment, which builds the binding
 * and view model through createViewBinding and createViewModel at the end.
 */
public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Date pickers for the register, issue, transfer and invoice dates. Each is built by its show
     * helper on the first tap, seeded from the field's text at that moment, and then reused. A
     * later change to the text therefore does not reseed it unless the reference is set back to
     * null, as fillTrafficInfo does for registerDateDialog.
     */
    public DialogNowEndDate registerDateDialog;
    public DialogNowEndDate issueDateDialog;
    public DialogRegisterDate transferDateDialog;
    public DialogRegisterDate invoiceDateDialog;
    /**
     * Real VIN, kept apart from etVin's text. When passBean.isEncryption() is true, the edit text
     * shows a masked string from UIUtils.getDisplayStr while this field keeps the full value.
     * vinWatcher's callback writes edits back here through setVin. The VIN check, the search
     * screens and fillSubmitOrder read this field, trimmed and upper-cased, rather than the text.
     */
    public String vin;
    /**
     * Order under construction. It is read from the fragment arguments in onAttach, completed by
     * fillSubmitOrder (or partly by fillCarInfo with type 2), and then serialised field by field
     * in submitCarInfoCheck; fillSubmitOrder throws if it is still null.
     */
    public SubmitOrder submitOrder;
    /**
     * Shown by submitCarInfoCheck and dismissed in handleCarInfoResult or in onGifLoadingError, so
     * a verification reply closes it whether it succeeded or failed.
     */
    public DialogGifLoading gifLoadingDialog;
    /**
     * Loader for the VIN check: shown in requestVinCheck and dismissed in handleVinCheckResult or
     * onCarLoadingError.
     */
    public DialogCARLoading carLoadingDialog;
    /**
     * Overwritten by every launch from onClick and startSearchActivity, so it only ever holds the
     * last intent built.
     */
    public Intent intent;
    /**
     * Built on the first tap on tvLicenseStyle and reused afterwards. handleCarKindCodes hands
     * downloaded codes to it only if it already exists, so codes that arrive before that first tap
     * are not applied.
     */
    public LicenseTypeSelectUtil licenseTypeSelectUtil;
    /**
     * Shared state owned by the host activity: plate, new-car flag, encryption flag, photo path,
     * chosen car-kind bean and renewal response. initView stops before binding any listener when
     * it is null.
     */
    public PassBean passBean;
    /**
     * Header row holding the photo preview and the input-mode toggle. It sits in
     * llCarTitleContainer until the scroll listener moves it to llStickContainer. It must be
     * inflated before bindListeners, because two of the clicked views belong to it.
     */
    public LayoutStickviewBinding stickViewBinding;
    /**
     * Recreated on every tap on tvCarStyle. handleVehicleKindCodes fills whichever instance is
     * current and ignores replies while none exists.
     */
    public DialogVehicleTypes vehicleTypesDialog;
    /**
     * Recognition type that RecognizeService reported for the last photo. handleDrivingRecognition
     * passes it to RecognizeService.transform so the server reply is turned into the matching
     * bean.
     */
    public int pictureType;
    /**
     * Last captured picture. Its compressed file is uploaded, and its original path is shown in
     * the preview by the three fill-from-document methods, which use an empty path when this is
     * null.
     */
    public PictureInfo pictureInfo;
    /**
     * Options for the project picker. bindOrderInfo appends an entry with an empty code labelled
     * 不使用, then one entry per company project. applyProjectCode shows that first entry as an empty
     * field.
     */
    public final List projectCodes = new ArrayList<>();
    /**
     * Tells the shared btn_ok branch in onClick which picker is open: 1 register date, 7 issue
     * date, 3 transfer date, 6 invoice date. Any other value, including the initial 0 and the 5
     * set when the car-use screen opens, makes btn_ok do nothing.
     */
    public int pendingDatePick = 0;
    /**
     * Real engine number, handled like vin: masked text may be shown while this field keeps the
     * full value. resolveLicenseNo derives a temporary plate from it for new-car orders without a
     * plate.
     */
    public String engineNo = "";
    public String vinDisplay = "";
    /**
     * Current vehicle kind code. It decides whether the traction and ton rows show, whether a zero
     * seat count is printed (CityAndLogoUtils.isHandCar), and the exhaust lock. fillSubmitOrder
     * sends it as is.
     */
    public String vehicleKindCode = "";
    /**
     * Brand text used by openSearchActivity to prefill the search screen. Document recognition
     * stores the recognized brand here while clearing tvPPXH, so a model still has to be picked.
     */
    public String brandName = "";
    /**
     * Result of InsuranceConfig.notChangeExhaustScale. When true, etExhaustScale is disabled and
     * validateInput answers an empty exhaust field with a dialog instead of a toast.
     */
    public boolean agreementChecked = false;
    /**
     * Watchers whose callbacks store edits in engineNo and vin. initInputListeners seeds and
     * registers them. fillTrafficInfo unregisters them while it writes masked text, so that text
     * never replaces the stored real value.
     */
    public final HideTextWatcher engineIdWatcher = new HideTextWatcher(data -> setEngineNo(data));
    public final HideTextWatcher vinWatcher = new HideTextWatcher(data -> setVin(data));

    /**
     * Registered while the fragment is being constructed, because AndroidX requires
     * registerForActivityResult to be called before the fragment is created. Only a result with
     * data and RESULT_OK goes on to RecognizeService.recognize.
     */
    public ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleRecognizeResult(result);
                }

                public void handleRecognizeResult(ActivityResult result) {
                    // A cancelled camera screen or a result without data never reaches recognition.
                    if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        // The recognize callback stores the picture and its type before uploading,
                        // because handleDrivingRecognition reads pictureType when the server reply
                        // arrives later.
                        RecognizeService.getInstance().recognize(result.getData(), (info, recognizeType) -> applyRecognizedPicture(info, recognizeType));
                    }
                }

                // Stores the recognized picture, then uploads it for recognition
                private void applyRecognizedPicture(PictureInfo info, int recognizeType) {
                    pictureInfo = info;
                    pictureType = recognizeType;
                    // The recognize type is sent as a decimal string (type 2 becomes "2"),
                    // together with the compressed file rather than the original.
                    viewModel.uploadAndRecognize(String.valueOf(pictureType),
                            new File(pictureInfo.getCompressPath()),
                            "", vin, vinDisplay);
                }
            });
    /**
     * Car-use picker result; onVehicleUseResult shows the chosen use and re-evaluates the exhaust
     * lock.
     */
    public ActivityResultLauncher<Intent> carUseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onVehicleUseResult(result)
    );
    /**
     * Store-city picker result; applyStoreCityResult accepts only result code 1110.
     */
    public ActivityResultLauncher<Intent> cityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> applyStoreCityResult(result)
    );

    /**
     * newInstance puts the order into the arguments. An instance built without them still has
     * submitOrder null after onAttach.
     */
    public FillCarinFragment() {

    }

    /**
     * Each of these static accessors returns getViewBinding() typed as the plain ViewBinding
     * interface, so a caller must cast to FragmentFillcarinfoBinding to reach the views. They all
     * behave the same.
     */
    public static ViewBinding viewBindingAccess2(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess3(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess4(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess5(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess6(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess7(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess8(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess9(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess10(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess11(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess12(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess13(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess14(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess15(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess16(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess17(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess18(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess19(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess20(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    /**
     * Returns the host activity reference held by the base class.
     */
    public static CreateOrderActivity getCreateOrderActivity(FillCarinFragment fragment) {
        return fragment.mCreateOrderActivity;
    }

    public static ViewBinding viewBindingAccess21(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess22(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess23(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess24(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess25(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess26(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess27(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess28(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    public static ViewBinding viewBindingAccess29(FillCarinFragment fragment) {
        return fragment.getViewBinding();
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // Passes this fragment as the click handler for every listed view, so taps arrive in
        // onClick and are dispatched by view id. Two of the views belong to stickViewBinding.
        setSafeClickListener(this, getViewBinding().tvRegisterDate, getViewBinding().btnNext, getViewBinding().tvCarStyle,
                getViewBinding().tvLicenseStyle, getViewBinding().tvCarUseStyle, getViewBinding().tvPPXH,
                getViewBinding().tvGuohuDate, stickViewBinding.tvNorInfo, getViewBinding().ivScannerDriving,
                stickViewBinding.tvInput, getViewBinding().tvSeatNum, getViewBinding().tvInvoiceDate,
                getViewBinding().tvStoreType, getViewBinding().tvStoreCity, getViewBinding().tvIssueDate,
                getViewBinding().tvExemptionReasons, getViewBinding().tvVehicleInspection, getViewBinding().tvProjectCode,
                getViewBinding().tvTransferFlag, getViewBinding().tvLocalUse, getViewBinding().tvLocalLicense,
                getViewBinding().tvLocalUseProof, getViewBinding().tvTrafficVehicleType);
        //标题左侧点击
        getViewBinding().fillCarInfoTitle.setOnLeftClickListener(this);
        //vin 大写显示
        getViewBinding().etVin.setTransformationMethod(new AllCapTransformationMethod());
        //过户车
        getViewBinding().ckIsGuohu.setOnCheckedChangeListener(this);
        //vin
        getViewBinding().etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the soft keyboard once the trimmed text reaches 17 characters, the
                // standard VIN length. Shorter or longer text leaves the keyboard open.
                if (editable.toString().trim().length() == 17) {
                    mCreateOrderActivity.hideSoftWindow();
                }
            }
        });
        // 排气量
        getViewBinding().etExhaustScale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field is empty, the unit label is hidden and only the base right
                // padding space_30 remains. Otherwise the label is shown and the padding grows by
                // the label's measured width, so typed digits stop before the label instead of
                // running under it.
                if (getViewBinding().etExhaustScale.getText().toString().trim().length() == 0) {
                    getViewBinding().tvExhaustScale.setVisibility(View.GONE);
                    getViewBinding().etExhaustScale.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    getViewBinding().tvExhaustScale.setVisibility(View.VISIBLE);
                    getViewBinding().etExhaustScale.setPadding(0, 0,
                            UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(getViewBinding().tvExhaustScale), 0);
                }
            }
        });
        // 额定功率
        getViewBinding().etPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same label and padding rule as the exhaust field, applied with the power unit
                // label.
                if (getViewBinding().etPower.getText().toString().trim().length() == 0) {
                    getViewBinding().tvPowerUnit.setVisibility(View.GONE);
                    getViewBinding().etPower.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    getViewBinding().tvPowerUnit.setVisibility(View.VISIBLE);
                    getViewBinding().etPower.setPadding(0, 0,
                            UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(getViewBinding().tvPowerUnit), 0);
                }
            }
        });
        // 整备质量
        getViewBinding().etCurbWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clears the field when the text starts with a dot, so typing ".5" leaves it
                // empty. setText here runs the watchers again on the new text, which then passes
                // all three checks.
                if (charSequence.toString().startsWith(".")) {
                    getViewBinding().etCurbWeight.setText("");
                    getViewBinding().etCurbWeight.setSelection(0);
                }
                // Collapses a leading zero followed by anything but a dot: "05" becomes "0" with
                // the cursor after it. "0.5" is kept because a dot follows the zero.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        getViewBinding().etCurbWeight.setText(charSequence.subSequence(0, 1));
                        getViewBinding().etCurbWeight.setSelection(1);
                    }
                }
                // Keeps at most two decimals. For "12.345" the dot is at index 2, so there are 6 -
                // 1 - 2 = 3 decimals; the text is cut at index 2 + 3 to "12.34", and the cursor
                // moves to the end.
                if (charSequence.toString().contains(".")) {
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        getViewBinding().etCurbWeight.setText(charSequence);
                        getViewBinding().etCurbWeight.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same label and padding rule as the exhaust field, applied with the curb weight
                // unit label.
                if (getViewBinding().etCurbWeight.getText().toString().trim().length() == 0) {
                    getViewBinding().tvCurbWeight.setVisibility(View.GONE);
                    getViewBinding().etCurbWeight.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    getViewBinding().tvCurbWeight.setVisibility(View.VISIBLE);
                    getViewBinding().etCurbWeight.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(getViewBinding().tvCurbWeight), 0);
                }
            }
        });
        // 牵引质量
        getViewBinding().etTractionQuality.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same three filters as the curb weight field: no leading dot, no zero followed by
                // a digit, at most two decimals.
                if (charSequence.toString().startsWith(".")) {
                    getViewBinding().etTractionQuality.setText("");
                    getViewBinding().etTractionQuality.setSelection(0);
                }
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        getViewBinding().etTractionQuality.setText(charSequence.subSequence(0, 1));
                        getViewBinding().etTractionQuality.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        getViewBinding().etTractionQuality.setText(charSequence);
                        getViewBinding().etTractionQuality.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same label and padding rule, applied with the traction unit label.
                if (getViewBinding().etTractionQuality.getText().toString().trim().length() == 0) {
                    getViewBinding().tvTractionQuality.setVisibility(View.GONE);
                    getViewBinding().etTractionQuality.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    getViewBinding().tvTractionQuality.setVisibility(View.VISIBLE);
                    getViewBinding().etTractionQuality.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(getViewBinding().tvTractionQuality), 0);
                }
            }
        });
        // 吨位
        getViewBinding().etTonCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same three filters as the curb weight field, applied to the ton count.
                if (charSequence.toString().startsWith(".")) {
                    getViewBinding().etTonCount.setText("");
                    getViewBinding().etTonCount.setSelection(0);
                }
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        getViewBinding().etTonCount.setText(charSequence.subSequence(0, 1));
                        getViewBinding().etTonCount.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        getViewBinding().etTonCount.setText(charSequence);
                        getViewBinding().etTonCount.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same label and padding rule, applied with the ton unit label.
                if (getViewBinding().etTonCount.getText().toString().trim().length() == 0) {
                    getViewBinding().tvTonCount.setVisibility(View.GONE);
                    getViewBinding().etTonCount.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    getViewBinding().tvTonCount.setVisibility(View.VISIBLE);
                    getViewBinding().etTonCount.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(getViewBinding().tvTonCount), 0);
                }
            }
        });
        // 发票金额
        getViewBinding().etInvoiceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same three filters as the curb weight field, applied to the invoice amount, for
                // example "300.456" becomes "300.45".
                if (charSequence.toString().startsWith(".")) {
                    getViewBinding().etInvoiceAmount.setText("");
                    getViewBinding().etInvoiceAmount.setSelection(0);
                }
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        getViewBinding().etInvoiceAmount.setText(charSequence.subSequence(0, 1));
                        getViewBinding().etInvoiceAmount.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        getViewBinding().etInvoiceAmount.setText(charSequence);
                        getViewBinding().etInvoiceAmount.setSelection(charSequence.length());
                    }
                }
            }

            // No unit label follows this field, so nothing is adjusted after the change.
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 识别方式
        getViewBinding().rgRecoign.setOnCheckedChangeListener((radioGroup, typeId) -> onRecognizeTypeChanged(radioGroup, typeId));

        //车辆信息 顶部title吸顶
        getViewBinding().scrollView.setOnScrollChanged(new DiyScrollView.OnScrollChanged() {

            // Set once the header has moved into the sticky container, so the move runs once per
            // downward crossing rather than on every scroll event.
            public boolean titleStuck = false;//标记是否已隐藏
            // Records whether the header sits in its original slot, so it is moved back only once
            // when scrolling returns above the slot.
            public boolean titleVisible = true;//标记是否显示

            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // Top of the header's original slot in the scroll content. It stays the same after
                // the header leaves, because the slot's height is pinned before the removal.
                int contentHeight = getViewBinding().llCarTitleContainer.getTop();
                //滚动超过标题位置时将标题移入吸顶容器
                if (y >= contentHeight) {
                    //隐藏
                    titleVisible = false;
                    if (!titleStuck) {
                        titleStuck = true;
                        // Pinning the slot to its current height stops the content below from
                        // jumping up by the header's height when the header is removed.
                        ViewGroup.LayoutParams params = getViewBinding().llCarTitleContainer.getLayoutParams();
                        params.height = getViewBinding().llCarTitleContainer.getHeight();//设置总高度
                        getViewBinding().llCarTitleContainer.setLayoutParams(params);
                        // Both containers are cleared before addView because a view can have only
                        // one parent; adding the header while it is still attached elsewhere
                        // throws IllegalStateException.
                        getViewBinding().llCarTitleContainer.removeAllViews();
                        getViewBinding().llStickContainer.removeAllViews();
                        getViewBinding().llStickContainer.addView(stickViewBinding.getRoot());
                    }
                } else {
                    // Reset here so the next downward crossing moves the header again.
                    titleStuck = false;
                    //显示
                    if (!titleVisible) {
                        titleVisible = true;
                        //还原标题到原位置
                        ViewGroup.LayoutParams params = getViewBinding().llCarTitleContainer.getLayoutParams();
                        // Back to WRAP_CONTENT so the slot sizes itself to the returned header.
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        getViewBinding().llCarTitleContainer.setLayoutParams(params);
                        getViewBinding().llCarTitleContainer.removeAllViews();
                        getViewBinding().llStickContainer.removeAllViews();
                        getViewBinding().llCarTitleContainer.addView(stickViewBinding.getRoot());
                    }
                }
            }
        });
    }

    /**
     * 创建过户日期选择器
     */
    private void showTransferDateDialog() {
        // Built on first use only. An empty tvGuohuDate gives the dialog's default date; otherwise
        // the current text seeds it. This fragment is its wheel listener, so the dialog's clicks
        // reach onClick, where the btn_ok branch reads pendingDatePick 3.
        if (transferDateDialog == null) {
            if (TextUtils.isEmpty(getViewBinding().tvGuohuDate.getText().toString())) {
                transferDateDialog = new DialogRegisterDate(mCreateOrderActivity);
            } else {
                transferDateDialog = new DialogRegisterDate(mCreateOrderActivity, getViewBinding().tvGuohuDate.getText().toString());
            }
            transferDateDialog.setWheelOnclickListener(this);
        }
    }

    /**
     * Issue-date picker, stored in issueDateDialog. Created once, seeded from tvIssueDate
     * only if that text is non-empty at that time.
     */
    private void showIssueDateDialog() {
        if (issueDateDialog == null) {
            if (TextUtils.isEmpty(getViewBinding().tvIssueDate.getText().toString())) {
                issueDateDialog = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                issueDateDialog = new DialogNowEndDate(mCreateOrderActivity, getViewBinding().tvIssueDate.getText().toString());
            }
            // Registering this fragment routes the picker's clicks into onClick, where
            // pendingDatePick 7 selects the issue-date branch.
            issueDateDialog.setWheelOnclickListener(this);
        }

    }

    /**
     * Picker for tvRegisterDate, stored in registerDateDialog. Created once, seeded from the
     * text only if it is non-empty at that time.
     */
    private void showRegisterDateDialog() {
        if (registerDateDialog == null) {
            if (TextUtils.isEmpty(getViewBinding().tvRegisterDate.getText().toString())) {
                registerDateDialog = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                registerDateDialog = new DialogNowEndDate(mCreateOrderActivity, getViewBinding().tvRegisterDate.getText().toString());
            }

            // Clicks reach onClick, where pendingDatePick 1 selects the register-date branch.
            registerDateDialog.setWheelOnclickListener(this);
        }
    }
    /**
     * Model code of the chosen brand or model. fillCarInfo, applyRenewalInfo (empty when the
     * renewal has none) and fillTrafficInfo write it, and fillSubmitOrder copies it into the
     * order.
     */
    public String modelCode;

    /**
     * Invoice-date picker, built once and reused like the other pickers; onClick sets
     * pendingDatePick 6 before showing it.
     */
    private void showInvoiceDateDialog() {
        if (invoiceDateDialog == null) {
            if (TextUtils.isEmpty(getViewBinding().tvInvoiceDate.getText().toString())) {
                invoiceDateDialog = new DialogRegisterDate(mCreateOrderActivity);
            } else
                invoiceDateDialog = new DialogRegisterDate(mCreateOrderActivity, getViewBinding().tvInvoiceDate.getText().toString());
            invoiceDateDialog.setWheelOnclickListener(this);
        }
    }

    private void observeCarInfoEvent() {
        // Brand and model picks from the search screens reach this fragment here, not through an
        // activity result, and showPpxhInfo writes them into the form. The fragment itself, not
        // its view lifecycle, owns this observer.
        LiveEventBus.get(Contacts.EVENT_CARINFO, PpxhInfo.class).observe(this, this::showPpxhInfo);
    }

    /**
     * Copies the form into submitOrder just before submitCarInfoCheck. Most optional rows
     * contribute their value only while their layout is VISIBLE and are otherwise set to an empty
     * string or zero. The new-car invoice fields are the exception and are left unchanged when
     * their row is hidden.
     */
    private void fillSubmitOrder() {
        if (submitOrder == null) {
            throw new NullPointerException("order is empty");//订单是空的
        }
        // Insured users from the renewal response are copied only when present, so an order
        // without them keeps its existing list.
        if (passBean.getResponse() != null && passBean.getResponse().getUsers() != null) {
            submitOrder.setUsers(passBean.getResponse().getUsers());
        }
        submitOrder.setIsNew(passBean.getIsNew());
        // The plate comes from resolveLicenseNo; for a new-car order without a plate, that is
        // derived from the engine number.
        submitOrder.setLicenseNo(resolveLicenseNo());
        submitOrder.setUser(SpUtils.getInstance().getUser());
        // An empty code is sent when no car-kind bean has been chosen.
        submitOrder.setCarKindCode(passBean.getCarKindCodeBean() == null ? "" : passBean.getCarKindCodeBean().getCode());
        submitOrder.setVehicleKindCode(vehicleKindCode);
        submitOrder.setBrandName(getViewBinding().tvPPXH.getText().toString().trim());
        submitOrder.setEngine(engineNo.trim());
        L.d(submitOrder.getEngine());
        submitOrder.setEnrollDate(getViewBinding().tvRegisterDate.getText().toString().trim());
        // Uses the stored real VIN, trimmed and upper-cased, not etVin's possibly masked text.
        submitOrder.setVin(vin.trim().toUpperCase());
        L.d(submitOrder.getVin());
        submitOrder.setModelCode(modelCode);
        // The use name shown on screen is mapped back to its code by CityAndLogoUtils.getUsedCode.
        submitOrder.setCarUsedType(CityAndLogoUtils.getUsedCode(getViewBinding().tvCarUseStyle.getText().toString().trim()));
        if (getViewBinding().ckIsGuohu.isChecked()) {
            submitOrder.setTransferDate(getViewBinding().tvGuohuDate.getText().toString().trim());
            String transferFlag = (String) getViewBinding().tvTransferFlag.getTag();
            // Only a non-empty tag that UIUtils.checkToInt accepts is parsed. Otherwise the
            // service code of the third transfer-flag entry is used, the same default that
            // setTransferFlagVisible puts on the tag.
            if (!TextUtils.isEmpty(transferFlag) && UIUtils.checkToInt(transferFlag))
                submitOrder.setTransferFlag(Integer.parseInt(transferFlag));
            else
                submitOrder.setTransferFlag(Integer.parseInt(CityAndLogoUtils.getTransferFlagList().get(2).getServiceCode()));
        } else {
            // When the transfer box is unchecked, the order gets an empty transfer date and flag
            // 0, even if a date was picked before unchecking.
            submitOrder.setTransferDate("");
            submitOrder.setTransferFlag(0);
        }
        // Seat text such as "7座" loses its suffix before parsing and gives 7; an empty field sends
        // 0.
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString()))
            submitOrder.setVehicleSeat(0);
        else
            submitOrder.setVehicleSeat(Integer.parseInt(getViewBinding().tvSeatNum.getText().toString().replace("座", "")));
        // Exhaust goes through UIUtils.parseToDouble. Curb weight and ton count below use
        // Double.parseDouble on non-empty text and 0 on empty text.
        submitOrder.setExhaustScale(UIUtils.parseToDouble(getViewBinding().etExhaustScale.getText().toString()));
        if (getViewBinding().llPower.getVisibility() == View.VISIBLE) {
            submitOrder.setVehiclePower(getViewBinding().etPower.getText().toString());
        } else {
            submitOrder.setVehiclePower("");
        }
        // There is no else branch here: when the row is hidden, the order keeps whatever receipt
        // date and number it already had.
        if (getViewBinding().llNewCarInvoice.getVisibility() == View.VISIBLE) {
            submitOrder.setCarReceiptDate(getViewBinding().tvInvoiceDate.getText().toString());
            submitOrder.setCarReceiptNo(getViewBinding().etNewFpNum.getText().toString());
        }
        submitOrder.setWholeWeight(TextUtils.isEmpty(getViewBinding().etCurbWeight.getText().toString()) ? 0 : Double.parseDouble(getViewBinding().etCurbWeight.getText().toString()));
        if (getViewBinding().llInvoice.getVisibility() == View.VISIBLE) {
            submitOrder.setUsedCarInvoiceAmount(getViewBinding().etInvoiceAmount.getText().toString());
        } else {
            submitOrder.setUsedCarInvoiceAmount("");
        }
        if (getViewBinding().rlIsNeedKnowLoan.getVisibility() == View.VISIBLE) {
            submitOrder.setIsLoanCar(getViewBinding().ckIsLoan.isChecked() ? 1 : 0);
        } else {
            submitOrder.setIsLoanCar(0);
        }
        // The price is sent as displayed, so a price that setPriceText blanked for being zero is
        // sent as an empty string.
        submitOrder.setNewCarPrice(getViewBinding().tvPrice.getText().toString());
        submitOrder.setTonCount(!TextUtils.isEmpty(getViewBinding().etTonCount.getText().toString()) ? Double.parseDouble(getViewBinding().etTonCount.getText().toString()) : 0);
        if (getViewBinding().llCarSalesComapny.getVisibility() == View.VISIBLE) {
            // The 是/否 store answer is turned into a code by CityAndLogoUtils.get4sCode. The city
            // code comes from the tag set by applyStoreCityResult or by the renewal data in
            // setCarSalesCompanyVisible.
            submitOrder.setSale4SFlag(CityAndLogoUtils.get4sCode(getViewBinding().tvStoreType.getText().toString()));
            submitOrder.setSaleCompanyName(getViewBinding().etCarSalesCompanyName.getText().toString());
            submitOrder.setSaleAreaName(getViewBinding().tvStoreCity.getText().toString());
            submitOrder.setSaleAreaCode(getViewBinding().tvStoreCity.getTag() == null ? "" : (String) getViewBinding().tvStoreCity.getTag());
            // A non-empty company name is saved under keyNewCarSalesCompany, the list that
            // setupCompanyNameAdapter later offers as suggestions.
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
        // The local-use and local-licence rows send the tag code only when the text is non-empty.
        // applyLocalUse and applyLocalLicense clear the text for the third list entry, so that
        // choice sends an empty string even if the tag still holds an older code.
        if (getViewBinding().llLocalUse.getVisibility() == View.VISIBLE) {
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
        // Unlike the two rows above, the proof row sends its tag without checking the text;
        // setLocalUseProofVisible always seeds it with the first list entry.
        if (getViewBinding().llLocalUseProof.getVisibility() == View.VISIBLE) {
            //是否提供本地使用证明
            String localUse = (String) getViewBinding().tvLocalUseProof.getTag();
            submitOrder.setIsOfferLocalUseProof(StringUtils.trimNull(localUse));
        } else {
            submitOrder.setIsOfferLocalUseProof("");
        }
    }

    /**
     * While the price row is visible, "0" or "0.00" become an empty field and "15.8" stays; a
     * non-empty price must then parse as a number. While the row is hidden, the text is stored
     * unchanged, so fillSubmitOrder still sends it.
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

    /**
     * The suggestion list is rebuilt through onEditTouch each time the company-name field is
     * touched.
     */
    private void setCompanyNameTouchListener() {
        getViewBinding().etCarSalesCompanyName.setOnTouchListener(this::onEditTouch);
    }

    private void setupCompanyNameAdapter() {
        // Past company names saved by fillSubmitOrder. With none saved, no adapter is set and no
        // drop-down appears.
        String[] companys = SpUtils.getInstance().decodeListValue(SpUtils.SpKey.keyNewCarSalesCompany).toArray(new String[0]);
        if (companys.length > 0) {
            AutoAdapter adapter = new AutoAdapter(companys);
            getViewBinding().etCarSalesCompanyName.setAdapter(adapter);
            getViewBinding().etCarSalesCompanyName.setDropDownHorizontalOffset(-UIUtils.getDimens(com.example.common.R.dimen.space_30));//下拉框起点偏移量（左右偏移）
            // The height is one space_30 per entry, so five saved names give a drop-down five
            // space_30 units tall; the drop-down is also shifted left by space_30.
            getViewBinding().etCarSalesCompanyName.setDropDownHeight(UIUtils.getDimens(com.example.common.R.dimen.space_30) * companys.length);//下拉框高度
            getViewBinding().etCarSalesCompanyName.showDropDown();
        }
    }

    /**
     * At every call here the three arguments receive the order's city, a car-use code and
     * vehicleKindCode. The answer is kept in agreementChecked, which validateInput reads.
     */
    private void updateExhaustScaleState(String engine, String spec, String transName) {
        agreementChecked = InsuranceConfig.notChangeExhaustScale(engine, spec, transName);
        //排量不可修改时禁用输入
        getViewBinding().etExhaustScale.setEnabled(!agreementChecked);
    }

    /**
     * Writes a brand or model pick into the form. Type 1 (the search event) takes the price from
     * getPrice, and any other type from getPriceT. Type 2 (the car-type error dialog) also copies
     * the values straight into submitOrder, because submitCarInfoCheck follows without
     * fillSubmitOrder running again.
     */
    private void fillCarInfo(PpxhInfo ppxhInfo, int type) {

        brandName = StringUtils.trimNull(ppxhInfo.getVehicleName());
        getViewBinding().tvPPXH.setText(brandName);
        modelCode = StringUtils.trimNull(ppxhInfo.getVehicleId());
        // For kinds that CityAndLogoUtils.isHandCar accepts, a seat count of 0 is shown as 0座. For
        // other kinds, 0 leaves the field empty, which fillSubmitOrder then sends as 0.
        if (CityAndLogoUtils.isHandCar(vehicleKindCode)) {
            getViewBinding().tvSeatNum.setText(String.format("%s座", ppxhInfo.getVehicleSeat()));
        } else {
            getViewBinding().tvSeatNum.setText(ppxhInfo.getVehicleSeat() == 0 ? "" : String.format("%s座", ppxhInfo.getVehicleSeat()));
        }
        // Exhaust is overwritten with the model's value without the zero check that curb weight
        // gets below.
        getViewBinding().etExhaustScale.setText(String.valueOf(ppxhInfo.getExhaustScale()));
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

    /**
     * Records the visible form as process images for the order: the title, the tips, the scroll
     * area and, while the header is stuck, the sticky container.
     */
    private void takeCarCheckScreenshot() {
        List<ViewToBitmapBean> viewToBitmapBeans = new ArrayList<>();
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().fillCarInfoTitle));
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().llTips.tips));
        //滚动区域
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().scrollView));
        // An empty title slot means the scroll handler has moved the header into llStickContainer,
        // so that container is captured too, together with the slot's top position.
        if (getViewBinding().llCarTitleContainer.getChildCount() == 0) {
            viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().llStickContainer, getViewBinding().llCarTitleContainer.getTop()));
        }
        // Without an order, an empty order number is used instead of failing; the capture time is
        // taken when the builder runs.
        OperationProcessImage.newBuilder()
                .orderNo(submitOrder == null ? "" : submitOrder.getOrder()).screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.CAR_CHECK_INFO).build().processView(viewToBitmapBeans);
    }

    /**
     * Called after the user picks a suggested model in the car-type error dialog. The dialog is
     * captured only if it is still showing, and it is filed under SUGGEST_MODEL.
     */
    private void processDialogScreenshot(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Bitmap takeDialogScreenShot = ScreenShot.takeDialogScreenShot(requireActivity(), dialog, Gravity.CENTER);
            OperationProcessImage.newBuilder()
                    .orderNo(submitOrder == null ? "" : submitOrder.getOrder()).screenshotTime(System.currentTimeMillis())
                    .processImages(ProcessImages.SUGGEST_MODEL).build().processView(takeDialogScreenShot);
        }
    }

    /**
     * Fills the form from a recognized purchase invoice. Unlike the driving-licence path, it
     * leaves the register date and brand alone and sets seats only when the field is empty.
     */
    private void fillFromVehicleInvoice(VehicleInvoiceBean vehicleInvoiceBean) {
        // Tagging the photo row true lets the input-mode toggle and handleDrivingRecognition show
        // it again later.
        stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
        stickViewBinding.llPhotoBg.setTag(true);
        CityAndLogoUtils.setImageScale(stickViewBinding.image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        // vin is not assigned here; it can change from this text only through vinWatcher's
        // callback.
        getViewBinding().etVin.setText(vehicleInvoiceBean.getVin());
        getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
        // An engine value of 无 (none) clears the engine field instead of being copied.
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getEngine()) && vehicleInvoiceBean.getEngine().equals("无")) {
            getViewBinding().etEngineId.setText("");
        } else {
            getViewBinding().etEngineId.setText(vehicleInvoiceBean.getEngine());
            getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
        }
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(this.vehicleKindCode)) {
                getViewBinding().tvSeatNum.setText((String.format("%s座", vehicleInvoiceBean.getVehicleSeat())));
            } else {
                getViewBinding().tvSeatNum.setText(vehicleInvoiceBean.getVehicleSeat() == 0 ? "" : (String.format("%s座", vehicleInvoiceBean.getVehicleSeat())));
            }
        }
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getVehicleKindCode())) {
            getViewBinding().tvCarStyle.setText(String.format("%s-%s", vehicleInvoiceBean.getVehicleKindCode(),
                    CityAndLogoUtils.getVehicleName(vehicleInvoiceBean.getVehicleKindCode())));
            vehicleKindCode = vehicleInvoiceBean.getVehicleKindCode();
        }
        // The car kind is applied only when CityAndLogoUtils knows the code. An unknown code
        // leaves both the licence type label and passBean unchanged.
        if (!TextUtils.isEmpty(vehicleInvoiceBean.getCarKindCode())) {
            CarKindCodeBean carKindCodeBean = CityAndLogoUtils.getCarKindBean(vehicleInvoiceBean.getCarKindCode());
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
     * Checks the form in a fixed order and stops at the first problem, showing a toast (or a
     * dialog for the locked exhaust case) and returning false. Later fields are not checked until
     * that one passes.
     */
    private boolean validateInput() {

        // A transfer date is required only while the transfer box is checked.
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

        // Traction is required, and must be above zero, only while its row is shown, which
        // applyRenewalInfo and the vehicle-kind picker allow for B02 and C90.
        if (getViewBinding().llTractionQuality.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().etTractionQuality.getText().toString())) {
                T.showToast("请输入牵引质量");
                return false;
            }
            if (Double.parseDouble(getViewBinding().etTractionQuality.getText().toString()) <= 0) {
                T.showToast("请输入正确的牵引质量");
                return false;
            }
        }


        // Curb weight is optional, but a value must lie in (0, 999999.99]: 0 and 1000000 are
        // rejected, 1200.5 passes.
        if (!TextUtils.isEmpty(getViewBinding().etCurbWeight.getText().toString())
                && (Double.parseDouble(getViewBinding().etCurbWeight.getText().toString().trim()) <= 0
                || Double.parseDouble(getViewBinding().etCurbWeight.getText().toString().trim()) > 999999.99)) {
            T.showToast("请输入正确的整备质量");
            return false;
        }

        // While its row is visible, the ton count is required and must lie in the same range as
        // curb weight.
        if (getViewBinding().llTonCount.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().etTonCount.getText().toString())) {
                T.showToast("请输入核定载质量");
                return false;
            }

            if (Double.parseDouble(getViewBinding().etTonCount.getText().toString().trim()) <= 0
                    || Double.parseDouble(getViewBinding().etTonCount.getText().toString().trim()) > 999999.99) {
                T.showToast("请输入正确的核定载质量");
                return false;
            }
        }


        // The register date must be non-empty, must pass ValidateUtils.isRegisterDate, and must
        // not be flagged by DateUtils.isPastNowDate against today; each failure has its own toast.
        if (TextUtils.isEmpty(getViewBinding().tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择初登日期");
            return false;
        }
        if (!ValidateUtils.isRegisterDate(getViewBinding().tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择正确的日期格式");
            return false;
        }
        if (DateUtils.isPastNowDate(getViewBinding().tvRegisterDate.getText().toString().trim(), "yyyy-MM-dd")) {
            T.showToast("初登日期必须小于当前日期");
            return false;
        }

        // The issue date may stay empty, but a value that is entered is checked for format and
        // against today like the register date.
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
        // This check runs before the plain empty-exhaust toast below. When agreementChecked has
        // locked the field, the user gets a one-button dialog whose button only dismisses it.
        if (getViewBinding().llExhaustScale.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(getViewBinding().etExhaustScale.getText().toString().trim())
                && agreementChecked
        ) {
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE, "提示", UIUtils.getString(com.example.common.R.string.exhaustScale_hint), "确定", (v) -> {
                ((Dialog) v.getTag()).dismiss();
                return;
            });
            return false;
        }
        if (getViewBinding().llExhaustScale.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getViewBinding().etExhaustScale.getText().toString().trim())) {
            T.showToast("请输入排量信息");
            return false;
        }
        // The invoice date and number are required only when the company's newCarReceipt flag is
        // 1. A number longer than 10 characters, for example 11 digits, is rejected.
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
        // The sales company name, store type and city are required only when
        // InsuranceConfig.isNewCarInput accepts the order city. setCarSalesCompanyVisible uses the
        // same test to drop the optional marker from their labels.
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
     * Fills the form from a recognized driving licence: VIN, engine, register and issue dates,
     * vehicle kind, use type and licence type. The plate is never touched.
     */
    private void fillFromDrivingLicense(DrivingRecognitionBean drivingLicenseBean) {
        stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
        stickViewBinding.llPhotoBg.setTag(true);
        CityAndLogoUtils.setImageScale(stickViewBinding.image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        getViewBinding().etVin.setText(drivingLicenseBean.getVin());
        getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
        // For a new-car order (isNew 1), an engine value of 无 clears the field. Other orders copy
        // the recognized engine text as is.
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

        // The dates are written without any format check; validateInput checks them on submit.
        getViewBinding().tvRegisterDate.setText(drivingLicenseBean.getEnrollDate());
        getViewBinding().tvIssueDate.setText(drivingLicenseBean.getCertifyDate());

        // The recognized brand goes into brandName for the search screen, and tvPPXH is cleared. A
        // model must therefore be picked again before validateInput passes.
        brandName = TextUtils.isEmpty(drivingLicenseBean.getBrandName()) ? "" : drivingLicenseBean.getBrandName();
        if (!TextUtils.isEmpty(getViewBinding().tvPPXH.getText().toString())) {
            getViewBinding().tvPPXH.setText("");
        }
        // The kind is shown as "<code>-<name>" and stored in vehicleKindCode. This path does not
        // refresh the traction, ton and exhaust-lock state the way a manual pick in onClick does.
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
     * Fills the form from a recognized conformity certificate: VIN, engine, exhaust, curb weight
     * and traction, and seats when the field is empty. tvPPXH is cleared, so a model must be
     * chosen again.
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
        getViewBinding().etCurbWeight.setText(data.getWholeWeight() == 0 ? "" : String.valueOf(data.getWholeWeight()));
        // A missing or zero haulage leaves traction empty, so "0" and "0.0" both clear it.
        if (TextUtils.isEmpty(data.getHaulage()) || Double.parseDouble(data.getHaulage()) == 0) {
            getViewBinding().etTractionQuality.setText("");
        } else {
            getViewBinding().etTractionQuality.setText(data.getHaulage());
        }
        //座位数
        if (TextUtils.isEmpty(getViewBinding().tvSeatNum.getText().toString())) {
            // Seats are filled only if the field is still empty, so a count already picked or
            // prefilled is kept.
            if (CityAndLogoUtils.isHandCar(this.vehicleKindCode)) {
                getViewBinding().tvSeatNum.setText((String.format("%s座", data.getVehicleSeat())));
            } else {
                getViewBinding().tvSeatNum.setText(data.getVehicleSeat() == 0 ? "" : (String.format("%s座", data.getVehicleSeat())));
            }
        }
    }



    /**
     * Sends the stored VIN with the order's company, account, order number and the new-car flag,
     * plus the token from SpUtils. The reply is handled by handleVinCheckResult.
     */
    private void requestVinCheck() {
        if (carLoadingDialog != null)
            carLoadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", SpUtils.getInstance().getToken());
        jsonObject.addProperty("vin", vin.trim().toUpperCase());
        jsonObject.addProperty("company", submitOrder.getCompany());
        jsonObject.addProperty("insAccount", submitOrder.getInsAccount());
        jsonObject.addProperty("order", submitOrder.getOrder());
        jsonObject.addProperty("isNew", passBean.getIsNew());
        viewModel.checkVin(jsonObject);
    }

    /**
     * A failure shows the server description. A success with a missing or empty list changes
     * nothing.
     */
    private void handleCarKindCodes(CarKindCodeListResponse carKindCodeListResponse) {
        if (carKindCodeListResponse.isSuccess()) {
            if (carKindCodeListResponse.getCarKindCodes() != null && carKindCodeListResponse.getCarKindCodes().size() > 0) {
                if (licenseTypeSelectUtil != null) {
                    licenseTypeSelectUtil.setLicenseTwoList(carKindCodeListResponse.getCarKindCodes());
                }
            }
        } else {
            T.showToast(carKindCodeListResponse.getDesc());
        }
    }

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
        // Routes the verification reply by its code. The loader is closed first, so every path,
        // including the early returns, leaves it dismissed.
        if (gifLoadingDialog != null) {
            gifLoadingDialog.dismiss();
        }
        // Energy flag and type are copied before the code is inspected, so every reply, failures
        // included, updates them.
        submitOrder.setEnergyFlag(response.getEnergyFlag());
        submitOrder.setEnergyType(response.getEnergyType());
        if (response.isSuccess()) {
            mCreateOrderActivity.switchFragment(SelectInstanceFragment.newInstance(submitOrder), Boolean.TRUE);
            return;
        }
        // CAR_TYPE_ERROR with suggested models opens CarTypeErrorDialog. Without models, it goes
        // straight to the search screen with the server's showValue and description.
        if (response.getCode().equals("CAR_TYPE_ERROR")) {
            if (response.getModels() != null && !response.getModels().isEmpty()) {
                new CarTypeErrorDialog(requireContext(), this, response.getModels())
                        .setCarTypeErrorCallBackListener(new CarTypeErrorDialog.CarTypeErrorCallBackListener() {
                    @Override
                    public void backModify() {
                        // Going back to modify opens SearchModelActivity with both flags true, the
                        // server's suggestion text and message, and the order's plate.
                        startSearchActivity(true, true,
                                TextUtils.isEmpty(response.showValue) ? "" : response.showValue,
                                !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : "",
                                submitOrder.getLicenseNo(), SearchModelActivity.class,
                                null, vin.trim().toUpperCase());
                    }

                    @Override
                    public void usedItem(PpxhInfo info, Dialog dialog) {
                        // Picking a suggested model writes it into both the form and the order
                        // (type 2), resubmits with isSkipCgs 0, and then captures the dialog.
                        fillCarInfo(info, 2);
                        submitCarInfoCheck(0);
                        processDialogScreenshot(dialog);
                    }
                }).show();
                return;
            }
            startSearchActivity(true, true, TextUtils.isEmpty(response.showValue) ? "" : response.showValue,
                    !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : "", submitOrder.getLicenseNo(),
                    SearchModelActivity.class, null, vin.trim().toUpperCase());
            return;
        }
        boolean isVerifyError = response.getCode().equals("CAR_VERIFY_ERROR");
        String noDetail = "无法获取详情";
        // CAR_VERIFY_ERROR only shows the message, falling back to 无法获取详情 (no details) when the
        // description is empty.
        if (isVerifyError) {
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE, "error",
                    !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : noDetail, "确认",
                    view -> ((Dialog) view.getTag()).dismiss());
            return;
        }
        if (response.getCode().equals("CGS_CHECK")) {
            // CGS_CHECK offers 继续报价 (continue quoting), which resubmits with isSkipCgs 1, and 替换
            // (replace), which loads corrected values from the reply's errorField into the form
            // through onCheckInfoConfirmed.
            Dialog dialog = DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", true, response.getDesc(),
                    "继续报价", "替换", view -> onDialogConfirmed(view),
                    view -> onCheckInfoConfirmed(response, view));
            if (dialog != null) {
                Button btnCancel = dialog.findViewById(com.example.insurance.R.id.btn_cancel);
                // The view with id btn_cancel is shown only when getIsCgs returns 2, and is hidden
                // otherwise. If the dialog helper returns null, no button is changed.
                if (response.getIsCgs() == 2) {
                    btnCancel.setVisibility(View.VISIBLE);
                    return;
                }
                btnCancel.setVisibility(View.GONE);
                return;
            }
        } else {
            // Codes other than CGS_FAIL are handled here: SYSTEM_ERROR gets a close/retry dialog,
            // and every remaining code gets a one-button error with the description.
            if (!response.getCode().equals("CGS_FAIL")) {
                if (response.getCode().equals("SYSTEM_ERROR")) {
                    // Retry goes through onDialogCancelled, which resubmits with isSkipCgs 0, not
                    // 1.
                    DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, response.getDesc(),
                            "关闭", "重试", view -> ((Dialog) view.getTag()).dismiss(),
                            view -> onDialogCancelled(view));
                    return;
                }
                DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE, "error",
                        !TextUtils.isEmpty(response.getDesc()) ? response.getDesc() : noDetail, "确认",
                        view -> ((Dialog) view.getTag()).dismiss());
                return;
            }
            // CGS_FAIL offers 继续报价, which resubmits with isSkipCgs 1, and a confirm button that
            // only closes. btn_cancel visibility follows getIsCgs as for CGS_CHECK.
            Dialog dialog = DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "error", true, response.getDesc(),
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

    /**
     * The new-car invoice row appears only when isNew is 1 or 2. Its labels carry (选填) (optional)
     * unless the company requires the invoice, which is also when validateInput demands both
     * fields.
     */
    private void updateNewCarInvoiceView(boolean invoiceIsNecessary) {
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
        // The loader is closed before any branch, so every outcome, including a failure toast,
        // leaves it dismissed.
        if (carLoadingDialog != null) {
            carLoadingDialog.dismiss();
        }
        if (response.isSuccess()) {
            // A vinCheckStatus of 1 goes straight to model search with the returned models.
            if (response.getVinCheckStatus() == 1) {
                openSearchActivity(response.getModels());
                return;
            }
            // Otherwise, any suggested VINs are offered. Cancelling searches with the returned
            // models; confirming writes the suggestion into etVin and checks again.
            if (response.getSuggestVins() != null && !response.getSuggestVins().isEmpty()) {
                new ResolveVinDialog(requireContext(), vin.trim().toUpperCase(), response.getSuggestVins())
                        .setConfirmClickListener(new ResolveVinDialog.ConfirmClickListener() {
                    @Override
                    public void cancelClick() {
                        openSearchActivity(response.getModels());
                    }

                    @Override
                    public void confirmClick(String suggestVin) {
                        getViewBinding().etVin.setText(suggestVin);
                        // requestVinCheck sends the vin field, not etVin's text, so the suggestion
                        // is sent only once vinWatcher's callback has stored it there.
                        requestVinCheck();
                    }
                }).show();
                return;
            }
            // With no suggestions, a VIN error dialog is shown, and its button still opens the
            // model search.
            DialogInsuranceTool.showVinError(requireContext(), vin.trim().toUpperCase(), view -> onPpxhConfirmed(response, view));
            return;
        }
        // A failed check only shows the server description; no search screen opens.
        T.showToast(response.getDesc());
    }

    /**
     * Shows the inspection row seeded from the renewal response. Exemption reasons appear only
     * when that status equals "2", the same rule applyVehicleInspection applies to a later pick.
     */
    private void setVehicleInspectionVisible(boolean bl) {
        if (bl) {
            getViewBinding().llVehicleInspection.setVisibility(View.VISIBLE);
            getViewBinding().llExemptionReasons.setVisibility(View.GONE);
            //根据原因设置车检提醒
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                getViewBinding().tvVehicleInspection.setText(CityAndLogoUtils.getCarCheckStatusName(mCreateOrderActivity
                        .getPassBean().getResponse().getCarCheckStatus()));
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

    /**
     * Returns the field text, or, when it is empty, the name of the third entry of
     * getLocalUsrList(true), giving the local pickers a preselected item. applyLocalUse and
     * applyLocalLicense treat that same entry as clearing the field.
     */
    private String getServiceNameOrDefault(TextView textView) {
        if (TextUtils.isEmpty(textView.getText().toString())) {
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
        // The exhaust text is set from the renewal response whether or not the row is visible, and
        // to an empty string when there is no response.
        getViewBinding().etExhaustScale.setText(passBean.getResponse() == null ? ""
                : String.valueOf(passBean.getResponse().getExhaustScale()));
    }

    /**
     * 处理证件识别结果
     */
    private void handleDrivingRecognition(DrivingRecognitionResponse response) {
        // On success, RecognizeService.transform converts the reply using pictureType, and the
        // class of the resulting bean decides which fill method runs.
        if (response.isSuccess()) {
            RecognizeService.getInstance().transform(response, pictureType, new RecognizeService.ServiceListener() {
                @Override
                public void onError(String error) {
                    T.showToast(error);
                }

                @Override
                public void onResult(Recognition recognition) {
                    // Any recognized document switches the screen from the scanner view to the
                    // form.
                    getViewBinding().rlScanner.setVisibility(View.GONE);
                    getViewBinding().llCarInfo.setVisibility(View.VISIBLE);
                    stickViewBinding.tvInput.setText("拍照/图片上传");
                    if (stickViewBinding.llPhotoBg.getTag() != null //默认不显示的情况，当前是显示的状态才显示
                            && (Boolean) stickViewBinding.llPhotoBg.getTag()) {
                        stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
                    }

                    if (recognition instanceof DrivingRecognitionBean) {
                        DrivingRecognitionBean bean = ((DrivingRecognitionBean) recognition);

                        // New-car orders always take the licence. For other orders, a licence
                        // showing a different non-empty plate asks for confirmation first; using
                        // it fills everything except the plate, which fillFromDrivingLicense never
                        // sets.
                        if (passBean.getIsNew() == 1) {
                            fillFromDrivingLicense(bean);
                        } else if (!TextUtils.isEmpty(bean.getLicenseNo())
                                && !passBean.getLicenseNo().equals(bean.getLicenseNo())) {
                            DialogTool.createTwoButErrorStyleOne(
                                    mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "重要提示", false
                                    , "识别行驶证的车牌号" + bean.getLicenseNo() + "与当前使用车牌号不一致，是否继续使用扫描数据（车牌号除外）；"
                                    , "使用", "取消"
                                    , view -> {
                                        fillFromDrivingLicense(bean);
                                        ((Dialog) view.getTag()).dismiss();
                                    }
                                    , view -> ((Dialog) view.getTag()).dismiss());
                        } else {
                            fillFromDrivingLicense(bean);
                        }
                    }

                    if (recognition instanceof ConformityCertificateRecognitionBean) {
                        ConformityCertificateRecognitionBean bean = ((ConformityCertificateRecognitionBean) recognition);
                        fillFromConformityCertificate(bean);
                    }
                    if (recognition instanceof VehicleInvoiceBean) {
                        VehicleInvoiceBean bean = (VehicleInvoiceBean) recognition;
                        fillFromVehicleInvoice(bean);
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
        // Both the leaf-node attribute and the kind codes go to the open dialog and are cached in
        // CityAndLogoUtils. An empty code list keeps the previous cache, and the dialog is
        // refreshed either way.
        if (response.isSuccess()) {
            if (vehicleTypesDialog != null) {
                if (null != response.getLeafNodeAttribute()) {
                    vehicleTypesDialog.setCodeIndex(response.getLeafNodeAttribute());
                    CityAndLogoUtils.setLeafNodeAttribute(response.getLeafNodeAttribute());
                }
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
        // Making the container focusable in touch mode lets it take focus from the edit texts, so
        // etEngineId loses focus and onEngineIdFocusChange hides its tip.
        getViewBinding().llInfo.setFocusable(true);
        getViewBinding().llInfo.setFocusableInTouchMode(true);
        getViewBinding().llInfo.requestFocus();
    }

    /**
     * 仅新车时显示上牌地
     */
    private void setLocalLicenseVisible(boolean bl) {
        // The plate-location row needs both the company flag and a new-car order (isNew 1).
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

    /**
     * Only ever reset to null, together with registerDateDialog, when traffic data brings a new
     * register date.
     */
    public DialogNowEndDate nowEndDateDialog;


    /**
     * Applies the company configuration and the renewal data to a freshly bound view. Row
     * visibility is set before applyRenewalInfo, so renewal values replace the transfer-flag and
     * proof defaults that the visibility helpers write.
     */
    private void bindOrderInfo() {
        if (passBean.getIsNew() == 1) {//新车
            // The first radio button is always selected. New-car orders relabel it for the
            // conformity certificate and show the second option; other orders relabel it for the
            // driving licence and hide the second option.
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

        // Without company info, every optional row below is hidden, so validateInput and
        // fillSubmitOrder skip them.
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

            // Project entries are appended on each call, and the picker row shows only when the
            // company lists projects.
            if (submitOrder.getCompanyInfo().getProjects() != null && !submitOrder.getCompanyInfo().getProjects().isEmpty()) {
                projectCodes.add(new ServiceNickBean("", "不使用"));
                for (ProjectBean projectBean : submitOrder.getCompanyInfo().getProjects()) {
                    projectCodes.add(new ServiceNickBean(projectBean.getProjectCode(), projectBean.getProjectName()));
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
        // The traffic vehicle type row is hidden in every case.
        setTrafficVehicleTypeVisible(false);

        // The title reads "<plate>-<company>", with 新车 (new car) in place of an empty plate.
        getViewBinding().fillCarInfoTitle.getCenterTextView().setText(String.format("%s-%s", ((TextUtils.isEmpty(passBean.getLicenseNo())) ? "新车" : passBean.getLicenseNo()), submitOrder.getCompanyName()));
        getViewBinding().tvLicenseStyle.setText((passBean.getCarKindCodeBean() == null) ? "" : passBean.getCarKindCodeBean().getName());
        // A missing renewal response is replaced by an empty RenewalBean, which applyRenewalInfo
        // treats as having no data, so it shows the scanner.
        applyRenewalInfo(passBean.getResponse() == null ? new RenewalBean() : passBean.getResponse());
        showVehiclePhoto();
    }

    private void setLocalUseProofVisible(boolean visible) {
        if (visible) {
            getViewBinding().llLocalUseProof.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llLocalUseProof.setVisibility(View.GONE);
        }

        // Whether or not the row is visible, the proof field is reset to the first entry of
        // getLocalUsrList(false), so fillSubmitOrder has a code to send unless applyRenewalInfo
        // replaces it.
        getViewBinding().tvLocalUseProof.setText(CityAndLogoUtils.getLocalUsrList(false).get(0).getServiceName());
        getViewBinding().tvLocalUseProof.setTag(CityAndLogoUtils.getLocalUsrList(false).get(0).getServiceCode());

    }


    /**
     * Stores the order as a Parcelable under orderValues, the key onAttach reads.
     */
    public static FillCarinFragment newInstance(SubmitOrder submitOrder) {
        FillCarinFragment fillCarinFragment = new FillCarinFragment();
        Bundle args = new Bundle();
        args.putParcelable("orderValues", submitOrder);
        fillCarinFragment.setArguments(args);
        return fillCarinFragment;
    }

    /**
     * Starts a model-search activity without a result launcher. The fifth parameter is written
     * under the licenseNo extra, and every caller passes a licence number there. The city comes
     * from SpUtils rather than from the order.
     */
    private void startSearchActivity(boolean searchData, boolean isError, String get_ppxh, String desc, String engine, Class clz, Bundle bundle, String vin) {
        intent = new Intent(mCreateOrderActivity, clz);
        intent.putExtra("vin_searchData", searchData);
        intent.putExtra("isError", isError);
        intent.putExtra("get_ppxh", get_ppxh);
        intent.putExtra("company", submitOrder.getCompany());
        intent.putExtra("city", SpUtils.getInstance().getCity());
        intent.putExtra("desc", desc);
        intent.putExtra("licenseNo", engine);
        intent.putExtra("get_vin", vin);
        intent.putExtra("insAccount", submitOrder.getInsAccount());
        intent.putExtra("order", submitOrder.getOrder());
        // Extra entries, such as the model list from openSearchActivity, are merged last and would
        // replace same-named extras set above.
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
        // The renewal's new-car price passes through setPriceText after visibility is set, so the
        // zero-blanking rule follows the row's new state.
        if (passBean.getResponse() != null)
            setPriceText(passBean.getResponse().getNewCarPrice());

    }

    /**
     * 项目名称
     */
    private void setProjectCodeVisible(boolean visible) {
        if (visible) {
            getViewBinding().llProjectCode.setVisibility(View.VISIBLE);
            // Seeds the project name and code from the renewal response, so fillSubmitOrder
            // resends them unless the user picks another project.
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                getViewBinding().tvProjectCode.setText(mCreateOrderActivity.getPassBean().getResponse().getProjectName());
                getViewBinding().tvProjectCode.setTag(mCreateOrderActivity.getPassBean().getResponse().getProjectCode());
            }
        } else {
            getViewBinding().llProjectCode.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the verification loader on a network error and shows the exception as a toast.
     */
    private void onGifLoadingError(ApiException exception) {
        if (gifLoadingDialog != null)
            gifLoadingDialog.dismiss();
        T.showToast(exception);
    }


    /**
     * 是否有销售公司
     */
    private void setCarSalesCompanyVisible(boolean visible) {
        // The sales company row can appear only for isNew 1 or 2 and when the company asks for it;
        // its values come from the renewal response.
        if (passBean.getIsNew() == 1 || passBean.getIsNew() == 2) {
            if (visible) {
                getViewBinding().llCarSalesComapny.setVisibility(View.VISIBLE);
                if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                    getViewBinding().etCarSalesCompanyName.setText(mCreateOrderActivity.getPassBean().getResponse().getSaleCompanyName());
                    getViewBinding().tvStoreCity.setText(mCreateOrderActivity.getPassBean().getResponse().getSaleAreaName());
                    getViewBinding().tvStoreCity.setTag(mCreateOrderActivity.getPassBean().getResponse().getSaleAreaCode());
                    getViewBinding().tvStoreType.setText(CityAndLogoUtils.get4sString(mCreateOrderActivity.getPassBean().getResponse().getSale4SFlag()));
                }

                if (InsuranceConfig.isNewCarInput(submitOrder.getCity())) {
                    // Removing (选填) from the three labels marks them as required, matching the
                    // isNewCarInput check in validateInput. Once the marker is gone, the
                    // replacement has no further effect.
                    getViewBinding().tvCarSalesCompanyNameHint.setText(getViewBinding().tvCarSalesCompanyNameHint.getText().toString().replace("(选填)", ""));
                    getViewBinding().tvStoreTypeHint.setText(getViewBinding().tvStoreTypeHint.getText().toString().replace("(选填)", ""));
                    getViewBinding().tvStoreCityHint.setText(getViewBinding().tvStoreCityHint.getText().toString().replace("(选填)", ""));
                }
                // The touch listener that builds the suggestion drop-down is attached only when
                // this row is shown.
                setCompanyNameTouchListener();
            } else {
                getViewBinding().llCarSalesComapny.setVisibility(View.GONE);
            }
        } else {
            getViewBinding().llCarSalesComapny.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the VIN-check loader on a network error and shows the exception as a toast.
     */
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
        getViewBinding().tvTransferFlag.setText(CityAndLogoUtils.getTransferFlagList().get(2).getServiceName());
        getViewBinding().tvTransferFlag.setTag(CityAndLogoUtils.getTransferFlagList().get(2).getServiceCode());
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


    /**
     * Applies corrected vehicle data parsed from a CGS_CHECK reply's errorField. Only the fields
     * the reply fills are overwritten, and nothing is resubmitted.
     */
    private void fillTrafficInfo(TrafficBean newCarInfo) {
        if (!TextUtils.isEmpty(newCarInfo.getCarKindCode())) {
            getViewBinding().tvLicenseStyle.setText(CityAndLogoUtils.getCarKindName(newCarInfo.getCarKindCode()));
            // The code is written into the existing car-kind bean. With no bean, only the label
            // changes, and fillSubmitOrder still sends an empty car kind.
            if (passBean.getCarKindCodeBean() != null)
                passBean.getCarKindCodeBean().setCode(newCarInfo.getCarKindCode());
        }

        // A transfer date is taken only if the transfer box is already checked.
        if (!TextUtils.isEmpty(newCarInfo.getTransferDate()) && getViewBinding().ckIsGuohu.isChecked())
            getViewBinding().tvGuohuDate.setText(newCarInfo.getTransferDate());

        if (!TextUtils.isEmpty(newCarInfo.getEnrollDate())) {
            getViewBinding().tvRegisterDate.setText(newCarInfo.getEnrollDate());
            // Dropping both cached pickers makes the next tap on tvRegisterDate build a picker
            // seeded with the new date.
            nowEndDateDialog = null;
            registerDateDialog = null;
        }

        if (!TextUtils.isEmpty(newCarInfo.getVin())) {
            if (passBean.isEncryption()) {
                // With encryption, the watcher is detached while the masked text is written. The
                // real VIN is stored in vin and in the watcher, and the watcher is then attached
                // again, so the masked text never reaches setVin.
                getViewBinding().etVin.removeTextChangedListener(vinWatcher);
                vin = newCarInfo.getVin();
                getViewBinding().etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));
                getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
                vinWatcher.setValue(vin);
                getViewBinding().etVin.addTextChangedListener(vinWatcher);
            } else {
                // Without encryption, the plain text is written with the watcher attached, so vin
                // changes only through its callback.
                getViewBinding().etVin.setText(newCarInfo.getVin());
                getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
            }
        }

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

        // The seat value is a string here, and 座 is appended to it as is.
        if (!TextUtils.isEmpty(newCarInfo.getVehicleSeat())) {
            getViewBinding().tvSeatNum.setText(String.format("%s座", newCarInfo.getVehicleSeat()));
        }

        // Zero strings such as "0" or "0.00" clear the curb weight, traction and ton fields; other
        // numbers are copied as text.
        if (!TextUtils.isEmpty(newCarInfo.getWholeWeight())) {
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

    /**
     * Picks the search screen by whether the VIN check returned candidate models. With models,
     * SearchModelForVinActivity gets them under list with searchData true; otherwise
     * SearchModelActivity opens with searchData false. Both get brandName to prefill.
     */
    private void openSearchActivity(ArrayList ppxhInfos) {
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
     * Callback target of engineIdWatcher; it stores the real engine number that fillSubmitOrder
     * and resolveLicenseNo read.
     */
    public final void setEngineNo(String s) {
        engineNo = s;
    }

    /**
     * Needs both data and RESULT_OK. The chosen use name is shown, and its code, with the city and
     * vehicleKindCode, re-evaluates the exhaust lock.
     */
    public final void onVehicleUseResult(ActivityResult activityResult) {
        if (activityResult != null && activityResult.getData() != null) {//用途

            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                getViewBinding().tvCarUseStyle.setText(StringUtils.trimNull(activityResult.getData().getStringExtra(Contacts.intentSelectValue)));
                updateExhaustScaleState(submitOrder == null ? "" : submitOrder.getCity(), CityAndLogoUtils.getUsedCode(StringUtils.trimNull(getViewBinding().tvCarUseStyle.getText().toString())), vehicleKindCode);
            }
        }

    }

    public final void applyStoreCityResult(ActivityResult activityResult) {
        // Only result code 1110 with data is accepted; a RESULT_OK or cancelled return leaves the
        // city unchanged. The code goes into the tag that fillSubmitOrder sends.
        if (activityResult != null && activityResult.getData() != null && activityResult.getResultCode() == 1110) {
            CityInfo cityInfo = (CityInfo) activityResult.getData().getParcelableExtra("cityInfo");
            if (cityInfo != null) {
                getViewBinding().tvStoreCity.setText(cityInfo.getName());
                getViewBinding().tvStoreCity.setTag(cityInfo.getCode());
            }
        }
    }

    public final void applySeatNum(ServiceNickBean serviceNickBean) {
        getViewBinding().tvSeatNum.setText(serviceNickBean.getServiceName());
    }

    /**
     * Shows the chosen wheel value and closes the wheel.
     */
    public final void applyStoreType(DialogOneWheel dialogOneWheel, View winBtn) {
        getViewBinding().tvStoreType.setText(dialogOneWheel.getStringValue());
        dialogOneWheel.dismiss();
    }

    /**
     * The status code goes into the tag for fillSubmitOrder. Code "2" reveals the exemption-reason
     * row, and any other code hides it.
     */
    public final void applyVehicleInspection(ServiceNickBean serviceNickBean) {
        getViewBinding().tvVehicleInspection.setText(serviceNickBean.getServiceName());
        getViewBinding().tvVehicleInspection.setTag(serviceNickBean.getServiceCode());
        if (serviceNickBean.getServiceCode().equals("2")) {
            getViewBinding().llExemptionReasons.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llExemptionReasons.setVisibility(View.GONE);
        }
    }

    public final void applyExemptionReasons(ServiceNickBean serviceNickBean) {
        getViewBinding().tvExemptionReasons.setText(serviceNickBean.getServiceName());
        getViewBinding().tvExemptionReasons.setTag(serviceNickBean.getServiceCode());
    }

    public final void applyTransferFlag(ServiceNickBean serviceNickBean) {
        getViewBinding().tvTransferFlag.setText(serviceNickBean.getServiceName());
        getViewBinding().tvTransferFlag.setTag(serviceNickBean.getServiceCode());
    }

    /**
     * Choosing the third entry of getLocalUsrList(true) clears the text but leaves the tag.
     * fillSubmitOrder then sends an empty value, because it checks the text first.
     */
    public final void applyLocalUse(ServiceNickBean serviceNickBean) {
        if (!serviceNickBean.getServiceName().equals(CityAndLogoUtils.getLocalUsrList(true).get(2).getServiceName())) {
            getViewBinding().tvLocalUse.setText(serviceNickBean.getServiceName());
            getViewBinding().tvLocalUse.setTag(serviceNickBean.getServiceCode());
        } else {
            getViewBinding().tvLocalUse.setText("");
        }
    }

    /**
     * Same clearing rule as applyLocalUse, applied to the local-licence field.
     */
    public final void applyLocalLicense(ServiceNickBean serviceNickBean) {
        if (!serviceNickBean.getServiceName().equals(CityAndLogoUtils.getLocalUsrList(true).get(2).getServiceName())) {
            getViewBinding().tvLocalLicense.setText(serviceNickBean.getServiceName());
            getViewBinding().tvLocalLicense.setTag(serviceNickBean.getServiceCode());
        } else {
            getViewBinding().tvLocalLicense.setText("");
        }
    }

    public final void applyLocalUseProof(ServiceNickBean serviceNickBean) {
        getViewBinding().tvLocalUseProof.setText(serviceNickBean.getServiceName());
        getViewBinding().tvLocalUseProof.setTag(serviceNickBean.getServiceCode());
    }

    /**
     * The 不使用 entry clears the text while its empty code goes into the tag, so fillSubmitOrder
     * sends an empty project name and code.
     */
    public final void applyProjectCode(ServiceNickBean serviceNickBean) {
        getViewBinding().tvProjectCode.setText("不使用".equals(serviceNickBean.getServiceName()) ? "" : serviceNickBean.getServiceName());
        getViewBinding().tvProjectCode.setTag(serviceNickBean.getServiceCode());
    }

    public final void applyTrafficVehicleType(ServiceNickBean serviceNickBean) {
        getViewBinding().tvTrafficVehicleType.setText(serviceNickBean.getServiceName());
        getViewBinding().tvTrafficVehicleType.setTag(serviceNickBean.getServiceCode());
    }

    /**
     * 展示车辆品牌型号查询结果
     */
    public final void showPpxhInfo(PpxhInfo ppxhInfo) {
        // Type 1 takes the price from getPrice and leaves submitOrder untouched until
        // fillSubmitOrder runs on the next tap; the debug log lines follow.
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

    /**
     * Every stream gets a success handler; the car-info, VIN-check, recognition and car-kind
     * streams also get an error handler, and only recognition gets a loading callback. The replies
     * are bound to the view lifecycle.
     */
    @Override
    public void addLiveDataObserver() {
        viewModel.getCheckCarInfoResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleCarInfoResult, this::onGifLoadingError, null);

        viewModel.getCheckVinInfoResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleVinCheckResult, this::onCarLoadingError, null);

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
        // Sends submitOrder as it stands, so fillSubmitOrder (or fillCarInfo with type 2) must
        // have filled it first. isSkipCgs is 0 on a first attempt or a retry, and 1 when the user
        // continues after a CGS reply.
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
        // Primitives are boxed to fit JsonObject.addProperty's Number overload.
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
        jsonObject.addProperty("isSkipCgs", Integer.valueOf(isSkipCgs));
        viewModel.carInfoCheck(jsonObject);
    }

    /**
     * Prefills the form from renewal data and chooses the start mode. If vehicle kind, use, VIN,
     * brand, engine and register date are all empty, the scanner shows and the toggle offers 手动输入
     * (manual input); otherwise the form opens directly.
     */
    public final void applyRenewalInfo(RenewalBean renewalBean) {
        if (TextUtils.isEmpty(renewalBean.getVehicleKindCode()) && TextUtils.isEmpty(renewalBean.getCarUsedType())
                && TextUtils.isEmpty(renewalBean.getVin()) && TextUtils.isEmpty(renewalBean.getBrandName())
                && TextUtils.isEmpty(renewalBean.getEngine()) && TextUtils.isEmpty(renewalBean.getEnrollDate())) {
            getViewBinding().rlScanner.setVisibility(View.VISIBLE);
            getViewBinding().llCarInfo.setVisibility(View.GONE);
            stickViewBinding.tvInput.setText("手动输入");
        } else {
            getViewBinding().rlScanner.setVisibility(View.GONE);
            getViewBinding().llCarInfo.setVisibility(View.VISIBLE);
            stickViewBinding.tvInput.setText("拍照/图片上传");
        }

        // The brand is shown only together with a model code. Without a model code, both the code
        // and tvPPXH are cleared, so a model must be chosen.
        if (!TextUtils.isEmpty(renewalBean.getModelCode())) {
            modelCode = renewalBean.getModelCode();
            getViewBinding().tvPPXH.setText(null == renewalBean.getBrandName() ? "" : renewalBean.getBrandName());
        } else {
            modelCode = "";
            getViewBinding().tvPPXH.setText("");
        }

        // With no renewal brand, brandName falls back to the tvPPXH text just set, which is empty
        // in that case.
        if (TextUtils.isEmpty(renewalBean.getBrandName())) {
            brandName = getViewBinding().tvPPXH.getText().toString().trim();
        } else {
            brandName = renewalBean.getBrandName();
        }

        // When isPiccHangzhouOnly holds, a missing vehicle kind defaults to A01 and a missing use
        // type to 211. Other orders keep the renewal values, which may be empty.
        if (TextUtils.isEmpty(renewalBean.getVehicleKindCode()) && isPiccHangzhouOnly()) {
            vehicleKindCode = "A01";
        } else {
            vehicleKindCode = renewalBean.getVehicleKindCode();
        }
        if (!TextUtils.isEmpty(vehicleKindCode)) {
            getViewBinding().tvCarStyle.setText(String.format("%s-%s", vehicleKindCode, CityAndLogoUtils.getVehicleName(vehicleKindCode)));
        }

        String carUsedType;
        if (TextUtils.isEmpty(renewalBean.getCarUsedType()) && isPiccHangzhouOnly()) {
            carUsedType = "211";
        } else {
            carUsedType = renewalBean.getCarUsedType();
        }
        getViewBinding().tvCarUseStyle.setText(TextUtils.isEmpty(carUsedType) ? "" : CityAndLogoUtils.getUsedType(carUsedType.trim()));

        // The rows depend on the kind: B02 and C90 show traction; other codes starting with B show
        // the ton count. So B02 shows traction only, B11 shows tons only, and C90 shows traction
        // only.
        if (!TextUtils.isEmpty(vehicleKindCode) && (vehicleKindCode.equals("B02") || vehicleKindCode.equals("C90"))) {
            getViewBinding().llTractionQuality.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(renewalBean.getHaulage()) || Double.parseDouble(renewalBean.getHaulage()) == 0) {
                getViewBinding().etTractionQuality.setText("");
            } else {
                getViewBinding().etTractionQuality.setText(renewalBean.getHaulage());
            }
        } else {
            getViewBinding().llTractionQuality.setVisibility(View.GONE);
        }

        getViewBinding().etTonCount.setText(renewalBean.getTonCount() == 0 ? "" : String.valueOf(renewalBean.getTonCount()));
        if (!TextUtils.isEmpty(vehicleKindCode) && vehicleKindCode.startsWith("B") && !vehicleKindCode.equals("B02")) {
            getViewBinding().llTonCount.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llTonCount.setVisibility(View.GONE);
        }

        getViewBinding().etCurbWeight.setText(renewalBean.getWholeWeight() == 0 ? "" : String.valueOf(renewalBean.getWholeWeight()));

        // The engine number and VIN are trimmed into the stored fields, and the edit texts show
        // masked forms when passBean is encrypted. Called from initView, this runs before the
        // watchers are registered, so the masked text does not overwrite the stored values.
        if (!TextUtils.isEmpty(renewalBean.getEngine())) {
            engineNo = renewalBean.getEngine().trim();
            if (passBean.isEncryption()) {
                getViewBinding().etEngineId.setText(UIUtils.getDisplayStr(engineNo, 4, 0, 2));
            } else {
                getViewBinding().etEngineId.setText(engineNo);
            }
            getViewBinding().etEngineId.setSelection(getViewBinding().etEngineId.getText().length());
        }

        if (!TextUtils.isEmpty(renewalBean.getVin())) {
            vin = renewalBean.getVin().trim();
            if (passBean.isEncryption()) {
                getViewBinding().etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));
            } else {
                getViewBinding().etVin.setText(vin);
            }
            getViewBinding().etVin.setSelection(getViewBinding().etVin.getText().length());
        }

        if (!TextUtils.isEmpty(renewalBean.getEnrollDate())) {
            getViewBinding().tvRegisterDate.setText(renewalBean.getEnrollDate().trim());
        }

        // The same zero-seat rule as fillCarInfo, applied to the renewal's seat count.
        if (CityAndLogoUtils.isHandCar(vehicleKindCode)) {
            getViewBinding().tvSeatNum.setText(String.format("%s座", renewalBean.getVehicleSeat()));
        } else {
            getViewBinding().tvSeatNum.setText(renewalBean.getVehicleSeat() == 0 ? "" : String.format("%s座", renewalBean.getVehicleSeat()));
        }

        // A renewal transfer date shows the DialogGuohu notice and checks the transfer box, which
        // reveals the transfer rows through onCheckedChanged.
        if (!TextUtils.isEmpty(renewalBean.getTransferDate())) {
            new DialogGuohu(mCreateOrderActivity).show();
            getViewBinding().ckIsGuohu.setChecked(true);
            getViewBinding().tvGuohuDate.setText(renewalBean.getTransferDate());
        }
        // A non-zero transfer flag replaces the default that setTransferFlagVisible wrote.
        if (renewalBean.getTransferFlag() != 0) {
            getViewBinding().tvTransferFlag.setText(CityAndLogoUtils.getTransferFlagName(renewalBean.getTransferFlag() + ""));
            getViewBinding().tvTransferFlag.setTag(renewalBean.getTransferFlag() + "");
        }
        getViewBinding().tvIssueDate.setText(renewalBean.getCertifyDate());
        getViewBinding().tvInvoiceDate.setText(TextUtils.isEmpty(renewalBean.getCarReceiptDate()) ? "" : renewalBean.getCarReceiptDate());
        getViewBinding().etNewFpNum.setText(TextUtils.isEmpty(renewalBean.getCarReceiptNo()) ? "" : renewalBean.getCarReceiptNo());
        // When the plate is known and the data is not encrypted, a one-button notice with the
        // xsz_ren_nodata text is shown.
        if (!passBean.isEncryption() && !TextUtils.isEmpty(renewalBean.getLicenseNo())) {
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE, "重要提示", UIUtils.getString(com.example.common.R.string.xsz_ren_nodata), "确定", v -> {
                ((Dialog) v.getTag()).dismiss();
            });
        }
        getViewBinding().ckIsLoan.setChecked(renewalBean.getIsLoanCar() == 1 ? true : false);

        if (!TextUtils.isEmpty(renewalBean.getLocalUse())) {
            getViewBinding().tvLocalUse.setText(CityAndLogoUtils.getLocalUsrName(renewalBean.getLocalUse()));
            getViewBinding().tvLocalUse.setTag(renewalBean.getLocalUse());
        }
        if (!TextUtils.isEmpty(renewalBean.getLocalLicense())) {
            getViewBinding().tvLocalLicense.setText(CityAndLogoUtils.getLocalUsrName(renewalBean.getLocalLicense()));
            getViewBinding().tvLocalLicense.setTag(renewalBean.getLocalLicense());
        }
        if (!TextUtils.isEmpty(renewalBean.getIsOfferLocalUseProof())) {
            getViewBinding().tvLocalUseProof.setText(CityAndLogoUtils.getLocalUsrName(renewalBean.getIsOfferLocalUseProof()));
            getViewBinding().tvLocalUseProof.setTag(renewalBean.getIsOfferLocalUseProof());
        }
        // Ends by evaluating the exhaust lock with the raw use code chosen above, including the
        // 211 fallback.
        updateExhaustScaleState(submitOrder != null ? submitOrder.getCity() : "", carUsedType, vehicleKindCode);
    }

    /**
     * Uses passBean's plate, except for a new-car order (isNew 1) without one. Then an engine
     * number of six or more characters gives its last six, upper-cased ("ab12345678" gives
     * "345678"), and a shorter one is used whole, upper-cased ("x1y2" gives "X1Y2").
     */
    public final String resolveLicenseNo() {
        String licenseNo = passBean.getLicenseNo();
        if (passBean.getIsNew() == 1 && TextUtils.isEmpty(passBean.getLicenseNo())) {
            if (!TextUtils.isEmpty(engineNo.trim()) && engineNo.trim().length() >= 6) {
                return engineNo.trim().substring(engineNo.trim().length() - 6).toUpperCase();
            }
            return engineNo.trim().toUpperCase();
        }
        return licenseNo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The header is inflated separately and placed in its original slot before any listener is
        // bound, since bindListeners and the scroll handler move this same view.
        stickViewBinding = LayoutStickviewBinding.inflate(getLayoutInflater());
        stickViewBinding.image.setAllowParentInterceptOnEdge(false);
        getViewBinding().llCarTitleContainer.addView(stickViewBinding.getRoot());

        // Both loaders are created here, so the show and dismiss calls in the request and reply
        // methods find them.
        gifLoadingDialog = new DialogGifLoading(mCreateOrderActivity, getViewLifecycleOwner(), "正在验证车辆信息，请稍等");
        carLoadingDialog = new DialogCARLoading(mCreateOrderActivity, "2");
        getViewBinding().llTips.tips.setText("您输入的车辆信息与您的保费息息相关，请准确填写！");
        getViewBinding().btnNext.setText("继续报价");
        //获取所有填入的数据
        passBean = mCreateOrderActivity.getPassBean();
        // Without shared data, the fragment keeps only its static texts and binds nothing.
        if (null == passBean) return;
        // Order matters. Listeners come first, so the checkbox change in applyRenewalInfo reaches
        // onCheckedChanged. Prefill comes next, and the VIN and engine watchers last, so prefilled
        // text is not taken as user input.
        bindListeners();
        bindOrderInfo();
        initInputListeners();
    }

    /**
     * Shows the photo from passBean's path and tags the row so later mode switches can restore it;
     * the row becomes visible now only if the form is already showing.
     */
    public final void showVehiclePhoto() {
        if (!TextUtils.isEmpty(passBean.getPath())) {
            stickViewBinding.llPhotoBg.setTag(true);
            CityAndLogoUtils.setImageScale(stickViewBinding.image, passBean.getPath());
            if (getViewBinding().llCarInfo.getVisibility() == View.VISIBLE) {
                stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True only when the order lists exactly one company, that entry equals the company string
     * tested here, and InsuranceConfig.isHangZhou accepts the order city.
     */
    public final boolean isPiccHangzhouOnly() {
        List<String> companyStrings = submitOrder.getCompanyStrings();
        return CollUtil.isNotEmpty(companyStrings)
                && companyStrings.size() == 1
                && companyStrings.contains("PICC")
                && InsuranceConfig.isHangZhou(submitOrder.getCity());
    }

    /**
     * Reads the order when the fragment attaches, before its view is created, so initView and the
     * request methods find submitOrder set.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            submitOrder = (SubmitOrder) getArguments().getParcelable("orderValues");
        }
    }

    /**
     * Only the transfer checkbox is wired to this listener, so its state shows or hides the
     * transfer rows; focus is then moved off any edit text.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            getViewBinding().llTransferInfo.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().llTransferInfo.setVisibility(View.GONE);
        }
        focusInfoLayout();
    }

    /**
     * Seeds the watchers with the prefilled real values before registering them, then installs the
     * focus-tip handler and EngineValidKeyListener on the engine field.
     */
    public final void initInputListeners() {
        vinWatcher.setValue(vin);
        getViewBinding().etVin.addTextChangedListener(vinWatcher);
        engineIdWatcher.setValue(engineNo);
        getViewBinding().etEngineId.addTextChangedListener(engineIdWatcher);
        getViewBinding().etEngineId.setOnFocusChangeListener(this::onEngineIdFocusChange);
        getViewBinding().etEngineId.setKeyListener(new EngineValidKeyListener());
    }

    public final void onEngineIdFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            getViewBinding().ivShowfdjTip.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().ivShowfdjTip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false so the touch is not consumed, and the field still handles it normally after
     * the suggestions are set up.
     */
    public final boolean onEditTouch(View view, MotionEvent motionEvent) {
        setupCompanyNameAdapter();
        return false;
    }

    /**
     * Continue after CGS_CHECK: resubmits with isSkipCgs 1 and closes the dialog stored in the
     * button's tag.
     */
    public final void onDialogConfirmed(View btn) {
        submitCarInfoCheck(1);
        ((Dialog) btn.getTag()).dismiss();
    }

    /**
     * Replaces form values with the corrected data parsed from errorField as a TrafficBean.
     * Nothing is resubmitted, so the user has to tap next again.
     */
    public final void onCheckInfoConfirmed(CheckCarInfoResponse response, View btn) {
        fillTrafficInfo(JsonUtil.objectFromJson(response.getErrorField(), TrafficBean.class));
        ((Dialog) btn.getTag()).dismiss();
    }

    /**
     * Same action as onDialogConfirmed, used for the CGS_FAIL dialog.
     */
    public final void onDialogConfirmedAlt(View btn) {
        submitCarInfoCheck(1);
        ((Dialog) btn.getTag()).dismiss();
    }

    /**
     * Retry after SYSTEM_ERROR: resubmits with isSkipCgs 0 and closes the dialog.
     */
    public final void onDialogCancelled(View btn) {
        submitCarInfoCheck(0);
        ((Dialog) btn.getTag()).dismiss();
    }

    /**
     * The VIN error dialog's button opens the model search with whatever models the reply carried.
     */
    public final void onPpxhConfirmed(PpxhResponse response, View btn) {
        openSearchActivity(response.getModels());
    }

    /**
     * Swaps the scanner illustration. The certificate option shows the certificate image for new
     * cars and the driving-licence image otherwise; the invoice option shows the invoice image.
     */
    public final void onRecognizeTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_certificate) {
            if (passBean.getIsNew() == 1) {
                getViewBinding().ivScannerDriving.setImageResource(R.mipmap.certifi);
            } else {
                getViewBinding().ivScannerDriving.setImageResource(R.mipmap.xingshiz);
            }
        } else if (checkedId == R.id.rb_invoice) {
            getViewBinding().ivScannerDriving.setImageResource(R.mipmap.vehicleinvoice);
        }
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void onClick(View view) {
        // Focus leaves the edit texts before any action, and super.onClick runs first for whatever
        // ids the base class handles.
        focusInfoLayout();
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.btn_next) {
            // After validation, CheckVinUtil checks the stored VIN. Only its confirm path builds
            // the order, records the screenshot and submits; cancel does nothing.
            if (validateInput()) {
                new CheckVinUtil(mCreateOrderActivity, new CheckVinUtil.CheckListener() {
                    @Override
                    public void confirm() {
                        fillSubmitOrder();
                        takeCarCheckScreenshot();
                        submitCarInfoCheck(0);
                    }

                    @Override
                    public void cancel() {

                    }
                }, vin).checkVin();
                return;
            }
            return;
        } else if (id == R.id.iv_scannerDriving) {
            // Opens the camera for the document that matches the order: certificate or invoice, by
            // the checked radio button, for new cars, and the vehicle licence otherwise. The
            // result comes back through cameraLauncher.
            intent = new Intent(mCreateOrderActivity, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtils.getAppStoragePath());

            if (passBean.getIsNew() == 1) {//新车
                intent.putExtra("contentType", getViewBinding().rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ? "certificate" : "invoice");
            } else {
                intent.putExtra("contentType", "vehiclelicense");//旧车
            }
            cameraLauncher.launch(intent);
            return;
        } else if (id == R.id.tv_PPXH) {
            // The emptiness check reads etVin's text, while CheckVinUtil and requestVinCheck use
            // the stored vin.
            if (TextUtils.isEmpty(getViewBinding().etVin.getText().toString().trim())) {
                T.showToast("请输入车架号");
                return;
            } else {
                new CheckVinUtil(mCreateOrderActivity, new CheckVinUtil.CheckListener() {
                    @Override
                    public void confirm() {
                        requestVinCheck();
                    }

                    @Override
                    public void cancel() {

                    }
                }, vin).checkVin();
                return;
            }
        } else if (id == R.id.tv_RegisterDate) {
            // Each date field shows its reused picker and records which picker is open for the
            // btn_ok branch below.
            showRegisterDateDialog();
            registerDateDialog.show();
            pendingDatePick = 1;
            return;
        } else if (id == R.id.tv_IssueDate) {
            showIssueDateDialog();
            issueDateDialog.show();
            pendingDatePick = 7;
            return;
        } else if (id == R.id.tv_guohuDate) {
            showTransferDateDialog();
            transferDateDialog.show();
            pendingDatePick = 3;
            return;
        } else if (id == R.id.tv_carStyle) {
            // A new dialog is built on each tap. Kind codes are requested on its demand and
            // delivered to this instance by handleVehicleKindCodes.
            vehicleTypesDialog = new DialogVehicleTypes(mCreateOrderActivity, getViewLifecycleOwner()).setDialogVehicleTypesCallBack(new DialogVehicleTypes.DialogVehicleTypesCallBack() {
                @Override
                public void confirmClick(String vehicle, String remark) {

                    getViewBinding().tvCarStyle.setText(String.format("%s-%s", StringUtils.trimNull(remark), StringUtils.trimNull(vehicle)));
                    // A picked kind updates vehicleKindCode and the rows that depend on it:
                    // traction for B02 or C90, tons for other B codes, the engine set to 无 for
                    // kinds that isHandCar accepts, and the exhaust lock.
                    vehicleKindCode = StringUtils.trimNull(remark);
                    if (vehicleKindCode.equals("B02") || vehicleKindCode.equals("C90")) {
                        getViewBinding().llTractionQuality.setVisibility(View.VISIBLE);
                    } else {
                        getViewBinding().llTractionQuality.setVisibility(View.GONE);
                    }
                    if (vehicleKindCode.startsWith("B") && !vehicleKindCode.equals("B02")) {
                        getViewBinding().llTonCount.setVisibility(View.VISIBLE);
                    } else {
                        getViewBinding().llTonCount.setVisibility(View.GONE);
                    }
                    if (CityAndLogoUtils.isHandCar(vehicleKindCode)){
                        getViewBinding().etEngineId.setText("无");
                    }
                    updateExhaustScaleState(submitOrder == null ? "" : submitOrder.getCity(), CityAndLogoUtils.getUsedCode(StringUtils.trimNull(getViewBinding().tvCarUseStyle.getText().toString())),vehicleKindCode);
                }

                @Override
                public void questVehicleKindCode() {
                    viewModel.queryVehicleKindCode(SpUtils.getInstance().getToken());
                }
            });
            vehicleTypesDialog.show(vehicleKindCode);
            return;
        } else if (id == R.id.tv_carUseStyle) {
            // Setting 5 here makes any btn_ok click do nothing while the car-use screen is open.
            pendingDatePick = 5;
            intent = new Intent(mCreateOrderActivity, CarUseTypeActivity.class);
            intent.putExtra(Contacts.intentMsg, getViewBinding().tvCarUseStyle.getText().toString().trim());
            carUseLauncher.launch(intent);
            return;
        } else if (id == R.id.tv_licenseStyle) {
            // The selector is created once and keeps its callbacks. Car-kind codes are fetched on
            // its request and delivered by handleCarKindCodes.
            if (licenseTypeSelectUtil == null) {
                licenseTypeSelectUtil = new LicenseTypeSelectUtil(mCreateOrderActivity).setLicenseTypeSelectUtilCallBack(new LicenseTypeSelectUtil.LicenseTypeSelectUtilCallBack() {
                    @Override
                    public void onItemClick(CarKindCodeBean carKindCodeBean) {
                        if (carKindCodeBean != null) {
                            getViewBinding().tvLicenseStyle.setText(carKindCodeBean.getName());
                            passBean.setCarKindCodeBean(carKindCodeBean);
                        }
                    }

                    @Override
                    public void queryInfo() {
                        viewModel.carKindCode(SpUtils.getInstance().getToken());
                    }

                });
            }
            // Preselects the current car-kind code, or nothing when none is chosen.
            licenseTypeSelectUtil.show(passBean.getCarKindCodeBean() != null ? passBean.getCarKindCodeBean().getCode() : "");
            return;
        } else if (id == R.id.tv_InvoiceDate) {
            pendingDatePick = 6;
            showInvoiceDateDialog();
            invoiceDateDialog.show();
            return;
        } else if (id == R.id.btn_ok) {
            // Shared OK handler for the date pickers. When DateUtils.isPastNowDate flags the
            // chosen date against today, a toast appears and the picker stays open; otherwise the
            // date is written to its field and the picker closes.
            if (pendingDatePick != 1) {
                if (pendingDatePick != 7) {
                    if (pendingDatePick != 3) {
                        if (pendingDatePick != 6) {
                            return;
                        }
                        if (DateUtils.isPastNowDate(invoiceDateDialog.getTime(), "yyyy-MM-dd")) {
                            T.showToast("购车发票日期不能大于当前日期");
                            return;
                        } else {
                            getViewBinding().tvInvoiceDate.setText(invoiceDateDialog.getTime());
                            invoiceDateDialog.dismiss();
                            return;
                        }
                    } else if (DateUtils.isPastNowDate(transferDateDialog.getTime(), "yyyy-MM-dd")) {
                        T.showToast("过户日期不能大于当前日期");
                        return;
                    } else {
                        getViewBinding().tvGuohuDate.setText(transferDateDialog.getTime());
                        transferDateDialog.dismiss();
                        return;
                    }
                } else if (DateUtils.isPastNowDate(issueDateDialog.getTime(), "yyyy-MM-dd")) {
                    T.showToast("发证日期必须小于当前日期");
                    return;
                } else {
                    getViewBinding().tvIssueDate.setText(issueDateDialog.getTime());
                    issueDateDialog.dismiss();
                    return;
                }
            } else if (DateUtils.isPastNowDate(registerDateDialog.getTime(), "yyyy-MM-dd")) {
                T.showToast("初登日期不能大于当前日期");
                return;
            } else {
                getViewBinding().tvRegisterDate.setText(registerDateDialog.getTime());
                registerDateDialog.dismiss();
                return;
            }
        } else if (id == R.id.tv_input) {
            // Toggles between scanner and form. Switching to the form shows the photo row only
            // when it has been tagged true; switching back to the scanner hides it.
            if (stickViewBinding.tvInput.getText().toString().contains("手动输入")) {
                getViewBinding().rlScanner.setVisibility(View.GONE);
                getViewBinding().llCarInfo.setVisibility(View.VISIBLE);
                if (stickViewBinding.llPhotoBg.getTag() != null && (boolean) stickViewBinding.llPhotoBg.getTag()) {
                    stickViewBinding.llPhotoBg.setVisibility(View.VISIBLE);
                } else {
                    stickViewBinding.llPhotoBg.setVisibility(View.GONE);
                }
                stickViewBinding.tvInput.setText("拍照/图片上传");
            } else {
                getViewBinding().rlScanner.setVisibility(View.VISIBLE);
                getViewBinding().llCarInfo.setVisibility(View.GONE);
                stickViewBinding.llPhotoBg.setVisibility(View.GONE);
                stickViewBinding.tvInput.setText("手动输入");
                // The title slot may have been pinned to a fixed height by the scroll handler, so
                // it is set back to WRAP_CONTENT.
                ViewGroup.LayoutParams lp = getViewBinding().llCarTitleContainer.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getViewBinding().llCarTitleContainer.setLayoutParams(lp);
            }
            return;
        } else if (id == R.id.tv_norInfo) {
            // 根据是否为新车，显示合格证/发票或行驶证示例
            DialogXSZ dialogXSZ;
            // The example image follows the document choice: certificate or invoice for new cars,
            // by the checked radio button, and the driving licence otherwise.
            if (passBean.getIsNew() == 1) {//新车
                dialogXSZ = new DialogXSZ(mCreateOrderActivity, getViewBinding().rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ? R.mipmap.certificate : R.mipmap.vehicleinvoicebig);
            } else {//旧车
                dialogXSZ = new DialogXSZ(mCreateOrderActivity, R.mipmap.driver_car);
            }
            dialogXSZ.show();
            return;
        } else if (id == R.id.tv_seatNum) {
            // count is tested before it is incremented, so the loop adds 1座 through 100座, 100
            // entries. Kinds that isHandCar accepts also get 0座 at the front.
            List<ServiceNickBean> seatList = new ArrayList<>();
            int count = 0;
            while (count++ <= 99) {
                ServiceNickBean bean = new ServiceNickBean("", count + "座");
                seatList.add(bean);
            }
            if (CityAndLogoUtils.isHandCar(vehicleKindCode)){
                seatList.add(0,new ServiceNickBean("", 0 + "座"));
            }
            DialogSeat seatDialog = new DialogSeat(mCreateOrderActivity, seatList, "请选择座位数", getViewBinding().tvSeatNum.getText().toString());
            seatDialog.setOnItemClickListener(this::applySeatNum);
            seatDialog.show();
            return;
        } else if (id == R.id.tv_storeCity) {
            intent = new Intent(mCreateOrderActivity, CitySelectActivity.class);
            cityLauncher.launch(intent);
            return;
        } else if (id == R.id.tv_storeType) {
            // The store-type wheel offers 是 (yes) and 否 (no); applyStoreType shows the choice, and
            // fillSubmitOrder maps it with get4sCode.
            String[] strings = {"是", "否"};
            DialogOneWheel wheel = new DialogOneWheel(mCreateOrderActivity, strings);
            wheel.setWheelOnclickListener(view1 -> applyStoreType(wheel, view1));
            wheel.show();
            return;
        } else if (id == R.id.tv_vehicleInspection) {
            DialogSeat inspectionDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getCarCheckStatusList(),
                    "请选择验车情况", getViewBinding().tvVehicleInspection.getText().toString());
            inspectionDialog.setOnItemClickListener(this::applyVehicleInspection);
            inspectionDialog.show();
            return;
        } else if (id == R.id.tv_exemptionReasons) {
            DialogSeat exemptionReasonDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getCarCheckReasonList(),
                    "请选择免检原因", getViewBinding().tvExemptionReasons.getText().toString());
            exemptionReasonDialog.setOnItemClickListener(this::applyExemptionReasons);
            exemptionReasonDialog.show();
            return;
        } else if (id == R.id.tv_transferFlag) {
            DialogSeat transferFlagDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getTransferFlagList(),
                    "请选择过户类型", getViewBinding().tvTransferFlag.getText().toString());
            transferFlagDialog.setOnItemClickListener(this::applyTransferFlag);
            transferFlagDialog.show();
            return;
        } else if (id == R.id.tv_localUse) {
            // Local use and local licence share getLocalUsrList(true). An empty field preselects
            // the entry that applyLocalUse and applyLocalLicense treat as clearing.
            DialogSeat localUseDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getLocalUsrList(true),
                    "请选择是否本地用车", this.getServiceNameOrDefault(getViewBinding().tvLocalUse));
            localUseDialog.setOnItemClickListener(this::applyLocalUse);
            localUseDialog.show();
            return;
        } else if (id == R.id.tv_localLicense) {
            DialogSeat localLicenseDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getLocalUsrList(true),
                    "请选择是否本地上牌", this.getServiceNameOrDefault(getViewBinding().tvLocalLicense));
            localLicenseDialog.setOnItemClickListener(this::applyLocalLicense);
            localLicenseDialog.show();
            return;
        } else if (id == R.id.tv_localUseProof) {
            DialogSeat localUseProofDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getLocalUsrList(false),
                    "请选择是否已提供本地证明", getViewBinding().tvLocalUseProof.getText().toString());
            localUseProofDialog.setOnItemClickListener(this::applyLocalUseProof);
            localUseProofDialog.show();
            return;
        } else if (id == R.id.tv_projectCode) {
            // Uses the project list built in bindOrderInfo, whose first entry is 不使用.
            DialogSeat projectCodeDialog = new DialogSeat(mCreateOrderActivity, projectCodes, "请选择项目代码", getViewBinding().tvProjectCode.getText().toString());
            projectCodeDialog.setOnItemClickListener(this::applyProjectCode);
            projectCodeDialog.show();
            return;
        } else if (id == R.id.tv_trafficVehicleType) {
            DialogSeat trafficVehicleTypeDialog = new DialogSeat(mCreateOrderActivity, CityAndLogoUtils.getTrafficVehicleTypeList(),
                    "请选择交管车辆类型", getViewBinding().tvTrafficVehicleType.getText().toString());
            trafficVehicleTypeDialog.setOnItemClickListener(this::applyTrafficVehicleType);
            trafficVehicleTypeDialog.show();
            return;
        }
    }

    /**
     * Inflates the layout binding that the base class returns from getViewBinding().
     */
    @Override
    @NonNull
    public FragmentFillcarinfoBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentFillcarinfoBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * Scopes OrderViewModel to this fragment, so each fragment instance gets its own view model
     * and LiveData streams.
     */
    @Override
    @NonNull
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
