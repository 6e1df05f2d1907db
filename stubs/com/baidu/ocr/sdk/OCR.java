/*
 * Stand-in for Baidu OCR's cloud client com.baidu.ocr.sdk.OCR (not served by Maven Central). The
 * recognition service is Baidu's and cannot be reached from here, so every request is answered,
 * on the main thread as the real client does, with an OCRError saying the service is unavailable.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    /**
     * The error code given when the service cannot be reached.
     */
    public static final int SERVICE_UNAVAILABLE = 283504;

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        answerUnavailable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        answerUnavailable(listener);
    }

    private void answerUnavailable(OnResultListener<?> listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(new OCRError(SERVICE_UNAVAILABLE, "OCR service unavailable")));
        }
    }
}
