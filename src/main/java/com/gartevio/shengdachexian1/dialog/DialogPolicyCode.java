/*
 * Shows a non-cancelable, centered verification-code dialog. The constructor inflates the layout,
 * fills the title and captcha image from a CodeRes, and wires the submit button, close icon and
 * input watcher. Submit is enabled only while the field holds text. Pressing it locks the form in
 * a progress state and hands the typed code plus the CodeRes verification key to the registered
 * checkBxCodeListener. The caller reports back through ShowError or setProgressBarGone, and can
 * load a new challenge with refreshCode.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.base.bean.CodeRes;

public class DialogPolicyCode extends Dialog implements View.OnClickListener {

    public CodeRes codeRes;
    /**
     * Holds the last non-empty text typed; it is not cleared when the field is emptied, but the
     * watcher disables submit at that point.
     */
    public String inputCode = "";

    /**
     * Callback for the submit button; imgKey is the verification key of the current CodeRes, or an
     * empty string when the dialog holds none.
     */
    public interface checkBxCodeListener {
        void onCheckBtn(String code, String imgKey);
    }

    public DialogPolicyCode(Context context, CodeRes codeRes) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.codeRes = codeRes;
        // initView runs only after context and codeRes are assigned, because it reads both.
        initView();
    }

    public ImageView codeImage;
    public ImageView closeImage;

    public checkBxCodeListener listener;
    public final Context context;
    public EditText codeInput;
    public Button submitButton;
    public TextView errorText;
    public TextView titleText;
    public ProgressBar progressBar;

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_policyinputcode);
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width times the shared ratio constant, so the dialog scales with
        // the device rather than with the layout's own width.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.FDAnimation);
        window.setGravity(Gravity.CENTER);
        closeImage = findViewById(com.example.insurance.R.id.iv_close);
        titleText = findViewById(com.example.insurance.R.id.tv_companyFirst);
        errorText = findViewById(com.example.insurance.R.id.tv_errorFirst);
        submitButton = findViewById(com.example.insurance.R.id.btn_first);
        codeImage = findViewById(com.example.insurance.R.id.iv_first);
        codeInput = findViewById(com.example.insurance.R.id.et_first);
        progressBar = findViewById(com.example.insurance.R.id.pb_progressFirst);

        // Must follow the findViewById calls, since updateCodeInfo writes into titleText,
        // submitButton and codeImage.
        updateCodeInfo(codeRes);

        bindListeners();
    }

    public final void bindListeners() {
        submitButton.setOnClickListener(this);
        codeInput.addTextChangedListener(codeWatcher);
        closeImage.setOnClickListener(this);
    }

    public final TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit clears the error line first; then the submit button's enabled state follows
            // whether the field is empty.
            HiddeFristError();
            if (!TextUtils.isEmpty(editable.toString())) {
                inputCode = editable.toString();
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    };

    public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                HiddeFristError();
            }
        }
    };

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // A press inside the dialog that lands outside the focused EditText closes the soft
        // keyboard; the event is still passed on to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, event)) {
                hideKeyboard();
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds; points on the edge count as outside because the checks are strict. A null or
     * non-EditText focus gives false, so the keyboard is left alone.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], right = left + view.getWidth(), bottom = top + view.getHeight();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Picks the title by type: "1" gives the compulsory-insurance e-policy code, "2" the
     * commercial-insurance e-policy code, and any other value the compulsory-insurance
     * inspection-mark code. The image is replaced only when a code string is present, so an empty
     * one keeps the previous picture. A null CodeRes changes nothing.
     */
    public final void updateCodeInfo(CodeRes codeRes) {
        if (codeRes != null) {
            submitButton.setVisibility(View.VISIBLE);
            if (codeRes.getType().equals("1")) {
                titleText.setText("交强险电子保单验证码");
            }else  if (codeRes.getType().equals("2")){
                titleText.setText("商业险电子保单验证码");
            }else {
                titleText.setText("交强险验车标识验证码");
            }
            if (!TextUtils.isEmpty(codeRes.getVerificationCode())) {
                codeImage.setImageBitmap(decodeBase64Image(codeRes.getVerificationCode()));
            }
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
     * null for bytes that are not an image, which leaves the ImageView blank.
     */
    public final Bitmap decodeBase64Image(String base64Image) {
        byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show() so the window exists and the keyboard can attach
        // to the field.
        codeInput.setFocusableInTouchMode(true);
        codeInput.setFocusable(true);
        codeInput.requestFocus();
        showKeyboard(codeInput);
    }

    public final void showKeyboard(final View view) {
        // Posting with zero delay runs the request on a later pass of the view's message queue, so
        // it runs after the pending focus change.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        }, 0L);
    }

    public void refreshCode(CodeRes codeRes) {
        // Replacing the stored CodeRes means the next submit sends the new verification key; the
        // field is then refocused and the title and image redrawn.
        this.codeRes = codeRes;
        codeInput.setFocusableInTouchMode(true);
        codeInput.setFocusable(true);
        codeInput.requestFocus();
        showKeyboard(codeInput);
        updateCodeInfo(codeRes);
    }

    public void setOnCheckBxCodeListener(checkBxCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.example.insurance.R.id.btn_first) {
            hideKeyboard();
            setProgressBarShow();
            // The listener must be set through setOnCheckBxCodeListener before a submit click. The
            // progress state stays until the caller calls setProgressBarGone.
            listener.onCheckBtn(inputCode, codeRes == null ? "" : codeRes.getVerificationKey());
        } else if (id == com.example.insurance.R.id.iv_close) {
            dismiss();
        }
    }

    public void HiddeFristError() {
        errorText.setVisibility(View.INVISIBLE);
    }

    public void ShowError(String errorMessage) {
        errorText.setText(errorMessage);
        errorText.setVisibility(View.VISIBLE);
        // The watcher is detached while the field is cleared; otherwise afterTextChanged would run
        // on the empty text and hide the error that was just shown.
        codeInput.removeTextChangedListener(codeWatcher);
        codeInput.setText("");
        submitButton.setEnabled(false);
        codeInput.addTextChangedListener(codeWatcher);
    }

    public void setProgressBarGone() {
        progressBar.setVisibility(View.GONE);
        submitButton.setText("提交");
        submitButton.setEnabled(true);
        codeInput.setEnabled(true);
    }

    public void setProgressBarShow() {
        // Disables both the button and the input so the code cannot be edited or resent while the
        // check is pending.
        progressBar.setVisibility(View.VISIBLE);
        submitButton.setText("保险公司验证中");
        submitButton.setEnabled(false);
        codeInput.setEnabled(false);
    }
}
