/*
 * Carries one close flag, set through the constructor and publicly writable.
 */
package com.gartevio.shengdachexian1.event;

public class PopupWindowCloseEvent {
    public boolean isClose=false;
    public PopupWindowCloseEvent(boolean isClose){
        this.isClose=isClose;
    }
}
