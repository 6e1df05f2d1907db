/*
 * Shows a QR code for viewing only: the dialog cannot be cancelled, and its single button only
 * dismisses it. setQrCode loads the image with Glide into ivCode and returns this for chaining.
 * Each loaded bitmap is also kept in the public qrBitmap field.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.databinding.DialogVehicleInspectionCodeTwoBinding;

/**
 * 查看验车二维码弹窗
 */
public class DialogVehicleInspectionCodeTwo extends LifecycleDialog {

    public DialogVehicleInspectionCodeTwo(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        initView();
    }

    public DialogVehicleInspectionCodeTwoBinding binding;
    public Bitmap qrBitmap;

    private void initView() {
        binding = DialogVehicleInspectionCodeTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);//弹窗禁止取消

        // btnCancel is the only control wired up, so it is the one way to close the dialog.
        binding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 设置二维码图片
     *
     * @param url 二维码地址
     */
    public DialogVehicleInspectionCodeTwo setQrCode(String url) {
        // The load only starts when binding exists, which the constructor always creates, and the
        // result arrives asynchronously after this method returns.
        if (binding != null) {
            Glide.with(getContext()).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(binding.ivCode) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    // The bitmap is stored before it is shown, and a later call replaces it.
                    qrBitmap = resource;
                    getView().setImageBitmap(resource);
                }
            });

        }
        return this;
    }

}
