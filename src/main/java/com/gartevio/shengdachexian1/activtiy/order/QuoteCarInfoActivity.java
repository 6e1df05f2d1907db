/*
 * Lets a user correct the vehicle details of an existing order and send it to be quoted again. The
 * OrderDetailsResponse from the intent is the one shared model: init copies it into the views, the
 * user edits through typing, pickers, OCR of a photo, the event bus or server suggestions, and
 * saveValue copies the views back before every request. Submitting runs check(), then a VIN check,
 * then saveValue, then the server check in checkCarInfo; on success next() either opens insurance
 * selection or re-quotes at once. Five values captured at load are compared afterwards to flag or
 * block changes.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.ocr_ui.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.CarUseTypeActivity;
import com.gartevio.shengdachexian1.activtiy.CitySelectActivity;
import com.gartevio.shengdachexian1.activtiy.SearchPpxhActivtiy;
import com.gartevio.shengdachexian1.activtiy.SearchPpxhForVinActivtiy;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CarInfo;
import com.gartevio.shengdachexian1.base.bean.CheckCarBean;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.bean.TrafficBean;
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean;
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogGuohu;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogPictureInfo;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes;
import com.gartevio.shengdachexian1.dialog.DialogXSZ;
import com.gartevio.shengdachexian1.event.CarInfoEvent;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.event.ResponseBack;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.CheckVinUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.InputFilterFactory;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.LisenceTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.RenwalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.HideAndTextWatcher;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 重新报价中填写车辆页面
 */
