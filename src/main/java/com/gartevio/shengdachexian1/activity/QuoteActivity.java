/*
 * Runs the quote entry screen: the user enters a plate number, plate type and either a VIN or a
 * six-character owner ID, or scans a vehicle licence, and the screen hands the result on to
 * RenewalUtil. initView fills the city prefix, the plate keyboard and the saved inputs, and sends
 * the statistics and clause requests; the replies come back through the LiveData observers set in
 * addLiveDataObserver. rgSy switches between manual input, which is checked in startQuote, and
 * scan mode, where the quote button opens the licence camera. A captured photo goes through
 * RecognizeService and then viewModel.uploadAndRecognize, and onRecognitionResponse copies the
 * recognised fields into vehicleLicense. Manual input reads carKindCodeBean and scan mode reads
 * xszCarKindCodeBean. scanType, recognizeType and pictureInfo must be set before each upload so
 * that the reply is read correctly.
 */
package com.gartevio.shengdachexian1.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.single.SaveInputLicense;
import com.example.common.utils.CallPhoneUtil;
import com.example.common.utils.FileUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityQuoteBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.utils.ScreenShot;
import com.example.mvvm.utils.ScreenUtils;
import com.example.ocr_ui.CameraActivity;
import com.example.ocr_ui.bean.PictureInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;
import com.gartevio.shengdachexian1.banner.LeadNewsAdapter;
import com.gartevio.shengdachexian1.banner.LeadNewsBannerListener;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.bean.QuoteProcessBitmapBean;
import com.gartevio.shengdachexian1.base.bean.VehicleLicense;
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.base.response.FirstPageStatisticsResponse;
import com.gartevio.shengdachexian1.base.response.InsureClauseListResponse;
import com.gartevio.shengdachexian1.base.response.SyMessageResponse;
import com.gartevio.shengdachexian1.dialog.DialogCitySelect;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.SoftKeyboardFixerForFullscreen;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wang.relish.widget.vehicleedittext.KeyBoardCallBackListener;
import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

/**
 * A single onClick handler dispatches by view id for every view that bindListeners registers with
 * this activity.
 */
public class QuoteActivity extends BaseMvvmActivity<ActivityQuoteBinding, OrderViewModel> implements View.OnClickListener {
    public String[] cityNames;
    public RenewalUtil renewalUtil;
    public LicenseTypeSelectUtil licenseTypeSelectUtil;
    /**
     * Plate type for manual input mode, starting at the first default code. Its regular pattern
     * validates the typed plate, its maxLength drives checkDefaultLicenseType, and its code is
     * stored by saveInputs.
     */
    public CarKindCodeBean carKindCodeBean = CityAndLogoUtils.getDefaultCarKindCodes().get(0);
    /**
     * Plate type for scan mode, kept apart from carKindCodeBean so that each mode keeps its own
     * choice. It is shown in tvLicenseTypeSXZ, its pattern validates recognised plates, and it is
     * attached to the PassBean built after recognition.
     */
    public CarKindCodeBean xszCarKindCodeBean = CityAndLogoUtils.getDefaultCarKindCodes().get(0);
    public VehicleKeyboardHelper keyboardHelper;
    /**
     * Raw clause list. It stays null until a successful response with at least one clause, so
     * whenever it is non-null, element 0 exists for the agreement click in onClick.
     */
    public List insureClauses;
    /**
     * A single instance that is overwritten field by field on each recognition. findVehicleLicense
     * returns it only while its plate equals the plate being quoted.
     */
    public final VehicleLicense vehicleLicense = new VehicleLicense();
    /**
     * Set in onPictureResult just before the upload. Scan mode later reads its original path into
     * the PassBean, so it must belong to the same capture as the recognition reply.
     */
    public PictureInfo pictureInfo;
    /**
     * Set to 1 by the VIN icon and to 2 by startQuote in scan mode, just before the licence camera
     * opens. onRecognitionResponse uses it to choose between filling etVin and starting a renewal
     * query.
     */
    public int scanType; //1扫描vin || 2 扫描行驶证
    /**
     * Returned by RecognizeService along with the picture. It is sent as a string with the upload
     * and passed back into transform, so the reply is decoded with the same type.
     */
    public int recognizeType;
    public Intent intent;
    /**
     * Backing list for the vertical banner. It is cleared and refilled on each successful
     * response, and gets a single welcome item when the response has no entries.
     */
    public final List<BxdqResult> bxdqResults = new ArrayList<>();

