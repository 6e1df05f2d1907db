/*
 * Couples a title and file path with a select flag and passes them between Android components as a
 * Parcelable, writing title, filePath, then the flag, and reading them back in that order through
 * CREATOR.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerSelectBean implements Parcelable {
    private String title;
    private String filePath;
    private boolean select;

    public CustomerSelectBean() {
    }

    protected CustomerSelectBean(Parcel in) {
        title = in.readString();
        filePath = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        select = in.readByte() != 0;
    }

    public static final Creator<CustomerSelectBean> CREATOR = new Creator<CustomerSelectBean>() {
        @Override
        public CustomerSelectBean createFromParcel(Parcel in) {
            return new CustomerSelectBean(in);
        }

        @Override
        public CustomerSelectBean[] newArray(int size) {
            return new CustomerSelectBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(filePath);
        // Must stay in step with the Parcel constructor: a string written after the byte would be
        // read into the wrong field.
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
