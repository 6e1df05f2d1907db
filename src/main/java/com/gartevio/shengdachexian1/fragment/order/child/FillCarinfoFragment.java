/*
 * Collects and validates the vehicle details of an insurance order, then asks the server to verify
 * them before the next order step is shown. Values can come from four places: a renewal response
 * in the pass bean, OCR of a photographed document, a model-search event, or manual entry. They
 * all land in the same views and in a few string fields (vin, enid, vehicleCode, modelCode,
 * ppxhString). When the next button is pressed, check() validates the views, saveValue() copies
 * them into the SubmitOrder, and checkCarInfo() posts that order and branches on the response
 * code. init() must run after initViews(), and it attaches the vin and engine watchers only after
 * the renewal values are filled in, so those watchers start from the filled values.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.example.common.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.ocr_ui.CameraActivity;
import com.example.ocr_ui.bean.PictureInfo;
import com.github.chrisbanes.photoview.PhotoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.activity.CarUseTypeActivity;
import com.gartevio.shengdachexian1.activity.CitySelectActivity;
import com.gartevio.shengdachexian1.activity.SearchPpxhActivtiy;
import com.gartevio.shengdachexian1.activity.SearchPpxhForVinActivtiy;
import com.gartevio.shengdachexian1.base.bean.CarInfo;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.TrafficBean;
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.CheckCarInfoResponse;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.dialog.DialogCARLoading;
import com.gartevio.shengdachexian1.dialog.DialogGifLoading;
import com.gartevio.shengdachexian1.dialog.DialogGuohu;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes;
import com.gartevio.shengdachexian1.dialog.DialogXSZ;
import com.gartevio.shengdachexian1.event.CarInfoEvent;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.CheckVinUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.InputFilterFactory;
import com.gartevio.shengdachexian1.utils.LisenceTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.mvvm.utils.TextViewLinesUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.DiyScrollView;
import com.gartevio.shengdachexian1.view.HideAndTextWatcher;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the whole vehicle form inside the create-order activity. It listens to the transfer switch
 * through onCheckedChanged, and it receives every view click, including the OK button of its date
 * wheels, through onClick.
 */
