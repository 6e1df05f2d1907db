/*
 * Shows a list of insurance products that can be filtered, and keeps the current filter in
 * orderScreenBean, which holds the classify, company and tag codes with their display names. The
 * launching intent seeds that filter, and the filter popup later replaces it. init fires two
 * requests in parallel: one for the popup's option lists and one for the first page of products.
 * queryMart then either replaces mList or appends to it, depending on Mode, and CxAdapter renders
 * mList. Tapping a row opens its link, tapping a row's introduction text loads that product's
 * detail, and confirming the popup rebuilds the chip bar and reruns the first-page query.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.BxClassifyBean;
import com.gartevio.shengdachexian1.base.bean.InsCompanyBean;
import com.gartevio.shengdachexian1.base.bean.InsRemarkBean;
import com.gartevio.shengdachexian1.base.bean.InsTagBean;
import com.gartevio.shengdachexian1.base.bean.NonInsBean;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.response.InsClassifyResponse;
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse;
import com.gartevio.shengdachexian1.base.response.InsNonResponse;
import com.gartevio.shengdachexian1.dialog.PopupWindowNonins;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsuranceMartActivity extends BaseActivity implements View.OnClickListener {
    public final String TAG = InsuranceMartActivity.class.getSimpleName();
    private EmptyView llEmpty;
    private ListView lvMart;
    private RelativeLayout rlListContainer;
    private SmartRefreshLayout swipeRefresh;
    private XCFlowLayout laybelLayout;
    private LinearLayout llXf;
    private TitleBar titleMart;

    /**
     * Page counter: reset to 1 by refresh and pull-down, raised by load-more, and lowered back
     * when a load-more returns nothing.
     */
    private int mPage = 1;
    /**
     * Backing data for CxAdapter and for row clicks; only queryMart's success callback changes its
     * contents.
     */
    private final List<NonInsBean> mList = new ArrayList<>();
    /**
     * Created anew on each open in showPop, and kept so the next showPop or onBackPressed can tell
     * whether it is showing.
     */
    private PopupWindowNonins mPopupWindowNomins;

    private CxAdapter cxAdapter;
    /**
     * Current filter; an empty code means no filter on that dimension, and the same codes go
     * straight into the queryMart request.
     */
    private OrderScreenBean orderScreenBean = new OrderScreenBean();
    /**
     * Option lists handed to the popup. queryNavigationAndTabs builds each one with an "all" entry
     * first and fills in server entries when its request succeeds.
     */
    private List<OrderStatus> mNavigations;
    private List<OrderStatus> mCompanys;
    private List<OrderStatus> mTags;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        llEmpty = findViewById(R.id.ll_empty);
        lvMart = findViewById(R.id.lv_mart);
        rlListContainer = findViewById(R.id.rl_listContainer);
        swipeRefresh = findViewById(R.id.swipe_refresh);

        laybelLayout = findViewById(R.id.laybelLayout);
        llXf = findViewById(R.id.ll_xf);
        titleMart = findViewById(R.id.title_mart);

        // Fail fast with the first required view missing from the layout
        int missingId;
        // Checked in this order, so when several views are missing, the exception names the
        // earliest one in this chain.
        if (llEmpty == null) missingId = R.id.ll_empty;
        else if (lvMart == null) missingId = R.id.lv_mart;
        else if (rlListContainer == null) missingId = R.id.rl_listContainer;
        else if (swipeRefresh == null) missingId = R.id.swipe_refresh;
        else if (laybelLayout == null) missingId = R.id.laybelLayout;
        else if (llXf == null) missingId = R.id.ll_xf;
        else if (titleMart == null) missingId = R.id.title_mart;
        else return;
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        // Only the classify part of the filter comes from the intent; trimNull is applied to both
        // extras before they are stored, and company and tag stay unset until the popup confirms.
        if (null != getIntent()) {
            orderScreenBean.setTypeName(StringUtils.trimNull(getIntent().getStringExtra("classifyName")));
            orderScreenBean.setType(StringUtils.trimNull(getIntent().getStringExtra("classifyCode")));
            // Runs before the list query so the chip bar already shows the incoming classify
            // filter.
            setLaybelLayoutView();
        }

        initSwipeRefresh();
        // Sets up the option lists synchronously before its request goes out, so showPop never
        // sees null lists even if the user opens the filter before the response arrives.
        queryNavigationAndTabs();
        refresh();
        myEvent();
    }

    private void myEvent() {
        titleMart.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleMart.setOnRightDrableClickListener(this);
        lvMart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mList because the list view adds no header rows.
                NonInsBean nonInsBean = mList.get(position);
                IntentUtil.showIntent(InsuranceMartActivity.this,
                        nonInsBean.getLinkUrl(),
                        nonInsBean.getName(),
                        true);
            }
        });
    }

    /**
     * Rebuilds the filter chip bar from scratch. Each dimension whose code is non-empty adds a
     * chip with its display name. For example, a type code plus a tag code with an empty company
     * gives two chips, typeName then statusName. With no codes, the whole bar is hidden.
     */
    private void setLaybelLayoutView() {
        List<String> laybel = new ArrayList<>();
        // Clears old chips first because this runs again after every confirmed filter change.
        laybelLayout.removeAllViews();
        if (!TextUtils.isEmpty(orderScreenBean.getType()))
            laybel.add(orderScreenBean.getTypeName());
        if (!TextUtils.isEmpty(orderScreenBean.getCompany()))
            laybel.add(orderScreenBean.getCompanyName());
        if (!TextUtils.isEmpty(orderScreenBean.getStatus()))
            laybel.add(orderScreenBean.getStatusName());

        if (laybel.isEmpty())
            llXf.setVisibility(View.GONE);
        else {
            llXf.setVisibility(View.VISIBLE);

            // One MarginLayoutParams instance is shared by every chip, so they all get the same
            // 10px right and bottom gap.
            ViewGroup.MarginLayoutParams layoutParams_ti = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_ti.rightMargin = 10;
            layoutParams_ti.bottomMargin = 10;
            for (String title : laybel) {
                TextView tv = new TextView(this);
                tv.setText(title);
                tv.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                tv.setTextSize(10f);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(15, 4, 15, 4);
                tv.setBackgroundResource(R.drawable.blue_cor2_stroke);
                laybelLayout.addView(tv, layoutParams_ti);
            }

            // The bar only becomes clickable once it has chips; tapping it opens the same popup as
            // the title's right icon.
            llXf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPop();
                }
            });
        }
    }

    private void initSwipeRefresh() {
        // Both gestures start disabled, so the listener below only runs if something later enables
        // them; refresh() drives the normal first load.
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(false);
        swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        swipeRefresh.setHeaderHeight(50);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts paging at page 1, and queryMart in PULL_DOWN mode replaces
                // the whole list.
                mPage = 1;
                queryMart(Mode.PULL_DOWN);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; queryMart undoes this if the page comes
                // back empty.
                mPage = mPage + 1;
                queryMart(Mode.PULL_UP);
            }
        });
    }

    private void hideSwipeRefresh() {
    }

    /**
     * Full reload of the first page, used at start-up and after each filter change.
     */
    private void refresh() {
        // Clears any earlier "no more data" state from finishLoadMoreWithNoMoreData, so load-more
        // can work again on the new result set.
        swipeRefresh.resetNoMoreData();
        mPage = 1;
        showWaitDialog();
        queryMart(Mode.PULL_DOWN);
    }

    /**
     * Requests products for the city and the current filter codes. The mode decides whether the
     * response replaces mList (PULL_DOWN) or is appended to it (PULL_UP).
     */
    private void queryMart(final Mode mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("city", SpUtils.getInstance().getCity());
        map.put("classifyCode", orderScreenBean.getType());
        map.put("company", orderScreenBean.getCompany());
        map.put("tagCode", orderScreenBean.getStatus());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.insnonList, new NetResponse<InsNonResponse>() {
            @Override
            public void onSuccessResponse(InsNonResponse response) {
                hideWaitDialog();
                hideSwipeRefresh();
                // Attached here rather than at start-up, so the empty view cannot flash before the
                // first response arrives.
                lvMart.setEmptyView(llEmpty);
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }

                if (response.isSuccess()) {
                    // A new adapter is set instead of calling notifyDataSetChanged, which also
                    // scrolls the list back to the top on each reload.
                    if (mode == Mode.PULL_DOWN) {
                        mList.clear();
                        if (null != response.getBeans() && response.getBeans().size() > 0)
                            mList.addAll(response.getBeans());
                        cxAdapter = new CxAdapter();
                        lvMart.setAdapter(cxAdapter);
                    } else {
                        if (null != response.getBeans() && response.getBeans().size() > 0) {
                            mList.addAll(response.getBeans());
                            if (cxAdapter != null) cxAdapter.notifyDataSetChanged();
                        } else {
                            // An empty load-more page ends paging and steps mPage back. For
                            // example, if the page went from 2 to 3 in onLoadMore and page 3
                            // returned nothing, mPage goes back to 2.
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            mPage--;
                        }
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
                hideSwipeRefresh();
            }
        }, map, TAG);
    }

    /**
     * Fills the three option lists for the filter popup. Each starts with an "all" entry whose
     * code is empty, so picking it clears that filter. Server entries use -1 as the icon resource
     * and carry a logo URL instead.
     */
    private void queryNavigationAndTabs() {
        mNavigations = new ArrayList<>();
        mNavigations.add(new OrderStatus(R.mipmap.qbu, "全部", "", ""));

        mTags = new ArrayList<>();
        mTags.add(new OrderStatus(R.mipmap.qbu, "全部", "", ""));

        mCompanys = new ArrayList<>();
        mCompanys.add(new OrderStatus(R.mipmap.qbu, "全部", "", ""));

        Map<String, Object> map = new HashMap<>();
        map.put("insType", "NON_INS");
        map.put("navigation", 0);
        map.put("recommend", 0);
        map.put("needCompany", 1);
        map.put("city", SpUtils.getInstance().getCity());
        // If this request fails, each list keeps only its "all" entry, and the popup still opens
        // with that single choice.
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.classifyList, new NetResponse<InsClassifyResponse>() {
            @Override
            public void onSuccessResponse(InsClassifyResponse response) {


                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }

                if (response.isSuccess()) {

                    if (response.getClassifyBeans() != null && response.getClassifyBeans().size() > 0)
                        for (BxClassifyBean bean : response.getClassifyBeans()) {
                            mNavigations.add(new OrderStatus(-1, bean.getName(), bean.getListLogoUrl(), bean.getCode()));
                        }

                    if (response.getTagBeans() != null && response.getTagBeans().size() > 0)
                        for (InsTagBean bean : response.getTagBeans()) {
                            mTags.add(new OrderStatus(-1, bean.getName(), bean.getListLogoUrl(), bean.getCode()));
                        }

                    if (response.getCompanyBeans() != null && response.getCompanyBeans().size() > 0)
                        for (InsCompanyBean bean : response.getCompanyBeans()) {
                            mCompanys.add(new OrderStatus(-1, bean.getName(), bean.getLogoUrl(), bean.getCode()));
                        }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                T.showToast(msg);
            }
        }, map, TAG);

    }

    /**
     * Renders mList rows and reads mList directly; getItem and getItemId are not used by any code
     * here.
     */
    public class CxAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder myHolder;
            // View-holder reuse: a row is inflated only when no recycled view is offered, and its
            // holder is stored in the tag so later binds skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(InsuranceMartActivity.this).inflate(R.layout.layout_chexian_item, null);
                myHolder = new MyHolder(convertView);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }

            final NonInsBean data = mList.get(position);
            if (data != null) {
                CityAndLogoUtils.setImageForUrl(InsuranceMartActivity.this, myHolder.iv_logo, data.getLogoUrl());
                myHolder.tv_title.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
                myHolder.tv_des.setText(TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc());
                // The minimum price is parsed as a double and cast to int, so the fraction is
                // dropped; for example "128.50" shows as 128.
                myHolder.tv_price.setText(TextUtils.isEmpty(data.getMinPrice()) ? "" : (int)Double.parseDouble(data.getMinPrice()) + "");
                myHolder.tv_companyName.setText(!TextUtils.isEmpty(data.getCompany())? data.getCompany() : "");

                // The listener is re-attached on every bind so that a recycled row always points
                // at its current item, not the one it showed before.
                myHolder.tv_productIntroduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(position, data);
                    }
                });


                initTag(myHolder.xf_tag, data.getRemarks());
            }

            return convertView;
        }

        /**
         * Fills a row's remark chips. The old chips are removed first because recycled rows still
         * hold the previous item's chips. When there are no remarks, the flow layout is hidden.
         */
        private void initTag(XCFlowLayout view, List<InsRemarkBean> remarkBeans) {
            if (remarkBeans != null && remarkBeans.size() != 0) {
                view.setVisibility(View.VISIBLE);
                view.removeAllViews();
                ViewGroup.MarginLayoutParams layoutParams_ti = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams_ti.leftMargin = 6;
                layoutParams_ti.rightMargin = 6;
                for (InsRemarkBean title : remarkBeans) {
                    TextView tv = new TextView(InsuranceMartActivity.this);
                    tv.setText(title.getRemark());
                    tv.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                    tv.setTextSize(10f);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(15, 4, 15, 4);
                    tv.setBackgroundResource(R.drawable.blue_cor2_stroke);
                    view.addView(tv, layoutParams_ti);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }

        class MyHolder {
            ImageView iv_logo;
            TextView tv_title;
            TextView tv_des;
            TextView tv_productIntroduction;
            TextView tv_price;
            TextView tv_companyName;
            XCFlowLayout xf_tag;

            public MyHolder(View view) {
                iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
                tv_title = view.findViewById(R.id.tv_title);
                tv_des = view.findViewById(R.id.tv_des);
                tv_productIntroduction = view.findViewById(R.id.tv_productIntroduction);
                tv_price = view.findViewById(R.id.tv_price);
                xf_tag = view.findViewById(R.id.xf_tag);
                tv_companyName = view.findViewById(R.id.tv_companyName);
            }
        }
    }

    /**
     * PULL_DOWN means a first page that replaces the list; PULL_UP means a next page that is
     * appended.
     */
    private enum Mode {
        PULL_DOWN,
        PULL_UP
    }

    private void onViewClick(int position, NonInsBean data) {
        queryNonDetail(data);
    }

    @Override
    public void onClick(View v) {
        // Only the iv_next id is handled, and it toggles the filter popup; clicks from any other
        // view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_next:
                showPop();
                break;
        }
    }

    /**
     * Loads a product's full detail by its uuid, and on success passes the whole response as the
     * "p_detail" extra to ProductInformationActivity.
     */
    private void queryNonDetail(NonInsBean data) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", data.getUuid());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.insnonDetail, new NetResponse<InsNonDetailResponse>() {
            @Override
            public void onSuccessResponse(InsNonDetailResponse response) {
                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }

                if (response.isSuccess()) {
                    Intent intent = new Intent(InsuranceMartActivity.this, ProductInformationActivity.class);
                    intent.putExtra("p_detail", response);
                    startActivity(intent);
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        }, map, TAG);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so any filter popup still showing is dismissed as
        // the screen is left.
        if (mPopupWindowNomins != null && mPopupWindowNomins.isShowing()) mPopupWindowNomins.dismiss();
    }

    /**
     * Toggles the filter popup. When it is open, a tap closes it. When it is closed, a new popup
     * is built from the current option lists and filter.
     */
    private void showPop() {
        if (mPopupWindowNomins != null && mPopupWindowNomins.isShowing()) {
            mPopupWindowNomins.dismiss();
        } else {
            mPopupWindowNomins = new PopupWindowNonins(InsuranceMartActivity.this,
                    mNavigations,
                    mCompanys,
                    mTags,
                    orderScreenBean);

            mPopupWindowNomins.setOnConfirmClickListener(new PopupWindowNonins.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(OrderScreenBean orderScreenBean) {
                    // The filter object returned by the popup replaces the current one, and the
                    // chip bar and first page are rebuilt from it.
                    InsuranceMartActivity.this.orderScreenBean = orderScreenBean;
                    setLaybelLayoutView();
                    refresh();
                }

                @Override
                public void diyClick() {
                }
            });

            // The popup height covers the list container plus the chip bar when the bar is
            // visible; for example, a 1200px container with an 80px bar gives 1280.
            mPopupWindowNomins.show(titleMart,
                    llXf.getVisibility() == View.VISIBLE ? (
                            rlListContainer.getHeight() + llXf.getHeight())
                            : rlListContainer.getHeight());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurancemart;
    }
}
