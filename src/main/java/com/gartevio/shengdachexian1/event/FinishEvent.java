/*
 * Carries a single finish flag, set by the only constructor.
 */
package com.gartevio.shengdachexian1.event;

public class FinishEvent {

    public FinishEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean finish;
}
