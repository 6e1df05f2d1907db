/*
 * Shows a screen of common questions: a grid of five category tabs above a list of questions that
 * expand in place. Tapping a tab highlights it at once and asks ProcessViewModel for that
 * category, passing the tab position plus one as the type. The observed LiveData puts the
 * questions into the list on success; on failure or error, it moves the highlight back to the tab
 * whose questions are still shown. requestedTabIndex and shownTabIndex keep the highlight and the
 * list in step, and the title bar's right icon opens a dialog for calling a phone number.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.CallPhoneUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.databinding.ActivityQuestionBinding;
import com.example.insurance.databinding.LayoutQuestionTabBinding;
import com.example.insurance.databinding.LayoutQuestionitemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.Question;
import com.gartevio.shengdachexian1.base.response.QuestionListResponse;
import com.gartevio.shengdachexian1.dialog.DialogCall;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.vm.ProcessViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常见问题
 */
public class QuestionActivity extends BaseMvvmActivity<ActivityQuestionBinding, ProcessViewModel> implements View.OnClickListener {

    public QuestionAdapter questionAdapter;

    public ArrayList<Question> questions;

    /**
     * The order of this array sets the request type: index i asks for type i + 1, so the third
     * title requests type 3.
     */
    public static final String[] tabTitles = new String[]{"报价", "核保", "支付", "订单", "客户"};
    public TabAdapter tabAdapter;

    public int currentId;

