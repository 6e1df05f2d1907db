/*
 * Immutable value describing one download state. Each static factory sets the status and fills at
 * most the one field that state carries, leaving the others null. ResourceDownLoadLiveData reads
 * status to decide which field to hand to which callback.
 */
package com.example.mvvm.net.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mvvm.net.exception.ApiException;

import java.io.File;

public class ResourceDownLoad  {

    /**
     * LOADING marks the start, DOWNLOADING carries progress, and COMPLETE or ERROR ends the
     * download with a file or an exception.
     */
    public enum Status {
        LOADING,
        COMPLETE,
        ERROR,
        DOWNLOADING
    }

    public final Status status;
    @Nullable
    public final ProgressBean progress;
    @Nullable
    public final ApiException exception;

    @Nullable
    public final File file;

    /**
     * The constructor does not check that the fields match the status; the factories below build
     * the combinations that observe expects.
     */
    public ResourceDownLoad(Status status,
                            @Nullable File file,
                            @Nullable ProgressBean progress,
                            @Nullable ApiException exception) {
        this.status = status;
        this.file = file;
        this.progress = progress;
        this.exception = exception;
    }

    public static ResourceDownLoad complete(@NonNull File file) {
        return new ResourceDownLoad(Status.COMPLETE, file, null ,null);
    }

    public static ResourceDownLoad downLoading(@NonNull ProgressBean progress) {
        return new ResourceDownLoad(Status.DOWNLOADING, null ,progress, null);
    }

    public static ResourceDownLoad error(@NonNull ApiException exception) {
        return new ResourceDownLoad(Status.ERROR, null ,null, exception);
    }

    public static ResourceDownLoad loading() {
        return new ResourceDownLoad(Status.LOADING, null ,null, null);
    }

}
