/*
 * Bundles a View with settings for rendering it, namely offset from the top, height, background
 * transparency, color and divider height, plus a slot for a Bitmap. setBgTransparent, setColor and
 * setDividerHeight return the bean for chaining, while the other setters return nothing.
 */
package com.example.mvvm.dao;

import android.graphics.Bitmap;
import android.view.View;

public class ViewToBitmapBean {
    private View view;
    /**
     * toTop stays 0 unless set through the two-argument constructor or setToTop.
     */
    private int toTop;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private int height;

    public boolean isBgTransparent() {
        return bgTransparent;
    }

    public ViewToBitmapBean setBgTransparent(boolean bgTransparent) {
        this.bgTransparent = bgTransparent;
        return this;
    }

    private boolean bgTransparent;

    public int getColor() {
        return color;
    }

    public ViewToBitmapBean setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Color stays -1 unless setColor replaces it.
     */
    private int color = -1;

    public int getDividerHeight() {
        return dividerHeight;
    }

    public ViewToBitmapBean setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return this;
    }

    /**
     * Divider height defaults to zero.
     */
    private int dividerHeight = 0;

    public void setToTop(int toTop) {
        this.toTop = toTop;
    }

    public int getToTop() {
        return toTop;
    }

    public View getView() {
        return view;
    }


    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ViewToBitmapBean(View view) {
        this.view = view;
    }

    public ViewToBitmapBean(View view, int toTop) {
        this.view = view;
        this.toTop = toTop;
    }

    /**
     * The no-argument constructor leaves view null until setView is called.
     */
    public ViewToBitmapBean() {
    }

    public void setView(View view) {
        this.view = view;
    }
}
