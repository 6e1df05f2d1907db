/*
 * Shows an order filter popup with four tag grids: order status, date range, insurance type and
 * insurance company. Each grid's adapter marks the tag whose code matches one field of a private
 * working OrderScreenBean. The constructor clones the passed bean, or makes a new one, and then
 * calls initView. initView inflates and configures the window, builds the grids in initFilterLists
 * and wires clicks and scrolling in bindListeners. Tapping a tag writes its code and display name
 * into the working bean and moves the highlight. Confirm hands that bean to the listener and
 * closes the popup, while a tap on the root view closes it without reporting.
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
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

import java.util.List;

/**
 * Every selection is written to the screenBean field, which the constructor sets to a clone or a
 * fresh bean, never to the caller's argument itself.
 */
public class PopupWindowOrder extends PopupWindow {
    public final Context context;

    public View rootView;
    /**
     * Company tags shown in the fourth grid, held as the list the caller passed in.
     */
    public final List<OrderStatus> companyList;
    public RecyclerView timeRecycler;
    public RecyclerView typeRecycler;
    public RecyclerView statusRecycler;
    public RecyclerView companyRecycler;
    public Button confirmButton;
    public OnConfirmClickListener confirmListener;
    /**
     * Working copy of the filter; each tag handler stores a code and display-name pair in it, and
     * onOkClick hands it to the listener.
     */
    public final OrderScreenBean screenBean;
    public TagAdapter timeAdapter;
    public TagAdapter typeAdapter;
    public TagAdapter statusAdapter;
    public MyCompanyAdapter companyAdapter;
    public NestedScrollView scrollView;
    public TextView gradientView;
    /**
     * Kept as a field because onTimeSelected reads entries 0, 1 and 2 by fixed position, so the
     * list must hold at least those three entries.
     */
    public List<OrderStatus> dateList;

    /**
     * Expected after diyClick, once the caller has picked a custom range. The last entry of the
     * time adapter is treated as the custom option: its name and code go into the bean with the
     * given bounds, and it gets the highlight. With the four entries onTimeSelected expects,
     * size() - 1 is 3, the same position that triggers diyClick. An empty list makes get(-1)
     * throw.
     */
    public void setTimes(String startTime, String endTime) {
        screenBean.setTimeName(timeAdapter.getData().get(timeAdapter.getData().size() - 1).getWenzi());
        screenBean.setTimeCode(timeAdapter.getData().get(timeAdapter.getData().size() - 1).getCompanyCode());
        screenBean.setStartTime(startTime);
        screenBean.setEndTime(endTime);
        timeAdapter.setIndex(timeAdapter.getData().get(timeAdapter.getData().size() - 1).getCompanyCode());
    }

    /**
     * Plain text tags; the selection is tracked by code string, not by position, so a row is
     * highlighted when its code equals selectedCode.
     */
    public static class TagAdapter extends BaseRecyclerAdapter<OrderStatus> {
        public String selectedCode;

