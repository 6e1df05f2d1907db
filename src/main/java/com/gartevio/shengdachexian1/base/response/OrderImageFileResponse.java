/*
 * Holds a list of AllClassifyBean entries on top of the inherited APIResponse fields, and files
 * stays null until setFiles assigns it.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;

import java.util.List;

public class OrderImageFileResponse extends APIResponse {
    private List<AllClassifyBean> files;
    public List<AllClassifyBean> getFiles () {return files;}
    public void setFiles(List<AllClassifyBean> files) {this.files = files;}
}
