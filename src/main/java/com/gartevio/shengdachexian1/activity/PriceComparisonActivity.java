/*
 * Shows insurance quotes from several companies side by side so the user can compare prices, and
 * opens the screens that change the quote or show an order. init splits the intent's parcelable
 * list. Every entry except the last becomes a row in compareOrders, and the last is kept as
 * lastOrder, which sets the title, the refresh request and the two bottom buttons. Two
 * OrderViewModel LiveData streams feed back in: a compare refresh replaces matching rows and
 * redraws the list, and an order-detail result opens the detail screen. OrderAdapter2 draws each
 * row as pending, failed or priced, using DealInfoAdapter for the price lines and NestAdapter for
 * the expandable coverage list.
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

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivityPricecomparisonBinding;
import com.example.insurance.databinding.LayoutPricecomparisonItemBinding;
import com.example.insurance.databinding.LayoutQuotepriceBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.gartevio.shengdachexian1.activity.order.QuoteCarInfoActivity;
import com.gartevio.shengdachexian1.activity.order.QuoteSelectCompanyActivity;
import com.gartevio.shengdachexian1.activity.order.QuoteSelectInsuranceActivity;
import com.gartevio.shengdachexian1.adapter.NestAdapter;
import com.gartevio.shengdachexian1.base.bean.DealInfo;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrdersCompareDetailResponse;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.ScrollSpeedLinearLayoutManger;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 价格对比页面
 */
public class PriceComparisonActivity extends BaseMvvmActivity<ActivityPricecomparisonBinding, OrderViewModel> implements View.OnClickListener {
    /**
     * Created in init only when at least one quote is compared, and null otherwise, which is why
     * handleCompareDetail checks it before notifying.
     */
    public OrderAdapter2 adapter;
    //参与比价的保单集合（不含最后一条）
    public final List<OrderDetailsResponse> compareOrders = new ArrayList<>();
    /**
     * The last entry of the intent list is not shown as a row; it supplies the title, the refresh
     * order id and the extra passed by both bottom buttons.
     */
    public OrderDetailsResponse lastOrder;
    /**
     * Holds whichever navigation intent was launched most recently; each launch overwrites it.
     */
    public Intent navIntent;

