/*
 * Bottom-anchored, cancelable dialog that lists OrderStatus items in a four-column grid and
 * reports the tapped position. The constructor stores its arguments, then initView builds
 * everything: window size and gravity, the title, a close icon, and a RecyclerView whose
 * SelectItemAdapter receives the list and the selected item. A tap passes the position to the
 * callback and then dismisses, so one selection always closes the dialog.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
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
import com.gartevio.shengdachexian1.adapter.SelectItemAdapter;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.event.RecycleCallBackInter;
import com.gartevio.shengdachexian1.view.GridSpacingItemDecoration;
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator;

import java.util.List;

/**
 * 选择单项
 */
public class DialogItemSelect extends Dialog {
    public final String                     title;
    public final Context                    context;
    public final List<OrderStatus>          items;
    public final RecycleCallBackInter       callback;
    public final String                     selectedItem;

    /**
     * Arguments are stored before initView runs, since initView reads every one of them.
     */
    public DialogItemSelect(Context context, List<OrderStatus> items, RecycleCallBackInter callback, String title, String selectedItem) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.title = title;
        this.selectedItem = selectedItem;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_item_select);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //整体加宽
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height are screen pixels times Contacts factors, truncated by the int cast.
        // For example, 1920 px of height times a factor h gives (int)(1920*h) pixels for the
        // window.
        lp.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        lp.height = (int) (dm.heightPixels * Contacts.DIALOG_HEIGHT_THREE);
        window.setAttributes(lp);
        // BOTTOM gravity pins the window to the lower screen edge, where the animation style makes
        // it appear.
        window.setGravity(Gravity.BOTTOM);

        window.setWindowAnimations(R.style.DialogAnimation); // 添加动画

        ((TextView)findViewById(com.example.insurance.R.id.tv_title)).setText(title);

        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView cyItem = findViewById(com.example.insurance.R.id.cyItem);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        // The decoration's span count of 4 matches the GridLayoutManager's 4 columns, so the
        // spacing lines up with the column layout; change both together.
        cyItem.addItemDecoration(new GridSpacingItemDecoration(4, UIUtils.getDimens(R.dimen.space_27), UIUtils.getDimens(R.dimen.space_15), false));
        cyItem.setLayoutManager(gridLayoutManager);
        cyItem.setItemAnimator(new NoAlphaItemAnimator());
        SelectItemAdapter selectItemAdapter = new SelectItemAdapter(items, selectedItem);
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the items list as handed to the adapter. With a null
                // callback a tap only dismisses.
                if (callback != null) {
                    callback.recycleCallBack(position);
                }
                dismiss();
            }
        });
        cyItem.setAdapter(selectItemAdapter);
    }

}
