/*
 * Callback with a single no-argument open method.
 */
package com.gartevio.shengdachexian1.event;

public interface WebViewUploadClickListener {
    void open();
}
