/*
 * Carries one success flag, set through the constructor and publicly writable.
 */
package com.gartevio.shengdachexian1.event;

public class DeleteEvent {

    public DeleteEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess=false;
}
