/*
 * Stand-in for the Kernal plate recognition camera (com.kernal.plateid.MemoryCameraActivity, not
 * served by Maven Central). The camera and the recognizer are not here: the screen returns at once
 * the plate that its intent already carries ("number", with its "color"), as the real screen
 * returns a recognized plate, and otherwise closes as cancelled.
 */
package com.kernal.plateid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MemoryCameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String number = getIntent().getStringExtra("number");
        if (number != null) {
            Intent data = new Intent();
            data.putExtra("number", number);
            data.putExtra("color", getIntent().getStringExtra("color"));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
