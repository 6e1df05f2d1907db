package com.gartevio.shengdachexian1.asynctask;

import com.gartevio.shengdachexian1.base.bean.UploadModle;

import java.util.List;

/**
 * Result of GetImageCacheAsyncTaskForUploadModule: the same upload sections, now holding a local
 * copy of each of their server images.
 */
public interface AsyncToastUploadModule {
    void getUploadModule(List<UploadModle> uploadModles);
}
