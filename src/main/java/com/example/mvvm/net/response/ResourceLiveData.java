/*
 * Wraps a lazily created LiveData of Resource values and turns each emitted Resource into
 * callbacks: a loading flag first, then onSuccess or onError according to status. The isFromCreate
 * flag chosen at construction fixes which LiveData class backs it.
 */
package com.example.mvvm.net.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.lifecycle.FullOnCreateLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.example.mvvm.net.exception.ApiException;

public class ResourceLiveData <T extends APIResponse>{

    private final boolean isFromCreate;

    private MutableLiveData<Resource<T>> liveData;

    public ResourceLiveData(boolean isFromCreate) {
        this.isFromCreate = isFromCreate;
    }

    /**
     * Synchronized so that concurrent first calls share one instance rather than each creating
     * their own.
     */
    public synchronized MutableLiveData<Resource<T>> getLiveData() {
        if (liveData == null) {
            liveData = isFromCreate ? new FullOnCreateLiveData<>() : new MutableLiveData<>();
        }
        return liveData;
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull final ResourceLiveData.Callback<T> callback) {
        getLiveData().observe(owner, resource -> {
            // The flag is true only for LOADING, so a SUCCESS or ERROR emission first reports
            // loading as finished before its own callback; LOADING triggers nothing else.
            callback.onLoadingChanged(resource.status == Resource.Status.LOADING);
            switch (resource.status) {
                case SUCCESS:
                    callback.onSuccess(resource.data);
                    break;
                case ERROR:
                    callback.onError(resource.exception);
                    break;
            }
        });
    }

    public void observe(
            @NonNull LifecycleOwner owner,
            @NonNull final Consumer<T> onSuccess,
            @Nullable final Consumer<ApiException> onError,
            @Nullable final Consumer<Boolean> onLoadingChanged) {
        getLiveData().observe(owner, next -> {
            if (onLoadingChanged != null) {
                onLoadingChanged.accept(next.status == Resource.Status.LOADING);
            }
            switch (next.status) {
                case SUCCESS:
                    onSuccess.accept(next.data);
                    break;
                case ERROR:
                    // Optional callbacks are skipped when null, so an ERROR with no onError
                    // handler produces no error callback.
                    if (onError != null) {
                        onError.accept(next.exception);
                    }
                    break;
            }
        });
    }

    public interface Callback<T extends APIResponse> {

        void onSuccess(T data);

        void onError(ApiException exception);

        void onLoadingChanged(boolean isLoading);
    }
}
