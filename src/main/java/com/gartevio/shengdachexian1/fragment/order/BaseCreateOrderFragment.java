/*
 * Base for the order-creation fragments: on attach it keeps the host as a CreateOrderActivity when
 * it is one, and it answers clicks on the rl_back view by calling fallbackStack, so subclasses
 * only supply binding, view model and screen logic.
 */
package com.gartevio.shengdachexian1.fragment.order;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.mvvm.base.BaseMvvmFragment;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.activity.CreateOrderActivity;

/**
 * 创建订单界面基础
 */
public abstract class BaseCreateOrderFragment<VB extends ViewBinding, VM extends BaseRxjavaResponseViewModel> extends BaseMvvmFragment<VB, VM> implements View.OnClickListener {

    protected CreateOrderActivity mCreateOrderActivity;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mCreateOrderActivity null, so subclasses must check it before use.
        if(context instanceof  CreateOrderActivity){
            mCreateOrderActivity=(CreateOrderActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through here and do nothing, so subclasses that handle
        // more views override onClick and call super for the back button.
        if (v.getId() == com.example.insurance.R.id.rl_back) {
            fallbackStack();
        }
    }
}
