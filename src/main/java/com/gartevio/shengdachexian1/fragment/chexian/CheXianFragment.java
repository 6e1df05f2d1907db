/*
 * Builds the car-insurance home screen: a product RecyclerView whose header holds a title spacer,
 * announcement and ad banners, five classification cards, a service grid and a horizontal tag
 * strip. initView creates the adapter and, through createHeadView, the header binding that every
 * later callback writes into. The first onResume then sends the banner, ad, announcement,
 * unread-count and classification requests on NonViewModel. Answers come back through the LiveData
 * observers registered in addLiveDataObserver, and LiveEventBus events refresh the unread icon and
 * the announcement list. The classification answer fills the cards and tags, a tag selection
 * requests its product list, and a product's introduction tap requests details that open
 * ProductInformationActivity.
 */
package com.gartevio.shengdachexian1.fragment.chexian;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.SafeClickListener;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.FragmentChexianBinding;
import com.gartevio.shengdachexian1.databinding.LayoutChexianGoodItemBinding;
import com.example.insurance.databinding.LayoutChexianItemBinding;
import com.gartevio.shengdachexian1.databinding.LayoutChexianServiceItemBinding;
import com.example.insurance.databinding.LayoutChexianheadBinding;
import com.example.insurance.databinding.LayoutQuoteCheItemBinding;
import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.example.mvvm.net.exception.ApiException;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.service.ui.ServiceStartActivity;
import com.gartevio.shengdachexian1.activity.ExcellentActivitiesActivity;
import com.gartevio.shengdachexian1.activity.InsuranceMartActivity;
import com.gartevio.shengdachexian1.activity.InvitationActivity;
import com.gartevio.shengdachexian1.activity.NewsActivity;
import com.gartevio.shengdachexian1.activity.ProductInformationActivity;
import com.gartevio.shengdachexian1.activity.QuoteActivity;
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity;
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter;
import com.gartevio.shengdachexian1.banner.AdBannerImageAdapter;
import com.gartevio.shengdachexian1.banner.AdBannerListener;
import com.gartevio.shengdachexian1.banner.LeadNewsAdapter;
import com.gartevio.shengdachexian1.banner.LeadNewsBannerListener;
import com.gartevio.shengdachexian1.base.bean.BxClassifyBean;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;
import com.gartevio.shengdachexian1.base.bean.InsRemarkBean;
import com.gartevio.shengdachexian1.base.bean.InsTagBean;
import com.gartevio.shengdachexian1.base.bean.LbAds;
import com.gartevio.shengdachexian1.base.bean.NonInsBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.response.InsClassifyResponse;
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse;
import com.gartevio.shengdachexian1.base.response.InsNonResponse;
import com.gartevio.shengdachexian1.base.response.InsureClauseListResponse;
import com.gartevio.shengdachexian1.base.response.LunBoAdResponse;
import com.gartevio.shengdachexian1.base.response.MsgNotReadNumResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.base.response.SyMessageResponse;
import com.gartevio.shengdachexian1.dialog.DialogQuoteAgreement;
import com.gartevio.shengdachexian1.event.BxdqResultByQuoteEvent;
import com.gartevio.shengdachexian1.event.BxdqResultEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager;
import com.gartevio.shengdachexian1.vm.NonViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheXianFragment extends BaseMvvmFragment<FragmentChexianBinding, NonViewModel> implements View.OnClickListener {

    /**
     * The five card containers in header order; setServicAgent fills index i with its i-th entry
     * and always reads five, so this list must hold at least five.
     */
    public List<LinearLayout> llClassifyCards;
    /**
     * Reused by the service-grid clicks in setOrderData; onDo and setCxData build their own local
     * Intents instead.
     */
    public Intent intent;
    /**
     * Announcement entries for the vertical banner: getBxdq and onBx replace them,
     * onDataForLicense removes matching license entries, and each then hands the list back to the
     * banner.
     */
    public final List<BxdqResult> bxdqResults = new ArrayList<>();
    public TAdapter tAdapter;
    /**
     * Set only when onDo shows the agreement dialog; onAgreementList skips the clauses while it is
     * still null.
     */
    public DialogQuoteAgreement dialogQuoteAgreement;
    public CxAdapter cxAdapter;
    public LayoutChexianheadBinding headBinding;
    /**
     * Set true in initView and cleared by the first onResume, so the startup requests run once per
     * created view rather than on every resume.
     */
    public boolean isFirstLoad;

    /**
     * 获取当日公告
     * 遍历出所有的公告文案
     * 更新文案.
     */
    private void getBxdq(SyMessageResponse beans) {
        // On success the list is always rebuilt; a null or empty result leaves a single
        // placeholder entry with only the welcome text, so this path never hands the banner an
        // empty list.
        if (beans.isSuccess()){
            bxdqResults.clear();
            //添加请求回来的数据
            if (beans.beans != null && beans.beans.size() > 0)
                bxdqResults.addAll(beans.beans);
            else {
                BxdqResult bxdqResult = new BxdqResult();
                bxdqResult.setShowWelcome("体验更快，更准，更贴心的车险服务");//添加提示
                bxdqResults.add(bxdqResult);
            }

            // A new LeadNewsAdapter and listener are attached on every successful answer; with
            // user input disabled the vertical banner cannot be swiped.
            headBinding.verticalbanner
                    .setAdapter(new LeadNewsAdapter(bxdqResults, requireContext()))
                    .setOrientation(Banner.VERTICAL)
                    .setUserInputEnabled(false)
                    .addBannerLifecycleObserver(this)
                    .setOnBannerListener(new LeadNewsBannerListener(requireContext()));
        }else {
            T.showToast(beans.getDesc());
        }
    }

    /**
     * Row-wise wrapping layout aligned to the start, used for each product's remark chips in
     * CxAdapter.setTagInfo; a new manager is built per call because a RecyclerView cannot share
     * one.
     */
    private FlexboxLayoutManager getFlexBoxLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        return layoutManager;
    }

    /**
     * Success fills the cards and tags from the response; failure passes null to both, which keeps
     * the five default cards and leaves the tag strip as it was.
     */
    private void getInsClassify(InsClassifyResponse response) {
        if (response.isSuccess()){
            setServicAgent(response.getClassifyBeans());
            setTags(response.getTagBeans());
        }else{
            setServicAgent(null);
            setTags(null);
        }
    }

    /**
     * Answer to getProductDetail; the whole response travels to ProductInformationActivity as an
     * extra.
     */
    private void setCxData(InsNonDetailResponse response) {
        if (response.isSuccess()){
            Intent intent = new Intent(requireContext(), ProductInformationActivity.class);
            intent.putExtra(Contacts.intentProductDetail,response);
            startActivity(intent);
        }else
            T.showToast(response.getDesc());
    }

    /**
     * Replaces the list rows with the products of the tag last requested through getData.
     */
    private void setData(InsNonResponse response) {
        if (response.isSuccess()){
            if (cxAdapter != null){
                cxAdapter.setData(response.getBeans());
            }
        }else
            T.showToast(response.getDesc());
    }

    /**
     * Row taps open the product's link URL through IntentUtil, while taps on the introduction view
     * (wired in CxAdapter.onBind) request details via getProductDetail. createHeadView runs here,
     * so headBinding and llClassifyCards exist before any response arrives.
     */
    private void initAdapter() {
        cxAdapter = new CxAdapter(null);
        cxAdapter.setOnItemClickListener((position, bean)->{
            IntentUtil.showDialogIntent(requireContext(), StringUtils.replaceUrl(bean.getLinkUrl()),bean.getName(),true);
        });

        cxAdapter.setOnViewClickListener((position, bean)->{
            getProductDetail(bean);
        });
        getViewBinding().ryProduct.setLayoutManager(new LinearLayoutManager(requireContext()));
        cxAdapter.setHeaderView(createHeadView(getViewBinding().ryProduct));
        getViewBinding().ryProduct.setAdapter(cxAdapter);
    }

    /**
     * Error path of the classification request: the same fallback as a failed response in
     * getInsClassify.
     */
    private void onResult(ApiException t) {
        setServicAgent(null);
        setTags(null);
    }

    private void clickOnView() {
        getViewBinding().ivTishi.setOnClickListener(this);
    }

    /**
     * 获取分类,从分类进入卖场
     */
    private void getClassify(){
        // Answer arrives in getInsClassify, or in onResult on an ApiException.
        viewModel.getClassifyList("",1,1,0, SpUtils.getInstance().getCity());
    }

    /**
     * 设置分类卡片
     * 固定5个分类，第一个为车险
     */
    public final void setServicAgent(List<BxClassifyBean> beans) {
        // Defaults: card 0 is always CAR_INS with no title (setClassifyCard shows an icon
        // instead), and cards 1-4 start with fixed names and local images.
        List<BxClassifyBean> bxClassifyBeans = new ArrayList<>();//固定5个分类，包括车险
        bxClassifyBeans.add(new BxClassifyBean("CAR_INS", "", "快速报价，劲享优质服务", R.mipmap.in_1));
        bxClassifyBeans.add(new BxClassifyBean("NON_INS", "人寿险", "", R.mipmap.in_2));
        bxClassifyBeans.add(new BxClassifyBean("NON_INS", "家财险", "", R.mipmap.in_3));
        bxClassifyBeans.add(new BxClassifyBean("NON_INS", "健康险", "", R.mipmap.in_4));
        bxClassifyBeans.add(new BxClassifyBean("NON_INS", "意外险", "", R.mipmap.in_5));

        if (beans != null && beans.size() > 0) {
            //用接口返回的车险数据更新第一个卡片
            for (BxClassifyBean bean: beans) {
                // Only the first CAR_INS entry updates card 0; any later ones are dropped by
                // removeCarIns.
                if (bean.getInsType().equals("CAR_INS")) {
                    bxClassifyBeans.get(0).setValue(bean);
                    break;
                }
            }

            //去除车险后
            removeCarIns(beans);

            // Example: a response [CAR_INS, A, B, CAR_INS, C, D, E] gives card 0 the first CAR_INS
            // values, removeCarIns shrinks the list to [A, B, C, D, E], size becomes 4, cards 1-4
            // take A-D and E is not shown.
            int size = Math.min(beans.size(), 4);

            for (int i = 0; i < size; i++) {
                //UI中只有4个非车险分类位置
                bxClassifyBeans.get(i+1).setValue(beans.get(i));
            }
        }

        // Always five iterations, and every card is rebuilt even when no data came back.
        for (int i = 0; i < bxClassifyBeans.size(); i++) {
            LinearLayout llItem = llClassifyCards.get(i);
            setClassifyCard(llItem, bxClassifyBeans.get(i));
        }
    }

    /**
     * 设置卡片信息
     */
    public final void setClassifyCard(LinearLayout llItem, BxClassifyBean bean) {
        // A fresh item view is inflated on each call; removeAllViews keeps repeated calls from
        // stacking views inside the same card.
        LayoutQuoteCheItemBinding binding = LayoutQuoteCheItemBinding.inflate(getLayoutInflater());
        llItem.removeAllViews();
        llItem.addView(binding.getRoot());
        // A remote logo takes priority over the local resource image from the defaults.
        if (!TextUtils.isEmpty(bean.getLogoUrl())) {
            CityAndLogoUtils.setImageForUrl(binding.ivBg, bean.getLogoUrl());
        } else {
            CityAndLogoUtils.setImageRes(binding.ivBg, bean.getResBg());
        }

        // CAR_INS cards show the icon with empty text; other cards clear any compound drawable and
        // show the name.
        if (bean.getInsType().equals("CAR_INS")) {
            Drawable drawable = UIUtils.getDrawable(R.mipmap.ctb);
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.tvTitle.setText("");
        } else {
            binding.tvTitle.setCompoundDrawables(null,null,null,null);
            binding.tvTitle.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        }

        binding.tvDis.setText(TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());
        // The click captures this bean, so each rebuild binds the card to its latest data.
        llItem.setOnClickListener(v -> onDo(bean, v));
    }



    /**
     * Answer to the clause request sent by QuoteAgreementCallback.questAgreement; clauses reach
     * the dialog only when the list is non-empty and onDo has created the dialog.
     */
    public final void onAgreementList(InsureClauseListResponse listResponse) {
        if (listResponse.isSuccess()){
            if (listResponse.getClauses() != null && listResponse.getClauses().size() > 0){
                if (dialogQuoteAgreement != null){
                    dialogQuoteAgreement.setClickSpan(listResponse.getClauses());
                }
            }
        }else {
            T.showToast(listResponse.getDesc());
        }
    }

    /**
     * 显示广告banner
     */
    public final void showAdBanner(LunBoAdResponse bean) {
        // Both an empty list and a failed response hide the whole ad block.
        if (bean.isSuccess()){
            List<LbAds> ads = bean.ads;
            if (ads != null && ads.size() > 0) {
                headBinding.llAd.getRoot().setVisibility(View.VISIBLE);
                headBinding.llAd.ad
                        .setAdapter(new AdBannerImageAdapter(bean.ads))
                        .setBannerRound2(UIUtils.getDimens(com.example.common.R.dimen.space_15))
                        .addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(requireContext()))
                        .setOnBannerListener(new AdBannerListener(requireContext()));
            } else {
                headBinding.llAd.getRoot().setVisibility(View.GONE);
            }
        }else {
            headBinding.llAd.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 显示报价banner
     */
    public final void showQuickBanner(LunBoAdResponse bean) {
        if (bean.isSuccess()){
            List<LbAds> ads = bean.ads;
            // Unlike showAdBanner, an empty list leaves the quote banner as it was with no
            // message; only a failed response shows a toast.
            if (ads != null && ads.size() > 0) {
                headBinding.constraintQuoteBannerRootView.banner
                        .setAdapter(new AdBannerImageAdapter(bean.ads))
                        .addBannerLifecycleObserver(this)
                        .removeIndicator()
                        .setOnBannerListener(new AdBannerListener(requireContext()));
            }
        }else {
            T.showToast(bean.getDesc());
        }
    }

    public final void onJpNumMsg(MsgNotReadNumResponse noReadNumResponse) {
        if (noReadNumResponse.isSuccess()){
            // Any positive total switches to the icon_xiaoxi1 image; zero restores the plain icon.
            if (noReadNumResponse.getAllNumber() > 0) getViewBinding().ivTishi.setImageResource(R.mipmap.icon_xiaoxi1);
            else getViewBinding().ivTishi.setImageResource(R.mipmap.icon_xiaoxi);
        }else {
            //得不到未读数.
            T.showToast(noReadNumResponse.getDesc());
        }
    }

    public final void getServiceData() {
        viewModel.serviceStore(SpUtils.getInstance().getToken());
    }

    /**
     * The intent is built before the check so the SHOP_NOT_EXIST branch can still open
     * ServiceStartActivity, only without the shop detail extra; other failure codes just show a
     * toast.
     */
    public final void setSerData(ShopDetailResponse response) {
        Intent intent = new Intent(requireContext(), ServiceStartActivity.class);
        if (response.isSuccess()){
            intent.putExtra(Contacts.intentShopDetail, response);
            startActivity(intent);
        }else {
            if (response.getCode().equals("SHOP_NOT_EXIST")) startActivity(intent);
            else T.showToast(response.getDesc());
        }
    }

    public final void setHead() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getViewBinding().tvTitle.getLayoutParams();
        // Title height is the status bar height plus space_48; for example, a 24-pixel status bar
        // and a 48-pixel dimension give a 72-pixel title.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(requireContext()) + UIUtils.getDimens(com.example.common.R.dimen.space_48);
        getViewBinding().tvTitle.setLayoutParams(layoutParams);
        StatusBarUtil.setPadding(requireContext(),getViewBinding().tvTitle);
        StatusBarUtil.setPadding(requireContext(),getViewBinding().ivTishi);

        ViewTreeObserver viewTreeObserver = getViewBinding().tvTitle.getViewTreeObserver();
        // 注册一个视图树观察者（只需要注册一次），以便当视图即将绘制时获取位置
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 标题栏高度确定后，同步给头部占位视图并停止监听
                int height = getViewBinding().tvTitle.getHeight();
                // Early layout passes can report zero height, so the listener stays registered
                // until a real height appears, copies it to the header's top spacer tvEmptyTop,
                // and then removes itself so it does not run on every layout.
                if (height > 0) {
                    ViewGroup.LayoutParams params = headBinding.tvEmptyTop.getLayoutParams();
                    params.height = height;
                    headBinding.tvEmptyTop.setLayoutParams(params);
                    getViewBinding().tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

    }

    /**
     * Grid items from CityAndLogoUtils.getServiceList, each showing its text and image resource;
     * clicks are handled in setOrderData.
     */
    public static class ServiceAdapter extends BaseViewBindingAdapter<OrderStatus, LayoutChexianServiceItemBinding> {
        public ServiceAdapter(List<OrderStatus> data) {
            super(data);
        }
        @Override
        public LayoutChexianServiceItemBinding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return LayoutChexianServiceItemBinding.inflate(inflater, parent, false);
        }
        @Override
        public void onBindingData(@NonNull BaseHolder<LayoutChexianServiceItemBinding> holder, OrderStatus item, int position) {
            holder.getViewBinding().tvTitle.setText(item.getWenzi());
            holder.getViewBinding().ivImage.setImageResource(item.getPicture());

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }



    /**
     * Product list adapter; it is a non-static inner class because setTagInfo calls the fragment's
     * getFlexBoxLayoutManager.
     */
    public class CxAdapter extends BaseRecyclerAdapter<NonInsBean> {


        public CxAdapter(List<NonInsBean> data) {
            super(data);
        }
        private void setTagInfo(RecyclerView ryTags,List<InsRemarkBean> tags) {
            // Rows without remarks hide the chip list; otherwise only the remark texts go into a
            // new FlexBoxAdapter on each bind.
            if (tags == null || tags.size() == 0) {
                ryTags.setVisibility(View.GONE);
            } else {
                ryTags.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (InsRemarkBean item : tags) {
                    list.add(item.getRemark());
                }
                FlexBoxAdapter flexBoxAdapter = new FlexBoxAdapter(list);
                ryTags.setLayoutManager(getFlexBoxLayoutManager());
                ryTags.setAdapter(flexBoxAdapter);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutChexianItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, NonInsBean item) {
            // Missing texts fall back to empty strings, and minPrice is parsed as a double and
            // cast to int, so "199.9" shows as 199 with the fraction dropped.
            if (holder instanceof ItemHolder){
                CityAndLogoUtils.setImageForUrl(((ItemHolder) holder).getBinding().ivLogo, item.getLogoUrl());
                ((ItemHolder) holder).getBinding().tvTitle.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
                ((ItemHolder) holder).getBinding().tvDes.setText(TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc());
                ((ItemHolder) holder).getBinding().tvPrice.setText(TextUtils.isEmpty(item.getMinPrice()) ? "" : (((int) Double.parseDouble(item.getMinPrice())) + ""));
                ((ItemHolder) holder).getBinding().tvCompanyName.setText(!TextUtils.isEmpty(item.getCompany()) ? item.getCompany() : "");

                ((ItemHolder) holder).getBinding().tvProductIntroduction.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        // The listener set in initAdapter turns this tap into a detail request for
                        // this row's item.
                        if (onViewClickListener != null)
                            onViewClickListener.onViewClick(position,item);
                    }
                });
                // Every bind resets chip visibility, so a recycled row does not keep the previous
                // product's chips.
                setTagInfo(((ItemHolder) holder).getBinding().ryTags,item.getRemarks());
            }

        }
        /**
         * Holds the inflated item binding that onBind writes into.
         */
        public class ItemHolder extends RecyclerView.ViewHolder{
            public final LayoutChexianItemBinding binding;

            public ItemHolder(LayoutChexianItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public LayoutChexianItemBinding getBinding() {
                return binding;
            }
        }
    }



    @Override
    public void addLiveDataObserver() {
        // Each observe call takes a success handler, then an error handler (onResult takes an
        // ApiException) and then a loading handler; null means that state is ignored, so only the
        // detail and shop requests toggle the loading dialog.
        viewModel.getLunBoBannerResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::showQuickBanner,null,null);
        viewModel.getLunBoAdResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::showAdBanner,null,null);
        viewModel.getExpirationStatisticsMutableResourceLiveData().observe(getViewLifecycleOwner(),this::getBxdq,null,null);

        // A classification error also falls back to the default cards through onResult.
        viewModel.getInsClassifyResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::getInsClassify,this::onResult,null);

        viewModel.getInsNonResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::setData, T::showToast,null);
        viewModel.getInsNonDetailResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::setCxData,T::showToast,this::setLoadingDialogVisible);

        viewModel.getMsgNotReadNumResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::onJpNumMsg,null,null);

        viewModel.getShopDetailResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::setSerData,T::showToast,this::setLoadingDialogVisible);

        viewModel.getInsureClauseListResponseMutableResourceLiveData().observe(getViewLifecycleOwner(),this::onAgreementList,null,null);
        observeEvent();
    }



    private void observeEvent() {
        // These use the fragment itself as owner, not the view lifecycle owner used by
        // addLiveDataObserver; a NOTICE refresh reloads the unread count.
        LiveEventBus.get(Contacts.EVENT_JPNOREADNUM, RefreshEvent.class)
                .observe(this, this::onRefresh);
        //观察异步查询的公告词
        LiveEventBus.get(Contacts.EVENT_BXREFRESH, BxdqResultEvent.class)
                .observe(this, this::onBx);

        // Event carrying a license from the quote flow; onDataForLicense drops the matching
        // announcements.
        LiveEventBus.get(Contacts.EVENT_BXREFRESH_LICENSE, BxdqResultByQuoteEvent.class)
                .observe(this,this::onDataForLicense);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Set before the adapter is built so the next onResume sends the startup requests.
        isFirstLoad = true;

        //ryProduct
        initAdapter();

        //点击事件
        clickOnView();
    }



    /**
     * headBinding is inflated first because setHead, setOrderData and initGoods all write into it;
     * the containers are listed in the order setServicAgent fills them.
     */
    public final View createHeadView(ViewGroup parent){
        headBinding = LayoutChexianheadBinding.inflate(getLayoutInflater(), parent, false);
        llClassifyCards = new ArrayList<>();
        llClassifyCards.add(headBinding.constraintNonRootView.llOne);
        llClassifyCards.add(headBinding.constraintNonRootView.llTwo);
        llClassifyCards.add(headBinding.constraintNonRootView.llThree);
        llClassifyCards.add(headBinding.constraintNonRootView.llFour);
        llClassifyCards.add(headBinding.constraintNonRootView.llFive);
        setHead();
        setOrderData();
        initGoods();
        return headBinding.getRoot();
    }

    public final void setOrderData() {
        List<OrderStatus> list = CityAndLogoUtils.getServiceList();
        ServiceAdapter serviceAdapter = new ServiceAdapter(list);
        serviceAdapter.setOnItemClickListener((position, bean) -> {
            // Any code other than 1-5 does nothing; codes 1 and 3 open the same settings screen
            // and differ only in the intentType extra.
            switch (bean.getCompanyCode()) {
                case "1"://我的订单
                    intent = new Intent(requireContext(), UserCenterSettingActivity.class);
                    intent.putExtra(Contacts.intentType, "companyCode");
                    intent.putExtra(Contacts.intentPosition, 0);
                    startActivity(intent);
                    break;
                case "2"://邀请代理
                    IntentUtil.jumpInvateAgent(requireContext(), InvitationActivity.class);
                    break;
                case "3"://我的理赔
                    intent = new Intent(requireContext(), UserCenterSettingActivity.class);
                    intent.putExtra(Contacts.intentType, "claim");
                    intent.putExtra(Contacts.intentPosition, 0);
                    startActivity(intent);
                    break;
                case "4"://服务商
                    // Asynchronous: the screen opens later, in setSerData, once serviceStore
                    // answers.
                    getServiceData();
                    break;
                case "5"://优秀活动
                    IntentUtil.showIntent(requireContext(), ExcellentActivitiesActivity.class);
                    break;
            }
        });
        headBinding.grService.setAdapter(serviceAdapter);
    }

    /**
     * 收到通知刷新事件时更新未读消息数
     */
    public final void onRefresh(RefreshEvent refreshEvent) {
        // Only events of type NOTICE send a new unread-count request.
        if (refreshEvent.type.equals("NOTICE"))
            getJPNoReadNum();
    }

    /**
     * 公告更新事件，刷新滚动公告
     */
    public final void onBx(BxdqResultEvent event) {
        // A null or empty event list keeps the current entries; otherwise the entries are replaced
        // and handed to the existing banner through setDatas, without building a new adapter.
        if(event.getBeans()!=null&&event.getBeans().size()>0){
            bxdqResults.clear();
            bxdqResults.addAll(event.getBeans());
            headBinding.verticalbanner.setDatas(bxdqResults);
        }
    }

    public final void onDataForLicense(BxdqResultByQuoteEvent bxdqResultEvent) {
        // Removes every entry whose licenseNo equals the event's license, using the iterator so
        // removal inside the loop is allowed; entries without a license stay. The banner is
        // refreshed even if nothing matched or the list is now empty.
        if (!TextUtils.isEmpty(bxdqResultEvent.getLiscense())&&bxdqResults.size()>0){
            Iterator<BxdqResult> iterator = bxdqResults.iterator();
            while (iterator.hasNext()) {
                BxdqResult bxdqResult = iterator.next();
                if (!TextUtils.isEmpty(bxdqResult.getLicenseNo())&&bxdqResult.getLicenseNo().equals(bxdqResultEvent.getLiscense())) iterator.remove();
            }
            headBinding.verticalbanner.setDatas(bxdqResults);
        }
    }

    @Override
    public void onClick(View v) {
        //如果是双击,就取消,防止事件被触发两次
        if(ButtonUtils.isFastDoubleClick(v.getId()))
            return;

        int id = v.getId();
        if (id == R.id.iv_tishi) {
            IntentUtil.showIntent(requireContext(), NewsActivity.class);
        }
    }

    public final void removeCarIns(List<BxClassifyBean> beans) {
        // Iterator.remove deletes every CAR_INS entry without a ConcurrentModificationException;
        // the list passed in is changed in place.
        for (Iterator<BxClassifyBean> iterator = beans.iterator(); iterator.hasNext(); ) {
            BxClassifyBean bxClassifyBean = iterator.next();
            if (bxClassifyBean.getInsType().equals("CAR_INS"))
                iterator.remove();
        }
    }


    public final void getJPNoReadNum() {
        viewModel.messageNotReadNum(SpUtils.getInstance().getToken());
    }


    @Override
    public void onResume() {
        super.onResume();


        // The five answers arrive through the observers registered in addLiveDataObserver.
        if (isFirstLoad) {
            isFirstLoad = false;
            getBanner(); // 加载 Banner 数据
            getAds(); // 加载 Ads 数据
            getExpirationStatistics(); // 加载过期统计数据
            getJPNoReadNum(); // 加载未读消息数量
            getClassify(); // 加载分类数据
        }
    }




    /**
     * Horizontal tag strip; select starts at 0, so the first tag is highlighted, which matches
     * setTags loading the first tag's products.
     */
    public static class TAdapter extends BaseViewBindingAdapter<InsTagBean,LayoutChexianGoodItemBinding>{
        public int select;

        /**
         * 构造方法，传入列表数据源
         *
         * @param data 列表数据
         */
        public TAdapter(List<InsTagBean> data) {
            super(data);
        }
        public void setSelect(int pos){
            select = pos;
            // A full refresh redraws both the old and the new selected item.
            notifyDataSetChanged();
        }

        @Override
        public LayoutChexianGoodItemBinding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return LayoutChexianGoodItemBinding.inflate(inflater,parent,false);
        }

        @Override
        public void onBindingData(@NonNull BaseHolder<LayoutChexianGoodItemBinding> holder, InsTagBean item, int position) {
            holder.getViewBinding().tvTitle.setText(item.getName());
            // Selected tag: white text on the shape_xia background; the others: grey text on
            // white.
            if (position == select) {
                holder.getViewBinding().tvTitle.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
                holder.getViewBinding().tvTitle.setBackgroundResource(R.mipmap.shape_xia);
            } else {
                holder.getViewBinding().tvTitle.setTextColor(UIUtils.getColor(com.example.common.R.color.c_555555));
                holder.getViewBinding().tvTitle.setBackgroundResource(com.example.common.R.color.c_FFFFFF);
            }
        }
    }

    public final void initGoods() {
        tAdapter = new TAdapter(null);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        headBinding.ryGood.setLayoutManager(layoutManager);
        headBinding.ryGood.setAdapter(tAdapter);
        // A tap highlights the tag and requests its products, which arrive in setData.
        tAdapter.setOnItemClickListener((position, bean) -> {
            tAdapter.setSelect(position);
            getData(bean.getCode());
        });
    }

    /**
     * 广告
     */
    public final void getAds() {
        viewModel.indexAds(SpUtils.getInstance().getCity());
    }

    /**
     * Banner请求
     */
    public final void getBanner() {
        viewModel.indexBanner(SpUtils.getInstance().getCity());
    }

    public final void getExpirationStatistics() {
        // Answer arrives in getBxdq.
        viewModel.statisticsIndex(SpUtils.getInstance().getToken(),"");
    }

    /**
     * 设置推荐标签
     *
     * @param data
     */
    public final void setTags(List<InsTagBean> data) {
        // Null or empty tags leave both the strip and the product list unchanged.
        if (data != null && data.size() != 0) {

            tAdapter.setData(data);
            //默认加载第一个标签的产品
            getData(data.get(0).getCode());
        }

    }

    /**
     * 获取产品详情
     */
    public final void getProductDetail(NonInsBean bean) {
        // Answer arrives in setCxData, with the loading dialog shown while it is pending.
        viewModel.getNonDetail(bean.getUuid());
    }

    /**
     * 得到对应分类的产品数组
     *
     * @param code code
     */
    public final void getData(String code) {
        viewModel.getNonList(SpUtils.getInstance().getCity(),"","",code);
    }

    /**
     * 处理分类卡片点击：车险进入报价，其它分类进入保险卖场
     *
     * @param bean 分类
     * @param view view
     */
    public final void onDo(BxClassifyBean bean, View view) {
        //任然需要判断是否为车险
        if (!TextUtils.isEmpty(bean.getInsType())&&bean.getInsType().equals("CAR_INS")) {
            // A new dialog is created on each tap and kept for onAgreementList; its confirm in
            // QuoteAgreementCallback opens QuoteActivity, and when isShowAgreementDialog(3) is
            // false the quote screen opens directly.
            if (StringUtils.isShowAgreementDialog(3)) {
                dialogQuoteAgreement = new DialogQuoteAgreement(requireContext(),getViewLifecycleOwner()).setDialogQuoteAgreementCallBack(new QuoteAgreementCallback(this));
                dialogQuoteAgreement.showDialog();
            } else {
                IntentUtil.showIntent(requireContext(), QuoteActivity.class);
            }
        } else {
            // Other cards open the mart with the classification code and name as extras.
            Intent intent = new Intent(requireContext(), InsuranceMartActivity.class);
            intent.putExtra("classifyCode", bean.getCode());
            intent.putExtra("classifyName", bean.getName());
            startActivity(intent);
        }
    }

    @Override
    public @NonNull NonViewModel createViewModel() {
        // Scoped to this fragment, so QuoteAgreementCallback reaches the same instance through
        // fragment.viewModel.
        return new ViewModelProvider(this).get(NonViewModel.class);
    }

    @Override
    public @NonNull FragmentChexianBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentChexianBinding.inflate(inflater, container, attachToRoot);
    }
}
