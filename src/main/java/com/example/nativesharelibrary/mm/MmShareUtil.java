/*
 * Lazily created singleton that opens an SMS composer with the given text filled in and no
 * recipient chosen.
 */
package com.example.nativesharelibrary.mm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MmShareUtil {
    public static MmShareUtil instance;

    public static MmShareUtil getInstance() {
        if (instance == null) {
            synchronized (MmShareUtil.class) {
                if (instance == null) {
                    instance = new MmShareUtil();
                }
            }
        }
        return instance;
    }

    public void sendSms(Context context, String content) {
        // An empty smsto: URI leaves the recipient blank for the user to choose, and the text
        // travels in the sms_body extra.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", content);
        context.startActivity(intent);
    }
}
