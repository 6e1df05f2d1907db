/*
 * Shows a searchable list of car insurance customers (BxdqResult) and runs each row action through
 * CustomerOrderViewModel. initView wires the adapter callbacks and starts the first statistics
 * load. addLiveDataObserver binds each view-model response to a handler and builds the
 * RenewalUtil. A statistics response replaces mList wholesale, while phone edits and single-row
 * refreshes patch one entry. Both patches share the position field: the request method stores the
 * row index, and the matching handler writes back to that index when the response arrives, so the
 * latest request decides which row a response updates.
 */
package com.gartevio.shengdachexian1.fragment.car;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CallPhoneUtil;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentDueorderBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.activity.AddRemarkActivity;
import com.gartevio.shengdachexian1.activity.CustomerDetailActivity;
import com.gartevio.shengdachexian1.activity.ShowRemarkActivity;
import com.gartevio.shengdachexian1.adapter.DueOrderAdapter;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse;
import com.gartevio.shengdachexian1.base.response.ResultBxtjResponse;
import com.gartevio.shengdachexian1.base.response.SyMessageResponse;
import com.gartevio.shengdachexian1.dialog.DialogInputTel;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.gartevio.shengdachexian1.vm.CustomerOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 车险过期保单
 */
public class DueOrderFragment extends BaseMvvmFragment<FragmentDueorderBinding, CustomerOrderViewModel> implements View.OnClickListener {
    public final static String TAG = "DueOrderFragment";

    /**
     * Built in initView; the handlers check it for null before notifying it.
     */
    public DueOrderAdapter adapter;
    /**
     * Backing list shared with the adapter; clicks and single-row updates index it directly, so
     * its order must match the displayed rows.
     */
    public final List<BxdqResult> mList = new ArrayList<>();

    /**
     * Updated by afterTextChange and sent with every statistics request; it is still null on the
     * first load from initView, before the user types anything.
     */
    public String searchKeyword;
    /**
     * Built in addLiveDataObserver; queryRenewal silently skips the renewal call while this is
     * null.
     */
    public RenewalUtil renewalUtil;
    public static DueOrderFragment newInstance() {
        return new DueOrderFragment();
    }

