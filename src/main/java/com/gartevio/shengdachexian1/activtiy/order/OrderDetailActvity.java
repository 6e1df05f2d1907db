/*
 * Shows one insurance order in detail and drives the actions its current status allows. init reads
 * a serialized OrderDetailsResponse and a source tag from the launching Intent, then initView
 * picks a status branch that sets the title, banner, buttons and editable sections, and
 * setViewValue fills the premium, vehicle, coverage, party, invoice and claim sections. Taps
 * either toggle collapsible sections or start follow-up screens carrying the same response object.
 * The pay, revoke, upload and verification paths post requests through RequestCheckRsaUtil and
 * continue in callbacks that read and mutate the shared response field. A LiveEventBus
 * subscription and identityCheck keep that field's identity-collection state in step with other
 * screens.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.InfoCollectionActivity;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.PaicUploadFileActivity;
import com.gartevio.shengdachexian1.activtiy.RegisterTwoActivity;
import com.gartevio.shengdachexian1.activtiy.SpecialDetailActivity;
import com.gartevio.shengdachexian1.activtiy.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.adapter.NestAdapter;
import com.gartevio.shengdachexian1.adapter.OrderDetailNoninsAdapter;
import com.gartevio.shengdachexian1.adapter.OrderDetailSpecialInsuranceAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.example.common.bean.TreeBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse;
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
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.DragFloatImageView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every view field below is bound once in initViews and then reused. The response field is the one
 * shared piece of state: status handlers, network callbacks, dialogs and the event bus all read
 * it, and several of them write to it.
 */
public class OrderDetailActvity extends BaseActivity implements View.OnClickListener {

    private final String TAG = OrderDetailActvity.class.getSimpleName();
    private TitleBar orderDetail_title;
    private TextView centerText;
    private TextView leftText;
    private ImageView rightImage;
    private LinearLayout ll_status;
    private TextView tv_bType;
    private TextView tv_status;
    private TextView tv_tip;
    private TextView tv_xiangqing;
    private ImageView iv_bxLogo;
    private TextView tv_companyModify;
    private TextView tv_BxName;
    private TextView tv_premium;
    private TextView tv_biPremium;
    private TextView tv_ciPremium;
    private TextView tv_taxPremium;
    private TextView tv_carInfoModify;

    /**
     * A shared Intent slot. Each navigation handler overwrites it just before calling
     * startActivity, so no value survives from one tap to the next.
     */
    private Intent intent;
    private Bundle bundle;
    private TextView tv_brandName;
    private TextView tv_vin;
    private TextView tv_engine;
    private TextView tv_carUseType;
    private TextView tv_enrollDate;
    private TextView tv_InsuranceModify;
    private TextView tv_biModify;
    private TextView tv_biTime;
    private TextView tv_insuranceInfo;
    private LinearLayout ll_biInsurance;
    private TextView tv_ciTime;
    private TextView tv_isTax;
    private TextView tv_premiumYh;
    private TextView tv_gxrModify;

    private TextView tv_cliamModify;
    private TextView tv_biCliam;
    private TextView tv_ciCliam;
    private TextView tv_biInfo;
    private TextView tv_ciInfo;
    private TextView tv_tbrName;
    private TextView tv_driverName;

    private TextView tv_bbrName;
    /**
     * A scratch Drawable that is reassigned before each setCompoundDrawables call. A toggle must
     * load its own arrow icon and set its bounds, because this field still holds whatever icon the
     * last section used.
     */
    private Drawable rightDrawable;
    private LinearLayout ll_tbrInfo;
    private LinearLayout ll_driverInfo;
    private LinearLayout ll_bbrInfo;
    private TextView tv_isTransfer;
    private TextView tv_transferDate;
    private LinearLayout ll_transferDate;
    private TextView tv_tbrCardId;
    private TextView tv_driverCardId;
    private TextView tv_bbrCardId;
    private LinearLayout ll_fp;
    private LinearLayout ll_fpInfo;
    private TextView tv_nsrName;
    private TextView tv_nsrNum;
    private LinearLayout ll_touBaoDanHao;
    private LinearLayout ll_ciTouBaoDanHao;
    private LinearLayout ll_biTouBaoDanHao;
    private TextView tv_ciTouBaoDanHao;
    private TextView tv_biTouBaoDanHao;
    private String LicenseNo;
    private LinearLayout ll_feilv;
    private ImageView iv_feilv;
    private ListView lv_insuranceItem;
    private DragFloatImageView move_view;
    private LinearLayout ll_front;
    private DiyListView lv_special;
    private LinearLayout ll_teyuexianInfo;
    private Button btn_orderDetail_one;
    private Button btn_orderDetail_two;
    private Button btn_orderDetail;
    private TextView tv_zonganTip;
    private LinearLayout ll_button;
    private TextView tv_teyueModify;
    private TextView tv_tbrCardIdTip;
    private TextView tv_driverCardIdTip;
    private TextView tv_bbrCardIdTip;
    /**
     * Written only by ModifuShowOrHid and read when the fee dialog opens. It stays at its default
     * false unless the order's city matches the user's city, discount changes are allowed and the
     * modify links are shown.
     */
    private boolean canChangefv;
    private ScrollView sv_main;
    /**
     * Created on the first GotoQuote call and reused afterwards. Each quote gets a fresh
     * setResponse call, so the helper always sees the current response.
     */
    private ModifyQuoteAgainUtil util;
    private TextView tv_agencyName;
    private TextView tv_noninsModify;
    private LinearLayout ll_nonins;
    private ListView lv_nonins;
    /**
     * Kept in a field so the pay or signing dialog built in the checkPayOrNot callback stays
     * reachable after that callback returns.
     */
    private DialogPayPaic dialogPayPaic;

    @Override
    protected void initViews() {
        // init and initView depend on every field bound here being non-null. A view id missing
        // from activity_order_detail would make them throw.
        setContentView(R.layout.activity_order_detail);

        orderDetail_title = (TitleBar) findViewById(R.id.orderDetail_title);
        // The title bar exposes its own child views. The centre text later shows the plate plus a
        // status label, the left text shows the back label, and the right image becomes the share
        // icon.
        centerText = orderDetail_title.getCenterTextView();
        leftText = orderDetail_title.getLeftTextView();
        rightImage = orderDetail_title.getRightImageView();

        ll_status = (LinearLayout) findViewById(R.id.ll_status);
        tv_xiangqing = (TextView) findViewById(R.id.tv_xiangqing);

        ll_feilv = (LinearLayout) findViewById(R.id.ll_feilv);
        tv_bType = (TextView) findViewById(R.id.tv_bType);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_companyModify = (TextView) findViewById(R.id.tv_companyModify);

        iv_bxLogo = (ImageView) findViewById(R.id.iv_bxLogo);
        iv_feilv = (ImageView) findViewById(R.id.iv_feilv);
        tv_BxName = (TextView) findViewById(R.id.tv_BxName);
        tv_premium = (TextView) findViewById(R.id.tv_premium);
        tv_biPremium = (TextView) findViewById(R.id.tv_biPremium);
        tv_ciPremium = (TextView) findViewById(R.id.tv_ciPremium);
        tv_taxPremium = (TextView) findViewById(R.id.tv_taxPremium);
        tv_carInfoModify = (TextView) findViewById(R.id.tv_carInfoModify);

        tv_brandName = (TextView) findViewById(R.id.tv_brandName);
        tv_vin = (TextView) findViewById(R.id.tv_vin);
        tv_engine = (TextView) findViewById(R.id.tv_engine);
        tv_enrollDate = (TextView) findViewById(R.id.tv_enrollDate);
        tv_isTransfer = (TextView) findViewById(R.id.tv_isTransfer);
        tv_transferDate = (TextView) findViewById(R.id.tv_transferDate);
        ll_transferDate = (LinearLayout) findViewById(R.id.ll_transferDate);
        tv_carUseType = (TextView) findViewById(R.id.tv_carUseType);
        tv_InsuranceModify = (TextView) findViewById(R.id.tv_InsuranceModify);
        tv_biModify = (TextView) findViewById(R.id.tv_biModify);
        lv_insuranceItem = (ListView) findViewById(R.id.lv_insuranceItem);
        ll_biInsurance = (LinearLayout) findViewById(R.id.ll_biInsurance);
        tv_biTime = (TextView) findViewById(R.id.tv_biTime);
        tv_insuranceInfo = (TextView) findViewById(R.id.tv_insuranceInfo);
        tv_ciTime = (TextView) findViewById(R.id.tv_ciTime);
        tv_isTax = (TextView) findViewById(R.id.tv_isTax);

        tv_premiumYh = (TextView) findViewById(R.id.tv_premiumYh);
        tv_gxrModify = (TextView) findViewById(R.id.tv_gxrModify);

        tv_cliamModify = (TextView) findViewById(R.id.tv_cliamModify);
        tv_tbrName = (TextView) findViewById(R.id.tv_tbrName);
        tv_driverName = (TextView) findViewById(R.id.tv_driverName);
        tv_bbrName = (TextView) findViewById(R.id.tv_bbrName);

        ll_fp = (LinearLayout) findViewById(R.id.ll_fp);
        tv_nsrName = (TextView) findViewById(R.id.tv_nsrName);
        ll_fpInfo = (LinearLayout) findViewById(R.id.ll_fpInfo);
        tv_nsrNum = (TextView) findViewById(R.id.tv_nsrNum);
        ll_front = (LinearLayout) findViewById(R.id.ll_front);
        sv_main = (ScrollView) findViewById(R.id.sv_main);
        ll_touBaoDanHao = (LinearLayout) findViewById(R.id.ll_touBaoDanHao);
        ll_ciTouBaoDanHao = (LinearLayout) findViewById(R.id.ll_ciTouBaoDanHao);
        ll_biTouBaoDanHao = (LinearLayout) findViewById(R.id.ll_biTouBaoDanHao);

        tv_ciTouBaoDanHao = (TextView) findViewById(R.id.tv_ciTouBaoDanHao);
        tv_biTouBaoDanHao = (TextView) findViewById(R.id.tv_biTouBaoDanHao);

        tv_agencyName = (TextView) findViewById(R.id.tv_agencyName);
        move_view = (DragFloatImageView) findViewById(R.id.move_view);
        ll_teyuexianInfo = (LinearLayout) findViewById(R.id.ll_teyuexianInfo);
        lv_special = (DiyListView) findViewById(R.id.lv_special);
        btn_orderDetail = (Button) findViewById(R.id.btn_orderDetail);
        btn_orderDetail_one = (Button) findViewById(R.id.btn_orderDetail_one);
        btn_orderDetail_two = (Button) findViewById(R.id.btn_orderDetail_two);
        tv_zonganTip = (TextView) findViewById(R.id.tv_zonganTip);

        ll_button = (LinearLayout) findViewById(R.id.ll_button);
        tv_teyueModify = (TextView) findViewById(R.id.tv_teyueModify);
        tv_biCliam = (TextView) findViewById(R.id.tv_biCliam);
        tv_biInfo = (TextView) findViewById(R.id.tv_biInfo);
        tv_ciCliam = (TextView) findViewById(R.id.tv_ciCliam);
        tv_ciInfo = (TextView) findViewById(R.id.tv_ciInfo);

        tv_tbrCardId = (TextView) findViewById(R.id.tv_tbrCardId);
        tv_driverCardId = (TextView) findViewById(R.id.tv_driverCardId);
        tv_bbrCardId = (TextView) findViewById(R.id.tv_bbrCardId);

        tv_bbrCardIdTip = (TextView) findViewById(R.id.tv_bbrCardIdTip);
        tv_driverCardIdTip = (TextView) findViewById(R.id.tv_driverCardIdTip);
        tv_tbrCardIdTip = (TextView) findViewById(R.id.tv_tbrCardIdTip);

        ll_tbrInfo = (LinearLayout) findViewById(R.id.ll_tbrInfo);
        ll_driverInfo = (LinearLayout) findViewById(R.id.ll_driverInfo);
        ll_bbrInfo = (LinearLayout) findViewById(R.id.ll_bbrInfo);

        ll_nonins = (LinearLayout) findViewById(R.id.ll_nonins);
        lv_nonins = (ListView) findViewById(R.id.lv_nonins);
        tv_noninsModify = (TextView) findViewById(R.id.tv_noninsModify);
    }

