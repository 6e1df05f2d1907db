/*
 * Contract for image loading backends: show an image from a URL string or a resource id in a view
 * with optional options, clear caches, and report the cache size.
 */
package com.example.common.imageloader;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

public interface ImageLoaderStrategy {
    /**
     * 加载图片
     */
    void showImage(@NonNull View imageView, @NonNull String imageUrl, @Nullable ImageLoaderOptions options);

    void showImage(@NonNull View imageView, @RawRes @DrawableRes int resourceId, @Nullable ImageLoaderOptions options);

    void clearImageCache();

    String getCacheSize();
}
