/*
 * Lets the user pick an insurance company and an issuing account for the order held in the
 * activity's PassBean, then builds a SubmitOrder and moves on to FillCarinFragment. initView loads
 * the company list through the view model, and the observer works out which company to preselect,
 * builds the adapter and fetches that company's clauses, which become tappable links in the
 * agreement text. Pressing next records screenshots and requires the agreement to be checked and
 * an account to be chosen. It then fetches rule info and either re-queries renewal, refreshes
 * value-added insurances when a copied order switches company, or navigates directly. companies,
 * companyPosition and accountIndex are shared by the adapter callbacks, the repair-code result and
 * submission, so companyPosition has to point into the current list.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.example.insurance.databinding.FragmentSelectinstanceCompanyBinding;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.activity.AgreementActivity;
import com.gartevio.shengdachexian1.activity.RepairCodeActivity;
import com.gartevio.shengdachexian1.adapter.CompanyRecycleAdapter;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.AppInsurance;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.base.bean.InstanceDetails;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.bean.QuoteProcessBitmapBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse;
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse;
import com.gartevio.shengdachexian1.base.response.InsureClauseListResponse;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.InsuranceParamsUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The generic arguments tie the base fragment to the inflated layout binding and to the
 * fragment-scoped OrderViewModel created in createViewModel.
 */
public class SelectInsuranceCompanyFragment extends BaseCreateOrderFragment<FragmentSelectinstanceCompanyBinding, OrderViewModel> {
    /**
     * Read from the activity in initView, which stops early when it is null; later handlers
     * dereference it without checks.
     */
    public PassBean passBean;
    /**
     * Created in addLiveDataObserver with the view lifecycle owner; checkRuleInfo and goToNextStep
     * do nothing while it is null.
     */
    public RenewalUtil renewalUtil;
    /**
     * Filled by resolveCompanyCodes before the list is built; selectCompanyByCode uses it for
     * preselection and goToNextStep compares it with the submitted company.
     */
    public String selectedCompanyCode; //历史选择的保险公司的code
    public String lastBiCompanyCode = ""; //上次投保的商业险保险公司code
    public String ciEndTime = ""; //交强险到期时间
    /**
     * Rebuilt on each successful company response; onRepairCodeResult refreshes it only when it
     * exists.
     */
    public CompanyRecycleAdapter adapter;
    /**
     * Changed in place by the selection and repair-code callbacks; each company carries the chosen
     * account fields that submitSelectedCompany reads.
     */
    public List<BXCompany> companies;
    public int companyPosition = 0;//选中的公司位置
    /**
     * Set by the adapter's alter callback before the repair-code screen opens, so the returned
     * account replaces the same slot.
     */
    public int accountIndex;//选中的账户位置
    /**
     * Clauses of the currently selected company, or null when it has none; the check box handler
     * opens the first entry.
     */
    public List<InsureClauseBean> clauses;
    /**
     * Latest screenshot from the quote step; captureProcessImages consumes it and clears it.
     */
    public QuoteProcessBitmapBean quoteBitmapBean;

    /**
     * 保存报价流程截图
     *
     * @param quoteBitmapBean
     */
    private void setQuoteBitmapBean(QuoteProcessBitmapBean quoteBitmapBean) {
        this.quoteBitmapBean = quoteBitmapBean;
    }

    /**
     * 绑定点击事件，包括标题栏、是否同意、提交
     */
    private void bindClickListeners() {
        getViewBinding().instanceCompanyTitle.setOnLeftClickListener(this);
        getViewBinding().tvCheck.setOnClickListener(this);
        getViewBinding().btnNext.setOnClickListener(this);
    }

    private void requestCompanies() {
        // Sends the stored city and token plus the draft order number; the result reaches
        // handleCompaniesResponse, and the error dialog's retry button calls this again.
        viewModel.companies(SpUtils.getInstance().getCity(), SpUtils.getInstance().getToken(), passBean.getOrder());
    }

