/*
 * Holds typed references to the views of the activity_news layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up the single required FrameLayout
 * fl_container_news and either returns a binding over the root LinearLayout or throws, naming the
 * missing id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * 消息中心
 */
public final class ActivityNewsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainerNews;

    public ActivityNewsBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainerNews) {
        this.rootView = rootView;
        this.flContainerNews = flContainerNews;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when a parent is given, so the parent only
        // supplies layout parameters; attaching happens below, and only when asked.
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the one-argument inflate
            // passes null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_container_news;
            FrameLayout flContainerNews = ViewBindings.findChildViewById(rootView, id);
            if (flContainerNews == null) {
                break missingId;
            }

            return new ActivityNewsBinding((LinearLayout) rootView, flContainerNews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
