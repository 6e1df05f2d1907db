/*
 * Shows a vehicle's pre-quote review: last year's commercial insurance, compulsory insurance and
 * vessel tax, with dates, issuing companies and premiums, taken from the PassBean held by the host
 * activity. init reads that bean and its RenewalBean, fills every view through showBi, showCi and
 * setInsuanceInfo, and only then wires clicks through myEvent. Clicks lead to company-selection
 * fragments, to a one-step quote request whose reply picks a detail activity, a repeat-insurance
 * activity or a hint dialog, or to screenshot sharing. Sharing goes through permission request
 * codes 3 and 4, which permissionSuccess turns into QQ or WeChat shares. The fields
 * dialogSendError and dialogQuote are shared between the click handlers, the permission callback
 * and the wait-dialog overrides.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.order.OrderRepeatInsuranceActivity;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.OneStepResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogQuote;
import com.gartevio.shengdachexian1.dialog.DialogSendError;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 报价预审
 */
public class PrejudicationFragment extends BaseCreateOrderFragment {
    /**
     * Used by getTAG, to tag both network requests, and as the Umeng page name, so onPageStart and
     * onPageEnd pair up under the same value.
     */
    private final String TAG = "PrejudicationFragment";

    /**
     * Renewal data read from passBean in init. showBi, showCi and OneStepQuote dereference it
     * without a check, which holds only because they run after init has passed its null return.
     */
    private RenewalBean response;
    private TitleBar titlePrejudication;
    private ImageView ivIconTuoBao, ivInsuracneSS, ivShareqq, ivSharewx, ivCiComapny, ivBiComapny;
    private LinearLayout llInsurance, llBi, llCi;
    private TextView
            tvDriverName,
            tvPpxh,
            tvBiInfo,
            tvCiInfo,
            tvTaxInfo,
            tvBiMoney,
            tvCiMoney,
            tvTaxMoney,
            tvPremium,
            tvBiEndTime,
            tvCiEndTime,
            tvBiTB,
            tvCiTB,
            tvChepaihao,
            tvBiDays,
            tvCiDays,
            tvBiPolicy,
            tvCiPolicy,
            tvBiCom, tvCiCom,
            tvBiCompanyAndName,
            tvCiCompanyAndName;

    /**
     * Set from the host activity on each init. OneStepQuote falls back to an empty order when it
     * is null.
     */
    private PassBean passBean;
    private Button tvNextGo;
    private Button tvOneStepQuote;
    private TextView tvSendError;

    /**
     * Takes no arguments. All the data the screen shows comes from
     * mCreateOrderActivity.getPassBean() when init runs.
     */
    public static PrejudicationFragment newInstance() {
        return new PrejudicationFragment();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prejudication;
    }

    /**
     * Binds every view this fragment touches. Because findRequiredView throws on a missing ID, any
     * layout edit must keep all of these IDs or the screen fails as it opens.
     */
    @Override
    protected void initViews(View view) {
        ivBiComapny = findRequiredView(view, R.id.iv_biComapny);
        ivCiComapny = findRequiredView(view, R.id.iv_ciComapny);

        ivIconTuoBao = findRequiredView(view, R.id.iv_iconTuoBao);
        ivInsuracneSS = findRequiredView(view, R.id.iv_insuracneSS);
        ivShareqq = findRequiredView(view, R.id.iv_shareqq);
        ivSharewx = findRequiredView(view, R.id.iv_sharewx);
        llBi = findRequiredView(view, R.id.ll_bi);
        llCi = findRequiredView(view, R.id.ll_ci);
        llInsurance = findRequiredView(view, R.id.ll_insurance);
        titlePrejudication = findRequiredView(view, R.id.title_prejudication);

        tvBiCom = findRequiredView(view, R.id.tv_biCom);
        tvBiCompanyAndName = findRequiredView(view, R.id.tv_biCompanyAndName);
        tvBiDays = findRequiredView(view, R.id.tv_biDays);
        tvBiEndTime = findRequiredView(view, R.id.tv_biEndTime);
        tvBiInfo = findRequiredView(view, R.id.tv_biInfo);

        tvBiMoney = findRequiredView(view, R.id.tv_biMoney);
        tvBiPolicy = findRequiredView(view, R.id.tv_biPolicy);
        tvBiTB = findRequiredView(view, R.id.tv_biTB);
        tvChepaihao = findRequiredView(view, R.id.tv_chepaihao);
        tvCiCom = findRequiredView(view, R.id.tv_ciCom);
        tvCiCompanyAndName = findRequiredView(view, R.id.tv_ciCompanyAndName);
        tvCiDays = findRequiredView(view, R.id.tv_ciDays);
        tvCiEndTime = findRequiredView(view, R.id.tv_ciEndTime);
        tvCiInfo = findRequiredView(view, R.id.tv_ciInfo);
        tvCiMoney = findRequiredView(view, R.id.tv_ciMoney);
        tvCiPolicy = findRequiredView(view, R.id.tv_ciPolicy);
        tvCiTB = findRequiredView(view, R.id.tv_ciTB);
        tvDriverName = findRequiredView(view, R.id.tv_driverName);
        tvNextGo = findRequiredView(view, R.id.tv_nextGo);
        tvOneStepQuote = findRequiredView(view, R.id.tv_OneStepQuote);
        tvPpxh = findRequiredView(view, R.id.tv_ppxh);
        tvPremium = findRequiredView(view, R.id.tv_premium);
        tvSendError = findRequiredView(view, R.id.tv_sendError);
        tvTaxInfo = findRequiredView(view, R.id.tv_TaxInfo);
        tvTaxMoney = findRequiredView(view, R.id.tv_TaxMoney);
    }

