package com.example.ocr_ui.luban;

import java.io.File;

/**
 * 压缩过程的回调，都在主线程调用
 */
public interface OnCompressListener {

    /**
     * 开始压缩
     */
    void onStart();

    /**
     * 压缩完成，file 为压缩后的文件(小于 ignoreBy 的图片不压缩，返回原文件)
     */
    void onSuccess(File file);

    /**
     * 压缩出错
     */
    void onError(Throwable e);
}
