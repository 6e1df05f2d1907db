/*
 * Stand-in for the Baidu speech demo core's MyRecognizer (com.baidu.aip.asrwakeup3.core.recog, not
 * served by Maven Central). Baidu's speech engine is not here: the recognizer holds its listener
 * and recognizes nothing.
 */
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;

public class MyRecognizer {
    private ChainRecogListener listener;

    public MyRecognizer(Context context, ChainRecogListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
