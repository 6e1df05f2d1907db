/*
 * Input dialog that reads either a phone or landline number (mode 1) or an email (mode 2) and
 * validates it before reporting back. The constructor inflates and wires the views once. One of
 * the two show overloads must then be called, because it sets inputMode, the hint texts and the
 * keyboard behaviour that the button handlers read. OK validates according to the mode and, on
 * success, dismisses and passes the trimmed text to onInputComplete. In email mode the cancel
 * button also validates and reports through onInputCancel, while the close icon only hides the
 * keyboard and dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

public class DialogInputTel extends Dialog {

    public final Context context;
    public final TextView titleView;
    public final EditText inputField;
    public final Button cancelButton;
    public final Button okButton;
    /**
     * Stays 0 until a show overload runs; onOkClick treats every value other than 1 as email mode.
     */
    public int inputMode; //1-手机号或固话，2-邮箱
    public String emptyHint;
    public String formatHint;
    /**
     * Read only by onOkClick in email mode; onCancelClick requires a valid email whatever this
     * flag says.
     */
    public boolean required; //为 true 时邮箱必填
    public OnInputTelephoneListener listener;

    /**
     * Instantiates a new Dialog input telephone.
     *
     * @param context 上下文
     * @param showClose 是否显示关闭
     */
    public DialogInputTel(Context context, Boolean showClose) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;

        setContentView(com.example.insurance.R.layout.dialog_modifyphone);
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the width is overridden: it is screen width times a Contacts factor, truncated by
        // the int cast. For example, 1080 px times a factor f gives (int)(1080*f); the height
        // stays as the layout defines it.
        lp.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.DialogAnimation); // 添加动画

        inputField = (EditText) findViewById(com.example.insurance.R.id.et_telephone);
        titleView = (TextView) findViewById(com.example.insurance.R.id.tv_title);
        cancelButton = (Button) findViewById(com.example.insurance.R.id.btn_cancel);
        okButton = (Button) findViewById(com.example.insurance.R.id.btn_ok);

        findViewById(com.example.insurance.R.id.btn_cancel).setOnClickListener(view -> onCancelClick(view));
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(view -> onOkClick(view));
        // showClose is a boxed Boolean unboxed by the ternary, so passing null throws a
        // NullPointerException.
        findViewById(com.example.insurance.R.id.iv_close).setVisibility(showClose ? View.VISIBLE : View.GONE);
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(view -> onCloseClick(view));
    }

    public final void hideKeyboard() {
        // Hides the soft keyboard using the dialog's decor view token; every button handler calls
        // this first, even when validation then keeps the dialog open.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void onCancelClick(View v) {
        hideKeyboard();
        // In phone mode, cancel just dismisses. In email mode it validates first: "abc" is not
        // empty but fails isEmail, so formatHint is passed to T.showToast and the dialog stays
        // open.
        if (inputMode == 2) {
            String email = inputField.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                T.showToast(emptyHint);
                return;
            }

            if (!ValidateUtils.isEmail(email)) {
                T.showToast(formatHint);
                return;
            }
            // Here the listener runs before dismiss, the opposite order from onOkClick.
            if (listener != null) {
                listener.onInputCancel(email);
            }
        }
        dismiss();
    }

    public final void onOkClick(View v) {
        hideKeyboard();
        // Trimming means input of only spaces counts as empty, and the trimmed value is what
        // onInputComplete receives.
        String text = inputField.getText().toString().trim();
        if (inputMode == 1) {
            //手机号或固话
            if (TextUtils.isEmpty(text)) {
                T.showToast(emptyHint);
                return;
            }
            if (!ValidateUtils.isMobileAndTel(text)) {
                T.showToast(formatHint);
                return;
            }
        } else {
            //邮箱
            if (required) {
                if (TextUtils.isEmpty(text)) {
                    T.showToast(emptyHint);
                    return;
                }
                if (!ValidateUtils.isEmail(text)) {
                    T.showToast(formatHint);
                    return;
                }
            } else {
                // Optional email: an empty field passes and "" is reported through
                // onInputComplete, but non-empty text must still be a valid email.
                if (!TextUtils.isEmpty(text) && !ValidateUtils.isEmail(text)) {
                    T.showToast(formatHint);
                    return;
                }
            }
        }
        // Dismiss is requested before notifying, so the listener runs after this dialog has been
        // asked to close.
        dismiss();
        if (listener != null) {
            listener.onInputComplete(text);
        }
    }

    public final void onCloseClick(View v) {
        hideKeyboard();
        dismiss();
    }

    public interface OnInputTelephoneListener {
        /**
         * On input complete.
         *
         * @param content the content
         */
        public void onInputComplete(String content);
        void onInputCancel(String content);
    }


    /**
     * Sets on input telephone listener.
     *
     * @param listener the listener
     */
    public void setOnInputTelephoneListener(OnInputTelephoneListener listener) {
        this.listener = listener;
    }

    /**
     * 输入手机号或固话
     *
     * @param content   the content
     * @param title     the title
     * @param emptyHint the empty hint
     * @param formatHint the format hint
     * @param cancelText the cancel text
     * @param okText     the ok text
     */
    public void show(String content, String title, String emptyHint, String formatHint,
                     String cancelText, String okText) {
        // Phone mode: emptyHint is reused as the field's placeholder, and the prefilled content is
        // shown with the cursor at its end.
        inputMode = 1;
        this.emptyHint = emptyHint;
        this.formatHint = formatHint;

        cancelButton.setTextColor(UIUtils.getColor(R.color.c_222222));

        // Restricts typed characters to digits and '-'; setting a key listener also changes the
        // field's input type.
        inputField.setKeyListener(DigitsKeyListener.getInstance("1234567890-"));
        titleView.setText(title);
        inputField.setHint(emptyHint);
        inputField.setText(content);
        // Puts the cursor after any prefilled content so typing continues at the end; an empty
        // content gives position 0.
        inputField.setSelection(inputField.getText().length());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        show();
    }

    /**
     * 输入邮箱
     *
     * @param content   the content
     * @param title     the title
     * @param emptyHint the empty hint
     * @param formatHint the format hint
     * @param cancelText the cancel text
     * @param okText     the ok text
     */
    public void show(String content, String title, String emptyHint, String formatHint,
                     String cancelText, String okText, boolean required) {
        // Email mode: required decides whether onOkClick accepts an empty field, and the cancel
        // button gets a different text colour than in phone mode.
        this.required = required;
        inputMode = 2;
        this.emptyHint = emptyHint;
        this.formatHint = formatHint;

        cancelButton.setTextColor(UIUtils.getColor(R.color.c_2E81F4));

        // Email input type, so the soft keyboard offers an email-address layout instead of digits.
        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        titleView.setText(title);
        inputField.setHint(emptyHint);
        inputField.setText(content);
        inputField.setSelection(inputField.getText().length());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        show();
    }
}
