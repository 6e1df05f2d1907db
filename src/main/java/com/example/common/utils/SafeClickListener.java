/*
 * Drops clicks that arrive within 1000 ms of the last accepted one; the timestamp starts at zero,
 * so the first click always passes, and it is stored only after safeClick returns.
 */
package com.example.common.utils;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SafeClickListener implements View.OnClickListener {

    public long lastClickTime = 0L;

    public abstract void safeClick(@NonNull View v);

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            safeClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
