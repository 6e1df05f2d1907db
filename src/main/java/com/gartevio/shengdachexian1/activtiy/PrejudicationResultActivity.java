/*
 * Shows a pre-quote review screen for one vehicle, built from a RenewalResponse passed in the
 * launching intent under "RENEWAL" and from values kept in SharedPreferencesHelper (license
 * number, token, city and the grace-day limits). initViews binds every view and must run before
 * init, because init writes through those fields, starting with centerText. init fills in the
 * owner, brand, prior insurers, end dates, eligibility labels, premiums and their total, then
 * calls myEvent to attach one shared click listener. From there the user can continue to
 * CreateOrderActivity with the same response, request a one-step quote from the server, share
 * through WeChat or QQ, or report an error.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.order.OrderDetailActvity;
import com.gartevio.shengdachexian1.activtiy.order.OrderRepeatInsuranceActvity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.OrderDetailInsuranceItem;
import com.gartevio.shengdachexian1.base.bean.User;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.OneStepResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.dialog.DialogSendError;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every view field is bound once in initViews. The response field is the single data source that
 * init, showBi, showCi and the continue button all read.
 */
public class PrejudicationResultActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = PrejudicationResultActivity.class.getSimpleName();
    private TitleBar title_prejudication;
    private TextView tv_biEndTime;
    private TextView tv_biTB;
    private TextView tv_ciEndTime;
    private TextView tv_ciTB;
    private RobotoTextView tv_chepaihao;
    private TextView tv_biMoney;
    private TextView tv_biInfo;
    private TextView tv_ciMoney;
    private TextView tv_ciInfo;
    private TextView tv_TaxMoney;
    private TextView tv_TaxInfo;
    private TextView tv_premium;
    private TextView tv_OneStepQuote;
    private TextView tv_nextGo;
    private ImageView iv_shareqq;
    private ImageView iv_sharewx;
    private ImageView iv_insuracneSS;
    private TextView tv_biCompanyAndName;
    private TextView tv_ciCompanyAndName;
    private TextView tv_driverName;
    private TextView tv_ppxh;
    private TextView centerText;
    private TextView tv_sendError;
    private TextView tv_biDays, tv_ciDays;
    private LinearLayout ll_insurance;
    /**
     * Read from the "RENEWAL" extra. init swaps in an empty instance when it is absent, so later
     * getter calls always have an object. It is forwarded as-is to CreateOrderActivity.
     */
    private RenewalResponse response;
    /**
     * Kept as a field so permissionSuccess can close it after the storage permission needed for QQ
     * sharing is granted. It stays null until the error-report button is first tapped.
     */
    private DialogSendError dialogSendError;
    private ImageView iv_iconTuoBao;

    private Intent intent;
    /**
     * Shared by showBi and showCi, and each overwrites it. The commercial-insurance view keeps the
     * drawable it was given before showCi replaces the field.
     */
    private Drawable leftDrawable;
    /**
     * Taken from the last user whose role is "1". It becomes empty when that user has no phone.
     */
    private String phoneNum = "";
    /**
     * Becomes true only when a role "1" user has a non-empty insured name. After the loop it
     * decides whether the placeholder text replaces the driver name, which covers an empty user
     * list as well as a list with no match.
     */
    private boolean isHaveDriverName = false;

    @Override
    protected void initViews() {
        // The layout has to be inflated before any findViewById call, or each lookup returns null.
        setContentView(R.layout.activity_prejudication);
        title_prejudication = (TitleBar) findViewById(R.id.title_prejudication);
        tv_biEndTime = (TextView) findViewById(R.id.tv_biEndTime);
        tv_biTB = (TextView) findViewById(R.id.tv_biTB);
        tv_ciEndTime = (TextView) findViewById(R.id.tv_ciEndTime);
        tv_ciTB = (TextView) findViewById(R.id.tv_ciTB);
        tv_sendError = findViewById(R.id.tv_sendError);
        tv_chepaihao = findViewById(R.id.tv_chepaihao);
        tv_biMoney = findViewById(R.id.tv_biMoney);
        tv_biInfo = findViewById(R.id.tv_biInfo);
        tv_ciMoney = findViewById(R.id.tv_ciMoney);
        tv_ciInfo = findViewById(R.id.tv_ciInfo);
        tv_TaxMoney = findViewById(R.id.tv_TaxMoney);
        tv_TaxInfo = findViewById(R.id.tv_TaxInfo);
        tv_premium = findViewById(R.id.tv_premium);
        tv_OneStepQuote = findViewById(R.id.tv_OneStepQuote);
        tv_nextGo = findViewById(R.id.tv_nextGo);
        iv_shareqq = findViewById(R.id.iv_shareqq);
        iv_sharewx = findViewById(R.id.iv_sharewx);
        tv_biCompanyAndName = findViewById(R.id.tv_biCompanyAndName);
        tv_ciCompanyAndName = findViewById(R.id.tv_ciCompanyAndName);
        tv_biDays = findViewById(R.id.tv_biDays);
        tv_ciDays = findViewById(R.id.tv_ciDays);
        tv_driverName = findViewById(R.id.tv_driverName);
        tv_ppxh = findViewById(R.id.tv_ppxh);
        ll_insurance = findViewById(R.id.ll_insurance);//险种详情
        iv_insuracneSS = findViewById(R.id.iv_insuracneSS);//险种展开图标
        iv_iconTuoBao = findViewById(R.id.iv_iconTuoBao);

        // Cached here so init can write the license number into the title bar's centre text.
        centerText = title_prejudication.getCenterTextView();
    }

    @Override
    protected void init() {
        // Extras can be null when the screen is opened without a bundle. In that case response
        // stays null until it is replaced below.
        if (getIntent().getExtras() != null) {
            response = (RenewalResponse) getIntent().getExtras().getSerializable("RENEWAL");
        }
        // The title and plate text come from the stored license number, not from the response.
        centerText.setText("报价预审(" + SharedPreferencesHelper.getInstance().getString("licenseNo") + ")");
        tv_chepaihao.setText(SharedPreferencesHelper.getInstance().getString("licenseNo"));
        if (response == null) {
            response = new RenewalResponse();
        }
        // Any value other than 1 hides the one-step quote button and gives the continue button a
        // different background, so it stands alone.
        if (response.getIsOneStep() != 1) {
            //隐藏一键报价按钮
            tv_OneStepQuote.setVisibility(View.GONE);
            tv_nextGo.setBackgroundResource(R.mipmap.jixubaojia);
        }

        //交强险未过期且90天内到期时显示图标
        if (!TextUtils.isEmpty(response.getCiEndTime())
                && !DateUtils.isPastNowDay(response.getCiEndTime())
                && DateUtils.isLowStrTime(response.getCiEndTime(), 90)) {
            iv_iconTuoBao.setVisibility(View.VISIBLE);
        }

        // With several role "1" users, each later one overwrites phoneNum and the name shown.
        // Insured type 0 or 1 is formatted by getDisplayName, and any other type by
        // getDisplayBisName.
        if (response != null && response.getUsers() != null) {
            for (User user : response.getUsers()) {
                if (!TextUtils.isEmpty(user.getRole()) && user.getRole().equals("1")) {
                    phoneNum = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                    if (!TextUtils.isEmpty(user.getInsuredName())) {
                        isHaveDriverName = true;
                        if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                            tv_driverName.setText(UIUtils.getDisplayName(user.getInsuredName()));
                        } else {
                            tv_driverName.setText(UIUtils.getDisplayBisName(user.getInsuredName()));
                        }
                    }
                }
            }
        } else {
            tv_driverName.setText("无法获取");
        }

        if (!isHaveDriverName) {
            tv_driverName.setText("无法获取");
        }

        if (!TextUtils.isEmpty(response.getBrandName())) {
            tv_ppxh.setText(response.getBrandName());
        } else {
            tv_ppxh.setText("无法获取");
        }

        // Both company lines are filled first. If both end up containing the placeholder, they
        // collapse into one plain "无法获取" line with no logo, and the compulsory line is hidden.
        showBi();
        showCi();
        if (tv_biCompanyAndName.getText().toString().contains("无法获取") && tv_ciCompanyAndName.getText().toString().contains("无法获取")) {
            tv_biCompanyAndName.setCompoundDrawables(null, null, null, null);
            tv_biCompanyAndName.setText("无法获取");
            tv_ciCompanyAndName.setVisibility(View.GONE);
        }

        // Compulsory insurance falls into one of four cases. If it has expired, getDayToNow is
        // compared with the stored ciDays limit: with a limit of 30, 45 days past shows "不可投保" in
        // red, while 10 days past shows "可投保". If it has not expired and is inside the 365-day
        // window, it shows "可投保". If it lies beyond that window or is empty, the label is cleared
        // and the date shows the grey placeholder.
        if (!TextUtils.isEmpty(response.getCiEndTime())) {
            if (DateUtils.isPastNowDay(response.getCiEndTime())) {
                if (DateUtils.getDayToNow(response.getCiEndTime()) > SharedPreferencesHelper.getInstance().getCiDays()) {
                    tv_ciTB.setText("不可投保");
                    tv_ciTB.setTextColor(getResources().getColor(R.color.red_color));
                    tv_ciEndTime.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tv_ciTB.setText("可投保");
                    tv_ciTB.setTextColor(getResources().getColor(R.color.call));
                    tv_ciEndTime.setTextColor(getResources().getColor(R.color.call));
                }
                tv_ciEndTime.setText(DateUtils.strTostrYMR(response.getCiEndTime()));
            } else {
                if (DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                    tv_ciTB.setText("可投保");
                    tv_ciTB.setTextColor(getResources().getColor(R.color.call));
                    tv_ciEndTime.setTextColor(getResources().getColor(R.color.call));
                    tv_ciEndTime.setText(DateUtils.strTostrYMR(response.getCiEndTime()));

                } else {
                    tv_ciTB.setText("");
                    tv_ciEndTime.setText("无法获取");
                    tv_ciEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
                }
            }
        } else {
            tv_ciTB.setText("");
            tv_ciEndTime.setText("无法获取");
            tv_ciEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
        }

        // Same four-way classification for commercial insurance, except that expired dates are
        // checked against the stored biDays limit instead of ciDays.
        if (!TextUtils.isEmpty(response.getBiEndTime())) {
            if (DateUtils.isPastNowDay(response.getBiEndTime())) {
                if (DateUtils.getDayToNow(response.getBiEndTime()) > SharedPreferencesHelper.getInstance().getBiDays()) {
                    tv_biTB.setText("不可投保");
                    tv_biTB.setTextColor(getResources().getColor(R.color.red_color));
                    tv_biEndTime.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tv_biTB.setText("可投保");
                    tv_biTB.setTextColor(getResources().getColor(R.color.call));
                    tv_biEndTime.setTextColor(getResources().getColor(R.color.call));
                }
                tv_biEndTime.setText(DateUtils.strTostrYMR(response.getBiEndTime()));
            } else {
                if (DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
                    tv_biTB.setText("可投保");
                    tv_biTB.setTextColor(getResources().getColor(R.color.call));
                    tv_biEndTime.setTextColor(getResources().getColor(R.color.call));
                    tv_biEndTime.setText(DateUtils.strTostrYMR(response.getBiEndTime()));
                } else {
                    tv_biTB.setText("");
                    tv_biEndTime.setText("无法获取");
                    tv_biEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
                }
            }
        } else {
            tv_biTB.setText("");
            tv_biEndTime.setText("无法获取");
            tv_biEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
        }

        // A non-zero commercial premium is still hidden when the end date lies beyond the 365-day
        // window. Otherwise the cover details are built from the insurance list, and the amount is
        // shown with "¥" after two-place rounding by UIUtils.
        if (response.getBiPremium() != 0) {
            if (!TextUtils.isEmpty(response.getBiEndTime())
                    && !DateUtils.isPastNowDay(response.getBiEndTime())
                    && !DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
                tv_biInfo.setText("无法获取");
                tv_biMoney.setText("-");
            } else {
                // The insurance list is wrapped in a fresh OrderDetailsResponse only because
                // setInsuanceInfo and CityAndLogoUtils.getItemValue take that type.
                OrderDetailsResponse mDetailsResponse = new OrderDetailsResponse();
                if (response.getInsurances() != null && response.getInsurances().size() > 0) {
                    mDetailsResponse.setInsurances(response.getInsurances());
                    setInsuanceInfo(mDetailsResponse);
                } else {
                    tv_biInfo.setText("无法获取");
                }
                tv_biMoney.setText("¥" + UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getBiPremium())));
            }
        } else {
            // With no premium, the amount is always "-". The info text falls back to "上年投保" unless
            // the end date is missing or beyond the 365-day window.
            if (!TextUtils.isEmpty(response.getBiEndTime())) {
                if (!DateUtils.isPastNowDay(response.getBiEndTime())
                        && !DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
                    tv_biInfo.setText("无法获取");
                } else {
                    tv_biInfo.setText("商业险：上年投保");
                }
            } else {
                tv_biInfo.setText("无法获取");
            }
            tv_biMoney.setText("-");
        }

        // Compulsory premium uses the same date gate as commercial, but its info text is a fixed
        // label rather than a list of covers.
        if (response.getCiPremium() != 0) {
            if (!TextUtils.isEmpty(response.getCiEndTime())
                    && !DateUtils.isPastNowDay(response.getCiEndTime())
                    && !DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                tv_ciInfo.setText("无法获取");
                tv_ciMoney.setText("-");
            } else {
                tv_ciInfo.setText("交强险：上年投保");
                tv_ciMoney.setText("¥" + UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getCiPremium())));
            }
        } else {
            if (!TextUtils.isEmpty(response.getCiEndTime())) {
                if (!DateUtils.isPastNowDay(response.getCiEndTime())
                        && !DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                    tv_ciInfo.setText("无法获取");
                } else {
                    tv_ciInfo.setText("交强险：上年投保");
                }
            } else {
                tv_ciInfo.setText("无法获取");
            }
            tv_ciMoney.setText("-");
        }
        // Vehicle tax is gated on the compulsory-insurance end date, not on a date of its own.
        if (response.getTax() != 0) {
            if (!TextUtils.isEmpty(response.getCiEndTime())
                    && !DateUtils.isPastNowDay(response.getCiEndTime())
                    && !DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                tv_TaxInfo.setText("无法获取");
                tv_TaxMoney.setText("-");
            } else {
                tv_TaxInfo.setText("车船税：上年投保");
                tv_TaxMoney.setText("¥" + UIUtils.preciseTwo(UIUtils.preciseTwoDouble(response.getTax())));
            }

        } else {
            // When InsuranceConfig.isTax is true for the stored city, a zero tax shows the
            // placeholder whatever the end date is.
            if (InsuranceConfig.isTax(SharedPreferencesHelper.getInstance().getCity())) {
                tv_TaxInfo.setText("无法获取");
            } else {
                if (!TextUtils.isEmpty(response.getCiEndTime())) {
                    if (!DateUtils.isPastNowDay(response.getCiEndTime())
                            && !DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                        tv_TaxInfo.setText("无法获取");
                    } else {
                        tv_TaxInfo.setText("车船税：上年投保");
                    }
                } else {
                    tv_TaxInfo.setText("无法获取");
                }
            }
            tv_TaxMoney.setText("-");
        }

        // The total adds the raw values, including any row shown as "-". For example, commercial
        // 2000, compulsory 950 and tax 360 give 3310 before two-place formatting.
        double premiumDouble = response.getBiPremium() + response.getCiPremium() + response.getTax();
        tv_premium.setText(UIUtils.preciseTwo(UIUtils.preciseTwoDouble(premiumDouble)));


        // Shows the day limits that decided the "不可投保" cases above.
        tv_biDays.setText(SharedPreferencesHelper.getInstance().getBiDays() + "天");
        tv_ciDays.setText(SharedPreferencesHelper.getInstance().getCiDays() + "天");

        // Listeners are attached only after every view has its content.
        myEvent();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * 设置商业险信息
     */
    private void showBi() {
        // If the end date is beyond the 365-day window, the default logo from getLogo(null) and
        // the placeholder are used. Otherwise the last company's name is shown, or the placeholder
        // if it is empty, while the logo still comes from the company code even when the name is
        // missing.
        String biInfo;
        if (!TextUtils.isEmpty(response.getBiEndTime())
                && !DateUtils.isPastNowDay(response.getBiEndTime())
                && !DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
            biInfo = "无法获取(商业险)";
            leftDrawable = getResources().getDrawable(CityAndLogoUtils.getLogo(null));
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        } else {
            if (!TextUtils.isEmpty(response.getLastBiCompany())) {
                biInfo = response.getLastBiCompany() + "(商业险)";
            } else {
                biInfo = "无法获取(商业险)";
            }
            leftDrawable = getResources().getDrawable(CityAndLogoUtils.getLogo(response.getLastBiCompanyCode()));
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        }
        // setCompoundDrawables needs the bounds set just above, which is why each branch sets
        // them.
        tv_biCompanyAndName.setCompoundDrawables(leftDrawable, null, null, null);
        tv_biCompanyAndName.setText(biInfo);
        tv_biCompanyAndName.setVisibility(View.VISIBLE);
    }

    /**
     * 设置交强险信息
     */
    private void showCi() {
        // Mirrors showBi for compulsory insurance, using the Ci company name, company code and end
        // date.
        String ciInfo;
        if (!TextUtils.isEmpty(response.getCiEndTime())
                && !DateUtils.isPastNowDay(response.getCiEndTime())
                && !DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
            ciInfo = "无法获取(交强险)";
            leftDrawable = getResources().getDrawable(CityAndLogoUtils.getLogo(null));
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        } else {
            if (!TextUtils.isEmpty(response.getLastCiCompany())) {
                ciInfo = response.getLastCiCompany() + "(交强险)";
            } else {
                ciInfo = "无法获取(交强险)";
            }
            leftDrawable = getResources().getDrawable(CityAndLogoUtils.getLogo(response.getLastCiCompanyCode()));
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        }
        tv_ciCompanyAndName.setCompoundDrawables(leftDrawable, null, null, null);
        tv_ciCompanyAndName.setText(ciInfo);
        tv_ciCompanyAndName.setVisibility(View.VISIBLE);
    }

    /**
     * 设置险种回显
     */
    private void setInsuanceInfo(OrderDetailsResponse mOrderDetailsResponse) {
        // Builds text of the form "商业险：" followed by name(amount) pairs joined by "、". BLX shows
        // its amount unchanged. The five liability codes format a non-zero amount with
        // formatAmountFloat, and all other codes with two-place rounding. An amount that parses to
        // 0 shows "(投保)". Any code other than BLX needs an amount that Double.parseDouble accepts,
        // or a NumberFormatException is thrown.
        List<OrderDetailInsuranceItem> itemDatas = CityAndLogoUtils.getItemValue(mOrderDetailsResponse);
        StringBuilder infoStr = new StringBuilder();
        infoStr.append("商业险：");
        boolean isBjmp = false;
        for (OrderDetailInsuranceItem data : itemDatas) {
            if (data.getInsCode().equals("BLX")) {
                infoStr.append(data.getTv_insName())
                        .append("(")
                        .append(data.getTv_insAmount())
                        .append(")")
                        .append("、");
                // Any one item marked "是" for no-deductible sets the flag for the whole text.
                if (data.getTv_insBjmp() != null && data.getTv_insBjmp().equals("是")) {
                    isBjmp = true;
                }
            } else if (data.getInsCode().equals("DSZZRX")
                    || data.getInsCode().equals("JSYZRX")
                    || data.getInsCode().equals("CSCKX")
                    || data.getInsCode().equals("CSHHX")
                    || data.getInsCode().equals("JSSHX")) {
                infoStr.append(data.getTv_insName());
                if (Double.parseDouble(data.getTv_insAmount()) == 0) {
                    infoStr.append("(投保");
                } else {
                    infoStr.append("(").append(UIUtils.formatAmountFloat(data.getTv_insAmount().trim()));
                }
                infoStr.append(")")
                        .append("、");
                if (data.getTv_insBjmp() != null && data.getTv_insBjmp().equals("是")) {
                    isBjmp = true;
                }
            } else {
                infoStr.append(data.getTv_insName());
                if (Double.parseDouble(data.getTv_insAmount()) == 0) {
                    infoStr.append("(投保");
                } else {
                    infoStr.append("(")
                            .append(UIUtils.preciseTwo(UIUtils.preciseTwoDouble(Double.parseDouble(data.getTv_insAmount()))));
                }
                infoStr.append(")").append("、");
                if (data.getTv_insBjmp() != null && data.getTv_insBjmp().equals("是")) {
                    isBjmp = true;
                }
            }
        }
        // With the flag set, "不计免赔" takes the place after the trailing "、". Otherwise the last
        // character is cut off. For an empty list that turns "商业险：" into "商业险".
        if (isBjmp) {
            infoStr.append("不计免赔");
            tv_biInfo.setText(infoStr.toString());
        } else {
            tv_biInfo.setText(infoStr.toString().substring(0, infoStr.toString().length() - 1));
        }
    }

    /**
     * Every clickable view shares onClick, which dispatches on the view id.
     */
    private void myEvent() {
        title_prejudication.setOnLeftClickListener(this);
        tv_nextGo.setOnClickListener(this);
        iv_shareqq.setOnClickListener(this);
        iv_sharewx.setOnClickListener(this);
        tv_OneStepQuote.setOnClickListener(this);
        tv_sendError.setOnClickListener(this);
        iv_insuracneSS.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the cover detail panel, and the arrow image follows its visibility.
            case R.id.iv_insuracneSS:
                if (ll_insurance.getVisibility() == View.VISIBLE) {
                    iv_insuracneSS.setImageResource(R.mipmap.xiala_ys);
                    ll_insurance.setVisibility(View.GONE);
                } else {
                    iv_insuracneSS.setImageResource(R.mipmap.zhankai_ys);
                    ll_insurance.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_sendError:
                // The report is sent as soon as the button is tapped, before the dialog appears.
                // Choosing QQ in the dialog goes through permission request code 3, which
                // permissionSuccess handles.
                sendError();

                dialogSendError = new DialogSendError(this);
                dialogSendError.setOnYsClickListener(new DialogSendError.OnYsClickListener() {
                    @Override
                    public void onWXclick() {
                        ShareUtil.shareWX(PrejudicationResultActivity.this);
                        dialogSendError.dismiss();
                    }

                    @Override
                    public void onQQclick() {
                        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3, null);
                    }
                });
                dialogSendError.show();
                break;
            // Reached through the title bar's left-click listener, whose view carries this id.
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_shareqq:
                // QQ sharing starts only in permissionSuccess once storage permission is granted.
                // Code 3 must match the check there.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3, null);
                break;
            case R.id.iv_sharewx:
                ShareUtil.shareWX(this);
                break;
            case R.id.tv_OneStepQuote://一键报价
                OneStepQuote(SharedPreferencesHelper.getInstance().getString("licenseNo"));
                break;
            case R.id.tv_nextGo://继续报价
                // ButtonUtils debounces by view id, so a fast second tap does not open two order
                // screens.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_nextGo)) {
                    intent = new Intent(this, CreateOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the same response, which may be the empty instance created in init.
                    bundle.putSerializable("RENEWAL", response);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 一键报价
     */
    private void OneStepQuote(String licenseNo) {
        // The progress dialog cannot be cancelled. Both callbacks close it, so the screen stays
        // blocked until the request ends.
        ProgressDialogUtil.getInstance().startOneStepQuoteProgressDialog(this);
        ProgressDialogUtil.getInstance().setOneStepQuoteDialogCancelable(false);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", SharedPreferencesHelper.getInstance().getToken());
        maps.put("licenseNo", licenseNo);

        RequestCheckRsaUtil.getInstance().request(this, Contacts.oneStep, OneStepResponse.class,
                new NetResponse<OneStepResponse>() {
                    @Override
                    public void onSuccessResponse(OneStepResponse mData) {
                        ProgressDialogUtil.getInstance().stopOneStepQuoteProgressDialog();
                        // A null body closes the dialog and does nothing else.
                        if (mData == null) return;
                        // Routes the reply. A successful quote opens order details. A failed quote
                        // whose desc contains "重复投保" opens the repeat-insurance screen. Any other
                        // outcome, including no quote or a missing quote object, shows the same
                        // incomplete-information dialog.
                        if (mData.isSuccess()) {
                            if (mData.getIsGetQuote() == 1) {
                                if (mData.getQuotedResponse() != null) {
                                    if (mData.getQuotedResponse().isSuccess()) {
                                        IntentUtil.showIntent(PrejudicationResultActivity.this, OrderDetailActvity.class, mData.getQuotedResponse());
                                    } else {
                                        if (!TextUtils.isEmpty(mData.getQuotedResponse().getDesc()) && mData.getQuotedResponse().getDesc().contains("重复投保")) {
                                            IntentUtil.showIntent(PrejudicationResultActivity.this, OrderRepeatInsuranceActvity.class, mData.getQuotedResponse());
                                        } else {
                                            // The dialog's button carries its Dialog in its tag,
                                            // and the cast relies on that to dismiss it.
                                            DialogTool.createError(PrejudicationResultActivity.this, 10, "hint", "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。", "确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((Dialog) v.getTag()).dismiss();

                                                }
                                            });
                                        }

                                    }
                                } else {
                                    DialogTool.createError(PrejudicationResultActivity.this, 10, "hint", "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。", "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((Dialog) v.getTag()).dismiss();

                                        }
                                    });
                                }
                            } else {
                                DialogTool.createError(PrejudicationResultActivity.this, 10, "hint", "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();

                                    }
                                });
                            }
                        } else {
                            // A failure from the server is shown as a long toast with its desc
                            // text.
                            T.showLong(PrejudicationResultActivity.this, mData.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        ProgressDialogUtil.getInstance().stopOneStepQuoteProgressDialog();
                        // Network or parsing errors show a generic string resource instead of the
                        // exception.
                        T.showLong(PrejudicationResultActivity.this, R.string.volley_error);
                    }
                }, maps, TAG);
    }


    @Override
    public void permissionSuccess(int requestCode, Object map) {
        super.permissionSuccess(requestCode, map);
        if (requestCode == 3) {
            if (dialogSendError != null) dialogSendError.dismiss();
            ShareUtil.shareQQ(this);
        }
    }


    /**
     * 报错反馈
     */
    private void sendError() {
        // Sends the token and stored license number to the report endpoint. Neither callback
        // updates the screen, so the user sees only the dialog opened in onClick.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", SharedPreferencesHelper.getInstance().getToken());
        maps.put("licenseNo", SharedPreferencesHelper.getInstance().getString("licenseNo"));

        RequestCheckRsaUtil.getInstance().request(this, Contacts.report, APIResponse.class,
                new NetResponse<APIResponse>() {
                    @Override
                    public void onSuccessResponse(APIResponse mData) {
                        if (mData == null) return;
                        mData.isSuccess();
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                    }
                }, maps, TAG);
    }
}
