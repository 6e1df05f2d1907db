/*
 * Shows one drawable, given by resource id, in a cancelable dialog with the full-height theme;
 * tapping the image closes the dialog.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.common.R;

public class DialogXSZ extends Dialog {
    public final Context context;
    public final int imageResId; // drawable资源ID

    public DialogXSZ(Context context, int imageResId) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.imageResId = imageResId;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_xsz);
        setCancelable(true);

        ImageView imageView = findViewById(com.example.insurance.R.id.iv_image);
        // The image is set once while the dialog is built, so a different picture needs a new
        // dialog.
        imageView.setImageResource(imageResId);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
