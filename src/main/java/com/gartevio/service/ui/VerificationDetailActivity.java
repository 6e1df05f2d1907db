/*
 * Shows one service ticket passed in as a Parcelable extra, lets the user request an SMS code for
 * the ticket's phone number, and submits the ticket for verification through ServiceViewModel.
 * initView fills the views and sets which rows are visible from the ticket status. onClick later
 * reads those visibilities and the displayed texts rather than the bean, so the two must stay in
 * step. The check code from the view model is kept in verificationCode and compared with the typed
 * code before submitting, while the countdown locks the get-code button for 60 seconds unless a
 * send fails.
 */
package com.gartevio.service.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityVerificationDetailBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.base.bean.TicketDetailResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.event.FinishEvent;
import com.gartevio.shengdachexian1.utils.IntentUtil;

import java.util.Locale;

/**
 * 功能描述：服务券详情 & 发送验证码 & 发起服务核销
 */
public class VerificationDetailActivity extends BaseMvvmActivity<ActivityVerificationDetailBinding, ServiceViewModel> implements View.OnClickListener {

    public final String tag = VerificationDetailActivity.class.getSimpleName();

    /**
     * Check code from the latest successful send; it stays null until one arrives, so a typed code
     * cannot match before then.
     */
    public String verificationCode;

