/*
 * Lets the user pick insurance companies and their issuing accounts for a price comparison, then
 * builds the order that the fill-in step receives. initView reads the PassBean from the host
 * activity and requests the company list; the company handler sets the codes to preselect, marks
 * rows and binds the adapter. Row and account clicks change selection flags on the shared
 * companies list in place, capped at compareNumber accounts, and refresh the clause links and the
 * button label. Next needs a selection and a ticked agreement; it takes screenshots, builds
 * submitOrder, fetches rule info, then either re-queries renewal, navigates directly, or requests
 * insurance config whose handler navigates with the stored submitOrder.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.common.weiget.Divider;
import com.example.insurance.databinding.FragmentPriceCompanyBinding;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.netlibrary.util.JsonUtil;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.activity.AgreementActivity;
import com.gartevio.shengdachexian1.activity.RepairCodeActivity;
import com.gartevio.shengdachexian1.adapter.PriceCompanyItemAdapter;
import com.gartevio.shengdachexian1.adapter.PriceCompanyRecycleAdapter;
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
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool;
import com.gartevio.shengdachexian1.utils.InsuranceParamsUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PriceComparisonCompanyFragment extends BaseCreateOrderFragment<FragmentPriceCompanyBinding, OrderViewModel> {

    /**
     * Order context from the host activity; most methods dereference it without a null check, so
     * they rely on initView having found it non-null.
     */
    public PassBean passBean;
    /**
     * Built by submitCompanies and kept in a field so handleInsuranceConfig, which runs later from
     * LiveData, can still navigate with it; null until the first submit.
     */
    public SubmitOrder submitOrder;
    /**
     * Set only by initCompanySelection, always to a non-null string; used to preselect a row and,
     * in proceedToFill, compared with the chosen company.
     */
    public String lastCompanyCode;
    /**
     * Passed with ciEndTime to the adapter; both are reset to empty in copy modes 1 and 2.
     */
    public String lastBiCompanyCode = "";
    public String ciEndTime = "";
    /**
     * Row and account whose repair code is being edited; the alter callback sets them before
     * openRepairCode and onRepairCodeResult reads them again to write the result back.
     */
    public int companyIndex, accountIndex;
    /**
     * Raw BXCompany list from the last successful response; its selection flags are the single
     * source of selection state, and it stays null until a non-empty list arrives.
     */
    public List companies;
    /**
     * Read once when the fragment is constructed; caps the total number of selected accounts
     * across all companies, not per company.
     */
    public final int compareNumber = SpUtils.getInstance().decodeInt(SpUtils.SpKey.keyCompareNumber);
    public RenewalUtil renewalUtil;
    /**
     * Latest sticky quote bitmap; takeScreenshot processes it once and then clears it.
     */
    public QuoteProcessBitmapBean quoteBitmapBean;
    public ActivityResultLauncher repairCodeLauncher;
    public final ActivityResultLauncher agreementLauncher;
    public PriceCompanyRecycleAdapter companyAdapter;
    /**
     * Last non-empty clause list, or null; the checkbox click opens its first entry.
     */
    public List clauses;
    /**
     * Company code whose clauses were last requested, so repeated refreshes for the same first
     * company skip the network call.
     */
    public String agreementInsCode;

    public PriceComparisonCompanyFragment() {
        // Activity result launchers have to be registered before the fragment is created, which is
        // why both registrations live in the constructor rather than in initView.
        repairCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onRepairCodeResult(result);
                });

        agreementLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onAgreementResult(result);
                });
    }

    private void onRepairCodeResult(ActivityResult result) {
        // A cancelled result, or a result without data, leaves the account list unchanged.
        if (result != null && result.getData() != null
                && result.getResultCode() == Activity.RESULT_OK) {
            AccountAndCodeBean accountAndCodeBean =
                    result.getData().getParcelableExtra(Contacts.intentAccountAndCodeBean);

            // The returned bean replaces the list entry at the indices saved before the launch, so
            // whatever the repair screen returned becomes the account shown in the row.
            if (accountAndCodeBean != null) {
                ((BXCompany) companies.get(companyIndex))
                        .getAccountList()
                        .set(accountIndex, accountAndCodeBean);
                if (companyAdapter != null) companyAdapter.notifyCurrent();
            }
        }
    }

    private void onAgreementResult(ActivityResult result) {
        // Only RESULT_OK ticks the box; it also stores today's date under
        // keyCompanyDialogShowTime.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            getViewBinding().tvCheck.setSelected(true);
            SpUtils.getInstance().encode(
                    SpUtils.SpKey.keyCompanyDialogShowTime, DateUtils.getStringToday());
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 获取车总数据
        passBean = mCreateOrderActivity.getPassBean();
        // Without a PassBean nothing is set up and no request is sent.
        if (passBean == null) return;
        // 设置标题
        getViewBinding().instanceCompanyTitle.getCenterTextView()
                .setText(TextUtils.isEmpty(passBean.getLicenseNo()) ? "新车" : passBean.getLicenseNo());
        // 设置提示
        getViewBinding().llTips.tips.setText(String.format(
                UIUtils.getString(R.string.compareHint), compareNumber, compareNumber));
        // The compare hint appears only until the keyComparePrice flag is set, which
        // showCompareHint does, so it shows once; the 1000 ms delay defers it past the first
        // layout.
        if (!SpUtils.getInstance().getComparePrice()) {
            delayTime(1000, () -> {
                showCompareHint();
                return null;
            });
        }
        // Sets the initial tick state before the list loads.
        refreshCheckState();
        requestCompanies();
        bindClickListeners();
    }

    /**
     * All three views route to onClick, which dispatches on the view id.
     */
    private void bindClickListeners() {
        getViewBinding().instanceCompanyTitle.setOnLeftClickListener(this);
        getViewBinding().tvCheck.setOnClickListener(this);
        getViewBinding().btnNext.setOnClickListener(this);
    }

    @Override
    @NonNull
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    @NonNull
    public FragmentPriceCompanyBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentPriceCompanyBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void addLiveDataObserver() {
        // The company request drives the loading dialog; transport errors open the same retry
        // dialog as a failed response.
        viewModel.getInsuranceCompanyResponseMutableResourceLiveData().observe(
                getViewLifecycleOwner(),
                this::handleCompanyResponse,
                this::showApiError,
                this::setLoadingDialogVisible
        );

        // The clause request passes null for its error and loading callbacks, so only delivered
        // responses are handled.
        viewModel.getInsureClauseListResponseMutableResourceLiveData().observe(
                getViewLifecycleOwner(),
                this::handleClauseResponse,
                null,
                null
        );

        viewModel.getInsuranceConfigAppResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::handleInsuranceConfig, T::showToast, this::setLoadingDialogVisible);

        // Created here because it needs the view lifecycle owner; fetchRuleInfo and proceedToFill
        // do nothing while it is null.
        renewalUtil = new RenewalUtil(mCreateOrderActivity, getViewLifecycleOwner(), viewModel);
        observeQuoteBitmap();
    }

    /**
     * Called from initView and from the retry button; sends the current order number so the server
     * can return an updated one.
     */
    private void requestCompanies() {
        viewModel.companies(
                SpUtils.getInstance().getCity(), SpUtils.getInstance().getToken(), passBean.getOrder()
        );
    }

    private void handleCompanyResponse(InsuranceCompanyResponse response) {
        // The order number is taken from every response, successful or not, before the outcome is
        // checked.
        passBean.setOrder(StringUtils.trimNull(response.getOrder()));
        if (response.isSuccess()) {
            // Must run before setupCompanyList, because findSelectedIndex reads the
            // lastCompanyCode it sets.
            initCompanySelection();
            if (response.companies != null && response.companies.size() > 0) {
                companies = response.companies;
                setupCompanyList();
            } else {
                showErrorDialog("当前未查到可支持保险公司，请联系总部技术人员处理");
            }
        } else {
            showErrorDialog(response.getDesc());
        }
    }

    private void showApiError(ApiException exception) {
        showErrorDialog(exception.getDisplayMessage());
    }

    /**
     * Both buttons get their Dialog back from the clicked view's tag to dismiss it.
     */
    private void showErrorDialog(String message) {
        DialogTool.createTwoButErrorStyleOne(mCreateOrderActivity, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, message, "返回首页", "立即重试",
                view -> {
                    onBackHomeClick(view);
                }, view -> {
                    onRetryClick(view);
                });
    }

    private void observeQuoteBitmap() {
        // observeSticky delivers a bitmap that was posted before this fragment started observing.
        LiveEventBus.get(Contacts.EVENT_QUOTE_BITMAP, QuoteProcessBitmapBean.class).
                observeSticky(getViewLifecycleOwner(), bitmap -> {
                    setQuoteBitmap(bitmap);
                });
    }

    private void handleClauseResponse(InsureClauseListResponse response) {
        if (response.isSuccess()) {
            // A missing or empty clause list resets the text to its prefix and clears the
            // clauses field. On failure the old links stay on screen.
            if (response.getClauses() != null && response.getClauses().size() > 0) {
                clauses = response.getClauses();
                showClauses(response.getClauses());
            } else {
                clauses = null;
                showClauses(new ArrayList<>());
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    private void handleInsuranceConfig(InsuranceConfigAppResponse response) {
        // Runs only for a successful response with at least one insurance; every other case only
        // shows a message and does not navigate.
        if (response.isSuccess() && response.getInsurances() != null
                && response.getInsurances().size() > 0) {
            List<InstanceDetails> instanceDetailsList;
            // Keeps the existing insurances minus every type-3 entry, then appends the type-3
            // entries from the config. Example: existing [type 1 A, type 3 B] and config [type 3 C
            // with model code, type 3 D without] give [A, C].
            if (passBean.getResponse() != null
                    && passBean.getResponse().getInsurances() != null
                    && !passBean.getResponse().getInsurances().isEmpty()) {
                instanceDetailsList = passBean.getResponse().getInsurances();
                // Removing through the iterator avoids a ConcurrentModificationException while
                // filtering the list in place.
                Iterator<InstanceDetails> iterator = instanceDetailsList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getType() == 3) {
                        iterator.remove();
                    }
                }
            } else {
                instanceDetailsList = new ArrayList<>();
            }

            for (AppInsurance appInsurance : response.getInsurances()) {
                if (appInsurance.getType() == 3) {
                    // Type-3 config entries without a default model code are dropped.
                    if (!TextUtils.isEmpty(appInsurance.getDefaultModelCode())) {
                        InstanceDetails instanceDetails = new InstanceDetails();
                        instanceDetails.setInsCode(appInsurance.getInsCode());
                        instanceDetails.setInsName(appInsurance.getInsName());
                        instanceDetails.setModelCode(appInsurance.getDefaultModelCode());
                        instanceDetailsList.add(instanceDetails);
                    }
                }
            }

            // When the PassBean has no response, the merged list is built but not stored anywhere.
            if (passBean.getResponse() != null) {
                passBean.getResponse().setInsurances(instanceDetailsList);
            }

            // submitOrder is the order that requestInsuranceNest was called with, since
            // proceedToFill receives it from submitCompanies.
            if (submitOrder != null) {
                mCreateOrderActivity.switchFragment(FillCarinFragment.newInstance(submitOrder), Boolean.TRUE);
            }
        } else {
            T.showToast("增值服务更换异常");
        }
    }

    private void setupCompanyList() {
        // Repair choices are reset before each bind, so a reloaded list always starts on the
        // no-repair-code label.
        clearRepairSelections();
        // Called before the adapter exists so the preselected row is already flagged on the first
        // bind.
        int selectedPosition = findSelectedIndex(companies, lastCompanyCode);
        companyAdapter = new PriceCompanyRecycleAdapter(
                mCreateOrderActivity, companies, lastBiCompanyCode, ciEndTime);
        companyAdapter.setTextAlterClickListener(new PriceCompanyRecycleAdapter.TextAlterClickListener() {
            @Override
            public void alter(int index, int accountIndex) {
                // Saved to fields because the result callback has no other link back to the edited
                // account.
                companyIndex = index;
                PriceComparisonCompanyFragment.this.accountIndex = accountIndex;
                openRepairCode();
            }

            @Override
            public void companyItemClick(PriceCompanyItemAdapter adapter, AccountAndCodeBean bean) {
                // Selecting a new account is refused once the count reaches compareNumber;
                // deselecting is always allowed. With compareNumber 3 and three accounts selected,
                // a fourth tap shows the limit message, but after one is cleared the next tap
                // succeeds.
                if (!bean.isAccountSelect()) {
                    if (getSelectedAccountCount() >= compareNumber) {
                        T.showToast("最多只能选择" + compareNumber + "个帐号");
                    } else {
                        bean.setAccountSelect(!bean.isAccountSelect());
                        adapter.notifyCurrent();
                        refreshAgreement();
                        updateNextButton();
                    }
                } else {
                    bean.setAccountSelect(!bean.isAccountSelect());
                    adapter.notifyCurrent();
                    refreshAgreement();
                    updateNextButton();
                }
            }
        });

        companyAdapter.setOnItemClickListener((position, item) -> {
            // Tapping a selected company clears it and all of its accounts. Tapping another
            // company first drops other companies that have no selected account, even when the
            // limit then blocks this selection.
            if (item.isCompanySelect()) {
                deselectCompany(position);
            } else {
                deselectOtherCompanies(position);
                if (getSelectedAccountCount() >= compareNumber) {
                    T.showToast("最多只能选择" + compareNumber + "个帐号");
                } else {
                    selectCompany((BXCompany) companies.get(position));
                }
            }
            // The adapter, clause links and button label are refreshed in every branch, including
            // when the limit blocked the selection.
            companyAdapter.notifyCurrent();
            refreshAgreement();
            updateNextButton();
        });

        RecyclerViewNoBugLinearLayoutManager manager =
                new RecyclerViewNoBugLinearLayoutManager(mCreateOrderActivity);
        getViewBinding().recyCompany.setLayoutManager(manager);
        getViewBinding().recyCompany.addItemDecoration(
                Divider.builder()
                        .height(UIUtils.getDimens(R.dimen.space_10))
                        .color(UIUtils.getColor(R.color.transparent))
                        .drawLastRow(true)
                        .build()
        );
        getViewBinding().recyCompany.setItemAnimator(new NoAlphaItemAnimator());
        getViewBinding().recyCompany.setAdapter(companyAdapter);
        // Brings the preselected row into view; the index is 0 in copy mode 0.
        getViewBinding().recyCompany.scrollToPosition(selectedPosition);

        // Requests clauses for any company preselected by findSelectedIndex.
        refreshAgreement();
    }

    private void clearRepairSelections() {
        // Only accounts that offer a repair list are reset, to the no-repair-code label and an
        // empty code; fillOrder later turns that label back into an empty repair name.
        for (BXCompany company : (List<BXCompany>) companies) {
            if (company.getAccountList() != null && company.getAccountList().size() > 0) {
                for (AccountAndCodeBean account : company.getAccountList()) {
                    if (account.getRepairList() != null && account.getRepairList().size() > 0) {
                        account.setRepairName_("不使用送修码");
                        account.setRepairCode_("");
                    }
                }
            }
        }
    }

    public final void initCompanySelection() {
        // Copy modes 1 and 2 preselect the response's company code and send no previous BI code or
        // CI end time to the adapter. Other modes preselect the previous BI company and also pass
        // its CI end time.
        if (passBean.getCopy() == 1 || passBean.getCopy() == 2) {
            lastBiCompanyCode = "";
            ciEndTime = "";
            if (passBean.getResponse() != null && !TextUtils.isEmpty(passBean.getResponse().getCompanyCode())) {
                lastCompanyCode = passBean.getResponse().getCompanyCode();
            } else {
                lastCompanyCode = "";
            }
        } else {
            if (passBean.getResponse() != null && !TextUtils.isEmpty(passBean.getResponse().getLastBiCompanyCode())) {
                lastBiCompanyCode = passBean.getResponse().getLastBiCompanyCode();
            } else {
                lastBiCompanyCode = "";
            }
            lastCompanyCode = lastBiCompanyCode;
            if (passBean.getResponse() != null && !TextUtils.isEmpty(passBean.getResponse().getCiEndTime())) {
                ciEndTime = passBean.getResponse().getCiEndTime();
            } else {
                ciEndTime = "";
            }
        }
    }

    // 选中上次投保的公司（找不到时选中第一个），返回其位置
    public final int findSelectedIndex(List companies, String lastCompanyCode) {
        // Copy mode 0 returns 0 without selecting anything. Otherwise the list must be non-empty,
        // which handleCompanyResponse ensures. Example: codes [A, B, C] with last code B select B
        // and return 1; with an empty last code A is selected and 0 returned.
        if (passBean.getCopy() == 0) return 0;
        boolean isSelected = false;
        int selectedIndex = 0;

        for (int i = 0; i < companies.size(); i++) {
            if (((BXCompany) companies.get(i)).getInsCode().equals(lastCompanyCode)) {
                selectCompany((BXCompany) companies.get(i));
                selectedIndex = i;
                isSelected = true;
                break;
            }
        }
        if (!isSelected) selectCompany((BXCompany) companies.get(0));
        return selectedIndex;
    }

    /**
     * Calls equals on companyCode, so it needs a non-null first argument; proceedToFill passes
     * lastCompanyCode, which initCompanySelection never leaves null.
     */
    private boolean isDifferent(String companyCode, String preCompanyCode) {
        return !companyCode.equals(preCompanyCode);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.example.insurance.R.id.btn_next) {
            // Checks run in order: double-click guard, list present, at least one account
            // selected, agreement ticked; screenshots are taken before the order is built.
            if (!ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.btn_next)) {
                if (companies != null && companies.size() != 0) {
                    List selectedCompanies = getSelectedCompanies();
                    if (selectedCompanies.size() == 0) {
                        T.showToast("请选择保险公司和出单账号");
                    } else if (!getViewBinding().tvCheck.isSelected()) {
                        T.showToast("请阅读并同意保险公司协议和相关条款");
                    } else {
                        takeScreenshot();
                        submitCompanies(selectedCompanies);
                    }
                } else {
                    T.showToast("没有保险公司列表");
                }
            }
        } else if (v.getId() == com.example.insurance.R.id.tv_check) {
            // An unticked box opens the first clause, and only an OK result from that screen ticks
            // it; without clauses an empty title and URL are sent. A ticked box is simply
            // unticked.
            if (!getViewBinding().tvCheck.isSelected()) {
                String title = clauses == null ? "" : ((InsureClauseBean) clauses.get(0)).getName();
                String linkUrl = clauses == null ? "" : ((InsureClauseBean) clauses.get(0)).getLinkUrl();
                openAgreement(title, linkUrl);
            } else {
                getViewBinding().tvCheck.setSelected(false);
            }
        }
    }

    public final void onBackHomeClick(View view) {
        // Navigates to the main activity by route, then dismisses the dialog kept in the button's
        // tag.
        TheRouter.build("http://therouter.com/app/MainActivity")
                .navigation(mCreateOrderActivity);
        ((Dialog) view.getTag()).dismiss();
    }

    public final void onRetryClick(View view) {
        // Sends the company request again; its response replaces the list and rebinds the adapter.
        requestCompanies();
        ((Dialog) view.getTag()).dismiss();
    }

    public final void setQuoteBitmap(QuoteProcessBitmapBean bean) {
        quoteBitmapBean = bean;
    }

    private void takeScreenshot() {
        // The pending renewal bitmap is processed with its own capture time and then cleared, so
        // it is handed over only once per event.
        if (quoteBitmapBean != null) {
            OperationProcessImage.newBuilder()
                    .orderNo(passBean.getOrder())
                    .screenshotTime(quoteBitmapBean.getTime())
                    .processImages(ProcessImages.RENEWAL)
                    .build()
                    .processView(quoteBitmapBean.getBitmap());
            quoteBitmapBean = null;
        }

        // The title, tips and bottom bar are passed with the recycler view so the list screen is
        // processed together with its surrounding chrome.
        List<ViewToBitmapBean> views = new ArrayList<>();
        views.add(new ViewToBitmapBean(getViewBinding().instanceCompanyTitle));
        views.add(new ViewToBitmapBean(getViewBinding().llTips.tips));
        views.add(new ViewToBitmapBean(getViewBinding().llBottom));

        OperationProcessImage.newBuilder()
                .orderNo(passBean.getOrder())
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.CHOOSE_COMPANY)
                .build()
                .processWithRecycleView(getViewBinding().recyCompany, views, 2);
    }

    private void refreshCheckState() {
        // The box starts ticked exactly when StringUtils.isShowAgreementDialog(2) returns false.
        getViewBinding().tvCheck.setSelected(
                !StringUtils.isShowAgreementDialog(2));
    }

    private void showClauses(List clauses) {
        // Rebuilds from the first seven characters of the current text each time, so earlier links
        // are replaced, not appended; the text must hold at least seven characters.
        if (clauses == null) return;

        SpannableStringBuilder clickableSpan = new SpannableStringBuilder(
                getViewBinding().tvXieyi.getText().toString().substring(0, 7));

        int start = clickableSpan.length();
        String title;
        // Each clause is appended as its name in book-title brackets, with a span covering the
        // brackets too. Example: a 7-character prefix and clause X give the span [7, 10), and the
        // loop's update step moves start to 10 for the next clause.
        for (Iterator iterator = clauses.iterator(); iterator.hasNext();
             start = clickableSpan.length()) {
            InsureClauseBean clause = (InsureClauseBean) iterator.next();
            title = clause.getName();
            String linkUrl = clause.getLinkUrl();
            clickableSpan.append("《").append(title).append("》");
            clickableSpan.setSpan(new PriceComparisonCompanyFragment.MyClickableSpan(title, linkUrl),
                    start, clickableSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        getViewBinding().tvXieyi.setText(clickableSpan);
        // LinkMovementMethod is needed for the spans to receive taps; the transparent highlight
        // hides the tap background.
        getViewBinding().tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        getViewBinding().tvXieyi.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));
    }

    private void openAgreement(String title, String url) {
        // The result of this screen goes to onAgreementResult, whether it was opened from the
        // checkbox or from a clause link.
        Intent intent = new Intent(requireContext(), AgreementActivity.class);
        PreviewBuilder builder = PreviewBuilder.with()
                .setShowTitle(false)
                .setTitle(title)
                .setFileUrl(url)
                .build();
        intent.putExtra(Contacts.intentPreviewBuilder, builder);
        agreementLauncher.launch(intent);
    }

    public static PriceComparisonCompanyFragment newInstance() {
        return new PriceComparisonCompanyFragment();
    }

    private void refreshAgreement() {
        // The clauses follow the first selected company after the priority sort. An empty
        // selection clears the links and the cached code, so the next selection always sends a
        // request.
        List selectedCompanies = getSelectedCompanies();
        if (selectedCompanies.size() == 0) {
            showClauses(new ArrayList<>());
            agreementInsCode = "";
        } else {
            // Skips the request when the first company has not changed.
            if (!TextUtils.isEmpty(agreementInsCode)
                    && agreementInsCode.equals(((BXCompany) selectedCompanies.get(0)).getInsCode())) {
                return;
            }
            agreementInsCode = ((BXCompany) selectedCompanies.get(0)).getInsCode();
            viewModel.getAgreementList(
                    SpUtils.getInstance().getToken(),
                    SpUtils.getInstance().getCity(),
                    agreementInsCode,
                    "QUOTED"
            );
        }
    }

    private void selectCompany(BXCompany company) {
        // A company with exactly one account gets it selected automatically; with several accounts
        // the list is shown and the user must choose. A company with no accounts keeps its list
        // hidden, so it never counts as selected.
        company.setCompanySelect(true);
        if (company.getAccountList() != null && company.getAccountList().size() != 0) {
            if (company.getAccountList().size() == 1) {
                company.setShowAcountList(true);
                company.getAccountList().get(0).setAccountSelect(true);
            } else {
                company.setShowAcountList(true);
            }
        } else {
            company.setShowAcountList(false);
        }
    }

    /**
     * Clears the row flag, hides the account list and unselects every account, so a reselected
     * company starts with no accounts chosen.
     */
    public final void deselectCompany(int position) {
        BXCompany selectedCompany = (BXCompany) companies.get(position);
        selectedCompany.setCompanySelect(false);
        selectedCompany.setShowAcountList(false);
        if (selectedCompany.getAccountList() != null
                && selectedCompany.getAccountList().size() > 0) {
            for (AccountAndCodeBean accountAndCodeBean
                    : selectedCompany.getAccountList()) {
                accountAndCodeBean.setAccountSelect(false);
            }
        }
    }

    // 其他公司若没有已选账号则取消选中
    public final void deselectOtherCompanies(int selectedPosition) {
        // Companies with no accounts are always deselected; companies that still have a selected
        // account stay selected, which keeps multi-company comparisons alive.
        for (int i = 0; i < companies.size(); i++) {
            if (i != selectedPosition) {
                BXCompany company = (BXCompany) companies.get(i);
                if (company.getAccountList() == null || company.getAccountList().size() == 0) {
                    company.setCompanySelect(false);
                    company.setShowAcountList(false);
                } else {
                    Iterator accountIterator = company.getAccountList().iterator();
                    boolean hasSelected = false;
                    while (accountIterator.hasNext()) {
                        AccountAndCodeBean account =
                                (AccountAndCodeBean) accountIterator.next();
                        if (account.isAccountSelect()) {
                            hasSelected = true;
                            break;
                        }
                    }
                    if (!hasSelected) {
                        company.setCompanySelect(false);
                        company.setShowAcountList(false);
                    }
                }
            }
        }
    }

    /**
     * Counts only accounts in companies that are flagged selected and show their list. Example:
     * company A with 2 of 3 accounts selected and company B selected but with its list hidden give
     * 2.
     */
    public final int getSelectedAccountCount() {
        int count = 0;
        for (int i = 0; i < companies.size(); i++) {
            BXCompany company = (BXCompany) companies.get(i);
            if (company.isCompanySelect()
                    && company.isShowAcountList() && company.getAccountList() != null
                    && company.getAccountList().size() > 0) {
                for (AccountAndCodeBean account : company.getAccountList()) {
                    if (account.isAccountSelect()) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public final void showCompareHint() {
        DialogInsuranceTool.createOneButtonNew(
                mCreateOrderActivity,
                13,
                String.format(UIUtils.getString(R.string.compareHint2), compareNumber, compareNumber),
                view -> {
                    ((Dialog) view.getTag()).dismiss();
                }
        );
        // Set when the dialog is shown, not when it is closed, so it appears only once.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyComparePrice, Boolean.TRUE);
    }

    /**
     * An inner class, so taps can call the fragment's openAgreement with this clause's title and
     * URL.
     */
    public class MyClickableSpan extends ClickableSpan {
        public final String title;
        public final String linkUrl;

        public MyClickableSpan(String title, String linkUrl) {
            this.title = title;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(@NonNull View view) {
            openAgreement(title, linkUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the app's link colour without an underline, overriding the default
            // span style.
            ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
            ds.setUnderlineText(false);
        }
    }

    public final void updateNextButton() {
        // Example: two selected accounts give the base label followed by the selected count 2.
        getViewBinding().btnNext.setText(getSelectedAccountCount() == 0 ?
                "继续报价" : "继续报价，已选" + getSelectedAccountCount() + "个");
    }

    private void openRepairCode() {
        Intent intent = new Intent(mCreateOrderActivity, RepairCodeActivity.class);
        // Sends the account at the saved indices; onRepairCodeResult writes the returned bean back
        // to the same position.
        intent.putExtra(Contacts.intentAccountAndCodeBean,
                (Parcelable) ((BXCompany) companies.get(companyIndex))
                        .getAccountList().get(accountIndex));
        repairCodeLauncher.launch(intent);
    }

    public final List getSelectedCompanies() {
        // Returns new BXCompany objects from clone(), each holding cloned selected accounts and an
        // id equal to its position in companies, so later sorting and id writes go to the clones.
        List selectedList = new ArrayList();

        for (int i = 0; i < companies.size(); i++) {
            BXCompany company = (BXCompany) companies.get(i);
            if (company.isCompanySelect() && company.isShowAcountList() &&
                    company.getAccountList() != null && company.getAccountList().size() > 0) {

                List<AccountAndCodeBean> accounts = new ArrayList<>();

                for (AccountAndCodeBean account : company.getAccountList()) {
                    if (account.isAccountSelect()) {
                        accounts.add(account.clone());
                    }
                }

                BXCompany selectedCompany = company.clone();
                selectedCompany.setAccountList(accounts);
                selectedCompany.setId(i);
                selectedList.add(selectedCompany);
            }
        }

        // Drops companies that are flagged selected but have no selected account.
        Iterator iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            BXCompany company = (BXCompany) iterator.next();
            if (company.getAccountList() == null || company.getAccountList().size() == 0) {
                iterator.remove();
            }
        }

        // Sorts by ascending priority, so the first element is the company used for clauses and
        // for the order's primary fields. Example: priorities 5 and 2 put the priority-2 company
        // first.
        Collections.sort(selectedList, new Comparator<BXCompany>() {
            @Override
            public int compare(BXCompany o1, BXCompany o2) {
                return o1.getPriority() - o2.getPriority();
            }
        });

        return selectedList;
    }

    public final void submitCompanies(List selectedCompanies) {
        L.d(JsonUtil.jsonFromObject(selectedCompanies));

        submitOrder = new SubmitOrder();
        submitOrder.setCity(SpUtils.getInstance().getCity());
        submitOrder.setOrder(passBean.getOrder());
        // Price comparison is off only for one company with one account; two accounts in one
        // company, or any two companies, turn it on.
        submitOrder.setPriceComparison(selectedCompanies.size() == 1 ?
                ((BXCompany) selectedCompanies.get(0)).getAccountList().size() != 1 : true);

        fillOrder(selectedCompanies, submitOrder);

        L.d("companyName--------", "保险公司名称：" + submitOrder.getCompanyName());
        L.d("companyCode--------", "保险公司Code：" + submitOrder.getCompany());
        L.d("repairCode--------", "送修码code：" + submitOrder.getRepairCode());
        L.d("repairName----------", "送修码名称：" + submitOrder.getRepairName());
        L.d("insAccount---------", "出单账号：" + submitOrder.getInsAccount());
        L.d("order---------", "虚拟订单号是：" + submitOrder.getOrder());

        // The tick state is reapplied after a submit.
        refreshCheckState();
        fetchRuleInfo(submitOrder);
    }

    public final void fillOrder(List selectedCompanies, SubmitOrder order) {
        // Primary company, repair and account fields all come from the first account of the
        // highest-priority company, before the list is re-sorted.
        order.setCompany(((BXCompany) selectedCompanies.get(0)).getInsCode());
        order.setCompanyName(((BXCompany) selectedCompanies.get(0)).getInsName());

        order.setRepairCode(((BXCompany) selectedCompanies.get(0)).getAccountList().get(0).getRepairCode_());

        // The no-repair-code label set by clearRepairSelections is sent as an empty repair name.
        if (!TextUtils.isEmpty(((BXCompany) selectedCompanies.get(0)).getAccountList().get(0).getRepairName_()) &&
                ((BXCompany) selectedCompanies.get(0)).getAccountList().get(0).getRepairName_().equals("不使用送修码")) {
            order.setRepairName("");
        } else {
            order.setRepairName(((BXCompany) selectedCompanies.get(0)).getAccountList().get(0).getRepairName_());
        }

        order.setInsAccount(((BXCompany) selectedCompanies.get(0)).getAccountList().get(0).getInsAccount());

        // Restores the adapter order using the ids from getSelectedCompanies, in the caller's
        // list. Example: priority order [C id 2, A id 0] keeps C as primary but stores [A, C].
        Collections.sort(selectedCompanies, new Comparator<BXCompany>() {
            @Override
            public int compare(BXCompany o1, BXCompany o2) {
                return o1.getId() - o2.getId();
            }
        });

        order.setBxCompanyList(selectedCompanies);
    }

    public final void fetchRuleInfo(SubmitOrder order) {
        if (renewalUtil != null) {
            // The rule info is stored on the order before proceedToFill, so all three routes see
            // it.
            renewalUtil.getRuleInfo(order.getCompanyStrings(), order.getOrder(), ruleInfo -> {
                order.setCompanyInfo(ruleInfo);
                proceedToFill(order);
            });
        }
    }

    public final void proceedToFill(SubmitOrder order) {
        // Three routes: re-query the renewal and then navigate; navigate at once; or, for copy
        // mode 1 with exactly one company that differs from lastCompanyCode and a response type
        // above 1, refresh the insurance config first.
        if (needRenewalQuery(passBean, order)) {
            if (renewalUtil != null) {
                renewalUtil.queryRenewalAgain(
                        passBean.getResponse().getLicenseNo(),
                        passBean.getCarKindCodeBean().getCode(),
                        passBean.getResponse().getVin(),
                        response -> {
                            // A null renewal response keeps the old data, but navigation still
                            // happens.
                            if (response != null) {
                                passBean.setResponse(response);
                            }
                            mCreateOrderActivity.switchFragment(FillCarinFragment.newInstance(order), Boolean.TRUE);
                        }
                );
            }
        } else if (passBean.getCopy() != 1 ||
                order.getBxCompanyList() == null
                || order.getBxCompanyList().size() != 1
                || !isDifferent(lastCompanyCode, order.getCompany())
                || passBean.getResponse() == null ||
                passBean.getResponse().getType() <= 1) {
            mCreateOrderActivity.switchFragment(FillCarinFragment.newInstance(order), Boolean.TRUE);
        } else {
            requestInsuranceNest(order);
        }
    }

    public final void requestInsuranceNest(SubmitOrder order) {
        JsonObject params = new JsonObject();
        // The payload is built from the order's company list plus the vehicle fields of the
        // current renewal response; null enroll date and brand name are sent as empty strings.
        InsuranceParamsUtil.INSTANCE.wrapInsListParams(order, params);
        params.addProperty("city", order.getCity());
        if (passBean.getResponse() != null) {
            RenewalBean responseVo = passBean.getResponse();
            params.addProperty("carKindCode", responseVo.getCarKindCode());
            params.addProperty("usedType", responseVo.getCarUsedType());
            params.addProperty("vehicleKindCode", responseVo.getVehicleKindCode());
            params.addProperty("newCarPrice", responseVo.getNewCarPrice());
            params.addProperty("enrollDate", responseVo.getEnrollDate() == null ? "" : responseVo.getEnrollDate());
            params.addProperty("brandName", responseVo.getBrandName() != null ? responseVo.getBrandName() : "");
            params.addProperty("vehicleSeat", responseVo.getVehicleSeat());
            params.addProperty("energyType", responseVo.getEnergyType());
            params.addProperty("energyFlag", responseVo.getEnergyFlag());
            params.addProperty("isNew", passBean.getIsNew());
        }

        // The response returns through handleInsuranceConfig, which navigates with the submitOrder
        // field.
        viewModel.insuranceNestGet(params);
    }

    public final boolean needRenewalQuery(PassBean passBean, SubmitOrder order) {
        // Returns true only outside copy modes 1 and 2, when the companies include PAIC, the car
        // is not new, a VIN is present, and either end time is empty or DateUtils.isPastNowDay
        // returns false for it. Example: both end times present and both past give false.
        if (passBean == null || passBean.getResponse() == null
                || order == null) {
            return false;
        } else if (passBean.getCopy() == 1) {
            return false;
        } else if (passBean.getCopy() == 2) {
            return false;
        } else if (!order.getCompanyStrings().isEmpty()
                && order.getCompanyStrings().contains("PAIC")) {
            if (passBean.getIsNew() != 0) {
                return false;
            } else if (TextUtils.isEmpty(passBean.getResponse().getVin())) {
                return false;
            } else {
                return TextUtils.isEmpty(passBean.getResponse().getBiEndTime())
                        || TextUtils.isEmpty(passBean.getResponse().getCiEndTime())
                        || !DateUtils.isPastNowDay(passBean.getResponse().getBiEndTime())
                        || !DateUtils.isPastNowDay(passBean.getResponse().getCiEndTime());
            }
        } else {
            return false;
        }
    }
}
