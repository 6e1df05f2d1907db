/*
 * Carries a single success flag, set at construction and read directly.
 */
package com.gartevio.shengdachexian1.event;

public class AddEvent {

    public boolean isSuccess;

    public AddEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
