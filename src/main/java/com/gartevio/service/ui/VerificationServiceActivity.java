/*
 * Takes a ticket code typed by the user, or opens VerificationCaptureActivity to scan one, and
 * asks ServiceViewModel for the ticket's details with the stored token. A successful reply is
 * passed as the Parcelable extra to VerificationDetailActivity, and a failed one is shown in a
 * one-button dialog. The screen also listens on EVENT_FINISH and closes itself when
 * VerificationDetailActivity posts a FinishEvent with finish set after a successful verification.
 */
package com.gartevio.service.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityVerificationServiceBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.event.FinishEvent;
import com.gartevio.shengdachexian1.utils.IntentUtil;

/**
 * 功能描述：服务核销
 */
public class VerificationServiceActivity extends BaseMvvmActivity<ActivityVerificationServiceBinding, ServiceViewModel> implements View.OnClickListener {

    @NonNull
    @Override
    public ActivityVerificationServiceBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityVerificationServiceBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    private void setClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.rlVerification.setOnClickListener(this);
        viewBinding.tvOk.setOnClickListener(this);
    }

    public final void onFinishEvent(FinishEvent event) {
        // Only events with finish true close the screen; others are ignored.
        if (event.finish) {
            finish();
        }
    }

    public final void observeFinishEvent() {
        // Observing with this activity as lifecycle owner ties the subscription to the screen;
        // addLiveDataObserver registers it.
        LiveEventBus.get(Contacts.EVENT_FINISH, FinishEvent.class).observe(this, this::onFinishEvent);
    }

    public final void onTicketDetailResponse(TicketDetailResponse response) {
        if (response.isSuccess()) {
            Intent intent = new Intent(this, VerificationDetailActivity.class);
            // The whole response is the extra, under the key VerificationDetailActivity reads in
            // initView.
            intent.putExtra(Contacts.intentTicketDetail, response);
            startActivity(intent);
        } else {
            // The button dismisses the dialog through its tag, cast to Dialog.
            DialogTool.createOneBtnErrorStyleTwo(this, DialogTool.DIALOG_ONEBUTTON_TITLE,
                    "提示", response.getDesc(), Gravity.START, com.example.common.R.color.c_222222,
                    "确定", view -> ((Dialog) view.getTag()).dismiss());
        }
    }

    @Override
    public void addLiveDataObserver() {
        // Detail errors are toasted with their display message, and loading state drives the
        // loading dialog.
        viewModel.getTicketDetailResponseMutableResourceLiveData().observe(this, this::onTicketDetailResponse, error -> T.showToast(error.getDisplayMessage()), this::setLoadingDialogVisible);
        observeFinishEvent();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewBinding.llTip.tips.setText("请扫码或输入券码进行服务核销");
        setClickListeners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            this.handleOnBackPressedCallback();
        } else if (v.getId() == R.id.tv_ok) {
            // Only empty input is rejected; the untrimmed text is sent as the ticket code, so
            // surrounding spaces are passed on.
            if (TextUtils.isEmpty(viewBinding.etInput.getText().toString())) {
                T.showToast("请输入券码");
                return;
            }
            viewModel.ticketDetail(SpUtils.getInstance().getToken(), viewBinding.etInput.getText().toString());
        } else if (v.getId() == R.id.rl_verification) {
            IntentUtil.showIntent(this, VerificationCaptureActivity.class);
        }
    }

}
