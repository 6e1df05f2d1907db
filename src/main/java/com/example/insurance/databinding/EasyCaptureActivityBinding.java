/*
 * Binds easy_capture_activity, a FrameLayout root that must contain a TitleBar with id title_qr.
 * Both inflate overloads end in bind, which throws naming title_qr when that view is absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 扫一扫
 */
public final class EasyCaptureActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TitleBar titleQr;

    public EasyCaptureActivityBinding(@NonNull FrameLayout rootView, @NonNull TitleBar titleQr) {
        this.rootView = rootView;
        this.titleQr = titleQr;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EasyCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EasyCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is done separately, so attachToParent
        // set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.easy_capture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EasyCaptureActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // title_qr is the only required child, so it is the only id the exception can ever
            // name.
            id = R.id.title_qr;
            TitleBar titleQr = ViewBindings.findChildViewById(rootView, id);
            if (titleQr == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other root type throws a
            // ClassCastException here instead of the missing-view message.
            return new EasyCaptureActivityBinding((FrameLayout) rootView, titleQr);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