public class FillCarinfoFragment extends BaseCreateOrderFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Passed to the vehicle-type and licence-type pickers and to both network requests, and
     * returned by getTAG.
     */
    private final String TAG = "FillCarinfoFragment";
    private TitleBar fillCarInfoTitle;
    private LinearLayout llPrice;
    /**
     * The four date wheels are built lazily by their new...Wheel methods and then reused. Each one
     * routes its OK button back into onClick as btn_ok, and the style field tells onClick which
     * wheel it was.
     */
    private DialogNowEndDate RegisterDateWheel;
    private DialogNowEndDate issueDateWheel;
    private DialogRegisterDate GuoHuDateWheel;
    private DialogRegisterDate fpDateWheel;
    private LinearLayout llGuohuDate;
    private LinearLayout llCarSalesComapny;
    private LinearLayout llNewCarInvoice;
    /**
     * Read from the fragment arguments in onAttach. saveValue fills it, checkCarInfo sends its
     * fields, and it is handed on to SelectInstanceFragment on success.
     */
    private SubmitOrder order;
    /**
     * Taken from the host activity in init. Its isNew value picks the OCR document types and which
     * optional sections appear. Its response pre-fills the form, and its encryption flag decides
     * whether vin and engine are shown through getDisplayStr.
     */
    private PassBean passBean;
    /**
     * The suggested model parsed from a CAR_TYPE_ERROR reply. It is kept as a field so the
     * dialog's second listener can read it after checkCarInfo has returned.
     */
    private CarInfo entry;
    private DialogGifLoading dialogGifLoading;
    private DialogCARLoading dialogCARLoadingVin;
    private LisenceTypeSelectUtil lisenceTypeSelectUtil;
    private Button btnNext, btnPay;
    private TextView tv1, tvLicenseStyle, tvCarStyle, tvRegisterDate, tvGuohuDate, tvCarUseStyle, tvPPXH, tvSeatNum, tvInvoiceDate, tvStoreCity;

    private TextView tvStoreType;
    private TextView tvFpNumTip, tvInvoiceDateTip, tvPrice;
    private EditText etEngineId, etVin, etNewFpNum;
    private Switch ckIsGuohu, ckIsLoan;
    private MyEditText etCarSalesCompanyName;
    private EditText etExhaustScale, etCurbWeight;
    private TextView tvTractionQuality;
    private TextView tvCurbWeight;
    private EditText etTractionQuality;
    private EditText etTonCount;
    private LinearLayout llTonCount, llTractionQuality;
    private TextView tvTonCount;
    private ImageView ivScannerDriving, ivShowfdjTip;
    private RelativeLayout rlScanner;
    private TextView tvInput;
    private TextView tvNorInfo;
    private LinearLayout ll_photoBg; //照片背景
    private LinearLayout ll_issueDate;//发证日期
    private TextView tv_IssueDate;
    private PhotoView image;
    private LinearLayout ll_carTitleContainer, ll_stickContainer;
    private View stickView; //吸顶头部
    private DiyScrollView scrollView;
    private LinearLayout llInfo;
    private TextView tvExhaustScale;
    private LinearLayout llExhaustScale;
    /**
     * A single Intent slot reused by every screen this fragment launches. It is overwritten on
     * each launch, so it holds nothing between clicks that matters.
     */
    private Intent intentSelect;
    /**
     * The last camera result. Its compressed file is sent to OCR, and its original path is shown
     * in the preview image. When the camera returns none, an empty PictureInfo stands in.
     */
    private PictureInfo pictureInfo;
    private RelativeLayout rlIsNeedKnowLoan;
    private LinearLayout llLicense;


    private LinearLayoutCompat llCarInfo;
    private LinearLayout llCurbWeight;
    private LinearLayout llButton;
    private RadioGroup rgRecoign;
    private TextView tips;

    /**
     * The model code chosen by the model search event, the renewal data, a suggested model or
     * trafficCheck. saveValue copies it into the order as-is, including null when nothing has set
     * it.
     */
    private String modelCode;
    /**
     * Records which picker was opened last: 1 register date, 3 transfer date, 5 car use type, 6
     * invoice date, 7 issue date. Only 1, 3, 6 and 7 are handled when a wheel's OK button arrives
     * as btn_ok.
     */
    private int style = 0;
    /**
     * The engine number that saveValue sends. When the field shows a getDisplayStr form, this
     * keeps the value it was made from, so the field text and enid can differ.
     */
    private String enid = "";
    /**
     * The VIN that saveValue, checkForVin and CheckVinUtil use. It is upper-cased only when sent,
     * and it can differ from the field text when encryption display is on.
     */
    private String vin = "";
    /**
     * The vehicle kind code. It decides whether the traction-quality and ton-count rows are
     * visible, and whether isHandCar lets the seat count be zero.
     */
    private String vehicleCode = "";
    /**
     * The model name handed to the model search screens as get_ppxh. It can hold a scanned brand
     * name even after tvPPXH has been cleared.
     */
    private String ppxhString = "";

    /**
     * Each value this watcher reports through textValue is stored in vin. setValue seeds the
     * watcher, so TextChangeEvent and trafficCheck call it before attaching it.
     */
    private final HideTextWatcher vinTextWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            vin = s;
        }
    });

    /**
     * Keeps enid in step with the engine field. It also rewrites any input that contains the
     * marker character "无", as handled in onTextChanged below.
     */
    private final HideAndTextWatcher engineIdWatcher = new HideAndTextWatcher(new HideAndTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            enid = s;
        }

        @Override
        public boolean onTextChanged(CharSequence s, int start, int before, int count) {
            //以“无”开头时只保留“无”
            if (s.toString().startsWith("无")) {
                etEngineId.removeTextChangedListener(engineIdWatcher);
                etEngineId.setText("无");
                enid = "无";
                etEngineId.setSelection(etEngineId.getText().length());
                engineIdWatcher.setValue(enid);
                etEngineId.addTextChangedListener(engineIdWatcher);
                return false;
            }
            //其他位置的“无”去掉
            if (!s.toString().startsWith("无") && s.toString().contains("无")) {
                etEngineId.removeTextChangedListener(engineIdWatcher);
                enid = s.toString().replace("无", "");
                etEngineId.setText(enid);
                etEngineId.setSelection(etEngineId.getText().length());
                engineIdWatcher.setValue(enid);
                etEngineId.addTextChangedListener(engineIdWatcher);
                return false;
            }
            return true;
        }
    });

    /**
     * The order travels as a Parcelable under "orderValues", which onAttach reads back. Building
     * the fragment any other way leaves order null, and saveValue then throws.
     */
    public static FillCarinfoFragment newInstance(SubmitOrder submitOrder) {
        FillCarinfoFragment fillCarinfoFragment = new FillCarinfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderValues", submitOrder);
        fillCarinfoFragment.setArguments(bundle);
        return fillCarinfoFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            order = getArguments().getParcelable("orderValues");
        }
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fillcarinfo;
    }

    @Override
    protected void initViews(View view) {
        btnNext = view.findViewById(R.id.btn_next);
        btnPay = view.findViewById(R.id.btn_pay);
        ckIsGuohu = view.findViewById(R.id.ck_isGuohu);
        ckIsLoan = view.findViewById(R.id.ck_isLoan);
        etCarSalesCompanyName = view.findViewById(R.id.et_carSalesCompanyName);
        etCurbWeight = view.findViewById(R.id.et_curbWeight);
        etEngineId = view.findViewById(R.id.et_EngineId);
        etExhaustScale = view.findViewById(R.id.et_exhaustScale);
        etNewFpNum = view.findViewById(R.id.et_newFpNum);
        etTonCount = view.findViewById(R.id.et_tonCount);
        etTractionQuality = view.findViewById(R.id.et_tractionQuality);
        etVin = view.findViewById(R.id.et_Vin);
        fillCarInfoTitle = view.findViewById(R.id.fillCarInfo_title);
        ivScannerDriving = view.findViewById(R.id.iv_scannerDriving);
        ivShowfdjTip = view.findViewById(R.id.iv_showfdjTip);
        llButton = view.findViewById(R.id.ll_button);
        llCarInfo = view.findViewById(R.id.ll_carInfo);
        llCarSalesComapny = view.findViewById(R.id.ll_carSalesComapny);
        llCurbWeight = view.findViewById(R.id.ll_curbWeight);
        llExhaustScale = view.findViewById(R.id.ll_exhaustScale);
        llGuohuDate = view.findViewById(R.id.ll_guohuDate);
        llInfo = view.findViewById(R.id.ll_info);
        llLicense = view.findViewById(R.id.ll_license);
        llNewCarInvoice = view.findViewById(R.id.ll_newCarInvoice);
        llPrice = view.findViewById(R.id.ll_price);
        rlScanner = view.findViewById(R.id.rl_scanner);
        llTonCount = view.findViewById(R.id.ll_tonCount);
        llTractionQuality = view.findViewById(R.id.ll_tractionQuality);
        rlIsNeedKnowLoan = view.findViewById(R.id.rl_isNeedKnowLoan);
        tv1 = view.findViewById(R.id.tv1);
        tvCarStyle = view.findViewById(R.id.tv_carStyle);
        tvCarUseStyle = view.findViewById(R.id.tv_carUseStyle);
        tvCurbWeight = view.findViewById(R.id.tv_curbWeight);
        tvExhaustScale = view.findViewById(R.id.tv_exhaustScale);
        tvFpNumTip = view.findViewById(R.id.tv_fpNumTip);
        tvGuohuDate = view.findViewById(R.id.tv_guohuDate);
        tvInvoiceDate = view.findViewById(R.id.tv_InvoiceDate);
        tvInvoiceDateTip = view.findViewById(R.id.tv_invoiceDateTip);
        tvLicenseStyle = view.findViewById(R.id.tv_licenseStyle);
        tvPPXH = view.findViewById(R.id.tv_PPXH);
        tvPrice = view.findViewById(R.id.tv_price);
        tvRegisterDate = view.findViewById(R.id.tv_RegisterDate);
        tvSeatNum = view.findViewById(R.id.tv_seatNum);
        tvStoreCity = view.findViewById(R.id.tv_storeCity);
        tvStoreType = view.findViewById(R.id.tv_storeType);
        tvTonCount = view.findViewById(R.id.tv_tonCount);
        tvTractionQuality = view.findViewById(R.id.tv_tractionQuality);
        tv_IssueDate = view.findViewById(R.id.tv_IssueDate);
        ll_issueDate = view.findViewById(R.id.ll_issueDate);
        rgRecoign = view.findViewById(R.id.rg_recoign);
        tips = view.findViewById(R.id.tips);

        ll_carTitleContainer = view.findViewById(R.id.ll_carTitleContainer);
        ll_stickContainer = view.findViewById(R.id.ll_stickContainer);

        scrollView = view.findViewById(R.id.scrollView);

        // The sticky header is inflated without a parent so the scroll listener can move it
        // between ll_carTitleContainer and ll_stickContainer. It starts in the title container,
        // which matches the scroll listener's initial isNormalOneTime value of true.
        stickView = getLayoutInflater().inflate(R.layout.layout_stickview, null);

        tvInput = stickView.findViewById(R.id.tv_input);
        tvNorInfo = stickView.findViewById(R.id.tv_norInfo);
        ll_photoBg = stickView.findViewById(R.id.ll_photoBg);
        image = stickView.findViewById(R.id.image);
        //允许PhotoView嵌套的ViewParent拦截事件
        image.setAllowParentInterceptOnEdge(false);
        ll_carTitleContainer.addView(stickView);
    }

    @Override
    protected void init() {
        passBean = mCreateOrderActivity.getPassBean();
        // Without a pass bean the fragment returns before wiring any listener or filling any
        // value, so the form stays inert.
        if (passBean == null) {
            return;
        }
        tips.setText("您输入的车辆信息与您的保费息息相关，请准确填写！");
        btnNext.setText("继续报价");
        dialogGifLoading = new DialogGifLoading(mCreateOrderActivity, "正在验证车辆信息，请稍等");
        dialogCARLoadingVin = new DialogCARLoading(mCreateOrderActivity, "2");
        myEvent();
        registerLiveDataBus();
        initValues();
        TextChangeEvent();
    }

    /**
     * The subscription is tied to this fragment's lifecycle through observe(this, ...). Each
     * CarInfoEvent overwrites the model name, model code, seat count, exhaust scale, curb weight
     * and price.
     */
    private void registerLiveDataBus() {
        LiveEventBus.get(Contacts.EVENT_CARINFO, CarInfoEvent.class).observe(this, new Observer<CarInfoEvent>() {
            @Override
            public void onChanged(CarInfoEvent event) {
                ppxhString = event.getVehicleName();
                tvPPXH.setText(ppxhString);
                //车型编码
                modelCode = event.getVehicleId();
                // Hand cars may show "0座". For other kinds a zero seat count leaves the field
                // empty, so check() and saveValue see no seat number.
                if (CityAndLogoUtils.isHandCar(vehicleCode)) {
                    tvSeatNum.setText(String.format("%s座", event.getVehicleSeat()));
                } else {
                    tvSeatNum.setText(event.getVehicleSeat() == 0 ?
                            "" : String.format("%s座", event.getVehicleSeat()));
                }
                // The exhaust scale is always written, so a zero value appears as "0.0" rather
                // than empty. A zero curb weight, by contrast, gives an empty field on the next
                // line.
                etExhaustScale.setText(String.valueOf(event.getExhaustScale()));
                etCurbWeight.setText(event.getWholeWeight() != 0d ? String.valueOf(event.getWholeWeight()) : "");
                // The price display depends on whether llPrice is visible, which showPriceT set
                // during initValues.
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

    /**
     * 初始化值
     */
    private void initValues() {
        // Only isNew == 1 gets the certificate label and the second (invoice) radio option. Every
        // other value gets the driving-licence label with the second option hidden. Child 0 is
        // checked in both cases.
        if (passBean.getIsNew() == 1) {
            RadioButton rb_raidoBtn = (RadioButton) rgRecoign.getChildAt(0);
            rb_raidoBtn.setChecked(true);
            rb_raidoBtn.setText("新车合格证识别");
            rgRecoign.getChildAt(1).setVisibility(View.VISIBLE);
        } else {
            RadioButton rb_raidoBtn = (RadioButton) rgRecoign.getChildAt(0);
            rb_raidoBtn.setChecked(true);
            rb_raidoBtn.setText("行驶证识别");
            rgRecoign.getChildAt(1).setVisibility(View.GONE);
        }

        // Each company flag equal to 1 turns its section on. Without company info, all six
        // sections are hidden or made optional.
        if (order.getCompanyInfo() != null) {
            showSaleCityInfo(order.getCompanyInfo().getIsNeedSaleInfo() == 1);//销售单位信息
            showCertifyDate(order.getCompanyInfo().getIsNeedCertifyDate() == 1);//发证日期
            showExhaustScale(order.getCompanyInfo().getIsNeedExhaustScale() == 1);//排量
            showPriceT(order.getCompanyInfo().getIsNeedPriceT() == 1);//新车购置价
            showKnowLoan(order.getCompanyInfo().getIsNeedKnowLoan() == 1);//是否抵押
            showCarReceipt(order.getCompanyInfo().getNewCarReceipt() == 1);//购车发票
        } else {
            showSaleCityInfo(false);//销售单位信息
            showCertifyDate(false);//发证日期
            showExhaustScale(false);//排量
            showPriceT(false);//新车购置价
            showKnowLoan(false);//是否抵押
            showCarReceipt(false);//购车发票
        }

        etEngineId.setFilters(InputFilterFactory.EngineValidFilter);
        // Example: an empty licence number gives a title of "新车-" followed by the company name.
        // Otherwise the licence number is used in its place.
        fillCarInfoTitle.getCenterTextView().setText(String.format("%s-%s", TextUtils.isEmpty(passBean.getLicenseNo()) ? "新车" : passBean.getLicenseNo(), order.getCompanyName()));
        tvLicenseStyle.setText(passBean.getCarKindCodeBean() == null ?
                "" : passBean.getCarKindCodeBean().getName());
        // Renewal values are applied after the section show calls, so fields inside hidden
        // sections are still filled even though they are not visible.
        if (passBean.getResponse() != null) {
            setValueForRenewal(passBean.getResponse());
        }
        // This runs after setValueForRenewal because it reads llCarInfo's visibility, which
        // setValueForRenewal decides.
        showFirstRecon();
    }

    /**
     * 初始化有扫描图片
     */
    private void showFirstRecon() {
        if (!TextUtils.isEmpty(passBean.getPath())) {
            ll_photoBg.setTag(true);
            CityAndLogoUtils.setImageScale(mCreateOrderActivity, image, passBean.getPath());
            if (llCarInfo.getVisibility() == View.VISIBLE) {
                ll_photoBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies a renewal response into the form and picks the initial mode. When none of the six key
     * fields is present, the scanner panel is shown; otherwise the manual form is shown with
     * whatever the response carries.
     */
    private void setValueForRenewal(RenewalBean renewalBean) {
        if (TextUtils.isEmpty(renewalBean.getVehicleKindCode())
                && TextUtils.isEmpty(renewalBean.getCarUsedType())
                && TextUtils.isEmpty(renewalBean.getVin())
                && TextUtils.isEmpty(renewalBean.getBrandName())
                && TextUtils.isEmpty(renewalBean.getEngine())
                && TextUtils.isEmpty(renewalBean.getEnrollDate())) {
            // With no usable data, the scanner panel replaces the form, and the toggle text offers
            // a switch to manual input.
            rlScanner.setVisibility(View.VISIBLE);
            llCarInfo.setVisibility(View.GONE);
            tvInput.setText("手动输入");
        } else {
            rlScanner.setVisibility(View.GONE);
            llCarInfo.setVisibility(View.VISIBLE);
            tvInput.setText("拍照/图片上传");
        }
        // Without a model code, both modelCode and tvPPXH are cleared, so check() demands a fresh
        // model pick even when a brand name exists.
        if (!TextUtils.isEmpty(renewalBean.getModelCode())) {
            modelCode = renewalBean.getModelCode();
            tvPPXH.setText(renewalBean.getBrandName() == null ? "" : renewalBean.getBrandName());
        } else {
            modelCode = "";
            tvPPXH.setText("");
        }
        // ppxhString falls back to tvPPXH's text, which is empty whenever the brand name is empty.
        // So both branches yield the brand name or an empty string.
        if (TextUtils.isEmpty(renewalBean.getBrandName())) {
            ppxhString = tvPPXH.getText().toString().trim();
        } else {
            ppxhString = renewalBean.getBrandName();
        }
        tvCarStyle.setText(CityAndLogoUtils.getVehicleName(renewalBean.getVehicleKindCode()));//车型
        vehicleCode = renewalBean.getVehicleKindCode();
        // Example: "B02" or "C90" shows the traction-quality row. A haulage of "0" or "0.0" is
        // shown as an empty field, so check() will ask for a value.
        if (!TextUtils.isEmpty(renewalBean.getVehicleKindCode()) && (renewalBean.getVehicleKindCode().equals("B02") || renewalBean.getVehicleKindCode().equals("C90"))) {
            llTractionQuality.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(renewalBean.getHaulage()) && Double.parseDouble(renewalBean.getHaulage()) != 0d) {
                etTractionQuality.setText(renewalBean.getHaulage());
            } else {
                etTractionQuality.setText("");
            }
        } else {
            llTractionQuality.setVisibility(View.GONE);
        }
        etTonCount.setText(renewalBean.getTonCount() == 0 ? "" : String.valueOf(renewalBean.getTonCount()));//核定载质量
        // Example: "B11" shows the ton-count row, while "B02" and any non-B code hide it. So B02
        // gets traction quality only.
        if (!TextUtils.isEmpty(renewalBean.getVehicleKindCode()) && renewalBean.getVehicleKindCode().startsWith("B") && !renewalBean.getVehicleKindCode().equals("B02")) {
            llTonCount.setVisibility(View.VISIBLE);
        } else {
            llTonCount.setVisibility(View.GONE);
        }
        etCurbWeight.setText(renewalBean.getWholeWeight() == 0 ? "" : String.valueOf(renewalBean.getWholeWeight()));//整备质量
        // With encryption on, the field shows getDisplayStr's form of the engine number while enid
        // keeps the trimmed full value.
        if (!TextUtils.isEmpty(renewalBean.getEngine())) {
            enid = renewalBean.getEngine().trim();
            if (passBean.isEncryption()) {
                etEngineId.setText(UIUtils.getDisplayStr(enid, 4, 0, 2));
            } else {
                etEngineId.setText(enid);
            }
            etEngineId.setSelection(etEngineId.getText().length());
        }
        // The same pattern as the engine number, with different getDisplayStr arguments. vin keeps
        // the trimmed full value for saving and checks.
        if (!TextUtils.isEmpty(renewalBean.getVin())) {
            vin = renewalBean.getVin().trim();
            if (passBean.isEncryption()) {
                etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));

            } else {
                etVin.setText(vin);
            }
            etVin.setSelection(etVin.getText().length());
        }
        tvCarUseStyle.setText(TextUtils.isEmpty(renewalBean.getCarUsedType()) ? "" : CityAndLogoUtils.getUsedType(renewalBean.getCarUsedType().trim()));
        if (!TextUtils.isEmpty(renewalBean.getEnrollDate())) {
            tvRegisterDate.setText(renewalBean.getEnrollDate().trim());
        }
        // The same seat rule as in the event observer: hand cars show "0座", and other kinds leave
        // a zero count empty.
        if (CityAndLogoUtils.isHandCar(vehicleCode)) {
            tvSeatNum.setText(String.format("%s座", renewalBean.getVehicleSeat()));
        } else {
            tvSeatNum.setText(renewalBean.getVehicleSeat() == 0 ?
                    "" : String.format("%s座", renewalBean.getVehicleSeat()));
        }

        // A transfer date from the renewal turns the switch on. That fires onCheckedChanged and
        // shows the date row before the date is written into it.
        if (!TextUtils.isEmpty(renewalBean.getTransferDate())) {
            new DialogGuohu(mCreateOrderActivity).show();
            ckIsGuohu.setChecked(true);
            tvGuohuDate.setText(renewalBean.getTransferDate());
        }
        tv_IssueDate.setText(renewalBean.getCertifyDate());
        tvInvoiceDate.setText(TextUtils.isEmpty(renewalBean.getCarReceiptDate()) ? "" : renewalBean.getCarReceiptDate());
        etNewFpNum.setText(TextUtils.isEmpty(renewalBean.getCarReceiptNo()) ? "" : renewalBean.getCarReceiptNo());
        // This one-button dialog is shown only when the licence number is readable (no encryption)
        // and present in the response.
        if (!passBean.isEncryption() && !TextUtils.isEmpty(renewalBean.getLicenseNo())) {
            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE,
                    "重要提示", UIUtils.getString(R.string.xsz_ren_nodata), "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        }
        ckIsLoan.setChecked(renewalBean.getIsLoanCar() == 1);
    }

    /**
     * 显示购车发票
     *
     * @param require 是否必填
     */
    private void showCarReceipt(boolean require) {
        if (passBean.getIsNew() == 1 || passBean.getIsNew() == 2) {
            llNewCarInvoice.setVisibility(View.VISIBLE);
            if (require) {
                tvFpNumTip.setText("发票号码");
                tvInvoiceDateTip.setText("发票日期");
            } else {
                tvFpNumTip.setText("发票号码(选填)");
                tvInvoiceDateTip.setText("发票日期(选填)");
            }

        } else {
            llNewCarInvoice.setVisibility(View.GONE);
        }
    }

    /**
     * 显示是否抵押贷款
     *
     * @param isShow
     */
    private void showKnowLoan(boolean isShow) {
        rlIsNeedKnowLoan.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示新车购置价
     */
    private void showPriceT(boolean isShow) {
        // The visibility must be set before setCarPriceValue runs, because that method formats the
        // price differently depending on it.
        if (isShow) {
            llPrice.setVisibility(View.VISIBLE);
        } else {
            llPrice.setVisibility(View.GONE);
        }
        if (passBean.getResponse() != null) {
            setCarPriceValue(passBean.getResponse().getNewCarPrice());
        }
    }

    /**
     * 是否填写发证日期
     *
     * @param isShow
     */
    private void showCertifyDate(boolean isShow) {
        ll_issueDate.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showExhaustScale(boolean isShow) {
        if (isShow) {
            llExhaustScale.setVisibility(View.VISIBLE);
        } else {
            llExhaustScale.setVisibility(View.GONE);
        }
        // Without a renewal response the field is set to "0.0", which counts as filled when
        // check() tests the exhaust-scale row.
        etExhaustScale.setText(passBean.getResponse() == null ? "0.0" : String.valueOf(passBean.getResponse().getExhaustScale()));
    }

    /**
     * 显示新车购置价
     *
     * @param price
     */
    private void setCarPriceValue(String price) {
        if (llPrice.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(price)) {
                tvPrice.setText("");
            } else {
                tvPrice.setText(Double.parseDouble(price) == 0d ? "" : price);
            }
        } else {
            tvPrice.setText(price);
        }
    }

    /**
     * 是否需要销售单位信息
     *
     * @param isShow
     */
    private void showSaleCityInfo(boolean isShow) {
        // The section appears only for new-car orders (isNew 1 or 2) whose company asks for it.
        // The area code is kept in tvStoreCity's tag, and saveValue reads it back from there.
        if ((passBean.getIsNew() == 1 || passBean.getIsNew() == 2) && isShow) {
            llCarSalesComapny.setVisibility(View.VISIBLE);
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
                etCarSalesCompanyName.setText(mCreateOrderActivity.getPassBean().getResponse().getSaleCompanyName());
                tvStoreCity.setText(mCreateOrderActivity.getPassBean().getResponse().getSaleAreaName());
                tvStoreCity.setTag(mCreateOrderActivity.getPassBean().getResponse().getSaleAreaCode());
                tvStoreType.setText(CityAndLogoUtils.get4sString(mCreateOrderActivity.getPassBean().getResponse().getSale4SFlag()));
            }
        } else {
            llCarSalesComapny.setVisibility(View.GONE);
        }
    }

    /**
     * 发动机号和车架号输入监听
     */
    private void TextChangeEvent() {
        vinTextWatcher.setValue(vin);
        etVin.addTextChangedListener(vinTextWatcher);
        engineIdWatcher.setValue(enid);
        etEngineId.addTextChangedListener(engineIdWatcher);
        // The engine tip image shows only while the engine field has focus. getfouces moves focus
        // away, which hides it again.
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

    //事件
    private void myEvent() {

        fillCarInfoTitle.setOnLeftClickListener(this);
        tvRegisterDate.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvCarStyle.setOnClickListener(this);
        tvLicenseStyle.setOnClickListener(this);
        tvCarUseStyle.setOnClickListener(this);
        tvPPXH.setOnClickListener(this);
        // The transformation only changes how the VIN is displayed. The upper-casing that is sent
        // comes from toUpperCase in saveValue and checkForVin.
        etVin.setTransformationMethod(new AllCapTransformationMethod());//转大写
        ckIsGuohu.setOnCheckedChangeListener(this);
        tvGuohuDate.setOnClickListener(this);
        tvNorInfo.setOnClickListener(this);
        ivScannerDriving.setOnClickListener(this);
        tvInput.setOnClickListener(this);
        tvSeatNum.setOnClickListener(this);
        tvInvoiceDate.setOnClickListener(this);
        tvStoreType.setOnClickListener(this);
        tvStoreCity.setOnClickListener(this);
        tv_IssueDate.setOnClickListener(this);

        etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the trimmed VIN reaches 17 characters the soft keyboard is hidden. Longer
                // input is not cut here.
                if (s.toString().trim().length() == 17) {
                    mCreateOrderActivity.hideSoftWindow();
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
                // An empty field hides its unit label and keeps a padding of space_30. Otherwise
                // the right padding grows by the label width so the text does not run under the
                // label.
                if (etExhaustScale.getText().toString().trim().length() == 0) {
                    tvExhaustScale.setVisibility(View.GONE);
                    etExhaustScale.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvExhaustScale.setVisibility(View.VISIBLE);
                    etExhaustScale.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30) +
                            TextViewLinesUtil.getTextWidth(tvExhaustScale), 0);
                }
            }
        });

        etCurbWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The three numeric fields share these rules. A leading "." clears the field. A
                // leading "0" followed by anything but "." collapses to "0", so "05" becomes "0"
                // while "0.5" stays.
                if (s.toString().startsWith(".")) {
                    etCurbWeight.setText("");
                    etCurbWeight.setSelection(0);
                }
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        etCurbWeight.setText(s.subSequence(0, 1));
                        etCurbWeight.setSelection(1);
                    }
                }
                // More than two decimals are cut. Example: "12.345" has 3 digits after the dot, so
                // it is reset to "12.34" with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etCurbWeight.setText(s);
                        etCurbWeight.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etCurbWeight.getText().toString().trim().length() == 0) {
                    tvCurbWeight.setVisibility(View.GONE);
                    etCurbWeight.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvCurbWeight.setVisibility(View.VISIBLE);
                    etCurbWeight.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30) +
                            TextViewLinesUtil.getTextWidth(tvCurbWeight), 0);
                }
            }
        });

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
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        etTractionQuality.setText(s.subSequence(0, 1));
                        etTractionQuality.setSelection(1);
                    }
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etTractionQuality.setText(s);
                        etTractionQuality.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTractionQuality.getText().toString().trim().length() == 0) {
                    tvTractionQuality.setVisibility(View.GONE);
                    etTractionQuality.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvTractionQuality.setVisibility(View.VISIBLE);
                    etTractionQuality.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30) +
                            TextViewLinesUtil.getTextWidth(tvTractionQuality), 0);
                }
            }
        });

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
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        etTonCount.setText(s.subSequence(0, 1));
                        etTonCount.setSelection(1);
                    }
                }
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etTonCount.setText(s);
                        etTonCount.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etTonCount.getText().toString().trim().length() == 0) {
                    tvTonCount.setVisibility(View.GONE);
                    etTonCount.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30), 0);
                } else {
                    tvTonCount.setVisibility(View.VISIBLE);
                    etTonCount.setPadding(0, 0, UIUtils.getDimens(R.dimen.space_30) +
                            TextViewLinesUtil.getTextWidth(tvTonCount), 0);
                }
            }
        });


        // Only the preview image changes here. onClick reads the checked button again when
        // launching the camera and when showing the sample dialog.
        rgRecoign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_certificate) {
                    if (passBean.getIsNew() == 1) {
                        ivScannerDriving.setImageResource(R.mipmap.certifi);
                    } else {
                        ivScannerDriving.setImageResource(R.mipmap.xingshiz);
                    }
                } else if (checkedId == R.id.rb_invoice) {
                    ivScannerDriving.setImageResource(R.mipmap.vehicleinvoice);
                }
            }
        });
        // These two flags make each move of the header happen once per crossing of the container's
        // top edge. Without them, every scroll event would remove and re-add the view.
        scrollView.setOnScrollChanged(new DiyScrollView.OnScrollChanged() {
            boolean isStickOneTime = false;//防止执行多次
            boolean isNormalOneTime = true;//防止执行多次

            @Override
            public void onScroll(int dx, int dy, int odx, int ody) {
                // Once the scroll offset passes the container's top, the header moves into the
                // sticky container.
                if (dy >= ll_carTitleContainer.getTop()) {
                    isNormalOneTime = false;
                    if (!isStickOneTime) {
                        isStickOneTime = true;
                        // The container's current height is pinned before its child is removed, so
                        // the content below does not jump up by the header's height.
                        ViewGroup.LayoutParams lp = ll_carTitleContainer.getLayoutParams();
                        lp.height = ll_carTitleContainer.getHeight();
                        ll_carTitleContainer.setLayoutParams(lp);
                        ll_carTitleContainer.removeAllViews();
                        ll_stickContainer.removeAllViews();
                        ll_stickContainer.addView(stickView);
                    }
                } else {
                    // Scrolling back above the edge restores wrap_content and returns the header
                    // to the title container.
                    isStickOneTime = false;
                    if (!isNormalOneTime) {
                        isNormalOneTime = true;
                        ViewGroup.LayoutParams lp = ll_carTitleContainer.getLayoutParams();
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ll_carTitleContainer.setLayoutParams(lp);
                        ll_carTitleContainer.removeAllViews();
                        ll_stickContainer.removeAllViews();
                        ll_carTitleContainer.addView(stickView);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        getfouces();
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_next) { //下一步
            // A fast double tap or a failed check() stops here. The server check starts only from
            // CheckVinUtil's confirm callback.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_next) && check()) {
                new CheckVinUtil(mCreateOrderActivity, new CheckVinUtil.CheckListener() {
                    @Override
                    public void confirm() {
                        // saveValue must run before checkCarInfo, because the request is built
                        // solely from the order's fields.
                        saveValue();
                        checkCarInfo();
                    }

                    @Override
                    public void cancel() {

                    }
                }, vin).checkVin();
            }
        } else if (id == R.id.iv_scannerDriving) { //行驶证扫描
            // For new cars the document type follows the radio choice (certificate or invoice);
            // every other isNew value uses the vehicle licence. The result comes back in
            // onActivityResult under request code 136.
            intentSelect = new Intent(mCreateOrderActivity, CameraActivity.class);
            intentSelect.putExtra("outputFilePath", FileUtils.getPolicyPath());
            if (passBean.getIsNew() == 1) {
                intentSelect.putExtra("contentType", rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate
                        ? "certificate" : "invoice");
            } else {
                intentSelect.putExtra("contentType", "vehiclelicense");
            }
            startActivityForResult(intentSelect, 136);
        } else if (id == R.id.tv_PPXH) { //品牌型号
            // The model search needs a VIN, so an empty VIN field stops here. The search itself
            // uses the vin field after CheckVinUtil confirms.
            if (TextUtils.isEmpty(etVin.getText().toString().trim())) {
                T.showToast("请输入车架号");
                return;
            }
            new CheckVinUtil(mCreateOrderActivity, new CheckVinUtil.CheckListener() {
                @Override
                public void confirm() {
                    checkForVin();
                }

                @Override
                public void cancel() {

                }
            }, vin).checkVin();

        } else if (id == R.id.tv_RegisterDate) { //选择初登日期
            // Each date branch sets style so the shared btn_ok branch knows which wheel's time to
            // read and which text view to fill.
            newRegisterDateWheel();
            RegisterDateWheel.show();
            style = 1;
        } else if (id == R.id.tv_IssueDate) {//发证日期
            newIssueDateWheel();
            issueDateWheel.show();
            style = 7;
        } else if (id == R.id.tv_guohuDate) {//选择过户日期
            newGuoHuDateWheel();
            GuoHuDateWheel.show();
            style = 3;
        } else if (id == R.id.tv_carStyle) { //车型
            // The picker's callback updates vehicleCode and applies the same row-visibility rules
            // as setValueForRenewal. For hand cars it also writes "无" into the engine field, which
            // the engine watcher keeps as-is.
            DialogVehicleTypes dialogVehicleTypes = new DialogVehicleTypes(mCreateOrderActivity, (name, code) -> {
                tvCarStyle.setText(StringUtils.trimNull(name));//选择车型回调
                vehicleCode = StringUtils.trimNull(code);
                if (vehicleCode.equals("B02") || vehicleCode.equals("C90")) {
                    llTractionQuality.setVisibility(View.VISIBLE);
                } else {
                    llTractionQuality.setVisibility(View.GONE);
                }
                if (vehicleCode.startsWith("B") && !vehicleCode.equals("B02")) {
                    llTonCount.setVisibility(View.VISIBLE);
                } else {
                    llTonCount.setVisibility(View.GONE);
                }
                if (CityAndLogoUtils.isHandCar(vehicleCode)){
                    etEngineId.setText("无");
                }
            }, TAG);
            dialogVehicleTypes.show(vehicleCode);
        } else if (id == R.id.tv_carUseStyle) { //使用性质
            // This launches a separate screen for the car use type. Its result returns through
            // onActivityResult under Contacts.CAR_USE_TYPE, not through btn_ok.
            style = 5;
            intentSelect = new Intent(mCreateOrderActivity, CarUseTypeActivity.class);
            intentSelect.putExtra("msg", tvCarUseStyle.getText().toString().trim());

            startActivityForResult(intentSelect, Contacts.CAR_USE_TYPE);
        } else if (id == R.id.tv_licenseStyle) { //车牌类型
            // The licence-type selector is created once. Each pick updates the label and passBean,
            // and passBean's code is what saveValue sends as carKindCode.
            if (lisenceTypeSelectUtil == null) {
                lisenceTypeSelectUtil = new LisenceTypeSelectUtil(mCreateOrderActivity, TAG);
                lisenceTypeSelectUtil.setClickListener(new LisenceTypeSelectUtil.ItemClickListener() {
                    @Override
                    public void onItemClick(CarKindCodeBean carKindCodeBean) {
                        if (carKindCodeBean != null) {
                            tvLicenseStyle.setText(carKindCodeBean.getName());
                            passBean.setCarKindCodeBean(carKindCodeBean);
                        }
                    }
                });
            }
            lisenceTypeSelectUtil.show(passBean.getCarKindCodeBean() == null ? "" : passBean.getCarKindCodeBean().getCode());
        } else if (id == R.id.tv_InvoiceDate) {//发票日期
            style = 6;
            newfpDateWheel();
            fpDateWheel.show();
        } else if (id == R.id.btn_ok) {
            // 滚轴Wheel
            if (style == 1) {// 日期
                // 校验 不能晚于当前日期
                if (DateUtils.isPastNowDate(RegisterDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("初登日期不能大于当前日期");
                    return;
                }
                tvRegisterDate.setText(RegisterDateWheel.getTime());
                RegisterDateWheel.dismiss();

            } else if (style == 7) {
                if (DateUtils.isPastNowDate(issueDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("发证日期必须小于当前日期");
                    return;
                }
                tv_IssueDate.setText(issueDateWheel.getTime());
                issueDateWheel.dismiss();
            } else if (style == 3) {
                if (DateUtils.isPastNowDate(GuoHuDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("过户日期不能大于当前日期");
                    return;
                }
                tvGuohuDate.setText(GuoHuDateWheel.getTime());
                GuoHuDateWheel.dismiss();
            } else if (style == 6) {
                if (DateUtils.isPastNowDate(fpDateWheel.getTime(), "yyyy-MM-dd")) {
                    T.showToast("购车发票日期不能大于当前日期");
                    return;
                }
                tvInvoiceDate.setText(fpDateWheel.getTime());
                fpDateWheel.dismiss();
            }
        } else if (id == R.id.tv_input) {
            // The toggle's current text decides the direction. Switching to the form restores the
            // photo strip only if a photo was loaded; switching to the scanner always hides it.
            if (tvInput.getText().toString().contains("手动输入")) {
                rlScanner.setVisibility(View.GONE);
                llCarInfo.setVisibility(View.VISIBLE);
                if (ll_photoBg.getTag() != null && (boolean) ll_photoBg.getTag()) {
                    ll_photoBg.setVisibility(View.VISIBLE);
                } else {
                    ll_photoBg.setVisibility(View.GONE);
                }
                tvInput.setText("拍照/图片上传");
            } else {
                rlScanner.setVisibility(View.VISIBLE);
                llCarInfo.setVisibility(View.GONE);
                ll_photoBg.setVisibility(View.GONE);
                tvInput.setText("手动输入");
                // The sticky logic may have pinned the container to a fixed height, so it is reset
                // to wrap_content when the form is hidden.
                ViewGroup.LayoutParams lp = ll_carTitleContainer.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ll_carTitleContainer.setLayoutParams(lp);
            }
        } else if (id == R.id.tv_norInfo) {
            // Shows a sample image of the document the camera expects, using the same radio choice
            // and isNew rule as the camera launch.
            DialogXSZ dialogXSZ = passBean.getIsNew() == 1 ?
                    new DialogXSZ(mCreateOrderActivity, rgRecoign.getCheckedRadioButtonId() == R.id.rb_certificate ?
                            R.mipmap.certificate : R.mipmap.vehicleinvoicebig)
                    : new DialogXSZ(mCreateOrderActivity, R.mipmap.driver_car);
            dialogXSZ.show();
        } else if (id == R.id.tv_seatNum) { //座位数
            // The list holds "1座" through "100座", which is 100 entries. For hand cars "0座" is
            // inserted at index 0, giving 101 entries.
            List<ServiceNickBean> seatList = new ArrayList<>();
            for (int i = 0; i <= 99; i++) {
                seatList.add(new ServiceNickBean("", (i + 1) + "座"));
            }
            if (CityAndLogoUtils.isHandCar(vehicleCode)) {
                seatList.add(0, new ServiceNickBean("", "0座"));
            }
            DialogSeat dialogSeat = new DialogSeat(mCreateOrderActivity, seatList,
                    "请选择座位数", tvSeatNum.getText().toString());
            dialogSeat.setOnItemClickListener(serviceNickBean -> tvSeatNum.setText(serviceNickBean.getServiceName()));
            dialogSeat.show();

        } else if (id == R.id.tv_storeCity) { //城市选择
            intentSelect = new Intent(mCreateOrderActivity, CitySelectActivity.class);
            startActivityForResult(intentSelect, 1112);
        } else if (id == R.id.tv_storeType) {
            // A two-item wheel whose chosen string is written straight into tvStoreType. saveValue
            // turns it back into a code with get4sCode.
            String[] strings = new String[2];
            strings[0] = "是";
            strings[1] = "否";
            DialogOneWheel wheels = new DialogOneWheel(mCreateOrderActivity, strings);
            wheels.setWheelOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvStoreType.setText(wheels.getStringValue());
                    wheels.dismiss();
                }
            });
            wheels.show();
        }
    }

    /**
     * Moving focus onto the container takes it off any edit text. That also hides the engine tip
     * through the engine field's focus listener.
     */
    private void getfouces() {
        llInfo.setFocusable(true);
        llInfo.setFocusableInTouchMode(true);
        llInfo.requestFocus();
    }

    /**
     * 根据车架号查找车型
     */
    private void checkForVin() {
        dialogCARLoadingVin.show();
        Map<String, Object> vinMaps = new HashMap<>();
        vinMaps.put("token", SpUtils.getInstance().getToken());
        vinMaps.put("vin", vin.trim().toUpperCase());
        vinMaps.put("company", order.getCompany());
        vinMaps.put("insAccount", order.getInsAccount());
        vinMaps.put("order", order.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(mCreateOrderActivity, Contacts.carInfoComplement, new NetResponse<PpxhResponse>() {
            @Override
            public void onSuccessResponse(PpxhResponse ppxhResponse) {
                dialogCARLoadingVin.dismiss();
                if (ppxhResponse == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (ppxhResponse.isSuccess()) {
                    if (ppxhResponse.models == null || ppxhResponse.models.size() <= 0) {
                        jumpForPPXH(false, false, ppxhString, "", passBean.getLicenseNo(), SearchPpxhActivtiy.class, null, vin.trim().toUpperCase());
                    } else {
                        Bundle ppxhBundle = new Bundle();
                        ppxhBundle.putParcelableArrayList("list", ppxhResponse.getModels());
                        jumpForPPXH(true, false, ppxhString, "", passBean.getLicenseNo(), SearchPpxhForVinActivtiy.class, ppxhBundle, vin.trim().toUpperCase());
                    }
                } else {
                    T.showToast(ppxhResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String message) {
                dialogCARLoadingVin.dismiss();
                T.showToast(message);
            }
        }, vinMaps, TAG);

    }

    /**
     * Bundles the search context into extras and starts the screen with startActivity. No result
     * comes back through onActivityResult from this path.
     */
    private void jumpForPPXH(boolean vin_searchData, boolean isError, String get_ppxh, String desc, String licenseNo, Class jumpClass, Bundle ppxhBundle, String vin) {
        intentSelect = new Intent(mCreateOrderActivity, jumpClass);
        intentSelect.putExtra("vin_searchData", vin_searchData);
        intentSelect.putExtra("isError", isError);
        intentSelect.putExtra("get_ppxh", get_ppxh);
        intentSelect.putExtra("company", order.getCompany());
        intentSelect.putExtra("city", SpUtils.getInstance().getCity());
        intentSelect.putExtra("desc", desc);
        intentSelect.putExtra("licenseNo", licenseNo);
        intentSelect.putExtra("get_vin", vin);
        intentSelect.putExtra("insAccount", order.getInsAccount());
        intentSelect.putExtra("order", order.getOrder());
        if (ppxhBundle != null) {
            intentSelect.putExtras(ppxhBundle);
        }
        startActivity(intentSelect);
    }

    /**
     * 暂存数据
     */
    private void saveValue() {
        // A missing order fails here explicitly rather than on the first setter.
        if (order == null) {
            throw new NullPointerException("order is empty");
        }

        if (passBean.getResponse() != null && passBean.getResponse().getUsers() != null) {
            order.setUsers(passBean.getResponse().getUsers());
        }
        order.setIsNew(passBean.getIsNew());

        // A new car without a licence number uses the engine number instead, upper-cased. Six or
        // more characters keep only the last six: "ab123456789" gives "456789", while "a12" gives
        // "A12".
        if (order.getIsNew() == 1) {//车牌号
            if (TextUtils.isEmpty(passBean.getLicenseNo())) {
                if (TextUtils.isEmpty(enid.trim()) || enid.trim().length() < 6) {
                    order.setLicenseNo(enid.trim().toUpperCase());
                } else {
                    order.setLicenseNo(enid.trim().substring(enid.trim().length() - 6).toUpperCase());
                }
            } else {
                order.setLicenseNo(passBean.getLicenseNo());
            }
            L.d(order.getLicenseNo());
        } else {
            order.setLicenseNo(passBean.getLicenseNo());
        }


        order.setUser(SpUtils.getInstance().getUser());

        order.setCarKindCode(passBean.getCarKindCodeBean() == null ?
                "" : passBean.getCarKindCodeBean().getCode());

        order.setVehicleKindCode(vehicleCode);//车型编码
        order.setBrandName(tvPPXH.getText().toString().trim());
        order.setEngine(enid.trim());
        L.d(order.getEngine());
        order.setEnrollDate(tvRegisterDate.getText().toString().trim());//初次登记日期
        order.setVin(vin.trim().toUpperCase());
        L.d(order.getVin());
        order.setModelCode(modelCode);
        // The car use type is stored as a display name in the view and is converted back to a code
        // here.
        order.setCarUsedType(CityAndLogoUtils.getUsedCode(tvCarUseStyle.getText().toString().trim()));//车辆用途
        // When the switch is off, an empty transfer date is sent, even if a date was picked
        // earlier.
        if (ckIsGuohu.isChecked()) {//最近一次过户日期
            order.setTransferDate(tvGuohuDate.getText().toString().trim());
        } else {
            order.setTransferDate("");
        }
        // Example: "7座" becomes 7 and an empty field becomes 0.
        if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
            order.setVehicleSeat(0);
        } else {
            order.setVehicleSeat(Integer.parseInt
                    (tvSeatNum.getText().toString().replace("座", "")));
        }

        order.setExhaustScale(UIUtils.parseToDouble(etExhaustScale.getText().toString()));

        // The invoice fields are written only while their section is visible. Otherwise the order
        // keeps whatever values it already held.
        if (llNewCarInvoice.getVisibility() == View.VISIBLE) {
            order.setCarReceiptDate(tvInvoiceDate.getText().toString());//发票日期
            order.setCarReceiptNo(etNewFpNum.getText().toString());
        }
        order.setWholeWeight(TextUtils.isEmpty(etCurbWeight.getText().toString()) ? 0d : Double.parseDouble(etCurbWeight.getText().toString()));
        // A hidden loan row always sends 0, whatever state the switch is in.
        if (rlIsNeedKnowLoan.getVisibility() == View.VISIBLE) {
            order.setIsLoanCar(ckIsLoan.isChecked() ? 1 : 0);
        } else {
            order.setIsLoanCar(0);
        }
        // The price text is sent as-is, so an empty display sends an empty string.
        order.setNewCarPrice(tvPrice.getText().toString());
        if (llTractionQuality.getVisibility() == View.VISIBLE) {
            order.setHaulage(etTractionQuality.getText().toString());
        } else {
            order.setHaulage("");
        }
        order.setTonCount(TextUtils.isEmpty(etTonCount.getText().toString()) ? 0d : Double.parseDouble(etTonCount.getText().toString()));
        // When the sales section is hidden, its four order fields are left untouched rather than
        // cleared.
        if (llCarSalesComapny.getVisibility() == View.VISIBLE) {
            order.setSale4SFlag(CityAndLogoUtils.get4sCode(tvStoreType.getText().toString()));//是否4S
            order.setSaleCompanyName(etCarSalesCompanyName.getText().toString());
            order.setSaleAreaName(tvStoreCity.getText().toString());
            order.setSaleAreaCode(tvStoreCity.getTag() == null ? "" : tvStoreCity.getTag().toString());
        }
        if (ll_issueDate.getVisibility() == View.VISIBLE) {
            order.setCertifyDate(tv_IssueDate.getText().toString());
        } else {
            order.setCertifyDate("");
        }
    }

    /**
     * @Description: 验证
     */
    private boolean check() {
        if (ckIsGuohu.isChecked()) {
            if (TextUtils.isEmpty(tvGuohuDate.getText().toString().trim())) {
                T.showToast("请选择过户日期");
                return false;
            }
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
            if (TextUtils.isEmpty(etTractionQuality.getText().toString())) {
                T.showToast("请输入牵引质量");
                return false;
            } else {
                if (Double.parseDouble(etTractionQuality.getText().toString()) <= 0d) {
                    T.showToast("请输入正确的牵引质量");
                    return false;
                }
            }
        }

        // Curb weight is optional, but when present it must be greater than 0 and at most
        // 999999.99. Ton count uses the same range but is required when its row is visible.
        if (!TextUtils.isEmpty(etCurbWeight.getText().toString())) {
            if (Double.parseDouble(etCurbWeight.getText().toString().trim()) <= 0d ||
                    Double.parseDouble(etCurbWeight.getText().toString().trim()) > 999999.99) {
                T.showToast("请输入正确的整备质量");
                return false;
            }
        }

        if (llTonCount.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTonCount.getText().toString())) {
                T.showToast("请输入核定载质量");
                return false;
            } else {
                if (Double.parseDouble(etTonCount.getText().toString().trim()) <= 0d ||
                        Double.parseDouble(etTonCount.getText().toString().trim()) > 999999.99) {
                    T.showToast("请输入正确的核定载质量");
                    return false;
                }
            }
        }

        // The register date must be present, pass isRegisterDate, and not be later than today,
        // checked in that order.
        if (TextUtils.isEmpty(tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择初登日期");
            return false;
        }
        if (!ValidateUtils.isRegisterDate(tvRegisterDate.getText().toString().trim())) {
            T.showToast("请选择正确的日期格式");
            return false;
        }
        // 校验 不能晚于当前日期
        if (DateUtils.isPastNowDate(tvRegisterDate.getText().toString().trim(), "yyyy-MM-dd")) {
            T.showToast("初登日期必须小于当前日期");
            return false;
        }
        // The issue date is optional even when its row is visible. Only a filled value is checked
        // for format and for not being later than today.
        if (ll_issueDate.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(tv_IssueDate.getText().toString().trim())) {
                if (!ValidateUtils.isRegisterDate(tv_IssueDate.getText().toString().trim())) {
                    T.showToast("请选择正确的发证日期格式");
                    return false;
                }
                if (DateUtils.isPastNowDate(tv_IssueDate.getText().toString().trim(), "yyyy-MM-dd")) {
                    T.showToast("发证日期必须小于当前日期");
                    return false;
                }
            }
        }
        if (llExhaustScale.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etExhaustScale.getText().toString().trim())) {
                T.showToast("请输入排量信息");
                return false;
            }
        }
        // The invoice date and number are required only when the company's newCarReceipt flag is 1
        // and the section is visible. The number may be at most 10 characters long.
        if (llNewCarInvoice.getVisibility() == View.VISIBLE &&
                order.getCompanyInfo() != null &&
                order.getCompanyInfo().getNewCarReceipt() == 1) {
            if (TextUtils.isEmpty(tvInvoiceDate.getText().toString())) {
                T.showToast("请选择购车发票日期");
                return false;
            }
            if (TextUtils.isEmpty(etNewFpNum.getText().toString())) {
                T.showToast("请输入购车发票号码");
                return false;
            }

            if (etNewFpNum.getText().toString().length() > 10) {
                T.showToast("请输入正确的购车发票号码");
                return false;
            }
        }
        return true;
    }

    /**
     * The wheel is built once, starting at the field's date if one is set. Later openings reuse
     * it, unless trafficCheck nulls it so the next opening starts from the replaced date.
     */
    private void newRegisterDateWheel() {
        if (RegisterDateWheel == null) {
            if (TextUtils.isEmpty(tvRegisterDate.getText().toString())) {
                RegisterDateWheel = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                RegisterDateWheel = new DialogNowEndDate(mCreateOrderActivity,
                        tvRegisterDate.getText().toString());
            }
            RegisterDateWheel.setWheelOnclickListener(this);
        }
    }

    private void newIssueDateWheel() {
        if (issueDateWheel == null) {
            if (TextUtils.isEmpty(tv_IssueDate.getText().toString())) {
                issueDateWheel = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                issueDateWheel = new DialogNowEndDate(mCreateOrderActivity,
                        tv_IssueDate.getText().toString());
            }
            issueDateWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * Built and reused the same way as the register-date wheel, but with DialogRegisterDate.
     * Nothing ever resets it, so it keeps its first starting date.
     */
    private void newGuoHuDateWheel() {
        if (GuoHuDateWheel == null) {

            if (TextUtils.isEmpty(tvGuohuDate.getText().toString())) {
                GuoHuDateWheel = new DialogRegisterDate(mCreateOrderActivity);

            } else {
                GuoHuDateWheel = new DialogRegisterDate(mCreateOrderActivity,
                        tvGuohuDate.getText().toString());

            }


            GuoHuDateWheel.setWheelOnclickListener(this);
        }

    }

    private void newfpDateWheel() {
        if (fpDateWheel == null) {

            if (TextUtils.isEmpty(tvInvoiceDate.getText().toString())) {
                fpDateWheel = new DialogRegisterDate(mCreateOrderActivity);

            } else {
                fpDateWheel = new DialogRegisterDate(mCreateOrderActivity,
                        tvInvoiceDate.getText().toString());

            }


            fpDateWheel.setWheelOnclickListener(this);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == Contacts.CAR_USE_TYPE) {
            tvCarUseStyle.setText(StringUtils
                    .trimNull(data.getStringExtra("selectvalue")));//车辆用途
        } else if (requestCode == 136 && resultCode == Activity.RESULT_OK) {
            // OCR runs only when the camera returned a content type. CheckPartyUtil maps that type
            // to the code passed to RecognizeService.
            String contentType = StringUtils.trimNull(data.getStringExtra("contentType"));
            pictureInfo = data.getParcelableExtra("contentTypeBean");
            if (pictureInfo == null) {
                pictureInfo = new PictureInfo();
            }
            if (!TextUtils.isEmpty(contentType)) {
                showWaitDialog();
                RecognizeService.getInstance().RecognizeInter(mCreateOrderActivity, new File(pictureInfo.getCompressPath()), CheckPartyUtil.getOcrCode(contentType), new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(Recognition recongin) {
                        // A successful recognition switches to the form view in every case, before
                        // the result type is examined.
                        hideWaitDialog();
                        rlScanner.setVisibility(View.GONE);
                        llCarInfo.setVisibility(View.VISIBLE);
                        tvInput.setText("拍照/图片上传");
                        if (ll_photoBg.getTag() != null && (boolean) ll_photoBg.getTag()) {
                            ll_photoBg.setVisibility(View.VISIBLE);
                        }
                        // The result type picks the setScannerValue overload. For used cars, a
                        // driving licence whose plate differs from the order's plate is applied
                        // only after the user confirms in a dialog.
                        if (recongin instanceof DrivingRecognitionBean) {
                            DrivingRecognitionBean bean = (DrivingRecognitionBean) recongin;
                            if (passBean.getIsNew() == 1) {
                                setScannerValue(bean);
                            } else {
                                if (!TextUtils.isEmpty(bean.getLicenseNo()) && !passBean.getLicenseNo().equals(bean.getLicenseNo())) {
                                    DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE,
                                            "重要提示", false, "识别行驶证的车牌号" + bean.getLicenseNo() + "与当前使用车牌号不一致，是否继续使用扫描数据（车牌号除外）；",
                                            "使用", "取消", view -> {
                                                setScannerValue(bean);
                                                ((Dialog) view.getTag()).dismiss();
                                            }, view -> ((Dialog) view.getTag()).dismiss());
                                } else {
                                    setScannerValue(bean);
                                }
                            }
                        }
                        if (recongin instanceof ConformityCertificateRecognitionBean) {
                            ConformityCertificateRecognitionBean bean = (ConformityCertificateRecognitionBean) recongin;
                            setScannerValue(bean);
                        }
                        if (recongin instanceof VehicleInvoiceBean) {
                            VehicleInvoiceBean bean = (VehicleInvoiceBean) recongin;
                            setScannerValue(bean);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        hideWaitDialog();
                        T.showToast(errorMsg);
                    }
                });
            }
        } else if (requestCode == 1112 && resultCode == 1110) {
            // The city screen signals success with 1110, not RESULT_OK. The name goes into the
            // text and the code into the tag, which saveValue reads.
            CityInfo cityInfo = data.getParcelableExtra("cityInfo");
            if (cityInfo != null) {
                tvStoreCity.setText(cityInfo.getName());
                tvStoreCity.setTag(cityInfo.getCode());
            }
        }
    }

    /**
     * 行驶证
     *
     * @param bean
     */
    private void setScannerValue(DrivingRecognitionBean bean) {
        ll_photoBg.setVisibility(View.VISIBLE);
        ll_photoBg.setTag(true);
        CityAndLogoUtils.setImageScale(mCreateOrderActivity, image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        etVin.setText(bean.getVin());
        etVin.setSelection(etVin.getText().length());
        // For new cars an engine value of "无" leaves the field empty. For other cars the scanned
        // engine text is written as-is.
        if (passBean.getIsNew() == 1) {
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
        tv_IssueDate.setText(bean.getCertifyDate());
        // Clearing tvPPXH forces check() to demand a new model pick. modelCode is left as it was.
        ppxhString = TextUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName();
        if (!TextUtils.isEmpty(tvPPXH.getText().toString())) {
            tvPPXH.setText("");
        }
    }

    /**
     * 新车合格证
     *
     * @param bean
     */
    private void setScannerValue(ConformityCertificateRecognitionBean bean) {
        ll_photoBg.setVisibility(View.VISIBLE);
        ll_photoBg.setTag(true);
        CityAndLogoUtils.setImageScale(mCreateOrderActivity, image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        etVin.setText(bean.getVin());
        etVin.setSelection(etVin.getText().length());

        if (!TextUtils.isEmpty(bean.getEngine()) && bean.getEngine().equals("无")) {
            etEngineId.setText("");
        } else {
            etEngineId.setText(bean.getEngine());
            etEngineId.setSelection(etEngineId.getText().length());
        }
        ppxhString = TextUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName();
        if (!TextUtils.isEmpty(tvPPXH.getText().toString())) {
            tvPPXH.setText("");
        }
        etExhaustScale.setText(String.valueOf(bean.getExhaustScale()));
        etCurbWeight.setText(bean.getWholeWeight() == 0 ? "" : String.valueOf(bean.getWholeWeight()));
        if (!TextUtils.isEmpty(bean.getHaulage()) && Double.parseDouble(bean.getHaulage()) != 0d) {
            etTractionQuality.setText(bean.getHaulage());
        } else {
            etTractionQuality.setText("");
        }
        // A seat count from the scan is used only when the seat field is still empty, so an
        // earlier choice is never overwritten.
        if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(vehicleCode)) {
                tvSeatNum.setText(String.format("%s座", bean.getVehicleSeat()));
            } else {
                tvSeatNum.setText(bean.getVehicleSeat() == 0 ?
                        "" : String.format("%s座", bean.getVehicleSeat()));
            }
        }
    }

    /**
     * 车辆发票
     *
     * @param bean
     */
    private void setScannerValue(VehicleInvoiceBean bean) {
        ll_photoBg.setVisibility(View.VISIBLE);
        ll_photoBg.setTag(true);
        CityAndLogoUtils.setImageScale(mCreateOrderActivity, image, pictureInfo == null ? "" : pictureInfo.getOriginalPath());
        etVin.setText(bean.getVin());
        etVin.setSelection(etVin.getText().length());
        if (!TextUtils.isEmpty(bean.getEngine()) && bean.getEngine().equals("无")) {
            etEngineId.setText("");
        } else {
            etEngineId.setText(bean.getEngine());
            etEngineId.setSelection(etEngineId.getText().length());
        }
        if (TextUtils.isEmpty(tvSeatNum.getText().toString())) {
            if (CityAndLogoUtils.isHandCar(vehicleCode)) {
                tvSeatNum.setText(String.format("%s座", bean.getVehicleSeat()));
            } else {
                tvSeatNum.setText(bean.getVehicleSeat() == 0 ?
                        "" : String.format("%s座", bean.getVehicleSeat()));
            }
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            llGuohuDate.setVisibility(View.VISIBLE);
        } else {
            llGuohuDate.setVisibility(View.GONE);
        }
        getfouces();
    }

    /**
     * Sends the saved order fields for verification, so saveValue (or direct order setters) must
     * have run first. Success moves on to SelectInstanceFragment; every other outcome is chosen by
     * the response code.
     */
    private void checkCarInfo() {
        dialogGifLoading.show();

        Map<String, Object> maps = new HashMap<>();
        maps.put("token", SpUtils.getInstance().getToken());
        maps.put("company", order.getCompany());
        maps.put("licenseNo", order.getLicenseNo());
        maps.put("vin", order.getVin());
        maps.put("engine", order.getEngine());
        maps.put("enrollDate", order.getEnrollDate());
        maps.put("carKindCode", order.getCarKindCode());
        maps.put("carUsedType", order.getCarUsedType());
        maps.put("modelCode", order.getModelCode());
        maps.put("brandName", order.getBrandName());
        maps.put("vehicleSeat", order.getVehicleSeat());
        maps.put("exhaustScale", order.getExhaustScale());
        maps.put("insAccount", order.getInsAccount());
        maps.put("order", order.getOrder());
        maps.put("isNew", order.getIsNew());
        maps.put("vehicleKindCode", order.getVehicleKindCode());
        maps.put("wholeWeight", order.getWholeWeight());
        maps.put("transferDate", order.getTransferDate());
        maps.put("haulage", order.getHaulage());
        maps.put("tonCount", order.getTonCount());
        maps.put("certifyDate",order.getCertifyDate());
        RequestCheckRsaUtil.getInstance().requestIntercept(mCreateOrderActivity, Contacts.checkCarInfo, new NetResponse<CheckCarInfoResponse>() {
            @Override
            public void onSuccessResponse(CheckCarInfoResponse checkCarInfoResponse) {
                dialogGifLoading.dismiss();
                // The energy fields are copied before the success test, so they reach the order on
                // every reply that arrives.
                order.setEnergyFlag(checkCarInfoResponse.getEnergyFlag());
                order.setEnergyType(checkCarInfoResponse.getEnergyType());
                if (checkCarInfoResponse.isSuccess()) {
                    mCreateOrderActivity.switchFragment(SelectInstanceFragment.newInstance(order), true);
                } else {
                    // With a suggestion, a dialog offers two paths: one listener reopens the model
                    // search with the error text, and the other applies the suggested model.
                    // Without a suggestion, the search opens at once.
                    if (checkCarInfoResponse.getCode().equals("CAR_TYPE_ERROR")) {
                        if (!TextUtils.isEmpty(checkCarInfoResponse.suggestValue)) {
                            entry = JsonUtil.objectFromJson(checkCarInfoResponse.suggestValue, CarInfo.class);
                            DialogTool.createCarCheckError(mCreateOrderActivity, 9, entry, "返回修改", "使用推荐车型报价",
                                    view -> {
                                        jumpForPPXH(true, true,
                                                TextUtils.isEmpty(checkCarInfoResponse.showValue) ? "" : checkCarInfoResponse.showValue,
                                                TextUtils.isEmpty(checkCarInfoResponse.getDesc()) ? "" : checkCarInfoResponse.getDesc()
                                                , order.getLicenseNo(), SearchPpxhActivtiy.class, null,
                                                vin.trim().toUpperCase());
                                        ((Dialog) view.getTag()).dismiss();
                                    }, view -> {
                                        // Only non-empty suggested fields are applied, each to
                                        // both the view and the order. A price that parses to zero
                                        // is skipped.
                                        if (!TextUtils.isEmpty(entry.getVehicleName())) {
                                            ppxhString = entry.getVehicleName();
                                            tvPPXH.setText(ppxhString);
                                            order.setBrandName(ppxhString);
                                        }
                                        if (!TextUtils.isEmpty(entry.getVehicleId())) {
                                            modelCode = entry.getVehicleId();
                                            order.setModelCode(modelCode);
                                        }
                                        if (!TextUtils.isEmpty(entry.getExhaustScale())) {
                                            etExhaustScale.setText(entry.getExhaustScale());
                                            order.setExhaustScale(Double.parseDouble(entry.getExhaustScale()));
                                        }

                                        if (!TextUtils.isEmpty(entry.getPriceT())) {
                                            if (Double.parseDouble(entry.getPriceT()) != 0d) {
                                                setCarPriceValue(entry.getPriceT());
                                                order.setNewCarPrice(tvPrice.getText().toString());
                                            }
                                        }
                                        // The check is sent again from the updated order without
                                        // calling saveValue, so other edits in the form are not
                                        // picked up.
                                        checkCarInfo();
                                        ((Dialog) view.getTag()).dismiss();
                                    });

                        } else {
                            jumpForPPXH(true, true,
                                    TextUtils.isEmpty(checkCarInfoResponse.showValue) ? "" : checkCarInfoResponse.showValue,
                                    TextUtils.isEmpty(checkCarInfoResponse.getDesc()) ? "" : checkCarInfoResponse.getDesc()
                                    , order.getLicenseNo(), SearchPpxhActivtiy.class, null,
                                    vin.trim().toUpperCase());
                        }
                    } else if (checkCarInfoResponse.getCode().equals("CAR_VERIFY_ERROR")) {
                        DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE,
                                "error", TextUtils.isEmpty(checkCarInfoResponse.getDesc()) ? "无法获取详情" : checkCarInfoResponse.getDesc(), "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });
                    } else if (checkCarInfoResponse.getCode().equals("CGS_CHECK")) {
                        // One listener continues to the next step with the order unchanged. The
                        // other parses the error field into a TrafficBean and refills the form,
                        // after which the user must press next again.
                        Dialog dialogcgs = DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE,
                                "hint", true, checkCarInfoResponse.getDesc(), "继续报价", "替换", view -> {
                                    mCreateOrderActivity.switchFragment(SelectInstanceFragment.newInstance(order), true);
                                    ((Dialog) view.getTag()).dismiss();
                                }, view -> {
                                    TrafficBean trafficBean = JsonUtil.objectFromJson(checkCarInfoResponse.getErrorField(), TrafficBean.class);
                                    trafficCheck(trafficBean);
                                    ((Dialog) view.getTag()).dismiss();
                                });

                        if (dialogcgs != null) {
                            Button btncancel = (Button) dialogcgs.findViewById(R.id.btn_cancel);

                            // The cancel button is visible only when isCgs is 2, which applies to
                            // both the CGS_CHECK and CGS_FAIL dialogs.
                            if (checkCarInfoResponse.getIsCgs() == 2) {
                                btncancel.setVisibility(View.VISIBLE);
                            } else {
                                btncancel.setVisibility(View.GONE);
                            }

                        }

                    } else if (checkCarInfoResponse.getCode().equals("CGS_FAIL")) {
                        Dialog dialog = DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE,
                                "error", true, checkCarInfoResponse.getDesc(), "继续报价", "确认", view -> {
                                    mCreateOrderActivity.switchFragment(SelectInstanceFragment.newInstance(order), true);
                                    ((Dialog) view.getTag()).dismiss();
                                }, view -> {
                                    ((Dialog) view.getTag()).dismiss();
                                });

                        if (dialog != null) {
                            Button btncancel = (Button) dialog.findViewById(R.id.btn_cancel);

                            if (checkCarInfoResponse.getIsCgs() == 2) {
                                btncancel.setVisibility(View.VISIBLE);
                            } else {
                                btncancel.setVisibility(View.GONE);
                            }

                        }


                    } else if (checkCarInfoResponse.getCode().equals("SYSTEM_ERROR")) {
                        // The retry listener calls checkCarInfo again with the same order.
                        DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, checkCarInfoResponse.getDesc(), "关闭", "重试", view -> {
                            ((Dialog) view.getTag()).dismiss();

                        }, view -> {
                            checkCarInfo();
                            ((Dialog) view.getTag()).dismiss();

                        });
                    } else {
                        DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE,
                                "error", TextUtils.isEmpty(checkCarInfoResponse.getDesc()) ? "无法获取详情" : checkCarInfoResponse.getDesc(), "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });
                    }
                }
            }

            @Override
            public void onErrorResponse(String message) {
                dialogGifLoading.dismiss();
                T.showToast(message);
            }
        }, maps, TAG);
    }

    /**
     * Overwrites the form with the server's values, but only for non-empty fields. Row visibility
     * and the order itself are not updated here, so the values take effect when next is pressed
     * again.
     */
    private void trafficCheck(TrafficBean trafficBean) {
        if (!TextUtils.isEmpty(trafficBean.getCarKindCode())) {
            tvLicenseStyle.setText(CityAndLogoUtils.getCarKindName(trafficBean.getCarKindCode()));
            if (passBean.getCarKindCodeBean() != null) {
                passBean.getCarKindCodeBean().setCode(trafficBean.getCarKindCode());
            }
        }
        // A transfer date is applied only while the switch is on. Otherwise it is dropped.
        if (!TextUtils.isEmpty(trafficBean.getTransferDate())) {
            if (ckIsGuohu.isChecked()) {
                tvGuohuDate.setText(trafficBean.getTransferDate());
            }
        }

        if (!TextUtils.isEmpty(trafficBean.getEnrollDate())) {
            tvRegisterDate.setText(trafficBean.getEnrollDate());
            // Dropping the wheel makes the next opening rebuild it starting at the new register
            // date.
            RegisterDateWheel = null;
        }
        if (!TextUtils.isEmpty(trafficBean.getVin())) {
            // With encryption display, the watcher is detached so setting the getDisplayStr form
            // does not overwrite vin. It is then re-seeded with the full value and re-attached.
            // Without encryption, the normal text change updates vin through the watcher.
            if (passBean.isEncryption()) {
                etVin.removeTextChangedListener(vinTextWatcher);
                vin = trafficBean.getVin();
                etVin.setText(UIUtils.getDisplayStr(vin, 0, 8, 10));
                etVin.setSelection(etVin.getText().length());
                vinTextWatcher.setValue(vin);
                etVin.addTextChangedListener(vinTextWatcher);
            } else {
                etVin.setText(trafficBean.getVin());
                etVin.setSelection(etVin.getText().length());
            }
        }
        if (!TextUtils.isEmpty(trafficBean.getEngine())) {
            if (passBean.isEncryption()) {
                etEngineId.removeTextChangedListener(engineIdWatcher);
                enid = trafficBean.getEngine();
                etEngineId.setText(UIUtils.getDisplayStr(enid, 4, 0, 2));
                etEngineId.setSelection(etEngineId.getText().length());
                engineIdWatcher.setValue(enid);
                etEngineId.addTextChangedListener(engineIdWatcher);
            } else {
                etEngineId.setText(trafficBean.getEngine());
                etEngineId.setSelection(etEngineId.getText().length());
            }
        }
        if (!TextUtils.isEmpty(trafficBean.getCarUsedType())) {
            tvCarUseStyle.setText(CityAndLogoUtils.getUsedType(trafficBean.getCarUsedType()));
        }
        if (!TextUtils.isEmpty(trafficBean.getVehicleKindCode())) {
            tvCarStyle.setText(CityAndLogoUtils.getVehicleName(trafficBean.getVehicleKindCode()));
            vehicleCode = trafficBean.getVehicleKindCode();
        }
        if (!TextUtils.isEmpty(trafficBean.getModelCode())) {
            modelCode = trafficBean.getModelCode();
        }
        if (!TextUtils.isEmpty(trafficBean.getBrandName())) {
            ppxhString = trafficBean.getBrandName();
            tvPPXH.setText(ppxhString);
        }
        // Example: a seat value of "5" becomes "5座", which saveValue parses back to 5.
        if (!TextUtils.isEmpty(trafficBean.getVehicleSeat())) {
            tvSeatNum.setText(String.format("%s座", trafficBean.getVehicleSeat()));
        }
        // The curb weight, haulage and ton count all show zero as empty and otherwise keep the
        // server's text unchanged.
        if (!TextUtils.isEmpty(trafficBean.getWholeWeight())) {
            etCurbWeight.setText(Double.parseDouble(trafficBean.getWholeWeight()) == 0d ? "" : trafficBean.getWholeWeight());
        }
        if (!TextUtils.isEmpty(trafficBean.getExhaustScale())) {
            etExhaustScale.setText(trafficBean.getExhaustScale());

        }
        if (!TextUtils.isEmpty(trafficBean.getHaulage())) {
            etTractionQuality.setText(Double.parseDouble(trafficBean.getHaulage()) == 0d ? "" : trafficBean.getHaulage());
        }
        if (!TextUtils.isEmpty(trafficBean.getTonCount())) {
            etTonCount.setText(Double.parseDouble(trafficBean.getTonCount()) == 0d ? "" : trafficBean.getTonCount());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FillCarinfoFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FillCarinfoFragment");
    }

}
