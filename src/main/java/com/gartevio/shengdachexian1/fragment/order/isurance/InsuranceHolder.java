/*
 * Binds the views of one insurance row to its InsuranceControls data and restricts an amount input
 * to a money-like format. The fromView methods look up child views in up to three layouts, store
 * them and wire the caller's listeners; fromViewthree also attaches the shared text watcher.
 * setBaoEValue later fills the input and its range hint, detaching the watcher while it writes.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.BaoEValue;

import java.io.Serializable;

public class InsuranceHolder implements Serializable {

    private InsuranceControls insurance;
    private TextView mTvInsuranceName;
    private CheckBox mCbInsuranceBJMP;
    private TextView mTvAmount;
    private ImageView iv_xubaoLogo;
    private View viewThree;
    private EditText et_input;// 商业险保额
    private BaoEValue eValue;// 商业险保额范围
    private TextView tv_limit;

    private TextView tv_mTvTitle;
    private TextView tv_mTvClick;
    private String days;
    private String moeny;
    private View view;

    /**
     * Filters the amount as it is typed: at most two decimals, no lone dot, and no leading zero
     * unless a dot follows it. Each setText here re-enters this watcher with the shortened text,
     * which then passes the checks.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.toString().contains(".")) {
                // Counts the characters after the dot; for "12.345" the dot is at 2 and 6-1-2=3,
                // so the text is cut at index 5, giving "12.34", with the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString()
                            .subSequence(0, s.toString().indexOf(".") + 3);
                    et_input.setText(s);
                    et_input.setSelection(s.length());
                }
            }
            // A lone dot, after trimming, is cleared.
            if (s.toString().trim().substring(0).equals(".")) {
                et_input.setText("");
                et_input.setSelection(0);
            }

            // For "05" the second character is not a dot, so the field is reset to "0"; "0.5" is
            // left alone.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_input.setText(s.subSequence(0, 1));
                    et_input.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public EditText getEt_input() {
        return et_input;
    }

    public void setEt_input(EditText et_input) {
        this.et_input = et_input;
    }

    public BaoEValue geteValue() {
        return eValue;
    }

    public void seteValue(BaoEValue eValue) {
        this.eValue = eValue;
    }

    public View getViewThree() {
        return viewThree;
    }

    public void setViewThree(View viewThree) {
        this.viewThree = viewThree;
    }

    public InsuranceControls getInsurance() {
        return insurance;
    }

    public void setInsurance(InsuranceControls insurance) {
        this.insurance = insurance;
    }

    public TextView getmTvInsuranceName() {
        return mTvInsuranceName;
    }

    public void setmTvInsuranceName(TextView mTvInsuranceName) {
        this.mTvInsuranceName = mTvInsuranceName;
    }

    public CheckBox getmCbInsuranceBJMP() {
        return mCbInsuranceBJMP;
    }

    public void setmCbInsuranceBJMP(CheckBox mCbInsuranceBJMP) {
        this.mCbInsuranceBJMP = mCbInsuranceBJMP;
    }

    public TextView getmTvAmount() {
        return mTvAmount;
    }

    public void setmTvAmount(TextView mTvAmount) {
        this.mTvAmount = mTvAmount;
    }

    public ImageView getIv_xubaoLogo() {
        return iv_xubaoLogo;
    }

    public void setIv_xubaoLogo(ImageView iv_xubaoLogo) {
        this.iv_xubaoLogo = iv_xubaoLogo;
    }

    public TextView getTv_mTvTitle() {
        return tv_mTvTitle;
    }

    public void setTv_mTvTitle(TextView tv_mTvTitle) {
        this.tv_mTvTitle = tv_mTvTitle;
    }

    public TextView getTv_mTvClick() {
        return tv_mTvClick;
    }

    public void setTv_mTvClick(TextView tv_mTvClick) {
        this.tv_mTvClick = tv_mTvClick;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Binds the name, BJMP checkbox, amount and logo views of the first layout; the checkbox and
     * amount listeners come from the caller, and a missing id leaves a null view that makes the
     * listener calls throw.
     */
    public void fromViewOne(View viewOne,
                            CompoundButton.OnCheckedChangeListener listener, View.OnClickListener ls) {
        this.mTvInsuranceName = (TextView) viewOne
                .findViewById(R.id.tv_insuranceName);
        this.mCbInsuranceBJMP = viewOne.findViewById(R.id.cb_bjmp);
        this.mTvAmount = viewOne.findViewById(R.id.tv_amount);
        this.iv_xubaoLogo = (ImageView) viewOne
                .findViewById(R.id.iv_xubaoLogo);
        this.mCbInsuranceBJMP.setOnCheckedChangeListener(listener);
        this.mTvAmount.setOnClickListener(ls);
    }

    /**
     * Keeps the whole second layout so getView can return it, and routes clicks on tv_mTvClick to
     * the caller's listener.
     */
    public void fromViewTwo(View viewTwo, View.OnClickListener ls) {
        this.tv_mTvTitle = viewTwo.findViewById(R.id.tv_mTvTitle);
        this.tv_mTvClick = viewTwo.findViewById(R.id.tv_mTvClick);
        this.tv_mTvClick.setOnClickListener(ls);
        view = viewTwo;
    }

    /**
     * When eValue is non-null the input starts empty and the hint shows no bounds; setBaoEValue
     * writes the real range later. The watcher is added only after this clearing, so the initial
     * setText is not filtered.
     */
    public void fromViewthree(View viewThree, BaoEValue eValue) {
        this.et_input = viewThree.findViewById(R.id.et_input);
        this.tv_limit = viewThree.findViewById(R.id.tv_limit);

        this.viewThree = viewThree;
        this.eValue = eValue;

        if (eValue != null) {
            et_input.setText("");
            et_input.setSelection(et_input.getText().length());
        }

        if (eValue != null) {
            tv_limit.setText("输入的保额区间在" + "" + "~" + "元之间");
        }

        et_input.addTextChangedListener(textWatcher);
    }


    /**
     * Can be called before fromViewthree, in which case it only stores the value. The watcher is
     * removed around the writes so the current value is shown as given rather than cut by the
     * decimal and leading-zero rules, then re-added so typing is filtered again.
     */
    public void setBaoEValue(BaoEValue value) {
        this.eValue = value;
        if (null != et_input) {
            et_input.removeTextChangedListener(textWatcher);
        }
        if (null != et_input && null != value) {
            et_input.setText(value.getCurrent() + "");
            et_input.setSelection(et_input.getText().length());
        }
        if (null != tv_limit && null != value) {
            tv_limit.setText("输入的保额区间在" + value.getMin() + "~" + value.getMax()
                    + "元之间");
        }
        if (null != et_input) {
            et_input.addTextChangedListener(textWatcher);
        }
    }

}
