/*
 * Immutable holder of a request state: a status plus either data or an ApiException.
 */
package com.example.mvvm.net.response;

import androidx.annotation.NonNull;

import com.example.mvvm.net.exception.ApiException;

public class Resource<T extends  APIResponse>{

    /**
     * The private constructor leaves the three factories as the only possible shapes: SUCCESS has
     * data and no exception, ERROR has an exception and no data, and LOADING has neither.
     */
    private Resource(Resource.Status status, T data, ApiException exception){
        this.status = status;
        this.data = data;
        this.exception = exception;
    }

    public static <T extends APIResponse> Resource<T> success(@NonNull T data) {
        return new Resource<>(Resource.Status.SUCCESS, data, null);
    }

    public static <T extends APIResponse> Resource<T> error(@NonNull ApiException exception) {
        return new Resource<>(Resource.Status.ERROR, null, exception);
    }

    public static <T extends APIResponse> Resource<T> loading() {
        return new Resource<>(Resource.Status.LOADING, null, null);
    }

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    public final Resource.Status status;
    public final T data;
    public final ApiException exception;
}
