/*
 * Carries the original and compressed image paths as a Parcelable so they can travel in an Intent
 * or Bundle; both strings may be null, and the getters and setters do no checks.
 */
package com.example.ocr_ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照或相册选取的图片结果：原图路径和压缩后的路径，CameraActivity 以 KEY_CONTENT_BEAN 返回
 */
public class PictureInfo implements Parcelable {

    private String originalPath;//原图路径
    private String compressPath;//压缩后的路径

    public PictureInfo() {
    }

    /**
     * Reads the two strings in the same order that writeToParcel writes them; changing one order
     * without the other would silently swap the two paths.
     */
    protected PictureInfo(Parcel in) {
        originalPath = in.readString();
        compressPath = in.readString();
    }

    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel in) {
            return new PictureInfo(in);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(compressPath);
    }
}
