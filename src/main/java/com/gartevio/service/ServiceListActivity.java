/*
 * Shows a paged, pull-to-refresh list of services fetched from the server, lets the user tick
 * services and send the ticked ones to ServiceProviderActivity, and opens
 * AddAndModifyServiceActivity, whose result triggers a reload. A pull-down resets the page to 1
 * and replaces the list, while a pull-up raises the page and appends to it; a failed or empty
 * load-more lowers the page again. Before a refresh replaces the list, the old entries are copied
 * aside so formatSelect can carry ticks over to the new beans by service id. The inner adapter
 * reads the shared shopServiceBeans list directly and flips the selection flag on those same
 * beans, which is what getProviderServices later collects.
 */
package com.gartevio.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import com.gartevio.shengdachexian1.base.response.ServiceListResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServiceListActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = ServiceListActivity.class.getSimpleName();
    private TitleBar title;
    public EmptyView llEmpty;
    public ListView lvShow;
    /**
     * Page number sent to the server, starting at 1; it is raised before a load-more request and
     * lowered again when that request fails or returns no rows.
     */
    private int mPage = 1;
    public SmartRefreshLayout swipeRefresh;
    /**
     * Backing list for the adapter, changed in place so notifyDataSetChanged is enough to redraw.
     */
    private final List<ShopServiceBean> shopServiceBeans = new ArrayList<>();
    /**
     * Copy of the list from before a refresh; it is only refilled when the current list is
     * non-empty, and formatSelect reads it to restore ticks.
     */
    private final List<ShopServiceBean> shopServiceBeansTemporary = new ArrayList<>();
    private BaseServiceAdapter baseServiceAdapter;
    private Button btnProvide;
    private ShopDetailResponse shopDetailResponse;
    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        llEmpty = findViewById(R.id.ll_empty);
        lvShow = findViewById(R.id.lv_show);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        btnProvide = findViewById(R.id.btn_provide);
        initSwipeRefresh();
        clickListener();
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        title.setOnRightDrableClickListener(this);
        btnProvide.setOnClickListener(this);
    }

    /**
     * The shop detail is not shown here; it is only forwarded to the two screens this one opens.
     */
    @Override
    protected void init() {
        if (getIntent() != null) {
            shopDetailResponse = getIntent().getParcelableExtra("shopDetail");
        }
    }

    private void initSwipeRefresh() {
        swipeRefresh.setEnableRefresh(true);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        swipeRefresh.setHeaderHeight(50f);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                searchService(Mode.PULL_DOWN);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                searchService(Mode.PULL_UP);
            }
        });
        // Fires onRefresh, so the first page loads as soon as the views are set up.
        swipeRefresh.autoRefresh();
    }

    /**
     * Builds a request for page mPage with 10 rows per page; for example, after two load-mores the
     * request asks for page 3, rows 21 to 30.
     */
    private void searchService(Mode mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("page", mPage);
        map.put("pageSize", 10);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.serviceList, new NetResponse<ServiceListResponse>() {
            @Override
            public void onSuccessResponse(ServiceListResponse response) {
                // The empty view is attached only once a response has arrived, so it does not show
                // while the first request is pending.
                lvShow.setEmptyView(llEmpty);
                hideSwipeRefresh();
                if (response.isSuccess()) {
                    if (mode == Mode.PULL_DOWN) {
                        // Snapshot before clearing, so a service ticked before the refresh stays
                        // ticked if the server returns it again.
                        if (!shopServiceBeans.isEmpty()) {
                            shopServiceBeansTemporary.clear();
                            shopServiceBeansTemporary.addAll(shopServiceBeans);
                        }
                        shopServiceBeans.clear();
                        if (response.getList() != null && !response.getList().isEmpty()) {
                            shopServiceBeans.addAll(formatSelect(response.getList()));
                        }
                        // The adapter is created on the first successful pull-down; a load-more
                        // that succeeds before then appends rows without notifying any adapter.
                        if (baseServiceAdapter == null) {
                            baseServiceAdapter = new BaseServiceAdapter();
                            lvShow.setAdapter(baseServiceAdapter);
                        } else {
                            baseServiceAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (response.getList() != null && response.getList().size() > 0) {
                            shopServiceBeans.addAll(formatSelect(response.getList()));
                            if (baseServiceAdapter != null) {
                                baseServiceAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Nothing more to load: the footer shows no more data and the page
                            // goes back, e.g. an empty page 4 leaves mPage at 3.
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            mPage--;
                        }
                    }
                } else {
                    // Only a load-more moved the page, so only that mode needs it undone.
                    if (mode == Mode.PULL_UP) {
                        mPage--;
                    }
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideSwipeRefresh();
                if (mode == Mode.PULL_UP) {
                    mPage--;
                }
                T.showToast(errorMessage);
            }
        }, map, TAG);
    }

    /**
     * Returns the same list it was given, with ticks copied from the snapshot; it only ever sets
     * ticks and never clears them. Example: an incoming bean with id A that is unticked, and a
     * ticked snapshot bean with id A, leaves the incoming bean ticked.
     */
    private List<ShopServiceBean> formatSelect(List<ShopServiceBean> list) {
        if (list != null && !list.isEmpty() && !shopServiceBeansTemporary.isEmpty()) {
            for (ShopServiceBean item : list) {
                for (ShopServiceBean item2 : shopServiceBeansTemporary) {
                    if (item.getServiceId().equals(item2.getServiceId()) && item2.isSelect()) {
                        item.setSelect(item2.isSelect());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Both are called whichever mode ran, so the header or footer stops its animation after every
     * response.
     */
    private void hideSwipeRefresh() {
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadMore();
    }

    @Override
    public void onClick(View v) {
        // The back and plus views belong to the title bar, whose listeners were set to this
        // activity in clickListener.
        if (v.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_next) {
            // A null bean opens the add/edit screen in add mode.
            addOrModify(null);
        } else if (v.getId() == R.id.btn_provide) {
            // getProviderServices rebuilds the ticked list on every call, so this handler scans
            // the full list up to three times.
            if (getProviderServices().isEmpty()) {
                T.showToast("请选择服务");
                return;
            }
            // At most 10 ticked services can be sent at once; ticking 11 shows this toast and
            // opens nothing.
            if (getProviderServices().size() > 10) {
                T.showToast("一次最多可选10个服务");
                return;
            }
            Intent intent = new Intent(this, ServiceProviderActivity.class);
            Bundle bundle = new Bundle();
            // The ticked beans travel as a parcelable list, together with the shop detail.
            bundle.putParcelableArrayList("providerServices", getProviderServices());
            intent.putExtras(bundle);
            intent.putExtra("shopDetail", shopDetailResponse);
            startActivity(intent);
        }
    }

    private ArrayList<ShopServiceBean> getProviderServices() {
        ArrayList<ShopServiceBean> list = new ArrayList<>();
        for (ShopServiceBean bean : shopServiceBeans) {
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Receives null from the title bar's plus icon and a row's bean from that row's modify link;
     * the launcher lets this screen react when the editor returns.
     */
    private void addOrModify(ShopServiceBean shopServiceBean) {
        Intent intent = new Intent(this, AddAndModifyServiceActivity.class);
        intent.putExtra("shopDetail", shopDetailResponse);
        intent.putExtra("shopServiceBean", shopServiceBean);
        addServiceLauncher.launch(intent);
    }

    /**
     * Registered in a field initializer because the result launcher must be registered before the
     * activity is started.
     */
    private final ActivityResultLauncher<Intent> addServiceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The result code is not checked: any result that carries a data Intent reloads page
            // 1.
            if (result != null && result.getData() != null) {
                swipeRefresh.autoRefresh();
            }
        }
    });

    /**
     * Rows are read straight from shopServiceBeans by position rather than through getItem.
     */
    private class BaseServiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shopServiceBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(ServiceListActivity.this).inflate(R.layout.layout_service_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ShopServiceBean shopServiceBean = shopServiceBeans.get(position);
            if (shopServiceBean != null) {
                viewHolder.tvTitle.setText(shopServiceBean.getServiceName());
                // The period code is turned into display text by CityAndLogoUtils before it is
                // placed in the validity label.
                viewHolder.tvTime.setText(String.format("服务有效期限：%s", CityAndLogoUtils.getServiceDateName(shopServiceBean.getEffectPeriod())));
                // A fixed locale keeps the issued and redeemed counts formatted the same on every
                // device.
                viewHolder.tvProvideNum.setText(String.format(Locale.SIMPLIFIED_CHINESE, "发放量/核销量：%d/%d", shopServiceBean.getGrantAmount(), shopServiceBean.getVerificationAmount()));
                // Visibility is set in both branches because a recycled row may still carry the
                // state of another bean.
                if (TextUtils.isEmpty(shopServiceBean.getServiceDesc())) {
                    viewHolder.llDesc.setVisibility(View.GONE);
                } else {
                    viewHolder.llDesc.setVisibility(View.VISIBLE);
                    viewHolder.tvDesc.setText(String.format("服务说明：%s", shopServiceBean.getServiceDesc()));
                }
                // The icon is likewise set both ways so a recycled row does not keep another
                // bean's tick.
                if (shopServiceBean.isSelect()) {
                    viewHolder.ivStatus.setImageResource(R.mipmap.check_select3);
                } else {
                    viewHolder.ivStatus.setImageResource(R.mipmap.check_unselect3);
                }
                // Listeners are bound again on every getView so they capture the bean now shown in
                // this row, not the one it showed before recycling.
                viewHolder.tvModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addOrModify(shopServiceBean);
                    }
                });

                viewHolder.ivStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the bean inside shopServiceBeans itself, so the
                        // provide button and a later refresh both see the change; the notify call
                        // then redraws the icon.
                        shopServiceBean.setSelect(!shopServiceBean.isSelect());
                        notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvTitle, tvProvideNum, tvTime, tvDesc, tvModify;
            ImageView ivStatus;
            LinearLayout llDesc;

            public ViewHolder(View view) {
                tvTitle = view.findViewById(R.id.tv_title);
                tvProvideNum = view.findViewById(R.id.tv_provideNum);
                tvTime = view.findViewById(R.id.tv_time);
                ivStatus = view.findViewById(R.id.iv_status);
                llDesc = view.findViewById(R.id.ll_desc);
                tvDesc = view.findViewById(R.id.tv_desc);
                tvModify = view.findViewById(R.id.tv_modify);
            }

        }
    }

    /**
     * Tells the shared response handler whether to replace the list (PULL_DOWN) or append to it
     * and undo the page step on failure (PULL_UP).
     */
    private enum Mode {
        PULL_DOWN,
        PULL_UP
    }
}