    /**
     * The order shown on screen. It is replaced by an empty OrderDetailsResponse when the Intent
     * has none. The fee dialog, identityCheck and the event bus later change it in place, and it
     * is passed whole to every edit, pay and upload screen.
     */
    OrderDetailsResponse response;
    private int tbrInsuredType;
    /**
     * Stays null unless the caller passed Contacts.detailSource. Only the value "orderList"
     * changes behaviour: it sets the back label, suppresses the remark popup for status 32, and
     * selects the plain back path.
     */
    private String source;

    @Override
    protected void init() {
        // The response comes from a Bundle nested under Contacts.detailBundle, the same layout
        // this activity uses when it sends the response on to other screens.
        if (getIntent() != null) {
            if (getIntent().getBundleExtra(Contacts.detailBundle) != null) {
                response = (OrderDetailsResponse) getIntent().getBundleExtra(Contacts.detailBundle).getSerializable(Contacts.detailResponse);
            }
            if (getIntent().getStringExtra(Contacts.detailSource) != null) {
                source = getIntent().getStringExtra(Contacts.detailSource);
            }
        }

        // Order matters here. initView must run first, because it assigns response and fills the
        // views. myEvent then attaches listeners, and only after that does the bus subscription
        // begin changing response.
        initView();

        myEvent();

        registerLiveDateBus();
    }

