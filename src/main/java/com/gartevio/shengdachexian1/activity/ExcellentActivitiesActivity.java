/*
 * Loads the promotional activity list for the city stored in SpUtils and shows it as image
 * banners, then routes taps to a web page or a fixed screen. initView sends the request through
 * ProcessViewModel. The observer passes the response to onPrivilegeListResponse, which installs a
 * new EAdapter when the list is non-empty. Item clicks read the tapped bean back from that same
 * adapter. Link mode 1 opens the bean's url after buildUrl fills in the stored token and city.
 * Link mode 2 reads the url as a keyword that picks one of three screens.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.sharedpreference.SpUtils;
import com.example.insurance.databinding.ActivityExcellentactivitiesBinding;
import com.example.insurance.databinding.LayoutExcellentItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.PrivilegeActivityBean;
import com.gartevio.shengdachexian1.base.response.PrivilegeActivityListResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

import java.util.List;

/**
 * @功能描述: 精彩活动
 */
public class ExcellentActivitiesActivity extends BaseMvvmActivity<ActivityExcellentactivitiesBinding, ProcessViewModel> {
    /**
     * Stays null until the first successful, non-empty response. onExcellentItemClick reads beans
     * from it, so clicks depend on the adapter set by onPrivilegeListResponse.
     */
    public EAdapter adapter;

    private void onBackClick(View view) {
        handleOnBackPressedCallback();
    }

    /**
     * Only link modes 1 and 2 act. Any other mode, or a mode-2 keyword not matched below, leaves
     * the tap with no effect.
     */
    private void onExcellentItemClick(AdapterView parent, View view, int position, long id) {
        PrivilegeActivityBean bean = (PrivilegeActivityBean) adapter.getItem(position);
        if (bean.getLinkMode() == 1) {
            IntentUtil.showIntent(ExcellentActivitiesActivity.this,
                    buildUrl(bean.getUrl()), bean.getTitle(), false);
            return;
        }
        if (bean.getLinkMode() == 2) {
            // In mode 2 the url field holds a screen keyword, not an address. Each matched case
            // returns at once, and unmatched keywords reach default and open nothing.
            switch (bean.getUrl()) {
                case "inviteAgent":
                    IntentUtil.jumpInvateAgent(ExcellentActivitiesActivity.this, InvitationActivity.class);
                    return;
                case "cooperativeOrganization":
                    IntentUtil.showIntent(ExcellentActivitiesActivity.this, BxCompanyIntroductionActivity.class);
                    return;
                case "aboutUs":
                    IntentUtil.showIntent(ExcellentActivitiesActivity.this, AboutCheXianActivity.class);
                    return;
                default:
                    break;
            }
        }
    }

    private void bindListeners() {
        viewBinding.titleExcellent.setOnLeftClickListener(view -> onBackClick(view));
        viewBinding.lvExcellent.setOnItemClickListener((parent, view, position, id) -> onExcellentItemClick(parent, view, position, id));
    }

    /**
     * String.replace substitutes every occurrence of each placeholder. For example,
     * "p?t={token}&c={city}" with token "abc" and city "sh" becomes "p?t=abc&c=sh". A URL with no
     * placeholders is returned unchanged.
     */
    public final String buildUrl(String originUrl) {
        originUrl = originUrl.replace("{token}", SpUtils.getInstance().getToken());
        originUrl = originUrl.replace("{city}", SpUtils.getInstance().getCity());
        return originUrl;
    }

    /**
     * A successful response with a null or empty list leaves the current adapter in place, so the
     * list view keeps its earlier content. A failed response only shows its desc text as a toast.
     */
    public final void onPrivilegeListResponse(PrivilegeActivityListResponse result) {
        if (result.isSuccess()) {
            if (null != result.getPrivilegeActivitys() && result.getPrivilegeActivitys().size() > 0) {
                adapter = new EAdapter(result.getPrivilegeActivitys());
                viewBinding.lvExcellent.setAdapter(adapter);
            }
        } else {
            com.example.common.utils.T.showToast(result.getDesc());
        }
    }

    @Override
    public void addLiveDataObserver() {
        // The three callbacks handle the success result, the error toast and the loading flag,
        // which shows or hides the loading dialog while the request runs.
        viewModel.getPrivilegeActivityListResponseMutableResourceLiveData().observe(this,
                result -> onPrivilegeListResponse(result),
                com.example.common.utils.T::showToast,
                isLoading -> setLoadingDialogVisible(isLoading));
    }

    /**
     * Uses the same stored city that buildUrl puts into mode-1 links, so the list and its links
     * match.
     */
    public final void requestPrivileges() {
        viewModel.getPrivilege(SpUtils.getInstance().getCity());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        requestPrivileges();
        bindListeners();
    }

    @NonNull
    @Override
    public ActivityExcellentactivitiesBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityExcellentactivitiesBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    /**
     * Binds each PrivilegeActivityBean to an item layout that has a background image, a title and
     * a subtitle.
     */
    public static class EAdapter extends BaseListViewBindingAdapter<PrivilegeActivityBean, LayoutExcellentItemBinding> {
        public EAdapter(List<PrivilegeActivityBean> data) {
            super(data);
        }

        @Override
        public void onBindingData(BaseHolder<LayoutExcellentItemBinding> viewHolder, PrivilegeActivityBean item, int position) {
            if (item != null) {
                CityAndLogoUtils.setImageForUrl(viewHolder.getViewBinding().ivBg, item.getImgName());
                // A null or empty title is shown as an empty string. An empty subtitle hides
                // tvContent with GONE, so it takes no space.
                viewHolder.getViewBinding().tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                viewHolder.getViewBinding().tvContent.setVisibility(TextUtils.isEmpty(item.getSubtitle()) ? View.GONE : View.VISIBLE);
                viewHolder.getViewBinding().tvContent.setText(!TextUtils.isEmpty(item.getSubtitle()) ? item.getSubtitle() : "");
            }
        }

        @Override
        public LayoutExcellentItemBinding onBindingView(LayoutInflater inflater) {
            LayoutExcellentItemBinding binding = LayoutExcellentItemBinding.inflate(inflater);
            adjustBannerHeight(binding);
            return binding;
        }

        /**
         * The image width is unknown when the view is inflated, so the height is set on the first
         * layout pass that reports a non-zero width. That keeps a 712:238 ratio; for example, a
         * width of 1068 gives 1068*238/712 = 357, and integer division drops any remainder. The
         * listener then removes itself so later layouts do not set the height again. While the
         * width stays 0 it remains registered.
         */
        public final void adjustBannerHeight(LayoutExcellentItemBinding binding) {
            // 使用 ViewTreeObserver 来监听ImageView的宽度变化并设置高度
            binding.ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = binding.ivBg.getWidth();
                    if (width > 0) {
                        // 根据宽度和比例计算高度
                        ViewGroup.LayoutParams params = binding.ivBg.getLayoutParams();
                        params.height = width * 238 / 712;
                        binding.ivBg.setLayoutParams(params);
                        binding.ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

}
