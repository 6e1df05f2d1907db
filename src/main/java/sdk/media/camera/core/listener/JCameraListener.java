package sdk.media.camera.core.listener;

import android.graphics.Bitmap;

/**
 * Results of the camera view: a taken picture, or a finished recording (its file and first frame,
 * which may be null).
 */
public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String filePath, Bitmap firstFrame);
}
