/*
 * Shows a small popup with a transparent background holding a single copy action, placed
 * horizontally centered just above a given view. The constructor inflates the content once, and
 * showAtLocation(View) measures that content to work out where to put it. Tapping copy notifies
 * OnCopyClickListener, if one is set, with an empty string and then closes the popup.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.insurance.R;

public class PopUpwindowClip extends PopupWindow {
    public final Context context;
    public View view;
    /**
     * Optional; while it is null, tapping copy only dismisses the popup.
     */
    public OnCopyClickListener copyListener = null;

    public PopUpwindowClip(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popupwindow_clip,
                null);
        TextView copyButton = (TextView) view.findViewById(R.id.tv_copy);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        copyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (copyListener != null) {
                    copyListener.onCopyClick("");
                }
                dismiss();
            }
        });

    }

    public void setOnCopyClickListener(OnCopyClickListener listener) {
        copyListener = listener;
    }

    /**
     * Example: an anchor at screen position (100, 500) with width 200 and a popup measuring 80×40
     * gives x = 100 + 100 − 40 = 160 and y = 500 − 40 = 460.
     */
    public void showAtLocation(View v) {
        /**
         * PopUpwindow的宽度和高度都是wrap_content就需要获取一下PopUpwindow的宽度和高度
         */
        view.measure(0, 0);
        int width = view.getMeasuredWidth();// 获取视图的宽度
        int height = view.getMeasuredHeight();// 获取视图的高度
        /**
         * 获取某个控件的位置，会返回长度为2的数组，[0]为x轴坐标，[1]为y轴坐标
         */
        int location[] = new int[2];
        // 获取当前View的位置， 返回在屏幕上的x,y坐标
        v.getLocationOnScreen(location);

        // 弹出的位置水平居中于v，y轴在v上方一个PopUpwindow的高度
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2
                - width / 2, location[1] - height);
    }

    public interface OnCopyClickListener {

        public void onCopyClick(String data);
    }
}
