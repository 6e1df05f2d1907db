/*
 * A process-wide singleton that forwards every ImageLoaderStrategy call to a swappable strategy,
 * with the Glide implementation as the default.
 */
package com.example.common.imageloader;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 图片加载策略管理，默认使用Glide实现，可通过setImageLoader替换
 */
public class ImageLoaderStrategyManager implements ImageLoaderStrategy {

    public ImageLoaderStrategy strategy = new GlideImageLoaderStrategy();

    /**
     * 懒汉式单例 DCL + volatile 指令禁止重排序
     */
    public static volatile ImageLoaderStrategyManager instance;
    /**
     * Double-checked locking: the volatile field and the second null check under the class lock
     * keep callers racing on first access from creating two instances.
     */
    public static ImageLoaderStrategyManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderStrategyManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderStrategyManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void clearImageCache() {
        strategy.clearImageCache();
    }

    @Override
    public String getCacheSize() {
        return strategy.getCacheSize();
    }

    public void setImageLoader(ImageLoaderStrategy strategy) {
        // A null argument is ignored and the current strategy is kept.
        if (strategy != null) {
            this.strategy = strategy;
        }
    }

    @Override
    public void showImage(@NonNull View imageView, @NonNull String imageUrl, ImageLoaderOptions options) {
        // Options may be null; how null is handled is left to the strategy.
        strategy.showImage(imageView,imageUrl,options);
    }

    @Override
    public void showImage(@NonNull View imageView, int resourceId, ImageLoaderOptions options) {
        strategy.showImage(imageView,resourceId,options);
    }
}
