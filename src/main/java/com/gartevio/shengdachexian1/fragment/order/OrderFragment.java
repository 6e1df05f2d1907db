/*
 * Shows the agent's insurance orders as a paged list with keyword search, a filter popup and
 * pull-to-refresh or load-more, and runs per-order actions from the list rows. Each row action
 * first stores the tapped row in selectedOrder, then calls a view-model request; the matching
 * handle method runs later from a LiveData observer and reads selectedOrder again. Several actions
 * share one detail request, so the operationType field records which action is waiting, and
 * handleOrderDetails branches on it. Paging state lives in pageNo and isRefresh, which
 * loadOrderPage writes and handleOrderQuery reads. initView only sets flags, and onResume uses
 * them to load the filter companies and the first page.
 */
package com.gartevio.shengdachexian1.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.bean.TreeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CallPhoneUtil;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.FragmentOrderBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.example.mvvm.utils.ScreenShot;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.activity.DateSelectActivity;
import com.gartevio.shengdachexian1.activity.InfoCollectionActivity;
import com.gartevio.shengdachexian1.activity.SelectPolicyDownLoadActivity;
import com.gartevio.shengdachexian1.activity.order.CollectionInfoSpecialActivity;
import com.gartevio.shengdachexian1.activity.order.QuoteSelectCompanyActivity;
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter;
import com.gartevio.shengdachexian1.adapter.OrderAdapter;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.Tips;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse;
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse;
import com.gartevio.shengdachexian1.base.response.InvoiceConfigResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrderPdfResponse;
import com.gartevio.shengdachexian1.base.response.OrderQueryResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusUpdateResponse;
import com.gartevio.shengdachexian1.base.response.ReceiptInfoResponse;
import com.gartevio.shengdachexian1.dialog.DialogFp;
import com.gartevio.shengdachexian1.dialog.DialogOrderListHelp;
import com.gartevio.shengdachexian1.dialog.DialogPayPaic;
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck;
import com.gartevio.shengdachexian1.dialog.PopupWindowOrder;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderFragment extends BaseMvvmFragment<FragmentOrderBinding, OrderViewModel> implements View.OnClickListener {
    public final String TAG = OrderFragment.class.getSimpleName();
    /**
     * Current trimmed search text, sent as "key"; empty means no search. It also decides whether
     * status 91 rows are dropped and which count label is shown.
     */
    public String keyword = "";

    /**
     * Backing list handed to the adapter: cleared on a refresh, appended on load-more, and indexed
     * by orderPosition when one row's status is replaced.
     */
    public final List<OrderInfo> orders = new ArrayList();
    /**
     * Company options for the filter popup: a fixed "全部" entry with an empty code first, then one
     * entry per company from the companies response.
     */
    public final List<OrderStatus> screenStatuses = new ArrayList();
    public OrderAdapter orderAdapter;
    public PopupWindowOrder filterPopup;

    /**
     * Active filter values sent with every list request; the popup's confirm replaces the whole
     * object.
     */
    public OrderScreenBean screenBean = new OrderScreenBean();

    /**
     * One-based page number. It is raised before a load-more request and lowered again on failure,
     * so the next pull asks for the same page.
     */
    public int pageNo = 1;
    /**
     * Records whether the pending list request was a refresh, because handleOrderQuery needs to
     * know whether to clear or append.
     */
    public boolean isRefresh = true;
    /**
     * Read by toggleLoading: commonQuery sets it true so a loading dialog appears, swipe gestures
     * set it false because the header or footer already shows progress.
     */
    public boolean showLoading = true;
    /**
     * Last identity-verification dialog opened by payNow; the identity-collect handlers and the
     * screenshot step act on it.
     */
    public DialogPaySafeCheck paySafeCheckDialog;
    /**
     * One-shot request to reload in onResume, set by initView and by the "orderRefresh" fragment
     * result.
     */
    public boolean refreshDataFlag = false;

    /**
     * Upload categories kept between the template response and the detail response for
     * operationType 2.
     */
    public ArrayList uploadImages;
    /**
     * Row index recorded by refreshOrderStatusUpdate so handleOrderStatusUpdate knows which entry
     * of orders to replace.
     */
    public int orderPosition;

    /**
     * Which action is waiting on a response: 1 add info, 2 return-file upload, 3 open detail, 4
     * upload files, 5 copy order, 6 continue quoting. startImageUpload and fetchOrderDetail both
     * write it, so only the most recently started action is routed.
     */
    public int operationType;
    /**
     * Makes onResume load the company list once after initView, not on every resume.
     */
    public boolean needInitSelect = false;
    /**
     * Row the user last acted on. Most adapter callbacks set it before requesting, and the
     * response handlers, pay steps and invoice steps read it afterwards.
     */
    public OrderInfo selectedOrder;
    /**
     * Registered as a field initializer, so the launcher exists before the fragment's lifecycle
     * starts, and diyClick can launch it later.
     */
    public ActivityResultLauncher<Intent> dateSelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Ignores cancelled results and results without data, so the popup keeps its
                    // previous times.
                    if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        String date = StringUtils.trimNull(data.getStringExtra(Contacts.intentSelectDate));
                        if (!TextUtils.isEmpty(date)) {
                            // The returned value holds two days joined by "~". The first day gets
                            // " 00:00:00" and the second " 23:59:59", so both end days are fully
                            // inside the range.
                            String[] split = date.split("~");
                            String start = split[0] + " 00:00:00";
                            String end = split[1] + " 23:59:59";
                            // The times go only into a popup that is still open; if it was closed
                            // meanwhile, the picked range is dropped.
                            if (filterPopup != null && filterPopup.isShowing()) {
                                filterPopup.setTimes(start, end);
                            }
                        }
                    }
                }
            }
    );
    /**
     * Shared Intent reused by diyClick, handleOrderPdf and handleDirectPayStatus; each overwrites
     * it before starting its screen.
     */
    public Intent intent;
    public ClipboardManager clipboardManager;


    @Override
    @NonNull
    public FragmentOrderBinding createViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentOrderBinding.inflate(layoutInflater, container, attachToParent);
    }

    @Override
    @NonNull
    public OrderViewModel createViewModel() {
        // Provider scoped to this fragment, so the view model and its LiveData outlive a view
        // rebuild.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Both flags are consumed in onResume, so the company list and first page load once the
        // view and observers exist.
        needInitSelect = true;
        refreshDataFlag = true;
        // 初始化剪切板
        initClipboard();
        initStatusBar();
        initOrderAdapter();
        initRefreshLayout();
        initSearchView();

    }


    /**
     * 初始化剪切板
     */
    private void initClipboard() {
        // Looked up once; copyPolicyNo checks it for null before copying.
        clipboardManager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void addLiveDataObserver() {
        // Each observe call takes a success handler, an error handler and a loading callback. The
        // list uses toggleLoading so swipe-driven loads do not pop a dialog.
        viewModel.getOrderQueryResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleOrderQuery, this::handleOrderQueryError, this::toggleLoading);
        // No error or loading callbacks, so a network error leaves the filter with only the "全部"
        // entry; a failed business result still shows its desc.
        viewModel.getInsuranceCompanyResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleInsuranceCompanies, null, null);
        // No loading callback here: requestIdentityCheck shows the dialog itself, and the error
        // path must hide it through handleErrorHideLoading.
        viewModel.getIdentityCheckResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleIdentityCheck, this::handleErrorHideLoading, null);
        viewModel.getOrderStatusResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleOrderStatus, T::showToast, this::setLoadingDialogVisible);
        viewModel.getPayResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handlePayCertResponse, T::showToast, this::setLoadingDialogVisible);
        viewModel.getSendDQResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleDqMessageResponse, T::showToast, this::setLoadingDialogVisible);
        viewModel.getCloseOrderResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleCloseOrder, T::showToast, this::setLoadingDialogVisible);
        //获取上传资料模板
        viewModel.getFileUploadMoldResponseMutableResourceLiveData().observe(
                getViewLifecycleOwner(), this::handleFileUploadMold, this::handleFileUploadError, this::showLoadingIfTrue);
        //获取订单开票配置信息
        viewModel.getInvoiceConfigResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleInvoiceConfig, T::showToast, this::setLoadingDialogVisible);
        //获取订单发票信息
        viewModel.getReceiptInfoResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleReceiptInfo, T::showToast, this::setLoadingDialogVisible);
        //添加开票信息
        viewModel.getReceiptInfoAddResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleReceiptInfoAdd, T::showToast, this::setLoadingDialogVisible);
        //获取订单pdf
        viewModel.getOrderPdfResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleOrderPdf, T::showToast, this::setLoadingDialogVisible);
        //获取订单详情
        viewModel.getListOrderDetailsResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleOrderDetails, T::showToast, this::setLoadingDialogVisible);
        //刷新后更新订单信息
        viewModel.getOrderStatusUpdateResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleOrderStatusUpdate, T::showToast, this::hideLoadingIfFalse);

        viewModel.getIdentityCollectResponseMutableResourceLiveData().observe(getViewLifecycleOwner(), this::handleIdentityCollect, this::handleIdentityCollectError, null);

        // Built here because both need the view lifecycle owner and the view model;
        // handleOrderDetails and startOnStepCiQuote check them for null.
        renewalUtil = new RenewalUtil(requireContext(), getViewLifecycleOwner(), viewModel);
        modifyQuoteUtil = new ModifyQuoteAgainUtil(
                requireContext(),
                getViewLifecycleOwner(),
                viewModel,
                null,
                new ModifyQuoteAgainUtil.OnCiQuoteListener() {
                    @Override
                    public void goFirstQuote(String order, String message) {
                        // Confirming asks for the order detail with operationType 6, which
                        // handleOrderDetails hands to renewalUtil with copy flag 2.
                        DialogTool.createTwoButErrorStyleOne(requireContext(), DialogTool.DIALOG_TWOBUTTON_TITLE,
                                "hint",
                                false,
                                message,
                                "取消", "继续报价",
                                view -> ((Dialog) view.getTag()).dismiss(),
                                view -> {
                                    fetchOrderDetail(order, 6, null);
                                    ((Dialog) view.getTag()).dismiss();
                                }
                        );
                    }

                    @Override
                    public void jumpActivity(OrderDetailsResponse response, String message) {
                        // First button reopens company selection carrying the response and source
                        // "onStepCi"; second button calls the sales manager.
                        DialogTool.createTwoButErrorStyleOne(
                                requireContext(),
                                DialogTool.DIALOG_TWOBUTTON_TITLE,
                                "hint",
                                true,
                                message,
                                "重新选择",
                                "联系客户经理",
                                view -> {
                                    Intent intent = new Intent(requireContext(), QuoteSelectCompanyActivity.class);
                                    intent.putExtra(Contacts.detailResponse, response);
                                    intent.putExtra(Contacts.companySource, "onStepCi");
                                    startActivity(intent);
                                    ((Dialog) view.getTag()).dismiss();
                                },
                                view -> {
                                    // Uses the stored sales phone number, or the default
                                    // call_phone string when none is stored.
                                    CallPhoneUtil.dialPhone(
                                            requireContext(),
                                            TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo())
                                                    ? UIUtils.getString(com.example.common.R.string.call_phone)
                                                    : SpUtils.getInstance().getSalePhoneNo()
                                    );
                                    ((Dialog) view.getTag()).dismiss();
                                }
                        );
                    }
                }
        );
        //监听事件
        registerListeners();
    }

    private void registerListeners() {
        //收到刷新事件后刷新订单
        LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent.class).observe(this, event -> {
            if (event.type.equals("COLLECTION") || event.type.equals("EXPIRYDATE")) {
                commonQuery();
            }

        });
        // The reload is deferred: the flag is read on the next onResume, not acted on here.
        getParentFragmentManager().setFragmentResultListener("orderRefresh", getViewLifecycleOwner(), (requestKey, result) -> refreshDataFlag = true);
    }

    private void initOrderAdapter() {
        orderAdapter = new OrderAdapter(requireContext(), orders).setOrderAdapterCallBackListener(
                new OrderAdapter.OrderAdapterCallBackListener() {
                    @Override
                    public void refresh(int position, OrderInfo orderInfo) {
                        // The position is kept so the refreshed row can be replaced in place when
                        // the update response arrives.
                        selectedOrder = orderInfo;
                        refreshOrderStatusUpdate(position, selectedOrder);
                    }

                    @Override
                    public void addInfo(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        // Starts with the upload template request; handleFileUploadMold sees
                        // operationType 1 and opens the info collection screen.
                        startImageUpload(1);
                    }

                    @Override
                    public void uploadFile(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        // Goes straight to the detail request; operationType 4 makes
                        // handleOrderDetails open the image upload screen.
                        fetchOrderDetail(selectedOrder.getOrder(), 4, null);
                    }

                    @Override
                    public void uploadBackFile(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        // Return files may be uploaded only when the order's dates pass
                        // checkDateIsCanUsed; otherwise a one-button hint explains why.
                        if (CityAndLogoUtils.checkDateIsCanUsed(selectedOrder.getType(), selectedOrder.getCiStartTime(), selectedOrder.getBiStartTime())) {
                            startImageUpload(2);
                        } else {
                            DialogTool.createOneBtnErrorStyleOne(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint",
                                    UIUtils.getString(com.example.common.R.string.return_hint),
                                    "知道了",
                                    view -> ((Dialog) view.getTag()).dismiss()
                            );
                        }
                    }

                    @Override
                    public void electronicInvoice(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        // A non-zero receipt type means an invoice exists, so it is fetched.
                        // Otherwise the config for a new invoice is fetched only when
                        // allowAfterInvoice is non-zero, and nothing happens when it is zero.
                        if (selectedOrder.getReceiptType() != 0) {
                            requestInvoiceInfo();
                        } else {
                            if (selectedOrder.getAllowAfterInvoice() != 0) {
                                requestInvoiceConfig();
                            }
                        }
                    }

                    @Override
                    public void payNow(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        // isIdentityCollect of 0 skips verification. Other values open either the
                        // special collection screen or the code dialog, as chosen by
                        // InsuranceConfig.
                        if (selectedOrder.getIsIdentityCollect() == 0) {
                            //不需要风控
                            requestPayCheck();
                        } else {
                            if (InsuranceConfig.isIdentityCollection(selectedOrder.getCity(),
                                    selectedOrder.getCompany(),
                                    selectedOrder.getUsers(),
                                    selectedOrder.getIsIdentityCollect()
                            )) {
                                IntentUtil.showIntent(requireContext(), CollectionInfoSpecialActivity.class, CityAndLogoUtils.OrderBeanCoverToOrderDetailBean(selectedOrder));
                            } else {
                                // The dialog is kept in a field so identity-collect responses can
                                // update it and the screenshot step can capture it.
                                paySafeCheckDialog = new DialogPaySafeCheck(
                                        requireContext(),
                                        getViewLifecycleOwner(),
                                        selectedOrder.getUsers(),
                                        selectedOrder.getOrder(),
                                        "pay",
                                        selectedOrder.getIsIdentityCollect(),
                                        selectedOrder.getVerificationExpiryDate()
                                ).setDialogPaySafeCheckCallBack(new DialogPaySafeCheck.DialogPaySafeCheckCallBack() {
                                    @Override
                                    public void getCode(String insuredName) {
                                        //请求验证码
                                        viewModel.getIdentityCollect(SpUtils.getInstance().getToken(), insuredName, "");
                                    }

                                    @Override
                                    public void onPaySafeCheckOkClick(String code) {
                                        // Captured before the check request so the dialog is still
                                        // showing; savePaySafeScreenshot does nothing once it is
                                        // gone.
                                        savePaySafeScreenshot();
                                        requestIdentityCheck(code);
                                    }
                                });
                                paySafeCheckDialog.show();
                            }
                        }
                    }

                    @Override
                    public void buyJQ(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        showQuickCiQuoteDialog();
                    }

                    @Override
                    public void closeOrder(String order, String cancelCode) {
                        // Does not touch selectedOrder; handleCloseOrder reloads the list on
                        // success.
                        viewModel.closeOrder(SpUtils.getInstance().getToken(), order, cancelCode);
                    }

                    @Override
                    public void copyPolicyNo(String policyNo) {
                        // Copies the policy number only, labelled "text"; nothing happens when the
                        // clipboard service was not found.
                        ClipData clipData = ClipData.newPlainText("text", policyNo);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                            T.showToast("保单号已复制");
                        }
                    }

                    @Override
                    public void copyOrder(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        // operationType 5 makes the detail response start a renewal flow with copy
                        // flag 1.
                        fetchOrderDetail(selectedOrder.getOrder(), 5, null);
                    }

                    @Override
                    public void showOrderTips(Tips tips) {
                        new DialogOrderListHelp(requireContext(), tips).show();
                    }

                    @Override
                    public void downloadBanDaoNum(OrderInfo orderInfo) {
                        selectedOrder = orderInfo;
                        requestOrderPdf();
                    }
                });


        // Tapping a row body opens the order detail through operationType 3.
        orderAdapter.setOnItemClickListener((int position, OrderInfo orderMode) ->
                fetchOrderDetail(orderMode.getOrder(), 3, null)
        );
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(requireContext());
        getViewBinding().ryOrder.setLayoutManager(layoutManager);
        // Custom animator set on the list; the adapter also re-renders rows after in-place status
        // updates.
        getViewBinding().ryOrder.setItemAnimator(new NoAlphaItemAnimator());
        getViewBinding().ryOrder.setAdapter(orderAdapter);
    }

    public final void refreshOrderStatusUpdate(int position, OrderInfo orderInfo) {
        // Stored before the request because the update response carries no position.
        this.orderPosition = position;
        //刷新状态
        showWaitDialog("正在刷新订单状态");
        // Sends the device UUID along with the order number; the dialog is hidden by
        // hideLoadingIfFalse.
        viewModel.orderUpdate(SpUtils.getInstance().getToken(), orderInfo.getOrder(), SpUtils.getInstance().getUUID());
    }

    private void initRefreshLayout() {
        //使用ClassicsHeader作为Header
        getViewBinding().swipeRefresh.setEnableRefresh(true);
        getViewBinding().swipeRefresh.setEnableLoadMore(true);
        getViewBinding().swipeRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        getViewBinding().swipeRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));
        getViewBinding().swipeRefresh.setHeaderHeight(50);
        getViewBinding().swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Swipe refresh and load-more pass false for the dialog flag because the header
                // and footer show their own progress.
                loadOrderPage(true, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadOrderPage(false, false);
            }
        });
        // Touching the list drops search focus; returning false lets the RecyclerView still scroll
        // and handle taps.
        getViewBinding().ryOrder.setOnTouchListener((view, motionEvent) -> {
            //清除搜索框焦点
            clearSearchFocusAndRequest();
            return false;
        });
    }

    /**
     * Sets the paging fields, then sends the query. Example: after pages 1 and 2, load-more sends
     * page 3, while a refresh sends page 1 and clears a no-more-data footer left by an earlier end
     * of list.
     */
    private void loadOrderPage(boolean isRefresh, boolean isUpdateStatus) {
        this.isRefresh = isRefresh;
        this.showLoading = isUpdateStatus;
        if (isRefresh) {
            pageNo = 1;
            getViewBinding().swipeRefresh.resetNoMoreData();
        } else {
            pageNo++;
        }
        // All filter fields are sent even when empty; empty values leave that filter unset.
        Map<String, String> pm = new HashMap<>();
        pm.put("token", SpUtils.getInstance().getToken());
        pm.put("key", keyword);
        pm.put("company", screenBean.getCompany());
        pm.put("status", screenBean.getStatus());
        pm.put("startTime", screenBean.getStartTime());
        pm.put("endTime", screenBean.getEndTime());
        pm.put("type", screenBean.getType());
        pm.put("page", String.valueOf(pageNo));

        viewModel.orders(pm);
    }

    private void toggleLoading(Boolean isLoading) {
        // With showLoading false the dialog is forced hidden for every loading change, so swipe
        // loads never leave it on screen.
        if (showLoading) {
            setLoadingDialogVisible(isLoading);
        } else {
            setLoadingDialogVisible(false);
        }
    }

    public final void handleOrderQuery(OrderQueryResponse orderQueryResponse) {
        // Runs before the success check so the header or footer stops in every outcome.
        getViewBinding().swipeRefresh.closeHeaderOrFooter();//刷新结束
        if (orderQueryResponse.isSuccess()) {
            List<OrderInfo> curr = orderQueryResponse.getOrders();
            // A refresh swaps the whole list: the empty view shows when the page has no rows, the
            // old rows are cleared, and the total label is updated.
            if (isRefresh) {
                if (curr == null || curr.isEmpty()) {
                    getViewBinding().llEmpty.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().llEmpty.setVisibility(View.GONE);
                }
                orders.clear();
                //更新总条数
                updateOrderCountText(orderQueryResponse.getTotal());
            } else {
                // An empty load-more page ends paging, so the footer stops offering more until the
                // next refresh resets it.
                if (curr == null || curr.isEmpty()) {
                    getViewBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                }
            }
            if (curr != null && !curr.isEmpty()) {
                // Status 91 rows are dropped only on the unfiltered, unsearched list; with a
                // status filter or keyword the server's rows are shown as returned.
                if (TextUtils.isEmpty(screenBean.getStatus()) && TextUtils.isEmpty(keyword)) {
                    orders.addAll(filterOutStatus91(curr));//去掉状态为91的订单
                } else {
                    orders.addAll(curr);
                }
            }
            // Hands the same backing list to the adapter after every change, including a cleared
            // empty refresh.
            if (orderAdapter != null) {
                orderAdapter.setData(orders);
            }
        } else {
            // Undoes the increment made in loadOrderPage so a failed load-more can be retried on
            // the same page.
            if (!isRefresh) pageNo--;
            T.showToast(orderQueryResponse.getDesc());
        }
    }

    private void handleOrderQueryError(ApiException apiException) {
        getViewBinding().swipeRefresh.closeHeaderOrFooter();
        // Same page rollback as the business-failure path, for network or parsing errors.
        if (!isRefresh) pageNo--;
        T.showToast(apiException);
    }

    private void updateOrderCountText(int total) {
        // Shows "全部订单" only when keyword, start time, end time, status and company are all empty;
        // otherwise "筛选订单", with the server total either way.
        if (TextUtils.isEmpty(keyword)
                && TextUtils.isEmpty(screenBean.getStartTime())
                && TextUtils.isEmpty(screenBean.getEndTime())
                && TextUtils.isEmpty(screenBean.getStatus())
                && TextUtils.isEmpty(screenBean.getCompany())) {
            getViewBinding().tvNum.setText(String.format("全部订单：%s个", total));
        } else {
            getViewBinding().tvNum.setText(String.format("筛选订单：%s个", total));
        }
    }

    /**
     * Removes rows in place through the iterator, which avoids ConcurrentModificationException,
     * and returns the same list. Example: statuses 10, 91, 20 become 10, 20.
     */
    public final List<OrderInfo> filterOutStatus91(List<OrderInfo> orderInfos) {
        if (orderInfos != null && !orderInfos.isEmpty()) {
            Iterator<OrderInfo> iterator = orderInfos.iterator();
            while (iterator.hasNext()) {
                OrderInfo order = iterator.next();
                if (order.getStatus().equals("91")) {
                    iterator.remove();
                }
            }
        }
        return orderInfos;
    }

    private void initSearchView() {
        getViewBinding().searchView.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void afterTextChange(Editable editable) {
                // Clearing the field reloads at once to drop the search; a non-empty keyword waits
                // for the search button.
                keyword = editable.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    refreshFilterTags();
                    commonQuery();
                }
            }

            @Override
            public void onFocusChange(boolean isFocus) {
            }

            @Override
            public void onSearchClick(View view) {
                // While searching, the filter tags are hidden; an empty search restores them from
                // screenBean.
                if (!TextUtils.isEmpty(keyword)) {
                    getViewBinding().ryTags.setVisibility(View.INVISIBLE);
                } else {
                    refreshFilterTags();
                }
                // Reloads from page 1 with the loading dialog, then moves focus away from the
                // field.
                commonQuery();
                clearSearchFocusAndRequest();
            }
        });
        getViewBinding().ivScreen.setOnClickListener(this);
    }

    /**
     * Rebuilds the filter chips from screenBean in the order time, type, status, company.
     */
    private void refreshFilterTags() {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(screenBean.getStartTime()) && !TextUtils.isEmpty(screenBean.getEndTime())) {
            // With time code "6" the chip shows explicit days. The first ten characters of each
            // time become the day, with "-" replaced by ".", joined by "~"; other codes show the
            // stored time name.
            if (!TextUtils.isEmpty(screenBean.getTimeCode()) && screenBean.getTimeCode().equals("6")) {
                tags.add(screenBean.getStartTime().substring(0, 10).replace("-", ".") + "~" + screenBean.getEndTime().substring(0, 10).replace("-", "."));
            } else {
                tags.add(screenBean.getTimeName());
            }
        }
        if (!TextUtils.isEmpty(screenBean.getType())) tags.add(screenBean.getTypeName());
        if (!TextUtils.isEmpty(screenBean.getStatus())) tags.add(screenBean.getStatusName());
        if (!TextUtils.isEmpty(screenBean.getCompany())) tags.add(screenBean.getCompanyName());

        // No active filters: the tag row is hidden and no adapter is built.
        if (tags.isEmpty()) {
            getViewBinding().ryTags.setVisibility(View.INVISIBLE);
            return;
        }

        getViewBinding().ryTags.setVisibility(View.VISIBLE);
        FlexBoxAdapter adapter = new FlexBoxAdapter(tags);
        // Tapping any chip reopens the filter popup, whatever chip was tapped.
        adapter.setOnItemClickListener((int position, String tag) -> showScreenPopup());

        getViewBinding().ryTags.setLayoutManager(createFlexLayoutManager());
        getViewBinding().ryTags.setAdapter(adapter);
    }

    @NonNull
    private FlexboxLayoutManager createFlexLayoutManager() {
        // Chips flow left to right and wrap onto new rows, centred vertically.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        return layoutManager;
    }

    @Override
    public void onClick(View view) {
        // Only the filter icon opens the popup, but any click routed here clears search focus.
        if (view.getId() == com.example.insurance.R.id.iv_screen) {
            showScreenPopup();
        }
        clearSearchFocusAndRequest();
    }

    private void showScreenPopup() {
        // A fresh popup each time, seeded with the current filter and company list, and kept in
        // filterPopup so the date launcher callback can reach it.
        filterPopup = new PopupWindowOrder(requireContext(), screenStatuses, screenBean);
        filterPopup.setOnConfirmClickListener(new PopupWindowOrder.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(OrderScreenBean bean) {
                // The popup's bean replaces the filter, then the chips are redrawn and page 1
                // reloads.
                screenBean = bean;
                refreshFilterTags();
                commonQuery();
            }

            @Override
            public void diyClick() {
                intent = new Intent(requireContext(), DateSelectActivity.class);
                // Prefills the date picker with the days of the current range only when time code
                // "6" and both times are set.
                if (!TextUtils.isEmpty(screenBean.getTimeCode()) && screenBean.getTimeCode().equals("6")
                        && !TextUtils.isEmpty(screenBean.getStartTime()) && !TextUtils.isEmpty(screenBean.getEndTime())) {
                    intent.putExtra(Contacts.intentEditValue, screenBean.getStartTime().substring(0, 10) + "~" + screenBean.getEndTime().substring(0, 10));
                }
                dateSelectLauncher.launch(intent);
            }
        });
        // Anchored to the status bar spacer, with a height of the container minus the spacer.
        filterPopup.show(getViewBinding().tvStatusBar, getViewBinding().llContainer.getHeight() - getViewBinding().tvStatusBar.getHeight());
    }

    /**
     * Flattens the upload template into two levels: each top node becomes a major category, and
     * its direct children become branches. An empty or failed template hides the dialog and shows
     * the desc.
     */
    private void handleFileUploadMold(FileUploadMoldResponse response) {
        if (response.isSuccess() && response.getImages() != null && response.getImages().size() > 0) {
            //获取到上传顺序后进入上传页面
            ArrayList<AllClassifyBean> allImages = new ArrayList<>();
            //首先遍历所有大类，然后鉴别其[branches]是否有小类
            for (TreeBean image : response.getImages()) {
                //生成大类Bean
                AllClassifyBean allClassifyBean = new AllClassifyBean();
                allClassifyBean.setMajorCode(image.getCode());
                allClassifyBean.setMajorName(image.getName());
                //如果有小类,则遍历小类
                if (image.getChildNodes() != null && image.getChildNodes().size() > 0) {
                    List<SmallClassifyBean> allImageInfo = new ArrayList<>();
                    for (TreeBean branch : image.getChildNodes()) {
                        SmallClassifyBean smallClassifyBean = new SmallClassifyBean();
                        smallClassifyBean.setBranchCode(branch.getCode());
                        smallClassifyBean.setBranchName(branch.getName());
                        allImageInfo.add(smallClassifyBean);
                    }
                    allClassifyBean.setBranches(allImageInfo);
                }
                //添加到集合
                allImages.add(allClassifyBean);
            }
            // operationType 1 opens the info collection screen here. Any other value fetches the
            // order detail with operationType 2 and the built categories, leaving the loading
            // dialog to that request.
            if (operationType == 1) {
                //添加信息
                setLoadingDialogVisible(false);
                if (selectedOrder != null) {
                    Intent intent = new Intent(requireContext(), InfoCollectionActivity.class);
                    intent.putParcelableArrayListExtra(Contacts.uploadList, allImages);
                    intent.putExtra(Contacts.order, selectedOrder.getOrder());
                    intent.putExtra(Contacts.companyCode, selectedOrder.getCompany());
                    intent.putExtra(Contacts.licenseIntent, selectedOrder.getLicenseNo());
                    intent.putExtra(Contacts.carKindCodeIntent, selectedOrder.getCarKindCode());
                    intent.putExtra(Contacts.intentIsNew, selectedOrder.getIsNew());
                    intent.putExtra(Contacts.intentVin, selectedOrder.getVin());
                    startActivity(intent);
                }
            } else {
                if (selectedOrder != null) {
                    fetchOrderDetail(selectedOrder.getOrder(), 2, allImages);
                }
            }
        } else {
            setLoadingDialogVisible(false);
            T.showToast(response.getDesc());
        }

    }

    /**
     * Reads the company from selectedOrder without a null check, so callers set it first.
     */
    private void startImageUpload(int type) {
        this.operationType = type;
        viewModel.fileUploadMold(SpUtils.getInstance().getToken(), selectedOrder.getCompany());
    }

    public final void handleFileUploadError(ApiException apiException) {
        setLoadingDialogVisible(false);
        T.showToast(apiException);
    }

    /**
     * Only shows, never hides: handleFileUploadMold and handleFileUploadError decide when the
     * dialog goes away.
     */
    public final void showLoadingIfTrue(Boolean isLoading) {
        if (isLoading) {
            setLoadingDialogVisible(true);
        }
    }

    public final void requestInvoiceConfig() {
        // Uses the order's city and company; called only from electronicInvoice after
        // selectedOrder is set.
        viewModel.invoiceConfig(SpUtils.getInstance().getToken(), selectedOrder.getCity(), selectedOrder.getCompany());
    }

    private void handleInvoiceConfig(InvoiceConfigResponse invoiceConfigResponse) {
        if (invoiceConfigResponse.isSuccess()) {
            // A success without a config bean opens nothing.
            if (invoiceConfigResponse.getBean() != null) {
                // DialogFp gets the order's users when an order is selected, otherwise null.
                DialogFp dialogFp = new DialogFp(requireContext(), selectedOrder == null ? null : selectedOrder.getUsers(), invoiceConfigResponse.getBean());
                dialogFp.setOnConfirmListener(new DialogFp.OnConfirmListener() {
                    @Override
                    public void onConfirm(ReceiptInfo content) {
                        // Confirming sends the entered receipt info through submitInvoiceAdd;
                        // cancel does nothing.
                        submitInvoiceAdd(content);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialogFp.show();
            }
        } else {
            T.showToast(invoiceConfigResponse.getDesc());
        }
    }

    public final void submitInvoiceAdd(ReceiptInfo receiptInfo) {
        if (selectedOrder == null) return;
        Map<String, Object> pm = new HashMap<>();
        pm.put("token", SpUtils.getInstance().getToken());
        pm.put("order", selectedOrder.getOrder());
        // The receipt object goes into the map as-is, which is why the map holds Object values.
        pm.put("receiptInfo", receiptInfo);
        viewModel.invoiceAdd(pm);
    }

    public final void handleReceiptInfoAdd(ReceiptInfoResponse s) {
        // Add and info responses share handling, and only a failure is shown.
        handleReceiptResponse(s);
    }

    public final void requestInvoiceInfo() {
        if (selectedOrder == null) return;
        viewModel.invoiceInfo(SpUtils.getInstance().getToken(), selectedOrder.getOrder());
    }

    public final void handleReceiptInfo(ReceiptInfoResponse s) {
        handleReceiptResponse(s);
    }

    public final void requestOrderPdf() {
        if (selectedOrder == null) return;
        viewModel.orderPdf(SpUtils.getInstance().getToken(), selectedOrder.getOrder());
    }

    /**
     * On success the download screen receives the selected order and the "nonins" list from the
     * response.
     */
    public final void handleOrderPdf(OrderPdfResponse orderPdfResponse) {
        if (orderPdfResponse.isSuccess()) {
            //跳转保单下载页面
            intent = new Intent(requireContext(), SelectPolicyDownLoadActivity.class);
            intent.putExtra("info", selectedOrder);
            intent.putParcelableArrayListExtra("nonins", orderPdfResponse.getNonins());
            startActivity(intent);
        } else {
            T.showToast(orderPdfResponse.getDesc());
        }
    }

    public final void handleReceiptResponse(ReceiptInfoResponse s) {
        if (!s.isSuccess()) {
            T.showToast(s.getDesc());
        }
    }

    /**
     * Stores the action code and optional upload categories before the request, since the detail
     * response carries neither.
     */
    public final void fetchOrderDetail(String order, int operationType, ArrayList uploadImages) {
        this.operationType = operationType;
        this.uploadImages = uploadImages;
        // The final argument is always 1 for every caller in this fragment.
        viewModel.getOrderDetail(SpUtils.getInstance().getToken(), order, 1);
    }

    private void handleOrderDetails(OrderDetailsResponse response) {
        if (response.isSuccess()) {
            // Routes by the stored action: 3 opens detail, 4 opens upload, 5 and 6 start a
            // renewal, 2 opens upload with the template categories.
            if (operationType == 3) {
                //订单列表跳转进入
                IntentUtil.jumpOrderDetailIntent(requireContext(), response, Contacts.intentOrderListSource);
            } else if (operationType == 4) {
                //上传资料
                IntentUtil.jumpImageUploadActivity(requireContext(), response);
            } else if (operationType == 5 || operationType == 6) {
                PassBean passBean = new PassBean();
                // Types 5 and 6 share this bean: type 1, the renewal data, the new-car flag and
                // the plate. Only the copy flag differs, 1 for 5 and 2 for 6.
                passBean.setType(1);
                passBean.setResponse(response.backRenwalBean());
                passBean.setIsNew(response.getIsNew());
                passBean.setLicenseNo(response.getLicenseNo());
                if (operationType == 5) {
                    passBean.setCopy(1);
                } else {
                    passBean.setCopy(2);
                }
                //重置车辆类别
                CarKindCodeBean carKindCodeBean = new CarKindCodeBean();
                carKindCodeBean.setCode(response.getCarKindCode());
                carKindCodeBean.setName(CityAndLogoUtils.getCarKindName(response.getCarKindCode()));
                passBean.setCarKindCodeBean(carKindCodeBean);
                if (renewalUtil != null) {
                    renewalUtil.gotoNextFrame(passBean);
                }
            } else if (operationType == 2) {
                //到上传页面
                if (uploadImages != null && uploadImages.size() > 0) {
                    response.setImages(uploadImages);
                }
                IntentUtil.jumpImageUploadActivity(requireContext(), response);
            }

        } else {
            T.showToast(response.getDesc());
        }
    }

    private void requestPayCheck() {
        // Pay check results arrive in handleOrderStatus.
        if (selectedOrder == null) return;
        viewModel.payCheck(SpUtils.getInstance().getToken(), selectedOrder.getOrder());
    }

    public final void loadInsuranceCompanies() {
        // Clears old entries before seeding "全部" with empty codes, so choosing it sends an empty
        // company filter.
        screenStatuses.clear();
        OrderStatus allCompanies = new OrderStatus(com.example.insurance.R.mipmap.qbu, "全部", "", "");
        screenStatuses.add(allCompanies);
        viewModel.companies(SpUtils.getInstance().getCity(), SpUtils.getInstance().getToken(), "");
    }

    public final void handleInsuranceCompanies(InsuranceCompanyResponse insuranceCompanyResponse) {
        if (insuranceCompanyResponse.isSuccess()) {
            //成功
            if (insuranceCompanyResponse.companies != null && insuranceCompanyResponse.companies.size() > 0) {
                for (BXCompany company : insuranceCompanyResponse.companies) {
                    // Companies get -1 in place of a drawable id, plus their logo and code,
                    // appended after "全部".
                    screenStatuses.add(new OrderStatus(-1, company.getInsName(), company.getCompanyLogo(), company.getInsCode()));
                }
            }
        } else {
            T.showToast(insuranceCompanyResponse.getDesc());
        }
    }

    private void handleIdentityCheck(APIResponse apiResponse) {
        // Verification passed: the pay check starts and the order is marked as needing no identity
        // collection, so the next pay tap skips the dialog.
        if (apiResponse.isSuccess()) {
            requestPayCheck();
            if (null != selectedOrder)
                selectedOrder.setIsIdentityCollect(0);
        } else {
            // The dialog opened by requestIdentityCheck is hidden before the error text is shown.
            setLoadingDialogVisible(false);
            DialogTool.createOneBtnErrorStyleOne(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", TextUtils.isEmpty(apiResponse.getDesc()) ? "" : apiResponse.getDesc(), "确认", view -> {
                ((Dialog) view.getTag()).dismiss();
            });
        }
    }

    private void handleOrderStatus(OrderStatusResponse orderStatusResponse) {
        if (orderStatusResponse.isSuccess()) {
            // Status 31 goes on to payment, using the selected order if one is kept. Any other
            // status shows its desc, and confirming reloads the list.
            if (orderStatusResponse.getStatus() == 31) {
                if (selectedOrder != null)
                    handleDirectPayStatus(orderStatusResponse, selectedOrder);
            } else {
                //显示状态
                DialogTool.createOneBtnErrorStyleOne(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", orderStatusResponse.getDesc(), "确认", view -> refreshOnDialogConfirm(view));
            }
        } else {
            // Failure codes choose the next step: "MESSAGE_PAY" opens the SMS pay dialog,
            // "NEED_DQ" the same dialog in "dq" mode, and anything else shows the desc and reloads
            // on confirm.
            if (orderStatusResponse.getCode().equals("MESSAGE_PAY")) {
                new DialogPayPaic(
                        requireContext(),
                        selectedOrder != null ? selectedOrder.getUsers() : null,
                        "pay",
                        selectedOrder != null ? selectedOrder.getCompany() : ""
                ).setOnPayClickListener((sms, captcha, classify) -> onPayConfirm(sms, captcha, classify)).show();
            } else if (orderStatusResponse.getCode().equals("NEED_DQ")) {
                new DialogPayPaic(
                        requireContext(),
                        selectedOrder != null ? selectedOrder.getUsers() : null,
                        "dq",
                        selectedOrder != null ? selectedOrder.getCompany() : ""
                ).setOnPayClickListener((sms, captcha, classify) -> onDqConfirm(sms, captcha, classify)).show();
            } else {
                DialogTool.createOneBtnErrorStyleOne(requireContext(), DialogTool.DIALOG_ONEBUTTON_TITLE, "hint", orderStatusResponse.getDesc(), "确认", view -> refreshOnDialogDismiss(view));
            }
        }
    }

    private void handlePayCertResponse(GetPayCertIdResponse getPayCertIdResponse) {
        // The success dialog only closes; the failure dialog closes and also reloads the list.
        if (getPayCertIdResponse.isSuccess()) {//弹窗支付成功
            DialogInsuranceTool.createPAICPayStatusDialog(requireContext(), 11, true, "", view -> ((Dialog) view.getTag()).dismiss());
        } else {//弹窗支付失败
            DialogInsuranceTool.createPAICPayStatusDialog(requireContext(), 11, false, getPayCertIdResponse.getDesc(), view -> refreshOnSafeCheckFail(view));
        }
    }

    public final void requestPay(String sms, String captcha) {
        if (selectedOrder == null) return;
        // Sends the order, the fixed "204" value and the order's premium with the SMS and captcha
        // values.
        viewModel.pay(SpUtils.getInstance().getToken(), selectedOrder.getOrder(), "204", selectedOrder.getPayPremium(), sms, captcha);

    }

    private void sendDqMessage(String sms, String captcha) {
        if (selectedOrder == null) return;
        // Only the captcha value is sent with the order; handleDqMessageResponse reports the
        // result.
        viewModel.sendDQMessage(SpUtils.getInstance().getToken(), selectedOrder.getOrder(), captcha);
    }

    private void clearSearchFocusAndRequest() {
        // Focus moves to a focusable container so the search field loses focus.
        getViewBinding().llViewFocus.setFocusable(true);
        getViewBinding().llViewFocus.setFocusableInTouchMode(true);
        getViewBinding().llViewFocus.requestFocus();
        getViewBinding().searchView.clearFocus();
    }

    private void requestIdentityCheck(String code) {
        if (selectedOrder == null) return;
        // Shown here because this observer has no loading callback; handleErrorHideLoading or a
        // failed check hides it.
        setLoadingDialogVisible(true);
        viewModel.identityCheck(SpUtils.getInstance().getToken(), selectedOrder.getOrder(), code);

    }

    private void savePaySafeScreenshot() {
        if (paySafeCheckDialog != null && paySafeCheckDialog.isShowing()) {
            // Captures the verification dialog and records it against the order number with the
            // current time, under IDENTITY_COLLECTION.
            Bitmap bitmap = ScreenShot.takeDialogScreenShot(requireActivity(), paySafeCheckDialog, Gravity.CENTER);
            OperationProcessImage.newBuilder()
                    .orderNo(selectedOrder.getOrder())
                    .screenshotTime(System.currentTimeMillis())
                    .processImages(ProcessImages.IDENTITY_COLLECTION)
                    .build()
                    .processView(bitmap);
        }
    }

    private void initStatusBar() {
        LinearLayout.LayoutParams vl = (LinearLayout.LayoutParams) getViewBinding().tvStatusBar.getLayoutParams();
        // Sizes the spacer to the real status bar height, so content starts below it and the popup
        // has an anchor.
        vl.height = StatusBarUtil.getStatusBarHeight(requireContext());
        getViewBinding().tvStatusBar.setLayoutParams(vl);
        getViewBinding().tvStatusBar.setBackgroundResource(com.example.common.R.drawable.jianbian_chexian);
        getViewBinding().tvStatusBar.setVisibility(View.VISIBLE);
    }

    private void handleIdentityCollect(IdentityCollectResponse identityCollectResponse) {
        // On success the new verification expiry is stored on the dialog when it is in "pay" mode,
        // and on the selected order.
        if (identityCollectResponse.isSuccess()) {
            T.showToast("验证码发送成功");
            if (paySafeCheckDialog != null) {
                if (paySafeCheckDialog.getType().equals("pay")) {
                    paySafeCheckDialog.setVerificationExpiryDate(identityCollectResponse.getVerificationExpiryDate());
                }
                if (null != selectedOrder)
                    selectedOrder.setVerificationExpiryDate(identityCollectResponse.getVerificationExpiryDate());
            }
        } else {
            // "NOT_NEED_VERIFICATION": the code dialog closes, the order is marked as needing
            // none, and "立即支付" retries the pay check.
            if (identityCollectResponse.getCode().equals("NOT_NEED_VERIFICATION")) {
                //不需要校验，引导支付
                if (paySafeCheckDialog != null) paySafeCheckDialog.dismiss();
                if (null != selectedOrder)
                    selectedOrder.setIsIdentityCollect(0);
                DialogTool.createTwoButErrorStyleTwo(
                        requireContext(), DialogTool.DIALOG_TWOBUTTON_TITLE, "提示",
                        false,
                        getString(com.example.common.R.string.ndentycollection_tip),
                        Gravity.START,
                        com.example.common.R.color.c_333333,
                        "确定",
                        "立即支付",
                        view -> ((Dialog) view.getTag()).dismiss(),
                        view -> retryPayCheck(view)
                );
            } else {
                // "SYSTEM_ERROR" shows a retry toast; any other failure shows the desc in a
                // dialog. Both call initCodeAuth on the code dialog when it exists.
                if (identityCollectResponse.getCode().equals("SYSTEM_ERROR")) {
                    T.showToast("验证码发送失败，请重新获取");
                    if (paySafeCheckDialog != null) {
                        paySafeCheckDialog.initCodeAuth();
                    }
                } else {
                    DialogTool.createOneBtnErrorStyleOne(
                            requireContext(),
                            DialogTool.DIALOG_ONEBUTTON_TITLE,
                            "hint",
                            TextUtils.isEmpty(identityCollectResponse.getDesc()) ? "" : identityCollectResponse.getDesc(),
                            "确认",
                            view -> ((Dialog) view.getTag()).dismiss());
                    if (paySafeCheckDialog != null) {
                        paySafeCheckDialog.initCodeAuth();
                    }
                }
            }
        }
    }

    private void handleErrorHideLoading(ApiException apiException) {
        setLoadingDialogVisible(false);
        T.showToast(apiException);
    }

    public final void handleIdentityCollectError(ApiException apiException) {
        // Network errors also call initCodeAuth on the code dialog before the toast.
        if (paySafeCheckDialog != null) {
            paySafeCheckDialog.initCodeAuth();
        }
        T.showToast(apiException);
    }

    /**
     * The three refresh helpers share one body: reload page 1, then close the dialog carried in
     * the clicked view's tag.
     */
    public final void refreshOnDialogConfirm(View view) {
        commonQuery();
        ((Dialog) view.getTag()).dismiss();
    }

    public final void refreshOnDialogDismiss(View view) {
        commonQuery();
        ((Dialog) view.getTag()).dismiss();
    }

    public final void refreshOnSafeCheckFail(View view) {
        commonQuery();
        ((Dialog) view.getTag()).dismiss();
    }

    public final void onPayConfirm(String sms, String captcha, String classify) {
        // The classify value from the dialog is not passed on.
        requestPay(sms, captcha);
    }

    public final void onDqConfirm(String sms, String captcha, String classify) {
        sendDqMessage(sms, captcha);
    }

    public final void retryPayCheck(View view) {
        // Restarts the pay check after verification was found unnecessary, then closes the prompt.
        requestPayCheck();
        ((Dialog) view.getTag()).dismiss();
    }

    public final void handleCloseOrder(APIResponse apiResponse) {
        // A closed order is shown by reloading the whole list, not by editing the row.
        if (apiResponse.isSuccess()) {
            //刷新订单
            commonQuery();
        } else {
            T.showToast(apiResponse.getDesc());
        }
    }

    private void handleDqMessageResponse(APIResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            // The success toast asks the user to confirm the signature and wait 60 seconds before
            // paying.
            T.showToast("请确认电子签名成功并等待60秒后申请支付");
        } else {
            T.showToast(apiResponse.getDesc());
        }
    }

    public void commonQuery() {
        // Refresh from page 1 with the loading dialog.
        loadOrderPage(true, true);
    }

    public final void handleOrderStatusUpdate(OrderStatusUpdateResponse orderStatusUpdateResponse) {
        if (orderStatusUpdateResponse.isSuccess()) {
            OrderInfo orderInfo = orderStatusUpdateResponse.getBean();
            // Bounds check, because a refresh between the request and the response may have shrunk
            // or replaced the list.
            if (orderPosition <= orders.size() - 1 && orderPosition >= 0) {
                orders.set(orderPosition, orderInfo);
                if (orderAdapter != null) orderAdapter.notifyRecycler();
            }
        } else {
            T.showToast(orderStatusUpdateResponse.getDesc());
        }

    }

    public final void hideLoadingIfFalse(Boolean isLoading) {
        if (!isLoading) {
            setLoadingDialogVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are cleared before use, so each triggers one load per setting.
        if (needInitSelect) {
            needInitSelect = false;
            loadInsuranceCompanies();
        }
        if (refreshDataFlag) {
            refreshDataFlag = false;
            commonQuery();
        }
    }

    public final void handleDirectPayStatus(OrderStatusResponse orderStatusResponse, OrderInfo orderInfo) {
        // Starts from the order's data, then adds the pay fields from the status response.
        PayObject payObject = CityAndLogoUtils.convert(null, orderInfo);
        payObject.setIsDirectPay(orderStatusResponse.getIsDirectPay());
        payObject.setPayTypezhi(orderStatusResponse.getPayType());
        payObject.setPaymentTypes(orderStatusResponse.getPaymentTypes());
        payObject.setBiTbPolicyNo(orderStatusResponse.getBiTbPolicyNo());
        payObject.setCiTbPolicyNo(orderStatusResponse.getCiTbPolicyNo());
        // isDirectPay 1 with isRedirect 1 opens the redirect URL; isDirectPay 1 without a redirect
        // opens the pay type screen. Any other value offers a call to the sales manager.
        if (orderStatusResponse.getIsDirectPay() == 1) {
            if (orderStatusResponse.getIsRedirect() == 1) {
                IntentUtil.showIntent(requireContext(), orderStatusResponse.getRedirectUrl(), "支付链接", true);
            } else {
                //不需要重定向
                intent = new Intent(requireContext(), SelectPayTypeActivity.class);
                intent.putExtra("payInfo", payObject);
                startActivity(intent);
            }
        } else {
            DialogTool.createTwoButErrorStyleOne(
                    requireContext(),
                    DialogTool.DIALOG_TWOBUTTON_TITLE,
                    "hint",
                    false,
                    UIUtils.getString(com.example.common.R.string.pay_isDirectPay),
                    "暂不联系",
                    "立即联系",
                    view -> ((Dialog) view.getTag()).dismiss(),
                    view -> callSalePhone(view)
            );
        }
    }

    public final void callSalePhone(View view) {
        //立即联系
        CallPhoneUtil.dialPhone(requireContext(), TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(com.example.common.R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo());
        ((Dialog) view.getTag()).dismiss();
    }

    //整单报价
    public ModifyQuoteAgainUtil modifyQuoteUtil;
    /**
     * Created in addLiveDataObserver; handleOrderDetails passes the renewal bean for operationType
     * 5 and 6.
     */
    public RenewalUtil renewalUtil;

    /**
     * 以本订单商业险期限进行快速交强险报价的确认弹窗
     */
    public final void showQuickCiQuoteDialog() {
        // Reads selectedOrder, set by buyJQ, without a null check. Cancel only closes; confirm
        // goes through confirmQuickCiQuote.
        DialogTool.createTwoButErrorStyleOne(
                requireContext(),
                DialogTool.DIALOG_TWOBUTTON_TITLE,
                "hint",
                false,
                String.format("将以本订单商业投保期限：%s~%S以及其他投保信息进行快速交强险报价",
                        StringUtils.trimNull(selectedOrder.getBiStartTime()),
                        StringUtils.trimNull(selectedOrder.getBiEndTime())),
                "取消",
                "确定",
                view -> ((Dialog) view.getTag()).dismiss(),
                view -> confirmQuickCiQuote(view)
        );
    }

    public final void confirmQuickCiQuote(View view) {
        startOnStepCiQuote(selectedOrder);
        ((Dialog) view.getTag()).dismiss();
    }

    public final void startOnStepCiQuote(OrderInfo orderInfo) {
        // Builds a minimal detail from the row. The CI start and end are copied from the order's
        // BI times, with the plate, company, order and type 1. Driver-name checking and repeat
        // activity are switched off before OnStepCiQuote starts.
        if (modifyQuoteUtil != null && orderInfo != null) {
            OrderDetailsResponse response = new OrderDetailsResponse();
            response.setCiStartTime(orderInfo.getBiStartTime());
            response.setCiEndTime(orderInfo.getBiEndTime());
            response.setLicenseNo(orderInfo.getLicenseNo());
            response.setCompanyCode(orderInfo.getCompany());
            response.setOrder(orderInfo.getOrder());
            response.setType(1);
            modifyQuoteUtil.setResponse(response);
            modifyQuoteUtil.setCheckDriverName(false);
            modifyQuoteUtil.setRepeatActivity(false);
            modifyQuoteUtil.OnStepCiQuote();
        }
    }

}
