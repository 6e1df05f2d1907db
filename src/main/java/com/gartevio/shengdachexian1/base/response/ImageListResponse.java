/*
 * Carries a list of image entries, each a title and an image URL, from an API response. The outer
 * response is not Parcelable, but each ImageListBean is, so single entries or lists of them can be
 * handed to other Android components. The bean writes its two strings in the order its Parcel
 * constructor reads them.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.mvvm.net.response.APIResponse;
import java.util.List;

/**
 * 客户影像列表
 */
public class ImageListResponse extends APIResponse {
    private List<ImageListBean> imageList;

    public ImageListResponse() {
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * Static, so a bean can be created and unparcelled without an outer ImageListResponse
     * instance.
     */
    public static class ImageListBean implements Parcelable {
        private String title;
        private String imageUrl;

        public ImageListBean() {
        }

        /**
         * Reads title first and imageUrl second, the same order writeToParcel uses; reversing
         * either side would swap the two values.
         */
        protected ImageListBean(Parcel in) {
            title = in.readString();
            imageUrl = in.readString();
        }

        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel in) {
                return new ImageListBean(in);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(imageUrl);
        }
    }
}
