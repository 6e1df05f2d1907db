/*
 * A full-screen, cancelable viewer that loads one image URL with Glide into a zoomable PhotoView.
 * Tapping the image or pressing back closes it.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.common.Contacts;
import com.example.common.R;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

public class DialogPicture extends Dialog {
    public final Context context;
    public final String url;

    public DialogPicture(Context context, String url) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        // A null URL becomes an empty string, so Glide always gets a non-null string.
        this.url = TextUtils.isEmpty(url) ? "" : url;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_detail_fragment);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        // The height is the full screen height, and the width is the DIALOG_WIDTH_FULL share of
        // the screen width.
        layoutParams.height = dm.heightPixels;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.FDAnimation);
        PhotoView photoView = (PhotoView) findViewById(com.example.insurance.R.id.image);
        // A single tap on the photo closes the dialog, and pinch and drag gestures are left to
        // PhotoView.
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });

        // The no_pic placeholder shows while the image loads.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(com.example.insurance.R.mipmap.no_pic))
                .into(photoView);
    }
}
