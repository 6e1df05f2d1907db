/*
 * Lays out the inherited list of insurance rows across three LinearLayouts, then sets default
 * values on two of the rows. The constructor clears the layouts, stores them and calls initView.
 * initView places rows by index and appends extra views for specific codes before initValue fills
 * the defaults. Everything relies on the superclass constructor having already filled
 * insuranceHolders and the ihCLSSX and ihDSZZRX holders.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.BaoEValue;

import java.util.List;

public class InsuranceSpecial extends InsuranceBase {

    private LinearLayout mainInsurance;// 主险布局
    private LinearLayout ll_extraInstance_one;// 附加险布局一
    private LinearLayout ll_extraInstance_two;// 附加险布局二

    public InsuranceSpecial(Activity activity, String city,
                            LinearLayout mainInsurance, LinearLayout ll_extraInstance_one,
                            LinearLayout ll_extraInstance_two,
                            View.OnClickListener ls, BaoEValue value, int isShowValue) {
        super(activity, city, ls, isShowValue);
        // Clearing before filling means a second instance built over the same layouts replaces the
        // rows instead of appending duplicates.
        mainInsurance.removeAllViews();
        ll_extraInstance_one.removeAllViews();
        ll_extraInstance_two.removeAllViews();

        this.mainInsurance = mainInsurance;
        this.ll_extraInstance_one = ll_extraInstance_one;
        this.ll_extraInstance_two = ll_extraInstance_two;

        initView(value);
    }

    /**
     * Holders 0–4 go to the main layout with separators only between them, 5–6 to the first extra
     * layout with a separator after each, and 7 onward to the second with a separator after all
     * but the last; nine holders give 4, 2 and 1 separators.
     */
    private void initView(BaoEValue value) {
        for (int i = 0; i < (insuranceHolders.size() >= 5 ? 5
                : insuranceHolders.size()); i++) {
            InsuranceHolder holderTwo = null;
            InsuranceHolder holderOne = insuranceHolders.get(i);
            mainInsurance.addView(getView(holderOne));
            // Only the CLSSX row gets the amount-input view built from value, placed directly
            // below it.
            if (holderOne.getInsurance().getInsuranceCode().equals("CLSSX")) {
                holderTwo = holderOne;
                mainInsurance.addView(getThreeView(holderTwo, value));
            }
            // Skips the separator after the last main row, which is index 4 with five or more
            // holders or size-1 with fewer.
            if (i < (insuranceHolders.size() >= 5 ? 4
                    : insuranceHolders.size() - 1)) {
                mainInsurance.addView(separator(0));
            }
        }

        if (insuranceHolders.size() > 5) {
            for (int i = 5; i < (insuranceHolders.size() >= 7 ? 7
                    : insuranceHolders.size()); i++) {
                InsuranceHolder holderOne = insuranceHolders.get(i);
                ll_extraInstance_one.addView(getView(holderOne));

                // XLQBCX and XZSBX rows are followed by an extra view from getOtherView before
                // their separator.
                if (holderOne.getInsurance().getInsuranceCode()
                        .equals("XLQBCX")
                        || holderOne.getInsurance().getInsuranceCode()
                        .equals("XZSBX")) {
                    ll_extraInstance_one.addView(getOtherView(holderOne));
                }

                ll_extraInstance_one.addView(separator(0));
            }
        }

        if (insuranceHolders.size() > 7) {
            for (int i = 7; i < insuranceHolders.size(); i++) {
                InsuranceHolder holderOne = insuranceHolders.get(i);
                // The last holder gets no trailing separator; both branches add the same row view,
                // and only XLQBCX or XZSBX also adds the extra view.
                if (i < insuranceHolders.size() - 1) {
                    ll_extraInstance_two.addView(getView(holderOne));
                    if (holderOne.getInsurance().getInsuranceCode()
                            .equals("XLQBCX")
                            || holderOne.getInsurance().getInsuranceCode()
                            .equals("XZSBX")) {
                        ll_extraInstance_two.addView(getOtherView(holderOne));
                    }
                    ll_extraInstance_two.addView(separator(0));
                } else {
                    if (holderOne.getInsurance().getInsuranceCode()
                            .equals("XLQBCX")
                            || holderOne.getInsurance().getInsuranceCode()
                            .equals("XZSBX")) {
                        ll_extraInstance_two.addView(getView(holderOne));
                        ll_extraInstance_two.addView(getOtherView(holderOne));
                    } else {
                        ll_extraInstance_two.addView(getView(holderOne));
                    }
                }
            }
        }

        initValue();
    }

    private void initValue() {
        // Throws NullPointerException if ihCLSSX, ihDSZZRX or city is null, or if ihCLSSX has no
        // view three attached.
        ihCLSSX.getmTvAmount().setText("投保");
        ihCLSSX.getmTvAmount().setTextColor(
                mActivity.getResources().getColor(R.color.toubao_color));
        ihCLSSX.getmCbInsuranceBJMP().setChecked(true);
        ihCLSSX.getmCbInsuranceBJMP().setEnabled(true);
        // Only an isShowValue of 1 shows the amount input; any other value hides it with GONE, so
        // it takes no space.
        if (isShowValue == 1) {
            ihCLSSX.getViewThree().setVisibility(View.VISIBLE);
        } else {
            ihCLSSX.getViewThree().setVisibility(View.GONE);
        }
        // These three city codes default the third-party amount to 100万; every other code gets
        // 50万.
        if (city.equals("310100") || city.equals("110100")
                || city.equals("330100")) {
            ihDSZZRX.getmTvAmount().setText("100万");
        } else {
            ihDSZZRX.getmTvAmount().setText("50万");
        }
        ihDSZZRX.getmCbInsuranceBJMP().setChecked(true);
        ihDSZZRX.getmCbInsuranceBJMP().setEnabled(true);
        ihDSZZRX.getmTvAmount().setTextColor(
                mActivity.getResources().getColor(R.color.toubao_color));
    }

    /**
     * Returns the inherited list itself, so changes made by the caller affect the same list this
     * object laid out.
     */
    public List<InsuranceHolder> getInsuranceHolders() {
        return insuranceHolders;
    }

}
