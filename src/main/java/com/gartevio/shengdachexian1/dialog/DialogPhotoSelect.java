/*
 * A bottom-anchored picker whose four option rows share one click listener from the caller. Each
 * row is tagged with this dialog so the listener can get the dialog back from the clicked view.
 * The type field decides which optional rows appear and is applied each time show() runs. Cancel
 * closes the dialog and then notifies an optional listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;

public class DialogPhotoSelect extends Dialog {
    public final Context context;
    public final View.OnClickListener clickListener;
    public OnChancelClickListener cancelListener;
    public TextView customerPhotoView, videoView;
    /**
     * These hold the visibility each optional row has in the layout, saved in initView so
     * updateVisibility can restore it.
     */
    private int customerPhotoDefaultVisibility, videoDefaultVisibility;
    /**
     * A value of 1 hides the customer photo and video rows, 2 hides only video, and any other
     * value keeps the layout's visibility.
     */
    public int type = 1;

    public DialogPhotoSelect(Context context, View.OnClickListener clickListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.clickListener = clickListener;
        this.context = context;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_photoselect);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        // The height is the screen height times the same DIALOG_WIDTH_FULL factor used for the
        // width.
        layoutParams.height = (int) (context.getResources().getDisplayMetrics().heightPixels * Contacts.DIALOG_WIDTH_FULL);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        TextView photoView = findViewById(com.example.insurance.R.id.tv_takephoto);
        TextView cancelView = findViewById(com.example.insurance.R.id.tv_chancel);

        photoView.setOnClickListener(clickListener);
        // The tag lets the shared listener recover this dialog from whichever view was clicked.
        photoView.setTag(this);

        TextView uploadPhotoView = findViewById(com.example.insurance.R.id.tv_uploadphoto);
        uploadPhotoView.setOnClickListener(clickListener);
        uploadPhotoView.setTag(this);

        customerPhotoView = findViewById(com.example.insurance.R.id.tv_customerPhoto);
        customerPhotoDefaultVisibility = customerPhotoView.getVisibility();
        customerPhotoView.setOnClickListener(clickListener);
        customerPhotoView.setTag(this);

        videoView = findViewById(com.example.insurance.R.id.tv_video);
        videoDefaultVisibility = videoView.getVisibility();
        videoView.setOnClickListener(clickListener);
        videoView.setTag(this);

        cancelView.setOnClickListener(this::onCancelClick);
    }
    public final void onCancelClick(View view) {
        // Dismiss runs before the callback, so the callback sees an already closed dialog.
        dismiss();
        if (cancelListener != null) {
            cancelListener.chancelClick();
        }
    }

    public final void updateVisibility() {
        // Views are restored to their layout visibility first, so a later show() with a wider
        // type brings them back.
        customerPhotoView.setVisibility(customerPhotoDefaultVisibility);
        videoView.setVisibility(videoDefaultVisibility);
        // For example, showing with type 2 after a type 1 show restores the customer photo row,
        // while video stays hidden.
        if (type == 1) {
            customerPhotoView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        } else if (type == 2) {
            videoView.setVisibility(View.GONE);
        }
    }

    public void setOnChancelClickListener(DialogPhotoSelect.OnChancelClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * The new type takes effect on the next show(), not on a dialog that is already showing.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void show() {
        // Visibility is applied before super.show so the rows are already right when first drawn.
        updateVisibility();
        super.show();
    }

    public interface OnChancelClickListener {
        void chancelClick();
    }
}
