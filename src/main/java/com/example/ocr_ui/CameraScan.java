/*
 * Abstract camera for a photo screen: the setters configure beep, vibration, save folder and
 * result callback and return the scanner so they can be chained; startCamera, stopCamera and
 * release control the preview; the outcome of takePhoto arrives through OnTakePhotoResultCallback
 * as either a saved path or a failure.
 */
package com.example.ocr_ui;

/**
 * 相机的抽象：预览的开启/停止/释放、闪光灯、拍照，拍照结果通过 OnTakePhotoResultCallback 返回
 */
public abstract class CameraScan {

    /**
     * 拍照成功时是否播放提示音
     */
    public abstract CameraScan setPlayBeep(boolean playBeep);

    /**
     * 拍照成功时是否振动
     */
    public abstract CameraScan setVibrate(boolean vibrate);

    /**
     * 拍照得到的图片保存的目录
     */
    public abstract CameraScan setPictureSavePath(String pictureSavePath);

    /**
     * Receives each shot's outcome, the success path or the failure call.
     */
    public abstract CameraScan setOnTakePhotoResultCallback(OnTakePhotoResultCallback callback);

    /**
     * 开启相机预览
     */
    public abstract void startCamera();

    /**
     * 停止相机预览
     */
    public abstract void stopCamera();

    /**
     * 拍照
     */
    public abstract void takePhoto();

    /**
     * 开关闪光灯
     */
    public abstract void enableTorch(boolean torch);

    /**
     * @return 闪光灯是否开着
     */
    public abstract boolean isTorchEnabled();

    /**
     * 释放相机
     */
    public abstract void release();

    /**
     * 拍照结果回调
     */
    public interface OnTakePhotoResultCallback {
        /**
         * @param path 保存好的图片路径
         */
        void onTakePhotoResultCallback(String path);

        /**
         * The failure counterpart of onTakePhotoResultCallback; it carries no reason.
         */
        void onTakePhotoResultFailure();
    }
}
