/*
 * Shows a full-screen popup where the user filters orders by a time range and, if a service list
 * is given, by service, and collects the choices in an OrderScreenBean. The constructor settles
 * the bean, then initView inflates the layout. initTimeTags fills a four-column tag grid from
 * CityAndLogoUtils and shows the service wheel only for a non-empty list, and setListeners wires
 * dismissal and confirm. Tag clicks and setTimes write time fields into the bean at once. The
 * wheel is read only on confirm, which passes the bean to the OnConfirmClickListener and
 * dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.example.common.adapter.BaseRecyclerAdapter;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.kankan.wheel.widget.WheelAdapter;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;
import com.gartevio.shengdachexian1.view.WheelView;

import java.util.List;

public class PopupWindowServiceOrder extends PopupWindow {

    public View rootView;
    /**
     * Raw list whose entries are cast to ServiceNickBean wherever they are read; it may be null or
     * empty, and then the service wheel stays hidden.
     */
    public final List serviceList;
    public LinearLayout dateLayout;
    public WheelView wheelView;
    public RecyclerView timeRecyclerView;
    public TagAdapter tagAdapter;
    public List dateList;
    public Button confirmButton;
    public final Context context;
    /**
     * Every tag click, setTimes call and confirm writes into this bean, and it is the object
     * onConfirmClick receives.
     */
    public OrderScreenBean screenBean;

    /**
     * Callbacks for the host: onConfirmClick gets the filled bean on confirm, and diyClick fires
     * when the custom-range tag is tapped, so the host can pick dates and feed them back through
     * setTimes.
     */
    public interface OnConfirmClickListener {
        public void onConfirmClick(OrderScreenBean orderScreenBean);
        public void diyClick();
    }
    public OnConfirmClickListener confirmListener = null;

    /**
     * serviceList and screenBean are assigned before initView runs, because initTimeTags reads the
     * bean's time code and the list's size while building the view.
     */
    public PopupWindowServiceOrder(Context context, List<ServiceNickBean> serviceList, OrderScreenBean screenBean) {
        super(context);
        this.context = context;
        this.serviceList = serviceList;
        // A null bean is replaced by a new one; otherwise the popup works on the object that
        // clone() returns.
        if(screenBean == null) {
            this.screenBean = new OrderScreenBean();
        } else {
            this.screenBean = (OrderScreenBean) screenBean.clone();
        }
        initView();
    }

    public final void initView() {
        // Inflated with no parent, since setContentView below hands the view to the PopupWindow.
        rootView = LayoutInflater.from(context).inflate(com.example.insurance.R.layout.popup_window_service_order, null);
        timeRecyclerView = rootView.findViewById(com.example.insurance.R.id.ryTimes);
        dateLayout = rootView.findViewById(com.example.insurance.R.id.ll_date);
        wheelView = rootView.findViewById(com.example.insurance.R.id.popWheelView);
        confirmButton = rootView.findViewById(com.example.insurance.R.id.btn_ok);
        setContentView(rootView);
        // show() later replaces this height with the one its caller passes.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Semi-transparent black backdrop, with alpha 0xB0 out of 0xFF.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Both calls must come after the findViewById calls above, since they use the views those
        // calls fetch.
        initTimeTags();
        setListeners();
    }


    public final void setListeners() {
        // 点击背景或任意位置关闭 PopupWindow
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 确定按钮点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateLayout is visible only when serviceList is non-empty, so this guard keeps
                // serviceList.get from running on a null or empty list. The wheel's current
                // position becomes selectIndex, and that index picks the service code and name:
                // wheel item 2 stores the third bean's code and name.
                if (dateLayout.getVisibility() == View.VISIBLE) {
                    screenBean.setSelectIndex(wheelView.getCurrentItem());
                    screenBean.setType(((ServiceNickBean) serviceList.get(screenBean.getSelectIndex())).getServiceCode());
                    screenBean.setTypeName(((ServiceNickBean) serviceList.get(screenBean.getSelectIndex())).getServiceName());

                }
                if (confirmListener != null) {
                    confirmListener.onConfirmClick(screenBean);
                }
                dismiss();
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public final void initTimeTags() {
        dateList = CityAndLogoUtils.getOrderDateList(true);
        timeRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        timeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        timeRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        tagAdapter = new TagAdapter(dateList, StringUtils.trimNull(screenBean.getTimeCode()));
        timeRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderStatus>() {
            @Override
            public void onItemClick(int position, OrderStatus item) {
                // Positions 0 to 4 each set start and end times from DateUtils, copy the tag's
                // label and code into the bean, and highlight the tag by code. Position 0 sets
                // both times to empty strings. Positions above 5 match no case and change nothing.
                switch (position) {
                    case 0:
                        screenBean.setStartTime("");
                        screenBean.setEndTime("");
                        screenBean.setTimeName(((OrderStatus) dateList.get(position)).getWenzi());
                        screenBean.setTimeCode(((OrderStatus) dateList.get(position)).getCompanyCode());
                        tagAdapter.setIndex(((OrderStatus) dateList.get(position)).getCompanyCode());
                        break;
                    case 1:
                        screenBean.setStartTime(DateUtils.getYestodayStart());
                        screenBean.setEndTime(DateUtils.getYestodayEnd());
                        screenBean.setTimeName(((OrderStatus) dateList.get(position)).getWenzi());
                        screenBean.setTimeCode(((OrderStatus) dateList.get(position)).getCompanyCode());
                        tagAdapter.setIndex(((OrderStatus) dateList.get(position)).getCompanyCode());
                        break;
                    case 2:
                        screenBean.setStartTime(DateUtils.getTodayStart());
                        screenBean.setEndTime(DateUtils.getTodayEnd());
                        screenBean.setTimeName(((OrderStatus) dateList.get(position)).getWenzi());
                        screenBean.setTimeCode(((OrderStatus) dateList.get(position)).getCompanyCode());
                        tagAdapter.setIndex(((OrderStatus) dateList.get(position)).getCompanyCode());
                        break;
                    case 3:
                        screenBean.setStartTime(DateUtils.getWeekStart());
                        screenBean.setEndTime(DateUtils.getWeekEnd());
                        screenBean.setTimeName(((OrderStatus) dateList.get(position)).getWenzi());
                        screenBean.setTimeCode(((OrderStatus) dateList.get(position)).getCompanyCode());
                        tagAdapter.setIndex(((OrderStatus) dateList.get(position)).getCompanyCode());
                        break;
                    case 4:
                        screenBean.setStartTime(DateUtils.getMonthStart());
                        screenBean.setEndTime(DateUtils.getMonthEnd());
                        screenBean.setTimeName(((OrderStatus) dateList.get(position)).getWenzi());
                        screenBean.setTimeCode(((OrderStatus) dateList.get(position)).getCompanyCode());
                        tagAdapter.setIndex(((OrderStatus) dateList.get(position)).getCompanyCode());
                        break;
                    // The custom tag leaves the bean and the highlight untouched; the host
                    // supplies the range through setTimes after diyClick.
                    case 5:
                        //自定义
                        if (confirmListener != null) {
                            confirmListener.diyClick();
                        }
                        break;
                }
            }
        });

        // A null list and an empty list both hide the service section.
        if (serviceList != null && serviceList.size() > 0) {
            dateLayout.setVisibility(View.VISIBLE);
            initServiceWheel();
        } else {
            dateLayout.setVisibility(View.GONE);
        }
    }

    public final void initServiceWheel() {
        // The wheel starts at the bean's saved selectIndex, so reopening with an earlier bean
        // restores the earlier service choice.
        ServiceNameWheelAdapter serviceAdapter = new ServiceNameWheelAdapter(context, serviceList);
        wheelView.setAdapter(serviceAdapter);
        wheelView.setCurrentItem(screenBean.getSelectIndex());
    }

    /**
     * Marks the last tag in the adapter's data as selected and stores the given times as passed.
     * With a six-entry list the last tag is index 5, the same custom tag whose click calls
     * diyClick.
     */
    public void setTimes(String mStartTime, String mEndTime) {
        screenBean.setTimeName(((OrderStatus) tagAdapter.getData().get(tagAdapter.getData().size() - 1)).getWenzi());
        screenBean.setTimeCode(((OrderStatus) tagAdapter.getData().get(tagAdapter.getData().size() - 1)).getCompanyCode());
        screenBean.setStartTime(mStartTime);
        screenBean.setEndTime(mEndTime);
        tagAdapter.setIndex(((OrderStatus) tagAdapter.getData().get(tagAdapter.getData().size() - 1)).getCompanyCode());
    }

    /**
     * showAsDropDown places the popup below anchor, and the height argument replaces the
     * MATCH_PARENT height set in initView.
     */
    public void show(View anchor, int height) {
        setHeight(height); // 设置 PopupWindow 的高度
        super.showAsDropDown(anchor);
    }


    /**
     * Wheel adapter that shows each entry's service name; getItem casts to ServiceNickBean and
     * needs an index inside the list.
     */
    public static class ServiceNameWheelAdapter implements WheelAdapter {
        public final List serviceList;

        public ServiceNameWheelAdapter(Context context, List serviceList) {
            this.serviceList = serviceList;
        }

        @Override
        public String getItem(int index) {
            return ((ServiceNickBean)serviceList.get(index)).getServiceName();
        }

        @Override
        public int getItemsCount() {
            // A null list reports zero items, so the wheel shows nothing.
            return serviceList == null ? 0 : serviceList.size();
        }

        @Override
        public int getMaximumLength() {
            // Returns 20 whatever the list holds.
            return 20;
        }
    }



    public static class TagAdapter extends BaseRecyclerAdapter<OrderStatus> {
        /**
         * Code of the highlighted tag. Rows are matched by getCompanyCode, not by position, so a
         * code that matches no row, or a null code, highlights nothing.
         */
        public String selectedCode;

        /**
         * notifyDataSetChanged rebinds every row, because clearing the old highlight means the
         * previously selected row must be redrawn too.
         */
        public void setIndex(String code) {
            this.selectedCode = code;
            notifyDataSetChanged();
        }

        public static class ViewHolder extends Holder {
            public TextView tv_item;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_item = itemView.findViewById(com.example.insurance.R.id.tv_item);
            }
        }

        public TagAdapter(List<OrderStatus> data, String selectedCode) {
            super(data);
            this.selectedCode = selectedCode;
        }

        @Override
        public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View root = inflater.inflate(com.example.insurance.R.layout.layout_customer_dialog_item, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBind(RecyclerView.ViewHolder viewHolder, int i, OrderStatus item) {
            if (item != null) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.tv_item.setText(item.getWenzi());
                // A row is highlighted only when both codes are non-null and equal. Every other
                // row is reset to the plain colors, which matters because a recycled holder keeps
                // the colors it was last given.
                if (selectedCode != null && item.getCompanyCode() != null && selectedCode.equals(item.getCompanyCode())) {
                    holder.tv_item.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                    holder.tv_item.setBackgroundResource(R.drawable.bg_f0f6ff_cor2);
                } else {
                    holder.tv_item.setTextColor(UIUtils.getColor(R.color.c_222222));
                    holder.tv_item.setBackgroundResource(R.drawable.bg_f8f8f8_cor2);
                }
            }
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }
    }
}
