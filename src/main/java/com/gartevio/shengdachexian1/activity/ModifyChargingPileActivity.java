/*
 * Lets the user add a charging pile, or edit one passed in, and returns the result to the caller.
 * initView reads the intent first. It copies the caller's pile list into chargingPiles. In edit
 * mode it drops the edited pile from that list and fills the form from it. The three selector
 * fields open DialogSeat pickers, whose callbacks write a display name as the field's text and a
 * code as its tag. On confirm the fields are checked in order and the code is checked against
 * chargingPiles for duplicates. A new ChargingPileBean, built from trimmed text and tags, is then
 * returned with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityEditchargingpileBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @Describe 充电桩编辑
 */
public class ModifyChargingPileActivity extends BaseMvvmActivity<ActivityEditchargingpileBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    /**
     * Piles the caller already holds, kept as ChargingPileBean items and used only to reject a
     * duplicate code on confirm. In edit mode the pile being edited is removed from it, so keeping
     * that pile's own code does not count as a duplicate.
     */
    public final ArrayList chargingPiles = new ArrayList();

    @Override
    public void addLiveDataObserver() {

    }

    /**
     * Chooses add or edit mode from the intent. The list must be copied before removeExistingPile
     * runs; otherwise there is nothing to remove, and saving an unchanged code would be rejected
     * as a duplicate.
     */
    private void loadIntentData() {
        if (null != getIntent()) {
            ChargingPileBean chargingPileBean = getIntent().getParcelableExtra(Contacts.intentChargingPileBean);
            ArrayList atempchargingPiles = getIntent().getParcelableArrayListExtra(Contacts.intentChargingPiles);
            if (null != atempchargingPiles && !atempchargingPiles.isEmpty()) {
                chargingPiles.addAll(atempchargingPiles);
            }
            if (null != chargingPileBean) {
                viewBinding.btnConfirm.setText("确认修改");
                removeExistingPile(chargingPileBean);
                viewBinding.edChargingPileModel.setText(chargingPileBean.getChargingPileModel());
                viewBinding.edChargingPileCode.setText(chargingPileBean.getChargingPileCode());
                viewBinding.edChargingPileAddress.setText(chargingPileBean.getChargingPileAddress());
                // Each selector shows a readable name but keeps the raw code in its tag, which the
                // confirm step reads back. Text and tag are set together so the saved bean matches
                // what is displayed.
                viewBinding.tvChargingPileType.setText(String.format("%s", CityAndLogoUtils.getChargingPileTypeToName(chargingPileBean.getChargingPileType())));
                viewBinding.tvChargingPileType.setTag(chargingPileBean.getChargingPileType());
                viewBinding.tvChargingPileUseYears.setText(String.format("%s", CityAndLogoUtils.getChargingPileUseYearsName(chargingPileBean.getChargingPileUseYears())));
                viewBinding.tvChargingPileUseYears.setTag(chargingPileBean.getChargingPileUseYears());
                viewBinding.tvChargingPileAddressType.setText(String.format("%s", CityAndLogoUtils.getChargingPileAddressTypeToName(chargingPileBean.getChargingPileAddressType())));
                viewBinding.tvChargingPileAddressType.setTag(chargingPileBean.getChargingPileAddressType());
            } else {
                // In add mode the form starts empty, and the selector tags get values only when a
                // dialog choice sets them.
                viewBinding.btnConfirm.setText("确认添加");
            }
        }

    }

    /**
     * The title's left click, the three selectors and the confirm button all go to onClick, which
     * dispatches on the view id.
     */
    private void bindClickListeners() {
        viewBinding.editChargingPileTitle.setOnLeftClickListener(this);
        viewBinding.tvChargingPileType.setOnClickListener(this);
        viewBinding.tvChargingPileUseYears.setOnClickListener(this);
        viewBinding.tvChargingPileAddressType.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
    }


    /**
     * DialogSeat selection callback: the service name becomes the text and the service code the
     * tag. The two methods below do the same for use years and address type.
     */
    public final void onTypeSelected(ServiceNickBean serviceNickBean) {
        viewBinding.tvChargingPileType.setText(serviceNickBean.getServiceName());
        viewBinding.tvChargingPileType.setTag(serviceNickBean.getServiceCode());
    }

    public final void onUseYearsSelected(ServiceNickBean serviceNickBean) {
        viewBinding.tvChargingPileUseYears.setText(serviceNickBean.getServiceName());
        viewBinding.tvChargingPileUseYears.setTag(serviceNickBean.getServiceCode());
    }

    public final void onAddressTypeSelected(ServiceNickBean serviceNickBean) {
        viewBinding.tvChargingPileAddressType.setText(serviceNickBean.getServiceName());
        viewBinding.tvChargingPileAddressType.setTag(serviceNickBean.getServiceCode());
    }

    /**
     * Removes every entry whose code equals the given pile's code, using the iterator so removal
     * during the loop is allowed. Example: a list with codes A, B, A and a pile with code A leaves
     * only B. It does nothing for an empty list or a null pile.
     */
    public final void removeExistingPile(ChargingPileBean chargingPileBean) {
        if (!chargingPiles.isEmpty() && null != chargingPileBean) {
            for (Iterator<ChargingPileBean> iterator = chargingPiles.iterator(); iterator.hasNext(); ) {
                ChargingPileBean next = iterator.next();
                if (next.getChargingPileCode().equals(chargingPileBean.getChargingPileCode())) {
                    iterator.remove();
                }
            }
        }
    }


    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        loadIntentData();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        int vViewId = v.getId();
        if (vViewId == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (vViewId == R.id.tv_chargingPileType) {
            DialogSeat typeDialog = new DialogSeat(this, CityAndLogoUtils.getChargingPileTypeList(), "选择种类", viewBinding.tvChargingPileType.getText().toString());
            typeDialog.setOnItemClickListener(this::onTypeSelected);
            typeDialog.show();
        } else if (vViewId == R.id.tv_chargingPileUseYears) {
            DialogSeat yearsDialog = new DialogSeat(this, CityAndLogoUtils.getChargingPileUseYearsList(), "选择使用年限", viewBinding.tvChargingPileUseYears.getText().toString());
            yearsDialog.setOnItemClickListener(this::onUseYearsSelected);
            yearsDialog.show();
        } else if (vViewId == R.id.tv_chargingPileAddressType) {
            DialogSeat addressTypeDialog = new DialogSeat(this, CityAndLogoUtils.getChargingPileAddressTypeList(), "选择安装地址", viewBinding.tvChargingPileAddressType.getText().toString());
            addressTypeDialog.setOnItemClickListener(this::onAddressTypeSelected);
            addressTypeDialog.show();
        } else if (vViewId == R.id.btn_confirm) {
            hideSoftWindow();
            // Validation and saving run only when ButtonUtils.isFastDoubleClick returns false for
            // this button id, so a rapid second tap does nothing.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_confirm)) {
                // Checks stop at the first empty trimmed field and show that field's toast. The
                // order is model, code, type, use years, address type, then detailed address.
                if (TextUtils.isEmpty(viewBinding.edChargingPileModel.getText().toString().trim())) {
                    T.showToast("请输入型号");
                } else if (TextUtils.isEmpty(viewBinding.edChargingPileCode.getText().toString().trim())) {
                    T.showToast("请输入编码");
                } else if (TextUtils.isEmpty(viewBinding.tvChargingPileType.getText().toString().trim())) {
                    T.showToast("请选择种类");
                } else if (TextUtils.isEmpty(viewBinding.tvChargingPileUseYears.getText().toString().trim())) {
                    T.showToast("请选择使用年限");
                } else if (TextUtils.isEmpty(viewBinding.tvChargingPileAddressType.getText().toString().trim())) {
                    T.showToast("请选择安装地址");
                } else if (TextUtils.isEmpty(viewBinding.edChargingPileAddress.getText().toString().trim())) {
                    T.showToast("请输入详细省市区街道地址");
                } else {
                    // Compares the trimmed code with the remaining list. Example: editing pile A
                    // from a list of A and B. A was removed on load, so keeping code A passes,
                    // while changing it to B shows the toast and returns without finishing.
                    if (!chargingPiles.isEmpty()) {
                        for (Iterator<ChargingPileBean> it = chargingPiles.iterator(); it.hasNext(); ) {
                            ChargingPileBean next = it.next();
                            if (next.getChargingPileCode().equals(viewBinding.edChargingPileCode.getText().toString().trim())) {
                                T.showToast("该充电桩信息已存在，请勿重复添加");
                                return;
                            }
                        }
                    }

                    Intent intent = new Intent();
                    // A fresh bean is built rather than changing the received one. The three
                    // selector values come from the view tags, not from the displayed names.
                    ChargingPileBean chargingPileBean = new ChargingPileBean();
                    chargingPileBean.setChargingPileCode(viewBinding.edChargingPileCode.getText().toString().trim());
                    chargingPileBean.setChargingPileModel(viewBinding.edChargingPileModel.getText().toString().trim());
                    chargingPileBean.setChargingPileAddress(viewBinding.edChargingPileAddress.getText().toString().trim());
                    chargingPileBean.setChargingPileType((String) viewBinding.tvChargingPileType.getTag());
                    chargingPileBean.setChargingPileUseYears((String) viewBinding.tvChargingPileUseYears.getTag());
                    chargingPileBean.setChargingPileAddressType((String) viewBinding.tvChargingPileAddressType.getTag());
                    intent.putExtra(Contacts.intentChargingPileBean, chargingPileBean);
                    // The caller gets back only the new bean under intentChargingPileBean; the
                    // pile list is not returned.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }
    }


    @NonNull
    @Override
    public ActivityEditchargingpileBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityEditchargingpileBinding.inflate(layoutInflater);
    }
}
