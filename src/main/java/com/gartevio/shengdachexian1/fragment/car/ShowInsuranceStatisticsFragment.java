/*
 * Fragment that shows a paged list of car insurance records due for renewal, filtered by a chosen
 * period and customer type, or by a plate keyword instead. requestData builds a form map and calls
 * viewModel.statisticsDetail, and the list observer in addLiveDataObserver either replaces or
 * extends mLicenseLists before handing it to DueOrderAdapter. Row actions from the adapter's
 * callback start activities or fire view-model calls (refresh, phone update, delete, detail,
 * renewal quote), and their observers update the row at pos or reload page 1. Fields such as
 * isRefresh, pos and phoneNumber are written before an asynchronous call and read back in its
 * observer, so each request's context is kept in fragment state. initView must run before the
 * first onResume, because it fills mMonth and mDate and sets needsRefresh, which triggers the
 * first load.
 */
package com.gartevio.shengdachexian1.fragment.car;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CallPhoneUtil;
import com.example.common.utils.L;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.example.insurance.databinding.FragmentShowinsurancestatisticsBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.dialog.DialogTool;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.gartevio.shengdachexian1.activity.AddRemarkActivity;
import com.gartevio.shengdachexian1.activity.CustomerDetailActivity;
import com.gartevio.shengdachexian1.activity.ShowRemarkActivity;
import com.gartevio.shengdachexian1.adapter.DueOrderAdapter;
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.StatisticsBean;
import com.gartevio.shengdachexian1.dialog.DialogInputTel;
import com.gartevio.shengdachexian1.dialog.PopupWindowCustomer;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.gartevio.shengdachexian1.vm.CustomerOrderViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车险到期
 */

public class ShowInsuranceStatisticsFragment extends BaseMvvmFragment<FragmentShowinsurancestatisticsBinding, CustomerOrderViewModel> implements View.OnClickListener {
    public static final String TAG = "ShowInsuranceStatisticsFragment";
    /**
     * Fixed page size: a response with fewer rows than this marks the last page, and requestData
     * divides the loaded row count by it to choose the next page.
     */
    private final int pageSize = 10; // 分页条目(固定10条)
    /**
     * Written by requestData and read by the list observer, so a response is handled with the flag
     * of the latest request: true clears the list, false appends to it.
     */
    private boolean isRefresh = true; // 是否是刷新
    /**
     * Year followed by month with no separator or padding, so month 3 gives the year digits then
     * "3"; empty when the chosen period has a zero year or month. It is sent as "mouth" only when
     * there is no keyword.
     */
    private String mMonth = ""; // 月份
    private String mKeyword = "";//关键字查询
    /**
     * Backing list shared with DueOrderAdapter; adapter positions index straight into it, and it
     * is never replaced, only cleared and refilled.
     */
    private final List<BxdqResult> mLicenseLists = new ArrayList<>();
    private DueOrderAdapter orderAdapter;
    /**
     * Index of the chosen period in list; passed to PopupWindowCustomer so it opens on the current
     * choice.
     */
    private int mTime = 0; // 选中时间

    /**
     * Display label of the customer type; "全部" means no filter tag is shown, and requestData turns
     * the label into a code with CityAndLogoUtils.getCustomerCode.
     */
    private String mCustomerType = "全部";
    /**
     * Period options from the statistics response; cleared and refilled on success, left as before
     * on failure.
     */
    private final List<StatisticsBean> list = new ArrayList<>();
    /**
     * Header text for the period, shown by showTotalCount when there is no keyword.
     */
    private String mDate;
    /**
     * Rebuilt every time a statistics response arrives; setPopWindow uses it only to dismiss a
     * popup that is already showing.
     */
    private PopupWindowCustomer popupWindowCustomer; // 时间--客户类型选择
    /**
     * Set from requestData's showLoadingStyle argument; pull-to-refresh and load-more pass false,
     * so only the swipe header or footer shows progress for them.
     */
    private boolean isVisibleToUser = true;
    /**
     * Row index that the customer-update and profile-update observers write to; set just before
     * either request is sent.
     */
    private int pos;
    /**
     * Number entered in the phone dialog, written into the row at pos once the profile update
     * succeeds.
     */
    private String phoneNumber;
    /**
     * Created in addLiveDataObserver; goQuote does nothing while it is null.
     */
    private RenewalUtil renewalUtil;

