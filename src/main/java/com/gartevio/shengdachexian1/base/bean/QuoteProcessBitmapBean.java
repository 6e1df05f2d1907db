/*
 * Pairs a Bitmap with a millisecond timestamp. getBean stamps the pair with the current time.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.graphics.Bitmap;

public class QuoteProcessBitmapBean {
    private Bitmap bitmap;
    private long time;

    public QuoteProcessBitmapBean(Bitmap bitmap, long time) {
        this.bitmap = bitmap;
        this.time = time;
    }

    /**
     * Uses System.currentTimeMillis, which follows the device's wall clock and so can jump when
     * that clock is changed.
     */
    public static QuoteProcessBitmapBean getBean(Bitmap bitmap) {
        return new QuoteProcessBitmapBean(bitmap, System.currentTimeMillis());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
