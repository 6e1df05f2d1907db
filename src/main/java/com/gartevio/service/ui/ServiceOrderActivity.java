/*
 * Shows a paged list of ticket orders with a pull-to-refresh layout and a filter popup. A
 * pull-down or load-more calls the view model's ticketOrderList with the current filter, and the
 * list observer then replaces or appends orderList and notifies the adapter. The `refreshing` flag
 * tells the observer which of the two to do. The filter icon or the label row first requests the
 * service nick list, and that observer opens the popup. Confirming the popup replaces `filter`,
 * rebuilds the labels and starts a new refresh. The popup's custom-date option opens
 * DateSelectActivity, and the picked range is handed back to the still-open popup.
 */
package com.gartevio.service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityServiceOrderBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.activity.DateSelectActivity;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.TicketOrderBean;
import com.gartevio.shengdachexian1.dialog.PopupWindowServiceOrder;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderActivity extends BaseMvvmActivity<ActivityServiceOrderBinding, ServiceViewModel> implements View.OnClickListener {

    private final String tag = ServiceOrderActivity.class.getSimpleName();

    private PopupWindowServiceOrder orderPopup;

    /**
     * Conditions sent with every list request. The popup receives this instance, and confirming
     * the popup replaces the field with the popup's bean.
     */
    private OrderScreenBean filter = new OrderScreenBean();
    /**
     * Rebuilt on every nick-list response and handed to each new popup.
     */
    private final List<ServiceNickBean> nickList = new ArrayList<>();

    private final List<TicketOrderBean> orderList = new ArrayList<>();
    private TicketOrderAdapter orderAdapter;

    /**
     * Only updated by refresh responses, so load-more pages never change the count shown in tvNum.
     */
    private int totalCount;

    /**
     * Used as the request page size and as the threshold for deciding that no more pages exist.
     */
    private final int pageSize = 10;

    //是否是刷新数据
    private boolean refreshing = true;

    @Override
    public void addLiveDataObserver() {
        // The list is cleared first so repeated opens do not pile up entries. An entry with an
        // empty code always goes first, so the popup still opens, with just that entry, when the
        // request fails.
        viewModel.getNickListResponseMutableResourceLiveData().observe(this, response -> {
            nickList.clear();
            ServiceNickBean nickBean = new ServiceNickBean("", "全部");
            nickList.add(nickBean);
            if (response.isSuccess()) {
                if (response.getNicks() != null && !response.getNicks().isEmpty()) {
                    nickList.addAll(response.getNicks());
                }
            } else {
                T.showToast(response.getDesc());
            }
            showFilterPopup();
        }, error -> {
            T.showToast(error);
        }, loading -> {
            setLoadingDialogVisible(loading);
        });

        viewModel.getTicketOrderListResponseMutableResourceLiveData().observe(this, response -> {
            // Closes the header or footer before any branch, so the spinner stops on both success
            // and failure.
            viewBinding.swipeRefresh.closeHeaderOrFooter();
            if (response.isSuccess()) {
                List<TicketOrderBean> beans = response.getBeans();
                // A short page means the end. For example, 7 items with pageSize 10 disables
                // further load-more. A final page of exactly 10 items leaves load-more on, and the
                // next request returns an empty page.
                if (beans == null || beans.size() < pageSize) {
                    viewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                }
                // On a refresh the old rows and total are discarded and the empty view is toggled.
                // On load-more the beans are only appended.
                if (refreshing) {
                    if (beans == null || beans.isEmpty()) {
                        viewBinding.llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.llEmpty.setVisibility(View.GONE);
                    }
                    orderList.clear();
                    totalCount=response.getTotal();
                }
                if (beans != null && !beans.isEmpty()) {
                    orderList.addAll(beans);
                }
                orderAdapter.notifyDataSetChanged();
            } else {
                T.showToast(response.getDesc());
            }
        }, error -> {
            // The loading callback is null, so this request never shows the loading dialog.
            viewBinding.swipeRefresh.closeHeaderOrFooter();
            T.showToast(error.getDisplayMessage());
        }, null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupRefreshLayout();
        bindTitleListeners();
    }

    private void bindTitleListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.title.setOnRightDrableClickListener(this);
    }

    /**
     * The adapter is attached before autoRefresh, which fires onRefresh and loads the first page.
     * Otherwise the observer's notifyDataSetChanged would hit a null adapter.
     */
    private void setupRefreshLayout() {
        viewBinding.swipeRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        viewBinding.swipeRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        viewBinding.swipeRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // Chooses the "all" or "filtered" caption by checking only the start time, end
                // time and type. timeCode alone does not count as a filter.
                if (TextUtils.isEmpty(filter.getStartTime()) && TextUtils.isEmpty(filter.getEndTime()) && TextUtils.isEmpty(filter.getType())) {
                    viewBinding.tvNum.setText(String.format("全部订单：%s个", totalCount));
                } else {
                    viewBinding.tvNum.setText(String.format("筛选订单：%s个", totalCount));
                }
            }
        });
        viewBinding.swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        viewBinding.swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        viewBinding.swipeRefresh.setHeaderHeight(50);
        viewBinding.swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page number comes from the rows already loaded. For example, 20 rows
                // give 20/10+1 = page 3. This relies on every earlier page having been full.
                refreshing = false;
                viewModel.ticketOrderList(SpUtils.getInstance().getToken(), filter.getStartTime(), filter.getEndTime(), filter.getType(), orderList.size() / pageSize + 1, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Always asks for page 1, and the observer clears orderList because `refreshing`
                // is true.
                refreshing = true;
                viewModel.ticketOrderList(SpUtils.getInstance().getToken(), filter.getStartTime(), filter.getEndTime(), filter.getType(), 1, pageSize);
            }
        });
        orderAdapter = new TicketOrderAdapter();
        viewBinding.lvOrder.setAdapter(orderAdapter);

        viewBinding.swipeRefresh.autoRefresh();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (view.getId() == R.id.iv_next) {//筛选
            if (orderPopup != null && orderPopup.isShowing()) {
                orderPopup.dismiss();
            } else {
                viewModel.serviceCodeList(SpUtils.getInstance().getToken());
            }
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> dateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDateResult);

    private void onDateResult(ActivityResult activityResult) {
        if (activityResult == null || activityResult.getData() == null) {
            return;
        }
        Intent data = activityResult.getData();
        // Expects a "start~end" date range. Each side is widened to cover whole days, so start
        // gets 00:00:00 and end gets 23:59:59.
        String time = StringUtils.trimNull(data.getStringExtra(Contacts.intentSelectDate));
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split("~");
            String startDate = times[0] + " 00:00:00";
            String endDate = times[1] + " 23:59:59";
            // The range only goes to a popup that is still showing. `filter` itself is not touched
            // here.
            if (orderPopup != null && orderPopup.isShowing()) {
                orderPopup.setTimes(startDate, endDate);
            }
        }
    }

    private void showFilterPopup() {
        // Each call builds a fresh popup bound to the current nickList and filter, replacing the
        // previous reference.
        orderPopup = new PopupWindowServiceOrder(this, nickList, filter);
        orderPopup.setOnConfirmClickListener(new PopupWindowServiceOrder.OnConfirmClickListener() {
            @Override
            public void diyClick() {
                Intent intent = new Intent(ServiceOrderActivity.this, DateSelectActivity.class);
                // With time code "6" and both times set, the first 10 characters of each time (the
                // date part of values built by onDateResult) are passed so the picker opens on the
                // current range.
                if (!TextUtils.isEmpty(filter.getTimeCode()) && filter.getTimeCode().equals("6") && !TextUtils.isEmpty(filter.getStartTime()) && !TextUtils.isEmpty(filter.getEndTime())) {
                    intent.putExtra(Contacts.intentEditValue, filter.getStartTime().substring(0, 10) + "~" + filter.getEndTime().substring(0, 10));
                }
                dateLauncher.launch(intent);
            }

            @Override
            public void onConfirmClick(OrderScreenBean bean) {
                // The popup's bean becomes the filter, and autoRefresh then reloads page 1 with
                // it.
                filter = bean;
                buildFilterLabels();
                viewBinding.swipeRefresh.autoRefresh();
            }
        });
        // Offset for showing the popup below the title, derived from the condition bar plus the
        // list container heights.
        orderPopup.show(viewBinding.title, viewBinding.llCondition.getHeight() + viewBinding.rlLvContainer.getHeight());
    }

    private void buildFilterLabels() {
        List<String> messageList = new ArrayList<>();
        // Old labels are removed first so repeated confirms do not duplicate them.
        viewBinding.laybelLayout.removeAllViews();//清掉添加的标签
        if (!TextUtils.isEmpty(filter.getStartTime()) && !TextUtils.isEmpty(filter.getEndTime())) {
            // Code "6" shows the actual dates with dots instead of dashes. Other codes show the
            // time's display name.
            if (!TextUtils.isEmpty(filter.getTimeCode()) && filter.getTimeCode().equals("6")) {
                messageList.add(filter.getStartTime().substring(0, 10).replace("-", ".") + "~" + filter.getEndTime().substring(0, 10).replace("-", "."));
            } else {
                messageList.add(filter.getTimeName());
            }
        }
        if (!TextUtils.isEmpty(filter.getType())) {
            messageList.add(filter.getTypeName());
        }
        if (messageList.isEmpty()) {
            // INVISIBLE rather than GONE keeps the row's space reserved.
            viewBinding.laybelLayout.setVisibility(View.INVISIBLE);
            return;
        }
        viewBinding.laybelLayout.setVisibility(View.VISIBLE);
        // One params object is shared by every label, giving each the same right and bottom
        // margins.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = 10;
        lp.bottomMargin = 10;
        for (String str : messageList) {
            TextView tvLabel = new TextView(this);
            tvLabel.setText(str);
            tvLabel.setTextColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4));
            tvLabel.setTextSize(10);
            tvLabel.setGravity(Gravity.CENTER);
            tvLabel.setPadding(15, 4, 15, 4);
            tvLabel.setBackgroundResource(com.example.common.R.drawable.blue_cor2_stroke);
            viewBinding.laybelLayout.addView(tvLabel, lp);
        }
        // Clicking the label row behaves exactly like the filter icon.
        viewBinding.laybelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示或隐藏筛选弹框
                if (orderPopup != null && orderPopup.isShowing()) {
                    orderPopup.dismiss();
                } else {
                    viewModel.serviceCodeList(SpUtils.getInstance().getToken());
                }
            }
        });
    }

    /**
     * Reads orderList from the enclosing activity directly, so the activity's notifyDataSetChanged
     * calls are what refresh it. getItem returns null, so rows must be read from orderList.
     */
    public class TicketOrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orderList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent, so recycled rows reuse their holder through the view
                // tag instead of repeating findViewById.
                convertView = LayoutInflater.from(ServiceOrderActivity.this).inflate(R.layout.layout_service_order_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TicketOrderBean bean = orderList.get(position);
            if (bean != null) {
                holder.titleView.setText(bean.getServiceName());
                holder.couponView.setText(String.format("订单券码：%s", bean.getTicketNo()));
                holder.verificationTimeView.setText(String.format("核销时间：%s", bean.getVericationDate()));
            }
            return convertView;
        }

        public class ViewHolder {
            /**
             * Caches the row's three text views, looked up once when the row is inflated.
             */
            private TextView titleView;

            private TextView couponView;

            private TextView verificationTimeView;

            public ViewHolder(View convertView) {
                titleView = convertView.findViewById(R.id.tv_title);
                couponView = convertView.findViewById(R.id.tv_couponCode);
                verificationTimeView = convertView.findViewById(R.id.tv_verificationTime);
            }
        }
    }

    @NonNull
    @Override
    public ActivityServiceOrderBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityServiceOrderBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }
}
