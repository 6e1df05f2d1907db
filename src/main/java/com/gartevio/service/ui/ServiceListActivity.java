/*
 * Shows a shop's services as a paged list with pull-to-refresh and load-more, lets the user tick
 * services, and sends the ticked ones to ServiceProviderActivity. Each pull or automatic refresh
 * calls viewModel.serviceList, and the result arrives through the observer registered in
 * addLiveDataObserver. The shared refreshing flag tells onServiceListResponse whether to replace
 * the list or append to it. Ticks live on the beans themselves and are copied across refreshes
 * through the selectedServices snapshot. Coming back from the add/modify screen with result data
 * starts another refresh.
 */
package com.gartevio.service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityServiceListBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.exception.ApiException;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import com.gartevio.shengdachexian1.base.response.ServiceListResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceListActivity extends BaseMvvmActivity<ActivityServiceListBinding, ServiceViewModel> implements View.OnClickListener {
    private final String TAG = ServiceListActivity.class.getSimpleName();
    private ServiceAdapter adapter;
    /**
     * Backing list for the adapter; the tick state of each row is the bean's own select flag, not
     * a separate index set.
     */
    private final List<ShopServiceBean> services = new ArrayList<>();
    /**
     * Holds a copy of the whole previous list, unticked beans included; restoreSelection reads
     * only the entries whose flag is set.
     */
    private final List<ShopServiceBean> selectedServices = new ArrayList<>();
    /**
     * Used as the request size, to work out the next page number, and to detect the last page.
     */
    private final int pageSize = 10;
    /**
     * True means the next response replaces the list; false means it is appended. Each listener
     * callback sets it just before its request.
     */
    private boolean refreshing = true;
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches the started state.
     */
    private final ActivityResultLauncher<Intent> addServiceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAddOrModifyResult
    );
    private ShopDetailResponse shopDetail;


    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // shopDetail stays null if the extra is absent, and is forwarded unchanged to both
            // child screens.
            shopDetail = getIntent().getParcelableExtra(Contacts.intentShopDetail);
        }
        setupRefresh();
        bindClickListeners();
    }

    private void bindClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.title.setOnRightDrableClickListener(this);
        viewBinding.btnProvide.setOnClickListener(this);
    }

    private void setupRefresh() {
        viewBinding.swipeRefresh.setEnableRefresh(true);
        viewBinding.swipeRefresh.setEnableLoadMore(true);
        viewBinding.swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        viewBinding.swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        viewBinding.swipeRefresh.setHeaderHeight(50f);
        viewBinding.swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshing = false;
                // Next page comes from integer division on what is loaded: 20 items give 20/10+1 =
                // page 3, and 25 items also give page 3.
                viewModel.serviceList(
                        SpUtils.getInstance().getToken(),
                        services.size() / pageSize + 1,
                        pageSize
                );
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshing = true;
                // A refresh always starts again from page 1.
                viewModel.serviceList(
                        SpUtils.getInstance().getToken(),
                        1,
                        pageSize
                );
            }
        });
        adapter = new ServiceAdapter();
        viewBinding.lvShow.setAdapter(adapter);
        // Fires onRefresh through the listener above, so this is what performs the first load.
        viewBinding.swipeRefresh.autoRefresh();
    }


    @Override
    public void addLiveDataObserver() {
        viewModel.getServiceListResponseMutableResourceLiveData().observe(this, this::onServiceListResponse, this::onServiceListError, null);
    }

    private void onServiceListResponse(ServiceListResponse response) {
        // Stops whichever header or footer animation is running, whether or not the call
        // succeeded.
        viewBinding.swipeRefresh.closeHeaderOrFooter();
        if (response.isSuccess()) {
            List<ShopServiceBean> list = response.getList();
            // A null or short page, for example 7 items with pageSize 10, is taken as the last
            // page, and further load-more is turned off.
            if (null == list || list.size() < pageSize) {
                viewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
            }
            // The empty view is toggled only on refresh, so a load-more that returns nothing
            // leaves the existing rows and the state of the empty view unchanged.
            if (refreshing) {
                if (null == list || list.isEmpty()) {
                    viewBinding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.llEmpty.setVisibility(View.GONE);
                }
                // Must run before clear, otherwise the ticks of the old beans would be lost before
                // restoreSelection can copy them.
                snapshotSelection();
                services.clear();
            }
            if (null != list && !list.isEmpty()) {
                services.addAll(restoreSelection(list));
            }
            adapter.notifyDataSetChanged();
        } else {
            T.showToast(response.getDesc());
        }
    }

    // Carries the selection state of the previous list over to matching services in the new one
    private List<ShopServiceBean> restoreSelection(List<ShopServiceBean> list) {
        // Matches by serviceId with a nested loop over both lists. It only ever sets a flag to
        // true; a new bean with no ticked match keeps the flag it arrived with.
        if (null != list && !list.isEmpty() && !selectedServices.isEmpty()) {
            for (ShopServiceBean service : list) {
                for (ShopServiceBean previous : selectedServices) {
                    if (service.getServiceId().equals(previous.getServiceId())) {
                        if (previous.isSelect()) {
                            service.setSelect(previous.isSelect());
                        }
                    }
                }
            }
        }
        return list;
    }

    private void snapshotSelection() {
        // When the current list is empty, the older snapshot is kept and is still used to restore
        // ticks.
        if (!services.isEmpty()) {
            selectedServices.clear();
            selectedServices.addAll(services);
        }
    }

    /**
     * On failure the loaded rows and the refreshing flag are left as they are; only the indicator
     * is stopped and a toast is shown.
     */
    private void onServiceListError(ApiException throwable) {
        viewBinding.swipeRefresh.closeHeaderOrFooter();
        T.showToast(throwable);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (view.getId() == R.id.iv_next) {
            startAddOrModify(null);
        } else if (view.getId() == R.id.btn_provide) {
            // Each call rebuilds the selection by scanning services, so this branch scans the list
            // up to three times.
            if (getSelectedServices().isEmpty()) {
                T.showToast("请选择服务");
                return;
            }
            // A single hand-off is limited to 10 ticked services.
            if (getSelectedServices().size() > 10) {
                T.showToast("一次最多可选10个服务");
                return;
            }
            Intent intent = new Intent(this, ServiceProviderActivity.class);
            Bundle bundle = new Bundle();
            // The receiving screen reads the list under the "providerServices" key.
            bundle.putParcelableArrayList("providerServices", getSelectedServices());
            intent.putExtras(bundle);
            intent.putExtra(Contacts.intentShopDetail, shopDetail);
            startActivity(intent);
        }
    }

    /**
     * Returns a new list of the ticked beans in display order; it is empty when nothing is ticked.
     */
    private ArrayList<ShopServiceBean> getSelectedServices() {
        ArrayList<ShopServiceBean> result = new ArrayList<>();
        for (ShopServiceBean s : services) {
            if (s.isSelect()) {
                result.add(s);
            }
        }
        return result;
    }

    private void onAddOrModifyResult(ActivityResult result) {
        // Refreshes only when the returned result carries a data Intent; the result code is not
        // checked.
        if (null != result && null != result.getData()) {
            viewBinding.swipeRefresh.autoRefresh();
        }
    }

    private void startAddOrModify(ShopServiceBean shopServiceBean) {
        Intent intent = new Intent(this, AddAndModifyServiceActivity.class);
        intent.putExtra(Contacts.intentShopDetail, shopDetail);
        // The title-bar button passes null here, and each row's modify link passes that row's
        // bean.
        intent.putExtra(Contacts.intentShopServiceBean, shopServiceBean);
        addServiceLauncher.launch(intent);
    }

    /**
     * Reads the activity's services list directly, so callers must call notifyDataSetChanged after
     * they change that list.
     */
    private class ServiceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return services.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                // Inflates only when there is no recycled row. The ViewHolder stored in the tag
                // saves repeated findViewById calls when rows are reused.
                view = LayoutInflater.from(ServiceListActivity.this).inflate(R.layout.layout_service_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ShopServiceBean bean = services.get(i);
            if (null != bean) {
                viewHolder.titleView.setText(bean.getServiceName());
                String date = String.format("服务有效期限：%s", CityAndLogoUtils.getServiceDateName(bean.getEffectPeriod()));
                viewHolder.timeView.setText(date);
                // The locale is fixed so that the grant and verification counts are formatted the
                // same way whatever the device locale.
                String provide = String.format(Locale.SIMPLIFIED_CHINESE, "发放量/核销量：%d/%d", bean.getGrantAmount(), bean.getVerificationAmount());
                viewHolder.provideNumView.setText(provide);
                // The description row is hidden when the text is null or empty, so recycled rows
                // do not show stale text.
                if (TextUtils.isEmpty(bean.getServiceDesc())) {
                    viewHolder.descLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.descLayout.setVisibility(View.VISIBLE);
                    viewHolder.descView.setText(String.format("服务说明：%s", bean.getServiceDesc()));
                }
                if (bean.isSelect()) {
                    viewHolder.statusIcon.setImageResource(R.mipmap.check_select3);
                } else {
                    viewHolder.statusIcon.setImageResource(R.mipmap.check_unselect3);
                }
                // Listeners are set again on every bind, so a recycled row always acts on the bean
                // it is currently showing.
                viewHolder.modifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startAddOrModify(bean);
                    }
                });
                viewHolder.statusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flipping the bean's flag, then redrawing, is the only place ticks
                        // change; because the flag sits on the bean, ticks survive load-more
                        // appends.
                        bean.setSelect(!bean.isSelect());
                        notifyDataSetChanged();
                    }
                });
            }

            return view;
        }

        private class ViewHolder {
            private final TextView titleView;
            private final TextView timeView;
            private final TextView provideNumView;
            private final ImageView statusIcon;
            private final LinearLayout descLayout;
            private final TextView descView;
            private final TextView modifyView;

            public ViewHolder(View view) {
                titleView = view.findViewById(R.id.tv_title);
                provideNumView = view.findViewById(R.id.tv_provideNum);
                timeView = view.findViewById(R.id.tv_time);
                statusIcon = view.findViewById(R.id.iv_status);
                descLayout = view.findViewById(R.id.ll_desc);
                descView = view.findViewById(R.id.tv_desc);
                modifyView = view.findViewById(R.id.tv_modify);
            }
        }

    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        // Scoped to this activity, so the same ViewModel instance is returned across configuration
        // changes.
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    @NonNull
    @Override
    public ActivityServiceListBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityServiceListBinding.inflate(layoutInflater);
    }
}
