/*
 * Drives the insurance-selection step of order creation. It reads the SubmitOrder argument and the
 * activity's pass bean to set the start times and the compulsory, business and tax switches. After
 * a 200 ms delay it asks OrderViewModel for the insurance configuration and, unless the order is a
 * price comparison, the joint-sale non-insurance configuration. The insurance response builds the
 * shared insurances list through InsuranceControl, applies renewal or copy defaults, then fetches
 * the vehicle actual value, which sets the range and current amount on the special-3 controller.
 * Adapter callbacks change the controllers in place. The next button validates, writes everything
 * into submitOrder, saves a screenshot and runs checkPolicy, which leads to the customer-info
 * activity.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySelectinstanceBinding;
import com.example.insurance.databinding.LayoutInsruanceGuideBinding;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.example.netlibrary.util.JsonUtil;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.activity.ChargingPileManagementActivity;
import com.gartevio.shengdachexian1.activity.DeviceManagementActivity;
import com.gartevio.shengdachexian1.activity.XLQActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoNormalActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSpecialActivity;
import com.gartevio.shengdachexian1.adapter.InsuranceRecycleAdapter;
import com.gartevio.shengdachexian1.adapter.NoninsaRecycleAdapter;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.BuChangXianDetail;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleConfigVersionBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.ActualValueResponse;
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse;
import com.gartevio.shengdachexian1.base.response.NonInsJointSaleConfigResponse;
import com.gartevio.shengdachexian1.dialog.DialogCopyAmount;
import com.gartevio.shengdachexian1.dialog.DialogCustomAmount;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.dialog.DialogSelectTime;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceControl;
import com.gartevio.shengdachexian1.fragment.order.isurance.NonInsuranceControl;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.InsuranceParamsUtil;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.ToastDialogUtil;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * 选险
 */
