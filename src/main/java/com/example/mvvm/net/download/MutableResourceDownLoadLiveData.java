/*
 * Writable form of ResourceDownLoadLiveData: each post method wraps its argument in the matching
 * ResourceDownLoad state and posts it to the lazily created LiveData.
 */
package com.example.mvvm.net.download;

import androidx.annotation.NonNull;

import com.example.mvvm.net.exception.ApiException;

import java.io.File;

public class MutableResourceDownLoadLiveData extends ResourceDownLoadLiveData  {

    /**
     * Without an argument, the wrapper uses a plain MutableLiveData.
     */
    public MutableResourceDownLoadLiveData() {
        super(false);
    }

    public MutableResourceDownLoadLiveData(boolean fullOnCreate) {
        super(fullOnCreate);
    }

    public void postComplete(@NonNull File data) {
        getLiveData().postValue(ResourceDownLoad.complete(data));
    }

    public void postError(@NonNull ApiException e) {
        getLiveData().postValue(ResourceDownLoad.error(e));
    }

    public void postLoading() {
        getLiveData().postValue(ResourceDownLoad.loading());
    }

    /**
     * postValue may be called from any thread and delivers on the main thread. Several posts made
     * before delivery collapse to the last one, so observers can miss some rapid progress updates.
     */
    public void postProgress(@NonNull ProgressBean progressBean) {
        getLiveData().postValue(ResourceDownLoad.downLoading(progressBean));
    }
}
