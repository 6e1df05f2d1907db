/*
 * Exposes posting of success, error and loading states on top of ResourceLiveData; postValue lets
 * these be called from any thread, and values posted before delivery collapse to the latest one.
 */
package com.example.mvvm.net.response;

import androidx.annotation.NonNull;

import com.example.mvvm.net.exception.ApiException;

public class MutableResourceLiveData <T extends APIResponse> extends ResourceLiveData<T>{

    public MutableResourceLiveData() {
        super(false);
    }

    public void postSuccess(@NonNull T value) {
        getLiveData().postValue(Resource.success(value));
    }

    public void postError(@NonNull ApiException exception) {
        getLiveData().postValue(Resource.error(exception));
    }

    public void postLoading() {
        getLiveData().postValue(Resource.loading());
    }

    public MutableResourceLiveData(boolean isFromCreate) {
        super(isFromCreate);
    }
}