    /**
     * Tab whose questions the list currently shows, and tab of the latest request.
     */
    private int shownTabIndex = 0;
    /**
     * Both indexes start at 0 because initTabs first requests type 1, whose index is 0.
     */
    private int requestedTabIndex = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            currentId = getIntent().getIntExtra("currentId", 0);
        }

        // Set before any adapter exists, so llEmpty shows while no questions have loaded or when a
        // category returns none.
        bindEmptyView();
        // Starts the first request as well as filling the tab grid.
        initTabs();
        bindListeners();
    }

    private void bindListeners() {
        viewBinding.gvTab.setOnItemClickListener((parent, view, position, id) ->
                onTabItemClick(parent, view, position, id));
        viewBinding.questionTitle.setOnLeftClickListener(view -> onBackClick(view));
        viewBinding.questionTitle.setOnRightDrableClickListener(this);
        viewBinding.lvQuestionList.setOnItemClickListener((parent, view, position, id) ->
                onQuestionItemClick(parent, view, position, id));
    }

    // Toggles the clicked question's description and collapses all others
    private void onQuestionItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The guard skips taps before any list has loaded. The toggle turns 0 into 1 and any other
        // value into 0, then clears every other row, so at most one answer is open. For example,
        // tapping row 2 while row 0 is open opens row 2 and closes row 0.
        if (questions != null && questions.size() > 0) {
            questions.get(position).setShowDesc(questions.get(position).getShowDesc() == 0 ? 1 : 0);
            for (int i = 0; i < questions.size(); i++) {
                if (position != i) {
                    questions.get(i).setShowDesc(0);
                }
            }
            if (questionAdapter != null) {
                // Rebinds every row so that bindQuestionItem draws the new showDesc flags and
                // arrows.
                questionAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void bindEmptyView() {
        viewBinding.lvQuestionList.setEmptyView(viewBinding.llEmpty);
    }


    private void initTabs() {
        // TabAdapter.selectedIndex starts at 0, so the first tab is highlighted to match
        // requestQuestions(1).
        tabAdapter = new TabAdapter(Arrays.asList(tabTitles));
        viewBinding.gvTab.setAdapter(tabAdapter);
        requestQuestions(1);
    }


    public final void requestQuestions(int type) {
        // Converts the 1-based type to the 0-based tab index (type 3 becomes index 2) before the
        // request goes out with the stored token. onQuestionsLoaded then knows which tab the
        // response belongs to.
        requestedTabIndex = type - 1;
        viewModel.getQuestionList(SpUtils.getInstance().getToken(), type);
    }


    public final void onQuestionsLoaded(QuestionListResponse response) {
        if (response.isSuccess()) {
            questions = response.getQuestions();
            // shownTabIndex moves only on success, so a later failed request can still return the
            // highlight to the tab whose list is on screen.
            shownTabIndex = requestedTabIndex;
            // The adapter is created on the first successful response and given the same list
            // object as questions. Later responses replace its data through setData.
            if (questionAdapter == null) {
                questionAdapter = new QuestionAdapter(questions);
                viewBinding.lvQuestionList.setAdapter(questionAdapter);
            } else {
                questionAdapter.setData(questions);
            }
        } else {
            // On failure the previously shown list stays and the highlight returns to its tab.
            T.showToast(response.getDesc());
            tabAdapter.selectTab(shownTabIndex);
        }

    }

    /**
     * 点击拨打电话
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.example.insurance.R.id.iv_next) {
            // Returns early when ButtonUtils reports a rapid repeat tap, so a double tap does not
            // open two dialogs.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // The dialog offers the stored sale phone number, or the call_phone string when none
            // is stored. Its callback passes the chosen number to dialPhone.
            DialogCall mDialogCall = new DialogCall(this, phone -> dialPhone(phone), TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(com.example.common.R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo());
            mDialogCall.show();
        }
    }

    public final void dialPhone(String phoneNo) {
        CallPhoneUtil.dialPhone(this, phoneNo);
    }

    @Override
    public void addLiveDataObserver() {
        // Registers three callbacks: the response, an error message, and the loading flag. The
        // error callback restores the highlight exactly like the failure branch of
        // onQuestionsLoaded.
        viewModel.getQuestionListResponseMutableResourceLiveData().observe(this,
                response -> onQuestionsLoaded(response),
                errorMsg -> {
                    T.showToast(errorMsg);
                    tabAdapter.selectTab(shownTabIndex);
                },
                isShow -> setLoadingDialogVisible(isShow));

    }

    @NonNull
    @Override
    public ActivityQuestionBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityQuestionBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public ProcessViewModel createViewModel() {
        return new ViewModelProvider(this).get(ProcessViewModel.class);
    }

    public final void onTabItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight moves before the response arrives. onQuestionsLoaded or the error callback
        // moves it back if the request fails.
        tabAdapter.selectTab(position);
        requestQuestions(position + 1);
    }

    public static class QuestionAdapter extends BaseListViewBindingAdapter<Question, LayoutQuestionitemBinding> {

        public QuestionAdapter(List<Question> datas) {
            super(datas);
        }

        @Override
        public LayoutQuestionitemBinding onBindingView(LayoutInflater layoutInflater) {
            return LayoutQuestionitemBinding.inflate(layoutInflater);
        }

        @Override
        public void onBindingData(BaseHolder<LayoutQuestionitemBinding> baseHolder, Question data, int position) {
            bindQuestionItem(baseHolder, data, position);
        }

        public void bindQuestionItem(BaseHolder<LayoutQuestionitemBinding> baseHolder, Question question, int position) {
            if (question != null) {
                baseHolder.getViewBinding().tvTitle.setText(TextUtils.isEmpty(question.getTitle()) ? "" : question.getTitle());
                // Turns the two-character sequence backslash-n in the stored content into real
                // line breaks, so "a\nb" as sent shows on two lines.
                baseHolder.getViewBinding().tvDesc.setText(TextUtils.isEmpty(question.getMessageContent()) ? "" : question.getMessageContent().replace("\\n", "\n"));
                // Only a showDesc of 1 expands the answer and shows the up icon; any other value
                // collapses it and shows the down icon.
                if (question.getShowDesc() == 1) {
                    baseHolder.getViewBinding().llDesc.setVisibility(View.VISIBLE);
                    baseHolder.getViewBinding().ivTag.setImageResource(com.example.insurance.R.mipmap.icon_up1);
                } else {
                    baseHolder.getViewBinding().llDesc.setVisibility(View.GONE);
                    baseHolder.getViewBinding().ivTag.setImageResource(com.example.insurance.R.mipmap.icon_down1);
                }

            }
        }
    }

    public static class TabAdapter extends BaseListViewBindingAdapter<String, LayoutQuestionTabBinding> {
        public int selectedIndex = 0;

        public TabAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public LayoutQuestionTabBinding onBindingView(LayoutInflater layoutInflater) {
            return LayoutQuestionTabBinding.inflate(layoutInflater);
        }

        @Override
        public void onBindingData(BaseHolder<LayoutQuestionTabBinding> baseHolder, String data, int position) {
            bindTabItem(baseHolder, data, position);
        }

        public void bindTabItem(BaseHolder<LayoutQuestionTabBinding> baseHolder, String title, int position) {
            baseHolder.getViewBinding().tvItem.setText(title);
            // Only the row at selectedIndex gets the selected text colour and background; every
            // other row is reset, because list rows are reused.
            if (selectedIndex == position) {
                baseHolder.getViewBinding().tvItem.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
                baseHolder.getViewBinding().tvItem.setBackgroundResource(com.example.common.R.drawable.bg_2e81f4_cor2);
            } else {
                baseHolder.getViewBinding().tvItem.setTextColor(UIUtils.getColor(com.example.common.R.color.c_222222));
                baseHolder.getViewBinding().tvItem.setBackgroundResource(com.example.common.R.color.c_FFFFFF);
            }
        }

        public void selectTab(int position) {
            selectedIndex = position;
            // Redraws every tab so the previously highlighted one loses its styling.
            notifyDataSetChanged();
        }
    }

}
