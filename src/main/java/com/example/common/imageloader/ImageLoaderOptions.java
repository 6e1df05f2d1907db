/*
 * Holds immutable image request settings created through a chained builder: size, placeholder,
 * error drawable, corner radius and the two cache-skip flags. The builder starts with no size, -1
 * for both drawables to mean unset, radius 0 and both caches enabled. build() copies these values
 * into final fields. GlideImageLoaderStrategy reads the getters and ignores the sentinel values.
 */
package com.example.common.imageloader;

import androidx.annotation.DrawableRes;
import androidx.annotation.Px;

/**
 * 图片加载管理器请求加载的配置信息类
 * 此类设计成不可变化的类
 */
public class ImageLoaderOptions {

    private final ImageReSize size; //图片大小，单位px
    private final int placeHolder;  //占位图
    private final int errorDrawable; //加载出错是的占位图
    private final int roundedCorners;//圆角弧度，0表示不设置圆角
    private final boolean skipMemoryCache; //是否跳过内存
    private final boolean skipDiskCache; //是否禁用磁盘缓存


    /**
     * Copies each builder field, so later setter calls on the same builder do not change options
     * that were already built.
     */
    private ImageLoaderOptions(ImageLoaderOptionsBuilder builder) {
        this.size = builder.size;
        this.placeHolder = builder.placeHolder;
        this.errorDrawable = builder.errorDrawable;
        this.roundedCorners = builder.roundedCorners;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.skipDiskCache = builder.skipDiskCache;
    }

    /**
     * 获取builder建造者的对象，设计成链式调用
     *
     * @return imageLoaderOptionsBuilder
     */
    public static ImageLoaderOptionsBuilder builder() {
        return new ImageLoaderOptionsBuilder();
    }

    /**
     * 创建图片大小，负值按0处理
     */
    public static ImageReSize ImageReSizeBuilder(@Px int width, @Px int height) {
        // Example: ImageReSizeBuilder(-5, 200) gives width 0 and height 200.
        return new ImageReSize(width, height);
    }

    public static final class ImageLoaderOptionsBuilder {
        private ImageReSize size = null; //图片大小
        /**
         * -1 is the unset marker that the loader checks for; a real drawable id replaces it.
         */
        private int placeHolder = -1; //占位图 -1代表没有
        private int errorDrawable = -1; //加载出错的占位图 -1代表该属性无效
        /**
         * Any value above 0 turns on center crop plus rounded corners in the loader.
         */
        private int roundedCorners = 0; //圆角弧度，0代表没有

        private boolean skipMemoryCache = false;//是否禁用内存缓存
        private boolean skipDiskCache = false;//是否禁用磁盘缓存

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }

        /**
         * Passing -1 restores the unset state.
         */
        public ImageLoaderOptionsBuilder setErrorDrawable(@DrawableRes int errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public ImageLoaderOptionsBuilder setPlaceHolder(@DrawableRes int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        /**
         * The radius in pixels is passed straight to Glide's RoundedCorners, with no range check
         * here.
         */
        public ImageLoaderOptionsBuilder setRoundedCorners(int roundedCorners) {
            this.roundedCorners = roundedCorners;
            return this;
        }

        /**
         * A null size means the loaded dimensions are not overridden.
         */
        public ImageLoaderOptionsBuilder setSize(ImageReSize size) {
            this.size = size;
            return this;
        }

        public ImageLoaderOptionsBuilder setSkipDiskCache(boolean skipDiskCache) {
            this.skipDiskCache = skipDiskCache;
            return this;
        }

        public ImageLoaderOptionsBuilder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }
    }


    /**
     * 设置图片大小
     */
    public static final class ImageReSize {
        public int height;
        public int width;

        private ImageReSize(@Px int width, @Px int height) {
            // Zero and negative values both become 0.
            this.width = width <= 0 ? 0 : width;
            this.height = height <= 0 ? 0 : height;
        }
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getRoundedCorners() {
        return roundedCorners;
    }

    public ImageReSize getSize() {
        return size;
    }

    public boolean isSkipDiskCache() {
        return skipDiskCache;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }
}
