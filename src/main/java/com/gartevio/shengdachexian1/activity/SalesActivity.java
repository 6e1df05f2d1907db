/*
 * Shows the salespeople for the city code passed in the intent, highlights the entry at the passed
 * position, and returns the tapped entry to the caller. initView reads the extras, binds the
 * listeners and requests the list. A successful, non-empty reply builds the adapter and scrolls so
 * the preselected item sits near the middle. Tapping an item records its index on it, adds it to
 * the launching intent and finishes with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivitySalesListBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.shengdachexian1.adapter.SalesAdapter;
import com.gartevio.shengdachexian1.base.bean.SaleUser;
import com.gartevio.shengdachexian1.base.response.SalesResponse;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

/**
 * 业务员选择
 */
public class SalesActivity extends BaseMvvmActivity<ActivitySalesListBinding, ProcessViewModel> {
    public int initialPosition;
    public SalesAdapter adapter;

    public String cityCode = "";

    @NonNull
    @Override
    public ActivitySalesListBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySalesListBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        viewModel.getSalesResponseMutableResourceLiveData().observe(this, salesResponse -> showSales(salesResponse), T::showToast, loading -> setLoadingDialogVisible(loading));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Position defaults to 0 when the extra is absent.
            initialPosition = getIntent().getIntExtra(Contacts.intentPosition, 0);
            cityCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentCityCode));
        }
        bindListeners();
        loadSales();
    }


    private void onTitleBackClick(View v) {
        handleOnBackPressedCallback();
    }

    private void onSaleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter stays null until a successful, non-empty list arrives, so taps before then
        // do nothing.
        if (adapter != null) {
            adapter.setList(position);
            SaleUser saleUser = (SaleUser) adapter.getItem(position);
            saleUser.setIndex(position);
            // Reuses the launching intent, so its incoming extras go back to the caller together
            // with the chosen salesperson.
            Intent intent = getIntent();
            intent.putExtra(Contacts.intentSaleUser, saleUser);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void bindListeners() {
        viewBinding.titleSales.setOnLeftClickListener(view -> onTitleBackClick(view));
        viewBinding.lvSales.setOnItemClickListener(((parent, view, position, id) -> onSaleItemClick(parent, view, position, id)));
    }


    public final void loadSales() {
        viewModel.saleList(cityCode);
    }


    public final void showSales(SalesResponse salesResponse) {
        if (salesResponse.isSuccess()) {
            // A null or empty list sets no adapter, so the list stays blank with no message.
            if (salesResponse.saleUsers != null && salesResponse.saleUsers.size() > 0) {
                adapter = new SalesAdapter(salesResponse.saleUsers, initialPosition);
                viewBinding.lvSales.setAdapter(adapter);
                scrollToInitialPosition();
            }
        } else {
            T.showToast(salesResponse.getDesc());
        }
    }


    //将列表打开时选中元素至于列表中部位置
    public final void scrollToInitialPosition() {
        // Waits for the next layout pass so getLastVisiblePosition reflects the rows actually on
        // screen; the listener removes itself after its first call.
        ViewTreeObserver vto = viewBinding.lvSales.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example, if the last visible row is 9, position is 4, and an initialPosition
                // of 12 selects row 8, putting row 12 near the middle; an initialPosition of 4 or
                // less leaves the list at the top.
                int position = viewBinding.lvSales.getLastVisiblePosition() / 2;
                if (initialPosition > position) {
                    viewBinding.lvSales.setSelection(initialPosition - position);
                }
                viewBinding.lvSales.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }
}
