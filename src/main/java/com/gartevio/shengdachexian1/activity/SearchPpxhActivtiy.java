/*
 * Lets the user search vehicle brand and model entries by text and hands the chosen one back to
 * the caller. init reads the intent values and cleans the passed model text into a search term. If
 * anything is left, it runs the first search; the search button runs a new one with the edited
 * text. requestData posts the term, company, page and account values to Contacts.searchModel. Page
 * 1 replaces mList, while load-more appends to it and rolls mPage back when a page fails or comes
 * back empty. Tapping a row posts a CarInfoEvent on LiveEventBus and closes this screen, and also
 * SearchPpxhForVinActivtiy when that instance is set.
 */
package com.gartevio.shengdachexian1.activity;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.adapter.SearchPpxhAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;
import com.gartevio.shengdachexian1.base.response.PpxhResponse;
import com.gartevio.shengdachexian1.event.CarInfoEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPpxhActivtiy extends BaseActivity implements View.OnClickListener {
    /**
     * This is the term sent as name. It is set from the edit text only right before a fresh
     * search, so load-more pages keep using the last searched term even if the text box was edited
     * since.
     */
    private String searchValue;
    private String company = ""; // 品牌型号所属公司
    private String city = ""; //险种城市
    private String ppxh = ""; //文本车型
    private String desc = "";
    private String licenseNo = "";
    private String vin = "";
    /**
     * Both flags default to false when the intent lacks them. isError shows desc in tvError, and a
     * false vin_searchData selects the tip that quotes the vin value.
     */
    private boolean isError;
    private boolean vin_searchData;
    private String insAccount;
    private String order = "";
    private final String TAG = SearchPpxhActivtiy.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private SearchEditText etSearch;
    private ImageView ivBack;
    private LinearLayout llNoData;
    private ListView lvOrder;
    private RelativeLayout rlBack;
    private SmartRefreshLayout swipeRefresh;
    private TextView tvError;
    private TextView tvSearch;
    private TextView vinTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchppxh;
    }

    @Override
    protected void initViews() {
        // Binds the views in order and fails on the first one missing from the layout
        int viewId = R.id.searchView;
        if ((etSearch = findViewById(viewId)) != null) {
            viewId = R.id.iv_back;
            if ((ivBack = findViewById(viewId)) != null) {
                viewId = R.id.ll_no_data;
                if ((llNoData = findViewById(viewId)) != null) {
                    viewId = R.id.lv_order;
                    if ((lvOrder = findViewById(viewId)) != null) {
                        viewId = R.id.rl_back;
                        if ((rlBack = findViewById(viewId)) != null) {
                            viewId = R.id.swipe_refresh;
                            if ((swipeRefresh = findViewById(viewId)) != null) {
                                viewId = R.id.tv_error;
                                if ((tvError = findViewById(viewId)) != null) {
                                    viewId = R.id.tv_search;
                                    if ((tvSearch = findViewById(viewId)) != null) {
                                        viewId = R.id.vin_tip;
                                        if ((vinTip = findViewById(viewId)) != null) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        getIntentValues();
        initSwipeRefresh();
        rlBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        rlBack.setOnTouchListener(touchListener);
        tvSearch.setOnTouchListener(touchListener);
        adapter = new SearchPpxhAdapter(this);
        lvOrder.setAdapter(adapter);
        if (isError) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(desc);
        } else {
            tvError.setVisibility(View.GONE);
        }
        // The fixed prefix before the vin text is three characters long, so the colored span runs
        // from index 3 to valueVin.length() + 3; a 17-character valueVin is colored over 3..20.
        if (!vin_searchData) {// 车架号
            String valueVin = UIUtils.getDisplayStr(vin.trim(), 0, 8, 10);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            String content = "车架号" + valueVin + "未查到结果，请确认是否有误后重试；或根据下方提示输入品牌型号查询";
            spannable.append(content);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_3D95FC)), 3, valueVin.length() + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            vinTip.setText(spannable);
        } else {
            vinTip.setText("请确认是否有误后重试；或根据下方提示输入品牌型号查询");
        }
        // The model text is cut at the first ASCII or full-width opening parenthesis, with the
        // ASCII one checked first, so only the part before it is searched.
        if (ppxh.contains("(")) {
            int it = ppxh.indexOf("(");
            ppxh = ppxh.substring(0, it);
        } else if (ppxh.contains("（")) {//中文的（
            int it = ppxh.indexOf("（");
            ppxh = ppxh.substring(0, it);
        }
        // Next, every CJK ideograph in U+4E00..U+9FA5 is removed; e.g. "宝马BMW7200(豪华)" becomes
        // "宝马BMW7200" after the cut and then "BMW7200".
        ppxh = ppxh.replaceAll("[\\u4e00-\\u9fa5]", "");
        char[] chars = ppxh.toCharArray();
        // When ValidateUtils.isNumOrEng accepts the whole string, the two loops find the first and
        // last single characters it accepts and keep only that inclusive range; e.g. indexes 2 and
        // 8 keep substring(2, 9).
        if (ValidateUtils.isNumOrEng(ppxh)) {
            int startIndex = 0;
            int endIndex = 0;
            for (int i = 0; i < chars.length; i++) {
                if (ValidateUtils.isNumOrEng(String.valueOf(chars[i]))) {
                    startIndex = i;
                    break;
                }
            }
            for (int i = 0; i < chars.length; i++) {
                if (ValidateUtils.isNumOrEng(String.valueOf(chars[i]))) {
                    endIndex = i;
                }
            }
            ppxh = ppxh.substring(startIndex, endIndex + 1);
        }
        etSearch.setText(ppxh);
        // The cursor is placed at the end of the prefilled text.
        etSearch.setSelection(etSearch.getText().length());
        // A non-empty cleaned term starts the first search at once. Otherwise the empty view is
        // attached here, because no response will arrive to attach it.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {//文本车型不为空的时候就搜索
            searchValue = etSearch.getText().toString().trim();
            requestDataWithLoading();
        } else {
            lvOrder.setEmptyView(llNoData);
        }

    }

    /**
     * 获取上页传递参数
     */
    public void getIntentValues() {
        // Copies each extra into its field through StringUtils.trimNull. With no intent, every
        // field keeps its initial value.
        if (getIntent() != null) {
            isError = getIntent().getBooleanExtra("isError", false);
            vin_searchData = getIntent().getBooleanExtra("vin_searchData", false);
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

    private SearchPpxhAdapter adapter;
    /**
     * This 1-based page counter is shared by requestData and the refresh listener. It is advanced
     * before a load-more request and stepped back if that request fails or returns nothing, so the
     * next load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Holds the rows accumulated across pages; the adapter is handed this same list after each
     * change.
     */
    private final List<PpxhInfo> mList = new ArrayList<>();

    /**
     * PULL_DOWN replaces the list with page 1, and PULL_UP appends the next page.
     */
    private enum Mode {
        PULL_DOWN, PULL_UP
    }

    private void initSwipeRefresh() {
        // Pull-down refresh is turned off, so paging happens only through the load-more footer. A
        // fresh first page comes from requestDataWithLoading instead.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        swipeRefresh.setHeaderHeight(50);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                requestData(Mode.PULL_DOWN);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                requestData(Mode.PULL_UP);
            }
        });
        // Null string fields become empty strings before the CarInfoEvent is posted; the numeric
        // seat, displacement and weight values are passed as they are.
        lvOrder.setOnItemClickListener((parent, view, position, id) -> {
            PpxhInfo info = (PpxhInfo) adapter.getItem(position);
            String sVehicleName = info.getVehicleName() == null ? "" : info.getVehicleName();
            String sVehicleId = info.getVehicleId() == null ? "" : info.getVehicleId();
            String sVehicleClassCode = info.getVehicleClass() == null ? "" : info.getVehicleClass();
            String sPrice = info.getPrice() == null ? "" : info.getPrice();
            int passengerCapacity = info.getVehicleSeat();
            double standardDisplacement = info.getExhaustScale();
            double tonnage = info.getWholeWeight();
            LiveEventBus.get(Contacts.EVENT_CARINFO, CarInfoEvent.class).post(new CarInfoEvent(sVehicleName, sVehicleId, sVehicleClassCode, passengerCapacity, standardDisplacement, tonnage, sPrice));
            // The static SearchPpxhForVinActivtiy instance is finished first when one is set, so
            // both search screens close after a selection.
            if (SearchPpxhForVinActivtiy.searchPpxhForVinActivtiy != null)
                SearchPpxhForVinActivtiy.searchPpxhForVinActivtiy.finish();
            finish();//关闭当前页

        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.tv_search) {
            hideSoftWindow();
            // UIUtils.clearPai is applied to the trimmed text both for the empty check and for the
            // stored term, so the check matches what is sent.
            if (TextUtils.isEmpty(UIUtils.clearPai(etSearch.getText().toString().trim()))) {
                T.showToast("品牌型号不能为空");
            } else {
                searchValue = UIUtils.clearPai(etSearch.getText().toString().trim());
                requestDataWithLoading();
            }
        }
    }

    private void requestDataWithLoading() {
        // A new search clears any no-more-data state left by the previous term, shows the wait
        // dialog and restarts at page 1.
        swipeRefresh.resetNoMoreData();
        showWaitDialog();
        mPage = 1;
        requestData(Mode.PULL_DOWN);
    }

    private void requestData(final Mode mode) {
        // The token comes from SpUtils, and page is the current mPage, so callers must set mPage
        // before calling.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("name", searchValue);
        map.put("company", company);
        map.put("page", mPage);
        map.put("insAccount", insAccount);
        map.put("order", order);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.searchModel, new NetResponse<PpxhResponse>() {
            @Override
            public void onSuccessResponse(PpxhResponse resp) {
                // The empty view is attached only once a response arrives, so it does not show
                // while the first search is still loading. The footer and dialog are closed before
                // the result is inspected.
                lvOrder.setEmptyView(llNoData);
                hideSwipeRefresh();
                hideWaitDialog();
                if (resp.isSuccess()) {
                    if (mode == Mode.PULL_DOWN) {
                        mList.clear();
                        if (resp.models != null && resp.models.size() > 0) {
                            mList.addAll(resp.models);
                        }
                        adapter.setList(mList);
                    } else {
                        // An empty load-more page marks the footer as having no more data and
                        // undoes the page increment; e.g. mPage 3 goes back to 2.
                        if (resp.models != null && resp.models.size() > 0) {
                            mList.addAll(resp.models);
                            if (adapter != null) {
                                adapter.setList(mList);
                            }
                        } else {
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            mPage--;
                        }
                    }
                } else {
                    // A response that is not successful shows its desc and, on load-more, undoes
                    // the page increment in the same way as a network error.
                    T.showToast(resp.getDesc());
                    if (mode == Mode.PULL_UP) mPage--;
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {

                hideWaitDialog();
                hideSwipeRefresh();
                T.showToast(errorMsg);
                if (mode == Mode.PULL_UP) mPage--;
            }
        }, map, TAG);
    }

    private void hideSwipeRefresh() {
        // Only the load-more footer is closed, because pull-down refresh is disabled.
        swipeRefresh.finishLoadMore();
    }

    /**
     * 按压浅色
     */
    private final View.OnTouchListener touchListener = (view, event) -> {
        int id = view.getId();
        if (id == R.id.rl_back) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ivBack.setColorFilter(0xFF8B8181);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ivBack.clearColorFilter();
                    break;
            }
        } else if (id == R.id.tv_search) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    tvSearch.setTextColor(0xFF8B8181);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tvSearch.setTextColor(0xFFFFFFFF);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the click listeners registered in init
        // still fire.
        return false;
    };

}
