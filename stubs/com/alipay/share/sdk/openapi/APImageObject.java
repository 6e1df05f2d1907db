/*
 * Stand-in for com.alipay.share.sdk.openapi.APImageObject of the Alipay share SDK (not served by
 * Maven Central): an image message body, given as a local path, an online address or the image
 * itself (kept as JPEG bytes, since the caller recycles the bitmap right after).
 */
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class APImageObject implements APMediaMessage.IMediaObject {

    public String imagePath;
    public String imageUrl;
    public byte[] imageData;

    public APImageObject() {
    }

    public APImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        imageData = out.toByteArray();
    }
}
