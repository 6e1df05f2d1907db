package sdk.media.camera.core.listener;

/**
 * Told when the camera cannot be opened or a recording fails.
 */
public interface ErrorListener {
    void onError();
}
