/*
 * Stand-in for PhotoView's com.github.chrisbanes.photoview.OnViewTapListener (not served by Maven
 * Central): told of a single tap on the view, with its position.
 */
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
