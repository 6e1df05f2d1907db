package sdk.media.camera.core.view;

import android.graphics.Bitmap;

/**
 * What the camera controller tells the view it drives.
 */
public interface CameraView {
    /**
     * 4 back to the full preview, 1 hide the taken photo, 2 drop the recorded video.
     */
    void onStateChanged(int state);

    /**
     * type 1 a picture (firstFrame is the picture), type 2 a recording at path.
     */
    void onResult(int type, String path, Bitmap firstFrame);

    void playVideo(Bitmap firstFrame, String path);
}
