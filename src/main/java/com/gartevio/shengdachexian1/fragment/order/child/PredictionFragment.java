/*
 * Shows a pre-quote check of a vehicle's previous insurance and lets the user continue to quoting,
 * request a one-step quote, report wrong data or share a screenshot. initView calls bindPassData,
 * which reads the PassBean from the host activity, stores it and its RenewalBean in fields, fills
 * the owner, brand, policy, company, expiry and premium views, and then binds every click to
 * onClick. The stored fields are read again later by the click handlers, the screenshot saver and
 * the quote request. bindBiCompany and bindCiCompany read renewalBean without a null check, so
 * they only work after bindPassData has set it to a non-null value.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivityPrejudicationBinding;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.utils.ScreenShot;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogQuote;
import com.gartevio.shengdachexian1.dialog.DialogSendError;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//报价预审
public class PredictionFragment extends BaseCreateOrderFragment<ActivityPrejudicationBinding, OrderViewModel> {
    /**
     * Set from the host activity in bindPassData. While it is null, nothing is bound and the order
     * number sent in requests and screenshots falls back to an empty string.
     */
    public PassBean passBean;
    /**
     * The renewal response carried by passBean. It may be null, in which case only the plate
     * number is shown and the detail views keep their layout defaults.
     */
    public RenewalBean renewalBean;

    /**
     * Created lazily by showWaitDialog and then reused for every later wait, so at most one
     * instance exists per fragment.
     */
    public DialogQuote quoteDialog = null;

    public static PredictionFragment newInstance() {
        return new PredictionFragment();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        bindPassData();
    }

    @Override
    public void addLiveDataObserver() {
        // The created helper is not kept in a field, so whatever it sets up must happen inside its
        // constructor, using this view model and the view lifecycle owner.
        new ModifyQuoteAgainUtil(requireActivity(), getViewLifecycleOwner(), viewModel, null, null);
    }

    /**
     * Fills the screen top to bottom: title and plate first, then owner, brand, companies, policy
     * numbers, expiry status, premiums and day windows, and listeners last.
     */
    private void bindPassData() {
        passBean = mCreateOrderActivity.getPassBean();

        // Returning here skips bindClickListeners, so none of the buttons on this screen react to
        // clicks.
        if (passBean == null) {
            return;
        }
        renewalBean = passBean.getResponse();
        // The title becomes "报价预审(" followed by the plate number and ")".
        getViewBinding().titlePrejudication.getCenterTextView().setText(String.format("报价预审(%s)", passBean.getLicenseNo()));
        getViewBinding().tvChepaihao.setText(passBean.getLicenseNo());

        // Without renewal data only the plate is shown, but listeners are still bound so the user
        // can go on to quoting.
        if (renewalBean == null) {
            bindClickListeners();
            return;
        }

        //判断是否可以一步报价
        if (renewalBean.getIsOneStep() == 1) {
            // An isOneStep value of 1 is the only case that shows the one-step quote button.
            // Clearing the state list animator also removes the press-state elevation animation
            // from the next button.
            getViewBinding().tvOneStepQuote.setVisibility(View.VISIBLE);
            getViewBinding().tvNextGo.setStateListAnimator(null);
        }

        //保险即将到期提示图标
        if (!TextUtils.isEmpty(renewalBean.getCiEndTime()) && !DateUtils.isPastNowDay(renewalBean.getCiEndTime())) {
            if (InsuranceConfig.tuoBao92Days(SpUtils.getInstance().getCity())) {
                if (DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 92f)) {
                    getViewBinding().ivIconTuoBao.setVisibility(View.VISIBLE);
                }
            } else {
                if (DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 90f)) {
                    getViewBinding().ivIconTuoBao.setVisibility(View.VISIBLE);
                }
            }
        }
        //车主姓名
        getViewBinding().tvDriverName.setText("无法获取");
        if (renewalBean != null && renewalBean.getUsers() != null) {
            for (User user : renewalBean.getUsers()) {
                if (!TextUtils.isEmpty(user.getRole())) {
                    if (user.getRole().equals("1")) {
                        if (!TextUtils.isEmpty(user.getInsuredName())) {
                            if (user.getInsuredType() == 0 || user.getInsuredType() == 1) {
                                getViewBinding().tvDriverName.setText(UIUtils.getDisplayFirstName(user.getInsuredName()));
                            } else {
                                getViewBinding().tvDriverName.setText(user.getInsuredName());
                            }
                        }
                    }
                }
            }
        }
        //品牌型号
        if (renewalBean == null || TextUtils.isEmpty(renewalBean.getBrandName())) {
            getViewBinding().tvPpxh.setText("无法获取");
        } else {
            getViewBinding().tvPpxh.setText(renewalBean.getBrandName());
        }
        // Both helpers dereference renewalBean, and it is known to be non-null at this point.
        bindBiCompany();
        bindCiCompany();
        //保单号
        if (!TextUtils.isEmpty(renewalBean.getBiPolicy())) {
            getViewBinding().tvBiPolicy.setText(renewalBean.getBiPolicy());
            getViewBinding().tvBiPolicy.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().tvBiPolicy.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(renewalBean.getCiPolicy())) {
            getViewBinding().tvCiPolicy.setText(renewalBean.getCiPolicy());
            getViewBinding().tvCiPolicy.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().tvCiPolicy.setVisibility(View.GONE);
        }

        //交强险投保公司
        if (!TextUtils.isEmpty(renewalBean.getCiComCodeDes())) {
            getViewBinding().tvCiCom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(renewalBean.getCiComCode())) {
                getViewBinding().tvCiCom.setText(String.format("%s（%s）", renewalBean.getCiComCodeDes(), renewalBean.getCiComCode()));
            } else {
                getViewBinding().tvCiCom.setText(renewalBean.getCiComCodeDes());
            }
        } else {
            if (!TextUtils.isEmpty(renewalBean.getCiComCode())) {
                getViewBinding().tvCiCom.setVisibility(View.VISIBLE);
                getViewBinding().tvCiCom.setText(renewalBean.getCiComCode());
            } else {
                getViewBinding().tvCiCom.setText("");
                getViewBinding().tvCiCom.setVisibility(View.GONE);
            }
        }


        //商业险投保公司
        if (!TextUtils.isEmpty(renewalBean.getBiComCodeDes())) {
            getViewBinding().tvBiCom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(renewalBean.getBiComCode())) {
                getViewBinding().tvBiCom.setText(String.format("%s（%s）", renewalBean.getBiComCodeDes(), renewalBean.getBiComCode()));
            } else {
                getViewBinding().tvBiCom.setText(renewalBean.getBiComCodeDes());
            }
        } else {
            if (!TextUtils.isEmpty(renewalBean.getBiComCode())) {
                getViewBinding().tvBiCom.setVisibility(View.VISIBLE);
                getViewBinding().tvBiCom.setText(renewalBean.getBiComCode());
            } else {
                getViewBinding().tvBiCom.setText("");
                getViewBinding().tvBiCom.setVisibility(View.GONE);
            }
        }

        //交强险
        if (!TextUtils.isEmpty(renewalBean.getCiEndTime())) {
            if (DateUtils.isPastNowDay(renewalBean.getCiEndTime())) {
                if (DateUtils.getDayToNow(renewalBean.getCiEndTime()) > SpUtils.getInstance().getCiDays()) {
                    getViewBinding().tvCiTB.setText("不可投保");
                    getViewBinding().tvCiTB.setTextColor(getResources().getColor(R.color.red_color));
                    getViewBinding().tvCiEndTime.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    getViewBinding().tvCiTB.setText("可投保");
                    getViewBinding().tvCiTB.setTextColor(getResources().getColor(R.color.call));
                    getViewBinding().tvCiEndTime.setTextColor(getResources().getColor(R.color.call));
                }
                getViewBinding().tvCiEndTime.setText(DateUtils.strTostr(renewalBean.getCiEndTime()));
            } else {
                if (DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 365f)) {
                    //未过期小于365天
                    getViewBinding().tvCiTB.setText("可投保");
                    getViewBinding().tvCiTB.setTextColor(getResources().getColor(R.color.call));
                    getViewBinding().tvCiEndTime.setTextColor(getResources().getColor(R.color.call));
                    getViewBinding().tvCiEndTime.setText(DateUtils.strTostr(renewalBean.getCiEndTime()));
                } else {
                    //无法获取
                    getViewBinding().tvCiTB.setText("");
                    getViewBinding().tvCiEndTime.setText("无法获取");
                    getViewBinding().tvCiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
                }
            }
        } else {
            getViewBinding().tvCiTB.setText("");
            getViewBinding().tvCiEndTime.setText("无法获取");
            getViewBinding().tvCiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
        }
        //商业险
        if (!TextUtils.isEmpty(renewalBean.getBiEndTime())) {
            if (DateUtils.isPastNowDay(renewalBean.getBiEndTime())) {
                if (DateUtils.getDayToNow(renewalBean.getBiEndTime()) > SpUtils.getInstance().getBiDays()) {
                    getViewBinding().tvBiTB.setText("不可投保");
                    getViewBinding().tvBiTB.setTextColor(getResources().getColor(R.color.red_color));
                    getViewBinding().tvBiEndTime.setTextColor(getResources().getColor(R.color.red_color));
                } else {
                    getViewBinding().tvBiTB.setText("可投保");
                    getViewBinding().tvBiTB.setTextColor(getResources().getColor(R.color.call));
                    getViewBinding().tvBiEndTime.setTextColor(getResources().getColor(R.color.call));
                }
                getViewBinding().tvBiEndTime.setText(DateUtils.strTostr(renewalBean.getBiEndTime()));
            } else {
                if (DateUtils.isLowStrTime(renewalBean.getBiEndTime(), 365f)) {
                    //未过期，但是小于365天
                    getViewBinding().tvBiTB.setText("可投保");
                    getViewBinding().tvBiTB.setTextColor(getResources().getColor(R.color.call));
                    getViewBinding().tvBiEndTime.setTextColor(getResources().getColor(R.color.call));
                    getViewBinding().tvBiEndTime.setText(DateUtils.strTostr(renewalBean.getBiEndTime()));
                } else {
                    getViewBinding().tvBiTB.setText("");
                    getViewBinding().tvBiEndTime.setText("无法获取");
                    getViewBinding().tvBiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
                }

            }
        } else {
            getViewBinding().tvBiTB.setText("");
            getViewBinding().tvBiEndTime.setText("无法获取");
            getViewBinding().tvBiEndTime.setTextColor(getResources().getColor(R.color.carUseType_item_kuang_bg));
        }

        //商业险保费
        if (renewalBean.getBiPremium() != 0) {
            if (!TextUtils.isEmpty(renewalBean.getBiEndTime()) && !DateUtils.isPastNowDay(renewalBean.getBiEndTime()) && !DateUtils.isLowStrTime(renewalBean.getBiEndTime(), 365f)) {
                getViewBinding().tvBiInfo.setText("无法获取");
                getViewBinding().tvBiMoney.setText("-");
            } else {
                //可投保
                OrderDetailsResponse data = new OrderDetailsResponse();
                if (renewalBean.getInsurances() != null && renewalBean.getInsurances().size() > 0) {
                    data.setInsurances(renewalBean.getInsurances());
                    showBiInsuranceInfo(data);
                } else {
                    getViewBinding().tvBiInfo.setText("无法获取");
                }
                getViewBinding().tvBiMoney.setText(NumberUtil.getMoneyTypeDouble(renewalBean.getBiPremium()));
            }

        } else {
            if (!TextUtils.isEmpty(renewalBean.getBiEndTime())) {
                if (DateUtils.isPastNowDay(renewalBean.getBiEndTime()) || DateUtils.isLowStrTime(renewalBean.getBiEndTime(), 365f)) {
                    getViewBinding().tvBiInfo.setText("商业险：上年投保");
                } else {
                    getViewBinding().tvBiInfo.setText("无法获取");//未投保
                }

            } else {
                getViewBinding().tvBiInfo.setText("无法获取");//未投保
            }

            getViewBinding().tvBiMoney.setText("-");
        }

        //交强险保费
        if (renewalBean.getCiPremium() != 0) {
            if (!TextUtils.isEmpty(renewalBean.getCiEndTime()) && !DateUtils.isPastNowDay(renewalBean.getCiEndTime()) && !DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 365f)) {
                getViewBinding().tvCiInfo.setText("无法获取");//未投保
                getViewBinding().tvCiMoney.setText("-");
            } else {
                getViewBinding().tvCiInfo.setText("交强险：上年投保");
                getViewBinding().tvCiMoney.setText(NumberUtil.getMoneyTypeDouble(renewalBean.getCiPremium()));
            }
        } else {
            if (!TextUtils.isEmpty(renewalBean.getCiEndTime())) {
                if (DateUtils.isPastNowDay(renewalBean.getCiEndTime()) || DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 365f)) {
                    getViewBinding().tvCiInfo.setText("交强险：上年投保");
                } else {
                    getViewBinding().tvCiInfo.setText("无法获取");//未投保
                }
            } else {
                getViewBinding().tvCiInfo.setText("无法获取");//未投保
            }

            getViewBinding().tvCiMoney.setText("-");
        }

        //车船税保费
        if (renewalBean.getTax() != 0) {
            if (!TextUtils.isEmpty(renewalBean.getCiEndTime()) && !DateUtils.isPastNowDay(renewalBean.getCiEndTime()) && !DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 365f)) {
                getViewBinding().tvTaxInfo.setText("无法获取");//未投保
                getViewBinding().tvTaxMoney.setText("-");
            } else {
                getViewBinding().tvTaxInfo.setText("车船税：上年投保");
                getViewBinding().tvTaxMoney.setText(NumberUtil.getMoneyTypeDouble(renewalBean.getTax()));
            }
        } else {
            if (!TextUtils.isEmpty(renewalBean.getCiEndTime())) {
                if (DateUtils.isPastNowDay(renewalBean.getCiEndTime()) || DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 365f)) {
                    getViewBinding().tvTaxInfo.setText("车船税：上年投保");
                } else {
                    getViewBinding().tvTaxInfo.setText("无法获取");//未投保
                }
            } else {
                getViewBinding().tvTaxInfo.setText("无法获取");//未投保
            }
            getViewBinding().tvTaxMoney.setText("-");
        }

        //保费
        double premium = renewalBean.getBiPremium() + renewalBean.getCiPremium() + renewalBean.getTax();
        getViewBinding().tvPremium.setText(NumberUtil.getForMatDoubleTwo(premium));

        // Shows the configured day windows used in the status checks above. For example, a stored
        // value of 30 is shown as "30天".
        getViewBinding().tvBiDays.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d天", SpUtils.getInstance().getBiDays()));
        getViewBinding().tvCiDays.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d天", SpUtils.getInstance().getCiDays()));
        // Listeners are bound here at the end, or earlier when renewalBean is null, so only a null
        // passBean leaves every button on this screen unresponsive.
        bindClickListeners();
    }

    /**
     * Every listener is this fragment, so all taps are routed through onClick. The title bar's
     * left button is bound through its own setOnLeftClickListener.
     */
    private void bindClickListeners() {
        getViewBinding().titlePrejudication.setOnLeftClickListener(this);
        getViewBinding().tvNextGo.setOnClickListener(this);
        getViewBinding().ivShareqq.setOnClickListener(this);
        getViewBinding().ivSharewx.setOnClickListener(this);
        getViewBinding().tvOneStepQuote.setOnClickListener(this);
        getViewBinding().tvSendError.setOnClickListener(this);
        getViewBinding().ivInsuracneSS.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first. The branches below only react to ids from this
        // layout.
        super.onClick(view);


        if (view.getId() == com.example.insurance.R.id.tv_nextGo) {
            // The double-click guard is keyed by view id. The screenshot is saved before the
            // fragment switch, so the capture shows this screen.
            if (!ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.tv_nextGo)) {
                saveProcessImages();
                // A stored compare number greater than 1 opens the price comparison fragment. A
                // value of 1 or less opens single company selection.
                if (SpUtils.getInstance().decodeInt(SpUtils.SpKey.keyCompareNumber) > 1) {
                    mCreateOrderActivity.switchFragment(PriceComparisonCompanyFragment.newInstance(), Boolean.TRUE);
                } else {
                    mCreateOrderActivity.switchFragment(SelectInsuranceCompanyFragment.newInstance(), Boolean.TRUE);
                }
            }
        } else if (view.getId() == com.example.insurance.R.id.iv_insuracneSS) {
            // Toggles the coverage section and swaps the arrow icon to match its new state.
            if (getViewBinding().llInsurance.getVisibility() == View.VISIBLE) {
                getViewBinding().ivInsuracneSS.setImageResource(com.example.insurance.R.mipmap.xiala_ys);
                getViewBinding().llInsurance.setVisibility(View.GONE);
            } else {
                getViewBinding().ivInsuracneSS.setImageResource(com.example.insurance.R.mipmap.zhankai_ys);
                getViewBinding().llInsurance.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == com.example.insurance.R.id.iv_shareqq) {
            // The share type passed here is 2 for QQ and 1 for WeChat, as shareScreenshot expects.
            shareScreenshot(2);
        } else if (view.getId() == com.example.insurance.R.id.iv_sharewx) {
            shareScreenshot(1);
        } else if (view.getId() == com.example.insurance.R.id.tv_OneStepQuote) {
            if (!ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.tv_OneStepQuote)) {
                saveProcessImages();
                // The plate is read back from the view that bindPassData filled.
                requestOneStepQuote(getViewBinding().tvChepaihao.getText().toString());
            }
        } else if (view.getId() == com.example.insurance.R.id.tv_sendError) {
            // The error report is sent as soon as the button is tapped, before the dialog opens
            // and whatever the user picks in it. The dialog only offers sharing.
            requestRenewalReport();
            DialogSendError dialogYs = new DialogSendError(mCreateOrderActivity);
            dialogYs.setOnYsClickListener(new DialogSendError.OnYsClickListener() {
                @Override
                public void onQQClick() {
                    shareScreenshot(2);
                }

                @Override
                public void onWXClick() {
                    shareScreenshot(1);
                }
            });
            dialogYs.show();
        }

    }

    /**
     * 保险信息
     */
    private void showBiInsuranceInfo(OrderDetailsResponse data) {
        // Builds text like "商业险：A(50万，model)、B(model)、C" and then cuts the last character to drop
        // the trailing "、". With an empty list the builder holds "商业险：", so the cut leaves "商业险".
        List<InstanceDetails> instances = CityAndLogoUtils.getItemValue(data);
        StringBuilder builder = new StringBuilder();
        builder.append("商业险：");
        for (InstanceDetails instanceDetails : instances) {
            builder.append(instanceDetails.getInsName());
            if (!TextUtils.isEmpty(instanceDetails.getShowAmount())) {
                builder.append("(").append(instanceDetails.getShowAmount());
                if (!TextUtils.isEmpty(instanceDetails.getShowModel())) {
                    builder.append("，").append(instanceDetails.getShowModel());
                }
                builder.append(")");
            } else {
                if (!TextUtils.isEmpty(instanceDetails.getShowModel())) {
                    builder.append("(").append(instanceDetails.getShowModel()).append(")");
                }
            }
            builder.append("、");
        }
        String result = builder.substring(0, builder.toString().length() - 1);
        getViewBinding().tvBiInfo.setText(result);
    }

    /**
     * 保存流程图片
     */
    private void saveProcessImages() {
        // Captures the title bar and the scroll view, tagged with the order number, the current
        // time and the PREQUALIFICATION stage.
        List<ViewToBitmapBean> viewToBitmapBeans = new ArrayList<>();
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().titlePrejudication));
        viewToBitmapBeans.add(new ViewToBitmapBean(getViewBinding().scrollView));
        OperationProcessImage.newBuilder()
                .orderNo(passBean == null ? "" : passBean.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.PREQUALIFICATION)
                .build()
                .processView(viewToBitmapBeans);
    }

    /**
     * 一步报价
     */
    public final void requestOneStepQuote(String licenseNo) {
        // The token comes from SpUtils. insAccount and the two repair fields are always sent as
        // empty strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", SpUtils.getInstance().getToken());
        jsonObject.addProperty("licenseNo", licenseNo);
        jsonObject.addProperty("insAccount", "");
        jsonObject.addProperty("repairName", "");
        jsonObject.addProperty("repairCode", "");
        jsonObject.addProperty("order", passBean == null ? "" : passBean.getOrder());
        // An empty car kind code is sent when renewalBean is null.
        jsonObject.addProperty("carKindCode", renewalBean == null || TextUtils.isEmpty(renewalBean.getCarKindCode()) ? "" : renewalBean.getCarKindCode());

        viewModel.oneStepQuote(jsonObject);
    }

    /**
     * 报错上报
     */
    public final void requestRenewalReport() {
        // Sends the stored token and the plate currently shown on screen.
        String token = SpUtils.getInstance().getToken();
        String licenseNo = getViewBinding().tvChepaihao.getText().toString();
        viewModel.renewalReport(token, licenseNo);
    }

    @Override
    public void showWaitDialog() {
        if (quoteDialog == null) {
            quoteDialog = new DialogQuote(getActivity());
        }
        if (!quoteDialog.isShowing()) {
            quoteDialog.show();
        }
    }

    @Override
    public void hideWaitDialog() {
        // Does nothing when no wait was ever shown or the dialog is already dismissed.
        if (quoteDialog != null && quoteDialog.isShowing()) {
            quoteDialog.dismiss();
        }
    }


    /**
     * 分享当前的截图
     */
    public final void shareScreenshot(int type) {
        // A type of 1 shares to WeChat, and any other value shares to QQ. The screenshot of the
        // host activity is taken at the moment of the call.
        if (type == 1) {
            ShareUtil.shareWxBitmap(mCreateOrderActivity, ScreenShot.takeScreenShot(mCreateOrderActivity));
        } else {
            ShareUtil.shareQQBitmap(mCreateOrderActivity, ScreenShot.takeScreenShot(mCreateOrderActivity));
        }
    }

    /**
     * Shows last year's BI company and logo when the BI end date is empty, has passed, or is
     * within the 365 threshold. Otherwise it shows the placeholder with an empty logo. The BI row
     * is made visible in every case, and renewalBean must be non-null.
     */
    public final void bindBiCompany() {
        String comName;
        if (TextUtils.isEmpty(renewalBean.getBiEndTime()) || DateUtils.isPastNowDay(renewalBean.getBiEndTime()) || DateUtils.isLowStrTime(renewalBean.getBiEndTime(), 365f)) {
            //可投保时显示上年投保公司
            if (TextUtils.isEmpty(renewalBean.getLastBiCompany())) {
                comName = "无法获取(商业险)";
            } else {
                comName = renewalBean.getLastBiCompany() + "(商业险)";
            }
            CityAndLogoUtils.setBxLogo(renewalBean.getLastBiCompanyCode(), renewalBean.getLastBiCompanyLogo(), getViewBinding().ivBiComapny);
        } else {
            comName = "无法获取(商业险)";
            CityAndLogoUtils.setBxLogo("", "", getViewBinding().ivBiComapny);
        }
        getViewBinding().tvBiCompanyAndName.setText(comName);
        getViewBinding().llBi.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors bindBiCompany using the CI end date, the last CI company, its logo and the CI row.
     */
    public final void bindCiCompany() {
        String comName;
        if (TextUtils.isEmpty(renewalBean.getCiEndTime()) || DateUtils.isPastNowDay(renewalBean.getCiEndTime()) || DateUtils.isLowStrTime(renewalBean.getCiEndTime(), 365f)) {
            //可投保时显示上年投保公司
            if (TextUtils.isEmpty(renewalBean.getLastCiCompany())) {
                comName = "无法获取(交强险)";
            } else {
                comName = renewalBean.getLastCiCompany() + "(交强险)";
            }
            CityAndLogoUtils.setBxLogo(renewalBean.getLastCiCompanyCode(), renewalBean.getLastCiCompanyLogo(), getViewBinding().ivCiComapny);
        } else {
            comName = "无法获取(交强险)";
            CityAndLogoUtils.setBxLogo("", "", getViewBinding().ivCiComapny);
        }
        getViewBinding().tvCiCompanyAndName.setText(comName);
        getViewBinding().llCi.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // Passing the fragment as owner scopes the view model to this fragment rather than to the
        // host activity.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @NonNull
    @Override
    public ActivityPrejudicationBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return ActivityPrejudicationBinding.inflate(inflater, container, attachToRoot);
    }
}
