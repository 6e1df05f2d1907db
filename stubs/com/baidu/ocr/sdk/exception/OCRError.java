/*
 * Stand-in for Baidu OCR's com.baidu.ocr.sdk.exception.OCRError (not served by Maven Central).
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
