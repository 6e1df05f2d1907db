/*
 * Stand-in for ZXingLite's com.king.zxing.CameraScan (com.github.jenly1314:zxing-lite, not served
 * by Maven Central). There is no camera here: a code that was decoded elsewhere is handed in with
 * onScanned (CaptureActivity does so with the code its intent carries), and, while analysis is on,
 * it reaches the result callback as a ZXing Result. A result the callback does not handle is
 * returned to the activity's caller under SCAN_RESULT and the activity finishes. Beep and
 * vibration are only kept as set.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CameraScan {
    /**
     * Extra of the result intent holding the scanned text.
     */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public interface OnScanResultCallback {
        /**
         * @return true when the result is handled, false to let the default handling return it
         * to the caller
         */
        boolean onScanResultCallback(Result result);
    }

    private final Activity activity;
    private OnScanResultCallback onScanResultCallback;
    private boolean analyzeImage = true;
    private boolean playBeep;
    private boolean vibrate;

    public CameraScan(Activity activity) {
        this.activity = activity;
    }

    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        onScanResultCallback = callback;
        return this;
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /**
     * While off, handed-in codes are dropped, as frames are not analysed.
     */
    public CameraScan setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /**
     * Delivers the text of a decoded QR code.
     */
    public void onScanned(String text) {
        if (!analyzeImage || text == null) {
            return;
        }
        Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        if (onScanResultCallback != null && onScanResultCallback.onScanResultCallback(result)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(SCAN_RESULT, result.getText());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
