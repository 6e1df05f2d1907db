/*
 * Shows one question at a time from a list passed in the intent, with previous and next buttons
 * and the neighbouring questions' titles as hints. currentPosition indexes questions: onClick
 * moves it within 0 to size-1 and calls showQuestion to redraw. If the intent carries no list,
 * initView returns before anything is shown or any listener is bound. The view model is the base
 * one, and no LiveData is observed, because all data comes from the intent.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CallPhoneUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.databinding.ActivityQuestiondetailBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.Question;
import com.gartevio.shengdachexian1.dialog.DialogCall;
import com.gartevio.shengdachexian1.utils.ButtonUtils;

import java.util.ArrayList;

@Deprecated
public class QuestionDetailActivity extends BaseMvvmActivity<ActivityQuestiondetailBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {


    public ArrayList<Question> questions;
    public int currentPosition;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            currentPosition = getIntent().getIntExtra(Contacts.intentPosition, 0);
            questions = getIntent().getParcelableArrayListExtra(Contacts.intentQuestion);
        }
        // Returning here also leaves the listeners unbound, so onClick never runs against a null
        // list.
        if (questions == null) {
            return;
        }
        showQuestion();
        bindListeners();
    }

    private void bindListeners() {
        viewBinding.questionTitle.setOnLeftClickListener(this);
        viewBinding.questionTitle.setOnRightDrableClickListener(this);
        viewBinding.llLast.setOnClickListener(this);
        viewBinding.llNext.setOnClickListener(this);
    }

    /**
     * 点击拨打电话
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.example.insurance.R.id.rl_back) {
            finish();
        } else if (v.getId() == com.example.insurance.R.id.ll_last) {
            // Taps at either end of the list do nothing, which keeps currentPosition within 0 to
            // size-1.
            if (currentPosition > 0) {
                currentPosition--;
                showQuestion();
            }
        } else if (v.getId() == com.example.insurance.R.id.ll_next) {
            if (currentPosition < questions.size() - 1) {
                currentPosition++;
                showQuestion();
            }

        } else if (v.getId() == com.example.insurance.R.id.iv_next) {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            DialogCall mDialogCall = new DialogCall(QuestionDetailActivity.this, phone -> dialPhone(phone), TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(com.example.common.R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo());
            mDialogCall.show();
        }

    }

    public final void dialPhone(String phoneNo) {
        CallPhoneUtil.dialPhone(this, phoneNo);
    }


    // Shows the current question and the titles of its neighbours
    public final void showQuestion() {
        // Expects a non-empty list and a starting position from the intent that is inside it,
        // since nothing here clamps the index.
        if (questions.get(currentPosition) != null) {
            viewBinding.tvTitle.setText(TextUtils.isEmpty(questions.get(currentPosition).getTitle()) ? "" : questions.get(currentPosition).getTitle());
            // Turns backslash-n sequences into real line breaks, as the list screen does.
            viewBinding.tvContent.setText(TextUtils.isEmpty(questions.get(currentPosition).getMessageContent()) ? "" : questions.get(currentPosition).getMessageContent().replace("\\n", "\n"));
        }

        // With a single question there are no neighbours, so both hints are cleared.
        if (questions.size() == 1) {
            viewBinding.tvLast.setText("");
            viewBinding.tvAfter.setText("");
        } else if (currentPosition > 0) {
            if (questions.get(currentPosition - 1) != null) {
                viewBinding.tvLast.setText(TextUtils.isEmpty(questions.get(currentPosition - 1).getTitle()) ? "" : questions.get(currentPosition - 1).getTitle());
            }
            if (currentPosition == questions.size() - 1) {
                viewBinding.tvAfter.setText("");
            } else {
                viewBinding.tvAfter.setText(TextUtils.isEmpty(questions.get(currentPosition + 1).getTitle()) ? "" : questions.get(currentPosition + 1).getTitle());
            }
        } else {
            // Position 0 with at least two questions: there is no previous title, and the next
            // hint shows item 1's title.
            viewBinding.tvLast.setText("");
            if (questions.get(currentPosition + 1) != null) {
                viewBinding.tvAfter.setText(TextUtils.isEmpty(questions.get(currentPosition + 1).getTitle()) ? "" : questions.get(currentPosition + 1).getTitle());
            }
        }
    }

    /**
     * Nothing to observe, because all data arrives through the intent.
     */
    @Override
    public void addLiveDataObserver() {

    }


    @NonNull
    @Override
    public ActivityQuestiondetailBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityQuestiondetailBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

}
