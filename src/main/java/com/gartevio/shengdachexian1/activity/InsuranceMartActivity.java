/*
 * Lists non-insurance products for the saved city and filters them by classification, company and
 * tag. init takes a starting classification from the intent, sets up the list, asks NonViewModel
 * for the filter options and the product list, and wires the title bar. Responses come back
 * through the three observers registered in addLiveDataObserver. classifyList, companyList and
 * tagList are filled once for the filter popup, while screenBean holds the current filter;
 * confirming the popup replaces screenBean, redraws the chip row and reloads the list. Tapping an
 * item opens its link, and tapping its introduction fetches details, which then open
 * ProductInformationActivity.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityInsurancemartBinding;
import com.example.insurance.databinding.LayoutChexianItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter;
import com.gartevio.shengdachexian1.base.bean.BxClassifyBean;
import com.gartevio.shengdachexian1.base.bean.InsCompanyBean;
import com.gartevio.shengdachexian1.base.bean.InsRemarkBean;
import com.gartevio.shengdachexian1.base.bean.InsTagBean;
import com.gartevio.shengdachexian1.base.bean.NonInsBean;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.response.InsClassifyResponse;
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse;
import com.gartevio.shengdachexian1.base.response.InsNonResponse;
import com.gartevio.shengdachexian1.dialog.PopupWindowNonins;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.NonViewModel;

import java.util.ArrayList;
import java.util.List;

public class InsuranceMartActivity extends BaseMvvmActivity<ActivityInsurancemartBinding, NonViewModel> implements View.OnClickListener {
    public final String TAG = InsuranceMartActivity.class.getSimpleName();
    /**
     * The current page of products; it is cleared and refilled on each successful list response
     * and handed to martAdapter.
     */
    public final List<NonInsBean> nonInsList = new ArrayList<>();
    /**
     * These three option lists each begin with an "全部" entry that has an empty code, added in
     * loadClassifyFilters; server entries are appended after it by handleClassifyResponse, and the
     * popup reads all three.
     */
    public final List<OrderStatus> companyList = new ArrayList<>();
    public final List<OrderStatus> classifyList = new ArrayList<>();
    public final List<OrderStatus> tagList = new ArrayList<>();

    /**
     * Holds the active filter. It is read by loadNonList and refreshTagView, passed to the popup,
     * and replaced as a whole when the popup is confirmed.
     */
    public OrderScreenBean screenBean = new OrderScreenBean();

    public CxAdapter martAdapter;

    /**
     * Only the latest popup is kept, so toggleFilterPopup can dismiss it if it is still showing.
     */
    public PopupWindowNonins filterPopup;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // Only the classification is preset from the intent; company and status stay empty, so
            // at most one chip is drawn on entry.
            screenBean.setTypeName(StringUtils.trimNull(getIntent().getStringExtra("classifyName")));
            screenBean.setType(StringUtils.trimNull(getIntent().getStringExtra("classifyCode")));
            refreshTagView();
        }
        // The adapter is created before any request is made, so handleNonListResponse finds
        // martAdapter set when data arrives.
        initMartList();
        loadClassifyFilters();
        loadNonList();
        initTitleListeners();
    }

    private void initTitleListeners() {
        viewBinding.titleMart.setOnLeftClickListener(view -> handleOnBackPressedCallback());
        viewBinding.titleMart.setOnRightDrableClickListener(this);
    }

    @Override
    public void addLiveDataObserver() {
        // The classification observer passes null as the last callback, so only the list and
        // detail requests drive the loading dialog.
        viewModel.getInsClassifyResponseMutableResourceLiveData().observe(this, this::handleClassifyResponse, T::showToast, null);

        viewModel.getInsNonResponseMutableResourceLiveData().observe(this, this::handleNonListResponse, T::showToast, this::setLoadingDialogVisible);

        viewModel.getInsNonDetailResponseMutableResourceLiveData().observe(this, this::handleDetailResponse, T::showToast, this::setLoadingDialogVisible);

    }

    private void initMartList() {
        martAdapter = new CxAdapter(null);
        martAdapter.setOnItemClickListener((position, bean) -> onMartItemClick(position, bean));
        martAdapter.setOnViewClickListener((position, bean) -> onMartViewClick(position, bean));
        viewBinding.ryMart.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.ryMart.setAdapter(martAdapter);

    }

    /**
     * Chips are built in a fixed order (classification, company, status), and each is added only
     * when its code is non-empty, while the chip shows the name. Example: type "A" named "X", with
     * company and status empty, gives the single chip "X". With no codes set, the row is hidden
     * and no adapter is set.
     */
    public final void refreshTagView() {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(screenBean.getType())) {
            tags.add(screenBean.getTypeName());
        }
        if (!TextUtils.isEmpty(screenBean.getCompany())) {
            tags.add(screenBean.getCompanyName());
        }
        if (!TextUtils.isEmpty(screenBean.getStatus())) {
            tags.add(screenBean.getStatusName());
        }
        if (tags.isEmpty()) {
            viewBinding.ryTags.setVisibility(View.GONE);
            return;
        }
        viewBinding.ryTags.setVisibility(View.VISIBLE);
        FlexBoxAdapter tagAdapter = new FlexBoxAdapter(tags);
        tagAdapter.setOnItemClickListener(this::onTagClick);
        viewBinding.ryTags.setLayoutManager(createFlexLayoutManager());
        viewBinding.ryTags.setAdapter(tagAdapter);
    }

    /**
     * Every chip opens or closes the whole filter popup; the position and name of the chip are not
     * used.
     */
    public final void onTagClick(int pos, String name) {
        toggleFilterPopup();
    }


    /**
     * A row tap opens the product's link URL, after StringUtils.replaceUrl, with the product name
     * as the title.
     */
    public final void onMartItemClick(int position, NonInsBean bean) {
        IntentUtil.showDialogIntent(this, StringUtils.replaceUrl(bean.getLinkUrl()), bean.getName(), true);
    }

    /**
     * The introduction tap only requests details by uuid; navigation happens later in
     * handleDetailResponse.
     */
    public final void onMartViewClick(int position, NonInsBean bean) {
        viewModel.getNonDetail(bean.getUuid());
    }

    @Override
    @NonNull
    public ActivityInsurancemartBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityInsurancemartBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public NonViewModel createViewModel() {
        return new ViewModelProvider(this).get(NonViewModel.class);
    }

    /**
     * Clearing before adding the "全部" entry keeps a repeated call from stacking duplicates, but
     * the server entries are only added by the response that follows.
     */
    public final void loadClassifyFilters() {
        classifyList.clear();
        classifyList.add(new OrderStatus(R.mipmap.qbu, "全部", "", ""));
        tagList.clear();
        tagList.add(new OrderStatus(R.mipmap.qbu, "全部", "", ""));
        companyList.clear();
        companyList.add(new OrderStatus(R.mipmap.qbu, "全部", "", ""));
        // The city comes from SpUtils, so the options match the city saved there when this runs.
        viewModel.getClassifyList("NON_INS", 0, 0, 1, SpUtils.getInstance().getCity());
    }
    public final void loadNonList() {
        // Empty codes in screenBean, such as the "全部" choices, are passed as they are.
        viewModel.getNonList(SpUtils.getInstance().getCity(), screenBean.getType(), screenBean.getCompany(), screenBean.getStatus());
    }

    /**
     * A failed response leaves the old list and the empty view as they were and only shows the
     * message.
     */
    public final void handleNonListResponse(InsNonResponse response) {
        if (response.isSuccess()) {
            nonInsList.clear();
            if (response.getBeans() != null && response.getBeans().size() > 0) {
                nonInsList.addAll(response.getBeans());
            }
            // The empty view is toggled from the list after refilling, so a success with null or
            // no beans shows it.
            viewBinding.llEmpty.setVisibility(nonInsList.isEmpty() ? View.VISIBLE : View.GONE);
            if (martAdapter != null) martAdapter.setData(nonInsList);
        } else {
            T.showToast(response.getDesc());
        }
    }

    public final void handleDetailResponse(InsNonDetailResponse response) {
        if (response.isSuccess()) {
            Intent intent = new Intent(this, ProductInformationActivity.class);
            // The whole detail response is passed as the extra, so ProductInformationActivity gets
            // the loaded data and does not need to request it again.
            intent.putExtra(Contacts.intentProductDetail, response);
            startActivity(intent);
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Entries are appended after the "全部" entry and get -1 instead of a mipmap icon, with the logo
     * URL and code taken from each bean. Null or empty groups are skipped on their own, so one
     * missing group does not block the others.
     */
    public final void handleClassifyResponse(InsClassifyResponse response) {
        if (response.isSuccess()) {
            if (response.getClassifyBeans() != null && response.getClassifyBeans().size() > 0) {
                for (BxClassifyBean classifyBean : response.getClassifyBeans()) {
                    classifyList.add(new OrderStatus(-1, classifyBean.getName(), classifyBean.getListLogoUrl(), classifyBean.getCode()));
                }
            }
            if (response.getTagBeans() != null && response.getTagBeans().size() > 0) {
                for (InsTagBean insTagBean : response.getTagBeans()) {
                    tagList.add(new OrderStatus(-1, insTagBean.getName(), insTagBean.getListLogoUrl(), insTagBean.getCode()));
                }
            }
            if (response.getCompanyBeans() != null && response.getCompanyBeans().size() > 0) {
                for (InsCompanyBean insCompanyBean : response.getCompanyBeans()) {
                    companyList.add(new OrderStatus(-1, insCompanyBean.getName(), insCompanyBean.getLogoUrl(), insCompanyBean.getCode()));
                }
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Only a view with id R.id.iv_next opens the popup; other ids reaching this listener do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_next) {
            toggleFilterPopup();
        }

    }

    /**
     * Shared by the chip row and every list item's remark tags: items flow left to right, wrap
     * onto new lines, start at the left and are centred vertically.
     */
    public final FlexboxLayoutManager createFlexLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        return layoutManager;
    }

    /**
     * Acts as a toggle: a showing popup is only dismissed. Otherwise a new popup is built from the
     * current option lists and screenBean, so it always reflects the latest filter.
     */
    private void toggleFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            return;
        }
        filterPopup = new PopupWindowNonins(this,classifyList, companyList, tagList, screenBean);
        filterPopup.setOnConfirmClickListener(new PopupWindowNonins.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(OrderScreenBean classifiedBean) {
                // The popup returns the bean to use, and it replaces screenBean; the chip row is
                // then redrawn and the list reloaded with the new codes.
                screenBean = classifiedBean;
                refreshTagView();
                loadNonList();
            }

            @Override
            public void diyClick() {

            }
        });
        // Anchored to the title bar and given the list container's height as its second argument.
        filterPopup.show(viewBinding.titleMart, viewBinding.rlListContainer.getHeight());
    }

    /**
     * Inner class so that bindRemarkTags can reuse the activity's createFlexLayoutManager; it is
     * created with a null list and gets its data through setData.
     */
    public class CxAdapter extends BaseRecyclerAdapter<NonInsBean> {
        public CxAdapter(List<NonInsBean> list) {
            super(list);
        }

        /**
         * Turns each remark into one chip string in order; a null or empty remark list hides the
         * row instead of showing an empty one.
         */
        public final void bindRemarkTags(RecyclerView rv, List<InsRemarkBean> remarkBeans) {
            if (remarkBeans == null || remarkBeans.size() == 0) {
                rv.setVisibility(View.GONE);
                return;
            }
            rv.setVisibility(View.VISIBLE);

            List<String> labelList = new ArrayList<>();
            for (InsRemarkBean bean2 : remarkBeans) {
                labelList.add(bean2.getRemark());
            }
            FlexBoxAdapter flexBoxAdapter = new FlexBoxAdapter(labelList);
            rv.setLayoutManager(createFlexLayoutManager());
            rv.setAdapter(flexBoxAdapter);
        }

        /**
         * The clicked view is accepted but not passed on; only the position and bean reach
         * onViewClickListener.
         */
        public final void dispatchViewClick(int pos, NonInsBean bean, View view) {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(pos, bean);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ChexianItemHolder(LayoutChexianItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, NonInsBean data) {
            // Only holders made by onCreate are bound; any other holder type is left as it is.
            if (holder instanceof ChexianItemHolder) {
                ChexianItemHolder chexianItemHolder = (ChexianItemHolder) holder;
                CityAndLogoUtils.setImageForUrl(chexianItemHolder.getBinding().ivLogo, data.getLogoUrl());//商品logo
                chexianItemHolder.getBinding().tvTitle.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());//商品名称
                chexianItemHolder.getBinding().tvDes.setText(TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc());//商品描述
                // The minimum price is parsed as a double and cut to an int, so "128.9" shows as
                // "128" and "99" stays "99"; an empty price shows nothing.
                chexianItemHolder.getBinding().tvPrice.setText(TextUtils.isEmpty(data.getMinPrice()) ? "" : ((int) Double.parseDouble(data.getMinPrice()) + ""));//price价格
                chexianItemHolder.getBinding().tvCompanyName.setText(!TextUtils.isEmpty(data.getCompany()) ? data.getCompany() : "");//投保公司
                //商品详情
                chexianItemHolder.getBinding().tvProductIntroduction.setOnClickListener(v -> dispatchViewClick(position, data, v));
                // Remarks are bound on every bind, so a recycled row always shows the current
                // item's tags or hides the row.
                bindRemarkTags(chexianItemHolder.getBinding().ryTags, data.getRemarks());
            }

        }

        /**
         * Keeps the inflated item binding so onBind can reach the views without looking them up.
         */
        public class ChexianItemHolder extends RecyclerView.ViewHolder {
            public final LayoutChexianItemBinding binding;

            public ChexianItemHolder(LayoutChexianItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public LayoutChexianItemBinding getBinding() {
                return binding;
            }
        }
    }
}
