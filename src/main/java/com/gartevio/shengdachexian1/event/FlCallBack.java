/*
 * Callback that receives one string value through modify.
 */
package com.gartevio.shengdachexian1.event;

public interface FlCallBack {
    void modify(String value);
}
