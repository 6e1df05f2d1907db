/*
 * Shows a full-width, bottom-anchored dialog with a single scroll wheel over a fixed string array.
 * StringWheelAdapter feeds the wheel from the same array that getStringValue indexes, so a wheel
 * position maps straight to an entry. Cancel dismisses the dialog, while the confirm button only
 * acts once a caller attaches a listener through setWheelOnclickListener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.kankan.wheel.widget.PopWheelView;
import com.example.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 单列字符串滚轮选择弹框
 */
public class DialogXlq extends Dialog {
    public final Context context;
    public final String[] items;
    public PopWheelView wheelView;


    public DialogXlq(Context context, String[] items) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.items = items;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.popup_window_one_wheelview_xlq);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (display.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        findViewById(com.example.insurance.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        wheelView = findViewById(com.example.insurance.R.id.content);
        wheelView.setViewAdapter(new StringWheelAdapter(context,items));
    }

    /**
     * Returns items[i] for wheel position i; for example position 2 of {"A", "B", "C"} gives "C".
     */
    public String getStringValue(){
        return items[wheelView.getCurrentItem()];
    }

    /**
     * The supplied listener replaces any earlier one and does not dismiss the dialog, so it has to
     * call dismiss itself if the dialog should close.
     */
    public void setWheelOnclickListener(View.OnClickListener onClickListener) {
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(onClickListener);
    }

    /**
     * Serves entries by index and gives the array length as the count, so the wheel scrolls over
     * every entry.
     */
    public static class StringWheelAdapter extends AbstractWheelTextAdapter {
        public final String[] items;

        public StringWheelAdapter(Context context,String[] items) {
            super(context, R.layout.wheel_item_layout, R.id.wheel_item_name);
            this.items=items;
        }

        @Override
        public CharSequence getItemText(int index) {
            return items[index];
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }
    }

}
