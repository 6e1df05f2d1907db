/*
 * Lets the user search vehicle brand/model entries by a text query and pick one, paging results
 * from OrderViewModel.searchModel into a list adapter. Intent extras seed the fields, init derives
 * the starting query from the passed model text and fires the first load, and the load-more footer
 * requests further pages. handleResponse and onRequestError share the page and refresh fields set
 * by loadData, so each response is read against the most recent request. Picking an item takes a
 * screenshot, posts the chosen PpxhInfo on the EVENT_CARINFO bus, returns RESULT_OK and closes.
 */
package com.gartevio.shengdachexian1.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivitySearchppxhBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.utils.ScreenShot;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.adapter.SearchPpxhAdapter;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌型号搜索结果
 */
public class SearchModelActivity extends BaseMvvmActivity<ActivitySearchppxhBinding, OrderViewModel> implements View.OnClickListener {
    /**
     * Backing list handed to the adapter; it is cleared on each refresh response and appended to
     * on each load-more response.
     */
    public final List resultList = new ArrayList<>();
    public SearchPpxhAdapter adapter;
    public String company = "", city = "";
    public String ppxh = "", desc = "", licenseNo = "", vin = "", insAccount,orderNo = "";
    public String searchText;
    public boolean hasError;
    /**
     * Page number sent with the next request; it starts at 1, is reset to 1 on refresh and is
     * rolled back when a load-more request fails.
     */
    public int page = 1;
    /**
     * True when the request in flight replaces the list rather than appending to it; both response
     * handlers read it.
     */
    public boolean refresh = true;
    public boolean vinSearchData;
    /**
     * Whether the loading dialog may appear for the current request; load-more requests set it
     * false so only the footer animates.
     */
    public boolean showLoading = true;
    @Override
    public void addLiveDataObserver() {
        // Routes the success, error and loading-state callbacks of the search LiveData to the
        // three handlers below.
        viewModel.getPpxhResponseMutableResourceLiveData().observe(this, this::handleResponse,this::onRequestError,this::setLoading);
    }
    /**
     * 处理网络结果；
     *
     */
    public final void handleResponse(PpxhResponse responseBean) {
        // Stops the header or footer animation on every path, so a failed page does not leave the
        // footer spinning.
        viewBinding.swipeRefresh.closeHeaderOrFooter();
        if (responseBean.isSuccess()) {
            List models = responseBean.getModels();
            // On refresh the empty-state view reflects only this response, and the old rows are
            // dropped before the new ones are added.
            if (refresh) {
                if (models == null || models.isEmpty()) {
                    viewBinding.llNoData.setVisibility(View.VISIBLE);
                } else viewBinding.llNoData.setVisibility(View.GONE);
                resultList.clear();
            } else if (models == null || models.isEmpty()) {
                // An empty later page marks the end, so the footer stops offering load more until
                // loadData(true, ...) resets it.
                viewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
            }
            if (models != null && !models.isEmpty()) {
                resultList.addAll(models);
            }
            if (adapter != null) adapter.setData(resultList);
        } else {
            // Undoes the increment made in loadData so the next load more asks for the same page
            // again; e.g. page 2 fails, page returns to 1, and the next load more sends 2 again.
            if (!refresh) page--;
            T.showToast(responseBean.getDesc());
        }
    }
    /**
     * 接口错误
     *
     * @param apiException 错误信息
     */
    private void onRequestError(ApiException apiException) {
        viewBinding.swipeRefresh.closeHeaderOrFooter();
        if (!refresh) page--;
        T.showToast(apiException);
    }