    // 倒计时的工具类，设置总时间为60秒，每秒更新一次
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // The button is disabled again on every tick; only onFinish and resetGetCodeButton enable
        // it.
        @Override
        public void onTick(long millisUntilFinished) {
            // 更新按钮文本显示剩余时间
            viewBinding.tvGetCode.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d秒", millisUntilFinished / 1000));
            viewBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // 倒计时结束，重置按钮文本
            resetGetCodeButton();
        }
    };

    @NonNull
    @Override
    public ActivityVerificationDetailBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityVerificationDetailBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    private void setClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.tvGetCode.setOnClickListener(this);
        viewBinding.btnVerification.setOnClickListener(this);
    }

    /**
     * A failed send stops the countdown so the user can request again, then shows the error text.
     */
    private void onCheckCodeError(ApiException e) {
        resetGetCodeButton();
        T.showToast(e.getDisplayMessage());
    }

    /**
     * A failed reply also resets the button; verificationCode keeps its previous value in that
     * case.
     */
    public final void onCheckCodeResponse(CheckCodeResponse response) {
        if (response.isSuccess()) {
            verificationCode = response.checkCode;
        } else {
            resetGetCodeButton();
            T.showToast(response.getDesc());
        }
    }

    public final void onVerificationResponse(APIResponse response) {
        if (response.isSuccess()) {
            // On success the dialog's single button opens the order list and posts a FinishEvent,
            // so VerificationServiceActivity, which observes EVENT_FINISH, closes as well, then
            // finishes this screen.
            DialogTool.createOneBtnErrorStyleTwo(this, DialogTool.DIALOG_ONEBUTTON_TITLE,
                    "核销提醒", "权益核销成功", Gravity.CENTER, com.example.common.R.color.c_222222,
                    "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.showIntent(VerificationDetailActivity.this, ServiceOrderActivity.class);
                            LiveEventBus.get(Contacts.EVENT_FINISH, FinishEvent.class).post(new FinishEvent(true));
                            // The dialog is dismissed through the button's tag, which the cast
                            // requires to be the Dialog.
                            finish();
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 获取券状态描述字符串
     *
     * @param status 券状态
     * @return 券状态描述
     */
    public final String getStatusText(int status) {
        // Any status other than 0 or 1, e.g. 5, is shown as expired, though initView recolors the
        // text only for 2.
        return status == 0 ? "未使用" : status == 1 ? "已使用" : "已过期";
    }

    // 重置获取验证码按钮的文本和可用性
    public final void resetGetCodeButton() {
        // Cancelling first stops a pending onTick from disabling the button again after it is
        // re-enabled here.
        countDownTimer.cancel();
        viewBinding.tvGetCode.setText("获取验证码");
        viewBinding.tvGetCode.setEnabled(true);
    }

    @Override
    public void addLiveDataObserver() {
        // Verification results go to onVerificationResponse, errors are toasted and loading state
        // drives the loading dialog; the check-code observer passes null as its loading callback.
        viewModel.getTicketVerificationResponseMutableResourceLiveData().observe(this, this::onVerificationResponse, T::showToast, this::setLoadingDialogVisible);
        viewModel.getCheckCodeResponseMutableResourceLiveData().observe(this, this::onCheckCodeResponse, this::onCheckCodeError, null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // With no extra every field keeps its layout default, but the click listeners are
            // still attached below.
            TicketDetailResponse bean = getIntent().getParcelableExtra(Contacts.intentTicketDetail);
            if (bean != null) {
                viewBinding.tvServiceName.setText(bean.getServiceName());
                viewBinding.tvServiceStatus.setText(getStatusText(bean.getStatus()));
                viewBinding.tvServiceCouponCode.setText(bean.getTicketNo());
                viewBinding.tvServiceStartTime.setText(bean.getInDate());
                viewBinding.tvServiceEndTime.setText(bean.getEffectDate());

                // Status 0 (unused) is the only state that shows the verify button and the phone
                // and license rows used for verification.
                if (bean.getStatus() == 0) {
                    //未使用
                    //服务券状态描述
                    viewBinding.tvServiceStatus.setTextColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4));
                    viewBinding.btnVerification.setVisibility(View.VISIBLE);

                    // The required-info block appears if either value is present; the code row
                    // appears only with a phone, so a license-only ticket needs no code.
                    if (!TextUtils.isEmpty(bean.getPhone()) || !TextUtils.isEmpty(bean.getLicenseNo())) {
                        viewBinding.llVerificationMust.setVisibility(View.VISIBLE);

                        //手机号
                        if (!TextUtils.isEmpty(bean.getPhone())) {
                            viewBinding.rlVerificationPhoneNum.setVisibility(View.VISIBLE);
                            viewBinding.llCode.setVisibility(View.VISIBLE);
                            viewBinding.tvVerificationPhoneNum.setText(bean.getPhone());
                        }

                        //车牌
                        if (!TextUtils.isEmpty(bean.getLicenseNo())) {
                            viewBinding.rlVerificationLicense.setVisibility(View.VISIBLE);
                            viewBinding.tvVerificationLicense.setText(bean.getLicenseNo());
                        }
                    } else {
                        viewBinding.llVerificationMust.setVisibility(View.GONE);
                    }

                } else if (bean.getStatus() == 1) {
                    //已使用
                    viewBinding.tvServiceStatus.setTextColor(UIUtils.getColor(com.example.common.R.color.c_888888));

                    //核销时间
                    viewBinding.rlVerificationTime.setVisibility(View.VISIBLE);
                    // Used tickets show the verification time and, in separate customer rows, the
                    // phone in UIUtils' display form and the license.
                    viewBinding.tvVerificationTime.setText(bean.getVericationDate());

                    if (!TextUtils.isEmpty(bean.getPhone())) {
                        viewBinding.rlCustomerPhoneNum.setVisibility(View.VISIBLE);
                        viewBinding.tvCustomerPhoneNum.setText(UIUtils.getDisplayPhone(bean.getPhone()));
                    }

                    if (!TextUtils.isEmpty(bean.getLicenseNo())) {
                        viewBinding.rlCustomerLicense.setVisibility(View.VISIBLE);
                        viewBinding.tvCustomerLicense.setText(bean.getLicenseNo());
                    }

                } else if (bean.getStatus() == 2) {
                    //已过期
                    viewBinding.tvServiceStatus.setTextColor(UIUtils.getColor(com.example.common.R.color.c_888888));
                }
            }
        }
        setClickListeners();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            this.handleOnBackPressedCallback();
        } else if (v.getId() == R.id.tv_getCode) {
            // The countdown starts before the request, and onCheckCodeResponse or onCheckCodeError
            // resets it if the send fails; the number is read back from the text set in initView.
            countDownTimer.start();
            viewModel.sendMsg(viewBinding.tvVerificationPhoneNum.getText().toString());
        } else if (v.getId() == R.id.btn_verification) {
            // The code check runs only when the phone row is visible; otherwise the ticket is
            // submitted without a code.
            if (viewBinding.llVerificationMust.getVisibility() == View.VISIBLE) {
                if (viewBinding.rlVerificationPhoneNum.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(viewBinding.etCode.getText().toString())) {
                        T.showToast("请输入验证码");
                        return;
                    } else {
                        // Trimmed input is compared with the stored code; while verificationCode
                        // is still null this is false and the user is told the code is wrong.
                        if (viewBinding.etCode.getText().toString().trim().equals(verificationCode)) {
                            //核销
                        } else {
                            T.showToast("请输入正确的验证码");
                            return;
                        }
                    }
                }
            }

            // The ticket number comes from the displayed coupon-code text, with the token held by
            // SpUtils.
            viewModel.ticketVerification(SpUtils.getInstance().getToken(), viewBinding.tvServiceCouponCode.getText().toString());
        }
    }

    //页面销毁回调
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁时取消倒计时
        if (countDownTimer != null) {
            // Cancelling here stops later ticks from writing to the binding of a destroyed screen.
            countDownTimer.cancel();
        }
    }
}
