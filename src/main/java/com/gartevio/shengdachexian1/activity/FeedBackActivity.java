/*
 * Lets the user type feedback and submit it, with a live character counter and a call option. Each
 * text change updates the "n/500" counter and enables the send button only while the field is
 * non-empty. Sending passes the stored token and the trimmed text to ProcessViewModel.addSuggest.
 * The observer reports success in a one-button dialog and clears the field. The title bar's right
 * icon opens DialogCall with the stored sales phone, or with a default string resource when none
 * is stored.
 */
package com.gartevio.shengdachexian1.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CallPhoneUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityFeedbackBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.dialog.DialogCall;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

import java.util.Locale;

public class FeedBackActivity extends BaseMvvmActivity<ActivityFeedbackBinding, ProcessViewModel> implements View.OnClickListener {

    /**
     * The dialog's button carries its Dialog as the view tag, which is how the click dismisses it.
     * Clearing the field afterwards fires afterTextChanged, which resets the counter to 0/500 and
     * disables the send button.
     */
    public final void onSuggestResponse(APIResponse result) {
        if (result.isSuccess()) {
            DialogTool.createOneBtnErrorStyleOne(FeedBackActivity.this,
                    2,
                    "hint",
                    "尊敬的用户您的意见已提交成功，我们将尽快给您答复！",
                    "确认",
                    v -> {
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();
                    });
            viewBinding.etQuestion.setText("");
        } else {
            com.example.common.utils.T.showToast(result.getDesc());
        }
    }

    public final void dialPhone(String phoneNum) {
        CallPhoneUtil.dialPhone(FeedBackActivity.this, phoneNum);
    }

    /**
     * The token comes from SpUtils, and leading and trailing whitespace is trimmed from the text
     * before sending.
     */
    public final void submitSuggest() {
        viewModel.addSuggest(SpUtils.getInstance().getToken(), viewBinding.etQuestion.getText().toString().trim());
    }

    @Override
    public void addLiveDataObserver() {
        viewModel.getAddSuggestResponseMutableResourceLiveData().observe(this,
                result -> onSuggestResponse(result),
                com.example.common.utils.T::showToast,
                isLoading -> setLoadingDialogVisible(isLoading));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        viewBinding.btnSend.setOnClickListener(this);
        viewBinding.feedbackTitle.setOnLeftClickListener(this);
        viewBinding.feedbackTitle.setOnRightDrableClickListener(this);

        viewBinding.etQuestion.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the string's length in UTF-16 chars. The 500 is fixed text in the format;
                // this watcher does not limit the input.
                viewBinding.tvNum.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        "%d/500", s.toString().length()));

                // The check uses the untrimmed text, so whitespace alone also enables the button.
                viewBinding.btnSend.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One listener serves three views, told apart by id. Submission is skipped when
        // ButtonUtils.isFastDoubleClick reports a repeated tap.
        if (view.getId() == R.id.btn_send) {
            if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                submitSuggest();
            }
        } else if (view.getId() == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (view.getId() == R.id.iv_next) {
            // Falls back to the call_phone string resource when no sales phone number is stored.
            // DialogCall hands the chosen number back to dialPhone.
            new DialogCall(FeedBackActivity.this, number -> dialPhone(number),
                    TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(com.example.common.R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo()).show();
        }
    }

    @NonNull
    @Override
    public ActivityFeedbackBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityFeedbackBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }
}
