/*
 * Stand-in for androidx.camera.view.PreviewView (CameraX camera-view). Maven Central serves CameraX
 * only in versions whose resources need a platform newer than the API 29 framework that aapt builds
 * against here, so this keeps the one thing the app relies on: PreviewView is a FrameLayout that
 * the camera's preview surface is put into (com.example.ocr_ui.DefaultCameraScan adds it).
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