    public DueOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        adapter = new DueOrderAdapter(mList).setDueOrderAdapterCallBackListener(new DueOrderAdapter.DueOrderAdapterCallBackListener() {
            @Override
            public void onFillItemClick(int position, BxdqResult bxdqResult) {
                DialogInputTel dailyUtil = new DialogInputTel(getContext(), Boolean.FALSE);
                dailyUtil.setOnInputTelephoneListener(new DialogInputTel.OnInputTelephoneListener() {
                    @Override
                    public void onInputCancel(String s) {
                    }

                    @Override
                    public void onInputComplete(String telephone) {
                        // The row index captured from the click decides which row receives the
                        // confirmed number.
                        updateProfile(position, telephone);
                    }
                });
                dailyUtil.show(bxdqResult.getPhone(),
                        "请编辑联系电话",
                        "请输入联系电话",
                        "请输入正确的联系电话",
                        "取消",
                        "确定");
            }

            @Override
            public void quote(BxdqResult result) {
                queryRenewal(result);
            }

            @Override
            public void addRemark(BxdqResult result) {
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                // Only the customer id is set on the Memo handed to the remark screen.
                Memo memo = new Memo();
                memo.setCustomerId(result.getCustomerId());
                intent.putExtra(Contacts.intentMemo, memo);
                startActivity(intent);
            }

            @Override
            public void callPhone(BxdqResult data) {
                CallPhoneUtil.dialPhone(requireContext(), data.getPhone());
            }

            @Override
            public void remarkList(BxdqResult result) {
                // Same Memo shape as addRemark, but opens the screen that lists existing remarks.
                Intent intent = new Intent(getActivity(), ShowRemarkActivity.class);
                Memo memo = new Memo();
                memo.setCustomerId(result.getCustomerId());
                intent.putExtra(Contacts.intentMemo, memo);
                startActivity(intent);
            }

            @Override
            public void deleteCustomer(BxdqResult t) {
                showDeleteConfirmDialog(t);
            }

            @Override
            public void refreshCustomer(int position, BxdqResult result) {
                // The passed BxdqResult is not used; refreshCustomerAt reads the licence number
                // and car kind code from mList at this index.
                refreshCustomerAt(position);
            }

            @Override
            public void violationQuery(BxdqResult bxdqResult) {
                // 处理违章查询
                IntentUtil.showIntent(getActivity(),
                        ApiConfigManager.INSTANCE.violationUrl(StringUtils.trimNull(bxdqResult.getLicenseNo()),
                                StringUtils.trimNull(bxdqResult.getVin()),StringUtils.trimNull(bxdqResult.getEngine())),
                        "违章查询", false);
            }
        });
        getViewBinding().lvOrder.setAdapter(adapter);
        setupListeners();
        // Runs with searchKeyword still null, since no text has been entered yet.
        loadStatistics();
    }

    @Override
    public void addLiveDataObserver() {
        // The third argument is setLoadingDialogVisible for the statistics, delete and detail
        // streams. The two update streams pass null: the profile update shows no dialog, and the
        // customer update manages its own wait dialog.
        viewModel.getExpirationStatisticsMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleExpirationStatistics, T::showToast,this::setLoadingDialogVisible);
        viewModel.getProfileUpdateResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleProfileUpdate, T::showToast,null);
        viewModel.getDeleteCustomerResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleDeleteResponse, T::showToast ,this::setLoadingDialogVisible);
        // Errors go to handleApiError so the wait dialog opened by refreshCustomerAt is also
        // dismissed on failure.
        viewModel.getCustomerUpdateResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleCustomerUpdate, this::handleApiError,null);
        viewModel.getCustomerDetailResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleCustomerDetail, T::showToast, this::setLoadingDialogVisible);
        // Registered with the fragment as owner rather than the view lifecycle owner used above,
        // so the bus subscription follows the fragment's lifetime instead of its view's.
        observeRefreshEvents();

        // Created after the observers, with the view lifecycle owner and the same view model;
        // queryRenewal can reach it only after this line has run.
        renewalUtil = new RenewalUtil(requireContext(), getViewLifecycleOwner(), viewModel);
    }

    private void setupListeners() {
        //输入框
        getViewBinding().searchView.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onSearchClick(View view) {
                // Reloads with whatever searchKeyword afterTextChange last stored.
                loadStatistics();
                clearSearchFocus();
            }

            @Override
            public void onFocusChange(boolean hasFocus) {
            }

            @Override
            public void afterTextChange(Editable s) {
                // Trimming means an entry of only spaces is sent as an empty string.
                searchKeyword = s.toString().trim();
            }
        });

        getViewBinding().lvOrder.setOnTouchListener((view, motionEvent) -> onListTouch(view, motionEvent));
        getViewBinding().rlBack.setOnClickListener(this);
        getViewBinding().lvOrder.setOnItemClickListener((adapterView, view, position, id) -> onListItemClick(adapterView, view, position, id));
    }

    /**
     * Reloading statistics also reapplies searchKeyword, so the list after a delete keeps the
     * current filter.
     */
    private void handleDeleteResponse(APIResponse response) {
        // 接口调用成功重新加载统计并更新列表
        if (response.isSuccess()) {
            loadStatistics();
        } else {
            T.showToast(response.getDesc());
        }
    }

    private void handleExpirationStatistics(SyMessageResponse response) {
        if (response.isSuccess()) {
            List<BxdqResult> beans = response.getBeans();
            // 根据数据是否为空设置空状态视图的可见性
            if (beans == null || beans.isEmpty()) {
                getViewBinding().llEmpty.setVisibility(View.VISIBLE);
            } else {
                getViewBinding().llEmpty.setVisibility(View.GONE);
            }
            // 更新列表数据
            mList.clear();
            if (beans != null && !beans.isEmpty()) {
                mList.addAll(beans);
            }
            if (adapter != null) {
                // Hands the adapter the same mList instance it was constructed with.
                adapter.setData(mList);
            }
        } else {
            // On failure the current rows are left as they were.
            T.showToast(response.getDesc());
        }
    }

    private void handleApiError(ApiException apiException) {
        hideWaitDialog();
        T.showToast(apiException);
    }

    private void onListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used directly as an mList index.
        BxdqResult bxdqResult = mList.get(position);
        String customerId = bxdqResult.getCustomerId();
        // Navigation waits for the response in handleCustomerDetail; nothing opens here.
        queryCustomerDetail(customerId);
    }

    // 加载统计数据
    public final void loadStatistics() {
        // The token is read from SpUtils on every call, so a changed token applies to the next
        // load.
        viewModel.statisticsIndex(SpUtils.getInstance().getToken(), searchKeyword);
    }


    private void observeRefreshEvents() {
        LiveEventBus
                .get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class)
                .observe(this, this::onRefreshEvent);
    }

    public final void showDeleteConfirmDialog(BxdqResult t) {
        // Both button handlers read the Dialog from the clicked view's tag, so DialogTool has to
        // store the dialog there for the dismiss to work.
        DialogTool.createTwoButErrorStyleOne(getActivity(), DialogTool.DIALOG_TWOBUTTON_TITLE, "warn", false,
                "是否确认删除该车辆信息，删除后无法获取该车辆的续保时间提醒",
                "确认删除",
                "暂不删除", view -> {
                    confirmDelete(t, view);
                }, view -> {
                    Dialog dialog = (Dialog) view.getTag();
                    dialog.dismiss();
                });
    }

    public final void queryCustomerDetail(String customerId) {
        // 查询客户信息详情
        viewModel.queryCustomerDetail(SpUtils.getInstance().getToken(), customerId);
    }

    public final void requestDeleteCustomer(BxdqResult response) {
        // A null row is ignored and no request is sent.
        if (response == null) return;

        String customerId = response.getCustomerId();
        viewModel.deleteCustomer(SpUtils.getInstance().getToken(), customerId);
    }

    /**
     * Written by updateProfile and refreshCustomerAt and read by their handlers. Example:
     * updateProfile(2, ...) followed by refreshCustomerAt(5) before the first reply means the
     * phone reply is applied to row 5.
     */
    public int position;
    /**
     * Kept so handleProfileUpdate can apply the number locally, and only after the server accepts
     * it.
     */
    public String phone;

    // 更新用户联系电话
    public final void updateProfile(int p, String telephone) {
        this.position = p;
        this.phone = telephone;
        // Example: editing row 2 sends that row's licence number and car kind code with the new
        // phone; mList itself changes only in handleProfileUpdate.
        viewModel.profileUpdate(SpUtils.getInstance().getToken(), mList.get(p).getLicenseNo(), mList.get(p).getCarKindCode(), phone);
    }

    //清除选中效果
    public final void clearSearchFocus() {
        //clear search focus
        getViewBinding().llViewFocus.setFocusable(true);
        // Making the container focusable and giving it focus before clearFocus gives focus
        // somewhere else to land, so it does not return to the search field.
        getViewBinding().llViewFocus.setFocusableInTouchMode(true);
        getViewBinding().llViewFocus.requestFocus();
        getViewBinding().searchView.clearFocus();
    }
    //处理客户详情请求的返回并处理页面跳转
    public final void handleCustomerDetail(CustomerDetailResponse response) {
        // 检查收到的信息
        if (response.isSuccess()) {
            //点击条目 跳转客户详情
            Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
            // The whole response is passed as an extra, so CustomerDetailResponse must be
            // Serializable or Parcelable for putExtra to accept it.
            intent.putExtra(Contacts.intentCustomerDetail, response);
            startActivity(intent);

        } else {
            // 如果有问题显示错误信息
            T.showToast(response.getDesc());
        }
    }

    public final void handleCustomerUpdate(ResultBxtjResponse response) {
        // Called first so the dialog from refreshCustomerAt closes on both success and failure.
        hideWaitDialog();
        if (response.isSuccess()) {
            // 更新成功后将列表中的元素改变
            mList.set(position, response.beans.get(0));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            T.showToast(response.getDesc());
        }
    }
    //处理更新客户信息的请求
    public final void handleProfileUpdate(APIResponse response) {
        if (response.isSuccess()) {
            //执行成功后刷新电话号码
            mList.get(position).setPhone(phone);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // 更新失败，提示失败原因
            T.showToast(response.getDesc());
        }
    }

    public final boolean onListTouch(View v, MotionEvent event) {
        clearSearchFocus();
        // Returning false leaves the touch unconsumed, so the list still scrolls and still
        // receives item clicks.
        return false;
    }

    public final void confirmDelete(BxdqResult t, View view) {
        // The request is sent before the dialog closes, and the dialog closes whatever the later
        // delete result.
        requestDeleteCustomer(t);
        Dialog dialog = (Dialog) view.getTag();
        dialog.dismiss();
    }

    //刷新车辆投保时间 指定list更新
    public final void refreshCustomerAt(int p) {
        this.position = p;
        showWaitDialog("正在刷新车辆投保时间");
        // Example: refreshCustomerAt(1) stores 1, shows the wait dialog and sends row 1's licence
        // number and car kind code with an empty string and the device UUID. handleCustomerUpdate
        // or handleApiError later closes the dialog.
        viewModel.customerUpdate(SpUtils.getInstance().getToken(), mList.get(p).getLicenseNo(), mList.get(p).getCarKindCode(), "", SpUtils.getInstance().getUUID());
    }

    public final void onRefreshEvent(RefreshEvent event) {
        // 刷新类型为Car时刷新统计
        if (event.type.equals("CAR")) {
            loadStatistics();
        }
    }

    //续保
    public final void queryRenewal(BxdqResult result) {
        // Rows without a licence number stop here with a toast, and no request is made.
        if (result == null || TextUtils.isEmpty(result.getLicenseNo())) {
            T.showToast("车牌号不能为空");
        } else {
            PassBean passBean = new PassBean();
            passBean.setLicenseNo(result.getLicenseNo());
            passBean.setIsNew(0);
            CarKindCodeBean carKindCodeBean = new CarKindCodeBean();
            carKindCodeBean.setCode(result.getCarKindCode());
            // The display name is derived from the car kind code through CityAndLogoUtils, so a
            // code it does not know gives whatever name that lookup returns.
            carKindCodeBean.setName(CityAndLogoUtils.getCarKindName(result.getCarKindCode()));
            passBean.setCarKindCodeBean(carKindCodeBean);
            if (renewalUtil != null) {
                renewalUtil.queryRenewal(passBean, null);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // rlBack is the only view registered with this listener, in setupListeners.
        if (v.getId() == R.id.rl_back) {
            fallbackStack();
        }
    }


    @NonNull
    @Override
    public FragmentDueorderBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentDueorderBinding.inflate(inflater, container, attachToRoot);
    }

    @NonNull
    @Override
    public CustomerOrderViewModel createViewModel() {
        // Scoped to this fragment, so the handlers here and the RenewalUtil built in
        // addLiveDataObserver share this one instance.
        return new ViewModelProvider(this).get(CustomerOrderViewModel.class);
    }
}
