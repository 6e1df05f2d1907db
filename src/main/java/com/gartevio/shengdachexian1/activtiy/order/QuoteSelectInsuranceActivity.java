/*
 * Lets a user choose which parts of a car-insurance quote to buy: the compulsory part with its
 * vehicle-tax option, the commercial part with its list of coverage items, and any jointly sold
 * non-vehicle products. The choices are then checked and written back into the order before the
 * next screen. The order arrives as an OrderDetailsResponse extra, and init uses it to set the
 * checkboxes and dates and to start three server requests: coverage configuration, joint-sale
 * products, and a rule saying whether the compulsory part may be bought alone. Coverage rows live
 * in appInsurances and are shown by InsuranceRecycleAdapter, whose callbacks change each row's
 * InsuracneController and pass the list to InsuranceControl for linked updates. On submit,
 * checkSuccess must pass before saveValueSuccess copies state into response; checkInsuranceStatus
 * then runs a server policy check (skipped for price comparison) and either opens a customer-info
 * screen or quotes again.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import static com.gartevio.shengdachexian1.utils.DateUtils.getDayToNow;
import static com.gartevio.shengdachexian1.utils.DateUtils.getNextDay;
import static com.gartevio.shengdachexian1.utils.DateUtils.getStringDateShort;
import static com.gartevio.shengdachexian1.utils.DateUtils.getTimeLong;
import static com.gartevio.shengdachexian1.utils.DateUtils.getUpOrNextYear;
import static com.gartevio.shengdachexian1.utils.DateUtils.isPastNowDate;
import static com.gartevio.shengdachexian1.utils.DateUtils.isPastNowDay;
import static com.gartevio.shengdachexian1.utils.DateUtils.strToDateToChstr;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.DeviceManagementActivity;
import com.gartevio.shengdachexian1.activtiy.XLQActivity;
import com.gartevio.shengdachexian1.adapter.InsuranceRecycleAdapter;
import com.gartevio.shengdachexian1.adapter.NoninsaRecycleAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.BuChangXianDetail;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.InsuranceExtraRule;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleConfigVersionBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.RuleInfo;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.ActualValueResponse;
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse;
import com.gartevio.shengdachexian1.base.response.NonInsJointSaleConfigResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogCustomAmount;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogSelectTime;
import com.gartevio.shengdachexian1.event.FlCallBack;
import com.gartevio.shengdachexian1.event.ResponseBack;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceControl;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceInterface;
import com.gartevio.shengdachexian1.fragment.order.isurance.NonInsuranceInterface;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.RenwalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ToastDialogUtil;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for buttons and date fields and as the checkbox listener for the
 * three purchase checkboxes. It is also the InsuranceListener that InsuranceRecycleAdapter calls
 * when a coverage row is expanded, edited or toggled.
 */
public class QuoteSelectInsuranceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, InsuranceRecycleAdapter.InsuranceListener {

    private final String TAG=QuoteSelectInsuranceActivity.class.getSimpleName();

    private Button btnPay;
    private Button btnModify;
    private CheckBox cbSYToubao;
    private CheckBox cbTax;
    private CheckBox cbJQtoubao;
    private TitleBar instanceTitle;
    private TextView tvTaxPaymentDate;
    private RecyclerView recyInsurance;
    private LinearLayout llBusinessInstance;
    private EditText etTaxPaymentNum;
    private LinearLayout llTaxPaymentRootView;
    private LinearLayout llButton;
    private TextView tvTitleCi;
    private TextView tvSYTime;
    private TextView tvJQTime;
    private LinearLayout llJQInstance;
    private LinearLayout llTax;
    private RecyclerView recyNoninsale;
    private NestedScrollView scrollView;

    private InsuranceRecycleAdapter itemAdapter;

    /**
     * Both pickers are rebuilt on every tap of their date field, so each opening starts from the
     * current bistartTime or cistartTime rather than from a previous picker's state.
     */
    private DialogSelectTime UseBiStartDateWheel,UseCiStartDateWheel;//商业险、交强险日期选择

    private final int yearNum = 1;

    /**
     * True when the saved default start-time setting is non-zero; setTime then fills any start
     * date it could not derive with the next day.
     */
    private boolean isSetNextDay;

    private NoninsaRecycleAdapter noninsaleAdapter;

    /**
     * The order being edited, shared with every request in this screen. saveValueSuccess
     * overwrites its type, dates, tax flag, coverage list and non-vehicle list, and the whole
     * object is then passed to the next activity or to ModifyQuoteAgainUtil.
     */
    private OrderDetailsResponse response;
    /**
     * When non-empty, the primary button reads "下一步", the pay button is hidden, and
     * checkInsuranceNext opens the Supply variants of the customer-info screens.
     */
    private String source;
    private int isSupportCiSolo;//1.交强险单独投保是否开启
    private int isShowValue;//0.未开启保险自定义转换功能;1.开启了保险自定义转换功能
    private Intent intentSelect;
    /**
     * Output of confirmInsuranceValue: one InstanceDetails per insured coverage row.
     * saveValueSuccess treats it being empty as "no coverage selected".
     */
    private List<InstanceDetails> list;


    /**
     * Date strings in the form the DateUtils helpers parse. An empty start means no date has been
     * derived or picked yet, which several methods replace with the next day.
     */
    private String bistartTime = "", biendTime = "", cistartTime = "", ciendTime = "";
    /**
     * Mirror the three checkboxes and are updated only in onCheckedChanged. Their starting value
     * true matters because setInsurancePlan changes a box only when its state differs.
     */
    private boolean istoubaoJQ = true, istoubaoSY = true,istoubaoTAX = true;
    private ModifyQuoteAgainUtil util;

    /**
     * Null until the coverage configuration request succeeds with at least one item, which is why
     * every use of it is guarded.
     */
    private InsuranceControl insuranceControl;
    private List<InsuranceExtraRule> extraRules;
    /**
     * Passed to getActualValue to pick between the server's actual value and the row's default
     * amount. It is set to true whenever the commercial start date changes, because the actual
     * value depends on biStartTime.
     */
    private boolean resetCsxValue;
    /**
     * Set only by getActualValue; checkSuccess blocks submission while it is false and the
     * custom-value feature is on.
     */
    private boolean isGetValueSuccess = false;
    /**
     * Built once on first use and then reused, so later openings keep the date it was first seeded
     * with.
     */
    private DialogNowEndDate taxPaymentDateWheel;
    private List<NonInsJointSaleBean> nonInsJointSaleBeans;

