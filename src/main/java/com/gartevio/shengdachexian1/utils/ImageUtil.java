/*
 * Opens the picture selector library's album or camera screen for an Activity or androidx Fragment
 * host and passes the picked media to the caller's OnResultCallbackListener. A single instance is
 * shared through getInstance and holds no state of its own. The album path also installs
 * SandboxUriToFileEngine, which copies each picked file into the selector's sandbox and reports
 * the source and copied paths back to it.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.gartevio.shengdachexian1.compress.ImageCompressEngine;
import com.gartevio.shengdachexian1.matisse.GlideEngine;

/**
 * 图片选择工具类
 */
public class ImageUtil {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to threads that skip the synchronized block.
     */
    public volatile static ImageUtil instance;

    public static ImageUtil getInstance() {
        if (instance == null) {
            synchronized (ImageUtil.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ImageUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 打开相册
     */
    public void openAlbum(Object host, boolean isVideo,boolean isSingle,OnResultCallbackListener<LocalMedia> listener ) {
        // host must be an Activity or an androidx Fragment. Anything else, including null, returns
        // silently and the listener is never called, unlike openCamera, which throws.
        PictureSelector selector = null;
        if (host instanceof Activity) {
            selector = PictureSelector.create((Activity) host);
        }
        if (host instanceof Fragment) {
            selector = PictureSelector.create((Fragment) host);
        }
        if(null == selector){
            return;
        }
        // Videos are filtered with a maximum size of 1024 * 9 = 9216 in the selector's size unit
        // and images with 0; the camera tile in the grid is hidden, and isSingle picks single or
        // multiple selection.
        selector.openGallery(isVideo ? SelectMimeType.ofVideo() : SelectMimeType.ofImage())
                .isPageStrategy(true,true)
                .isDisplayCamera(false)
                .setSelectionMode(isSingle ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setFilterMaxFileSize(isVideo ? 1024 * 9:0)
                .setSandboxFileEngine(new SandboxUriToFileEngine())
                .setCompressEngine(ImageCompressEngine.createCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(listener);
    }

    public static class SandboxUriToFileEngine implements UriToFileTransformEngine {

        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            // Without a callback nothing is copied; the source path goes back as the key and the
            // sandbox path as the value.
            if (call != null) {
                String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                call.onCallback(srcPath, sandboxPath);
            }
        }
    }

    /**
     * 打开相机拍照
     */
    public void openCamera(Object host, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector selector = null;
        if (host instanceof Activity) {
            selector = PictureSelector.create((Activity) host);
        }
        if (host instanceof Fragment) {
            selector = PictureSelector.create((Fragment) host);
        }
        if(null == selector){
            // A non-Activity, non-Fragment host fails loudly here rather than returning as
            // openAlbum does.
            throw new NullPointerException("Object is not activity and Fragment");
        }
        // Capture is image-only and sets just a compression engine, with none of the album's
        // sandbox or image-loading engines.
        selector.openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageCompressEngine.createCompressEngine()).forResult(listener);
    }
}
