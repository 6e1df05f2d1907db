/*
 * Keeps a single camera session for the whole process behind a lazily created instance.
 * doOpenCamera opens the camera at the selected position. doStartPreview sets sizes, focus, flash
 * and display rotation, then starts the preview. takePicture, startRecord and stopRecord, zoom and
 * flash then act on that open camera. Every public method is synchronized on the instance, so
 * calls from different threads run one at a time. The recorder borrows the camera through unlock
 * and gives it back with lock in releaseRecorder, and the camera stays held until doDestroyCamera
 * or releaseCamera runs.
 */
package sdk.media.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.List;

import sdk.media.camera.core.listener.ErrorListener;
import sdk.media.camera.core.listener.JCameraListener;
import sdk.media.camera.core.util.LogUtil;
import sdk.web.module.camera.CameraConstants;

/**
 * The one camera of the app (android.hardware.Camera): open, preview, picture, recording.
 */
@SuppressWarnings("deprecation")
public class CameraInterface {

    /**
     * Created by the first getInstance call and never cleared, so the public settings below
     * persist between uses.
     */
    private static CameraInterface instance;

    /**
     * The camera position in use, {@link CameraConstants#BACK} or {@link CameraConstants#FRONT}.
     */
    public int selectedCamera = CameraConstants.BACK;
    /**
     * volatile because the picture callback clears it without holding the instance lock.
     */
    public volatile boolean isPreviewing = false;
    /**
     * May be null; each failure path checks it before calling.
     */
    public ErrorListener errorListener;
    public JCameraListener jCameraListener;
    /**
     * Video bit rate of recordings.
     */
    public int mediaQuality = 2000000;
    /**
     * Folder the recordings are written to.
     */
    public String saveVideoPath;

    /**
     * Null whenever no camera is held; most methods return early on null.
     */
    private Camera camera;
    /**
     * Sensor rotation in degrees, refreshed by each open; 90 until the first open.
     */
    private int cameraOrientation = 90;
    /**
     * Chosen by doStartPreview and reused by startRecord as the video size; null leaves the
     * recorder's default.
     */
    private Camera.Size previewSize;
    /**
     * Kept even with no camera open, so the next doStartPreview applies it.
     */
    private String flashMode;
    /**
     * Non-null only between startRecord and releaseRecorder.
     */
    private MediaRecorder mediaRecorder;
    private String videoFile;
    /**
     * Set only after start succeeds, so stopRecord ignores a recorder that never started.
     */
    private boolean isRecording = false;

    /**
     * Called from doOpenCamera on the caller's thread once a camera is held.
     */
    public interface CameraOpenCallback {
        void onPreviewReady();
    }

