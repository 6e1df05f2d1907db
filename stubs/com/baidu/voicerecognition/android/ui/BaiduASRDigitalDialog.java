/*
 * Stand-in for the Baidu speech input dialog (com.baidu.voicerecognition.android.ui
 * .BaiduASRDigitalDialog, not served by Maven Central). There is no speech engine here: the screen
 * closes at once as cancelled, with no "results".
 */
package com.baidu.voicerecognition.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class BaiduASRDigitalDialog extends Activity {
    private static DigitalDialogInput input;

    /**
     * The input for the next dialog; it must be set before the dialog starts.
     */
    public static void setInput(DigitalDialogInput dialogInput) {
        input = dialogInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
