/*
 * Asks why an order is being closed, offering four fixed reasons and an "other" option that
 * reveals a free-text field. Each radio change updates the stored reason and the field's
 * visibility, and it also hides the soft keyboard. The confirm button gets the caller's listener
 * and is tagged with this dialog, so that listener can read the reason through getDesc. Confirm
 * does not dismiss the dialog itself. A touch that starts outside the focused text field also
 * hides the keyboard.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.view.MyEditText;

public class DialogCloseOrder extends Dialog {
    private final Context context;
    private MyEditText editText;

    /**
     * The reason starts empty, so getDesc returns "" if confirm is pressed before any reason is
     * chosen.
     */
    private String desc = "";
    private boolean isOtherReason = false;
    private final View.OnClickListener confirmListener;

    public DialogCloseOrder(Context context, View.OnClickListener listener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.confirmListener = listener;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_closeorder_two);
        // Only the cancel button closes it; the back key and outside taps are ignored.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogAnimation);

        findViewById(com.example.insurance.R.id.btn_cancel).setOnClickListener(v -> onCancelClick(v));

        RadioGroup radioGroup = findViewById(com.example.insurance.R.id.rg_closeOrder);
        editText = findViewById(com.example.insurance.R.id.et_addWhy);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onReasonChecked(group, checkedId));

        Button btnConfirm = findViewById(com.example.insurance.R.id.btn_ok);
        // The tag makes this dialog reachable from the clicked view, because the listener receives
        // only the view.
        btnConfirm.setTag(this);
        btnConfirm.setOnClickListener(confirmListener);
    }

    /**
     * 点击其他区域隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only the start of a gesture is checked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Focus may be null or a non-text view; isTouchOutside then returns false and the
            // keyboard stays open.
            View view = getCurrentFocus();
            if (isTouchOutside(view, event)) {
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }

    private void hideKeyboard(){
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private boolean isTouchOutside(View view, MotionEvent event) {
        // Only text fields are tested; any other view, or null, counts as not outside.
        if ((view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are exclusive, so a touch exactly on an edge counts as outside; for example,
            // with left 40 and width 200, x must lie strictly between 40 and 240.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void onCancelClick(View v){
        dismiss();
    }

    private void onReasonChecked(RadioGroup group, int checkedId){
        if(checkedId == com.example.insurance.R.id.rb_one){
            desc = "价格高，折扣没有吸引力";
            isOtherReason = false;
            editText.setVisibility(View.GONE);
        }else if(checkedId == com.example.insurance.R.id.rb_two){
            desc = "信息填写错误";
            isOtherReason = false;
            editText.setVisibility(View.GONE);
        }else if(checkedId == com.example.insurance.R.id.rb_three){
            desc = "只想知道报价";
            isOtherReason = false;
            editText.setVisibility(View.GONE);
        }else if(checkedId == com.example.insurance.R.id.rb_four){
            desc = "服务态度差，不想买了";
            isOtherReason = false;
            editText.setVisibility(View.GONE);
        }else if(checkedId == com.example.insurance.R.id.rb_five){
            // desc keeps the last fixed reason here; getDesc replaces it with the typed text when
            // read.
            isOtherReason = true;
            editText.setVisibility(View.VISIBLE);
        }
        hideKeyboard();
    }

    public String getDesc(){
        // For "other", the trimmed field text is read at call time, so typing done after the
        // selection is included, and a blank field yields "".
        if(isOtherReason) desc = editText.getText().toString().trim();
        return desc;
    }
}
