/*
 * Extends APIResponse with one fileName string, read and written through a plain getter and
 * setter.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.example.mvvm.net.response.APIResponse;

public class ICRCheckResponse extends APIResponse {
    private String fileName;

    public ICRCheckResponse() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
