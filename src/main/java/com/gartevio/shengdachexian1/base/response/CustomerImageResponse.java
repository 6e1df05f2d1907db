/*
 * APIResponse subtype carrying an ArrayList of CustomerImage entries and an int named
 * otherTypeCountLimit.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.CustomerImage;

import java.util.ArrayList;

public class CustomerImageResponse extends APIResponse {

    /**
     * It is typed as ArrayList rather than List, so setImageList accepts only that implementation.
     */
    private ArrayList<CustomerImage> imageList;

    /**
     * Defaults to 0 until set; this class never checks it against imageList.
     */
    private int otherTypeCountLimit;

    public ArrayList<CustomerImage> getImageList() {
        return imageList;
    }

    public int getOtherTypeCountLimit() {
        return otherTypeCountLimit;
    }

    public void setImageList(ArrayList<CustomerImage> imageList) {
        this.imageList = imageList;
    }

    public void setOtherTypeCountLimit(int otherTypeCountLimit) {
        this.otherTypeCountLimit = otherTypeCountLimit;
    }
}
