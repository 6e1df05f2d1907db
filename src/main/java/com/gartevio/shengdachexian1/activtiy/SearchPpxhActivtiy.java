/*
 * Lets the user search vehicle brands and models by name and pick one result. The intent extras
 * prefill the search box with a cleaned-up model string and set the error and VIN tip texts. The
 * search term is sent to the searchModel endpoint one page at a time, and load-more fetches the
 * following pages. Tapping a result posts a CarInfoEvent on LiveEventBus. It then closes both this
 * page and the VIN recommendation page, which it reaches through that page's static reference. The
 * page number, search term and accumulated list are shared between the click, load-more and
 * response handlers.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SearchPpxhAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.event.CarInfoEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.DiyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌型号搜索列表页
 */
public class SearchPpxhActivtiy extends BaseActivity implements View.OnClickListener {
    private final String TAG = SearchPpxhActivtiy.class.getSimpleName();
    /**
     * Filled from intent extras in getIntentValues, which turns a missing extra into a value
     * through StringUtils.trimNull. Only company, insAccount and order are sent with each request.
     */
    private String company = "";
    private String city = "";
    private String ppxh = "";
    private String desc = "";
    private String licenseNo = "";
    private String insAccount;
    private String vin = "";
    private String order = "";
    private ImageView ivBack, ivClose;
    private EditText etSearch;
    private SmartRefreshLayout swipeRefresh;
    private DiyListView lvOrder;
    private LinearLayout llClose, llNoData;
    private RelativeLayout rlBack;
    /**
     * When true, the error text from the "desc" extra is shown above the list.
     */
    private boolean isError;
    /**
     * When true, the VIN tip omits the VIN itself and shows only the retry hint.
     */
    private boolean vin_searchData;
    private TextView tvError, vinTip, tvSearch;
    /**
     * The term currently being searched. It is set only by the initial auto-search or the search
     * button, so editing the box without pressing search does not change later load-more requests.
     */
    private String searchValue;
    /**
     * The results accumulated across pages. A page-1 response replaces it and each later non-empty
     * page is appended to it.
     */
    private List<PpxhInfo> mList;
    /**
     * The 1-based page of the next or current request. Load-more increments it before the request
     * and rolls it back on failure or an empty page.
     */
    private int mPage = 1;
    private SearchPpxhAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchppxh;
    }

    @Override
    protected void initViews() {
        // Every required view is checked right after lookup, so a layout that lacks one fails at
        // startup with the missing resource name instead of failing later in init.
        etSearch = (EditText) findViewById(R.id.et_search);
        requireView(etSearch, R.id.et_search);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        requireView(ivBack, R.id.iv_back);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        requireView(ivClose, R.id.iv_close);
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        requireView(llClose, R.id.ll_close);
        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        requireView(llNoData, R.id.ll_no_data);
        lvOrder = (DiyListView) findViewById(R.id.lv_order);
        requireView(lvOrder, R.id.lv_order);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        requireView(rlBack, R.id.rl_back);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        requireView(swipeRefresh, R.id.swipe_refresh);
        tvError = (TextView) findViewById(R.id.tv_error);
        requireView(tvError, R.id.tv_error);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        requireView(tvSearch, R.id.tv_search);
        vinTip = (TextView) findViewById(R.id.vin_tip);
        requireView(vinTip, R.id.vin_tip);
    }

    // 布局缺少必需的控件时直接抛出异常
    private void requireView(View view, int id) {
        if (view == null) {
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    protected void init() {
        // Extras must be read before anything below uses ppxh, vin, desc or the flags.
        getIntentValues();
        initSwipeRefresh();
        ivClose.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // The watcher is added before the search box is prefilled below, so the clear button's
        // visibility already matches the prefilled text.
        etSearch.addTextChangedListener(new PpxhTextWatcher());
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        rlBack.setOnTouchListener(touchListener);
        tvSearch.setOnTouchListener(touchListener);
        // The adapter must be in place before the auto-search at the end of init, because the
        // response handler writes results into it.
        adapter = new SearchPpxhAdapter(this);
        lvOrder.setAdapter(adapter);
        if (isError) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(desc);
        } else {
            tvError.setVisibility(View.GONE);
        }
        if (vin_searchData) {
            vinTip.setText("请确认是否有误后重试；或根据下方提示输入品牌型号查询");
        } else {
            // "车架号" is three characters long, so the highlighted span starts at index 3 and covers
            // exactly the formatted VIN, shown in the colour c_3D95FC.
            String vinFormat = UIUtils.getDisplayStr(vin.trim(), 0, 8, 10);
            SpannableStringBuilder style = new SpannableStringBuilder("车架号" + vinFormat + "未查到结果，请确认是否有误后重试；或根据下方提示输入品牌型号查询");
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_3D95FC)), 3,
                    (vinFormat).length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            vinTip.setText(style);
        }

        /** 去掉左括号及其后的内容 **/
        if (ppxh.contains("(")) {
            int position = ppxh.indexOf("(");
            ppxh = ppxh.substring(0, position);
        } else if (ppxh.contains("（")) {
            int position = ppxh.indexOf("（");
            ppxh = ppxh.substring(0, position);
        }
        // Removes every character in the CJK range U+4E00 to U+9FA5, so "宝马BMW7200" becomes
        // "BMW7200".
        ppxh = ppxh.replaceAll("[\\u4e00-\\u9fa5]", "");
        char[] chars = ppxh.toCharArray();
        // When ValidateUtils.isNumOrEng accepts the whole string, it is trimmed to the span
        // running from the first character to the last character that isNumOrEng accepts on its
        // own.
        if (ValidateUtils.isNumOrEng(ppxh)) {
            int startPosition = 0;
            int position = 0;
            for (int i = 0; i < chars.length; i++) {
                if (ValidateUtils.isNumOrEng(String.valueOf(chars[i]))) {
                    startPosition = i;
                    break;
                }
            }
            for (int i = 0; i < chars.length; i++) {
                if (ValidateUtils.isNumOrEng(String.valueOf(chars[i]))) {
                    position = i;
                }
            }
            ppxh = ppxh.substring(startPosition, position + 1);
        }
        etSearch.setText(ppxh);
        // Puts the cursor after the prefilled text.
        etSearch.setSelection(etSearch.getText().length());

        // A non-empty prefill triggers a search at once. Otherwise the no-data view is attached
        // right away. When a search is started, it is attached only when the response arrives, so
        // it does not show while the first request is pending.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            searchValue = etSearch.getText().toString().trim();
            requestDataWithLoading();
        } else {
            lvOrder.setEmptyView(llNoData);
        }
    }

    public void getIntentValues() {
        if (getIntent() != null) {
            isError = getIntent().getBooleanExtra("isError", false);
            vin_searchData = getIntent().getBooleanExtra("vin_searchData", false);
            // Keys must match the extras that SearchPpxhForVinActivtiy puts when it launches this
            // page.
            ppxh = StringUtils.trimNull(getIntent().getStringExtra("get_ppxh"));
            company = StringUtils.trimNull(getIntent().getStringExtra("company"));
            city = StringUtils.trimNull(getIntent().getStringExtra("city"));
            vin = StringUtils.trimNull(getIntent().getStringExtra("get_vin"));
            desc = StringUtils.trimNull(getIntent().getStringExtra("desc"));
            licenseNo = StringUtils.trimNull(getIntent().getStringExtra("licenseNo"));
            insAccount = StringUtils.trimNull(getIntent().getStringExtra("insAccount"));
            order = StringUtils.trimNull(getIntent().getStringExtra("order"));
        }
    }

    private void initSwipeRefresh() {
        // Pull-down refresh is disabled, so page 1 is reloaded only through
        // requestDataWithLoading. Only the load-more footer is active.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        // 设置 Header 高度
        swipeRefresh.setHeaderHeight(50);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                requestData(SearchPpxhActivtiy.Mode.PULL_DOWN);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page optimistically. requestData's handlers decrement mPage
                // again if the page fails or comes back empty, so the next pull retries the same
                // page number.
                mPage++;
                requestData(SearchPpxhActivtiy.Mode.PULL_UP);
            }
        });
        lvOrder.setOnItemClickListener((parent, view, position, id) -> {
            PpxhInfo ppxhInfo = (PpxhInfo) adapter.getItem(position);
            // Null strings become "" before they go into the event. Seat, displacement and weight
            // are passed as returned.
            String vehicleName = ppxhInfo.getVehicleName() == null ? "" : ppxhInfo.getVehicleName();
            String vehicleId = ppxhInfo.getVehicleId() == null ? "" : ppxhInfo.getVehicleId();
            String vehicleClass = ppxhInfo.getVehicleClass() == null ? "" : ppxhInfo.getVehicleClass();
            String price = ppxhInfo.getPrice() == null ? "" : ppxhInfo.getPrice();
            int vehicleSeat = ppxhInfo.getVehicleSeat();
            double exhaustScale = ppxhInfo.getExhaustScale();
            double wholeWeight = ppxhInfo.getWholeWeight();
            LiveEventBus
                    .get()
                    .with(Contacts.EVENT_CARINFO, CarInfoEvent.class)
                    .post(new CarInfoEvent(vehicleName,vehicleId,vehicleClass,vehicleSeat,exhaustScale,wholeWeight,price));
            // The VIN recommendation page may be under this one in the back stack. It is finished
            // as well, so the selection returns directly to whichever page receives the event.
            if (SearchPpxhForVinActivtiy.searchPpxhForVinActivtiy!=null)
                SearchPpxhForVinActivtiy.searchPpxhForVinActivtiy.finish();
            SearchPpxhActivtiy.this.finish();
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.iv_close) {
            etSearch.setText("");
        } else if (id == R.id.tv_search) {
            hideSoftWindow();
            // UIUtils.clearPai is applied to the trimmed text both for the empty check and for the
            // stored term. Text that clearPai reduces to empty shows "品牌型号不能为空" (brand/model
            // cannot be empty) and sends no request.
            if (TextUtils.isEmpty(UIUtils.clearPai(etSearch.getText().toString().trim()))) {
                T.showToast("品牌型号不能为空");
            } else {
                searchValue = UIUtils.clearPai(etSearch.getText().toString().trim());
                requestDataWithLoading();
            }
        }
    }

    private void requestDataWithLoading() {
        // Re-enables load-more if an earlier search hit the last page, then restarts from page 1
        // with the wait dialog shown.
        swipeRefresh.resetNoMoreData();
        showWaitDialog();
        mPage = 1;
        requestData(SearchPpxhActivtiy.Mode.PULL_DOWN);
    }

    private void requestData(final SearchPpxhActivtiy.Mode mode) {
        Map<String, Object> map = new HashMap<>();
        // The request carries the token from SpUtils together with the current searchValue and
        // mPage. The response is parsed as a PpxhResponse, and TAG is passed as the last argument.
        map.put("token", SpUtils.getInstance().getToken());
        map.put("name", searchValue);
        map.put("company", company);
        map.put("page", mPage);
        map.put("insAccount", insAccount);
        map.put("order", order);

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.searchModel, new NetResponse<PpxhResponse>() {

            @Override
            public void onSuccessResponse(PpxhResponse response) {
                // The load-more animation and the wait dialog are stopped before the result is
                // checked, so they end on both the success and the failure paths.
                lvOrder.setEmptyView(llNoData);
                hideSwipeRefresh();
                hideWaitDialog();
                if (response.isSuccess()) {
                    // A page-1 result replaces the list with response.models as returned.
                    if (mode == SearchPpxhActivtiy.Mode.PULL_DOWN) {
                        mList = response.models;
                        adapter.setList(mList);
                    } else {
                        // A load-more page that has models is appended. If it is empty, the footer
                        // switches to no-more-data and mPage steps back. For example, when page 3
                        // is empty, mPage goes from 3 back to 2.
                        if (null != response.models && response.models.size() > 0) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            mList.addAll(response.models);
                            if (adapter != null) {
                                adapter.setList(mList);
                            }
                        } else {
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            mPage--;
                        }
                    }
                } else {
                    // A rejected load-more undoes its increment. A rejected page-1 request leaves
                    // mPage at 1, and the response's desc is shown as a toast.
                    if (mode == SearchPpxhActivtiy.Mode.PULL_UP) {
                        mPage--;
                    }
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                hideSwipeRefresh();
                // The same rollback applies to network errors, so a failed page can be requested
                // again by the next pull.
                if (mode == SearchPpxhActivtiy.Mode.PULL_UP) {
                    mPage--;
                }
                T.showToast(error);
            }
        }, map, TAG);
    }

    /**
     * Only load-more needs finishing, because the refresh header is disabled.
     */
    private void hideSwipeRefresh() {
        swipeRefresh.finishLoadMore();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * PULL_DOWN loads page 1 and replaces the results. PULL_UP loads the next page and appends it.
     */
    private enum Mode {PULL_DOWN, PULL_UP}

    private class PpxhTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //清除按钮显示或隐藏
            if (s == null || s == "" || s.length() == 0) {
                ivClose.setVisibility(View.GONE);
            } else {
                ivClose.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Gives press feedback by tinting the back icon or greying the search text on DOWN and
     * restoring them on UP or CANCEL.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int id = v.getId();
            if (id == R.id.rl_back) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        ivBack.clearColorFilter();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        ivBack.setColorFilter(0xff8b8181);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        ivBack.clearColorFilter();
                        break;
                }
            } else if (id == R.id.tv_search) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        tvSearch.setTextColor(0xffffffff);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        tvSearch.setTextColor(0xff8b8181);
                        break;
                }
            }
            // Returning false leaves the touch unconsumed, so the click listeners set in init
            // still fire.
            return false;
        }
    };
}