    /**
     * 添加LiveData观察者，监听保险公司列表、保险服务更换、条款列表等
     */
    @Override
    public void addLiveDataObserver() {
        // Company errors show the blocking retry dialog, clause results have no error or loading
        // handlers, and config errors only show a toast.
        viewModel.getInsuranceCompanyResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), insuranceCompanyResponse -> handleCompaniesResponse(insuranceCompanyResponse),
                this::showApiError, this::setLoadingDialogVisible);
        viewModel.getInsureClauseListResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), insureClauseListResponse -> handleClauseListResponse(insureClauseListResponse), null, null);
        viewModel.getInsuranceConfigAppResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), insuranceConfigAppResponse -> handleInsuranceConfig(insuranceConfigAppResponse), T::showToast, this::setLoadingDialogVisible);
        renewalUtil = new RenewalUtil(mCreateOrderActivity, getViewLifecycleOwner(), viewModel);
        observeQuoteBitmap();
    }

    /**
     * 观察报价流程截图事件
     */
    private void observeQuoteBitmap() {
        // observeSticky also delivers the most recently posted value, so a screenshot posted
        // before this view existed is still received.
        LiveEventBus.get(Contacts.EVENT_QUOTE_BITMAP, QuoteProcessBitmapBean.class)
                .observeSticky(getViewLifecycleOwner(), quoteBitmapBean -> setQuoteBitmapBean(quoteBitmapBean));
    }

    /**
     * 重新请求网络获取保险列表
     */
    private void requestInsuranceNest(SubmitOrder submitOrder) {
        // Parameters for the value-added insurance lookup; its result is handled by
        // handleInsuranceConfig through the config LiveData.
        JsonObject params = new JsonObject();
        InsuranceParamsUtil.INSTANCE.wrapInsListParams(submitOrder, params);
        params.addProperty("city", submitOrder.getCity());

        // Vehicle details are added only when renewal data exists; otherwise only the fields from
        // wrapInsListParams and the city are sent.
        if (passBean.getResponse() != null) {
            RenewalBean response = passBean.getResponse();
            params.addProperty("carKindCode", response.getCarKindCode());
            params.addProperty("usedType", response.getCarUsedType());//使用性质
            params.addProperty("vehicleKindCode", response.getVehicleKindCode());//车种类型
            params.addProperty("newCarPrice", response.getNewCarPrice());//新车购置价格
            // Null dates and names are replaced by empty strings, so these two keys never hold
            // JSON null.
            params.addProperty("enrollDate", response.getEnrollDate() == null ? "" : response.getEnrollDate());//初登日期
            params.addProperty("brandName", response.getBrandName() != null ? response.getBrandName() : "");//车型名称
            params.addProperty("vehicleSeat", Integer.valueOf(response.getVehicleSeat()));//座位数
            params.addProperty("energyType", response.getEnergyType()); //能源类型
            params.addProperty("energyFlag", response.getEnergyFlag());//混动标识
            params.addProperty("isNew", passBean.getIsNew());// 是否新车
        }

        viewModel.insuranceNestGet(params);
    }

    /**
     * 处理增值服务更换结果，更新险种后跳转
     *
     * @param appConfigResponse
     */
    private void handleInsuranceConfig(InsuranceConfigAppResponse appConfigResponse) {
        // A failed request or a missing or empty list falls through to the toast, without touching
        // passBean or navigating.
        if (appConfigResponse.isSuccess() //查询成功
                && appConfigResponse.getInsurances() != null //返回险种列表不为空
                && appConfigResponse.getInsurances().size() > 0 //数据量大于0
        ) {
            List<InstanceDetails> instances;
            // Without stored insurances a new list is started, but it is kept only if a renewal
            // response exists.
            if (passBean.getResponse() == null || passBean.getResponse().getInsurances() == null || passBean.getResponse().getInsurances().isEmpty()) {
                instances = new ArrayList<>();
            } else {
                //移除所有增值服务险种
                instances = passBean.getResponse().getInsurances();
                Iterator<InstanceDetails> iterator = instances.iterator();
                while (iterator.hasNext()) {
                    InstanceDetails instance = iterator.next();
                    // Type 3 entries are the value-added services; all of them are dropped so the
                    // new company's services replace them instead of piling up. Example: stored [A
                    // type 1, B type 3] plus a response holding C of type 3 with a plan code
                    // yields [A, C].
                    if (instance.getType() == 3) {
                        iterator.remove();
                    }
                }
            }
            //加上新的增值服务险种
            for (AppInsurance insuranceResponse : appConfigResponse.getInsurances()) {
                if (insuranceResponse.getType() == 3) {
                    // Services without a default plan code are skipped rather than added
                    // incomplete.
                    if (TextUtils.isEmpty(insuranceResponse.getDefaultModelCode())) {
                        //增值服务未找到方案code
                        continue;
                    }
                    InstanceDetails instance = new InstanceDetails();
                    instance.setInsCode(insuranceResponse.getInsCode());
                    instance.setInsName(insuranceResponse.getInsName());
                    instance.setModelCode(insuranceResponse.getDefaultModelCode());
                    instances.add(instance);
                }
            }
            if (passBean.getResponse() != null) {
                passBean.getResponse().setInsurances(instances);
            }
            // submitOrder is the order built by submitSelectedCompany, and navigation carries it
            // forward with the updated insurances.
            if (submitOrder != null) {
                mCreateOrderActivity.switchFragment(FillCarinFragment.newInstance(submitOrder), true);
            }
        } else {
            T.showToast("增值服务更换异常");
        }
    }

    /**
     * 处理保险公司响应数据
     *
     * @param response
     */
    private void handleCompaniesResponse(InsuranceCompanyResponse response) {
        // The draft order number, normalized by StringUtils.trimNull, is stored even when the
        // request failed, so retries and submission reuse what the server returned.
        passBean.setOrder(StringUtils.trimNull(response.getOrder()));
        if (response.isSuccess()) {
            // Runs before setupCompanyList because preselection and the adapter's highlight values
            // depend on these codes.
            resolveCompanyCodes();
            if (response.companies != null && response.companies.size() > 0) {
                companies = response.companies;
                //显示保险公司列表，同时获取服务条款列表
                setupCompanyList();
            } else {
                showErrorDialog("当前未查到可支持保险公司，请联系总部技术人员处理");
            }
        } else {
            showErrorDialog(response.getDesc());
        }
    }

    /**
     * 处理条款列表响应，配置超链接
     *
     * @param response
     */
    private void handleClauseListResponse(InsureClauseListResponse response) {
        if (response.isSuccess()) {
            // clauses is cleared when the list is empty, so it never holds the previous
            // company's clauses.
            if (response.getClauses() != null && response.getClauses().size() > 0) {
                clauses = response.getClauses();
                showClauseLinks(response.getClauses());
            } else {
                clauses = null;
                showClauseLinks(new ArrayList<>());
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 标记上次出单公司的信息，包括上一个和历史的
     */
    private void resolveCompanyCodes() {
        // Copy modes 1 and 2 preselect the copied order's company and clear the last-insurer code
        // and compulsory end time passed to the adapter; other modes preselect the last commercial
        // insurer.
        if (passBean.getCopy() == 1 || passBean.getCopy() == 2) {
            this.lastBiCompanyCode = "";
            this.ciEndTime = "";
            if (passBean.getResponse() != null && !TextUtils.isEmpty(passBean.getResponse().getCompanyCode())) {
                this.selectedCompanyCode = passBean.getResponse().getCompanyCode();
            } else {
                this.selectedCompanyCode = "";
            }
        } else {
            if (passBean.getResponse() != null && !TextUtils.isEmpty(passBean.getResponse().getLastBiCompanyCode())) {
                this.lastBiCompanyCode = passBean.getResponse().getLastBiCompanyCode();
            } else {
                this.lastBiCompanyCode = "";
            }
            // Example: a lastBiCompanyCode of X preselects company X, while an empty value matches
            // no company, so the first one is chosen.
            this.selectedCompanyCode = lastBiCompanyCode;
            if (passBean.getResponse() != null && !TextUtils.isEmpty(passBean.getResponse().getCiEndTime())) {
                this.ciEndTime = passBean.getResponse().getCiEndTime();
            } else {
                this.ciEndTime = "";
            }
        }
    }

    /**
     * 将保险公司及服务条款列表展示
     */
    private void setupCompanyList() {
        // Runs first so that each account with repair codes starts on the "no repair code" entry
        // before any account fields are copied into a company.
        applyNoRepairCodeDefaults();
        selectCompanyByCode(companies, selectedCompanyCode);
        // companyPosition, already set by selectCompanyByCode, is passed as the initially
        // highlighted row.
        adapter = new CompanyRecycleAdapter(mCreateOrderActivity, companies, lastBiCompanyCode, ciEndTime, companyPosition);
        adapter.setTextAlterClickListener(new CompanyRecycleAdapter.TextAlterClickListener() {
            // alter opens the repair-code screen for the account at position within the currently
            // selected company.
            @Override
            public void alter(int position) {
                //选中的账号
                accountIndex = position;
                openRepairCodeActivity();
            }

            // Copies the tapped account's issuing account, agency and repair code into the
            // selected company, which is what submitSelectedCompany reads.
            @Override
            public void itemClick(int position) {
                //选中的
                companies.get(companyPosition).setSelectIndex(position);
                //记录选中的
                companies.get(companyPosition).setChuDanNum(companies.get(companyPosition).getAccountList().get(position).getInsAccount());//出单账号
                companies.get(companyPosition).setJigouName(companies.get(companyPosition).getAccountList().get(position).getAgencyName());//机构名称
                companies.get(companyPosition).setRepairCode_(companies.get(companyPosition).getAccountList().get(position).getRepairCode_());//送修码code
                companies.get(companyPosition).setRepairName_(companies.get(companyPosition).getAccountList().get(position).getRepairName_());//送修码Name
            }
        });
        // Tapping the already selected company does nothing. Otherwise reset must run before
        // companyPosition changes, because it clears the old company at the old position; the new
        // company is then expanded and its clauses requested.
        adapter.setOnItemClickListener((position, companyBean) -> {
            if (companyPosition != position) {
                resetCompanySelection();
                updateAccountListState(companies.get(position));
                // 1.选中项目
                companyPosition = position;
                // 2.深度标记选中项目
                adapter.setSelectIndex(position);
                requestAgreementList(companies.get(position).getInsCode()); //选中公司后同步查询条款
                //同步协议勾选状态
                updateAgreementCheck();
            }
        });
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(mCreateOrderActivity);
        getViewBinding().recyCompany.setLayoutManager(layoutManager);
        getViewBinding().recyCompany.addItemDecoration(Divider.builder()
                .height(UIUtils.getDimens(com.example.common.R.dimen.space_10))
                .color(UIUtils.getColor(com.example.common.R.color.transparent))
                .drawLastRow(true).build());
        getViewBinding().recyCompany.setItemAnimator(new NoAlphaItemAnimator());
        // After attaching, the list scrolls to the preselected row and its clauses are requested,
        // so the agreement text matches the initial selection.
        getViewBinding().recyCompany.setAdapter(adapter);
        //选中当前，跳转过去
        getViewBinding().recyCompany.scrollToPosition(companyPosition);
        //查询选中公司的条款
        requestAgreementList(companies.get(companyPosition).getInsCode());
    }

    /**
     * 恢复公司选择默认状态。
     */
    private void resetCompanySelection() {
        // Clears the display state and account fields of the company at companyPosition, so a
        // deselected company keeps no stale choice.
        companies.get(companyPosition).setShowAcountList(false);
        companies.get(companyPosition).setSelectIndex(-1);
        companies.get(companyPosition).setChuDanNum("");//出单账号
        companies.get(companyPosition).setJigouName("");//机构名称
        companies.get(companyPosition).setRepairCode_("");//送修码code
        companies.get(companyPosition).setRepairName_("");//送修码name
    }

    private void applyNoRepairCodeDefaults() {
        for (BXCompany company : companies) {
            if (company.getAccountList() != null && company.getAccountList().size() > 0) {
                for (AccountAndCodeBean data : company.getAccountList()) {
                    // Example: an account with two repair codes gets the name 不使用送修码 and an empty
                    // code, while an account with a null or empty repair list is left as it is.
                    if (data.getRepairList() != null && data.getRepairList().size() > 0) {
                        data.setRepairName_("不使用送修码");
                        data.setRepairCode_("");
                    }
                }
            }
        }
    }

    /**
     * 比较上一次和当前选择的保险公司code是否一样
     *
     * @param currentCode
     * @param submitCode
     * @return
     */
    private boolean isCompanyChanged(String currentCode, String submitCode) {
        // Case-sensitive comparison; an empty history code counts as changed against any non-empty
        // submitted code.
        return !currentCode.equals(submitCode);
    }

    /**
     * 判断是否需要重新查询续保
     */
    private boolean needsRenewalQuery(PassBean passBean, SubmitOrder submitOrder) {
        // Without renewal data or an order there is nothing to re-query.
        if (passBean == null || passBean.getResponse() == null || submitOrder == null) {
            return false;
        }

        // 复制类型为1时，不需要重新查询续保
        if (passBean.getCopy() == 1) {
            return false;
        }

        // 复制类型为2时，不需要重新查询续保
        if (passBean.getCopy() == 2) {
            return false;
        }

        // PAIC且isNew为0时，视保险到期时间决定是否重新查询续保
        if (!TextUtils.isEmpty(submitOrder.getCompany()) && submitOrder.getCompany().equals("PAIC")) {
            // Applies only to vehicles with isNew equal to 0 that have a VIN.
            if (passBean.getIsNew() != 0) {
                return false;
            }

            // Past this check the result is true when either end time is empty or
            // DateUtils.isPastNowDay reports false for either of them; for example, a blank
            // compulsory end time alone is enough.
            if (TextUtils.isEmpty(passBean.getResponse().getVin())) {
                return false;
            }

            // 检查保险到期时间是否过期
            return TextUtils.isEmpty(passBean.getResponse().getBiEndTime()) ||
                    TextUtils.isEmpty(passBean.getResponse().getCiEndTime()) ||
                    !DateUtils.isPastNowDay(passBean.getResponse().getBiEndTime()) ||
                    !DateUtils.isPastNowDay(passBean.getResponse().getCiEndTime());
        }

        return false;
    }

    /**
     * Failures of the company request use the same retry dialog as an unsuccessful response.
     */
    private void showApiError(ApiException e) {
        // 错误时直接弹出Dialog
        showErrorDialog(e.getDisplayMessage());
    }

    /**
     * 打开协议条款页面
     *
     * @param title  标题
     * @param fileId 文件地址
     */
    private void openAgreementPage(String title, String fileId) {
        // The result comes back to onAgreementResult, which checks the box on RESULT_OK.
        Intent intent = new Intent(requireContext(), AgreementActivity.class);
        intent.putExtra(Contacts.intentPreviewBuilder, PreviewBuilder.with()
                .setShowTitle(false)
                .setTitle(title)
                .setFileUrl(fileId)
                .build());
        agreementLauncher.launch(intent);
    }

    /**
     * 设置条款内容
     *
     * @param clauses 服务条款列表
     */
    private void showClauseLinks(List<InsureClauseBean> clauses) {
        // Null leaves the text unchanged, while an empty list resets it to just the prefix.
        if (clauses == null) {
            return;
        }

        // The first seven characters of the current text are kept as a fixed prefix and everything
        // after them is rebuilt from the clauses, so repeated calls don't pile up links; the text
        // must be at least seven characters long.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(getViewBinding().tvXieyi.getText().toString().substring(0, 7));
        int start = strBuilder.length();

        for (InsureClauseBean clause : clauses) {
            strBuilder.append("《").append(clause.getName()).append("》");

            ClickableSpan clickSpan = new MyClickableSpan(clause.getName(), clause.getLinkUrl());
            // Each span covers one bracketed name: with a prefix of length 7 and the name AB, the
            // span is 7 to 11, and the next one starts at 11.
            strBuilder.setSpan(clickSpan, start, strBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            start = strBuilder.length();
        }

        getViewBinding().tvXieyi.setText(strBuilder);
        // LinkMovementMethod is needed for the spans to receive taps; the transparent highlight
        // hides the press colour.
        getViewBinding().tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        getViewBinding().tvXieyi.setHighlightColor(UIUtils.getResources().getColor(com.example.common.R.color.transparent));
    }

    /**
     * With no accounts the list is hidden. A single account is selected automatically and copied
     * into the company, while several accounts only expand the list, so submitSelectedCompany
     * rejects the order until one is tapped.
     */
    private void updateAccountListState(BXCompany company) {
        if (company.getAccountList() == null || company.getAccountList().size() == 0) {
            // 隐藏列表
            company.setShowAcountList(false);
            return;
        }

        // 处理单个账户情况
        if (company.getAccountList().size() == 1) {
            // 展开列表
            company.setShowAcountList(true);
            // 更新基本信息
            setupAccountBasicInfo(company, 0);
            // 设置选中状态
            company.setSelectIndex(0);
            return;
        }

        // 多个账户时只展开列表
        company.setShowAcountList(true);
    }

    /**
     * 设置账户基本信息
     *
     * @param company 公司信息
     * @param index   账户索引
     */
    private void setupAccountBasicInfo(BXCompany company, int index) {
        // index must be within the account list; the only caller passes 0 after checking that
        // there is exactly one account.
        AccountAndCodeBean accountInfo = company.getAccountList().get(index);
        company.setChuDanNum(accountInfo.getInsAccount()); // 出单账号
        company.setJigouName(accountInfo.getAgencyName()); // 机构名称
        company.setRepairCode_(accountInfo.getRepairCode_()); // 送修码code
        company.setRepairName_(accountInfo.getRepairName_()); // 送修码name
    }

    /**
     * 根据公司代码选中相应的公司并更新账户显示状态。
     *
     * @param code 要匹配的公司代码。
     */
    private void selectCompanyByCode(List<BXCompany> companies, String code) {
        // The first match wins. Example: codes A, B, C with code B give companyPosition 1; no
        // match, including an empty code, falls back to 0, which exists because the caller checked
        // that the list is not empty.
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).getInsCode().equals(code)) {
                companyPosition = i;
                updateAccountListState(companies.get(i));
                return;
            }
        }
        companyPosition = 0; // 默认选中第一个公司
        updateAccountListState(companies.get(0));
    }

    /**
     * 提交选定的保险公司信息，并进入下一步。
     * 检查保险公司列表是否为空以及用户是否选择了出单账号。
     */
    public final void submitSelectedCompany() {
        // 检查保险公司列表是否为空
        if (companies == null || companies.size() == 0) {
            T.showToast("没有保险公司列表");
            return;
        }

        // 获取选中的保险公司
        BXCompany selectedCompany = companies.get(companyPosition);

        // 检查是否选择了账号
        if (TextUtils.isEmpty(selectedCompany.getChuDanNum())) {
            T.showToast("请选择出单账号");
            return;
        }

        // 创建提交订单对象并设置基本信息
        submitOrder = new SubmitOrder();
        // Each press replaces any earlier SubmitOrder; price comparison is off and the city comes
        // from preferences.
        submitOrder.setPriceComparison(false);
        submitOrder.setCity(SpUtils.getInstance().getCity());
        submitOrder.setRepairCode(selectedCompany.getRepairCode_());

        // 处理送修码名称
        if (!TextUtils.isEmpty(selectedCompany.getRepairName_()) &&
                selectedCompany.getRepairName_().equals("不使用送修码")) {
            // The placeholder label set by applyNoRepairCodeDefaults is mapped back to an empty
            // repair name, so it is never submitted as a real name.
            submitOrder.setRepairName("");
        } else {
            submitOrder.setRepairName(selectedCompany.getRepairName_());
        }

        submitOrder.setCompany(selectedCompany.getInsCode());
        submitOrder.setCompanyName(selectedCompany.getInsName());
        submitOrder.setInsAccount(selectedCompany.getChuDanNum());
        // Uses the order number stored by handleCompaniesResponse.
        submitOrder.setOrder(passBean.getOrder());

        // 输出调试信息
        L.d("companyName--------", "保险公司名称：" + submitOrder.getCompanyName());
        L.d("companyCode--------", "保险公司Code：" + submitOrder.getCompany());
        L.d("repairCode--------", "送修码code：" + submitOrder.getRepairCode());
        L.d("repairName----------", "送修码名称：" + submitOrder.getRepairName());
        L.d("insAccount---------", "出单账号：" + submitOrder.getInsAccount());
        L.d("agencyName---------", "机构名称是：" + selectedCompany.getJigouName());
        L.d("order---------", "虚拟订单号是：" + submitOrder.getOrder());

        // 更新协议勾选状态并处理下一步操作
        updateAgreementCheck();
        // Navigation happens only inside the rule-info callback, so nothing proceeds while
        // renewalUtil is null.
        checkRuleInfo(submitOrder);
    }

    /**
     * The box is checked only when StringUtils.isShowAgreementDialog(2) returns false.
     */
    private void updateAgreementCheck() {
        // 判断是否需要显示对应公司的协议对话框
        getViewBinding().tvCheck.setSelected(!StringUtils.isShowAgreementDialog(2));
    }

    /**
     * 获取规则信息并填充到 outParam 中，然后继续后续流程。
     *
     * @param outParam
     */
    private void checkRuleInfo(SubmitOrder outParam) {
        if (renewalUtil != null) {
            // The company strings and order number select the rule info, which is stored on the
            // order before continuing.
            renewalUtil.getRuleInfo(outParam.getCompanyStrings(), outParam.getOrder(), ruleInfo -> {
                outParam.setCompanyInfo(ruleInfo);
                goToNextStep(outParam);
            });
        }
    }

    private void goToNextStep(SubmitOrder outParam) {
        // Three exits: re-query renewal and then navigate; refresh value-added services when a
        // copied order (copy 1, response type above 1) changes company; or navigate directly.
        if (needsRenewalQuery(passBean, outParam)) {
            //重新查询续保的逻辑
            if (renewalUtil != null) {
                // Navigation happens even when the re-query returns null, in which case the old
                // renewal data is kept.
                renewalUtil.queryRenewalAgain(passBean.getResponse().getLicenseNo(), passBean.getCarKindCodeBean().getCode(), passBean.getResponse().getVin(), renewalBean -> {
                    if (renewalBean != null) {
                        passBean.setResponse(renewalBean);
                    }
                    mCreateOrderActivity.switchFragment(FillCarinFragment.newInstance(outParam), true);
                });
            }
        } else if (passBean.getCopy() == 1 && isCompanyChanged(selectedCompanyCode, outParam.getCompany()) && passBean.getResponse() != null && passBean.getResponse().getType() > 1) {
            //增值服务更换
            requestInsuranceNest(outParam);
        } else {
            mCreateOrderActivity.switchFragment(FillCarinFragment.newInstance(outParam), true);
        }
    }

    /**
     * 展示错误信息的对话框。
     */
    private void showErrorDialog(String message) {
        // The dialog can't be cancelled; the left button goes to the main screen and the right one
        // retries the company request, and each handler dismisses the Dialog stored in the clicked
        // view's tag.
        DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity,
                DialogTool.DIALOG_TWOBUTTON_TITLE,
                "hint",
                false,
                message,
                "返回首页",
                "立即重试",
                view -> {
                    TheRouter.build("http://therouter.com/app/MainActivity").navigation(mCreateOrderActivity);
                    ((Dialog) view.getTag()).dismiss();
                },
                view -> {
                    requestCompanies();
                    ((Dialog) view.getTag()).dismiss();
                });
    }

    public static SelectInsuranceCompanyFragment newInstance() {
        return new SelectInsuranceCompanyFragment();
    }

    public SubmitOrder submitOrder;

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    public ActivityResultLauncher repairCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRepairCodeResult);

    /**
     * 处理送修码界面的启动结果回调。
     *
     * @param result 活动返回的结果
     */
    private void onRepairCodeResult(ActivityResult result) {
        // Only a RESULT_OK result that carries data is used.
        if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
            AccountAndCodeBean selectedAccountCode = result.getData().getParcelableExtra(Contacts.intentAccountAndCodeBean);
            if (selectedAccountCode != null) {
                // Replaces the account at accountIndex in the currently selected company, then
                // redraws the whole list.
                companies.get(companyPosition).getAccountList().set(accountIndex, selectedAccountCode);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The company-level repair fields change only if the edited account is the one
                // currently chosen; null values become empty strings.
                if (companies.get(companyPosition).getSelectIndex() == accountIndex) {
                    companies.get(companyPosition).setRepairName_(TextUtils.isEmpty(selectedAccountCode.getRepairName_()) ? "" : selectedAccountCode.getRepairName_());//送修码Name
                    companies.get(companyPosition).setRepairCode_(!TextUtils.isEmpty(selectedAccountCode.getRepairCode_()) ? selectedAccountCode.getRepairCode_() : "");//送修码code
                }
            }
        }
    }

    /**
     * 打开送修码页面
     */
    private void openRepairCodeActivity() {
        Intent intent = new Intent(mCreateOrderActivity, RepairCodeActivity.class);
        // The account is passed as a Parcelable under the same key that onRepairCodeResult reads
        // the edited account back from.
        intent.putExtra(Contacts.intentAccountAndCodeBean, (Parcelable) companies.get(companyPosition).getAccountList().get(accountIndex));
        repairCodeLauncher.launch(intent);
    }

    /**
     * Shared by the clause links and the check box handler.
     */
    public final ActivityResultLauncher<Intent> agreementLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAgreementResult);

    private void onAgreementResult(ActivityResult result) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            getViewBinding().tvCheck.setSelected(true);
            // After acceptance, today's date is stored under keyCompanyDialogShowTime.
            SpUtils.getInstance().encode(SpUtils.SpKey.keyCompanyDialogShowTime, DateUtils.getStringToday());
        }
    }

    /**
     * 自定义 ClickableSpan 类，用于处理协议链接的点击事件。
     */
    public class MyClickableSpan extends ClickableSpan {
        public final String title;
        public final String linkUrl;

        /**
         * A non-static inner class, so onClick can call the fragment's openAgreementPage with this
         * clause's title and link.
         */
        public MyClickableSpan(String title, String linkUrl) {
            this.title = title;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(@androidx.annotation.NonNull View widget) {
            openAgreementPage(title, linkUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Link colour comes from the common resources, and the underline is removed.
            ds.setColor(UIUtils.getColor(com.example.common.R.color.call));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 查询保险公司的报价条款列表
     */
    public final void requestAgreementList(String insCode) {
        // The stage argument QUOTED is passed unchanged; the response arrives at
        // handleClauseListResponse.
        viewModel.getAgreementList(SpUtils.getInstance().getToken(), SpUtils.getInstance().getCity(), insCode, "QUOTED");
    }

    /**
     * 初始化视图。
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Returns before any request or listener setup when the activity has no PassBean.
        passBean = mCreateOrderActivity.getPassBean();
        if (passBean == null) {
            return;
        }
        // The title shows the plate number, or 新车 when it is empty.
        getViewBinding().instanceCompanyTitle.getCenterTextView().setText(TextUtils.isEmpty(passBean.getLicenseNo()) ? "新车" : passBean.getLicenseNo());
        updateAgreementCheck();
        requestCompanies();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Double taps are ignored, and submission requires the agreement box to be checked.
        if (v.getId() == com.example.insurance.R.id.btn_next) {
            if (ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.btn_next)) {
                return;
            }
            if (!getViewBinding().tvCheck.isSelected()) {
                T.showToast("请阅读并同意保险公司协议和相关条款");
                return;
            }
            // Screenshots are taken before submission, while the screen still shows the chosen
            // company.
            captureProcessImages();
            submitSelectedCompany();
        } else if (v.getId() == com.example.insurance.R.id.tv_check) {
            if (!getViewBinding().tvCheck.isSelected()) {
                // When unchecked, a tap opens the first clause, or an empty title and URL when
                // clauses is null; a checked box is simply unchecked.
                String fileName = clauses == null ? "" : clauses.get(0).getName();
                String url = clauses == null ? "" : clauses.get(0).getLinkUrl();
                openAgreementPage(fileName, url);
            } else {
                getViewBinding().tvCheck.setSelected(false);
            }
        }
    }

    /**
     * 处理流程截图
     */
    private void captureProcessImages() {
        // The quote screenshot is processed once and then cleared, so later presses don't send it
        // again.
        if (quoteBitmapBean != null) {
            OperationProcessImage.newBuilder()
                    .orderNo(passBean.getOrder())
                    .screenshotTime(quoteBitmapBean.getTime())
                    .processImages(ProcessImages.RENEWAL)
                    .build()
                    .processView(quoteBitmapBean.getBitmap());
            quoteBitmapBean = null;
        }
        // The title bar and bottom bar are captured as extra views alongside the list.
        List<ViewToBitmapBean> childRects = new ArrayList<>();
        childRects.add(new ViewToBitmapBean(getViewBinding().instanceCompanyTitle));
        childRects.add(new ViewToBitmapBean(getViewBinding().llBottom));
        OperationProcessImage.newBuilder()
                .orderNo(passBean.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.CHOOSE_COMPANY)
                .build()
                .processWithRecycleView(getViewBinding().recyCompany, childRects, 1);
    }

    @androidx.annotation.NonNull
    @Override
    public FragmentSelectinstanceCompanyBinding createViewBinding(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentSelectinstanceCompanyBinding.inflate(inflater, container, attachToRoot);
    }

    @androidx.annotation.NonNull
    @Override
    public OrderViewModel createViewModel() {
        // Scoped to this fragment, so the model is not shared with the activity.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
