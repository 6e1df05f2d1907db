/*
 * Two-method callback, confirm and cancel, neither taking arguments.
 */
package com.gartevio.shengdachexian1.event;

public interface RenewalInterface {
    void confirm();

    void cancel();
}
