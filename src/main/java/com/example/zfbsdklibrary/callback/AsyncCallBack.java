package com.example.zfbsdklibrary.callback;

import java.io.File;

/**
 * Desc: 获取图片文件回调
 */
public interface AsyncCallBack {
    /**
     * 获取图片文件回调
     *
     * @param file 图片文件
     */
    void fileBack(File file);
}
