/*
 * Binds the progress dialog layout and exposes its loading message text view. The inflate
 * overloads create the layout unattached, add it to a parent only when asked, and pass the root to
 * bind. bind requires the message view and throws a NullPointerException naming its id when it is
 * absent.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 *  进度弹窗加载视图
 */
public final class SyprogressdialogBinding implements ViewBinding {
    /**
     * Root held as LinearLayout; bind's cast throws ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLoadingMsg;

    private SyprogressdialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView tvLoadingMsg) {
        this.rootView = rootView;
        this.tvLoadingMsg = tvLoadingMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, while attachment happens only
        // through the addView call below.
        View root = inflater.inflate(R.layout.syprogressdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyprogressdialogBinding bind(@NonNull View rootView) {
        // With only one required child, a plain null check replaces a labeled block for the
        // lookup.
        TextView tvLoadingMsg = (TextView) rootView.findViewById(R.id.tv_loading_msg);
        if (tvLoadingMsg == null) {
            // The id is resolved to its resource name so the exception says which view the layout
            // lacks.
            String missingId =
                    rootView.getResources().getResourceName(R.id.tv_loading_msg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Only reached once the message view exists, so the binding never holds a null field.
        return new SyprogressdialogBinding((LinearLayout) rootView, tvLoadingMsg);
    }
}
