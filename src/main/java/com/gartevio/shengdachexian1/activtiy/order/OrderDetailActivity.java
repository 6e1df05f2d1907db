/*
 * Shows one insurance order, passed in as an OrderDetailsResponse extra, and drives the actions
 * allowed at its current status. init reads the extras, then initView picks colours, title,
 * buttons and visible sections from the status code and hands off to setViewValue, which fills the
 * vehicle, coverage, people, invoice, policy-number and claim sections; myEvent then wires the
 * clicks and registerLiveDateBus listens for identity updates. The single response field is shared
 * state: click handlers pass it to follow-up screens, and network callbacks, dialogs and bus
 * events change it in place. Server calls go through RequestCheckRsaUtil with a token and the
 * order id, and most of them show a wait dialog before the request and hide it in their callbacks.
 * The pay path chains checkPayOrNot, identityCheck, dq and PaicPay according to the codes the
 * server returns.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.InfoCollectionActivity;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.PaicUploadFileActivity;
import com.gartevio.shengdachexian1.activtiy.SpecialDetailActivity;
import com.gartevio.shengdachexian1.activtiy.TransferInsurancePolicy;
import com.gartevio.shengdachexian1.activtiy.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.adapter.BaoDanHaoItemAdapter;
import com.gartevio.shengdachexian1.adapter.NestAdapter;
import com.gartevio.shengdachexian1.adapter.OrderDetailNoninsAdapter;
import com.gartevio.shengdachexian1.adapter.OrderDetailSpecialInsuranceAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.AppScheme;
import com.gartevio.shengdachexian1.base.bean.CheckCarBean;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.Operation;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.example.common.bean.TreeBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrderShareTextResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse;
import com.gartevio.shengdachexian1.base.response.SchemeListResponse;
import com.gartevio.shengdachexian1.base.response.ZaicUploadUrl;
import com.gartevio.shengdachexian1.dialog.DialogPayPaic;
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck;
import com.gartevio.shengdachexian1.dialog.DialogShare;
import com.gartevio.shengdachexian1.dialog.DialogShowFl;
import com.gartevio.shengdachexian1.dialog.DialogShowRemark;
import com.gartevio.shengdachexian1.dialog.DialogYh;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.DragFloatImageView;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements View.OnClickListener so that one onClick method, registered in myEvent, can route
 * most taps by view id; buttons whose behaviour depends on the order status get their own
 * anonymous listeners in initView instead.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the request tag to every RequestCheckRsaUtil call in this class and to dialogs
     * such as DialogShare and DialogPaySafeCheck, so those calls are tied to this screen.
     */
    private final String TAG = OrderDetailActivity.class.getSimpleName();

    private TitleBar orderDetailTitle;
    private TextView tvBxName, tvPremium, tvPremiumYh;
    private TextView tvBType;
    private TextView tvAgencyName;
    private LinearLayout llBaoDanHao;
    private TextView tvBaoDanHaoRefresh;
    private RecyclerView ryBaoDanHao;
    private TextView tvTip;
    private LinearLayout layoutTip;
    private TextView tips;
    private ImageView ivBxLogo, ivFeilv;
    private LinearLayout llBiInsurance;
    private LinearLayout llStatus, llFeilv, llButton, llFront;
    private TextView tvStatus, tvXiangqing;
    private Button btnOrderDetail, btnOrderDetailOne, btnOrderDetailTwo;
    private TextView tvBrandName, tvVin, tvEngine, tvCarUseType, tvEnrollDate, tvIsTransfer, tvTransferDate;
    private TextView tvCompanyModify, tvInsuranceModify, tvGxrModify, tvCarInfoModify;

    private TextView tvInsuranceInfo, tvTbrName, tvDriverName, tvBbrName, tvTbrCardIdTip, tvTbrCardId, tvDriverCardIdTip, tvDriverCardId, tvBbrCardIdTip, tvBbrCardId, tvNsrName, tvNsrNum;
    private TextView tvCiTime, tvBiTime, tvBiModify;
    private TextView tvBiPremium, tvCiPremium, tvIsTax, tvTaxPremium;

    private TextView tvTeyueModify, tvCliamModify, tvNoninsModify;
    private TextView tvBiCliam, tvBiInfo;
    private TextView tvCiCliam, tvCiInfo;
    private DiyListView lvSpecial, lvNonins;

    private LinearLayout llFpInfo, llDriverInfo, llTbrInfo, llTeyuexianInfo, llCiCliamInfo, llBiCliamInfo, llFp, llBbrInfo, llNonins, llCliam;
    private DragFloatImageView moveView;
    private RecyclerView ryInsuranceItem, ryTouBaoDanHao;

    private NestedScrollView svMain;
    private LinearLayout llTransferDate, llTouBaoDanHao;
    /**
     * Scratch slot reused by every expand/collapse arrow update in this class; each update assigns
     * a fresh drawable just before using it, so no section relies on the value a previous update
     * left here.
     */
    private Drawable rightDrawable;
    /**
     * Scratch intent reused by most screen launches; each handler overwrites it just before
     * startActivity, so it carries no meaning from one click to the next.
     */
    private Intent intent;
    /**
     * Whether the fee dialog opened from ll_feilv may edit the value. ModifuShowOrHid is the only
     * writer and DialogShowFl reads it, so it stays false when the status passes View.GONE, when
     * the order forbids discount changes, or when the order's city differs from the stored city.
     */
    private boolean canChangefv;
    /**
     * Holds the dialog that checkPayOrNot builds for the MESSAGE_PAY or NEED_DQ codes; a new
     * instance replaces the old one each time one of those codes comes back.
     */
    private DialogPayPaic dialogPayPaic;
    /**
     * Created lazily by GotoQuote on first use and reused afterwards; GotoQuote hands it the
     * current response before each quote so that edits such as a new preDiscount are included.
     */
    private ModifyQuoteAgainUtil util;//重新报价
    /**
     * Where the screen was opened from. The value "orderList" changes the back label, makes back
     * behave as a normal back press, and stops status 32 from fetching the plan dialog
     * automatically.
     */
    private String source;
    /**
     * The order shown on this screen, shared by every handler. The event bus observer,
     * identityCheck, queryNonStatus, queryUploadList and the fee dialog all change it in place,
     * and follow-up screens receive it as a parcel extra.
     */
    OrderDetailsResponse response;
    /**
     * Scratch text reused by setGxrVlaue while it builds the display name for each person; it
     * holds only the last name written.
     */
    private String tip = "";
    /**
     * Plate text used as the prefix of the title; initView sets it to an empty string when the
     * order has none, so the title then shows only the status suffix.
     */
    private String LicenseNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Every view below is required: findRequiredView throws at the first id missing from the
        // layout, so a layout change that drops one of these ids fails here instead of with a null
        // reference later in initView or setViewValue.
        btnOrderDetail = findRequiredView(R.id.btn_orderDetail);
        btnOrderDetailOne = findRequiredView(R.id.btn_orderDetail_one);
        btnOrderDetailTwo = findRequiredView(R.id.btn_orderDetail_two);
        ivBxLogo = findRequiredView(R.id.iv_bxLogo);
        ivFeilv = findRequiredView(R.id.iv_feilv);
        llBbrInfo = findRequiredView(R.id.ll_bbrInfo);
        llBiCliamInfo = findRequiredView(R.id.ll_biCliamInfo);
        llBiInsurance = findRequiredView(R.id.ll_biInsurance);
        llButton = findRequiredView(R.id.ll_button);
        llCiCliamInfo = findRequiredView(R.id.ll_ciCliamInfo);
        llCliam = findRequiredView(R.id.ll_cliam);
        llDriverInfo = findRequiredView(R.id.ll_driverInfo);
        llFeilv = findRequiredView(R.id.ll_feilv);
        llFp = findRequiredView(R.id.ll_fp);
        llFpInfo = findRequiredView(R.id.ll_fpInfo);
        llFront = findRequiredView(R.id.ll_front);
        llNonins = findRequiredView(R.id.ll_nonins);
        llStatus = findRequiredView(R.id.ll_status);
        llTbrInfo = findRequiredView(R.id.ll_tbrInfo);
        llTeyuexianInfo = findRequiredView(R.id.ll_teyuexianInfo);
        llTouBaoDanHao = findRequiredView(R.id.ll_touBaoDanHao);
        llTransferDate = findRequiredView(R.id.ll_transferDate);
        lvNonins = findRequiredView(R.id.lv_nonins);
        lvSpecial = findRequiredView(R.id.lv_special);
        moveView = findRequiredView(R.id.move_view);
        orderDetailTitle = findRequiredView(R.id.orderDetail_title);
        ryInsuranceItem = findRequiredView(R.id.ry_insuranceItem);
        svMain = findRequiredView(R.id.sv_main);
        tvAgencyName = findRequiredView(R.id.tv_agencyName);
        tvBType = findRequiredView(R.id.tv_bType);
        tvBbrCardId = findRequiredView(R.id.tv_bbrCardId);
        tvBbrCardIdTip = findRequiredView(R.id.tv_bbrCardIdTip);
        tvBbrName = findRequiredView(R.id.tv_bbrName);
        tvBiCliam = findRequiredView(R.id.tv_biCliam);
        tvBiInfo = findRequiredView(R.id.tv_biInfo);
        tvBiModify = findRequiredView(R.id.tv_biModify);
        tvBiPremium = findRequiredView(R.id.tv_biPremium);
        tvBiTime = findRequiredView(R.id.tv_biTime);
        ryTouBaoDanHao = findRequiredView(R.id.ry_touBaoDanHao);
        tvBrandName = findRequiredView(R.id.tv_brandName);
        tvBxName = findRequiredView(R.id.tv_BxName);
        tvCarInfoModify = findRequiredView(R.id.tv_carInfoModify);
        tvCarUseType = findRequiredView(R.id.tv_carUseType);
        tvCiCliam = findRequiredView(R.id.tv_ciCliam);
        tvCiInfo = findRequiredView(R.id.tv_ciInfo);
        tvCiPremium = findRequiredView(R.id.tv_ciPremium);
        tvCiTime = findRequiredView(R.id.tv_ciTime);
        tvCliamModify = findRequiredView(R.id.tv_cliamModify);
        tvCompanyModify = findRequiredView(R.id.tv_companyModify);
        tvDriverCardId = findRequiredView(R.id.tv_driverCardId);
        tvDriverCardIdTip = findRequiredView(R.id.tv_driverCardIdTip);
        tvDriverName = findRequiredView(R.id.tv_driverName);
        tvEngine = findRequiredView(R.id.tv_engine);
        tvEnrollDate = findRequiredView(R.id.tv_enrollDate);
        tvGxrModify = findRequiredView(R.id.tv_gxrModify);
        tvInsuranceInfo = findRequiredView(R.id.tv_insuranceInfo);
        tvInsuranceModify = findRequiredView(R.id.tv_InsuranceModify);
        tvIsTax = findRequiredView(R.id.tv_isTax);
        tvIsTransfer = findRequiredView(R.id.tv_isTransfer);
        tvNoninsModify = findRequiredView(R.id.tv_noninsModify);
        tvNsrName = findRequiredView(R.id.tv_nsrName);
        tvNsrNum = findRequiredView(R.id.tv_nsrNum);
        tvPremium = findRequiredView(R.id.tv_premium);
        tvPremiumYh = findRequiredView(R.id.tv_premiumYh);
        tvStatus = findRequiredView(R.id.tv_status);
        tvTaxPremium = findRequiredView(R.id.tv_taxPremium);
        tvTbrCardId = findRequiredView(R.id.tv_tbrCardId);
        tvTbrCardIdTip = findRequiredView(R.id.tv_tbrCardIdTip);
        tvTbrName = findRequiredView(R.id.tv_tbrName);
        tvTeyueModify = findRequiredView(R.id.tv_teyueModify);
        tvTip = findRequiredView(R.id.tv_tip);
        tvTransferDate = findRequiredView(R.id.tv_transferDate);
        tvVin = findRequiredView(R.id.tv_vin);
        tvXiangqing = findRequiredView(R.id.tv_xiangqing);
        tips = findRequiredView(R.id.tips);
        ryBaoDanHao = findRequiredView(R.id.ry_baoDanHao);
        tvBaoDanHaoRefresh = findRequiredView(R.id.tv_baoDanHaoRefresh);
        llBaoDanHao = findRequiredView(R.id.ll_baoDanHao);
        layoutTip = findRequiredView(R.id.layout_tip);
    }

    /**
     * 查找必需的控件，缺失时抛出异常
     */
    private <V extends View> V findRequiredView(int id) {
        // The generic return type lets callers assign the result without a cast. If an id names a
        // view of a different class, the unchecked cast fails with a ClassCastException at the
        // caller's assignment, not inside this method.
        V view = findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its full package:type/entry name, so the
            // exception message names the missing view; an id declared as tv_vin gives a name
            // ending in id/tv_vin.
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    protected void init() {
        if (null != getIntent()) {
            // When the extra is absent, response is still null at this point; initView replaces it
            // with an empty OrderDetailsResponse before any other code reads it.
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.detailSource));
        }

        // The order matters. initView sets visibility from the status and replaces a missing
        // response, myEvent then wires listeners onto the views it configured, and only after that
        // does the bus observer start, because its callback dereferences response.
        initView();
        myEvent();
        registerLiveDateBus();
    }

    /**
     * 监听身份采集和有效期的变更
     */
    private void registerLiveDateBus() {
        // The observer is bound to this activity as lifecycle owner, so it is removed when the
        // activity is destroyed and needs no manual unregister.
        LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                // identityCheck in this class posts the COLLECTION event after a successful check.
                // Setting isIdentityCollect to 0 makes the next pay click skip the identity step
                // and go straight to checkPayOrNot.
                if(refreshEvent.type.equals("COLLECTION")){
                    response.setIsIdentityCollect(0);
                }
                // EXPIRYDATE carries a new verification expiry date; storing it on response means
                // the next DialogPaySafeCheck built in the pay handler receives the updated value.
                if(refreshEvent.type.equals("EXPIRYDATE")){
                    response.setVerificationExpiryDate(refreshEvent.getVerificationExpiryDate());
                }
            }
        });
    }

    private void initView() {
        // A source of "orderList" labels the left title text "返回" (back). Any other source,
        // including an empty one, shows "订单" (order), which matches onBackPressed opening the
        // order tab of MainActivity.
        if (source.equals("orderList")) {
            orderDetailTitle.getLeftTextView().setText("返回");
        } else {
            orderDetailTitle.getLeftTextView().setText("订单");
        }
        // The fallback object keeps the code below free of null checks on response, although its
        // fields are whatever an empty OrderDetailsResponse holds.
        if (null == response) {
            response = new OrderDetailsResponse();
        }
        LicenseNo = TextUtils.isEmpty(response.getLicenseNo()) ? "" : response.getLicenseNo();
        //保单号
        llBaoDanHao.setVisibility(View.GONE);
        // Each listed status code sets the colour bar, the title suffix, the action buttons, the
        // edit links through ModifuShowOrHid, the fee row, the name-row expansion through
        // hideIdCard, and the special-agreement block. A code that matches no case leaves the
        // layout defaults untouched and still reaches setViewValue.
        switch (response.getStatus()) {
            case "11":
                // Status 11 (title suffix "报价中", quoting) passes tag true, so the status bar
                // becomes tappable and shows the remark; every edit and action button is hidden
                // while the quote is pending.
                setStatus(R.color.yellow_color10, R.mipmap.xiala_blue, R.color.yellow_color11, true, "自动报价失败，客服人工报价中", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（报价中）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                share();
                llFeilv.setVisibility(View.GONE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(true);
                // For 11, 21 and 22 the agreement block is shown only when
                // CityAndLogoUtils.getFixAgreements keeps at least one entry; if it keeps none,
                // the block's visibility is left as the layout set it. Later statuses show the
                // block whenever the raw list is non-empty.
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    if (CityAndLogoUtils.getFixAgreements(response.getAgreements()).size() > 0) {
                        llTeyuexianInfo.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "21":
            case "22":
                // Statuses 21 and 22 (title suffix "待核保", waiting for underwriting) enable the
                // edit links and a single "提交核保" (submit for underwriting) button; tag false keeps
                // the status bar plain.
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "报价成功，等待您提交核保", View.VISIBLE);
                orderDetailTitle.setCenterText(LicenseNo + "（待核保）");
                ModifuShowOrHid(View.VISIBLE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.VISIBLE);
                btnOrderDetail.setText("提交核保");
                btnOrderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(OrderDetailActivity.this, "btn_orderDetail", "订单详情页_提交核保");
                        // The fast-double-click guard drops a second tap that arrives within
                        // ButtonUtils' window, so only one follow-up screen is launched.
                        if (!ButtonUtils.isFastDoubleClick()) {
                            // Start dates are checked first, using the order type together with
                            // the ci and bi start times. An expired date stops here with a
                            // one-button dialog whose button closes the dialog stored in its tag.
                            if (!CityAndLogoUtils.checkDateIsCanUsed(response.getType(), response.getCiStartTime(), response.getBiStartTime())) {
                                DialogTool.createOneBtnErrorStyleOne(OrderDetailActivity.this, 10, "hint", "起保日期已过期，请修改后重新提交", "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });
                                return;
                            }
                            // An order without a vehicle kind code is sent to the car-info screen
                            // first (third argument false), and the submission stops there.
                            if (TextUtils.isEmpty(response.getVehicleKindCode())) {
                                IntentUtil.IntentToCarInfo(OrderDetailActivity.this, response, false);
                                return;
                            }
                            // The status is read again at click time. 21 opens one of three
                            // screens, and 22 opens TransferInsurancePolicy. This handler is
                            // attached only under cases 21 and 22, so one of the two branches
                            // assigns intent before it is used.
                            if (response.getStatus().equals("21")) {
                                // Orders that need price-comparison verification go back to
                                // insurance selection, tagged with the detailSource
                                // "verifyInsurance"; the others go to customer-info supply.
                                if (response.isPriceComparisonVerify()) {
                                    intent = new Intent(OrderDetailActivity.this, QuoteSelectInsuranceActivity.class);
                                    intent.putExtra(Contacts.detailSource, "verifyInsurance");
                                } else {
                                    // The stored city, not the order's city, picks the special or
                                    // the normal supply screen; InsuranceConfig.isBeiJing decides
                                    // which.
                                    if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                                        intent = new Intent(OrderDetailActivity.this, CustomerInfoSupplySpecialActivity.class);
                                    } else {
                                        intent = new Intent(OrderDetailActivity.this, CustomerInfoSupplyNormalActivity.class);
                                    }
                                }

                            } else if (response.getStatus().equals("22")) {
                                intent = new Intent(OrderDetailActivity.this, TransferInsurancePolicy.class);
                            }
                            // The whole response travels as a parcel extra, so the next screen
                            // starts from the same order state, including any changes made on this
                            // screen.
                            intent.putExtra(Contacts.detailResponse, response);
                            startActivity(intent);
                        }
                    }
                });
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    if (CityAndLogoUtils.getFixAgreements(response.getAgreements()).size() > 0) {
                        llTeyuexianInfo.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "30":
                // Status 30 (title suffix "核保中", underwriting) keeps the edits hidden and the
                // status bar tappable, and offers a single upload button.
                setStatus(R.color.yellow_color10, R.mipmap.xiala_blue, R.color.yellow_color11, true, "自动核保失败，后台客服人工核保中", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（核保中）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.VISIBLE);
                // When the order already carries image categories, "影像上传" (image upload) opens the
                // upload screen directly with the response. Otherwise "补充资料" (add documents) calls
                // queryUploadList(1), which fetches the categories first and opens the
                // info-collection screen.
                if (response.getImages() != null && response.getImages().size() > 0) {
                    btnOrderDetail.setText("影像上传");
                    btnOrderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick()) {
                                IntentUtil.showIntent(OrderDetailActivity.this, PaicUploadFileActivity.class, response);
                            }
                        }
                    });
                } else {
                    btnOrderDetail.setText("补充资料");
                    btnOrderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick()) {
                                queryUploadList(1);
                            }
                        }
                    });
                }
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(true);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                break;
            case "31":
                // Status 31 (title suffix "待付款", awaiting payment) splits on isEnquiry: 0 asks for
                // more customer info before payment, and any other value shows the revoke and pay
                // button pair.
                orderDetailTitle.setCenterText(LicenseNo + "（待付款）");
                if (response.getIsEnquiry() == 0) {
                    setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "核保信息不完整，请补充信息后支付", View.GONE);
                    ModifuShowOrHid(View.VISIBLE);
                    llButton.setVisibility(View.GONE);
                    btnOrderDetail.setVisibility(View.VISIBLE);
                    btnOrderDetail.setText("补充信息后支付");
                    // The supply screen receives "source" = "orderDetail" in addition to the
                    // response, so it can tell that it was opened from here.
                    btnOrderDetail.setOnClickListener(v -> {
                        if (!ButtonUtils.isFastDoubleClick()) {
                            if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                                intent = new Intent(OrderDetailActivity.this, CustomerInfoSupplySpecialActivity.class);
                            } else {
                                intent = new Intent(OrderDetailActivity.this, CustomerInfoSupplyNormalActivity.class);
                            }
                            intent.putExtra(Contacts.detailResponse, response);
                            intent.putExtra("source", "orderDetail");
                            startActivity(intent);
                        }

                    });
                } else {
                    // The pay pair lives in llButton while the single button is hidden. The
                    // countdown's onFinish restores this same "立即支付" (pay now) label on
                    // btnOrderDetailTwo.
                    setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "核保成功，等待您支付", View.GONE);
                    ModifuShowOrHid(View.GONE);
                    btnOrderDetail.setVisibility(View.GONE);
                    llButton.setVisibility(View.VISIBLE);
                    btnOrderDetailTwo.setText("立即支付");
                    btnOrderDetailOne.setOnClickListener(v -> {
                        if (!ButtonUtils.isFastDoubleClick()) {
                            // Revoking goes through a warning dialog; "继续撤销" (continue revoking)
                            // shows the wait dialog and calls revokeHeBao, and "取消撤销" (cancel)
                            // only dismisses the dialog.
                            DialogTool.createTwoButErrorStyleOne(OrderDetailActivity.this, 11, "warn", false, "由于付款后保险公司生成保单需要时间，可能导致订单状态更新有延迟，如果您已付款，请不要撤销核保！", "继续撤销", "取消撤销", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showWaitDialog();
                                            revokeHeBao();
                                        }
                                    }
                                    , new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((Dialog) v.getTag()).dismiss();
                                        }
                                    });
                        }
                    });

                    // Pay has three paths: no pending identity step goes straight to
                    // checkPayOrNot; InsuranceConfig.isIdentityCollection true opens the
                    // collection screen; otherwise the safe-check dialog runs and its success code
                    // goes to identityCheck.
                    btnOrderDetailTwo.setOnClickListener(v -> {
                        MobclickAgent.onEvent(OrderDetailActivity.this, "btn_orderDetail_two", "订单详情页_立即支付");
                        if (!ButtonUtils.isFastDoubleClick()) {
                            if (response.getIsIdentityCollect() == 0) {
                                // The wait dialog shown here is hidden inside checkPayOrNot's
                                // callbacks, because checkPayOrNot does not show one itself.
                                showWaitDialog();
                                checkPayOrNot();
                            } else {
                                if (InsuranceConfig.isIdentityCollection(response.getCity(), response.getCompanyCode(), response.getUsers(), response.getIsIdentityCollect())) {
                                    IntentUtil.showIntent(OrderDetailActivity.this, CollectionInfoSpecialActivity.class, response);
                                } else {
                                    // The dialog is built in "pay" mode with the users, the order,
                                    // the collection flag and the expiry date that the bus
                                    // observer keeps current; onCheckSuccess passes the returned
                                    // check code to identityCheck.
                                    DialogPaySafeCheck dialogPaySafeCheck = new DialogPaySafeCheck(OrderDetailActivity.this, response.getUsers(), response.getOrder(), TAG, "pay", response.getIsIdentityCollect(), response.getVerificationExpiryDate());
                                    dialogPaySafeCheck.setOnOkClickListener(new DialogPaySafeCheck.OnOkClickListener() {
                                        @Override
                                        public void onCheckSuccess(String checkcode) {
                                            identityCheck(checkcode);
                                        }
                                    });
                                    dialogPaySafeCheck.show();
                                }
                            }
                        }
                    });
                }
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                break;
            case "32":
                // Status 32 (title suffix "退回修改", returned for edits) enables the edit links and
                // shows the remark through the tappable status bar.
                setStatus(R.color.lowred_color, R.mipmap.xiala_blue, R.color.lowred_color1, true, "订单已退回，您可以修改订单后再试", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（退回修改）");
                ModifuShowOrHid(View.VISIBLE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                // Image upload is offered only when at least one of the bi or ci application
                // numbers exists and the server marks back-upload support with 1; otherwise the
                // button stays hidden by the line above. Example: only ciTbPolicyNo set and
                // isSupportBackUpload 1 shows it.
                if ((!TextUtils.isEmpty(response.getBiTbPolicyNo()) || !TextUtils.isEmpty(response.getCiTbPolicyNo())) && response.getIsSupportBackUpload() == 1) {
                    btnOrderDetail.setVisibility(View.VISIBLE);
                    btnOrderDetail.setText("影像上传");
                    btnOrderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick()) {
                                queryUploadList(2);
                            }
                        }
                    });
                }
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(true);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                // When the screen was not opened from the order list, the plan dialog is fetched
                // and shown at once, without the wait dialog, because getPlan receives false.
                if (!source.equals("orderList")) {
                    getPlan(false);
                }
                break;
            case "41":
                // Status 41 (title suffix "支付中", payment submitted) and the statuses after it hide
                // every action and edit link; they differ mainly in text, colour and the
                // policy-number block.
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "已提交支付，等待财务确认", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（支付中）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                break;
            case "51":
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "订单已支付，等待生成保单", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（待出单）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                break;
            case "61":
                // Status 61 (title suffix "待配送", waiting for delivery) adds an optional document
                // step when the order is flagged for upload.
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "保单已生成，等待配送", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（待配送）");
                ModifuShowOrHid(View.GONE);
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getIsUpload() == 1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.zhongan_tip));
                    // Characters 23 up to 34 of the tip string are made bold, so the
                    // R.string.zhongan_tip text must be at least 34 characters long, or setSpan
                    // throws an IndexOutOfBoundsException.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 23, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tips.setText(builder);
                    layoutTip.setVisibility(View.VISIBLE);
                    btnOrderDetail.setVisibility(View.VISIBLE);
                    btnOrderDetail.setText("提交资料");
                    btnOrderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping "提交资料" (submit documents) asks the server for an upload
                            // address and opens it in a web screen through getZAICUploadUrl.
                            getZAICUploadUrl();
                        }
                    });
                } else {
                    layoutTip.setVisibility(View.GONE);
                    btnOrderDetail.setVisibility(View.GONE);
                }
                llButton.setVisibility(View.GONE);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                // Policy numbers exist from this status on, so the block is shown and
                // setBaoDanHaoView fills it during setViewValue.
                llBaoDanHao.setVisibility(View.VISIBLE);
                break;
            case "71":
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "保单正在配送，请耐心等待", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（配送中）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                llBaoDanHao.setVisibility(View.VISIBLE);
                break;
            case "81":
                // Status 81 (title suffix "已完成", completed) uses its own colour pair and keeps the
                // policy-number block visible, as 61 and 71 do.
                setStatus(R.color.lanlv_color, R.mipmap.xiala_blue, R.color.lanlv_color1, false, "保单已配送完成（电子保单直接发送至投保人邮箱）", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（已完成）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                llBaoDanHao.setVisibility(View.VISIBLE);
                break;
            case "91":
                // Status 91 (title suffix "已关闭", closed) collapses and disables the name rows
                // through hideIdCard(true), as statuses 11, 30 and 32 do.
                setStatus(R.color.lowblack_color, R.mipmap.xiala_blue, R.color.black_color_light, false, "订单已关闭", View.GONE);
                orderDetailTitle.setCenterText(LicenseNo + "（已关闭）");
                ModifuShowOrHid(View.GONE);
                llButton.setVisibility(View.GONE);
                btnOrderDetail.setVisibility(View.GONE);
                share();
                llFeilv.setVisibility(View.VISIBLE);
                moveView.setVisibility(View.VISIBLE);
                hideIdCard(true);
                if (response.getAgreements() == null || response.getAgreements().size() <= 0) {
                    llTeyuexianInfo.setVisibility(View.GONE);
                } else {
                    llTeyuexianInfo.setVisibility(View.VISIBLE);
                }
                break;
        }
        // This runs after the switch, so its type-based changes win over the status choices. For
        // type 1 it hides llFeilv even when a status above showed it, and setBaoDanHaoView reads
        // the block visibility chosen above.
        setViewValue();
    }

    private void getZAICUploadUrl() {
        // Sends the token and order id. A null result returns silently after hiding the wait
        // dialog; success opens the returned URL in a web screen with a fixed title and false as
        // the last flag; failure shows the server's desc.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.zaicUploadUrl, new NetResponse<ZaicUploadUrl>() {
            @Override
            public void onSuccessResponse(@Nullable ZaicUploadUrl result) {
                hideWaitDialog();
                if (result == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    IntentUtil.showIntent(OrderDetailActivity.this, result.getUrl(), "众安影像上传", false);
                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * bgColor is a background resource for the status bar and textColor a colour resource for its
     * text. tag true makes the bar tappable (getPlan(true)) and appends the remark; tag false
     * hides the details label and strips every compound drawable from the status text. tipVisible
     * is applied to tvTip.
     */
    private void setStatus(int bgColor, int flIcon, int textColor, boolean tag, String statusDesc, int tipVisible) {
        llStatus.setBackgroundResource(bgColor);
        String remarkContent = "";
        if (tag) {
            tvXiangqing.setVisibility(View.VISIBLE);
            // Each tap re-fetches the plans with a wait dialog, so the dialog reflects the
            // server's current schemes rather than a cached list.
            llStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        getPlan(true);
                    }
                }
            });
            // Example: statusDesc "订单已退回，您可以修改订单后再试" with remark "X" gives that text followed by
            // "。报价提示：X"; an empty remark still appends the bare "。报价提示：" prefix.
            remarkContent = TextUtils.isEmpty(response.getRemark()) ? "。报价提示：" : "。报价提示：" + response.getRemark();
        } else {
            //隐藏箭头
            tvXiangqing.setVisibility(View.GONE);
            tvStatus.setCompoundDrawables(null, null, null, null);
        }
        tvStatus.setText(statusDesc + remarkContent);
        tvStatus.setTextColor(getResources().getColor(textColor));
        tvTip.setVisibility(tipVisible);
    }

    private void getPlan(boolean isShow) {
        // isShow false lets status 32 fetch silently on open; hideWaitDialog is still called in
        // every callback path below.
        if (isShow) {
            showWaitDialog();
        }
        // The request carries the company code, token, remark text (as desc), step code (as type)
        // and order id, which together identify which fix-up plans the server returns.
        Map<String, Object> params = new HashMap<>();
        params.put("company", response.getCompanyCode());
        params.put("token", SpUtils.getInstance().getToken());
        params.put("desc", response.getRemark());
        params.put("type", response.getStepCode());
        params.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.schemeList, new NetResponse<SchemeListResponse>() {
            @Override
            public void onSuccessResponse(@Nullable SchemeListResponse result) {
                hideWaitDialog();
                // A null result shows the unknown-error toast and no dialog at all.
                if (null == result) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                // Success passes the server's schemes; a failed result or a network error calls
                // showRemark(null), so the remark text is still shown, just without plans.
                if (result.isSuccess()) {
                    showRemark(result.getSchemes());
                } else {
                    showRemark(null);
                }

            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                showRemark(null);
            }
        }, params, TAG);
    }

    /**
     * 展示报价提示弹出框
     *
     * @param schemes
     */
    private void showRemark(List<AppScheme> schemes) {
        // The dialog shows the remark with the given schemes, which may be null; choosing an
        // operation routes by its code to a re-quote or to one of the edit screens.
        DialogShowRemark dialogShowRemark = new DialogShowRemark(this, response.getRemark(), schemes);
        dialogShowRemark.setOnPlanClickListener(new DialogShowRemark.OnPlanClickListener() {
            @Override
            public void planClick(Operation opr) {
                String code = opr.getCode();
                // UPDATE-INSURANCE and UPDATE-TIME share the insurance screen, UPDATE-USER goes
                // through the start-date check in modifyUesrsInfo, and a code not listed here does
                // nothing.
                switch (code) {
                    case "REPEAT-QUOTED":
                        GotoQuote();
                        break;
                    case "UPDATE-INSURANCE":
                    case "UPDATE-TIME":
                        modifyInsuranceInfo();
                        break;
                    case "UPDATE-USER":
                        modifyUesrsInfo();
                        break;
                    case "UPDATE-COMPANY":
                        modifyCompanyInfo();
                        break;
                    case "UPDATE-CAR":
                        modifyCarInfo();
                        break;
                }
            }
        });
        dialogShowRemark.show();
    }

    private void ModifuShowOrHid(int visibility) {
        //支持地区才显示按钮
        if (SpUtils.getInstance().getCity().equals(response.getCity())) {
            tvCompanyModify.setVisibility(visibility);
            tvCarInfoModify.setVisibility(visibility);
            tvInsuranceModify.setVisibility(visibility);
            tvGxrModify.setVisibility(visibility);
            // Examples: isAllowChangeDiscount 0 gives false; a non-zero value with View.VISIBLE
            // gives true; a non-zero value with View.GONE gives false.
            if (response.getIsAllowChangeDiscount() == 0) {
                canChangefv = false;
            } else {
                canChangefv = visibility != View.GONE;
            }
        } else {
            tvCompanyModify.setVisibility(View.GONE);
            tvCarInfoModify.setVisibility(View.GONE);
            tvInsuranceModify.setVisibility(View.GONE);
            tvGxrModify.setVisibility(View.GONE);
        }
    }

    //保险人信息是否可弹出展示
    private void hideIdCard(boolean isHide) {
        // isHide true removes the arrows and disables the three name rows, so taps on them do not
        // reach onClick; false gives them a down arrow and enables them. In both cases the three
        // detail panels start collapsed.
        if (isHide) {
            tvTbrName.setCompoundDrawables(null, null, null, null);
            tvTbrName.setEnabled(false);

            tvDriverName.setCompoundDrawables(null, null, null, null);
            tvDriverName.setEnabled(false);

            tvBbrName.setCompoundDrawables(null, null, null, null);
            tvBbrName.setEnabled(false);
        } else {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so each drawable
            // gets its minimum size as bounds first; the same drawable instance is shared by all
            // three rows.
            rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvTbrName.setCompoundDrawables(null, null, rightDrawable, null);
            tvDriverName.setCompoundDrawables(null, null, rightDrawable, null);
            tvBbrName.setCompoundDrawables(null, null, rightDrawable, null);
            tvTbrName.setEnabled(true);
            tvDriverName.setEnabled(true);
            tvBbrName.setEnabled(true);
        }
        llTbrInfo.setVisibility(View.GONE);
        llDriverInfo.setVisibility(View.GONE);
        llBbrInfo.setVisibility(View.GONE);
    }

    @Override
    public void permissionSuccess(int code, Object data) {
        // super runs first for every code. This override acts only on 4 and 3, the codes the share
        // dialog uses for its crop items, and captures llFront inside svMain as one bitmap before
        // handing it to the matching share call.
        super.permissionSuccess(code, data);
        switch (code) {
            case 4:
                Bitmap addCropBitmap = ScreenShot.getView2ViewBitmap(llFront, svMain);
                ShareUtil.shareWxBitmap(this, addCropBitmap);
                break;
            case 3:
                Bitmap addCorpQBitmap = ScreenShot.getView2ViewBitmap(llFront, svMain);
                ShareUtil.shareQQBitmap(this, addCorpQBitmap);
                break;
        }
    }

    private void share() {
        // Sets the right title icon and its click handler. Each status case calls this once, so
        // the handler always shares the current response.
        orderDetailTitle.getRightImageView().setImageResource(R.mipmap.share_wh);
        orderDetailTitle.setOnRightDrableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    // A new DialogShare is built on every tap with the response, the order id, TAG
                    // and true. Its item clicks are routed by view id in the listener below.
                    DialogShare dialogShare = new DialogShare(OrderDetailActivity.this, response, response.getOrder(), TAG, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            if (id == R.id.ll_WeChatCrop) {
                                // Both crop items need the storage permission first; the request
                                // codes 4 and 3 lead back to permissionSuccess, which creates and
                                // shares the screenshot.
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, null);
                            } else if (id == R.id.ll_qqCrop) {
                                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3, null);
                            } else {
                                // Any other item needs server-made text, so getShareText receives
                                // the tapped item's id to choose the channel once the text
                                // arrives.
                                getShareText(id);
                            }
                        }
                    });
                    dialogShare.show();
                }

            }
        });
    }

    private void getShareText(int id) {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        // Only the order id is sent here; unlike the other requests in this class, no token is
        // added.
        params.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.shareText, new NetResponse<OrderShareTextResponse>() {
            @Override
            public void onSuccessResponse(@Nullable OrderShareTextResponse result) {
                hideWaitDialog();
                if (null == result) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                // The share goes ahead only when the call succeeds and the text is non-empty; a
                // success with empty text falls through to the desc toast.
                if (result.isSuccess() && !TextUtils.isEmpty(result.getText())) {
                    // SMS sends the text as is; ll_WeChat and ll_qq open an editable dialog
                    // prefilled with the trimmed text; any other id does nothing.
                    if (id == R.id.ll_SMS) {
                        ShareUtil.sharemMsg(OrderDetailActivity.this, result.getText());
                    } else if (id == R.id.ll_WeChat) {
                        DialogTool.createTwoButtonShareDialog(OrderDetailActivity.this, 6, result.getText().trim(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The button's tag holds its dialog, so the EditText et_content is
                                // found through it and the edited, trimmed text is shared instead
                                // of the original.
                                EditText shareContent = (EditText) ((Dialog) v.getTag()).findViewById(R.id.et_content);
                                ShareUtil.shareWxMessage(OrderDetailActivity.this, shareContent.getText().toString().trim());
                            }
                        });
                    } else if (id == R.id.ll_qq) {
                        DialogTool.createTwoButtonShareDialog(OrderDetailActivity.this, 6, result.getText().trim(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EditText shareContent = (EditText) ((Dialog) v.getTag()).findViewById(R.id.et_content);
                                ShareUtil.shareQQMessage(OrderDetailActivity.this, shareContent.getText().toString().trim());
                            }
                        });
                    }

                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    private void setViewValue() {
        //logo
        CityAndLogoUtils.setlogo(this, response.getCompanyCode(), response.getCompanyLogo(), ivBxLogo);

        tvBxName.setText(TextUtils.isEmpty(response.getCompany()) ? "" : response.getCompany());
        tvAgencyName.setText(TextUtils.isEmpty(response.getAgencyName()) ? "暂无" : response.getAgencyName());
        // A premium of exactly 0.0 shows "暂无报价" (no quote yet) instead of a formatted amount.
        if (response.getPremium() == 0d) {
            tvPremium.setText("暂无报价");
        } else {
            tvPremium.setText(NumberUtil.getMoneyTypeDouble(response.getPremium()));
        }
        // Example: biType "T" with fee text "5%" gives "T，跟单费用：5%"; no biType gives "跟单费用：5%";
        // with neither, the label is hidden.
        StringBuilder type = new StringBuilder();
        if (!TextUtils.isEmpty(response.getBiType())) {
            type.append(response.getBiType());
            if (!TextUtils.isEmpty(response.getBiSxfShow())) {//存在商业险有手续费，跟单费用
                type.append("，跟单费用：").append(response.getBiSxfShow());
            }
        } else {
            if (!TextUtils.isEmpty(response.getBiSxfShow())) {
                type.append("跟单费用：").append(response.getBiSxfShow());
            }
        }
        if (TextUtils.isEmpty(type.toString())) {
            tvBType.setVisibility(View.GONE);
        } else {
            tvBType.setText(type.toString());
            tvBType.setVisibility(View.VISIBLE);
        }

        tvBrandName.setText(TextUtils.isEmpty(response.getBranName()) ? "" : response.getBranName());
        // VIN and engine number are trimmed and passed to UIUtils.getDisplayStr with different
        // numeric arguments, so the two values are displayed differently.
        tvVin.setText(TextUtils.isEmpty(response.getVin()) ? "" : UIUtils.getDisplayStr(response.getVin().trim(), 0, 8, 10));
        tvEngine.setText(TextUtils.isEmpty(response.getEngine()) ? "" : UIUtils.getDisplayStr(response.getEngine().trim(), 4, 0, 2));
        tvCarUseType.setText(TextUtils.isEmpty(response.getCarUsedType()) ? "" : CityAndLogoUtils.getUsedType(response.getCarUsedType().trim()));
        tvEnrollDate.setText(TextUtils.isEmpty(response.getEnrollDate()) ? "" : response.getEnrollDate());

        //过户
        if (TextUtils.isEmpty(response.getTransferDate())) {
            tvIsTransfer.setText("否");
            llTransferDate.setVisibility(View.GONE);
        } else {
            tvIsTransfer.setText("是");
            llTransferDate.setVisibility(View.VISIBLE);
            tvTransferDate.setText(!TextUtils.isEmpty(response.getTransferDate()) ? response.getTransferDate() : "");
        }
        //险种
        switch (response.getType()) {
            case 1:
                tvInsuranceInfo.setVisibility(View.GONE);
                llBiInsurance.setVisibility(View.GONE);
                tvBiTime.setText("未投保");
                // The date range is written only when both ends exist, as "start~end" after
                // DateUtils.strToDateToChHHstr converts each end; otherwise the label keeps its
                // layout text.
                if (!TextUtils.isEmpty(response.getCiStartTime()) && !TextUtils.isEmpty(response.getCiEndTime())) {
                    tvCiTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getCiStartTime()), DateUtils.strToDateToChHHstr(response.getCiEndTime())));
                }
                tvCiPremium.setText(NumberUtil.getMoneyTypeDouble(response.getCiPremium()));
                tvBiPremium.setText("-");
                llFeilv.setVisibility(View.GONE);
                // isBuyTax 0 shows "未投保" and "-"; any other value shows "代收" (collected) and the
                // formatted tax amount.
                if (response.getIsBuyTax() == 0) {
                    tvIsTax.setText("未投保");
                    tvTaxPremium.setText("-");
                } else {
                    tvIsTax.setText("代收");
                    tvTaxPremium.setText(NumberUtil.getMoneyTypeDouble(response.getTax()));
                }
                break;
            case 2:
                tvCiTime.setText("未投保");
                tvIsTax.setText("未投保");
                llBiInsurance.setVisibility(View.VISIBLE);
                tvInsuranceInfo.setVisibility(View.VISIBLE);
                // The bi detail list starts collapsed with the one-line summary visible, and
                // tvBiModify shows "展开" (expand) with a down arrow; onClick swaps the two.
                ryInsuranceItem.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvBiModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvBiModify.setText("展开");
                if (!TextUtils.isEmpty(response.getBiStartTime()) && !TextUtils.isEmpty(response.getBiEndTime())) {
                    tvBiTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getBiStartTime()), DateUtils.strToDateToChHHstr(response.getBiEndTime())));
                }
                // setInsuanceInfo runs only when the nested list has entries, so an empty list
                // leaves the summary text and the detail list unfilled.
                if (response.getNestInsurances() != null && response.getNestInsurances().size() > 0) {
                    setInsuanceInfo(response);
                }
                tvCiPremium.setText("-");
                tvBiPremium.setText(NumberUtil.getMoneyTypeDouble(response.getBiPremium()));
                tvTaxPremium.setText("-");
                break;
            case 3:
                llBiInsurance.setVisibility(View.VISIBLE);
                tvInsuranceInfo.setVisibility(View.VISIBLE);
                ryInsuranceItem.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvBiModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvBiModify.setText("展开");
                if (!TextUtils.isEmpty(response.getBiStartTime()) && !TextUtils.isEmpty(response.getBiEndTime())) {
                    tvBiTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getBiStartTime()), DateUtils.strToDateToChHHstr(response.getBiEndTime())));
                }
                if (response.getNestInsurances() != null && response.getNestInsurances().size() > 0) {
                    setInsuanceInfo(response);
                }
                if (!TextUtils.isEmpty(response.getCiStartTime()) && !TextUtils.isEmpty(response.getCiEndTime())) {
                    tvCiTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getCiStartTime()), DateUtils.strToDateToChHHstr(response.getCiEndTime())));
                }
                tvCiPremium.setText(NumberUtil.getMoneyTypeDouble(response.getCiPremium()));
                tvBiPremium.setText(NumberUtil.getMoneyTypeDouble(response.getBiPremium()));
                if (response.getIsBuyTax() == 0) {
                    tvIsTax.setText("未投保");
                    tvTaxPremium.setText("-");
                } else {
                    tvIsTax.setText("代收");
                    tvTaxPremium.setText(NumberUtil.getMoneyTypeDouble(response.getTax()));
                }
                break;
        }

        //附加险
        if (response.getNonins() != null && response.getNonins().size() > 0) {
            llNonins.setVisibility(View.VISIBLE);
            lvNonins.setVisibility(View.VISIBLE);
            rightDrawable = UIUtils.getDrawable(R.mipmap.blue_up);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvNoninsModify.setCompoundDrawables(null, null, rightDrawable, null);
            tvNoninsModify.setText("收起");
            OrderDetailNoninsAdapter orderDetailNoninsAdapter = new OrderDetailNoninsAdapter(this);
            lvNonins.setAdapter(orderDetailNoninsAdapter);
            orderDetailNoninsAdapter.setNonins(response.getNonins());
        } else {
            llNonins.setVisibility(View.GONE);
        }
        // The agreement toggle is set to its expanded state even when there are no agreements; the
        // adapter is attached only when the list is non-empty.
        rightDrawable = UIUtils.getDrawable(R.mipmap.blue_up);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvTeyueModify.setCompoundDrawables(null, null, rightDrawable, null);
        tvTeyueModify.setText("收起");
        if (response.getAgreements() != null && response.getAgreements().size() > 0) {
            OrderDetailSpecialInsuranceAdapter specialInsuranceAdapter = new OrderDetailSpecialInsuranceAdapter(this);
            lvSpecial.setAdapter(specialInsuranceAdapter);
            specialInsuranceAdapter.setAgreements(response.getAgreements());
        }

        // 关系人信息
        setGxrVlaue();
        // The invoice section is hidden when there is no receipt info, when its invoice type is
        // empty, or when the type is "0"; otherwise it shows with its detail panel collapsed.
        if (response.getReceiptInfo() == null || TextUtils.isEmpty(response.getReceiptInfo().getInvoiceType()) || response.getReceiptInfo().getInvoiceType().equals("0")) {
            llFp.setVisibility(View.GONE);
        } else {
            llFp.setVisibility(View.VISIBLE);
            rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvNsrName.setCompoundDrawables(null, null, rightDrawable, null);
            llFpInfo.setVisibility(View.GONE);

            tvNsrName.setText(CityAndLogoUtils.getAllowInvoiceName(response.getReceiptInfo().getInvoiceTitleType()));
            tvNsrNum.setText(CityAndLogoUtils.getInvoiceName(response.getReceiptInfo().getInvoiceType()));
        }
        // Application numbers come from getTouPolicyNoList; the list is built twice, once here for
        // its size and once for the adapter, and each call yields the same entries.
        int size = getTouPolicyNoList().size();//投保单详情
        if (size > 0) {
            llTouBaoDanHao.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            //设置布局管理器
            ryTouBaoDanHao.setLayoutManager(layoutManager);
            //设置适配器
            BaoDanHaoItemAdapter baoDanHaoItemAdapter = new BaoDanHaoItemAdapter(getTouPolicyNoList());
            ryTouBaoDanHao.setAdapter(baoDanHaoItemAdapter);
        } else {
            llTouBaoDanHao.setVisibility(View.GONE);
        }
        //保单号详情
        setBaoDanHaoView();

        setCliamValue();
    }

    /**
     * 保单号详情展示
     */
    private void setBaoDanHaoView() {
        // Hidden means the status has no policy numbers to show. queryNonStatus also calls this
        // method, and the refresh link that triggers it can only be tapped while the block is
        // visible.
        if (llBaoDanHao.getVisibility() == View.GONE) {
            return;
        }
        int size = getPolicyNoList().size();
        if (size > 0) {
            llBaoDanHao.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            //设置布局管理器
            ryBaoDanHao.setLayoutManager(layoutManager);
            //设置适配器
            BaoDanHaoItemAdapter baoDanHaoItemAdapter = new BaoDanHaoItemAdapter(getPolicyNoList());
            ryBaoDanHao.setAdapter(baoDanHaoItemAdapter);
            // The refresh link appears when any entry lacks a value. Example: a ci number plus one
            // add-on with an empty policy number gives two rows, res false, and a visible refresh
            // link.
            boolean res = true;
            for (CheckCarBean checkCarBean : getPolicyNoList()) {
                if (TextUtils.isEmpty(checkCarBean.getValue())) {//存在空
                    res = false;
                    break;
                }
            }
            if (res) {
                tvBaoDanHaoRefresh.setVisibility(View.GONE);
            } else {
                tvBaoDanHaoRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            llBaoDanHao.setVisibility(View.GONE);
        }
    }

    //保单号内容
    private List<CheckCarBean> getPolicyNoList() {
        // Add-ons are listed even when their policy number is still empty, which is what lets
        // setBaoDanHaoView detect missing numbers. Labels use "%sx%d", so product "P" with count 2
        // becomes "Px2".
        List<CheckCarBean> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(response.getCiPolicyNo())) {
            arrayList.add(new CheckCarBean("交强险保单号", response.getCiPolicyNo()));
        }
        if (!TextUtils.isEmpty(response.getBiPolicyNo())) {
            arrayList.add(new CheckCarBean("商业险保单号", response.getBiPolicyNo()));
        }
        if (response.getNonins() != null && response.getNonins().size() > 0) {
            for (NoninsBeanJoin noninsBean : response.getNonins()) {
                arrayList.add(new CheckCarBean(String.format(Locale.SIMPLIFIED_CHINESE, "%sx%d", noninsBean.getProductFullName(), noninsBean.getInsCount()), noninsBean.getNonPolicyNo()));
            }
        }
        return arrayList;
    }

    //获取投保单号数据详情
    private List<CheckCarBean> getTouPolicyNoList() {
        // Unlike getPolicyNoList, add-ons without an application number are skipped here, so every
        // row in this list has a value.
        List<CheckCarBean> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(response.getCiTbPolicyNo())) {
            arrayList.add(new CheckCarBean("交强险投保单号", response.getCiTbPolicyNo()));
        }
        if (!TextUtils.isEmpty(response.getBiTbPolicyNo())) {
            arrayList.add(new CheckCarBean("商业险投保单号", response.getBiTbPolicyNo()));
        }
        if (response.getNonins() != null && response.getNonins().size() > 0) {
            for (NoninsBeanJoin noninsBean : response.getNonins()) {
                if (!TextUtils.isEmpty(noninsBean.getNonTbPolicyNo())) {//必须存在投保单号
                    arrayList.add(new CheckCarBean(String.format(Locale.SIMPLIFIED_CHINESE, "%sx%d", noninsBean.getProductFullName(), noninsBean.getInsCount()), noninsBean.getNonTbPolicyNo()));
                }
            }
        }
        return arrayList;
    }

    /**
     * 展示出险次数
     */
    private void setCliamValue() {
        // The toggle shows when either count is neither 0 nor -1. Examples: ci 0 and bi -1 hide
        // it; bi 2 shows it with the "展开" (expand) label.
        if ((response.getCiClaimNumber() != 0 && response.getCiClaimNumber() != -1) || (response.getBiClaimNumber() != 0 && response.getBiClaimNumber() != -1)) {
            tvCliamModify.setVisibility(View.VISIBLE);
            rightDrawable = UIUtils.getDrawable(R.mipmap.blue_down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvCliamModify.setCompoundDrawables(null, null, rightDrawable, null);
            tvCliamModify.setText("展开");
        } else {
            tvCliamModify.setVisibility(View.GONE);
        }

        String biClaim = "", ciClaim = "";
        // -1 shows "未获取" (not fetched); any other count shows the number followed by "次" (times),
        // so 0 becomes "0次".
        if (response.getBiClaimNumber() == -1) {
            biClaim = "未获取";
        } else {
            biClaim = response.getBiClaimNumber() + "次";
        }
        tvBiCliam.setText(biClaim);
        tvBiInfo.setText(TextUtils.isEmpty(response.getBiClaimDetail()) ? "" : response.getBiClaimDetail().trim());
        // The detail texts start hidden; the tv_cliamModify branch of onClick reveals only the
        // non-empty ones.
        tvBiInfo.setVisibility(View.GONE);
        if (response.getCiClaimNumber() == -1) {
            ciClaim = "未获取";
        } else {
            ciClaim = response.getCiClaimNumber() + "次";
        }
        tvCiCliam.setText(ciClaim);
        tvCiInfo.setText(!TextUtils.isEmpty(response.getCiClaimDetail()) ? response.getCiClaimDetail().trim() : "");
        tvCiInfo.setVisibility(View.GONE);
    }

    /**
     * 填充相关人的数据
     */
    private void setGxrVlaue() {
        // Users are matched by role "1", "2" or "3" to the driver, tbr and bbr panels. Each role's
        // user must have a non-null role, and a later user with the same role overwrites the panel
        // text written by an earlier one.
        if (response.getUsers() != null && response.getUsers().size() > 0) {
            for (User user : response.getUsers()) {
                if (user.getRole().equals("1")) {//驾驶人
                    //身份类型证件号码
                    if (user.getInsuredType() == 1) {
                        tvDriverCardIdTip.setText("证件号码");
                    } else {
                        tvDriverCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    }
                    // An empty name shows the placeholder "未输入，系统自动设置" (not entered, set
                    // automatically by the system). Only a real name of insured type 1 is
                    // shortened through getDisplayFirstName, so the placeholder stays whole.
                    tip = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                        tip = UIUtils.getDisplayFirstName(tip);
                    }
                    // The row reads "name(type)". Example: a type-1 user gives the shortened name,
                    // followed by the insured-type text from CityAndLogoUtils in parentheses.
                    tvDriverName.setText(String.format("%s(%s)", tip, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                    // An empty number shows the same placeholder; type 1 numbers go through
                    // getDisplayIdCard, and the others through the general getDisplayStr.
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tvDriverCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tvDriverCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tvDriverCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
                // Role "2" fills the tbr row with the same rules as the driver block above,
                // including the placeholder and the type-1 handling.
                if (user.getRole().equals("2")) {
                    //身份类型证件号码
                    if (user.getInsuredType() == 1) {
                        tvTbrCardIdTip.setText("证件号码");
                    } else {
                        tvTbrCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    }
                    tip = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                        tip = UIUtils.getDisplayFirstName(tip);
                    }
                    tvTbrName.setText(String.format("%s(%s)", tip, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tvTbrCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tvTbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tvTbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
                // Role "3" fills the bbr row with the same rules.
                if (user.getRole().equals("3")) {
                    //身份类型证件号码
                    if (user.getInsuredType() == 1) {
                        tvBbrCardIdTip.setText("证件号码");
                    } else {
                        tvBbrCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    }
                    tip = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                        tip = UIUtils.getDisplayFirstName(tip);
                    }
                    tvBbrName.setText(String.format("%s(%s)", tip, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tvBbrCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tvBbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tvBbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
            }
        }
    }

    /**
     * 展示嵌套险种的摘要和明细
     */
    private void setInsuanceInfo(OrderDetailsResponse response) {
        // The parameter shadows the field; both callers pass the field itself, so the premium
        // totals written below change the shared response.
        StringBuilder insua = new StringBuilder();
        for (NestInsBean bean : response.getNestInsurances()) {
            // Entries without an insurance code are left out of the summary text, but they still
            // take part in the totals and in the adapter below.
            if (TextUtils.isEmpty(bean.getInsCode())) {
                continue;
            }
            // Example: name "A" with amount "100" and model "B" adds "A(100，B)、"; with only a
            // model it adds "A(B)、"; with neither it adds "A、".
            insua.append(bean.getInsName());
            if (!TextUtils.isEmpty(bean.getShowAmount())) {
                insua.append("(" + bean.getShowAmount());
                if (!TextUtils.isEmpty(bean.getShowModel())) {
                    insua.append("，" + bean.getShowModel());
                }
                insua.append(")");
            } else if (!TextUtils.isEmpty(bean.getShowModel())) {
                insua.append("(" + bean.getShowModel() + ")");
            }
            insua.append("、");
        }
        if (!TextUtils.isEmpty(insua.toString())) {
            // The last character, the trailing "、", is cut off. When every entry was skipped the
            // builder is empty and the summary keeps its earlier text.
            tvInsuranceInfo.setText(insua.toString().substring(0, insua.toString().length() - 1));
        }

        // Only beans with children get a total: the parent's premium plus each child's. Example:
        // parent "100.5" with children "20" and "30" gives 150.5, formatted by
        // NumberUtil.numberFormat.
        for (NestInsBean bean : response.getNestInsurances()) {//计算总和
            if (bean.getChildrens() != null && bean.getChildrens().size() > 0) {
                double sum = 0d;
                if (!TextUtils.isEmpty(bean.getPremium())) {
                    // Premium strings must parse as decimals, because Double.parseDouble throws a
                    // NumberFormatException on any other non-empty text; empty strings are skipped
                    // and count as 0.
                    sum = Double.parseDouble(bean.getPremium());
                }
                for (NestInsBean item : bean.getChildrens()) {
                    if (!TextUtils.isEmpty(item.getPremium())) {
                        sum = sum + Double.parseDouble(item.getPremium());
                    }
                }
                bean.setTotal(NumberUtil.numberFormat(sum));
            }
        }
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(this);
        //设置布局管理器
        ryInsuranceItem.setLayoutManager(manager);
        // The adapter receives the same list whose totals were just set, so the parent rows can
        // show the summed values.
        NestAdapter listAndEditItemAdapter = new NestAdapter(this, response.getNestInsurances());
        //给RecyclerView设置适配器
        ryInsuranceItem.setAdapter(listAndEditItemAdapter);
    }

    private void myEvent() {
        // The title, rows, toggles, edit links, the floating view and the refresh link all route
        // to this class's onClick. The status buttons keep the separate listeners set in initView.
        orderDetailTitle.setOnLeftClickListener(this);
        llFeilv.setOnClickListener(this);
        tvBiTime.setOnClickListener(this);
        tvDriverName.setOnClickListener(this);
        tvTbrName.setOnClickListener(this);
        tvBbrName.setOnClickListener(this);
        tvNsrName.setOnClickListener(this);
        tvPremium.setOnClickListener(this);
        tvCompanyModify.setOnClickListener(this);
        tvInsuranceModify.setOnClickListener(this);
        tvGxrModify.setOnClickListener(this);
        tvCarInfoModify.setOnClickListener(this);
        tvTeyueModify.setOnClickListener(this);
        moveView.setOnClickListener(this);
        tvCliamModify.setOnClickListener(this);
        tvNoninsModify.setOnClickListener(this);
        tvBiModify.setOnClickListener(this);
        tvNsrNum.setOnClickListener(this);
        tvBaoDanHaoRefresh.setOnClickListener(this);
        lvSpecial.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes response.getAgreements() directly, which works because
                // setViewValue gave the adapter that same list in the same order; the element is
                // cast to Parcelable for the extra.
                intent = new Intent(OrderDetailActivity.this, SpecialDetailActivity.class);
                intent.putExtra("specialSource", "fix");
                intent.putExtra("agreementSafe", (Parcelable) response.getAgreements().get(position));
                startActivity(intent);
            }
        });
        lvNonins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the add-on's intro URL in a web screen titled with its product name,
                // indexing response.getNonins() as the adapter was given it.
                IntentUtil.showIntent(OrderDetailActivity.this, response.getNonins().get(position).getInsIntrUrl(), response.getNonins().get(position).getProductFullName(), false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id; the toggles decide their new state from the current
        // visibility or label text, so repeated taps alternate between expanded and collapsed.
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.tv_noninsModify) {
            // Switches the add-on list and its label between "收起" (collapse) with an up arrow and
            // "展开" (expand) with a down arrow.
            if (lvNonins.getVisibility() == View.GONE) {
                lvNonins.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.blue_up);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvNoninsModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvNoninsModify.setText("收起");
            } else {
                lvNonins.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.blue_down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvNoninsModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvNoninsModify.setText("展开");
            }
        } else if (id == R.id.tv_teyueModify) {
            if (lvSpecial.getVisibility() == View.GONE) {
                lvSpecial.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.blue_up);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTeyueModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvTeyueModify.setText("收起");
            } else {
                lvSpecial.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.blue_down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTeyueModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvTeyueModify.setText("展开");
            }
        } else if (id == R.id.tv_biModify) {
            // The detail list and the one-line summary replace each other: expanding hides the
            // summary, and collapsing shows it again.
            if (ryInsuranceItem.getVisibility() == View.GONE) {
                ryInsuranceItem.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvBiModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvBiModify.setText("收起");
                tvInsuranceInfo.setVisibility(View.GONE);
            } else {
                ryInsuranceItem.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvBiModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvBiModify.setText("展开");
                tvInsuranceInfo.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_cliamModify) {
            // This toggle reads its own label instead of a view's visibility, because it controls
            // two texts; only texts that are non-empty are shown or hidden.
            if (tvCliamModify.getText().toString().equals("展开")) {
                rightDrawable = UIUtils.getDrawable(R.mipmap.blue_up);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvCliamModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvCliamModify.setText("收起");
                if (!TextUtils.isEmpty(tvBiInfo.getText().toString())) {
                    tvBiInfo.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(tvCiInfo.getText().toString())) {
                    tvCiInfo.setVisibility(View.VISIBLE);
                }
            } else {
                rightDrawable = UIUtils.getDrawable(R.mipmap.blue_down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvCliamModify.setCompoundDrawables(null, null, rightDrawable, null);
                tvCliamModify.setText("展开");
                if (!TextUtils.isEmpty(tvBiInfo.getText().toString())) {
                    tvBiInfo.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tvCiInfo.getText().toString())) {
                    tvCiInfo.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.tv_tbrName) {
            // Each name row opens or closes its own detail panel and flips its arrow; hideIdCard
            // disables these rows for statuses 11, 30, 32 and 91, so those taps do not arrive
            // here.
            if (llTbrInfo.getVisibility() == View.GONE) {
                llTbrInfo.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
            } else {
                llTbrInfo.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            }
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvTbrName.setCompoundDrawables(null, null, rightDrawable, null);
        } else if (id == R.id.tv_driverName) {
            if (llDriverInfo.getVisibility() == View.GONE) {
                llDriverInfo.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
            } else {
                llDriverInfo.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            }
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvDriverName.setCompoundDrawables(null, null, rightDrawable, null);
        } else if (id == R.id.tv_bbrName) {
            if (llBbrInfo.getVisibility() == View.GONE) {
                llBbrInfo.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
            } else {
                llBbrInfo.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            }
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvBbrName.setCompoundDrawables(null, null, rightDrawable, null);
        } else if (id == R.id.tv_nsrName) {
            if (llFpInfo.getVisibility() == View.GONE) {
                llFpInfo.setVisibility(View.VISIBLE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.shangchuan_or);
            } else {
                llFpInfo.setVisibility(View.GONE);
                rightDrawable = UIUtils.getDrawable(R.mipmap.xiala_or);
            }
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvNsrName.setCompoundDrawables(null, null, rightDrawable, null);
        } else if (id == R.id.ll_feilv) {//改费率
            // The dialog receives canChangefv to decide whether the value can be edited. Both
            // outcomes write preDiscount and re-quote through GotoQuote.
            DialogShowFl dialogShowFl = new DialogShowFl(this, response, canChangefv);
            dialogShowFl.setFlClickListener(new DialogShowFl.FlClickListener() {
                @Override
                public void quote(String fv) {
                    // The dialog must hand back numeric text, because Double.parseDouble throws on
                    // anything else; the default choice stores 0.0 instead.
                    response.setPreDiscount(Double.parseDouble(fv));
                    GotoQuote();
                }

                @Override
                public void defaultClick() {
                    response.setPreDiscount(0.0);
                    GotoQuote();
                }
            });
            dialogShowFl.show();
        } else if (id == R.id.move_view) {
            // The dialog is given the bi, ci and total premiums and the type, and it reports a
            // final amount string through onComplete.
            DialogYh dialogYh = new DialogYh(this, response.getBiPremium(), response.getCiPremium(), response.getPremium(), response.getType());
            dialogYh.setOnTanChongListener(new DialogYh.OnTanChongListener() {
                @Override
                public void onComplete(String yh) {
                    // The currency sign is removed before comparing, so an unchanged amount leaves
                    // the display alone; a different amount is shown as "¥" plus the value, and
                    // the old price gets a strike-through.
                    String oldPremium = tvPremium.getText().toString().replace("¥", "");
                    if (!oldPremium.equals(yh)) {
                        tvPremiumYh.setVisibility(View.VISIBLE);
                        tvPremiumYh.setText(String.format("¥%s", yh));
                        tvPremium.setTextColor(getResources().getColor(R.color.carUseType_item_txt_first));
                        tvPremium.setTypeface(Typeface.DEFAULT);
                        // setFlags replaces all paint flags at once, so strike-through and
                        // anti-alias are the only flags left on the premium text.
                        tvPremium.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中线

                        // The new amount is also put on the clipboard through manager, and the
                        // toast confirms the copy only when manager is non-null.
                        ClipData clip = ClipData.newPlainText("text", yh);
                        if (manager != null) {
                            manager.setPrimaryClip(clip);
                            T.showToast("金额（¥" + yh + "）已自动复制");
                        }
                    }
                    dialogYh.dismiss();
                }
            });
            dialogYh.show();
            // The floating view is hidden while the dialog is open, and the dismiss listener shows
            // it again whichever way the dialog closes.
            moveView.setVisibility(View.INVISIBLE);
            dialogYh.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    moveView.setVisibility(View.VISIBLE);
                }
            });
        } else if (id == R.id.tv_companyModify) {
            // These links use ButtonUtils' per-id guard, so a fast tap on one link does not block
            // a tap on a different one; each sends an analytics event before opening its screen.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_companyModify)) {
                MobclickAgent.onEvent(this, "tv_companyModify", "订单详情页_修改保险公司");
                modifyCompanyInfo();
            }
        } else if (id == R.id.tv_InsuranceModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_InsuranceModify)) {
                MobclickAgent.onEvent(this, "tv_InsuranceModify", "订单详情页_修改险种");
                modifyInsuranceInfo();
            }
        } else if (id == R.id.tv_gxrModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_gxrModify)) {
                MobclickAgent.onEvent(this, "tv_gxrModify", "订单详情页_修改关系人");
                modifyUesrsInfo();
            }
        } else if (id == R.id.tv_carInfoModify) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_carInfoModify)) {
                MobclickAgent.onEvent(this, "tv_carInfoModify", "订单详情页_修改车辆信息");
                modifyCarInfo();
            }
        } else if (id == R.id.tv_baoDanHaoRefresh) {
            // Refreshing asks the server for updated add-on policy numbers and then rebuilds the
            // policy-number block.
            queryNonStatus(); //刷新保单号
        }
    }

    /**
     * 刷新查询投保单号状态
     */
    private void queryNonStatus() {
        // Sends the token, the order id and the device UUID. On success only the add-on list is
        // replaced, so the ci and bi policy numbers shown stay those of the original response.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        params.put("deviceNumber", SpUtils.getInstance().getUUID());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.updateNonStatus, new NetResponse<OrderDetailsResponse>() {
            @Override
            public void onSuccessResponse(@Nullable OrderDetailsResponse result) {
                hideWaitDialog();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    //重新填充投保单号列表
                    response.setNonins(result.getNonins());
                    setBaoDanHaoView();
                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * 修改车辆操作
     */
    private void modifyCarInfo() {
        // The modify screens receive the current response, so the car, insurance and company
        // editors all start from the same order state.
        intent = new Intent(this, QuoteCarInfoActivity.class);
        intent.putExtra(Contacts.detailResponse, response);
        startActivity(intent);
    }

    /**
     * 修改险种
     */
    private void modifyInsuranceInfo() {
        intent = new Intent(this, QuoteSelectInsuranceActivity.class);
        intent.putExtra(Contacts.detailResponse, response);
        startActivity(intent);
    }

    /**
     * 修改保单关系人信息
     */
    private void modifyUesrsInfo() {
        //还需要验证下起保日期是否正确
        if (CityAndLogoUtils.checkDateIsCanUsed(response.getType(), response.getCiStartTime(), response.getBiStartTime())) {
            // The stored city picks the special or the normal customer-info screen through
            // InsuranceConfig.isBeiJing, matching the choice made in the submit handler.
            if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                intent = new Intent(this, CustomerInfoSpecialActivity.class);
            } else {
                intent = new Intent(this, CustomerInfoNormalActivity.class);
            }
            intent.putExtra(Contacts.detailResponse, response);
            startActivity(intent);
        } else {
            DialogTool.createOneBtnErrorStyleOne(OrderDetailActivity.this, 10, "hint", "起保日期已过期，请修改后重新提交", "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        }
    }

    /**
     * 修改保险公司
     */
    private void modifyCompanyInfo() {
        intent = new Intent(this, QuoteSelectCompanyActivity.class);
        intent.putExtra(Contacts.detailResponse, response);
        startActivity(intent);
    }

    /**
     * 重新报价
     * 调用重新报价组件
     */
    private void GotoQuote() {
        // The util is created once with TAG and reused. Each call hands it the current response
        // and turns off the driver-name check and the repeat-activity option before starting the
        // quote.
        if (util == null) {
            util = new ModifyQuoteAgainUtil(this, TAG, null);
        }
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(false);
        util.quoteAgain();
    }

    /**
     * 点击撤销核保
     */
    final void revokeHeBao() {
        // Sends the token and order id; the wait dialog has already been shown by the revoke
        // button, and this shows it again before the request.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.revoke, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(@Nullable APIResponse result) {
                hideWaitDialog();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    // On success the confirm button opens the order tab of MainActivity and
                    // finishes this screen, so back does not return to the revoked order.
                    DialogTool.createOneBtnErrorStyleOne(OrderDetailActivity.this, 10, "hint", "尊敬的客户您的核保撤销已成功，请返回订单列表页查看", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                            intent.putExtra("KEY", "order");
                            startActivity(intent);
                            OrderDetailActivity.this.finish();
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * 点击立即支付
     */
    final void checkPayOrNot() {
        // Does not show the wait dialog itself; callers show it first, and every callback path
        // below hides it.
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.checkPay, new NetResponse<OrderStatusResponse>() {
            @Override
            public void onSuccessResponse(@Nullable OrderStatusResponse result) {
                hideWaitDialog();
                if (result == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (result.isSuccess()) {
                    // Payment proceeds only when the server still reports status 31. Any other
                    // status sends the user to MainActivity through the system-error route,
                    // carrying the server's desc.
                    if (result.getStatus() == 31) {
                        gotoPay(result);
                    } else {
                        IntentUtil.showIntentSysError(OrderDetailActivity.this, MainActivity.class, result.getDesc());
                    }
                } else {
                    // A failed check is branched on its code, so getCode must be non-null there.
                    // MESSAGE_PAY opens the dialog in "pay" mode and leads to PaicPay; NEED_DQ
                    // opens it in "dq" mode and leads to dq; any other code goes to the
                    // system-error route.
                    if (result.getCode().equals("MESSAGE_PAY")) {
                        dialogPayPaic = new DialogPayPaic(OrderDetailActivity.this, response.getUsers(), "pay", response.getCompanyCode());
                        dialogPayPaic.setOnPayClickListener(new DialogPayPaic.OnPayClickListener() {
                            @Override
                            public void payClick(String name, String number, String sms) {
                                PaicPay(name, number);
                            }
                        });
                        dialogPayPaic.show();
                    } else if (result.getCode().equals("NEED_DQ")) {
                        dialogPayPaic = new DialogPayPaic(OrderDetailActivity.this, response.getUsers(), "dq", response.getCompanyCode());
                        dialogPayPaic.setOnPayClickListener(new DialogPayPaic.OnPayClickListener() {
                            @Override
                            public void payClick(String name, String number, String sms) {
                                dq(name, number);
                            }
                        });
                        dialogPayPaic.show();
                    } else {
                        IntentUtil.showIntentSysError(OrderDetailActivity.this, MainActivity.class, result.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    //订单支付
    private void PaicPay(String name, String number) {
        // Sends the fixed payType "204", the order's payPremium as money, and the name and number
        // entered in DialogPayPaic; the sms value from that dialog is not sent.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        params.put("payType", "204");
        params.put("money", response.getPayPremium());
        params.put("name", name);
        params.put("number", number);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.pay, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(@Nullable APIResponse result) {
                hideWaitDialog();
                if (result == null) {
                    return;
                }
                if (result.isSuccess()) {
                    // Both outcomes show the same status dialog, with 16 as its style value. On
                    // failure its button also opens the order tab of MainActivity and passes the
                    // server's desc to the dialog.
                    DialogTool.createPAICPayStatusDialog(OrderDetailActivity.this, 16, true, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                } else {
                    DialogTool.createPAICPayStatusDialog(OrderDetailActivity.this, 16, false, result.getDesc(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                            intent.putExtra("KEY", "order");
                            OrderDetailActivity.this.startActivity(intent);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * 电子签名短信请求
     *
     * @param name
     * @param phoneNumber
     */
    private void dq(String name, String phoneNumber) {
        // The order id is sent under the key "orderId", unlike the "order" key used by the other
        // requests, together with the phone number from the dialog.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("orderId", response.getOrder());
        params.put("phoneNumber", phoneNumber);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.dqSms, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(@Nullable APIResponse result) {
                hideWaitDialog();
                if (result == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (result.isSuccess()) {
                    // On success the user is told to sign and wait; timer.start locks the pay
                    // button for 60 seconds.
                    T.showToast("请确认电子签名成功并等待60秒后申请支付");
                    timer.start();//倒计时
                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * Runs for 60000 ms with a tick every 1000 ms. Each tick writes the whole seconds left, for
     * example 45300 ms gives "45秒", and keeps the pay button disabled.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            btnOrderDetailTwo.setText(millisUntilFinished / 1000 + "秒");
            btnOrderDetailTwo.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the pay button is enabled again and gets back its "立即支付"
            // (pay now) label.
            timer.cancel();
            btnOrderDetailTwo.setEnabled(true);
            btnOrderDetailTwo.setText("立即支付");
        }
    };

    /**
     * 身份核查
     */
    final void identityCheck(String checkCode) {
        // Sends the token, the order id and the check code returned by DialogPaySafeCheck.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        params.put("checkCode", checkCode);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.identityCheck, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(@Nullable APIResponse result) {
                if (result == null) {
                    hideWaitDialog();
                    return;
                }
                if (result.isSuccess()) {
                    // On success the wait dialog stays up, because checkPayOrNot hides it in its
                    // own callbacks. The flag is cleared and the COLLECTION event is posted, and
                    // this screen's observer clears the same flag again.
                    checkPayOrNot();
                    response.setIsIdentityCollect(0);
                    LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class).post(new RefreshEvent("COLLECTION"));
                } else {
                    // A failed check hides the wait dialog and shows the server's desc in a
                    // one-button dialog, or an empty message when desc is empty.
                    hideWaitDialog();
                    DialogTool.createOneBtnErrorStyleOne(OrderDetailActivity.this, 10, "hint", TextUtils.isEmpty(result.getDesc()) ? "" : result.getDesc(), "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);

    }


    /**
     * 跳转支付对应页面
     *
     * @param result
     */
    private void gotoPay(OrderStatusResponse result) {
        // The PayObject starts from the order and then takes the pay settings from the status
        // check, together with both application numbers.
        PayObject payObject = CityAndLogoUtils.conver(response,null);
        payObject.setIsDirectPay(result.getIsDirectPay());
        payObject.setPayTypezhi(result.getPayType());
        payObject.setPaymentTypes(result.getPaymentTypes());
        payObject.setBiTbPolicyNo(response.getBiTbPolicyNo());
        payObject.setCiTbPolicyNo(response.getCiTbPolicyNo());
        // isDirectPay 1 with isRedirect 1 opens the redirect URL in a web screen (last flag true);
        // isDirectPay 1 without a redirect opens SelectPayTypeActivity; any other value shows a
        // contact dialog.
        if (result.getIsDirectPay() == 1) {
            if (result.getIsRedirect() == 1) {
                IntentUtil.showIntent(OrderDetailActivity.this, result.getRedirectUrl(), "支付链接", true);
            } else {
                intent = new Intent(OrderDetailActivity.this, SelectPayTypeActivity.class);
                intent.putExtra("payInfo", payObject);
                startActivity(intent);
            }
        } else {
            DialogTool.createTwoButErrorStyleOne(OrderDetailActivity.this, 11, "hint", false, UIUtils.getString(R.string.pay_isDirectPay), "暂不联系", "立即联系", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "立即联系" (contact now) requests the call permission with code 1. This
                            // class's permissionSuccess acts only on codes 3 and 4, and calls
                            // super first for every code.
                            requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        }
    }


    /**
     * @param code 1:补充资料，2点击影像上传
     */
    private void queryUploadList(int code) {
        // The code decides where the result goes: 1 opens the info-collection screen, and any
        // other value stores the categories on response and opens the upload screen. Only the
        // token and the company code are sent.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("company", response.getCompanyCode());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.uploadMold, new NetResponse<FileUploadMoldResponse>() {
            @Override
            public void onSuccessResponse(@Nullable FileUploadMoldResponse result) {
                hideWaitDialog();
                if (result == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (result.isSuccess()) {
                    // A successful reply with no categories does nothing: there is no screen and
                    // no toast.
                    if (result.getImages() != null && result.getImages().size() > 0) {
                        ArrayList<AllClassifyBean> listAll = new ArrayList<>();
                        // The server tree is mapped one level deep: each top node becomes an
                        // AllClassifyBean, and each direct child becomes a SmallClassifyBean in
                        // its branches list.
                        for (TreeBean treeBean : result.getImages()) {
                            AllClassifyBean bigGrade = new AllClassifyBean();
                            bigGrade.setMajorCode(treeBean.getCode());
                            bigGrade.setMajorName(treeBean.getName());
                            if (treeBean.getChildNodes() != null && treeBean.getChildNodes().size() > 0) {
                                List<SmallClassifyBean> smallList = new ArrayList<>();
                                SmallClassifyBean smallClassifyBean;
                                for (TreeBean smallTreeBean : treeBean.getChildNodes()) {
                                    smallClassifyBean = new SmallClassifyBean();
                                    smallClassifyBean.setBranchCode(smallTreeBean.getCode());
                                    smallClassifyBean.setBranchName(smallTreeBean.getName());
                                    smallList.add(smallClassifyBean);
                                }
                                bigGrade.setBranches(smallList);
                            }
                            listAll.add(bigGrade);
                        }
                        if (code == 1) {//补充资料
                            Intent intent = new Intent(OrderDetailActivity.this, InfoCollectionActivity.class);
                            // The collection screen receives the category list, the order id, the
                            // plate and the car kind code as separate extras instead of the whole
                            // response.
                            intent.putParcelableArrayListExtra(Contacts.uploadList, listAll);
                            intent.putExtra(Contacts.order, response.getOrder());
                            intent.putExtra(Contacts.liscenseIntent, response.getLicenseNo());
                            intent.putExtra(Contacts.carKindCodeIntent, response.getCarKindCode());
                            startActivity(intent);
                        } else {
                            // Storing the categories on response also means that later upload
                            // screens opened from this order receive the same categories.
                            response.setImages(listAll);
                            IntentUtil.showIntent(OrderDetailActivity.this, PaicUploadFileActivity.class, response);
                        }
                    }
                } else {
                    T.showToast(result.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    @Override
    public void onBackPressed() {
        // Opened from the order list, back closes this screen as usual; from anywhere else it
        // opens the order tab of MainActivity instead of popping this screen.
        if (source.equals("orderList")) {
            super.onBackPressed();
        } else {
            intent = new Intent(OrderDetailActivity.this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops its ticks from writing to the pay button after the
        // activity has been destroyed.
        if (null != timer) {
            timer.cancel();
        }
    }
}
