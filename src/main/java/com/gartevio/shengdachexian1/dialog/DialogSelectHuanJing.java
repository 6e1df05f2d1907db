/*
 * Dialog with a radio group offering three choices, one of which reveals a text input row.
 * Choosing rb_input shows ll_input and the other two hide it, and the first radio button is
 * checked on creation. The OK button requires non-empty input only while that row is visible; it
 * then hides the soft keyboard and dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;

public class DialogSelectHuanJing extends Dialog {

    public final Context context;

    public DialogSelectHuanJing(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.initView();
    }

    public final void initView() {
        this.setContentView(com.example.insurance.R.layout.dialog_selecthuanjing);
        this.setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();// 获取屏幕尺寸
        // The width is the screen width times Contacts.DIALOG_WIDTH_NORMAL_EIGHT. No gravity is
        // set here, unlike the bottom sheets, and it uses the FDAnimation style.
        p.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(p);
        window.setWindowAnimations(com.example.common.R.style.FDAnimation);

        final EditText etInput = (EditText) this.findViewById(com.example.insurance.R.id.et_input);
        final LinearLayout llInput = (LinearLayout) this.findViewById(com.example.insurance.R.id.ll_input);
        RadioGroup rgSelect = (RadioGroup) this.findViewById(com.example.insurance.R.id.rg_select);
        RadioGroup rgBaoSelect = (RadioGroup) this.findViewById(com.example.insurance.R.id.rg_BAOselect);
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The first two choices both collapse the input row; only rb_input makes it
                // visible.
                if (checkedId == com.example.insurance.R.id.rb_zhengshi) {
                    llInput.setVisibility(View.GONE);
                }else if (checkedId == com.example.insurance.R.id.rb_test) {
                    llInput.setVisibility(View.GONE);
                }
                else if (checkedId == com.example.insurance.R.id.rb_input) {
                    llInput.setVisibility(View.VISIBLE);
                }
            }
        });

        rgBaoSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        // Checking the first child fires the listener above, so ll_input starts in the state that
        // matches that button. The group's first child must be a RadioButton, or the cast fails.
        RadioButton rb = (RadioButton)rgSelect.getChildAt(0);
        rb.setChecked(true);

        findViewById(com.example.insurance.R.id.tv_ok).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The visibility of the input row stands for "the custom choice is selected", so
                // validation only applies then. An empty field shows a toast and returns, which
                // leaves the dialog open.
                if (llInput.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(etInput.getText().toString())) {
                        T.showToast("请输入ip");
                        return;
                    }
                }
                // The keyboard is hidden before dismiss, while the dialog window still has a decor
                // view token to hide it from.
                hideKeyboard();
                dismiss();
            }
        });
    }

    public final void hideKeyboard() {
        // Takes the token from this dialog window's decor view; flag 0 means no extra hide
        // conditions.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }
}
