/*
 * Wraps an activity's or fragment's ViewModelStore together with a caller-supplied factory, giving
 * a provider-like object. Each get call builds an androidx ViewModelProvider over that store. That
 * provider's factory hands creation to the wrapper's Factory. The store still caches one instance
 * per class, so the caller's factory runs only when the store has no instance of that class yet.
 */
package com.example.mvvm.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * ViewModelProvider帮助类
 */
public class ViewModelProvidersHelper {
    @NonNull
    public static ViewModelProviderWrapper of(@NonNull FragmentActivity activity, @NonNull ViewModelProviderWrapper.Factory<? extends ViewModel> factory) {
        return new ViewModelProviderWrapper(activity.getViewModelStore(),factory);
    }

    @NonNull
    public static ViewModelProviderWrapper of(@NonNull Fragment fragment, @NonNull ViewModelProviderWrapper.Factory<? extends ViewModel> factory) {
        return new ViewModelProviderWrapper(fragment.getViewModelStore(), factory);
    }


    public static class ViewModelProviderWrapper {
        public ViewModelStore viewModelStore;
        public Factory factory;


        public ViewModelProviderWrapper(@NonNull ViewModelStore viewModelStore,@NonNull Factory<?> factory) {
            this.viewModelStore = viewModelStore;
            this.factory = factory;
        }

        public static Factory getFactory(ViewModelProviderWrapper wrapper) {
            return wrapper.factory;
        }

        @MainThread
        @NonNull
        public <T extends ViewModel> T get(@NonNull Class<T> modelClass) {
            // A new provider is built on every call, but instances live in the store, so repeated
            // calls with the same class return the same object.
            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                    // The requested class is passed through to the wrapper's factory, and its
                    // result is cast unchecked to the requested type.
                    return (T)getFactory(ViewModelProviderWrapper.this).create(modelClass);
                }
            });
            return viewModelProvider.get(modelClass);
        }

        /**
         * The factory receives the class as Class<?>, so a single factory can branch on it to
         * build several view model types.
         */
        public interface Factory<T extends ViewModel>{
            T create(Class<?> modelClass);
        }
    }
}
