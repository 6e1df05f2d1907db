/*
 * Shows the opening step of order creation inside R.id.fragment_content. It picks that step from
 * the PassBean passed in the launching intent. Type 1 shows a price-comparison fragment when the
 * stored "compareNumber" is above 1, otherwise a single-company selection fragment. Type 2 shows
 * the prejudication fragment. Any other type, or a missing bean, adds nothing. Fragments can later
 * swap content through switchFragment and read or replace the shared PassBean.
 */
package com.gartevio.shengdachexian1.activtiy;

import androidx.fragment.app.Fragment;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.fragment.order.child.PrejudicationFragment;
import com.gartevio.shengdachexian1.fragment.order.child.PriceComparisonCompanyFragment;
import com.gartevio.shengdachexian1.fragment.order.child.SelectInsuranceCompanyFragment;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;

public class CreateOrderActivity extends BaseActivity {
    private PassBean passBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void init() {

        if (getIntent() != null) {
            passBean = getIntent().getParcelableExtra("PassBean");
            if (passBean != null) {
                switch (passBean.getType()) {
                    case 1:
                        // A stored count of 0 or 1 both lead to the single-company fragment; only
                        // 2 or more shows the comparison fragment.
                        if (SpUtils.getInstance().decodeInt("compareNumber") > 1) {
                            addFragment(PriceComparisonCompanyFragment.newInstance(), false, R.id.fragment_content);
                        } else {
                            addFragment(SelectInsuranceCompanyFragment.newInstance(), false, R.id.fragment_content);
                        }
                        break;
                    case 2:
                        addFragment(PrejudicationFragment.newInstance(), false, R.id.fragment_content);
                        break;

                }
            }
        }
    }

    /**
     * Fixes the container to R.id.fragment_content, so callers only choose the fragment and
     * whether it replaces the current one.
     */
    public void switchFragment(Fragment fragment, Boolean isReplace) {
        super.switchFragment(fragment, isReplace, R.id.fragment_content);
    }

    /**
     * Returns the bean read in init, or a later value set through setPassBean; it is null when the
     * intent carried none.
     */
    public PassBean getPassBean() {
        return passBean;
    }

    public void setPassBean(PassBean passBean) {
        this.passBean = passBean;
    }

    @Override
    public String getTAG() {
        return null;
    }
}
