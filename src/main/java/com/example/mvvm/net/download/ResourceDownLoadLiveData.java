/*
 * Wraps a LiveData of ResourceDownLoad states and splits each state into typed callbacks bound to
 * a lifecycle. The LiveData is created on first use, as FullOnCreateLiveData or plain
 * MutableLiveData according to the flag fixed at construction. The subclass posts states into it,
 * and observe reads them back out.
 */
package com.example.mvvm.net.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.FullOnCreateLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.mvvm.net.exception.ApiException;

import java.io.File;

public class ResourceDownLoadLiveData {

    public MutableLiveData<ResourceDownLoad> liveData;

    public final boolean fullOnCreate;

    public ResourceDownLoadLiveData(boolean fullOnCreate) {
        this.fullOnCreate = fullOnCreate;
    }

    /**
     * synchronized so two threads making the first call cannot each create an instance, which
     * would leave an observer watching a LiveData that nothing posts to.
     */
    public synchronized MutableLiveData<ResourceDownLoad> getLiveData() {
        if (liveData == null) {
            liveData = fullOnCreate ? new FullOnCreateLiveData<>(): new MutableLiveData<>();
        }
        return liveData;
    }

    public void observe(@NonNull LifecycleOwner owner ,
                        @NonNull Consumer<File> complete,
                        @Nullable Consumer<ProgressBean> progress,
                        @Nullable Consumer<ApiException> error,
                        @Nullable Consumer<Boolean> loading) {
        // Two switches run on the same status: the first drives the loading flag and the second
        // delivers the payload.
        getLiveData().observe(owner, resource -> {
            // Loading becomes true on LOADING and false on COMPLETE or ERROR. DOWNLOADING leaves
            // the last reported value as it was.
            if (loading != null) {
                switch (resource.status) {
                    case LOADING:
                        loading.accept(true);
                        break;
                    case COMPLETE:
                    case ERROR:
                        loading.accept(false);
                }
            }

            switch (resource.status) {
                // complete is called without a null check. progress and error are skipped when
                // their consumer is null, and LOADING gets no payload callback.
                case COMPLETE:
                    complete.accept(resource.file);
                    break;
                case DOWNLOADING:
                    if (progress != null) {
                        progress.accept(resource.progress);
                    }
                    break;
                case ERROR:
                    if (error != null) {
                        error.accept(resource.exception);
                    }
                    break;
                default:
            }
        });
    }

}