        public TagAdapter(List<OrderStatus> data, String selectedCode) {
            super(data);
            this.selectedCode = selectedCode;
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.layout_customer_dialog_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Despite the name, this takes a code; the whole list is redrawn because both the old and
         * the new highlighted rows need rebinding.
         */
        public void setIndex(String selectedCode) {
            this.selectedCode = selectedCode;
            notifyDataSetChanged();
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, OrderStatus item) {
            if (item != null) {
                ViewHolder tagHolder = (ViewHolder) holder;
                tagHolder.tv_item.setText(item.getWenzi());
                // A null selectedCode or a null item code falls to the unselected colours, so such
                // a tag can never appear selected.
                if (selectedCode != null && item.getCompanyCode() != null && selectedCode.equals(item.getCompanyCode())) {
                    tagHolder.tv_item.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                    tagHolder.tv_item.setBackgroundResource(R.drawable.bg_f0f6ff_cor2);
                } else {
                    tagHolder.tv_item.setTextColor(UIUtils.getColor(R.color.c_222222));
                    tagHolder.tv_item.setBackgroundResource(R.drawable.bg_f8f8f8_cor2);
                }
            }
        }

        /**
         * Ids equal adapter positions, so a row's id changes if the data is reordered.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public static class ViewHolder extends BaseRecyclerAdapter.Holder {
            public TextView tv_item;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_item = (TextView) itemView.findViewById(com.example.insurance.R.id.tv_item);
            }
        }
    }

    /**
     * Company tags use the same code-based selection as TagAdapter, but show a logo and mark the
     * selection with the row background instead of text colour.
     */
    public class MyCompanyAdapter extends BaseRecyclerAdapter<OrderStatus> {
        public String selectedCode;

        public MyCompanyAdapter(List<OrderStatus> data, String selectedCode) {
            super(data);
            this.selectedCode = selectedCode;
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.popup_window_orderadapter_item, parent, false);
            return new ViewHolder(view);
        }

        public void setIndex(String selectedCode) {
            this.selectedCode = selectedCode;
            notifyDataSetChanged();
        }

        @Override
        public void onBind(RecyclerView.ViewHolder holder, int position, OrderStatus item) {
            if (item != null) {
                ViewHolder tagHolder = (ViewHolder) holder;
                tagHolder.mTextView.setText(item.getWenzi());
                bindLogo(item, tagHolder);
                if (selectedCode != null && item.getCompanyCode() != null && selectedCode.equals(item.getCompanyCode())) {
                    tagHolder.ll_bg.setBackgroundResource(R.drawable.ff2e81f4_cor2);
                } else {
                    tagHolder.ll_bg.setBackgroundResource(R.color.c_FFFFFF);
                }
            }
        }

        /**
         * A picture value of -1 means no local drawable: the logo is then looked up from the
         * company code and the url, passed through trimNull. Any other value is set as an image
         * resource.
         */
        public final void bindLogo(OrderStatus data, ViewHolder viewHolder) {
            if (data.getPicture() == -1) {
                CityAndLogoUtils.setBxLogo(data.getCompanyCode(), StringUtils.trimNull(data.getUrl()), viewHolder.mImageView);
            } else {
                CityAndLogoUtils.setImageRes(viewHolder.mImageView, data.getPicture());
            }
        }

        /**
         * Every row reports id 0, unlike TagAdapter, which uses positions.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class ViewHolder extends BaseRecyclerAdapter.Holder {
            public TextView mTextView;
            public ImageView mImageView;
            public LinearLayout ll_bg;

            public ViewHolder(View view) {
                super(view);
                mTextView = (TextView) view.findViewById(com.example.insurance.R.id.tv_wenzi);
                mImageView = (ImageView) view.findViewById(com.example.insurance.R.id.iv_picture);
                ll_bg = (LinearLayout) view.findViewById(com.example.insurance.R.id.ll_bg);
            }
        }
    }

    /**
     * confirmListener stays null until setOnConfirmClickListener is called, so tag taps before
     * that still update the bean but report nothing. Because initView runs here, every view and
     * adapter exists once the constructor returns.
     */
    public PopupWindowOrder(Context context, List<OrderStatus> list, OrderScreenBean screenBean) {
        super(context);
        this.confirmListener = null;
        this.context = context;
        this.companyList = list;
        if (screenBean == null) {
            this.screenBean = new OrderScreenBean();
        } else {
            this.screenBean = (OrderScreenBean) screenBean.clone();
        }
        initView();
    }

    /**
     * Needs the four RecyclerViews that initView looks up first. Each grid has four columns with
     * space_10 spacing both ways, and its first highlight comes from the matching bean code. Click
     * listeners are set after the adapters, because the handlers use the adapter fields.
     */
    public final void initFilterLists() {
        // 订单状态、筛选日期、险种类型
        List<OrderStatus> statusList = CityAndLogoUtils.getOrderStatusList();
        dateList = CityAndLogoUtils.getOrderDateList(false);
        List<OrderStatus> insuranceTypeList = CityAndLogoUtils.getInsuranceTypeList();
        // 订单状态
        statusRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        statusRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        statusRecycler.setItemAnimator(new NoAlphaItemAnimator());
        statusAdapter = new TagAdapter(statusList, StringUtils.trimNull(screenBean.getStatus()));
        statusRecycler.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener((position, item) -> onStatusSelected(position, item));
        // 筛选日期
        timeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        timeRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        timeRecycler.setItemAnimator(new NoAlphaItemAnimator());
        timeAdapter = new TagAdapter(dateList, StringUtils.trimNull(screenBean.getTimeCode()));
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener((position, item) -> onTimeSelected(position, item));
        // 险种类型
        typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        typeRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        typeRecycler.setItemAnimator(new NoAlphaItemAnimator());
        typeAdapter = new TagAdapter(insuranceTypeList, StringUtils.trimNull(screenBean.getType()));
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((position, item) -> onTypeSelected(position, item));
        // 保险公司
        companyRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        companyRecycler.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        companyRecycler.setItemAnimator(new NoAlphaItemAnimator());
        companyAdapter = new MyCompanyAdapter(companyList, StringUtils.trimNull(screenBean.getCompany()));
        companyRecycler.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener((position, item) -> onCompanySelected(position, item));
    }

    /**
     * The order matters: views are found and the content is set before initFilterLists and
     * bindListeners use them. The window fills its parent, is focusable and outside-touchable so
     * it closes on outside touches, and gets a translucent black background.
     */
    public final void initView() {
        rootView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.popup_window_order, null);
        scrollView = rootView.findViewById(com.example.insurance.R.id.nestScrollView);
        gradientView = (TextView) rootView.findViewById(com.example.insurance.R.id.tvJianbian);
        timeRecycler = rootView.findViewById(com.example.insurance.R.id.ryTimes);
        typeRecycler = rootView.findViewById(com.example.insurance.R.id.ryTypes);
        statusRecycler = rootView.findViewById(com.example.insurance.R.id.ryStatus);
        companyRecycler = rootView.findViewById(com.example.insurance.R.id.ryCompanys);
        confirmButton = (Button) rootView.findViewById(com.example.insurance.R.id.btn_ok);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initFilterLists();
        bindListeners();
    }

