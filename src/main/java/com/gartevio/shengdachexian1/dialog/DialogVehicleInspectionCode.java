/*
 * Shows a QR code dialog that cannot be cancelled, with an optional code input and three buttons.
 * setQrCode loads the image with Glide into ivCode and keeps it in qrBitmap; share hands a copy of
 * that bitmap to the callback, and save checks and passes on the typed code. All three buttons end
 * by dismissing, so the callback must be set before they are tapped. The setters return this for
 * chaining and only touch views when binding exists.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.example.common.utils.T;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.databinding.DialogVehicleInspectionCodeBinding;

/**
 * 二维码弹窗，用于展示验车二维码的
 */

public class DialogVehicleInspectionCode extends LifecycleDialog {

    public DialogVehicleInspectionCodeCallBackListener callBackListener;

    public DialogVehicleInspectionCode(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context,lifecycleOwner);
        initView();
    }

    public DialogVehicleInspectionCodeBinding binding;
    public Bitmap qrBitmap;

    private void initView() {
        binding = DialogVehicleInspectionCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);//弹窗禁止取消

        binding.ivClose.setOnClickListener(this::onCloseClick);
        // btnCancel works as the save button; btnOk works as share.
        binding.btnCancel.setOnClickListener(this::onSaveClick);
        binding.btnOk.setOnClickListener(this::onShareClick);
    }

    private void onCloseClick(View view){
        dismiss();
    }

    /**
     * Empty input shows a toast and keeps the dialog open. The soft keyboard is hidden first in
     * both cases.
     */
    private void onSaveClick(View view){
        hideSoft();
        if (TextUtils.isEmpty(binding.etCode.getText().toString())){
            T.showToast("请输入验车链接中的验车编号");
            return;
        }
        if (callBackListener != null)
            callBackListener.save(binding.etCode.getText().toString());
        dismiss();
    }

    public final Bitmap copyBitmap(Bitmap bitmap){
        // Returns null for a null input, so share can receive null before the image has loaded.
        if (bitmap == null)
            return null;
        return Bitmap.createBitmap(bitmap);
    }
    /**
     * The dialog is dismissed whether or not a listener is set, and whether or not the QR bitmap
     * has arrived.
     */
    public final void onShareClick(View view){
        if (callBackListener != null)
            //分享时传入二维码图片的副本
            callBackListener.share(copyBitmap(qrBitmap));

        dismiss();
    }

    /**
     * 保存回调接口
     */
    public interface DialogVehicleInspectionCodeCallBackListener {
        void save(String checkCode);
        void share(@Nullable Bitmap qrBitmap);
    }

    /**
     * 设置回调监听
     * @param callBackListener 回调
     */
    public DialogVehicleInspectionCode setDialogVehicleInspectionCodeCallBackListener(DialogVehicleInspectionCodeCallBackListener callBackListener){
        this.callBackListener = callBackListener;
        return this;
    }

    /**
     * 设置二维码图片
     * @param url 二维码地址
     */
    public DialogVehicleInspectionCode setQrCode(String url){
        if (binding != null) {
            Glide.with(getContext()).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(binding.ivCode) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                    // The loaded bitmap is kept for sharing, and each later load replaces it.
                    qrBitmap = resource;
                    getView().setImageBitmap(resource);
                }
            });
        }
        return this;
    }

    /**
     * 设置标题
     * @param title 主标题
     */
    public DialogVehicleInspectionCode setTitle(String title){
        if (binding != null){
            binding.tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 是否显示编辑框，
     * @param isShow 显示还是隐藏
     * @param checkCode 编辑框中的内容
     */
    public DialogVehicleInspectionCode showInput(boolean isShow,String checkCode){
        if (binding != null){
            // The text is set even when the input is hidden, so a later save sees this value.
            binding.etCode.setText(checkCode);
            binding.etCode.setVisibility(isShow ? View.VISIBLE :View.GONE);
            binding.btnCancel.setVisibility(isShow ? View.VISIBLE :View.GONE);
        }
        return this;
    }
}
