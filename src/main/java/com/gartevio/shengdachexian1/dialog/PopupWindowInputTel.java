/*
 * A dialog for entering or editing a contact phone number. show(String) pre-fills the field and
 * picks the title from whether a number was given. OK trims the input and checks that it is
 * non-empty and passes ValidateUtils.isMobileAndTel; it then dismisses, reports the number to
 * OnInputTelephoneListener and clears the field. Cancel and OK both hide the soft keyboard first,
 * and an empty or invalid entry keeps the dialog open.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

public class PopupWindowInputTel extends Dialog {
    private Context context;
    private View mContentView;
    private EditText mEtTel;
    private Button btn_cancel, btn_ok;
    private TextView tv_title;
    private OnInputTelephoneListener mOnInputTelephoneListener;

    public PopupWindowInputTel(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_modifyphone, null);
        setContentView(mContentView);
        // Only outside touches are blocked; back presses can still cancel the dialog.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 设置窗口宽度为屏幕宽度
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);

        // All views are bound in the constructor, so show(String) can fill them right away.
        mEtTel = mContentView.findViewById(R.id.et_telephone);
        btn_ok = mContentView.findViewById(R.id.btn_ok);
        btn_cancel = mContentView.findViewById(R.id.btn_cancel);
        tv_title = mContentView.findViewById(R.id.tv_title);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidesoft();
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidesoft();
                String telephone = mEtTel.getText().toString().trim();
                if (!TextUtils.isEmpty(telephone)) {
                    if (ValidateUtils.isMobileAndTel(telephone)) {
                        // Dismisses before the callback and clears the field only after it
                        // returns. The listener is called without a null check, so it must be set
                        // before OK can be pressed with a valid number.
                        dismiss();
                        mOnInputTelephoneListener.onInputComplete(telephone);
                        mEtTel.setText("");
                    } else {
                        // A non-empty number that fails ValidateUtils.isMobileAndTel leaves the
                        // text in place for correction.
                        T.showShort(mContentView.getContext(), "请输入正确的手机号码");
                    }
                } else {
                    T.showShort(mContentView.getContext(), "请输入手机号码");
                }

            }
        });
    }

    public void setOnInputTelephoneListener(OnInputTelephoneListener mOnInputTelephoneListener) {
        this.mOnInputTelephoneListener = mOnInputTelephoneListener;
    }

    /**
     * Null or "" gives an empty field and the enter-number title, while an existing number gives
     * the edit-number title.
     */
    public void show(String telephone) {
        mEtTel.setText(telephone);
        if (TextUtils.isEmpty(telephone))
            tv_title.setText("请输入联系电话");
        else
            tv_title.setText("请编辑联系电话");
        // Calls Dialog.show only after the field and title are ready.
        show();
    }

    public interface OnInputTelephoneListener {
        public void onInputComplete(String telephone);
    }

    /**
     * 隐藏键盘
     */
    private void hidesoft() {
        // Uses the decor view's window token so the keyboard opened for mEtTel is closed.
        View view = getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
