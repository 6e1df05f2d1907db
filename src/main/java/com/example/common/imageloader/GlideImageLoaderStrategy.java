/*
 * Implements the image loader strategy on top of Glide. Each showImage call builds a Glide request
 * for an ImageView and passes it through applyOptions, which adds placeholder, error image,
 * rounded corners, cache flags and size, before loading into the view. clearImageCache wipes
 * Glide's disk cache off the main thread and its memory cache on the main thread only. It then
 * deletes cache folders on storage and the picture selector's cache. getCacheSize sums two folder
 * sizes into one formatted string.
 */
package com.example.common.imageloader;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.common.utils.CommonFilesUtil;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.FormatUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.luck.picture.lib.manager.PictureCacheManager;

import java.io.File;

public class GlideImageLoaderStrategy implements ImageLoaderStrategy {

    /**
     * 图片加载请求属性配置
     */
    public final RequestBuilder applyOptions(RequestBuilder builder, ImageLoaderOptions options) {
        // Null options leave the builder unchanged. -1 marks an unset placeholder or error
        // drawable, and a radius of 0 or less adds no transform.
        if (options != null) {
            if (options.getPlaceHolder() != -1) {
                builder.placeholder(options.getPlaceHolder());
            }
            if (options.getErrorDrawable() != -1) {
                builder.error(options.getErrorDrawable());
            }

            if (options.getRoundedCorners() > 0) {
                // CenterCrop runs before RoundedCorners, so a radius such as 16 px is applied to
                // the already cropped image.
                builder.transform(new CenterCrop(), new RoundedCorners(options.getRoundedCorners()));
            }
            if (options.isSkipMemoryCache()) {
                builder.skipMemoryCache(options.isSkipMemoryCache());
            }
            if (options.isSkipDiskCache()) {
                builder.diskCacheStrategy(DiskCacheStrategy.NONE); //避免缓存
            }
            if (options.getSize() != null) {
                // Width and height come from ImageReSize, which clamps them to 0 or more.
                builder.override(options.getSize().width, options.getSize().height);
            }
        }
        return builder;
    }

    /**
     * 清理图片缓存，磁盘+内存
     */
    @Override
    public void clearImageCache() {
        //清理磁盘、内存缓存
        clearImageDiskCache();
        clearImageMemoryCache();
        CommonFilesUtil.deleteFolderFile(UIUtils.getContext().getExternalCacheDir() + "/image_manager_disk_cache", true);
        CommonFilesUtil.deleteFolderFile(FileUtils.getAppStoragePath(), true);
        PictureCacheManager.deleteAllCacheDirFile(UIUtils.getContext());
    }

    /**
     * 清理磁盘图片缓存
     */
    public void clearImageDiskCache() {
        try {
            // Glide's disk cache clear must not run on the main thread, so a main-thread call
            // hands it to a new thread; a worker-thread call runs it inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(UIUtils.getContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(UIUtils.getContext()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理内存图片缓存
     */
    public void clearImageMemoryCache() {
        try {
            // Glide's memory clear must run on the main thread; a call from any other thread does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(UIUtils.getContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存大小
     */
    @Override
    public String getCacheSize() {
        try {
            // Adds the byte sizes of the Glide folder in the internal cache and of the app storage
            // path, then formats the total; any exception yields an empty string.
            return FormatUtil.getFormatSize(CommonFilesUtil.getFolderSize(new File(UIUtils.getContext().getCacheDir() + "/image_manager_disk_cache")) + CommonFilesUtil.getFolderSize(new File(FileUtils.getAppStoragePath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void showImage(@NonNull View view, @NonNull String url, ImageLoaderOptions options) {
        // Views that are not an ImageView are skipped without loading anything.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            applyOptions(Glide.with(imageView.getContext()).load(url), options).into(imageView);
        }
    }

    @Override
    public void showImage(@NonNull View view, @RawRes @DrawableRes int resourceId, ImageLoaderOptions options) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            applyOptions(Glide.with(imageView.getContext()).load(resourceId), options).into(imageView);
        }
    }
}
