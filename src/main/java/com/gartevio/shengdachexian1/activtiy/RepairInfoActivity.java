/*
 * Displays the repair code stored in an AccountAndCodeBean, lets the user pick another one and
 * hands the bean back. The bean arrives as an intent extra, and initView decides whether the
 * repair row is shown and how its text is built. Tapping the code text starts RepairCodeActivity
 * for a result with the same bean. onActivityResult copies the returned code and name into the
 * local bean and redraws. The confirm button returns the bean on the launching intent with
 * RESULT_OK.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 送修码详情
 */
public class RepairInfoActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout llRepairCode;
    private TextView tvRepairCode;
    private Button btnRepair;
    private AccountAndCodeBean accountAndCodeBean;
    /**
     * Kept as a field but only assigned and used inside onClick to launch the repair-code list.
     */
    private Intent intent;
    private TitleBar titleRepairInfo;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairinfo;
    }

    @Override
    protected void initViews() {
        btnRepair = (Button) findViewById(R.id.btn_repair);
        if (btnRepair == null) {
            missingView(R.id.btn_repair);
        }
        llRepairCode = (LinearLayout) findViewById(R.id.ll_repairCode);
        if (llRepairCode == null) {
            missingView(R.id.ll_repairCode);
        }
        titleRepairInfo = (TitleBar) findViewById(R.id.title_repairInfo);
        if (titleRepairInfo == null) {
            missingView(R.id.title_repairInfo);
        }
        tvRepairCode = (TextView) findViewById(R.id.tv_repairCode);
        if (tvRepairCode == null) {
            missingView(R.id.tv_repairCode);
        }
    }

    // 必需的控件缺失时直接报错
    private void missingView(int id) {
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            accountAndCodeBean = getIntent().getParcelableExtra("AccountAndCodeBean");
        }
        // initView is run again from onActivityResult, so it only sets visibility and text and can
        // be called repeatedly.
        initView(accountAndCodeBean);
        myEvent();
    }

    private void myEvent() {
        titleRepairInfo.setOnLeftClickListener(this);
        tvRepairCode.setOnClickListener(this);
        btnRepair.setOnClickListener(this);
    }

    private void initView(AccountAndCodeBean accountAndCodeBean) {
        if (accountAndCodeBean != null) {
            // The row is hidden when both name and code are empty. With a null bean nothing is
            // changed, and the row keeps the visibility set in the layout.
            if (TextUtils.isEmpty(accountAndCodeBean.getRepairName_()) && TextUtils.isEmpty(accountAndCodeBean.getRepairCode_())) {
                llRepairCode.setVisibility(View.GONE);
            } else {
                llRepairCode.setVisibility(View.VISIBLE);

                // The text depends on which fields are set. Name only shows the name, and code
                // only shows the code. Both give, for code "A1" and name "Shop", the text
                // "A1（Shop）" with full-width parentheses. The inner "不使用送修码" test shows the same
                // string on either branch.
                if (!TextUtils.isEmpty(accountAndCodeBean.getRepairName_()) && TextUtils.isEmpty(accountAndCodeBean.getRepairCode_())) {
                    if (accountAndCodeBean.getRepairName_().equals("不使用送修码")) {
                        tvRepairCode.setText("不使用送修码");
                    } else {
                        tvRepairCode.setText(accountAndCodeBean.getRepairName_());
                    }
                } else if (TextUtils.isEmpty(accountAndCodeBean.getRepairName_()) && !TextUtils.isEmpty(accountAndCodeBean.getRepairCode_())) {
                    tvRepairCode.setText(accountAndCodeBean.getRepairCode_());
                } else if (!TextUtils.isEmpty(accountAndCodeBean.getRepairName_()) && !TextUtils.isEmpty(accountAndCodeBean.getRepairCode_())) {
                    tvRepairCode.setText(accountAndCodeBean.getRepairCode_() + "（" + accountAndCodeBean.getRepairName_() + "）");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The title bar's left listener is this class, and only a click on a view with id rl_back
        // is treated as back.
        if (i == R.id.rl_back) {
            onBackPressed();
        } else if (i == R.id.tv_repairCode) {
            intent = new Intent(this, RepairCodeActivity.class);
            intent.putExtra("AccountAndCodeBean", accountAndCodeBean);
            // Contacts.REPAIR_LIST is the request code that onActivityResult matches on.
            startActivityForResult(intent, Contacts.REPAIR_LIST);
        } else if (i == R.id.btn_repair) {
            // Reusing the launching intent as the result keeps its other extras and replaces only
            // the bean.
            Intent acountintent = getIntent();
            acountintent.putExtra("AccountAndCodeBean", accountAndCodeBean);
            setResult(RESULT_OK, acountintent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns no intent data, for example one left with back, ends handling here.
        if (null == data) {
            return;
        }
        if (requestCode == Contacts.REPAIR_LIST
                && resultCode == RESULT_OK) {
            AccountAndCodeBean acountBean = data.getParcelableExtra("AccountAndCodeBean");
            if (acountBean != null) {
                // Only the code and name are taken from the returned bean, and other fields of the
                // local bean are kept. Picking the placeholder returns an empty code with the name
                // "不使用送修码", and initView shows that name.
                accountAndCodeBean.setRepairName_(acountBean.getRepairName_());
                accountAndCodeBean.setRepairCode_(acountBean.getRepairCode_());
                initView(accountAndCodeBean);
            }
        }
    }
}