    /**
     * 查找必需的控件，找不到时抛出异常
     */
    private <V extends View> V findRequiredView(View view, int id) {
        // The result is inferred from the assignment target, so a view of the wrong class shows up
        // as a ClassCastException where it is assigned, not here.
        V found = view.findViewById(id);
        if (found == null) {
            // The message carries the resource name of the missing ID, which makes a layout
            // mismatch easy to trace.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    protected void init() {
        //获取预审关键字信息
        passBean = mCreateOrderActivity.getPassBean();
        // With no PassBean, nothing is filled in and myEvent never runs, so no button responds.
        if (passBean == null) {
            return;
        }
        // From here on, response may be null. That case still shows the plate in the title and in
        // tvChepaihao, then returns before any listener is attached.
        response = passBean.getResponse();
        titlePrejudication.getCenterTextView().setText(String.format("报价预审(%s)", passBean.getLicenseNo()));
        tvChepaihao.setText(passBean.getLicenseNo());
        if (response == null) {
            return;
        }

        //支持一步报价则展示一步报价按钮
        if (response.getIsOneStep() == 1) {
            // The one-step button appears only when the server flags the vehicle with 1. Clearing
            // the state list animator on the next button drops its pressed-state animation while
            // both buttons are shown.
            tvOneStepQuote.setVisibility(View.VISIBLE);
            tvNextGo.setStateListAnimator(null);
        }
        //是否托保
        if (!TextUtils.isEmpty(response.getCiEndTime()) && !DateUtils.isPastNowDay(response.getCiEndTime())) {
            // The badge is shown only when the compulsory end date exists and is not past. The
            // city-based switch changes only the day count handed to DateUtils.isLowStrTime, 92
            // for cities InsuranceConfig selects and 90 otherwise.
            if (InsuranceConfig.tuoBao92Days(SpUtils.getInstance().getCity())) {
                if (DateUtils.isLowStrTime(response.getCiEndTime(), 92)) {
                    ivIconTuoBao.setVisibility(View.VISIBLE);
                }
            } else {
                if (DateUtils.isLowStrTime(response.getCiEndTime(), 90)) {
                    ivIconTuoBao.setVisibility(View.VISIBLE);
                }
            }


        }
        //车主信息
        tvDriverName.setText("无法获取");
        // Every user with role "1" and a non-empty name overwrites the text, so the last match
        // wins. Insured types 0 and 1 go through UIUtils.getDisplayFirstName, and other types show
        // the name as is. With no match, the "无法获取" set just above remains.
        if (response != null && response.getUsers() != null) {
            for (User bean : response.getUsers()) {
                if (!TextUtils.isEmpty(bean.getRole()) && bean.getRole().equals("1") && !TextUtils.isEmpty(bean.getInsuredName())) {
                    if (bean.getInsuredType() == 0 || bean.getInsuredType() == 1) {
                        tvDriverName.setText(UIUtils.getDisplayFirstName(bean.getInsuredName()));
                    } else {
                        tvDriverName.setText(bean.getInsuredName());
                    }
                }
            }
        }
        //品牌型号
        if (!TextUtils.isEmpty(response.getBrandName())) {
            // Falls back to "无法获取" when the brand name is empty.
            tvPpxh.setText(response.getBrandName());
        } else {
            tvPpxh.setText("无法获取");
        }
        //商业险
        showBi();
        //交强车船险
        showCi();
        //商业险保单号
        if (!TextUtils.isEmpty(response.getBiPolicy())) {
            // Policy numbers are hidden rather than shown blank when absent, and the same rule
            // applies to the compulsory policy below.
            tvBiPolicy.setText(response.getBiPolicy());
            tvBiPolicy.setVisibility(View.VISIBLE);
        } else {
            tvBiPolicy.setVisibility(View.GONE);
        }
        //交强车船保单信息
        if (!TextUtils.isEmpty(response.getCiPolicy())) {
            tvCiPolicy.setText(response.getCiPolicy());
            tvCiPolicy.setVisibility(View.VISIBLE);
        } else {
            tvCiPolicy.setVisibility(View.GONE);
        }
        //交强车船出单公司
        if (!TextUtils.isEmpty(response.getCiComCodeDes())) {
            // Three outcomes: description plus code in full-width parentheses, for example
            // description D and code 01 give "D（01）"; either value alone; or the text is cleared
            // and the view hidden when both are empty.
            tvCiCom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.getCiComCode())) {
                tvCiCom.setText(response.getCiComCodeDes() + "（" + response.getCiComCode() + "）");
            } else {
                tvCiCom.setText(response.getCiComCodeDes());
            }
        } else if (!TextUtils.isEmpty(response.getCiComCode())) {
            tvCiCom.setVisibility(View.VISIBLE);
            tvCiCom.setText(response.getCiComCode());
        } else {
            tvCiCom.setText("");
            tvCiCom.setVisibility(View.GONE);
        }
        //商业险保险公司
        if (!TextUtils.isEmpty(response.getBiComCodeDes())) {
            // Same three-way choice as the compulsory issuer, applied to the commercial
            // description and code.
            tvBiCom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.getBiComCode())) {
                tvBiCom.setText(response.getBiComCodeDes() + "（" + response.getBiComCode() + "）");
            } else {
                tvBiCom.setText(response.getBiComCodeDes());
            }
        } else if (!TextUtils.isEmpty(response.getBiComCode())) {
            tvBiCom.setVisibility(View.VISIBLE);
            tvBiCom.setText(response.getBiComCode());
        } else {
            tvBiCom.setText("");
            tvBiCom.setVisibility(View.GONE);
        }
        //交强车船保险到期
        if (!TextUtils.isEmpty(response.getCiEndTime())) {
            // A past end date is compared with the configured compulsory window. For example, an
            // end 40 days ago with getCiDays() at 30 turns both texts red with "不可投保", while 20
            // days ago stays "可投保". A future date that fails the 365-day check is shown as unknown
            // in grey, and an empty date gives the same grey unknown.
            if (DateUtils.isPastNowDay(response.getCiEndTime())) {
                // getDayToNow's count is compared with strictly greater than, so a gap equal to
                // the configured days still counts as insurable.
                if (DateUtils.getDayToNow(response.getCiEndTime()) > SpUtils.getInstance().getCiDays()) {
                    tvCiTB.setText("不可投保");
                    tvCiTB.setTextColor(getResources().getColor(R.color.red_color));
                    tvCiEndTime.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tvCiTB.setText("可投保");
                    tvCiTB.setTextColor(getResources().getColor(R.color.call));
                    tvCiEndTime.setTextColor(getResources().getColor(R.color.call));
                }
                tvCiEndTime.setText(DateUtils.strTostr(response.getCiEndTime()));
            } else {//如果超过今日时间
                if (!DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {//大于一年不显示
                    tvCiTB.setText("");
                    tvCiEndTime.setText("无法获取");
                    tvCiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
                } else {
                    tvCiTB.setText("可投保");
                    tvCiTB.setTextColor(getResources().getColor(R.color.call));
                    tvCiEndTime.setTextColor(getResources().getColor(R.color.call));
                    tvCiEndTime.setText(DateUtils.strTostr(response.getCiEndTime()));
                }
            }

        } else {
            tvCiTB.setText("");
            tvCiEndTime.setText("无法获取");
            tvCiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
        }
        //商业险到期
        if (!TextUtils.isEmpty(response.getBiEndTime())) {
            // Mirrors the compulsory block, but measures a past end date against getBiDays()
            // instead of getCiDays().
            if (DateUtils.isPastNowDay(response.getBiEndTime())) {
                if (DateUtils.getDayToNow(response.getBiEndTime()) > SpUtils.getInstance().getBiDays()) {
                    tvBiTB.setText("不可投保");
                    tvBiTB.setTextColor(getResources().getColor(R.color.red_color));
                    tvBiEndTime.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    tvBiTB.setText("可投保");
                    tvBiTB.setTextColor(getResources().getColor(R.color.call));
                    tvBiEndTime.setTextColor(getResources().getColor(R.color.call));
                }
                tvBiEndTime.setText(DateUtils.strTostr(response.getBiEndTime()));
            } else {
                if (!DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {//大于一年不显示
                    tvBiTB.setText("");
                    tvBiEndTime.setText("无法获取");
                    tvBiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
                } else {
                    tvBiTB.setText("可投保");
                    tvBiTB.setTextColor(getResources().getColor(R.color.call));
                    tvBiEndTime.setTextColor(getResources().getColor(R.color.call));
                    tvBiEndTime.setText(DateUtils.strTostr(response.getBiEndTime()));
                }
            }

        } else {
            tvBiTB.setText("");
            tvBiEndTime.setText("无法获取");
            tvBiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
        }
        //商业险---保费
        if (response.getBiPremium() != 0) {
            if (TextUtils.isEmpty(response.getBiEndTime()) || DateUtils.isPastNowDay(response.getBiEndTime()) || DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
                // This holder exists only so CityAndLogoUtils.getItemValue can read the insurances
                // through setInsuanceInfo.
                OrderDetailsResponse orderDetailsResponse = new OrderDetailsResponse();
                if (response.getInsurances() != null && response.getInsurances().size() > 0) {
                    orderDetailsResponse.setInsurances(response.getInsurances());
                    setInsuanceInfo(orderDetailsResponse);
                } else {
                    tvBiInfo.setText("无法获取");
                }
                tvBiMoney.setText(NumberUtil.getMoneyTypeDouble(response.getBiPremium()));
            } else {
                tvBiInfo.setText("无法获取");
                tvBiMoney.setText("-");
            }
        } else {
            // With a zero premium the amount is always "-". The label only says last year was
            // insured when the end date is past or passes the 365-day check.
            if (!TextUtils.isEmpty(response.getBiEndTime())) {
                if (DateUtils.isPastNowDay(response.getBiEndTime()) || DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
                    tvBiInfo.setText("商业险：上年投保");
                } else {
                    tvBiInfo.setText("无法获取");
                }
            } else {
                tvBiInfo.setText("无法获取");
            }
            tvBiMoney.setText("-");
        }
        //交强车船费字段有值
        if (response.getCiPremium() != 0) {
            // Compulsory premium follows the commercial pattern but shows a fixed label instead of
            // an item list.
            if (TextUtils.isEmpty(response.getCiEndTime()) || DateUtils.isPastNowDay(response.getCiEndTime()) || DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                tvCiInfo.setText("交强险：上年投保");
                tvCiMoney.setText(NumberUtil.getMoneyTypeDouble(response.getCiPremium()));
            } else {
                tvCiInfo.setText("无法获取");
                tvCiMoney.setText("-");
            }
        } else {
            if (!TextUtils.isEmpty(response.getCiEndTime())) {
                if (DateUtils.isPastNowDay(response.getCiEndTime()) || DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                    tvCiInfo.setText("交强险：上年投保");
                } else {
                    tvCiInfo.setText("无法获取");
                }
            } else {
                tvCiInfo.setText("无法获取");
            }
            tvCiMoney.setText("-");
        }
        //车船税返回字段有值
        if (response.getTax() != 0) {
            // Vessel tax has no end date of its own, so it is judged entirely by the compulsory
            // end date.
            if (TextUtils.isEmpty(response.getCiEndTime()) || DateUtils.isPastNowDay(response.getCiEndTime()) || DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                tvTaxInfo.setText("车船税：上年投保");
                tvTaxMoney.setText(NumberUtil.getMoneyTypeDouble(response.getTax()));
            } else {
                tvTaxInfo.setText("无法获取");
                tvTaxMoney.setText("-");
            }
        } else {
            if (!TextUtils.isEmpty(response.getCiEndTime())) {
                if (DateUtils.isPastNowDay(response.getCiEndTime()) || DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
                    tvTaxInfo.setText("车船税：上年投保");
                } else {
                    tvTaxInfo.setText("无法获取");
                }
            } else {
                tvTaxInfo.setText("无法获取");
            }
            tvTaxMoney.setText("-");
        }
        //计算总额：商业，交强，车船
        double totalPremium = response.getBiPremium() + response.getCiPremium() + response.getTax();
        tvPremium.setText(NumberUtil.getForMatDoubleTwo(totalPremium));
        //配置天数
        tvBiDays.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d天", SpUtils.getInstance().getBiDays()));
        tvCiDays.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d天", SpUtils.getInstance().getCiDays()));
        //具体事件
        myEvent();
    }

    /**
     * Sets the commercial company label and logo. When the end date is empty, past or passes the
     * 365-day check, last year's company name plus "(商业险)" and its code and logo are used.
     * Otherwise setlogo gets empty strings and the label keeps "无法获取(商业险)". The panel is always
     * made visible.
     */
    private void showBi() {
        String biComapny = "无法获取(商业险)";
        if (TextUtils.isEmpty(response.getBiEndTime()) || DateUtils.isPastNowDay(response.getBiEndTime()) || DateUtils.isLowStrTime(response.getBiEndTime(), 365)) {
            if (TextUtils.isEmpty(response.getLastBiCompany())) {
                biComapny = "无法获取(商业险)";
            } else {
                biComapny = response.getLastBiCompany() + "(商业险)";
            }
            CityAndLogoUtils.setlogo(mCreateOrderActivity, response.getLastBiCompanyCode(), response.getLastBiCompanyLogo(), ivBiComapny);
        } else {
            CityAndLogoUtils.setlogo(mCreateOrderActivity, "", "", ivBiComapny);
        }
        tvBiCompanyAndName.setText(biComapny);
        llBi.setVisibility(View.VISIBLE);
    }

    /**
     * Compulsory counterpart of showBi, using the last compulsory company fields and the "(交强险)"
     * suffix.
     */
    private void showCi() {
        String ciComapny = "无法获取(交强险)";
        if (TextUtils.isEmpty(response.getCiEndTime()) || DateUtils.isPastNowDay(response.getCiEndTime()) || DateUtils.isLowStrTime(response.getCiEndTime(), 365)) {
            if (TextUtils.isEmpty(response.getLastCiCompany())) {
                ciComapny = "无法获取(交强险)";
            } else {
                ciComapny = response.getLastCiCompany() + "(交强险)";
            }
            CityAndLogoUtils.setlogo(mCreateOrderActivity, response.getLastCiCompanyCode(), response.getLastCiCompanyLogo(), ivCiComapny);
        } else {
            CityAndLogoUtils.setlogo(mCreateOrderActivity, "", "", ivCiComapny);
        }
        tvCiCompanyAndName.setText(ciComapny);
        llCi.setVisibility(View.VISIBLE);
    }

    /**
     * 具体险种
     */
    private void setInsuanceInfo(OrderDetailsResponse orderDetailsResponse) {
        // Builds "商业险：" followed by each item's name with "(amount，model)", "(amount)" or
        // "(model)" as present, each followed by "、". For example, item A with amount 50万 and item
        // B with only model M give "商业险：A(50万)、B(M)".
        StringBuilder content = new StringBuilder("商业险：");
        List<InstanceDetails> instanceDetails = CityAndLogoUtils.getItemValue(orderDetailsResponse);
        for (InstanceDetails bean : instanceDetails) {
            content.append(bean.getInsName());
            if (!TextUtils.isEmpty(bean.getShowAmount())) {
                content.append("(" + bean.getShowAmount());
                if (!TextUtils.isEmpty(bean.getShowModel())) {
                    content.append("，" + bean.getShowModel());
                }
                content.append(")");
            } else {
                if (!TextUtils.isEmpty(bean.getShowModel())) {
                    content.append("(" + bean.getShowModel() + ")");
                }
            }
            content.append("、");
        }
        // Dropping the last character removes the trailing "、". An empty item list instead trims
        // the "：", leaving "商业险".
        tvBiInfo.setText(content.toString().substring(0, content.toString().length() - 1));
    }

    /**
     * 添加点击事件
     */
    private void myEvent() {
        // The fragment itself is the listener for all of these, and onClick tells them apart by
        // view ID. The title's left click lands in the rl_back branch only if the clicked view
        // carries that ID.
        titlePrejudication.setOnLeftClickListener(this);
        tvNextGo.setOnClickListener(this);
        ivShareqq.setOnClickListener(this);
        ivSharewx.setOnClickListener(this);
        tvOneStepQuote.setOnClickListener(this);
        tvSendError.setOnClickListener(this);
        ivInsuracneSS.setOnClickListener(this);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // The base class sees every click before the ID-specific handling here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_nextGo) {
            // Guarded per button ID, so a quick second tap does not push the next fragment twice.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_nextGo)) {
                //判断是否能同时报价多家
                if (SpUtils.getInstance().decodeInt("compareNumber")>1){
                    // A stored compare count above 1, for example 3, opens multi-company
                    // comparison, while 1 or less opens single-company selection. Both are added
                    // through switchFragment with true.
                    mCreateOrderActivity.switchFragment(PriceComparisonCompanyFragment.newInstance(), true);
                }else {
                    //否则进入选择保险公司页面
                    mCreateOrderActivity.switchFragment(SelectInsuranceCompanyFragment.newInstance(), true);
                }
            }
        } else if (id == R.id.rl_back) {
            mCreateOrderActivity.onBackPressed();
        } else if (id == R.id.iv_insuracneSS) {//缩放险种详细信息
            // The arrow icon is swapped with the panel state, so it always reflects whether the
            // coverage details are shown.
            if (llInsurance.getVisibility() == View.VISIBLE) {
                ivInsuracneSS.setImageResource(R.mipmap.xiala_ys);
                llInsurance.setVisibility(View.GONE);
            } else {
                ivInsuracneSS.setImageResource(R.mipmap.zhankai_ys);
                llInsurance.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_shareqq) {
            // No sharing happens here. Request code 3 comes back through permissionSuccess, which
            // takes the screenshot and shares to QQ once storage permission is granted, and code 4
            // does the same for WeChat.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3, null);
        } else if (id == R.id.iv_sharewx) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, null);
        } else if (id == R.id.tv_OneStepQuote) {
            //一步报价
            OneStepQuote(tvChepaihao.getText().toString());
        } else if (id == R.id.tv_sendError) {
            // The report request is fired first and its result is not awaited. A new
            // DialogSendError then replaces the field on every tap, and its two buttons reuse
            // codes 4 and 3, so permissionSuccess can dismiss it before the screenshot.
            sendError();
            dialogSendError = new DialogSendError(mCreateOrderActivity);
            dialogSendError.setOnYsClickListener(new DialogSendError.OnYsClickListener() {
                @Override
                public void onWXclick() {
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4, null);
                }

                @Override
                public void onQQclick() {
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3, null);
                }
            });
            dialogSendError.show();
        }
    }

    /**
     * 一步报价
     */
    private void OneStepQuote(String licenseNo) {
        // Shows the wait dialog, then posts token, plate number, order and vehicle kind, with the
        // account and repair fields sent empty. The plate is read from tvChepaihao, which init
        // filled from passBean.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("licenseNo", licenseNo);//车牌号
        map.put("insAccount", "");
        map.put("repairName", "");//修理厂名称
        map.put("repairCode", "");//修理厂代码

        // Null-safe fallbacks keep every map value non-null, with an empty string standing in for
        // a missing order or vehicle kind.
        map.put("order", passBean == null ? "" : passBean.getOrder());
        map.put("carKindCode", !TextUtils.isEmpty(response.getCarKindCode()) ? response.getCarKindCode() : "");//车辆类型
        RequestCheckRsaUtil.getInstance().requestIntercept(mCreateOrderActivity, Contacts.oneStep, new NetResponse<OneStepResponse>() {
            @Override
            public void onSuccessResponse(OneStepResponse oneStepResponse) {
                // Both callbacks hide the wait dialog first, so it closes whatever the outcome. A
                // null reply then ends silently.
                hideWaitDialog();
                if (oneStepResponse == null) {
                    return;
                }
                // Routing: the outer reply must succeed, the quote flag must be 1 and the quoted
                // response must exist and succeed to open OrderDetailActivity. A failed quote
                // whose description contains "重复投保" opens OrderRepeatInsuranceActivity. Every
                // other successful reply shows the same one-button hint dialog, and an
                // unsuccessful outer reply shows its description as a toast.
                if (oneStepResponse.isSuccess()) {
                    if (oneStepResponse.getIsGetQuote() == 1) {//返回报价结果
                        if (oneStepResponse.getQuotedResponse() != null) {
                            if (oneStepResponse.getQuotedResponse().isSuccess()) {//取到了报价结果
                                IntentUtil.showIntent(mCreateOrderActivity, OrderDetailActivity.class,
                                        oneStepResponse.getQuotedResponse());//进入下一步详情页
                            } else {
                                if (!TextUtils.isEmpty(oneStepResponse.getQuotedResponse().getDesc()) && oneStepResponse.getQuotedResponse().getDesc().contains("重复投保")) {
                                    IntentUtil.showIntent(mCreateOrderActivity, OrderRepeatInsuranceActivity.class,
                                            oneStepResponse.getQuotedResponse());
                                } else {
                                    //提示用户报价未获取
                                    DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE,
                                            "hint",
                                            "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。",
                                            "确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((Dialog) v.getTag()).dismiss();
                                                }
                                            });
                                }
                            }
                        } else {
                            //提示用户报价未获取
                            DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE,
                                    "hint",
                                    "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ((Dialog) v.getTag()).dismiss();
                                        }
                                    });
                        }
                    } else {
                        //提示用户报价未获取
                        DialogTool.createOneBtnErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE,
                                "hint",
                                "由于该车辆信息不完整，系统暂无法为您获取报价。\n请选择【继续报价】，完善报价信息。",
                                "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((Dialog) v.getTag()).dismiss();
                                    }
                                });
                    }
                } else {
                    // Shown only when the outer reply reports failure; a successful reply without
                    // a quote goes to the hint dialog instead.
                    T.showToast(oneStepResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String message) {
                hideWaitDialog();
                // The transport-level error message is shown as is.
                T.showToast(message);
            }
        }, map, TAG);
    }

    /**
     * Set only by the error-report click and read by permissionSuccess. It stays set afterwards,
     * so later share taps also call dismiss on it.
     */
    private DialogSendError dialogSendError;

    @Override
    public void permissionSuccess(int requestCode, Object object) {
        super.permissionSuccess(requestCode, object);
        switch (requestCode) {
            case 3://分享到QQ
                if (dialogSendError != null) {
                    dialogSendError.dismiss();
                }
                ShareUtil.shareQQBitmap(mCreateOrderActivity, (ScreenShot.takeScreenShot(mCreateOrderActivity)));
                break;
            case 4://分享到微信
                if (dialogSendError != null) {
                    dialogSendError.dismiss();
                }
                ShareUtil.shareWxBitmap(mCreateOrderActivity, (ScreenShot.takeScreenShot(mCreateOrderActivity)));
                break;
        }
    }

    /**
     * 上报错误
     */
    private void sendError() {
        // Reports the plate shown on screen. Nothing on screen changes with the outcome, and
        // errors are dropped.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("licenseNo", tvChepaihao.getText().toString());
        RequestCheckRsaUtil.getInstance().requestIntercept(mCreateOrderActivity, Contacts.report, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse responseBaseBean) {
                if (responseBaseBean == null) {
                    return;
                }
                responseBaseBean.isSuccess();
            }

            @Override
            public void onErrorResponse(String message) {
            }
        }, map, TAG);
    }

    //等待框
    private DialogQuote dialogQuote = null;

    /**
     * 报价等待框
     */
    @Override
    public void showWaitDialog() {
        // Created once from getActivity() and reused. The isShowing check keeps repeated quote
        // taps from stacking dialogs.
        if (dialogQuote == null) {
            dialogQuote = new DialogQuote(getActivity());
        }
        if (!dialogQuote.isShowing()) {
            dialogQuote.show();
        }
    }

    @Override
    public void hideWaitDialog() {
        // Safe to call before any show, since the dialog may still be null.
        if (dialogQuote != null && dialogQuote.isShowing()) {
            dialogQuote.dismiss();
        }
    }


    @Override
    public void onResume() {
        // Paired with onPageEnd in onPause under the same TAG so Umeng can measure time spent on
        // this page.
        super.onResume();
        //友盟页面跳转统计（页面时长）
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        // Closes the Umeng page timing started in onResume.
        super.onPause();
        //友盟页面跳转统计（页面时长）
        MobclickAgent.onPageEnd(TAG);
    }
}
