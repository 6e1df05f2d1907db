/*
 * Holds an order number, a screenshot time and a ProcessImages value, set once through a fluent
 * Builder. build() copies the builder's current values into final fields, so changing the builder
 * afterwards does not affect a built instance. The ProcessImages reference itself is shared.
 * Fields never set stay null or 0.
 */
package com.gartevio.shengdachexian1.utils;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dao.ViewToBitmapBean;

import java.util.List;

public class OperationProcessImage {

    public final String orderNo;
    public final long screenshotTime;
    public final ProcessImages processImages;
    /**
     * The values are read through Builder's static getters, and the builder is not kept.
     */
    public OperationProcessImage(Builder builder){
        this.orderNo = Builder.getOrderNo(builder);
        this.screenshotTime = Builder.getScreenshotTime(builder);
        this.processImages = Builder.getProcessImages(builder);
    }
    public static Builder newBuilder(){
        return new Builder();
    }

    public void processView(List<ViewToBitmapBean> viewList){


    }

    public void processWithRecycleView(RecyclerView recyclerView, List<ViewToBitmapBean> list, int position){

    }


    public void processView(Bitmap bitmap){
    }


    /**
     * Each setter returns the same builder, so calls can come in any order and repeats overwrite;
     * e.g. orderNo("A").orderNo("B").build() yields "B".
     */
    public static class Builder{

        public String orderNo;//订单号
        public long screenshotTime;//截图生成的时间
        public ProcessImages processImages;

        public Builder orderNo(String orderNo){
            this.orderNo = orderNo;
            return this;
        }
        public Builder processImages(ProcessImages processImages){
            this.processImages = processImages;
            return this;
        }
        public Builder screenshotTime(long screenshotTime){
            this.screenshotTime = screenshotTime;
            return this;
        }
        public OperationProcessImage build(){
            return new OperationProcessImage(this);
        }

        public static String getOrderNo(Builder builder){
            return builder.orderNo;
        }

        public static ProcessImages getProcessImages(Builder builder){
            return builder.processImages;
        }

        public static long getScreenshotTime(Builder builder){
            return builder.screenshotTime;
        }

    }

}
