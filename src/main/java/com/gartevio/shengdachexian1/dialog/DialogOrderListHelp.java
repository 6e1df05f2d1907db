/*
 * Shows a non-cancelable help dialog filled from one Tips object. Its title, content and remark go
 * into three text views, and for a few status codes the remark row is revealed and the content
 * area gets a fixed height. The window width is a fixed fraction of the screen width, and the OK
 * button is the only way to close it.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.base.bean.Tips;

/**
 * 订单列表帮助提示
 */
public class DialogOrderListHelp extends Dialog {
    public final Context context;
    public final Tips tips;

    /**
     * Fields are assigned before initView runs, because initView reads both context and tips. A
     * null tips leaves the layout's own texts in place.
     */
    public DialogOrderListHelp(Context context, Tips tips) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.tips = tips;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_order_item_dialog);
        // Back presses and outside taps don't close the dialog, so btn_ok's dismiss is the only
        // exit.
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width in pixels times Contacts.DIALOG_WIDTH_NORMAL_EIGHT, cut to
        // an int. The height stays as the theme sets it.
        layoutParams.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        dialogWindow.setAttributes(layoutParams);

        LinearLayout ll_content = findViewById(com.example.insurance.R.id.ll_content);
        LinearLayout ll_remark = findViewById(com.example.insurance.R.id.ll_remark);
        TextView tvTitle = findViewById(com.example.insurance.R.id.tv_title);
        TextView tvContent = findViewById(com.example.insurance.R.id.tv_content);
        TextView tvRemark = findViewById(com.example.insurance.R.id.tv_remark);
        if (tips != null) {
            tvTitle.setText(tips.getTitle());
            tvContent.setText(tips.getContent());
            tvRemark.setText(tips.getRemark());
            // Only statuses "30", "11" and "32" change the layout. For any other status the remark
            // text is still filled, but the row keeps the visibility set in the layout file.
            if (tips.getStatus().equals("30") || tips.getStatus().equals("11") || tips.getStatus().equals("32")) {
                ll_remark.setVisibility(View.VISIBLE);
                // The content box gets full width and a fixed height from R.dimen.space_250,
                // replacing its layout params.
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.space_250));
                ll_content.setLayoutParams(contentParams);
            }
        }

        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