    /**
     * Receives the rotated bitmap, or null when the JPEG data could not be decoded.
     */
    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap);
    }

    private CameraInterface() {
    }

    /**
     * synchronized so two threads making the first call cannot create two instances.
     */
    public static synchronized CameraInterface getInstance() {
        if (instance == null) {
            instance = new CameraInterface();
        }
        return instance;
    }

    /**
     * Opens the camera of {@link #selectedCamera} unless one is open, then tells the callback the
     * preview can start. A camera that cannot be opened goes to the error listener.
     */
    public synchronized void doOpenCamera(CameraOpenCallback callback) {
        // An already open camera skips opening and goes straight to the callback.
        if (camera == null && !openCamera(selectedCamera)) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        if (callback != null) {
            callback.onPreviewReady();
        }
    }

    private boolean openCamera(int facing) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int count = Camera.getNumberOfCameras();
            for (int id = 0; id < count; id++) {
                Camera.getCameraInfo(id, info);
                // facing is compared with Camera.CameraInfo.facing, so the value passed must use
                // that field's numbering.
                if (info.facing == facing) {
                    camera = Camera.open(id);
                    cameraOrientation = info.orientation;
                    // Returns at the first match even if open gave null, without trying the
                    // fallback below.
                    return camera != null;
                }
            }
            // No camera at that position: take the first one there is.
            if (count > 0) {
                // Orientation is read from camera 0 so the rotation matches the camera actually
                // opened.
                Camera.getCameraInfo(0, info);
                camera = Camera.open(0);
                cameraOrientation = info.orientation;
            }
        } catch (Exception e) {
            // Camera.open throws when the camera is busy or not permitted; the field is reset so
            // callers see null and report the failure.
            LogUtil.log("open camera failed " + e);
            camera = null;
        }
        return camera != null;
    }

    /**
     * Starts the preview on the holder, with the preview size whose shape is nearest the view's
     * ratio (height / width). Nothing happens while no camera is open or it already previews.
     */
    public synchronized void doStartPreview(SurfaceHolder holder, float ratio) {
        // A call while previewing is ignored; stopPreview must run first to apply new sizes or
        // ratio.
        if (camera == null || isPreviewing || holder == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            previewSize = bestSize(parameters.getSupportedPreviewSizes(), ratio);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            // The picture size uses the same ratio so a photo keeps the preview's framing.
            Camera.Size pictureSize = bestSize(parameters.getSupportedPictureSizes(), ratio);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus only when offered; otherwise the camera's default mode
            // stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The flash mode is applied only if this camera supports it, since setParameters can
            // throw on unsupported values.
            if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // The front preview is mirrored, so its rotation counts the other way: orientation 270
            // gives (360 - 270) % 360 = 90, while a back camera at 90 uses 90.
            camera.setDisplayOrientation(selectedCamera == CameraConstants.FRONT
                    ? (360 - cameraOrientation) % 360 : cameraOrientation);
            camera.startPreview();
            isPreviewing = true;
        } catch (Exception e) {
            // isPreviewing stays false, so a later call can try again.
            LogUtil.log("start preview failed " + e);
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    /**
     * The largest size whose width / height (sizes are landscape) is nearest the ratio.
     */
    private static Camera.Size bestSize(List<Camera.Size> sizes, float ratio) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // ratio is height / width; a value under 1 is inverted, so 0.5625 and 1.78 both want 1.78,
        // and 0 or less falls back to 16:9.
        float wanted = ratio <= 0 ? 16f / 9f : (ratio < 1 ? 1 / ratio : ratio);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - wanted);
            // Differences within 0.01 of the best count as ties and the larger area wins: wanting
            // 1.778, 1280x720 and 1920x1080 both differ by 0 and 1920x1080 wins, while 1600x1200
            // (1.333, diff 0.44) loses.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                LogUtil.log("stop preview failed " + e);
            }
        }
        // Cleared even with no camera or a failed stop, so doStartPreview can configure again.
        isPreviewing = false;
    }

    public synchronized void resumePreview() {
        if (camera == null) {
            return;
        }
        try {
            // Restarts the preview without reapplying parameters, e.g. after takePicture; on
            // failure isPreviewing keeps its value.
            camera.startPreview();
            isPreviewing = true;
        } catch (Exception e) {
            LogUtil.log("resume preview failed " + e);
        }
    }

    /**
     * Turns to the other camera; an open camera is reopened there and previews on the holder.
     */
    public synchronized void switchCamera(SurfaceHolder holder, float ratio) {
        // The position flips even with no camera open, so the next doOpenCamera uses the new side.
        selectedCamera = selectedCamera == CameraConstants.BACK ? CameraConstants.FRONT : CameraConstants.BACK;
        if (camera != null) {
            // The old camera is released before the other is opened.
            doDestroyCamera();
            if (openCamera(selectedCamera)) {
                // doStartPreview proceeds because doDestroyCamera cleared isPreviewing.
                doStartPreview(holder, ratio);
            } else if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    /**
     * Stores the mode for later previews and applies it now only if the open camera supports it.
     */
    public synchronized void setFlashMode(String mode) {
        flashMode = mode;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            LogUtil.log("set flash mode failed " + e);
        }
    }

    /**
     * One zoom step in (zoom > 0) or out (zoom < 0). type tells a picture from a recording; both
     * zoom the same.
     */
    public synchronized void setZoom(float zoom, int type) {
        if (camera == null || zoom == 0) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            // One level per call whatever zoom's size, clamped to 0..getMaxZoom: at level 0 a step
            // out stays at 0.
            int level = parameters.getZoom() + (zoom > 0 ? 1 : -1);
            level = Math.max(0, Math.min(parameters.getMaxZoom(), level));
            parameters.setZoom(level);
            camera.setParameters(parameters);
        } catch (Exception e) {
            LogUtil.log("zoom failed " + e);
        }
    }

    /**
     * Takes a picture, turned upright (and mirrored for the front camera) as the preview shows it.
     */
    public synchronized void takePicture(final TakePictureCallback callback) {
        // Camera.takePicture stops the preview, so resumePreview is needed before the next shot.
        if (camera == null || !isPreviewing) {
            return;
        }
        // Copied before the call so a camera switch before the callback cannot change the
        // transform applied.
        final int orientation = cameraOrientation;
        final boolean front = selectedCamera == CameraConstants.FRONT;
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    isPreviewing = false;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(orientation);
                        if (front) {
                            // postScale after the rotation mirrors the upright image, matching the
                            // mirrored front preview.
                            matrix.postScale(-1, 1);
                        }
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    if (callback != null) {
                        callback.captureResult(bitmap);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("take picture failed " + e);
        }
    }

    /**
     * Records video and sound from the open camera into a new file under {@link #saveVideoPath}.
     * A recorder that cannot start goes to the error listener.
     */
    public synchronized void startRecord(Surface surface, float ratio) {
        if (camera == null || isRecording) {
            return;
        }
        try {
            // The recorder can only use the camera after unlock; releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder needs sources before the output format and the format before encoders
            // and sizes; reordering these calls throws IllegalStateException.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (previewSize != null) {
                mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
            }
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            // The hint marks the file for rotated playback; the recorded frames keep the sensor's
            // orientation.
            mediaRecorder.setOrientationHint(cameraOrientation);
            mediaRecorder.setPreviewDisplay(surface);
            // One file per recording, named by millisecond time; a null saveVideoPath makes the
            // name relative to the current directory.
            videoFile = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4").getPath();
            mediaRecorder.setOutputFile(videoFile);
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            LogUtil.log("start record failed " + e);
            // Frees a half-built recorder and relocks the camera so preview and pictures keep
            // working.
            releaseRecorder();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    /**
     * Ends the recording and returns its file, or null when nothing was recorded (no recording, or
     * one too short to hold any data, whose file is deleted).
     */
    public synchronized String stopRecord() {
        if (mediaRecorder == null || !isRecording) {
            return null;
        }
        String path = videoFile;
        try {
            // stop throws RuntimeException when no valid data was recorded, such as a stop right
            // after start; the partial file is then deleted.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            LogUtil.log("stop record failed " + e);
            new File(path).delete();
            path = null;
        }
        // Runs on both paths so the camera is locked again.
        releaseRecorder();
        return path;
    }

    /**
     * Ends the recording and deletes its file.
     */
    public synchronized void cancelRecord() {
        // Null means there was no recording or its file was already deleted.
        String path = stopRecord();
        if (path != null) {
            new File(path).delete();
        }
    }

    /**
     * Clears isRecording and relocks the camera even when no recorder exists.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
        if (camera != null) {
            try {
                camera.lock();
            } catch (Exception e) {
                LogUtil.log("lock camera failed " + e);
            }
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public synchronized void doDestroyCamera() {
        if (camera == null) {
            isPreviewing = false;
            return;
        }
        try {
            // Failures here are only logged, since release below must still run.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.setPreviewDisplay(null);
        } catch (Exception e) {
            LogUtil.log("destroy camera failed " + e);
        }
        // Runs even when stopping failed, so the camera is given up and another open can succeed.
        camera.release();
        camera = null;
        isPreviewing = false;
    }

    /**
     * Ends any recording, then releases the camera.
     */
    public synchronized void releaseCamera() {
        // A recording must end and return the camera lock before release; its file is deleted.
        if (isRecording) {
            cancelRecord();
        }
        doDestroyCamera();
    }
}
