/*
 * Shows a table of bank card amount limits and switches between a debit-card list and a
 * credit-card list as a radio group changes. Both lists are hard-coded. init hands one shared list
 * to CardInfoHelpAdapter, registers the radio listener and then checks the debit button.
 * onCardTypeChanged refills that shared list and notifies the adapter. The title bar's back action
 * only finishes the activity.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.insurance.R;
import com.example.insurance.databinding.ActivityCardinfoHelpBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.adapter.CardInfoHelpAdapter;
import com.gartevio.shengdachexian1.base.bean.CardInfoHelp;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CardInfoHelpActivity extends BaseMvvmActivity<ActivityCardinfoHelpBinding, BaseRxjavaResponseViewModel> {

    /**
     * Final, so it is never replaced. Each switch clears and refills this same object, the one
     * handed to the adapter in init.
     */
    public final List<CardInfoHelp> cardInfoList = new ArrayList<>();
    public CardInfoHelpAdapter adapter;

    /**
     * Order matters here. The adapter must exist before the radio listener can fire, and the
     * listener must be registered before the debit button is checked, because the list is filled
     * only through onCardTypeChanged.
     */
    public void init() {
        adapter = new CardInfoHelpAdapter(this, cardInfoList);
        viewBinding.lvShow.setAdapter(adapter);

        viewBinding.titleCardInfo.setOnLeftClickListener(this::onBackClicked);
        viewBinding.rgCardType.setOnCheckedChangeListener(this::onCardTypeChanged);
        viewBinding.rbDebitCard.setChecked(true);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Each known id rebuilds the whole list from scratch, so switching back and forth never
     * duplicates rows. Any other id, such as the -1 a RadioGroup reports when it is cleared,
     * leaves the list as it was.
     */
    public final void onCardTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_DebitCard) {
            cardInfoList.clear();
            // Each row is a card name followed by three amount texts. They are kept as display
            // strings, so no arithmetic is done on them.
            cardInfoList.add(new CardInfoHelp("中国工商银行借记卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国银行借记卡", "10,000元", "10,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国建设银行借记卡", "10,000元", "10,000元", "50,000元"));
            cardInfoList.add(new CardInfoHelp("中国交通银行借记卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国邮政储蓄银行借记卡", "2000元", "5000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国光大银行借记卡", "5000元", "5000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国平安银行借记卡", "50,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("浦发银行借记卡", "20,000元", "20,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中信银行借记卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("上海银行借记卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("北京银行借记卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("兴业银行借记卡", "20,000元", "20,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国农业银行借记卡", "2000元", "10,000元", "无限额"));
            // Needed after the in-place refill, or the list view would keep drawing the old rows.
            adapter.notifyDataSetChanged();
        } else if (checkedId == R.id.rb_CreditCard) {
            cardInfoList.clear();
            cardInfoList.add(new CardInfoHelp("中国工商银行信用卡", "5000元", "5000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国银行信用卡", "4000元", "无限额", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国建设银行信用卡", "10,000元", "10,000元", "50,000元"));
            cardInfoList.add(new CardInfoHelp("中国交通银行信用卡", "20,000元", ">20,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国邮政储蓄银行信用卡", "20,000元", "20,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国光大银行信用卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国平安银行信用卡", "20,000元", "25,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("浦发银行信用卡", "20,000元", "20,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中信银行信用卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("上海银行信用卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("华夏银行信用卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("广发银行信用卡", "20,000元", "50,000元", "无限额"));
            cardInfoList.add(new CardInfoHelp("中国民生银行信用卡", "20,000元", "50,000元", "无限额"));
            // Same notification as the debit branch, for the credit rows just added.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void addLiveDataObserver() {

    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        // Scoped to the activity. Nothing is observed on it, since addLiveDataObserver is empty.
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @NonNull
    @Override
    public ActivityCardinfoHelpBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityCardinfoHelpBinding.inflate(layoutInflater);
    }
}
