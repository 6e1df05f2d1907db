/*
 * Stand-in for ZXingLite's scanning screen com.king.zxing.CaptureActivity (not served by Maven
 * Central). The camera is a device, so this activity scans nothing itself: it shows the
 * subclass's layout, sets up the CameraScan, and once resumed hands it the decoded code that its
 * intent carries under EXTRA_DECODED_CODE (a test or a caller that decoded the code elsewhere puts
 * it there). A result the subclass does not handle is returned to the caller (see CameraScan).
 */
package com.king.zxing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {
    /**
     * Intent extra with the already decoded code this screen delivers as its scan.
     */
    public static final String EXTRA_DECODED_CODE = "com.king.zxing.DECODED_CODE";

    private CameraScan cameraScan;
    private boolean decodedCodeDelivered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initCameraScan();
    }

    /**
     * The layout shown; 0 shows none.
     */
    public int getLayoutId() {
        return 0;
    }

    public void initCameraScan() {
        cameraScan = new CameraScan(this);
        cameraScan.setOnScanResultCallback(this);
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = getIntent().getStringExtra(EXTRA_DECODED_CODE);
        if (!decodedCodeDelivered && code != null) {
            decodedCodeDelivered = true;
            cameraScan.onScanned(code);
        }
    }

    /**
     * @return true when the subclass handles the result itself
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }
}