    @NonNull
    @Override
    public FragmentShowinsurancestatisticsBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentShowinsurancestatisticsBinding.inflate(inflater, container, attachToParent);
    }

    @NonNull
    @Override
    public CustomerOrderViewModel createViewModel() {
        // Scoped to this fragment, so all observers below share one view model and its LiveData.
        return new ViewModelProvider(this).get(CustomerOrderViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Consumed by the next onResume, which then requests page 1 with the loading dialog.
        needsRefresh=true;
        setStatusBarView();
        initOrderListView();
        initSwipeRefreshLayout();
        // Must run before the first requestData, since the request reads mMonth and the header
        // reads mDate.
        initDefaultDate();
        setListener();
    }

    /**
     * 添加ViewModel的LiveData监听
     */
    @Override
    public void addLiveDataObserver() {
        // 催单(车险到期)数据
        viewModel.getStatisticsDetailResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                bxtjResponse -> {
                    // Runs before the success check, so the refresh header or load-more footer
                    // closes whatever the result.
                    getViewBinding().swipeRefresh.closeHeaderOrFooter();
                    if (bxtjResponse.isSuccess()){
                        List<BxdqResult> totalLists = bxtjResponse.getBeans();
                        // 关闭刷新/加载更多状态
                        if (totalLists==null||totalLists.size()<pageSize){
                            // A null or short page ends paging: 7 rows stop load-more, while
                            // exactly 10 leave it enabled, and the next page may then come back
                            // empty.
                            getViewBinding().swipeRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // The empty view reflects only a refresh response; an empty load-more page
                        // leaves it as it was.
                        if (isRefresh){
                            if (totalLists==null||totalLists.isEmpty()){
                                getViewBinding().llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                getViewBinding().llEmpty.setVisibility(View.GONE);
                            }
                            // Clearing here rather than in requestData keeps the old rows on
                            // screen until the new page arrives.
                            mLicenseLists.clear();
                            // 显示车险到期总数
                            showTotalCount(bxtjResponse.getTotal());
                        }
                        if (totalLists!=null&&!totalLists.isEmpty()){
                            mLicenseLists.addAll(totalLists);
                        }
                        if (orderAdapter!=null){
                            // Passes the same list instance the adapter was built with, after the
                            // clear and append above.
                            orderAdapter.setData(mLicenseLists);
                        }
                    } else {
                        T.showToast(bxtjResponse.getDesc());
                    }
                },
                apiServerException -> {
                    // 关闭刷新/加载更多状态
                    getViewBinding().swipeRefresh.closeHeaderOrFooter();
                    // 网络错误，请求超时
                    T.showToast(apiServerException);
                }, isLoading -> {
                    // Shows the loading dialog only for requests made with showLoadingStyle true,
                    // and forces it closed otherwise.
                    if (isVisibleToUser){
                        setLoadingDialogVisible(isLoading);
                    } else {
                        setLoadingDialogVisible(false);
                    }
                });
        // 刷新投保时间
        viewModel.getCustomerUpdateResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                customerUpdateResponse -> {
                    // Closes the wait dialog opened by refreshCustomer, on success and on error
                    // alike.
                    hideWaitDialog();
                    if (customerUpdateResponse.isSuccess()) {
                        // Replaces the row at pos, set by refreshMember, with the first bean of
                        // the response, then redraws the list.
                        mLicenseLists.set(pos, customerUpdateResponse.getBeans().get(0));
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        T.showToast(customerUpdateResponse.getDesc());
                    }
                }, apiServerException -> {
                    hideWaitDialog();
                    T.showToast(apiServerException);
                }, null);

        // 电话回填
        viewModel.getProfileUpdateResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                profileUpdateResponse -> {
                    if (profileUpdateResponse.isSuccess()) {
                        // Updates only the local row with the number just entered instead of
                        // reloading the page.
                        mLicenseLists.get(pos).setPhone(phoneNumber);
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        T.showToast(profileUpdateResponse.getDesc());
                    }
                }, throwable -> {
                    T.showToast(throwable);
                }, null);

        // 删除客户
        viewModel.getDeleteCustomerResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                apiResponse -> {
                    if (apiResponse.isSuccess()) {
                        // A successful delete reloads page 1 with the loading dialog, so the
                        // removed record drops out of the list.
                        requestData(true, true);
                    } else {
                        T.showToast(apiResponse.getDesc());
                    }
                }, apiServerException -> {
                    T.showToast(apiServerException);
                }, this::setLoadingDialogVisible);

        // 监听客户信息获取信息
        viewModel.getCustomerDetailResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                response -> {
                    if (response.isSuccess()) {
                        // 启动客户详情页
                        Intent intent = new Intent(requireContext(), CustomerDetailActivity.class);
                        // The whole response object is passed to the detail activity as the extra.
                        intent.putExtra(Contacts.intentCustomerDetail, response);
                        startActivity(intent);
                    } else {
                        T.showToast(response.getDesc());
                    }
                }, apiServerException -> {
                    T.showToast(apiServerException);
                }, this::setLoadingDialogVisible);
        // 客户类型
        viewModel.getStatisticsResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),
                statisticsResponse -> {
                    if (statisticsResponse.isSuccess()){
                        // Cleared only on success; on failure the popup below is still built,
                        // using the options from the previous call.
                        list.clear();
                        if (statisticsResponse.getBeans() != null
                                && !statisticsResponse.getBeans().isEmpty()) {
                            list.addAll(statisticsResponse.getBeans());
                        }
                    } else {
                        T.showToast(statisticsResponse.getDesc());
                    }
                    // A new popup is built for each response, opening on the current type and
                    // period index.
                    popupWindowCustomer=new PopupWindowCustomer(requireContext(),list,mCustomerType,mTime);
                    popupWindowCustomer.setOnConfirmClickListener((position,type)->{
                        // 选中的模块类型
                        mTime=position;
                        // With no options, the period fields stay as they were and only the
                        // customer type changes.
                        if (list.size()>0){
                            // A zero year or month means an unknown period: mMonth becomes empty,
                            // so requestData sends an empty "mouth", and showTotalCount shows the
                            // bare count.
                            if (list.get(position).getYear()==0||list.get(position).getMouth()==0){
                                mDate="未知期限：";
                                mMonth="";
                            } else {
                                // Year 2 digits aside, e.g. month 11 gives mDate ending "11月" and
                                // mMonth ending "11".
                                mDate=String.format("%s年%s月",list.get(position).getYear(),list.get(position).getMouth());
                                mMonth=String.format("%s%s",list.get(position).getYear(),list.get(position).getMouth());
                            }
                        }
                        // The new type is stored before setTagList, which reads it to show or hide
                        // the tag.
                        mCustomerType=type;
                        setTagList();
                        // 清除搜索字体
                        // 清除输入框
                        if (!TextUtils.isEmpty(getViewBinding().searchView.getText().toString())){
                            // A keyword would make requestData ignore the period and type just
                            // chosen, so the search box is emptied first.
                            getViewBinding().searchView.setText("");
                            getViewBinding().searchView.postView();
                        }
                        // Cleared here as well, so the request below uses the period and type
                        // filters.
                        mKeyword = "";
                        // 重置页数
                        requestData(true, true);
                    });
                    // Anchored under the date bar and sized with the list container's height.
                    popupWindowCustomer.show(getViewBinding().llDate, getViewBinding().rlLvContainer.getHeight());
                },apiServerException -> {
                    T.showToast(apiServerException);
                }, this::setLoadingDialogVisible);

        // 增加修改删除客户等监听
        LiveEventBus.get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).observe(this, refreshEvent -> {
            // Only events whose type is "CAR" reload this list; it is observed with the fragment,
            // not the view, as lifecycle owner.
            if (refreshEvent.type.equals("CAR")){
                requestData(true, true);
            }
        });
        // Shares this fragment's view model, so renewal queries go through the same request
        // pipeline.
        renewalUtil=new RenewalUtil(requireContext(), getViewLifecycleOwner(), viewModel);
    }

    /**
     * 默认选择当前年月
     */
    private void initDefaultDate() {
        // Resets to the first period option and no keyword.
        mTime = 0;
        mKeyword = "";
        int mCurYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: March reads as 2 and becomes 3.
        int mCurMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        L.d("mCurYear=" + mCurYear + ",mCurMonth=" + mCurMonth);
        // Same format as the popup's choice, so a default and a chosen period are sent alike.
        mMonth =String.format("%s%s",mCurYear,mCurMonth);
        mDate=String.format("%s年%s月",mCurYear,mCurMonth);
    }

    /**
     * 设置状态栏
     */
    private void setStatusBarView() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getViewBinding().tvStatusBar.getLayoutParams();
        // The spacer view takes the real status-bar height, so the gradient sits behind the system
        // status bar.
        params.height = StatusBarUtil.getStatusBarHeight(requireContext());
        getViewBinding().tvStatusBar.setLayoutParams(params);
        getViewBinding().tvStatusBar.setBackgroundResource(com.example.common.R.drawable.jianbian_chexian);
        getViewBinding().tvStatusBar.setVisibility(View.VISIBLE);
    }

    /**
     * 初始催单列表
     */
    private void initOrderListView() {
        // The adapter holds mLicenseLists by reference; setDueOrderAdapterCallBackListener returns
        // the adapter, so the chained result is assigned.
        orderAdapter = new DueOrderAdapter(mLicenseLists).
                setDueOrderAdapterCallBackListener(new DueOrderAdapter.DueOrderAdapterCallBackListener() {
            @Override
            public void callPhone(BxdqResult bxdqResult) {
                // 拨打电话
                CallPhoneUtil.dialPhone(requireContext(), bxdqResult.getPhone());
            }

            @Override
            public void addRemark(BxdqResult bxdqResult) {
                // 添加备注
                Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
                // The remark screen gets a Memo carrying only the record's customer id.
                Memo memo = new Memo();
                memo.setCustomerId(bxdqResult.getCustomerId());
                intent.putExtra(Contacts.intentMemo, memo);
                startActivity(intent);
            }

            @Override
            public void remarkList(BxdqResult bxdqResult) {
                // 备注列表
                Intent intent = new Intent(getActivity(), ShowRemarkActivity.class);
                // Same Memo with only the customer id, this time for the remark list screen.
                Memo memo = new Memo();
                memo.setCustomerId(bxdqResult.getCustomerId());
                intent.putExtra(Contacts.intentMemo, memo);
                startActivity(intent);
            }

            @Override
            public void refreshCustomer(int position, BxdqResult bxdqResult) {
                // 刷新投保时间
                showWaitDialog("正在刷新车辆投保时间");
                // The wait dialog opened here is closed by the customer-update observer.
                refreshMember(position);
            }

            @Override
            public void quote(BxdqResult bxdqResult) {
                // 续保报价
                goQuote(bxdqResult);
            }

            @Override
            public void deleteCustomer(BxdqResult bxdqResult) {
                // 是否确认删除该车辆信息
                showDeleteDialog(bxdqResult);
            }

            @Override
            public void violationQuery(BxdqResult bxdqResult) {
                // 违章查询
                IntentUtil.showIntent(getActivity(), ApiConfigManager.INSTANCE.violationUrl(
                        StringUtils.trimNull(bxdqResult.getLicenseNo()),
                        StringUtils.trimNull(bxdqResult.getVin()),
                        StringUtils.trimNull(bxdqResult.getEngine())),
                        "违章查询",false);
            }

            @Override
            public void onFillItemClick(int position, BxdqResult bxdqResult) {
                // 编辑联系电话回填
                DialogInputTel dialogInputTel = new DialogInputTel(requireContext(), Boolean.FALSE);
                dialogInputTel.setOnInputTelephoneListener(new DialogInputTel.OnInputTelephoneListener() {
                    @Override
                    public void onInputCancel(String number) {
                    }

                    @Override
                    public void onInputComplete(String number) {
                        // 回填
                        pos = position;
                        phoneNumber = number;
                        // Plate and car kind are read from mLicenseLists at the given position,
                        // not from the bxdqResult argument.
                        viewModel.profileUpdate(
                                SpUtils.getInstance().getToken(),
                                mLicenseLists.get(position).getLicenseNo(),
                                mLicenseLists.get(position).getCarKindCode(),
                                number);
                    }
                });
                // Opens with the record's current phone filled in.
                dialogInputTel.show(bxdqResult.getPhone(), "请编辑联系电话", "请输入联系电话",
                        "请输入正确的联系电话", "取消", "确定");
            }
        });
        getViewBinding().lvOrder.setAdapter(orderAdapter);
    }

    /**
     * SwipeRefreshLayout初始化
     */
    private void initSwipeRefreshLayout() {
        getViewBinding().swipeRefresh.setEnableRefresh(true);
        getViewBinding().swipeRefresh.setEnableLoadMore(true);
        // The header-finish callback is left empty.
        getViewBinding().swipeRefresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }
        });
        getViewBinding().swipeRefresh.setRefreshHeader(new ClassicsHeader(requireContext()));
        getViewBinding().swipeRefresh.setRefreshFooter(new ClassicsFooter(requireContext()));
        getViewBinding().swipeRefresh.setHeaderHeight(50);
        // Pull-to-refresh reloads page 1 and load-more asks for the next page; neither shows the
        // loading dialog, since the swipe layout shows its own progress.
        getViewBinding().swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 加载更多
                requestData(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新数据
                requestData(true, false);
            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Both buttons go to onClick, which tells them apart by view id.
        getViewBinding().ivAdd.setOnClickListener(this);
        getViewBinding().ivType.setOnClickListener(this);
        getViewBinding().searchView.setOnSearchClickListener(new SearchEditText.OnSearchClickListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
            }

            @Override
            public void afterTextChange(Editable text) {
                // Only clearing the box reloads the list; typed text waits for onSearchClick.
                mKeyword = text.toString().trim();
                // 如果文字被删完
                if (TextUtils.isEmpty(mKeyword)) {
                    // Emptying the box restores the type tag and reloads with the period and type
                    // filters.
                    setTagList();
                    requestData(true, true);
                }
            }

            @Override
            public void onSearchClick(View v) {
                // 如果输入框不为空
                if (!TextUtils.isEmpty(mKeyword)) {
                    // 搜索时隐藏标签
                    getViewBinding().ryTags.setVisibility(View.INVISIBLE);
                } else {
                    setTagList();
                }
                requestData(true, true);
                // 清除搜索字体
                clearInputFocus();
            }
        });
        // Opens details through queryCustomerDetail; the detail activity starts from that
        // observer.
        getViewBinding().lvOrder.setOnItemClickListener((parent, view, position, id) -> {
            // 当前车辆的详细信息
            loadCustomerInfo(position);
        });
        getViewBinding().lvOrder.setOnTouchListener((v, event) -> {
            // 清除搜索字体
            clearInputFocus();
            // Returns false so the touch still reaches the list for scrolling and item clicks.
            return false;
        });
    }

    /**
     * 刷新客户
     *
     * @param position
     */
    private void refreshMember(int position) {
        // Stored for the customer-update observer, which replaces mLicenseLists at this index.
        pos = position;
        viewModel.customerUpdate(
                SpUtils.getInstance().getToken(),
                mLicenseLists.get(pos).getLicenseNo(),
                mLicenseLists.get(pos).getCarKindCode(),
                "",
                SpUtils.getInstance().getUUID()
        );
    }

    /**
     * 删除客户
     *
     * @param bxdqResult
     */
    private void deleteCustomer(BxdqResult bxdqResult) {
        // A null record sends no request.
        if (bxdqResult == null) return;
        // 删除客户
        viewModel.deleteCustomer(
                SpUtils.getInstance().getToken(),
                bxdqResult.getCustomerId());
    }

    /**
     * 获取客户信息
     *
     * @param position
     */
    private void loadCustomerInfo(int position) {
        // The position indexes mLicenseLists directly.
        String customerId = mLicenseLists.get(position).getCustomerId();
        viewModel.queryCustomerDetail(
                SpUtils.getInstance().getToken(),
                customerId);
    }

    /**
     * 删除车辆弹窗
     */
    private void showDeleteDialog(BxdqResult bxdqResult) {
        // Each button's view carries its Dialog as its tag, which the handler reads back to
        // dismiss it.
        DialogTool.createTwoButErrorStyleOne(getActivity(), DialogTool.DIALOG_TWOBUTTON_TITLE, "warn",
                false, "是否确认删除该车辆信息，删除后无法获取该车辆的续保时间提醒",
                "确认删除", "暂不删除",
                view -> {
                    // 删除
                    deleteCustomer(bxdqResult);
                    // Dismissed after the delete call is queued; the reload happens in the delete
                    // observer.
                    Dialog dialog = (Dialog) (view).getTag();
                    dialog.dismiss();
                },
                view -> {
                    Dialog dialog = (Dialog) view.getTag();
                    dialog.dismiss();
                });
    }

    /**
     * 续保
     *
     * @param bxdqResult
     */
    private void goQuote(BxdqResult bxdqResult) {
        // A quote needs a plate number; without one nothing is queried.
        if (bxdqResult == null||TextUtils.isEmpty(bxdqResult.getLicenseNo())){
            T.showToast("车牌号不能为空");
            return;
        }
        PassBean passBean = new PassBean();
        passBean.setLicenseNo(bxdqResult.getLicenseNo());
        // Marked as an existing vehicle, with kind code and display name taken from the record.
        passBean.setIsNew(0);
        CarKindCodeBean carKindCodeBean = new CarKindCodeBean();
        carKindCodeBean.setCode(bxdqResult.getCarKindCode());
        carKindCodeBean.setName(CityAndLogoUtils.getCarKindName(bxdqResult.getCarKindCode()));
        passBean.setCarKindCodeBean(carKindCodeBean);
        if (renewalUtil!=null){
            // The second argument is passed as null.
            renewalUtil.queryRenewal(passBean,null);
        }
    }

    /**
     * 请求数据
     *
     * @param isRefresh 是否是刷新
     * @param showLoadingStyle 是否展示Loading样式
     */
    private void requestData(boolean isRefresh, boolean showLoadingStyle) {
        // Both flags are kept for the observer, which runs after this method has returned.
        this.isRefresh=isRefresh;
        this.isVisibleToUser=showLoadingStyle;
        int pageNo;
        if (isRefresh) {
            // 刷新--重置页数
            getViewBinding().swipeRefresh.resetNoMoreData();
            // Load-more derives the page from rows held: 20 rows give 1 + 20 / 10 = 3, and by
            // integer division 25 rows also give 3.
            pageNo = 1;
        } else {
            // 加载更多--默认加载下一页
            pageNo = 1 + mLicenseLists.size() / pageSize;
        }
        Map<String, String> requestMapForm = new HashMap<>();
        requestMapForm.put("token", SpUtils.getInstance().getToken());
        // The keyword is always sent as licenseNo, empty when there is no search.
        requestMapForm.put("licenseNo", mKeyword);
        requestMapForm.put("page", String.valueOf(pageNo));
        // 车牌查询
        if (!TextUtils.isEmpty(mKeyword)) {
            // A plate search spans all periods and customer types, so both filters are sent empty.
            requestMapForm.put("mouth", "");
            requestMapForm.put("customerType", "");
        } else {
            requestMapForm.put("mouth", mMonth);
            // The customer type label is turned into its code before sending.
            requestMapForm.put("customerType", CityAndLogoUtils.getCustomerCode(mCustomerType));
        }
        viewModel.statisticsDetail(requestMapForm);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The add button opens CustomerDetailActivity with no extra, unlike the detail path, which
        // passes a response.
        if (id == com.example.insurance.R.id.iv_add) {
            // 添加车辆
            startActivity(new Intent(requireContext(),CustomerDetailActivity.class));
        } else if (id == com.example.insurance.R.id.iv_type) {
            // Toggles the period and type popup.
            setPopWindow();
        }
        // Runs after either click so the search box loses focus.
        clearInputFocus();
    }

    /**
     * Set in initView and cleared on the first onResume, so later resumes do not reload.
     */
    private boolean needsRefresh;
    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // 刷新催单(车险到期)数据
            requestData(true, true);
        }
    }

    /**
     * 清除搜索框字体
     */
    private void clearInputFocus() {
        // Moving focus to a focusable holder view takes it off the search box.
        getViewBinding().llViewFocus.setFocusable(true);
        getViewBinding().llViewFocus.setFocusableInTouchMode(true);
        getViewBinding().llViewFocus.requestFocus();
        getViewBinding().searchView.clearFocus();
    }

    /**
     * 设置时间类型
     */
    private void setPopWindow() {
        // Dismisses a popup that is already showing; otherwise it fetches options, and the
        // statistics observer builds and shows a new popup.
        if (popupWindowCustomer!=null&&popupWindowCustomer.isShowing()){
            popupWindowCustomer.dismiss();
        } else {
            viewModel.statistics(SpUtils.getInstance().getToken());
        }
    }

    /**
     * 显示车险到期总数
     *
     * @param showDueCount
     */
    private void showTotalCount(final int showDueCount) {
        // With a keyword, tvDate shows the total as a customer count and tvNum is cleared, e.g. 12
        // gives "全部客户数：12个".
        if (!TextUtils.isEmpty(mKeyword)) {
            getViewBinding().tvDate.setText(String.format("全部客户数：%s个",showDueCount));
            getViewBinding().tvNum.setText("");
        } else {
            // An empty month (unknown period) shows the bare count; otherwise the count is
            // wrapped, e.g. "（车险到期：12）", beside mDate.
            if (TextUtils.isEmpty(mMonth)) {
                getViewBinding().tvNum.setText(String.valueOf(showDueCount));
            } else {
                getViewBinding().tvNum.setText(String.format("（车险到期：%s）",showDueCount));
            }
            getViewBinding().tvDate.setText(mDate);
        }
    }
    /**
     * The tag list holds at most the customer type; an empty type or "全部" hides the tag row.
     */
    private void setTagList() {
        List<String> tagList = new ArrayList<>();
        if (!TextUtils.isEmpty(mCustomerType)&&!mCustomerType.equals("全部")) tagList.add(mCustomerType);
        if (tagList.isEmpty()) {
            getViewBinding().ryTags.setVisibility(View.INVISIBLE);
            return;
        } else {
            getViewBinding().ryTags.setVisibility(View.VISIBLE);
        }
        FlexBoxAdapter fooAdapter = new FlexBoxAdapter(tagList);
        // Clicking the tag reopens the period and type popup.
        fooAdapter.setOnItemClickListener((position,s)->{
            setPopWindow();
        });
        // A new layout manager and adapter are built each time setTagList runs.
        getViewBinding().ryTags.setLayoutManager(flexboxLayoutManager());
        getViewBinding().ryTags.setAdapter(fooAdapter);
    }
    private FlexboxLayoutManager flexboxLayoutManager() {
        // Lays tags out in rows from the left, wrapping to new lines and centered vertically.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        //方向 主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //表示项目在水平方向左对齐。(第一个项目的左边框挨着行首，其余的依次排列
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        return flexboxLayoutManager;

    }
}
