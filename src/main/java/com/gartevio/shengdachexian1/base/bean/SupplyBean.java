/*
 * Describes one file tied to a major and branch category, with its local path or URL, type and
 * upload flags, and can pass between Android components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them. CREATOR is what the framework
 * calls to rebuild single instances or arrays. The two booleans travel as single bytes: 1 for
 * true, 0 for false.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待上传或已上传的一个文件
 */
public class SupplyBean implements Parcelable {
    private String majorCode;
    private String majorName;
    private String branchCode;
    private String branchName;
    private String name;
    private String filePath;
    /**
     * Separate from filePath; nothing in this class keeps the two in step.
     */
    private String filePathOrUrl;
    private int fileType; //0-图片
    /**
     * An int flag rather than a boolean, so it is written to the parcel as a full int.
     */
    private int isNeedUploadFile;
    private int status;
    private boolean urlForServers; //是否服务器上的文件
    private boolean urlToNative;

    public SupplyBean() {
    }

    /**
     * Reads must keep the same order and types as writeToParcel; adding, removing or moving a
     * field on one side only shifts every later read and yields wrong values.
     */
    protected SupplyBean(Parcel in) {
        majorCode = in.readString();
        majorName = in.readString();
        branchCode = in.readString();
        branchName = in.readString();
        name = in.readString();
        filePath = in.readString();
        filePathOrUrl = in.readString();
        fileType = in.readInt();
        isNeedUploadFile = in.readInt();
        status = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for true.
        urlForServers = in.readByte() != 0;
        urlToNative = in.readByte() != 0;
    }

    /**
     * The framework looks up this static field by name, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<SupplyBean> CREATOR = new Creator<SupplyBean>() {
        @Override
        public SupplyBean createFromParcel(Parcel in) {
            return new SupplyBean(in);
        }

        @Override
        public SupplyBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls; the caller fills it.
            return new SupplyBean[size];
        }
    };

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePathOrUrl() {
        return filePathOrUrl;
    }

    public void setFilePathOrUrl(String filePathOrUrl) {
        this.filePathOrUrl = filePathOrUrl;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getIsNeedUploadFile() {
        return isNeedUploadFile;
    }

    public void setIsNeedUploadFile(int isNeedUploadFile) {
        this.isNeedUploadFile = isNeedUploadFile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUrlForServers() {
        return urlForServers;
    }

    public void setUrlForServers(boolean urlForServers) {
        this.urlForServers = urlForServers;
    }

    public boolean isUrlToNative() {
        return urlToNative;
    }

    public void setUrlToNative(boolean urlToNative) {
        this.urlToNative = urlToNative;
    }

    @Override
    public int describeContents() {
        // 0 means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor reads back. Null strings are
        // allowed, because writeString records null and readString returns it.
        dest.writeString(majorCode);
        dest.writeString(majorName);
        dest.writeString(branchCode);
        dest.writeString(branchName);
        dest.writeString(name);
        dest.writeString(filePath);
        dest.writeString(filePathOrUrl);
        dest.writeInt(fileType);
        dest.writeInt(isNeedUploadFile);
        dest.writeInt(status);
        dest.writeByte((byte) (urlForServers ? 1 : 0));
        dest.writeByte((byte) (urlToNative ? 1 : 0));
    }
}
