/*
 * Lists the accounts of the company object passed in the "bxCompany" extra and lets the user pick
 * one. initViews binds the list and title bar, and init reads the extra, fills the adapter and
 * installs the listeners through myEvent. A tap copies the chosen account into the company and
 * hands it back to the caller with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.AccountInfoAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.view.TitleBar;

public class AccountInfoActivity extends BaseActivity{
    private ListView lvAccount;
    private TitleBar titleAccount;
    private AccountInfoAdapter adapter;
    private BXCompany company;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void initViews() {
        lvAccount = (ListView) findViewById(R.id.lv_account);
        if (lvAccount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.lv_account));
        }

        titleAccount = (TitleBar) findViewById(R.id.title_account);
        if (titleAccount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + getResources().getResourceName(R.id.title_account));
        }
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            // company stays null when the extra is absent, which leaves the list empty and makes
            // item taps do nothing.
            company = getIntent().getParcelableExtra("bxCompany");
        }
        adapter = new AccountInfoAdapter(this);
        lvAccount.setAdapter(adapter);
        if (company != null) {
            // A missing or empty account list leaves the adapter unfilled.
            if (company.getAccountList() != null && company.getAccountList().size() > 0) {
                adapter.setList(company.getJigouName(),company.getAccountList());
            }
        }
        myEvent();
    }

    private void myEvent() {
        titleAccount.setOnLeftClickListener(v -> {
            onBackPressed();
        });

        lvAccount.setOnItemClickListener((adapterView, view, i, l) -> {
            if (adapter != null && company != null) {
                // Writes the chosen account's getInsAccount into chuDanNum and its agency name
                // into jigouName, then returns the launching intent itself with the updated
                // company as the result.
                AccountAndCodeBean bean = (AccountAndCodeBean) adapter.getItem(i);
                company.setChuDanNum(bean.getInsAccount());
                company.setJigouName(bean.getAgencyName());
                adapter.setList(company.getJigouName(),company.getAccountList());
                Intent intent = getIntent();
                intent.putExtra("bxCompany",company);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountinfo_list;
    }
}
