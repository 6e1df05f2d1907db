/*
 * A full-screen drop-down popup lets the user pick one customer type from a grid and, when
 * statistics rows are supplied, one entry from a wheel, then reports both through
 * OnConfirmClickListener. The constructor stores the incoming selections and builds statusList
 * with a leading code -1 entry before the utility's types. It then calls initWindow, which
 * inflates the binding, sets up the window, fills the grid and wheel, and wires the clicks, in
 * that order. Tapping a type only changes selectedName and redraws the grid. OK reads the wheel,
 * notifies the listener and closes; a tap reaching the root closes without notifying.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.DialogCustomerBinding;
import com.example.insurance.databinding.LayoutCustomerDialogItemBinding;
import com.example.kankan.wheel.widget.WheelAdapter;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.bean.StatisticsBean;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PopupWindowCustomer extends PopupWindow {

    private final Context context;
    private List<StatisticsBean> statisticsList;
    /**
     * The type is tracked by its label text, not by position, and the grid highlights any row
     * whose label equals it.
     */
    private String selectedName;
    /**
     * This is the wheel position sent back on confirm; it keeps the constructor's value whenever
     * the date row is hidden.
     */
    private int selectedIndex;
    private DialogCustomerBinding binding;
    private final List<OrderStatus> statusList = new ArrayList<>();
    private CustomerTypeAdapter customerAdapter;
    private OnConfirmClickListener confirmClickListener;

    public PopupWindowCustomer(Context context, List<StatisticsBean> statisticsList, String selectedName, int selectedIndex) {
        super(context);
        this.context = context;
        this.statisticsList = statisticsList;
        this.selectedName = selectedName;
        this.selectedIndex = selectedIndex;
        // The prepended entry takes grid position 0, so each utility-supplied type sits one
        // position later than in its own list.
        statusList.add(new OrderStatus(-1, "全部", "", ""));
        statusList.addAll(CityAndLogoUtils.getCustomerTypeList());
        // This must run after statusList is filled, because setupAdapters hands statusList to the
        // grid adapter.
        initWindow();
    }

    private void setupAdapters() {
        // A null or empty list hides the date row. onOkClick then skips the wheel and returns the
        // constructor's selectedIndex unchanged.
        if (statisticsList != null && statisticsList.size() > 0) {
            binding.llDate.setVisibility(View.VISIBLE);
            setupDateWheel();
        } else {
            binding.llDate.setVisibility(View.GONE);
        }

        customerAdapter = new CustomerTypeAdapter(statusList);
        binding.gvCustomerType.setAdapter(customerAdapter);
    }

    private void initWindow() {
        // The binding must exist before setupAdapters and bindListeners, because both reach views
        // through it.
        binding = DialogCustomerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // An alpha of 0xB0 (176 of 255, about 69%) dims whatever lies behind the content with
        // translucent black.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setupAdapters();
        bindListeners();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderStatus item = statusList.get(position);
        // notifyDataSetChanged re-binds every row, so the old highlight is cleared and the new
        // label is highlighted in one pass.
        selectedName = item.getWenzi();
        customerAdapter.notifyDataSetChanged();
    }

    private void onOkClick(View view) {
        if (binding.llDate.getVisibility() == View.VISIBLE) {
            // For example, if the wheel shows its third row, selectedIndex becomes 2 and replaces
            // the constructor's value.
            selectedIndex = binding.popWheelView.getCurrentItem();
        }
        if (confirmClickListener != null) {
            confirmClickListener.onConfirmClick(selectedIndex, selectedName);
        }
        dismiss();
    }


    private void bindListeners() {
        // The root fills the whole window, so a tap that reaches it dismisses the popup without
        // calling the listener.
        binding.getRoot().setOnClickListener(this::onCancelClick);
        binding.gvCustomerType.setOnItemClickListener(this::onTypeItemClick);
        binding.btnOk.setOnClickListener(this::onOkClick);
    }

    private void setupDateWheel() {
        ExpiryWheelAdapter wheelAdapter = new ExpiryWheelAdapter(context, statisticsList);
        binding.popWheelView.setAdapter(wheelAdapter);
        // The incoming index becomes the wheel's initial position, so reopening shows the previous
        // choice.
        binding.popWheelView.setCurrentItem(selectedIndex);
    }

    private static class ExpiryWheelAdapter implements WheelAdapter {
        private final List<StatisticsBean> statisticsList;

        public ExpiryWheelAdapter( Context context, List<StatisticsBean> statisticsList) {
            this.statisticsList = statisticsList;
        }

        @Override
        public String getItem(int index) {
            // A zero year or a zero month counts as an unknown period. Only the count is shown
            // after the unknown-period label.
            if (statisticsList.get(index).getYear() == 0 || statisticsList.get(index).getMouth() == 0) {
                return String.format(Locale.SIMPLIFIED_CHINESE, "未知期限  车险到期：%d", statisticsList.get(index).getCount());
            } else {
                // The %d fields are not padded, so month 3 prints as 3 rather than 03. The count
                // follows the expiry label.
                return String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%d年%d月  车险到期：%d",
                        statisticsList.get(index).getYear(),
                        statisticsList.get(index).getMouth(),
                        statisticsList.get(index).getCount()
                );
            }
        }

        @Override
        public int getItemsCount() {
            // A null list reports zero items to the wheel.
            return statisticsList == null ? 0 : statisticsList.size();
        }

        @Override
        public int getMaximumLength() {
            // A fixed maximum label length of 20 is reported to the wheel whatever the rows
            // contain.
            return 20;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        /**
         * selectedName is the label of the last tapped type, or the constructor's value if no type
         * was tapped.
         */
        void onConfirmClick( int selectedIndex,  String selectedName);
    }

    /**
     * This is a non-static inner class so that bindItem can read the popup's current selectedName
     * and statusList.
     */
    class CustomerTypeAdapter extends BaseListViewBindingAdapter<OrderStatus, LayoutCustomerDialogItemBinding> {

        public CustomerTypeAdapter(List<OrderStatus> data) {
            super(data);
        }

        @Override
        public LayoutCustomerDialogItemBinding onBindingView(LayoutInflater inflater){
            return LayoutCustomerDialogItemBinding.inflate(inflater);
        }

        @Override
        public void onBindingData(BaseHolder<LayoutCustomerDialogItemBinding> holder, OrderStatus entity, int position) {
            bindItem(holder,entity,position);
        }
        private void bindItem(BaseHolder<LayoutCustomerDialogItemBinding> holder, OrderStatus bean, int position) {
            holder.getViewBinding().tvItem.setText(bean.getWenzi());
            // A null or empty selectedName leaves every row in the unselected style.
            if (!TextUtils.isEmpty(selectedName) && selectedName.equals(statusList.get(position).getWenzi())) {
                holder.getViewBinding().tvItem.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
                holder.getViewBinding().tvItem.setBackgroundResource(R.drawable.bg_f0f6ff_cor2);
            } else {
                holder.getViewBinding().tvItem.setTextColor(UIUtils.getColor(R.color.c_222222));
                holder.getViewBinding().tvItem.setBackgroundResource(R.drawable.bg_f8f8f8_cor2);
            }
        }

    }

    //显示窗口
    public void show(View view, int height) {
        // This height replaces the MATCH_PARENT set in initWindow, and the window opens anchored
        // below the given view.
        setHeight(height);
        super.showAsDropDown(view);
    }

}
