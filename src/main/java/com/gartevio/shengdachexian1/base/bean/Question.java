/*
 * Parcelable question entry with a title, a message body and an int showDesc, passed between
 * Android components by writing and reading the three fields in a matching order.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常见问题
 */
public class Question implements Parcelable {
    private String title;
    private String messageContent;
    private int showDesc;

    public Question() {
    }

    /**
     * Reads title, then messageContent, then showDesc as an int, mirroring writeToParcel exactly;
     * a change on one side must be repeated on the other.
     */
    protected Question(Parcel in) {
        title = in.readString();
        messageContent = in.readString();
        showDesc = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild Question objects.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getShowDesc() {
        return showDesc;
    }

    public void setShowDesc(int showDesc) {
        this.showDesc = showDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(messageContent);
        dest.writeInt(showDesc);
    }
}