    /**
     * Handlers for status, type and company follow the same pattern: copy the tag's code and name
     * into the bean, then move that grid's highlight by code.
     */
    public final void onStatusSelected(int position, OrderStatus item) {
        screenBean.setStatus(item.getCompanyCode());
        screenBean.setStatusName(item.getWenzi());
        statusAdapter.setIndex(item.getCompanyCode());
    }

    /**
     * Picks by position, not by code. Positions 0 to 2 set fixed ranges: 0 clears both bounds to
     * empty strings, 1 uses DateUtils' yesterday bounds and 2 today's. Position 3 changes neither
     * the bean nor the highlight; it only calls diyClick, and the highlight moves when the caller
     * later calls setTimes. Any other position does nothing.
     */
    public final void onTimeSelected(int position, OrderStatus item) {
        switch (position) {
            case 0: // 不限
                screenBean.setStartTime("");
                screenBean.setEndTime("");
                screenBean.setTimeName(dateList.get(0).getWenzi());
                screenBean.setTimeCode(dateList.get(0).getCompanyCode());
                timeAdapter.setIndex(dateList.get(0).getCompanyCode());
                break;
            case 1: // 昨天
                screenBean.setStartTime(DateUtils.getYestodayStart());
                screenBean.setEndTime(DateUtils.getYestodayEnd());
                screenBean.setTimeName(dateList.get(1).getWenzi());
                screenBean.setTimeCode(dateList.get(1).getCompanyCode());
                timeAdapter.setIndex(dateList.get(1).getCompanyCode());
                break;
            case 2: // 今天
                screenBean.setStartTime(DateUtils.getTodayStart());
                screenBean.setEndTime(DateUtils.getTodayEnd());
                screenBean.setTimeName(dateList.get(2).getWenzi());
                screenBean.setTimeCode(dateList.get(2).getCompanyCode());
                timeAdapter.setIndex(dateList.get(2).getCompanyCode());
                break;
            case 3: // 自定义
                if (confirmListener != null) {
                    confirmListener.diyClick();
                }
                break;
        }
    }

    public final void onTypeSelected(int position, OrderStatus item) {
        screenBean.setType(item.getCompanyCode());
        screenBean.setTypeName(item.getWenzi());
        typeAdapter.setIndex(item.getCompanyCode());
    }

    public final void onCompanySelected(int position, OrderStatus item) {
        screenBean.setCompany(item.getCompanyCode());
        screenBean.setCompanyName(item.getWenzi());
        companyAdapter.setIndex(item.getCompanyCode());
    }

    /**
     * Closes without telling the listener, but the edits stay in this instance's working bean and
     * show again if the same popup is shown later.
     */
    public final void onCancelClick(View v) {
        dismiss();
    }

    /**
     * The listener gets the working bean itself, not another copy. Taps made later in this popup
     * instance will change the object it received.
     */
    public final void onOkClick(View v) {
        if (confirmListener != null) {
            confirmListener.onConfirmClick(screenBean);
        }
        dismiss();
    }

    /**
     * Scroll direction is only logged. The gradient hint is hidden only when scrollY equals the
     * largest offset, which is the child height minus the viewport height. Example: a child of
     * 1200 in a viewport of 800 hides it at exactly 400 and shows it at any other value.
     */
    public final void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            L.i("TAG", "Scroll DOWN");
        }
        if (scrollY < oldScrollY) {
            L.i("TAG", "Scroll UP");
        }
        if (scrollY == 0) {
            L.i("TAG", "TOP SCROLL");
        }
        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            gradientView.setVisibility(View.INVISIBLE);
        } else {
            gradientView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindListeners() {
        // Clicks on the root view close the popup, so a tap on any area that doesn't handle its
        // own clicks acts as cancel.
        rootView.setOnClickListener(v -> onCancelClick(v));
        confirmButton.setOnClickListener(v -> onOkClick(v));
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Sets the first gradient state, since no scroll event has happened yet. The listener
        // removes itself on the first layout, so this check runs once: the hint shows when the
        // content is taller than the scroll view.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (scrollView.getChildAt(0).getMeasuredHeight() > scrollView.getMeasuredHeight()) {
                    gradientView.setVisibility(View.VISIBLE);
                } else {
                    gradientView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        confirmListener = onConfirmClickListener;
    }

    /**
     * The popupWidth argument is applied as the height, replacing the MATCH_PARENT height set in
     * initView, and the window then drops down below the anchor.
     */
    public void show(View anchor, int popupWidth) {
        this.setHeight(popupWidth);
        super.showAsDropDown(anchor);
    }

    /**
     * diyClick asks the caller for a custom date range, to be answered through setTimes, and
     * onConfirmClick delivers the working filter bean.
     */
    public interface OnConfirmClickListener {
        void diyClick();

        void onConfirmClick(OrderScreenBean screenBean);
    }
}
