/*
 * Shows a 40dp voice-input strip at the bottom of the window while the soft keyboard is open and
 * one of the given EditTexts has focus. Focus changes on those fields record which field is
 * focused. A global layout listener on the decor view estimates the keyboard height on each layout
 * pass and shows or dismisses the popup from that estimate. The popup's button writes text into
 * the field that last gained focus.
 */
package com.gartevio.shengdachexian1.testdemo;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.common.utils.L;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.utils.DensityUtils;

import java.util.List;

public class VoiceInputManager implements View.OnFocusChangeListener {
    /**
     * Raw list holding the EditTexts passed to the constructor; addListeners casts it back to
     * List<EditText>.
     */
    private final List editTexts;
    private final Activity activity;
    private boolean inputFocused = false;
    private EditText focusedEditText;
    private PopupWindow popupWindow;
    //键盘隐藏时根View与可见区域底部的差值（如导航栏高度）
    private int baseHeightDiff = Integer.MAX_VALUE;

    public VoiceInputManager(List<EditText> editTexts, Activity activity) {
        this.editTexts = editTexts;
        this.activity = activity;
        addListeners();
    }

    private void addListeners() {
        for (EditText et : (List<EditText>) editTexts) {
            et.setOnFocusChangeListener(this);
        }

        //获取Activity的根View
        final View activityRootView = activity.getWindow().getDecorView();
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                //实现ViewTreeObserver.OnGlobalLayoutListener接口
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                        // Example: root height 2400 and visible bottom 2280 with the keyboard
                        // hidden give 120, which becomes the baseline. With the keyboard open the
                        // bottom is 1400, giving 1000, so the keyboard height is 1000 - 120 = 880
                        // and the popup is shown.
                        final int heightDiff = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                        if (heightDiff < baseHeightDiff) {
                            baseHeightDiff = heightDiff;
                        }
                        L.d("Keyboard Size", "Size: " + (heightDiff - baseHeightDiff));
                        updatePopupForKeyboard(heightDiff - baseHeightDiff);
                    }
                });
    }

    //判断是否展示语音输入窗口
    private void updatePopupForKeyboard(int keyboardHeight) {
        // Zero or less means the keyboard is treated as hidden; if the popup was never created
        // there is nothing to dismiss.
        if (keyboardHeight <= 0) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else {
            // With the keyboard open but no tracked field focused, the popup is neither shown nor
            // dismissed.
            if (inputFocused) {
                showVoicePopup();
            }
        }
    }

    private void showVoicePopup() {
        // The popup is built once, on first need, and reused afterwards. showAtLocation runs on
        // every layout pass that measures an open keyboard while a field is focused.
        if (popupWindow == null) {
            View customView = LayoutInflater.from(activity).inflate(R.layout.layout_voice, null);
            popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(activity,40));
            // Not focusable, so focus and typing stay in the EditText. INPUT_METHOD_NEEDED makes
            // the popup work alongside the soft keyboard so it can sit above it.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            //根据软件盘来适配popwindow的高度。
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            customView.findViewById(R.id.btn_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes into focusedEditText, the field that last gained focus, which may
                    // differ from the field that currently has it.
                    focusedEditText.setText("点击我了");
                }
            });
        }
        //一定要设置Popupwindow的parent,底部弹出演示Gravity.BOTTOM,并且要注明xoff，yoff,否则不会evaluate到正确的位置
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,0 ,0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus clears only the flag; focusedEditText keeps pointing at the last focused
        // field.
        if (hasFocus) {
            focusedEditText = (EditText) v;
            inputFocused = true;
        }else {
            inputFocused = false;
        }
    }

}
