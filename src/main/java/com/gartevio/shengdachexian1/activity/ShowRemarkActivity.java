/*
 * Shows one customer's memo records in a paged, pull-to-refresh list and lets the user add, edit
 * or delete them. Requests go through the view model's searchMark and markDelete calls, and
 * results come back through observed live data. Loaded rows are merged into the shared remarks
 * list that the adapter displays. A successful delete posts a "CAR" refresh event on the event
 * bus, and this activity also listens for that event, so it reloads from page one. The same event
 * sent from another screen reloads the list too. After each first-page load, the newest remark, or
 * an empty marker, is broadcast as a memo event.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityShowrremarkBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.adapter.ShowRemarkItemAdapter;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;
import com.gartevio.shengdachexian1.base.response.RemarkInfoResponse;
import com.gartevio.shengdachexian1.event.MemoEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.vm.CustomerOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShowRemarkActivity extends BaseMvvmActivity<ActivityShowrremarkBinding, CustomerOrderViewModel> implements View.OnClickListener {
    public ShowRemarkItemAdapter remarkAdapter;
    public Memo memo;
    /**
     * The adapter is built on this list. A refresh clears it and a load-more appends to it, so its
     * size also decides which page to request next.
     */
    public final List remarks = new ArrayList<>();
    public final int pageSize = 10;
    /**
     * Holds the mode of the latest loadRemarks call, so the response handler knows whether to
     * replace rows or append them.
     */
    public boolean isRefresh = true;
    /**
     * Decides whether the loading dialog appears for the current remark request.
     */
    public boolean isShowLoading = true;
    /**
     * Makes onResume start the initial load only once; later loads come from refresh events or
     * swipe gestures.
     */
    public boolean isFirstResume = true;

    private void initAdapter() {
        remarkAdapter = new ShowRemarkItemAdapter(this, remarks).setShowRemarkItemAdapterCallBackListener(new ShowRemarkItemAdapter.ShowRemarkItemAdapterCallBackListener() {
            @Override
            public void deleteClick(RemarkResult remarkResult, final int position) {
                // Deletion waits for confirmation, and each button closes the dialog it finds in
                // the clicked view's tag.
                DialogTool.createTwoButErrorStyleTwo(ShowRemarkActivity.this, 4,
                        "删除备忘记录", false, "是否确认删除该条备忘记录，一旦删除无法找回", Gravity.CENTER, com.example.common.R.color.c_333333,
                        "确认删除", "取消", view -> {
                            deleteRemark(remarkResult);
                            ((Dialog) view.getTag()).dismiss();
                        }
                        , view -> ((Dialog) view.getTag()).dismiss());
            }

            @Override
            public void editClick(RemarkResult remarkResult, int position) {
                Intent intent = new Intent(ShowRemarkActivity.this, AddRemarkActivity.class);
                Memo item = new Memo();
                // With no memo in the intent, the customer id is left blank.
                item.setCustomerId(memo == null ? "" : memo.getCustomerId());
                // Marks whether the top row is being edited, since that row is the one broadcast
                // as the latest memo.
                item.setFirst(position == 0);
                item.setUuid(remarkResult.getUuid());
                item.setMark(remarkResult.getMark());
                item.setIsRemind(remarkResult.getIsRemind());
                item.setRemindDate(remarkResult.getRemindDate());
                item.setMarkTag(remarkResult.getMarkTag());
                intent.putExtra(Contacts.intentMemo, item);
                startActivity(intent);
            }
        });
        viewBinding.lvOrder.setAdapter(remarkAdapter);
    }

    private void initRefreshLayout() {
        viewBinding.swipeRefresh.setEnableRefresh(true);
        viewBinding.swipeRefresh.setEnableLoadMore(true);
        viewBinding.swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        viewBinding.swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        viewBinding.swipeRefresh.setHeaderHeight(50);
        viewBinding.swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Swipe loads pass false for the dialog, because the layout's own header or footer
                // already shows progress.
                loadRemarks(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRemarks(true, false);
            }
        });

    }

    private void onRequestError(ApiException e) {
        // Closes the header or footer so a failed request does not leave the spinner running.
        viewBinding.swipeRefresh.closeHeaderOrFooter();
        T.showToast(e);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // The dialog follows the request's loading state only when that request asked for it;
        // otherwise it stays hidden.
        if (isShowLoading) {
            setLoadingDialogVisible(isLoading);
        } else {
            setLoadingDialogVisible(false);
        }
    }

    private void loadRemarks(boolean refresh, boolean isShow) {
        this.isRefresh = refresh;
        this.isShowLoading = isShow;
        int page = 1;
        if (refresh) {
            // A refresh clears the no-more-data flag that an earlier short page set, so load-more
            // works again.
            viewBinding.swipeRefresh.resetNoMoreData();
        } else {
            // With integer division, 20 loaded rows give page 1 + 2 = 3. A partial list of 25 rows
            // also gives page 3.
            page = 1 + remarks.size() / pageSize;
        }
      viewModel.searchMark(
        SpUtils.getInstance().getToken(),
        memo == null ? "" : memo.getCustomerId(),
        page);
    }

    private void observeRefreshEvent() {
        LiveEventBus.get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).observe(this, this::onRefreshEvent);
    }

    @Override
    public void addLiveDataObserver() {
        viewModel.getRemarkInfoResponseMutableResourceLiveData().observe(this, this::onRemarkInfoResponse, this::onRequestError, this::onLoadingChanged);
        // Delete requests always drive the loading dialog, and their errors only show a toast.
        viewModel.getRemarkDeleteResponseMutableResourceLiveData().observe(this, this::onDeleteResponse, T::showToast, this::setLoadingDialogVisible);
        observeRefreshEvent();
    }

    public final void deleteRemark(RemarkResult remarkResult) {
        viewModel.markDelete(SpUtils.getInstance().getToken(), remarkResult.getUuid());
    }

    public final void onDeleteResponse(APIResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            // The deleted row is not removed from the local list. The list is rebuilt when
            // onRefreshEvent reloads page one with the dialog shown.
            LiveEventBus.get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
        } else {
            T.showToast(apiResponse.getDesc());
        }
    }

    public final void onRemarkInfoResponse(RemarkInfoResponse remarkInfoResponse) {
        viewBinding.swipeRefresh.closeHeaderOrFooter();
        if (remarkInfoResponse.isSuccess()) {
            List<RemarkResult> responseData = remarkInfoResponse.getMarks();
            // A page shorter than pageSize, for example 7 rows, is treated as the last page. A
            // final page of exactly 10 rows leads to one more request that returns nothing.
            if (responseData == null || responseData.size() < pageSize) {
                viewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
            }
            // The empty view changes only on a refresh, so a load-more that returns nothing leaves
            // it as it was.
            if (isRefresh) {
                if (responseData == null || responseData.isEmpty()) {
                    viewBinding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.llEmpty.setVisibility(View.GONE);
                }
                remarks.clear();
            }
            if (responseData != null && !responseData.isEmpty()) {
                remarks.addAll(responseData);
            }
            // postMemoEvent returns early for load-more responses, so only first-page results are
            // broadcast.
            postMemoEvent();
            if (remarkAdapter != null) {
                remarkAdapter.setData(remarks);
            }
        } else {
            T.showToast(remarkInfoResponse.getDesc());
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            memo = getIntent().getParcelableExtra(Contacts.intentMemo);
        }
        initAdapter();
        initRefreshLayout();
        viewBinding.showRemarkTitle.setOnLeftClickListener(this);
        viewBinding.showRemarkTitle.setOnRightDrableClickListener(this);
    }

    public final void onRefreshEvent(RefreshEvent event) {
        // Events with any other type string are ignored.
        if (event.type.equals("CAR")) {
            loadRemarks(true, true);
        }
    }

    public final void postMemoEvent() {
        // Load-more responses are skipped because the first row can only change after a refresh.
        if (!isRefresh) {
            return;
        }
        if (remarks != null && remarks.size() > 0) {
            Memo memo = new Memo();
            // The top row is taken as the latest memo. Its mark, entry date, remind date and tag
            // are copied into a new Memo for listeners.
            memo.setMark(((RemarkResult) remarks.get(0)).getMark());
            memo.setInDate(((RemarkResult) remarks.get(0)).getInDate());
            memo.setRemindDate(((RemarkResult) remarks.get(0)).getRemindDate());
            memo.setMarkTag(((RemarkResult) remarks.get(0)).getMarkTag());
            LiveEventBus.get(Contacts.EVENT_MEMO, MemoEvent.class).post(new MemoEvent(memo));
        } else {
            // An empty list posts a MemoEvent built with true rather than a memo.
            LiveEventBus.get(Contacts.EVENT_MEMO, MemoEvent.class).post(new MemoEvent(true));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_next) {
            // The double-click guard is keyed on the button id and stops repeated taps from
            // opening the add screen twice. The memo passed on is the one this activity received,
            // and it may be null.
            if (!ButtonUtils.isFastDoubleClick(R.id.iv_next)) {
                Intent intent = new Intent(ShowRemarkActivity.this, AddRemarkActivity.class);
                intent.putExtra(Contacts.intentMemo, memo);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.rl_back) {
            handleOnBackPressedCallback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            // The initial load waits 200 ms after the first resume and shows the loading dialog.
            delayTime(200, () -> {
                loadRemarks(true, true);
                return null;
            });
        }
    }

    @NonNull
    @Override
    public ActivityShowrremarkBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityShowrremarkBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public CustomerOrderViewModel createViewModel() {
        // The provider is scoped to this activity, so the same view model and its observed live
        // data survive configuration changes.
        return new ViewModelProvider(this).get(CustomerOrderViewModel.class);
    }
}
