/*
 * onPostExecute calls this only with a non-null file that has been written.
 */
package com.example.wxsdklibrary.callback;

import java.io.File;

/**
 * BitmapSaveAsyncTask 保存好图片后交回文件
 */
public interface AsyncCallBack {
    void fileBack(File file);
}
