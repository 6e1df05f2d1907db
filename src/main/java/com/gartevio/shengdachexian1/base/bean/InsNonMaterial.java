/*
 * Carries a materialName and a fileUrl as a Parcelable: writeToParcel writes them in that order,
 * and CREATOR rebuilds the object through the Parcel constructor, which reads them in the same
 * order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InsNonMaterial implements Parcelable {
    private String materialName;
    private String fileUrl;

    public InsNonMaterial() {
    }

    /**
     * The read order must mirror writeToParcel; a null written for either string reads back as
     * null.
     */
    protected InsNonMaterial(Parcel in) {
        materialName = in.readString();
        fileUrl = in.readString();
    }

    public static final Creator<InsNonMaterial> CREATOR = new Creator<InsNonMaterial>() {
        @Override
        public InsNonMaterial createFromParcel(Parcel in) {
            return new InsNonMaterial(in);
        }

        @Override
        public InsNonMaterial[] newArray(int size) {
            return new InsNonMaterial[size];
        }
    };

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public int describeContents() {
        // 0: nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialName);
        dest.writeString(fileUrl);
    }
}
