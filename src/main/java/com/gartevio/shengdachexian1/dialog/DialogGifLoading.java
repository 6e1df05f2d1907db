/*
 * Shows a non-cancelable loading dialog with an optional tip line and an animated GIF. The tip
 * text is applied once during construction. The GIF is requested from Glide each time the window's
 * focus changes, so nothing is loaded before the dialog's window gets its first focus callback.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.R;

public class DialogGifLoading extends LifecycleDialog {
    public final Context context;
    public final String tipText;

    /**
     * Fields are assigned before initView runs because initView reads tipText; the context is kept
     * for the Glide call in the focus callback.
     */
    public DialogGifLoading(Context mContext, LifecycleOwner owner, String text) {
        super(mContext, owner);
        this.context = mContext;
        tipText = text;
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_gifloading);

        setCancelable(false);//设置是否可以取消

        TextView msgText = (TextView) findViewById(R.id.tv_loading_msg);
        // A null or empty tip hides the text view with GONE, so the layout collapses instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(tipText)) {
            msgText.setVisibility(View.GONE);
        } else {
            msgText.setText(tipText);
            msgText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
        // Runs on every focus change, gained or lost, so the request is issued again each time.
        // Glide decodes the GIF at 369x476 pixels and caches the decoded resource on disk.
        Glide.with(context).asGif().load(com.example.common.R.drawable.carload)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).override(369, 476))
                .into(imageView);
    }
}
