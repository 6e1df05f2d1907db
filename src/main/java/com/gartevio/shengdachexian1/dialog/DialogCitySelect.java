/*
 * Presents a bottom-anchored grid of city names for picking one. The city array, preselected city,
 * column count, title and callback are all fixed at construction, because initView builds the grid
 * right away from them. Tapping a cell reports only its index in the array to the callback and
 * then closes the dialog, so the receiver must look the name up in its own copy of the array. The
 * cancel icon closes the dialog without any callback.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.adapter.SelectCityAdapter;
import com.gartevio.shengdachexian1.event.RecycleCallBackInter;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

public class DialogCitySelect extends Dialog {

    private final Context context;
    private final int spanCount;
    private final String[] cities;
    private final String selectedCity;
    private RecycleCallBackInter callBack;
    private String title;

    public DialogCitySelect(Context context, String []cities, RecycleCallBackInter callBack,int spanCount, String selectCity, String title) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.cities = cities;
        this.callBack = callBack;
        this.spanCount = spanCount;
        this.selectedCity = selectCity;
        this.title = title;

        initView();
    }

    private void initView(){
        setContentView(com.example.insurance.R.layout.dialog_selectcity);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width uses the full-width factor, and the gravity set below pins the window to the
        // bottom of the screen.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView cyCity = findViewById(com.example.insurance.R.id.cyCity);
        TextView tvTitle = findViewById(com.example.insurance.R.id.tv_title);
        tvTitle.setText(title);
        // spanCount sets the number of columns; for example, 4 columns with 10 cities give three
        // rows, and the last row holds two cells.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spanCount, UIUtils.getDimens(R.dimen.space_16), UIUtils.getDimens(R.dimen.space_16), false);
        cyCity.addItemDecoration(itemDecoration);
        cyCity.setLayoutManager(layoutManager);
        cyCity.setItemAnimator(new NoAlphaItemAnimator());
        // The preselected city is passed as a name, while clicks come back as positions.
        SelectCityAdapter adapter = new SelectCityAdapter(context, cities, selectedCity);
        adapter.setOnItemClickListener(new SelectCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The callback may be null; the dialog still closes after any tap.
                if (callBack != null) callBack.recycleCallBack(position);
                dismiss();
            }
        });
        cyCity.setAdapter(adapter);
    }
}
