package com.example.mvvm.utils;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * Back handling of a screen. With intercept on, the back key goes to the listener: backCallBack
 * returns true when the screen handled it, otherwise backStack runs (the screen's fallbackStack,
 * which ends in {@link #fallbackStack()}: the default back, popping a fragment or closing the
 * activity). With intercept off, the back key does the default back directly.
 */
public class OnBackPressCallbackUtil {

    public interface OnBackPressedListener {
        boolean backCallBack();

        void backStack();
    }

    private final OnBackPressedListener listener;
    private final ComponentActivity activity;
    private final OnBackPressedCallback callback;

    public OnBackPressCallbackUtil(boolean intercept, @NonNull OnBackPressedListener listener, @NonNull ComponentActivity activity) {
        this.listener = listener;
        this.activity = activity;
        this.callback = new OnBackPressedCallback(intercept) {
            @Override
            public void handleOnBackPressed() {
                handleOnBackPressedCallback();
            }
        };
    }

    /**
     * Registers on the activity's back dispatcher for as long as owner lives.
     */
    public OnBackPressCallbackUtil addOnBackPressListener(@NonNull LifecycleOwner owner) {
        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
        return this;
    }

    /**
     * What a back press does here, for a back button of the screen's own.
     */
    public void handleOnBackPressedCallback() {
        if (!listener.backCallBack()) {
            listener.backStack();
        }
    }

    /**
     * The default back, passing over this screen's own handling.
     */
    public void fallbackStack() {
        boolean enabled = callback.isEnabled();
        callback.setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        callback.setEnabled(enabled);
    }
}
