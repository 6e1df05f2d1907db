/*
 * Shows a server-fed, paged list of ticket orders that the user can filter by time range and
 * service type. Pull-down loads page 1 and replaces the list, while pull-up fetches the next page
 * and appends it; both go through queryOrder, which also keeps mPage in step with what was
 * actually loaded. Tapping the title's right icon or the filter label strip calls showPop, which
 * fetches the service types and then builds the filter popup. Confirming the popup replaces
 * orderScreenBean, redraws the label strip and starts a new pull-down. A custom date range is
 * picked in DateSelectActivity and handed back to the still-open popup through startDateLauncher.
 */
package com.gartevio.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.gartevio.shengdachexian1.activity.DateSelectActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.base.bean.TicketOrderBean;
import com.gartevio.shengdachexian1.base.response.NickListResponse;
import com.gartevio.shengdachexian1.base.response.TicketOrderListResponse;
import com.gartevio.shengdachexian1.dialog.PopupWindowServiceOrder;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = ServiceOrderActivity.class.getSimpleName();

    private TitleBar title;
    private LinearLayout ll_condition;
    private LinearLayout ll_empty;
    private TextView tv_num;
    private XCFlowLayout laybelLayout;
    private RelativeLayout rl_lvContainer;

    private SmartRefreshLayout swipeRefresh;
    private ListView lv_order;

    private PopupWindowServiceOrder popupWindowServiceOrder;
    private BaseServiceOrderAdapter baseServiceOrderAdapter;
    /**
     * Order count reported by the last successful pull-down; a load-more never changes it. The
     * refresh header shows it when it finishes.
     */
    private int total;
    /**
     * One-based page number sent with each request. Load-more raises it before sending, and the
     * response handlers step it back when nothing new was appended.
     */
    private int mPage = 1;

    /**
     * Current filter, replaced as a whole when the popup is confirmed. Its start time, end time
     * and type are sent with every order request, even when they are empty.
     */
    private OrderScreenBean orderScreenBean = new OrderScreenBean();
    /**
     * Service-type options for the popup. The list is rebuilt on each popup request and always
     * begins with an entry whose code is empty.
     */
    private final List<ServiceNickBean> nicks = new ArrayList<>();
    /**
     * Backing list that the adapter reads directly. A pull-down clears it, and a load-more appends
     * to it.
     */
    private final List<TicketOrderBean> ticketOrderBeans = new ArrayList<>();

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        ll_condition = findViewById(R.id.ll_condition);
        ll_empty = findViewById(R.id.ll_empty);
        tv_num = findViewById(R.id.tv_num);
        laybelLayout = findViewById(R.id.laybelLayout);
        rl_lvContainer = findViewById(R.id.rl_lvContainer);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        lv_order = findViewById(R.id.lv_order);
        // The views must be bound first, because initSwipeRefresh ends with autoRefresh, which
        // starts the first page load.
        initSwipeRefresh();
        clickListener();
    }

    /**
     * Both title-bar callbacks go to onClick, which tells them apart by view id.
     */
    private void clickListener() {
        title.setOnLeftClickListener(this);
        title.setOnRightDrableClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_next) {
            showPop();
        }
    }

    private void initSwipeRefresh() {
        swipeRefresh.setEnableRefresh(true);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // Chooses the caption from the filter, not from the result. With no start time,
                // end time or type, it reads as all orders; otherwise it reads as filtered. For
                // example, with only a type set and total 23, the text becomes "筛选订单：23个".
                if (TextUtils.isEmpty(orderScreenBean.getStartTime())
                        && TextUtils.isEmpty(orderScreenBean.getEndTime())
                        && TextUtils.isEmpty(orderScreenBean.getType())) {
                    tv_num.setText(String.format("全部订单：%s个", total));
                } else {
                    tv_num.setText(String.format("筛选订单：%s个", total));
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int d, int s) {
            }
        });
        swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        swipeRefresh.setHeaderHeight(50);

        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down replaces the whole list, so the page must restart at 1 before the
                // request is built.
                mPage = 1;
                queryOrder(Mode.PULL_DOWN);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent. An empty successful
                // page or a failed request steps it back.
                mPage = mPage + 1;
                queryOrder(Mode.PULL_UP);
            }
        });
        // autoRefresh fires onRefresh, so the list's first load runs through the same path as a
        // manual pull-down.
        swipeRefresh.autoRefresh();
    }

    /**
     * Fetches the service types, then opens the popup. A response flagged as unsuccessful still
     * opens the popup, with only the leading entry. A network error shows a toast and opens
     * nothing.
     */
    private void queryServiceType() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.serviceCodeList, new NetResponse<NickListResponse>() {
            @Override
            public void onSuccessResponse(NickListResponse response) {
                hideWaitDialog();
                nicks.clear();
                // Added before the success check, so the popup always has an option with an empty
                // code, which sends no type.
                nicks.add(new ServiceNickBean("", "全部"));
                if (response.isSuccess()) {
                    if (response.getNicks() != null && !response.getNicks().isEmpty()) {
                        nicks.addAll(response.getNicks());
                    }
                } else {
                    T.showToast(response.getDesc());
                }
                show();
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * Builds a new popup each time, from the current nicks and the current filter. The previous
     * popup object is simply replaced.
     */
    private void show() {
        popupWindowServiceOrder = new PopupWindowServiceOrder(this, nicks, orderScreenBean);
        popupWindowServiceOrder.setOnConfirmClickListener(new PopupWindowServiceOrder.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(OrderScreenBean orderScreenBean) {
                // Only the popup's result is stored here; the label strip and the new pull-down
                // both read it afterwards.
                ServiceOrderActivity.this.orderScreenBean = orderScreenBean;
                setLaybelLayoutView();
                swipeRefresh.autoRefresh();
            }

            @Override
            public void diyClick() {
                Intent intent = new Intent(ServiceOrderActivity.this, DateSelectActivity.class);
                // When the time code is "6" and both bounds are set, the first ten characters of
                // each bound are joined with "~" and passed as editValue, so the date screen opens
                // pre-filled.
                if (!TextUtils.isEmpty(orderScreenBean.getTimeCode())
                        && orderScreenBean.getTimeCode().equals("6")
                        && !TextUtils.isEmpty(orderScreenBean.getStartTime())
                        && !TextUtils.isEmpty(orderScreenBean.getEndTime())) {
                    intent.putExtra("editValue", orderScreenBean.getStartTime().substring(0, 10) + "~" + orderScreenBean.getEndTime().substring(0, 10));
                }
                startDateLauncher.launch(intent);
            }
        });
        // Anchored to the title bar, with a height equal to the condition row plus the list
        // container, so the popup covers the area beneath the title.
        popupWindowServiceOrder.show(title, ll_condition.getHeight() + rl_lvContainer.getHeight());
    }

    private void queryOrder(Mode mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("verificationStartTime", orderScreenBean.getStartTime());
        params.put("verificationEndTime", orderScreenBean.getEndTime());
        params.put("serviceCode", orderScreenBean.getType());
        // Page and page size are sent as strings. The page size is fixed at 10.
        params.put("page", String.valueOf(mPage));
        params.put("pageSize", String.valueOf(10));
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.ticketOrderList, new NetResponse<TicketOrderListResponse>() {
            @Override
            public void onSuccessResponse(TicketOrderListResponse response) {
                // From the first successful response on, the ListView shows ll_empty whenever the
                // adapter has no rows.
                lv_order.setEmptyView(ll_empty);
                // Both the refresh and the load-more indicators are stopped, since either mode may
                // have started this request.
                hideSwipeRefresh();
                if (response.isSuccess()) {
                    if (mode == Mode.PULL_DOWN) {
                        ticketOrderBeans.clear();
                        if (response.getBeans() != null && !response.getBeans().isEmpty()) {
                            ticketOrderBeans.addAll(response.getBeans());
                        }
                        total = response.getTotal();
                        // A pull-down installs a new adapter instead of notifying the old one.
                        // That also resets the list's scroll position.
                        baseServiceOrderAdapter = new BaseServiceOrderAdapter();
                        lv_order.setAdapter(baseServiceOrderAdapter);
                    } else {
                        if (response.getBeans() != null && !response.getBeans().isEmpty()) {
                            ticketOrderBeans.addAll(response.getBeans());
                            if (baseServiceOrderAdapter != null) {
                                baseServiceOrderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page ends paging. Stepping back keeps mPage on the last
                            // page that had data; for example, if page 3 comes back empty, mPage
                            // returns to 2.
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            mPage = mPage - 1;
                        }
                    }
                } else {
                    T.showToast(response.getDesc());
                    if (mode == Mode.PULL_UP) {
                        // A rejected load-more also steps back, so that the next pull-up asks for
                        // the same page again.
                        mPage = mPage - 1;
                    }
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideSwipeRefresh();
                // A failed pull-down needs no rollback, because mPage was set to 1 and stays
                // valid.
                if (mode == Mode.PULL_UP) {
                    mPage = mPage - 1;
                }
                T.showToast(errorMsg);
            }
        }, params, TAG);
    }

    /**
     * Calling both finish methods is harmless when only one indicator is active.
     */
    private void hideSwipeRefresh() {
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadMore();
    }

    /**
     * 筛选条件标签
     */
    private void setLaybelLayoutView() {
        // Builds at most two labels. The time label comes first and needs both bounds set; the
        // type label comes second and needs a non-empty type.
        List<String> data = new ArrayList<>();
        laybelLayout.removeAllViews();
        if (!TextUtils.isEmpty(orderScreenBean.getStartTime()) && !TextUtils.isEmpty(orderScreenBean.getEndTime())) {
            if (!TextUtils.isEmpty(orderScreenBean.getTimeCode())
                    && orderScreenBean.getTimeCode().equals("6")) {
                // For time code "6", the label shows the first ten characters of each bound with
                // dashes replaced by dots, joined by "~". Any other code shows the stored time
                // name.
                data.add(orderScreenBean.getStartTime().substring(0, 10).replace("-", ".")
                        + "~"
                        + orderScreenBean.getEndTime().substring(0, 10).replace("-", "."));
            } else {
                data.add(orderScreenBean.getTimeName());
            }
        }
        if (!TextUtils.isEmpty(orderScreenBean.getType())) {
            data.add(orderScreenBean.getTypeName());
        }

        if (data.isEmpty()) {
            // INVISIBLE rather than GONE, so the strip keeps its space and the layout below does
            // not shift.
            laybelLayout.setVisibility(View.INVISIBLE);
        } else {
            laybelLayout.setVisibility(View.VISIBLE);
            // One margin object is shared by every label; each label gets 10 px of right and
            // bottom spacing.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            params.bottomMargin = 10;
            TextView textView;
            for (String tag : data) {
                textView = new TextView(this);
                textView.setText(tag);
                textView.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(15, 4, 15, 4);
                textView.setBackgroundResource(R.drawable.blue_cor2_stroke);
                laybelLayout.addView(textView, params);
            }
            // Tapping the strip toggles the popup, just like the title's right icon.
            laybelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPop();
                }
            });
        }
    }

    /**
     * Acts as a toggle: an open popup is closed, and otherwise the types are fetched again before
     * the popup is shown.
     */
    private void showPop() {
        if (popupWindowServiceOrder != null && popupWindowServiceOrder.isShowing()) {
            popupWindowServiceOrder.dismiss();
        } else {
            queryServiceType();
        }
    }

    /**
     * Registered as a field initializer because an activity must register result launchers before
     * it is started. The returned selectDate is split on "~", and the two parts become whole-day
     * bounds from 00:00:00 to 23:59:59. The bounds are applied only if the popup is still open.
     */
    private final ActivityResultLauncher<Intent> startDateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result != null && result.getData() != null) {
            String date = StringUtils.trimNull(result.getData().getStringExtra("selectDate"));
            if (TextUtils.isEmpty(date)) return;
            String[] ds = date.split("~");
            String startTime = ds[0] + " 00:00:00";
            String endTime = ds[1] + " 23:59:59";
            if (popupWindowServiceOrder != null && popupWindowServiceOrder.isShowing()) {
                popupWindowServiceOrder.setTimes(startTime, endTime);
            }
        }
    });

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; it leaves the screen only when no popup is showing.
        if (popupWindowServiceOrder != null && popupWindowServiceOrder.isShowing()) {
            popupWindowServiceOrder.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    //***************************************Adapter***************************************
    private class BaseServiceOrderAdapter extends BaseAdapter {

        /**
         * Reads ticketOrderBeans directly. Appends show up only after notifyDataSetChanged or
         * after a new adapter is set.
         */
        @Override
        public int getCount() {
            return ticketOrderBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            ViewHolder holder;
            if (v == null) {
                // Each item view is inflated only when there is no recycled view to reuse. Its
                // holder is stored as the view's tag, so recycled views skip the findViewById
                // calls.
                v = LayoutInflater.from(ServiceOrderActivity.this).inflate(R.layout.layout_service_order_item, null);
                holder = new ViewHolder(v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            TicketOrderBean bean = ticketOrderBeans.get(i);
            if (bean != null) {
                holder.tvTitle.setText(bean.getServiceName());
                holder.tvCouponCode.setText(String.format("订单券码：%s", bean.getTicketNo()));
                holder.tvVerificationTime.setText(String.format("核销时间：%s", bean.getVericationDate()));
            }
            return v;
        }

        /**
         * Caches the three text views of one item so that getView can rebind them without looking
         * them up again.
         */
        class ViewHolder {
            TextView tvTitle;
            TextView tvCouponCode;
            TextView tvVerificationTime;

            public ViewHolder(View v) {
                tvTitle = v.findViewById(R.id.tv_title);
                tvCouponCode = v.findViewById(R.id.tv_couponCode);
                tvVerificationTime = v.findViewById(R.id.tv_verificationTime);
            }
        }
    }


    /**
     * Tells queryOrder whether to replace the list (PULL_DOWN) or to append to it and roll back
     * the page on failure (PULL_UP).
     */
    private enum Mode {
        PULL_DOWN, PULL_UP
    }

}
