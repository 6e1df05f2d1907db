package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.PopupWindowSlzBinding;
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

import java.util.List;

/**
 * Filter popup of the computing-power (算力值) history: a period (today, this week, this month or a
 * custom range) and a kind (消耗 used / 获得 earned). Picking changes only this popup's copy of the
 * filter; confirm hands the copy back. The custom period is chosen on another screen: diyClick
 * asks the owner to open it, and the owner passes the range back through setTimes.
 */
public class PopupWindowSlz extends PopupWindow {

    private final Context context;
    private final PopupWindowSlzBinding binding;
    private final OrderScreenBean screenBean;
    private PopupWindowServiceOrder.TagAdapter timeAdapter;
    private PopupWindowServiceOrder.TagAdapter typeAdapter;
    private OnConfirmClickListener confirmListener;

    public interface OnConfirmClickListener {
        void onConfirmClick(OrderScreenBean orderScreenBean);

        void diyClick();
    }

    /**
     * The given filter is copied, so nothing changes for the caller unless confirm is tapped; a
     * null filter starts empty.
     */
    public PopupWindowSlz(Context context, OrderScreenBean screenBean) {
        super(context);
        this.context = context;
        this.screenBean = screenBean == null ? new OrderScreenBean() : (OrderScreenBean) screenBean.clone();
        binding = PopupWindowSlzBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The tinted background and the free area below the options close the popup when tapped.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        initTimes();
        initTypes();
        binding.tvExtral.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> onConfirm());
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    private void setupGrid(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_10), UIUtils.getDimens(R.dimen.space_10), false));
        recyclerView.setItemAnimator(new NoAlphaItemAnimator());
    }

    private void initTimes() {
        List<OrderStatus> dateList = CityAndLogoUtils.getSlzDateList();
        setupGrid(binding.ryTimes);
        timeAdapter = new PopupWindowServiceOrder.TagAdapter(dateList, StringUtils.trimNull(screenBean.getTimeCode()));
        timeAdapter.setOnItemClickListener((position, item) -> onTimeClick(item));
        binding.ryTimes.setAdapter(timeAdapter);
    }

    /**
     * Codes as in getSlzDateList: "2" today, "4" this week, "5" this month, "6" custom.
     */
    private void onTimeClick(OrderStatus item) {
        switch (item.getCompanyCode()) {
            case "2":
                applyTime(item, DateUtils.getTodayStart(), DateUtils.getTodayEnd());
                break;
            case "4":
                applyTime(item, DateUtils.getWeekStart(), DateUtils.getWeekEnd());
                break;
            case "5":
                applyTime(item, DateUtils.getMonthStart(), DateUtils.getMonthEnd());
                break;
            case "6":
                // Nothing changes until the owner calls setTimes with the picked range.
                if (confirmListener != null) {
                    confirmListener.diyClick();
                }
                break;
        }
    }

    private void applyTime(OrderStatus item, String startTime, String endTime) {
        screenBean.setStartTime(startTime);
        screenBean.setEndTime(endTime);
        screenBean.setTimeName(item.getWenzi());
        screenBean.setTimeCode(item.getCompanyCode());
        timeAdapter.setIndex(item.getCompanyCode());
    }

    private void initTypes() {
        List<OrderStatus> typeList = CityAndLogoUtils.getSlzUsedList();
        setupGrid(binding.ryTypes);
        typeAdapter = new PopupWindowServiceOrder.TagAdapter(typeList, StringUtils.trimNull(screenBean.getType()));
        typeAdapter.setOnItemClickListener((position, item) -> {
            screenBean.setType(item.getCompanyCode());
            screenBean.setTypeName(item.getWenzi());
            typeAdapter.setIndex(item.getCompanyCode());
        });
        binding.ryTypes.setAdapter(typeAdapter);
    }

    /**
     * The custom range picked on the date screen; it selects the custom entry, the last of the
     * period list.
     */
    public void setTimes(String startTime, String endTime) {
        List<OrderStatus> data = timeAdapter.getData();
        OrderStatus custom = data.get(data.size() - 1);
        applyTime(custom, startTime, endTime);
    }

    private void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onConfirmClick(screenBean);
        }
        dismiss();
    }

    /**
     * Opens below the anchor with the given height, which the owner sets to cover the content area
     * under its title bar.
     */
    public void show(View anchor, int height) {
        setHeight(height);
        showAsDropDown(anchor);
    }
}