    /**
     * Subscribes through the activity as lifecycle owner, so the observer stops with this screen.
     * identityCheck posts COLLECTION on the same channel, which means this activity also receives
     * its own post.
     */
    private void registerLiveDateBus() {
        LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent event) {
                // A COLLECTION event clears the identity-collection flag. The next "立即支付" tap then
                // goes straight to checkPayOrNot instead of opening the verification dialog again.
                if (event.type.equals("COLLECTION")) {
                    response.setIsIdentityCollect(0);
                }
                // An EXPIRYDATE event stores the new verification expiry date, so the next
                // DialogPaySafeCheck opened from the pay button receives the updated value.
                if (event.type.equals("EXPIRYDATE")) {
                    response.setVerificationExpiryDate(event.getVerificationExpiryDate());
                }
            }
        });
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Builds the status-dependent part of the screen. The switch on response.getStatus() decides
     * the banner, title suffix, action buttons, edit links and the ID-detail arrows. setViewValue
     * then fills in the data, whatever the status is.
     */
    private void initView() {

        // "返回" (back) when the screen was opened from the order list, otherwise "订单" (order). This
        // matches where onBackPressed sends the user.
        if ("orderList".equals(source)) {
            leftText.setText("返回");
        } else {
            leftText.setText("订单");
        }
        // A fallback empty response keeps the rest of initView and setViewValue from dereferencing
        // null. The switch below still calls getStatus() on it.
        if (response == null) response = new OrderDetailsResponse();

        // An empty plate becomes "", so the title shows just the bracketed status, for example
        // "（待付款）", instead of the text "null".
        LicenseNo = TextUtils.isEmpty(response.getLicenseNo()) ? "" : response.getLicenseNo();
        // Status codes arrive as strings. An unrecognised code matches no case and leaves the
        // layout's default visibility on every section, but setViewValue still runs afterwards.
        switch (response.getStatus()) {
            //自动报价失败
            case "11":
                // Arguments in order: banner background, an unused icon id, text colour, whether
                // the remark tip is appended and clickable, the status sentence, and the
                // visibility of tv_tip.
                setStatus(R.color.yellow_color10, R.mipmap.xiala_blue, R.color.yellow_color11, true, "自动报价失败，客服人工报价中", View.GONE);
                centerText.setText(LicenseNo + "（报价中）");
                ModifuShowOrHid(View.GONE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                // Every status branch calls share(), so the title bar's right icon becomes a share
                // button whatever the order status is.
                share();
                ll_feilv.setVisibility(View.GONE);
                move_view.setVisibility(View.VISIBLE);
                // true removes the expand arrows and disables the three party-name rows, so their
                // ID details cannot be opened while the quote is being handled manually.
                hideIdCard(true);
                // For this status the special-terms section opens only when getFixAgreements
                // returns a non-empty list. If agreements exist but that list is empty, the
                // section keeps whatever visibility the layout gave it.
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    List<AgreementSafe> fixAgreements = CityAndLogoUtils.getFixAgreements(response.getAgreements());
                    if (fixAgreements != null && fixAgreements.size() > 0) {
                        ll_teyuexianInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //报价成功，待核保
            case "21":
                // Quoted and waiting for underwriting. The modify links become available and a
                // single "提交核保" (submit for underwriting) button is wired below.
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "报价成功，等待您提交核保", View.VISIBLE);
                centerText.setText(LicenseNo + "（待核保）");
                ModifuShowOrHid(View.VISIBLE);
                ll_button.setVisibility(View.GONE);

                btn_orderDetail.setVisibility(View.VISIBLE);
                btn_orderDetail.setText("提交核保");
                btn_orderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(OrderDetailActvity.this, "btn_orderDetail", "订单详情页_提交核保");
                        if (!ButtonUtils.isFastDoubleClick()) {
                            // Without a vehicle kind code, underwriting cannot be submitted. The
                            // user is sent to the car info screen first, and the listener returns
                            // without checking verification.
                            if (TextUtils.isEmpty(response.getVehicleKindCode())) {
                                IntentUtil.IntentToCarInfo(OrderDetailActvity.this, response, false);
                                return;
                            }
                            // A verify status of 0 blocks submission. A uType of 0 gets a dialog
                            // that leads to the registration completion screen. Any other uType
                            // gets a dialog whose left button requests CALL_PHONE, using request
                            // code 1.
                            if (SpUtils.getInstance().getVerifyStatus() == 0) {
                                if (SpUtils.getInstance().getUType() == 0) {
                                    DialogTool.createTwoButErrorStyleOne(OrderDetailActvity.this, 11, "hint", false
                                            , UIUtils.getString(R.string.youke_hebao), "暂不", "立即完善",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((Dialog) v.getTag()).dismiss();
                                                }
                                            },
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // The registration screen gets the stored user,
                                                    // password and city, plus the flag
                                                    // Contacts.information_youke, so it can continue the
                                                    // existing account.
                                                    intent = new Intent(OrderDetailActvity.this, RegisterTwoActivity.class);
                                                    intent.putExtra("user", SpUtils.getInstance().getUser());
                                                    intent.putExtra("pwd", SpUtils.getInstance().getPwd());
                                                    intent.putExtra("cityCode", SpUtils.getInstance().getCity());
                                                    intent.putExtra(Contacts.perfectInformation, Contacts.information_youke);
                                                    startActivity(intent);
                                                    ((Dialog) v.getTag()).dismiss();
                                                }
                                            });
                                } else {
                                    DialogTool.createTwoButErrorStyleOne(OrderDetailActvity.this, 11, "hint", false
                                            , UIUtils.getString(R.string.verity_hebao), "联系业务员", "确定",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                                                    ((Dialog) v.getTag()).dismiss();
                                                }
                                            },
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((Dialog) v.getTag()).dismiss();
                                                }
                                            });

                                }
                            } else {
                                // The user's stored city, not the order's city, picks which
                                // supply-info screen is used. Both screens receive the same
                                // response through Contacts.detailBundle.
                                if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                                    intent = new Intent(OrderDetailActvity.this, CustomerInfoSupplySpecialActivity.class);
                                } else {
                                    intent = new Intent(OrderDetailActvity.this, CustomerInfoSupplyNormalActivity.class);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(Contacts.detailResponse, response);
                                intent.putExtra(Contacts.detailBundle, bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    List<AgreementSafe> fixAgreements = CityAndLogoUtils.getFixAgreements(response.getAgreements());
                    if (fixAgreements != null && fixAgreements.size() > 0) {
                        ll_teyuexianInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //自动核保失败
            case "30":
                setStatus(R.color.yellow_color10, R.mipmap.xiala_blue, R.color.yellow_color11, true, "自动核保失败，后台客服人工核保中", View.GONE);
                centerText.setText(LicenseNo + "（核保中）");
                ModifuShowOrHid(View.GONE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.VISIBLE);
                // When the order already has images, the button opens PaicUploadFileActivity for
                // them. Otherwise it says "补充资料" (add material) and first fetches the configured
                // upload categories through queryUploadList.
                if (response.getImages() != null && response.getImages().size() > 0) {
                    btn_orderDetail.setText("影像上传");
                    btn_orderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick()) {
                                IntentUtil.showIntent(OrderDetailActvity.this, PaicUploadFileActivity.class, response);
                            }
                        }
                    });
                } else {

                    btn_orderDetail.setText("补充资料");
                    btn_orderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick()) {
                                queryUploadList();
                            }
                        }
                    });
                }
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(true);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //待付款
            case "31":

                centerText.setText(LicenseNo + "（待付款）");
                // An isEnquiry of 0 means the underwriting data is incomplete. That case shows a
                // single button to the supply-info screen. Any other value shows the two-button
                // row: revoke and pay.
                if (response.getIsEnquiry() == 0) {
                    setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "核保信息不完整，请补充信息后支付", View.GONE);
                    ModifuShowOrHid(View.VISIBLE);
                    ll_button.setVisibility(View.GONE);
                    btn_orderDetail.setVisibility(View.VISIBLE);
                    btn_orderDetail.setText("补充信息后支付");

                    btn_orderDetail.setOnClickListener(v -> {

                        if (!ButtonUtils.isFastDoubleClick()) {
                            if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                                intent = new Intent(OrderDetailActvity.this, CustomerInfoSupplySpecialActivity.class);
                            } else {
                                intent = new Intent(OrderDetailActvity.this, CustomerInfoSupplyNormalActivity.class);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(Contacts.detailResponse, response);
                            intent.putExtra(Contacts.detailBundle, bundle);
                            // The extra "source"="orderDetail" goes only on this incomplete-info
                            // path. The 21 branch starts the same screens without it.
                            intent.putExtra("source", "orderDetail");
                            startActivity(intent);
                        }
                    });
                } else {
                    setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "核保成功，等待您支付", View.GONE);
                    ModifuShowOrHid(View.GONE);
                    btn_orderDetail.setVisibility(View.GONE);
                    ll_button.setVisibility(View.VISIBLE);
                    btn_orderDetail_two.setText("立即支付");

                    // Revoking takes two confirmations. The first dialog warns that a payment may
                    // still be in progress. Its "继续撤销" (continue) button opens a second dialog,
                    // and only that dialog's "撤销报价" (revoke quote) button calls revokeHeBao.
                    btn_orderDetail_one.setOnClickListener(v -> {
                        if (!ButtonUtils.isFastDoubleClick()) {

                            DialogTool.createTwoButErrorStyleOne(OrderDetailActvity.this, 11, "warn", false, "由于付款后保险公司生成保单需要时间，可能导致订单状态更新有延迟，如果您已付款，请不要撤销核保！", "继续撤销", "取消撤销",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            DialogTool.createTwoButErrorStyleOne(OrderDetailActvity.this, 11, "hint", false, "请再次确认您真的要撤销报价吗？", "取消", "撤销报价",
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            ((Dialog) v.getTag()).dismiss();
                                                        }
                                                    },
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            // revokeHeBao runs before the dialog closes. The
                                                            // request is asynchronous, so the dismiss is not
                                                            // held back waiting for the server.
                                                            revokeHeBao();
                                                            ((Dialog) v.getTag()).dismiss();
                                                        }
                                                    });

                                            ((Dialog) v.getTag()).dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((Dialog) v.getTag()).dismiss();
                                        }
                                    });
                        }
                    });

                    // The pay tap branches on isIdentityCollect. A value of 0 goes straight to
                    // checkPayOrNot. Any other value requires identity verification first, either
                    // by the in-page dialog or by a separate collection screen.
                    btn_orderDetail_two.setOnClickListener(v -> {
                        MobclickAgent.onEvent(OrderDetailActvity.this, "btn_orderDetail_two", "订单详情页_立即支付");
                        if (!ButtonUtils.isFastDoubleClick()) {
                            if (response.getIsIdentityCollect() == 0) {
                                // checkPayOrNot does not show the wait dialog itself, so this
                                // caller shows it. Every branch of its callback hides it again.
                                showWaitDialog();
                                checkPayOrNot();
                            } else {
                                if (InsuranceConfig.isNormalCollection(response.getCity(), response.getCompanyCode())) {
                                    // DialogPaySafeCheck receives the parties, order id, the
                                    // current flag and the stored expiry date. It reports back
                                    // either with a check code, which goes to identityCheck, or
                                    // with a completed photo step, which goes straight to
                                    // checkPayOrNot.
                                    DialogPaySafeCheck dialog = new DialogPaySafeCheck(OrderDetailActvity.this, response.getUsers(),
                                            response.getOrder(), TAG, "pay", response.getIsIdentityCollect(),
                                            response.getVerificationExpiryDate());
                                    dialog.setOnOkClickListener(new DialogPaySafeCheck.OnOkClickListener() {
                                        @Override
                                        public void onCheckCodeOk(String checkCode) {
                                            identityCheck(checkCode);
                                        }

                                        @Override
                                        public void onPhotoOk() {
                                            checkPayOrNot();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // Cities or companies that isNormalCollection rejects use the
                                    // CollectionInfoSpecialActivity screen instead of the dialog.
                                    // That screen receives the whole response.
                                    IntentUtil.showIntent(OrderDetailActvity.this, CollectionInfoSpecialActivity.class, response);
                                }
                            }
                        }
                    });
                }
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);

                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //支付中
            case "41":
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "已提交支付，等待财务确认", View.GONE);
                centerText.setText(LicenseNo + "（支付中）");
                ModifuShowOrHid(View.GONE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //已经支付
            case "51":
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "订单已支付，等待生成保单", View.GONE);
                centerText.setText(LicenseNo + "（待出单）");
                ModifuShowOrHid(View.GONE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //已经生成保单
            case "61":
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "保单已生成，等待配送", View.GONE);
                centerText.setText(LicenseNo + "（待配送）");
                ModifuShowOrHid(View.GONE);
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);
                // isUpload == 1 shows the bold tip and a "提交资料" (submit material) button that
                // fetches the upload URL. Any other value hides both, so nothing from a previous
                // state stays visible.
                if (response.getIsUpload() == 1) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.zhongan_tip));
                    StyleSpan bold = new StyleSpan(Typeface.BOLD);
                    // Characters 23 up to index 34 of R.string.zhongan_tip are set bold. These
                    // fixed offsets must be updated if the string resource changes length.
                    spannableStringBuilder.setSpan(bold, 23, 34, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_zonganTip.setText(spannableStringBuilder);
                    tv_zonganTip.setVisibility(View.VISIBLE);

                    btn_orderDetail.setVisibility(View.VISIBLE);
                    btn_orderDetail.setText("提交资料");
                    btn_orderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This button has no isFastDoubleClick check, so each tap sends
                            // another URL request.
                            getZAICUploadUrl();
                        }
                    });
                } else {
                    tv_zonganTip.setVisibility(View.GONE);
                    btn_orderDetail.setVisibility(View.GONE);
                }
                ll_button.setVisibility(View.GONE);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //配送中
            case "71":
                setStatus(R.color.blue_color10, R.mipmap.xiala_blue, R.color.call, false, "保单正在配送，请耐心等待", View.GONE);
                centerText.setText(LicenseNo + "（配送中）");
                ModifuShowOrHid(View.GONE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //配送完成
            case "81":
                setStatus(R.color.lanlv_color, R.mipmap.xiala_blue, R.color.lanlv_color1, false, "保单已配送完成（电子保单直接发送至投保人邮箱）", View.GONE);
                centerText.setText(LicenseNo + "（已完成）");
                ModifuShowOrHid(View.GONE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(false);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                break;
            //订单关闭
            case "91":
                setStatus(R.color.lowblack_color, R.mipmap.xiala_blue, R.color.black_color_light, false, "订单已关闭", View.GONE);
                centerText.setText(LicenseNo + "（已关闭）");
                ModifuShowOrHid(View.GONE);

                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(true);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }

                break;
            //退回修改
            case "32":
                // A returned order shows the remark tip, and its modify links depend on the city
                // check in ModifuShowOrHid. The single button is hidden first and is brought back
                // only for company code "TPIC".
                setStatus(R.color.lowred_color, R.mipmap.xiala_blue, R.color.lowred_color1, true, "订单已退回，您可以修改订单后再试", View.GONE);
                centerText.setText(LicenseNo + "（退回修改）");
                ModifuShowOrHid(View.VISIBLE);
                ll_button.setVisibility(View.GONE);
                btn_orderDetail.setVisibility(View.GONE);
                if (response.getCompanyCode().equals("TPIC")) {
                    btn_orderDetail.setVisibility(View.VISIBLE);
                    btn_orderDetail.setText("补充资料");
                    btn_orderDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonUtils.isFastDoubleClick()) {
                                queryUploadList();
                            }
                        }
                    });
                }
                share();
                ll_feilv.setVisibility(View.VISIBLE);
                move_view.setVisibility(View.VISIBLE);
                hideIdCard(true);
                if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                    ll_teyuexianInfo.setVisibility(View.VISIBLE);
                } else {
                    ll_teyuexianInfo.setVisibility(View.GONE);
                }
                // The remark popup opens automatically only when the screen was not opened from
                // the order list. From the list, the user can still open it by tapping the status
                // banner that setStatus made clickable.
                if (!"orderList".equals(source)) {

                    DialogShowRemark dialogShowRemark = new DialogShowRemark(this, response.getRemark());
                    dialogShowRemark.show();
                }

                break;
        }
        // setViewValue runs after the status branch, so its own visibility changes win. For
        // example, type 1 hides ll_feilv even when the status branch made it visible.
        setViewValue();

    }

    /**
     * Asks the server for an upload page URL for this order and opens it in the in-app web view
     * titled "众安影像上传". A failed response shows its desc as a toast.
     */
    private void getZAICUploadUrl() {
        showWaitDialog();
        Map<String, Object> request = new HashMap<>();
        request.put("token", SpUtils.getInstance().getToken());
        request.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.zaicUploadUrl, new NetResponse<ZaicUploadUrl>() {
            @Override
            public void onSuccessResponse(ZaicUploadUrl response) {
                hideWaitDialog();
                // This callback's parameter shadows the activity's response field, so inside it
                // response means the ZaicUploadUrl result and not the order.
                if (response == null) return;
                if (response != null && response.isSuccess()) {
                    IntentUtil.showIntent(OrderDetailActvity.this, response.getUrl(), "众安影像上传", false);
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);

            }
        }, request, TAG);
    }


    /**
     * Paints the status banner. When showTip is true, the banner becomes tappable to show the
     * remark and the remark is appended to the status sentence. When it is false, the "详情"
     * (details) marker and tv_status's compound drawables are removed.
     */
    private void setStatus(int backId, int bgId, int textColorId, boolean showTip, String status, int visibility) {
        ll_status.setBackgroundResource(backId);
        String tip = "";
        if (showTip) {
            tv_xiangqing.setVisibility(View.VISIBLE);
            ll_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        DialogShowRemark dialogShowRemark = new DialogShowRemark(OrderDetailActvity.this, response.getRemark());
                        dialogShowRemark.show();
                    }
                }
            });

            // Worked example: status "订单已退回，您可以修改订单后再试" with remark "X" gives "…再试。报价提示：X". With
            // an empty remark the text still ends in "。报价提示：".
            tip = TextUtils.isEmpty(response.getRemark()) ? "。报价提示：" : "。报价提示：" + response.getRemark();
        } else {

            tv_xiangqing.setVisibility(View.GONE);
            tv_status.setCompoundDrawables(null, null, null, null);

        }

        tv_status.setText(status + tip);
        // getColor(int) is the older Resources overload without a theme argument. The colour id
        // comes from the caller.
        tv_status.setTextColor(getResources().getColor(textColorId));
        tv_tip.setVisibility(visibility);
    }

    /**
     * The edit links for company, car info, coverage and related parties appear only when the
     * user's stored city equals the order's city. Otherwise they stay hidden, whatever visibility
     * is requested.
     */
    private void ModifuShowOrHid(int visibility) {
        if (SpUtils.getInstance().getCity().equals(response.getCity())) {
            tv_companyModify.setVisibility(visibility);
            tv_carInfoModify.setVisibility(visibility);
            tv_InsuranceModify.setVisibility(visibility);
            tv_gxrModify.setVisibility(visibility);
            // Worked cases: if getIsAllowChangeDiscount is 0, canChangefv is false. If it is 1 and
            // the caller passes VISIBLE, canChangefv is true. If it is 1 and the caller passes
            // GONE, canChangefv is false.
            if (response.getIsAllowChangeDiscount() == 0) {
                canChangefv = false;
            } else {
                if (visibility == View.GONE) {
                    canChangefv = false;
                } else {
                    canChangefv = true;
                }
            }
        } else {
            tv_companyModify.setVisibility(View.GONE);
            tv_carInfoModify.setVisibility(View.GONE);
            tv_InsuranceModify.setVisibility(View.GONE);
            tv_gxrModify.setVisibility(View.GONE);
        }


    }

    /**
     * true strips the arrows and disables the three party-name rows. false attaches the orange
     * down arrow and enables them, so onClick can expand each row's ID details.
     */
    private void hideIdCard(boolean enable) {
        if (enable) {
            tv_tbrName.setCompoundDrawables(null, null, null, null);
            tv_tbrName.setEnabled(false);

            tv_driverName.setCompoundDrawables(null, null, null, null);
            tv_driverName.setEnabled(false);

            tv_bbrName.setCompoundDrawables(null, null, null, null);
            tv_bbrName.setEnabled(false);
        } else {

            rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);

            //        必须加上这一步，否则图片不会显示
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            //        显示上去,参数对应左，上，右，下
            tv_tbrName.setCompoundDrawables(null, null, rightDrawable, null);
            tv_driverName.setCompoundDrawables(null, null, rightDrawable, null);
            tv_bbrName.setCompoundDrawables(null, null, rightDrawable, null);

            tv_tbrName.setEnabled(true);
            tv_driverName.setEnabled(true);
            tv_bbrName.setEnabled(true);
        }

        // All three detail panels start collapsed, whatever the mode. This matches the down arrows
        // set above, so the first tap on a row opens it.
        ll_tbrInfo.setVisibility(View.GONE);
        ll_driverInfo.setVisibility(View.GONE);
        ll_bbrInfo.setVisibility(View.GONE);
    }

    /**
     * Runs after a storage permission is granted. Code 3 means the QQ option was chosen and code 4
     * means WeChat; both are set in share(). Each one captures the scroll content into a file and
     * hands that file to the matching share helper.
     */
    @Override
    public void permissionSuccess(int requestCode, Object o) {
        super.permissionSuccess(requestCode, o);
        switch (requestCode) {
            case 3:
                File filePic;
                filePic = ShareUtil.getFile(this);
                // The screenshot spans ll_front and the ScrollView sv_main, so the whole order
                // page is captured, not just the part currently on screen.
                ScreenShot.shootViewAndViewTop(ll_front, sv_main, filePic.getAbsolutePath());
                ShareUtil.shareQQBitmap(this, filePic);
                break;
            case 4:

                File filePic1;
                filePic1 = ShareUtil.getFile(this);
                ScreenShot.shootViewAndViewTop(ll_front, sv_main, filePic1.getAbsolutePath());
                ShareUtil.shareWxBitmap(this, filePic1);
                break;
        }
    }

    /**
     * Turns the title bar's right image into a share button. The DialogShare options request
     * WRITE_EXTERNAL_STORAGE first, and the capture happens in permissionSuccess only after that
     * permission is granted.
     */
    private void share() {
        rightImage.setImageResource(R.mipmap.share_wh);
        orderDetail_title.setOnRightDrableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    DialogShare dialogShare = new DialogShare(OrderDetailActvity.this, response, response.getOrder(), TAG, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.ll_WeChatCrop:

                                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE

                                    }, 4, null);
                                    break;
                                case R.id.ll_qqCrop:
                                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE

                                    }, 3, null);
                                    break;
                            }
                        }
                    });
                    dialogShare.show();
                }
            }
        });
    }

    /**
     * Fills in the data sections from response. Steps: company and premium, fee label, vehicle
     * fields, coverage by order type, non-insurance items, special terms, parties, invoice, policy
     * numbers and finally claims.
     */
    private void setViewValue() {
        CityAndLogoUtils.setlogo(this, response.getCompanyCode(), response.getCompanyLogo(), iv_bxLogo);
        tv_BxName.setText(TextUtils.isEmpty(response.getCompany()) ? "" : response.getCompany());
        tv_agencyName.setText(TextUtils.isEmpty(response.getAgencyName()) ? "暂无" : response.getAgencyName());
        // A premium of exactly 0 counts as not yet quoted and shows "暂无报价" (no quote yet). Any
        // other value is shown as "¥" plus UIUtils's two-decimal rendering.
        if (response.getPremium() == 0) {
            tv_premium.setText("暂无报价");
        } else {
            tv_premium.setText(String.format("¥%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getPremium()))));
        }

        String bi_type = TextUtils.isEmpty(response.getBiType()) ? "" : response.getBiType();
        // Worked example: biType "A" and biSxfShow "5%" give "A跟单费用：5%". If both are empty, the
        // text is "" and the label is hidden by the check below.
        String bi_sxf = TextUtils.isEmpty(response.getBiSxfShow()) ? "" : "跟单费用：" + response.getBiSxfShow();

        tv_bType.setText(String.format("%s%s", bi_type, bi_sxf));
        if (TextUtils.isEmpty(tv_bType.getText().toString())) {
            tv_bType.setVisibility(View.GONE);
        } else {
            tv_bType.setVisibility(View.VISIBLE);
        }
        tv_brandName.setText(TextUtils.isEmpty(response.getBranName()) ? "" : response.getBranName());
        tv_vin.setText(TextUtils.isEmpty(response.getVin()) ? "" : UIUtils.getDisplayStr(response.getVin().trim(), 0, 8, 10));
        tv_engine.setText(TextUtils.isEmpty(response.getEngine()) ? "" : UIUtils.getDisplayStr(response.getEngine().trim(), 4, 0, 2));
        tv_carUseType.setText(TextUtils.isEmpty(response.getCarUsedType()) ? "" : CityAndLogoUtils.getUsedType(response.getCarUsedType().trim()));

        tv_enrollDate.setText(TextUtils.isEmpty(response.getEnrollDate()) ? "" : response.getEnrollDate());

        // The transfer date alone decides the "是/否" (yes/no) answer. An empty date also hides the
        // date row.
        if (TextUtils.isEmpty(response.getTransferDate())) {
            tv_isTransfer.setText("否");
            ll_transferDate.setVisibility(View.GONE);
        } else {
            tv_isTransfer.setText("是");
            ll_transferDate.setVisibility(View.VISIBLE);
            tv_transferDate.setText(TextUtils.isEmpty(response.getTransferDate()) ? "" : response.getTransferDate());
        }
        // getType() picks the coverage layout. Case 1 (单交) shows only the ci side. Case 2 (单商)
        // shows only the bi side. Case 3 (交商) shows both. Any other value leaves these views as
        // initView and the layout left them.
        switch (response.getType()) {
            //单交
            case 1:
                // The bi section is hidden and its period shows "未投保" (not insured). The ci period
                // is filled only when both its start and end times are present.
                tv_insuranceInfo.setVisibility(View.GONE);
                ll_biInsurance.setVisibility(View.GONE);
                tv_biTime.setText("未投保");
                if (!TextUtils.isEmpty(response.getCiStartTime()) && !TextUtils.isEmpty(response.getCiEndTime())) {
                    tv_ciTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getCiStartTime()), DateUtils.strToDateToChHHstr(response.getCiEndTime())));
                }

                tv_ciPremium.setText(String.format("¥%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getCiPremium()))));

                tv_biPremium.setText("-");

                // There is no bi coverage in this case, so the rate entry is hidden even if the
                // status branch made it visible.
                ll_feilv.setVisibility(View.GONE);

                // getIsBuyTax() of 0 means no tax line. Any other value shows "代收" (collected on
                // behalf) and the formatted tax amount.
                if (response.getIsBuyTax() == 0) {
                    tv_isTax.setText("未投保");
                    tv_taxPremium.setText("-");
                } else {
                    tv_isTax.setText("代收");
                    tv_taxPremium.setText(String.format("¥%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getTax()))));
                }
                break;
            //单商
            case 2:
                tv_ciTime.setText("未投保");
                tv_isTax.setText("未投保");
                ll_biInsurance.setVisibility(View.VISIBLE);
                tv_insuranceInfo.setVisibility(View.VISIBLE);
                // The detailed coverage list starts collapsed. The one-line summary stays visible,
                // and tv_biModify's "展开" (expand) swaps the two in onClick.
                lv_insuranceItem.setVisibility(View.GONE);
                rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);

//        必须加上这一步，否则图片不会显示
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                tv_biModify.setCompoundDrawables(null, null, rightDrawable, null);
                tv_biModify.setText("展开");
                if (!TextUtils.isEmpty(response.getBiStartTime()) && !TextUtils.isEmpty(response.getBiEndTime())) {
                    tv_biTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getBiStartTime()), DateUtils.strToDateToChHHstr(response.getBiEndTime())));
                }

                // The summary and list adapter are filled only when nested insurances exist.
                // Otherwise tv_insuranceInfo keeps its layout text and lv_insuranceItem gets no
                // adapter.
                if (response.getNestInsurances() != null && response.getNestInsurances().size() > 0) {
                    setInsuanceInfo(response);
                }
                tv_ciPremium.setText("-");
                tv_biPremium.setText(String.format("¥%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getBiPremium()))));
                tv_taxPremium.setText("-");
                break;
            //交商
            case 3:
                ll_biInsurance.setVisibility(View.VISIBLE);
                tv_insuranceInfo.setVisibility(View.VISIBLE);
                lv_insuranceItem.setVisibility(View.GONE);
                rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);

//        必须加上这一步，否则图片不会显示
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                tv_biModify.setCompoundDrawables(null, null, rightDrawable, null);
                tv_biModify.setText("展开");
                if (!TextUtils.isEmpty(response.getBiStartTime()) && !TextUtils.isEmpty(response.getBiEndTime())) {
                    tv_biTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getBiStartTime()), DateUtils.strToDateToChHHstr(response.getBiEndTime())));
                }

                if (response.getNestInsurances() != null && response.getNestInsurances().size() > 0) {
                    setInsuanceInfo(response);
                }
                if (!TextUtils.isEmpty(response.getCiStartTime()) && !TextUtils.isEmpty(response.getCiEndTime())) {
                    tv_ciTime.setText(String.format("%s~%s", DateUtils.strToDateToChHHstr(response.getCiStartTime()), DateUtils.strToDateToChHHstr(response.getCiEndTime())));
                }

                tv_ciPremium.setText(String.format("¥%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getCiPremium()))));
                tv_biPremium.setText(String.format("¥%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getBiPremium()))));

                if (response.getIsBuyTax() == 0) {
                    tv_isTax.setText("未投保");
                    tv_taxPremium.setText("-");
                } else {
                    tv_isTax.setText("代收");
                    tv_taxPremium.setText("¥" + UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getTax())));
                }
                break;
        }
        //非车险
        if (response.getNonins() != null && response.getNonins().size() > 0) {
            // The non-insurance list starts expanded with an up arrow and "收起" (collapse), which
            // matches the lv_nonins visibility test in onClick.
            ll_nonins.setVisibility(View.VISIBLE);
            //        找到Drawable对象
            rightDrawable = getResources().getDrawable(R.mipmap.blue_up);
//        必须加上这一步，否则图片不会显示
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
            tv_noninsModify.setCompoundDrawables(null, null, rightDrawable, null);
            tv_noninsModify.setText("收起");
            OrderDetailNoninsAdapter adapter = new OrderDetailNoninsAdapter(OrderDetailActvity.this);
            lv_nonins.setAdapter(adapter);
            adapter.setNonins(response.getNonins());
        } else {
            ll_nonins.setVisibility(View.GONE);
        }
        //        找到Drawable对象
        rightDrawable = getResources().getDrawable(R.mipmap.blue_up);
//        必须加上这一步，否则图片不会显示
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
        tv_teyueModify.setCompoundDrawables(null, null, rightDrawable, null);
        // The special-terms header also starts in the "收起" state. The adapter below is set only
        // when agreements exist; otherwise the list has no adapter.
        tv_teyueModify.setText("收起");

        if (response.getAgreements() != null && response.getAgreements().size() > 0) {
            OrderDetailSpecialInsuranceAdapter adapter = new OrderDetailSpecialInsuranceAdapter(OrderDetailActvity.this);
            lv_special.setAdapter(adapter);
            adapter.setAgreements(response.getAgreements());

        }
        // setGxrVlaue also records policyholder, policyholderPhone and tbrInsuredType, which the
        // pay dialogs built later in checkPayOrNot depend on.
        setGxrVlaue();

        // The invoice section appears only when an invoice type is present and is not "0". Its
        // details start collapsed and are opened by tapping tv_nsrName.
        if (response.getReceiptInfo() != null && !TextUtils.isEmpty(response.getReceiptInfo().getInvoiceType()) && !response.getReceiptInfo().getInvoiceType().equals("0")) {
            ll_fp.setVisibility(View.VISIBLE);
            //        找到Drawable对象
            rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);

//        必须加上这一步，否则图片不会显示
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
            tv_nsrName.setCompoundDrawables(null, null, rightDrawable, null);
            ll_fpInfo.setVisibility(View.GONE);
            tv_nsrName.setText(CityAndLogoUtils.getAllowInvoiceName(response.getReceiptInfo().getInvoiceTitleType()));
            tv_nsrNum.setText(CityAndLogoUtils.getInvoiceName(response.getReceiptInfo().getInvoiceType()));
        } else {
            ll_fp.setVisibility(View.GONE);
        }
        // The policy-number block is hidden only when both numbers are empty. Otherwise each row
        // is shown or hidden on its own.
        if (TextUtils.isEmpty(response.getBiTbPolicyNo()) && TextUtils.isEmpty(response.getCiTbPolicyNo())) {
            ll_touBaoDanHao.setVisibility(View.GONE);
        } else {
            ll_touBaoDanHao.setVisibility(View.VISIBLE);
            ll_biTouBaoDanHao.setVisibility(TextUtils.isEmpty(response.getBiTbPolicyNo()) ? View.GONE : View.VISIBLE);
            tv_biTouBaoDanHao.setText(TextUtils.isEmpty(response.getBiTbPolicyNo()) ? "" : response.getBiTbPolicyNo());
            ll_ciTouBaoDanHao.setVisibility(TextUtils.isEmpty(response.getCiTbPolicyNo()) ? View.GONE : View.VISIBLE);
            tv_ciTouBaoDanHao.setText(TextUtils.isEmpty(response.getCiTbPolicyNo()) ? "" : response.getCiTbPolicyNo());
        }

        // Claims are filled last and depend only on response, not on anything set earlier in this
        // method.
        setCliamValue();

    }

    /**
     * A claim count of -1 means the count was not fetched and 0 means no claims. The expand toggle
     * appears when either side has some other value. Example: ci=0 and bi=2 show the toggle with
     * "2次" on the bi row.
     */
    private void setCliamValue() {
        //        赔案信息
        if ((response.getCiClaimNumber() != 0 && response.getCiClaimNumber() != -1)
                || (response.getBiClaimNumber() != 0 && response.getBiClaimNumber() != -1)) {
            tv_cliamModify.setVisibility(View.VISIBLE);

            rightDrawable = getResources().getDrawable(R.mipmap.blue_down);
//        必须加上这一步，否则图片不会显示
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
            tv_cliamModify.setCompoundDrawables(null, null, rightDrawable, null);
            tv_cliamModify.setText("展开");
        } else {
            tv_cliamModify.setVisibility(View.GONE);
        }

        // -1 shows "未获取" (not obtained). Any other count n shows n followed by "次" (times), so 0
        // shows "0次".
        String temp = response.getBiClaimNumber() == -1 ? "未获取" : response.getBiClaimNumber() + "次";
        tv_biCliam.setText(temp);
        tv_biInfo.setText(TextUtils.isEmpty(response.getBiClaimDetail()) ? "" : response.getBiClaimDetail().trim());
        // The detail texts are filled but start hidden. The tv_cliamModify toggle shows only the
        // ones that are non-empty.
        tv_biInfo.setVisibility(View.GONE);
        temp = response.getCiClaimNumber() == -1 ? "未获取" : response.getCiClaimNumber() + "次";

        tv_ciCliam.setText(temp);
        tv_ciInfo.setText(TextUtils.isEmpty(response.getCiClaimDetail()) ? "" : response.getCiClaimDetail().trim());
        tv_ciInfo.setVisibility(View.GONE);
    }

    /**
     * Walks every user and fills one set of views per role. Role "1" fills the driver views, "2"
     * the tbr views plus the policyholder fields, and "3" the bbr views. If a role appears more
     * than once, its last entry wins.
     */
    private void setGxrVlaue() {

        if (response.getUsers() != null && response.getUsers().size() > 0) {
            for (User user : response.getUsers()) {
                // The role is compared with role.equals, so a user with a null role would throw
                // here. Each role's block repeats the same pattern on its own views.
                if (user.getRole().equals("1")) {
                    if (user.getInsuredType() == 1) {
                        // insuredType 1 uses the generic label "证件号码" (ID number). Other types get
                        // a label from CityAndLogoUtils.getIdentifyTypeName, based on insured
                        // type, identify type and the order's city.
                        tv_driverCardIdTip.setText("证件号码");
                    } else {
                        tv_driverCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    }

                    // tip is a reused field, not a local. A missing name becomes "未输入，系统自动设置" (not
                    // entered, set by system).
                    tip = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();

                    // For insuredType 1 with a real name, the text passes through
                    // UIUtils.getDisplayFirstName, which is not applied to the placeholder.
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                        tip = UIUtils.getDisplayFirstName(tip);
                    }

                    tv_driverName.setText(String.format("%s(%s)", tip, CityAndLogoUtils.getInsuredType(user.getInsuredType())));

                    // A missing ID number shows the placeholder. insuredType 1 formats the number
                    // with getDisplayIdCard, and other types use getDisplayStr.
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tv_driverCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tv_driverCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tv_driverCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }

                if (user.getRole().equals("2")) {
                    // These two fields keep the role-"2" user's name and phone. PaicPay sends the
                    // name, and both DialogPayPaic variants show them. They stay null if no
                    // role-"2" user exists.
                    policyholder = user.getInsuredName();
                    policyholderPhone = user.getPhone();

                    // Stored for the life of the activity. It is only written here.
                    tbrInsuredType = user.getInsuredType();
                    if (user.getInsuredType() == 1) {
                        tv_tbrCardIdTip.setText("证件号码");
                    } else {
                        tv_tbrCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    }

                    tip = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();

                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                        tip = UIUtils.getDisplayFirstName(tip);
                    }

                    tv_tbrName.setText(String.format("%s(%s)", tip, CityAndLogoUtils.getInsuredType(user.getInsuredType())));

                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tv_tbrCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tv_tbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tv_tbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
                if (user.getRole().equals("3")) {

                    if (user.getInsuredType() == 1) {
                        tv_bbrCardIdTip.setText("证件号码");
                    } else {
                        tv_bbrCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    }

                    tip = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();

                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                        tip = UIUtils.getDisplayFirstName(tip);
                    }

                    tv_bbrName.setText(String.format("%s(%s)", tip, CityAndLogoUtils.getInsuredType(user.getInsuredType())));

                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tv_bbrCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tv_bbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tv_bbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Filled only by setGxrVlaue from the role-"2" user. They are read later when the pay or
     * signing dialog is built and when the pay request is sent.
     */
    private String policyholder;
    private String policyholderPhone;
    /**
     * A shared scratch string. setStatus uses its own local, while setGxrVlaue overwrites this
     * field for each role before reading it.
     */
    private String tip = "";


    /**
     * Builds a one-line summary of the nested coverages and the subtotals used by the list. Items
     * without an insCode are left out of the summary but stay in the list.
     */
    private void setInsuanceInfo(OrderDetailsResponse response) {
        StringBuilder stringBuilder = new StringBuilder();
        for (NestInsBean bean : response.getNestInsurances()) {

            if (TextUtils.isEmpty(bean.getInsCode())) {

                continue;
            }
            StringBuilder itemText = new StringBuilder();
            itemText.append(bean.getInsName());
            // Worked example: name "X" with amount "50" and model "M" becomes "X(50，M)". Name "Y"
            // with only model "M" becomes "Y(M)". Name "Z" with neither stays "Z". Each item is
            // followed by "、".
            if (!TextUtils.isEmpty(bean.getShowAmount())) {
                itemText.append("(" + bean.getShowAmount());
                if (!TextUtils.isEmpty(bean.getShowModel())) {
                    itemText.append("，" + bean.getShowModel());
                }

                itemText.append(")");
            } else if (!TextUtils.isEmpty(bean.getShowModel())) {
                itemText.append("(" + bean.getShowModel() + ")");
            }
            stringBuilder.append(itemText.toString());
            stringBuilder.append("、");
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {

            // Removes the single trailing "、", so "X(50)、Y(M)、" is shown as "X(50)、Y(M)".
            tv_insuranceInfo.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }
        // This second pass covers every bean, including those skipped above. A parent's total is
        // its own premium plus each non-empty child premium. Example: "100.5" plus children "20"
        // and "" gives 120.5 before numberFormat.
        for (NestInsBean bean : response.getNestInsurances()) {
            if (bean.getChildrens() != null && bean.getChildrens().size() > 0) {
                double totalPremium = 0;
                if (!TextUtils.isEmpty(bean.getPremium())) {
                    // Premium strings must parse as doubles. Double.parseDouble throws
                    // NumberFormatException on any other text.
                    totalPremium = Double.parseDouble(bean.getPremium());
                }
                for (NestInsBean child : bean.getChildrens()) {
                    if (TextUtils.isEmpty(child.getPremium())) {
                        continue;
                    } else {

                        totalPremium = totalPremium + Double.parseDouble(child.getPremium());
                    }

                }
                bean.setTotal(UIUtils.numberFormat(totalPremium));
            }
        }
        // The adapter gets the same list, whose beans now carry totals. Unlike the summary, it
        // includes every bean.
        lv_insuranceItem.setAdapter(new NestAdapter(this, response.getNestInsurances()));
    }

    /**
     * Routes most taps to this activity's onClick switch by view id. The two lists get their own
     * item listeners, which index into the response's lists by row position.
     */
    private void myEvent() {
        orderDetail_title.setOnLeftClickListener(this);
        tv_tbrName.setOnClickListener(this);
        tv_driverName.setOnClickListener(this);
        tv_bbrName.setOnClickListener(this);

        ll_feilv.setOnClickListener(this);
        tv_biTime.setOnClickListener(this);
        tv_tbrName.setOnClickListener(this);
        tv_driverName.setOnClickListener(this);
        tv_bbrName.setOnClickListener(this);
        tv_nsrName.setOnClickListener(this);

        tv_premium.setOnClickListener(this);

        tv_companyModify.setOnClickListener(this);
        tv_InsuranceModify.setOnClickListener(this);
        tv_gxrModify.setOnClickListener(this);
        tv_carInfoModify.setOnClickListener(this);
        tv_teyueModify.setOnClickListener(this);
        move_view.setOnClickListener(this);
        tv_cliamModify.setOnClickListener(this);
        tv_noninsModify.setOnClickListener(this);
        tv_biModify.setOnClickListener(this);

        tv_nsrNum.setOnClickListener(this);

        lv_special.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(OrderDetailActvity.this, SpecialDetailActivity.class);
                intent.putExtra("specialSource", "fix");
                // The row position indexes straight into response.getAgreements(). This depends on
                // the adapter showing that list in the same order, with no extra rows.
                intent.putExtra("agreementSafe", (Serializable) response.getAgreements().get(position));
                startActivity(intent);
            }
        });
        lv_nonins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped non-insurance row opens its intro URL in the in-app web view, with
                // the product's full name as the title.
                IntentUtil.showIntent(OrderDetailActvity.this, ((NoninsBeanJoin) response.getNonins().get(position)).getInsIntrUrl(), ((NoninsBeanJoin) response.getNonins().get(position)).getProductFullName(), false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back area behaves like the system back key, so the source-dependent rule in
            // onBackPressed applies here too.
            case R.id.rl_back:

                onBackPressed();
                break;
            case R.id.tv_nsrNum:
                break;
            // The fee dialog receives canChangefv. Choosing a rate or the default writes
            // preDiscount into response before GotoQuote re-quotes.
            case R.id.ll_feilv:

                DialogShowFl dialogShowFl = new DialogShowFl(this, response, canChangefv);
                dialogShowFl.setFlClickListener(new DialogShowFl.FlClickListener() {
                    @Override
                    public void quote(String defaultValue) {
                        // defaultValue must parse as a double. The parsed value replaces
                        // preDiscount, while defaultClick below resets it to 0.
                        response.setPreDiscount(Double.parseDouble(defaultValue));

                        GotoQuote();
                    }

                    @Override
                    public void defaultClick() {
                        response.setPreDiscount(0);
                        GotoQuote();
                    }

                });
                dialogShowFl.show();
                break;
            case R.id.move_view:

                // DialogYh takes the bi, ci and total premiums plus the order type. It returns a
                // new premium string through onComplete.
                DialogYh dialog = new DialogYh(this, response.getBiPremium(), response.getCiPremium(), response.getPremium(), response.getType());
                dialog.setOnTanChongListener(new DialogYh.OnTanChongListener() {
                    @Override
                    public void onComplete(String newPremium) {
                        // The new amount is compared with the label after removing "¥". Example:
                        // label "¥1200.00" and new value "1100.00" differ, so the old price is
                        // struck through, "¥1100.00" is shown, and the amount is copied to the
                        // clipboard. Equal values only close the dialog.
                        if (!tv_premium.getText().toString().replace("¥", "").equals(newPremium)) {
                            tv_premiumYh.setVisibility(View.VISIBLE);
                            tv_premiumYh.setText("¥" + newPremium);
                            tv_premium.setTextColor(getResources().getColor(R.color.carUseType_item_txt_first));
                            tv_premium.setTypeface(Typeface.DEFAULT);
                            tv_premium.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            //创建需要复制的内容
                            ClipData clip = ClipData.newPlainText("text", newPremium);

                            //将内容复制到系统黏贴板中
                            if (manager != null) {
                                manager.setPrimaryClip(clip);
                                T.showToast("金额（" + "¥" + newPremium + "）已自动复制");
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The floating button is hidden while the dialog is open, and the dismiss listener
                // set below brings it back however the dialog closes.
                move_view.setVisibility(View.INVISIBLE);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        move_view.setVisibility(View.VISIBLE);
                    }
                });
                break;
            // The section's state is read from lv_special's visibility, so the arrow and label are
            // re-derived from it on each tap.
            case R.id.tv_teyueModify:
                if (lv_special.getVisibility() == View.GONE) {
                    lv_special.setVisibility(View.VISIBLE);
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.blue_up);
//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_teyueModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_teyueModify.setText("收起");
                } else {
                    lv_special.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.blue_down);
//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_teyueModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_teyueModify.setText("展开");

                }
                break;
            case R.id.tv_noninsModify:
                if (lv_nonins.getVisibility() == View.GONE) {
                    lv_nonins.setVisibility(View.VISIBLE);
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.blue_up);
//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_noninsModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_noninsModify.setText("收起");
                } else {
                    lv_nonins.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.blue_down);
//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_noninsModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_noninsModify.setText("展开");

                }
                break;
            case R.id.tv_cliamModify:
                // This toggle reads its state from its own label text. Setting tv_cliamModify's
                // text anywhere else to something other than "展开" (expand) makes the next tap take
                // the collapse branch.
                if (tv_cliamModify.getText().toString().equals("展开")) {
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.blue_up);
//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_cliamModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_cliamModify.setText("收起");
                    // Only non-empty detail texts are shown, so an empty ci or bi detail row stays
                    // hidden even when expanded.
                    if (!TextUtils.isEmpty(tv_biInfo.getText().toString())) {
                        tv_biInfo.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(tv_ciInfo.getText().toString())) {
                        tv_ciInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    rightDrawable = getResources().getDrawable(R.mipmap.blue_down);
//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_cliamModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_cliamModify.setText("展开");
                    if (!TextUtils.isEmpty(tv_biInfo.getText().toString())) {
                        tv_biInfo.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(tv_ciInfo.getText().toString())) {
                        tv_ciInfo.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_gxrModify:
                // This and the other edit links pass their own view id to isFastDoubleClick and
                // carry the whole response in Contacts.detailBundle to the editing screen.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_gxrModify)) {
                    MobclickAgent.onEvent(OrderDetailActvity.this, "tv_gxrModify", "订单详情页_修改关系人");
                    // As with underwriting, the user's stored city picks between the two
                    // customer-info screens.
                    if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                        intent = new Intent(OrderDetailActvity.this, CustomerInfoSpecialActivity.class);
                    } else {
                        intent = new Intent(OrderDetailActvity.this, CustomerInfoNormalActivity.class);
                    }
                    bundle = new Bundle();
                    bundle.putSerializable(Contacts.detailResponse, response);
                    intent.putExtra(Contacts.detailBundle, bundle);
                    startActivity(intent);
                }
                break;

            case R.id.tv_carInfoModify:
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_carInfoModify)) {
                    MobclickAgent.onEvent(OrderDetailActvity.this, "tv_carInfoModify", "订单详情页_修改车辆信息");
                    intent = new Intent(OrderDetailActvity.this, QuoteCarInfoActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable(Contacts.detailResponse, response);
                    intent.putExtra(Contacts.detailBundle, bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_bbrName:

                // Each party row toggles its own detail panel and swaps its arrow, up when open
                // and down when closed. A row disabled by hideIdCard(true) does not deliver this
                // click.
                if (ll_bbrInfo.getVisibility() == View.GONE) {
                    ll_bbrInfo.setVisibility(View.VISIBLE);
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.shangchuan_or);
                } else {
                    ll_bbrInfo.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);
                }
//        必须加上这一步，否则图片不会显示
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                tv_bbrName.setCompoundDrawables(null, null, rightDrawable, null);
                break;
            case R.id.tv_driverName:
                if (ll_driverInfo.getVisibility() == View.GONE) {
                    ll_driverInfo.setVisibility(View.VISIBLE);
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.shangchuan_or);
                } else {
                    ll_driverInfo.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);
                }
