/*
 * Pairs a title with an array of permission name strings and a flag for whether they were granted.
 * The flag starts false and changes only through setPermissionGranted.
 */
package com.gartevio.shengdachexian1.base.bean;

public class SystemPermissionBean {
    private String title;
    private boolean permissionGranted;
    private String[] permissions;
    /**
     * Stores the given array reference without copying it.
     */
    public SystemPermissionBean(String title, String[] permissions) {
        this.title = title;
        this.permissions = permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
