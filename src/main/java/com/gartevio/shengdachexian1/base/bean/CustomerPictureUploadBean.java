/*
 * Bundles fileName, fileType, role and type strings that are set only through the four-argument
 * constructor, since the class declares no getters or setters.
 */
package com.gartevio.shengdachexian1.base.bean;

public class CustomerPictureUploadBean {
    private String fileName;
    private String fileType;
    private String role;
    private String type;

    public CustomerPictureUploadBean() {
    }

    public CustomerPictureUploadBean(String fileName, String fileType, String role, String type) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.role = role;
        this.type = type;
    }
}
