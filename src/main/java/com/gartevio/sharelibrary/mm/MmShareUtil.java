/*
 * Opens the device's SMS app with a prefilled message body, through a lazily created singleton
 * that holds no state.
 */
package com.gartevio.sharelibrary.mm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Content: MM分享（短信）
 */
public class MmShareUtil {

    private static MmShareUtil mMmShareUtil;

    private MmShareUtil() {
    }

    /**
     * Creates the single instance on the first call and locks only while it is still null.
     */
    public static MmShareUtil getInstance() {
        if (mMmShareUtil == null) {
            synchronized (MmShareUtil.class) {
                if (mMmShareUtil == null) {
                    mMmShareUtil = new MmShareUtil();
                }
            }
        }
        return mMmShareUtil;
    }

    //--------------------------------短信--------------------------------------------

    /**
     * 系统短信
     * @param context
     * @param msg
     */
    public void sendSms(Context context,String msg){
        // An empty smsto: Uri targets SMS apps without a recipient, so the user picks one; the
        // text travels in the sms_body extra.
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra("sms_body", msg);
        context.startActivity(sendIntent);
    }
}
