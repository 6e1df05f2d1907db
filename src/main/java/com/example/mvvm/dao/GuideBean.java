/*
 * Holds four drawable resource ids for one guide screen, a background and top, center and bottom
 * images, each readable and replaceable on its own.
 */
package com.example.mvvm.dao;

import androidx.annotation.DrawableRes;

public class GuideBean {

    @DrawableRes
    private int bg;
    @DrawableRes
    private int top;
    @DrawableRes
    private int center;
    @DrawableRes
    private int bottom;

    /**
     * Argument order is background, top, center, bottom, which differs from the alphabetical order
     * of the getters below.
     */
    public GuideBean(@DrawableRes int bg, @DrawableRes int top, @DrawableRes int center, @DrawableRes int bottom) {
        this.bg = bg;
        this.top = top;
        this.center = center;
        this.bottom = bottom;
    }

    public @DrawableRes
    int getBg() {
        return bg;
    }

    public @DrawableRes
    int getBottom() {
        return bottom;
    }

    public @DrawableRes
    int getCenter() {
        return center;
    }

    public @DrawableRes
    int getTop() {
        return top;
    }

    public void setBg(@DrawableRes int bg) {
        this.bg = bg;
    }

    public void setBottom(@DrawableRes int bottom) {
        this.bottom = bottom;
    }

    public void setCenter(@DrawableRes int center) {
        this.center = center;
    }

    public void setTop(@DrawableRes int top) {
        this.top = top;
    }
}
