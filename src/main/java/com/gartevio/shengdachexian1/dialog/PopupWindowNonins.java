/*
 * A filter popup for non-insurance queries shows three four-column grids, for type, company and
 * status, inside a scroll view. The user picks at most one entry per grid and OK delivers the
 * result. The constructor clones the incoming OrderScreenBean, or creates an empty one, so taps
 * edit only a working copy. A tap writes the entry's code and label into that copy, then passes
 * the code to the grid's adapter, which highlights rows whose code matches. OK hands the copy to
 * the listener; a tap reaching the root discards it. A gradient hint stays visible while content
 * remains below; it is checked once after the first layout and again on each scroll.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

import java.util.List;

/**
 * 非保险查询筛选条件
 */
public class PopupWindowNonins extends PopupWindow {

    private final Context context;
    private final List<OrderStatus> typeList;
    private final List<OrderStatus> companyList;
    private final List<OrderStatus> statusList;
    /**
     * This is the working copy the selection handlers change. It leaves the popup only through
     * onConfirmClick.
     */
    private final OrderScreenBean screenBean;
    private OnConfirmClickListener confirmClickListener = null;
    private View rootView;
    private RecyclerView typeRecycler;
    private RecyclerView companyRecycler;
    private RecyclerView statusRecycler;
    private TagAdapter typeAdapter;
    private MyCompanyAdapter companyAdapter;
    private TagAdapter statusAdapter;
    private NestedScrollView scrollView;
    private TextView gradientText;
    private Button okButton;

    public PopupWindowNonins(Context context,
                             List<OrderStatus> typeList,
                             List<OrderStatus> companyList,
                             List<OrderStatus> statusList,
                             OrderScreenBean screenBean) {
        super(context);
        this.context = context;
        this.typeList = typeList;
        this.companyList = companyList;
        this.statusList = statusList;
        // Cloning keeps the caller's bean unchanged when the popup is dismissed without OK.
        this.screenBean = (screenBean == null) ? new OrderScreenBean() : (OrderScreenBean) screenBean.clone();
        initViews();
    }

