/*
 * Lists the accounts of a BXCompany taken from the launching Intent and sends the company back to
 * the caller with the chosen account applied. initView reads the company, fills the adapter only
 * when the account list is non-empty, and then wires the listeners. Tapping a row copies that
 * account's number and agency name into the company, refreshes the list, and puts the company back
 * into the same Intent before finishing with RESULT_OK. Leaving through the back button sets no
 * result here.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.databinding.ActivityAccountinfoListBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.adapter.AccountInfoAdapter;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;

/**
 * 选择账号界面
 */
@Deprecated
public class AccountInfoActivity extends BaseMvvmActivity<ActivityAccountinfoListBinding, BaseRxjavaResponseViewModel> {
    /**
     * This stays null when the Intent has no company extra; in that case the list is empty and
     * item taps do nothing.
     */
    public BXCompany company;
    public AccountInfoAdapter accountAdapter;

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            company = getIntent().getParcelableExtra(Contacts.intentBxCompany);
        }
        accountAdapter = new AccountInfoAdapter(this);
        viewBinding.lvAccount.setAdapter(accountAdapter);
        // A null or empty account list leaves the adapter unfilled rather than clearing it.
        if (company != null && company.getAccountList() != null && company.getAccountList().size() > 0)
            accountAdapter.setList(company.getJigouName(), company.getAccountList());
        initListeners();
    }

    public final void initListeners() {
        viewBinding.titleAccount.setOnLeftClickListener(this::onBackClicked);
        viewBinding.lvAccount.setOnItemClickListener((parent, view, position, id) -> {
            onAccountItemSelected(parent, view, position, id);
        });
    }

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public ActivityAccountinfoListBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAccountinfoListBinding.inflate(layoutInflater);
    }

    //--------------------------点击事件-----------------------------------

    /**
     * 返回
     *
     * @param view
     */
    public final void onBackClicked(View view) {
        handleOnBackPressedCallback();
    }

    /**
     * 选择账号条目
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    public final void onAccountItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both guards make a tap a no-op when there is no adapter or no company to update.
        if (accountAdapter == null)
            return;
        if (company == null)
            return;
        // The cast relies on the adapter returning AccountAndCodeBean items for each position.
        AccountAndCodeBean account = (AccountAndCodeBean) accountAdapter.getItem(position);
        company.setChuDanNum(account.getInsAccount());
        company.setJigouName(account.getAgencyName());
        // The list is re-set with the new agency name, so the rows reflect the selection just
        // before the screen closes.
        accountAdapter.setList(company.getJigouName(), company.getAccountList());
        // The launching Intent is reused, so its other extras go back to the caller along with the
        // updated company.
        Intent intent = getIntent();
        intent.putExtra(Contacts.intentBxCompany, company);
        setResult(RESULT_OK, intent);
        finish();
    }
}
