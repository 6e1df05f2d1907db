/*
 * Runs the quote entry screen, where the user either types a licence plate or scans a vehicle
 * licence photo, and both paths end in a PassBean handed to RenwalUtil. init binds listeners,
 * loads the vertical banner, the weekly statistics and the clause agreement text over the network,
 * and restores earlier input saved on MainActivity's instance. A plate can also arrive from the
 * plate camera (request 122), from OCR of a licence photo (request 120) or from the voice dialog
 * (request 2); each comes back through onActivityResult into setLicensNo or setLicensNoForColor.
 * Two plate-type beans are kept: defaultBeanInput for the typed plate and defaultBeanRecogin for
 * the scan path, and the visibility of llScannerXSZ and tvCity decides which one applies. Quoting
 * is refused until tvCheck is selected, which happens when request code 3 returns RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.ClipData;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.util.MyLogger;
import com.example.ocr_ui.CameraActivity;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.kernal.plateid.MemoryCameraActivity;
import com.kernal.plateid.RecogService;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.banner.LeadNewsAdapter;
import com.gartevio.shengdachexian1.banner.LeadNewsBannerListener;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.example.common.bean.CarKindCodeBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.bean.VehicleLicense;
import com.gartevio.shengdachexian1.base.response.FirstPageStatisticsResponse;
import com.gartevio.shengdachexian1.base.response.InsureClauseListResponse;
import com.gartevio.shengdachexian1.base.response.SyMessageResponse;
import com.gartevio.shengdachexian1.dialog.DialogCitySelect;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CheckVinUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.LisenceTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.RenwalUtil;
import com.example.mvvm.utils.ScreenUtils;
import com.gartevio.shengdachexian1.utils.SoftKeyboardFixerForFullscreen;
import com.example.common.utils.StatusBarUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.ClickImageView;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.DiyEditText;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;
import wang.relish.widget.vehicleedittext.VoiceRecongin;

/**
 * 报价
 */
