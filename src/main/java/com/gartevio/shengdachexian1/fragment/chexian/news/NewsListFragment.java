/*
 * Shows the user's messages as a paged, pull-to-refresh list and routes a tap to the matching
 * detail screen. requestMessages asks the OrderViewModel for a page using the saved token. The
 * result arrives through the LiveData observer in onMessageListResponse, which replaces the shared
 * msgs list on refresh or appends to it on load-more, and that list backs the adapter. The
 * isRefresh and showLoadingDialog fields carry the latest request's mode to that callback and to
 * showLoading. A tap marks the message read locally and on the server, then opens order details,
 * customer details or NewsDetailFragment by msgType.
 */
package com.gartevio.shengdachexian1.fragment.chexian.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentNewslistBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.activity.CustomerDetailActivity;
import com.gartevio.shengdachexian1.activity.NewsActivity;
import com.gartevio.shengdachexian1.adapter.NewAdapter;
import com.gartevio.shengdachexian1.base.bean.Msg;
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse;
import com.gartevio.shengdachexian1.base.response.MessageResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseMvvmFragment<FragmentNewslistBinding, OrderViewModel> implements View.OnClickListener {

    /**
     * Set in onAttach by casting the host context. It supplies the context for the refresh header
     * and footer and switches to the detail fragment.
     */
    public NewsActivity activity;
    public NewAdapter newsAdapter;
    /**
     * Backing list handed to the adapter. It is cleared on refresh and appended to on load-more,
     * and its size decides the next page number.
     */
    public final List<Msg> msgs = new ArrayList<>();
    /**
     * Expected full page size; a response with fewer items marks the list as having no more data.
     */
    public final int PAGE_SIZE = 20;
    /**
     * Mode of the most recent requestMessages call, read by onMessageListResponse when the
     * response arrives.
     */
    public boolean isRefresh = true;
    /**
     * Only the initial load passes true; pull gestures pass false, so showLoading keeps the dialog
     * hidden for them.
     */
    public boolean showLoadingDialog = true;
    @NonNull
    @Override
    public FragmentNewslistBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentNewslistBinding.inflate(inflater, container, attachToRoot);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // Success, error and loading-state callbacks, tied to the view lifecycle so they stop when
        // the view is destroyed.
        viewModel.getMessageListResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::onMessageListResponse
                , this::showError, this::showLoading);

        viewModel.getCommonOrderDetailsResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::onOrderDetailResponse,
                T::showToast,
                this::setLoadingDialogVisible);

        viewModel.getCustomerDetailResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::onCustomerDetailResponse,
                T::showToast, this::setLoadingDialogVisible);

        // Only success is handled for read confirmations; no error or loading callback is
        // supplied.
        viewModel.getMessageIsReadResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                this::onMessageReadResponse, null, null);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setupAdapter();
        setupRefresh();
        setupListeners();

        // The first load fetches page 1 and shows the loading dialog.
        requestMessages(true, true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means the fragment must be hosted by NewsActivity, or attaching throws
        // ClassCastException.
        activity = (NewsActivity) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            fallbackStack();
        }
    }

    private void setupAdapter() {
        newsAdapter = new NewAdapter(msgs);
        getViewBinding().lvShow.setAdapter(newsAdapter);
    }

    private void setupRefresh() {
        getViewBinding().swipeRefresh.setEnableRefresh(true);
        getViewBinding().swipeRefresh.setEnableLoadMore(true);
        getViewBinding().swipeRefresh.setRefreshHeader(new ClassicsHeader(activity));
        getViewBinding().swipeRefresh.setRefreshFooter(new ClassicsFooter(activity));
        getViewBinding().swipeRefresh.setHeaderHeight(50);
        getViewBinding().swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the next page without the dialog; pull-to-refresh below
                // requests page 1 without it.
                requestMessages(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestMessages(true, false);
            }
        });
    }

    private void setupListeners() {
        getViewBinding().titleMessage.setOnLeftClickListener(this);
        getViewBinding().lvShow.setOnItemClickListener(this::onItemClick);
    }

    private void requestMessages(boolean isRefresh, boolean showLoadingDialog) {
        this.isRefresh = isRefresh;
        this.showLoadingDialog = showLoadingDialog;
        // Page numbers start at 1; with 40 items loaded and PAGE_SIZE 20, load-more asks for page
        // 1 + 40/20 = 3.
        int pageNo = 1;
        if (isRefresh) {
            // Clearing the no-more-data flag re-enables load-more after an earlier short page.
            getViewBinding().swipeRefresh.resetNoMoreData();
        } else {
            // next page is derived from the number of items already loaded
            pageNo += (msgs.size() / PAGE_SIZE);
        }
        viewModel.messageList(SpUtils.getInstance().getToken(), pageNo);
    }

    public final void onMessageListResponse(MessageResponse messageResponse) {
        // Whichever indicator the gesture opened is closed before the result is handled, on
        // success and failure alike.
        getViewBinding().swipeRefresh.closeHeaderOrFooter();
        if (messageResponse.isSuccess()) {
            // This local list shadows the field; this.msgs below is the adapter's backing list.
            List<Msg> msgs = messageResponse.getMsgs();
            // A null or short page, e.g. 12 items against 20, ends load-more until the next
            // refresh resets it.
            if (msgs == null || msgs.size() < PAGE_SIZE) {
                getViewBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
            }
            // The empty view is only toggled on refresh; load-more keeps the items already shown.
            if (isRefresh) {
                if (msgs == null || msgs.isEmpty()) {
                    getViewBinding().llEmpty.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().llEmpty.setVisibility(View.GONE);
                }
                // Clearing happens only on refresh, so the new first page replaces the old entries
                // instead of being appended.
                this.msgs.clear();
            }
            if (msgs != null && !msgs.isEmpty()) {
                this.msgs.addAll(msgs);
            }
            if (newsAdapter != null) {
                // The whole accumulated list is handed over, not just the new page.
                newsAdapter.setData(this.msgs);
            }
        } else {
            T.showToast(messageResponse.getDesc());
        }
    }

    private void showError(ApiException t) {
        // Network errors also close the header or footer so a pull gesture is not left spinning.
        getViewBinding().swipeRefresh.closeHeaderOrFooter();
        T.showToast(t);
    }

    private void showLoading(Boolean show) {
        if (showLoadingDialog) {
            // The loading state is passed through only when the current request asked for the
            // dialog; otherwise it is forced hidden.
            setLoadingDialogVisible(show);
        } else {
            setLoadingDialogVisible(false);
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Repeated fast taps on the same position are ignored so one message is not opened twice.
        if (!ButtonUtils.isFastDoubleClick(position)) {
            Msg msg = msgs.get(position);
            if (msg != null) {
                onMessageClick(msg,position);
            }
        }
    }

    public final void onMessageClick(Msg msg,int position) {
        // An isRead of 0 is flagged locally and redrawn before the server call, so the row shows
        // as read at once. Already-read messages skip straight to navigation.
        if (msg.getIsRead() == 0) {
            msg.setIsRead(1);
            msgs.set(position, msg);
            newsAdapter.notifyDataSetChanged();
            markAsRead(msg);
        }
        // Type 2 loads order details by orderNo, type 11 loads customer details using orderNo as
        // the trade number, and any other type opens the detail fragment. An empty orderNo for
        // type 2 or 11 only marks the message read.
        switch (msg.getMsgType()) {
            case 2:
                if (!TextUtils.isEmpty(msg.getOrderNo())) {
                    queryOrderDetail(msg.getOrderNo());
                }
                break;
            case 11:
                if (!TextUtils.isEmpty(msg.getOrderNo())) {
                    queryCustomerDetail(msg.getOrderNo());
                }
                break;
            default:
                activity.switchFragment(NewsDetailFragment.newInstance(msg), true);

        }
    }

    public final void markAsRead(Msg msg) {
        viewModel.messageIsRead(SpUtils.getInstance().getToken(), 1, msg.getUuid());
    }

    private void queryCustomerDetail(String tradeNo) {
        viewModel.queryCustomerDetail(SpUtils.getInstance().getToken(), tradeNo);
    }

    public final void queryOrderDetail(String orderNo) {
        viewModel.getOrderDetail(SpUtils.getInstance().getToken(), orderNo, 3);
    }

    private void onOrderDetailResponse(OrderDetailsResponse orderDetailsResponse) {
        if (orderDetailsResponse.isSuccess()) {
            // Navigation only happens once the lookup succeeds; a failure shows the server's
            // description instead.
            IntentUtil.jumpOrderDetailIntent(getActivity(), orderDetailsResponse, Contacts.intentOrderListSource);
        } else {
            T.showToast(orderDetailsResponse.getDesc());
        }
    }

    private void onCustomerDetailResponse(CustomerDetailResponse customerDetailResponse) {
        if (customerDetailResponse.isSuccess()) {
            Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
            intent.putExtra(Contacts.intentCustomerDetail, customerDetailResponse);
            // The full response travels as an intent extra, so CustomerDetailActivity needs no
            // second request.
            startActivity(intent);
        } else {
            T.showToast(customerDetailResponse.getDesc());
        }
    }

    public final void onMessageReadResponse(APIResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            // After the server confirms the read, a "NOTICE" RefreshEvent is posted on the
            // EVENT_JPNOREADNUM channel so its subscribers can refresh.
            LiveEventBus.get(Contacts.EVENT_JPNOREADNUM, RefreshEvent.class)
                    .post(new RefreshEvent("NOTICE"));
        }
    }
}
