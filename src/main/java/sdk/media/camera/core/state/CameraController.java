package sdk.media.camera.core.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.Surface;
import android.view.SurfaceHolder;

import sdk.media.camera.core.CameraInterface;
import sdk.media.camera.core.util.LogUtil;
import sdk.media.camera.core.view.CameraView;

/**
 * Drives {@link CameraInterface} for one camera view and reports the results to that view.
 */
public class CameraController {

    public final Context context;
    public final CameraView view;
    public final State state = new State();
    /**
     * When true a finished recording is played back in the view instead of being reported at once.
     */
    public boolean videoPreview = false;

    public CameraController(Context context, CameraView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Settings kept for the camera, applied now and whenever a preview starts.
     */
    public static class State {
        public void setFlashMode(String flashMode) {
            CameraInterface.getInstance().setFlashMode(flashMode);
        }
    }

    public void startPreview(SurfaceHolder holder, float ratio) {
        CameraInterface.getInstance().doStartPreview(holder, ratio);
    }

    public void restartPreview(SurfaceHolder holder, float ratio) {
        CameraInterface.getInstance().stopPreview();
        CameraInterface.getInstance().doStartPreview(holder, ratio);
    }

    public void switchCamera(SurfaceHolder holder, float ratio) {
        CameraInterface.getInstance().switchCamera(holder, ratio);
    }

    public void zoom(float zoom, int type) {
        CameraInterface.getInstance().setZoom(zoom, type);
    }

    /**
     * Takes a picture; the view gets it as result type 1.
     */
    public void capture() {
        CameraInterface.getInstance().takePicture(new CameraInterface.TakePictureCallback() {
            @Override
            public void captureResult(Bitmap bitmap) {
                view.onResult(1, null, bitmap);
            }
        });
    }

    public void record(Surface surface, float ratio) {
        CameraInterface.getInstance().startRecord(surface, ratio);
    }

    /**
     * Ends the recording: the view plays it back (videoPreview) or gets it as result type 2. A
     * recording that holds nothing goes to the error listener.
     */
    public void stopRecord() {
        String path = CameraInterface.getInstance().stopRecord();
        if (path == null) {
            if (CameraInterface.getInstance().errorListener != null) {
                CameraInterface.getInstance().errorListener.onError();
            }
            return;
        }
        Bitmap firstFrame = firstFrame(path);
        if (videoPreview) {
            view.playVideo(firstFrame, path);
        } else {
            view.onResult(2, path, firstFrame);
        }
    }

    public void cancelRecord() {
        CameraInterface.getInstance().cancelRecord();
    }

    private static Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0);
        } catch (Exception e) {
            LogUtil.log("first frame failed " + e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