public class QuoteActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = QuoteActivity.class.getSimpleName();
    /**
     * Span over one clause title in the agreement text. A click opens the agreement screen for
     * that clause's name and URL, and drawing uses colour c_2E81F4 with no underline.
     */
    public class MyClickableSpan extends ClickableSpan {
        private final String name;
        private final String url;

        public MyClickableSpan(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            showDailogAgreement(name, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
            ds.setUnderlineText(false);
        }
    }



    /**
     * Tells the licence-photo OCR result where to go: 1 (set by the VIN icon) writes the
     * recognised VIN into etVin; 2 (set by gotoNext in scan mode) validates the recognised plate
     * and starts the renewal query. Any other value, including the initial 0, only closes the wait
     * dialog.
     */
    private int type;
    /**
     * title
     */
    private TitleBar quoteTitle;
    /**
     * 车牌名字
     */
    private DiyEditText edChepai;
    /**
     * Shown in place of llInput while the "new car, not licensed" box is checked; its text becomes
     * the PassBean licence number without any format check.
     */
    private EditText etLincenseMark;
    /**
     * 投保地
     */
    private TextView tvToubaodi;
    /**
     * Shows the weekly rank, capped at "99". tvAdd beside it is made visible when the real rank is
     * 100 or more.
     */
    private RobotoTextView tvRank;

    private RobotoTextView tvWeekVolume,tvWeekQuote,tvWeekPrice;
    private RobotoTextView tvAdd;
    /**
     * 车架号
     */
    private EditText etVin;
    /**
     * 协议
     */
    private TextView tvXieyi,tvCheck;
    /**
     * 车牌识别
     */
    private ClickImageView ivCarId;
    /**
     * 车架号识别
     */
    private ClickImageView ivVin;
    /**
     * 报价
     */
    private LinearLayout llQuote;
    /**
     * 城市
     */
    private ClickTextView tvCity;


    private LinearLayout llInputinfo,llInput,llScannerXSZ,llNewCar,llNewMark;
    private RadioGroup rgSy;
    private CheckBox cbNewCarLicensed,cbNewCarNotLicensed;
    private RadioButton rbLiscense,rbXsz;
    private LinearLayout llHead,llMiddle;
    private FrameLayout flDec;
    private ScrollView scrollView;
    /**
     * Custom plate keyboard bound to edChepai. dispatchTouchEvent forwards every touch to it.
     */
    private VehicleKeyboardHelper vehicleKeyboardHelper;

    /**
     * banner
     */
    private Banner<BxdqResult, LeadNewsAdapter> verticalbanner;
    /**
     * Backing list for the vertical banner; it is cleared and refilled on each successful
     * statistics index response.
     */
    private final List<BxdqResult> beans = new ArrayList<>();
    private ClickTextView tvCallphone,tvOnline;
    /**
     * Province abbreviations from Contacts.city_first. The city picker returns a position that
     * indexes back into this array.
     */
    private String[] arrays;

    private Intent intent;
    private DialogCitySelect dialogCitySelect;
    /**
     * Holds the last licence-photo OCR result. getVehicleLicense reuses it only when the plate
     * being quoted equals its licence number.
     */
    private final VehicleLicense vehicleLicense = new VehicleLicense();
    private TextView tvLicenseType,tvLicenseTypeSXZ,tvQuote;
    //车牌类型信息
    private LisenceTypeSelectUtil lisenceTypeSelectUtil;
    /**
     * Plate type for the typed plate. It starts as entry 0 of the default list and supplies the
     * max length, the validation regex and whether tvCity is shown.
     */
    private CarKindCodeBean defaultBeanInput = (CarKindCodeBean) CityAndLogoUtils.getDefaultCarKindCodes().get(0);
    /**
     * Plate type for the scan path. It changes only through the selector while llScannerXSZ is
     * visible, or through the colour found by OCR.
     */
    private CarKindCodeBean defaultBeanRecogin = (CarKindCodeBean) CityAndLogoUtils.getDefaultCarKindCodes().get(0);
    /**
     * Binds the keyboard to edChepai only. Its voice key asks for recording permissions (code 6,
     * which leads to start()), and its scroll callback shifts the ScrollView so the field stays in
     * view.
     */
    private void bindKeyBoard() {
        List<EditText> etInputs = new ArrayList<>();
        etInputs.add(edChepai);
        vehicleKeyboardHelper = VehicleKeyboardHelper.bind(this, etInputs, new VoiceRecongin() {
            @Override
            public void voiceCallBack() {
                checkRecongPermission();
            }

            @Override
            public void srcollBy(int y) {
                scrollView.scrollBy(0, y);
            }
        });
    }

    /**
     * Sets flDec to a quarter of the screen height on each global layout pass; for example, a 2400
     * px screen gives 600 px. The listener is not removed here, so it applies again after every
     * layout.
     */
    private void setFlDecHight() {
        flDec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = flDec.getLayoutParams();
                layoutParams.height = ScreenUtils.getScreenHeight(QuoteActivity.this) /4;
                flDec.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quote;
    }

    @Override
    protected void initViews() {
        // Each field is bound through requireView, so a layout that lacks any of these IDs fails
        // here with the resource name.
        cbNewCarLicensed = requireView(R.id.cb_newCarLicensed);
        cbNewCarNotLicensed = requireView(R.id.cb_newCarNotLicensed);
        edChepai = requireView(R.id.ed_chepai);
        etLincenseMark = requireView(R.id.et_lincenseMark);
        etVin = requireView(R.id.et_vin);
        flDec = requireView(R.id.fl_dec);
        ivCarId = requireView(R.id.iv_carId);
        ivVin = requireView(R.id.iv_vin);
        llHead = requireView(R.id.ll_head);
        llInput = requireView(R.id.ll_input);
        llInputinfo = requireView(R.id.ll_inputinfo);
        llMiddle = requireView(R.id.ll_middle);
        llNewCar = requireView(R.id.ll_newCar);
        llNewMark = requireView(R.id.ll_newMark);
        llQuote = requireView(R.id.ll_quote);
        llScannerXSZ = requireView(R.id.ll_scannerXSZ);
        quoteTitle = requireView(R.id.quoteTitle);
        rbLiscense = requireView(R.id.rb_liscense);
        rbXsz = requireView(R.id.rb_xsz);
        rgSy = requireView(R.id.rg_sy);
        scrollView = requireView(R.id.scrollView);
        tvAdd = requireView(R.id.tv_add);
        tvCallphone = requireView(R.id.tv_callphone);
        tvCheck = requireView(R.id.tv_check);
        tvCity = requireView(R.id.tv_city);
        tvLicenseType = requireView(R.id.tv_licenseType);
        tvLicenseTypeSXZ = requireView(R.id.tv_licenseTypeSXZ);
        tvOnline = requireView(R.id.tv_online);
        tvQuote = requireView(R.id.tv_quote);
        tvRank = requireView(R.id.tv_rank);
        tvToubaodi = requireView(R.id.tv_toubaodi);
        tvWeekPrice = requireView(R.id.tv_weekPrice);
        tvWeekQuote = requireView(R.id.tv_weekQuote);
        tvWeekVolume = requireView(R.id.tv_weekVolume);
        tvXieyi = requireView(R.id.tv_xieyi);
        verticalbanner = requireView(R.id.verticalbanner);

    }

    /**
     * 查找必需的控件，缺失时抛出异常
     */
    private <V extends View> V requireView(int id) {
        // The result is cast to whatever view type the caller's field expects. A missing ID throws
        // at once, naming the resource, instead of leaving a null field behind.
        V view = findViewById(id);
        if (view == null) {
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    protected void init() {
        // setCity runs before resertValue, so a restored plate can override the abbreviation shown
        // in tvCity. myEvent runs last, so the edChepai text watcher does not trim or defocus the
        // restored text.
        StatusBarUtil.setPadding(this, quoteTitle);
        setFlDecHight();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        bindKeyBoard();
        arrays = Contacts.city_first;
        setCity();
        setGundong();
        searchFirstPageStatistics();
        queryAgreement();
        initRecong();
        resertValue();
        setAgreement();
        myEvent();
    }

    private void setAgreement() {
        // tvCheck counts as accepted when StringUtils.isShowAgreementDialog(1) returns false.
        // queryRenewal calls this again, so the state is re-checked before each query.
        tvCheck.setSelected(!StringUtils.isShowAgreementDialog(1));
    }

    /***
     * 重新进入界面的赋值
     */
    private void resertValue(){if (MainActivity.getMainInstance() == null) return;
        if (MainActivity.getMainInstance().getCarKindCodeBeanInput() != null) {
            defaultBeanInput = MainActivity.getMainInstance().getCarKindCodeBeanInput();
            tvLicenseType.setText(defaultBeanInput.getName());
        }
        if (MainActivity.getMainInstance().getIsNew() == 1) {
            llNewMark.setVisibility(View.VISIBLE);
            cbNewCarNotLicensed.setChecked(true);
            llInput.setVisibility(View.GONE);
            //车牌号
            if (!TextUtils.isEmpty(MainActivity.getMainInstance().getLiscense())) {
                etLincenseMark.setText(MainActivity.getMainInstance().getLiscense());
            }
        } else {
            if (MainActivity.getMainInstance().getIsNew() == 2) {
                cbNewCarLicensed.setChecked(true);

            }

            shortNameShow(defaultBeanInput);
            setLicensNo(MainActivity.getMainInstance().getLiscense());
            //车架号
            if (!TextUtils.isEmpty(MainActivity.getMainInstance().getVin())) {
                etVin.setText(MainActivity.getMainInstance().getVin());
            }
        }
    }

    private void setCity() {
        String city = SpUtils.getInstance().getCity();
        // Maps the saved city to its abbreviation and full name. If either mapping comes back
        // empty, it falls back to 沪 and 上海市 (Shanghai).
        tvCity.setText(TextUtils.isEmpty(CityAndLogoUtils.getCityJC(city)) ? "沪" : CityAndLogoUtils.getCityJC(city));
        tvToubaodi.setText(TextUtils.isEmpty(CityAndLogoUtils.getCity(city)) ? "上海市" : CityAndLogoUtils.getCity(city));
    }

    private void myEvent() {
        quoteTitle.setOnLeftClickListener(this);
        tvCheck.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        ivVin.setOnClickListener(this);
        tvOnline.setOnClickListener(this);
        tvCallphone.setOnClickListener(this);
        cbNewCarLicensed.setOnClickListener(this);
        cbNewCarNotLicensed.setOnClickListener(this);

        // Upper case applies to display only. The stored text keeps the typed case, which is why
        // etVin is upper-cased again when it is read in gotoNext.
        etVin.setTransformationMethod(new AllCapTransformationMethod());
        edChepai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enforces the plate type's max length. With a max of 7, typing an 8th character
                // resets the text to the first 7; that re-enters this watcher with length 7, hits
                // the equals branch and drops keyboard focus.
                if (editable.toString().length() > defaultBeanInput.getMaxLength()) {
                    edChepai.setText(editable.toString().substring(0, defaultBeanInput.getMaxLength()));
                    edChepai.setSelection(edChepai.getText().length());
                } else if (editable.toString().length() == defaultBeanInput.getMaxLength()) {
                    if (vehicleKeyboardHelper != null) {
                        vehicleKeyboardHelper.removeFocus();
                    }
                }
            }
        });
        // Rewrites the clipboard when a paste happens. If the clip matches the plate regex, tvCity
        // is shown and its first character is a province abbreviation, that character goes to
        // tvCity and the rest stays on the clipboard, e.g. "沪A12345" gives tvCity 沪 and clip
        // "A12345".
        edChepai.setTextPasteListener(new DiyEditText.TextPasteListener() {
            @Override
            public void onPaste() {
                if (!TextUtils.isEmpty(getClipboardContent())) {
                    if (ValidateUtils.isCarnumberNO(getClipboardContent(), defaultBeanInput.getRegular())) {
                        if (tvCity.getVisibility() == View.VISIBLE) {
                            if(StringUtils.isCityJC(getClipboardContent().substring(0, 1))) {
                                tvCity.setText(getClipboardContent().substring(0, 1));
                                ClipData newPlainText = ClipData.newPlainText("text", getClipboardContent().substring(1));
                                if (manager != null)
                                    manager.setPrimaryClip(newPlainText);
                            }
                        }
                    } else {
                        // A clip that does not match keeps only ASCII letters and digits; for
                        // example, "沪a-123" becomes "a123".
                        ClipData newPlainText = ClipData.newPlainText("text", getClipboardContent().replaceAll("[^A-Za-z0-9]", ""));
                        if (manager != null)
                            manager.setPrimaryClip(newPlainText);
                    }
                }
            }
        });
        etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 17 is the standard VIN length. Once a full VIN is entered (surrounding spaces
                // ignored), the soft keyboard is hidden.
                if (editable.toString().trim().length() == 17) {
                    hideSoftWindow();
                }
            }
        });
        ivCarId.setOnClickListener(this);
        llScannerXSZ.setOnClickListener(this);
        llQuote.setOnClickListener(this);
        tvLicenseType.setOnClickListener(this);
        tvLicenseTypeSXZ.setOnClickListener(this);
        // Switches between the typed-plate and scan modes. The visibility of llScannerXSZ set here
        // is what gotoNext and the plate-type selector later check to pick their branch.
        rgSy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_liscense:
                        llInputinfo.setVisibility(View.VISIBLE);
                        llScannerXSZ.setVisibility(View.GONE);
                        tvQuote.setText("开始报价");
                        break;
                    case R.id.rb_xsz:
                        llInputinfo.setVisibility(View.GONE);
                        llScannerXSZ.setVisibility(View.VISIBLE);
                        tvQuote.setText("扫描/识别行驶证");
                        break;
                }
            }
        });
    }

    /**
     * Loads the banner items. On success, an empty or null list is replaced by a single welcome
     * item so the banner always has content. The banner scrolls vertically, cannot be swiped, and
     * follows the activity lifecycle.
     */
    private void setGundong() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.statisticsIndex, new NetResponse<SyMessageResponse>() {
            @Override
            public void onSuccessResponse(SyMessageResponse response) {
                if(response == null){
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()){
                    beans.clear();
                    if(response.beans!=null&&response.beans.size()>0)
                    beans.addAll(response.beans);
                    else{
                        BxdqResult bxdqResult = new BxdqResult();
                        bxdqResult.setShowWelcome("体验更快，更准，更贴心的车险服务");
                        beans.add(bxdqResult);
                    }

                    //设置数据
                    verticalbanner.setAdapter(new LeadNewsAdapter(beans, QuoteActivity.this) )
                            .setOrientation(Banner.VERTICAL)
                            .setUserInputEnabled(false)
                            .addBannerLifecycleObserver(QuoteActivity.this)//添加生命周期观察者
                            .setOnBannerListener(new LeadNewsBannerListener(QuoteActivity.this));//点击事件
                }else{
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {

            }
        },map,TAG);

    }

    /**
     * Fills the weekly figures. For example, rank 150 shows "99" with tvAdd visible, while rank 42
     * shows "42" with tvAdd INVISIBLE, which keeps its layout space. An empty pay amount shows
     * blank; otherwise it goes through NumberUtil.getForMatDoubleTwo.
     */
    private void searchFirstPageStatistics() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.firstStatistics, new NetResponse<FirstPageStatisticsResponse>() {

            @Override
            public void onSuccessResponse(FirstPageStatisticsResponse data) {

                if(data == null){
                    T.showToast(R.string.unknown_error);
                    return;
                }

                if(data.isSuccess()){
                    if(data.getRank()>=100){
                        tvAdd.setVisibility(View.VISIBLE);
                        tvRank.setText("99");
                    }else {
                        tvAdd.setVisibility(View.INVISIBLE);
                        tvRank.setText(String.valueOf(data.getRank()));
                    }
                    tvWeekPrice.setText(TextUtils.isEmpty(data.getPayAmount()) ? "" : NumberUtil.getForMatDoubleTwo(data.getPayAmount()));
                    tvWeekQuote.setText(String.valueOf(data.getOrderCount()));
                    tvWeekVolume.setText(String.valueOf(data.getSuOrderCount()));
                }else{
                    T.showToast(data.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
            }
        },map,TAG);
    }

    /**
     * 查询协议
     */
    private List<InsureClauseBean> clauses;
    /**
     * Requests the RENEWAL clauses for the saved city with an empty company. A non-empty list is
     * kept in clauses, for the tvCheck click, and turned into links.
     */
    private void queryAgreement() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("city", SpUtils.getInstance().getCity());
        map.put("company","");
        map.put("type","RENEWAL");
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.insuranceList, new NetResponse<InsureClauseListResponse>() {

            @Override
            public void onSuccessResponse(InsureClauseListResponse data) {
                if(data == null){
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if(data.isSuccess()){
                    if(data.getClauses()!=null&&data.getClauses().size()>0){
                        clauses = data.getClauses();
                        setClickSpan(data.getClauses());
                    }
                }else{
                    T.showToast(data.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
            }
        },map,TAG);
    }


    /**
     * Keeps the first 7 characters of tvXieyi's text as a prefix, then appends each clause name in
     * 《》 with a span covering exactly that bracketed text; for example, clause "A" after a
     * 7-character prefix spans 7 to 10. LinkMovementMethod lets the spans receive clicks, and the
     * transparent highlight hides the press colour.
     */
    private void setClickSpan(List<InsureClauseBean> clauses) {
        if(clauses == null){
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvXieyi.getText().toString().substring(0, 7));
        int start = spannableStringBuilder.length();
        for (InsureClauseBean clauseBean : clauses) {
            spannableStringBuilder.append("《" + clauseBean.getName() + "》");
            spannableStringBuilder.setSpan(new MyClickableSpan(clauseBean.getName(), clauseBean.getLinkUrl()), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = spannableStringBuilder.length();
        }
        tvXieyi.setText(spannableStringBuilder);
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));
    }

    /**
     * 同意协议
     * @param name
     * @param url
     */
    private void showDailogAgreement(String name,String url) {
        // Opens AgreementActivity with the clause name as title, the URL as file and the title bar
        // hidden. Acceptance comes back through onActivityResult.
        L.d("url",url );
        AgreementActivity.startActivityForResult(this,PreviewBuilder.with().setShowTitle(false).setTitle(name).setFileUrl(url).build());
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_back) {
            onBackPressed();

        } else if (i == R.id.tv_check) {
            // Tapping an unchecked box does not check it directly; it opens the first clause, and
            // the box is ticked only from the agreement result. If clauses never loaded, the name
            // and URL are empty strings. Tapping a checked box unchecks it.
            if (!tvCheck.isSelected()) {
                showDailogAgreement(clauses == null ? "" : clauses.get(0).getName(), clauses == null ? "" : clauses.get(0).getLinkUrl());
            } else {
                tvCheck.setSelected(false);
            }
        } else if (i == R.id.tv_city) {
            // The picker reports a position that indexes arrays. The current abbreviation is
            // passed in, along with 7 as given.
            dialogCitySelect = new DialogCitySelect(this, arrays, position -> {
                tvCity.setText(arrays[position]);
            }, 7, tvCity.getText().toString());
            dialogCitySelect.show();
        } else if (i == R.id.iv_carId) {
            // Permission request code 3. On success, permissionSuccess opens the plate camera; on
            // failure, permissionFail shows the camera tip.
            requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.VIBRATE", "android.permission.INTERNET"}, 3, null);

        } else if (i == R.id.iv_vin) {
            // Makes the OCR result fill etVin instead of starting a quote.
            type = 1;
            scannerVenicle();
        } else if (i == R.id.ll_quote) {
            // Ignores rapid repeat taps, then refuses to continue until the agreement box is
            // selected.
            if (!ButtonUtils.isFastDoubleClick(R.id.ll_quote)) {
                //确认阅读权益声明
                if (!tvCheck.isSelected()) {
                    T.showToast("请阅读并同意优选车险用户须知及相关条款");
                    return;
                }
                gotoNext();
            }
        } else if (i == R.id.tv_licenseType || i == R.id.tv_licenseTypeSXZ) {
            // The selector is built once, on first use. Its listener works by current mode: scan
            // mode changes only defaultBeanRecogin; input mode changes defaultBeanInput, clears
            // the plate (the old text may break the new type's length or regex) and re-evaluates
            // tvCity visibility.
            if (lisenceTypeSelectUtil == null) {
                lisenceTypeSelectUtil = new LisenceTypeSelectUtil(QuoteActivity.this,TAG);
                lisenceTypeSelectUtil.setClickListener(new LisenceTypeSelectUtil.ItemClickListener() {
                    @Override
                    public void onItemClick(CarKindCodeBean carKindCodeBean) {
                        if (carKindCodeBean != null) {
                            if (llScannerXSZ.getVisibility() == View.VISIBLE) {
                                tvLicenseTypeSXZ.setText(carKindCodeBean.getName());
                                defaultBeanRecogin = carKindCodeBean;
                            } else {
                                tvLicenseType.setText(carKindCodeBean.getName());
                                defaultBeanInput = carKindCodeBean;
                                edChepai.setText("");
                                shortNameShow(defaultBeanInput);
                            }
                        }
                    }
                });
            }
            // Passes the active mode's code so the selector can mark the current plate type.
            lisenceTypeSelectUtil.show(llScannerXSZ.getVisibility() == View.VISIBLE ? defaultBeanRecogin.getCode() : defaultBeanInput.getCode()
            );
        }else if (i == R.id.tv_online) {
            intent = new Intent(this, FeedBackActivity.class);
            startActivity(intent);
        } else if (i == R.id.tv_callphone) {
            requestPermission(new String[]{"android.permission.CALL_PHONE"}, 1, null);
        } else if (i == R.id.cb_newCarLicensed) {
            // The two boxes exclude each other: clicking either one clears the other. Checking the
            // licensed box shows plate input, and unchecking it leaves the layout as it is.
            cbNewCarNotLicensed.setChecked(false);
            if (cbNewCarLicensed.isChecked()) {
                llInput.setVisibility(View.VISIBLE);
                llNewMark.setVisibility(View.GONE);
            }
        } else if (i == R.id.cb_newCarNotLicensed) {
            cbNewCarLicensed.setChecked(false);
            // Not-licensed mode hides the plate and VIN inputs and clears both. Unchecking clears
            // the licence mark and brings plate input back.
            if (cbNewCarNotLicensed.isChecked()) {
                llInput.setVisibility(View.GONE);
                llNewMark.setVisibility(View.VISIBLE);
                edChepai.setText("");
                etVin.setText("");
            } else {
                etLincenseMark.setText("");
                llInput.setVisibility(View.VISIBLE);
                llNewMark.setVisibility(View.GONE);
            }
        }
    }

    //扫描
    private void scannerVenicle() {
        //扫描图片
        intent = new Intent(this, CameraActivity.class);
        // The photo is saved to FileUtils.getSaveFile(), the same file the OCR reads when request
        // 120 returns.
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile().getAbsolutePath());
        intent.putExtra("contentType", "vehiclelicense");
        startActivityForResult(intent, 120);
    }

    private void checkRecongPermission() {
        // Voice input needs these permissions; request code 6 leads to start() on success.
        requestPermission(new String[]{"android.permission.RECORD_AUDIO", "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 6, null);
    }

    @Override
    public void permissionSuccess(int requestCode, Object CodeObj) {
        super.permissionSuccess(requestCode, CodeObj);
        // For code 3, it checks that the camera opens, sets RecogService.recogModel, and passes
        // the current plate-type name and max length to the plate camera; the result returns on
        // 122. For code 6, it launches the voice dialog.
        switch (requestCode) {
            case 3:
                if (isCameraCanUse()) {
                    RecogService.recogModel = true;
                    Intent intent = new Intent(QuoteActivity.this, MemoryCameraActivity.class);
                    intent.putExtra("camera", true);
                    intent.putExtra("licenseType", tvLicenseType.getText().toString());
                    intent.putExtra("input_length", defaultBeanInput.getMaxLength());
                    startActivityForResult(intent, 122);
                } else {
                    showTipsCameraDialog();
                }
                break;
            case 6:
                start();
                break;
        }

    }

    @Override
    public void permissionFail(int requestCode, Object CodeObj) {
        // Shows a settings tip for a refused camera permission (3) or recording permission (6).
        switch (requestCode) {
            case 3:
                showTipsDialog("当前应用缺少拍照权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。");
                break;
            case 6:
                showTipsDialog("当前应用缺少录音权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。");
                break;
        }

    }

    /****************************************************----语音识别------************************************************************/
    private ChainRecogListener chainRecogListener;
    private MyRecognizer myRecognizer;
    private DigitalDialogInput input;

    /**
     * The recogniser is created once in init, reused by every start() call and released in
     * onDestroy.
     */
    private void initRecong() {
        chainRecogListener = new ChainRecogListener();
        myRecognizer = new MyRecognizer(this, chainRecogListener);
    }

    /**
     * The dialog reads its input from a static setter, so setInput must run before the intent
     * starts. The result returns on request code 2.
     */
    public void start() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", 1536);
        params.put("accept-audio-volume", true);

        input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
        BaiduASRDigitalDialog.setInput(input);
        Intent intent = new Intent(this, BaiduASRDigitalDialog.class);
        this.startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the plate camera's colour and number to the typed-plate path, after
        // StringUtils.trimNull, which can also change defaultBeanInput and tvCity visibility.
        if (requestCode == 122 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String color = StringUtils.trimNull(data.getStringExtra("color"));
            String licensNo = StringUtils.trimNull(data.getStringExtra("number"));
            setLicensNoForColor(true,color,licensNo);
        }

        // The wait dialog opens before the asynchronous recognition. Every branch below closes it
        // except the one that passes the plate on to queryRenewal.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            showWaitDialog();
            RecognizeService.getInstance().RecognizeInter(this, FileUtils.getSaveFile(), 3,
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(Recognition result) {
                            // The recognised fields are copied into vehicleLicense so that
                            // getVehicleLicense can attach them if the same plate is quoted later.
                            if (result instanceof DrivingRecognitionBean) {
                                DrivingRecognitionBean bean = (DrivingRecognitionBean) result;
                                vehicleLicense.setVin(bean.getVin());
                                vehicleLicense.setEngine(bean.getEngine());
                                vehicleLicense.setEnrollDate(bean.getEnrollDate());
                                vehicleLicense.setBrandName(bean.getBrandName());
                                vehicleLicense.setLicenseNo(bean.getLicenseNo());

                                if (type == 1) {
                                    etVin.setText(vehicleLicense.getVin());
                                    etVin.setSelection(etVin.getText().length());
                                }
                                // Scan path: the plate colour, derived from usage type and plate,
                                // updates only defaultBeanRecogin. The plate is then checked
                                // against that type's regex, which may have just changed. A valid
                                // plate becomes a PassBean with isNew 0 and the photo path. With
                                // type 1, the else branch closes the dialog after the VIN has been
                                // filled.
                                if (type == 2) {
                                    String mLicenseNo = vehicleLicense.getLicenseNo()==null?"":vehicleLicense.getLicenseNo();
                                    setLicensNoForColor(false,CityAndLogoUtils.getLicenseColor(bean.getCarUsedType(), mLicenseNo),"");
                                    if (ValidateUtils.isCarnumberNO(mLicenseNo, defaultBeanRecogin.getRegular())) {
                                        PassBean passBean = new PassBean();
                                        passBean.setVin(vehicleLicense.getVin());
                                        passBean.setIsNew(0);
                                        passBean.setLicenseNo(mLicenseNo);
                                        passBean.setCarKindCodeBean(defaultBeanRecogin);
                                        passBean.setPath(FileUtils.getSaveFile().getAbsolutePath());
                                        queryRenewal(passBean);
                                    } else {
                                        hideWaitDialog();
                                        T.showToast("车牌号识别错误,请重新识别");
                                    }
                                } else {
                                    hideWaitDialog();
                                }
                            } else {
                                hideWaitDialog();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            hideWaitDialog();
                            T.showToast(errorMsg);
                        }
                    });
        }

        // Voice result: the first entry is upper-cased and sent through setLicensNo, and the
        // message is only logged. A null data returns before the keyboard is hidden.
        if (requestCode == 2) { // 语音通用输入方法回传
            if (data == null) {
                return;
            }
            String message = "对话框的识别结果：";
            if (resultCode == RESULT_OK) {
                ArrayList results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    message += results.get(0);
                    setVoiceInput(results.get(0).toString().toUpperCase());
                }
            } else {
                message += "没有结果";
            }
            MyLogger.info(message);

            hideSoftWindow();
        }

        // Agreement accepted: ticks tvCheck and stores today's date under renwalDialogShowTime.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            tvCheck.setSelected(true);
            SpUtils.getInstance().encode("renwalDialogShowTime", DateUtils.getStringToday());
        }

    }

    /***
     * 设置车牌号
     * @param isMain
     * @param color
     * @param licensNo
     */
    private void setLicensNoForColor(boolean isMain,String color,String licensNo){
        // Maps a recognised colour to a default plate-type index: 蓝 (blue) 0, 黄 (yellow) 1, 绿
        // (green) 2, 黄绿 (yellow-green) 3; for example, 绿 picks index 2. Other colours change
        // nothing. The type is swapped only when its code differs, and only the main path writes
        // the plate text.
        CarKindCodeBean bean = null;
        switch (color) {
            case "蓝":
            case "黄":
            case "绿":
            case "黄绿":
                bean = (CarKindCodeBean) CityAndLogoUtils.getDefaultCarKindCodes().get("蓝".equals(color)?0:"黄".equals(color)?1:"绿".equals(color)?2:3);
                break;
            default:
                break;
        }

        if(bean != null){
            if(isMain){
                if (!bean.getCode().equals(defaultBeanInput.getCode())){
                    tvLicenseType.setText(bean.getName());
                    defaultBeanInput = bean;
                    shortNameShow(defaultBeanInput);
                }
            }else{
                if (!bean.getCode().equals(defaultBeanRecogin.getCode())){
                    tvLicenseTypeSXZ.setText(bean.getName());
                    defaultBeanRecogin = bean;
                }
            }
        }

        if(isMain)
            setLicensNo(licensNo);
    }

    /**
     * getIsNeedShorterName 0 hides tvCity and any other value shows it. That visibility then
     * decides how getLiscense, setLicensNo and the paste handler treat the first character. A null
     * bean is ignored.
     */
    private void shortNameShow(CarKindCodeBean tempCarKindCodeBean) {
        if (tempCarKindCodeBean == null) {
            return;
        }
        if (tempCarKindCodeBean.getIsNeedShorterName()==0) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With tvCity visible, "沪A12345" puts 沪 into tvCity and "A12345" into edChepai. A first
     * character that is not a province abbreviation leaves the whole string in edChepai. Empty or
     * null input changes nothing, and the cursor ends at the end.
     */
    private void setLicensNo(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (tvCity.getVisibility() == View.VISIBLE) {
            if (StringUtils.isCityJC(str.substring(0, 1))) {
                tvCity.setText(str.substring(0, 1));
                edChepai.setText(str.substring(1));
            } else {
                edChepai.setText(str);
            }
        } else {
            edChepai.setText(str);
        }
        edChepai.setSelection(edChepai.getText().length());
    }

    /**
     * Voice text takes the same splitting path as a restored or recognised plate.
     */
    public void setVoiceInput(String content) {
        setLicensNo(content);
    }


    /**
     * In scan mode, only the camera starts here (type 2), and the quote continues from the OCR
     * result. In not-licensed mode, the licence mark goes straight to gotoNextFrame unchecked,
     * with isNew 1 and type 1. Otherwise the plate must be non-empty and match the regex, then
     * CheckVinUtil checks the VIN; confirm saves the input and queries, and cancel does nothing.
     */
    private void gotoNext() {
        if (llScannerXSZ.getVisibility() == View.VISIBLE) {
            type = 2;
            scannerVenicle();
            MobclickAgent.onEvent(this, "ll_quoteScanner", "行驶证扫描_报价");
        } else {
            MobclickAgent.onEvent(this, "ll_quote", "车牌号_报价");
            if (cbNewCarNotLicensed.isChecked()) {
                PassBean bean = new PassBean();
                bean.setIsNew(1);
                bean.setType(1);
                bean.setLicenseNo(etLincenseMark.getText().toString());
                bean.setCarKindCodeBean(defaultBeanInput);
                new RenwalUtil(this).gotoNextFrame(bean);
            } else {
                if (TextUtils.isEmpty(edChepai.getText().toString().trim())) {
                    T.showToast("请输入车牌号码");
                    return;
                }
                if (!ValidateUtils.isCarnumberNO(getLiscense(),defaultBeanInput.getRegular())){
                    T.showToast("请输入正确的车牌号码");
                    return;
                }
                CheckVinUtil utils = new CheckVinUtil(this, new CheckVinUtil.CheckListener() {
                    @Override
                    public void confirm() {
                        showWaitDialog();
                        PassBean bean = new PassBean();
                        bean.setIsNew(getIsNew());
                        bean.setLicenseNo(getLiscense());
                        bean.setCarKindCodeBean(defaultBeanInput);
                        bean.setVin(etVin.getText().toString().toUpperCase());
                        saveLiscenseInfo(bean);
                        queryRenewal(bean);
                    }

                    @Override
                    public void cancel() {
                    }
                }, etVin.getText().toString().toUpperCase());
                utils.checkVin();
            }
        }
    }

    /**
     * Returns 2 for the licensed-new box and 0 otherwise. The not-licensed value 1 is set directly
     * in gotoNext instead.
     */
    private int getIsNew() {
        int isNew;
        if (cbNewCarLicensed.isChecked()) {
            isNew = 2;
        } else {
            isNew = 0;
        }
        return isNew;
    }

    /**
     * With tvCity visible, the abbreviation is joined to the trimmed, upper-cased plate; for
     * example, 沪 and " a12345 " give "沪A12345".
     */
    private String getLiscense() {
        String licenseNo;
        if (tvCity.getVisibility() == View.VISIBLE) {
            licenseNo = tvCity.getText().toString().trim() + edChepai.getText().toString().trim().toUpperCase();
        } else {
            licenseNo = edChepai.getText().toString().trim().toUpperCase();
        }
        return licenseNo;
    }

    /***
     * 保存车牌号，车架号，车牌类型
     */
    private void saveLiscenseInfo(PassBean data) {
        if (MainActivity.getMainInstance() != null) {
            MainActivity.getMainInstance().setLiscense(data.getLicenseNo());
            MainActivity.getMainInstance().setCarKindCodeBeanInput(defaultBeanInput);
            MainActivity.getMainInstance().setVin(data.getVin());
            MainActivity.getMainInstance().setIsNew(data.getIsNew());
        }
    }

    /**
     * Re-evaluates the agreement state, then passes the renewal query the licence data that
     * getVehicleLicense picks.
     */
    private void queryRenewal(PassBean data) {
        setAgreement();
        new RenwalUtil(this).queryRenewal(data, getVehicleLicense(data.getLicenseNo()),TAG);
    }

    /**
     * Uses the OCR data when its licence number equals the plate. Otherwise it returns a license
     * holding only the VIN as typed (not upper-cased) when etVin has text, and null when it does
     * not.
     */
    private VehicleLicense getVehicleLicense(String licenseNo) {
        VehicleLicense tempVehicleLicense = null;
        if (licenseNo.equals(vehicleLicense.getLicenseNo())) {
            tempVehicleLicense = vehicleLicense;
        } else if (!TextUtils.isEmpty(etVin.getText().toString())) {
            tempVehicleLicense = new VehicleLicense();
            tempVehicleLicense.setVin(etVin.getText().toString());
        }
        return tempVehicleLicense;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking begins here and ends under the same name in onPause.
        MobclickAgent.onPageStart("quotetActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("quotetActivity");
    }


    @Override
    protected void onDestroy() {
        // Frees the recogniser created in initRecong.
        super.onDestroy();
        // 释放语音识别
        if (myRecognizer!=null)
            myRecognizer.release();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard helper sees every touch before normal dispatch, but the return value still
        // comes from the default dispatch.
        if (vehicleKeyboardHelper != null)
            vehicleKeyboardHelper.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setTranslucentStatus() {
        // Makes the status bar transparent; init pads quoteTitle so the title sits below it.
        StatusBarUtil.setTransparentForWindow(this);
    }

}
