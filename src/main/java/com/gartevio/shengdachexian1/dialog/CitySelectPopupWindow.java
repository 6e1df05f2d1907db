/*
 * Shows a bottom-aligned dialog with a grid of choices taken from a string array, used either for
 * a plate region or for an address. numType sets both the grid's column count and the mode: 7
 * means plate region, and any other value means address. Item clicks go straight to the caller's
 * listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.SelectCityAdapter;

public class CitySelectPopupWindow extends Dialog {

    private AdapterView.OnItemClickListener listener;
    private Context context;
    private String[] arrays;
    /**
     * Serves as both the column count and the mode switch, so any seven-column grid also gets the
     * plate region title and loses the note.
     */
    private int numType;


    public CitySelectPopupWindow(Context context, String[] arrays, AdapterView.OnItemClickListener listener, int numType) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.arrays = arrays;
        this.listener = listener;
        this.numType = numType;
        initView();
    }


    private void initView() {
        View vPop = LayoutInflater.from(context).inflate(R.layout.dialog_selectcity, null);
        setContentView(vPop);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        vPop.findViewById(R.id.tv_selectCity_chanel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_title = vPop.findViewById(R.id.tv_title);
        TextView tv_zhuyi = vPop.findViewById(R.id.tv_zhuyi);
        // 列数为7时表示选择车牌归属地
        if (numType == 7) {
            tv_zhuyi.setVisibility(View.GONE);
            tv_title.setText("选择车牌归属地");
        } else {
            tv_zhuyi.setVisibility(View.VISIBLE);
            tv_title.setText("地址选择");
        }
        GridView gv_selectCity = vPop.findViewById(R.id.gv_selectCity);
        gv_selectCity.setNumColumns(numType);
        gv_selectCity.setAdapter(new SelectCityAdapter(context, arrays));
        // The dialog does not dismiss itself on an item click. The caller's listener gets the grid
        // position of the tapped entry and must close the dialog if that is wanted.
        gv_selectCity.setOnItemClickListener(listener);
    }
}
