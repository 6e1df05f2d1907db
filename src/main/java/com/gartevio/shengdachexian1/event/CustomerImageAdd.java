/*
 * Immutable event carrying one int count, fixed at construction.
 */
package com.gartevio.shengdachexian1.event;

/**
 * 客户影像上传后的影像数量
 */
public class CustomerImageAdd {
    private final int size;

    public CustomerImageAdd(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