//        必须加上这一步，否则图片不会显示
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                tv_driverName.setCompoundDrawables(null, null, rightDrawable, null);
                break;
            case R.id.tv_tbrName:
                if (ll_tbrInfo.getVisibility() == View.GONE) {
                    ll_tbrInfo.setVisibility(View.VISIBLE);
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.shangchuan_or);
                } else {
                    ll_tbrInfo.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);
                }
//        必须加上这一步，否则图片不会显示
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                tv_tbrName.setCompoundDrawables(null, null, rightDrawable, null);
                break;

            //保险项目展开收起
            case R.id.tv_biModify:
                // Expanding shows the item list and hides the one-line summary. Collapsing
                // reverses this, so exactly one of the two is visible after a tap.
                if (lv_insuranceItem.getVisibility() == View.GONE) {
                    lv_insuranceItem.setVisibility(View.VISIBLE);
                    rightDrawable = getResources().getDrawable(R.mipmap.shangchuan_or);

//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_biModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_biModify.setText("收起");
                    tv_insuranceInfo.setVisibility(View.GONE);
                } else {
                    lv_insuranceItem.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);

//        必须加上这一步，否则图片不会显示
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                    tv_biModify.setCompoundDrawables(null, null, rightDrawable, null);
                    tv_biModify.setText("展开");
                    tv_insuranceInfo.setVisibility(View.VISIBLE);

                }

                break;
            //修改投保公司
            case R.id.tv_companyModify:
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_companyModify)) {
                    MobclickAgent.onEvent(OrderDetailActvity.this, "tv_companyModify", "订单详情页_修改保险公司");
                    intent = new Intent(OrderDetailActvity.this, QuoteSelectCompanyActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable(Contacts.detailResponse, response);
                    intent.putExtra(Contacts.detailBundle, bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_InsuranceModify:
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_InsuranceModify)) {
                    MobclickAgent.onEvent(OrderDetailActvity.this, "tv_InsuranceModify", "订单详情页_修改险种");
                    intent = new Intent(OrderDetailActvity.this, QuoteSelectInsuranceActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable(Contacts.detailResponse, response);
                    intent.putExtra(Contacts.detailBundle, bundle);

                    startActivity(intent);
                }
                break;
            // The invoice details toggle the same way as the party rows, reading ll_fpInfo's
            // visibility.
            case R.id.tv_nsrName:

                if (ll_fpInfo.getVisibility() == View.GONE) {

                    ll_fpInfo.setVisibility(View.VISIBLE);
                    //        找到Drawable对象
                    rightDrawable = getResources().getDrawable(R.mipmap.shangchuan_or);
                } else {
                    ll_fpInfo.setVisibility(View.GONE);
                    rightDrawable = getResources().getDrawable(R.mipmap.xiala_or);
                }
//        必须加上这一步，否则图片不会显示
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
//        显示上去,参数对应左，上，右，下
                tv_nsrName.setCompoundDrawables(null, null, rightDrawable, null);
                break;
        }
    }

    /**
     * Re-runs the quote with the edited response. Driver-name checking is turned off, and
     * setRepeatActivity(false) is passed before quoteAgain.
     */
    private void GotoQuote() {

        if (util == null) {
            util = new ModifyQuoteAgainUtil(this, TAG, null);
        }
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(false);
        util.quoteAgain();
    }

    /**
     * Sends the revoke request for this order. On success, a single-button dialog is shown, and
     * its button opens MainActivity on the order tab and finishes this screen.
     */
    final void revokeHeBao() {
        showWaitDialog();
        Map<String, Object> request = new HashMap<>();
        request.put("token", SpUtils.getInstance().getToken());
        request.put("order", response.getOrder());

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.revoke, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {

                hideWaitDialog();
                if (response == null) return;
                if (response.isSuccess()) {

                    // The callback's response parameter is the APIResponse here. A failed response
                    // shows its desc as a toast, and the screen stays open.
                    DialogTool.createOneBtnErrorStyleOne(OrderDetailActvity.this, 10, "hint", "尊敬的客户您的核保撤销已成功，请返回订单列表页查看", "确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    intent = new Intent(OrderDetailActvity.this, MainActivity.class);
                                    intent.putExtra("KEY", "order");
                                    startActivity(intent);
                                    finish();
                                    ((Dialog) v.getTag()).dismiss();
                                }
                            });
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, request, TAG);
    }

    /**
     * Asks the server whether the order can be paid now. Success with status 31 goes to gotoPay.
     * The codes MESSAGE_PAY and NEED_DQ open DialogPayPaic in "pay" or "dq" mode. Every other
     * outcome opens MainActivity through showIntentSysError with the desc.
     */
    final void checkPayOrNot() {
        Map<String, Object> Request = new HashMap<>();
        Request.put("token", SpUtils.getInstance().getToken());
        Request.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.checkPay, new NetResponse<OrderStatusResponse>() {
            @Override
            public void onSuccessResponse(OrderStatusResponse response) {

                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }

                if (response.isSuccess()) {
                    // 31 is the same pending-payment status that the "31" branch of initView
                    // shows, here sent back as an int.
                    if (response.getStatus() == 31) {
                        // 去支付
                        gotoPay(response);
                    } else {

                        IntentUtil.showIntentSysError(OrderDetailActvity.this, MainActivity.class, response.getDesc());
                    }
                } else {

                    if (response.getCode().equals("MESSAGE_PAY")) {
                        // OrderDetailActvity.this.response is needed because the parameter named
                        // response is the status reply. The company code comes from the order.
                        dialogPayPaic = new DialogPayPaic(OrderDetailActvity.this, policyholder, policyholderPhone, "pay", OrderDetailActvity.this.response.getCompanyCode());
                        dialogPayPaic.setOnPayClickListener((number, o) -> PaicPay(number));
                        dialogPayPaic.show();
                    } else if (response.getCode().equals("NEED_DQ")) {
                        dialogPayPaic = new DialogPayPaic(OrderDetailActvity.this, policyholder, policyholderPhone, "dq", OrderDetailActvity.this.response.getCompanyCode());
                        dialogPayPaic.setOnPayClickListener((number, o) -> dq(number));
                        dialogPayPaic.show();
                    } else {

                        IntentUtil.showIntentSysError(OrderDetailActvity.this, MainActivity.class, response.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, Request, TAG);
    }

    /**
     * Sends a direct pay request with the dialog's number, the order's payPremium and the role-"2"
     * name. Success and failure each show the status dialog. Only the failure button navigates to
     * the order tab.
     */
    private void PaicPay(String number) {
        showWaitDialog();
        Map<String, Object> request = new HashMap<>();
        request.put("token", SpUtils.getInstance().getToken());
        request.put("order", response.getOrder());
        // The pay type is sent as the fixed string "204", and the amount comes from getPayPremium,
        // not from the discounted value shown by DialogYh.
        request.put("payType", "204");
        request.put("money", response.getPayPremium());
        request.put("name", policyholder);
        request.put("number", number);

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.pay, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                hideWaitDialog();
                if (response == null) return;
                if (response.isSuccess()) {

                    DialogTool.createPAICPayStatusDialog(OrderDetailActvity.this, 16, true, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                } else {
                    DialogTool.createPAICPayStatusDialog(OrderDetailActvity.this, 16, false, response.getDesc(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActvity.this, MainActivity.class);
                            intent.putExtra("KEY", "order");
                            startActivity(intent);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, request, TAG);
    }

    /**
     * Sends the dialog's phone number for the "dq" step. The key is "orderId" here, while the
     * other requests use "order".
     */
    private void dq(String phone) {
        showWaitDialog();
        Map<String, Object> Request = new HashMap<>();
        Request.put("token", SpUtils.getInstance().getToken());
        Request.put("orderId", response.getOrder());
        Request.put("phoneNumber", phone);

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.dqSms, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {

                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }

                if (response.isSuccess()) {
                    // On success the pay button is locked for 60 seconds by timer. The toast tells
                    // the user to confirm the signature and wait that long before paying.
                    T.showToast("请确认电子签名成功并等待60秒后申请支付");
                    timer.start();
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, Request, TAG);
    }

    /**
     * Submits the verification check code. On success it re-runs checkPayOrNot, clears the local
     * flag and posts COLLECTION, so every observer, including this activity, drops the
     * verification step.
     */
    final void identityCheck(String checkCode) {
        showWaitDialog();
        Map<String, Object> Request = new HashMap<>();
        Request.put("token", SpUtils.getInstance().getToken());
        Request.put("order", response.getOrder());
        Request.put("checkCode", checkCode);

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.identityCheck, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {

                if (response == null) {
                    hideWaitDialog();
                    return;
                }
                if (response.isSuccess()) {
                    // The wait dialog stays up through this chained call, and checkPayOrNot's
                    // callback hides it. Failure paths in this method hide it themselves.
                    checkPayOrNot();
                    OrderDetailActvity.this.response.setIsIdentityCollect(0);
                    LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class)
                            .post(new RefreshEvent("COLLECTION"));
                } else {
                    hideWaitDialog();
                    DialogTool.createOneBtnErrorStyleOne(OrderDetailActvity.this, 10, "hint",
                            TextUtils.isEmpty(response.getDesc()) ? "" : response.getDesc(), "确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Dialog) v.getTag()).dismiss();
                                }
                            });
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, Request, TAG);
    }


    /**
     * Builds the PayObject from the order, using this.response, and from the status reply, using
     * the parameter. It then decides between a redirect URL, the pay-type screen, or a contact
     * dialog.
     */
    private void gotoPay(OrderStatusResponse response) {
        PayObject payObject = CityAndLogoUtils.conver(this.response, null);
        payObject.setIsDirectPay(response.getIsDirectPay());
        payObject.setPayTypezhi(response.getPayType());
        payObject.setPaymentTypes(response.getPaymentTypes());


        payObject.setBiTbPolicyNo(this.response.getBiTbPolicyNo());
        payObject.setCiTbPolicyNo(this.response.getCiTbPolicyNo());

        // isDirectPay 1 with isRedirect 1 opens the redirect URL. isDirectPay 1 otherwise opens
        // SelectPayTypeActivity with the PayObject under "payInfo". Any other isDirectPay value
        // asks the user to get in touch by phone.
        if (response.getIsDirectPay() == 1) {
            if (response.getIsRedirect() == 1) {
                IntentUtil.showIntent(this, response.getRedirectUrl(), "支付链接", true);

            } else {
                intent = new Intent(this, SelectPayTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("payInfo", payObject);
                intent.putExtra("Pay_pay_Bundle", bundle);
                startActivity(intent);
            }


        } else {
            // The "立即联系" (contact now) button requests CALL_PHONE with code 1, the same request
            // the underwriting dialog makes.
            DialogTool.createTwoButErrorStyleOne(this, 11, "hint", false, UIUtils.getString(R.string.pay_isDirectPay),
                    "暂不联系", "立即联系", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);

                            ((Dialog) v.getTag()).dismiss();
                        }
                    });

        }


    }

    /**
     * 查询配置的文件上传列表
     */
    private void queryUploadList() {
        // Fetches the upload categories and converts each TreeBean into an AllClassifyBean, with
        // optional SmallClassifyBean branches. It then opens InfoCollectionActivity with the
        // categories, the order's existing files and the order id.
        showWaitDialog();
        Map<String, Object> request = new HashMap<>();
        request.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.uploadMold, new NetResponse<FileUploadMoldResponse>() {
            @Override
            public void onSuccessResponse(FileUploadMoldResponse response) {
                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    //根据response.getImages()生成上传分类列表

                    if (response.getImages() != null && response.getImages().size() > 0) {
                        // If the success reply has no images, no screen opens and no message is
                        // shown.
                        List<AllClassifyBean> list = null;
                        list = new ArrayList<>();
                        for (TreeBean bean : response.getImages()) {
                            AllClassifyBean cBean = new AllClassifyBean();
                            cBean.setMajorCode(bean.getCode());
                            cBean.setMajorName(bean.getName());

                            // Child nodes become branches only when present. A category without
                            // children keeps whatever default branches AllClassifyBean has.
                            if (bean.getChildNodes() != null && bean.getChildNodes().size() > 0) {

                                List<SmallClassifyBean> branches = new ArrayList<>();
                                for (TreeBean sBean : bean.getChildNodes()) {
                                    SmallClassifyBean branch = new SmallClassifyBean();
                                    branch.setBranchCode(sBean.getCode());
                                    branch.setBranchName(sBean.getName());

                                    branches.add(branch);
                                }
                                cBean.setBranches(branches);

                            }
                            list.add(cBean);

                        }
                        Intent it = new Intent(OrderDetailActvity.this, InfoCollectionActivity.class);
                        it.putExtra(Contacts.uploadList, (Serializable) list);
                        // OrderDetailActvity.this is required because the callback's response is
                        // the upload-mold reply, not the order.
                        it.putExtra(Contacts.uploadFiles, (Serializable) (OrderDetailActvity.this.response.getFiles()));
                        it.putExtra(Contacts.order, OrderDetailActvity.this.response.getOrder());
                        startActivity(it);
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, request, TAG);
    }

    /**
     * A 60-second countdown that ticks once per second. It is started by dq after a successful
     * request and cancelled in onDestroy.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Example: 45300 ms remaining shows "45秒", because integer division drops the
            // fraction. The button stays disabled until onFinish.
            btn_orderDetail_two.setText(l / 1000 + "秒");
            btn_orderDetail_two.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled and its label returns to "立即支付"
            // (pay now).
            timer.cancel();
            btn_orderDetail_two.setEnabled(true);
            btn_orderDetail_two.setText("立即支付");
        }
    };

    /**
     * When the screen was opened from the order list, back simply closes it. From anywhere else,
     * MainActivity is started on its order tab before this screen closes, so the user lands on the
     * order list.
     */
    @Override
    public void onBackPressed() {
        if ("orderList".equals(source)) {
            super.onBackPressed();
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so onTick does not keep updating btn_orderDetail_two after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
