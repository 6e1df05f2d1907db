/*
 * Holds the list of TreeBean items carried back in one server reply, alongside whatever the
 * APIResponse base class holds.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.common.bean.TreeBean;
import com.example.mvvm.net.response.APIResponse;

import java.util.List;

public class FileUploadMoldResponse extends APIResponse {

    private List<TreeBean> images;

    public List<TreeBean> getImages() {
        return images;
    }

    public void setImages(List<TreeBean> images) {
        this.images = images;
    }
}
