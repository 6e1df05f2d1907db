/*
 * Stand-in for Baidu OCR's com.baidu.ocr.sdk.model.IDCardParams (not served by Maven Central): the
 * image and options of one ID card recognition.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    public File getImageFile() {
        return imageFile;
    }
}
