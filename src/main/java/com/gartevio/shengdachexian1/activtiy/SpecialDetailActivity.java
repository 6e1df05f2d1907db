/*
 * Shows one special-agreement entry passed in through the launching Intent and, for editable
 * kinds, builds one input row per configuration item. init reads the extras and picks a mode:
 * "fix" and type "4" only display the name and content, while "selectSpecial" with type "3" or "5"
 * inflates picker rows or typed text rows. Each row writes its value straight back into its
 * AgreeConfigure object, so agreementSafe, shared by the rows and the save button, carries the
 * user's edits. On save, isCheck validates the items one by one, then a SpecialEvent with
 * modifyIndex is posted on the EVENT_MODIFY channel and the page closes.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AgreeConfigure;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.dialog.DialogListSelect;
import com.gartevio.shengdachexian1.event.SpecialEvent;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.List;
import java.util.regex.Pattern;

public class SpecialDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar title;
    private TextView tvTitle;
    private TextView tvContent;
    private LinearLayout llAddInfo;
    private Button btnAdd;
    /**
     * Mode key from the "specialSource" extra: "fix" is display only, and "selectSpecial" allows
     * editing and saving.
     */
    private String source;
    /**
     * Its AgreeConfigure items are changed in place by the rows, and the same object is what gets
     * posted back on save.
     */
    private AgreementSafe agreementSafe;
    /**
     * Echoed back in the posted SpecialEvent. It is 0 when the extra is absent.
     */
    private int modifyIndex = 0;

    /**
     * Each chained lookup runs only if the previous one succeeded, so after a throw the later
     * fields are still null.
     */
    @Override
    protected void initViews() {
        // The first view that cannot be found is reported by its resource name
        int missingId;
        if ((btnAdd = findViewById(R.id.btn_add)) == null) {
            missingId = R.id.btn_add;
        } else if ((llAddInfo = findViewById(R.id.ll_addInfo)) == null) {
            missingId = R.id.ll_addInfo;
        } else if ((title = findViewById(R.id.title)) == null) {
            missingId = R.id.title;
        } else if ((tvContent = findViewById(R.id.tv_content)) == null) {
            missingId = R.id.tv_content;
        } else if ((tvTitle = findViewById(R.id.tv_title)) == null) {
            missingId = R.id.tv_title;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    protected void init() {
        // The extras fill source, agreementSafe and modifyIndex, which init and onClick read
        // later.
        if (null != getIntent()) {
            source = StringUtils.trimNull(getIntent().getStringExtra("specialSource"));
            agreementSafe = getIntent().getParcelableExtra("agreementSafe");
            modifyIndex = getIntent().getIntExtra("modifyIndex", 0);
        }
        title.setOnLeftClickListener(this);
        // Without a mode or an agreement, the views keep their layout defaults.
        if (TextUtils.isEmpty(source) || agreementSafe == null) return;
        if (!TextUtils.isEmpty(agreementSafe.getAgreeContent())) {
            // Turns the two-character sequence backslash-n into a real line break, so "a\nb" as
            // typed text shows as two lines.
            agreementSafe.setAgreeContent(agreementSafe.getAgreeContent().replace("\\n", "\n"));
        }
        if (source.equals("fix")) {
            tvTitle.setText(agreementSafe.getAgreeName());
            tvContent.setText(agreementSafe.getAgreeContent());
            btnAdd.setVisibility(View.GONE);
        } else if (source.equals("selectSpecial")) {
            if (TextUtils.isEmpty(agreementSafe.getType()))
                return;
            // Types "3" and "5" are the editable kinds. Rows are added in list order.
            if (agreementSafe.getType().equals("3") || agreementSafe.getType().equals("5")) {
                List<AgreeConfigure> agreeConfigure = agreementSafe.getAgreeConfigure();
                if (agreeConfigure != null && agreeConfigure.size() > 0) {
                    for (AgreeConfigure configure : agreeConfigure) {
                        // Items with an empty type get no row, and isCheck skips them too at save
                        // time.
                        if (TextUtils.isEmpty(configure.getType())) continue;
                        // "OPTION" gets a picker row. Every other non-empty type gets a text row,
                        // even a type setEdit does not recognise.
                        if (configure.getType().equals("OPTION")) {
                            addXxView(configure);
                        } else {
                            addTkView(configure);
                        }
                    }
                    llAddInfo.setVisibility(View.VISIBLE);
                    btnAdd.setText("保存");
                } else {
                    // With no configuration items there is nothing to save, so the button is
                    // hidden.
                    btnAdd.setVisibility(View.GONE);
                }
                tvTitle.setText(agreementSafe.getAgreeName());
                tvContent.setText(agreementSafe.getAgreeContent());
            } else if (agreementSafe.getType().equals("4")) {
                tvTitle.setText(agreementSafe.getAgreeName());
                tvContent.setText(agreementSafe.getAgreeContent());
                btnAdd.setVisibility(View.GONE);
            }
        }
        // This is reached only when init did not return early. Back is bound before the returns,
        // so after either one only btnAdd has no listener.
        myEvent();
    }

    private void myEvent() {
        btnAdd.setOnClickListener(this);
    }

    /**
     * Builds a key/value row whose value is chosen from a list rather than typed.
     */
    private void addXxView(AgreeConfigure configure) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_xx, null);
        TextView tv_key = view.findViewById(R.id.tv_key);
        TextView tv_value = view.findViewById(R.id.tv_value);
        tv_key.setText(configure.getName());
        tv_value.setText(configure.getMsg());
        // Tapping copies the option list into an array for DialogListSelect and passes the current
        // msg as the preselected value. A pick updates both the model and the label.
        tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty option list only shows a toast, and msg stays unchanged.
                if (configure.getOption() != null && configure.getOption().size() > 0) {
                    String[] list = new String[configure.getOption().size()];
                    configure.getOption().toArray(list);
                    new DialogListSelect(SpecialDetailActivity.this, list, new DialogListSelect.OnItemSelectListener() {
                        @Override
                        public void setOnItemClick(String select) {
                            configure.setMsg(select);
                            tv_value.setText(select);
                        }
                    }, "特约选项", configure.getMsg()).show();
                } else {
                    T.showToast("没有选项");
                }
            }
        });
        llAddInfo.addView(view);
    }

    /**
     * Builds a key/value row with an EditText that starts from the item's current msg.
     */
    private void addTkView(AgreeConfigure configure) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tk, null);
        TextView tv_key = view.findViewById(R.id.tv_key);
        EditText et_value = view.findViewById(R.id.et_value);
        tv_key.setText(configure.getName());
        et_value.setText(configure.getMsg());
        // Puts the cursor after any prefilled text.
        et_value.setSelection(et_value.getText().length());
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cleans DOUBLE input as it is typed. Tracing: "." or " ." is cleared. "05" starts
                // with 0, is longer than one character and has no '.' second, so it is cut back to
                // "0". "0.5" is kept. Each setText fires the watcher again, but the shortened text
                // then passes unchanged.
                if (configure.getType().equals("DOUBLE")) {
                    if (s.toString().trim().startsWith(".")) {
                        et_value.setText("");
                        et_value.setSelection(0);
                        return;
                    }
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1 && !s.toString().startsWith(".", 1)) {
                        et_value.setText(s.subSequence(0, 1));
                        et_value.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, including the corrections above, so msg always mirrors
                // the field.
                configure.setMsg(et_value.getText().toString());
                L.d("configure.msg", configure.getMsg());
            }
        });
        // Applied after the watcher is added. setFilters replaces any filters the layout set.
        setEdit(et_value, configure);
        llAddInfo.addView(view);
    }

    /**
     * Sets the hint and keyboard by type. INTEGER and DOUBLE get no filters, so their range is
     * enforced only by isCheck at save. CH, EN and STRING get a character filter plus a length cap
     * at max, while min is checked only at save.
     */
    private void setEdit(EditText edt, AgreeConfigure configure) {
        if (TextUtils.isEmpty(configure.getType())) return;
        int max = configure.getMax();
        int min = configure.getMin();
        if (configure.getType().equals("INTEGER")) {
            edt.setHint("请输入" + min + "到" + max + "之间的整数");
            edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (configure.getType().equals("DOUBLE")) {
            edt.setHint("请输入" + min + "到" + max + "之间的小数");
            edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (configure.getType().equals("CH")) {
            edt.setHint("请输入" + min + "到" + max + "位的中文");
            edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            edt.setFilters(new InputFilter[]{cHFilter, new InputFilter.LengthFilter(configure.getMax())});
        } else if (configure.getType().equals("EN")) {
            edt.setHint("请输入" + min + "到" + max + "位的英文");
            edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            edt.setFilters(new InputFilter[]{eNFilter, new InputFilter.LengthFilter(configure.getMax())});
        } else if (configure.getType().equals("STRING")) {
            edt.setHint("请输入" + min + "到" + max + "位的内容");
            edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            edt.setFilters(new InputFilter[]{eMoFilter, new InputFilter.LengthFilter(configure.getMax())});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialdetail;
    }

    @Override
    public String getTAG() {
        return null;
    }

    /**
     * Handles both the title bar's back view and the save button.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            this.finish();
        } else if (id == R.id.btn_add) {
            // In any other mode the button just closes the page without posting.
            if (source.equals("selectSpecial")) {
                if (agreementSafe.getType().equals("3") || agreementSafe.getType().equals("5")) {
                    List<AgreeConfigure> agreeConfigures = agreementSafe.getAgreeConfigure();
                    if (agreeConfigures != null) {
                        for (AgreeConfigure configure : agreeConfigures) {
                            // Items with an empty type were never given a row, so they are not
                            // validated.
                            if (TextUtils.isEmpty(configure.getType())) continue;
                            // Stay on the page while an entry is invalid
                            if (!isCheck(configure)) return;
                        }
                    }
                    // Sends the agreement, now holding the edited msg values, together with
                    // modifyIndex.
                    LiveEventBus.get().with(Contacts.EVENT_MODIFY, SpecialEvent.class).post(new SpecialEvent(2, modifyIndex, agreementSafe));
                } else if (agreementSafe.getType().equals("4")) {
                    LiveEventBus.get().with(Contacts.EVENT_MODIFY, SpecialEvent.class).post(new SpecialEvent(2, modifyIndex, agreementSafe));
                }
            }
            finish();
        }
    }

    /**
     * Returns true when the item's msg satisfies its type, and otherwise shows a toast and returns
     * false. An empty msg is reported by the item's code, and an out-of-range value by its
     * min/max.
     */
    private boolean isCheck(AgreeConfigure configure) {
        if (configure.getType().equals("OPTION")) {
            if (TextUtils.isEmpty(configure.getMsg())) {
                T.showToast("请选择" + configure.getCode() + "处的内容");
                return false;
            }
        } else {
            int max = configure.getMax();
            int min = configure.getMin();
            if (configure.getType().equals("INTEGER")) {
                if (TextUtils.isEmpty(configure.getMsg())) {
                    T.showToast("请输入" + configure.getCode() + "处的整数");
                    return false;
                }
                int temp;
                try {
                    // A value that does not parse, such as "abc", is rejected with the range
                    // message.
                    temp = Integer.parseInt(configure.getMsg());
                } catch (NumberFormatException e) {
                    T.showToast("请输入" + min + "到" + max + "之间的整数");
                    return false;
                }
                // Bounds are inclusive. With min 1 and max 10, "10" passes and "0" fails.
                if (temp < min || temp > max) {
                    T.showToast("请输入" + min + "到" + max + "之间的整数");
                    return false;
                }
            } else if (configure.getType().equals("DOUBLE")) {
                if (TextUtils.isEmpty(configure.getMsg())) {
                    T.showToast("请输入" + configure.getCode() + "处的小数");
                    return false;
                }
                double temp = Double.parseDouble(configure.getMsg());
                // Compares against the int bounds. With min 1 and max 5, "5.0" passes and "5.01"
                // fails.
                if (temp < min || temp > max) {
                    T.showToast("请输入" + min + "到" + max + "之间的小数");
                    return false;
                }
            } else if (configure.getType().equals("CH")) {
                if (TextUtils.isEmpty(configure.getMsg())) {
                    T.showToast("请输入" + configure.getCode() + "处的中文");
                    return false;
                }
                // Counts UTF-16 units. With min 2 and max 4, a single ideograph fails and four
                // pass.
                if (configure.getMsg().length() < min || configure.getMsg().length() > max) {
                    T.showToast("请输入" + min + "到" + max + "位的中文");
                    return false;
                }
            } else if (configure.getType().equals("EN")) {
                if (TextUtils.isEmpty(configure.getMsg())) {
                    T.showToast("请输入" + configure.getCode() + "处的英文");
                    return false;
                }
                if (configure.getMsg().length() < min || configure.getMsg().length() > max) {
                    T.showToast("请输入" + min + "到" + max + "位的英文");
                    return false;
                }
            } else if (configure.getType().equals("STRING")) {
                if (TextUtils.isEmpty(configure.getMsg())) {
                    T.showToast("请输入" + configure.getCode() + "处的内容");
                    return false;
                }
                if (configure.getMsg().length() < min || configure.getMsg().length() > max) {
                    T.showToast("请输入" + min + "到" + max + "位的内容");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(configure.getMsg())) {
                    T.showToast("请输入" + configure.getCode() + "处的内容");
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * The whole inserted text must be ideographs in the range U+4E00 to U+9FA5, or the insertion
     * is dropped by returning "". Returning null keeps the input as typed. A deletion has an empty
     * source, which fails the pattern, but the "" returned is the same as the source, so deleting
     * still works.
     */
    InputFilter cHFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]+");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!pattern.matcher(source.toString()).matches()) {
                return "";
            }
            return null;
        }
    };
    /**
     * Works like cHFilter but allows only ASCII letters. Deletions pass the same way.
     */
    InputFilter eNFilter = new InputFilter() {
        // The whole inserted chunk must be letters. One other character in it drops the entire
        // insertion.
        Pattern pattern = Pattern.compile("[a-zA-Z]+");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!pattern.matcher(source.toString()).matches()) {
                return "";
            }
            return null;
        }
    };
    // Rejects surrogate pairs and other symbols such as emoji
    InputFilter eMoFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans only the inserted range. One surrogate or other-symbol character drops the
            // whole insertion, and everything else, including punctuation, is allowed.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

}