    /**
     * Launchers are created as field initializers because registerForActivityResult must be called
     * before the activity reaches STARTED. A successful agreement return re-selects tvCheck.
     */
    public final ActivityResultLauncher<Intent> agreementLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAgreementResult);
    public ActivityResultLauncher<Intent> plateCameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlateResult);
    /**
     * Licence camera chain: the camera result goes to RecognizeService.recognize, then to
     * onPictureResult, then to the upload. The recognition reply arrives later through the
     * recognition LiveData, not through this callback.
     */
    public ActivityResultLauncher<Intent> vehicleLicenseCameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            handleResult(result);
        }

        private void handleResult(ActivityResult result) {
            // A cancelled or empty return does nothing, and scanType keeps its last value.
            if (result == null || result.getData() == null || result.getResultCode() != RESULT_OK) {
                return;
            }
            RecognizeService.getInstance().recognize(result.getData(), this::onPictureResult);
        }

        private void onPictureResult(PictureInfo info, int recognizeType) {
            pictureInfo = info;
            QuoteActivity.this.recognizeType = recognizeType;
            // Uploads the compressed copy of the photo, not the original. The original path is
            // used only later, in scan mode.
            viewModel.uploadAndRecognize(String.valueOf(recognizeType), new File(pictureInfo.getCompressPath()), "", "", "");
        }
    });

    @Override
    @NonNull
    public OrderViewModel createViewModel() {
        // The provider is scoped to this activity, so the same OrderViewModel instance is returned
        // while the activity is alive.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @NonNull
    @Override
    public ActivityQuoteBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityQuoteBinding.inflate(inflater);
    }

    /**
     * Each observe call takes a success handler and an error handler. Only the recognition stream
     * passes a fourth callback, setLoadingDialogVisible, so only image upload and recognition
     * drive the loading dialog.
     */
    @Override
    public void addLiveDataObserver() {
        //续保数据展示
        viewModel.getExpirationStatisticsMutableResourceLiveData().observe(this, this::showBanners, T::showToast, null);
        //首页数据展示
        viewModel.getFirstPageStatisticsResponseMutableResourceLiveData().observe(this, this::showFirstPageStatistics, T::showToast, null);
        //车险条款
        viewModel.getInsureClauseListResponseMutableResourceLiveData().observe(this, this::onInsureClauseList, T::showToast, null);
        //图片识别
        viewModel.getRecognitionResponseMutableResourceLiveData().observe(this, this::onRecognitionResponse, T::showToast, this::setLoadingDialogVisible);
        //车险号牌
        viewModel.getCarKindCodeListResponseMutableResourceLiveData().observe(this, this::onCarKindCodeList, T::showToast, null);
        // Created here and null-checked wherever it is used, so a quote or recognition reply
        // arriving before this line runs is silently not forwarded.
        renewalUtil = new RenewalUtil(this, this, viewModel);
    }

    //初始化页面元素
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The scan-mode type label starts from the default code held in xszCarKindCodeBean.
        viewBinding.tvLicenseTypeSXZ.setText(xszCarKindCodeBean.getName());
        StatusBarUtil.setPadding(this, viewBinding.quoteTitle);
        // Sizes the header block to a quarter of the screen height; for example, a 2400 px screen
        // gives a 600 px header.
        adjustDecorHeight();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initKeyboard();
        // Must be set before the city dialog opens, because onCitySelected indexes into this
        // array.
        cityNames = Contacts.city_first;
        initCityViews();
        // These three requests are sent on every initView, and their replies are handled by the
        // observers from addLiveDataObserver, not here.
        requestStatisticsIndex();
        requestFirstStatistics();
        requestAgreementList();
        setAgreementChecked();
        bindListeners();
        // Runs after bindListeners, so checking cbNewCar or rbNewCarLicensed while restoring fires
        // the new-car listeners, and the panel visibility follows the restored state.
        restoreInputs();
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The plate keyboard helper sees every touch first, and the event still reaches normal
        // dispatch whatever the helper does.
        if (keyboardHelper != null) {
            keyboardHelper.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    // region 初始化操作

    public final void adjustDecorHeight() {
        ViewGroup.LayoutParams layoutParams = viewBinding.flDec.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(this) / 4;
        viewBinding.flDec.setLayoutParams(layoutParams);
    }

    public final void requestStatisticsIndex() {
        // Sends the stored token with an empty second argument; the reply feeds showBanners.
        viewModel.statisticsIndex(SpUtils.getInstance().getToken(), "");
    }

    public final void requestFirstStatistics() {
        viewModel.firstStatistics(SpUtils.getInstance().getToken());
    }

    public final void requestAgreementList() {
        // Asks for the clause list of type RENEWAL for the saved city; the reply goes to
        // onInsureClauseList.
        viewModel.getAgreementList(SpUtils.getInstance().getToken(), SpUtils.getInstance().getCity(), "", "RENEWAL");
    }

    public final void initKeyboard() {
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(viewBinding.edChepai);
        // Only edChepai is bound to the custom plate keyboard; etVin keeps the system keyboard.
        keyboardHelper = VehicleKeyboardHelper.bind(this, editTextList, new KeyBoardCallBackListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }

            @Override
            public void scrollBy(int dy) {
                // Scrolls the page by the offset the helper requests, so the plate field can stay
                // clear of the custom keyboard.
                viewBinding.scrollView.scrollBy(0, dy);
            }

            @Override
            public void softKeyBoardClose() {
                // When the plate keyboard closes, the typed length is checked against the chosen
                // plate type, once entry is finished rather than on each keystroke.
                checkDefaultLicenseType();
            }

            @Override
            public void voiceCallBack() {
            }
        });
    }

    public final void initCityViews() {
        String city = SpUtils.getInstance().getCity();
        // Each lookup is done twice. An empty result falls back to the fixed prefix 沪 and the
        // fixed city 上海市.
        viewBinding.tvCity.setText(TextUtils.isEmpty(CityAndLogoUtils.getCityJC(city)) ? "沪" : CityAndLogoUtils.getCityJC(city));
        viewBinding.tvToubaodi.setText(TextUtils.isEmpty(CityAndLogoUtils.getCity(city)) ? "上海市" : CityAndLogoUtils.getCity(city));
    }

    public final void setAgreementChecked() {
        // The selected state of tvCheck serves as the agreement flag; startQuote refuses to
        // proceed without it.
        viewBinding.tvCheck.setSelected(true);
    }

    private void bindListeners() {
        viewBinding.quoteTitle.setOnLeftClickListener(this);
        viewBinding.tvCheck.setOnClickListener(this);
        viewBinding.tvCity.setOnClickListener(this);
        viewBinding.ivVin.setOnClickListener(this);
        viewBinding.tvOnline.setOnClickListener(this);
        viewBinding.tvCallphone.setOnClickListener(this);
        viewBinding.rgNewCar.setOnCheckedChangeListener(this::onNewCarRadioChanged);
        viewBinding.cbNewCar.setOnCheckedChangeListener(this::onNewCarCheckedChanged);
        // The transformation changes only what is displayed, so code that reads etVin uppercases
        // the text itself where case matters.
        viewBinding.etVin.setTransformationMethod(new AllCapTransformationMethod());
        viewBinding.edChepai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // On paste, onPlateNumberPaste may rewrite the clipboard text for the plate field.
        viewBinding.edChepai.setTextPasteListener(this::onPlateNumberPaste);
        viewBinding.etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A 17-character VIN counts as complete and closes the keyboard; a six-character
                // entry is handled in startQuote as an owner ID instead.
                if (s.toString().trim().length() == 17) {
                    hideSoftWindow();
                }
            }
        });
        viewBinding.ivCarId.setOnClickListener(this);
        viewBinding.llScannerXSZ.setOnClickListener(this);
        viewBinding.llQuote.setOnClickListener(this);
        viewBinding.tvLicenseType.setOnClickListener(this);
        viewBinding.tvLicenseTypeSXZ.setOnClickListener(this);
        viewBinding.rgSy.setOnCheckedChangeListener(this::onLicenseModeChanged);
    }

    // endregion

    // region 页面事件

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (id == R.id.tv_check) {
            // Tapping an unchecked box does not check it directly; it opens the first clause, and
            // only a RESULT_OK return from AgreementActivity selects it. Tapping a checked box
            // simply unchecks it.
            if (!viewBinding.tvCheck.isSelected()) {
                // When no clause list has arrived yet, the agreement screen opens with an empty
                // name and URL.
                String name = insureClauses == null ? "" : ((InsureClauseBean) insureClauses.get(0)).getName();
                String url = insureClauses == null ? "" : ((InsureClauseBean) insureClauses.get(0)).getLinkUrl();
                openAgreement(name, url);
            } else {
                viewBinding.tvCheck.setSelected(false);
            }
        } else if (id == R.id.tv_city) {
            // The dialog gets the province list, the current prefix and the constant 7; the chosen
            // index comes back to onCitySelected.
            new DialogCitySelect(this, cityNames, this::onCitySelected, 7, viewBinding.tvCity.getText().toString(), "请选择车牌归属地").show();
        } else if (id == R.id.iv_carId) {
            // The plate camera opens only once all listed permissions are granted; otherwise a
            // message is shown.
            requestPermission(this::openPlateCamera, () -> T.showToast("暂无拍照权限"),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.VIBRATE, Manifest.permission.INTERNET);
        } else if (id == R.id.iv_vin) {
            // A VIN scan uses the same licence camera, and with scanType 1 the reply only fills
            // etVin.
            scanType = 1;
            openVehicleLicenseCamera();
        } else if (id == R.id.ll_quote) {
            // Repeated taps on the same id in quick succession are dropped before the agreement
            // check.
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                if (viewBinding.tvCheck.isSelected()) {
                    startQuote();
                } else {
                    T.showToast("请阅读并同意示例平台用户须知及相关条款");
                }
            }
        } else if (id == R.id.tv_licenseType || id == R.id.tv_licenseTypeSXZ) {
            // The selector is built once and reused. Its callback decides which mode's type to
            // change by checking whether the scan panel is visible at the moment an item is
            // picked.
            if (licenseTypeSelectUtil == null) {
                licenseTypeSelectUtil = new LicenseTypeSelectUtil(QuoteActivity.this).setLicenseTypeSelectUtilCallBack(new LicenseTypeSelectUtil.LicenseTypeSelectUtilCallBack() {
                    @Override
                    public void onItemClick(CarKindCodeBean carKindCodeBean) {
                        if (carKindCodeBean != null) {
                            if (viewBinding.llScannerXSZ.getVisibility() == View.VISIBLE) {
                                viewBinding.tvLicenseTypeSXZ.setText(carKindCodeBean.getName());
                                xszCarKindCodeBean = carKindCodeBean;
                            } else {
                                viewBinding.tvLicenseType.setText(carKindCodeBean.getName());
                                QuoteActivity.this.carKindCodeBean = carKindCodeBean;
                                // Changing the manual type clears the typed plate and recomputes
                                // whether the city prefix shows, because the new type may use a
                                // different pattern and prefix rule.
                                viewBinding.edChepai.setText("");
                                updateCityVisibility(QuoteActivity.this.carKindCodeBean);
                            }
                        }
                    }

                    @Override
                    public void queryInfo() {
                        // Requests the full type list; onCarKindCodeList passes it into this
                        // selector when it is non-empty.
                        viewModel.carKindCode(SpUtils.getInstance().getToken());
                    }
                });
            }
            // Passes the current mode's code so the selector can mark it; this is an empty string
            // in manual mode when no type label is set.
            licenseTypeSelectUtil.show(getLicenseTypeCode());
        } else if (id == R.id.tv_online) {
            intent = new Intent(this, FeedBackActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_callphone) {
            // Uses the saved sales phone number when one exists, otherwise the number from the
            // call_phone string resource.
            CallPhoneUtil.dialPhone(this, TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo())
                    ? UIUtils.getString(com.example.common.R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo());
        }
    }

    public final void onCitySelected(int carProvinceID) {
        // carProvinceID is a position in cityNames, as supplied by DialogCitySelect.
        viewBinding.tvCity.setText(cityNames[carProvinceID]);
    }

    private void onAgreementResult(ActivityResult result) {
        // Only RESULT_OK selects the box; cancelling the agreement screen leaves it unchecked.
        if (result != null && result.getResultCode() == RESULT_OK) {
            viewBinding.tvCheck.setSelected(true);
        }
    }

    public final void openAgreement(String title, String url) {
        Intent intent = new Intent(this, AgreementActivity.class);
        // The clause title and URL travel inside a PreviewBuilder, with the title bar hidden.
        intent.putExtra(Contacts.intentPreviewBuilder, PreviewBuilder.with()
                .setShowTitle(false)
                .setTitle(title)
                .setFileUrl(url)
                .build());
        agreementLauncher.launch(intent);
    }

    /**
     * Licensed shows the normal input panel and clears the temporary mark. Not licensed shows the
     * mark field and clears the plate, the VIN and the type label, so startQuote then reports that
     * no plate type is chosen until one is picked.
     */
    public final void onNewCarRadioChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_newCarLicensed) {
            viewBinding.llNewMark.setVisibility(View.GONE);
            viewBinding.llInput.setVisibility(View.VISIBLE);
            viewBinding.etLincenseMark.setText("");
        } else if (checkedId == R.id.rb_newCarNotLicensed) {
            viewBinding.llNewMark.setVisibility(View.VISIBLE);
            viewBinding.llInput.setVisibility(View.GONE);
            viewBinding.edChepai.setText("");
            viewBinding.etVin.setText("");
            viewBinding.tvLicenseType.setText("");
        }
    }

    /**
     * Checking the box defaults to not licensed. Unchecking clears the group, which matches
     * neither radio id in onNewCarRadioChanged, so the panels are reset here directly.
     */
    public final void onNewCarCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            viewBinding.rbNewCarNotLicensed.setEnabled(true);
            viewBinding.rbNewCarNotLicensed.setChecked(true);
            viewBinding.rbNewCarLicensed.setEnabled(true);
            viewBinding.rbNewCarLicensed.setChecked(false);
        } else {
            viewBinding.rgNewCar.clearCheck();
            viewBinding.rbNewCarLicensed.setEnabled(false);
            viewBinding.rbNewCarNotLicensed.setEnabled(false);
            viewBinding.llNewMark.setVisibility(View.GONE);
            viewBinding.llInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the clipboard text fails the current type's pattern, every non-alphanumeric character is
     * removed; for example, ab-12 345 becomes ab12345. If it passes and the prefix is shown with a
     * valid abbreviation as its first character, that character goes to tvCity and only the rest
     * stays on the clipboard; for example, 沪A12345 leaves A12345.
     */
    public final void onPlateNumberPaste() {
        if (!TextUtils.isEmpty(getClipboardContent())) {
            if (!ValidateUtils.isCarnumberNO(getClipboardContent(), carKindCodeBean.getRegular())) {
                ClipData clipData = ClipData.newPlainText("text", getClipboardContent().replaceAll("[^A-Za-z0-9]", ""));
                if (manager != null) {
                    manager.setPrimaryClip(clipData);
                }
            } else if (viewBinding.tvCity.getVisibility() == View.VISIBLE) {
                if (StringUtils.isCityJC(getClipboardContent().substring(0, 1))) {
                    viewBinding.tvCity.setText(getClipboardContent().substring(0, 1));
                    ClipData clipData = ClipData.newPlainText("text", getClipboardContent().substring(1));
                    if (manager != null) {
                        manager.setPrimaryClip(clipData);
                    }
                }
            }
        }
    }

    /**
     * rb_liscense shows the manual fields; rb_xsz shows the scan panel and renames the quote
     * button, which changes what startQuote does.
     */
    public final void onLicenseModeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_liscense) {
            viewBinding.llInputinfo.setVisibility(View.VISIBLE);
            viewBinding.llScannerXSZ.setVisibility(View.GONE);
            viewBinding.tvQuote.setText("开始报价");
        } else if (checkedId == R.id.rb_xsz) {
            viewBinding.llInputinfo.setVisibility(View.GONE);
            viewBinding.llScannerXSZ.setVisibility(View.VISIBLE);
            viewBinding.tvQuote.setText("扫描/识别行驶证");
        }
    }

    /**
     * The plate camera returns a colour name and a number. The colour becomes a kind code through
     * getColorCode, and applyCarKindCode in input mode sets the type and fills the plate.
     */
    public final void onPlateResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == RESULT_OK) {
            applyCarKindCode(true,
                    getColorCode(StringUtils.trimNull(result.getData().getStringExtra("color"))),
                    StringUtils.trimNull(result.getData().getStringExtra("number")));
        }
    }

    /**
     * Checks run in order: scan mode opens the camera with scanType 2, then the type label must be
     * set, then the not-licensed case skips plate validation, and finally the plate must be
     * present and match the type's pattern.
     */
    private void startQuote() {
        if (viewBinding.llScannerXSZ.getVisibility() == View.VISIBLE) {
            scanType = 2;
            openVehicleLicenseCamera();
            return;
        }
        if (TextUtils.isEmpty(viewBinding.tvLicenseType.getText().toString())) {
            T.showToast("请选择号牌类型");
        } else if (viewBinding.rbNewCarNotLicensed.isChecked()) {
            // A not-licensed new car sends the temporary mark as its licence number with isNew 1
            // and type 1. It goes to gotoNextFrame instead of queryRenewal and does not call
            // saveInputs.
            PassBean passBean = new PassBean();
            passBean.setIsNew(1);
            passBean.setType(1);
            passBean.setLicenseNo(viewBinding.etLincenseMark.getText().toString());
            passBean.setCarKindCodeBean(carKindCodeBean);
            // Posts a joined screenshot of the header and the scroll view for subscribers of
            // EVENT_QUOTE_BITMAP before moving on.
            LiveEventBus.get(Contacts.EVENT_QUOTE_BITMAP, QuoteProcessBitmapBean.class).post(QuoteProcessBitmapBean.getBean(captureBitmap()));
            if (renewalUtil != null) {
                renewalUtil.gotoNextFrame(passBean);
            }
        } else if (TextUtils.isEmpty(viewBinding.edChepai.getText().toString().trim())) {
            T.showToast("请输入车牌号码");
        } else if (!ValidateUtils.isCarnumberNO(getCarNumber(), carKindCodeBean.getRegular())) {
            T.showToast("请输入正确的车牌号码");
        } else {
            PassBean passBean = new PassBean();
            passBean.setIsNew(getNewCarFlag());
            passBean.setLicenseNo(getCarNumber());
            passBean.setCarKindCodeBean(carKindCodeBean);
            LiveEventBus.get(Contacts.EVENT_QUOTE_BITMAP, QuoteProcessBitmapBean.class).post(QuoteProcessBitmapBean.getBean(captureBitmap()));
            // Exactly six characters are sent as the last owner's ID number; any other length,
            // including empty, is sent as the VIN. Both are uppercased.
            if (viewBinding.etVin.getText().toString().length() == 6) {
                passBean.setLastOwnerIDNo(viewBinding.etVin.getText().toString().toUpperCase());
            } else {
                passBean.setVin(viewBinding.etVin.getText().toString().toUpperCase());
            }
            // Saved before querying, so restoreInputs can refill the form when the screen is built
            // again.
            saveInputs(passBean);
            queryRenewal(passBean);
        }
    }

    public final void queryRenewal(PassBean passBean) {
        // Re-selects the agreement flag for every renewal query, including the one started from a
        // licence scan.
        setAgreementChecked();
        if (renewalUtil != null) {
            renewalUtil.queryRenewal(passBean, findVehicleLicense(passBean.getLicenseNo()));
        }
    }

    /**
     * Returns the scanned licence when its plate equals licenseNo, which therefore must be
     * non-null. Otherwise it returns null for an empty or six-character etVin, and for any other
     * text a new licence holding only that VIN.
     */
    public final VehicleLicense findVehicleLicense(String licenseNo) {
        if (licenseNo.equals(vehicleLicense.getLicenseNo())) {
            return vehicleLicense;
        }
        if (TextUtils.isEmpty(viewBinding.etVin.getText().toString()) || viewBinding.etVin.getText().toString().length() == 6) {
            return null;
        }
        VehicleLicense license = new VehicleLicense();
        license.setVin(viewBinding.etVin.getText().toString());
        return license;
    }

    /**
     * 2 marks a licensed new car and 0 a used car; the not-licensed case sets 1 directly in
     * startQuote.
     */
    public final int getNewCarFlag() {
        if (viewBinding.rbNewCarLicensed.isChecked()) {
            return 2;
        }
        return 0;
    }

    /**
     * With the prefix shown, 沪 plus a typed value of " a12345 " gives 沪A12345; with the prefix
     * hidden, only the trimmed, uppercased field is used.
     */
    private String getCarNumber() {
        if (viewBinding.tvCity.getVisibility() == View.VISIBLE) {
            return viewBinding.tvCity.getText().toString().trim() + viewBinding.edChepai.getText().toString().trim().toUpperCase();
        } else {
            return viewBinding.edChepai.getText().toString().trim().toUpperCase();
        }
    }

    /**
     * In manual mode an empty type label counts as no selection, even though carKindCodeBean
     * always holds a value.
     */
    public final String getLicenseTypeCode() {
        if (viewBinding.llScannerXSZ.getVisibility() == View.VISIBLE) {
            return xszCarKindCodeBean.getCode();
        } else {
            if (TextUtils.isEmpty(viewBinding.tvLicenseType.getText().toString())) {
                return "";
            }
            return carKindCodeBean.getCode();
        }
    }

    public final void openVehicleLicenseCamera() {
        intent = new Intent(this, CameraActivity.class);
        // The camera is told where to write its output and that the content is a vehicle licence.
        intent.putExtra("outputFilePath", FileUtils.getAppStoragePath());
        intent.putExtra("contentType", "vehiclelicense");
        vehicleLicenseCameraLauncher.launch(intent);
    }

    public final void openPlateCamera() {
        // Sets the static recognition flag on RecogService before the plate camera starts.
        RecogService.recogModel = true;
        intent = new Intent(QuoteActivity.this, MemoryCameraActivity.class);
        intent.putExtra("camera", true);
        plateCameraLauncher.launch(intent);
    }

    /**
     * Joins the header first and the scroll view second, in the order they are added to the list.
     */
    public final Bitmap captureBitmap() {
        List<ViewToBitmapBean> viewToBitmapBeans = new ArrayList<>();
        viewToBitmapBeans.add(new ViewToBitmapBean(viewBinding.flDec));
        viewToBitmapBeans.add(new ViewToBitmapBean(viewBinding.scrollView));
        return ScreenShot.getViewJointBitmap(viewToBitmapBeans);
    }

    // endregion

    // region 数据操作

    private void onCarKindCodeList(CarKindCodeListResponse response) {
        // A non-empty list is forwarded only if the selector already exists; an empty successful
        // list is ignored.
        if (response.isSuccess()) {
            if (response.getCarKindCodes() != null && response.getCarKindCodes().size() > 0) {
                if (licenseTypeSelectUtil != null) {
                    licenseTypeSelectUtil.setLicenseTwoList(response.getCarKindCodes());
                }
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    public final void showBanners(SyMessageResponse response) {
        if (response.isSuccess()) {
            bxdqResults.clear();
            if (response.beans == null || response.beans.size() <= 0) {
                BxdqResult result = new BxdqResult();
                result.setShowWelcome("体验更快，更准，更贴心的车险服务");
                bxdqResults.add(result);
            } else {
                bxdqResults.addAll(response.beans);
            }
            // The adapter and listener are rebuilt on every successful response, so the banner
            // always shows the list as it was just refilled.
            viewBinding.verticalbanner
                    .setAdapter(new LeadNewsAdapter(bxdqResults, this))
                    .setOrientation(RecyclerView.VERTICAL)
                    .setUserInputEnabled(false)
                    .addBannerLifecycleObserver(this)
                    .setOnBannerListener(new LeadNewsBannerListener(this));
        } else {
            T.showToast(response.getDesc());
        }
    }

    public final void showFirstPageStatistics(FirstPageStatisticsResponse response) {
        if (response.isSuccess()) {
            // Ranks of 100 or more display as 99 with tvAdd shown; for example, 150 shows 99 plus
            // tvAdd, while 42 shows 42 with tvAdd invisible, which still keeps its layout space.
            if (response.getRank() >= 100) {
                viewBinding.tvAdd.setVisibility(View.VISIBLE);
                viewBinding.tvRank.setText(String.format("%s", "99"));
            } else {
                viewBinding.tvAdd.setVisibility(View.INVISIBLE);
                viewBinding.tvRank.setText(String.valueOf(response.getRank()));
            }
            // An empty pay amount shows as an empty string; otherwise
            // NumberUtil.getForMatDoubleTwo formats it.
            viewBinding.tvWeekPrice.setText(TextUtils.isEmpty(response.getPayAmount()) ? "" : NumberUtil.getForMatDoubleTwo(response.getPayAmount()));
            viewBinding.tvWeekQuote.setText(String.valueOf(response.getOrderCount()));
            viewBinding.tvWeekVolume.setText(String.valueOf(response.getSuOrderCount()));
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * The text is rebuilt from the first seven characters of tvXieyi each time, so repeated calls
     * do not stack clauses. Each span covers its brackets; for example, with a seven-character
     * prefix, 《A》 spans 7 to 10 and the next clause starts at 10.
     */
    public final void showInsureClauses(List list) {
        if (list == null) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(viewBinding.tvXieyi.getText().toString().substring(0, 7));
        int from = spannableString.length();
        for (Object entity : list) {
            spannableString.append("《").append(((InsureClauseBean) entity).getName()).append("》");
            spannableString.setSpan(new MyClickableSpan(((InsureClauseBean) entity).getName(), ((InsureClauseBean) entity).getLinkUrl()), from, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = spannableString.length();
        }
        viewBinding.tvXieyi.setText(spannableString);
        // LinkMovementMethod is what routes taps to the clickable spans; the transparent highlight
        // hides the press colour.
        viewBinding.tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvXieyi.setHighlightColor(UIUtils.getResources().getColor(com.example.common.R.color.transparent));
    }

    /**
     * Only a DrivingRecognitionBean result is used, and its fields are copied into vehicleLicense.
     * scanType 1 only fills etVin. scanType 2 first updates the scan-mode type from the recognised
     * kind code, so the plate is validated against the matching pattern, and then queries renewal;
     * a plate that fails the pattern stops the flow without a message.
     */
    public final void onRecognitionResponse(DrivingRecognitionResponse response) {
        if (response.isSuccess()) {
            RecognizeService.getInstance().transform(response, recognizeType, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(Recognition recognition) {
                    if (recognition instanceof DrivingRecognitionBean) {
                        DrivingRecognitionBean bean = (DrivingRecognitionBean) recognition;
                        vehicleLicense.setVin(bean.getVin());
                        vehicleLicense.setEngine(bean.getEngine());
                        vehicleLicense.setEnrollDate(bean.getEnrollDate());
                        vehicleLicense.setBrandName(bean.getBrandName());
                        vehicleLicense.setLicenseNo(bean.getLicenseNo());
                        vehicleLicense.setCarUsedTypeCode(bean.getCarUsedTypeCode());
                        vehicleLicense.setVehicleKindCode(bean.getVehicleKindCode());
                        vehicleLicense.setCertifyDate(bean.getCertifyDate());
                        if (scanType == 1) {// 扫描vin
                            viewBinding.etVin.setText(vehicleLicense.getVin());
                            viewBinding.etVin.setSelection(viewBinding.etVin.getText().length());
                        }
                        if (scanType == 2) {// 扫描行驶证
                            String license = vehicleLicense.getLicenseNo() == null ? "" : vehicleLicense.getLicenseNo();
                            applyCarKindCode(false, bean.getCarKindCode(), "");
                            if (ValidateUtils.isCarnumberNO(license, xszCarKindCodeBean.getRegular())) {
                                PassBean passBean = new PassBean();
                                passBean.setVin(vehicleLicense.getVin());
                                passBean.setIsNew(0);
                                passBean.setLicenseNo(license);
                                passBean.setCarKindCodeBean(xszCarKindCodeBean);
                                // Attaches the uncompressed photo path from the capture that
                                // triggered this upload.
                                passBean.setPath(pictureInfo.getOriginalPath());
                                queryRenewal(passBean);
                            }
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    T.showToast(message);
                }
            });
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * An unknown code leaves both types unchanged, and an unchanged code skips the label update.
     * Only input mode fills the plate, and it does so even when the code lookup fails; scan mode
     * never touches edChepai.
     */
    public final void applyCarKindCode(boolean isInputMode, String carKindCode, String licenseNo) {
        CarKindCodeBean carKindCodeBean = CityAndLogoUtils.getCarKindBean(carKindCode);
        if (carKindCodeBean != null) {
            if (isInputMode) {
                if (!carKindCodeBean.getCode().equals(this.carKindCodeBean.getCode())) {
                    viewBinding.tvLicenseType.setText(carKindCodeBean.getName());
                    this.carKindCodeBean = carKindCodeBean;
                    updateCityVisibility(this.carKindCodeBean);
                }
            } else {
                if (!carKindCodeBean.getCode().equals(xszCarKindCodeBean.getCode())) {
                    viewBinding.tvLicenseTypeSXZ.setText(carKindCodeBean.getName());
                    xszCarKindCodeBean = carKindCodeBean;
                }
            }
        }
        if (isInputMode) {
            fillPlateNumber(licenseNo);
        }
    }

    /**
     * Four colour names map to fixed two-digit codes; any other value, including an empty string,
     * returns an empty code.
     */
    public final String getColorCode(String clor) {
        String colorCode = "";
        switch (clor) {
            case "蓝":
                colorCode = "02";
                break;
            case "黄":
                colorCode = "01";
                break;
            case "黄绿":
                colorCode = "51";
                break;
            case "绿":
                colorCode = "52";
                break;
        }
        return colorCode;
    }

    /**
     * Stores and renders clauses only when the list is non-empty, which keeps insureClauses either
     * null or non-empty.
     */
    public final void onInsureClauseList(InsureClauseListResponse response) {
        if (response.isSuccess()) {
            if (response.getClauses() != null && response.getClauses().size() > 0) {
                insureClauses = response.getClauses();
                showInsureClauses(response.getClauses());
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Each span holds one clause's name and URL and opens it through agreementLauncher, so a
     * RESULT_OK return also selects the agreement box.
     */
    public class MyClickableSpan extends ClickableSpan {
        public final String name;
        public final String linkUrl;

        public MyClickableSpan(String name, String linkUrl) {
            this.name = name;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            openAgreement(name, linkUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the clause text in the c_2E81F4 colour without the default link underline.
            ds.setColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4));
            ds.setUnderlineText(false);
        }
    }

    // endregion

    // region 工具方法

    public final void fillPlateNumber(String text) {
        // For example, 沪A12345 with the prefix shown puts 沪 in tvCity and A12345 in edChepai. A
        // first character that is not an abbreviation leaves the whole text in edChepai, and the
        // cursor always moves to the end.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (viewBinding.tvCity.getVisibility() == View.VISIBLE) {
            if (StringUtils.isCityJC(text.substring(0, 1))) {
                viewBinding.tvCity.setText(text.substring(0, 1));
                viewBinding.edChepai.setText(text.substring(1));
            } else {
                viewBinding.edChepai.setText(text);
            }
        } else {
            viewBinding.edChepai.setText(text);
        }
        viewBinding.edChepai.setSelection(viewBinding.edChepai.getText().length());
    }

    private void updateCityVisibility(CarKindCodeBean carKindCodeBean) {
        // A null type is ignored. isNeedShorterName 0 hides the prefix and any other value shows
        // it, which also changes what getCarNumber and fillPlateNumber do.
        if (carKindCodeBean == null) return;
        if (carKindCodeBean.getIsNeedShorterName() == 0) {
            //不需要城市简称
            viewBinding.tvCity.setVisibility(View.GONE);
        } else {
            viewBinding.tvCity.setVisibility(View.VISIBLE);
        }
    }

    // 检查车牌长度与号牌类型是否匹配，不匹配时使用推荐号牌类型
    public final void checkDefaultLicenseType() {
        // Runs only for six or more characters. maxLength is 0 when no type label is set, so any
        // such length counts as a mismatch. Length 6 picks default index 0 and length 7 picks
        // index 2; other lengths such as 8 keep the type but still show the message.
        if (!(TextUtils.isEmpty(viewBinding.edChepai.getText().toString()) || viewBinding.edChepai.getText().length() < 6)) {
            int length = viewBinding.edChepai.getText().length();
            int maxLength = TextUtils.isEmpty(viewBinding.tvLicenseType.getText().toString()) ? 0 : carKindCodeBean.getMaxLength();
            if (length == maxLength) {
                return;
            }
            if (length == 6) {
                carKindCodeBean = CityAndLogoUtils.getDefaultCarKindCodes().get(0);
                viewBinding.tvLicenseType.setText(carKindCodeBean.getName());
            }
            if (length == 7) {
                carKindCodeBean = CityAndLogoUtils.getDefaultCarKindCodes().get(2);
                viewBinding.tvLicenseType.setText(carKindCodeBean.getName());
            }
            T.showToast("已为您使用推荐号牌类型");
        }
    }

    public final void restoreInputs() {
        // Values come from the SaveInputLicense singleton that saveInputs wrote during an earlier
        // quote.
        if (SaveInputLicense.getInstance().getCarKindCodeBeanInput() != null) {
            carKindCodeBean = SaveInputLicense.getInstance().getCarKindCodeBeanInput();
            viewBinding.tvLicenseType.setText(carKindCodeBean.getName());
        }
        // For a not-licensed car (isNew 1), only the temporary mark is restored and the plate fill
        // is skipped; for isNew 2, the licensed radio is checked before the plate is filled.
        if (SaveInputLicense.getInstance().getIsNew() == 1) {
            viewBinding.cbNewCar.setChecked(true);
            if (!TextUtils.isEmpty(SaveInputLicense.getInstance().getLicense())) {
                viewBinding.etLincenseMark.setText(SaveInputLicense.getInstance().getLicense());
            }
            return;
        } else if (SaveInputLicense.getInstance().getIsNew() == 2) {
            viewBinding.cbNewCar.setChecked(true);
            viewBinding.rbNewCarLicensed.setChecked(true);
        }
        updateCityVisibility(carKindCodeBean);
        // The saved licence number includes the city prefix, and fillPlateNumber splits it back
        // off when the prefix is shown.
        fillPlateNumber(SaveInputLicense.getInstance().getLicense());
    }

    public final void saveInputs(PassBean passBean) {
        // Stores the combined plate, the manual-mode type and the new-car flag that restoreInputs
        // reads back.
        SaveInputLicense.getInstance().setLicense(passBean.getLicenseNo());
        SaveInputLicense.getInstance().setCarKindCodeBeanInput(carKindCodeBean);
        SaveInputLicense.getInstance().setIsNew(passBean.getIsNew());
    }
    // endregion
}
