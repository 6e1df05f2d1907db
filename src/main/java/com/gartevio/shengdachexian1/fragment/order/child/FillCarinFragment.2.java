package com.gartevio.shengdachexian1.fragment.order.child;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.FragmentFillcarinfoBinding;
import com.example.insurance.databinding.LayoutStickviewBinding;
import com.example.mvvm.utils.TextViewLinesUtil;
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.view.DiyScrollView;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

/**
 * 录入车辆信息
 */
public class FillCarinFragment extends BaseCreateOrderFragment<FragmentFillcarinfoBinding, OrderViewModel> implements CompoundButton.OnCheckedChangeListener {
    //顶部stick view 绑定
    public LayoutStickviewBinding stickViewBinding;
    //初登日期选择器
    public DialogNowEndDate compulsoryEndDateDialog;
    //发证日期选择器
    public DialogNowEndDate commercialEndDateDialog;
    //过户日期选择器
    public DialogRegisterDate compulsoryRegisterDateDialog;

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // This fragment handles clicks for every view listed here. stickViewBinding must already
        // be inflated, because two of the views come from it.
        setSafeClickListener(this, ((FragmentFillcarinfoBinding) getViewBinding()).tvRegisterDate, ((FragmentFillcarinfoBinding) getViewBinding()).btnNext, ((FragmentFillcarinfoBinding) getViewBinding()).tvCarStyle,
                ((FragmentFillcarinfoBinding) getViewBinding()).tvLicenseStyle, ((FragmentFillcarinfoBinding) getViewBinding()).tvCarUseStyle, ((FragmentFillcarinfoBinding) getViewBinding()).tvPPXH,
                ((FragmentFillcarinfoBinding) getViewBinding()).tvGuohuDate, stickViewBinding.tvNorInfo, ((FragmentFillcarinfoBinding) getViewBinding()).ivScannerDriving,
                stickViewBinding.tvInput, ((FragmentFillcarinfoBinding) getViewBinding()).tvSeatNum, ((FragmentFillcarinfoBinding) getViewBinding()).tvInvoiceDate,
                ((FragmentFillcarinfoBinding) getViewBinding()).tvStoreType, ((FragmentFillcarinfoBinding) getViewBinding()).tvStoreCity, ((FragmentFillcarinfoBinding) getViewBinding()).tvIssueDate,
                ((FragmentFillcarinfoBinding) getViewBinding()).tvExemptionReasons, ((FragmentFillcarinfoBinding) getViewBinding()).tvVehicleInspection, ((FragmentFillcarinfoBinding) getViewBinding()).tvProjectCode,
                ((FragmentFillcarinfoBinding) getViewBinding()).tvTransferFlag, ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUse, ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalLicense,
                ((FragmentFillcarinfoBinding) getViewBinding()).tvLocalUseProof, ((FragmentFillcarinfoBinding) getViewBinding()).tvTrafficVehicleType);
        //标题左侧点击
        ((FragmentFillcarinfoBinding) getViewBinding()).fillCarInfoTitle.setOnLeftClickListener(this);
        //vin 大写显示
        ((FragmentFillcarinfoBinding) getViewBinding()).etVin.setTransformationMethod(new AllCapTransformationMethod());
        //过户车
        ((FragmentFillcarinfoBinding) getViewBinding()).ckIsGuohu.setOnCheckedChangeListener(this);
        //vin
        ((FragmentFillcarinfoBinding) getViewBinding()).etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A trimmed length of exactly 17 hides the soft keyboard. This also fires when
                // deleting brings the text back down to 17.
                if (editable.toString().trim().length() == 17) {
                    mCreateOrderActivity.hideSoftWindow();
                }
            }
        });
        // 排气量
        ((FragmentFillcarinfoBinding) getViewBinding()).etExhaustScale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the unit label and keeps only the base right padding.
                // Otherwise the padding grows by the label's text width, so typed text does not
                // run under the label.
                if (((FragmentFillcarinfoBinding) getViewBinding()).etExhaustScale.getText().toString().trim().length() == 0) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvExhaustScale.setVisibility(View.GONE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etExhaustScale.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvExhaustScale.setVisibility(View.VISIBLE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etExhaustScale.setPadding(0, 0,
                            UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(((FragmentFillcarinfoBinding) getViewBinding()).tvExhaustScale), 0);
                }
            }
        });
        // 额定功率
        ((FragmentFillcarinfoBinding) getViewBinding()).etPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the displacement field, using the power unit label.
                if (((FragmentFillcarinfoBinding) getViewBinding()).etPower.getText().toString().trim().length() == 0) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvPowerUnit.setVisibility(View.GONE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etPower.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvPowerUnit.setVisibility(View.VISIBLE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etPower.setPadding(0, 0,
                            UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(((FragmentFillcarinfoBinding) getViewBinding()).tvPowerUnit), 0);
                }
            }
        });
        // 整备质量
        ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A value may not start with a dot, so the field is emptied. setText re-enters
                // this watcher with the new text.
                if (charSequence.toString().startsWith(".")) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setText("");
                    ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setSelection(0);
                }
                // A leading zero may only be followed by a dot. "05" becomes "0", while "0.5" is
                // left as it is.
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setText(charSequence.subSequence(0, 1));
                        ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    // Keeps at most two decimal places. For example, "12.345" has 6 - 1 - 2 = 3
                    // digits after the dot, so it is cut to subSequence(0, 5) = "12.34" and the
                    // cursor moves to the end.
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setText(charSequence);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same unit-label and padding rule, applied after the input filtering in
                // onTextChanged.
                if (((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.getText().toString().trim().length() == 0) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvCurbWeight.setVisibility(View.GONE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvCurbWeight.setVisibility(View.VISIBLE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etCurbWeight.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(((FragmentFillcarinfoBinding) getViewBinding()).tvCurbWeight), 0);
                }
            }
        });
        // 牵引质量
        ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same filtering as curb weight: no leading dot, no leading zero before another
                // digit, and at most two decimal places.
                if (charSequence.toString().startsWith(".")) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setText("");
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setSelection(0);
                }
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setText(charSequence.subSequence(0, 1));
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    // For example, "3.456" is cut to "3.45".
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setText(charSequence);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.getText().toString().trim().length() == 0) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvTractionQuality.setVisibility(View.GONE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvTractionQuality.setVisibility(View.VISIBLE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTractionQuality.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(((FragmentFillcarinfoBinding) getViewBinding()).tvTractionQuality), 0);
                }
            }
        });
        // 吨位
        ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same filtering as curb weight.
                if (charSequence.toString().startsWith(".")) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setText("");
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setSelection(0);
                }
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setText(charSequence.subSequence(0, 1));
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    // For example, "10.125" is cut to "10.12".
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setText(charSequence);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.getText().toString().trim().length() == 0) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvTonCount.setVisibility(View.GONE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30), 0);
                } else {
                    ((FragmentFillcarinfoBinding) getViewBinding()).tvTonCount.setVisibility(View.VISIBLE);
                    ((FragmentFillcarinfoBinding) getViewBinding()).etTonCount.setPadding(0, 0, UIUtils.getDimens(com.example.common.R.dimen.space_30) + TextViewLinesUtil.getTextWidth(((FragmentFillcarinfoBinding) getViewBinding()).tvTonCount), 0);
                }
            }
        });
        // 发票金额
        ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same filtering as curb weight. This field has no unit label, so afterTextChanged
                // does nothing.
                if (charSequence.toString().startsWith(".")) {
                    ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.setText("");
                    ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.setSelection(0);
                }
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().startsWith(".", 1)) {
                        ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.setText(charSequence.subSequence(0, 1));
                        ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.setSelection(1);
                    }
                }
                if (charSequence.toString().contains(".")) {
                    // For example, "99.999" is cut to "99.99".
                    if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.setText(charSequence);
                        ((FragmentFillcarinfoBinding) getViewBinding()).etInvoiceAmount.setSelection(charSequence.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 识别方式
        ((FragmentFillcarinfoBinding) getViewBinding()).rgRecoign.setOnCheckedChangeListener((radioGroup, typeId) -> onRecognizeTypeChanged(radioGroup, typeId));

        //车辆信息 顶部title吸顶
        ((FragmentFillcarinfoBinding) getViewBinding()).scrollView.setOnScrollChanged(new DiyScrollView.OnScrollChanged() {

            // Set once the title has moved into the stick container, so scroll events past the
            // threshold do not move it again.
            public boolean titleStuck = false;//标记是否已隐藏
            // Set while the title sits in its own place, so scroll events above the threshold do
            // not restore it again.
            public boolean titleVisible = true;//标记是否显示

            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // Threshold is the title container's top within the scrolled content. Once the
                // scroll offset reaches it, the title moves into the stick container.
                int contentHeight = ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.getTop();
                //滚动超过标题位置时将标题移入吸顶容器
                if (y >= contentHeight) {
                    //隐藏
                    titleVisible = false;
                    // Runs only on the first scroll event at or past the threshold. The same
                    // stickViewBinding root view is moved between the two containers, so it must
                    // be removed from one before it is added to the other.
                    if (!titleStuck) {
                        titleStuck = true;
                        ViewGroup.LayoutParams params = ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.getLayoutParams();
                        // Pin the container to its current height before emptying it, so the
                        // content below does not jump up when the title leaves.
                        params.height = ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.getHeight();//设置总高度
                        ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.setLayoutParams(params);
                        ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.removeAllViews();
                        ((FragmentFillcarinfoBinding) getViewBinding()).llStickContainer.removeAllViews();
                        ((FragmentFillcarinfoBinding) getViewBinding()).llStickContainer.addView(stickViewBinding.getRoot());
                    }
                } else {
                    // Cleared on every event above the threshold. Whether the title is put back
                    // depends only on titleVisible.
                    titleStuck = false;
                    //显示
                    if (!titleVisible) {
                        titleVisible = true;
                        //还原标题到原位置
                        ViewGroup.LayoutParams params = ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.getLayoutParams();
                        // Back in place, the container sizes to its child again instead of keeping
                        // the pinned height.
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.setLayoutParams(params);
                        ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.removeAllViews();
                        ((FragmentFillcarinfoBinding) getViewBinding()).llStickContainer.removeAllViews();
                        ((FragmentFillcarinfoBinding) getViewBinding()).llCarTitleContainer.addView(stickViewBinding.getRoot());
                    }
                }
            }
        });
    }

    /**
     * 创建过户日期选择器
     */
    private void showRegisterDateDialog() {
        // Creates the dialog only once. The text view seeds the initial date only on that first
        // creation, and an empty text uses the dialog's default. Later edits to the text do not
        // change an existing dialog.
        if (compulsoryRegisterDateDialog == null) {
            if (TextUtils.isEmpty(((FragmentFillcarinfoBinding) getViewBinding()).tvGuohuDate.getText().toString())) {
                compulsoryRegisterDateDialog = new DialogRegisterDate(mCreateOrderActivity);
            } else {
                compulsoryRegisterDateDialog = new DialogRegisterDate(mCreateOrderActivity, ((FragmentFillcarinfoBinding) getViewBinding()).tvGuohuDate.getText().toString());
            }
            // Wheel selections are delivered back to this fragment.
            compulsoryRegisterDateDialog.setWheelOnclickListener(this);
        }
    }

    /**
     * Issue-date picker, stored in commercialEndDateDialog. Created once, seeded from tvIssueDate
     * only if that text is non-empty at that time.
     */
    private void showIssueDateDialog() {
        if (commercialEndDateDialog == null) {
            if (TextUtils.isEmpty(((FragmentFillcarinfoBinding) getViewBinding()).tvIssueDate.getText().toString())) {
                commercialEndDateDialog = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                commercialEndDateDialog = new DialogNowEndDate(mCreateOrderActivity, ((FragmentFillcarinfoBinding) getViewBinding()).tvIssueDate.getText().toString());
            }
            commercialEndDateDialog.setWheelOnclickListener(this);
        }

    }

    /**
     * Picker for tvRegisterDate, stored in compulsoryEndDateDialog. Created once, seeded from the
     * text only if it is non-empty at that time.
     */
    private void showRegisterEndDateDialog() {
        if (compulsoryEndDateDialog == null) {
            if (TextUtils.isEmpty(((FragmentFillcarinfoBinding) getViewBinding()).tvRegisterDate.getText().toString())) {
                compulsoryEndDateDialog = new DialogNowEndDate(mCreateOrderActivity);
            } else {
                compulsoryEndDateDialog = new DialogNowEndDate(mCreateOrderActivity, ((FragmentFillcarinfoBinding) getViewBinding()).tvRegisterDate.getText().toString());
            }

            // Wheel selections are delivered back to this fragment.
            compulsoryEndDateDialog.setWheelOnclickListener(this);
        }
    }
}
