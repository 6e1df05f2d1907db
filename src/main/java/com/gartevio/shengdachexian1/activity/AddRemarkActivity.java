/*
 * Lets the user write a remark on a customer, tag it with fixed labels and optionally set a
 * reminder time, then sends it through CustomerOrderViewModel.addRemark. initView wires the
 * clicks, builds the six tags and then fills the form from a Memo passed in the intent, so a memo
 * with a uuid is edited rather than created. Tag clicks and restored tags keep selectedTags in
 * step with the check flags in tags. remindDate is shared between the memo, the date dialog, the
 * expiry check and the request. The observed response posts refresh and memo events and closes the
 * screen.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityAddremarkBinding;
import com.example.insurance.databinding.LayoutTagBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.example.mvvm.dialog.DialogTool;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.Tag;
import com.gartevio.shengdachexian1.base.response.MarkResponse;
import com.gartevio.shengdachexian1.dialog.DateDialog;
import com.gartevio.shengdachexian1.event.MemoEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.vm.CustomerOrderViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddRemarkActivity extends BaseMvvmActivity<ActivityAddremarkBinding, CustomerOrderViewModel> implements View.OnClickListener {

    @Override
    public void addLiveDataObserver() {
        // Success goes to handleMarkResponse, errors are shown as a toast, and the third callback
        // toggles setLoadingDialogVisible while the request runs.
        viewModel.getMarkResponseMutableResourceLiveData().observe(this,
                this::handleMarkResponse, T::showToast, this::setLoadingDialogVisible);
    }

    public final void handleMarkResponse(MarkResponse data) {
        if (data.isSuccess()) {
            hideSoftWindow();
            // Every successful save posts a RefreshEvent tagged CAR to listeners of
            // EVENT_SAVECUSTOMERSUCCESS, whether the memo was new or edited.
            LiveEventBus.get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
            // A memo that was absent, had no uuid or is flagged first counts as new, so the saved
            // record is rebuilt from the response fields, including the server's uuid, and posted
            // as a MemoEvent; edits of an existing memo only get the refresh event.
            if (this.memo == null || TextUtils.isEmpty(this.memo.getUuid()) || this.memo.isFirst()) {
                Memo madeMemo = new Memo();
                madeMemo.setRemindDate(data.getRemindDate());
                madeMemo.setIsRemind(data.getIsRemind());
                madeMemo.setInDate(data.getInDate());
                madeMemo.setMark(data.getMark());
                madeMemo.setUuid(data.getUuid());
                madeMemo.setMarkTag(data.getMarkTag());
                LiveEventBus.get(Contacts.EVENT_MEMO, MemoEvent.class).post(new MemoEvent(madeMemo));
            }
            finish();
        } else {
            // On failure the screen stays open with the entered data and the response desc is
            // shown.
            T.showToast(data.getDesc());
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        viewBinding.addRemarkTitle.setOnLeftClickListener(this);
        viewBinding.addRemarkTitle.setOnRightTextClickListener(this);
        viewBinding.btnSave.setOnClickListener(this);
        viewBinding.tvWarnTime.setOnClickListener(this);
        viewBinding.etAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 37 characters gives "37/200"; the
                // count is only displayed, and nothing here stops longer input.
                viewBinding.tvTextLength.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/200", s.toString().length()));
            }
        });

        // initTags must run before fillMemo, because restoreTagSelection matches the memo's labels
        // against the tags list; with an empty list no tag would be restored.
        initTags();
        fillMemo();

    }

    public final void fillMemo() {
        if (getIntent() != null) {
            // A missing extra leaves memo null, which submitRemark turns into an empty customer id
            // and uuid.
            memo = getIntent().getParcelableExtra(Contacts.intentMemo);
        }
        // Only a memo with a uuid is prefilled; a memo without one still supplies its customer id
        // to submitRemark.
        if (memo != null && !TextUtils.isEmpty(memo.getUuid())) {//备忘编辑
            viewBinding.etAdd.setText(TextUtils.isEmpty(this.memo.getMark()) ? "" : this.memo.getMark());
            // Puts the cursor after the prefilled text.
            viewBinding.etAdd.setSelection(viewBinding.etAdd.getText().length());
            viewBinding.swWarn.setChecked(this.memo.getIsRemind() != 0);//是否开启提醒
            if (!TextUtils.isEmpty(this.memo.getRemindDate())) {//设置默认展示时间
                // remindDate keeps the stored string that isRemindExpired parses and the request
                // sends; only the label shows it reformatted by strTostrYMDH.
                remindDate = this.memo.getRemindDate();
                viewBinding.tvWarnTime.setText(DateUtils.strTostrYMDH(remindDate));
            }
            // Only isRemind == 1 is rechecked, so the switch set above is turned off again when
            // the stored time is now or earlier, while remindDate itself is kept.
            if (this.memo.getIsRemind() == 1
                    && !TextUtils.isEmpty(this.memo.getRemindDate())
                    && isRemindExpired()) {//开启了提醒 且 提醒时间已过期时
                viewBinding.swWarn.setChecked(false);//取消提醒
            }
            restoreTagSelection(memo.getMarkTag());
        }
    }

    ///-------------------------------------标签部分------------------------------------------
    public final void initTags() {
        // Clearing first keeps exactly six entries if initTags runs again; indexes in this list
        // are the grid positions used by onTagItemClick and bindTag.
        tags.clear();
        tags.add(new Tag("快到期", false));
        tags.add(new Tag("有意向", false));
        tags.add(new Tag("过户车", false));
        tags.add(new Tag("特种车", false));
        tags.add(new Tag("公司车", false));
        tags.add(new Tag("新车", false));
        tagAdapter = new TagAdapter(tags);
        viewBinding.gvTag.setAdapter(tagAdapter);
        viewBinding.gvTag.setOnItemClickListener(this::onTagItemClick);
    }

    //提醒时间是否已过期
    public final boolean isRemindExpired() {
        Date d = new Date();
        // A time equal to now counts as expired because of the <= comparison. Callers guard
        // against an unset value: fillMemo checks the memo's remind date is non-empty and onClick
        // checks the time label is non-empty first.
        return DateUtils.ymdhmsToDate(remindDate).getTime() <= d.getTime();
    }

    public final void onTagItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped tag, redraws the grid, then rebuilds selectedTags from every check
        // flag, so selectedTags follows grid order rather than click order.
        this.tags.get(position).setCheck(!this.tags.get(position).isCheck());
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        updateSelectedTags();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_save) {//点击保存
            // Whitespace-only text counts as empty, matching the trimmed text that submitRemark
            // sends.
            if (TextUtils.isEmpty(viewBinding.etAdd.getText().toString().trim())) {//没输入
                T.showToast("请输入备注信息");
                return;
            }
            // The reminder checks only apply with the switch on; with it off the stored remindDate
            // is ignored and an empty date is sent.
            if (viewBinding.swWarn.isChecked()) {//开启了提醒
                if (TextUtils.isEmpty(viewBinding.tvWarnTime.getText().toString().trim())) {//没有选择提醒时间
                    T.showToast("请选择跟踪提醒时间");
                    return;
                } else if (isRemindExpired()) {//所选提醒时间过期
                    DialogTool.createOneBtnErrorStyleTwo(this, 2, "提示",
                            "选择的时间小于当前时间，提醒功能无效，请知晓。",
                            Gravity.CENTER, com.example.common.R.color.c_333333, "重新设置",
                            v -> ((Dialog) v.getTag()).dismiss());
                    return;
                }
            }
            //提交API
            submitRemark();
        } else if (view.getId() == R.id.rl_back) {
            hideSoftWindow();
            finish();
        } else if (view.getId() == R.id.tv_warnTime) {

            showDateDialog();
            // showDateDialog creates the dialog only on first use, so later opens reuse the same
            // dialog instead of rebuilding it from remindDate.
            dateDialog.show();
        } else if (view.getId() == R.id.btn_ok) {
            // The date dialog was given this activity as its click listener, so its btn_ok arrives
            // here; the chosen time replaces remindDate and the label, and the reminder is
            // switched on.
            remindDate = dateDialog.getTime();
            viewBinding.tvWarnTime.setText(DateUtils.strTostrYMDH(remindDate));
            viewBinding.swWarn.setChecked(true);//选择时间后自动开启提醒
            dateDialog.dismiss();
        } else if (view.getId() == R.id.tv_next) {
            DialogTool.createTwoButErrorStyleTwo(this,
                    4,
                    "删除备忘记录",
                    false,
                    "是否确认删除该条备忘记录，一旦删除无法找回",
                    Gravity.CENTER,
                    com.example.common.R.color.c_333333,
                    "确认删除",
                    "取消",
                    v -> ((Dialog) v.getTag()).dismiss(),
                    v -> ((Dialog) v.getTag()).dismiss()
            );
        }
    }

    public final void submitRemark() {
        // Arguments go in this order: token, customer id, trimmed text, uuid, joined tags, remind
        // flag 1 or 0, remind date. Without a memo the customer id and uuid are empty, and the
        // date is sent only with the switch on.
        viewModel.addRemark(
                SpUtils.getInstance().getToken(),
                memo == null ? "" : memo.getCustomerId(),
                viewBinding.etAdd.getText().toString().trim(),
                memo == null ? "" : memo.getUuid(),
                getSelectedTagText(),
                viewBinding.swWarn.isChecked() ? 1 : 0,
                viewBinding.swWarn.isChecked() ? remindDate : "");
    }
    ///----------------------------------------------------------------------------------------

    ///----------------------------------------tags-------------------------------------------
    //标签种类
    public final List<Tag> tags = new ArrayList<>();
    //选中过的标签
    public final List<Tag> selectedTags = new ArrayList<>();
    /**
     * Created in initTags; the null checks before notifyDataSetChanged cover calls made before
     * that.
     */
    public TagAdapter tagAdapter;

    public final void updateSelectedTags() {
        // Rebuilt from scratch on each call, so a tag can never appear twice.
        selectedTags.clear();
        for (Tag model : tags) {
            if (model.isCheck()) {
                selectedTags.add(model);
            }
        }
    }

    public final String getSelectedTagText() {
        if (selectedTags.size() <= 0) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            for (Tag model : selectedTags) {
                result.append(model.getText()).append(";");
            }
            // Every label is followed by ";", so the trailing one is dropped: selecting 快到期 and 新车
            // builds "快到期;新车;" and returns "快到期;新车".
            return result.substring(0, result.toString().lastIndexOf(";"));
        }
    }

    //根据跟进记录的 markTag 标签 赋值选中
    public final void restoreTagSelection(String markTag) {
        if (TextUtils.isEmpty(markTag)) {
            return;
        }
        // Labels that match no known tag are ignored, and checks already set are never cleared
        // here, so a second call can only add selections.
        String[] tagArray = markTag.split(";");
        for (String tag : tagArray) {
            for (Tag item : tags) {
                if (tag.equals(item.getText())) {
                    item.setCheck(true);
                }
            }
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        updateSelectedTags();
    }

    ///----------------------------------------------------------------------------------------
    //添加跟进记录用到的参数
    public Memo memo;

    /**
     * Binds each Tag to a LayoutTagBinding cell; it is built over the activity's own tags list, so
     * flipping a flag and calling notifyDataSetChanged is enough to restyle a cell.
     */
    public class TagAdapter extends BaseListViewBindingAdapter<Tag, LayoutTagBinding> {


        public TagAdapter(List<Tag> list) {
            super(list);
        }

        @Override
        public LayoutTagBinding onBindingView(LayoutInflater inflater) {
            return LayoutTagBinding.inflate(inflater);
        }

        @Override
        public void onBindingData(BaseHolder holder, Tag entity, int position) {
            bindTag(holder, entity, position);
        }

        public void bindTag(BaseHolder holder, Tag entity, int position) {
            if (entity != null) {
                ((LayoutTagBinding) holder.getViewBinding()).tvItem.setText(tags.get(position).getText());
                // Checked tags use the bg_2e81f4_cor2 background with c_FFFFFF text, and unchecked
                // ones use bg_f8f8f8_cor2 with c_222222 text.
                if (entity.isCheck()) {
                    ((LayoutTagBinding) holder.getViewBinding()).tvItem.setBackgroundResource(com.example.common.R.drawable.bg_2e81f4_cor2);
                    ((LayoutTagBinding) holder.getViewBinding()).tvItem.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
                } else {
                    ((LayoutTagBinding) holder.getViewBinding()).tvItem.setBackgroundResource(com.example.common.R.drawable.bg_f8f8f8_cor2);
                    ((LayoutTagBinding) holder.getViewBinding()).tvItem.setTextColor(UIUtils.getColor(com.example.common.R.color.c_222222));
                }
            }
        }
    }


    //----------------------------日期选择器---------------------------------
    public DateDialog dateDialog;

    public final void showDateDialog() {
        // Built once; remindDate seeds the wheel only when it is already set at creation, e.g.
        // restored from an edited memo.
        if (dateDialog == null) {
            if (TextUtils.isEmpty(remindDate)) {
                dateDialog = new DateDialog(this);
            } else {
                dateDialog = new DateDialog(this, remindDate);
            }
            dateDialog.setWheelOnclickListener(this);
        }
    }

    /**
     * Holds the reminder time string from the memo or the date dialog; it stays null until one of
     * them sets it.
     */
    public String remindDate;

    @NonNull
    @Override
    public CustomerOrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(CustomerOrderViewModel.class);
    }

    @NonNull
    @Override
    public ActivityAddremarkBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityAddremarkBinding.inflate(inflater);
    }
}