public class QuoteCarInfoActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Returned by getTAG and passed as the tag to the network helpers, RenwalUtil, the
     * vehicle-type and licence pickers and the quote util, so all requests and dialogs started
     * here carry one label.
     */
    private final String TAG = QuoteCarInfoActivity.class.getSimpleName();
    private TitleBar fillCarInfoTitle;
    //填写车辆信息部分控件声明
    private LinearLayout llCarInfo, llCarSalesComapny;
    private LinearLayout llLicense, llPrice, llCurbWeight, llGuohuDate, llNewCarInvoice, llInfo, llExhaustScale, llTractionQuality, llTonCount;
    private TextView tv1, tvCarStyle, tvLicenseStyle, tvPPXH, tvSeatNum, tvGuohuDate, tvCurbWeight, tvFpNumTip, tvInvoiceDateTip, tvTractionQuality, tvTonCount;
    private TextView tvCarUseStyle, tvExhaustScale;
    private EditText etEngineId;
    private EditText etVin;
    private EditText etNewFpNum;
    private EditText etCurbWeight;
    private EditText etExhaustScale;
    private EditText etTractionQuality, etTonCount;
    private RadioGroup rgRecoign;
    private TextView tips;
    private TextView tvPrice;

    @Override
    public String getTAG() {
        return TAG;
    }

    private CheckBox ckIsGuohu, ckIsLoan;
    private Button btnNext, btnPay;
    private DialogRegisterDate GuoHuDateWheel, fpDateWheel;
    private DialogNowEndDate RegisterDateWheel;
    //扫描部分控件声明
    private RelativeLayout rlScanner, rlIsNeedKnowLoan;
    private LinearLayout llButton;
    private TextView tvNorInfo;
    private TextView tvInput;
    private TextView tvRegisterDate;
    private TextView tvStoreCity, tvStoreType;
    private TextView tvInvoiceDate;
    private ImageView ivScannerDriving, ivShowImage, ivShowfdjTip;
    /**
     * The use-type picker also sets 5, but the btn_ok branch in onClick acts only on 1, 3 and 6.
     * The value stays until another picker overwrites it.
     */
    private int style = 0;//用于区分dialog选择日期(RegisterDateWheel:1；GuoHuDateWheel:3;fpDateWheel:6);
    /**
     * Built lazily on the first GotoQuote and reused; it gets the current response before every
     * re-quote.
     */
    private ModifyQuoteAgainUtil util;
    /**
     * Holds a new Intent for each launched screen; no branch reuses an earlier one, so extras
     * never carry over between launches.
     */
    private Intent intentSelect;
    private DialogCARLoading dialogCARLoadingVin;
    private DialogGifLoading dialogGifLoading;
    private LisenceTypeSelectUtil lisenceTypeSelectUtil;
    /**
     * 传递过来的车辆信息
     */
    private OrderDetailsResponse response;
    /**
     * enid and vin hold the values reported by the engine and VIN watchers; init fills the fields
     * with UIUtils.getDisplayStr of them, so text and value can differ. saveValue and the network
     * calls read these strings, not the EditText text. ppxhString is the name passed to the search
     * screens as get_ppxh.
     */
    private String enid = "", vin = "", ppxhString = "";
    /**
     * Set from the response, a CarInfoEvent, an accepted suggestion or a TrafficBean; it reaches
     * the response only through saveValue or the suggestion button in checkCarInfo.
     */
    private String modelCode;
    /**
     * Cleared after the suggestion dialog has been shown once, so later CAR_TYPE_ERROR replies go
     * straight to the search screen.
     */
    private boolean isShowFirst = true;//车型校验失败时是否首次展示推荐车型弹窗
    /**
     * Car parsed from the suggestValue of the latest CAR_TYPE_ERROR reply, read when the user
     * accepts the suggestion.
     */
    private CarInfo entry;

    private MyEditText etCarSalesCompanyName;
    /**
     * Filled once in init in a fixed order: index 0 vehicle kind, 1 use type, 2 model code, 3
     * enroll date, 4 seats. resetVehicleDamageValue and checkCarInsurance look entries up by
     * index, so that order must not change. Null originals are stored as empty strings.
     */
    private final List<CheckCarBean> checkCarBeanList = new ArrayList<>();//判断改变车辆信息是否需要重置车辆信息

    /**
     * Gets the VIN value through textValue into vin. TextChangeEvent seeds it with setValue before
     * attaching it, and trafficCheck detaches it while writing display text.
     */
    private final HideTextWatcher vinTextWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String str) {
            vin = str;
        }
    });

    /**
     * Same role for the engine field and enid, plus an onTextChanged hook that rewrites the text
     * when it contains 无.
     */
    private final HideAndTextWatcher engineIdWatcher = new HideAndTextWatcher(new HideAndTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String str) {
            enid = str;
        }

        @Override
        public boolean onTextChanged(CharSequence s, int start, int before, int count) {
            // Text beginning with 无 collapses to exactly 无; for example, typing 无12 leaves 无. The
            // watcher is detached around setText so the rewrite does not call back into itself,
            // then reseeded with setValue and attached again.
            if (s.toString().startsWith("无")) {
                etEngineId.removeTextChangedListener(engineIdWatcher);
                etEngineId.setText("无");
                enid = "无";
                etEngineId.setSelection(etEngineId.getText().length());
                engineIdWatcher.setValue(enid);
                etEngineId.addTextChangedListener(engineIdWatcher);
                return false;
            } else if (!s.toString().startsWith("无") && s.toString().contains("无")) {
                etEngineId.removeTextChangedListener(engineIdWatcher);
                enid = s.toString().replace("无", "");
                etEngineId.setText(enid);
                etEngineId.setSelection(etEngineId.getText().length());
                engineIdWatcher.setValue(enid);
                etEngineId.addTextChangedListener(engineIdWatcher);
                return false;
            }
            // Returns true only when the text needed no rewrite; both rewrite branches return
            // false.
            return true;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fillcarinfo;
    }

    @Override
    protected void initViews() {
        // Every lookup goes through requireView, so a layout that lacks any of these ids fails
        // here at startup instead of leaving a null field to fail later.
        btnNext = requireView(R.id.btn_next);
        btnPay = requireView(R.id.btn_pay);
        ckIsGuohu = requireView(R.id.ck_isGuohu);
        ckIsLoan = requireView(R.id.ck_isLoan);
        etCarSalesCompanyName = requireView(R.id.et_carSalesCompanyName);
        etCurbWeight = requireView(R.id.et_curbWeight);
        etEngineId = requireView(R.id.et_EngineId);
        etExhaustScale = requireView(R.id.et_exhaustScale);
        etNewFpNum = requireView(R.id.et_newFpNum);
        etTonCount = requireView(R.id.et_tonCount);
        etTractionQuality = requireView(R.id.et_tractionQuality);
        etVin = requireView(R.id.et_Vin);
        fillCarInfoTitle = requireView(R.id.fillCarInfo_title);
        ivScannerDriving = requireView(R.id.iv_scannerDriving);
        ivShowImage = requireView(R.id.iv_showImage);
        ivShowfdjTip = requireView(R.id.iv_showfdjTip);
        llButton = requireView(R.id.ll_button);
        llCarInfo = requireView(R.id.ll_carInfo);
        llCarSalesComapny = requireView(R.id.ll_carSalesComapny);
        llCurbWeight = requireView(R.id.ll_curbWeight);
        llExhaustScale = requireView(R.id.ll_exhaustScale);
        llGuohuDate = requireView(R.id.ll_guohuDate);
        llInfo = requireView(R.id.ll_info);
        llLicense = requireView(R.id.ll_license);
        llNewCarInvoice = requireView(R.id.ll_newCarInvoice);
        llPrice = requireView(R.id.ll_price);
        rlScanner = requireView(R.id.rl_scanner);
        llTonCount = requireView(R.id.ll_tonCount);
        llTractionQuality = requireView(R.id.ll_tractionQuality);
        rlIsNeedKnowLoan = requireView(R.id.rl_isNeedKnowLoan);
        tv1 = requireView(R.id.tv1);
        tvCarStyle = requireView(R.id.tv_carStyle);
        tvCarUseStyle = requireView(R.id.tv_carUseStyle);
        tvCurbWeight = requireView(R.id.tv_curbWeight);
        tvExhaustScale = requireView(R.id.tv_exhaustScale);
        tvFpNumTip = requireView(R.id.tv_fpNumTip);
        tvGuohuDate = requireView(R.id.tv_guohuDate);
        tvInput = requireView(R.id.tv_input);
        tvInvoiceDate = requireView(R.id.tv_InvoiceDate);
        tvInvoiceDateTip = requireView(R.id.tv_invoiceDateTip);
        tvLicenseStyle = requireView(R.id.tv_licenseStyle);
        tvNorInfo = requireView(R.id.tv_norInfo);
        tvPPXH = requireView(R.id.tv_PPXH);
        tvPrice = requireView(R.id.tv_price);
        tvRegisterDate = requireView(R.id.tv_RegisterDate);
        tvSeatNum = requireView(R.id.tv_seatNum);
        tvStoreCity = requireView(R.id.tv_storeCity);
        tvStoreType = requireView(R.id.tv_storeType);
        tvTonCount = requireView(R.id.tv_tonCount);
        tvTractionQuality = requireView(R.id.tv_tractionQuality);
        rgRecoign = requireView(R.id.rg_recoign);
        tips = requireView(R.id.tips);
    }

    //查找必需的控件，缺失时抛出异常
    private <V extends View> V requireView(int id) {
        // V is inferred from the assignment, so a view of the wrong type passes this null check
        // and fails with ClassCastException at the assignment in initViews.
        V view = findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/name form for the exception message.
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    protected void init() {
        // Order matters below: listeners are wired first, the original values are captured before
        // any edit, and the VIN and engine watchers are attached last, so the setText calls in
        // between do not pass through them.
        dialogGifLoading = new DialogGifLoading(QuoteCarInfoActivity.this, "正在验证车辆信息，请稍等");
        dialogCARLoadingVin = new DialogCARLoading(QuoteCarInfoActivity.this, "2");
        llCarInfo.setVisibility(View.VISIBLE);
        rlScanner.setVisibility(View.GONE);
        tips.setText("您输入的车辆信息与您的保费息息相关，请准确填写！");
        tvInput.setText("拍照/图片上传");
        btnNext.setText("继续修改");
        btnPay.setVisibility(View.VISIBLE);

        registerLiveDataBus();
        myEvent();
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
        }
        // A missing extra falls back to an empty OrderDetailsResponse, so each getter below has an
        // object to read.
        if (response == null) {
            response = new OrderDetailsResponse();
        }
        fillCarInfoTitle.setCenterText(String.format("%s-%s", response.getLicenseNo(), response.getCompany()));
        //设置车辆的一些数据,其作用是跟保存之后的数据进行对比，以区分是否是重新编辑。
        checkCarBeanList.add(new CheckCarBean("车辆类型", null == response.getVehicleKindCode() ? "" : response.getVehicleKindCode()));
        // Captured before any view is changed, so the list keeps the values the order arrived
        // with. The seat count is stored as its decimal string and later parsed back with
        // Integer.parseInt.
        checkCarBeanList.add(new CheckCarBean("使用性质", null == response.getCarUsedType() ? "" : response.getCarUsedType()));
        checkCarBeanList.add(new CheckCarBean("品牌型号", null == response.getModelCode() ? "" : response.getModelCode()));
        checkCarBeanList.add(new CheckCarBean("初登日期", null == response.getEnrollDate() ? "" : response.getEnrollDate()));
        checkCarBeanList.add(new CheckCarBean("座位数", String.valueOf(response.getVehicleSeat())));

        //新车合格证处理
        if (response.getIsNew() == 1) {
            // Child 0 is always checked and relabelled. Child 1 is offered only when getIsNew is
            // 1, which is also the only case in which the camera is asked for a certificate or an
            // invoice instead of a vehicle licence.
            RadioButton radioButton = (RadioButton) rgRecoign.getChildAt(0);
            radioButton.setChecked(true);
            radioButton.setText("新车合格证识别");
            rgRecoign.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            RadioButton radioButton = (RadioButton) rgRecoign.getChildAt(0);
            radioButton.setChecked(true);
            radioButton.setText("行驶证识别");
            rgRecoign.getChildAt(1).setVisibility(View.GONE);
        }
        //回显新车合格证信息
        if (response.getIsNew() == 1 || response.getIsNew() == 2) {
            // New-car invoice fields appear for getIsNew 1 or 2. getNewCarReceipt of 1 marks them
            // required, both in these labels and in check(); any other value leaves them optional.
            llNewCarInvoice.setVisibility(View.VISIBLE);
            if (response.getNewCarReceipt() == 1) {
                //发票是必填项
                tvFpNumTip.setText("发票号码");
                tvInvoiceDateTip.setText("发票日期");
            } else {
                tvFpNumTip.setText("发票号码(选填)");
                tvInvoiceDateTip.setText("发票日期(选填)");
            }
            tvInvoiceDate.setText(TextUtils.isEmpty(response.getCarReceiptDate()) ? "" : response.getCarReceiptDate());
            etNewFpNum.setText(TextUtils.isEmpty(response.getCarReceiptNo()) ? "" : response.getCarReceiptNo());
        } else {
            llNewCarInvoice.setVisibility(View.GONE);
        }
        //发动机号输入过滤
        etEngineId.setFilters(InputFilterFactory.EngineValidFilter);
        //车贷
        if (response.getIsNeedKnowLoan() == 0) {//0不知道1知道
            // With the flag 0 the loan row is hidden, and saveValue then writes isLoanCar as 0
            // whatever the checkbox says.
            rlIsNeedKnowLoan.setVisibility(View.GONE);
        } else {
            rlIsNeedKnowLoan.setVisibility(View.VISIBLE);
            ckIsLoan.setChecked(response.getIsLoanCar() == 1);
        }
        //车辆刚车价显示
        if (InsuranceConfig.isCz(response.getCity())) {
            // setCarPriceValue must run after this, because it branches on the price row's
            // visibility.
            llPrice.setVisibility(View.VISIBLE);
        } else {
            llPrice.setVisibility(View.GONE);
        }
        setCarPriceValue(response.getNewCarPrice());
        //品牌型号
        if (!TextUtils.isEmpty(response.getModelCode())) {
            // An empty model code also blanks tvPPXH, so check() refuses to submit until a new
            // selection is made.
            modelCode = response.getModelCode();
            tvPPXH.setText(null == response.getBranName() ? "" : response.getBranName());
        } else {
            modelCode = "";
            tvPPXH.setText("");
        }
        //车辆种类
        tvLicenseStyle.setText(CityAndLogoUtils.getCarKindName(response.getCarKindCode()));
        //车辆类型
        tvCarStyle.setText(CityAndLogoUtils.getVehicleName(response.getVehicleKindCode()));
        // The traction row is only for vehicle kind B02 or C90; a stored haulage that parses to
        // zero, such as 0.0, shows as empty. check() then demands a positive value while the row
        // is visible.
        if (!TextUtils.isEmpty(response.getVehicleKindCode()) && (response.getVehicleKindCode().equals("B02") || response.getVehicleKindCode().equals("C90"))) {
            llTractionQuality.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.getHaulage()) && Double.parseDouble(response.getHaulage()) != 0) {
                etTractionQuality.setText(response.getHaulage());
            } else {
                etTractionQuality.setText("");
            }
        } else {
            llTractionQuality.setVisibility(View.GONE);
        }
        // A ton count of 0 shows empty. The ton row is for kinds starting with B other than B02,
        // so B02 gets traction but no ton count; the vehicle-type picker callback repeats both
        // rules.
        etTonCount.setText(response.getTonCount() == 0 ? "" : String.valueOf(response.getTonCount()));
        if (!TextUtils.isEmpty(response.getVehicleKindCode()) && response.getVehicleKindCode().startsWith("B") && !response.getVehicleKindCode().equals("B02")) {
            llTonCount.setVisibility(View.VISIBLE);
        } else {
            llTonCount.setVisibility(View.GONE);
        }
        //发动机号
        if (!TextUtils.isEmpty(response.getEngine())) {
            // enid keeps the trimmed value, while the field shows UIUtils.getDisplayStr(engine, 4,
            // 0, 2); the cursor moves to the end.
            enid = response.getEngine().trim();
            etEngineId.setText(UIUtils.getDisplayStr(response.getEngine().trim(), 4, 0, 2));
            etEngineId.setSelection(etEngineId.getText().length());
        }
        //车架号
        if (!TextUtils.isEmpty(response.getVin())) {
            // Same split for the VIN: vin keeps the trimmed value and the field shows
            // UIUtils.getDisplayStr(vin, 0, 8, 10).
            vin = response.getVin().trim();
            etVin.setText(UIUtils.getDisplayStr(response.getVin().trim(), 0, 8, 10));
            etVin.setSelection(etVin.getText().length());
        }
        //使用性质
        tvCarUseStyle.setText(TextUtils.isEmpty(response.getCarUsedType()) ? "" : CityAndLogoUtils.getUsedType(response.getCarUsedType().trim()));
        //初等日期
        if (!TextUtils.isEmpty(response.getEnrollDate())) {
            tvRegisterDate.setText(response.getEnrollDate().trim());
        }
        //座位数
        if (CityAndLogoUtils.isHandCar(response.getVehicleKindCode())) {
            // Where CityAndLogoUtils.isHandCar is true, a count of 0 shows as 0座; for other kinds
            // 0 shows empty, which saveValue turns back into 0.
            tvSeatNum.setText(String.format("%s座", response.getVehicleSeat()));
        } else {
            tvSeatNum.setText(response.getVehicleSeat() == 0 ? "" : String.format("%s座", response.getVehicleSeat()));
        }
        //排量
        if (containLIHI() && response.getExhaustScale() == 0) {
            etExhaustScale.setText(String.valueOf(response.getExhaustScale()));
            llExhaustScale.setVisibility(View.VISIBLE);
        }
        //整备质量
        etCurbWeight.setText(response.getWholeWeight() == 0 ? "" : String.valueOf(response.getWholeWeight()));
        //过户
        if (!TextUtils.isEmpty(response.getTransferDate())) {
            // A stored transfer date shows DialogGuohu at load. Checking ckIsGuohu fires
            // onCheckedChanged, already registered by myEvent, which shows the date row before the
            // date is filled in.
            DialogGuohu dialogGuohu = new DialogGuohu(QuoteCarInfoActivity.this);
            dialogGuohu.show();
            ckIsGuohu.setChecked(true);
            tvGuohuDate.setText(response.getTransferDate());
        }
        ppxhString = response.getBranName();
        //文本改变监听
        TextChangeEvent();
        // TextChangeEvent attaches the VIN and engine watchers only after all of the text above is
        // written. getRuleInfo answers asynchronously and may reveal the sales block later.
        getRuleInfo();
    }

    private void registerLiveDataBus() {
        // Observes with this activity as lifecycle owner. An event replaces the tvPPXH text,
        // ppxhString and modelCode, but fills the seat count only when the seat field is empty, so
        // a seat count already set is kept.
        LiveEventBus.get().with(Contacts.EVENT_CARINFO, CarInfoEvent.class).observe(QuoteCarInfoActivity.this, new Observer<CarInfoEvent>() {
            @Override
            public void onChanged(CarInfoEvent event) {
                ppxhString = event.getVehicleName();
                tvPPXH.setText(ppxhString);
                modelCode = event.getVehicleId();
                if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
                    if (CityAndLogoUtils.isHandCar(response.getVehicleKindCode())) {
                        tvSeatNum.setText(String.format("%s座", event.getVehicleSeat()));
                    } else {
                        tvSeatNum.setText(event.getVehicleSeat() == 0 ? "" : String.format("%s座", event.getVehicleSeat()));
                    }
                }
                // With the exhaust row hidden, the value goes straight into the response, because
                // saveValue reads the exhaust field only while its row is visible.
                if (llExhaustScale.getVisibility() == View.VISIBLE) {
                    etExhaustScale.setText(String.format("%s", event.getExhaustScale()));
                } else {
                    response.setExhaustScale(event.getExhaustScale());
                }
                // A weight of 0 clears the field. The price goes through setCarPriceValue, so a
                // zero price shows empty when the price row is visible.
                etCurbWeight.setText(event.getWholeWeight() != 0 ? String.valueOf(event.getWholeWeight()) : "");
                setCarPriceValue(event.getPrice());
                L.d("=========接口回调========");
                L.d("品牌型号==" + event.getVehicleName());
                L.d("车型编码==" + modelCode);
                L.d("车型种类==" + event.getVehicleClass());
                L.d("座位数==" + event.getVehicleSeat());
                L.d("排量==" + event.getExhaustScale());
                L.d("整备质量==" + event.getWholeWeight());
                L.d("新车购置价==" + event.getPrice());
            }
        });
    }

    //获取后台返回的规则字段数据，判断是否显示车辆销售公司部分
    private void getRuleInfo() {
        // Asks RenwalUtil for the rule info of this order's companies; a null reply counts as not
        // needed. Only getIsNeedSaleInfo equal to 1 asks for the sales block, and showSaleCityInfo
        // adds the new-car condition.
        RenwalUtil renwalUtil = new RenwalUtil(this);
        renwalUtil.getRuleInfo(TAG, response.getCompanyStrings(), response.getOrder(), new ResponseBack() {
            @Override
            public void back(RuleInfo info) {
                if (info != null) {
                    showSaleCityInfo(info.getIsNeedSaleInfo() == 1);
                } else {
                    showSaleCityInfo(false);
                }
            }
        });
    }

    private void setCarPriceValue(String price) {
        // With the row visible, null, empty or numeric-zero prices become empty text; for example,
        // 0.00 shows nothing and 120000 shows as is. With the row hidden the raw value is kept in
        // tvPrice anyway, because saveValue always copies tvPrice into newCarPrice.
        if (llPrice.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(price)) {
                tvPrice.setText("");
            } else {
                tvPrice.setText(Double.parseDouble(price) == 0 ? "" : price);
            }
        } else {
            tvPrice.setText(price);
        }
    }

    private boolean containLIHI() {
        // True only when a company string equals LIHI exactly; a null or empty list gives false.
        if (response.getCompanyStrings() != null && response.getCompanyStrings().size() > 0) {
            for (String com : response.getCompanyStrings()) {
                if (com.equals("LIHI")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showSaleCityInfo(boolean visible) {
        // Only cars with getIsNew 1 or 2 can show the sales block. When shown it is filled from
        // the response, and saveValue copies the 4S flag and company name back only while it is
        // visible. The city goes into the response directly from onActivityResult.
        if (response.getIsNew() == 1 || response.getIsNew() == 2) {
            if (visible) {
                llCarSalesComapny.setVisibility(View.VISIBLE);
                etCarSalesCompanyName.setText(response.getSaleCompanyName());
                tvStoreCity.setText(response.getSaleAreaName());
                tvStoreType.setText(CityAndLogoUtils.get4sString(response.getSale4SFlag()));
            } else {
                llCarSalesComapny.setVisibility(View.GONE);
            }
        } else {
            //车辆销售公司信息
            llCarSalesComapny.setVisibility(View.GONE);
        }
    }

    private void myEvent() {
        // Routes every clickable view to onClick; the date dialogs join the same handler later
        // through setWheelOnclickListener.
        fillCarInfoTitle.setOnLeftClickListener(this);
        tvRegisterDate.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        tvCarStyle.setOnClickListener(this);
        tvLicenseStyle.setOnClickListener(this);
        tvCarUseStyle.setOnClickListener(this);
        tvPPXH.setOnClickListener(this);
        // Separately, vin is upper-cased with toUpperCase wherever it is saved or sent.
        etVin.setTransformationMethod(new AllCapTransformationMethod());
        ckIsGuohu.setOnCheckedChangeListener(this);
        tvGuohuDate.setOnClickListener(this);
        tvNorInfo.setOnClickListener(this);
        ivScannerDriving.setOnClickListener(this);
        tvInput.setOnClickListener(this);
        tvSeatNum.setOnClickListener(this);
        ivShowImage.setOnClickListener(this);
        tvInvoiceDate.setOnClickListener(this);
        tvStoreType.setOnClickListener(this);
        tvStoreCity.setOnClickListener(this);
        etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //车架号满17位时隐藏软键盘
                if (s.toString().trim().length() == 17) {
                    hideSoftWindow();
                }
            }
        });
        etExhaustScale.addTextChangedListener(new TextWatcher() {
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
        etCurbWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rules for curb weight, traction and ton count. A leading dot clears the
                // field. A leading 0 followed by anything but a dot is cut back to 0; for example,
                // 05 becomes 0. More than two decimals are cut; for example, 12.345 has 6 - 1 - 2
                // = 3 decimals and becomes 12.34.
                if (s.toString().startsWith(".")) {
                    etCurbWeight.setText("");
                    etCurbWeight.setSelection(0);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().startsWith(".", 1)) {
                    etCurbWeight.setText(s.subSequence(0, 1));
                    etCurbWeight.setSelection(1);
                }
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".") > 2)) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etCurbWeight.setText(s);
                    etCurbWeight.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a kg suffix only while there is text and widens the right padding to make
                // room for it.
                if (etCurbWeight.getText().toString().trim().length() == 0) {
                    tvCurbWeight.setText("");
                    etCurbWeight.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvCurbWeight.setText("kg");
                    etCurbWeight.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_47), 0);
                }
            }
        });
        // Same input rules and kg suffix as the curb weight field, applied to traction.
        etTractionQuality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith(".")) {
                    etTractionQuality.setText("");
                    etTractionQuality.setSelection(0);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().startsWith(".", 1)) {
                    etTractionQuality.setText(s.subSequence(0, 1));
                    etTractionQuality.setSelection(1);
                }
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".") > 2)) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etTractionQuality.setText(s);
                    etTractionQuality.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTractionQuality.getText().toString().trim().length() == 0) {
                    tvTractionQuality.setText("");
                    etTractionQuality.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvTractionQuality.setText("kg");
                    etTractionQuality.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_47), 0);
                }
            }
        });
        // Same input rules and kg suffix again, for the ton count.
        etTonCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith(".")) {
                    etTonCount.setText("");
                    etTonCount.setSelection(0);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().startsWith(".", 1)) {
                    etTonCount.setText(s.subSequence(0, 1));
                    etTonCount.setSelection(1);
                }
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".") > 2)) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etTonCount.setText(s);
                    etTonCount.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTonCount.getText().toString().trim().length() == 0) {
                    tvTonCount.setText("");
                    etTonCount.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvTonCount.setText("kg");
                    etTonCount.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_47), 0);
                }
            }
        });
        rgRecoign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only swaps the sample image. The checked radio is read again when the camera
                // starts and when the sample dialog opens. For a car that is not new,
                // rb_certificate shows the licence sample.
                if (checkedId == R.id.rb_certificate) {
                    //新车合格证
                    if (response.getIsNew() == 1) {
                        ivScannerDriving.setImageResource(R.mipmap.certifi);
                    } else {
                        ivScannerDriving.setImageResource(R.mipmap.xingshiz);
                    }
                } else if (checkedId == R.id.rb_invoice) {
                    //车辆电子发票
                    ivScannerDriving.setImageResource(R.mipmap.vehicleinvoice);
                }
            }
        });
    }

    private void TextChangeEvent() {
        // Each watcher is seeded with the current vin or enid before it is attached, so its first
        // report starts from the stored value.
        vinTextWatcher.setValue(vin);
        etVin.addTextChangedListener(vinTextWatcher);
        engineIdWatcher.setValue(enid);
        etEngineId.addTextChangedListener(engineIdWatcher);

        // The tip image is visible only while the engine field has focus; getfouces moving focus
        // away hides it.
        etEngineId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivShowfdjTip.setVisibility(View.VISIBLE);
                } else {
                    ivShowfdjTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // getfouces runs first on every click, taking focus from the edit fields, which also hides
        // the engine tip.
        getfouces();
        int i = v.getId();
        if (i == R.id.rl_back) {
            onBackPressed();
        } else if (i == R.id.btn_next || i == R.id.btn_pay) {
            // A fast second click on the same button is dropped before any validation or request
            // starts.
            if (ButtonUtils.isFastDoubleClick(v.getId())) return;
            submitNext(v.getId());
        } else if (i == R.id.iv_scannerDriving) {
            // Request code 136 is matched in onActivityResult. The photo goes to
            // FileUtils.getSaveFile, the same path later used for OCR, the thumbnail and the
            // preview dialog.
            intentSelect = new Intent(this, CameraActivity.class);
            intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile().getAbsolutePath());
            // A certificate or invoice can only be requested for getIsNew 1, matching the radio
            // set-up in init; otherwise the camera is asked for a vehicle licence.
            if (response.getIsNew() == 1) {
                intentSelect.putExtra("contentType", rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ? "certificate" : "invoice");
            } else {
                intentSelect.putExtra("contentType", "vehiclelicense");
            }
            startActivityForResult(intentSelect, 136);
        } else if (i == R.id.iv_showImage) {
            DialogPictureInfo dialogPictureInfo = new DialogPictureInfo(QuoteCarInfoActivity.this, BitmapFactory.decodeFile(FileUtils.getSaveFile().getAbsolutePath()));
            dialogPictureInfo.show();
        } else if (i == R.id.tv_PPXH) {
            // A VIN is required in the field. CheckVinUtil checks the vin value, and only its
            // confirm path queries the server through checkForVin; cancel does nothing.
            if (TextUtils.isEmpty(etVin.getText().toString().trim())) {
                T.showToast("请输入车架号");
                return;
            }
            // 校检vin
            CheckVinUtil checkVinUtil = new CheckVinUtil(QuoteCarInfoActivity.this, new CheckVinUtil.CheckListener() {
                @Override
                public void confirm() {
                    checkForVin();
                }

                @Override
                public void cancel() {
                }
            }, vin);
            checkVinUtil.checkVin();

        } else if (i == R.id.tv_RegisterDate) {
            // Each date dialog is built once and then reshown; style records which dialog's btn_ok
            // will arrive next.
            newRegisterDateWheel();
            RegisterDateWheel.show();
            style = 1;
        } else if (i == R.id.tv_guohuDate) {
            newGuoHuDateWheel();
            GuoHuDateWheel.show();
            style = 3;
        } else if (i == R.id.tv_carStyle) {
            //车辆类型
            DialogVehicleTypes dialogVehicleTypes = new DialogVehicleTypes(QuoteCarInfoActivity.this, (typeName, typeCode) -> {
                // The warning appears when the old kind starts with B and the new one does not, or
                // the same for C; for example, B02 to a code starting with C. It does not block
                // the change: the lines below apply the new kind at once, and only the warning's
                // confirm runs saveValue and clears the response engine if the field reads 无.
                if (!TextUtils.isEmpty(response.getVehicleKindCode())
                        && (response.getVehicleKindCode().startsWith("B") && !StringUtils.trimNull(typeCode).startsWith("B")
                        || response.getVehicleKindCode().startsWith("C") && !StringUtils.trimNull(typeCode).startsWith("C"))) {
                    DialogTool.createOneBtnErrorStyleOne(this, 10, "hint", "更改车辆类型可能会有部分专属险种发生变化，立即报价可能会有问题，请确认操作", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveValue();
                            if (etEngineId.getText().toString().trim().equals("无")) {
                                response.setEngine("");
                            }
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                        }
                    });
                }
                // Unlike most fields, the vehicle kind goes into the response immediately, and the
                // traction and ton rows are recomputed with the same rules as init.
                tvCarStyle.setText(StringUtils.trimNull(typeName));
                response.setVehicleKindCode(StringUtils.trimNull(typeCode));
                if (response.getVehicleKindCode().equals("B02") || response.getVehicleKindCode().equals("C90")) {
                    llTractionQuality.setVisibility(View.VISIBLE);
                } else {
                    llTractionQuality.setVisibility(View.GONE);
                }
                if (response.getVehicleKindCode().startsWith("B") && !response.getVehicleKindCode().equals("B02")) {
                    llTonCount.setVisibility(View.VISIBLE);
                } else {
                    llTonCount.setVisibility(View.GONE);
                }
                if (CityAndLogoUtils.isHandCar(response.getVehicleKindCode())) {
                    etEngineId.setText("无");
                }
            }, TAG);
            // The current kind is passed to show so the dialog can start from it.
            String car = response.getVehicleKindCode();
            dialogVehicleTypes.show(car);
        } else if (i == R.id.tv_licenseStyle) {
            // The licence-type picker is built once; its callback writes the name to the view and
            // the code straight into the response, and a null item changes nothing.
            if (lisenceTypeSelectUtil == null) {
                lisenceTypeSelectUtil = new LisenceTypeSelectUtil(this, TAG);
                lisenceTypeSelectUtil.setClickListener(item -> {
                    if (item != null) {
                        tvLicenseStyle.setText(item.getName());
                        response.setCarKindCode(item.getCode());
                    }
                });
            }
            lisenceTypeSelectUtil.show(response.getCarKindCode());
        } else if (i == R.id.tv_carUseStyle) {
            // The current use-type text goes as msg, and the Contacts.CAR_USE_TYPE branch of
            // onActivityResult writes the returned selectvalue.
            style = 5;
            intentSelect = new Intent(QuoteCarInfoActivity.this, CarUseTypeActivity.class);
            intentSelect.putExtra("msg", tvCarUseStyle.getText().toString().trim());
            startActivityForResult(intentSelect, Contacts.CAR_USE_TYPE);
        } else if (i == R.id.tv_InvoiceDate) {
            style = 6;
            newfpDateWheel();
            fpDateWheel.show();
        } else if (i == R.id.btn_ok) {
            // The three date dialogs send their confirm button here, and style chooses which one
            // applies. When DateUtils.isPastNowDate is true for the chosen date, T.showToast is
            // called and the dialog stays open; otherwise the text is set and the dialog
            // dismissed.
            if (style == 1) {
                //初登日期
                if (DateUtils.isPastNowDate(RegisterDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("初登日期必须小于当前日期");
                    return;
                }
                tvRegisterDate.setText(RegisterDateWheel.getTime());
                RegisterDateWheel.dismiss();
            } else if (style == 3) {
                //过户日期
                if (DateUtils.isPastNowDate(GuoHuDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("过户日期必须小于当前日期");
                    return;
                }
                tvGuohuDate.setText(GuoHuDateWheel.getTime());
                GuoHuDateWheel.dismiss();
            } else if (style == 6) {
                //购车发票日期
                if (DateUtils.isPastNowDate(fpDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("购车发票日期不能大于当前日期");
                    return;
                }
                tvInvoiceDate.setText(fpDateWheel.getTime());
                fpDateWheel.dismiss();
            }
        } else if (i == R.id.tv_input) {
            // Switches between the photo panel and the manual form, using the button text itself
            // as the state.
            if (tvInput.getText().toString().contains("手动输入")) {
                rlScanner.setVisibility(View.GONE);
                llCarInfo.setVisibility(View.VISIBLE);
                tvInput.setText("拍照/图片上传");
            } else {
                rlScanner.setVisibility(View.VISIBLE);
                llCarInfo.setVisibility(View.GONE);
                tvInput.setText("手动输入");
            }
        } else if (i == R.id.tv_norInfo) {
            DialogXSZ xsz;
            // The sample matches the camera choice: certificate or invoice for getIsNew 1,
            // depending on the radio, otherwise the licence sample.
            if (response.getIsNew() == 1) {
                xsz = new DialogXSZ(QuoteCarInfoActivity.this, rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ? R.mipmap.certificate : R.mipmap.vehicleinvoicebig);
            } else {
                xsz = new DialogXSZ(QuoteCarInfoActivity.this, R.mipmap.driver_car);
            }
            xsz.show();
        } else if (i == R.id.tv_seatNum) {
            // The loop builds 1座 to 100座, 100 entries; hand cars get 0座 in front, making 101. The
            // chosen string goes straight to tvSeatNum.
            List<String> nums = new ArrayList<>();
            for (int num = 0; num <= 99; num++) {
                nums.add((num + 1) + "座");
            }
            if (CityAndLogoUtils.isHandCar(response.getVehicleKindCode())) {
                nums.add(0, "0座");
            }
            DialogSeat dialogSeat = new DialogSeat(QuoteCarInfoActivity.this, nums);
            dialogSeat.setOnItemClickListener(seat -> tvSeatNum.setText(seat));
            dialogSeat.show();
        } else if (i == R.id.tv_storeCity) {
            // Request 1112 is accepted in onActivityResult only with result code 1110 and a
            // cityInfo extra.
            intentSelect = new Intent(QuoteCarInfoActivity.this, CitySelectActivity.class);
            startActivityForResult(intentSelect, 1112);
        } else if (i == R.id.tv_storeType) {
            // The chosen 是 or 否 goes to tvStoreType, and saveValue converts it with
            // CityAndLogoUtils.get4sCode.
            String[] saleStrings = {"是", "否"};
            DialogOneWheel dialogOneWheel = new DialogOneWheel(QuoteCarInfoActivity.this, saleStrings);
            dialogOneWheel.setWheelOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvStoreType.setText(dialogOneWheel.getStringValue());
                    dialogOneWheel.dismiss();
                }
            });
            dialogOneWheel.show();
        }
    }

    /**
     * 提交前先进行校验车架号的合法性
     *
     * @param id 点击的按钮id
     */
    private void submitNext(final int id) {
        // check() must pass before saveValue runs, because saveValue parses the seat, exhaust,
        // weight and ton fields that check() has vetted.
        if (!check()) {
            return;
        }
        // 校检vin
        CheckVinUtil checkVinUtil = new CheckVinUtil(QuoteCarInfoActivity.this, new CheckVinUtil.CheckListener() {
            @Override
            public void confirm() {
                // saveValue runs before either branch, because resetVehicleDamageValue,
                // checkCarInsurance and checkCarInfo all read from the response.
                saveValue();
                if (id == R.id.btn_next) {
                    resetVehicleDamageValue();
                    checkCarInfo(id);
                } else {
                    // For btn_pay the server check is reached only when none of the five captured
                    // values changed; otherwise a hint names the first changed one.
                    if (checkCarInsurance()) {
                        checkCarInfo(id);
                    }
                }
            }

            @Override
            public void cancel() {
            }
        }, vin);
        checkVinUtil.checkVin();
    }

    /**
     * 根据使用性质,品牌型号 座位数,初次登记日期 任意一项更换,需要重置数据
     */
    private void resetVehicleDamageValue() {
        // Starts at 0 and becomes 1 at the first of use type, model code, enroll date or seats
        // that differs from its captured original; index 0, the vehicle kind, is skipped here.
        // Example: the order arrived with 5 seats and the form now says 7座, so
        // Integer.parseInt("5") != 7 and the flag becomes 1.
        response.setResetVehicleDamageValueByCarInfo(0);
        for (int i = 0; i < checkCarBeanList.size(); i++) {
            if (i == 1 && !checkCarBeanList.get(i).getValue().equals(response.getCarUsedType())) {
                response.setResetVehicleDamageValueByCarInfo(1);
                break;
            }
            if (i == 2 && !checkCarBeanList.get(i).getValue().equals(response.getModelCode())) {
                response.setResetVehicleDamageValueByCarInfo(1);
                break;
            }
            if (i == 3 && !checkCarBeanList.get(i).getValue().equals(response.getEnrollDate())) {
                response.setResetVehicleDamageValueByCarInfo(1);
                break;
            }
            if (i == 4 && Integer.parseInt(checkCarBeanList.get(i).getValue()) != response.getVehicleSeat()) {
                response.setResetVehicleDamageValueByCarInfo(1);
                break;
            }
        }
    }

    /**
     * 继续报价需要判断车辆信息是否更改,如果更改则弹出提示
     */
    private boolean checkCarInsurance() {
        // Same comparison, but including the vehicle kind at index 0. The first mismatch shows a
        // hint naming its key and returns false, so a direct re-quote is allowed only when all
        // five match.
        for (int i = 0; i < checkCarBeanList.size(); i++) {
            if (i == 0 && !checkCarBeanList.get(i).getValue().equals(response.getVehicleKindCode())) {
                showHintDialog(checkCarBeanList.get(i));
                return false;
            }
            if (i == 1 && !checkCarBeanList.get(i).getValue().equals(response.getCarUsedType())) {
                showHintDialog(checkCarBeanList.get(i));
                return false;
            }
            if (i == 2 && !checkCarBeanList.get(i).getValue().equals(response.getModelCode())) {
                showHintDialog(checkCarBeanList.get(i));
                return false;
            }
            if (i == 3 && !checkCarBeanList.get(i).getValue().equals(response.getEnrollDate())) {
                showHintDialog(checkCarBeanList.get(i));
                return false;
            }
            if (i == 4 && Integer.parseInt(checkCarBeanList.get(i).getValue()) != response.getVehicleSeat()) {
                showHintDialog(checkCarBeanList.get(i));
                return false;
            }
        }
        return true;
    }

    private void showHintDialog(CheckCarBean infoBean) {
        // The key is formatted into R.string.carHintString. As in every DialogTool callback here,
        // the button's tag holds the Dialog to dismiss.
        DialogTool.createOneBtnErrorStyleOne(this, 10,
                "hint", String.format(UIUtils.getString(R.string.carHintString), infoBean.getKey()), "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();
                    }
                });
    }


    private void getfouces() {
        // Making the container focusable in touch mode lets it take focus from whichever edit
        // field had it.
        llInfo.setFocusable(true);
        llInfo.setFocusableInTouchMode(true);
        llInfo.requestFocus();
    }

    private void checkForVin() {
        // The loading dialog is dismissed in both callbacks. The callback parameter named response
        // shadows the field, which is why the order's licence number is read through
        // QuoteCarInfoActivity.this.response.
        dialogCARLoadingVin.show();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("vin", vin.trim().toUpperCase());
        map.put("company", response.getCompanyCode());
        map.put("insAccount", response.getInsAccount());
        map.put("order", response.getOrder());

        //请求VIN号品牌型号列表，刷新UI
        RequestCheckRsaUtil.getInstance().requestIntercept(QuoteCarInfoActivity.this, Contacts.carInfoComplement, new NetResponse<PpxhResponse>() {
            @Override
            public void onSuccessResponse(PpxhResponse response) {
                dialogCARLoadingVin.dismiss();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    // A non-empty model list opens SearchPpxhForVinActivtiy with the list in a
                    // Bundle and searchType true; an empty or missing list opens the general
                    // SearchPpxhActivtiy with searchType false.
                    if (response.models != null && response.models.size() > 0) {
                        //有车型列表
                        Bundle data = new Bundle();
                        data.putParcelableArrayList("list", response.models);
                        jumpForPPXH(true, false, ppxhString, "", QuoteCarInfoActivity.this.response.getLicenseNo(), SearchPpxhForVinActivtiy.class, data, QuoteCarInfoActivity.this.vin.trim().toUpperCase());
                    } else {
                        jumpForPPXH(false, false, ppxhString, "", QuoteCarInfoActivity.this.response.getLicenseNo(), SearchPpxhActivtiy.class, null, QuoteCarInfoActivity.this.vin.trim().toUpperCase());
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                dialogCARLoadingVin.dismiss();
                T.showToast(error);
            }
        }, map, TAG);
    }

    private void checkCarInfo(final int id) {
        // Every value is taken from the response, not from the views, so saveValue must have run
        // first. Retries from the dialogs below reuse whatever the response holds at that moment.
        dialogGifLoading.show();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("company", response.getCompanyCode());
        map.put("licenseNo", response.getLicenseNo());
        map.put("vin", response.getVin());
        map.put("engine", response.getEngine());
        map.put("enrollDate", response.getEnrollDate());
        map.put("carKindCode", response.getCarKindCode());
        map.put("carUsedType", response.getCarUsedType());
        map.put("modelCode", response.getModelCode());
        map.put("brandName", response.getBranName());
        map.put("vehicleSeat", response.getVehicleSeat());
        map.put("exhaustScale", response.getExhaustScale());
        map.put("insAccount", response.getInsAccount());
        map.put("order", response.getOrder());
        map.put("isNew", response.getIsNew());
        map.put("vehicleKindCode", response.getVehicleKindCode());
        map.put("wholeWeight", response.getWholeWeight());
        map.put("transferDate", response.getTransferDate());
        map.put("haulage", response.getHaulage());
        map.put("tonCount", response.getTonCount());

        //对车辆信息进行验证
        RequestCheckRsaUtil.getInstance().requestIntercept(QuoteCarInfoActivity.this, Contacts.checkCarInfo, new NetResponse<CheckCarInfoResponse>() {
            @Override
            public void onSuccessResponse(CheckCarInfoResponse res) {
                dialogGifLoading.dismiss();
                // A null reply only closes the loading dialog; the user gets no message.
                if (res == null) return;
                // Success goes to next with the id the caller passed; retries started from the
                // dialogs below always pass R.id.btn_pay.
                if (res.isSuccess()) {
                    next(id);
                } else {
                    // CAR_TYPE_ERROR with a suggestion offers it once; without a suggestion, or
                    // after the first offer, the general search opens in error mode with showValue
                    // and the description.
                    if (res.getCode().equals("CAR_TYPE_ERROR")) {
                        if (!TextUtils.isEmpty(res.suggestValue)) {
                            // JsonUtil.objectFromJson parses the suggestion into a CarInfo held in
                            // entry, which the accept button reads later.
                            entry = JsonUtil.objectFromJson(res.suggestValue, CarInfo.class);
                            if (isShowFirst) {
                                DialogTool.createCarCheckError(QuoteCarInfoActivity.this, 12, entry, "返回修改", "使用推荐车型报价", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jumpForPPXH(true, true, TextUtils.isEmpty(res.showValue) ? "" : res.showValue, TextUtils.isEmpty(res.getDesc()) ? "" : res.getDesc(), QuoteCarInfoActivity.this.response.getLicenseNo(), SearchPpxhActivtiy.class, null, QuoteCarInfoActivity.this.vin.trim().toUpperCase());
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Accepting copies each non-empty suggested value into the
                                        // views and the response directly, without saveValue, and
                                        // then re-checks with R.id.btn_pay. A later success
                                        // therefore re-quotes directly even if the flow started
                                        // from btn_next.
                                        if (!TextUtils.isEmpty(entry.getVehicleName())) {
                                            ppxhString = entry.getVehicleName();
                                            tvPPXH.setText(ppxhString);
                                            response.setBranName(ppxhString);
                                        }
                                        if (!TextUtils.isEmpty(entry.getVehicleId())) {
                                            modelCode = entry.getVehicleId();
                                            response.setModelCode(modelCode);
                                        }
                                        if (!TextUtils.isEmpty(entry.getExhaustScale())) {
                                            if (llExhaustScale.getVisibility() == View.VISIBLE) {
                                                etExhaustScale.setText(entry.getExhaustScale());
                                            }
                                            // The exhaust value always goes into the response
                                            // here, and into the field too when its row is
                                            // visible.
                                            response.setExhaustScale(Double.parseDouble(entry.getExhaustScale()));
                                        }
                                        // A price that parses to zero is skipped; otherwise
                                        // newCarPrice takes the tvPrice text, which
                                        // setCarPriceValue has just normalised.
                                        if (!TextUtils.isEmpty(entry.getPriceT()) && Double.parseDouble(entry.getPriceT()) != 0) {
                                            setCarPriceValue(entry.getPriceT());
                                            response.setNewCarPrice(tvPrice.getText().toString());
                                        }
                                        checkCarInfo(R.id.btn_pay);
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                    }
                                });
                                // Set right after the dialog is created, so any later
                                // CAR_TYPE_ERROR goes straight to the search screen.
                                isShowFirst = false;
                            } else {
                                jumpForPPXH(true, true, TextUtils.isEmpty(res.showValue) ? "" : res.showValue, (!TextUtils.isEmpty(res.getDesc()) ? res.getDesc() : ""), QuoteCarInfoActivity.this.response.getLicenseNo(), SearchPpxhActivtiy.class, null, QuoteCarInfoActivity.this.vin.trim().toUpperCase());
                            }
                        } else {
                            jumpForPPXH(true, true, TextUtils.isEmpty(res.showValue) ? "" : res.showValue, (!TextUtils.isEmpty(res.getDesc()) ? res.getDesc() : ""), QuoteCarInfoActivity.this.response.getLicenseNo(), SearchPpxhActivtiy.class, null, QuoteCarInfoActivity.this.vin.trim().toUpperCase());
                        }
                    } else if (res.getCode().equals("CAR_VERIFY_ERROR")) {
                        // CAR_VERIFY_ERROR offers one dismiss button and shows 无法获取详情 when the
                        // description is empty.
                        DialogTool.createOneBtnErrorStyleOne(QuoteCarInfoActivity.this, 10, "error", (!TextUtils.isEmpty(res.getDesc()) ? res.getDesc() : "无法获取详情"), "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            }
                        });
                    } else if (res.getCode().equals("CGS_CHECK")) {
                        //isCgs为2时才显示第二个按钮
                        Dialog dialog = DialogTool.createTwoButErrorStyleOne(QuoteCarInfoActivity.this, 11, "hint", true, res.getDesc(), "继续报价", "替换", view -> {
                            // 继续报价 proceeds with the original id and does not change any data.
                            next(id);
                            ((Dialog) view.getTag()).dismiss();
                        }, view -> {
                            //替换
                            TrafficBean trafficBean = JsonUtil.objectFromJson(res.getErrorField(), TrafficBean.class);
                            // 替换 parses getErrorField as a TrafficBean and writes its values into
                            // the form through trafficCheck without resubmitting; the user has to
                            // submit again.
                            trafficCheck(trafficBean);
                            ((Dialog) view.getTag()).dismiss();
                        });
                        // The btn_cancel view inside the dialog stays visible only when getIsCgs
                        // returns 2.
                        if (dialog != null) {
                            Button cancel = dialog.findViewById(R.id.btn_cancel);
                            if (res.getIsCgs() == 2) {
                                cancel.setVisibility(View.VISIBLE);
                            } else {
                                cancel.setVisibility(View.GONE);
                            }
                        }
                    } else if (res.getCode().equals("CGS_FAIL")) {
                        //isCgs为2时才显示第二个按钮
                        Dialog dialog = DialogTool.createTwoButErrorStyleOne(QuoteCarInfoActivity.this, 11, "error", true, res.getDesc(), "继续报价", "确认", view -> {
                            //继续报价
                            next(id);
                            ((Dialog) view.getTag()).dismiss();
                        }, view -> {
                            //确认
                            ((Dialog) view.getTag()).dismiss();
                        });
                        // CGS_FAIL follows the same rule: btn_cancel is shown only for getIsCgs 2,
                        // and 继续报价 proceeds with next(id).
                        if (dialog != null) {
                            Button cancel = dialog.findViewById(R.id.btn_cancel);
                            if (res.getIsCgs() == 2) {
                                cancel.setVisibility(View.VISIBLE);
                            } else {
                                cancel.setVisibility(View.GONE);
                            }
                        }
                    } else if (res.getCode().equals("SYSTEM_ERROR")) {
                        // SYSTEM_ERROR offers close or retry; the retry repeats the check with
                        // R.id.btn_pay.
                        DialogTool.createTwoButErrorStyleOne(QuoteCarInfoActivity.this, 11, "hint", false, res.getDesc(), "关闭", "重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkCarInfo(R.id.btn_pay);
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Any other code gets a single dismiss button, with 无法获取详情 when the
                        // description is empty.
                        DialogTool.createOneBtnErrorStyleOne(QuoteCarInfoActivity.this, 10, "error", (!TextUtils.isEmpty(res.getDesc()) ? res.getDesc() : "无法获取详情"), "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // Transport errors close the loading dialog and pass the error text to
                // T.showToast.
                dialogGifLoading.dismiss();
                T.showToast(error);
            }
        }, map, TAG);
    }

    /**
     * @param searchType   搜索类型标记
     * @param isError      是否信息有误
     * @param name         品牌型号
     * @param desc         错误设计的提示内容
     * @param licenseNo    车牌号
     * @param cls          跳转的页面
     * @param data         附加数据
     * @param vinData      车架号
     */
    private void jumpForPPXH(boolean searchType, boolean isError, String name, String desc, String licenseNo, Class cls, Bundle data, String vinData) {
        // Starts cls with plain startActivity, so nothing comes back through onActivityResult.
        // searchType goes as vin_searchData, and the optional Bundle, the model list, is merged
        // into the extras last.
        intentSelect = new Intent(QuoteCarInfoActivity.this, cls);
        intentSelect.putExtra("isError", isError);
        intentSelect.putExtra("vin_searchData", searchType);
        intentSelect.putExtra("get_ppxh", name);
        intentSelect.putExtra("company", response.getCompanyCode());
        intentSelect.putExtra("city", response.getCity());
        intentSelect.putExtra("desc", desc);
        intentSelect.putExtra("licenseNo", licenseNo);
        intentSelect.putExtra("get_vin", vinData);
        intentSelect.putExtra("insAccount", response.getInsAccount());
        intentSelect.putExtra("order", response.getOrder());
        if (data != null) {
            intentSelect.putExtras(data);
        }
        startActivity(intentSelect);
    }

    private void saveValue() {
        // Copies the form into the response. Engine and VIN come from enid and vin, not the field
        // text, and the VIN is upper-cased.
        response.setBranName(tvPPXH.getText().toString().trim());
        response.setEngine(enid.trim());
        response.setEnrollDate(tvRegisterDate.getText().toString().trim());
        response.setVin(vin.trim().toUpperCase());
        response.setModelCode(modelCode);
        // The use type is stored as the code that CityAndLogoUtils.getUsedCode maps from the
        // displayed name.
        response.setCarUsedType(CityAndLogoUtils.getUsedCode(tvCarUseStyle.getText().toString().trim()));
        // Unchecking ckIsGuohu clears the stored transfer date even when a date is still shown.
        if (ckIsGuohu.isChecked()) {//过户日期
            response.setTransferDate(tvGuohuDate.getText().toString().trim());
        } else {
            response.setTransferDate("");
        }
        // Empty seats save as 0; otherwise 座 is removed and the rest parsed, so 7座 becomes 7.
        if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
            response.setVehicleSeat(0);
        } else {
            response.setVehicleSeat(Integer.parseInt(tvSeatNum.getText().toString().replace("座", "")));
        }
        // Exhaust is read from the field only while its row is visible; otherwise the response
        // keeps the value set by the event, the OCR or the suggestion paths.
        if (llExhaustScale.getVisibility() == View.VISIBLE) {
            response.setExhaustScale(Double.parseDouble(etExhaustScale.getText().toString()));
        }
        // Invoice date and number are copied only while the new-car invoice block is visible.
        if (llNewCarInvoice.getVisibility() == View.VISIBLE) {
            //新车合格证
            response.setCarReceiptDate(tvInvoiceDate.getText().toString());
            response.setCarReceiptNo(etNewFpNum.getText().toString());
        }
        //整备质量
        if (!TextUtils.isEmpty(etCurbWeight.getText().toString())) {
            response.setWholeWeight(Double.parseDouble(etCurbWeight.getText().toString()));
        } else {
            response.setWholeWeight(0);
        }
        //车贷
        if (rlIsNeedKnowLoan.getVisibility() == View.VISIBLE) {
            // The loan flag follows the checkbox only when its row is shown; otherwise it is 0.
            // The price below is always copied from tvPrice, visible or not.
            response.setIsLoanCar(ckIsLoan.isChecked() ? 1 : 0);
        } else {
            response.setIsLoanCar(0);
        }
        // 车辆刚车价
        response.setNewCarPrice(tvPrice.getText().toString());
        //牵引质量
        if (llTractionQuality.getVisibility() == View.VISIBLE) {
            // Haulage is cleared when its row is hidden, but the ton count below is parsed from
            // its field whether or not that row is visible, with empty saved as 0.
            response.setHaulage(etTractionQuality.getText().toString());
        } else {
            response.setHaulage("");
        }
        //核定载质量
        response.setTonCount(!TextUtils.isEmpty(etTonCount.getText().toString()) ? Double.parseDouble(etTonCount.getText().toString()) : 0);

        //车辆销售公司信息
        if (llCarSalesComapny.getVisibility() == View.VISIBLE) {
            // The 4S flag and company name are saved only while the sales block is visible; the
            // sales city is written earlier by onActivityResult.
            response.setSale4SFlag(CityAndLogoUtils.get4sCode(tvStoreType.getText().toString()));
            response.setSaleCompanyName(etCarSalesCompanyName.getText().toString());
        }
    }

    private boolean check() {
        // The checks run in this order and stop at the first failure, calling T.showToast and
        // returning false. The VIN and engine tests read the field text, not vin or enid.
        if (ckIsGuohu.isChecked() && TextUtils.isEmpty(tvGuohuDate.getText().toString().trim())) {
            T.showToast("请选择过户日期");
            return false;
        }
        if (TextUtils.isEmpty(tvLicenseStyle.getText().toString())) {
            T.showToast("请选择号牌类型");
            return false;
        }
        if (TextUtils.isEmpty(tvCarStyle.getText().toString().trim())) {
            T.showToast("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(tvCarUseStyle.getText().toString().trim())) {
            T.showToast("请选择使用性质");
            return false;
        }
        if (TextUtils.isEmpty(etVin.getText().toString().trim())) {
            T.showToast("请输入车架号");
            return false;
        }
        if (TextUtils.isEmpty(tvPPXH.getText().toString().trim())) {
            T.showToast("请选择品牌型号");
            return false;
        }
        if (TextUtils.isEmpty(etEngineId.getText().toString().trim())) {
            T.showToast("请输入发动机号");
            return false;
        }
        if (llTractionQuality.getVisibility() == View.VISIBLE) {
            // While the traction row is visible, a value is required and must parse to more than
            // 0.
            if (TextUtils.isEmpty(etTractionQuality.getText().toString())) {
                T.showToast("请输入牵引质量");
                return false;
            }
            if (Double.parseDouble(etTractionQuality.getText().toString()) <= 0) {
                T.showToast("请输入正确的牵引质量");
                return false;
            }
        }
        // Curb weight is optional, but when present it must lie in (0, 999999.99]; for example, 0
        // and 1000000 are both rejected.
        if (!TextUtils.isEmpty(etCurbWeight.getText().toString()) && (Double.parseDouble(etCurbWeight.getText().toString().trim()) <= 0
                || Double.parseDouble(etCurbWeight.getText().toString().trim()) > 999999.99)) {
            T.showToast("请输入正确的整备质量");
            return false;
        }
        if (llTonCount.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTonCount.getText().toString())) {
                T.showToast("请输入核定载质量");
                return false;
            }
            // While the ton row is visible, a value is required and must lie in the same range,
            // (0, 999999.99].
            if (Double.parseDouble(etTonCount.getText().toString().trim()) <= 0 || Double.parseDouble(etTonCount.getText().toString().trim()) > 999999.99) {
                T.showToast("请输入正确的核定载质量");
                return false;
            }
        }
        if (TextUtils.isEmpty(tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择初登日期");
            return false;
        }
        // The enroll date must pass ValidateUtils.isRegisterDate first, then the same
        // isPastNowDate test used by its date dialog.
        if (!ValidateUtils.isRegisterDate(tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择正确的日期格式");
            return false;
        }
        if (DateUtils.isPastNowDate(tvRegisterDate.getText().toString().trim(), "yyyy-MM-dd")) {
            T.showToast("初登日期必须小于当前日期");
            return false;
        }
        // Exhaust is required only while its row is visible.
        if (llExhaustScale.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etExhaustScale.getText().toString().trim())) {
            T.showToast("请输入排量信息");
            return false;
        }
        // Invoice date, then number, are required only when getNewCarReceipt is 1, and the number
        // may have at most 10 characters; otherwise both may stay empty.
        if (llNewCarInvoice.getVisibility() == View.VISIBLE) {
            //新车合格证
            if (response.getNewCarReceipt() == 1) {
                //发票是必填项
                if (TextUtils.isEmpty(tvInvoiceDate.getText().toString())) {
                    T.showToast("请选择购车发票日期");
                    return false;
                } else if (TextUtils.isEmpty(etNewFpNum.getText().toString())) {
                    T.showToast("请输入购车发票号码");
                    return false;
                } else if (etNewFpNum.getText().toString().length() > 10) {
                    T.showToast("请输入正确的购车发票号码");
                    return false;
                }
            }
        }
        return true;
    }

    private void next(int id) {
        // btn_next hands the saved response to QuoteSelectInsuranceActivity; any other id,
        // including the dialog retries, re-quotes at once.
        if (id == R.id.btn_next) {
            intentSelect = new Intent(this, QuoteSelectInsuranceActivity.class);
            intentSelect.putExtra(Contacts.detailResponse, response);
            startActivity(intentSelect);
        } else {
            GotoQuote();
        }
    }

    private void GotoQuote() {
        if (util == null) {
            util = new ModifyQuoteAgainUtil(QuoteCarInfoActivity.this, TAG, null);
        }
        // The response is set again on every call, so the reused util always quotes the latest
        // saved values.
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(false);
        util.quoteAgain();
    }

    private void newRegisterDateWheel() {
        // Built once and seeded from the current text only at that moment. trafficCheck sets the
        // field to null after a new enroll date, so the next open reseeds.
        if (RegisterDateWheel == null) {
            if (TextUtils.isEmpty(tvRegisterDate.getText().toString())) {
                RegisterDateWheel = new DialogNowEndDate(QuoteCarInfoActivity.this);
            } else {
                RegisterDateWheel = new DialogNowEndDate(QuoteCarInfoActivity.this, tvRegisterDate.getText().toString());
            }
            RegisterDateWheel.setWheelOnclickListener(QuoteCarInfoActivity.this);
        }
    }

    private void newGuoHuDateWheel() {

        // This dialog is never reset, so it keeps the date it was first built with.
        if (GuoHuDateWheel == null) {
            if (TextUtils.isEmpty(tvGuohuDate.getText().toString())) {
                GuoHuDateWheel = new DialogRegisterDate(this);
            } else {
                GuoHuDateWheel = new DialogRegisterDate(this, tvGuohuDate.getText().toString());
            }
            GuoHuDateWheel.setWheelOnclickListener(this);
        }
    }

    private void newfpDateWheel() {
        // Also built once and never reset, seeded from the invoice date shown at first use.
        if (fpDateWheel == null) {
            if (TextUtils.isEmpty(tvInvoiceDate.getText().toString())) {
                fpDateWheel = new DialogRegisterDate(this);
            } else {
                fpDateWheel = new DialogRegisterDate(this, tvInvoiceDate.getText().toString());
            }
            fpDateWheel.setWheelOnclickListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without a data Intent is ignored before the request code is examined, so a
        // closed picker or camera changes nothing.
        if (data == null) {
            return;
        }
        if ((requestCode == 136) && (resultCode == RESULT_OK)) {
            // The camera must return contentType; CheckPartyUtil.getOcrCode maps it to the
            // recognition type and an empty value skips recognition.
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                showWaitDialog();
                RecognizeService.getInstance().RecognizeInter(this, FileUtils.getSaveFile(), CheckPartyUtil.getOcrCode(contentType), new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(Recognition result) {
                        hideWaitDialog();
                        rlScanner.setVisibility(View.GONE);
                        llCarInfo.setVisibility(View.VISIBLE);
                        ivShowImage.setVisibility(View.VISIBLE);
                        tvInput.setText("拍照/图片上传");
                        // Glide skips both disk and memory caches, so the thumbnail is read fresh
                        // from the save file instead of showing an earlier cached image.
                        Glide.with(QuoteCarInfoActivity.this).load(FileUtils.getSaveFile()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivShowImage);
                        //行驶证回填
                        if (result instanceof DrivingRecognitionBean) {
                            DrivingRecognitionBean bean = (DrivingRecognitionBean) result;
                            // For getIsNew 1 the licence result is applied directly; otherwise it
                            // is applied when no plate was read or the plate matches the order.
                            if (response.getIsNew() == 1) {
                                setScannerValue(bean);
                            } else {
                                if (TextUtils.isEmpty(bean.getLicenseNo()) || response.getLicenseNo().equals(bean.getLicenseNo())) {
                                    setScannerValue(bean);
                                } else {
                                    // A different plate asks first; 使用 applies the result, which
                                    // never changes the order's plate, and 取消 keeps the form as it
                                    // was.
                                    DialogTool.createTwoButErrorStyleOne(QuoteCarInfoActivity.this, 11, "重要提示", false, "识别行驶证的车牌号" + bean.getLicenseNo() + "与当前使用车牌号不一致，是否继续使用扫描数据（车牌号除外）；", "使用", "取消", view -> {
                                        setScannerValue(bean);
                                        ((Dialog) view.getTag()).dismiss();
                                    }, view -> {
                                        ((Dialog) view.getTag()).dismiss();
                                    });
                                }
                            }

                        }
                        //合格证
                        if (result instanceof ConformityCertificateRecognitionBean) {
                            // More than one instanceof branch could run only if one result type
                            // extends another; each branch applies its own overload.
                            ConformityCertificateRecognitionBean bean = (ConformityCertificateRecognitionBean) result;
                            setScannerValue(bean);
                        }
                        //电子发票
                        if (result instanceof VehicleInvoiceBean) {
                            VehicleInvoiceBean bean = (VehicleInvoiceBean) result;
                            setScannerValue(bean);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideWaitDialog();
                        T.showToast(error);
                    }
                });
            }
        } else if (requestCode == Contacts.CAR_USE_TYPE) {
            // Only a data Intent is needed here; the result code is not checked.
            tvCarUseStyle.setText(data.getStringExtra("selectvalue"));
        } else if (requestCode == 1112 && resultCode == 1110) {
            // A null cityInfo leaves the view and the response unchanged.
            CityInfo info = data.getParcelableExtra("cityInfo");
            if (info != null) {
                tvStoreCity.setText(info.getName());
                response.setSaleAreaCode(info.getCode());
                response.setSaleAreaName(info.getName());
            }
        }
    }

    /**
     * 行驶证回显部分内容
     *
     * @param bean 行驶证识别结果
     */
    private void setScannerValue(DrivingRecognitionBean bean) {
        // Applies a licence result. Setting the VIN text goes through etVin's watchers, including
        // the one that hides the keyboard at 17 characters.
        etVin.setText(bean.getVin());
        etVin.setSelection(etVin.getText().length());
        // For getIsNew 1, an engine of exactly 无 clears the field; otherwise the recognised engine
        // is copied as it is.
        if (response.getIsNew() == 1) {
            if (!TextUtils.isEmpty(bean.getEngine()) && bean.getEngine().equals("无")) {
                etEngineId.setText("");
            } else {
                etEngineId.setText(bean.getEngine());
                etEngineId.setSelection(etEngineId.getText().length());
            }
        } else {
            etEngineId.setText(bean.getEngine());
            etEngineId.setSelection(etEngineId.getText().length());
        }
        tvRegisterDate.setText(bean.getEnrollDate());
        ppxhString = TextUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName();
        // tvPPXH is cleared so a new selection is needed before check() passes, while ppxhString
        // keeps the recognised name for the search screen; modelCode is not touched.
        if (!TextUtils.isEmpty(tvPPXH.getText().toString())) {
            tvPPXH.setText("");
        }
    }

    /**
     * add 新车合格证回显部分内容
     *
     * @param bean 合格证识别结果
     */
    private void setScannerValue(ConformityCertificateRecognitionBean bean) {
        etVin.setText(bean.getVin());
        etVin.setSelection(etVin.getText().length());
        // Unlike the licence path, an engine of exactly 无 clears the field whatever getIsNew is.
        if (TextUtils.isEmpty(bean.getEngine()) || !bean.getEngine().equals("无")) {
            etEngineId.setText(bean.getEngine());
            etEngineId.setSelection(etEngineId.getText().length());
        } else {
            etEngineId.setText("");
        }
        ppxhString = TextUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName();
        if (!TextUtils.isEmpty(tvPPXH.getText().toString())) {
            tvPPXH.setText("");
        }
        // Exhaust goes to the field or straight into the response depending on its row. A weight
        // of 0 shows empty, and an empty or zero haulage clears the traction field.
        if (llExhaustScale.getVisibility() == View.VISIBLE) {
            etExhaustScale.setText(String.format("%s", bean.getExhaustScale()));
        } else {
            response.setExhaustScale(bean.getExhaustScale());
        }

        etCurbWeight.setText(bean.getWholeWeight() == 0 ? "" : String.valueOf(bean.getWholeWeight()));
        if (!TextUtils.isEmpty(bean.getHaulage()) && Double.parseDouble(bean.getHaulage()) != 0) {
            etTractionQuality.setText(bean.getHaulage());
        } else {
            etTractionQuality.setText("");
        }
        // The seat count is filled only when the field is empty, with the same hand-car rule for
        // zero as init.
        if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(response.getVehicleKindCode())) {
                tvSeatNum.setText(String.format("%s座", bean.getVehicleSeat()));
            } else {
                tvSeatNum.setText(bean.getVehicleSeat() == 0 ? "" : String.format("%s座", bean.getVehicleSeat()));
            }
        }
    }

    /**
     * add 车辆电子发票回显部分内容
     *
     * @param bean 电子发票识别结果
     */
    private void setScannerValue(VehicleInvoiceBean bean) {
        // An invoice fills only the VIN, the engine (empty for 无) and, when the field is empty,
        // the seat count.
        etVin.setText(bean.getVin());
        etVin.setSelection(etVin.getText().length());
        if (TextUtils.isEmpty(bean.getEngine()) || !bean.getEngine().equals("无")) {
            etEngineId.setText(bean.getEngine());
            etEngineId.setSelection(etEngineId.getText().length());
        } else {
            etEngineId.setText("");
        }
        if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(response.getVehicleKindCode())) {
                tvSeatNum.setText(String.format("%s座", bean.getVehicleSeat()));
            } else {
                tvSeatNum.setText(bean.getVehicleSeat() == 0 ? "" : String.format("%s座", bean.getVehicleSeat()));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only ckIsGuohu registers this listener, so isChecked always refers to the transfer
        // checkbox.
        if (isChecked) {
            llGuohuDate.setVisibility(View.VISIBLE);
        } else {
            llGuohuDate.setVisibility(View.GONE);
        }
        getfouces();
    }


    private void trafficCheck(TrafficBean entry) {
        // Applies only the non-empty fields of the bean. Licence kind and vehicle kind go into the
        // response at once; the rest stay in the views until saveValue.
        if (!TextUtils.isEmpty(entry.getCarKindCode())) {
            tvLicenseStyle.setText(CityAndLogoUtils.getCarKindName(entry.getCarKindCode()));
            response.setCarKindCode(entry.getCarKindCode());
        }
        // The transfer date is taken only while ckIsGuohu is checked.
        if (!TextUtils.isEmpty(entry.getTransferDate()) && ckIsGuohu.isChecked()) { //过户
            tvGuohuDate.setText(entry.getTransferDate());
        }
        if (!TextUtils.isEmpty(entry.getEnrollDate())) {
            tvRegisterDate.setText(entry.getEnrollDate());
            // Nulling the dialog makes newRegisterDateWheel rebuild it, seeded with this date.
            RegisterDateWheel = null;
        }

        if (!TextUtils.isEmpty(entry.getVin())) {
            // The watcher is detached while the display string is written and reseeded with the
            // new value, so vin ends up as the bean's VIN rather than the displayed text.
            etVin.removeTextChangedListener(vinTextWatcher);
            vin = entry.getVin();
            etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));
            etVin.setSelection(etVin.getText().length());
            vinTextWatcher.setValue(vin);
            etVin.addTextChangedListener(vinTextWatcher);
        }

        // Same detach, write and reseed for the engine, so enid holds the bean's engine value.
        if (!TextUtils.isEmpty(entry.getEngine())) {
            etEngineId.removeTextChangedListener(engineIdWatcher);
            enid = entry.getEngine();
            etEngineId.setText(UIUtils.getDisplayStr(enid, 4, 0, 2));
            etEngineId.setSelection(etEngineId.getText().length());
            engineIdWatcher.setValue(enid);
            etEngineId.addTextChangedListener(engineIdWatcher);
        }
        if (!TextUtils.isEmpty(entry.getCarUsedType())) {
            tvCarUseStyle.setText(CityAndLogoUtils.getUsedType(entry.getCarUsedType()));
        }
        if (!TextUtils.isEmpty(entry.getVehicleKindCode())) {
            tvCarStyle.setText(CityAndLogoUtils.getVehicleName(entry.getVehicleKindCode()));
            // The traction and ton rows are not recomputed here, unlike the vehicle-type picker.
            response.setVehicleKindCode(entry.getVehicleKindCode());
        }
        if (!TextUtils.isEmpty(entry.getModelCode())) {
            modelCode = entry.getModelCode();
        }
        if (!TextUtils.isEmpty(entry.getBrandName())) {
            ppxhString = entry.getBrandName();
            tvPPXH.setText(ppxhString);
        }
        // The seat string is shown with 座 appended, and saveValue parses it back.
        if (!TextUtils.isEmpty(entry.getVehicleSeat())) {
            tvSeatNum.setText(String.format("%s座", entry.getVehicleSeat()));
        }
        if (!TextUtils.isEmpty(entry.getWholeWeight())) {
            // Weight, haulage and ton values that parse to zero show as empty fields.
            etCurbWeight.setText(Double.parseDouble(entry.getWholeWeight()) == 0 ? "" : entry.getWholeWeight());
        }
        //排量
        if (!TextUtils.isEmpty(entry.getExhaustScale())) {
            // Exhaust goes to the field when its row is visible, otherwise straight into the
            // response as a double.
            if (llExhaustScale.getVisibility() == View.VISIBLE) {
                etExhaustScale.setText(String.format("%s", entry.getExhaustScale()));
            } else {
                response.setExhaustScale(Double.parseDouble(entry.getExhaustScale()));
            }
        }
        if (!TextUtils.isEmpty(entry.getHaulage())) {
            etTractionQuality.setText(Double.parseDouble(entry.getHaulage()) == 0 ? "" : entry.getHaulage());
        }
        if (!TextUtils.isEmpty(entry.getTonCount())) {
            etTonCount.setText(Double.parseDouble(entry.getTonCount()) == 0 ? "" : entry.getTonCount());
        }

    }
}
