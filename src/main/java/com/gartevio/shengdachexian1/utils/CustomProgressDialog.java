/*
 * Loading dialog built through createDialog, which applies the theme and layout and stores the
 * result in the static field. Whenever window focus changes, Glide loads the loading drawable into
 * that stored dialog's image view. The setMessage overloads show text in the message view, and
 * every setter returns the static instance instead of this.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.insurance.R;

public class CustomProgressDialog extends Dialog {

    public Context context = null;
    /**
     * Static field holding only the most recently created dialog. onWindowFocusChanged acts on
     * this one, not on the instance it is called on.
     */
    public static CustomProgressDialog customProgressDialog = null;
    public TextView messageView;

    public CustomProgressDialog(Context context){
        super(context);
        this.context = context;
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public static CustomProgressDialog createDialog(Context context){
        customProgressDialog = new CustomProgressDialog(context, com.example.common.R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.customprogressdialog);

        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // A dialog built directly through a constructor, with no createDialog call, leaves the
        // static field null and loads no image.
        if (customProgressDialog == null){
            return;
        }

        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
        // Uses this instance's context to load into the image view of the static dialog; RESOURCE
        // caches the decoded resource on disk.
        Glide.with(context).load(com.example.common.R.drawable.loadingnor)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * [Summary]
     *  setTitile 标题
     * @param strTitle
     * @return
     *
     */
    public CustomProgressDialog setTitile(String strTitle){
        return customProgressDialog;
    }

    /**
     * [Summary]
     *  setMessage 提示内容
     * @param strMessage
     * @return
     *
     */
    public CustomProgressDialog setMessage(String strMessage){
        if (messageView == null){
            // The view is looked up once on this dialog and cached per instance.
            messageView = (TextView) findViewById(R.id.tv_loading_msg);
        }
        messageView.setText(strMessage);
        messageView.setVisibility(View.VISIBLE);
        return customProgressDialog;
    }
    /**
     * Same as the String overload but takes a string resource ID.
     */
    public CustomProgressDialog setMessage(@StringRes int resId) {
        if (messageView == null) {
            messageView = (TextView) findViewById(R.id.tv_loading_msg);
        }
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return customProgressDialog;
    }
}