    private void initViews() {
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // window size set below governs instead.
        rootView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.popup_window_nonin, null);
        scrollView = rootView.findViewById(com.example.insurance.R.id.nestScrollView);
        gradientText = rootView.findViewById(com.example.insurance.R.id.tvJianbian);
        typeRecycler = rootView.findViewById(com.example.insurance.R.id.ryTypes);
        companyRecycler = rootView.findViewById(com.example.insurance.R.id.ryCompanys);
        statusRecycler = rootView.findViewById(com.example.insurance.R.id.ryStatus);
        okButton = rootView.findViewById(com.example.insurance.R.id.btn_ok);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        initRecyclers();
        bindListeners();
    }

    private void initRecyclers() {
        // All three grids use 4 columns, and each decoration is given the same span count so its
        // spacing matches the grid.
        typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        typeRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        typeRecycler.setItemAnimator(new NoAlphaItemAnimator());
        // The initial highlight comes from the type code already stored in the bean, so reopening
        // shows earlier choices.
        typeAdapter = new TagAdapter(typeList, StringUtils.trimNull(screenBean.getType()));
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this::onTypeSelected);

        companyRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        companyRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        companyRecycler.setItemAnimator(new NoAlphaItemAnimator());
        companyAdapter = new MyCompanyAdapter(companyList, StringUtils.trimNull(screenBean.getCompany()));
        companyRecycler.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(this::onCompanySelected);

        statusRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        statusRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        statusRecycler.setItemAnimator(new NoAlphaItemAnimator());
        statusAdapter = new TagAdapter(statusList, StringUtils.trimNull(screenBean.getStatus()));
        statusRecycler.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(this::onStatusSelected);
    }

    /**
     * 类型被选中
     */
    private void onTypeSelected(int position, OrderStatus item) {
        // Types, companies and statuses are all keyed by OrderStatus's company code. The same
        // value therefore fills the bean and drives the highlight.
        screenBean.setType(item.getCompanyCode());
        screenBean.setTypeName(item.getWenzi());
        // The position is ignored and matching is done by code, so every row sharing that code
        // gets highlighted.
        typeAdapter.setIndex(item.getCompanyCode());
    }

    /**
     * 公司被选中
     */
    private void onCompanySelected(int position, OrderStatus item) {
        screenBean.setCompany(item.getCompanyCode());
        screenBean.setCompanyName(item.getWenzi());
        // Each call replaces the previous company, so only one company is selected at a time.
        companyAdapter.setIndex(item.getCompanyCode());
    }

    /**
     * 状态被选中
     */
    private void onStatusSelected(int position, OrderStatus item) {
        screenBean.setStatus(item.getCompanyCode());
        screenBean.setStatusName(item.getWenzi());
        // Status follows the same pattern: the code and label go into the working copy, and the
        // code goes to the adapter.
        statusAdapter.setIndex(item.getCompanyCode());
    }


    /**
     * 取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 确定
     */
    private void onOkClick(View view) {
        // The listener gets the working copy as it stands. dismiss follows, so the same popup
        // cannot confirm twice.
        if (confirmClickListener != null) confirmClickListener.onConfirmClick(screenBean);
        dismiss();
    }

    /**
     * 监听滑动
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // on scroll change we are checking when users scroll as bottom.
        if (scrollY > oldScrollY) {
            // The direction and top checks only log; the hint's visibility depends on the bottom
            // check below.
            L.i("TAG", "Scroll DOWN");
        }
        if (scrollY < oldScrollY) {
            L.i("TAG", "Scroll UP");
        }

        if (scrollY == 0) {
            L.i("TAG", "TOP SCROLL");
        }

        // The bottom is reached when scrollY equals the child height minus the viewport height.
        // For example, with a child of 1200 and a viewport of 800, the hint hides at scrollY 400
        // and shows at any other offset.
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            gradientText.setVisibility(View.INVISIBLE);
        } else {
            gradientText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        rootView.setOnClickListener(this::onCancelClick);
        okButton.setOnClickListener(this::onOkClick);
        // The cast selects NestedScrollView's own listener type, so the method reference matches
        // its five-argument callback.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so this check runs once after the first
                // layout; later changes come from onScrollChanged.
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Content taller than the viewport can scroll, so the hint starts visible;
                // otherwise it starts hidden.
                if (scrollView.getChildAt(0).getMeasuredHeight() > scrollView.getMeasuredHeight()) {
                    gradientText.setVisibility(View.VISIBLE);
                } else {
                    gradientText.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        confirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        /**
         * The argument is the popup's working copy, holding the codes and labels chosen in all
         * three grids.
         */
        void onConfirmClick(OrderScreenBean orderScreenBean);

        void diyClick();
    }

    /**
     * 显示窗口
     */
    public void show(View view, int height) {
        // This height overrides the MATCH_PARENT set in initViews, and the popup drops down below
        // the anchor view.
        setHeight(height);
        super.showAsDropDown(view);
    }


    /**
     * 类型/状态筛选Adapter
     */
    public static class TagAdapter extends BaseRecyclerAdapter<OrderStatus> {

        /**
         * Holds the highlighted entry's code, not a position; a null value never matches any row.
         */
        private String selectedCode = "";

        public TagAdapter(List<OrderStatus> datas, String selected) {
            super(datas);
            this.selectedCode = selected;
        }

        /**
         * Despite its name, this takes a code. It redraws every row so that only the matching
         * entries appear selected.
         */
        public void setIndex(String selected) {
            selectedCode = selected;
            notifyDataSetChanged();
        }

        public static class ViewHolder extends Holder {
            public TextView tv_item;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_item = itemView.findViewById(com.example.insurance.R.id.tv_item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false, so the row gets layout params from the
            // RecyclerView without being attached twice.
            View v = LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.layout_customer_dialog_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, OrderStatus entity) {
            if (entity != null) {
                ViewHolder vh = (ViewHolder) holder;
                vh.tv_item.setText(entity.getWenzi());
                // A null code on either side never matches, so such rows always get the unselected
                // colour and background.
                if (selectedCode != null && entity.getCompanyCode() != null && selectedCode.equals(entity.getCompanyCode())) {
                    vh.tv_item.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                    vh.tv_item.setBackgroundResource(R.drawable.bg_f0f6ff_cor2);
                } else {
                    vh.tv_item.setTextColor(UIUtils.getColor(R.color.c_222222));
                    vh.tv_item.setBackgroundResource(R.drawable.bg_f8f8f8_cor2);
                }
            }


        }

        @Override
        public long getItemId(int position) {
            // Each row's id is its position, which stays unique as long as the list is not
            // reordered.
            return position;
        }
    }

    /**
     * 公司筛选Adapter
     */

    public class MyCompanyAdapter extends BaseRecyclerAdapter<OrderStatus> {
        /**
         * Holds the highlighted company's code in the same way TagAdapter does.
         */
        private String selectedCode = "";

        public MyCompanyAdapter(List<OrderStatus> data, String selected) {
            super(data);
            this.selectedCode = selected;
        }

        public void setIndex(String selected) {
            selectedCode = selected;
            notifyDataSetChanged();
        }

        public class ViewHolder extends Holder {
            public TextView mTextView;
            public ImageView mImageView;
            public LinearLayout ll_bg;

            public ViewHolder(View view) {
                super(view);
                mTextView = view.findViewById(com.example.insurance.R.id.tv_wenzi);
                mImageView = view.findViewById(com.example.insurance.R.id.iv_picture);
                ll_bg = view.findViewById(com.example.insurance.R.id.ll_bg);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.popup_window_orderadapter_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, OrderStatus entity) {
            if (entity != null) {
                ViewHolder vh = (ViewHolder) holder;
                vh.mTextView.setText(entity.getWenzi());
                // The logo is set on every bind because recycled holders may still show a previous
                // company's image.
                bindLogo(entity, vh);

                // A selected company is marked only by its background; the text colour stays
                // unchanged, unlike in TagAdapter.
                if (selectedCode != null && entity.getCompanyCode() != null && selectedCode.equals(entity.getCompanyCode())) {
                    vh.ll_bg.setBackgroundResource(R.drawable.ff2e81f4_cor2);
                } else {
                    vh.ll_bg.setBackgroundResource(R.color.c_FFFFFF);
                }
            }


        }

        private void bindLogo(OrderStatus entity, ViewHolder vh) {
            // A picture value of -1 sends the company code and URL to setBxLogo. Any other value
            // is passed to setImageRes as the image to show.
            if (entity.getPicture() == -1) {
                CityAndLogoUtils.setBxLogo(entity.getCompanyCode(), entity.getUrl(), vh.mImageView);
            } else {
                CityAndLogoUtils.setImageRes(vh.mImageView, entity.getPicture());
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }
}
