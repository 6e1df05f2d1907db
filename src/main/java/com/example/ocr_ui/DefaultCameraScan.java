/*
 * Drives the android.hardware.Camera API for a photo screen. Preview runs only while three things
 * hold at once: an open camera, a ready surface and a request from startCamera, so startCamera and
 * surfaceCreated may come in either order and whichever arrives last starts it. takePhoto sets the
 * JPEG rotation from the display, and its callback passes the bytes to savePicture, which writes a
 * file through PictureThreadUtils and then reports the path, with beep or vibration if enabled, or
 * reports failure. After a shot, preview stays stopped until startCamera is called again.
 */
package com.example.ocr_ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import com.example.ocr_ui.util.PictureThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 相机的默认实现：后置摄像头的预览画在 previewView 里的 SurfaceView 上，拍照得到的 JPEG 保存到
 * pictureSavePath 目录下，再通过 OnTakePhotoResultCallback 交给页面
 */
@SuppressWarnings("deprecation")
public class DefaultCameraScan extends CameraScan implements SurfaceHolder.Callback {

    private static final String TAG = "DefaultCameraScan";
    /**
     * Vibration length in milliseconds, used both for the VibrationEffect and for the older
     * vibrate call.
     */
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private final SurfaceView surfaceView;
    private Camera camera;
    /**
     * Stays -1 until openCamera succeeds; the rotation helpers read it, so their results only hold
     * once a camera is open.
     */
    private int cameraId = -1;
    private boolean surfaceReady;//预览的 Surface 是否可用
    private boolean previewRequested;//页面是否要求预览
    private boolean previewing;//是否正在预览
    /**
     * Set from takePicture until its callback or an exception, so a second tap during a shot is
     * reported as failure instead of reaching the camera.
     */
    private boolean takingPhoto;
    /**
     * Mirrors the last torch state the camera accepted; it is never read back from the camera.
     */
    private boolean torchEnabled;
    private boolean playBeep;
    private boolean vibrate;
    private String pictureSavePath;
    private OnTakePhotoResultCallback onTakePhotoResultCallback;
    private ToneGenerator toneGenerator;

