/*
 * Shows one special agreement clause received through the intent and, for some clause types, lets
 * the user fill in its configured blanks before sending it back. init reads the intent extras,
 * then either only displays the name and content or builds one row per configure entry in
 * llAddInfo. Text rows come from addTextConfigRow, with limits set by applyInputType, and option
 * rows come from addOptionConfigRow, which opens a list dialog. Every edit is written straight
 * into the AgreeConfigure objects held by agreementSafe. Pressing btnAdd runs validateConfigure
 * over those entries in order and stops at the first failure; otherwise it posts a SpecialEvent on
 * the EVENT_MODIFY bus and finishes.
 */
package com.gartevio.shengdachexian1.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySpecialdetailBinding;
import com.example.insurance.databinding.LayoutTkBinding;
import com.example.insurance.databinding.LayoutXxBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.base.bean.AgreeConfigure;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.dialog.DialogListSelect;
import com.gartevio.shengdachexian1.event.SpecialEvent;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpecialDetailActivity extends BaseMvvmActivity<ActivitySpecialdetailBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

    /**
     * Trimmed "specialSource" extra; only "fix" and "selectSpecial" change how the page is built
     * and what btnAdd does.
     */
    public String source;
    /**
     * The clause being shown; its AgreeConfigure list is edited in place by the rows and sent back
     * inside the event.
     */
    public AgreementSafe agreementSafe;
    /**
     * Echoed back unchanged in the SpecialEvent; it is 0 when the extra is absent.
     */
    public int modifyIndex;

    /**
     * Keeps an insertion only if the whole source chunk is one or more characters in
     * U+4E00–U+9FA5; otherwise "" drops it. For example, typing "中a" in one go drops both
     * characters. A deletion has an empty source, which fails the match, but replacing nothing
     * with "" still lets the deletion happen.
     */
    public InputFilter chineseFilter = (src, start, end, dest, dstart, dend) -> {
        String regEx = "[\\u4E00-\\u9FA5]+";//正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(src.toString());
        if (m.matches()) {
            return null;
        }
        return "";
    };

    /**
     * The whole inserted chunk must be letters, or all of it is dropped, as in chineseFilter.
     */
    public InputFilter englishFilter = (src, start, end, dest, dstart, dend) -> {
        // For example, "abc" is kept, while "ab1" is dropped entirely.
        String regEx = "[a-zA-Z]+";//正则表达式
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(src.toString());
        if (m.matches()) {
            return null;
        }
        return "";
    };

    // 过滤代理字符与符号（如表情）
    public InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        // Only the inserted range is scanned. A single surrogate half, as in most emoji, or an
        // OTHER_SYMBOL character drops the whole chunk.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        // null accepts the chunk as typed.
        return null;
    };

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The base activity calls this hook; all setup lives in init.
        init();
    }

    private void init() {

        // Without an intent, source stays null, which TextUtils.isEmpty below treats as empty, so
        // init returns early.
        if (getIntent() != null) {
            source = StringUtils.trimNull(getIntent().getStringExtra("specialSource"));
            agreementSafe = getIntent().getParcelableExtra("agreementSafe");
            modifyIndex = getIntent().getIntExtra("modifyIndex", 0);
        }
        viewBinding.title.setOnLeftClickListener(this);
        if (TextUtils.isEmpty(source) || agreementSafe == null) {
            return;
        }
        // Turns literal backslash-n pairs into real line breaks before any branch shows the
        // content. Because agreementSafe is changed in place, the event posted later carries the
        // converted text.
        if (!TextUtils.isEmpty(agreementSafe.getAgreeContent())) {
            agreementSafe.setAgreeContent(agreementSafe.getAgreeContent().replace("\\n", "\n"));
        }

        // "fix" is view-only: no rows are built and btnAdd is hidden.
        if (source.equals("fix")) {
            viewBinding.tvTitle.setText(agreementSafe.getAgreeName());
            viewBinding.tvContent.setText(agreementSafe.getAgreeContent());
            viewBinding.btnAdd.setVisibility(View.GONE);
        } else if (source.equals("selectSpecial")) {
            if (TextUtils.isEmpty(agreementSafe.getType())){
                return;
            }
            // Types "3" and "5" carry fillable blanks. Entries are read in list order, and any
            // entry with an empty type gets no row; onClick skips the same entries.
            if (agreementSafe.getType().equals("3") || agreementSafe.getType().equals("5")) {
                List<AgreeConfigure> agreeConfigure = agreementSafe.getAgreeConfigure();
                if (agreeConfigure != null && agreeConfigure.size() > 0) {
                    for (AgreeConfigure configure : agreeConfigure) {
                        if (TextUtils.isEmpty(configure.getType())) {
                            continue;
                        }
                        if (configure.getType().equals("OPTION")) {//选项
                            addOptionConfigRow(configure);
                        } else {//其他文本型
                            addTextConfigRow(configure);
                        }
                    }
                    // The layout's button text is replaced with "保存" only when rows exist.
                    viewBinding.llAddInfo.setVisibility(View.VISIBLE);
                    viewBinding.btnAdd.setText("保存");
                } else {
                    // With no configure entries there is nothing to save, so the button is hidden.
                    viewBinding.btnAdd.setVisibility(View.GONE);
                }
                viewBinding.tvTitle.setText(agreementSafe.getAgreeName());
                viewBinding.tvContent.setText(agreementSafe.getAgreeContent());
            } else if (agreementSafe.getType().equals("4")) {
                viewBinding.tvTitle.setText(agreementSafe.getAgreeName());
                viewBinding.tvContent.setText(agreementSafe.getAgreeContent());
                viewBinding.btnAdd.setVisibility(View.GONE);
            }
        }
        // This is reached only when neither early return above fired. Back is bound before them,
        // so after either one only btnAdd has no listener.
        bindClickListeners();

    }

    /**
     * Builds one editable row seeded with configure.msg, with the cursor placed at the end. The
     * watcher copies every change back into configure, so validation and the posted event see the
     * typed text without reading the views again.
     */
    public final void addTextConfigRow(AgreeConfigure configure) {
        LayoutTkBinding binding = LayoutTkBinding.inflate(getLayoutInflater());
        binding.tvKey.setText(configure.getName());
        binding.etValue.setText(configure.getMsg());
        binding.etValue.setSelection(binding.etValue.getText().length());
        binding.etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // configure.type is non-empty here, because init only builds rows for such
                // entries. Calling setText inside the watcher fires it again, but the new text no
                // longer matches these checks, so the loop ends.
                if (configure.getType().equals("DOUBLE")) {
                    // A leading ".", such as ".5", clears the field.
                    if (s.toString().trim().startsWith(".")) {
                        binding.etValue.setText("");
                        binding.etValue.setSelection(0);
                    }
                    // A leading "0" followed by anything other than ".", such as "05", is cut back
                    // to "0"; "0.5" is left alone. startsWith(".", 1) tests the second character.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().startsWith(".", 1)) {
                            binding.etValue.setText(s.subSequence(0, 1));
                            binding.etValue.setSelection(1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the resets above, so configure.msg always
                // matches the field.
                configure.setMsg(binding.etValue.getText().toString());
                L.d("configure.msg", configure.getMsg());
            }
        });
        // Called after the seeding setText, so these filters do not reject the initial msg.
        applyInputType(binding.etValue, configure);
        viewBinding.llAddInfo.addView(binding.getRoot());
    }

    /**
     * The option row shows the current msg. A tap opens the list dialog, whose pick updates both
     * configure and the label.
     */
    public final void addOptionConfigRow(AgreeConfigure configure) {
        LayoutXxBinding binding = LayoutXxBinding.inflate(getLayoutInflater());
        binding.tvKey.setText(configure.getName());
        binding.tvValue.setText(configure.getMsg());
        binding.tvValue.setOnClickListener(view -> showOptionDialog(configure, binding, view));
        viewBinding.llAddInfo.addView(binding.getRoot());
    }

    /**
     * Returns false at the first broken rule after showing a toast. The toast names configure.code
     * when the value is empty and shows min and max when it is out of range. All bounds are
     * inclusive; unknown types only need non-empty text.
     */
    public final boolean validateConfigure(AgreeConfigure configure) {
        if (configure.getType().equals("OPTION")) {
            if (TextUtils.isEmpty(configure.getMsg())) {
                T.showToast("请选择" + configure.getCode() + "处的内容");
                return false;
            }
        } else {
            int max = configure.getMax();
            int min = configure.getMin();
            // The text types compare String.length() with min..max. For example, with min 2 and
            // max 4, "a" and "abcde" fail and "abc" passes.
            switch (configure.getType()) {
                case "EN"://仅英语
                    if (TextUtils.isEmpty(configure.getMsg())) {
                        T.showToast("请输入" + configure.getCode() + "处的英文");
                        return false;
                    }
                    if (configure.getMsg().length() < min || configure.getMsg().length() > max) {
                        T.showToast("请输入" + min + "到" + max + "位的英文");
                        return false;
                    }
                    break;
                case "CH"://仅中文
                    if (TextUtils.isEmpty(configure.getMsg())) {
                        T.showToast("请输入" + configure.getCode() + "处的中文");
                        return false;
                    }
                    if (configure.getMsg().length() < min || configure.getMsg().length() > max) {
                        T.showToast("请输入" + min + "到" + max + "位的中文");
                        return false;
                    }
                    break;
                case "STRING"://文本型
                    if (TextUtils.isEmpty(configure.getMsg())) {
                        T.showToast("请输入" + configure.getCode() + "处的内容");
                        return false;
                    }
                    if (configure.getMsg().length() < min || configure.getMsg().length() > max) {
                        T.showToast("请输入" + min + "到" + max + "位的内容");
                        return false;
                    }
                    break;
                case "DOUBLE"://小数
                    if (TextUtils.isEmpty(configure.getMsg())) {
                        T.showToast("请输入" + configure.getCode() + "处的小数");
                        return false;
                    }
                    // The value is compared as a number against the int bounds. For example, 2.5
                    // passes with min 1 and max 3.
                    double dNum = Double.parseDouble(configure.getMsg());
                    if (dNum < min || dNum > max) {
                        T.showToast("请输入" + min + "到" + max + "之间的小数");
                        return false;
                    }
                    break;
                case "INTEGER"://整数
                    if (TextUtils.isEmpty(configure.getMsg())) {
                        T.showToast("请输入" + configure.getCode() + "处的整数");
                        return false;
                    }
                    int num;
                    // Text that is not a valid int, such as a number larger than
                    // Integer.MAX_VALUE, gets the range toast.
                    try {
                        num = Integer.parseInt(configure.getMsg());
                    } catch (NumberFormatException e) {
                        T.showToast("请输入" + min + "到" + max + "之间的整数");
                        return false;
                    }
                    if (num < min || num > max) {
                        T.showToast("请输入" + min + "到" + max + "之间的整数");
                        return false;
                    }
                    break;
                default:
                    if (TextUtils.isEmpty(configure.getMsg())) {
                        T.showToast("请输入" + configure.getCode() + "处的内容");
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    private void bindClickListeners() {
        // Only btnAdd is bound here; back is bound earlier in init.
        viewBinding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // rl_back closes the page without posting anything.
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.btn_add) {
            // Only "selectSpecial" with type 3, 5 or 4 posts an event; any other combination just
            // finishes.
            if (source.equals("selectSpecial")) {
                if (agreementSafe.getType().equals("3") || agreementSafe.getType().equals("5")) {
                    List<AgreeConfigure> agreeConfigure = agreementSafe.getAgreeConfigure();
                    if (agreeConfigure != null) {
                        // Uses the same empty-type skip as init, so only entries that got a row
                        // are checked. The first failure returns and keeps the page open.
                        for (AgreeConfigure configure : agreeConfigure) {
                            if (TextUtils.isEmpty(configure.getType())) {
                                continue;
                            }
                            if (!validateConfigure(configure)) {
                                return;
                            }
                        }
                    }
                    // Posts event code 2 with modifyIndex and agreementSafe, whose configure
                    // entries already hold the user's values.
                    LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent.class).post(new SpecialEvent(2, modifyIndex, agreementSafe));
                } else if (agreementSafe.getType().equals("4")) {
                    LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent.class).post(new SpecialEvent(2, modifyIndex, agreementSafe));
                }
            }
            finish();
        }
    }

    public final void showOptionDialog(AgreeConfigure configure, LayoutXxBinding
            binding, View view) {
        // A missing or empty option list shows a toast and opens no dialog.
        if (configure.getOption() == null || configure.getOption().size() <= 0) {
            T.showToast("没有选项");
            return;
        }
        // The options are copied into an array for DialogListSelect; the current msg is passed
        // along as well.
        String[] options = new String[configure.getOption().size()];
        configure.getOption().toArray(options);
        new DialogListSelect(SpecialDetailActivity.this, options, str -> {
            // Stores the picked string in configure and mirrors it on the row label.
            configure.setMsg(str);
            binding.tvValue.setText(str);
        }, "特约选项", configure.getMsg()).show();
    }

    @NonNull
    @Override
    public ActivitySpecialdetailBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivitySpecialdetailBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        // The ViewModel is scoped to this activity by ViewModelProvider.
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }


    /**
     * Sets the hint, keyboard type and filters for each type. setFilters replaces any earlier
     * array. LengthFilter caps typing at max, but min is only checked in validateConfigure.
     * INTEGER and DOUBLE get no filters, so their ranges are only enforced on save. An empty or
     * unknown type leaves the EditText unchanged.
     */
    public final void applyInputType(EditText etValue, AgreeConfigure configure) {
        if (TextUtils.isEmpty(configure.getType())) return;

        int max = configure.getMax();
        int min = configure.getMin();

        switch (configure.getType()) {
            case "EN":
                etValue.setHint("请输入" + min + "到" + max + "位的英文");
                // The visible-password variation stops most keyboards from offering word
                // suggestions.
                etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // Filters run in array order: englishFilter rejects first, then LengthFilter trims
                // what passes. For example, with max 5, pasting "abcdefg" into an empty field
                // keeps "abcde".
                etValue.setFilters(new InputFilter[]{englishFilter, new InputFilter.LengthFilter(configure.getMax())});
                break;
            case "CH":
                etValue.setHint("请输入" + min + "到" + max + "位的中文");
                etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // Same order as EN: non-Chinese chunks are dropped before the length cap applies.
                etValue.setFilters(new InputFilter[]{chineseFilter, new InputFilter.LengthFilter(configure.getMax())});
                break;
            case "STRING":
                etValue.setHint("请输入" + min + "到" + max + "位的内容");
                etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                // The emoji check runs first, then the max-length cap.
                etValue.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(configure.getMax())});
                break;
            case "INTEGER":
                etValue.setHint("请输入" + min + "到" + max + "之间的整数");
                etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case "DOUBLE":
                etValue.setHint("请输入" + min + "到" + max + "之间的小数");
                etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
        }

    }

}
