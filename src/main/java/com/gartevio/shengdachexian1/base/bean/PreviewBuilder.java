/*
 * Describes how a file is previewed and shared: the titles, share file name, file URL, storage
 * directory, and whether the title bar and share action show. Callers start with with(), chain
 * Builder setters, then call build(). The constructor derives fileType from the URL: OFFICE when
 * FileUtils.isOffice accepts it, HTML otherwise. The finished object cannot change and travels
 * between components as a Parcelable, while the Builder itself is Serializable.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.common.utils.FileUtils;

import java.io.Serializable;

/**
 * 文件预览及分享参数
 */

public class PreviewBuilder implements Parcelable {
    /**
     * The Builder path sets fileType to one of these two codes, so compare against these constants
     * rather than literals.
     */
    public static final String OFFICE = "1";
    public static final String HTML = "2";

    private final String shareTitle;//分享标题
    private final String title;//界面标题
    private final String shareFileName;//分享文件名
    private final String fileUrl;
    private final String fileType;
    /**
     * Every field is final, so an object is fixed once built. To change a setting, build a new
     * object.
     */
    private final boolean showTitle, showShare;
    private final String dir;

    public String getDir() {
        return dir;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getShareFileName() {
        return shareFileName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    /**
     * Returns a fresh Builder on each call, so separate chains never share settings.
     */
    public static Builder with() {
        return new Builder();
    }

    public static class Builder implements Serializable {
        private String shareTitle;
        private String title;
        private String shareFileName;
        private String fileUrl;
        /**
         * Both flags default to true, so a preview shows the title and the share action unless a
         * caller turns them off.
         */
        private boolean showTitle = true, showShare = true;
        /**
         * Evaluated once per Builder when the Builder is created, and kept unless setDir replaces
         * it.
         */
        private String dir = FileUtils.getAppStoragePath();

        public Builder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder setShareFileName(String shareFileName) {
            this.shareFileName = shareFileName;
            return this;
        }

        public Builder setShowShare(boolean showShare) {
            this.showShare = showShare;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Can be called more than once. Each call copies the Builder's current values into a new
         * PreviewBuilder.
         */
        public PreviewBuilder build() {
            return new PreviewBuilder(this);
        }
    }

    /**
     * fileType is computed only after fileUrl is copied, because it depends on it. For example, a
     * URL that FileUtils.isOffice accepts yields "1" (OFFICE); any other URL yields "2" (HTML).
     */
    private PreviewBuilder(Builder builder) {
        this.shareTitle = builder.shareTitle;
        this.title = builder.title;
        this.shareFileName = builder.shareFileName;
        this.fileUrl = builder.fileUrl;
        this.showTitle = builder.showTitle;
        this.showShare = builder.showShare;
        this.dir = builder.dir;
        this.fileType = FileUtils.isOffice(this.fileUrl) ? OFFICE : HTML;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * fileType is written rather than recomputed, so unparceling never calls FileUtils.isOffice.
     * Each boolean goes out as a single byte: 1 for true, 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareTitle);
        dest.writeString(this.title);
        dest.writeString(this.shareFileName);
        dest.writeString(this.fileType);
        dest.writeString(this.fileUrl);
        dest.writeString(this.dir);
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showShare ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order and turns any non-zero byte back into true.
     */
    public PreviewBuilder(Parcel in) {
        this.shareTitle = in.readString();
        this.title = in.readString();
        this.shareFileName = in.readString();
        this.fileType = in.readString();
        this.fileUrl = in.readString();
        this.dir = in.readString();
        this.showTitle = in.readByte() != 0;
        this.showShare = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild PreviewBuilder objects from a Parcel.
     */
    public static final Creator<PreviewBuilder> CREATOR = new Creator<PreviewBuilder>() {
        @Override
        public PreviewBuilder createFromParcel(Parcel source) {
            return new PreviewBuilder(source);
        }

        @Override
        public PreviewBuilder[] newArray(int size) {
            return new PreviewBuilder[size];
        }
    };
}
