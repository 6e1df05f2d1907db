/*
 * Immutable holder for one Bundle, stored and returned exactly as given.
 */
package com.gartevio.shengdachexian1.event;

import android.os.Bundle;

/**
 * 推送消息（极光）的 Bundle，经 LiveEventBus 交给首页处理
 */
public class BundleEvent {
    private final Bundle bundle;

    public BundleEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