public class SelectInstanceFragment extends BaseCreateOrderFragment<ActivitySelectinstanceBinding, OrderViewModel>
        implements InsuranceRecycleAdapter.InsuranceListener {

    /**
     * Order being built, read from the "orderValues" argument in onAttach. The submit branch of
     * onClick writes the chosen type, times, insurances and non-insurance items into it before it
     * is handed to the customer-info activity.
     */
    private SubmitOrder submitOrder;

    /**
     * Compulsory (ci) and business (bi) start and end times as strings produced by DateUtils; an
     * empty string means no time is chosen yet. They are filled from renewal data, from defaults
     * or from the time dialogs, and are copied into submitOrder only when instant insurance is
     * off.
     */
    String ciStartTime = "", ciEndTime = "", biStartTime = "", biEndTime = "";

    /**
     * Full joint-sale list from the server; refreshNonInsList filters it by the compulsory and
     * business switches into the list the adapter shows.
     */
    private List<NonInsJointSaleBean> nonInsJointSaleList;
    /**
     * Value taken from the company info's getChangeCSX in applyCompanyInfo; its only use here is
     * as an argument to InsuranceControl.initInsurance.
     */
    private int changeCsx;

    private InsuranceRecycleAdapter insuranceAdapter;
    private NoninsaRecycleAdapter noninsAdapter;
    /**
     * Taken from the company info's getIsSupportCiSolo; when it is 1 the tax row is shown on its
     * own and the tax switch no longer follows the compulsory switch.
     */
    private int ciSoloMode;

    /**
     * Shared, final list of insurance rows. InsuranceControl fills it in place and the adapter
     * holds the same instance. Positions passed back by adapter callbacks index into it, so it
     * must not be replaced.
     */
    private final List<AppInsurance> insurances = new ArrayList<>();
    /**
     * Null until a successful insurance configuration response arrives, which is why every use is
     * null-checked.
     */
    InsuranceControl insuranceControl;
    /**
     * Recreated on each joint-sale configuration response; the submit path and validation only run
     * non-insurance checks when it is non-null.
     */
    NonInsuranceControl nonInsuranceControl;

    /**
     * Time pickers built anew each time a time view is clicked, so each one opens on the current
     * stored time or on tomorrow.
     */
    DialogSelectTime biStartTimeDialog, biEndTimeDialog, ciStartTimeDialog, nonInsTimeDialog;
    /**
     * Built lazily by initTaxDateDialog and then reused, so it keeps the first initial date it was
     * given.
     */
    DialogNowEndDate taxDateDialog;

    //交强自动起保
    private boolean ciAutoStart = false;

    //商业自动起保
    private boolean biAutoStart = false;

    private final int defaultStep = 1;

    /**
     * Raw linkage-rule list from the insurance configuration, passed unchanged to
     * InsuranceControl.checkExtraRule during validation.
     */
    private List extraRules;//联动规则

    /**
     * Set to 1 in applyCompanyInfo only when the company flag equals 1 and the order's isNew is
     * not 0; this controls whether the instant-insurance row is shown.
     */
    private int instantMode = 0;//0普通模式1即时模式

    /**
     * When true, start-time views are hidden and the ci and bi times are sent as empty strings; it
     * starts from the pass bean's response flag and then follows the instant checkbox.
     */
    private boolean instantIsOpen = false;
    //交强险
    private boolean isJq = true;
    //商业险
    private boolean isSyx = true;
    //车船税
    private boolean isTax = true;

    /**
     * Set by the actual-value response; while false, validation blocks submitting when the
     * special-3 insurance is selected and offers to fetch the value again.
     */
    private boolean actualValueNormal = false;
    /**
     * Start and end for the non-insurance products; they are sent in submitOrder only when instant
     * insurance is on and at least one non-insurance item is saved.
     */
    private String nonInsStartTime = "", nonInsEndTime = "";
    /**
     * True when a default start time is stored in SpUtils; only then are empty ci, bi and
     * non-insurance times filled with tomorrow and one year after.
     */
    private boolean hasDefaultTime;//是否配置了默认起保时间

    /**
     * Result launchers for the repair-period (XLQActivity), device and charging-pile screens.
     * Creating them in the constructor meets the Activity Result API rule that registration happen
     * before the fragment is created.
     */
    private ActivityResultLauncher<Intent> xlqLauncher;
    private ActivityResultLauncher<Intent> deviceLauncher;
    private final ActivityResultLauncher<Intent> chargingPileLauncher;

    /**
     * Each launcher routes its result to a handler that writes into the matching controller in
     * insurances.
     */
    public SelectInstanceFragment() {
        xlqLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onMoneyDaysResult(result));
        deviceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onDeviceResult(result));
        chargingPileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onChargingPilesResult(result));
    }

    /**
     * Copies the money and days returned by XLQActivity into every controller whose insureSpecial
     * is 1. It runs only for RESULT_OK with data, so a cancelled screen leaves the old values in
     * place.
     */
    private void onMoneyDaysResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            for (AppInsurance app : insurances) {
                InsuracneController controller = app.getInsuracneController();
                if (controller != null && !TextUtils.isEmpty(controller.getmInsuranceCode())) {
                    // Controllers without an insurance code are skipped here as in the other
                    // result handlers; those rows carry no insurance.
                    if (controller.getInsureSpecial() == 1) {
                        // 补偿险
                        controller.setMoeny(StringUtils.trimNull(result.getData().getStringExtra(Contacts.intentMoney)));
                        controller.setDays(StringUtils.trimNull(result.getData().getStringExtra(Contacts.intentDays)));
                        if (insuranceAdapter != null) {
                            insuranceAdapter.notifyRecycleView();
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the device JSON returned by DeviceManagementActivity into every controller with
     * insureSpecial 2, on RESULT_OK only.
     */
    private void onDeviceResult(ActivityResult result) {
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            String json = StringUtils.trimNull(result.getData().getStringExtra(Contacts.intentDevices));
            for (AppInsurance app : insurances) {
                InsuracneController controller = app.getInsuracneController();
                if (controller != null && !TextUtils.isEmpty(controller.getmInsuranceCode())) {
                    if (controller.getInsureSpecial() == 2) {
                        // 设备险
                        if (json.equals("无")) {
                            controller.setJson("");
                        } else {
                            controller.setJson(json);
                        }

                        if (insuranceAdapter != null) {
                            insuranceAdapter.notifyRecycleView();
                        }
                        L.d("device------" + json);
                    }
                }
            }
        }
    }

    /**
     * Builds the fragment with submitOrder under the "orderValues" key that onAttach reads back.
     */
    public static SelectInstanceFragment newInstance(SubmitOrder submitOrder) {
        SelectInstanceFragment selectInstanceFragment = new SelectInstanceFragment();
        Bundle args = new Bundle();
        args.putParcelable("orderValues", submitOrder);
        selectInstanceFragment.setArguments(args);
        return selectInstanceFragment;
    }

    /**
     * Wires the four view-model streams. The configuration stream only turns loading on; it is
     * turned off by the configuration error and empty paths, or, on success, by the actual-value
     * stream, whose loading callback is passed straight through.
     */
    @Override
    public void addLiveDataObserver() {
        //险种配置
        viewModel.getInsuranceConfigAppResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::InsuranceConfigAppResponse, this::InsuranceError, isLoading -> {
            if (isLoading) {
                setLoadingDialogVisible(true);
            }
        });

        //车辆实际价值
        viewModel.getActualValueResponseMutableResourceLiveData().
                observe(getViewLifecycleOwner(), this::actualValueResponse, this::actualValueError, this::setLoadingDialogVisible);

        // Joint-sale errors only toast, and no loading callback is given, so this request never
        // shows the loading dialog.
        viewModel.getNonInsJointSaleConfigResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::NonInsJointSale, T::showToast, null);

        //校验保单
        viewModel.getCheckPolicyResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::checkPolicyResponse, T::showToast, this::setLoadingDialogVisible);

    }

    /**
     * On success it replaces the controller and list, applies pass-bean defaults and rebuilds the
     * visible non-insurance list; on failure the old list, if any, stays.
     */
    private void NonInsJointSale(NonInsJointSaleConfigResponse nonInsJointSaleConfigResponse) {
        if (nonInsJointSaleConfigResponse.isSuccess()) {
            nonInsuranceControl = new NonInsuranceControl();
            nonInsJointSaleList = nonInsJointSaleConfigResponse.getNonInsJointSaleBean();
            initNonInsuranceDefaults();
            refreshNonInsList();
        } else {
            T.showToast(nonInsJointSaleConfigResponse.getDesc());
        }
    }

    /**
     * The loading dialog stays up on success because loadActualValue follows at once; with an
     * empty insurance list nothing is built and the dialog is closed.
     */
    private void InsuranceConfigAppResponse(InsuranceConfigAppResponse response) {
        if (response.isSuccess()) {
            if (response.getInsurances() != null && response.getInsurances().size() > 0) {
                extraRules = response.getExtraRules();
                initInsuranceList(response.getInsurances());
                loadActualValue();
            } else {
                setLoadingDialogVisible(false);
            }
        } else {
            setLoadingDialogVisible(false);
            T.showToast(response.getDesc());
        }
    }

    /**
     * Closes the loading dialog opened by the configuration request and shows the error.
     */
    private void InsuranceError(ApiException e) {
        setLoadingDialogVisible(false);
        T.showToast(e);
    }

    /**
     * 初始化险种列表
     */
    private void initInsuranceList(List list) {
        // InsuranceControl fills the shared insurances list from the server list and receives
        // applyDefaultInsurances as a callback. The charging piles from the pass bean's response
        // are passed when present, otherwise null.
        insuranceControl = new InsuranceControl(list);
        insuranceControl.initInsurance(insurances, changeCsx, submitOrder.getCompany(),
                mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null
                        ? mCreateOrderActivity.getPassBean().getResponse().getChargingPiles() : null,
                () -> applyDefaultInsurances());
        RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager =
                new RecyclerViewNoBugLinearLayoutManager(mCreateOrderActivity, LinearLayoutManager.VERTICAL, false);
        getViewBinding().recyInsurance.setLayoutManager(recyclerViewNoBugLinearLayoutManager);
        getViewBinding().recyInsurance.setItemAnimator(new NoAlphaItemAnimator());
        // The adapter is given the same insurances instance, so later changes to controllers show
        // after notifyRecycleView.
        insuranceAdapter = new InsuranceRecycleAdapter(getActivity(), insurances);
        getViewBinding().recyInsurance.setAdapter(insuranceAdapter);
        insuranceAdapter.setOnInsuranceListener(this);
    }

    /**
     * Applies renewal or copy defaults only when the pass bean's response carries a non-empty
     * insurance list; otherwise the configuration defaults stay as InsuranceControl set them.
     */
    private void applyDefaultInsurances() {
        if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null
                && mCreateOrderActivity.getPassBean().getResponse().getInsurances() != null
                && mCreateOrderActivity.getPassBean().getResponse().getInsurances().size() > 0) {
            applyRenewalInsurances(mCreateOrderActivity.getPassBean().getResponse());
        }
    }

    /**
     * 用已有保单的险种设置默认值
     */
    private void applyRenewalInsurances(RenewalBean bean) {
        // Keeps only previous-policy entries with a code that does not end in "_MP"; these are
        // matched by code against each controller below.
        List<InstanceDetails> instanceDetails = new ArrayList<>();
        for (InstanceDetails details : bean.getInsurances()) {
            if (!TextUtils.isEmpty(details.getInsCode()) && !details.getInsCode().endsWith("_MP")) {
                instanceDetails.add(details);
            }
        }
        // When InsuranceControl reports that none of the previous insurances is among the
        // configured ones, every row keeps its configuration default. With insuranceControl null
        // the loop still runs.
        if (insuranceControl == null || !insuranceControl.allNotInDefaultInsurance(instanceDetails, insurances)) {
            // The label lets each inner branch finish one row and move to the next row as soon as
            // a matching previous entry has been applied.
            outer:
            for (AppInsurance appInsurance : insurances) {
                InsuracneController controller = appInsurance.getInsuracneController();
                // Rows without a code are skipped. Rows whose defaultType is 1 are also skipped
                // when a pass bean exists with copy 0, so they keep their configured default.
                if (controller != null && !TextUtils.isEmpty(controller.getmInsuranceCode())
                        && (mCreateOrderActivity.getPassBean() == null
                        || mCreateOrderActivity.getPassBean().getCopy() != 0 || appInsurance.getDefaultType() != 1)) {
                    for (InstanceDetails details : instanceDetails) {
                        if (TextUtils.isEmpty(details.getInsCode())
                                || !controller.getmInsuranceCode().equals(details.getInsCode())) {
                            continue;
                        }
                        // tbType is chosen in order: copy 1 or 2 gives 0. Otherwise, a ci end time
                        // for which isPastNowDay is false gives 3 when isLowStrTime with 90.0F
                        // holds, else 0. Otherwise a last bi company equal to the current company
                        // gives 1, and anything else gives 2.
                        if (mCreateOrderActivity.getPassBean() != null && (mCreateOrderActivity.getPassBean().getCopy() == 1
                                || mCreateOrderActivity.getPassBean().getCopy() == 2)) {
                            controller.setTbType(0);
                        } else if (!TextUtils.isEmpty(bean.getCiEndTime()) && !DateUtils.isPastNowDay(bean.getCiEndTime())) {
                            if (DateUtils.isLowStrTime(bean.getCiEndTime(), 90.0F)) {
                                controller.setTbType(3);
                            } else {
                                controller.setTbType(0);
                            }
                        } else if (bean.getLastBiCompanyCode() != null && bean.getLastBiCompanyCode().equals(submitOrder.getCompany())) {
                            controller.setTbType(1);
                        } else {
                            controller.setTbType(2);
                        }
                        // For BOOLEAN rows a present amount becomes a default of 0.0 meaning
                        // selected. The real amount is kept only for insureSpecial 3 when copying
                        // with copy 1, for example "300000" becomes 300000.0 and is later compared
                        // with the actual value in copyAmount. A missing amount gives -1.0,
                        // meaning not selected.
                        if (!TextUtils.isEmpty(appInsurance.getDataType()) && appInsurance.getDataType().equals("BOOLEAN")) {
                            if (!TextUtils.isEmpty(details.getAmount())) {
                                if (controller.getInsureSpecial() == 3 && mCreateOrderActivity.getPassBean() != null
                                        && mCreateOrderActivity.getPassBean().getCopy() == 1) {
                                    appInsurance.setDefaultAmount(NumberUtil.parseDouble(details.getAmount()));
                                } else {
                                    appInsurance.setDefaultAmount(0.0);
                                }
                            } else {
                                appInsurance.setDefaultAmount(-1.0);
                            }
                            // Only insureSpecial 1 and 2 rows carry extra data in modelCode; other
                            // BOOLEAN rows are done once the amount is set.
                            if (controller.getInsureSpecial() != 1 && controller.getInsureSpecial() != 2) {
                                continue outer;
                            }
                            // A previous modelCode is kept as the default extra data; without one
                            // the default is null.
                            if (!TextUtils.isEmpty(details.getModelCode())) {
                                appInsurance.setDefaultModelCode(details.getModelCode());
                                continue outer;
                            }
                            appInsurance.setDefaultModelCode(null);
                            continue outer;
                        }
                        // OPTION rows use scope 1 for an amount choice and scope 2 for a
                        // model-code choice; the sentinel for "not selected" is -1.0 or "-1".
                        if (!TextUtils.isEmpty(appInsurance.getDataType()) && appInsurance.getDataType().equals("OPTION")) {
                            if (appInsurance.getOptionScope() == 1) {
                                if (!TextUtils.isEmpty(details.getAmount())) {
                                    appInsurance.setDefaultAmount(Double.parseDouble(details.getAmount()));
                                } else {
                                    appInsurance.setDefaultAmount(-1.0);
                                }
                            } else if (appInsurance.getOptionScope() == 2) {
                                if (!TextUtils.isEmpty(details.getModelCode())) {
                                    appInsurance.setDefaultModelCode(details.getModelCode());
                                } else {
                                    appInsurance.setDefaultModelCode("-1");
                                }
                            }
                        }
                        // Reached after a matching entry has been applied, so the fall-through
                        // below only runs when no previous entry matched.
                        continue outer;
                    }
                    //未在已有保单中找到，默认不投保
                    appInsurance.setDefaultModelCode("-1");
                    appInsurance.setDefaultAmount(-1.0);
                }
            }
        }
    }

    /**
     * On success, every special-3 controller gets the actual value as its current amount and the
     * lower and upper limits as its allowed range. Linked rows are then recalculated through
     * setInsuracneMpNum, and the copy prompt may be shown.
     */
    private void actualValueResponse(ActualValueResponse response) {
        if (response.isSuccess()) {
            actualValueNormal = true;

            for (AppInsurance app : insurances) {
                InsuracneController controller = app.getInsuracneController();
                if (controller != null && !TextUtils.isEmpty(controller.getmInsuranceCode())) {
                    if (controller.getInsureSpecial() == 3) {
                        // 车损
                        controller.setCurrent(response.getActualValue());
                        controller.setMin(response.getLowerLimit());
                        controller.setMax(response.getUpperLimit());

                        if (insuranceControl != null) {
                            insuranceControl.setInsuracneMpNum(insurances);
                        }
                        if (insuranceAdapter != null) {
                            insuranceAdapter.notifyRecycleView();
                        }
                        //复制车报价时，保额与原车不同则提示选择
                        copyAmount(app.getDefaultAmount(), response.getActualValue(), controller);
                    }
                }
            }
        } else {
            actualValueNormal = false;
            // On a failed response a two-button dialog offers to cancel or to call loadActualValue
            // again; each button dismisses the dialog stored in the view's tag.
            DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, response.getDesc(), "取消", "重新获取", view -> ((Dialog) view.getTag()).dismiss(), view -> {
                loadActualValue();
                ((Dialog) view.getTag()).dismiss();
            });
        }
    }

    /**
     * A network error only toasts and marks the value as unavailable, which later blocks
     * submitting with the special-3 insurance selected.
     */
    private void actualValueError(ApiException e) {
        //车价获取异常
        T.showToast(e);
        actualValueNormal = false;
    }

    /**
     * Success moves on to the customer-info screen; a failed check only shows the server
     * description and stays on this page.
     */
    private void checkPolicyResponse(APIResponse response) {
        if (response.isSuccess()) {
            jumpToCustomerInfo();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Turning off nested scrolling lets both lists scroll with the outer scroll view.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getViewBinding().recyInsurance.setNestedScrollingEnabled(false);
        getViewBinding().recyNoninsale.setNestedScrollingEnabled(false);
        initDataAndViews();
        bindClickListeners();
    }

    /**
     * Order matters: applyCompanyInfo sets ciSoloMode and instantMode, which initInstantView and
     * the switch setters read. hasDefaultTime must be set before initTimeRanges and initNonInsTime
     * use it. initTimeRanges fills ciStartTime and the auto-start flags before initCarTypeState
     * checks them.
     */
    private void initDataAndViews() {
        setupScrollFocus();
        updateTitleWithLicense();
        applyCompanyInfo();
        hasDefaultTime = SpUtils.getInstance().getDefaultStartTime() != 0;
        getViewBinding().btnModify.setText("继续报价");
        getViewBinding().btnPay.setVisibility(View.GONE);
        initInstantView();
        initTimeRanges();
        initCarTypeState();
        initCiSoloLayout();
        initTaxDocument();
        initTaxPayType();
        showEnergyGuideIfNeeded();
        initNonInsTime();
        // Network loading is deferred by 200 ms through delayTime rather than started directly
        // during view setup.
        delayTime(200, this::loadInsuranceAndJoinSale);
    }

    /**
     * Returns null to satisfy the Kotlin Unit lambda expected by delayTime. Joint-sale loading is
     * skipped for price-comparison orders, which leaves the non-insurance list hidden.
     */
    private Unit loadInsuranceAndJoinSale() {
        loadInsuranceList();
        if (!submitOrder.isPriceComparison()) {
            loadJoinSaleList();
        }
        return null;
    }

    /**
     * 获取车辆实际价值
     */
    private void loadActualValue() {
        // Builds the actual-value request from submitOrder and the current bi start time; with no
        // start time chosen it sends tomorrow's date. Changing the bi start time in
        // showBiStartTimeDialog calls this again.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", SpUtils.getInstance().getToken());
        jsonObject.addProperty("company", submitOrder.getCompany());
        jsonObject.addProperty("licenseNo", submitOrder.getLicenseNo());
        jsonObject.addProperty("carKindCode", submitOrder.getCarKindCode());
        jsonObject.addProperty("carUsedType", submitOrder.getCarUsedType());
        jsonObject.addProperty("enrollDate", submitOrder.getEnrollDate());
        jsonObject.addProperty("modelCode", submitOrder.getModelCode());
        jsonObject.addProperty("biStartTime", TextUtils.isEmpty(biStartTime) ? DateUtils.getNextDay(DateUtils.getStringDateShort(), "1") : biStartTime);
        jsonObject.addProperty("vehicleSeat", submitOrder.getVehicleSeat());
        jsonObject.addProperty("insAccount", submitOrder.getInsAccount());
        jsonObject.addProperty("order", submitOrder.getOrder());
        jsonObject.addProperty("energyType", submitOrder.getEnergyType());
        jsonObject.addProperty("energyFlag", submitOrder.getEnergyFlag());
        viewModel.actualValue(jsonObject);
    }

    /**
     * 复制车辆时保额提示只弹一次
     */
    private boolean dialogBoo = true;

    /**
     * The prompt shows only when copying with copy 1 and the previous amount is positive and
     * differs from the new value. For example, a default of 300000 and a value of 280000 open the
     * dialog, and either choice sets the chosen amount as the controller's current amount. A
     * default of -1 or 0 never prompts.
     */
    private void copyAmount(double deafaultAmount, double nowAmount, InsuracneController controller) {
        if (dialogBoo) {
            if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getCopy() == 1) {
                if (deafaultAmount > 0 && deafaultAmount != nowAmount) {
                    if (dialogBoo) {
                        DialogCopyAmount dialogCopyAmount = new DialogCopyAmount(requireContext(), this);
                        dialogCopyAmount.setDialogCopyCallBack(new DialogCopyAmount.DialogCopyCallBack() {
                            @Override
                            public void sourceAmount(double amont) {
                                controller.setCurrent(amont);
                                if (insuranceAdapter != null) {
                                    insuranceAdapter.notifyRecycleView();
                                }
                            }

                            @Override
                            public void currentAmount(double amont) {
                                //使用当前的车辆保额
                                controller.setCurrent(amont);
                                if (insuranceAdapter != null) {
                                    insuranceAdapter.notifyRecycleView();
                                }
                            }
                        });
                        dialogCopyAmount.showDialog(deafaultAmount, nowAmount);
                    }
                }
            }
        }
        dialogBoo = false;
    }

    /**
     * Tax starts hidden as a separate row, and the title shows the combined compulsory-plus-tax
     * label. Copy 2 turns on compulsory and tax only. Copy 1 follows the response type: 1 is
     * compulsory only, 2 is business only, 3 is both. Other response types leave the switches
     * unchanged.
     */
    private void initCarTypeState() {
        getViewBinding().llTax.setVisibility(View.GONE);
        getViewBinding().tvTitleCi.setText("交强险+车船税");
        if (mCreateOrderActivity.getPassBean() != null) {
            if (mCreateOrderActivity.getPassBean().getCopy() == 2) {
                setCompulsoryEnabled(true);
                setTaxEnabled(true);
                setBusinessEnabled(false);
            } else if (mCreateOrderActivity.getPassBean().getCopy() == 1) {
                if (mCreateOrderActivity.getPassBean().getResponse() != null) {
                    switch (mCreateOrderActivity.getPassBean().getResponse().getType()) {
                        case 1:
                            //只投交强
                            setCompulsoryEnabled(true);
                            setTaxEnabled(true);
                            setBusinessEnabled(false);
                            break;
                        case 2:
                            //只投商业险
                            setCompulsoryEnabled(false);
                            setTaxEnabled(false);
                            setBusinessEnabled(true);
                            break;
                        case 3:
                            //商业+交强
                            setCompulsoryEnabled(true);
                            setTaxEnabled(true);
                            setBusinessEnabled(true);
                            break;
                    }
                }
            }
        }

        // New orders, or a pass bean with copy 0, decide compulsory from the vehicle and start
        // time and always turn business on. A switch left on with an auto-filled time triggers the
        // next-day toast.
        if (mCreateOrderActivity.getPassBean() == null || mCreateOrderActivity.getPassBean().getCopy() == 0) {
            initCompulsoryState();
            setBusinessEnabled(true);
            if ((getViewBinding().cbJQtoubao.isChecked() && ciAutoStart) || (getViewBinding().cbSYToubao.isChecked() && biAutoStart)) {
                T.showToast("未获取起保日期，系统默认为次日起保");
            }
        }
    }

    /**
     * In ci solo mode the tax row gets its own visible switch, starting off, and the title drops
     * the tax part.
     */
    private void initCiSoloLayout() {
        if (ciSoloMode == 1) {
            getViewBinding().llTax.setVisibility(View.VISIBLE);
            getViewBinding().tvTitleCi.setText("交强险");
            setTaxEnabled(false);
        }
    }

    /**
     * Sets per-product defaults from the pass bean's non-insurance list when at least one of its
     * product codes is configured. Matching products take the previous count and code; unmatched
     * ones reset to 0 and an empty version.
     */
    private void initNonInsuranceDefaults() {
        if (nonInsJointSaleList != null && !nonInsJointSaleList.isEmpty()) {
            // A null pass bean or response passes null to the check; the loop below reads the
            // response's list directly.
            if (nonInsuranceControl != null && !nonInsuranceControl.allNotInDefaultNoninsInsurance(mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null ? mCreateOrderActivity.getPassBean().getResponse().getNonins() : null, nonInsJointSaleList)) {
                for (NonInsJointSaleBean noninsJointBean : nonInsJointSaleList) {
                    boolean isDefault = false;
                    for (NoninsBeanJoin noninsurance : mCreateOrderActivity.getPassBean().getResponse().getNonins()) {
                        if (!TextUtils.isEmpty(noninsJointBean.getCode()) && !TextUtils.isEmpty(noninsurance.getProductCode())) {
                            if (noninsJointBean.getCode().equals(noninsurance.getProductCode())) {
                                noninsJointBean.setDefaultAmount(noninsurance.getInsCount());
                                noninsJointBean.setDefaultVersion(noninsurance.getInsCode());
                                isDefault = true;
                                break;
                            }
                        }
                    }
                    if (!isDefault) {
                        noninsJointBean.setDefaultAmount(0);
                        noninsJointBean.setDefaultVersion("");
                    }
                }
            }

            // Applies the defaults to the current selection for every product, matched or not. A
            // default count of 0 displays "不投保"; a count of 2 displays "2".
            for (NonInsJointSaleBean noninsJointBean : nonInsJointSaleList) {
                noninsJointBean.setSelectNum(noninsJointBean.getDefaultAmount() == 0 ? "不投保" : String.valueOf(noninsJointBean.getDefaultAmount()));
                noninsJointBean.setSelectInsCode(noninsJointBean.getDefaultVersion());
                if (noninsJointBean.getVersions() != null && !noninsJointBean.getVersions().isEmpty()) {
                    // Name and version name are taken from the first version whose insCode equals
                    // the default version; with no match they keep their previous values.
                    for (NonInsJointSaleConfigVersionBean configVersionBean : noninsJointBean.getVersions()) {
                        if (!TextUtils.isEmpty(configVersionBean.getInsCode()) && !TextUtils.isEmpty(noninsJointBean.getDefaultVersion())) {
                            if (configVersionBean.getInsCode().equals(noninsJointBean.getDefaultVersion())) {
                                noninsJointBean.setSelectInsName(TextUtils.isEmpty(configVersionBean.getInsName()) ? "" : configVersionBean.getInsName());
                                noninsJointBean.setSelectVersionName(TextUtils.isEmpty(configVersionBean.getVersionName()) ? "" : configVersionBean.getVersionName());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Renewal or copy times are applied first; tomorrow's defaults fill only what is still empty,
     * and the dots reflect whatever text ended up in the time views.
     */
    private void initTimeRanges() {
        applyRenewalTimes();
        if (needsDefaultCiTimes()) initDefaultCiTimes();
        updateDotIndicators();

    }

    /**
     * Defaults are needed only when a default start time is configured and at least one of the bi
     * or ci starts is still empty.
     */
    private boolean needsDefaultCiTimes() {
        return (TextUtils.isEmpty(biStartTime) || TextUtils.isEmpty(ciStartTime)) && hasDefaultTime;
    }

    /**
     * Each empty start becomes tomorrow with an end one year later, and its auto-start flag is set
     * so initCarTypeState can warn that next-day start was assumed.
     */
    private void initDefaultCiTimes() {
        if (TextUtils.isEmpty(biStartTime)) {
            biStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            biEndTime = DateUtils.getUpOrNextYear(biStartTime, 1);
            refreshBiTimeText();
            biAutoStart = true;
        }
        if (TextUtils.isEmpty(ciStartTime)) {
            ciStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, 1);
            getViewBinding().tvJQTime.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(ciStartTime), DateUtils.strToDateToChstr(ciEndTime)));
            ciAutoStart = true;
        }
    }

    /**
     * A dot is shown next to a time view only when that view has text, so an unset time shows
     * none.
     */
    private void updateDotIndicators() {
        getViewBinding().ciDot.setVisibility(TextUtils.isEmpty(getViewBinding().tvJQTime.getText().toString()) ? View.GONE : View.VISIBLE);
        getViewBinding().biDot.setVisibility(TextUtils.isEmpty(getViewBinding().tvSYTime.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns every selected row, one whose selected value is not "-1", into an InstanceDetails with
     * premium "0", amount "0" and an empty model code. It then fills the fields according to
     * dataType and insureSpecial.
     */
    private List<InstanceDetails> buildInstanceDetails() {
        List<InstanceDetails> instanceDetails = new ArrayList<>();
        for (AppInsurance appInsurance : insurances) {
            InsuracneController controller = appInsurance.getInsuracneController();
            if (controller != null) {
                if (!TextUtils.isEmpty(controller.getmInsuranceCode())) {
                    if (!controller.getSelectInsuranceValue().equals("-1")) {
                        InstanceDetails details = new InstanceDetails();
                        details.setPremium("0");
                        details.setAmount("0");
                        details.setInsCode(controller.getmInsuranceCode());
                        details.setInsName(controller.getmInsuranceName());
                        details.setModelCode("");

                        if (!TextUtils.isEmpty(appInsurance.getDataType())) {
                            if (appInsurance.getDataType().equals("BOOLEAN")) {
                                // Special 1 stores days and money as JSON in modelCode, special 2
                                // stores the device JSON, and special 3 sends the current amount
                                // formatted by NumberUtil.getForMatDoubleTwo.
                                if (controller.getInsureSpecial() == 1) {
                                    BuChangXianDetail detail = new BuChangXianDetail();
                                    detail.setDay(controller.getDays());
                                    detail.setMoney(controller.getMoeny());
                                    details.setModelCode(JsonUtil.jsonFromObject(detail));
                                } else if (controller.getInsureSpecial() == 2) {
                                    details.setModelCode(controller.getJson());
                                } else if (controller.getInsureSpecial() == 3) {
                                    details.setAmount(NumberUtil.getForMatDoubleTwo(controller.getCurrent()));
                                } else {
                                    // Other BOOLEAN rows with a computeIns code take their amount
                                    // from the selected value of the row with that code. For
                                    // example, if computeIns is "X" and row X is set to "500000",
                                    // the amount is "500000". If X is not selected, the amount
                                    // stays "0".
                                    if (!TextUtils.isEmpty(appInsurance.getComputeIns())) {
                                        for (AppInsurance floatingApp : insurances) {
                                            InsuracneController floatingController = floatingApp.getInsuracneController();
                                            if (floatingController != null) {
                                                if (!TextUtils.isEmpty(floatingController.getmInsuranceCode()) && floatingController.getmInsuranceCode().equals(appInsurance.getComputeIns()) && !floatingController.getSelectInsuranceValue().equals("-1")) {
                                                    details.setAmount(floatingController.getSelectInsuranceValue());
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (appInsurance.getDataType().equals("OPTION")) {
                                // OPTION scope 1 sends the selected value as the amount. Scope 2
                                // sends it as the model code and, when computeIns is set, also
                                // sends the controller's sum value as the amount.
                                if (appInsurance.getOptionScope() == 1) {
                                    details.setAmount(controller.getSelectInsuranceValue());
                                } else if (appInsurance.getOptionScope() == 2) {
                                    if (!TextUtils.isEmpty(appInsurance.getComputeIns())) {
                                        details.setAmount(controller.getSumValue());
                                    }
                                    details.setModelCode(controller.getSelectInsuranceValue());
                                }
                            }
                        }
                        instanceDetails.add(details);
                    }
                }
            }
        }

        // The first controller with insureSpecial 6 supplies the charging piles for the order,
        // whether or not it is selected. With no such row, the order's charging piles are cleared.
        for (AppInsurance appInsurance : insurances) {
            InsuracneController controller = appInsurance.getInsuracneController();
            if (controller != null) {
                if (controller.getInsureSpecial() == 6) {
                    submitOrder.setChargingPiles(controller.getChargingPiles());
                    return instanceDetails;
                }
            }
        }
        submitOrder.setChargingPiles(null);
        return instanceDetails;

    }

    /**
     * Focusing the scroll view before its children and requesting focus on touch keeps edit texts
     * inside it from grabbing focus and scrolling the page.
     */
    private void setupScrollFocus() {
        //解决scrollView和editText的焦点冲突
        getViewBinding().scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        //解决抢焦点
        getViewBinding().scrollView.setFocusable(true);
        getViewBinding().scrollView.setFocusableInTouchMode(true);
        getViewBinding().scrollView.setOnTouchListener((v, event) -> {
            v.requestFocusFromTouch();
            return false;
        });
    }

    /**
     * The title reads the plate number and the company name joined by a hyphen.
     */
    private void updateTitleWithLicense() {
        String licenseNo = submitOrder.getLicenseNo();//车牌号
        getViewBinding().instanceTitle.getCenterTextView().setText(String.format("%s-%s", licenseNo, submitOrder.getCompanyName()));
    }

    /**
     * Without company info, changeCsx, ciSoloMode and instantMode keep their zero defaults. For
     * example, a company flag of 1 with isNew 1 gives instantMode 1, and isNew 0 gives 0.
     */
    private void applyCompanyInfo() {
        RuleInfo companyInfo = submitOrder.getCompanyInfo();
        if (companyInfo != null) {
            changeCsx = submitOrder.getCompanyInfo().getChangeCSX();
            ciSoloMode = submitOrder.getCompanyInfo().getIsSupportCiSolo();
            instantMode = submitOrder.getCompanyInfo().getIsNewCarInstantInsurance() == 1 && submitOrder.getIsNew() != 0 ? 1 : 0;//1为即时投保模式
        }
    }

    /**
     * All these views route to this fragment's onClick, which branches on the view id.
     */
    private void bindClickListeners() {
        getViewBinding().instanceTitle.setOnLeftClickListener(this);
        getViewBinding().btnModify.setOnClickListener(this);
        getViewBinding().tvSYTime.setOnClickListener(this);
        getViewBinding().tvSYTimeEnd.setOnClickListener(this);
        getViewBinding().tvJQTime.setOnClickListener(this);
        getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.setOnClickListener(this);
        getViewBinding().llPayTaxRootView.tvTaxPayType.setOnClickListener(this);
        getViewBinding().cbJQtoubao.setOnClickListener(this);
        getViewBinding().cbTax.setOnClickListener(this);
        getViewBinding().cbSYToubao.setOnClickListener(this);
        getViewBinding().cbInstant.setOnClickListener(this);
        getViewBinding().tvInstant.setOnClickListener(this);
    }

    /**
     * 加载保险列表
     */
    private void loadInsuranceList() {

        // Shared parameters are added by InsuranceParamsUtil.wrapInsListParams first; the vehicle
        // fields below are added after it, with a null enroll date or brand name sent as an empty
        // string.
        JsonObject jsonObject = new JsonObject();

        InsuranceParamsUtil.INSTANCE.wrapInsListParams(submitOrder, jsonObject);
        //区域
        jsonObject.addProperty("city", submitOrder.getCity());
        jsonObject.addProperty("carKindCode", submitOrder.getCarKindCode());//车辆种类
        jsonObject.addProperty("usedType", submitOrder.getCarUsedType());//使用类型
        jsonObject.addProperty("vehicleKindCode", submitOrder.getVehicleKindCode());//车辆种类
        jsonObject.addProperty("newCarPrice", submitOrder.getNewCarPrice());//新车价格
        jsonObject.addProperty("enrollDate", (submitOrder.getEnrollDate() == null ? "" : submitOrder.getEnrollDate()));
        jsonObject.addProperty("brandName", (submitOrder.getBrandName() != null ? submitOrder.getBrandName() : ""));
        jsonObject.addProperty("vehicleSeat", submitOrder.getVehicleSeat());
        jsonObject.addProperty("energyType", submitOrder.getEnergyType());
        jsonObject.addProperty("energyFlag", submitOrder.getEnergyFlag());
        jsonObject.addProperty("isNew", submitOrder.getIsNew());

        viewModel.insuranceNestGet(jsonObject);
    }

    /**
     * The joint-sale request carries company, city, new-car flag and vehicle fields; its response
     * is handled by NonInsJointSale.
     */
    private void loadJoinSaleList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("company", submitOrder.getCompany());
        jsonObject.addProperty("city", submitOrder.getCity());
        jsonObject.addProperty("isNew", submitOrder.getIsNew());
        jsonObject.addProperty("licenseNo", submitOrder.getLicenseNo());
        jsonObject.addProperty("carKindCode", submitOrder.getCarKindCode());
        jsonObject.addProperty("carUsedType", submitOrder.getCarUsedType());
        jsonObject.addProperty("modelCode", submitOrder.getModelCode());
        jsonObject.addProperty("vehicleKindCode", submitOrder.getVehicleKindCode());
        jsonObject.addProperty("insAccount", submitOrder.getInsAccount());
        jsonObject.addProperty("vehicleSeat", submitOrder.getVehicleSeat());
        viewModel.joinSaleList(jsonObject);
    }

    /**
     * Instant insurance starts on only in instant mode when the pass bean's response has the
     * new-car instant flag 1; otherwise it starts off and the checkbox mirrors this.
     */
    private void initInstantView() {
        getViewBinding().rlInstant.setVisibility(instantMode == 1 ? View.VISIBLE : View.GONE);//即时模式
        if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
            instantIsOpen = instantMode == 1 && mCreateOrderActivity.getPassBean().getResponse().getNewCarInstantInsurance() == 1;
        } else {
            instantIsOpen = false;
        }
        getViewBinding().cbInstant.setChecked(instantIsOpen);
    }

    /**
     * 交强险开关
     *
     * @param enabled
     */
    private void setCompulsoryEnabled(boolean enabled) {
        // Keeps isJq and the checkbox in step. Turning compulsory on hides its time row in instant
        // mode, and when ci solo mode is off it also turns tax on. Turning it off also turns tax
        // off and disables the tax box. The next button stays enabled while at least one of the
        // two switches is on.
        isJq = enabled;
        getViewBinding().cbJQtoubao.setChecked(isJq);
        if (isJq) {
            //即时投保选项布局
            getViewBinding().llJQInstance.setVisibility(instantIsOpen ? View.GONE : View.VISIBLE);
            if (ciSoloMode != 1) {
                //不支持交强险单投
                setTaxEnabled(true);
            } else {
                updateTaxPaymentVisibility();
                updateTaxPayVisibility();
            }
            //启用车船税
            getViewBinding().cbTax.setEnabled(true);
            //启用下一步
            getViewBinding().btnModify.setEnabled(true);
        } else {
            getViewBinding().llJQInstance.setVisibility(View.GONE);
            //车船税
            setTaxEnabled(false);
            getViewBinding().cbTax.setEnabled(false);
            //下一步是否可用取决于商业险开关
            getViewBinding().btnModify.setEnabled(isSyx);
        }

        // Compulsory state changes which non-insurance products apply, so the list is rebuilt.
        refreshNonInsList();
    }

    /**
     * When InsuranceConfig.isModifyEndTime allows changing the end, start and end go into separate
     * views and the end view is shown. Otherwise both are shown in the start view. Nothing is
     * written while either time is empty.
     */
    private void refreshBiTimeText() {
        if (InsuranceConfig.isModifyEndTime(submitOrder.getCity(), submitOrder.getIsNew())) {
            getViewBinding().tvSYTimeEnd.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(biStartTime) && !TextUtils.isEmpty(biEndTime)) {
                getViewBinding().tvSYTime.setText(String.format("起始：%s", DateUtils.strToDateToChstr(biStartTime)));
                getViewBinding().tvSYTimeEnd.setText(String.format("结束：%s", DateUtils.strToDateToChstr(biEndTime)));
            }
        } else {
            getViewBinding().tvSYTimeEnd.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(biStartTime) && !TextUtils.isEmpty(biEndTime)) {
                getViewBinding().tvSYTime.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(biStartTime), DateUtils.strToDateToChstr(biEndTime)));
            }
        }
    }

    /**
     * 商业险开关
     *
     * @param enabled
     */
    private void setBusinessEnabled(boolean enabled) {
        // Mirrors setCompulsoryEnabled. The business section is shown only while on, its time row
        // is hidden in instant mode, and the next button stays enabled while either switch is on.
        isSyx = enabled;
        getViewBinding().cbSYToubao.setChecked(isSyx);
        if (isSyx) {
            getViewBinding().llBusinessInstance.setVisibility(View.VISIBLE);
            //即时投保时隐藏起保时间
            getViewBinding().llBiTimeContainer.setVisibility(instantIsOpen ? View.GONE : View.VISIBLE);
            getViewBinding().btnModify.setEnabled(true);
        } else {
            getViewBinding().llBusinessInstance.setVisibility(View.GONE);
            //如果交强险开关为false，下一步不可启用
            getViewBinding().btnModify.setEnabled(isJq);
        }
        refreshNonInsList();
    }

    private void setTaxEnabled(boolean enabled) {
        // Setting tax also recalculates both tax rows, since each depends on isTax.
        isTax = enabled;
        getViewBinding().cbTax.setChecked(isTax);
        updateTaxPaymentVisibility();
        updateTaxPayVisibility();
    }

    /**
     * 纳税类型
     */
    private void initTaxPayType() {
        // A tax type from the previous policy fills the text and keeps its code in the tag, which
        // is what submit sends. An empty text afterwards falls back to a default.
        if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
            String taxType = mCreateOrderActivity.getPassBean().getResponse().getTaxType();
            if (!TextUtils.isEmpty(taxType)) {
                getViewBinding().llPayTaxRootView.tvTaxPayType.setText(CityAndLogoUtils.getTaxPayTypeName(taxType));
                getViewBinding().llPayTaxRootView.tvTaxPayType.setTag(taxType);
            }
        }
        if (TextUtils.isEmpty(getViewBinding().llPayTaxRootView.tvTaxPayType.getText().toString())) {
            setDefaultTaxPayType();
        }
    }

    private void setDefaultTaxPayType() {
        // Car kind codes "51" and "52" default to the second entry of the tax pay type list, every
        // other code to the first; the service code goes in the tag.
        if ("51".equals(submitOrder.getCarKindCode()) || "52".equals(submitOrder.getCarKindCode())) {
            getViewBinding().llPayTaxRootView.tvTaxPayType.setText(CityAndLogoUtils.getTaxPayTypeList().get(1).getServiceName());
            getViewBinding().llPayTaxRootView.tvTaxPayType.setTag(CityAndLogoUtils.getTaxPayTypeList().get(1).getServiceCode());
        } else {
            getViewBinding().llPayTaxRootView.tvTaxPayType.setText(CityAndLogoUtils.getTaxPayTypeList().get(0).getServiceName());
            getViewBinding().llPayTaxRootView.tvTaxPayType.setTag(CityAndLogoUtils.getTaxPayTypeList().get(0).getServiceCode());
        }
    }

    /**
     * 完税证明信息
     */
    private void initTaxDocument() {
        // Prefills the tax certificate number and date from the previous policy's response.
        if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
            getViewBinding().llTaxPaymentRootView.etTaxPaymentNum.setText(mCreateOrderActivity.getPassBean().getResponse().getTaxDocumentNumber());
            getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.setText(mCreateOrderActivity.getPassBean().getResponse().getTaxDocumentDate());
        }
    }

    private void updateTaxPaymentVisibility() {
        // The certificate row is shown only when compulsory is on, tax is off and ci solo mode is
        // 1. In that case validation then requires its number and date.
        if (!isTax && isJq && ciSoloMode == 1) getViewBinding().llTaxPaymentRootView.getRoot().setVisibility(View.VISIBLE);
        else getViewBinding().llTaxPaymentRootView.getRoot().setVisibility(View.GONE);
    }

    /**
     * The pay-type row is shown only with tax on and a city accepted by
     * InsuranceConfig.isShangHai; in that case submit sends the tag as the tax type.
     */
    private void updateTaxPayVisibility() {
        if (isTax) {
            if (InsuranceConfig.isShangHai(submitOrder.getCity())) {
                getViewBinding().llPayTaxRootView.getRoot().setVisibility(View.VISIBLE);
            } else {
                getViewBinding().llPayTaxRootView.getRoot().setVisibility(View.GONE);
            }
        } else getViewBinding().llPayTaxRootView.getRoot().setVisibility(View.GONE);
    }


    private void initCompulsoryState() {
        // Compulsory and tax start on unless isHandCar accepts the vehicle kind or the ci start is
        // more than the allowed ci days ahead. An empty ci start counts as allowed.
        if (!CityAndLogoUtils.isHandCar(submitOrder.getVehicleKindCode()) && (TextUtils.isEmpty(ciStartTime) || DateUtils.getDayToNow(ciStartTime) <= SpUtils.getInstance().getCiDays())) {
            setCompulsoryEnabled(true);
            setTaxEnabled(true);
        } else {
            setCompulsoryEnabled(false);
            setTaxEnabled(false);
        }
    }

    private void initNonInsTime() {
        // The previous non-insurance times are used only when both are present. With neither set
        // and a default time configured, the start is tomorrow and the end one year later.
        if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
            if (!TextUtils.isEmpty(mCreateOrderActivity.getPassBean().getResponse().getNonStartTime()) && !TextUtils.isEmpty(mCreateOrderActivity.getPassBean().getResponse().getNonEndTime())) {
                nonInsStartTime = mCreateOrderActivity.getPassBean().getResponse().getNonStartTime();
                nonInsEndTime = mCreateOrderActivity.getPassBean().getResponse().getNonEndTime();
            }
        }
        if (StringUtils.isEmpty(nonInsStartTime) && StringUtils.isEmpty(nonInsEndTime)) {
            if (hasDefaultTime) {
                nonInsStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
                nonInsEndTime = DateUtils.getUpOrNextYear(nonInsStartTime, 1);
            }
        }
    }

    /**
     * Opens on the stored non-insurance start, or on tomorrow. A start that isPastNowDate accepts
     * is stored with its end and pushed to the adapter; any other start is rejected with a toast
     * and the dialog stays open.
     */
    private void showNonInsTimeDialog() {
        if (TextUtils.isEmpty(nonInsStartTime)) {
            String nextDay = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            nonInsTimeDialog = new DialogSelectTime(mCreateOrderActivity, nextDay);
        } else {
            nonInsTimeDialog = new DialogSelectTime(mCreateOrderActivity, nonInsStartTime);
        }
        nonInsTimeDialog.setonSelectTimeClickListener((startTime, endTime) -> {
            if (DateUtils.isPastNowDate(startTime, "yyyy-MM-dd HH:mm:ss")) {
                //时间晚于当前
                nonInsStartTime = startTime;
                nonInsEndTime = endTime;
                nonInsTimeDialog.dismiss();
                noninsAdapter.setTime(nonInsStartTime, nonInsEndTime);
            } else {
                T.showToast("所选时间不能早于当前时间!");
            }
        });
        nonInsTimeDialog.show();
    }

    /**
     * A chosen ci start must pass isPastNowDate and be at most the configured ci days ahead. For
     * example, with 30 days allowed, a date 45 days out is refused with a toast naming 30.
     */
    private void showCiStartTimeDialog() {
        if (TextUtils.isEmpty(ciStartTime)) {
            String nextDay = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            ciStartTimeDialog = new DialogSelectTime(mCreateOrderActivity, nextDay);
        } else {
            ciStartTimeDialog = new DialogSelectTime(mCreateOrderActivity, ciStartTime);
        }
        ciStartTimeDialog.setonSelectTimeClickListener((startTime, endTime) -> {
            if (DateUtils.isPastNowDate(startTime, "yyyy-MM-dd HH:mm:ss")) {
                //时间晚于当前
                if (DateUtils.getDayToNow(startTime) <= SpUtils.getInstance().getCiDays()) {
                    ciStartTime = startTime;
                    ciEndTime = endTime;
                    getViewBinding().tvJQTime.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(ciStartTime), DateUtils.strToDateToChstr(ciEndTime)));
                    ciStartTimeDialog.dismiss();
                } else {
                    T.showToast("交强险仅能提前" + SpUtils.getInstance().getCiDays() + "天投保");
                }
            } else {
                T.showToast("所选时间不能早于当前时间!");
            }
        });
        ciStartTimeDialog.show();
    }

    /**
     * Same checks as the ci dialog, with the bi day limit. The actual value is fetched again only
     * when the start really changes, since the request sends biStartTime. A rejected start returns
     * before dismissing, so the dialog stays open.
     */
    private void showBiStartTimeDialog() {
        if (TextUtils.isEmpty(biStartTime)) {
            String nextDay = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            biStartTimeDialog = new DialogSelectTime(mCreateOrderActivity, nextDay);
        } else {
            biStartTimeDialog = new DialogSelectTime(mCreateOrderActivity, biStartTime);
        }
        biStartTimeDialog.setonSelectTimeClickListener((startTime, endTime) -> {
            if (DateUtils.isPastNowDate(startTime, "yyyy-MM-dd HH:mm:ss")) {
                //当前时间之后--判断天数
                if (DateUtils.getDayToNow(startTime) <= SpUtils.getInstance().getBiDays()) {
                    //天数内
                    if (!startTime.equals(biStartTime)) {//修改了日期
                        biStartTime = startTime;
                        biEndTime = endTime;
                        refreshBiTimeText();
                        loadActualValue();
                    }
                } else {
                    T.showToast("商业险仅能提前" + SpUtils.getInstance().getBiDays() + "天投保");
                    return;
                }
                biStartTimeDialog.dismiss();
            } else {
                T.showToast("所选时间不能早于当前时间!");
            }
        });
        biStartTimeDialog.show();
    }

    /**
     * Only the picked start value is used, as the bi end. It must be after biStartTime and no more
     * than one year after it. For example, a start on the 1st of a month allows any end up to the
     * same day next year.
     */
    private void showBiEndTimeDialog() {
        if (TextUtils.isEmpty(biEndTime)) {
            String nextDay = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
            biEndTimeDialog = new DialogSelectTime(mCreateOrderActivity, nextDay);
        } else {
            biEndTimeDialog = new DialogSelectTime(mCreateOrderActivity, biEndTime);
        }
        biEndTimeDialog.setonSelectTimeClickListener((startTime, endTime) -> {

            if (DateUtils.getHTimeLong(startTime, "yyyy-MM-dd HH:mm") <= DateUtils.getHTimeLong(biStartTime, "yyyy-MM-dd HH:mm")) {
                T.showToast("商业险投保结束时间不能小于起始时间");
                return;
            }
            if (DateUtils.getHTimeLong(startTime, "yyyy-MM-dd HH:mm") > DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(biStartTime, 1), "yyyy-MM-dd HH:mm")) {
                T.showToast("商业险投保期限不能大于一年");
                return;
            }
            biEndTime = startTime;
            getViewBinding().tvSYTimeEnd.setText(String.format("结束：%s", DateUtils.strToDateToChstr(biEndTime)));
            biEndTimeDialog.dismiss();
        });
        biEndTimeDialog.show();
    }

    /**
     * The date dialog is built once, seeded with the current certificate date when one is shown.
     */
    private void initTaxDateDialog() {
        if (taxDateDialog == null) {
            if (TextUtils.isEmpty(getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.getText().toString())) {
                taxDateDialog = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                taxDateDialog = new DialogNowEndDate(mCreateOrderActivity,
                        getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.getText().toString());
            }
        }
    }

    /**
     * 按交强险、商业险开关筛选非车险列表
     */
    private void refreshNonInsList() {
        // Filters the joint-sale list by product type and rebuilds the adapter. With only
        // compulsory on, types 1 and 4 are shown; with only business on, types 2 and 4; with both,
        // every product. With neither, or when nothing passes, the list is hidden.
        if (nonInsJointSaleList != null && nonInsJointSaleList.size() != 0) {
            if (!isJq && !isSyx) {
                getViewBinding().recyNoninsale.setVisibility(View.GONE);
                return;
            }
            List<NonInsJointSaleBean> list = new ArrayList<>();
            for (NonInsJointSaleBean bean : nonInsJointSaleList) {
                // Collapses every product's expanded panel before rebuilding, including products
                // the filter leaves out.
                bean.setShowItem(false);
                if (isJq && !isSyx && (bean.getType() == 1 || bean.getType() == 4)) {
                    list.add(bean);
                }
                if (!isJq && isSyx && (bean.getType() == 2 || bean.getType() == 4)) {
                    list.add(bean);
                }
                if (isJq && isSyx) {
                    list.add(bean);
                }
            }
            if (list.size() == 0) {
                getViewBinding().recyNoninsale.setVisibility(View.GONE);
                return;
            }
            initNonInsAdapter(list);
            return;
        }
        getViewBinding().recyNoninsale.setVisibility(View.GONE);
    }

    /**
     * A fresh adapter is built on each refresh with the current non-insurance times and instant
     * flag. It asks this fragment to open the time dialog, and it closes every insurance row's
     * extra panel when a product's panel is opened.
     */
    private void initNonInsAdapter(List list) {
        getViewBinding().recyNoninsale.setVisibility(View.VISIBLE);
        RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager =
                new RecyclerViewNoBugLinearLayoutManager(mCreateOrderActivity, LinearLayoutManager.VERTICAL, false);
        getViewBinding().recyNoninsale.setLayoutManager(recyclerViewNoBugLinearLayoutManager);
        getViewBinding().recyNoninsale.setItemAnimator(new NoAlphaItemAnimator());
        noninsAdapter = new NoninsaRecycleAdapter(mCreateOrderActivity, list, nonInsStartTime, nonInsEndTime, instantIsOpen);
        noninsAdapter.setNonInsuranceListener(new NoninsaRecycleAdapter.NonInsuranceListener() {
            @Override
            public void timeSelectListener() {
                showNonInsTimeDialog();
            }

            @Override
            public void nonAccountListener() {
                if (insuranceAdapter != null) {
                    for (AppInsurance appInsurance : insurances) {
                        InsuracneController controller = appInsurance.getInsuracneController();
                        if (controller != null) {
                            if (!TextUtils.isEmpty(controller.getmInsuranceCode())) {
                                appInsurance.getInsuracneController().setShowExtruaItem(false);
                            }
                        }
                    }
                    insuranceAdapter.notifyRecycleView();
                }

            }
        });
        getViewBinding().recyNoninsale.setAdapter(noninsAdapter);
    }

    /**
     * insuranceCode is a position in insurances. Choosing "不投保" stores "-1", and InsuranceConF
     * runs before refreshList to update linked rows. Any other choice stores "0", and refreshList
     * runs before insuranceToutogehter. Special-1 rows keep their extra panel open when selected.
     */
    @Override
    public void touOrBuListener(int insuranceCode, String insuranceName) {
        InsuracneController controller = insurances.get(insuranceCode).getInsuracneController();
        controller.setSelectInsuranceName(insuranceName);

        if (insuranceName.equals("不投保")) {
            controller.setSelectInsuranceValue("-1");
            controller.setShowExtruaItem(false);
            if (insuranceControl != null) {
                insuranceControl.InsuranceConF(insuranceCode, insurances);
                insuranceControl.refreshList(insurances);
            }
        } else {
            controller.setSelectInsuranceValue("0");
            if (controller.getInsureSpecial() != 1) {
                controller.setShowExtruaItem(false);
            }
            if (insuranceControl != null) {
                insuranceControl.refreshList(insurances);
                insuranceControl.insuranceToutogehter(insuranceCode, insurances);
            }

        }
        if (insuranceAdapter != null) {
            insuranceAdapter.notifyRecycleView();
        }
    }

    /**
     * Accepts an amount only when it lies inside the controller's range, bounds included. For
     * example, with a range of 200000 to 300000, an entry of 250000 becomes the current amount and
     * marks the row selected. Rows with changeCSX 1 also recalculate linked rows through
     * setInsuracneMpNum.
     */
    @Override
    public void inputCompleteListener(int insuranceCode, String value) {
        InsuracneController controller = insurances.get(insuranceCode).getInsuracneController();

        if (TextUtils.isEmpty(value)) {

            T.showToast("请输入保额");
        } else {
            if (!(Double.parseDouble(value) < controller.getMin())) {
                if (!(Double.parseDouble(value) > controller.getMax())) {
                    mCreateOrderActivity.hideSoftWindow();
                    controller.setCurrent(Double.parseDouble(value));
                    controller.setSelectInsuranceName("投保");
                    controller.setSelectInsuranceValue("0");
                    controller.setShowExtruaItem(false);
                    if (insuranceControl != null) {
                        insuranceControl.refreshList(insurances);
                    }
                    if (controller.getChangeCSX() == 1) {
                        if (insuranceControl != null) {
                            insuranceControl.setInsuracneMpNum(insurances);
                        }
                    }

                    if (insuranceAdapter != null) {
                        insuranceAdapter.notifyRecycleView();
                    }
                } else {

                    T.showToast("请输入正确的保额");
                }
            } else {

                T.showToast("请输入正确的保额");
            }
        }
    }

    /**
     * Opens XLQActivity with the company code and the row's current money and days, sending null
     * values as empty strings; onMoneyDaysResult stores what comes back.
     */
    @Override
    public void jumpXlqListener(int position) {
        // 修理期补偿险
        InsuracneController controller = insurances.get(position).getInsuracneController();
        Intent intent = new Intent(mCreateOrderActivity, XLQActivity.class);
        intent.putExtra(Contacts.intentCompanyCode, submitOrder.getCompany() == null ? "" : submitOrder.getCompany());
        intent.putExtra(Contacts.intentMoney, controller.getMoeny() == null ? "" : controller.getMoeny());
        intent.putExtra(Contacts.intentDays, controller.getDays() != null ? controller.getDays() : "");
        xlqLauncher.launch(intent);
    }

    /**
     * Opens the device screen with the row's current JSON, or an empty string; onDeviceResult
     * stores the returned list.
     */
    @Override
    public void jumpXzSheBeiListener(int position) {
        // 设备险
        InsuracneController controller = insurances.get(position).getInsuracneController();
        Intent intent = new Intent(mCreateOrderActivity, DeviceManagementActivity.class);
        intent.putExtra(Contacts.intentDevices, controller.getJson() == null ? "" : controller.getJson());
        deviceLauncher.launch(intent);
    }

    /**
     * 跳转充电桩管理
     *
     * @param appInsurance 充电桩险种
     */
    @Override
    public void addChargingPileInfo(AppInsurance appInsurance) {
        // Sends a new list holding the row's charging piles, or null when there are none, so the
        // management screen starts empty.
        ArrayList list = null;
        if (appInsurance != null) {
            if (appInsurance.getInsuracneController() != null) {
                if (appInsurance.getInsuracneController().getChargingPiles() != null && !appInsurance.getInsuracneController().getChargingPiles().isEmpty()) {
                    list = new ArrayList<>(appInsurance.getInsuracneController().getChargingPiles());
                }
            }
        }
        Intent intent = new Intent(mCreateOrderActivity, ChargingPileManagementActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentChargingPiles, list);
        chargingPileLauncher.launch(intent);
    }

    /**
     * 充电桩列表结果
     *
     * @param result 返回结果
     */
    private void onChargingPilesResult(ActivityResult result) {
        // Uses any returned data whatever the result code; only the first controller with
        // insureSpecial 6 receives the list.
        if (result != null && result.getData() != null) {
            ArrayList list = result.getData().getParcelableArrayListExtra(Contacts.intentChargingPiles);
            for (AppInsurance app : insurances) {
                InsuracneController controller = app.getInsuracneController();
                if (controller != null) {
                    if (controller.getInsureSpecial() == 6) {
                        controller.setChargingPiles(list);
                        if (insuranceAdapter != null) {
                            insuranceAdapter.notifyRecycleView();
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void accountListener(int insuranceCode, boolean isCheck) {
        if (insuranceControl != null) {
            if (insuranceControl.checkInsrance(insuranceCode, insurances)) {
                InsuracneController controller = insurances.get(insuranceCode).getInsuracneController();
                controller.setShowExtruaItem(isCheck);//是否显示附加选项
                for (AppInsurance app : insurances) {
                    InsuracneController update = app.getInsuracneController();
                    if (update == null || TextUtils.equals(update.getmInsuranceCode(), controller.getmInsuranceCode())) {
                        continue;
                    }
                    if (update.getInsureSpecial() == 1 && update.getSelectInsuranceName().equals("投保")) {//补偿险
                        continue;
                    } else {
                        update.setShowExtruaItem(false);
                    }
                }

                if (insuranceAdapter != null) {
                    insuranceAdapter.notifyRecycleView();
                }
            }
        }
        if (noninsAdapter != null) {
            for (NonInsJointSaleBean bean : nonInsJointSaleList) {
                bean.setShowItem(false);
            }
            noninsAdapter.notifyRecycleView();
        }
    }

    @Override
    public void itemListener(int insuranceCode, InsuranceOption option) {
        InsuracneController controller = insurances.get(insuranceCode).getInsuracneController();
        if (option.getName().equals("自定义")) {
            DialogCustomAmount dialog = new DialogCustomAmount(mCreateOrderActivity,
                    value -> onCustomAmountInput(controller, insuranceCode, value),
                    insurances.get(insuranceCode), option);
            dialog.show();
        } else {
            controller.setSelectInsuranceName(option.getName());
            controller.setSelectInsuranceValue(option.getValue());
            controller.setShowExtruaItem(false);
            if (option.getName().equals("不投保")) {
                if (insuranceControl != null) {
                    insuranceControl.InsuranceConF(insuranceCode, insurances);
                    insuranceControl.refreshList(insurances);

                }
            } else {
                if (insuranceControl != null) {
                    insuranceControl.refreshList(insurances);
                    insuranceControl.insuranceToutogehter(insuranceCode, insurances);
                    insuranceControl.setInsuracneMpNum(insurances);
                }
            }
            if (insuranceAdapter != null) {
                insuranceAdapter.notifyRecycleView();
            }
        }
    }

    /**
     * InsuranceControl.inputValue applies the typed amount to the row before the linked rows are
     * refreshed, made to follow and recalculated.
     */
    private void onCustomAmountInput(InsuracneController controller, int insuranceCode, String value) {
        controller.setShowExtruaItem(false);
        if (insuranceControl != null) {
            insuranceControl.inputValue(insurances.get(insuranceCode), value);
            insuranceControl.refreshList(insurances);
            insuranceControl.insuranceToutogehter(insuranceCode, insurances);
            insuranceControl.setInsuracneMpNum(insurances);
        }
        if (insuranceAdapter != null) {
            insuranceAdapter.notifyRecycleView();
        }
    }

    /**
     * Called by the non-insurance check with the items it accepted; the list is stored on the
     * order and logged as JSON.
     */
    private void saveNonInsList(List noninsurances) {
        submitOrder.setNonins(noninsurances);
        L.d("nonJson", JsonUtil.jsonFromObject(submitOrder.getNonins()));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            submitOrder = getArguments().getParcelable("orderValues");
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles shared clicks first; the title's left button also routes here.
        super.onClick(v);

        if (v.getId() == R.id.btn_modify) {
            // The submit branch runs only when ButtonUtils.isFastDoubleClick reports a normal
            // click, so a double tap cannot send the check twice.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_modify)) {
                //下一步
                if (!validateBeforeSubmit()) {
                    return;
                }
                List<InstanceDetails> instanceDetails = new ArrayList<>();
                // Order type 2 is business only: no tax and empty ci times. If no insurance row is
                // selected, submitting stops with a toast.
                if (isSyx && !isJq) {
                    submitOrder.setType(2);
                    submitOrder.setIsBuyTax(0);
                    submitOrder.setCiStartTime("");
                    submitOrder.setCiEndTime("");
                    //即时投保
                    submitOrder.setBiStartTime(instantIsOpen ? "" : biStartTime);
                    submitOrder.setBiEndTime(instantIsOpen ? "" : biEndTime);
                    instanceDetails.addAll(buildInstanceDetails());
                    submitOrder.setInsurances(instanceDetails);
                    if (instanceDetails.isEmpty()) {
                        T.showToast("至少选择一条险种");
                        return;
                    }
                } else if (isJq && !isSyx) {
                    if (isTax) {
                        submitOrder.setIsBuyTax(1);
                    } else {
                        submitOrder.setIsBuyTax(0);
                    }
                    submitOrder.setType(1);
                    submitOrder.setBiStartTime("");
                    submitOrder.setBiEndTime("");
                    //即时投保
                    submitOrder.setCiStartTime(instantIsOpen ? "" : ciStartTime);
                    submitOrder.setCiEndTime(instantIsOpen ? "" : ciEndTime);
                    submitOrder.setInsurances(instanceDetails);//会将险种置空
                } else if (isJq && isSyx) {
                    if (isTax) {
                        submitOrder.setIsBuyTax(1);
                    } else {
                        submitOrder.setIsBuyTax(0);
                    }
                    submitOrder.setType(3);
                    //即时投保
                    submitOrder.setBiStartTime(instantIsOpen ? "" : biStartTime);
                    submitOrder.setBiEndTime(instantIsOpen ? "" : biEndTime);
                    submitOrder.setCiStartTime(instantIsOpen ? "" : ciStartTime);
                    submitOrder.setCiEndTime(instantIsOpen ? "" : ciEndTime);
                    instanceDetails.addAll(buildInstanceDetails());
                    submitOrder.setInsurances(instanceDetails);
                    if (instanceDetails.isEmpty()) {
                        T.showToast("至少选择一条险种");
                        return;
                    }
                }
                //非车险联动规则校验
                if (nonInsuranceControl != null && getViewBinding().recyNoninsale.getVisibility() == View.VISIBLE && noninsAdapter != null) {
                    if (!nonInsuranceControl.checkNoninsInsurance(noninsAdapter.getList(), instanceDetails, noninsurances -> saveNonInsList(noninsurances)))
                        return;
                } else {
                    submitOrder.setNonins(null);
                }

                // Certificate and tax type values are sent only when their rows are visible,
                // matching the checks in validateBeforeSubmit.
                if (getViewBinding().llTaxPaymentRootView.getRoot().getVisibility() == View.VISIBLE) {
                    submitOrder.setTaxDocumentNumber(getViewBinding().llTaxPaymentRootView.etTaxPaymentNum.getText().toString());
                    submitOrder.setTaxDocumentDate(getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.getText().toString());
                }

                if (getViewBinding().llPayTaxRootView.getRoot().getVisibility() == View.VISIBLE) {
                    submitOrder.setTaxType((String) getViewBinding().llPayTaxRootView.tvTaxPayType.getTag());
                }

                //即时投保
                if (instantIsOpen) {
                    submitOrder.setNewCarInstantInsurance(1);
                    if (submitOrder.getNonins() != null && submitOrder.getNonins().size() > 0) {
                        submitOrder.setNonStartTime(nonInsStartTime);
                        submitOrder.setNonEndTime(nonInsEndTime);
                    } else {
                        submitOrder.setNonStartTime("");
                        submitOrder.setNonEndTime("");
                    }
                } else {
                    submitOrder.setNewCarInstantInsurance(0);
                    submitOrder.setNonStartTime("");
                    submitOrder.setNonEndTime("");
                }
                // The screenshot is taken before the network check, so it records the page as
                // submitted even if the check later fails.
                captureOrderScreenshot();
                checkPolicy();
            }
        } else if (v.getId() == R.id.tv_JQTime) {
            //交强险时间
            showCiStartTimeDialog();

        } else if (v.getId() == R.id.tv_SYTime) {
            showBiStartTimeDialog();

        } else if (v.getId() == R.id.tv_SYTimeEnd) {
            // An end time cannot be picked before a start exists, because showBiEndTimeDialog
            // compares against biStartTime.
            if (TextUtils.isEmpty(biStartTime)) {
                T.showToast("请选择商业险开始时间");
                return;
            }
            //商业险结束时间
            showBiEndTimeDialog();
        } else if (v.getId() == R.id.tv_taxPaymentDate) {
            initTaxDateDialog();
            taxDateDialog.setWheelOnclickListener(view -> {
                // The certificate date is refused when isPastNowDate accepts it, and kept
                // otherwise.
                if (DateUtils.isPastNowDate(taxDateDialog.getTime(), "yyyy-MM-dd")) {
                    T.showToast("完税凭证填发日期必须小于当前日期");
                    return;
                }
                getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.setText(taxDateDialog.getTime());
                taxDateDialog.dismiss();
            });
            taxDateDialog.show();
        } else if (v.getId() == R.id.tv_taxPayType) {
            // The pay-type picker shows the list from CityAndLogoUtils with the current text
            // marked; the chosen code replaces the tag that submit sends.
            DialogSeat dialogSeat = new DialogSeat(requireContext(), CityAndLogoUtils.getTaxPayTypeList(), "请选择缴税类型", getViewBinding().llPayTaxRootView.tvTaxPayType.getText().toString());
            dialogSeat.setOnItemClickListener(serviceNickBean -> {
                getViewBinding().llPayTaxRootView.tvTaxPayType.setText(serviceNickBean.getServiceName());
                getViewBinding().llPayTaxRootView.tvTaxPayType.setTag(serviceNickBean.getServiceCode());
            });
            dialogSeat.show();
        } else if (v.getId() == R.id.cb_SYToubao) {
            //商业险
            setBusinessEnabled(getViewBinding().cbSYToubao.isChecked());
        } else if (v.getId() == R.id.cb_JQtoubao) {
            //交强险
            setCompulsoryEnabled(getViewBinding().cbJQtoubao.isChecked());

        } else if (v.getId() == R.id.cb_Tax) {
            //车船税
            setTaxEnabled(getViewBinding().cbTax.isChecked());
        } else if (v.getId() == R.id.cb_instant) {
            //即时投保
            instantIsOpen = getViewBinding().cbInstant.isChecked();
            // Reapplying both switches with their current values refreshes the time-row visibility
            // for the new instant state.
            setCompulsoryEnabled(isJq);
            setBusinessEnabled(isSyx);
            if (noninsAdapter != null) {
                noninsAdapter.setInstant(instantIsOpen);
            }
        } else if (v.getId() == R.id.tv_instant) {
            //即时投保说明
            DialogTool.createOneBtnErrorStyleTwo(mCreateOrderActivity, DialogTool.DIALOG_ONEBUTTON_TITLE, "提示", UIUtils.getString(com.example.common.R.string.instant_hint), Gravity.START, com.example.common.R.color.c_222222, "确定", view -> ((Dialog) view.getTag()).dismiss());
        }
    }

    /**
     * 保存选险页面截图
     */
    private void captureOrderScreenshot() {
        List<ViewToBitmapBean> list = new ArrayList<>();
        list.add(new ViewToBitmapBean(getViewBinding().instanceTitle));
        list.add(new ViewToBitmapBean(getViewBinding().scrollView).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)));
        OperationProcessImage.Builder builder = OperationProcessImage.newBuilder();
        builder.orderNo(submitOrder == null ? "" : submitOrder.getOrder()).screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.CHOOSE_INSUARNCE).build().processView(list);
    }

    /**
     * Checks run in page order and stop at the first failure, each showing its own message:
     * compulsory time, tax certificate, tax type, business time, the special rows, linkage rules,
     * then the non-insurance time in instant mode.
     */
    private boolean validateBeforeSubmit() {
        // 校验交强险起保日期
        if (isJq && !instantIsOpen) {
            if (TextUtils.isEmpty(getViewBinding().tvJQTime.getText().toString().trim())) {
                T.showToast("交强险生效日期不能为空");
                return false;
            }
            // The ci start must not be earlier than now and not beyond the configured ci days; the
            // day-limit failure shows a dialog instead of a toast.
            if (DateUtils.getTimeLong(ciStartTime) < new Date().getTime()) {
                T.showToast("交强险生效时间不能小于当前时间");
                return false;
            }
            if (DateUtils.getDayToNow(ciStartTime) > SpUtils.getInstance().getCiDays()) {
                ToastDialogUtil.showTimeErrorDialog(mCreateOrderActivity);
                return false;
            }
        }
        //校验完税证明号
        if (getViewBinding().llTaxPaymentRootView.getRoot().getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().llTaxPaymentRootView.etTaxPaymentNum.getText().toString().trim())) {
                T.showToast("请输入完税凭证号");
                return false;
            }
            if (TextUtils.isEmpty(getViewBinding().llTaxPaymentRootView.tvTaxPaymentDate.getText().toString().trim())) {
                T.showToast("请选择完税凭证填发日期");
                return false;
            }
        }
        if (getViewBinding().llPayTaxRootView.getRoot().getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(getViewBinding().llPayTaxRootView.tvTaxPayType.getText().toString().trim())) {
                T.showToast("请选择纳税类型");
                return false;
            }
        }
        if (isSyx) {
            // 校验商业险起保日期
            if (!instantIsOpen) {
                if (TextUtils.isEmpty(getViewBinding().tvSYTime.getText().toString().trim())) {
                    T.showToast("商业险生效日期不能为空");
                    return false;
                }
                if (DateUtils.getTimeLong(biStartTime) < new Date().getTime()) {
                    T.showToast("商业险生效时间不能小于当前时间");
                    return false;
                }
                if (DateUtils.getDayToNow(biStartTime) > SpUtils.getInstance().getBiDays()) {
                    ToastDialogUtil.showTimeErrorDialog(mCreateOrderActivity);
                    return false;
                }
            }
            //逐条验证险种
            for (AppInsurance app : insurances) {
                InsuracneController controller = app.getInsuracneController();
                if (controller != null) {
                    // A row with insureSpecial 6 must have at least one charging pile, whether or
                    // not it is selected.
                    if (controller.getInsureSpecial() == 6) {
                        if (controller.getChargingPiles() == null || controller.getChargingPiles().isEmpty()) {
                            T.showToast("请添加充电桩信息");
                            return false;
                        }
                    }
                    if (!TextUtils.isEmpty(controller.getmInsuranceCode())) {
                        if (controller.getInsureSpecial() == 3) {//车损险
                            if (controller.getSelectInsuranceValue().equals("-1")) {
                            } else {
                                // A selected special-3 row cannot be submitted without a fetched
                                // actual value, and its current amount must lie within the range
                                // set by the actual-value response.
                                if (!actualValueNormal) {
                                    DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, "车辆实际价值获取失败，是否重新获取？", "取消", "重新获取", view -> ((Dialog) view.getTag()).dismiss(), view -> {
                                        loadActualValue();
                                        ((Dialog) view.getTag()).dismiss();
                                    });
                                    return false;
                                }
                                if (controller.getCurrent() < controller.getMin() || controller.getCurrent() > controller.getMax()) {
                                    T.showToast("请输入正确的车损保额");
                                    return false;
                                }
                            }
                        }

                        // A selected special-1 row needs both money and days, filled by
                        // XLQActivity; a selected special-2 row needs device JSON.
                        if (controller.getInsureSpecial() == 1) {
                            if (controller.getSelectInsuranceValue().equals("-1")) {
                            } else {
                                if (TextUtils.isEmpty(controller.getMoeny())) {
                                    T.showToast("请输入修理期补偿险的单价");
                                    return false;
                                }
                                if (TextUtils.isEmpty(controller.getDays())) {
                                    T.showToast("请输入修理期补偿险的天数");
                                    return false;
                                }
                            }
                        }

                        if (controller.getInsureSpecial() == 2) {
                            if (controller.getSelectInsuranceValue().equals("-1")) {
                            } else {
                                if (TextUtils.isEmpty(controller.getJson())) {
                                    T.showToast("请输入设备险详情");
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            // Linkage rules from the configuration are checked only when business is on.
            if (insuranceControl != null) {
                if (!insuranceControl.checkExtraRule(extraRules, insurances)) {
                    return false;
                }
            }
        }
        // 非车险起保时间
        if (nonInsuranceControl != null) {
            if (getViewBinding().recyNoninsale.getVisibility() == View.VISIBLE) {
                if (noninsAdapter != null && instantIsOpen) {
                    return nonInsuranceControl.checkInsureNoninsTime(noninsAdapter.getList(), nonInsStartTime);
                }
            }
        }
        return true;
    }

    @NonNull
    @Override
    public ActivitySelectinstanceBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Inflates the page layout; the base class holds the binding returned by getViewBinding.
        return ActivitySelectinstanceBinding.inflate(inflater, container, attachToRoot);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // The view model is scoped to this fragment, so its streams and requests belong to this
        // page alone.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    private void applyRenewalTimes() {
        // Copy 1 or 2 reuses the previous policy's own start and end when both are present.
        // Otherwise it starts from the last end time when isPastNowDay reports true for it, or
        // from tomorrow, and ends one year later.
        if (mCreateOrderActivity.getPassBean() != null && mCreateOrderActivity.getPassBean().getResponse() != null) {
            RenewalBean response = mCreateOrderActivity.getPassBean().getResponse();
            if (mCreateOrderActivity.getPassBean().getCopy() == 1 || mCreateOrderActivity.getPassBean().getCopy() == 2) {
                if (!TextUtils.isEmpty(response.getBiStartTime()) && !TextUtils.isEmpty(response.getBiEndTime())) {
                    biStartTime = response.getBiStartTime();
                    biEndTime = response.getBiEndTime();

                    refreshBiTimeText();
                } else if (!TextUtils.isEmpty(response.getLastBiEndTime())) {
                    if (DateUtils.isPastNowDay(response.getLastBiEndTime())) {
                        biStartTime = response.getLastBiEndTime();
                    } else {
                        biStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
                    }
                    biEndTime = DateUtils.getUpOrNextYear(biStartTime, 1);
                    refreshBiTimeText();
                }

                if (!TextUtils.isEmpty(response.getCiStartTime()) && !TextUtils.isEmpty(response.getCiEndTime())) {
                    ciStartTime = response.getCiStartTime();
                    ciEndTime = response.getCiEndTime();

                    getViewBinding().tvJQTime.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(ciStartTime), DateUtils.strToDateToChstr(ciEndTime)));
                } else if (!TextUtils.isEmpty(response.getLastCiEndTime())) {
                    if (DateUtils.isPastNowDay(response.getLastCiEndTime())) {
                        ciStartTime = response.getLastCiEndTime();
                    } else {
                        ciStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
                    }
                    ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, 1);
                    getViewBinding().tvJQTime.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(ciStartTime), DateUtils.strToDateToChstr(ciEndTime)));
                }
            } else {
                // For a renewal the new period starts from the previous end time when isPastNowDay
                // reports true for it, otherwise from tomorrow, and ends one year after the start.
                // For example, a previous end of next month's 10th gives that day as the new
                // start.
                if (!TextUtils.isEmpty(response.getBiEndTime())) {
                    if (DateUtils.isPastNowDay(response.getBiEndTime())) {
                        biStartTime = response.getBiEndTime();
                    } else {
                        biStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
                    }
                    biEndTime = DateUtils.getUpOrNextYear(biStartTime, 1);
                    refreshBiTimeText();
                }


                if (!TextUtils.isEmpty(response.getCiEndTime())) {
                    if (DateUtils.isPastNowDay(response.getCiEndTime())) {
                        ciStartTime = response.getCiEndTime();
                    } else {
                        ciStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1");
                    }
                    ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, 1);
                    getViewBinding().tvJQTime.setText(String.format("起始：%s\n结束：%s", DateUtils.strToDateToChstr(ciStartTime), DateUtils.strToDateToChstr(ciEndTime)));
                }
            }
        }
    }

    private void checkPolicy() {
        // Price-comparison orders skip the policy check and go straight to customer info; others
        // send the order's vehicle, insurance and time fields, with null times as empty strings.
        if (submitOrder.isPriceComparison()) {
            //价格对比 去填写客户信息
            jumpToCustomerInfo();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("company", submitOrder.getCompany());
        map.put("city", submitOrder.getCity());
        map.put("modelCode", submitOrder.getModelCode());
        map.put("biInsurances", submitOrder.getInsurances());
        map.put("licenseNo", submitOrder.getLicenseNo());
        map.put("vin", submitOrder.getVin());
        map.put("engine", submitOrder.getEngine());
        map.put("enrollDate", submitOrder.getEnrollDate());
        map.put("carKindCode", submitOrder.getCarKindCode());
        map.put("carUsedType", submitOrder.getCarUsedType());
        map.put("brandName", submitOrder.getBrandName());
        map.put("vehicleSeat", submitOrder.getVehicleSeat());
        map.put("exhaustScale", submitOrder.getExhaustScale());
        map.put("type", submitOrder.getType());
        map.put("insAccount", submitOrder.getInsAccount());
        map.put("order", submitOrder.getOrder());
        map.put("vehicleKindCode", submitOrder.getVehicleKindCode());
        map.put("wholeWeight", submitOrder.getWholeWeight());
        map.put("haulage", submitOrder.getHaulage());
        map.put("tonCount", submitOrder.getTonCount());
        map.put("ciStartTime", submitOrder.getCiStartTime() == null ? "" : submitOrder.getCiStartTime());
        map.put("ciEndTime", submitOrder.getCiEndTime() == null ? "" : submitOrder.getCiEndTime());
        map.put("biStartTime", submitOrder.getBiStartTime() == null ? "" : submitOrder.getBiStartTime());
        map.put("biEndTime", submitOrder.getBiEndTime() == null ? "" : submitOrder.getBiEndTime());
        map.put("chargingPiles", submitOrder.getChargingPiles());
        map.put("energyType", submitOrder.getEnergyType()); //车辆能源类型
        map.put("energyFlag", submitOrder.getEnergyFlag());
        viewModel.checkPolicy(map);
    }

    /**
     * Cities accepted by InsuranceConfig.isBeiJing use the special customer-info screen, and all
     * others use the normal one.
     */
    private void jumpToCustomerInfo() {
        if (InsuranceConfig.isBeiJing(submitOrder.getCity())) {
            IntentUtil.jumpCustomerInfoActivity(mCreateOrderActivity, CustomerInfoSpecialActivity.class, submitOrder);
        } else {
            IntentUtil.jumpCustomerInfoActivity(mCreateOrderActivity, CustomerInfoNormalActivity.class, submitOrder);
        }
    }

    /**
     * 引导页
     */
    private void showEnergyGuideIfNeeded() {
        // The guide appears only for orders with energyFlag "1", and only once per install,
        // because the SpUtils flag is set right after showing it.
        if (!TextUtils.isEmpty(submitOrder.getEnergyFlag()) && submitOrder.getEnergyFlag().equals("1")) {
            if (!SpUtils.getInstance().decodeBoolean(SpUtils.SpKey.keyEnergyFlag)) {
                showGuideOverlay();
                SpUtils.getInstance().encode(SpUtils.SpKey.keyEnergyFlag, true);
            }
        }
    }

    private void showGuideOverlay() {
        // The overlay fills the container, its scroll view swallows touches so it scrolls only by
        // code, and a click on the button is simulated after one second to show the first step.
        LayoutInsruanceGuideBinding bind = LayoutInsruanceGuideBinding.inflate(getLayoutInflater());
        getViewBinding().flAddGuide.addView(bind.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bind.svGuide.setOnTouchListener((v, event) -> true);
        // A one-element array lets the click lambda keep a step counter that survives between
        // clicks.
        int[] heightStep = {0};
        bind.ivGuide2.setOnClickListener(view -> onGuideStep(heightStep, bind, view));
        delayTime(1000, () -> {
            bind.ivGuide2.performClick();
            return null;
        });
    }

    private void onGuideStep(int[] heightStep, LayoutInsruanceGuideBinding bind, View view) {
        heightStep[0]++;
        // The background width divided by 754 gives the scale applied to each fixed offset. For
        // example, a width of 1508 gives 2.0, so step one places the button 340 pixels plus
        // space_29 above its top and scrolls to 1668 minus that position.
        float height = bind.ivGuideBg.getWidth() / 754f;
        L.d("heightStep" + height);
        int startY = bind.ivGuide2.getTop();
        if (heightStep[0] == 1) {
            bind.flGuide.setVisibility(View.VISIBLE);
            bind.ivGuide1.setImageResource(R.mipmap.icon_guide1);
            bind.ivGuide2.setImageResource(R.mipmap.icon_btn1);

            float endY = startY - 170 * height - UIUtils.getDimens(com.example.common.R.dimen.space_29);
            float step1y = 834 * height;
            bind.svGuide.smoothScrollTo(0, (int) (step1y - endY));
        }

        if (heightStep[0] == 2) {
            bind.ivGuide1.setImageResource(R.mipmap.icon_guide2);
            bind.ivGuide2.setImageResource(R.mipmap.icon_btn2);
            float endY = startY - 84 * height - UIUtils.getDimens(com.example.common.R.dimen.space_29);
            float step1y = 1456 * height;
            bind.svGuide.smoothScrollTo(0, (int) (step1y - endY));
        }
        if (heightStep[0] == 3) {
            bind.ivGuide1.setImageResource(R.mipmap.icon_guide3);
            bind.ivGuide2.setImageResource(R.mipmap.icon_btn3);

            float endY = startY - 88 * height - UIUtils.getDimens(com.example.common.R.dimen.space_29);
            float step1y = 3134 * height;
            bind.svGuide.smoothScrollTo(0, (int) (step1y - endY));
        }
        // The fourth click resets the counter and removes the overlay, so the guide ends after
        // three steps.
        if (heightStep[0] == 4) {
            heightStep[0] = 0;
            getViewBinding().flAddGuide.removeView(bind.getRoot());
        }
    }

}
