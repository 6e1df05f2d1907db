/*
 * Describes one image or video slot: its title, file type and URL, the local flag, role, type and
 * status. The children list holds more slots of the same kind, so slots nest. reset empties a
 * slot's file data but keeps its identity. The class implements Parcelable: writeToParcel writes
 * the fields in one fixed order, and the Parcel constructor reads them back in that order,
 * children included, through CREATOR.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 图片
 */

public class CustomerImage implements Parcelable {
    /**
     * Nested slots of the same type; the list is written to and read from the Parcel recursively.
     */
    private List<CustomerImage> children;//子图片
    private String title;//图片标题
    private boolean isLocalPicture;//图片是否是本地的
    private String fileType;//文件类型（1：image,2:video）
    private String imageUrl;//图片URL ，可以是本地地址也可以是链接地址
    private String fileName;//文件名称
    private String type;//2：人像正面 1：国徽反面 0：　身份证正面
    private String role;//投保人 1  被保人 2
    private int status;//状态  0:未提交;1:已提交


    public List<CustomerImage> getChildren() {
        return children;
    }


    //清空图片信息
    public void reset() {
        // Clears the file data and sets status back to 0. title, fileType, role and children are
        // kept, so the same slot can be filled again.
        imageUrl = "";
        type = "";
        fileName = "";
        isLocalPicture = false;
        status = 0;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isLocalPicture() {
        return isLocalPicture;
    }

    public void setChildren(List<CustomerImage> children) {
        this.children = children;
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalPicture(boolean localPicture) {
        isLocalPicture = localPicture;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets the title and fileType only; the other fields start null, false or 0.
     */
    public CustomerImage(String title, String fileType) {
        this.title = title;
        this.fileType = fileType;
    }

    /**
     * Empty instance, with every field at its Java default.
     */
    public CustomerImage() {
    }

    public CustomerImage(Parcel in) {
        title = in.readString();
        fileType = in.readString();
        imageUrl = in.readString();
        fileName = in.readString();
        type = in.readString();
        role = in.readString();
        // The boolean travels as a byte, and any nonzero byte reads back as true.
        isLocalPicture = in.readByte() != 0;
        status = in.readInt();
        // CREATOR rebuilds each child the same way. A null list written by writeTypedList comes
        // back as null, not empty.
        children = in.createTypedArrayList(CREATOR);
    }

    /**
     * Referenced by the constructor above. It is static, so it is ready before any instance is
     * built.
     */
    public static final Creator<CustomerImage> CREATOR = new Creator<CustomerImage>() {
        @Override
        public CustomerImage createFromParcel(Parcel in) {
            return new CustomerImage(in);
        }

        @Override
        public CustomerImage[] newArray(int size) {
            return new CustomerImage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor's reads exactly: six strings, then the flag
        // byte, the status int and the child list.
        dest.writeString(title);
        dest.writeString(fileType);
        dest.writeString(imageUrl);
        dest.writeString(fileName);
        dest.writeString(type);
        dest.writeString(role);
        // Writes 1 or 0, which the constructor reads as nonzero or zero.
        dest.writeByte((byte) (isLocalPicture ? 1 : 0));
        dest.writeInt(status);
        dest.writeTypedList(children);
    }
}