    public DefaultCameraScan(Activity activity, PreviewView previewView) {
        this.activity = activity;
        // previewView only serves as a container: the SurfaceView fills it and receives the
        // preview frames.
        surfaceView = new SurfaceView(activity);
        previewView.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // From here until release removes it, surfaceCreated and surfaceDestroyed keep
        // surfaceReady in step with the surface.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    @Override
    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    @Override
    public CameraScan setPictureSavePath(String pictureSavePath) {
        this.pictureSavePath = pictureSavePath;
        return this;
    }

    @Override
    public CameraScan setOnTakePhotoResultCallback(OnTakePhotoResultCallback callback) {
        this.onTakePhotoResultCallback = callback;
        return this;
    }

    @Override
    public void startCamera() {
        previewRequested = true;
        // The camera is opened only the first time or after release; if opening fails,
        // previewRequested stays true but a later surfaceCreated does not retry the open, only
        // another startCamera does.
        if (camera == null && !openCamera()) {
            return;
        }
        startPreviewIfReady();
    }

    @Override
    public void stopCamera() {
        // The camera stays open, so a later startCamera restarts preview without reopening it;
        // clearing previewRequested also keeps surfaceCreated from restarting it.
        previewRequested = false;
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    @Override
    public void takePhoto() {
        // An earlier shot leaves previewing false, so this also fails until startCamera runs again
        // before the next photo.
        if (camera == null || !previewing || takingPhoto) {
            notifyFailure();
            return;
        }
        takingPhoto = true;
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Rotation is set for each shot so the JPEG follows the screen rotation at that
            // moment.
            parameters.setRotation(getPictureRotation());
            camera.setParameters(parameters);
            // Only the JPEG callback is passed; the shutter and raw callbacks are null.
            camera.takePicture(null, null, (data, cam) -> {
                // 拍照后相机自己停止了预览
                previewing = false;
                takingPhoto = false;
                savePicture(data);
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
            // Clearing the flag lets the next takePhoto try again.
            takingPhoto = false;
            notifyFailure();
        }
    }

    @Override
    public void enableTorch(boolean torch) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // On a camera without torch mode the call does nothing and torchEnabled keeps its old
            // value.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                torchEnabled = torch;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "enableTorch failed", e);
        }
    }

    @Override
    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    @Override
    public void release() {
        // Preview is stopped and previewRequested cleared before the camera itself is released and
        // the field nulled, so a later startCamera opens a fresh camera.
        stopCamera();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        torchEnabled = false;
        surfaceView.getHolder().removeCallback(this);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * 打开后置摄像头(没有则用第一个)
     *
     * @return 是否打开成功
     */
    private boolean openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            Log.w(TAG, "no camera on this device");
            return false;
        }
        // Stays 0 when no camera faces back, e.g. a device whose only camera is a front one at
        // index 0 opens that one.
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        try {
            // Camera.open throws when the camera cannot be opened, for example while another app
            // holds it.
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            camera = null;
            return false;
        }
        if (camera == null) {
            return false;
        }
        // cameraId must be set before getDisplayOrientation below, which reads it.
        cameraId = id;
        // A configuration failure is only logged and the open still counts as success, leaving
        // whatever parameters were not applied at their defaults.
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is chosen only where the camera lists it.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(getDisplayOrientation());
        } catch (RuntimeException e) {
            Log.e(TAG, "configure camera failed", e);
        }
        return true;
    }

    private void startPreviewIfReady() {
        // Called from both startCamera and surfaceCreated; the previewing check keeps a second
        // call from restarting a running preview.
        if (camera == null || !surfaceReady || !previewRequested || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            // Set only after startPreview returns, so a failure leaves previewing false and a
            // later call can try again.
            previewing = true;
        } catch (Exception e) {
            Log.e(TAG, "startPreview failed", e);
        }
    }

    /**
     * 把 JPEG 数据写到 pictureSavePath 目录(为空时用外部私有目录 ocr)
     */
    private void savePicture(byte[] data) {
        if (data == null) {
            notifyFailure();
            return;
        }
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                File dir = TextUtils.isEmpty(pictureSavePath)
                        ? activity.getExternalFilesDir("ocr") : new File(pictureSavePath);
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // The name is photo, then the current time in milliseconds, then .jpg.
                File file = new File(dir, "photo" + System.currentTimeMillis() + ".jpg");
                // The stream is closed even when write throws, and the throw then reaches onFail.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(data);
                    fos.flush();
                }
                return file;
            }

            @Override
            public void onSuccess(File result) {
                // Beep and vibration come only after the file is written, so they signal a saved
                // photo, not just a shot.
                playBeepSoundAndVibrate();
                if (onTakePhotoResultCallback != null) {
                    onTakePhotoResultCallback.onTakePhotoResultCallback(result.getAbsolutePath());
                }
            }

            @Override
            public void onFail(Throwable t) {
                Log.e(TAG, "save picture failed", t);
                notifyFailure();
            }
        });
    }

    /**
     * Without a callback a failure passes silently.
     */
    private void notifyFailure() {
        if (onTakePhotoResultCallback != null) {
            onTakePhotoResultCallback.onTakePhotoResultFailure();
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep) {
            try {
                if (toneGenerator == null) {
                    // Made on the first beep and kept for later ones until release frees it; 80 is
                    // its volume on the 0 to 100 scale.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                Log.w(TAG, "beep failed", e);
            }
        }
        if (vibrate) {
            try {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null && vibrator.hasVibrator()) {
                    // VibrationEffect exists from API 26; older versions take the duration in
                    // milliseconds directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(VIBRATE_DURATION);
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "vibrate failed", e);
            }
        }
    }

    /**
     * @return 屏幕当前的旋转角度
     */
    private int getDisplayRotationDegrees() {
        // Maps the Surface rotation constant to degrees; any other value counts as 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * 预览画面需要旋转的角度
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, whose preview is mirrored: e.g. orientation 270 at rotation 0 gives
            // (270+0)%360 = 270, then (360-270)%360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: e.g. orientation 90 with the display at ROTATION_90 gives (90-90+360)%360 =
        // 0; at rotation 0 it gives 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 拍出的照片需要旋转的角度(写进 JPEG 的方向信息)
     */
    private int getPictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: e.g. orientation 270 at rotation 0 gives (270-0+360)%360 = 270.
            return (info.orientation - degrees + 360) % 360;
        }
        // Back camera: e.g. orientation 90 at ROTATION_90 gives (90+90)%360 = 180; at rotation 0
        // it gives 90.
        return (info.orientation + degrees) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts preview here when startCamera came first and the camera is open.
        surfaceReady = true;
        startPreviewIfReady();
    }

    /**
     * A size or format change does not restart preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // previewRequested is left as it is, so when the surface is created again preview resumes
        // without another startCamera.
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }
}
