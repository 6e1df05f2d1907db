/*
 * Bottom-anchored dialog with a single wheel listing the given strings, for picking one value. The
 * constructor builds the window, the Cancel handler and the wheel. The caller then attaches an OK
 * handler with setWheelOnclickListener and reads the choice with getStringValue.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;

import com.example.kankan.wheel.widget.PopWheelView;
import com.example.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class XLQPopupWindow extends Dialog {
    /**
     * Backs both the wheel adapter and getStringValue, so a position on the wheel is an index into
     * this array.
     */
    private String[] arrays;
    private View popView;
    private PopWheelView wheel;
    private Context context;

    public XLQPopupWindow(Context context, String[] arrays) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.arrays = arrays;
        initView();
    }

    private void initView() {
        popView = LayoutInflater.from(context).inflate(R.layout.popup_window_one_wheelview_xlq, null);
        setContentView(popView);
        setCancelable(true);

        Window window = this.getWindow();

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值

        // Width is the screen width in pixels times Contacts.DIALOG_WIDTH_FULL, truncated to int.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(p);     //设置生效

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //处理取消按钮
        popView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        wheel = (PopWheelView) popView.findViewById(R.id.content);
        // The adapter holds this same array, so the wheel's item count is arrays.length; a null
        // array fails there.
        wheel.setViewAdapter(new MyAdapter(context, arrays));
    }

    /**
     * Renders each string into wheel_item_layout. NO_RESOURCE is passed to super, and
     * setItemTextResource then points the text at wheel_item_name.
     */
    private class MyAdapter extends AbstractWheelTextAdapter {
        private String datas[];

        protected MyAdapter(Context context, String datas[]) {
            super(context, R.layout.wheel_item_layout, NO_RESOURCE);
            this.datas = datas;
            setItemTextResource(R.id.wheel_item_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return datas.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return datas[index];
        }
    }


    /**
     * 设置按钮监听事件
     */
    public void setWheelOnclickListener(View.OnClickListener listener) {
        // OK has no handler until this is called. Nothing here dismisses the dialog on OK, so the
        // given listener decides that.
        popView.findViewById(R.id.btn_ok).setOnClickListener(listener);
    }

    /**
     * 获取被选中的值
     */
    public String getStringValue() {
        // Maps the wheel's current index directly into arrays, the same array the adapter counts
        // and displays.
        return arrays[wheel.getCurrentItem()];
    }

}