    /**
     * When showLoading is false the dialog is forced hidden for both the true and the false
     * loading state.
     */
    private void setLoading(Boolean loading){
        if(showLoading){
            setLoadingDialogVisible(loading);
        }else{
            setLoadingDialogVisible(false);
        }
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Order matters: extras must be read before init builds the query from them, and the
        // adapter must exist before init triggers the first load.
        getIntentValues();
        initRefreshLayout();
        initAdapter();
        init();
        bindClickListeners();
    }
    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        viewBinding.rlBack.setOnClickListener(this);
        viewBinding.tvSearch.setOnClickListener(this);
        // The touch listener only recolors the view and returns false, so the click listener set
        // above still fires.
        viewBinding.rlBack.setOnTouchListener(touchListener);
        viewBinding.tvSearch.setOnTouchListener(touchListener);
        viewBinding.lvOrder.setOnItemClickListener(this::onItemClick);
    }
    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Pull-down refresh is disabled; new searches come from init and the search button, while
        // the footer handles paging.
        viewBinding.swipeRefresh.setEnableRefresh(false);
        viewBinding.swipeRefresh.setEnableLoadMore(true);
        viewBinding.swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        viewBinding.swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        viewBinding.swipeRefresh.setHeaderHeight(50);
        viewBinding.swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true,false);
            }
        });
    }
    /**
     * 初始化环境
     */
    private void init() {
        // The error text passed in as desc is shown only when the caller set isError.
        if(hasError)
        {
            viewBinding.tvError.setVisibility(View.VISIBLE);
            viewBinding.tvError.setText(desc);
        }
        else viewBinding.tvError.setVisibility(View.GONE);
        if(vinSearchData){
            viewBinding.vinTip.setText("请确认是否有误后重试；或根据下方提示输入品牌型号查询");
        }else{
            // Builds the text embedded in the prompt by calling UIUtils.getDisplayStr on the
            // trimmed VIN with the arguments 0, 8 and 10.
            String displayStr = UIUtils.getDisplayStr(
                    vin.trim(), 0,8,10
            );
            String vinSearchStr="车架号"
                    +displayStr
                    +"未查到结果，请确认是否有误后重试；或根据下方提示输入品牌型号查询";
            SpannableStringBuilder ssb = new SpannableStringBuilder(vinSearchStr);
            // Colors the VIN part, which starts at index 3 right after the three-character prefix
            // and spans displayStr.length() characters.
            ssb.setSpan(
                    new ForegroundColorSpan(getResources().getColor(com.example.common.R.color.c_3D95FC)),
                    3,
                    displayStr.length()+3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            viewBinding.vinTip.setText(ssb);
        }
        // Cuts the passed model text at the first opening parenthesis, trying the ASCII one before
        // the full-width one; e.g. "AB12(CD)" becomes "AB12".
        if (ppxh.contains("(")) {
            int i = ppxh.indexOf("(");
            ppxh = ppxh.substring(0, i);
        } else if (ppxh.contains("（")) {
            int i = ppxh.indexOf("（");
            ppxh = ppxh.substring(0, i);
        }
        // Then removes every character in the CJK range U+4E00 to U+9FA5.
        ppxh = ppxh.replaceAll("[\\u4e00-\\u9fa5]", "");//字符串去汉字
        char[] charArray = ppxh.toCharArray();
        // When ValidateUtils.isNumOrEng accepts the whole string, it is trimmed to the span from
        // the first to the last character that isNumOrEng accepts on its own.
        if (ValidateUtils.isNumOrEng(ppxh)) {
            int s = 0, e = 0;
            for (int i = 0; i < charArray.length; i++) {
                if (ValidateUtils.isNumOrEng(String.valueOf(charArray[i]))) {
                    s = i;
                    break;
                }
            }
            for (int j = 0; j < charArray.length; j++) {
                if (ValidateUtils.isNumOrEng(String.valueOf(charArray[j]))) {
                    e = j;
                }
            }
            ppxh = ppxh.substring(s, e + 1);
        }
        // Puts the cursor after the prefilled text.
        viewBinding.searchView.setText(ppxh);
        viewBinding.searchView.setSelection(viewBinding.searchView.getText().length());
        // A non-blank prefill starts a refresh search with the dialog; otherwise only the
        // empty-state view is shown.
        if (!TextUtils.isEmpty(viewBinding.searchView.getText().toString().trim())) {
            //搜索语句
            searchText = viewBinding.searchView.getText().toString().trim();
            //加载数据
            loadData(true,true);
        } else {
            viewBinding.llNoData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new SearchPpxhAdapter(this, resultList);
        viewBinding.lvOrder.setAdapter(adapter);
    }
    /**
     * 加载数据
     */
    public final void loadData(boolean isRefresh,boolean showLoading) {
        // Stores the mode and dialog flag that the response handlers and setLoading read
        // afterwards.
        refresh = isRefresh;
        this.showLoading=showLoading;
        if (isRefresh) {
            page=1;
            // Refresh restarts paging and re-enables load more after an earlier no-more-data
            // state.
            viewBinding.swipeRefresh.resetNoMoreData();
        }else page++;
        // Sends the current searchText with company, insAccount, orderNo and the stored token;
        // city, vin and licenseNo are not sent.
        viewModel.searchModel(SpUtils.getInstance().getToken(),searchText,company,insAccount,orderNo,page);
    }
    /**
     * 触摸事件
     */
    public final boolean onTouchButton(View view, MotionEvent event) {
        int resId = view.getId();
        if (resId == viewBinding.rlBack.getId()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Dims the back icon while it is pressed and clears the filter on release or
                    // cancel.
                    viewBinding.ivBack.setColorFilter(0xFF8B8181);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    viewBinding.ivBack.clearColorFilter();
                    break;
            }
        } else if (resId == viewBinding.tvSearch.getId()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    viewBinding.tvSearch.setTextColor(0xFF8B8181);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    viewBinding.tvSearch.setTextColor(0xFFFFFFFF);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so clicks still reach onClick.
        return false;
    }

    public final View.OnTouchListener touchListener = this::onTouchButton;

    /**
     * 列表条目点击
     */
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // The screenshot is taken before finish, while the list is still on screen, and is tagged
        // with orderNo and MODEL_SEARCH.
        processScreenShot();
        // Adapter rows come from resultList, which handleResponse fills with the models of the
        // search response.
        PpxhInfo carInfo = (PpxhInfo) adapter.getItem(position);
        //选车完毕发送事件；
        LiveEventBus.get(Contacts.EVENT_CARINFO, PpxhInfo.class).post(carInfo);
        // RESULT_OK lets a caller that launched this screen for a result react, as
        // SearchModelForVinActivity does by closing itself.
        setResult(RESULT_OK);
        this.finish();
    }

    public void getIntentValues() {
        // String extras go through StringUtils.trimNull, and boolean extras default to false when
        // absent.
        if (this.getIntent() != null) {
            hasError = this.getIntent().getBooleanExtra("isError", false);
            vinSearchData= this.getIntent().getBooleanExtra("vin_searchData", false);
            ppxh = StringUtils.trimNull(this.getIntent().getStringExtra("get_ppxh"));
            company = StringUtils.trimNull(this.getIntent().getStringExtra("company"));
            city = StringUtils.trimNull(this.getIntent().getStringExtra("city"));
            vin = StringUtils.trimNull(this.getIntent().getStringExtra("get_vin"));
            desc = StringUtils.trimNull(this.getIntent().getStringExtra("desc"));
            licenseNo = StringUtils.trimNull(this.getIntent().getStringExtra("licenseNo"));
            insAccount = StringUtils.trimNull(this.getIntent().getStringExtra("insAccount"));
            orderNo=StringUtils.trimNull(this.getIntent().getStringExtra("order"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == viewBinding.rlBack.getId()) {
            handleOnBackPressedCallback();
        } else if (id == viewBinding.tvSearch.getId()) {//开始搜索
            hideSoftWindow();
            // Applies UIUtils.clearPai to the trimmed input; a blank result shows a toast and
            // sends no request.
            if(TextUtils.isEmpty(UIUtils.clearPai(viewBinding.searchView.getText().toString().trim()))){
                T.showToast("品牌型号不能为空");
            }else{
                searchText = UIUtils.clearPai(viewBinding.searchView.getText().toString().trim());
                loadData(true,true);
            }
        }
    }
    /**
     * 进行截图
     */
    private void processScreenShot() {
        // Captures the current screen and passes it, with the order number and a timestamp, to
        // OperationProcessImage.
        Bitmap bitmap= ScreenShot.takeScreenShot(this);
        OperationProcessImage.newBuilder()
                .orderNo(orderNo)
                .screenshotTime(System.currentTimeMillis())
                .processImages(ProcessImages.MODEL_SEARCH)
                .build().processView(bitmap);
    }
    @NonNull
    @Override
    public ActivitySearchppxhBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySearchppxhBinding.inflate(inflater);
    }
    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
