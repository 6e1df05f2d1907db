/*
 * A full-screen, cancelable viewer like the URL picture dialog, but given a Bitmap already in
 * memory. The bitmap is shown directly in a zoomable PhotoView with no loading step, and a tap on
 * the image closes the dialog.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

public class DialogPictureInfo extends Dialog {
    public final Context context;
    public final Bitmap bitmap;

    public DialogPictureInfo(Context context, Bitmap bitmap) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.bitmap = bitmap;
        initView();
    }

    public final void initView() {
        // Uses the same layout as the URL picture dialog, so R.id.image must be a PhotoView there.
        setContentView(com.example.insurance.R.layout.dialog_detail_fragment);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutParams.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        layoutParams.height = dm.heightPixels;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.FDAnimation);
        PhotoView photoView = (PhotoView) findViewById(com.example.insurance.R.id.image);
        // There is no placeholder here, so a null bitmap leaves the view empty.
        photoView.setImageBitmap(bitmap);
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });

    }
}
