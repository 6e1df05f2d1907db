package sdk.web.module.camera;

import android.hardware.Camera;

/**
 * Camera positions, as the facing values of {@link Camera.CameraInfo}.
 */
public final class CameraConstants {
    public static final int BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private CameraConstants() {
    }
}
