/*
 * Parcelable pair of project code and project name, so the pair can be passed between Android
 * components.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectBean implements Parcelable {
    private String projectCode;
    private String projectName;

    public ProjectBean() {
    }

    /**
     * Reads projectCode before projectName, the order writeToParcel writes them; swapping either
     * side would exchange the two values after a round trip.
     */
    protected ProjectBean(Parcel in) {
        projectCode = in.readString();
        projectName = in.readString();
    }

    /**
     * Android locates this public static field by name to rebuild ProjectBean objects from a
     * Parcel.
     */
    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectCode);
        dest.writeString(projectName);
    }
}