    //保险实例集合
    private final List<AppInsurance> appInsurances = new ArrayList<>();

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectinstance;
    }

    @Override
    protected void initViews() {
        // Every view is fetched through requireView, so a layout that lacks one of these ids fails
        // here at startup rather than with a null later.
        btnModify = requireView(R.id.btn_modify);
        btnPay = requireView(R.id.btn_pay);
        cbJQtoubao = requireView(R.id.cb_JQtoubao);
        cbSYToubao = requireView(R.id.cb_SYToubao);
        cbTax = requireView(R.id.cb_Tax);
        instanceTitle=requireView(R.id.instance_title);
        llBusinessInstance=requireView(R.id.ll_business_instance);
        llButton = requireView(R.id.ll_button);
        llJQInstance = requireView(R.id.ll_JQ_instance);
        llTax = requireView(R.id.ll_tax);
        etTaxPaymentNum = requireView(R.id.et_taxPaymentNum);
        llTaxPaymentRootView = requireView(R.id.ll_taxPaymentRootView);
        tvTaxPaymentDate = requireView(R.id.tv_taxPaymentDate);
        recyInsurance = requireView(R.id.recy_insurance);
        recyNoninsale = requireView(R.id.recy_noninsale);
        scrollView = requireView(R.id.scroll_view);
        tvJQTime = requireView(R.id.tv_JQTime);
        tvSYTime = requireView(R.id.tv_SYTime);
        tvTitleCi = requireView(R.id.tv_titleCi);

    }

    //查找必需的控件，缺失时抛出异常
    private <V extends View> V requireView(int id) {
        V view = this.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
        return view;
    }


    @Override
    protected void init() {

        // Disables nested scrolling so both lists scroll as part of the outer NestedScrollView
        // instead of on their own.
        recyInsurance.setNestedScrollingEnabled(false);
        recyNoninsale.setNestedScrollingEnabled(false);
        // Listeners must be attached before setInsurancePlan runs. That way, its setChecked calls
        // go through onCheckedChanged and update the istoubao flags, section visibility and button
        // state.
        myEvent();
        stopScrollToEditText();

        if (getIntent() != null) {
            // With no intent, or no extra under that key, response stays null and is replaced
            // below by an empty order, so later getters do not hit a null order.
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.detailSource));
        }

        if (response == null) {
            response = new OrderDetailsResponse();
        }

        //初始化标题
        instanceTitle.setCenterText(String.format("%s-%s", response.getLicenseNo(), response.getCompany()));
        //展示出保险自定义转务费
        isShowValue = response.getChangeCSX();

        // Read once here. isShowTimeToast combines it with empty start dates to decide whether
        // setTimeNextDay fills them.
        isSetNextDay = SpUtils.getInstance().getDefaultStartTime() != 0;//车险时间默认扩展1天

        if (!TextUtils.isEmpty(source)) {
            btnModify.setText("下一步");
            btnPay.setVisibility(View.GONE);
        }

        //保险方案默认加载
        setInsurancePlan();
        // setTime must run before getInsurance because getActualValue sends bistartTime, falling
        // back to the next day only when it is still empty.
        setTime();
        //获取保险方案
        getInsurance();
        // Joint-sale products are skipped for price comparison, so recyNoninsale keeps its layout
        // visibility and noninsaleAdapter stays null. As a result, saveValueSuccess clears the
        // order's non-vehicle list.
        if (!response.isPriceComparison()) {
            //获取非车的联合销售产品
            setNoninsales();
        }
        //获取规则信息，是否支持交强险单独投保
        getRuleInfo();

        //完税凭证
        etTaxPaymentNum.setText(response.getTaxDocumentNumber());
        tvTaxPaymentDate.setText(response.getTaxDocumentDate());

    }

    /**
     * 设置scrollview在首次启动时，不自动滚动到EditText的位置
     */
    private void stopScrollToEditText() {
        // FOCUS_BEFORE_DESCENDANTS plus a focusable scroll view lets the container take initial
        // focus ahead of the tax-number EditText, so the page does not jump to that field on
        // launch.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.requestFocusFromTouch();
                return false;
            }
        });
    }


    /**
     * Maps the order's type to the checkboxes: 1 ticks the compulsory part and tax, 2 only the
     * commercial part, 3 all three. Any other value leaves the boxes as they are. The tax row is
     * hidden and the title shows the combined label until setTaxPlan learns whether the compulsory
     * part can be bought alone.
     */
    private void setInsurancePlan() {
        llTax.setVisibility(View.GONE);
        tvTitleCi.setText("交强险+车船税");
        switch (response.getType()){
            case 1:
                cbJQtoubao.setChecked(true);
                cbTax.setChecked(true);
                cbSYToubao.setChecked(false);
                break;
            case 2:
                cbJQtoubao.setChecked(false);
                cbTax.setChecked(false);
                cbSYToubao.setChecked(true);
                break;
            case 3:
                cbJQtoubao.setChecked(true);
                cbTax.setChecked(true);
                cbSYToubao.setChecked(true);
                break;
        }
    }


    /**
     * 设置税收
     */
    private void setTaxPlan() {
        // Only when the rule allows the compulsory part alone is tax shown as a separate choice.
        // Tax is then preselected from the order's isBuyTax, but only while the compulsory box is
        // ticked. Otherwise the combined title and hidden tax row set by setInsurancePlan stay in
        // place.
        if (isSupportCiSolo == 1) {
            llTax.setVisibility(View.VISIBLE);
            tvTitleCi.setText("交强险");
            if (istoubaoJQ)
                cbTax.setChecked(response.getIsBuyTax() == 1);
        }
    }

    //设置时间
    private void setTime() {
        // Dates already saved on the order win. Only when one of the pair is missing is a start
        // derived from the previous policy's end date, with the end one year after that start.
        if (!TextUtils.isEmpty(response.getBiStartTime()) && !TextUtils.isEmpty(response.getBiEndTime())) {
            bistartTime = response.getBiStartTime();
            biendTime = response.getBiEndTime();
            tvSYTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(bistartTime), strToDateToChstr(biendTime)));
        } else {
            if(!TextUtils.isEmpty(response.getLastBiEndTime())) {
                // If isPastNowDay accepts the previous commercial end date, the new policy starts
                // there. Otherwise it starts the next day.
                if (isPastNowDay(response.getLastBiEndTime())) {//商业险开始日期
                    bistartTime = response.getLastBiEndTime();
                } else {
                    bistartTime = getNextDay(getStringDateShort(),"1");
                }
                // The end is always derived from whichever start was chosen, so the two displayed
                // dates stay one year apart.
                biendTime = getUpOrNextYear(bistartTime, 1);
                tvSYTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(bistartTime), strToDateToChstr(biendTime)));
            }
        }
        if (!TextUtils.isEmpty(response.getCiStartTime()) && !TextUtils.isEmpty(response.getCiEndTime())) {
            cistartTime = response.getCiStartTime();
            ciendTime = response.getCiEndTime();
            tvJQTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(cistartTime), strToDateToChstr(ciendTime)));
        } else {
            // When neither saved dates nor a previous compulsory end date exist, cistartTime stays
            // empty. It is filled later only if setTimeNextDay runs.
            if(!TextUtils.isEmpty(response.getLastCiEndTime())) {
                //交强险开始日期
                if (isPastNowDay(response.getLastCiEndTime())) {
                    cistartTime = response.getLastCiEndTime();
                } else {
                    cistartTime = getNextDay(getStringDateShort(),"1");
                }
                ciendTime = getUpOrNextYear(cistartTime, 1);
                tvJQTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(cistartTime), strToDateToChstr(ciendTime)));
            }
        }
        // Covers orders with no saved dates and no previous end dates: either empty start is
        // filled with the next day when the default-start setting is on.
        if (isShowTimeToast())
            setTimeNextDay();
    }

    private boolean isShowTimeToast() {
        // True only if the setting is on and at least one of the two start dates is still empty;
        // for example, bistartTime set and cistartTime "" gives true.
        return (TextUtils.isEmpty(bistartTime) || TextUtils.isEmpty(cistartTime)) && isSetNextDay;
    }

    private void setTimeNextDay() {
        // Each side is filled independently, so a start already derived in setTime is never
        // replaced.
        if (TextUtils.isEmpty(bistartTime)) {
            bistartTime = getNextDay(getStringDateShort(),"1");
            biendTime = getUpOrNextYear(bistartTime, 1);
            tvSYTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(bistartTime), strToDateToChstr(biendTime)));
        }
        if (TextUtils.isEmpty(cistartTime)) {
            cistartTime = getNextDay(getStringDateShort(),"1");
            ciendTime = getUpOrNextYear(cistartTime, 1);
            tvJQTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(cistartTime), strToDateToChstr(ciendTime)));
        }
    }

    //获取保险方案
    private void getInsurance() {

        // The wait dialog stays open on the success path when actual values are needed.
        // getActualValue then closes it, so the user sees one spinner across both requests.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("companies", response.getCompanyStrings());
        map.put("city", response.getCity());
        map.put("usedType", response.getCarUsedType());
        map.put("vehicleKindCode", response.getVehicleKindCode());
        map.put("newCarPrice", response.getNewCarPrice());
        // Null enrollment date and brand name are sent as empty strings. The other fields are
        // passed through as the order holds them.
        map.put("enrollDate", response.getEnrollDate() == null ? "" : response.getEnrollDate());
        map.put("brandName", response.getBranName() == null ? "" : response.getBranName());
        map.put("vehicleSeat", response.getVehicleSeat());


        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.insuranceNestGet, new NetResponse<InsuranceConfigAppResponse>() {
            @Override
            public void onSuccessResponse(InsuranceConfigAppResponse response) {
                if(response == null){
                    hideWaitDialog();
                    return;
                }
                if (response.isSuccess()) {
                    if (response.getInsurances() != null && response.getInsurances().size() > 0) {
                        // Kept for checkSuccess, which passes these rules to
                        // InsuranceControl.checkExtraRule before submission.
                        extraRules = response.getExtraRules();
                        //格式化成保险实例
                        formatInsurance(response.getInsurances());

                        // With the custom-value feature on, actual values are fetched without a
                        // second spinner because the first is still showing. The reset flag
                        // decides whether the own-damage-style row gets the server value or its
                        // default amount.
                        if (isShowValue == 1) {//获取实际价值
                            resetCsxValue = resetVehicleDamageValue();
                            getActualValue(false, resetCsxValue);
                        } else {
                            hideWaitDialog();
                        }
                    } else {
                        hideWaitDialog();
                    }
                } else {
                    hideWaitDialog();
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        }, map, TAG);
    }




    /**
     * Writing A for the order's reset flag equal to 1, the expression reduces to A or not
     * (istoubaoSY and CSxTba()). The server value is used unless the commercial part is ticked and
     * a special-3 row is already insured, in which case the row keeps its default amount. A set to
     * 1 always forces the server value.
     */
    private boolean resetVehicleDamageValue() {
        return response.getResetVehicleDamageValueByCarInfo() == 1 || !(istoubaoSY && (!istoubaoSY || CSxTba()));
    }

    /**
     * Returns on the first row with a code whose special kind is 3 and whose selection label is
     * "投保". Rows without a controller or code are ignored.
     */
    private boolean CSxTba() {
        for (AppInsurance appInsurance : appInsurances) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();
            if (insuracneController != null && !TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                if (insuracneController.getInsruacneSpecial() == 3 &&
                        insuracneController.getSelectInsuranceName().equals("投保")) {
                    return true;
                }
            }
        }
        return false;
    }


    //空的方案数据初始化
    private void formatInsurance(List<AppInsurance> data) {
        // initInsurance fills appInsurances and calls back initLastInsurance, so the order's
        // previously chosen coverage is applied before the adapter is created.
        insuranceControl = new InsuranceControl(data);
        insuranceControl.initInsurance(appInsurances, isShowValue, response.getCompanyCode(), new InsuranceInterface() {
            @Override
            public void initLastInsurance() {
                if (response.getInsurances() != null && response.getInsurances().size() > 0)
                    initInsuranceValue();
            }
        });

        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(QuoteSelectInsuranceActivity.this, LinearLayoutManager.VERTICAL, false);
        recyInsurance.setLayoutManager(linearLayoutManager);
        itemAdapter = new InsuranceRecycleAdapter(QuoteSelectInsuranceActivity.this, appInsurances);
        recyInsurance.setAdapter(itemAdapter);
        itemAdapter.setOnInsuranceListener(this);

    }

    @Override
    public void accountListener(int position, boolean isShow) {
        if (insuranceControl != null && insuranceControl.checkInsrance(position, appInsurances)) {
            InsuracneController insuranceControl = appInsurances.get(position).getInsuracneController();
            insuranceControl.setShowExtruaItem(isShow);
            for (AppInsurance appInsurance : appInsurances) {
                InsuracneController insuracneController = appInsurance.getInsuracneController();
                // Rows are matched by insurance code, so the tapped row is skipped by code rather
                // than by position.
                if (insuracneController == null || TextUtils.equals(insuracneController.getmInsuranceCode(), insuranceControl.getmInsuranceCode())) {//当前选择的，跳过
                    continue;
                }

                if (insuracneController.getInsruacneSpecial() == 1 && insuracneController.getSelectInsuranceName().equals("投保")) {
                    continue;
                }

                //这里是处理其它显示的，全部关闭掉收缩
                insuracneController.setShowExtruaItem(false);
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }

        }

        // noninsaleAdapter is set only after nonInsJointSaleBeans has been loaded, so the bean
        // list is present whenever this runs.
        if(noninsaleAdapter != null) {
            for (NonInsJointSaleBean bean: nonInsJointSaleBeans) {
                bean.setShowItem(false);
            }
            noninsaleAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void inputcompleteListener(int position, String value) {
        InsuracneController insuranceControl = appInsurances.get(position).getInsuracneController();
        if (TextUtils.isEmpty(value)) {
            T.showToast("请输入保额");
            return;
        }
        if (Double.parseDouble(value) < insuranceControl.getMin() || Double.parseDouble(value) > insuranceControl.getMax()) {
            T.showToast("请输入正确的保额");
            return;
        }
        hideSoftWindow();
        insuranceControl.setCurrent(Double.parseDouble(value));
        insuranceControl.setSelectInsuranceName("投保");
        insuranceControl.setSelectInsuranceValue("0");
        insuranceControl.setShowExtruaItem(false);
        if (this.insuranceControl != null)
            this.insuranceControl.refreshList(appInsurances);
        // Only rows with the custom-amount flag trigger the dependent-amount recalculation in
        // setInsuracneMpNum.
        if (insuranceControl.getChangeCSX() == 1) {//自定义投保
            if (this.insuranceControl != null)
                this.insuranceControl.setInsuracneMpNum(appInsurances);
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void touorbuListener(int position, String isSelect) {
        InsuracneController insuranceControl = appInsurances.get(position).getInsuracneController();
        insuranceControl.setSelectInsuranceName(isSelect);
        if (isSelect.equals("不投保")) {//不投保
            insuranceControl.setSelectInsuranceValue("-1");
            insuranceControl.setShowExtruaItem(false);

            if (this.insuranceControl != null) {
                this.insuranceControl.InsuranceConF(position, appInsurances);
                this.insuranceControl.refreshList(appInsurances);
            }
        } else {
            insuranceControl.setSelectInsuranceValue("0");
            // Special-1 rows keep their detail area open when insured, so the price and days
            // entered through jumpXlqListener stay visible.
            if (insuranceControl.getInsruacneSpecial() != 1)
                insuranceControl.setShowExtruaItem(false);

            if (this.insuranceControl != null) {
                this.insuranceControl.refreshList(appInsurances);
                this.insuranceControl.insuranceToutogehter(position, appInsurances);
            }
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void jumpXlqListener(int position) {
        InsuracneController insuranceControl = appInsurances.get(position).getInsuracneController();
        Intent intent = new Intent(QuoteSelectInsuranceActivity.this, XLQActivity.class);
        intent.putExtra("bxCode", response.getCompanyCode() == null ? "" : response.getCompanyCode());
        intent.putExtra("money", insuranceControl.getMoeny() == null ? "" : insuranceControl.getMoeny());
        intent.putExtra("days", insuranceControl.getDays() == null ? "" : insuranceControl.getDays());
        startActivityForResult(intent, Contacts.INSURANCE_XLQBCX);
    }

    @Override
    public void jumpXzsbListener(int position) {
        InsuracneController insuranceControl = appInsurances.get(position).getInsuracneController();
        Intent intent = new Intent(QuoteSelectInsuranceActivity.this, DeviceManagementActivity.class);
        intent.putExtra("device", insuranceControl.getJson() == null ? "" : insuranceControl.getJson());
        startActivityForResult(intent, Contacts.INSURANCE_XZSBX);
    }

    @Override
    public void itemListener(int position, InsuranceOption insuranceOption) {
        final InsuracneController insuranceControl = appInsurances.get(position).getInsuracneController();
        if (insuranceOption.getName().equals("自定义")) {
            DialogCustomAmount dialog = new DialogCustomAmount(this, new FlCallBack() {
                @Override
                public void modify(String flxs) {
                    insuranceControl.setShowExtruaItem(false);
                    if (QuoteSelectInsuranceActivity.this.insuranceControl != null){
                        QuoteSelectInsuranceActivity.this.insuranceControl.inputValue(appInsurances.get(position), flxs);
                        QuoteSelectInsuranceActivity.this.insuranceControl.refreshList(appInsurances);
                        QuoteSelectInsuranceActivity.this.insuranceControl.insuranceToutogehter(position, appInsurances);
                        QuoteSelectInsuranceActivity.this.insuranceControl.setInsuracneMpNum(appInsurances);
                    }
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }, appInsurances.get(position), insuranceOption);
            dialog.show();
        } else {
            insuranceControl.setSelectInsuranceName(insuranceOption.getName());
            insuranceControl.setSelectInsuranceValue(insuranceOption.getValue());
            insuranceControl.setShowExtruaItem(false);
            if (insuranceOption.getName().equals("不投保")) {
                //处理下联动
                if (this.insuranceControl != null) {
                    this.insuranceControl.InsuranceConF(position, appInsurances);
                    this.insuranceControl.refreshList(appInsurances);
                }
            } else { //投保项
                if (this.insuranceControl != null) {
                    this.insuranceControl.refreshList(appInsurances);
                    this.insuranceControl.insuranceToutogehter(position, appInsurances);
                    this.insuranceControl.setInsuracneMpNum(appInsurances);
                }
            }
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Failures are only toasted and no wait dialog is used, so the coverage request's spinner is
     * unaffected. A reply that is null or not successful leaves the product list hidden only if
     * getNoninsaleList is called later.
     */
    private void setNoninsales(){
        Map<String, Object> map = new HashMap<>();
        map.put("company", response.getCompanyCode());
        map.put("city", response.getCity());
        map.put("isNew", response.getIsNew());
        map.put("licenseNo", response.getLicenseNo());
        map.put("carKindCode", response.getCarKindCode());
        map.put("carUsedType", response.getCarUsedType());
        map.put("modelCode", response.getModelCode());
        map.put("vehicleKindCode", response.getVehicleKindCode());
        map.put("insAccount", response.getInsAccount());
        map.put("vehicleSeat", response.getVehicleSeat());


        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.joinSaleList, new NetResponse<NonInsJointSaleConfigResponse>() {
            @Override
            public void onSuccessResponse(NonInsJointSaleConfigResponse response) {
                if(response == null){
                    return;
                }
                if (response.isSuccess()) {

                        // Inside this callback response is the reply. formatNonins still reads the
                        // order field for previously chosen products.
                        nonInsJointSaleBeans = response.getNonInsJointSaleBean();

                        //格式化成保险实例
                        formatNonins();

                        getNoninsaleList();
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                T.showToast(msg);
            }
        }, map, TAG);
    }


    /**
     * Restores the order's earlier non-vehicle choices onto the fetched products. Beans and saved
     * entries are matched first by product code, then by the version's insurance code. A saved
     * count of 0 shows as "不投保", and any other count shows as its number. Each bean takes at most
     * one saved entry because both loops stop at the first match.
     */
    private void formatNonins() {

       if(nonInsJointSaleBeans == null||nonInsJointSaleBeans.size()<=0){
           return;
       }

        if(response.getNonins() ==null ||  response.getNonins().size()<= 0) {
            return;
        }


        for (NonInsJointSaleBean bean: nonInsJointSaleBeans) {
            for (NoninsBeanJoin noninsDetail: response.getNonins()) {
                if(TextUtils.isEmpty(bean.getCode()))
                    continue;

                if(TextUtils.isEmpty(noninsDetail.getProductCode()))
                    continue;

                if(bean.getCode().equals(noninsDetail.getProductCode())) {
                    for (NonInsJointSaleConfigVersionBean vsBean : bean.getVersions()) {
                        if (TextUtils.isEmpty(vsBean.getInsCode()))
                            continue;

                        if (TextUtils.isEmpty(noninsDetail.getInsCode()))
                            continue;

                        if (vsBean.getInsCode().equals(noninsDetail.getInsCode())) {
                            bean.setSelectNum(noninsDetail.getInsCount() == 0 ? "不投保" : String.valueOf(noninsDetail.getInsCount()));
                            bean.setSelectInsCode(vsBean.getInsCode());
                            bean.setSelectInsName(TextUtils.isEmpty(vsBean.getInsName()) ? "" : vsBean.getInsName());
                            bean.setSelectVersionName(TextUtils.isEmpty(vsBean.getVersionName()) ? "" : vsBean.getVersionName());

                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Filters products by which parts are ticked. Only the compulsory part keeps types 1 and 4,
     * only the commercial part keeps types 2 and 4, and both keeps everything. For example, types
     * [1, 2, 4] with just the compulsory box ticked become [1, 4]. Every bean is collapsed first,
     * and the list is hidden when neither part is ticked or nothing survives.
     */
    private void getNoninsaleList() {
        if (nonInsJointSaleBeans != null && nonInsJointSaleBeans.size()>0 ) {

            if(!istoubaoJQ && !istoubaoSY) {
                recyNoninsale.setVisibility(View.GONE);
                return;
            }
            List<NonInsJointSaleBean> list = new ArrayList<>();
            for (NonInsJointSaleBean bean: nonInsJointSaleBeans) {
                bean.setShowItem(false);

                if(istoubaoJQ && (!istoubaoSY)) {
                    if(bean.getType() ==1 || bean.getType() ==4 )
                        list.add(bean);
                }else if((!istoubaoJQ) && istoubaoSY) {
                    if(bean.getType() ==2 || bean.getType() ==4 )
                        list.add(bean);
                }else {
                    list.add(bean);
                }
            }

            if(list.size() == 0){
                recyNoninsale.setVisibility(View.GONE);
            }else {
                showNoninsaleAdapter(list);
            }
        }else {
            recyNoninsale.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built on every call, so noninsaleAdapter always holds the list from the
     * latest filter. saveValueSuccess validates against that list.
     */
    private void showNoninsaleAdapter(List<NonInsJointSaleBean> list) {
        recyNoninsale.setVisibility(View.VISIBLE);

        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(QuoteSelectInsuranceActivity.this, LinearLayoutManager.VERTICAL, false);
        recyNoninsale.setLayoutManager(linearLayoutManager);
        noninsaleAdapter = new NoninsaRecycleAdapter(this, list);
        noninsaleAdapter.setNonInsuranceListener(new NoninsaRecycleAdapter.NonInsuranceListener() {
            @Override
            public void nonAccountListener() {
                if(itemAdapter !=null && appInsurances !=null) {
                    for (AppInsurance appInsurance : appInsurances) {
                        InsuracneController insuracneController = appInsurance.getInsuracneController();
                        if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                            continue;
                        }
                        appInsurance.getInsuracneController().setShowExtruaItem(false);

                    }
                    itemAdapter.notifyDataSetChanged();
                }
            }
        });
        recyNoninsale.setAdapter(noninsaleAdapter);
    }


    //获取规则信息，是否支持交强险单独投保
    private void getRuleInfo() {
        RenwalUtil renwalUtil = new RenwalUtil(this);
        // Even a null rule result runs setTaxPlan. isSupportCiSolo then stays at its previous
        // value, 0 at first, so the tax row stays hidden.
        renwalUtil.getRuleInfo(TAG, response.getCompanyStrings(), response.getOrder(), new ResponseBack() {
            @Override
            public void back(RuleInfo data) {
                if (data != null) {
                    isSupportCiSolo = data.getIsSupportCiSolo();
                }
                setTaxPlan();
            }
        });

    }


    /**
     * Fetches the vehicle's actual value and its allowed bounds. isRefresh shows a spinner for
     * calls made outside getInsurance. When bistartTime is empty the next day is sent, since the
     * value depends on the start date.
     */
    private void getActualValue(boolean isRefresh, boolean resetValue) {
        //获取实价提示
        if (isRefresh) showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("company", response.getCompanyCode());
        map.put("licenseNo", response.getLicenseNo());
        map.put("carKindCode", response.getCarKindCode());
        map.put("carUsedType", response.getCarUsedType());
        map.put("enrollDate", response.getEnrollDate());
        map.put("modelCode", response.getModelCode());
        map.put("biStartTime", TextUtils.isEmpty(bistartTime) ? getNextDay(getStringDateShort(),"1") : bistartTime);
        map.put("vehicleSeat", response.getVehicleSeat());
        map.put("insAccount", response.getInsAccount());

        map.put("order", response.getOrder());

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.actualValue, new NetResponse<ActualValueResponse>() {
            @Override
            public void onSuccessResponse(ActualValueResponse response) {
                hideWaitDialog();
                if(response == null){
                    return;
                }
                if (response.isSuccess()) {
                    isGetValueSuccess = true;
                    for (AppInsurance appInsurance : appInsurances) {
                        InsuracneController insuracneController = appInsurance.getInsuracneController();
                        if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                            continue;
                        }
                        // Only special-3 rows take the server value as their current amount, or
                        // their default amount when resetValue is false. The lower and upper
                        // limits become the bounds checked later by inputcompleteListener.
                        if (insuracneController.getInsruacneSpecial() == 3) {
                            if (resetValue)
                                insuracneController.setCurrent(response.getActualValue());
                            else insuracneController.setCurrent(appInsurance.getDefaultAmount());
                            insuracneController.setMin(response.getLowerLimit());
                            insuracneController.setMax(response.getUpperLimit());
                            if (insuranceControl != null)
                                insuranceControl.setInsuracneMpNum(appInsurances);//保险自适应
                            if (itemAdapter != null)
                                itemAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    isGetValueSuccess = false;
                    // On a refused reply the user may retry. The retry keeps the same resetValue
                    // and shows a spinner because the first one is already gone.
                    DialogTool.createTwoButErrorStyleOne(QuoteSelectInsuranceActivity.this, 11,
                            "hint", false, response.getDesc(), "取消", "重新获取", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Dialog dialog= (Dialog) v.getTag();
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getActualValue(true, resetValue);
                                    Dialog dialog= (Dialog) v.getTag();
                                    dialog.dismiss();
                                }
                            });
                }

            }

            @Override
            public void onErrorResponse(String msg) {
                isGetValueSuccess = false;
                hideWaitDialog();
                T.showToast(msg);
            }
        }, map, TAG);

    }

    /**
     * 填充保险方案实例数据
     */
    private void initInsuranceValue() {

         List<InstanceDetails> details = new ArrayList<>();

        for (InstanceDetails insuranceDetail : response.getInsurances()) {
            if (!TextUtils.isEmpty(insuranceDetail.getInsCode()) && !insuranceDetail.getInsCode().endsWith("_MP"))
                details.add(insuranceDetail);
        }

        if (insuranceControl != null && !insuranceControl.checkInDefaultInsurance(details, appInsurances))
            return;

        for (AppInsurance appInsurance : appInsurances) {//遍历方案

            InsuracneController insuracneController = appInsurance.getInsuracneController();

            if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                continue;
            }
            // Each saved entry that does not match the row resets its defaults to "-1" and -1
            // before the loop reaches a match. A matching branch then overwrites only the fields
            // it sets, so a BOOLEAN special-0 row matched after a mismatch ends with amount 0 and
            // model code "-1".
            for (InstanceDetails insuranceDetail : details) {//遍历之前选择的方案数据
                if (TextUtils.isEmpty(insuranceDetail.getInsCode()))//不存在跳过
                    continue;
                if (insuracneController.getmInsuranceCode().equals(insuranceDetail.getInsCode())) {//存在

                    if (!TextUtils.isEmpty(appInsurance.getDataType()) && appInsurance.getDataType().equals("BOOLEAN")) {
                        // For BOOLEAN rows, only special-3 rows keep the saved numeric amount;
                        // other kinds get 0 when an amount exists, and -1 when it is empty.
                        if (!TextUtils.isEmpty(insuranceDetail.getAmount())) {
                            if (insuracneController.getInsruacneSpecial() == 3) {
                                appInsurance.setDefaultAmount(Double.parseDouble(insuranceDetail.getAmount()));
                            } else appInsurance.setDefaultAmount(0);
                        } else {
                            appInsurance.setDefaultAmount(-1);
                        }

                        if (insuracneController.getInsruacneSpecial() == 1
                                || insuracneController.getInsruacneSpecial() == 2) {
                            if (!TextUtils.isEmpty(insuranceDetail.getModelCode())) {
                                appInsurance.setDefaultModelCode(insuranceDetail.getModelCode());//特殊1，2情况
                            } else appInsurance.setDefaultModelCode(null);
                        }

                        break;
                    }


                    if (!TextUtils.isEmpty(appInsurance.getDataType()) && appInsurance.getDataType().equals("OPTION")) {//默认
                        // Option scope 1 restores a numeric amount and scope 2 restores a model
                        // code. Empty saved values become -1 or "-1", and other scopes leave the
                        // defaults unchanged.
                        if (appInsurance.getOptionScope() == 1) {
                            if (!TextUtils.isEmpty(insuranceDetail.getAmount()))
                                appInsurance.setDefaultAmount(Double.parseDouble(insuranceDetail.getAmount()));
                            else appInsurance.setDefaultAmount(-1);
                        } else if (appInsurance.getOptionScope() == 2) {
                            if (!TextUtils.isEmpty(insuranceDetail.getModelCode()))
                                appInsurance.setDefaultModelCode(insuranceDetail.getModelCode());
                            else appInsurance.setDefaultModelCode("-1");
                        }
                    }
                    break;


                } else {
                    appInsurance.setDefaultModelCode("-1");
                    appInsurance.setDefaultAmount(-1);//未选择项
                }
            }
        }

    }


    //事件实现
    private void myEvent() {
        instanceTitle.setOnLeftClickListener(this);
        btnPay.setOnClickListener(this);
        btnModify.setOnClickListener(this);
        tvJQTime.setOnClickListener(this);
        tvSYTime.setOnClickListener(this);
        tvTaxPaymentDate.setOnClickListener(this);
        cbJQtoubao.setOnCheckedChangeListener(this);
        cbTax.setOnCheckedChangeListener(this);
        cbSYToubao.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
        switch (compoundButton.getId()) {
            case R.id.cb_JQtoubao:
                istoubaoJQ = ischeck;
                if (ischeck) {
                    llJQInstance.setVisibility(View.VISIBLE);
                    if (isSupportCiSolo != 1)
                        cbTax.setChecked(true);
                    cbTax.setEnabled(true);
                    btnModify.setEnabled(true);
                    btnPay.setEnabled(true);
                } else {
                    llJQInstance.setVisibility(View.GONE);
                    cbTax.setChecked(false);
                    cbTax.setEnabled(false);
                    btnModify.setEnabled(istoubaoSY);
                    btnPay.setEnabled(istoubaoSY);
                }
                taxPayMentShowOrHide();
                // The product filter depends on both part flags, so it is rerun after either part
                // checkbox changes.
                getNoninsaleList();

                break;
            case R.id.cb_Tax:
                istoubaoTAX = ischeck;
                taxPayMentShowOrHide();
                break;
            case R.id.cb_SYToubao:
                istoubaoSY = ischeck;
                if (ischeck) {
                    llBusinessInstance.setVisibility(View.VISIBLE);
                    btnModify.setEnabled(true);
                    btnPay.setEnabled(true);
                } else {
                    llBusinessInstance.setVisibility(View.GONE);
                    btnModify.setEnabled(istoubaoJQ);
                    btnPay.setEnabled(istoubaoJQ);
                }
                getNoninsaleList();
                break;
        }

    }

    /**
     * The tax-document fields appear only when the compulsory part is bought alone-capable,
     * ticked, and tax is unticked. For example, solo support 1, compulsory ticked and tax unticked
     * shows them, while any other combination hides them. checkSuccess and saveValueSuccess treat
     * this visibility as the signal that the document number and date are needed.
     */
    private void taxPayMentShowOrHide(){
        if (istoubaoTAX == false && istoubaoJQ && isSupportCiSolo == 1)
            llTaxPaymentRootView.setVisibility(View.VISIBLE);
        else
            llTaxPaymentRootView.setVisibility(View.GONE);
 }



    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_modify:
                // Submit follows the same order for both buttons: guard against double taps,
                // validate with checkSuccess, and only then let saveValueSuccess write into the
                // order. The && means an invalid form never changes the order.
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                //必填项检测
                if (checkSuccess() && saveValueSuccess())
                    checkInsuranceStatus(view.getId());
                break;
            case R.id.btn_pay:
                if (ButtonUtils.isFastDoubleClick(view.getId()))
                    return;
                //没有车辆信息跳转补录车辆信息
                if(TextUtils.isEmpty(response.getVehicleKindCode())){
                    IntentUtil.IntentToCarInfo(this,response,true);
                    return;
                }
                if (checkSuccess() && saveValueSuccess())
                    checkInsuranceStatus(view.getId());

                break;
            case R.id.tv_JQTime:
                //选择交强日期
                newUseCiStartDateWheel();

                UseCiStartDateWheel.setonSelectTimeClickListener(new DialogSelectTime.onSelectTimeClickListener() {
                    @Override
                    public void onSelectTimeClick(String startTime, String endTime) {
                        // A pick is rejected when isPastNowDate finds it earlier than now, or when
                        // getDayToNow exceeds the configured number of days ahead. In either case
                        // the picker stays open for another choice.
                        if(!isPastNowDate(startTime,"yyyy-MM-dd HH:mm:ss")){
                            T.showToast("所选时间不能早于当前时间!");
                            return;
                        }
                        if(getDayToNow(startTime)>SpUtils.getInstance().getCiDays()){
                            T.showToast("交强险仅能提前"+SpUtils.getInstance().getCiDays()+"天投保");
                            return;
                        }
                        cistartTime=startTime;
                        ciendTime=endTime;
                        tvJQTime.setText(String.format("起始：%s\n结束：%s", strToDateToChstr(cistartTime), strToDateToChstr(ciendTime)));
                        UseCiStartDateWheel.dismiss();
                    }
                });
                UseCiStartDateWheel.show();
                break;
            case R.id.tv_SYTime:
                //选择商险日期
                newUseBiStartDateWheel();

                UseBiStartDateWheel.setonSelectTimeClickListener(new DialogSelectTime.onSelectTimeClickListener() {
                    @Override
                    public void onSelectTimeClick(String startTime, String endTime) {
                        if(!isPastNowDate(startTime,"yyyy-MM-dd HH:mm:ss")){
                            T.showToast("所选时间不能早于当前时间!");
                            return;
                        }

                        if(getDayToNow(startTime)>SpUtils.getInstance().getBiDays()){
                            T.showToast("商业险仅能提前"+SpUtils.getInstance().getBiDays()+"天投保");
                            return;
                        }
                        // Only a changed commercial start date triggers a new actual-value fetch
                        // with reset set to true. Re-picking the same date just closes the picker.
                        if (!startTime.equals(bistartTime)) {
                            bistartTime = startTime;
                            biendTime = endTime;
                            tvSYTime.setText(String.format("起始：%s\n结束：%s",
                                    strToDateToChstr(bistartTime), strToDateToChstr(biendTime)));
                            resetCsxValue = true;
                            getActualValue(true, resetCsxValue);
                        }
                        UseBiStartDateWheel.dismiss();
                    }
                });
                UseBiStartDateWheel.show();

                break;
            case  R.id.tv_taxPaymentDate:
                newTaxPaymentDateWheel();
                taxPaymentDateWheel.setWheelOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here isPastNowDate returning true, meaning the date is today or later,
                        // is rejected; the tax document date must fall before today.
                        if(isPastNowDate(taxPaymentDateWheel.getTime(), "yyyy-MM-dd")){
                            T.showToast("完税凭证填发日期必须小于当前日期");
                            return;
                        }
                        tvTaxPaymentDate.setText(taxPaymentDateWheel.getTime());
                        taxPaymentDateWheel.dismiss();
                    }
                });
                taxPaymentDateWheel.show();
                break;
        }
    }

    //确认数据
    private void confirmInsuranceValue() {
        // Translates each insured row into an InstanceDetails with premium and amount "0" and an
        // empty model code. The fields are then refined by data type and special kind. Rows marked
        // "-1" are left out, and the result replaces the order's coverage list.
        list = new ArrayList<>();
        for (AppInsurance appInsurance : appInsurances) {
            InsuracneController insuracneController = appInsurance.getInsuracneController();

            if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode()))
                continue;

            if (insuracneController.getSelectInsuranceValue().equals("-1")) {//不投保跳过
                continue;
            }
            InstanceDetails instanceDetails = new InstanceDetails();
            instanceDetails.setPremium("0");
            instanceDetails.setAmount("0");
            instanceDetails.setInsCode(insuracneController.getmInsuranceCode());
            instanceDetails.setInsName(insuracneController.getmInsuranceName());
            instanceDetails.setModelCode("");
            //数据类型boolean
            if (!TextUtils.isEmpty(appInsurance.getDataType()) && appInsurance.getDataType().equals("BOOLEAN")) {
                // Special-1 rows store price and days as JSON in the model code, and special-2
                // rows store their device JSON there. Special-3 rows send a formatted current
                // amount only when the custom-amount flag is 1, and otherwise keep "0".
                if (insuracneController.getInsruacneSpecial() == 1) {//修理期补偿险
                    BuChangXianDetail buChangXianDetail = new BuChangXianDetail();
                    buChangXianDetail.setDay(insuracneController.getDays());
                    buChangXianDetail.setMoney(insuracneController.getMoeny());
                    instanceDetails.setModelCode(new Gson().toJson(buChangXianDetail));
                } else if (insuracneController.getInsruacneSpecial() == 2) {//设备险
                    instanceDetails.setModelCode(insuracneController.getJson());
                } else if (insuracneController.getInsruacneSpecial() == 3) {//CSX 自定义保额
                    if (insuracneController.getChangeCSX() == 1)//自定义保额,设值
                        instanceDetails.setAmount(NumberUtil.getForMatDoubleTwo(insuracneController.getCurrent()));
                } else {
                    // A plain BOOLEAN row whose amount depends on another row copies that row's
                    // selected value. For example, computeIns naming a row valued "500000" gives
                    // amount "500000". A referenced row marked "-1" leaves the amount at "0".
                    if (!TextUtils.isEmpty(appInsurance.getComputeIns())) {
                        for (AppInsurance appInsurance1 : appInsurances) {
                            InsuracneController insuranceControlsi = appInsurance1.getInsuracneController();

                            if (insuranceControlsi == null || TextUtils.isEmpty(insuranceControlsi.getmInsuranceCode()))
                                continue;

                            if (insuranceControlsi.getmInsuranceCode().equals(appInsurance.getComputeIns())) {
                                if (insuranceControlsi.getSelectInsuranceValue().equals("-1"))
                                    continue;
                                instanceDetails.setAmount(insuranceControlsi.getSelectInsuranceValue());
                            }
                        }
                    }
                }

            } else if (!TextUtils.isEmpty(appInsurance.getDataType()) && appInsurance.getDataType().equals("OPTION")) {
                // Option scope 1 sends the chosen value as the amount. Scope 2 sends it as the
                // model code, with the summed value as the amount only when a dependent row is
                // named.
                if (appInsurance.getOptionScope() == 1) {
                    instanceDetails.setAmount(insuracneController.getSelectInsuranceValue());
                } else if (appInsurance.getOptionScope() == 2) {
                    if (!TextUtils.isEmpty(appInsurance.getComputeIns())) {
                        instanceDetails.setAmount(insuracneController.getSumValue());
                    }
                    instanceDetails.setModelCode(insuracneController.getSelectInsuranceValue());
                }
            }

            list.add(instanceDetails);
        }
        response.setInsurances(list);
        L.d("json",new Gson().toJson(list));
    }

    //最后校验
    private void checkInsuranceStatus(final int butRsId) {
        // Price-comparison orders skip the server policy check. The check request sends the
        // coverage list and dates that saveValueSuccess has just written to the order.
        if (response.isPriceComparison()) {//询价得时候不需要核保
            checkInsuranceNext(butRsId);
        } else {
            showWaitDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("token", SpUtils.getInstance().getToken());
            map.put("company", response.getCompanyCode() == null ? "" : response.getCompanyCode());
            map.put("city", response.getCity());
            map.put("modelCode", response.getModelCode() == null ? "" : response.getModelCode());
            map.put("biInsurances", response.getInsurances());
            map.put("licenseNo", response.getLicenseNo() == null ? "" : response.getLicenseNo());
            map.put("vin", response.getVin() == null ? "" : response.getVin());
            map.put("engine", response.getEngine() == null ? "" : response.getEngine());
            map.put("carKindCode", response.getCarKindCode() == null ? "" : response.getCarKindCode());
            map.put("carUsedType", response.getCarUsedType() == null ? "" : response.getCarUsedType());
            map.put("enrollDate", response.getEnrollDate() == null ? "" : response.getEnrollDate());
            map.put("brandName", response.getBranName() == null ? "" : response.getBranName());
            map.put("vehicleSeat", response.getVehicleSeat());
            map.put("exhaustScale", response.getExhaustScale());
            map.put("type", response.getType());
            map.put("insAccount", response.getInsAccount());
            map.put("order", response.getOrder());

            // Vehicle kind, weight, haulage and tonnage are sent as the order holds them, without
            // the empty-string fallback used for the neighbouring fields.
            map.put("vehicleKindCode", response.getVehicleKindCode());
                    map.put("wholeWeight", response.getWholeWeight());
                    map.put("haulage", response.getHaulage());
                    map.put("tonCount", response.getTonCount());

            map.put("ciStartTime", response.getCiStartTime() == null ? "" : response.getCiStartTime());
            map.put("ciEndTime", response.getCiEndTime() == null ? "" : response.getCiEndTime());
            map.put("biStartTime", response.getBiStartTime() == null ? "" : response.getBiStartTime());
            map.put("biEndTime", response.getBiEndTime() == null ? "" : response.getBiEndTime());


            RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.checkPolicy, new NetResponse<APIResponse>() {
                @Override
                public void onSuccessResponse(APIResponse response) {
                    if(response == null){
                        hideWaitDialog();
                        return;
                    }
                    // The spinner stays open on success and is closed in checkInsuranceNext for
                    // the modify path. The pay path leaves closing it to the quoting utility.
                    if (response.isSuccess()) {
                        checkInsuranceNext(butRsId);
                    } else {
                        hideWaitDialog();
                        T.showToast(response.getDesc());
                    }
                }

                @Override
                public void onErrorResponse(String msg) {
                    hideWaitDialog();
                    T.showToast(msg);
                }
            }, map, TAG);
        }
    }

    private void checkInsuranceNext(int butRsId) {
        //自核保
        if (butRsId == R.id.btn_modify) {
            hideWaitDialog();
            if (!TextUtils.isEmpty(source)) {
                if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                    intentSelect = new Intent(this, CustomerInfoSupplySpecialActivity.class);
                } else {
                    intentSelect = new Intent(this, CustomerInfoSupplyNormalActivity.class);
                }
            } else {
                if (InsuranceConfig.isBeiJing(SpUtils.getInstance().getCity())) {
                    intentSelect = new Intent(this, CustomerInfoSpecialActivity.class);
                } else {
                    intentSelect = new Intent(this, CustomerInfoNormalActivity.class);
                }
            }


            intentSelect.putExtra(Contacts.detailResponse, response);
            startActivity(intentSelect);

        } else if (butRsId == R.id.btn_pay) {//询价
            GotoQuote();
        }
    }

    /**
     * The utility is created once and reused, but receives the current order before every new
     * quote.
     */
    private void GotoQuote() {
        if (util == null)
            util = new ModifyQuoteAgainUtil(QuoteSelectInsuranceActivity.this, TAG, null);
        util.setResponse(response);
        util.setCheckDriverName(false);
        util.setRepeatActivity(false);
        util.quoteAgain();
    }

    /**
     * 必填项检测
     */
    private Boolean checkSuccess() {
        if (istoubaoJQ) {
            // The text fields are checked for emptiness, but the time checks use cistartTime and
            // bistartTime; both are set together whenever a date is shown.
            if (TextUtils.isEmpty(tvJQTime.getText().toString().trim())) {
                T.showToast("交强险生效日期不能为空");
                return false;
            }
            if (getTimeLong(cistartTime) < (new Date()).getTime()) {
                T.showToast("交强险生效时间不能小于当前时间");
                return false;
            }

            if(getDayToNow(cistartTime)>SpUtils.getInstance().getCiDays()){
                ToastDialogUtil.showTimeErrorDialog(this);
                return false;
            }

        }


        if(llTaxPaymentRootView.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etTaxPaymentNum.getText().toString().trim())) {
                T.showToast("请输入完税凭证号");
                return false;
            }

            if (TextUtils.isEmpty(tvTaxPaymentDate.getText().toString().trim())) {
                T.showToast("请选择完税凭证填发日期");
                return false;
            }
        }



        if (istoubaoSY) {
            if (TextUtils.isEmpty(tvSYTime.getText().toString().trim())) {
                T.showToast("商业险生效日期不能为空");
                return false;
            }
            if (getTimeLong(bistartTime) < (new Date()).getTime()) {
                T.showToast("商业险生效时间不能小于当前时间");
                return false;
            }
            if(getDayToNow(bistartTime)>SpUtils.getInstance().getBiDays()){
                ToastDialogUtil.showTimeErrorDialog(this);
                return false;
            }

            for (AppInsurance appInsurance : appInsurances) {
                InsuracneController insuracneController = appInsurance.getInsuracneController();

                if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode()))
                    continue;

                if (insuracneController.getInsruacneSpecial() == 3) {//车损险
                    if (insuracneController.getSelectInsuranceValue().equals("-1"))//不投保跳过
                        continue;
                    // An insured special-3 row cannot be submitted while the actual value is
                    // missing and the custom-value feature is on. A retry dialog is offered and
                    // the submit returns false until a later fetch succeeds.
                    if (isShowValue == 1 && !isGetValueSuccess) {
                        DialogTool.createTwoButErrorStyleOne(QuoteSelectInsuranceActivity.this, 11,
                                "hint", false, "车辆实际价值获取失败，是否重新获取？", "取消", "重新获取",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getActualValue(true, resetCsxValue);
                                        Dialog dialog = (Dialog) v.getTag();
                                        dialog.dismiss();
                                    }
                                });
                        return false;
                    }

                }

                if (insuracneController.getInsruacneSpecial() == 1) {//修理期补偿险
                    if (insuracneController.getSelectInsuranceValue().equals("-1"))//不投保跳过
                        continue;
                    if (TextUtils.isEmpty(insuracneController.getMoeny())) {
                        T.showToast("请输入修理期补偿险的单价");
                        return false;
                    }
                    if (TextUtils.isEmpty(insuracneController.getDays())) {
                        T.showToast("请输入修理期补偿险的天数");
                        return false;
                    }

                }

                if (insuracneController.getInsruacneSpecial() == 2) {//设备险
                    if (insuracneController.getSelectInsuranceValue().equals("-1"))//不投保跳过
                        continue;
                    if (TextUtils.isEmpty(insuracneController.getJson())) {
                        T.showToast("请输入设备险详情");
                        return false;
                    }
                }

            }
            if (insuranceControl != null)
                return insuranceControl.checkExtraRule(extraRules, appInsurances);//必须选择商业险的保险

        }


        return true;
    }

    /**
     * 保存数据到response
     */
    private boolean saveValueSuccess() {
        // Writes the purchase choice into the order: only commercial gives type 2 with tax off and
        // empty compulsory dates, only compulsory gives type 1 with an empty coverage list, and
        // both give type 3. The two commercial cases fail when no row is insured, but the order is
        // already updated when that toast appears.
        if (istoubaoSY && !istoubaoJQ) {//只购买商业险
            response.setType(2);
            response.setIsBuyTax(0);
            response.setCiStartTime("");
            response.setCiEndTime("");
            confirmInsuranceValue();
            response.setBiStartTime(bistartTime);
            response.setBiEndTime(biendTime);
            if(list == null || list.size()<=0){
                T.showToast("至少选择一条险种");
                return false;
            }

        } else if (!istoubaoSY && istoubaoJQ) {//只有交强险
            // The tax flag follows istoubaoTAX only when the compulsory part is bought. Buying
            // only the commercial part always forces it to 0.
            if (istoubaoTAX) {
                response.setIsBuyTax(1);
            } else {
                response.setIsBuyTax(0);
            }
            response.setType(1);
            response.setBiStartTime("");
            response.setBiEndTime("");
            response.setCiStartTime(cistartTime);
            response.setCiEndTime(ciendTime);
            list = new ArrayList<>();
            response.setInsurances(list);
        } else if (istoubaoSY && istoubaoJQ) {//都有
            if (istoubaoTAX) {
                response.setIsBuyTax(1);
            } else {
                response.setIsBuyTax(0);
            }
            response.setType(3);
            response.setBiStartTime(bistartTime);
            response.setBiEndTime(biendTime);
            response.setCiStartTime(cistartTime);
            response.setCiEndTime(ciendTime);
            confirmInsuranceValue();
            if(list == null || list.size()<=0){
               T.showToast("至少选择一条险种");
               return false;
            }
        }

        //非车的联合销售验证
        if(insuranceControl !=null && recyNoninsale.getVisibility() == View.VISIBLE && noninsaleAdapter !=null){

            if(!insuranceControl.checkNoninsInsurance(noninsaleAdapter.getList(), list,
                    new NonInsuranceInterface() {
                        @Override
                        public void saveNoninsurance(List<NoninsBeanJoin> insurances) {
                            response.setNonins(insurances);
                            L.d("nonJson",new Gson().toJson(response.getNonins()));
                        }
                    }))
               return false;

        }else {
            response.setNonins(null);
        }

        //完税凭证
        if(llTaxPaymentRootView.getVisibility() == View.VISIBLE){
            response.setTaxDocumentNumber(etTaxPaymentNum.getText().toString());
            response.setTaxDocumentDate(tvTaxPaymentDate.getText().toString());
        }

        return true;
    }


    /**
     * Seeds the picker with the current start, or the next day when none has been set, so a fresh
     * order opens on tomorrow.
     */
    private void newUseBiStartDateWheel() {
        if(TextUtils.isEmpty(bistartTime)){
            String strValue = getNextDay(getStringDateShort(),"1");
            UseBiStartDateWheel = new DialogSelectTime(this,strValue);
        }else {
            UseBiStartDateWheel = new DialogSelectTime(this,bistartTime);
        }
    }

    private void newUseCiStartDateWheel() {
        if(TextUtils.isEmpty(cistartTime)){
            String ciValue = getNextDay(getStringDateShort(),"1");
            UseCiStartDateWheel = new DialogSelectTime(this,ciValue);
        }else {
            UseCiStartDateWheel = new DialogSelectTime(this, cistartTime);
        }

    }

    /**
     * Seeded from the date already shown on first use only; later calls return the same dialog.
     */
    private void newTaxPaymentDateWheel() {
        if(taxPaymentDateWheel == null) {
            if (TextUtils.isEmpty(tvTaxPaymentDate.getText().toString())) {
                taxPaymentDateWheel = new DialogNowEndDate(this);
            }else{
                taxPaymentDateWheel = new DialogNowEndDate(this,tvTaxPaymentDate.getText().toString());
            }
        }
    }

    /**
     * 路径回来后，单独投保保险调整
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for special rows are applied to every row of that kind, since there is no
        // position in the result. An absent data intent leaves the rows untouched.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Contacts.INSURANCE_XZSBX && data != null) {
            String device = StringUtils.trimNull(data.getStringExtra("device"));
            for (AppInsurance appInsurance : appInsurances) {
                InsuracneController insuracneController = appInsurance.getInsuracneController();

                if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                    continue;
                }

                if (insuracneController.getInsruacneSpecial() == 2) {//设备险
                    // The literal "无" returned by the device screen clears the row's JSON, so
                    // checkSuccess will ask for device details again if the row is insured.
                    if (device.equals("无"))
                        insuracneController.setJson("");
                    else insuracneController.setJson(device);
                    if (itemAdapter != null)
                        itemAdapter.notifyDataSetChanged();
                    L.d("device------" + device);
                }
            }
        }


        if (requestCode == Contacts.INSURANCE_XLQBCX && data != null) {
            for (AppInsurance appInsurance : appInsurances) {
                InsuracneController insuracneController = appInsurance.getInsuracneController();
                if (insuracneController == null || TextUtils.isEmpty(insuracneController.getmInsuranceCode())) {
                    continue;
                }
                if (insuracneController.getInsruacneSpecial() == 1) {//修理期补偿险
                    // Missing extras become empty strings through trimNull. checkSuccess then
                    // blocks submission of an insured special-1 row until both values are entered.
                    insuracneController.setMoeny(StringUtils.trimNull(data.getStringExtra("money")));
                    insuracneController.setDays(StringUtils.trimNull(data.getStringExtra("days")));
                    if (itemAdapter != null)
                        itemAdapter.notifyDataSetChanged();
                }
            }

        }
    }
}
