/*
 * A ViewModel that acts as its own LifecycleOwner. Its registry is moved to RESUMED in the
 * constructor and to DESTROYED when the ViewModel is cleared. LiveData observed with this owner is
 * therefore active for the ViewModel's whole life, and autoDispose ties Rx subscriptions to the
 * same span.
 */
package com.example.mvvm.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * LifecycleOwner继承的ViewModel
 */
public class BaseLifeOwnerViewModel extends ViewModel implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry=new LifecycleRegistry(this);
    public BaseLifeOwnerViewModel() {
        //viewmodel创建时,手动设置为onResume 保证LiveData感应是active的
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /**
     * Subscriptions converted with this are disposed when onCleared dispatches ON_DESTROY.
     */
    public <T> AutoDisposeConverter<T> autoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,  Lifecycle.Event.ON_DESTROY));
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public void onCleared() {
        // ON_DESTROY is dispatched before super.onCleared, which removes LiveData observers
        // registered with this owner and ends autoDispose scopes.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onCleared();
    }
}