    /**
     * Only called at the end of init, so when no quote is compared the title and both buttons stay
     * unwired.
     */
    private void bindClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.btnModifyInsurance.setOnClickListener(this);
        viewBinding.btnModifyOther.setOnClickListener(this);
    }

    private void init() {
        if (getIntent() != null) {
            ArrayList<OrderDetailsResponse> list = getIntent().getParcelableArrayListExtra(Contacts.intentResponseList);
            // A missing or empty list leaves compareOrders empty and lastOrder null.
            if (list != null && list.size() > 0) {
                //最后一条作为修改保单时使用
                for (int i = 0; i < list.size(); i++) {
                    // With three entries, indices 0 and 1 go to compareOrders and index 2 becomes
                    // lastOrder; a single entry yields only lastOrder and no rows.
                    if (i != list.size() - 1) {
                        compareOrders.add(list.get(i));
                    } else {
                        lastOrder = list.get(i);
                    }
                }
            }
        }

        // Stops before any view setup when fewer than two entries arrived; past this point
        // lastOrder is non-null, because a non-empty compareOrders means the list also had a last
        // entry.
        if (compareOrders.size() == 0) return;

        viewBinding.title.setCenterText(lastOrder.getLicenseNo() + "-车险询价");
        ScrollSpeedLinearLayoutManger layoutManger = new ScrollSpeedLinearLayoutManger(this);
        // This speed setting governs the smoothScrollToPosition call made when a row is expanded
        // in OrderAdapter2.
        layoutManger.setMillisecondsPerInch(0.5f);
        viewBinding.cyPrice.setLayoutManager(layoutManger);
        viewBinding.cyPrice.setItemAnimator(new NoAlphaItemAnimator());
        // The adapter wraps compareOrders itself, so replacements made in handleCompareDetail show
        // after notifyDataSetChanged.
        adapter = new OrderAdapter2(compareOrders);
        viewBinding.cyPrice.setAdapter(adapter);
        bindClickListeners();
    }

    /**
     * Builds four rows in a fixed order (total, commercial, compulsory, vehicle tax), and the
     * index-based setValue calls depend on that order. Values are formatted with
     * NumberUtil.getForMatDoubleTwo, and "-" marks a part the policy does not include.
     */
    public final List<DealInfo> buildDealInfos(OrderDetailsResponse item) {
        List<DealInfo> list = new ArrayList<>();
        list.add(new DealInfo("总保费", ""));
        list.add(new DealInfo("商业险", ""));
        list.add(new DealInfo("交强险", ""));
        list.add(new DealInfo("车船税", ""));
        list.get(0).setValue(NumberUtil.getForMatDoubleTwo(item.getPremium()));
        // Type 1 fills compulsory and tax, type 2 only commercial, and type 3 all three; any other
        // type leaves rows 1 to 3 as empty strings. Tax shows "-" whenever getIsBuyTax is 0. For
        // example, type 2 gives total, commercial premium, "-", "-".
        switch (item.getType()) {
            case 1://交强险
                list.get(1).setValue("-");
                list.get(2).setValue(NumberUtil.getForMatDoubleTwo(item.getCiPremium()));
                if (item.getIsBuyTax() == 0) {
                    list.get(3).setValue("-");
                } else {
                    list.get(3).setValue(NumberUtil.getForMatDoubleTwo(item.getTax()));
                }
                break;
            case 2://商业险
                list.get(1).setValue(NumberUtil.getForMatDoubleTwo(item.getBiPremium()));
                list.get(2).setValue("-");
                list.get(3).setValue("-");
                break;
            case 3://全险
                list.get(1).setValue(NumberUtil.getForMatDoubleTwo((item.getBiPremium())));
                list.get(2).setValue(NumberUtil.getForMatDoubleTwo((item.getCiPremium())));
                if (item.getIsBuyTax() == 0) {
                    list.get(3).setValue("-");
                } else {
                    list.get(3).setValue(NumberUtil.getForMatDoubleTwo((item.getTax())));
                }
                break;
        }

        return list;
    }

    @Override
    public void addLiveDataObserver() {
        // Refresh results from requestOrderCompare are merged by handleCompareDetail; errors show
        // a toast and the boolean drives the loading dialog.
        viewModel.getOrdersCompareDetailResponseMutableResourceLiveData().observe(this, ordersCompareDetailResponse ->
                        handleCompareDetail(ordersCompareDetailResponse),
                errorMsg -> T.showToast(errorMsg),
                aBoolean -> setLoadingDialogVisible(aBoolean));

        // Results of requestOrderDetail arrive here and go to handleOrderDetail.
        viewModel.getCommonOrderDetailsResponseMutableResourceLiveData().observe(this, orderDetailsResponse ->
                        handleOrderDetail(orderDetailsResponse),
                error -> T.showToast(error),
                aBoolean -> setLoadingDialogVisible(aBoolean));
    }

    /**
     * 查看保单详情
     */
    public final void handleOrderDetail(OrderDetailsResponse result) {
        if (result.isSuccess()) {
            //判断状态是否为待提交核保，是则单独处理
            if (result.getStatus().equals("21")) {
                // The flag is set on the response before it is put in the intent, so the detail
                // screen receives it with the order.
                result.setPriceComparisonVerify(true);
            }
            IntentUtil.jumpOrderDetailIntent(this, result, com.example.common.Contacts.intentOrderListSource);
        } else {
            T.showToast(result.getDesc());
        }
    }

    /**
     * Merges a refreshed compare result: each row is replaced by the first returned order with the
     * same company code and insurance account, and all four strings must be non-empty. The list
     * size never changes, rows without a match stay as they were, and returned orders matching no
     * row are dropped. Rows [A/acc1, B/acc2] with result [B/acc2'] change only the second row.
     */
    public final void handleCompareDetail(OrdersCompareDetailResponse result) {
        if (result.isSuccess()) {
            if (result.getOrders() != null && result.getOrders().size() > 0) {
                for (int i = 0; i < compareOrders.size(); i++) {
                    for (int j = 0; j < result.getOrders().size(); j++) {
                        if (!TextUtils.isEmpty(compareOrders.get(i).getCompanyCode()) && !TextUtils.isEmpty(result.getOrders().get(j).getCompanyCode())
                                && !TextUtils.isEmpty(compareOrders.get(i).getInsAccount()) && !TextUtils.isEmpty(result.getOrders().get(j).getInsAccount())) {
                            if (compareOrders.get(i).getCompanyCode().equals(result.getOrders().get(j).getCompanyCode()) && compareOrders.get(i).getInsAccount().equals(result.getOrders().get(j).getInsAccount())) {
                                //同一保险公司、同一账号的报价，替换为最新结果
                                compareOrders.set(i, result.getOrders().get(j));
                                // Ends the search for this row at its first match, so a later
                                // duplicate in the result is ignored.
                                break;
                            }
                        }
                    }
                }
                if (adapter != null) {
                    // Redraws the whole list, since any subset of rows may have been replaced.
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            T.showToast(result.getDesc());
        }
    }

    //修改保险
    public final void openSelectCompany(OrderDetailsResponse item) {
        // Passes the tapped row's quote, unlike the bottom buttons, which pass lastOrder.
        navIntent = new Intent(PriceComparisonActivity.this, QuoteSelectCompanyActivity.class);
        navIntent.putExtra(Contacts.detailResponse, item);
        startActivity(navIntent);
    }

    /**
     * 查询订单详情
     */
    public final void requestOrderDetail(String order) {
        // The result comes back through the order-detail LiveData observed in addLiveDataObserver.
        viewModel.getOrderDetail(SpUtils.getInstance().getToken(), order, 3);
    }

    /**
     * 刷新比价结果
     */
    public final void requestOrderCompare() {
        // Refreshes the whole comparison with lastOrder's order id, sending an empty string when
        // the id is null.
        viewModel.orderDetailCompare(SpUtils.getInstance().getToken(), lastOrder.getOrder() == null ? "" : lastOrder.getOrder());
    }

    @Override
    public boolean interceptBackPress() {
        // Returning true sends back presses to handleBackPressed instead of the default finish.
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // Opens the main activity through TheRouter with KEY "order" instead of returning to the
        // previous screen; true marks the press as handled.
        TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY", "order").navigation(this);
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.example.insurance.R.id.btn_modifyInsurance) { // 修改保险
            // Skips the launch when ButtonUtils reports a rapid repeat click for this key.
            if (ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.tv_InsuranceModify)) {
                return;
            }
            navIntent = new Intent(PriceComparisonActivity.this, QuoteSelectInsuranceActivity.class);
            // Both the insurance and the car-info changes start from lastOrder, not from any one
            // quote row.
            navIntent.putExtra(Contacts.detailResponse, lastOrder);
            startActivity(navIntent);

        } else if (id == com.example.insurance.R.id.rl_back) {
            handleOnBackPressedCallback();

        } else if (id == com.example.insurance.R.id.btn_modifyOther) { // 修改车险信息
            if (ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.tv_carInfoModify)) {
                return;
            }
            navIntent = new Intent(PriceComparisonActivity.this, QuoteCarInfoActivity.class);
            navIntent.putExtra(Contacts.detailResponse, lastOrder);
            startActivity(navIntent);
        }
    }

    @Override
    public @NonNull ActivityPricecomparisonBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityPricecomparisonBinding.inflate(layoutInflater);
    }

    @Override
    public @NonNull OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    /**
     * Static because it needs nothing from the activity; it only shows the name and value pairs
     * from buildDealInfos.
     */
    public static class DealInfoAdapter extends BaseViewBindingAdapter<DealInfo, LayoutQuotepriceBinding> {

        public DealInfoAdapter(List<DealInfo> mList) {
            super(mList);
        }

        @Override
        public LayoutQuotepriceBinding onBindingView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return LayoutQuotepriceBinding.inflate(layoutInflater, viewGroup, false);
        }

        @Override
        public void onBindingData(BaseHolder<LayoutQuotepriceBinding> holder, DealInfo item, int position) {
            bindDealInfo(holder, item, position);
        }

        public void bindDealInfo(BaseHolder<LayoutQuotepriceBinding> holder, DealInfo item, int position) {
            if (item != null) {
                // Position 0 is the total premium and gets the highlight colour. Both branches set
                // a colour, so a recycled holder never keeps the previous row's colour.
                if (position == 0) {
                    holder.getViewBinding().tvPrice.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FE5858));
                } else {
                    holder.getViewBinding().tvPrice.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
                }
                holder.getViewBinding().tvName.setText(item.getName());
                holder.getViewBinding().tvPrice.setText(item.getValue());
            }
        }
    }

    /**
     * An inner class, not static, because its click handlers call activity methods and scroll the
     * activity's list.
     */
    public class OrderAdapter2 extends BaseViewBindingAdapter<OrderDetailsResponse, LayoutPricecomparisonItemBinding> {

        public OrderAdapter2(List<OrderDetailsResponse> mList) {
            super(mList);
        }

        @Override
        public LayoutPricecomparisonItemBinding onBindingView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            return LayoutPricecomparisonItemBinding.inflate(layoutInflater, viewGroup, false);
        }

        @Override
        public void onBindingData(BaseHolder<LayoutPricecomparisonItemBinding> holder, OrderDetailsResponse item, int position) {
            bindItem(holder, item, position);
            
        }

        /**
         * Draws one of three states: pending (no users and type 0) shows only a refresh prompt,
         * failed (status "32") shows the remark, and otherwise the price rows. Each branch sets
         * visibility explicitly because holders are recycled between rows.
         */
        public void bindItem(BaseHolder<LayoutPricecomparisonItemBinding> holder, OrderDetailsResponse item, int position) {
            if (item != null) {
                CityAndLogoUtils.setBxLogo(item.getCompanyCode(), item.getCompanyLogo(), holder.getViewBinding().ivBxLogo);
                holder.getViewBinding().tvBxName.setText(item.getCompany());
                holder.getViewBinding().tvAgencyName.setText(item.getAgencyName());

                //判断是否可显示比对内容
                if (item.getUsers() == null && item.getType() == 0) {
                    //报价中
                    holder.getViewBinding().ryInsurance.setVisibility(View.GONE);
                    holder.getViewBinding().llButton.setVisibility(View.GONE);
                    holder.getViewBinding().ryInsuranceType.setVisibility(View.GONE);
                    holder.getViewBinding().tvError.setVisibility(View.VISIBLE);
                    holder.getViewBinding().tvRefresh.setVisibility(View.VISIBLE);
                    holder.getViewBinding().llFoatUp.setElevation(0);
                    holder.getViewBinding().tvError.setText("正在报价中，请点击刷新获取报价结果");
                    // The refresh prompt reloads every row through lastOrder, not just this one.
                    holder.getViewBinding().tvRefresh.setOnClickListener(v -> {
                        requestOrderCompare();
                    });
                    // A pending row returns before the modify, expand and detail listeners are
                    // attached.
                    return;
                }
                // Hides a refresh prompt left over from an earlier pending bind of this holder.
                holder.getViewBinding().tvRefresh.setVisibility(View.GONE);
                holder.getViewBinding().llButton.setVisibility(View.VISIBLE);

                //展开时显示险种明细
                if (item.getNestInsurances() != null && item.getNestInsurances().size() > 0 && item.isShowInsurance()) {
                    // Shown only when the nested list is non-empty and the item's showInsurance
                    // flag is set. Each bind creates a new layout manager and NestAdapter, after
                    // computerPrice has filled the group totals.
                    holder.getViewBinding().ryInsurance.setVisibility(View.VISIBLE);
                    RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(PriceComparisonActivity.this);
                    holder.getViewBinding().ryInsurance.setLayoutManager(layoutManager);
                    computerPrice(item.getNestInsurances());
                    NestAdapter nestAdapter = new NestAdapter(PriceComparisonActivity.this, item.getNestInsurances());
                    holder.getViewBinding().ryInsurance.setAdapter(nestAdapter);
                    holder.getViewBinding().llFoatUp.setElevation(16);
                } else {
                    holder.getViewBinding().ryInsurance.setVisibility(View.GONE);
                    holder.getViewBinding().llFoatUp.setElevation(0);
                }

                //判断是否报错
                if (item.getStatus().equals("32")) {
                    //报价失败展示
                    holder.getViewBinding().tvError.setVisibility(View.VISIBLE);
                    holder.getViewBinding().ryInsuranceType.setVisibility(View.GONE);
                    holder.getViewBinding().tvError.setText(item.getRemark());
                } else {
                    //金额展示
                    holder.getViewBinding().tvError.setVisibility(View.GONE);
                    holder.getViewBinding().ryInsuranceType.setVisibility(View.VISIBLE);
                    // The price rows are rebuilt from the item on every bind, so refreshed data
                    // shows at once.
                    DealInfoAdapter dealInfoAdapter = new DealInfoAdapter(buildDealInfos(item));
                    holder.getViewBinding().ryInsuranceType.setAdapter(dealInfoAdapter);
                }


                //判断订单状态是否为待核保
                if (item.getStatus().equals("21")) {
                    // The label changes by status, but the click below always requests the detail,
                    // and handleOrderDetail handles status "21" itself.
                    holder.getViewBinding().tvOrderDetail.setText("提交核保");
                } else {
                    holder.getViewBinding().tvOrderDetail.setText("查看详情");
                }
                holder.getViewBinding().tvModify.setOnClickListener(v -> {
                    openSelectCompany(item);
                });
                holder.getViewBinding().tvQuoteInfo.setOnClickListener(v -> {
                    // The flag is kept on the item, so the expanded state survives rebinds;
                    // notifyItemChanged runs bindItem again to show or hide ryInsurance.
                    item.setShowInsurance(!item.isShowInsurance());
                    notifyItemChanged(position);
                    if (item.isShowInsurance()) { // 如果显示 滑到可视范围
                        // Scrolls to the row's bind-time position so the expanded list comes into
                        // view.
                        viewBinding.cyPrice.smoothScrollToPosition(position);
                    }
                });

                //查看详情或提交核保
                holder.getViewBinding().tvOrderDetail.setOnClickListener(v -> {
                    requestOrderDetail(item.getOrder());
                });
            }
        }

        //计算嵌套险详情中的价格合计
        public final void computerPrice(List<NestInsBean> list) {
            // For each group with children, total = the group's own premium + each child's
            // premium, with empty strings counted as zero, then NumberUtil.numberFormat with 4 and
            // HALF_UP. Groups without children keep their total. A premium that is not numeric
            // makes Double.parseDouble throw NumberFormatException. For example, a parent of "100"
            // with children "20.5" and "" sums to 120.5.
            for (NestInsBean item : list) {
                if (item.getChildrens() != null && item.getChildrens().size() > 0) {
                    double price = 0;
                    if (!TextUtils.isEmpty(item.getPremium())) {
                        price += Double.parseDouble(item.getPremium());
                    }
                    for (NestInsBean childrenItem : item.getChildrens()) {
                        if (!TextUtils.isEmpty(childrenItem.getPremium())) {
                            price += Double.parseDouble(childrenItem.getPremium());
                        }
                    }
                    item.setTotal(NumberUtil.numberFormat(price, 4, RoundingMode.HALF_UP));
                }
            }
        }


    }
}
